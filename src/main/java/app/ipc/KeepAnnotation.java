/*
 * Annotation type with no members; default CLASS retention keeps it out of run-time reflection.
 */
package app.ipc;

public @interface KeepAnnotation {
}
