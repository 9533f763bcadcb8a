/*
 * Null-safe text checks: isEmpty is true for null or length 0, and isBlank is also true for
 * whitespace only, e.g. "  " gives isEmpty false and isBlank true.
 */
package app.ipc;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return isEmpty(text) || text.toString().trim().isEmpty();
    }
}
