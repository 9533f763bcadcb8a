/*
 * Holds a location fix (coordinates, motion, orientation, accuracy, provider and enabled/mock
 * flags) as a Parcelable so it can travel through an Android Parcel. Values are set either by
 * instance setters or by static setters that take the target object and return the value they
 * stored, and copyFrom moves a core subset over from another instance. writeToParcel flattens all
 * eighteen instance fields in a fixed order. The CREATOR that reads them back is built when the
 * class is initialized, by reflectively constructing a class that ReflectionHelper resolves, and
 * any failure there aborts class initialization.
 */
package com.elrozo.virtual.client.di.bean;

import app.ipc.ReflectionHelper;
import app.ipc.ModuleAnnotation;

import android.os.Parcel;
import android.os.Parcelable;

@ModuleAnnotation
public class IPCLocation implements Parcelable {
    /**
     * Both coordinates start at 0.0, so a location that was never set reads as latitude 0,
     * longitude 0 rather than as absent.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private float accuracy;
    private float bearing;
    private float speed;
    private double timestamp;
    public static final int TYPE_GPS = 1;

    private int satellites;
    private float altitudeAccuracy;
    private String provider;
    private int status;
    private float roll;
    private double radius;
    private float pitch;
    private int type;
    private double altitude;
    private float heading;
    /**
     * Only enabled (true) and mock (false) get explicit defaults; every other field starts at its
     * Java zero value, and provider starts as null.
     */
    private boolean enabled = true;
    private boolean mock = false;
    public static final int TYPE_NETWORK = 2;
    public static final Parcelable.Creator<IPCLocation> CREATOR;

    /**
     * Each static setter writes one field of the given object and returns the value passed in, so
     * the store can sit inside an expression; a null location throws NullPointerException.
     */
    public static float setPitch(IPCLocation location, float pitch) {
        location.pitch = pitch;
        return pitch;
    }

    public static float setAltitudeAccuracy(IPCLocation location, float altitudeAccuracy) {
        location.altitudeAccuracy = altitudeAccuracy;
        return altitudeAccuracy;
    }

    public static double setTimestamp(IPCLocation location, double timestamp) {
        location.timestamp = timestamp;
        return timestamp;
    }

    public static float setRoll(IPCLocation location, float roll) {
        location.roll = roll;
        return roll;
    }

    public static double setLongitude(IPCLocation location, double longitude) {
        location.longitude = longitude;
        return longitude;
    }

    public static float setBearing(IPCLocation location, float bearing) {
        location.bearing = bearing;
        return bearing;
    }

    public static int setSatellites(IPCLocation location, int satellites) {
        location.satellites = satellites;
        return satellites;
    }

    public static String setProvider(IPCLocation location, String provider) {
        location.provider = provider;
        return provider;
    }

    public static boolean setMock(IPCLocation location, boolean mock) {
        location.mock = mock;
        return mock;
    }

    public static double setLatitude(IPCLocation location, double latitude) {
        location.latitude = latitude;
        return latitude;
    }

    public static float setSpeed(IPCLocation location, float speed) {
        location.speed = speed;
        return speed;
    }

    public static double setAltitude(IPCLocation location, double altitude) {
        location.altitude = altitude;
        return altitude;
    }

    public static float setAccuracy(IPCLocation location, float accuracy) {
        location.accuracy = accuracy;
        return accuracy;
    }

    public static int setStatus(IPCLocation location, int status) {
        location.status = status;
        return status;
    }

    public static double setRadius(IPCLocation location, double radius) {
        location.radius = radius;
        return radius;
    }

    public static float setHeading(IPCLocation location, float heading) {
        location.heading = heading;
        return heading;
    }

    public static int setType(IPCLocation location, int type) {
        location.type = type;
        return type;
    }

    public static boolean setEnabled(IPCLocation location, boolean enabled) {
        location.enabled = enabled;
        return enabled;
    }

    public float getAccuracy() {
        return this.accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Copies only latitude, longitude, accuracy, bearing, speed, timestamp, enabled and mock, so
     * the other ten fields, such as altitude, provider and satellites, keep this object's current
     * values; it always returns true and throws NullPointerException when info is null.
     */
    public boolean copyFrom(IPCLocation info) {
        this.latitude = info.latitude;
        this.longitude = info.longitude;
        this.accuracy = info.accuracy;
        this.bearing = info.bearing;
        this.speed = info.speed;
        this.timestamp = info.timestamp;
        this.enabled = info.enabled;
        this.mock = info.mock;
        return true;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getBearing() {
        return this.bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public double getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }

    public float getSpeed() {
        return this.speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isMock() {
        return this.mock;
    }

    public void setMock(boolean mock) {
        this.mock = mock;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSatellites() {
        return this.satellites;
    }

    public void setSatellites(int satellites) {
        this.satellites = satellites;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getAltitude() {
        return this.altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public double getRadius() {
        return this.radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public float getRoll() {
        return this.roll;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public float getPitch() {
        return this.pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getHeading() {
        return this.heading;
    }

    public void setHeading(float heading) {
        this.heading = heading;
    }

    public float getAltitudeAccuracy() {
        return this.altitudeAccuracy;
    }

    public void setAltitudeAccuracy(float altitudeAccuracy) {
        this.altitudeAccuracy = altitudeAccuracy;
    }

    public String getProvider() {
        return this.provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcel data is positional and untyped, so this order and these widths (double, double,
        // double, float, float, float, int, ...) are the wire format: a reader must take the
        // values back in exactly this sequence, and adding or reordering a field here needs the
        // same change where the CREATOR reads.
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeDouble(this.timestamp);
        parcel.writeFloat(this.speed);
        parcel.writeFloat(this.accuracy);
        parcel.writeFloat(this.bearing);
        // Booleans travel as ints, 1 for true and 0 for false.
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeInt(this.mock ? 1 : 0);
        parcel.writeInt(this.status);
        parcel.writeInt(this.type);
        parcel.writeInt(this.satellites);
        parcel.writeFloat(this.roll);
        parcel.writeDouble(this.altitude);
        parcel.writeFloat(this.heading);
        parcel.writeFloat(this.pitch);
        parcel.writeDouble(this.radius);
        parcel.writeFloat(this.altitudeAccuracy);
        // Provider is written last and may be null, which Parcel.writeString accepts.
        parcel.writeString(this.provider);
    }

    static {
        // The Creator implementation is looked up and instantiated reflectively.
        try {
            Parcelable.Creator<IPCLocation> creator;
            try {
                // The class is resolved by ReflectionHelper from these arguments and must have a
                // no-argument constructor and implement Parcelable.Creator<IPCLocation>; otherwise
                // the cast or the construction fails, and class initialization fails with it.
                creator = (Parcelable.Creator<IPCLocation>) ((Class<?>) ReflectionHelper.loadClass(45, 446, '\u23d0')).getDeclaredConstructor()
                        .newInstance();
            } catch (Throwable e) {
                // Reflection usually wraps the real failure, for example in
                // InvocationTargetException when the constructor throws, so the cause is rethrown
                // when present and the original throwable otherwise.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            CREATOR = creator;
        } catch (Throwable undeclared) {
            // Written as a throw so the compiler sees that this path ends, which keeps the final
            // CREATOR definitely assigned; a non-Error throwable leaving the initializer surfaces
            // as ExceptionInInitializerError, and the class stays unusable afterwards.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so a checked
        // throwable passes through unwrapped; the declared return value is never produced.
        throw (T) thrown;
    }
}
