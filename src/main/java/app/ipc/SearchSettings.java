package app.ipc;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradera.shadowside.app.MyApp;

/**
 * Search settings kept in SharedPreferences; read and written by name through reflection.
 */
public class SearchSettings {

    private static SharedPreferences prefs() {
        return MyApp.instance.getSharedPreferences("search_settings", Context.MODE_PRIVATE);
    }

    public static String ˋ(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void ॱ(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
