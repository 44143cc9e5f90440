/*
 * Declares the operations one device's handler offers: lifecycle steps, sending text, objects,
 * commands and files, and the GATT UUIDs it uses. DeviceManager looks up a handler by MAC and
 * calls these; T is the result type of request.
 */
package app.ble.device;

import com.dortano.multicriteriasdk.entity.SNDevice;

import java.io.File;
import java.util.UUID;

public interface DeviceHandler<T> {
    void begin();

    void pause();

    void startMeasure();

    void stop();

    void startWithDevice(SNDevice sn);

    void finish();

    void transferFile(File file);

    void release();

    UUID[] getWriteUuids();

    UUID[] getReadUuids();

    UUID[] getNotifyUuids();

    void sendData(String data);

    void sendObject(Object data) throws BleDataException;

    void sendText(String json);

    void sendTextWithLength(String data, int length);

    void setTimestamp(long timestamp);

    void sendCommand(String command);

    T request(UUID uuid, byte[] bytes);

    @Deprecated
    void setFlag(boolean active);

    /**
     * Base for factories bound to one manager and one device; DeviceManager.createHandler calls
     * create() and registers any non-null result.
     */
    abstract class HandlerFactory {
        public DeviceManager manager;
        public SNDevice device;

        public HandlerFactory(DeviceManager provider, SNDevice sn) {
            this.manager = provider;
            this.device = sn;
        }

        public abstract DeviceHandler<?> create();

        @Override
        public String toString() {
            return "Factory{}" + this.getClass().getName();
        }
    }
}
