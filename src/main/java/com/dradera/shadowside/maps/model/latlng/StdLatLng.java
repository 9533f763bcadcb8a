package com.dradera.shadowside.maps.model.latlng;

/**
 * A point with the code of its coordinate system.
 */
public class StdLatLng {
    public double latitude;
    public double longitude;
    public int coordType;

    public StdLatLng(double latitude, double longitude, int coordType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.coordType = coordType;
    }
}
