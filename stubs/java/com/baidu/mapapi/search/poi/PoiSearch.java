// Stand-in for the Baidu map SDK class of the same name (called members only). Instead of the
// online service it searches pois.tsv next to it (city, name, address, latitude, longitude; no
// location when the last two are empty): a POI matches when its name holds the keyword. With no
// city, matches in several cities give AMBIGUOUS_KEYWORD with those cities. Results reach the
// listener before the search call returns.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Matching here is only a case-insensitive substring test on the POI name, whereas the online
     * search service also finds places by category and address words.
     */
    public void searchInCity(PoiCitySearchOption option) {
        boolean anyCity = option.city == null || option.city.isEmpty();
        List<PoiInfo> found = new ArrayList<>();
        Set<String> cities = new LinkedHashSet<>();
        for (PoiInfo poi : load()) {
            if (matches(poi, option.keyword) && (anyCity || poi.city.equals(option.city))) {
                found.add(poi);
                cities.add(poi.city);
            }
        }
        PoiResult result = page(found, option.pageCapacity, option.pageNum);
        if (anyCity && cities.size() > 1) {
            result.error = SearchResult.ERRORNO.AMBIGUOUS_KEYWORD;
            result.pois = null;
            result.suggestCities = new ArrayList<>();
            for (String name : cities) {
                CityInfo city = new CityInfo();
                city.city = name;
                result.suggestCities.add(city);
            }
        }
        deliver(result);
    }

    public void searchInBound(PoiBoundSearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo poi : load()) {
            if (matches(poi, option.keyword) && poi.location != null && option.bound.contains(poi.location))
                found.add(poi);
        }
        deliver(page(found, option.pageCapacity, option.pageNum));
    }

    public void destroy() {
        listener = null;
    }

    private void deliver(PoiResult result) {
        if (listener != null)
            listener.onGetPoiResult(result);
    }

    private static PoiResult page(List<PoiInfo> found, int capacity, int num) {
        PoiResult result = new PoiResult();
        int from = Math.min(found.size(), capacity * num);
        result.pois = new ArrayList<>(found.subList(from, Math.min(found.size(), from + capacity)));
        result.error = found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        return result;
    }

    private static boolean matches(PoiInfo poi, String keyword) {
        return poi.name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    private static List<PoiInfo> load() {
        List<PoiInfo> pois = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                PoiSearch.class.getResourceAsStream("pois.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] f = line.split("\t", -1);
                PoiInfo poi = new PoiInfo();
                poi.city = f[0];
                poi.name = f[1];
                poi.address = f[2];
                if (!f[3].isEmpty())
                    poi.location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                pois.add(poi);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return pois;
    }
}
