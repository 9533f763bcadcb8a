/*
 * Drives ChooseAppAct under Robolectric against a fake package list of three user apps and one
 * system app. It checks list order, hidden apps, the single- and multi-select results and the
 * letter side bar. AsyncTasks run inline and the main looper is idled after start and before each
 * row lookup, so the list is loaded and bound before it is read. The extras showSysApps,
 * noShowsApps and isSingleSelect choose the mode, and results come back in the data extra.
 */
package com.dradera.shadowside.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.shadowside.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChooseAppActTest {

    /**
     * The package under test, which Robolectric installs; it appears in the default list as
     * Shadowside.
     */
    private static final String SELF = "com.dradera.shadowside";

    @Before
    public void setUp() {
        // Runs AsyncTask work on the calling thread, so loading the app list finishes without
        // waiting on a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        install("com.example.maps", "Maps", false);
        install("com.example.ditu", "地图", false);
        install("com.example.alpha", "Alpha", false);
        install("com.android.settings", "Settings", true);
    }

    private static void install(String pkg, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        // FLAG_SYSTEM marks a system app, which the list shows only when showSysApps is set.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static ChooseAppAct start(Intent intent) {
        ChooseAppAct act = Robolectric.buildActivity(ChooseAppAct.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), ChooseAppAct.class);
    }

    private static RecyclerView list(Activity act) {
        return (RecyclerView) act.findViewById(R.id.app_list);
    }

    private static View row(Activity act, int position) {
        // Idling first lets pending layout bind the row, since findViewHolderForAdapterPosition
        // returns null for a position that is not bound.
        shadowOf(Looper.getMainLooper()).idle();
        return list(act).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> labels(Activity act) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list(act).getAdapter().getItemCount(); i++) {
            labels.add(((TextView) row(act, i).findViewById(R.id.app_label)).getText().toString());
        }
        return labels;
    }

    @Test
    public void listsUserAppsInPinyinOrder() {
        // a package of its own, as loaded icons are cached by package name
        install("com.example.beta", "Beta", false);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setUnbadgedApplicationIcon("com.example.beta", new ColorDrawable(Color.RED));
        ChooseAppAct act = start(intent());
        // Pinyin order puts 地图 (di tu) between Beta and Maps; Settings is absent because it is a
        // system app.
        assertEquals(Arrays.asList("Alpha", "Beta", "地图", "Maps", "Shadowside"), labels(act));
        ImageView icon = (ImageView) row(act, 1).findViewById(R.id.app_icon);
        // Row 1 is Beta, whose unbadged icon was set to a red ColorDrawable.
        assertEquals(Color.RED, ((ColorDrawable) icon.getDrawable()).getColor());
        assertEquals(View.GONE, act.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void showSysAppsAndNoShowsApps() {
        ChooseAppAct act = start(intent().putExtra("showSysApps", true)
                .putStringArrayListExtra("noShowsApps", new ArrayList<>(Arrays.asList("com.example.maps", SELF))));
        // With system apps shown and com.example.maps and the test app hidden, Settings appears
        // while Maps and Shadowside are gone.
        assertEquals(Arrays.asList("Alpha", "地图", "Settings"), labels(act));
    }

    @Test
    public void singleSelectReturnsTappedPackage() {
        ChooseAppAct act = start(intent());
        // In single-select mode the right button is hidden, and a single tap ends the screen.
        assertEquals(View.GONE, act.getRightButton().getVisibility());
        row(act, 1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        // Row 1 in the default order is 地图, so com.example.ditu comes back in the data extra.
        assertEquals("com.example.ditu", shadowOf(act).getResultIntent().getStringExtra("data"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void multiSelectReturnsTickedPackagesOnConfirm() {
        ChooseAppAct act = start(intent().putExtra("isSingleSelect", false));
        assertEquals(act.getString(R.string.title_page_app_list),
                ((TextView) act.findViewById(R.id.title_text)).getText().toString());
        TextView confirm = (TextView) act.findViewById(R.id.btn_right);
        assertEquals("确定", confirm.getText().toString());
        assertEquals(View.VISIBLE, confirm.getVisibility());

        // Rows 0, 2 and 1 are Alpha, Maps and 地图; 地图 is ticked and then unticked, so only Alpha
        // and Maps are returned, and only on confirm.
        row(act, 0).performClick();
        row(act, 2).performClick();
        row(act, 1).performClick();
        row(act, 1).performClick();
        assertFalse(act.isFinishing());
        confirm.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals(Arrays.asList("com.example.alpha", "com.example.maps"),
                shadowOf(act).getResultIntent().getStringArrayListExtra("data"));
    }

    @Test
    public void confirmWithNothingTickedToasts() {
        ChooseAppAct act = start(intent().putExtra("isSingleSelect", false));
        act.findViewById(R.id.btn_right).performClick();
        // Confirming with nothing ticked shows this toast and keeps the screen open.
        assertEquals("当前尚未选择任何应用", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
    }

    @Test
    public void sideBarLetterScrollsToFirstAppUnderIt() {
        // Twenty Zoo apps make the list longer than the screen, so a scroll shows in the first
        // visible position.
        for (int i = 0; i < 20; i++) {
            install("com.example.zoo" + i, "Zoo " + i, false);
        }
        ChooseAppAct act = start(intent());
        View bar = act.findViewById(R.id.app_letters);
        LinearLayoutManager lm = (LinearLayoutManager) list(act).getLayoutManager();
        assertEquals(0, lm.findFirstVisibleItemPosition());

        // y is the middle of the thirteenth of 26 equal bands on the side bar, the band for M.
        float y = bar.getHeight() * ('M' - 'A' + 0.5f) / 26;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The first app under M is Maps at position 2, after Alpha and 地图, and it becomes the
        // first visible row.
        assertEquals(2, lm.findFirstVisibleItemPosition());
        // no app under K: the list stays
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, bar.getHeight() * 10.5f / 26, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, lm.findFirstVisibleItemPosition());
    }
}
