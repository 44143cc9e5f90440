/*
 * Produces deterministic text from a map, so the same parameters always give the same string to
 * sign.
 */
package app.device.scan.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the text that the SDK signs: "key=value" pairs sorted by key, joined with "&", leaving out
 * null values.
 */
public class QueryStringUtil {
    public static String toQueryString(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts keys in natural order and leaves params unchanged; a null key
        // throws.
        for (Map.Entry<String, ?> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            // Example: {b=2, a=1, c=null} gives "a=1&b=2"; values are printed through their
            // toString.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
