/*
 * Result handed to PoiSearchListener: an error code, suggested cities and POI rows;
 * GlobalPoiSearcher sets 1 on success.
 */
package app.ipc;

import java.util.List;

public class PoiSearchResult {
    public int errorCode;
    public List<CityItem> suggestCities;
    public List<ListItem> poiItems;
}
