/*
 * Shifts each ASCII letter by an amount that grows with its position, keeping its case and leaving
 * other characters unchanged; for k > 0, shifting by -k undoes shifting by k.
 */
package app.device.util;

public class CaesarCipher {

    public static String shift(String text, int offset) {
        String newString = "";
        int base;
        for (int i = 0; i < text.length(); i++) {
            int t = text.charAt(i);
            if (t >= 'a' && t <= 'z') {
                base = 'a';
                // With offset 3, "ab" becomes "df" (shifts 3, then 4); an offset of zero or below
                // shifts back by offset - i.
                t += (offset > 0 ? offset + i : offset - i) % 26;
                if (t < base) {
                    t = t + 26;
                }
                if (t > 'z') {
                    t = t - 26;
                }

            } else if (t >= 'A' && t <= 'Z') {
                base = 'A';
                t += (offset > 0 ? offset + i : offset - i) % 26;
                if (t < base) {
                    t = t + 26;
                }
                if (t > 'Z') {
                    t = t - 26;
                }
            }
            newString += (char) t;
        }
        return newString;
    }
}
