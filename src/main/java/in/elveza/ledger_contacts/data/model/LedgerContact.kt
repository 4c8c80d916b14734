/*
 * Models one ledger contact as a parcelable value. It holds optional phone parts and an email,
 * plus the contact's source and status, and offers a contact-only comparison and a normalised
 * phone.
 */
package `in`.elveza.ledger_contacts.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LedgerContact (
    val countryCode: String? = null,
    val dialCode: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val source: Source,
    val status: Status
) : Parcelable {

    /**
     * Unlike the generated equals, this ignores source and status, so the same number from TALLY
     * and from BA counts as the same contact.
     */
    fun isContactSame(other: LedgerContact): Boolean {
        if (countryCode != other.countryCode) return false
        if (dialCode != other.dialCode) return false
        if (phone != other.phone) return false
        if (email != other.email) return false

        return true
    }

    // Phone number without spaces and trimmed of control characters, or null when empty.
    val safePhone: String?
        get() {
            if (phone.isNullOrEmpty()) return null
            return phone.replace(" ", "").trim { it <= ' ' }
        }

    enum class Source(val value: String) {
        TALLY("TALLY"),
        BA("BA")
    }

    /**
     * Each value holds the lowercase form of its name.
     */
    enum class Status(val value: String) {
        ACTIVE("active"),
        INACTIVE("inactive"),
        DELETED("deleted")
    }
}
