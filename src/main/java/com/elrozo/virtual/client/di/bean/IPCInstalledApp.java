/*
 * Describes one installed app by package name, version code and name, a flags int and a data
 * directory path, and moves it across a Parcel. The setters and the static assign methods write
 * the same fields. writeToParcel emits them as string, int, string, int, string. That is the order
 * the reflectively obtained Creator has to read.
 */
package com.elrozo.virtual.client.di.bean;

import app.ipc.ReflectionHelper;
import app.ipc.ModuleAnnotation;

import android.os.Parcel;
import android.os.Parcelable;

@ModuleAnnotation
public class IPCInstalledApp implements Parcelable {


    public static final int FLAG_MASK = 159458065;

    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    private int versionCode;

    private String versionName;

    public String getDataDir() {
        return dataDir;
    }

    public void setDataDir(String dataDir) {
        this.dataDir = dataDir;
    }

    private String dataDir;

    /**
     * Holds whatever int it is given; this class neither checks nor masks its bits.
     */
    private int flags;

    /**
     * Stores the flags into the given app and returns them, so assignFlags(app, 5) leaves
     * app.flags at 5 and yields 5.
     */
    public static int assignFlags(IPCInstalledApp app, int flags) {
        app.flags = flags;
        return flags;
    }

    public static int assignVersionCode(IPCInstalledApp app, int versionCode) {
        app.versionCode = versionCode;
        return versionCode;
    }

    public static String assignVersionName(IPCInstalledApp app, String versionName) {
        app.versionName = versionName;
        return versionName;
    }

    public static String assignPackageName(IPCInstalledApp app, String packageName) {
        app.packageName = packageName;
        return packageName;
    }

    public static String assignDataDir(IPCInstalledApp app, String dataDir) {
        app.dataDir = dataDir;
        return dataDir;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order on the wire is packageName, versionCode, versionName, flags, dataDir;
        // changing it here without the same change on the reading side shifts every later value.
        dest.writeString(this.packageName);
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
        // this.flags is the stored field; the method's own flags parameter, which shadows the
        // name, is the Parcelable write-flags argument and is not written.
        dest.writeInt(this.flags);
        // dataDir goes last even though it is declared before flags.
        dest.writeString(this.dataDir);
    }

    public static final Creator<IPCInstalledApp> CREATOR;

    // 通过 ReflectionHelper 取得 Creator 实现类并反射实例化
    static {
        try {
            Creator<IPCInstalledApp> creator;
            try {
                creator = (Creator<IPCInstalledApp>) ((Class<?>) ReflectionHelper.resolve(49, 397, '\0'))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                // Reflective instantiation wraps constructor exceptions, so the cause is rethrown
                // to keep the original error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            CREATOR = creator;
        } catch (Throwable thrown) {
            // A failure here aborts class initialization, leaving CREATOR unusable for every later
            // use of the class.
            throw sneakyThrow(thrown);
        }
    }

    // 不包装地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the throwable leaves exactly as it was caught.
        throw (T) thrown;
    }
}
