/*
 * Wire form of one ledger's reminder settings, used both when reading and when writing. Company,
 * ledger, mode, status and period are non-nullable and have no default, so every instance carries
 * them. The day list, due-date cycle and weekly frequency are optional and default to null.
 */
package `in`.elveza.ar_settings_flow.data.model.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * mode maps to the JSON key "modeOfReminder" and days maps to "day". Mode, status and period are
 * kept as raw strings and are only checked when parsed.
 */
data class NetworkLedgerSettings(
    @param:JsonProperty("companyId") @get:JsonProperty("companyId")                                  val companyId: String,
    @param:JsonProperty("ledgerName") @get:JsonProperty("ledgerName")                                val ledgerName: String,
    @param:JsonProperty("modeOfReminder") @get:JsonProperty("modeOfReminder")                        val mode: String,
    @param:JsonProperty("status") @get:JsonProperty("status")                                        val status: String,
    @param:JsonProperty("period") @get:JsonProperty("period")                                        val period: String,
    @param:JsonProperty("day") @get:JsonProperty("day")                                              val days: List<String>? = null,
    @param:JsonProperty("noOfDaysCycleAfterDueDate") @get:JsonProperty("noOfDaysCycleAfterDueDate")  val noOfDaysCycleAfterDueDate: Int? = null,
    @param:JsonProperty("frequencyOfWeek") @get:JsonProperty("frequencyOfWeek")                      val frequencyOfWeek: Int? = null,
)
