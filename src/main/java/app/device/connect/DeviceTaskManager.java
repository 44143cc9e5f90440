/*
 * Process-wide registry of ConnectTask objects keyed by device MAC. startDevices builds a protocol
 * and a task for each device and schedules them on a shared ThreadPool; the other methods look up
 * a task by MAC and forward to it, or to all tasks. The context stored by setContext is what
 * startDevices passes to the factory and to every task. shutdown stops every task and the
 * executor.
 */
package app.device.connect;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.utils.LogUtils;

import app.device.thread.ThreadPool;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeviceTaskManager {
    public static final String TAG = "c";
    public ThreadPool executor = null;
    /**
     * A second start for the same MAC replaces the entry, and stopped tasks stay in the map until
     * replaced.
     */
    public HashMap<String, ConnectTask> tasks = new HashMap();
    public Context context;

    /**
     * 单例
     */
    public static DeviceTaskManager getInstance() {
        // Created on first use and kept in InstanceHolder, where setInstance can also replace it.
        if (InstanceHolder.getInstance() == null) {
            InstanceHolder.setInstance(new DeviceTaskManager());
        }

        return InstanceHolder.getInstance();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 通知指定设备的协议开始处理
     *
     * @param device
     */
    public void startDevice(SNDevice device) {
        ConnectTask task = tasks.get(device.getMac());
        if (task != null) {
            task.startProtocol();
        }
    }


    public void setDeviceTimeout(SNDevice device, long countDown) {
        if (device == null) return;
        ConnectTask task = tasks.get(device.getMac());

        if (task != null) {
            task.onTimeout(countDown);
        }
    }

    public void sendToDevice(SNDevice device, Object cmd) {
        ConnectTask task = tasks.get(device.getMac());
        if (task == null) return;
        task.onData(cmd);
    }

    public void sendMessage(SNDevice device, String msg) {
        ConnectTask task = tasks.get(device.getMac());
        if (task != null) {
            task.onMessage(msg);
        }
    }

    public void startDevices(List<SNDevice> devices) {
        if (devices == null || devices.size() == 0)
            return;

        ensureExecutor();
        for (int i = 0; i < devices.size(); i++) {
            try {
                SNDevice device = devices.get(i);
                DeviceProtocol protocol = DeviceProtocolFactory.create(context, device);

                // A code the factory does not know still produces a task, with a null protocol.
                ConnectTask task = new ConnectTask(device, protocol, context);

                // 顺序启动不同设备
                executor.withName("task:" + device.getName()).withDelay(i * 2 + 1, TimeUnit.SECONDS).execute(task);

                // Registered only after scheduling succeeded; an exception for one device skips
                // just that device and the loop goes on.
                tasks.put(device.getMac(), task);
            } catch (Exception ie) {

            }
        }
    }

    /**
     * Each task reads the flag on its next pass after the two-second sleep, and a paused task
     * closes its open connection.
     */
    public void setPaused(boolean paused) {
        if (tasks == null) return;

        for (String key : tasks.keySet()) {
            tasks.get(key).setPaused(paused);
        }
    }

    public void ensureExecutor() {
        // Built once and reused; shutdown clears it so the next startDevices builds a fresh one.
        if (executor != null) return;

        executor = ThreadPool.ThreadPoolBuilder
                .newBuilder(5 + 2)
                .setPoolSize(10)
                .build();
    }

    /**
     * 给指定设备发送启动标识，**协议收到后自行处理，不必一定启动线程
     *
     * @param device
     */
    @Deprecated
    public void resumeDevice(SNDevice device) {
        ConnectTask task = tasks.get(device.getMac());
        if (task != null) {
            task.onFlag(false);
        }
    }

    /**
     * 通知指定设备异常
     *
     * @param device  SNDevice
     * @param message
     */
    public void onDeviceError(SNDevice device, String message) {
        ConnectTask task = tasks.get(device.getMac());
        if (task != null) {
            task.onError(message);
        }
    }

    public void stopDevices(@NonNull List<SNDevice> devices) {
        for (SNDevice device : devices) {
            ConnectTask task = tasks.get(device.getMac());
            if (task != null) {
                task.stopTask();
            }
        }
    }

    /**
     * 给指定设备发送停止标识
     *
     * @param device
     */
    public void finishDevice(SNDevice device) {
        if (device == null) return;
        ConnectTask task = tasks.get(device.getMac());
        if (task != null) {
            task.onStop();
        }
    }

    /**
     * True when no task still wants a connection; an empty map also counts as idle.
     */
    public boolean allIdle() {
        for (ConnectTask task : tasks.values()) {
            if (task.shouldRun()) {
                return false;
            }
        }
        return true;
    }

    public void shutdown() {
        // With no tasks registered nothing is stopped and the executor is left untouched.
        if (tasks.size() == 0) {
            boolean debug = LogUtils.logEnabled;
            return;
        }

        stopAll();

        // shutdownNow interrupts the sleeping task threads, which ends their loops; the tasks
        // remain in the map afterwards.
        executor.getExecutor().shutdownNow();
        executor = null;
    }

    // 停止所有设备
    public void stopAll() {
        for (String key : tasks.keySet()) {
            tasks.get(key).stopTask();
        }
    }

    public static class InstanceHolder {
        public static DeviceTaskManager instance;

        public static DeviceTaskManager setInstance(DeviceTaskManager i) {
            instance = i;
            return instance;
        }

        public static DeviceTaskManager getInstance() {
            return instance;
        }
    }
}
