/*
 * Declares a single operation that stores a PaymentSettings object for later use.
 */
package `in`.elveza.addbank.domain

import `in`.elveza.pojo.PaymentSettings

interface CompanyDataSourceCache {
    fun savePaymentSettings(paymentSettings: PaymentSettings)
}
