package `in`.elveza.ledger_contacts.data.model.network

/**
 * The reply of the single-ledger contact calls: success tells whether the server took the call,
 * data carries what it returns, and message and code say why it did not.
 */
data class NetworkLedgerContactResult<T>(
    val success: Boolean? = null,
    val data: T? = null,
    val message: String? = null,
    val code: Int? = null
)
