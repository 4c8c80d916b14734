/*
 * Works out when a single setting's next reminder falls, from its frequency period, as epoch
 * milliseconds at the start of a local day. getNextReminderMessage compares these values across
 * settings and treats Long.MAX_VALUE as the bill-due marker. A missing frequency, period or day
 * list yields null.
 */
package `in`.elveza.utils.extensions

import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.LedgerSettings
import `in`.elveza.utils.Utils
import org.joda.time.DateTime
import org.joda.time.LocalDate

fun LedgerSettings.getMillisForPeriod(timeMillis: Long): Long? {
    val settingFrequency = frequency ?: return null
    val period = settingFrequency.period ?: return null
    val settingDays = settingFrequency.days
    return when (period) {
        ARFrequency.Period.ON_BILL_DUE -> {
            Long.MAX_VALUE
        }

        ARFrequency.Period.DAILY -> {
            // Tomorrow is used when Utils.isARTimeAfterCurrentDate returns true for timeMillis,
            // otherwise today. LocalDate().toDate() gives that day's local midnight.
            if (Utils.isARTimeAfterCurrentDate(timeMillis)) {
                LocalDate().plusDays(1)
            } else {
                LocalDate()
            }.toDate().time
        }

        ARFrequency.Period.WEEKLY -> {
            if (settingDays.isNullOrEmpty()) {
                null
            } else {
                val reminderDays: MutableList<Int> = mutableListOf()
                // Index 0 is dropped, since Joda's withDayOfWeek accepts only 1 (Monday) to 7
                // (Sunday).
                settingDays.getSortedDayList().forEach {
                    val dayOfWeek = it.name.getDayIndex()
                    if (dayOfWeek != 0) {
                        reminderDays.add(dayOfWeek)
                    }
                }

                if (reminderDays.isEmpty()) {
                    null
                } else {
                    // Days that pass Utils.isDayTimeAfterCurrentDate keep the sorted order, so the
                    // first of them is the nearest. withDayOfWeek stays inside the current
                    // Monday-to-Sunday week.
                    val incrementDay = reminderDays.filter {dayOfWeek ->
                        Utils.isDayTimeAfterCurrentDate(dayOfWeek, timeMillis, true)
                    }

                    // If every day has passed, the first listed day moves ahead. For example, days
                    // [MON, THU] with frequencyOfWeek 2 give this week's Monday plus 14 days.
                    if (incrementDay.isNotEmpty()) {
                        // Increment to the nearest day
                        LocalDate().withDayOfWeek(incrementDay[0])
                    } else {
                        //Increment one week for a frequency of 1, otherwise two weeks, if we already crossed
                        LocalDate().withDayOfWeek(reminderDays[0]).plusDays(if (settingFrequency.frequencyOfWeek ==1) 7 else 14)
                    }.toDate().time
                }
            }
        }
        ARFrequency.Period.MONTHLY -> {
            if (settingDays.isNullOrEmpty()) {
                null
            } else {
                val reminderDays: MutableList<Int> = mutableListOf()
                settingDays.forEach {
                    // Each entry is converted with toInt and used as a day of the month.
                    reminderDays.add(it.toInt())
                }
                // Each day resolves to a date, and the earliest of them is returned after sorting.
                reminderDays.mapNotNull {
                    // The current month is used only if it has that day and the check against
                    // timeMillis passes. Otherwise the loop looks up to 11 months ahead for the
                    // first month long enough, so day 31 checked in April goes to May 31.
                    if (DateTime().plusMonths(0).dayOfMonth().maximumValue >= it && Utils.isDayTimeAfterCurrentDate(it, timeMillis, false)) {
                        LocalDate().withDayOfMonth(it).toDate().time
                    } else {
                        var nextMillis: Long? = null
                        var month = 1
                        while (nextMillis == null && month < 12) {
                            if (DateTime().plusMonths(month).dayOfMonth().maximumValue >= it) {
                                nextMillis = LocalDate().plusMonths(month).withDayOfMonth(it).toDate().time
                            } else month++
                        }
                        nextMillis
                    }
                }.sorted()[0]
            }
        }
    }
}
