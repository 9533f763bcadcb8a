/*
 * Immutable rectangle given by two corner points in the app's own StdLatLng type, kept apart from
 * Baidu's LatLngBounds.
 */
package app.ipc;

import com.dradera.shadowside.maps.model.latlng.StdLatLng;

public class LatLngBounds {
    public final StdLatLng northeast;
    public final StdLatLng southwest;

    public LatLngBounds(StdLatLng northeast, StdLatLng southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }
}
