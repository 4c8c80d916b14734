/*
 * Records when invoice auto-share was first enabled: on a true value it stores the current time in
 * milliseconds, unless a positive timestamp is already stored.
 */
package `in`.elveza.settingsmigration

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import `in`.elveza.settingsmigration.values.SettingsMigrationProperty

import org.joda.time.DateTime

class InvoiceAutoShareEnabledObserver(
    private val liveData: LiveData<Boolean>,
    private val manager: SettingsMigrationManager
) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        // Detaching before anything else means later emissions, including a later false-to-true
        // change, never reach this observer.
        liveData.removeObserver(this@InvoiceAutoShareEnabledObserver)
        if (t) {
            val invoiceAutoShareEnabledForFirstTimeAtKey =
                SettingsMigrationProperty.INVOICE_AUTO_SHARE_FEATURE_ENABLED_FOR_USER_AT
            val invoiceAutoShareEnabledSetting =
                manager.getSetting(invoiceAutoShareEnabledForFirstTimeAtKey)
            // A missing, zero or negative stored value counts as never set, so only then is it
            // overwritten.
            if (invoiceAutoShareEnabledSetting == null || invoiceAutoShareEnabledSetting <= 0) {
                manager.updateSetting(
                    invoiceAutoShareEnabledForFirstTimeAtKey,
                    DateTime().millis
                )
            }
        }
    }

}
