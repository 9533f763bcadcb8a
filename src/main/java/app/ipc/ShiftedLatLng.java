package app.ipc;

import com.dradera.shadowside.maps.model.latlng.StdLatLng;

/**
 * The system code is 2, or 1 when CoordinateUtil.isOutOfChina places the point outside China.
 */
public class ShiftedLatLng extends StdLatLng {
    public ShiftedLatLng(double latitude, double longitude) {
        super(latitude, longitude, 2);
        if (CoordinateUtil.isOutOfChina(latitude, longitude)) {
            this.coordType = 1;
        }
    }
}
