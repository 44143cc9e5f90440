/*
 * Reassembles framed packets from a byte stream one byte at a time, keeping the partial packet in
 * public fields between calls. parseByte walks a small state machine: two fixed header bytes, a
 * length byte that sizes the buffer, the payload, then a checksum byte. A complete packet is
 * handed with its full framed bytes to either a BaseDeviceDriver or a DeviceProtocol, whichever
 * constructor supplied one. Static helpers turn a high and low byte pair into int, float or
 * formatted decimal values.
 */
package device.receive;

import app.device.connect.DeviceProtocol;
import app.ble.device.BaseDeviceDriver;
import app.device.util.HexUtils;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;


import java.text.DecimalFormat;

/**
 * @Description: 数据包解析类
 */
public class SNReceiveParser {
    /**
     * 数据包接收缓冲区
     */
    public byte[] buffer;
    /**
     * 解析状态标记
     */
    public int parseState = 1;
    /**
     * 缓冲区当前写入位置
     */
    public int position = 0;
    /**
     * 包头空间
     */
    public final byte[] header = new byte[2];

    /**
     * Returns null for every byte except a valid final checksum byte; any unexpected header or
     * length byte sends the parser back to waiting for the first header byte.
     */
    public DeviceDetectionData parseByte(byte recByte, boolean isBase256) {
        // 状态序号：0 包头第一字节，1 包头第二字节，2 长度，3 数据，4 校验和
        switch (SNReceiveLib.ordinal(this.parseState)) {
            case 0:
                if (recByte == 83) {
                    this.header[0] = recByte;
                    this.parseState = 2;
                }
                return null;
            case 1:
                if (recByte != 78) {
                    this.parseState = 1;
                    return null;
                }
                this.header[1] = recByte;
                this.parseState = 3;
                return null;
            case 2:
                // recByte is signed, so length bytes 128 to 255 read as negative and are also
                // rejected, limiting a packet buffer to 4 to 127 bytes.
                if (recByte < 4) {
                    // 长度字节小于4视为无效包，丢弃
                    this.parseState = 1;
                    return null;
                }
                // The length counts itself: with length 6, buffer[0] holds 6 and five more payload
                // bytes fill positions 1 to 5.
                this.buffer = new byte[recByte & 0xFF];
                this.position = 0;
                this.position++;
                this.buffer[0] = recByte;
                this.parseState = 4;
                return null;
            case 3:
                this.buffer[this.position++] = recByte;
                // With length 6, position reaches 6 after the fifth payload byte, and the next
                // byte is treated as the checksum.
                if (this.position >= this.buffer[0]) {
                    this.parseState = 5;
                }
                return null;
            case 4:
                this.parseState = 1;
                // 校验和
                if (isBase256 && recByte != HexUtils.checksum(this.buffer, 0, this.position)) {
                    return null;
                }
                byte[] endValue = new byte[1];
                endValue[0] = recByte;
                // result is header + buffer + checksum byte, the whole packet as received.
                byte[] result = HexUtils.concat(HexUtils.concat(this.header, this.buffer), endValue);

                DeviceDetectionData detectionData = null;
                byte[] packet = this.buffer;
                if ((byte) this.position == packet[0]) {
                    this.buffer = null;
                    // Each constructor sets only one handler, and dataCallback is checked first;
                    // the buffer is cleared so the next packet starts fresh.
                    if (this.dataCallback != null) {
                        detectionData = this.dataCallback.parseDetection(packet, result);
                    } else if (this.resultParser != null) {
                        detectionData = this.resultParser.parseDetection(packet, result);
                    }
                }
                return detectionData;
            default:
                return null;
        }
    }

    public BaseDeviceDriver dataCallback;

    public SNReceiveParser(BaseDeviceDriver callback) {
        this.dataCallback = callback;
    }


    public DeviceProtocol resultParser;

    /**
     * 创建自定义数据解析器。
     */
    public SNReceiveParser(DeviceProtocol parser) {
        this.resultParser = parser;
    }

    /**
     * Combines the bytes as hi*256+lo and scales by byteNum decimals: hi=1, lo=44 gives 300, shown
     * as "300" for 0, "30.0" for 1, "3.00" for 2, "3.000" for 3; other values act like 1.
     */
    public static String formatValue(int hiByte, int loByte, int byteNum) {
        DecimalFormat df;
        int divisor;
        switch (byteNum) {
            case 0: {
                return String.valueOf(Math.round((hiByte << 8) + loByte));
            }
            case 1: {
                df = new DecimalFormat("0.0");
                divisor = 10;
                break;
            }
            case 2: {
                df = new DecimalFormat("0.00");
                divisor = 100;
                break;
            }
            case 3: {
                df = new DecimalFormat("0.000");
                divisor = 1000;
                break;
            }
            default: {
                df = new DecimalFormat("0.0");
                divisor = 10;
                break;
            }
        }
        return df.format((double) Math.round((hiByte << 8) + loByte) / divisor);
    }

    public static float toFloatValue(int hiByte, int loByte) {
        // Same combined value with one decimal: hi=1, lo=44 gives 30.0f.
        return Math.round((hiByte << 8) + loByte) / 10.0f;
    }

    public static int toIntValue(int hiByte, int loByte) {
        return Math.round((hiByte << 8) + loByte);
    }

    /**
     * Always checks the checksum byte, since isBase256 is passed as true.
     */
    public DeviceDetectionData feed(byte data) {
        return parseByte(data, true);
    }
}
