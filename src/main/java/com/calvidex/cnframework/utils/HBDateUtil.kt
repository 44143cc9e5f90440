/*
 * Provides stateless date and time helpers built on java.util.Calendar and SimpleDateFormat, using
 * the device's default time zone and locale unless a method says otherwise. Most helpers normalise
 * a moment to a day or week boundary and then compare or count: getDaysAgoBeginDate combines
 * dateChange with getStartTimeOfDate, getWeeksInterval reduces both ends with getThisWeekMonday
 * before calling getDaysInterval, and isSameWeek compares those Mondays. The time formatters read
 * the system 12/24-hour setting through HBApplication.context on every call. The sized overload
 * then styles the AM/PM part of the plain formatter's output.
 */
package com.calvidex.cnframework.utils

import android.content.Context
import android.provider.Settings
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import com.calvidex.cnframework.HBApplication
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 时间日记相关的操作
 */
object HBDateUtil {
    //一周的日期显示
    val WEEK_SHORT_LABELS: Array<String> = arrayOf("Sun", "Mon", "Tue", "Wed", "Thr", "Fri", "Sat")
    //月份
    val MONTH_SHORT_LABELS: Array<String> = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
    /**
     * Index 0 is January, matching Calendar.MONTH values, which also start at 0.
     */
    val MONTH_FULL_LABELS: Array<String> = arrayOf("January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December")

    /**
     * 改变日期方法
     *
     * @param dateKind 要改变的时间量，1-年，2-月，3-周(星期)，5-天
     * @param amount   如果是要延迟修改量，则为负，否则为正
     * @param date     要改变的日期
     * @return 返回改变后的日期
     */
    fun dateChange(dateKind: Int, amount: Int, date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // dateKind is used directly as a Calendar field constant, and 1, 2, 3 and 5 are
        // Calendar.YEAR, MONTH, WEEK_OF_YEAR and DATE. add carries into larger fields and clamps
        // the day, so adding one month to 31 Jan 2023 gives 28 Feb 2023.
        calendar.add(dateKind, amount)
        return calendar.time
    }

    /**
     * 转换日期类型为系统默认的日期字符串格式
     *
     * @param some 前 ‘some' 天
     */
    fun getSystemDateStringSomeDaysAgo(some: Int): String {
        val date = getDaysAgoBeginDate(some)
        // The default-style date format for the default locale; the formatted day is midnight of
        // the shifted date.
        val df = DateFormat.getDateInstance()
        return df.format(date)
    }

    /**
     * 给当前时间往前推几天方法，返回那一天的开始时间
     *
     * @param amount 往前推的天数
     */
    fun getDaysAgoBeginDate(amount: Int): Date {
        // The amount is negated so that a positive value moves into the past, and DAY_OF_YEAR
        // arithmetic crosses year boundaries. An amount of 0 gives today's midnight.
        return getStartTimeOfDate(dateChange(Calendar.DAY_OF_YEAR, 0 - amount, Date()))
    }

    /**
     * 计算某时间点到今天结束时相差的天数
     *
     * @param beforeTimeMills 起始时间-毫秒
     */
    fun getHowManyDaysAfter(beforeTimeMills: Long): Int {
        // 获取当前时间， 即后一日
        val afterTime = getEndTimeOfDate(Date())
        // The division truncates whole 86,400,000 ms days counted back from 23:59:59.999 today. A
        // start of today at 00:00 gives 86,399,999 ms and so 0, and yesterday at 00:00 gives 1.
        return ((afterTime.time - beforeTimeMills) / ((1000).toLong() * 3600 * 24)).toInt()
    }

