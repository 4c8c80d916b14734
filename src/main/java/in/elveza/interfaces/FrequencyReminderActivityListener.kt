/*
 * Activity callbacks to flag ledger-level frequency, load all ledger settings, or disable search.
 */
package `in`.elveza.interfaces

interface FrequencyReminderActivityListener {
    fun isLedgerFrequency(ledgerFrequency:Boolean)
    fun getAllLedgerSettings()
    fun disableSearch()
}
