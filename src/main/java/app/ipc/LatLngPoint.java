package app.ipc;

import com.dradera.shadowside.maps.model.latlng.StdLatLng;

/**
 * A point as the map SDK hands it over (coordinate system 3), or a copy of another point.
 */
public class LatLngPoint extends StdLatLng {
    public LatLngPoint(double latitude, double longitude) {
        super(latitude, longitude, 3);
    }

    public LatLngPoint(StdLatLng point) {
        super(point.latitude, point.longitude, point.coordType);
    }
}
