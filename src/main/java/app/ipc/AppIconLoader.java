/*
 * Loads an application's icon once per package name and keeps it in a static map that lives as
 * long as the process, so repeated list binds reuse the same Drawable. Entries are never removed.
 */
package app.ipc;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public class AppIconLoader {

    private static final Map<String, Drawable> icons = new HashMap<>();

    /**
     * The cache key is packageName, not appInfo, so the first icon stored under a name is returned
     * afterwards even when another appInfo is passed. Synchronized so the get-then-put on the
     * HashMap cannot interleave.
     */
    public static synchronized Drawable loadCachedIcon(ApplicationInfo appInfo, PackageManager pm, String packageName) {
        Drawable icon = icons.get(packageName);
        if (icon == null) {
            icon = appInfo.loadIcon(pm);
            icons.put(packageName, icon);
        }
        return icon;
    }
}
