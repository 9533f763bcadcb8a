/*
 * One-method callback registered through MapController.setMapLoadedListener.
 */
package app.ipc;

public interface MapLoadedCallback {
    void onMapLoaded();
}
