/*
 * Declares an empty class with no fields or methods.
 */
package `in`.elveza.addbank.data

class PaymentOptionParamsResponseExternalSyntheticBackport0 {
}
