/*
 * Wraps a single on/off flag for a Parcel. writeToParcel sends it as one byte, 1 for true and 0
 * for false. A Creator built reflectively at class initialization reads the flag back.
 */
package com.elrozo.virtual.client.di.bean;

import app.ipc.ReflectionHelper;
import app.ipc.ModuleAnnotation;

import android.os.Parcel;
import android.os.Parcelable;

@ModuleAnnotation
public class IPCGPSConfig implements Parcelable {

    /**
     * Starts false as a Java field default, until a setter or assignEnabled changes it.
     */
    private boolean enabled;

    /**
     * Stores and returns the flag; for example, assignEnabled(config, true) sets enabled and
     * returns true.
     */
    public static boolean assignEnabled(IPCGPSConfig config, boolean enabled) {
        config.enabled = enabled;
        return enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.enabled ? 1 : 0));
    }

    public static final Creator<IPCGPSConfig> CREATOR;

    // 通过 ReflectionHelper 取得 Creator 实现类并反射实例化
    static {
        try {
            Creator<IPCGPSConfig> creator;
            try {
                creator = (Creator<IPCGPSConfig>) ((Class<?>) ReflectionHelper.resolve(46, 351, '\0'))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                // Reports the constructor's own exception instead of the reflective wrapper when
                // one is present.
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
        // The cast is erased, so any caught throwable passes through unchanged.
        throw (T) thrown;
    }
}
