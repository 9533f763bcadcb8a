/*
 * Describes one mobile cell as six ints: the four codes documented on the fields, a scrambling
 * code and a type field kept alongside the TYPE_ constants 1 to 4. copyFrom duplicates another
 * cell's values field by field. The static assign methods set one field and return the value.
 * writeToParcel flattens the six ints in its own order, for a reflectively obtained Creator to
 * read back.
 */
package com.elrozo.virtual.client.di.bean;

import app.ipc.ReflectionHelper;
import app.ipc.ModuleAnnotation;

import android.os.Parcel;
import android.os.Parcelable;

@ModuleAnnotation
public class IPCCell implements Parcelable {

    /**
     * countryCode 代表国家代号。
     * networkCode 代表运营商编号。
     * locationAreaCode 代表位置区域代码。
     * cellId 代表基站代码。
     */
    private int countryCode;
    private int networkCode;
    private int locationAreaCode;
    private int cellId;

    /**
     * cellType is 0 until it is set, which matches none of the TYPE_ constants below.
     */
    private int cellType;
    public static final int TYPE_GSM = 1;
    public static final int TYPE_CDMA = 2;
    public static final int TYPE_LTE = 3;
    public static final int TYPE_WCDMA = 4;

    /**
     * 扰频码
     */
    private int scramblingCode;

    /**
     * Copies all six ints, so afterward both cells hold equal values but remain separate objects.
     * A null cell throws NullPointerException on the first read, before any field here changes.
     */
    public void copyFrom(IPCCell cell) {
        this.countryCode = cell.countryCode;
        this.locationAreaCode = cell.locationAreaCode;
        this.scramblingCode = cell.scramblingCode;
        this.networkCode = cell.networkCode;
        this.cellType = cell.cellType;
        this.cellId = cell.cellId;
    }

    public int getCellType() {
        return cellType;
    }

    /**
     * Accepts any int; nothing in this class checks it against TYPE_GSM through TYPE_WCDMA.
     */
    public void setCellType(int cellType) {
        this.cellType = cellType;
    }

    public int getLocationAreaCode() {
        return locationAreaCode;
    }

    public void setLocationAreaCode(int locationAreaCode) {
        this.locationAreaCode = locationAreaCode;
    }

    public int getScramblingCode() {
        return scramblingCode;
    }

    public void setScramblingCode(int scramblingCode) {
        this.scramblingCode = scramblingCode;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public int getNetworkCode() {
        return networkCode;
    }

    public void setNetworkCode(int networkCode) {
        this.networkCode = networkCode;
    }

    public int getCellId() {
        return cellId;
    }

    public void setCellId(int cellId) {
        this.cellId = cellId;
    }

    /**
     * Each static assign helper stores into the given cell and hands back the stored value; for
     * example, assignCellId(cell, 4321) sets cell.cellId and returns 4321.
     */
    public static int assignCellType(IPCCell cell, int cellType) {
        cell.cellType = cellType;
        return cellType;
    }

    public static int assignScramblingCode(IPCCell cell, int scramblingCode) {
        cell.scramblingCode = scramblingCode;
        return scramblingCode;
    }

    public static int assignLocationAreaCode(IPCCell cell, int locationAreaCode) {
        cell.locationAreaCode = locationAreaCode;
        return locationAreaCode;
    }

    public static int assignNetworkCode(IPCCell cell, int networkCode) {
        cell.networkCode = networkCode;
        return networkCode;
    }

    public static int assignCellId(IPCCell cell, int cellId) {
        cell.cellId = cellId;
        return cellId;
    }

    public static int assignCountryCode(IPCCell cell, int countryCode) {
        cell.countryCode = countryCode;
        return countryCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is cellId, locationAreaCode, scramblingCode, countryCode, networkCode,
        // cellType, which differs from the field declaration order. The reading side must follow
        // this sequence, or values land in the wrong fields.
        dest.writeInt(this.cellId);
        dest.writeInt(this.locationAreaCode);
        dest.writeInt(this.scramblingCode);
        dest.writeInt(this.countryCode);
        dest.writeInt(this.networkCode);
        dest.writeInt(this.cellType);
    }

    public static final Parcelable.Creator<IPCCell> CREATOR;

    // 通过 ReflectionHelper 取得 Creator 实现类并反射实例化
    static {
        try {
            Parcelable.Creator<IPCCell> creator;
            try {
                creator = (Parcelable.Creator<IPCCell>) ((Class<?>) ReflectionHelper.resolve(41, 216, '\u04f7'))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                // Rethrows the constructor's own exception rather than the reflective wrapper, so
                // the actual cause of the failure is visible.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            CREATOR = creator;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不包装地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast target is erased, so the caught throwable leaves unchanged even when it is a
        // checked exception.
        throw (T) thrown;
    }
}
