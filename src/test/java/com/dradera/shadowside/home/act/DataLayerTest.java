/*
 * Exercises the app's storage helpers on the Robolectric database: search history saved through
 * MapSearchAct and read back with a DAO query, favourite Wi-Fi entries added and changed through
 * WifiUtil, the Wi-Fi password check, and location history rows written with raw SQL, then listed,
 * renamed and deleted through MockHistoryRepo. The row counts assume each table starts empty in
 * every test.
 */
package com.dradera.shadowside.home.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.ipc.DbManager;
import app.ipc.LatLngPoint;
import app.ipc.ListItem;
import app.ipc.MockHistoryRepo;
import app.ipc.WifiEntry;
import app.ipc.WifiUtil;
import common.HistoryEntity;
import common.SearchAtyHistoryEntity;

import com.dradera.shadowside.db.dao.SearchAtyHistoryEntityDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Builds a search result with only a name and one fixed coordinate, so saved rows differ by
     * name alone.
     */
    private static ListItem item(String name) {
        ListItem item = new ListItem();
        item.name = name;
        item.latLng = new LatLngPoint(39.9, 116.4);
        return item;
    }

    /**
     * Reads every saved search row sorted by name, so Cafe comes before Zoo whatever order they
     * were saved in.
     */
    private static List history() {
        return DbManager.getInstance().getDaoSession().getSearchAtyHistoryEntityDao().queryBuilder()
                .orderAsc(SearchAtyHistoryEntityDao.Properties.Name).list();
    }

    @Test
    public void savedSearchHistoryIsListedOncePerNameAndCleared() {
        MapSearchAct act = Robolectric.buildActivity(MapSearchAct.class).get();
        act.saveHistory(item("Zoo"));
        act.saveHistory(item("Cafe"));
        // The second Zoo save must not add a row: the test expects two rows, one per distinct
        // name.
        act.saveHistory(item("Zoo"));

        List rows = history();
        assertEquals(2, rows.size());
        assertEquals("Cafe", ((SearchAtyHistoryEntity) rows.get(0)).getName());
        assertEquals("Zoo", ((SearchAtyHistoryEntity) rows.get(1)).getName());

        // Cleanup goes straight through the DAO, not through the activity.
        DbManager.getInstance().getDaoSession().getSearchAtyHistoryEntityDao().deleteAll();
        assertTrue(history().isEmpty());
    }

    @Test
    public void favouriteWifiIsAddedUpdatedAndDeleted() {
        // The password is the first argument and the SSID the second, as the getters below
        // confirm.
        WifiUtil.addWifi("secret123", "HomeNet", 0, "", 2400, "home");
        List<WifiEntry> list = WifiUtil.getWifiList();
        assertEquals(1, list.size());
        WifiEntry entry = list.get(0);
        assertEquals("HomeNet", entry.getSsid());
        assertEquals("secret123", entry.getPassword());

        // The update is keyed by the id read back from the list, not by SSID.
        WifiUtil.updatePassword(entry.getId(), "changed99");
        assertEquals("changed99", WifiUtil.getWifiList().get(0).getPassword());

        DbManager.getInstance().getDaoSession().getFavoriteDao().deleteByKey(entry.getId());
        assertTrue(WifiUtil.getWifiList().isEmpty());
    }

    @Test
    public void wifiPasswordOutsideWpaRulesIsRefused() {
        // Five characters is too short. The next string has eight characters, which passes on
        // length, so its refusal must come from its non-ASCII characters. Ten ASCII characters
        // pass.
        assertTrue(WifiUtil.isInvalid("short"));
        assertTrue(WifiUtil.isInvalid("密码密码密码密码"));
        assertFalse(WifiUtil.isInvalid("longenough"));
    }

    /**
     * Writes a row straight into mock_history and returns its row id, or -1 if
     * SQLiteDatabase.insert fails; the repository calls below use these ids as keys.
     */
    private static long insertHistory(SQLiteDatabase db, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("path", "/p/" + name);
        return db.insert("mock_history", null, values);
    }

    @Test
    public void locationHistoryIsListedRenamedAndDeleted() {
        SQLiteDatabase db = DbManager.getInstance().getWritableDatabase();
        long home = insertHistory(db, "Home");
        long work = insertHistory(db, "Work");
        long park = insertHistory(db, "Park");
        List all = MockHistoryRepo.getAllHistory();
        assertEquals(3, all.size());
        // Work at index 1 means getAllHistory is expected to list rows in insertion order.
        assertEquals("/p/Work", ((HistoryEntity) all.get(1)).getPath());

        assertTrue(MockHistoryRepo.hasHistoryKey("Work"));
        // Renaming by id also replaces the name used as a key: Home no longer matches and Office
        // does.
        MockHistoryRepo.updateHistory(home, "Office");
        assertFalse(MockHistoryRepo.hasHistoryKey("Home"));
        assertTrue(MockHistoryRepo.hasHistoryKey("Office"));

        // Deleting Home and Park by id in one call leaves only Work, which is then checked by its
        // id.
        MockHistoryRepo.deleteHistories(Arrays.asList(home, park));
        all = MockHistoryRepo.getAllHistory();
        assertEquals(1, all.size());
        assertEquals(Long.valueOf(work), ((HistoryEntity) all.get(0)).getId());
    }
}
