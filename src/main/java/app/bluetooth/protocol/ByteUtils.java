/*
 * Small byte helpers for the Bluetooth protocol code: a lookup that turns a numeric ethnic-group
 * code into its Chinese name, and a range copy used to slice fields out of received frames. The
 * reader in this package uses copyRange for every header, checksum and body slice, and calls
 * getEthnicName on a two-digit code taken from the decoded text.
 */
package app.bluetooth.protocol;

/**
 * 功能:字节工具,主要用于字节数组的切割
 */
public final class ByteUtils {
    /**
     * 民族代码转换为民族名称
     */
    public static String getEthnicName(int nation){
        // Codes 1 to 56, plus 97 and 98, have a name. Any other value, including 0 or a negative
        // number, falls out of the switch to the empty string, so callers can't tell an unknown
        // code from a missing one.
        switch (nation) {
            case 1:
                return "汉";
            case 2:
                return "蒙古";
            case 3:
                return "回";
            case 4:
                return "藏";
            case 5:
                return "维吾尔";
            case 6:
                return "苗";
            case 7:
                return "彝";
            case 8:
                return "壮";
            case 9:
                return "布依";
            case 10:
                return "朝鲜";
            case 11:
                return "满";
            case 12:
                return "侗";
            case 13:
                return "瑶";
            case 14:
                return "白";
            case 15:
                return "土家";
            case 16:
                return "哈尼";
            case 17:
                return "哈萨克";
            case 18:
                return "傣";
            case 19:
                return "黎";
            case 20:
                return "傈僳";
            case 21:
                return "佤";
            case 22:
                return "畲";
            case 23:
                return "高山";
            case 24:
                return "拉祜";
            case 25:
                return "水";
            case 26:
                return "东乡";
            case 27:
                return "纳西";
            case 28:
                return "景颇";
            case 29:
                return "柯尔克孜";
            case 30:
                return "土";
            case 31:
                return "达斡尔";
            case 32:
                return "仫佬";
            case 33:
                return "羌";
            case 34:
                return "布朗";
            case 35:
                return "撒拉";
            case 36:
                return "毛南";
            case 37:
                return "仡佬";
            case 38:
                return "锡伯";
            case 39:
                return "阿昌";
            case 40:
                return "普米";
            case 41:
                return "塔吉克";
            case 42:
                return "怒";
            case 43:
                return "乌孜别克";
            case 44:
                return "俄罗斯";
            case 45:
                return "鄂温克";
            case 46:
                return "德昂";
            case 47:
                return "保安";
            case 48:
                return "裕固";
            case 49:
                return "京";
            case 50:
                return "塔塔尔";
            case 51:
                return "独龙";
            case 52:
                return "鄂伦春";
            case 53:
                return "赫哲";
            case 54:
                return "门巴";
            case 55:
                return "珞巴";
            case 56:
                return "基诺";
            case 97:
                return "其他";
            case 98:
                return "外国血统中国籍人士";
        }
        return "";
    }
    /**
     * 功能: 字节数组的复制
     * 输入: 需要复制的原始字节数组, 开始位置, 复制的长度
     * 输出: 切割好的字节数组
     */
    public static byte[] copyRange(byte[] data, int from, int length) {
        // The full-range case hands back the same array, not a copy, so writes to the result also
        // change the caller's array. Every other range gets a fresh array.
        if (from == 0 && length == data.length) {
            return data; //若为复制完整的字节数组则直接返回原数组
        }
        // new byte[length] throws NegativeArraySizeException for a negative length, and arraycopy
        // throws IndexOutOfBoundsException when from + length runs past data.length. For example,
        // copyRange(frame, 4, 2) on a 2048-byte frame returns bytes 4 and 5 as a new two-byte
        // array.
        byte[] out = new byte[length];

        System.arraycopy(data, from, out, 0, length);
        return out;
    }

}
