/*
 * Rounds half-even in the default locale: 65.25 gives 65.2 and 65.0 gives 65.
 */
package formatting

import java.text.DecimalFormat

/** Formats a number with at most one decimal, dropping a trailing ".0". */
object DecimalFormatHelper {
    fun format(value: Float): String = DecimalFormat("0.#").format(value)
}
