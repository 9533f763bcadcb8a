/*
 * Runs a POI keyword search through the Baidu PoiSearch SDK and reports it as a PoiSearchResult.
 * setResultListener registers the SDK callback that converts each PoiResult into ListItem rows;
 * searchInCity starts an asynchronous bound search whose result arrives through that callback. The
 * listener has to be set before searching for a result to reach the caller, and destroy releases
 * the SDK searcher.
 */
package app.ipc;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiBoundSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;

/**
 * Searches the keyword over the whole world, without a city: the city in the option is not used.
 */
public class GlobalPoiSearcher extends PoiSearcher {
    /**
     * The corners (90, 180) and (-90, -180) give a box covering every latitude and longitude.
     */
    private static final LatLngBounds WORLD = new LatLngBounds.Builder()
            .include(new LatLng(90, 180)).include(new LatLng(-90, -180)).build();
    private final PoiSearch search = PoiSearch.newInstance();

    @Override
    public void setResultListener(final PoiSearchListener listener) {
        search.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                PoiSearchResult ret = new PoiSearchResult();
                // SDK status becomes this app's code: 1 for NO_ERROR and 10 for any other, e.g.
                // RESULT_NOT_FOUND gives 10.
                ret.errorCode = result.error == SearchResult.ERRORNO.NO_ERROR ? 1 : 10;
                ret.poiItems = new ArrayList<>();
                // Each POI becomes a ListItem whose LatLngPoint tags the position with coordinate
                // type 3.
                for (PoiInfo poi : result.getAllPoi()) {
                    ListItem item = new ListItem();
                    item.name = poi.name;
                    item.address = poi.address;
                    item.latLng = new LatLngPoint(poi.location.latitude, poi.location.longitude);
                    ret.poiItems.add(item);
                }
                // Delivered whether or not the search succeeded; the caller tells them apart by
                // errorCode.
                listener.onSearchResult(ret);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {
            }
        });
    }

    @Override
    public void searchInCity(ParamsBuilder option) {
        // Only option.keyword is read; the call returns at once and the result comes through the
        // listener.
        search.searchInBound(new PoiBoundSearchOption()
                .bound(WORLD)
                .keyword(option.keyword));
    }

    @Override
    public void destroy() {
        // Releases the SDK searcher; the instance is not meant to search again after this.
        search.destroy();
    }
}
