/*
 * Shows a short toast with the application context, so no Activity is needed; the calling thread
 * needs a Looper.
 */
package app.ipc;

import android.widget.Toast;

import com.dradera.shadowside.app.MyApp;

public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(MyApp.instance, text, Toast.LENGTH_SHORT).show();
    }
}
