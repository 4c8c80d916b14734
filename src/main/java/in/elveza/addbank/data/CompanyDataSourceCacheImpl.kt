/*
 * Implements CompanyDataSourceCache by passing payment settings to
 * CompanyObject.updatePaymentSettings, together with the Context supplied at construction.
 */
package `in`.elveza.addbank.data

import android.content.Context
import `in`.elveza.addbank.domain.CompanyDataSourceCache
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.PaymentSettings

class CompanyDataSourceCacheImpl(private val context: Context) : CompanyDataSourceCache {
    override fun savePaymentSettings(paymentSettings: PaymentSettings) {
        CompanyObject.updatePaymentSettings(context, paymentSettings)
    }
}
