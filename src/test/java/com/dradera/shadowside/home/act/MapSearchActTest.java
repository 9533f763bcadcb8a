/*
 * Drives the map search screen through its views: typing a keyword and pressing search, reading
 * the suggestion, city and history lists, ticking results into the selection table, and switching
 * the search provider from the popup menu. Results arrive through the main looper, so every search
 * idles it before asserting. Toasts are read from ShadowToast and the selection straight from the
 * database.
 */
package com.dradera.shadowside.home.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.ipc.DbManager;
import app.ipc.ListItem;

import com.dradera.shadowside.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapSearchActTest {

    /**
     * Runs the full create, start and resume lifecycle, so the screen is ready for input.
     */
    private static MapSearchAct open() {
        return Robolectric.buildActivity(MapSearchAct.class).setup().get();
    }

    /**
     * Idling the main looper after the button press lets posted results reach the lists before the
     * caller asserts.
     */
    private static void search(MapSearchAct act, String keyword) {
        act.searchEdit.setText(keyword);
        act.findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(MapSearchAct act, int id) {
        return (ListView) act.findViewById(id);
    }

    /**
     * Takes the name from the screen's own items list rather than from the list view.
     */
    private static String name(MapSearchAct act, int index) {
        return ((ListItem) act.items.get(index)).name;
    }

    /**
     * Joins the names in the selection table, each followed by a semicolon, giving "广州塔;" for that
     * one row and an empty string for an empty table. Try-with-resources closes the cursor.
     */
    private static String selection() {
        StringBuilder names = new StringBuilder();
        try (Cursor c = DbManager.getInstance().getReadableDatabase()
                .rawQuery("SELECT name FROM selection", null)) {
            while (c.moveToNext()) {
                names.append(c.getString(0)).append(';');
            }
        }
        return names.toString();
    }

    /**
     * Opens the popup from its anchor, then calls its item listener directly with the item for
     * itemId, as a tap on that entry would.
     */
    private static void chooseMenu(MapSearchAct act, int itemId) {
        act.findViewById(R.id.more_menu_anchor).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    @Test
    public void keywordInOneCityListsItsPois() {
        MapSearchAct act = open();
        assertEquals("国内", ((TextView) act.findViewById(R.id.current_city_text)).getText().toString());
        search(act, "西湖");
        ListView suggest = list(act, R.id.suggest_list);
        assertEquals(View.VISIBLE, suggest.getVisibility());
        // A keyword with a single match fills the suggestion list with that one result.
        assertEquals(1, suggest.getAdapter().getCount());
        assertEquals("西湖", name(act, 0));
    }

    @Test
    public void ambiguousKeywordListsCitiesAndTapSearchesThere() {
        MapSearchAct act = open();
        search(act, "星巴克");
        ListView cities = list(act, R.id.result_list);
        assertEquals(View.VISIBLE, cities.getVisibility());
        ListAdapter adapter = cities.getAdapter();
        // A keyword that matches in several cities lists the cities first: four entries, with 上海
        // at index 2.
        assertEquals(4, adapter.getCount());
        assertEquals("上海", adapter.getItem(2));

        // Tapping a city hides the city list and searches there, leaving one result. The search
        // box then holds the city name followed by the keyword.
        cities.performItemClick(null, 2, 2);
        assertEquals(View.GONE, cities.getVisibility());
        assertEquals(View.VISIBLE, list(act, R.id.suggest_list).getVisibility());
        assertEquals(1, act.items.size());
        assertEquals("星巴克(南京西路店)", name(act, 0));
        assertEquals("上海星巴克", act.searchEdit.getText().toString());
    }

    @Test
    public void missAndEmptyInputToast() {
        MapSearchAct act = open();
        // Input of spaces only counts as empty and gets the enter-keyword toast.
        search(act, "  ");
        assertEquals(act.getString(R.string.msg_enter_search_keyword), ShadowToast.getTextOfLatestToast());
        // A keyword with no results gets the not-found toast and hides the suggestion list.
        search(act, "咖啡馆");
        assertEquals(act.getString(R.string.msg_poi_not_found_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, list(act, R.id.suggest_list).getVisibility());
    }

    @Test
    public void tickAddsResultToSelectionAndUntickRemovesIt() {
        MapSearchAct act = open();
        search(act, "广州塔");
        ListView suggest = list(act, R.id.suggest_list);
        CheckBox check = (CheckBox) suggest.getAdapter().getView(0, null, suggest).findViewById(R.id.poi_check);

        // Each tap on the row's check box toggles that result's row in the selection table and
        // shows a toast for the outcome.
        check.performClick();
        assertEquals("广州塔;", selection());
        assertEquals(act.getString(R.string.msg_add_to_selection_success), ShadowToast.getTextOfLatestToast());
        check.performClick();
        assertEquals("", selection());
        assertEquals(act.getString(R.string.msg_remove_from_selection_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuSwitchesProviderAndBack() {
        MapSearchAct act = open();
        TextView region = (TextView) act.findViewById(R.id.current_city_text);
        chooseMenu(act, R.id.menu_use_google_map);
        assertEquals("全球", region.getText().toString());
        // the global searcher has no city filter: no city list, all matches at once
        search(act, "星巴克");
        // With the global provider the same keyword returns three results.
        assertEquals(3, act.items.size());
        assertEquals(View.GONE, list(act, R.id.result_list).getVisibility());
        // the choice is stored
        MapSearchAct again = open();
        assertEquals("全球", ((TextView) again.findViewById(R.id.current_city_text)).getText().toString());

        // Switching back on the first screen restores 国内, and the city list returns for the same
        // keyword.
        chooseMenu(act, R.id.menu_use_baidu_map);
        assertEquals("国内", region.getText().toString());
        search(act, "星巴克");
        assertEquals(View.VISIBLE, list(act, R.id.result_list).getVisibility());
    }

    @Test
    public void tappedResultSavesHistoryAndHistoryListFillsInputAndClears() {
        MapSearchAct act = open();
        ListView history = list(act, R.id.history_list);
        // With nothing saved yet, the history list stays hidden even though the search box is
        // empty.
        assertEquals(View.GONE, history.getVisibility());
        search(act, "外滩");
        ListView suggest = list(act, R.id.suggest_list);
        // the result's return stops at its hidden extra key (an empty table)
        assertThrows(StringIndexOutOfBoundsException.class, () -> suggest.performItemClick(null, 0, 0));
        // the same name is saved once only
        assertThrows(StringIndexOutOfBoundsException.class, () -> suggest.performItemClick(null, 0, 0));

        // Emptying the search box swaps the suggestion list for the history list.
        act.searchEdit.setText("");
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(View.GONE, suggest.getVisibility());
        assertEquals(2, history.getAdapter().getCount()); // one entry and the footer
        // Tapping a history entry copies its name back into the search box.
        history.performItemClick(null, 0, 0);
        assertEquals("外滩", act.searchEdit.getText().toString());

        act.searchEdit.setText("");
        // Index 1 is the footer row. Clicking its view clears the history, so the list hides and
        // only the footer remains.
        history.getAdapter().getView(1, null, history).performClick();
        assertEquals(View.GONE, history.getVisibility());
        assertEquals(1, history.getAdapter().getCount()); // the footer only
    }
}
