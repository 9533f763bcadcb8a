/*
 * Member-less annotation type; with default CLASS retention it is invisible to reflection at run
 * time.
 */
package app.ipc;

public @interface FieldMarker {
}
