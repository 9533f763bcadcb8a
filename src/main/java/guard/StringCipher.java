package guard;

/**
 * Stand-in: decodes nothing. crypt leaves the block as it is.
 */
public final class StringCipher {

    public static void crypt(char[] block, int[] key, boolean decrypt) {
    }
}
