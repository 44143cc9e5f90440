/*
 * Small string helpers: an emptiness test for null or zero-length text, and float parsing that
 * returns 0 instead of throwing.
 */
package app.device.util;

public class StringUtils {
    public static boolean isEmpty(String string) {
        return string == null || string.length() <= 0 || string.equals("");
    }

    public static float toFloatOrZero(String line) {
        if (isEmpty(line)) {
            return 0f;
        }
        float result = 0f;
        try {
            // Unparsable text such as "abc" or "1,5" leaves result at 0f.
            result = Float.parseFloat(line);
        } catch (NumberFormatException exception) {
            //do nothing
        }
        return result;
    }
}
