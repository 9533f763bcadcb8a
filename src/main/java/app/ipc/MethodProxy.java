/*
 * Converts an argument array into a Parcel and a Parcel back into an argument array, as two
 * separate methods.
 */
package app.ipc;

import android.os.Parcel;

public interface MethodProxy {

    Parcel writeArgs(Object[] args);

    Object[] readArgs(Parcel parcel);
}
