/*
 * Wipes one company's local data and resets its sync bookkeeping. After stopping sync,
 * removeCompany works on an IO coroutine: it empties the company's Realm and resets that company's
 * stored sync timestamps, calculated flags and cached strings. If asked, and the removed company
 * is the current one, it clears the current company and, with the app in the foreground, restarts
 * into ChangeCompanyActivity. Once a Realm is opened, it is closed and the callback runs on the
 * main thread.
 */
package `in`.elveza.utils.helpers

import android.content.Context
import android.content.Intent

import com.norritro.androidcore.config.LocalConfig

import `in`.elveza.activity.ChangeCompanyActivity
import `in`.elveza.analytics.Analytics
import `in`.elveza.framework.ActivityBase
import `in`.elveza.interfaces.ClearDataCallBack
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.utils.RealmUtils
import `in`.elveza.utils.Utils

import io.realm.DynamicRealm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun removeCompany(
    context: Context?, companyId: String?, routeToCompanyScreen: Boolean,
    callBack: ClearDataCallBack?
) {
    // With a null context the function returns before sync is stopped, and the callback is never
    // invoked.
    if (context == null) return

    Utils.stopSyncProcess(context)

    // Sync is stopped even for a null or empty companyId, but then no cleanup runs and no callback
    // fires.
    if (companyId.isNullOrEmpty()) return

    // GlobalScope is not tied to the caller's lifecycle, so the cleanup continues after the
    // calling screen is gone.
    GlobalScope.launch(Dispatchers.IO) {
        // If no Realm is returned (no encryption key, so no configuration), the callback is never
        // invoked.
        val realm = RealmUtils.getRealmConfig(context, companyId)
            ?.let { DynamicRealm.getInstance(it) } ?: return@launch
        try {
            // A DynamicRealm's deleteAll removes objects of every class in the file without
            // needing the model classes.
            realm.executeTransaction { realm1 -> realm1.deleteAll() }
            // Every key is prefixed with companyId, so other companies' stored values are left
            // untouched.
            LocalConfig.putBooleanValue(context, "${companyId}_data_cleanup_performed_v1", false)
            LocalConfig.putLongValue(context, "${companyId}_last_sync_daybook", 1L)
            LocalConfig.putLongValue(context, "${companyId}_last_sync_outstanding", 1L)
            LocalConfig.putLongValue(context, "${companyId}_last_sync_customer_last_sale_v2", 1L)
            LocalConfig.putLongValue(context, "${companyId}_last_sync_pending_sales_order_v4", 1L)
            LocalConfig.putLongValue(
                context,
                "${companyId}_last_sync_pending_purchase_order_v4",
                1L
            )
            LocalConfig.putBooleanValue(
                context,
                "${companyId}_is_inventory_last_sale_calculated",
                false
            )
            LocalConfig.putBooleanValue(
                context,
                "${companyId}_is_customer_last_sale_calculated_V2",
                false
            )
            LocalConfig.putBooleanValue(
                context,
                "${companyId}_is_out_standing_calculated_v19",
                false
            )
            LocalConfig.putBooleanValue(
                context,
                "${companyId}_is_pending_sales_order_calculated_V10",
                false
            )
            LocalConfig.putBooleanValue(
                context,
                "${companyId}_is_pending_purchase_order_calculated_V10",
                false
            )

            LocalConfig.putStringValue(
                context,
                "${companyId}_key_price_levels_v1",
                null
            )
            LocalConfig.putStringValue(context, "${companyId}_last_sync_files", null)

            if (routeToCompanyScreen) {
                val company = CompanyObject.getCurrCompany(context)?.companyId?.trim()
                // The current id is trimmed and compared ignoring case, so " ABC " matches "abc".
                if (!company.isNullOrEmpty() && company.equals(companyId, true)) {
                    // so as logically data for this company is being removed, logout
                    CompanyObject.setCurrentCompany(context, null)
                    if (ActivityBase.isAppInForeGround()) {
                        val newIntent = Intent(context, ChangeCompanyActivity::class.java).apply {
                            // NEW_TASK lets a non-Activity context start the screen, and
                            // CLEAR_TASK drops the existing back stack.
                            flags =
                                (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                        context.startActivity(newIntent)
                    }
                }
            }
        } catch (e: Exception) {
            // On failure, any resets after the failing step are skipped, and the error is only
            // logged.
            e.printStackTrace()
            Analytics.logException(e)
        } finally {
            // The Realm is closed on the IO thread that opened it, before switching to Main, since
            // Realm instances are tied to their thread.
            realm.close()
            withContext(Dispatchers.Main) {
                callBack?.onComplete()
            }
        }
    }
}
