/*
 * Interface with no methods; implementers such as MapDrawer gain only the type.
 */
package app.ipc;

public interface OverlayDrawer {
}
