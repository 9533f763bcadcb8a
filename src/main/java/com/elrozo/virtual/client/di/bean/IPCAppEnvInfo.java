/*
 * Carries a single key/value string pair through a Parcel. writeToParcel writes key then value,
 * and the Parcel constructor reads them back in that same order, so both sides must change
 * together. The CREATOR is an instance of a class resolved reflectively when the class
 * initializes.
 */
package com.elrozo.virtual.client.di.bean;

import app.ipc.ReflectionHelper;
import app.ipc.ModuleAnnotation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 应用内环境信息
 */
@ModuleAnnotation
public class IPCAppEnvInfo implements Parcelable {

    private String value;
    private String key;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    /**
     * Leaves both key and value null until the setters run.
     */
    public IPCAppEnvInfo() {
    }

    /**
     * Reads key before value to mirror writeToParcel; swapping the order on either side would
     * exchange the two strings.
     */
    public IPCAppEnvInfo(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Creator<IPCAppEnvInfo> CREATOR;

    // 通过 ReflectionHelper 取得 Creator 实现类并反射实例化
    static {
        try {
            Creator<IPCAppEnvInfo> creator;
            try {
                creator = (Creator<IPCAppEnvInfo>) ((Class<?>) ReflectionHelper.resolve(47, 169, '\u9df5'))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                // Unwraps a constructor exception to its cause, as in the other beans, so the real
                // failure is rethrown.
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
        throw (T) thrown;
    }
}
