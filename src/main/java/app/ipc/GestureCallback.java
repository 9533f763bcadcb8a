/*
 * Marker interface without methods; only its type is used.
 */
package app.ipc;

public interface GestureCallback {
}
