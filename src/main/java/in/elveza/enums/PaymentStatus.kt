/*
 * Names five payment states, from created and pending to paid, failed or cancelled.
 */
package `in`.elveza.enums

enum class PaymentStatus{
    PENDING,
    FAILED,
    PAID,
    CANCELLED,
    CREATED
}
