/*
 * Implements OverlayDrawer, which has no methods, so the class has no members.
 */
package app.ipc;

public class MapDrawer implements OverlayDrawer {
}
