/*
 * Maps a string to a Period by matching its value case-insensitively, so "Weekly" gives WEEKLY,
 * while unknown strings, including enum names such as ON_BILL_DUE, give null.
 */
@file:JvmName("ARFrequencyKt")

package `in`.elveza.ar_settings_flow.data.model

fun String.getARFrequencyPeriod(): ARFrequency.Period? = when {
    ARFrequency.Period.ON_BILL_DUE.value.equals(this,true) -> ARFrequency.Period.ON_BILL_DUE
    ARFrequency.Period.DAILY.value.equals(this,true) -> ARFrequency.Period.DAILY
    ARFrequency.Period.WEEKLY.value.equals(this,true) -> ARFrequency.Period.WEEKLY
    ARFrequency.Period.MONTHLY.value.equals(this,true) -> ARFrequency.Period.MONTHLY
    else -> null
}
