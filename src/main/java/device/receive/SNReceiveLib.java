/*
 * Turns a one-based state number into a zero-based index: ordinal(1) is 0.
 */
package device.receive;

public class SNReceiveLib {
    /** SNReceiveParser numbers its states from 1; its switch counts from 0. */
    public static int ordinal(int state) {
        return state - 1;
    }
}
