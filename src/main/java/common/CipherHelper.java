/* Stand-in: decodes nothing; it leaves the chars as they are. */
package common;

public class CipherHelper {

    public static void decode(char[] pair, char keyD, char keyA, char keyB, char keyC) {
    }
}
