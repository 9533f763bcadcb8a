/*
 * Describes one Wi-Fi scan entry as a Parcelable: SSID, BSSID, a capabilities string, frequency,
 * signal level and a long timestamp. Fields are set by instance setters, by static setters that
 * take the target and return the stored value, or all at once through copyFrom. writeToParcel
 * writes the three strings first and then the three numbers. The matching CREATOR is a class
 * resolved through BeanClassResolver and constructed reflectively in the static initializer, and a
 * failure there aborts class initialization with the unwrapped cause.
 */
package com.elrozo.virtual.client.di.bean;

import app.ipc.ModuleAnnotation;

import android.os.Parcel;
import android.os.Parcelable;

@ModuleAnnotation
public class IPCWiFiScanResult implements Parcelable {
    private String bssid;
    private String capabilities;
    private int frequency;
    private int level;
    private String ssid;
    /**
     * This timestamp is a long, whereas IPCLocation keeps its timestamp as a double, and it is
     * written with writeLong, so the two are not interchangeable on the wire.
     */
    private long timestamp;
    public static final Parcelable.Creator<IPCWiFiScanResult> CREATOR;

    /**
     * Static setters like this one assign a field on the given result and return the argument, so
     * the store can sit inside an expression; a null result throws NullPointerException.
     */
    public static String setBssid(IPCWiFiScanResult result, String bssid) {
        result.bssid = bssid;
        return bssid;
    }


    public static int setLevel(IPCWiFiScanResult result, int level) {
        result.level = level;
        return level;
    }


    public static long setTimestamp(IPCWiFiScanResult result, long timestamp) {
        result.timestamp = timestamp;
        return timestamp;
    }


    public static String setCapabilities(IPCWiFiScanResult result, String capabilities) {
        result.capabilities = capabilities;
        return capabilities;
    }


    public static int setFrequency(IPCWiFiScanResult result, int frequency) {
        result.frequency = frequency;
        return frequency;
    }


    public static String setSsid(IPCWiFiScanResult result, String ssid) {
        result.ssid = ssid;
        return ssid;
    }


    /**
     * Copies all six fields, strings by reference; unlike IPCLocation.copyFrom it returns nothing,
     * and a null result throws NullPointerException.
     */
    public void copyFrom(IPCWiFiScanResult result) {
        this.ssid = result.ssid;
        this.bssid = result.bssid;
        this.capabilities = result.capabilities;
        this.frequency = result.frequency;
        this.level = result.level;
        this.timestamp = result.timestamp;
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

    public String getCapabilities() {
        return this.capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public int getFrequency() {
        return this.frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order is ssid, bssid and capabilities as strings, then frequency and level as ints
        // and timestamp as a long; a reader must keep this sequence, so an entry with frequency
        // 2412 and level -60 comes back right only if the first int read goes to frequency and the
        // second to level.
        parcel.writeString(this.ssid);
        parcel.writeString(this.bssid);
        parcel.writeString(this.capabilities);
        parcel.writeInt(this.frequency);
        parcel.writeInt(this.level);
        parcel.writeLong(this.timestamp);
    }

    static {
        // The Creator implementation is looked up and instantiated reflectively.
        try {
            Parcelable.Creator<IPCWiFiScanResult> creator;
            try {
                // The resolved class must have a no-argument constructor and implement
                // Parcelable.Creator<IPCWiFiScanResult>; the catch below rethrows a wrapped
                // failure's cause.
                creator = (Parcelable.Creator<IPCWiFiScanResult>) ((Class<?>) BeanClassResolver.resolveClass('\uf339', 51, 45)).getDeclaredConstructor()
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
            // Rethrown unchanged, so a construction failure surfaces from class initialization
            // instead of leaving CREATOR unset.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
