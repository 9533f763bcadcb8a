/*
 * Mutable row data for one installed app; instances sort by their pinyin string, so pinyin must be
 * set on both sides before sorting.
 */
package app.ipc;

import android.graphics.drawable.Drawable;

public class AppInfo implements Comparable<AppInfo> {

    public String packageName;
    public String label;
    public Drawable icon;
    public boolean selectable;
    public String pinyin;
    public boolean checked;

    @Override
    public int compareTo(AppInfo other) {
        return pinyin.compareTo(other.pinyin);
    }
}
