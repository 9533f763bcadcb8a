/*
 * Exercises MapController through a MapViewHolder bound to a real Baidu MapView under Robolectric.
 * The tests cover map status changes and their listener, overlays, location data, layers, click
 * and load listeners, and the coordType that ShiftedLatLng assigns. setUp binds the holder into a
 * FrameLayout, lays the view out, then takes the BaiduMap and the controller delegate that every
 * test drives.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.dradera.shadowside.maps.model.latlng.StdLatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduMapControllerTest {
    private MapViewHolder holder;
    private MapView view;
    private BaiduMap map;
    private MapController ctl;

    @Before
    public void setUp() {
        holder = new MapViewHolder(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        holder.bindView(parent);
        view = (MapView) parent.getChildAt(0);
        // The 200 by 100 size gives the bounds checked later a non-empty area and puts (100, 50),
        // the point tapped in clickAndLoadedListeners, at the view's centre.
        view.layout(0, 0, 200, 100);
        map = view.getMap();
        ctl = holder.getDelegate();
    }

    @Test
    public void statusChangesReachTheMapAndTheStatusListener() {
        assertFalse(map.getUiSettings().isRotateGesturesEnabled());
        assertFalse(map.getUiSettings().isOverlookingGesturesEnabled());
        // Single-element arrays let the anonymous listener and the lambdas update values captured
        // from the enclosing method.
        int[] starts = {0};
        List<MarkerOverlay> finished = new ArrayList<>();
        ctl.setStatusListener(new MapStatusCallback() {
            public void onChangeStart() {
                starts[0]++;
            }

            public void onChangeFinish(MarkerOverlay state) {
                finished.add(state);
            }
        });
        ctl.setCenterAndZoom(new StdLatLng(31.2, 121.5, 3), 15);
        MarkerOverlay s = ctl.getMapState();
        assertEquals(31.2, s.center.latitude, 1e-9);
        assertEquals(15, s.zoom, 0);
        // The visible bounds must straddle the new centre on both axes.
        assertTrue(s.bounds.northeast.longitude > 121.5 && s.bounds.southwest.longitude < 121.5);
        assertTrue(s.bounds.northeast.latitude > 31.2 && s.bounds.southwest.latitude < 31.2);
        // One setCenterAndZoom call gives exactly one change start, and the last finish reports
        // the new centre.
        assertEquals(1, starts[0]);
        assertEquals(121.5, finished.get(finished.size() - 1).center.longitude, 1e-9);

        ctl.setOverlook(-30);
        ctl.zoomIn();
        // Overlook survives a zoom; zoomIn and then two zoomOut calls step 15 to 16 to 14, one
        // level each, with the centre unchanged.
        assertEquals(-30, ctl.getMapState().overlook, 0);
        assertEquals(16, ctl.getMapState().zoom, 0);
        assertEquals(31.2, ctl.getCenter().latitude, 1e-9);
        ctl.zoomOut();
        ctl.zoomOut();
        assertEquals(14, ctl.getMapState().zoom, 0);

        int before = starts[0];
        ctl.animateCenterAndZoom(new StdLatLng(31.2, 121.5, 3), 14);
        // Animating to the centre and zoom already shown (14 after the two zoomOut calls) fires no
        // change start.
        assertEquals(before, starts[0]);
        ctl.animateCenterAndZoom(new StdLatLng(31.2, 121.5, 3), 18);
        assertEquals(18, ctl.getMapState().zoom, 0);
        ctl.animateCenterAndZoom(new StdLatLng(30.2, 120.1, 3), 10);
        assertEquals(10, ctl.getMapState().zoom, 0);
        ctl.animateCenter(new StdLatLng(23.1, 113.3, 3));
        assertEquals(23.1, ctl.getCenter().latitude, 1e-9);
        assertEquals(113.3, ctl.getCenter().longitude, 1e-9);
        assertEquals(-30, ctl.getMapState().overlook, 0);
    }

    @Test
    public void overlaysLocationAndLayers() {
        ctl.setCenter(new StdLatLng(39.9, 116.4, 3));
        Object circle = ctl.addCircle(500);
        // addCircle draws at the current centre and returns the map's Circle overlay; removing it
        // leaves the overlay list empty.
        assertEquals(List.of(circle), map.getOverlays());
        assertEquals(500, ((Circle) circle).getRadius());
        assertEquals(39.9, ((Circle) circle).getCenter().latitude, 1e-9);
        assertTrue(ctl.removeOverlay(circle));
        assertTrue(map.getOverlays().isEmpty());

        ctl.setMyLocationEnabled(true);
        LocationData data = new LocationData();
        data.position = new StdLatLng(30.1, 120.2, 3);
        data.accuracy = 12;
        data.direction = 90;
        ctl.setLocation(data);
        // setLocation carries position, accuracy and direction from LocationData into the map's
        // MyLocationData.
        MyLocationData my = map.getLocationData();
        assertTrue(map.isMyLocationEnabled());
        assertEquals(30.1, my.latitude, 1e-9);
        assertEquals(120.2, my.longitude, 1e-9);
        assertEquals(12, my.accuracy, 0);
        assertEquals(90, my.direction, 0);

        ctl.setTrafficEnabled(true);
        ctl.setHeatMapEnabled(true);
        ctl.setSatelliteMode();
        assertTrue(map.isTrafficEnabled() && map.isBaiduHeatMapEnabled());
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        ctl.setNormalMode();
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());
    }

    @Test
    public void clickAndLoadedListeners() {
        StdLatLng[] clicked = {null};
        boolean[] loaded = {false};
        ctl.setMapClickListener(p -> clicked[0] = p);
        ctl.setMapLoadedListener(() -> loaded[0] = true);
        // The loaded listener has fired by the time onResume returns.
        holder.onResume();
        assertTrue(loaded[0]);

        ctl.setCenter(new StdLatLng(39.9, 116.4, 3));
        // An ACTION_UP at the view centre reports the map centre as the clicked point.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 50, 0));
        assertEquals(39.9, clicked[0].latitude, 1e-9);
        assertEquals(116.4, clicked[0].longitude, 1e-9);
    }

    @Test
    public void shiftedPointIsCodedByChinaBox() {
        // A point inside China (Beijing) gets coordType 2; one outside it (Tokyo) gets 1.
        assertEquals(2, new ShiftedLatLng(39.9, 116.4).coordType);
        assertEquals(1, new ShiftedLatLng(35.68, 139.76).coordType);
    }
}
