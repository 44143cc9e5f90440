/*
 * Empty class with no fields or methods.
 */
package app.net;

public final class PaymentConstants {
}
