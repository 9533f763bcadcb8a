package app.ipc;

/**
 * Holds only the city name, copied from CityInfo.city for suggested cities.
 */
public class CityItem {
    public String city;

    public CityItem(String city) {
        this.city = city;
    }
}
