/*
 * One ledger's reminder settings, selection flags and contacts, parcelable so it can travel in a
 * Bundle.
 */
package `in`.elveza.ar_settings_flow.data.model

import android.os.Parcelable

import `in`.elveza.ledger_contacts.data.model.PartyDetail
import kotlinx.parcelize.Parcelize

@Parcelize
data class LedgerReminderDetail @JvmOverloads constructor(
    val name: String,
    val settings: List<LedgerSettings>,
    val email: String?,
    val isSelected: Boolean,
    val disabled: Boolean,
    val edited: Boolean,
    val contacts: PartyDetail,
    val totalAmount: Double = 0.0,
    val additionalValue: Double = 0.0
) : Parcelable
