/* Stand-in: decodes nothing; it leaves both parts as they are and joins them. */
package app.ipc;

public class StringHelper {

    public static String combine(String first, String second) {
        return first + second;
    }
}
