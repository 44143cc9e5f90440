/*
 * Uses Kotlin's compareTo on longs: compare(3, 7) is negative and compare(7, 7) is zero.
 */
package comparison

/** Compares two longs the way a Comparator does: negative, zero or positive. */
object CompareHelper {
    fun compare(a: Long, b: Long): Int = a.compareTo(b)
}
