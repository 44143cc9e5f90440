/*
 * Reassembles frames from a byte stream one byte at a time: it finds the two-byte header, reads a
 * length byte, collects the body, then checks a trailing checksum. A complete frame goes to
 * frameListener, or to fallbackListener when the first is null, as the length-prefixed body plus
 * the rebuilt full frame. State, buffer and position persist between calls, so bytes must arrive
 * in stream order, and onByte and feedByte share one in-progress frame. The parsing methods return
 * null on every path, so data reaches callers only through the listeners.
 */
package com.dortano.multicriteriasdk.msg;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;

import java.text.DecimalFormat;

import protocol.ByteUtils;
import protocol.FrameListener;
import protocol.FrameReceiver;

/**
 * @Description 二进制 输入数据，触发解析回调
 */
public class SN_ReceiveLib {

    // -------------------------------------------------------------------------
    //  公开 API
    // -------------------------------------------------------------------------


    public FrameReceiver fallbackListener;

    /**
     * Only frameListener is set here; fallbackListener stays null unless assigned directly.
     */
    public SN_ReceiveLib(FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    /** 喂入一个字节 */
    public DeviceDetectionData onByte(byte byteValue) {
        return parseByte(byteValue, /* checksumCheck= */ true);
    }

    /**
     * 喂入一个字节，可选择是否跳过校验
     *
     * @param checksumCheck true=正常校验，false=跳过校验
     */
    public DeviceDetectionData feedByte(byte byteValue, boolean checksumCheck) {
        return parseByte(byteValue, checksumCheck);
    }




    public enum ParseState {
        SYN_FE,    // 第一个同步字节
        SYN_VR,    // 第二个同步字节
        LEN,       // 帧长度字段
        PBODY,     // 拷贝帧体
        CHKSUM     // 校验和字节
    }

    // -------------------------------------------------------------------------
    //  内部状态
    // -------------------------------------------------------------------------
    public ParseState state = ParseState.SYN_FE;

    /** 长度字节 + 帧体 的缓冲区（长度为长度字段的值） */
    public byte[] frameBuffer;

    /** frameBuffer 当前已填入的字节数 */
    public int position = 0;

    /** 2 字节帧头缓冲区，用于重建完整帧 */
    public final byte[] header = new byte[2];

    /** 结构化回调（优先使用） */
    public FrameListener frameListener;






    // -------------------------------------------------------------------------
    //  核心解析状态机（逐字节）
    // -------------------------------------------------------------------------

    /**
     * 处理一个字节。
     *
     * @param byteValue     当前字节
     * @param checksumCheck 是否校验校验和
     */
    public DeviceDetectionData parseByte(byte byteValue, boolean checksumCheck) {

        switch (state) {

            // ----------------------------------------------------------
            // 检测 0x53 ('S')，不匹配则留在 SYN_FE
            case SYN_FE:
                // A mismatch leaves the state unchanged, so bytes before a header are skipped one
                // at a time.
                if (byteValue != 0x53)
                    return null;
                header[0] = byteValue;
                state = ParseState.SYN_VR;
                break;

            // ----------------------------------------------------------
            // 检测 0x4E ('N')，不匹配则回到 SYN_FE
            case SYN_VR:
                if (byteValue != 0x4E) {
                    state = ParseState.SYN_FE;
                    return null;
                }
                header[1] = byteValue;
                state = ParseState.LEN;
                break;

            // ----------------------------------------------------------
            // 读取长度字节，分配 frameBuffer
            case LEN:
                // The byte is signed, so 0x80 to 0xFF are negative and also rejected; accepted
                // lengths run from 4 to 127. The length counts itself, so length 5 means four body
                // bytes.
                if (byteValue < 4) {
                    // 帧长度非法，重新同步
                    state = ParseState.SYN_FE;
                    return null;
                }
                // Index 0 holds the length byte, and position starts at 1 because that byte is
                // already stored.
                frameBuffer = new byte[byteValue & 0xFF];
                position = 1;
                frameBuffer[0] = byteValue;
                state = ParseState.PBODY;
                break;

            // ----------------------------------------------------------
            // 存入帧体字节，收满长度字段指定的字节数后转入校验
            case PBODY:
                frameBuffer[position++] = byteValue;
                // Example: with length 5, body bytes go to indexes 1 to 4, and position reaches 5
                // after the fourth, which fills the buffer and switches to CHKSUM.
                if (position >= frameBuffer[0]) {
                    state = ParseState.CHKSUM;
                }
                break;

            // ----------------------------------------------------------
            // 校验和字节：校验失败则丢弃该帧
            case CHKSUM:
                // Reset first so the next byte starts a new search whether the checksum passes or
                // fails.
                state = ParseState.SYN_FE; // 解析完成后重置

                // The checksum covers indexes 0 to position, meaning the length byte plus the
                // body; on a mismatch the frame is dropped and nothing is dispatched.
                if (checksumCheck && byteValue != ByteUtils.checksum(frameBuffer, 0, position)) {
                    break;
                }

                // 校验通过（或跳过校验）→ 分发数据
                byte[] checksumOnly = {byteValue};
                // Joins header, length, body and checksum; for length 5 this gives an 8-byte
                // array.
                byte[] fullFrame = ByteUtils.concat(ByteUtils.concat(header, frameBuffer), checksumOnly);
                return dispatchFrame(frameBuffer, position, fullFrame);

            default:
                break;
        }

        return null;
    }

    // -------------------------------------------------------------------------
    //  回调分发
    // -------------------------------------------------------------------------

    /**
     * 已接收字节数与长度字段一致时分发帧数据。
     * frameListener 优先于 fallbackListener。
     */
    public final DeviceDetectionData dispatchFrame(byte[] payloadWithChecksum, int payloadLength,
                                                   byte[] fullFrameWithChecksum) {
        // From parseByte, position equals frameBuffer[0] here, so the check passes; other callers
        // get null when the count and the length byte disagree.
        if ((byte) payloadLength != payloadWithChecksum[0]) return null;

        frameBuffer = null;

        if (frameListener != null) {
            // 传递帧体及完整帧（含 SN 头部和校验和）
            frameListener.onFrame(payloadWithChecksum, fullFrameWithChecksum);
        } else if (fallbackListener != null) {
            fallbackListener.onFrame(payloadWithChecksum, fullFrameWithChecksum);
        }
        return null;
    }



    // -------------------------------------------------------------------------
    //  静态使用
    // -------------------------------------------------------------------------



    /**
     * 将两字节组合为整型值（不考虑正负）
     *
     * @param byte1 高字节
     * @param byte2 低字节
     */
    public static int toInt(int byte1,int byte2) {
        // byte1 is the high byte: 0x01 and 0x2C give 256 + 44 = 300. Arguments are used as given,
        // so they should already be unsigned values from 0 to 255.
        int value = Math.round((byte1 << 8) +  byte2);
        return value;
    }

    /**
     * 将两字节组合为浮点值，保留 2 位小数（除以 100）
     *
     * @param byte1 高字节
     * @param byte2 低字节
     */
    public static float toFloatDiv100(int byte1, int byte2) {
        int value = Math.round((byte1 << 8) +  byte2);
        // Example: 300 becomes 3.0.
        return value / 100f;
    }

    /**
     * 将两字节组合为浮点值，保留 1 位小数（除以 10）
     *
     * @param byte1 高字节
     * @param byte2 低字节
     */
    public static float toFloatDiv10(int byte1, int byte2) {
        int value = Math.round((byte1 << 8) +  byte2);
        // Example: 300 becomes 30.0.
        return value / 10f;
    }

    /**
     * 将两字节组合为字符串，按指定小数位数格式化后返回
     *
     * @param byte1     高字节
     * @param byte2     低字节
     * @param precision 小数位数
     */
    public static String formatValue(int byte1, int byte2, int precision) {
        int value = Math.round((byte1 << 8) +  byte2);
            // Precision 0 returns the plain integer text, such as 300.
            if (precision == 0) {
                return String.valueOf(value);
            }
            DecimalFormat df;
            double divisor = 10;
            switch (precision) {
                case 1:
                    df = new DecimalFormat("0.0");
                    divisor = 10;
                    break;
                case 2:
                    df = new DecimalFormat("0.00");
                    divisor = 100;
                    break;
                case 3:
                    df = new DecimalFormat("0.000");
                    divisor = 1000;
                    break;
                // Any other precision, negative included, falls back to one decimal place.
                default:
                    df = new DecimalFormat("0.0");
                    divisor = 10;
                    break;
            }
            // Example: 300 with precision 2 gives 3.00. DecimalFormat rounds half-even and uses
            // the default locale's symbols, so the decimal mark can vary by locale.
            return df.format(value / divisor);
    }
}
