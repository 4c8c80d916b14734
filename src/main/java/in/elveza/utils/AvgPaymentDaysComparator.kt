package `in`.elveza.utils

import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import java.io.Serializable

/**
 * Orders ledgers by their average payment days (additionalValue), highest first when descending.
 * Swapping before the null checks puts nulls first when ascending and last when descending, as in
 * CustomerAndAmount.AvgPaymentDaysComparator.
 */
class AvgPaymentDaysComparator(private val isDescending: Boolean) : Comparator<LedgerReminderDetail?>, Serializable {

    override fun compare(e1: LedgerReminderDetail?, e2: LedgerReminderDetail?): Int {
        val v1 = if (isDescending) e2 else e1
        val v2 = if (isDescending) e1 else e2
        return when {
            v1 == null && v2 == null -> 0
            v1 == null -> -1
            v2 == null -> 1
            else -> v1.additionalValue.compareTo(v2.additionalValue)
        }
    }
}
