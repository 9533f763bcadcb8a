/*
 * Drives the favourite Wi-Fi screen without its lifecycle, which the first test shows fails at
 * setup, by planting the fields its refresh path reads through reflection. The list lives in a
 * separate, fully set-up activity so it can lay out rows. AsyncTask work is forced inline and the
 * main looper drained, so a refresh, a row click and a long-press delete can be checked row by row
 * against WifiUtil.
 */
package com.dradera.shadowside.home.act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ipc.WifiListAdapter;
import app.ipc.WifiUtil;

import com.dradera.shadowside.R;
import com.dradera.shadowside.base.BaseAct;
import com.dradera.shadowside.base.view.ContextMenuRecyclerView;
import com.dradera.shadowside.user.act.ContactUsAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FWActTest {

    /**
     * getDeclaredField looks only at class c itself, so c must be the class that declares the
     * field: BaseAct for context, FWAct for the rest.
     */
    static void set(Object o, Class<?> c, String name, Object value) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    @Test
    public void screensStopAtTheirHiddenTitle() {
        for (Class<? extends Activity> c : Arrays.asList(FWAct.class, MHAct.class, ContactUsAct.class)) {
            // For each screen a full setup is expected to throw ArrayIndexOutOfBoundsException,
            // and the stack trace must pass through that screen's own getTitleText.
            ArrayIndexOutOfBoundsException e = assertThrows(ArrayIndexOutOfBoundsException.class,
                    () -> Robolectric.buildActivity(c).setup());
            String trace = Arrays.toString(e.getStackTrace());
            assertTrue(trace, trace.contains(c.getName() + ".getTitleText"));
        }
    }

    @Test
    public void listsFavouritesAndDeletesLongPressedRow() throws Exception {
        WifiUtil.addWifi("password1", "Home", 0, "", 2400, "h");
        WifiUtil.addWifi("password2", "Work", 0, "", 2400, "w");
        // AsyncTask background work runs inline on the calling thread; what it posts back to the
        // main looper runs at the idle() calls below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // get() without setup() leaves the activity uncreated, since setup throws for this screen.
        FWAct act = Robolectric.buildActivity(FWAct.class).get();
        // The plain activity is fully set up, so the list attached to it gets a window and lays
        // out its rows; getChildCount counts those laid-out rows.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ContextMenuRecyclerView list = new ContextMenuRecyclerView(host, null);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        set(act, BaseAct.class, "context", host);
        set(act, FWAct.class, "wifiList", list);
        set(act, FWAct.class, "progressBar", new ProgressBar(host));

        act.onMenuItemClick(new RoboMenuItem(R.id.action_refresh));
        shadowOf(Looper.getMainLooper()).idle();
        // Both favourites are shown in the order they were added, so Work, added second, is row 1.
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("Work", ((TextView) row.findViewById(R.id.wifi_ssid)).getText().toString());
        assertEquals("password2", ((TextView) row.findViewById(R.id.wifi_password)).getText().toString());

        // A one-element array, because the lambda can only capture an effectively final local.
        int[] clicked = {-1};
        ((WifiListAdapter) list.getAdapter()).setOnItemClickListener((v, position) -> clicked[0] = position);
        row.performClick();
        assertEquals(1, clicked[0]);

        MenuItem[] delete = new MenuItem[1];
        // This listener adds an item while the long-press builds the menu. That item carries the
        // pressed row's menu info, with position 1.
        list.setOnCreateContextMenuListener((ContextMenu menu, View v, ContextMenu.ContextMenuInfo info) ->
                delete[0] = menu.add(0, 2, 0, "x"));
        row.performLongClick();
        assertEquals(1, ((ContextMenuRecyclerView.ContextMenuInfo) delete[0].getMenuInfo()).position);

        // Deleting through that item removes Work from the list and from the stored favourites.
        act.onContextItemSelected(delete[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertEquals("Home", ((TextView) list.getChildAt(0).findViewById(R.id.wifi_ssid)).getText().toString());
        assertEquals(1, WifiUtil.getWifiList().size());
    }
}
