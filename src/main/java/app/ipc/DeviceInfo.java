/*
 * Answers two yes-or-no questions about a package through the application's PackageManager.
 */
package app.ipc;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dradera.shadowside.app.MyApp;

public class DeviceInfo {

    /** A package the user knows: one the launcher can start. */
    public static boolean isKnownPackage(String packageName) {
        return MyApp.instance.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    /**
     * Tests FLAG_SYSTEM in the package's ApplicationInfo; an unknown package name is caught and
     * reported as false rather than as an error.
     */
    public static boolean isSystemPackage(String packageName) {
        try {
            ApplicationInfo info = MyApp.instance.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
