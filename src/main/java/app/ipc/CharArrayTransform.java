package app.ipc;

/**
 * Stand-in: the real transform turns hidden data into text. This one decodes nothing and hands the
 * characters back as they are.
 */
public class CharArrayTransform {

    public static char[] transform(long key, char[] chars) {
        return chars;
    }
}
