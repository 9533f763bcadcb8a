/*
 * Carries a list of host strings across a Parcel. writeToParcel flattens the list with
 * writeStringList. The Creator that reads it back is an instance of a class looked up through
 * ReflectionHelper when this class initializes. The setter and assignBannedHosts store the
 * caller's list reference, so later changes to that list show through the getter.
 */
package com.elrozo.virtual.client.di.bean;

import app.ipc.ReflectionHelper;
import app.ipc.ModuleAnnotation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@ModuleAnnotation
public class IPCAppBannedHosts implements Parcelable {

    public List<String> getBannedHosts() {
        return bannedHosts;
    }

    public void setBannedHosts(List<String> bannedHosts) {
        this.bannedHosts = bannedHosts;
    }

    private List<String> bannedHosts;

    /**
     * Stores the list into the given instance and returns the same list, so the assignment can be
     * used as an expression; a null instance throws NullPointerException.
     */
    public static List<String> assignBannedHosts(IPCAppBannedHosts hosts, List<String> list) {
        hosts.bannedHosts = list;
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.bannedHosts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IPCAppBannedHosts> CREATOR;

    // 通过 ReflectionHelper 取得 Creator 实现类并反射实例化
    static {
        try {
            Creator<IPCAppBannedHosts> creator;
            try {
                creator = (Creator<IPCAppBannedHosts>) ((Class<?>) ReflectionHelper.resolve(51, 72, '\0'))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                // A reflective constructor call wraps the constructor's own exception in
                // InvocationTargetException, so the cause is rethrown when present and the real
                // error surfaces.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            CREATOR = creator;
        } catch (Throwable thrown) {
            // A throwable escaping a static initializer ends class initialization, so CREATOR is
            // never available and later uses of this class fail as well.
            throw sneakyThrow(thrown);
        }
    }

    // 不包装地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable propagates unchanged.
        throw (T) thrown;
    }
}
