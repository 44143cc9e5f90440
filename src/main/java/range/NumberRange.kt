/*
 * Gives IntRange picker-style names for its two inclusive ends, first and last.
 */
package range

/** The values a number picker offers, both ends included: NumberRange(10, 20) is 10..20. */
typealias NumberRange = IntRange

val IntRange.minValue: Int get() = first

val IntRange.maxValue: Int get() = last
