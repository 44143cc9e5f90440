/*
 * Wraps a connected Bluetooth socket and its two streams, reading incoming bytes as a shared
 * RxJava Flowable and writing outgoing bytes synchronously. One connected flag is set only by the
 * constructor, once both streams are obtained. It is cleared by close(), by a failed read and by a
 * failed write, and each failure also closes the streams and the socket.
 */
package app.device.connect;

import android.bluetooth.BluetoothSocket;

import com.dortano.multicriteriasdk.utils.LogUtils;

import device.exception.bluetooth.BluetoothStreamException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidParameterException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * 蓝牙 Socket 的数据读写封装
 */
public final class BluetoothChannel {

    public static final String TAG = "a.b.a.e.d";
    public final BluetoothSocket socket;
    public final InputStream input;
    public final OutputStream output;
    public boolean connected = false;
    public Flowable<byte[]> dataFlow;

    /**
     * 构造器
     *
     * @param socket 通信Socket
     * @throws InvalidParameterException socket为空
     * @throws Exception                 无法获取输入输出流
     */
    public BluetoothChannel(BluetoothSocket socket) throws Exception {
        if (socket == null) {
            throw new InvalidParameterException("Bluetooth socket can't be null");
        } else {
            this.socket = socket;
        }
        // If getting either stream fails, connected stays false and the finally block closes what
        // was opened before the generic Exception reaches the caller.
        try {
            this.input = socket.getInputStream();
            this.output = socket.getOutputStream();
            connected = true;
        } catch (IOException e) {
            throw new Exception("Can't get stream from bluetooth socket");
        } finally {
            if (!connected) {
                close();
            }
        }
    }

    public void close() {
        this.connected = false;
        StreamUtils.closeQuietly(this.input);
        StreamUtils.closeQuietly(this.output);
        StreamUtils.closeQuietly(this.socket);
    }

    /**
     * 读取数据流，读取失败时关闭连接并发送错误
     *
     * @return 数据流
     */
    public Flowable<byte[]> getDataFlow() {
        // Built once and cached: publish().refCount() shares one read loop among all subscribers,
        // starting it with the first one and cancelling it when the last one leaves. BUFFER queues
        // chunks without bound when subscribers fall behind.
        if (this.dataFlow == null) {
            FlowableOnSubscribe<byte[]> source = emitter -> {
                while (true) {
                    if (emitter.isCancelled()) return;
                    try {
                        byte[] buffer = new byte[1024];
                        // Each emitted array holds exactly the bytes read, e.g. a read of 7 bytes
                        // emits a 7-byte copy; a return of 0 or -1 emits nothing and the loop
                        // reads again.
                        int n = input.read(buffer);
                        if (n > 0) {
                            byte[] dat = new byte[n];
                            System.arraycopy(buffer, 0, dat, 0, n);

                            emitter.onNext(dat);
                        }
                    } catch (IOException ex) {
                        connected = false;

                        String msg = "Can't read stream";
                        BluetoothStreamException error = new BluetoothStreamException(msg, ex);
                        // tryOnError returns false when the emitter is already cancelled or has
                        // already failed, and the error then goes to the global RxJava handler.
                        if (!emitter.tryOnError(error)) {
                            RxJavaPlugins.onError(error);
                        }
                    } finally {
                        if (!connected) {
                            close();
                        }
                    }
                }
            };
            this.dataFlow = Flowable.create(source, BackpressureStrategy.BUFFER).publish().refCount();
        }
        return this.dataFlow;
    }

    /**
     * 写数据
     *
     * @param data 待发送的数据
     */
    public boolean write(byte[] data) {
        // Returns false at once after the channel has been closed or has failed; a write failure
        // closes the whole channel, so later writes also return false.
        if (!connected) {
            return false;
        }
        try {
            output.write(data);
            output.flush();
            return true;
        } catch (IOException e) {
            connected = false;
            boolean debug = LogUtils.logEnabled;
            return false;
        } finally {
            if (!connected) {
                close();
            }
        }
    }
}
