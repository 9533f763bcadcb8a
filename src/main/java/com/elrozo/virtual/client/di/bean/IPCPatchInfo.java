/*
 * Carries a single patch name as a Parcelable, with a getter, an instance setter and a static
 * setter that returns the stored value. writeToParcel emits just that one string. The CREATOR that
 * reads it back is a class resolved by ReflectionHelper and constructed reflectively during class
 * initialization, and initialization fails with the unwrapped cause if that construction fails.
 */
package com.elrozo.virtual.client.di.bean;

import app.ipc.ReflectionHelper;
import app.ipc.ModuleAnnotation;

import android.os.Parcel;
import android.os.Parcelable;

@ModuleAnnotation
public class IPCPatchInfo implements Parcelable {
    private String patchName;
    public static final Parcelable.Creator<IPCPatchInfo> CREATOR;

    /**
     * Stores patchName on the given object and returns the same value; a null patch throws
     * NullPointerException.
     */
    public static String setPatchName(IPCPatchInfo patch, String patchName) {
        patch.patchName = patchName;
        return patchName;
    }


    public String getPatchName() {
        return this.patchName;
    }

    public void setPatchName(String patchName) {
        this.patchName = patchName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is the whole payload and may be null; a reader must take exactly one string.
        dest.writeString(this.patchName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    static {
        // The Creator implementation is looked up and instantiated reflectively.
        try {
            Parcelable.Creator<IPCPatchInfo> creator;
            try {
                creator = (Parcelable.Creator<IPCPatchInfo>) ((Class<?>) ReflectionHelper.loadClass(46, 491, '\u0504')).getDeclaredConstructor()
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
