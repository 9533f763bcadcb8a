/*
 * Holds one app's settings: its names, several on/off switches, a display label and icon path, a
 * user id and two host lists. Each field can be set through an instance setter or through a static
 * assign method that stores its argument and returns it. writeToParcel flattens everything in one
 * fixed order. The Creator, obtained reflectively when the class initializes, has to read the
 * fields back in that same order.
 */
package com.elrozo.virtual.client.di.bean;

import app.ipc.ReflectionHelper;
import app.ipc.ModuleAnnotation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@ModuleAnnotation
public class IPCAppConfig implements Parcelable {

    private String packageName;//设置对应的包信息

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private String processName; //设置对应的进程信息
    private boolean enabled;    //设置对应进程是否可用
    private boolean debuggable;   //设置对应进程是否支持debugger

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public boolean isDebuggable() {
        return debuggable;
    }


    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public boolean isSilent() {
        return silent;
    }

    private boolean silent;    //设置对应进程是否静默


    public static final int STATE_DEFAULT = 0;

    public static final int STATE_ENABLED = 1;

    public static final int STATE_DISABLED = 2;

    /**
     * hidden is set to false explicitly; the other booleans start false anyway as Java field
     * defaults.
     */
    private boolean hidden = false;    //是否不在包列表可见

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }


    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    /**
     * label and iconPath start null; writeString accepts null, so an unset label is sent as null
     * rather than as an empty string.
     */
    private String label = null;   //设置app的名称
    private String iconPath = null;    //设置app的图标

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    private int userId;

    public List<String> getAllowedHosts() {
        return allowedHosts;
    }

    private List<String> allowedHosts;

    public void setAllowedHosts(List<String> allowedHosts) {
        this.allowedHosts = allowedHosts;
    }

    public List<String> getBlockedHosts() {
        return blockedHosts;
    }

    public void setBlockedHosts(List<String> blockedHosts) {
        this.blockedHosts = blockedHosts;
    }

    private List<String> blockedHosts;

    /**
     * Each static assign method writes straight into the given instance and returns its argument.
     * For example, assignUserId(config, 10) leaves config.userId at 10 and yields 10. They store
     * exactly what the setters store, so the two routes can be mixed.
     */
    public static int assignUserId(IPCAppConfig config, int userId) {
        config.userId = userId;
        return userId;
    }

    public static String assignIconPath(IPCAppConfig config, String iconPath) {
        config.iconPath = iconPath;
        return iconPath;
    }

    public static boolean assignHidden(IPCAppConfig config, boolean hidden) {
        config.hidden = hidden;
        return hidden;
    }

    public static String assignProcessName(IPCAppConfig config, String processName) {
        config.processName = processName;
        return processName;
    }

    public static List<String> assignAllowedHosts(IPCAppConfig config, List<String> allowedHosts) {
        config.allowedHosts = allowedHosts;
        return allowedHosts;
    }

    public static String assignPackageName(IPCAppConfig config, String packageName) {
        config.packageName = packageName;
        return packageName;
    }

    public static boolean assignEnabled(IPCAppConfig config, boolean enabled) {
        config.enabled = enabled;
        return enabled;
    }

    public static String assignLabel(IPCAppConfig config, String label) {
        config.label = label;
        return label;
    }

    public static List<String> assignBlockedHosts(IPCAppConfig config, List<String> blockedHosts) {
        config.blockedHosts = blockedHosts;
        return blockedHosts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is fixed: packageName, processName, then enabled, debuggable and silent
        // as ints, then hidden, label, iconPath, userId and the two host lists. The reading side
        // must consume the same types in the same order, or every later field shifts.
        dest.writeString(this.packageName);
        dest.writeString(this.processName);
        // Booleans become ints here: true writes 1 and false writes 0, so enabled=true,
        // debuggable=false sends 1 then 0.
        dest.writeInt(this.enabled ? 1 : 0);
        dest.writeInt(this.debuggable ? 1 : 0);
        dest.writeInt(this.silent ? 1 : 0);
        // hidden alone goes out through writeByte rather than writeInt. The matching read takes
        // this slot between silent and label.
        dest.writeByte((byte) (this.hidden ? 1 : 0));
        dest.writeString(this.label);
        dest.writeString(this.iconPath);
        dest.writeInt(this.userId);
        // The two host lists come last; a null list is written by writeStringList as a null marker
        // rather than as an empty list.
        dest.writeStringList(this.allowedHosts);
        dest.writeStringList(this.blockedHosts);
    }

    public static final Creator<IPCAppConfig> CREATOR;

    // 通过 ReflectionHelper 取得 Creator 实现类并反射实例化
    static {
        try {
            Creator<IPCAppConfig> creator;
            try {
                // Same reflective lookup as the other beans in this package. An exception from the
                // Creator's constructor is unwrapped to its cause before it is rethrown.
                creator = (Creator<IPCAppConfig>) ((Class<?>) ReflectionHelper.resolve(46, 123, '\0'))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            CREATOR = creator;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave the static initializer without being
            // declared. Class initialization then fails and CREATOR cannot be used.
            throw sneakyThrow(thrown);
        }
    }

    // 不包装地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the block end.
        throw (T) thrown;
    }
}
