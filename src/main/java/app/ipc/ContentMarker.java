/*
 * Member-less annotation type; with the default CLASS retention, reflection cannot see it at run
 * time.
 */
package app.ipc;

public @interface ContentMarker {
}
