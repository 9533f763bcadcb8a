/*
 * Holds a Wi-Fi network's SSID and BSSID as a Parcelable, settable through instance setters,
 * through static setters that return the stored value, or through copyFrom from another instance.
 * Unlike IPCLocation and IPCPatchInfo, it resolves its CREATOR class through BeanClassResolver in
 * the same package rather than ReflectionHelper. That class is constructed reflectively when
 * IPCWiFiInfo is initialized.
 */
package com.elrozo.virtual.client.di.bean;

import app.ipc.ModuleAnnotation;

import android.os.Parcel;
import android.os.Parcelable;

@ModuleAnnotation
public class IPCWiFiInfo implements Parcelable {
    public static final Parcelable.Creator<IPCWiFiInfo> CREATOR;
    private String bssid;
    private String ssid;

    /**
     * Assigns ssid on the given object and returns it unchanged; a null info throws
     * NullPointerException.
     */
    public static String setSsid(IPCWiFiInfo info, String ssid) {
        info.ssid = ssid;
        return ssid;
    }


    public static String setBssid(IPCWiFiInfo info, String bssid) {
        info.bssid = bssid;
        return bssid;
    }


    /**
     * Copies both fields by reference and returns nothing; a null info throws
     * NullPointerException.
     */
    public void copyFrom(IPCWiFiInfo info) {
        this.ssid = info.ssid;
        this.bssid = info.bssid;
    }


    public String getSsid() {
        return this.ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return this.bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // SSID is written before BSSID, so a reader must take the two strings in that order;
        // either may be null.
        parcel.writeString(this.ssid);
        parcel.writeString(this.bssid);
    }

    static {
        // The Creator implementation is looked up and instantiated reflectively.
        try {
            Parcelable.Creator<IPCWiFiInfo> creator;
            try {
                // The resolved class needs a no-argument constructor and must implement
                // Parcelable.Creator<IPCWiFiInfo>; a failure here is unwrapped to its cause and
                // aborts class initialization.
                creator = (Parcelable.Creator<IPCWiFiInfo>) ((Class<?>) BeanClassResolver.resolveClass('\0', 45, 0)).getDeclaredConstructor()
                        .newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            CREATOR = creator;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
