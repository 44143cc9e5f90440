/*
 * Empty marker class with no fields or methods; only its type matters.
 */
package app.net;

public final class ShareSuccessEvent {
}
