package app.ipc;

import java.util.Locale;

public final class CoordinateUtil {

    /**
     * True outside the bounding box of China.
     */
    public static boolean isOutOfChina(double latitude, double longitude) {
        return longitude < 72.004 || longitude > 137.8347 || latitude < 0.8293 || latitude > 55.8271;
    }

    /**
     * True when both coordinates differ by less than 1e-6 degrees, the precision of format.
     */
    public static boolean isSamePoint(double lat1, double lng1, double lat2, double lng2) {
        return Math.abs(lat1 - lat2) < 1e-6 && Math.abs(lng1 - lng2) < 1e-6;
    }

    public static String format(double value) {
        return String.format(Locale.US, "%.6f", value);
    }
}
