/*
 * Mutable bean for a named point. It holds latitude and longitude as strings and an integer
 * coordinate type, with plain getters and setters and no checks on any value.
 */
package common;

public class SearchAtyHistoryEntity {

    private String name;
    private String latitude;
    private String longitude;
    private int coordType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getCoordType() {
        return coordType;
    }

    public void setCoordType(int coordType) {
        this.coordType = coordType;
    }
}
