/*
 * Declares an empty public class with no fields or methods.
 */
package app.bp.track.storage;

public class BpPlaceholder {
}
