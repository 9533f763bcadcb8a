/*
 * Checks what PoiSearchProvider and GlobalPoiSearcher return for a city and keyword. The results
 * checked are matching POI items with name, address and position, the error codes for a miss and
 * for an ambiguous empty city, and the suggested cities. Results arrive through the result
 * listener, which search copies into a field.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoiSearchProviderTest {
    private PoiSearchResult result;

    private PoiSearchResult search(PoiSearcher searcher, String city, String keyword) {
        // Clearing result first means a search that never calls the listener returns null rather
        // than an earlier answer; reading it right after searchInCity relies on delivery before
        // that call returns.
        result = null;
        searcher.setResultListener(r -> result = r);
        searcher.searchInCity(new ParamsBuilder().setCity(city).setKeyword(keyword));
        return result;
    }

    private static List<String> names(PoiSearchResult r) {
        List<String> names = new ArrayList<>();
        for (ListItem item : r.poiItems)
            names.add(item.name);
        return names;
    }

    @Test
    public void keywordInCityGivesItsPoiItems() {
        PoiSearchResult r = search(new PoiSearchProvider(), "上海", "星巴克");
        // In these tests errorCode 1 comes with items, 11 with suggested cities and no items, and
        // 10 with neither.
        assertEquals(1, r.errorCode);
        assertNull(r.suggestCities);
        ListItem item = r.poiItems.get(0);
        assertEquals(1, r.poiItems.size());
        assertEquals("星巴克(南京西路店)", item.name);
        assertEquals("南京西路1038号", item.address);
        assertEquals(31.235, item.latLng.latitude, 1e-9);
        assertEquals(121.461, item.latLng.longitude, 1e-9);
    }

    @Test
    public void emptyCityIsAmbiguousOnlyWhenSeveralCitiesMatch() {
        PoiSearcher searcher = new PoiSearchProvider();
        PoiSearchResult r = search(searcher, "", "星巴克");
        assertEquals(11, r.errorCode);
        assertNull(r.poiItems);
        List<String> cities = new ArrayList<>();
        for (CityItem c : r.suggestCities)
            cities.add(c.city);
        assertEquals(List.of("北京", "上海", "广州"), cities);

        // A keyword found in only one city returns that city's items even when the city is empty.
        assertEquals(List.of("外滩"), names(search(searcher, "", "外滩")));
    }

    @Test
    public void missAndItemsWithoutLocation() {
        PoiSearcher searcher = new PoiSearchProvider();
        PoiSearchResult r = search(searcher, "北京", "外滩");
        assertEquals(10, r.errorCode);
        assertNull(r.poiItems);
        r = search(searcher, "北京", "1路");
        assertEquals(1, r.errorCode);
        // Here the code is 1 but the item list is empty, not null.
        assertTrue(r.poiItems.isEmpty());
    }

    @Test
    public void globalSearcherHasNoCityFilter() {
        PoiSearcher searcher = new GlobalPoiSearcher();
        PoiSearchResult r = search(searcher, "", "星巴克");
        assertEquals(1, r.errorCode);
        assertEquals(3, r.poiItems.size());
        // The city passed in is ignored: 外滩 is still found when 北京 is given.
        assertEquals(List.of("外滩"), names(search(searcher, "北京", "外滩")));
        assertEquals(10, search(searcher, "", "咖啡馆").errorCode);
    }
}
