/*
 * Returns the PackageManager's installed package list for the given flags as a raw List whose
 * elements are PackageInfo.
 */
package app.ipc;

import android.content.Context;

import java.util.List;

public class PackageQuery {

    public static List getInstalledPackages(Context context, int flags) {
        return context.getPackageManager().getInstalledPackages(flags);
    }
}
