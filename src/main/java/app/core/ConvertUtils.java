/*
 * Static helpers for converting density-independent pixels to pixels, testing strings for null or
 * empty, and turning hex strings into bytes.
 */
package app.core;

import android.util.DisplayMetrics;

public abstract class ConvertUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Multiplies the value by the display density and rounds it.
     */
    public static long dpToPx(double dp, DisplayMetrics metric) {
        // Math.round on a double returns a long. For example, 16 dp at density 2.625 gives 42.0,
        // which rounds to 42.
        return Math.round(dp * metric.density);
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
    public static byte[] hexToBytes(String hexString) {
        // A null string throws NullPointerException here, and an empty string returns an empty
        // array.
        int len = hexString.length();
        if(len % 2 != 0) {
            throw new IllegalArgumentException("String must be of even-length");
        }

        byte[] bytes = new byte[len/2];
        int i = 0;
        while (i < len) {
            // Each pair of characters makes one byte: the first character is the high nibble. For
            // example, "1f" gives 1 << 4 = 16, plus 15, which is 31. Character.digit also accepts
            // uppercase letters.
            int high = Character.digit(hexString.charAt(i), 16) << 4;
            int low = Character.digit(hexString.charAt(i+1), 16);

            bytes[i/2] = (byte)(high+low);

            i+=2;
        }
        return bytes;
    }

}
