/*
 * Base class for device-specific protocols driven by ConnectTask: onConnected receives each new
 * channel, onBytes each incoming chunk, and isReady, reset and onRetry steer the reconnect
 * handling. Most callbacks have empty defaults; buildResult and buildFrame are helpers for
 * subclasses.
 */
package app.device.connect;

import android.content.Context;
import android.text.TextUtils;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.ResutInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;

import app.device.util.HexUtils;
import device.receive.DeviceBroadcastReceiver;

import java.util.UUID;

public abstract class DeviceProtocol {
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public Context context;
    public SNDevice device;
    public int retryCount = -1;

    public DeviceProtocol(Context context, SNDevice device) {
        this.context = context;
        this.device = device;
    }

    /**
     * 发现连接可用后处理连接初始化内容
     *
     * @param channel 蓝牙通道
     */
    public abstract void onConnected(BluetoothChannel channel);

    public void onTimeout(long countDown) {
    }

    public void onStart() {
    }

    /**
     * 流回调数据
     *
     * @param data 字节数组
     */
    public abstract void onBytes(byte[] data);

    public abstract void onData(Object data);

    public void onMessage(String message) {
    }

    @Deprecated
    public void onFlag(boolean isStopped) {
    }

    public void onError(String msg) {
    }

    // 重试次数，超过 3 次后发送断开状态
    public void onRetry() {
        // Trace from -1: the first four calls reach 0 to 3 and send nothing; the fifth reaches 4
        // and sends state 0, as does every later call until reset puts the count back to -1.
        retryCount += 1;
        if (retryCount > 3) {
            DeviceBroadcastReceiver.sendConnectState(context, device, new BoothDeviceConnectState(0));
        }
    }

    /**
     * ConnectTask reads this once in its constructor, so a subclass overriding it changes the
     * service that task connects to.
     */
    public UUID getUuid() {
        return SPP_UUID;
    }

    public void reset() {
        retryCount = -1;
    }

    public Boolean isReady() {
        return false;
    }

    public void onFinish() {
    }


    /**
     * 解析设备返回值，默认不解析
     *
     * @return 结果
     */
    public DeviceDetectionData parseDetection(byte[] groupStartCode, byte[] groupEndCode) {
        return null;
    }


    public ResutInfo buildResult(String value, String unit) {
        // Returns null only when value is null or empty and unit is null; e.g. (null, "kg") still
        // yields a result with value null and unit kg.
        if (TextUtils.isEmpty(value) && unit == null) {
            return null;
        }
        ResutInfo resutInfo = new ResutInfo();
        resutInfo.setValue(value);
        if (unit != null) {
            resutInfo.setUnit(unit);
        }
        return resutInfo;
    }

    /**
     * 构建向设备发送命令的数据：534E + 长度 + 命令编号 + 命令类型 + 命令内容 + 校验码
     * 长度为命令编号、命令类型、命令内容再加一个校验字节的字节数
     * 校验码取长度至命令内容各字节之和的十六进制最后两位
     *
     * @param cmdNum   命令编号
     * @param cmdType  命令类型
     * @param cmdParam 命令内容
     * @return 最终将发送的值
     */
    public String buildFrame(String cmdNum, String cmdType, String cmdParam) {
        StringBuffer cmdBuffer = new StringBuffer("534E");
        // The appended "00" makes the length count the checksum byte too, e.g. cmdNum 01, cmdType
        // 02 and an empty param give a length of 3.
        String lenStr = HexUtils.toHexByte(HexUtils.hexToBytes(cmdNum + cmdType + cmdParam + "00").length);
        cmdBuffer.append(lenStr + cmdNum + cmdType + cmdParam);
        Integer sum = 0;
        // Bytes are summed as signed Java values, so bytes from 0x80 up add negative amounts; for
        // length 3, cmdNum 01 and cmdType 02 the sum is 3 + 1 + 2 = 6.
        for (byte b : HexUtils.hexToBytes(lenStr + cmdNum + cmdType + cmdParam)) {
            sum += b;
        }
        String sumFrame = HexUtils.toHexByte(sum.intValue());
        // When the hex text of the sum is longer than two characters only its last two are kept,
        // so a sum rendered as 1A3 contributes A3.
        if (sumFrame.length() > 2) {
            cmdBuffer.append(sumFrame.substring(sumFrame.length() - 2));
        } else {
            cmdBuffer.append(sumFrame);
        }
        return cmdBuffer.toString().toUpperCase();
    }
}
