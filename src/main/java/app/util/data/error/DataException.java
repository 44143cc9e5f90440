package app.util.data.error;

/** Data that does not have the expected layout, such as an APK without a signing block. */
public class DataException extends Exception {
    public DataException(String message) {
        super(message);
    }
}
