/*
 * Selects which confirmation the sheet shows: account deletion or setting primary.
 */
package `in`.elveza.addbank.presentation.bankaccountconfirmation

enum class ConfirmOperation {
    DELETE, SET_PRIMARY
}
