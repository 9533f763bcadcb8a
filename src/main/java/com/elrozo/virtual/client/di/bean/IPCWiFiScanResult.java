package com.elrozo.virtual.client.di.bean;

import app.ipc.ModuleAnnotation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one Wi-Fi scan entry: three strings, two ints and a long timestamp.
 */
@ModuleAnnotation
public class IPCWiFiScanResult implements Parcelable {
    private String bssid;
    private String capabilities;
    private int frequency;
    private int level;
    private String ssid;
    /**
     * A long here, unlike the double timestamp in IPCLocation.
     */
    private long timestamp;
    public static final Parcelable.Creator<IPCWiFiScanResult> CREATOR;

    /**
     * Each static setter writes its field and returns the argument unchanged.
     */
    public static String setBssid(IPCWiFiScanResult result, String str) {
        result.bssid = str;
        return str;
    }


    public static int setLevel(IPCWiFiScanResult result, int i) {
        result.level = i;
        return i;
    }


    public static long setTimestamp(IPCWiFiScanResult result, long j) {
        result.timestamp = j;
        return j;
    }


    public static String setCapabilities(IPCWiFiScanResult result, String str) {
        result.capabilities = str;
        return str;
    }


    public static int setFrequency(IPCWiFiScanResult result, int i) {
        result.frequency = i;
        return i;
    }


    public static String setSsid(IPCWiFiScanResult result, String str) {
        result.ssid = str;
        return str;
    }


    /**
     * Unlike IPCLocation.copyFrom, this copies every field, so afterwards all six values match the
     * source.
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

    public void setSsid(String str) {
        this.ssid = str;
    }

    public String getBssid() {
        return this.bssid;
    }

    public void setBssid(String str) {
        this.bssid = str;
    }

    public String getCapabilities() {
        return this.capabilities;
    }

    public void setCapabilities(String str) {
        this.capabilities = str;
    }

    public int getFrequency() {
        return this.frequency;
    }

    public void setFrequency(int i) {
        this.frequency = i;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int i) {
        this.level = i;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long j) {
        this.timestamp = j;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Wire layout is ssid, bssid and capabilities as strings, then frequency and level as
        // ints, then timestamp as a long. Any reader must follow this sequence and these widths.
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
                // The creator is obtained reflectively. Its constructor's own exception is
                // unwrapped and rethrown, which aborts class initialisation.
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
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
