/*
 * Annotation type without members; default CLASS retention hides it from run-time reflection.
 */
package app.ipc;

public @interface ModuleAnnotation {
}
