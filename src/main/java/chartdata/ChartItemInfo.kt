package chartdata

/** What a chart marker shows for one point: its colours, its text and whether the reading has a note. */
interface ChartItemInfo {
    fun backgroundColor(): Int
    fun color(): Int
    fun title(): String
    fun showNote(): Boolean
}
