/*
 * Map status listener: a notice when a change starts, then a MarkerOverlay snapshot when it ends.
 */
package app.ipc;

public interface MapStatusCallback {
    void onChangeStart();

    void onChangeFinish(MarkerOverlay state);
}
