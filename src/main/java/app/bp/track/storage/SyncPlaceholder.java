/*
 * Declares an empty final class with no fields or methods.
 */
package app.bp.track.storage;

public final class SyncPlaceholder {
}
