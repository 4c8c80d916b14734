/*
 * Pairs an optional ledger contact with a server contact type, and defines equality and hashing
 * over both fields.
 */
package `in`.elveza.pojo

import `in`.elveza.enums.ServerContactType

data class ServerContact(
    val contact: LedgerContact? = null,
    val type: ServerContactType
) {
    // Only instances of exactly this class are considered equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ServerContact
        if (contact != other.contact) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        // A null contact adds 0, which keeps hashes consistent with equals when both contacts are
        // null.
        return (contact?.hashCode() ?: 0) * 31 + type.hashCode()
    }
}
