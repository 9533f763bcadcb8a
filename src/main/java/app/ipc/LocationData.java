/*
 * Plain holder for a position with accuracy and direction, taken by MapController.setLocation.
 */
package app.ipc;

import com.dradera.shadowside.maps.model.latlng.StdLatLng;

public class LocationData {
    public StdLatLng position;
    public float accuracy;
    public float direction;
}
