/*
 * Builds the two DAOs once from an open helper and hands them out. The search history DAO wraps
 * the writable database in greenDAO's StandardDatabase and DaoConfig, while the favorite Wi-Fi DAO
 * takes the helper itself.
 */
package app.ipc;

import android.database.sqlite.SQLiteOpenHelper;

import com.dradera.shadowside.db.dao.FavoriteWifiEntityDao;
import com.dradera.shadowside.db.dao.SearchAtyHistoryEntityDao;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession {

    private final SearchAtyHistoryEntityDao searchAtyHistoryEntityDao;
    private final FavoriteWifiEntityDao favoriteDao;

    /**
     * Package-private, so only code in this package creates sessions; getWritableDatabase opens
     * the database right away, which may create the file and run the helper's onCreate.
     */
    DaoSession(SQLiteOpenHelper helper) {
        searchAtyHistoryEntityDao = new SearchAtyHistoryEntityDao(
                new DaoConfig(new StandardDatabase(helper.getWritableDatabase()), SearchAtyHistoryEntityDao.class));
        favoriteDao = new FavoriteWifiEntityDao(helper);
    }

    public SearchAtyHistoryEntityDao getSearchAtyHistoryEntityDao() {
        return searchAtyHistoryEntityDao;
    }

    public FavoriteWifiEntityDao getFavoriteDao() {
        return favoriteDao;
    }
}
