/*
 * Builds a one-line readable summary of a reminder schedule from its period and optional extra
 * fields. It appends a base label from string resources, then any optional detail. Periods without
 * a branch produce an empty string, and the final trim removes stray spaces.
 */
package `in`.elveza.utils.extensions

import android.content.Context
import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.ARFrequency

fun ARFrequency.getMessage(context: Context): String =
    StringBuilder().apply {
        when (period) {
            ARFrequency.Period.ON_BILL_DUE -> {
                append(context.getString(R.string.label_on_bill_due_date))
                // Appended only when a cycle length is set; for example, 3 gives the label
                // followed by " remind every 3 days until paid".
                noOfDaysCycleAfterDueDate?.let { append(" remind every $it days until paid") }
            }
            ARFrequency.Period.DAILY -> append(context.getString(R.string.label_every_day))
            ARFrequency.Period.WEEKLY -> {
                val description =
                    context.getString(
                        if ((frequencyOfWeek ?: 1) == 1) R.string.label_weekly else R.string.label_alternate_week,
                    )
                append(description)
                days
                    ?.getFormattedWeekDays()
                    ?.trim()
                    ?.let { text ->
                        if (text.isNotEmpty()) {
                            append(" on $text")
                        }
                    }
            }
            ARFrequency.Period.MONTHLY -> {
                append(context.getString(R.string.label_monthly))
                days
                    ?.getFormattedMonthDays()
                    ?.trim()
                    ?.let { text ->
                        if (text.isNotEmpty()) {
                            append(" on $text")
                        }
                    }
            }
            else -> {}
        }
    }.toString().trim()