    /**
     * 获取某月有多少天
     *
     * @param year
     * @param month
     */
    fun getMonthDays(year: Int, month: Int): Int {
        val cal = Calendar.getInstance()
        // Without clear, leftover fields from the current time would stay in the calendar. The
        // month is 0-based, so getMonthDays(2024, 1) returns 29.
        cal.clear() //清除cal原有的值
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = month
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * 判断周日
     * @param year  年
     * @param month 月
     * @param day 日
     * @return 结果
     */
    fun isSunday(year: Int, month: Int, day: Int): Boolean {
        val calendar = Calendar.getInstance()
        //日期未超出当前月最大日期时才判断
        if (getMonthDays(year, month) >= day) {
            // Sets the year, month and day. The guard above matters because a lenient calendar
            // would otherwise roll an overlong day forward, for example 31 April into 1 May.
            calendar[year, month] = day
            return calendar[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY
        }

        return false
    }

    /**
     * 获得某月的第一个周日为第几天
     *
     * @param year  年
     * @param month 月
     * @return 第一个周日为第几天
     */
    fun getFirstSundayOfMonth(year: Int, month: Int): Int {
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = month
        // Moves to the first day of the given month, keeping the current time of day.
        cal[Calendar.DATE] = cal.getActualMinimum(Calendar.DATE)// 设为当月第一天
        val ret = 1
        // The result is the day number of the first Sunday. A month that starts on a Wednesday
        // maps to 5 (Wed 1, Thu 2, Fri 3, Sat 4, Sun 5).
        when (cal[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> return ret
            Calendar.MONDAY -> return 7
            Calendar.TUESDAY -> return 6
            Calendar.WEDNESDAY -> return 5
            Calendar.THURSDAY -> return 4
            Calendar.FRIDAY -> return 3
            Calendar.SATURDAY -> return 2
        }
        //不会走到这
        return ret
    }

    /**
     * 返回某月最后一天。
     *
     * @param date
     * @return
     */
    fun getEndTimeOfMonth(date: Date): Date {
        val calendar = Calendar.getInstance()
        val calendarTarget = Calendar.getInstance()
        calendarTarget.time = date
        // Calls the six-argument set with the target's year, month and that month's actual length,
        // at 23:59:59. Any date in February 2024 gives 29 Feb 2024 23:59:59.
        calendar[calendarTarget[Calendar.YEAR], calendarTarget[Calendar.MONTH], calendarTarget.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59] = 59
        return calendar.time
    }

    /**
     * A date picker's day (UTC midnight) as the start of the same day in local time.
     */
    fun utcDayToLocalDate(millis: Long): Date {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utc.timeInMillis = millis
        val local = Calendar.getInstance()
        local.clear()
        // The day is read in UTC and set as local fields on a cleared calendar, so the time of day
        // is local midnight. 2024-03-10T00:00Z seen in a UTC-5 zone is 9 March locally, but the
        // result is local 10 March 00:00.
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
        return local.time
    }

    /**
     * 返回某天的开始时间（零点）。
     *
     * @param date
     * @return
     */
    fun getStartTimeOfDate(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    /**
     * 返回某天的结束时间（23:59:59.999）。
     *
     * @param date
     * @return
     */
    fun getEndTimeOfDate(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        return calendar.time
    }

    /**
     * 这个方法更有用，返回HH:mm这种时间字符串
     *
     * @param hour   小时
     * @param minute 分钟
     */
    fun formatTimeToString(hour: Int, minute: Int): String {
        //时间不足2位的，补0
        val hourStr = if (hour > 9) "$hour:" else "0$hour:"
        // Pads single digits, so formatTimeToString(7, 5) gives "07:05".
        val minuteStr = if (minute > 9) minute.toString() else "0$minute"
        return hourStr + minuteStr
    }

    /**
     * 将 time转成hh:mm这样的形式的时间字符串
     *
     * @param time 要转换的时间-毫秒/long
     */
    fun formatTimeToString(time: Long): String {
        return formatTimeToStringWithLocale(time, null)
    }

    /**
     * 将 time转成hh:mm这样的形式的时间字符串
     *
     * @param time 要转换的时间-毫秒/long
     *
     */
    fun formatTimeToStringWithLocale(time: Long, locale: Locale?): String {
        var is24 = false
        // TIME_12_24 holds "12", "24" or nothing. Any value other than "24" selects the 12-hour
        // pattern.
        val value = Settings.System.getString(HBApplication.context.contentResolver, Settings.System.TIME_12_24)
        if (!TextUtils.isEmpty(value) && value == "24")
            is24 = true

        return if (is24)
            // A null locale falls back to the default locale. The 12-hour branch yields output
            // such as "7:05 PM" under Locale.US.
            SimpleDateFormat("HH:mm", locale ?: Locale.getDefault()).format(Date(time))
        else
            SimpleDateFormat("h:mm a", locale ?: Locale.getDefault()).format(Date(time))
    }

    /**
     * 将 time转成hh:mm这样的形式的时间字符串(12小时制时AM PM部分使用指定字号)
     *
     * @param time 要转换的时间-毫秒/long
     *
     */
    fun formatTimeToStringWithLocale(time: Long, locale: Locale?, size: Float): CharSequence {
        var is24 = false
        val value = Settings.System.getString(HBApplication.context.contentResolver, Settings.System.TIME_12_24)
        if (!TextUtils.isEmpty(value) && value == "24")
            is24 = true

        // Builds the text with the two-argument overload, which reads the 12/24 setting again.
        val formatTime = formatTimeToStringWithLocale(time, locale)
        var formatTimeCharSequence:CharSequence = formatTime
        if (!is24) {
            val formatTimeBuilder = SpannableStringBuilder()
            // In 12-hour output the pattern's literal space comes just before the AM/PM marker.
            // value2 therefore keeps the leading space, and the size span covers both the space
            // and the marker, sized in sp through HBDisplayUtil.sp2Px.
            val index = formatTime.indexOf(" ")
            if (index >= 0) {
                val value1 = formatTime.substring(0, index)
                val value2 = formatTime.substring(index, formatTime.length)
                formatTimeBuilder.append(value1).append(SpannableString(value2).also { valueSpanner ->
                    valueSpanner.setSpan(AbsoluteSizeSpan(
                            HBDisplayUtil.sp2Px(HBApplication.context, size).toInt()),
                            0, valueSpanner.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
            } else {
                // With no space found, the text is copied unstyled.
                formatTimeBuilder.append(formatTimeCharSequence)
            }

            formatTimeCharSequence = formatTimeBuilder
        }

        return formatTimeCharSequence
    }

    /**
     * A null time throws NullPointerException at the !! calls. The 24-hour branch formats with the
     * default locale, while the 12-hour branch uses Locale.US with a zero-padded hour, such as
     * "07:05 PM".
     */
    fun formatTimeToStringInEnglish(context: Context, time: Long?): String {
        var is24 = false
        val value = Settings.System.getString(context.contentResolver, Settings.System.TIME_12_24)
        if (!TextUtils.isEmpty(value) && value == "24") {
            is24 = true
        }
        return if (is24)
            SimpleDateFormat("HH:mm").format(Date(time!!))
        else
            SimpleDateFormat("hh:mm a", Locale.US).format(Date(time!!))
    }

    /**
     * 计算2个时间点相差的天
     *
     * @param dateStart
     * @param dateEnd
     */
    fun getDaysInterval(dateStart: Long, dateEnd: Long): Int {
        // 开始时间
        var calendar1: Calendar = Calendar.getInstance()
        // 结束时间
        var calendar2: Calendar = Calendar.getInstance()
        calendar1.timeInMillis = dateStart
        calendar2.timeInMillis = dateEnd
        var one: Calendar
        var two: Calendar

        // The later calendar becomes one, so the result does not depend on argument order.
        if (calendar1.after(calendar2)) {
            one = calendar1
            two = calendar2
        } else {
            one = calendar2
            two = calendar1
        }

        // Counts calendar-day boundaries, not 24-hour spans, because the time of day is ignored.
        var days = one[Calendar.DAY_OF_YEAR] - two[Calendar.DAY_OF_YEAR]
        val y2 = one[Calendar.YEAR]
        if (two[Calendar.YEAR] != y2) {
            val temp = two.clone() as Calendar
            do {
                // Adds the length of each year from two's year up to, but not including, one's
                // year. For 30 Dec 2023 and 2 Jan 2024 the start is 2 - 364 = -362, and adding 365
                // for 2023 gives 3.
                days += temp.getActualMaximum(Calendar.DAY_OF_YEAR)
                temp.add(Calendar.YEAR, 1)
            } while (temp[Calendar.YEAR] != y2)
        }
        return days
    }

    /**
     * 计算两个时间点周周期
     *
     * @param dateStart
     * @param dateEnd
     */
    fun getWeeksInterval(dateStart: Long, dateEnd: Long): Int {
        val startMonday = getThisWeekMonday(dateStart)
        val endMonday = getThisWeekMonday(dateEnd)
        // Both ends are Monday midnights, so the day count is a multiple of 7. A Sunday and the
        // following Monday give 7 days, so 1 week.
        return getDaysInterval(startMonday, endMonday) / 7
    }

    /**
     * 获取时间所在周的周一零点（周日算作上一周）
     *
     * @param timeMillis 时间MS
     * @return 所在周周一零点的时间MS
     */
    fun getThisWeekMonday(timeMillis: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeMillis
        if (Calendar.SUNDAY == cal[Calendar.DAY_OF_WEEK])
            // A Sunday is stepped back to Saturday so that it belongs to the week that began the
            // Monday before.
            cal.add(Calendar.DATE, -1)
        cal.firstDayOfWeek = Calendar.MONDAY
        //设置为周一
        val day = cal[Calendar.DAY_OF_WEEK]
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so adding 2 - day moves back to
        // Monday. For example, Thursday (5) moves back 3 days.
        cal.add(Calendar.DATE, cal.firstDayOfWeek - day)
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    /**
     * 时间转为当天0点的时间戳
     *
     * @param time 时间
     *
     * @return 时间戳
     */
    fun calculateDateStartInMillis(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time

        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 今天0点的时间戳
     */
    fun getCurrentDayStart(): Long = calculateDateStartInMillis(System.currentTimeMillis())

    /**
     * 今天结束时（23:59:59.999）的时间戳
     */
    fun getCurrentDayEnd(): Long = getEndTimeOfDate(Date()).time

    /**
     * 时间转换
     *
     * @param hour 小时
     * @param min  分钟
     */
    fun calculateTime(hour: Int, min: Int): Long {
        // (8, 30) gives 30,600,000 ms. The product is computed in Int before being widened.
        return (hour * (3600*1000) + min * (60*1000)).toLong()
    }

    /**
     * 获取今天的日期字符串，格式为yyyy-MM-dd
     */
    fun getTodayFormatString(): String {
        // Uses the default time zone and the default locale's digits.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    }

    /**
     * 判断是否同一天
     */
    fun isSameDay(firstDate: Long, secondDate: Long): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // Each Long is boxed and accepted by DateFormat.format(Object) as a millisecond count.
        // Equal yyyy-MM-dd strings in the default zone mean the same day.
        return sdf.format(firstDate) == sdf.format(secondDate)
    }

    /**
     * 判断与当前是否同一天
     */
    fun isSameDay(lastDate: Long): Boolean {
        // Compares against the current moment.
        return isSameDay(lastDate, System.currentTimeMillis())
    }

    /**
     * 判断是否同一个月
     */
    fun isSameMonth(firstDate: Long, secondDate: Long): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        // Equal year-month strings mean the same month, even across different days.
        return sdf.format(firstDate) == sdf.format(secondDate)
    }

    /**
     * 判断与当前是否同一个月
     */
    fun isSameMonth(lastDate: Long): Boolean {
        // Compares against the current moment.
        return isSameMonth(lastDate, System.currentTimeMillis())
    }

    /**
     * 判断是否同一周
     * 周一为开始
     */
    fun isSameWeek(lastDate: Long, secondDate: Long): Boolean {
        // The Monday that starts each week is compared, so dates a year apart that share a week
        // number do not count as the same week.
        return getThisWeekMonday(secondDate) == getThisWeekMonday(lastDate)
    }

    /**
     * 判断与当前是否同一周，目前固定返回true
     */
    fun isSameWeek(lastDate: Long): Boolean {
        return true
    }

    /**
     * 判断是否同一年
     */
    fun isSameYear(firstDate: Long, secondDate: Long): Boolean {
        val sdf = SimpleDateFormat("yyyy", Locale.getDefault())
        // Only the four-digit year is compared.
        return sdf.format(firstDate) == sdf.format(secondDate)
    }

    /**
     * 判断与当前是否同一年
     */
    fun isSameYear(lastDate: Long): Boolean {
        // Compares against the current moment.
        return isSameYear(lastDate, System.currentTimeMillis())
    }

    /**
     * 判断是否是今天
     */
    fun isToday(time: Long): Boolean {
        val date = Date(time)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Has the same meaning as isSameDay(time), but with an explicit default locale.
        return sdf.format(date) == sdf.format(Date())
    }
}
