/*
 * Queries an ID-card reader over a Bluetooth socket and parses its reply into UTF-16 byte arrays
 * for name, gender and several fixed-width text fields. query sends a fixed command frame, then
 * hands the input stream to readFrame. readFrame reads one frame, checks its length and type,
 * walks nested length fields down to the body, decodes the name bytes and slices the text at fixed
 * offsets into the public fields. setConnected(true) must come before query does anything; every
 * method returns 0 for success and 1 for any failure.
 */
package app.bluetooth.protocol;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class ProtocolReader {
    public BluetoothSocket socket;
    public byte[] extraInfo = new byte[36];
    public byte[] dataBytes = new byte[70];
    public byte[] idBytes = new byte[16];
    public int dataLength = 0; //数据域长度
    public boolean connected = false;
    public byte[] nameBytes = new byte[30];
    public byte[] genderBytes = new byte[2];
    public ProtocolReader(BluetoothSocket bluetoothSocket) {
        this.socket = bluetoothSocket;
    }

    /**
     * 功能: 主方法
     * 输入: Socket
     * 输出: 读取到的身份证数据
     *
     * @return 错误返回1， 正确返回0
     */
    public int query() throws IOException {
        // Stays 1 when the reader isn't connected or has no socket, so nothing is sent and the
        // caller sees a failure.
        int status = 1;
        if (connected && socket != null) {
            //用于存储protocol数据
            byte[] bytes = new byte[2048];
            //与身证证服务器端的输出流
            OutputStream out = socket.getOutputStream();
            //将查询身证证的指令转为字节数，并发送给服务器端
            out.write(app.device.util.HexUtils.hexToBytes("FAFBFCFD04000105BB"));
            out.flush();
            //与身证服务器端的输入流
            InputStream in = socket.getInputStream();
            status = readFrame(bytes, in, 0);
        }

        return status;

    }

    /**
     * 功能: 根据返回的起始数据帧计算出整个数据帧的数据域长度
     *
     * @return 返回数据域长度
     */
    public final int parseLength(byte[] in) {
        // Bytes 4 and 5 hold the length low byte first. Swapping them and parsing the hex gives
        // the value: 0x2A, 0x01 becomes "012A", which is 298. The result is also kept in
        // dataLength, which readFrame reads after this call.
        byte[] result = ByteUtils.copyRange(in, 4, 2);
        byte[] result2 = new byte[result.length];
        result2[0] = result[1];
        result2[1] = result[0];
        //将字节转换成十六进制形式的字符串，再转换成十进制
        dataLength = Integer.parseInt(HexUtils.toHex(result2), 16);

        return dataLength;
    }

    /**
     * 功能: 读取一帧完整的数据，并进行校验
     */
    public final int readFrame(byte[] data, InputStream in, int flag) throws IOException {
        int pos = 0;
        //用于存储有效数据
        byte[] data_part = null;
        //一次读取到的数据
        byte[] tmp = new byte[1024];

        // tmp starts zero-filled, so a first read shorter than six bytes leaves offsets 4 and 5 at
        // zero. dataLength then becomes 0 and the check below returns 1.
        int first = in.read(tmp);
        if (first < 0 || first > data.length) {
            return 1;
        }
        pos += first;

        System.arraycopy(tmp, 0, data, 0, pos);
        //判断总长，即frame_start中的长度域+帧起始的5个字节
        int length = parseLength(tmp) + 5;
        if (dataLength < 4 || length > data.length) {
            return 1;
        }
        //判断是否一帧是否结束
        while (pos < length) {
            // Each read is capped by the space left in data, so the buffer can't overflow, though
            // a read can run past length up to the buffer's end.
            int ret = in.read(tmp, 0, Math.min(tmp.length, data.length - pos));
            if (ret < 0) {
                return 1;
            }
            System.arraycopy(tmp, 0, data, pos, ret);
            pos += ret;

        }

        //帧类型不为0则出错
        byte type = ByteUtils.copyRange(data, 6, 1)[0];
        if (type != 0) {
            return 1;
        }

        System.out.println(data.length);

        //校验data位
        data_part = ByteUtils.copyRange(data, 7, dataLength - 4);

        // Both XOR checks here only print a message on a match; a mismatch neither stops parsing
        // nor changes the result.
        byte[] bb = ByteUtils.copyRange(data, 4, dataLength - 1);
        byte crc = 0;
        for (int i = 0; i < bb.length; i++) {

            crc ^= bb[i];
        }
        byte[] newData = ByteUtils.copyRange(data, data.length - 2, 1);

        if (crc == newData[0]) {
            System.out.println("data域校验成功");
        }

        if (data_part.length < 7) {
            return 1;
        }
        //消息体的长度
        int bodyLength = Integer.parseInt(HexUtils.toHex(data_part, 5, 2), 16);
        // bodyLength + 6 is where both the checksum range and the field slice taken below (10 +
        // bodyLength - 4) end, so this bound keeps both inside data_part.
        if (bodyLength < 4 || bodyLength + 6 > data_part.length) {
            return 1;
        }
        //data域中的值
        byte[] tmpData = ByteUtils.copyRange(data_part, 5, bodyLength + 1);
        //校验码（倒数第二位）
        byte[] tmpCheckCode = ByteUtils.copyRange(data_part,  data_part.length - 1, 1);
        //校验data域总的值
        byte crc2 = 0;
        for (int i = 0; i < tmpData.length; i++) {
            crc2 ^= tmpData[i];
        }

        if (tmpCheckCode[0] == crc2) {
            System.out.println("data域中的值校验成功");
        }
        data_part = ByteUtils.copyRange(data_part, 10, bodyLength - 4);
        // The fields begin with two-byte big-endian lengths, name then gender, plus an ethnic
        // length when flag is 1, so 4 or 6 header bytes are required.
        if (data_part.length < (flag == 1 ? 6 : 4)) {
            return 1;
        }

        //各个字段的长度
        int nameLen = Integer.parseInt(HexUtils.toHex(data_part, 0, 2), 16);
        int genderLen = Integer.parseInt(HexUtils.toHex(data_part, 2, 2), 16);
        int ethnicLen = 0;
        int delta = 0;
        //flag为1时多一个长度字段
        if (flag == 1) {
            ethnicLen = Integer.parseInt(HexUtils.toHex(data_part, 4, 2), 16);
            delta = 2;
        }
        int pos2 = 4 + delta;
        // Each length is parsed from four hex digits, so it lies between 0 and 65535 and the sum
        // can't go negative; this one check covers all the copies below.
        if (pos2 + nameLen + genderLen + ethnicLen > data_part.length) {
            return 1;
        }
        byte[] nameTmp = ByteUtils.copyRange(data_part, pos2, nameLen);
        pos2 += nameLen;
        byte[] genderTmp = ByteUtils.copyRange(data_part, pos2, genderLen);
        pos2 += genderLen;
        byte[] ethnicTmp = new byte[0];
        if (flag == 1) {
            ethnicTmp = ByteUtils.copyRange(data_part, pos2, ethnicLen);
        }

        //name转码
        try {
            // The name bytes are read as UTF-16LE, then re-encoded as UTF-8 and decoded with the
            // platform default charset. The text must hold at least 128 characters because the
            // slices below reach index 128.
            String decoded = new String(nameTmp, "UTF-16LE");
            String result = new String(decoded.getBytes("UTF-8"));
            if (result.length() < 128) {
                return 1;
            }
            // The "Unicode" charset writes UTF-16 with a byte-order mark, so these 15 characters
            // become 32 bytes.
            nameBytes = result.substring(0, 15).getBytes("Unicode");
            //gender
            if (result.substring(15, 16).equals("1")) {
                genderBytes = "男".getBytes("Unicode");
            } else {
                genderBytes = "女".getBytes("Unicode");
            }
            //ethnic
            String ethnicCode = result.substring(16, 18);
            // A non-numeric two-character code makes parseInt throw NumberFormatException, which
            // is caught below as a failure. Name and gender have already been replaced by then, so
            // a failed read can leave the fields partly updated.
            ByteUtils.getEthnicName(Integer.parseInt(ethnicCode)).getBytes("Unicode");
            idBytes = result.substring(18, 26).getBytes("Unicode");
            dataBytes = result.substring(26, 61).getBytes("Unicode");
            extraInfo = result.substring(61, 79).getBytes("Unicode");
            result.substring(79, 94).getBytes("Unicode");
            result.substring(94, 102).getBytes("Unicode");
            result.substring(102, 128).getBytes("Unicode");
        } catch (UnsupportedEncodingException | NumberFormatException e) {
            e.printStackTrace();
            return 1;
        }
        return 0;

    }
    public void setConnected(boolean connected) {
        this.connected = connected;
    }
    /**
     * The socket is closed only if present, and a close error is only printed. connected always
     * ends false, so query returns 1 until setConnected(true) is called again.
     */
    public void disconnect() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        connected = false;
    }
    /**
     * The getters return the field arrays themselves, so a caller that changes them changes this
     * reader's state.
     */
    public byte[] getDataBytes() {
        return dataBytes;
    }
    public byte[] getIdBytes() {
        return idBytes;
    }
    public byte[] getExtraInfo() {
        return extraInfo;
    }
    public byte[] getNameBytes() {
        return nameBytes;
    }
    public byte[] getGenderBytes() {
        return genderBytes;
    }

    public boolean isConnected() {
        return connected;
    }
}
