/*
 * Binary size multipliers, each a power of 1024, kept in a holder that cannot be instantiated.
 */
package foundation.util;

public class SizeUtils {
    /**
     * KB与Byte的倍数
     */
    public static final long KB_2_BYTE = 1024L;
    /**
     * MB与Byte的倍数
     */
    public static final long MB_2_BYTE = 1024L * 1024;
    /**
     * GB与Byte的倍数
     */
    public static final long GB_2_BYTE = 1024L * 1024 * 1024;

    /**
     * Throwing here also stops construction through reflection.
     */
    private SizeUtils() {
        throw new AssertionError();
    }
}
