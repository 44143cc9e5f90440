/*
 * Renders bytes as uppercase hexadecimal text, two digits per byte; the reader's length fields are
 * built this way and then parsed back with Integer.parseInt(..., 16).
 */
package app.bluetooth.protocol;

/**
 * 十六进制转换工具,包括字节数组和字符串的转换
 */
public final class HexUtils {
    
    /**
     * bytes转换成hexString
     * 
     * @param bytes 要转换的字节
     * @return 转换后的Hex字符串
     */
    public static String toHex(byte[] bytes) {
        
        StringBuilder sb = new StringBuilder();
        
        for (byte b : bytes) {
            // A negative byte is lifted into 0..255 so toHexString doesn't print a sign-extended
            // int: -1 becomes 255, giving "ff". Values below 16 get a leading zero, so 10 gives
            // "0a", keeping every byte at two digits before the final upper-casing.
            if (b < 0) {
                int v = b + 256;
                sb.append(Integer.toHexString(v));
            } else if (b < 16) {
                sb.append("0");
                sb.append(Integer.toHexString(b));
            } else {
                sb.append(Integer.toHexString(b));
            }
        }
        
        return sb.toString().toUpperCase();
    }
    
    /**
     * bytes转换成hexString
     * 
     * @param bytes 要转换的字节
     * @param start start
     * @param length length
     * @return 转换后的Hex字符串
     */
    public static String toHex(byte[] bytes, int start, int length) {
        
        StringBuilder sb = new StringBuilder();

        // Covers bytes[start] through bytes[start + length - 1]. An end past the array throws
        // ArrayIndexOutOfBoundsException, and a length of 0 gives an empty string.
        for (int i = start; i < start + length; i++) {
            byte b = bytes[i];
            if (b < 0) {
                int v = b + 256;
                sb.append(Integer.toHexString(v));
            } else if (b < 16) {
                sb.append("0");
                sb.append(Integer.toHexString(b));
            } else {
                sb.append(Integer.toHexString(b));
            }
        }
        
        return sb.toString().toUpperCase();
    }
}
