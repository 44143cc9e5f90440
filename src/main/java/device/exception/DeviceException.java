/*
 * A checked exception that carries a message and, optionally, a cause, so device failures are
 * declared and caught.
 */
package device.exception;

/**
 * A device the SDK cannot handle, or a failed device operation.
 */
public class DeviceException extends Exception {
    public DeviceException(String message) {
        super(message);
    }

    public DeviceException(String message, Throwable cause) {
        super(message, cause);
    }
}
