/*
 * Builds display text for day selections. Month days get English ordinal suffixes, and weekday
 * names are parsed into DayOfWeek and sorted. Either list is then joined as "a, b & c".
 */
package `in`.elveza.utils.extensions

import `in`.elveza.enums.DayOfWeek

/**
 * Only the exact strings "1" to "31" get a suffix, and anything else, such as "01" or "32", comes
 * back unchanged, so the result is never null.
 */
fun String.getDay(): String? {
    return when (this) {
        "1", "21", "31" -> this + "st"
        "2", "22" -> this + "nd"
        "3", "23" -> this + "rd"
        "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
        "24", "25", "26", "27", "28", "29", "30" -> this + "th"
        else -> this
    }
}

fun List<String>.getFormattedWeekDays(): String {
    val sortedDayList = getSortedDayList()
    val topics: MutableList<String> = ArrayList(sortedDayList.size)
    sortedDayList.forEach {
        topics.add(it.toString())
    }
    return topics.getFormattedDays()
}

fun List<String>.getFormattedMonthDays(): String {
    val topics: MutableList<String> = ArrayList()
    this.forEach {
        it.getDay()?.let { day ->
            topics.add(day)
        }
    }

    return topics.getFormattedDays()
}

fun List<String>.getFormattedDays(): String {
    // dayCount is the last index, which gets " &" instead of ",". For example, ["1st","2nd","3rd"]
    // gives "1st, 2nd & 3rd", one item gets no separator, and an empty list gives "".
    val dayCount = this.size - 1
    val builder = StringBuilder()
    this.forEachIndexed { index, string ->

        if (this.size > 1) {
            when {
                index == dayCount -> {
                    builder.append(" &")
                }

                index > 0 -> {
                    builder.append(",")
                }
            }
        }

        builder.append(" $string")
    }
    // trim removes the leading space added before the first item.
    return builder.toString().trim()
}

/**
 * valueOf throws for any string that does not name a DayOfWeek value, and the result follows
 * DayOfWeek's natural order.
 */
fun List<String>.getSortedDayList(): List<DayOfWeek> = map(DayOfWeek::valueOf).sorted()

/**
 * Elements are non-null, so a null inputString matches nothing.
 */
fun List<String>.contains(inputString: String?, isIgnoreCase: Boolean = false): Boolean =
    any { it.equals(inputString, isIgnoreCase) }

/**
 * Gives a Monday-first index from 1 to 7, compared case-insensitively, and 0 for anything
 * unmatched.
 */
fun String.getDayIndex(): Int {
    return when {
        "monday".equals(this, true) -> 1
        "tuesday".equals(this, true) -> 2
        "wednesday".equals(this, true) -> 3
        "thursday".equals(this, true) -> 4
        "friday".equals(this, true) -> 5
        "saturday".equals(this, true) -> 6
        "sunday".equals(this, true) -> 7
        else -> 0
    }
}
