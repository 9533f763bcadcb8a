/*
 * All five fields are final and set only by the constructor, so a snapshot does not follow later
 * map moves. MapController.getMapState and MapStatusCallback.onChangeFinish hand out such
 * snapshots.
 */
package app.ipc;

import com.dradera.shadowside.maps.model.latlng.StdLatLng;

/**
 * A snapshot of the map's status.
 */
public class MarkerOverlay {
    public final float rotate;
    public final StdLatLng center;
    public final float overlook;
    public final float zoom;
    public final LatLngBounds bounds;

    public MarkerOverlay(float rotate, StdLatLng center, float overlook, float zoom, LatLngBounds bounds) {
        this.rotate = rotate;
        this.center = center;
        this.overlook = overlook;
        this.zoom = zoom;
        this.bounds = bounds;
    }
}
