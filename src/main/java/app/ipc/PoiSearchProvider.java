package app.ipc;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one Baidu PoiSearch for the lifetime of this provider; destroy releases it, and it is not
 * recreated afterwards.
 */
public class PoiSearchProvider extends PoiSearcher {
    private final PoiSearch search = PoiSearch.newInstance();

    @Override
    public void setResultListener(PoiSearchListener listener) {
        // Each call replaces the previous listener. Raw SDK results are converted by
        // PoiResultListener before they reach the callback.
        search.setOnGetPoiSearchResultListener(new PoiResultListener(listener));
    }

    @Override
    public void searchInCity(ParamsBuilder option) {
        // Only the first page of at most ten results is ever requested.
        search.searchInCity(new PoiCitySearchOption()
                .city(option.city)
                .keyword(option.keyword)
                .pageCapacity(10)
                .pageNum(0));
    }

    @Override
    public void destroy() {
        search.destroy();
    }

    private class PoiResultListener implements OnGetPoiSearchResultListener {
        private final PoiSearchListener callback;

        private PoiResultListener(PoiSearchListener callback) {
            this.callback = callback;
        }

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // Only city-search results are forwarded. Detail and indoor results below are accepted
            // and dropped.
            callback.onSearchResult(buildResult(poiResult));
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        }
    }

    private PoiSearchResult buildResult(PoiResult result) {
        PoiSearchResult ret = new PoiSearchResult();
        // Each step writes only its own field, so their order does not matter.
        fillErrorCode(result, ret);
        fillSuggestCities(result, ret);
        fillPoiItems(result, ret);
        return ret;
    }

    private void fillPoiItems(PoiResult result, PoiSearchResult toStore) {
        List<PoiInfo> pois = result.getAllPoi();
        // A null or empty list leaves poiItems unset rather than setting it to an empty list.
        if (pois == null || pois.isEmpty()) {
            return;
        }
        toStore.poiItems = new ArrayList<>(pois.size());
        for (PoiInfo poi : pois) {
            // POIs without a location are skipped, so poiItems can be shorter than the source
            // list, or even empty.
            if (poi.location == null)
                continue;
            ListItem item = new ListItem();
            item.address = poi.address;
            item.latLng = new LatLngPoint(poi.location.latitude, poi.location.longitude);
            item.name = poi.name;
            toStore.poiItems.add(item);
        }
    }

    private void fillSuggestCities(PoiResult result, PoiSearchResult toStore) {
        List<CityInfo> cities = result.getSuggestCityList();
        if (cities == null || cities.isEmpty()) {
            return;
        }
        toStore.suggestCities = new ArrayList<>(cities.size());
        for (CityInfo ci : cities) {
            toStore.suggestCities.add(new CityItem(ci.city));
        }
    }

    private void fillErrorCode(PoiResult result, PoiSearchResult toStore) {
        // Only these three values are mapped. Any other error leaves errorCode at whatever
        // PoiSearchResult starts with.
        switch (result.error) {
            case NO_ERROR:
                toStore.errorCode = 1;
                break;
            case AMBIGUOUS_KEYWORD:
                toStore.errorCode = 11;
                break;
            case RESULT_NOT_FOUND:
                toStore.errorCode = 10;
                break;
        }
    }
}
