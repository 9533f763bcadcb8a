/*
 * Receives the tapped point as a StdLatLng, registered through MapController.setMapClickListener.
 */
package app.ipc;

import com.dradera.shadowside.maps.model.latlng.StdLatLng;

public interface MapClickCallback {
    void onMapClick(StdLatLng point);
}
