/*
 * Search screen where the user picks either a past query or a place suggestion. Tapping a history
 * row only refills the search box. Tapping a suggestion that has coordinates stores its name and
 * coordinates in the GreenDAO history table, once per name. It then packs the name and position
 * into a SearchResultBean, returns it to the calling activity and closes. A suggestion without a
 * position shows a toast and leaves the screen open.
 */
package com.dradera.shadowside.home.act;

import app.ipc.CharArrayTransform;
import app.ipc.CoordinateUtil;
import app.ipc.DbManager;
import app.ipc.KeepAnnotation;
import app.ipc.ListItem;
import common.PageAnnotation;
import common.ScreenAnnotation;
import common.SearchAtyHistoryEntity;
import app.ipc.ToastUtil;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dradera.shadowside.R;
import com.dradera.shadowside.base.BaseSearchAct;
import com.dradera.shadowside.db.dao.SearchAtyHistoryEntityDao;
import com.dradera.shadowside.home.bean.SearchResultBean;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 搜索界面
 */
@KeepAnnotation
@PageAnnotation
@ScreenAnnotation
public class MapSearchAct extends BaseSearchAct {

    /**
     * Key shared by CharArrayTransform.transform and the XOR loop in decodeChars. It is static and
     * not final, so any change to it alters every later decoded string.
     */
    private static long decodeKey = 3039127361930394314L;

    class HistoryItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SearchAtyHistoryEntity item = (SearchAtyHistoryEntity) parent.getItemAtPosition(position);
            // Only fills the search box; nothing is saved or returned here, so the user still has
            // to pick a suggestion to leave the screen.
            searchEdit.setText(item.getName());
        }
    }

    @Override
    protected void setupHistoryList() {
        historyListView.setOnItemClickListener(new HistoryItemClickListener());
    }

    @Override
    protected void setupSuggestList() {
        suggestListView.setOnItemClickListener(new SearchItemClickListener());
    }

    class SearchItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reads the activity's items list by position rather than asking the adapter, so items
            // must stay in the same order as the suggestion rows.
            ListItem item = (ListItem) items.get(position);
            // A suggestion without coordinates cannot be returned, so it is neither saved to
            // history nor sent back.
            if (item.latLng == null) {
                ToastUtil.show(getString(R.string.msg_poi_no_location));
                return;
            }
            // History is written first because returnResult finishes the activity.
            saveHistory(item);

            SearchResultBean result = new SearchResultBean();
            result.latLng = item.latLng;
            result.name = item.name;
            returnResult(result);
        }
    }

    protected void saveHistory(ListItem item) {
        // 保存到历史数据库
        SearchAtyHistoryEntity history = new SearchAtyHistoryEntity();
        history.setName(item.name);

        // Coordinates are stored as strings formatted by CoordinateUtil, and the coordinate type
        // is kept alongside them.
        String latStr = CoordinateUtil.format(item.latLng.latitude);
        history.setLatitude(latStr);
        String lngStr = CoordinateUtil.format(item.latLng.longitude);
        history.setLongitude(lngStr);
        history.setCoordType(item.latLng.coordType);

        SearchAtyHistoryEntityDao dao = DbManager.getInstance()
                .getDaoSession()
                .getSearchAtyHistoryEntityDao();
        QueryBuilder query = dao.queryBuilder();
        WhereCondition condition = SearchAtyHistoryEntityDao.Properties.Name.eq(item.name);

        // only save a name that is not in the history yet
        if (query.where(condition, new WhereCondition[0]).count() == 0L) {
            // The duplicate check compares only the name, so a same-named place at other
            // coordinates is not stored. The count and the save are separate calls.
            dao.save(history);
        }
    }

    public void returnResult(SearchResultBean result) {
        Intent data = new Intent();
        // The extra's key is built at run time by decodeChars and interned. The caller must read
        // the SearchResultBean under that same key.
        data.putExtra(decodeChars(new char[]{}).intern(), result);

        // Result code 10 is used instead of RESULT_OK, so the caller has to match 10 when handling
        // the result.
        setResult(10, data);
        finish();
    }

    // decodes an obfuscated string; the first four chars are the key block
    private static String decodeChars(char[] chars) {
        char[] decoded = CharArrayTransform.transform(decodeKey, chars);
        // Positions 0 to 3 of the transformed array stay as the key block. Each later char is
        // XORed with key char i % 4 and with (i - 4) * decodeKey, then truncated to 16 bits by the
        // cast. For example, index 4 uses only key char 0 because the product is 0, while index 5
        // uses key char 1 and decodeKey itself.
        for (int i = 4; i < decoded.length; i++) {
            decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * decodeKey);
        }
        // Skips the four-char key block so only the decoded text is returned.
        return new String(decoded, 4, decoded.length - 4);
    }

}
