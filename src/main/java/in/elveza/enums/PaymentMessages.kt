/*
 * Declares a single kind of payment message, WARNING.
 */
package `in`.elveza.enums

enum class PaymentMessages {
    WARNING
    ;
}
