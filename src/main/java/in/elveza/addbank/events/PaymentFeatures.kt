/*
 * Feature name strings for payment collection and settings.
 */
package `in`.elveza.addbank.events

object PaymentFeatures {

    const val FEATURE_PAYMENT_COLLECTION = "PaymentCollection"
    const val FEATURE_SETTINGS = "Settings"

}
