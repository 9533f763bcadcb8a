/*
 * Runs the history screen's refresh, row ticking and rename path on rows inserted with raw SQL. As
 * in FWActTest, the activity is only built, not set up, and its context, list and progress bar are
 * planted by reflection. AsyncTask work runs inline and idle() delivers the results, after which
 * the adapter's items, its selection and the edit dialog are checked.
 */
package com.dradera.shadowside.home.act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.widget.ListView;
import android.widget.ProgressBar;

import app.ipc.DbManager;
import common.ItemListAdapter;

import com.dradera.shadowside.R;
import com.dradera.shadowside.base.BaseAct;
import com.dradera.shadowside.home.bean.AppEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MHActTest {

    @Test
    public void listsHistoryTicksRowsAndRenamesTheTickedOne() throws Exception {
        // Each row gets distinct path and label values, so every AppEntry field can be traced back
        // to the column it came from.
        for (String name : new String[]{"Park", "Mall"}) {
            ContentValues values = new ContentValues();
            values.put("name", name);
            values.put("path", "p-" + name);
            values.put("label", "l-" + name);
            DbManager.getInstance().getWritableDatabase().insert("mock_history", null, values);
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MHAct act = Robolectric.buildActivity(MHAct.class).get();
        ListView list = new ListView(act);
        FWActTest.set(act, BaseAct.class, "context", act);
        FWActTest.set(act, MHAct.class, "listView", list);
        FWActTest.set(act, MHAct.class, "progressBar", new ProgressBar(act));

        // The refresh fills the list view's adapter only after the main looper is idled.
        act.onMenuItemClick(new RoboMenuItem(R.id.action_refresh));
        shadowOf(Looper.getMainLooper()).idle();
        ItemListAdapter adapter = (ItemListAdapter) list.getAdapter();
        assertEquals(2, adapter.getCount());
        // Mall, inserted second, is expected at position 1.
        AppEntry mall = (AppEntry) adapter.getItem(1);
        assertEquals("Mall", mall.getName());
        assertEquals("p-Mall", mall.getPath());
        assertEquals("l-Mall", mall.getLabel());

        // Row 0 is ticked, then row 1, then row 0 again. Ticking toggles, so only Mall stays
        // selected, and it is the same object the adapter returned above.
        adapter.getView(0, null, list).findViewById(R.id.history_check).performClick();
        adapter.getView(1, null, list).findViewById(R.id.history_check).performClick();
        adapter.getView(0, null, list).findViewById(R.id.history_check).performClick();
        assertEquals(1, adapter.getSelectedItems().size());
        assertSame(mall, adapter.getSelectedItems().get(0));

        // With one row ticked, the edit dialog opens filled with that row's name.
        act.onMenuItemClick(new RoboMenuItem(R.id.action_edit));
        assertEquals("Mall", act.dialog.<android.widget.EditText>findViewById(R.id.keyword_edit).getText().toString());
        act.dialog.<android.widget.EditText>findViewById(R.id.keyword_edit).setText("Market");
        // Confirming renames the ticked row in place and clears the selection once the main looper
        // runs.
        act.dialog.findViewById(R.id.confirm_input_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Market", ((AppEntry) adapter.getItem(1)).getName());
        assertTrue(adapter.getSelectedItems().isEmpty());
    }
}
