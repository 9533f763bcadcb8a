/*
 * Mutable search result row: name and address for display plus a point, filled by
 * GlobalPoiSearcher.
 */
package app.ipc;

public class ListItem {
    public String name;
    public String address;
    public LatLngPoint latLng;
}
