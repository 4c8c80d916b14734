/*
 * Pairs an invoice id with its auto-share status and update time.
 */
package `in`.elveza.pojo.room

data class InvoiceAutoShareStatus(
    val invoiceId: String,
    val autoShareStatus: String,
    val updatedAt: String
)
