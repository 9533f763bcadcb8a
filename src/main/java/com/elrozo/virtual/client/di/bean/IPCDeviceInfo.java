/*
 * Groups a device's identity values into one Parcelable: identifiers, build strings such as model,
 * brand and fingerprint, and a creation time. Values go in through setters or through static
 * assign methods that store their argument and return it. writeToParcel sends ten strings plus one
 * long in a fixed order, for the Creator obtained reflectively at class initialization to read
 * back. Nothing here validates input, so any string field may be null when written.
 */
package com.elrozo.virtual.client.di.bean;

import app.ipc.ReflectionHelper;
import app.ipc.ModuleAnnotation;

import android.os.Parcel;
import android.os.Parcelable;

@ModuleAnnotation
public class IPCDeviceInfo implements Parcelable {
    public static final String DEVICE_KEY_A = "appmif";
    public static final String DEVICE_KEY_B = "_ph";
    public static final String DEVICE_KEY_C = "rwxvsd";

    private String deviceId;

    private String androidId;

    private String serialNumber;

    private String model;

    private String brand;

    private String manufacturer;

    private String board;

    private String hardware;

    private String product;

    /**
     * The only non-String field; it is 0 until set and is written with writeLong.
     */
    private long createTime;

    private String fingerprint;

    /**
     * The static assign methods store into the given instance and return their argument. For
     * example, assignBoard(info, "b1") sets info.board to "b1" and returns "b1". A null info
     * throws NullPointerException.
     */
    public static String assignBoard(IPCDeviceInfo info, String board) {
        info.board = board;
        return board;
    }

    public static String assignHardware(IPCDeviceInfo info, String hardware) {
        info.hardware = hardware;
        return hardware;
    }

    public static String assignManufacturer(IPCDeviceInfo info, String manufacturer) {
        info.manufacturer = manufacturer;
        return manufacturer;
    }

    public static String assignSerialNumber(IPCDeviceInfo info, String serialNumber) {
        info.serialNumber = serialNumber;
        return serialNumber;
    }

    /**
     * Returns the long it stored, so a caller can set createTime and reuse the value in one
     * expression.
     */
    public static long assignCreateTime(IPCDeviceInfo info, long createTime) {
        info.createTime = createTime;
        return createTime;
    }

    public static String assignBrand(IPCDeviceInfo info, String brand) {
        info.brand = brand;
        return brand;
    }

    public static String assignModel(IPCDeviceInfo info, String model) {
        info.model = model;
        return model;
    }

    public static String assignDeviceId(IPCDeviceInfo info, String deviceId) {
        info.deviceId = deviceId;
        return deviceId;
    }

    public static String assignAndroidId(IPCDeviceInfo info, String androidId) {
        info.androidId = androidId;
        return androidId;
    }

    public static String assignProduct(IPCDeviceInfo info, String product) {
        info.product = product;
        return product;
    }

    public static String assignFingerprint(IPCDeviceInfo info, String fingerprint) {
        info.fingerprint = fingerprint;
        return fingerprint;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getHardware() {
        return hardware;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings are written in a fixed sequence that the reading side must match exactly;
        // any reordering here needs the same change on the reading side.
        dest.writeString(this.deviceId);
        dest.writeString(this.androidId);
        dest.writeString(this.serialNumber);
        dest.writeString(this.model);
        dest.writeString(this.brand);
        dest.writeString(this.manufacturer);
        // createTime sits between manufacturer and board, not where it is declared. The reader
        // must take a long at exactly this point, or board, hardware, product and fingerprint all
        // misalign.
        dest.writeLong(this.createTime);
        dest.writeString(this.board);
        dest.writeString(this.hardware);
        dest.writeString(this.product);
        dest.writeString(this.fingerprint);
    }

    public static final Creator<IPCDeviceInfo> CREATOR;

    // 通过 ReflectionHelper 取得 Creator 实现类并反射实例化
    static {
        try {
            Creator<IPCDeviceInfo> creator;
            try {
                // An exception from the Creator class's constructor is unwrapped to its cause
                // before it is rethrown.
                creator = (Creator<IPCDeviceInfo>) ((Class<?>) ReflectionHelper.resolve(47, 257, '\u24f2'))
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
            // Checked or unchecked, the failure escapes the initializer, so IPCDeviceInfo cannot
            // finish initializing without a working Creator.
            throw sneakyThrow(thrown);
        }
    }

    // 不包装地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the caught throwable is rethrown as is.
        throw (T) thrown;
    }
}
