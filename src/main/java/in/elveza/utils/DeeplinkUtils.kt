/*
 * Maps web-app URLs onto native Android screens. trimBaseUrl strips a scheme-plus-host prefix
 * built from string resources, then cuts off query and "&" parameters and makes sure the result
 * contains ".html". checkDeeplinkKeyAndRedirect compares a URL, case-insensitively and in a fixed
 * order, against endpoint strings that are read lazily from resources. A match builds an Intent,
 * either directly or through intentToDataEntryScreen, and starts it from the application context.
 * The refer-and-earn match instead opens its screen later from a LiveData observer, and an
 * unmatched URL that comes with a key is handed to DeeplinkUtilsOpenUrlOnIo in a coroutine. The
 * abExperimentViewModel field is shared state: the refer-and-earn branch must assign it before
 * observeABData reads it.
 */
package `in`.elveza.utils

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import `in`.elveza.R
import `in`.elveza.activity.ContactUsActivity
import `in`.elveza.activity.CreateInventoryVoucherActivity
import `in`.elveza.activity.CreateInvoiceActivity
import `in`.elveza.activity.CreateJournalEntryActivity
import `in`.elveza.activity.CreateLedgerActivity
import `in`.elveza.activity.CreateOrderActivity
import `in`.elveza.activity.CreateQuotationActivity
import `in`.elveza.activity.CreateStockItemActivity
import `in`.elveza.activity.CreateTransactionActivity
import `in`.elveza.activity.EntryVoucherTypeSelectActivity
import `in`.elveza.activity.PurchaseActivity
import `in`.elveza.activity.refer_and_earn.NewReferAndEarnActivity
import `in`.elveza.activity.UserListActivity
import `in`.elveza.core.AbExperimentViewModel
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.wallet.presentation.WalletHistoryActivity
import `in`.elveza.wallet.presentation.WalletPurchaseHistoryActivity
import `in`.elveza.wallet.presentation.WalletWebViewActivity
import kotlinx.coroutines.launch

/**
 * A helper class for ElveZa's WebApp url
 * It trims the baseurl, removes irrelevant data e.g. - token, user, period etc., causes redirect to native screens.
 */
object DeeplinkUtils {
    /**
     * Fetched once, when the object is first touched. Every lazy endpoint calls getString on it
     * the first time it is read, and trimBaseUrl calls it on every call.
     */
    val context = ElveZaApplication.getInstance()
    /**
     * This starting instance belongs to no ViewModelStore. The refer-and-earn branch replaces it
     * with the activity's instance before observeABData reads it, so observeABData never sees this
     * one.
     */
    private var abExperimentViewModel = AbExperimentViewModel()

    /**
     * Extra key used on intents opened by a deeplink; its value is always "Deeplink" here.
     */
    private const val FROM = "from"
    private const val OPERATION = "operation"

    /**
     * Used only inside trimBaseUrl, where each scheme is joined to the web_url host to form a
     * prefix that can be stripped.
     */
    private val HTTP_SCHEME by lazy { context.getString(R.string.HTTP_SCHEME) }
    private val HTTPS_SCHEME by lazy { context.getString(R.string.HTTPS_SCHEME) }
    private val BA_SCHEME by lazy { context.getString(R.string.BA_SCHEME) }

    /**
     * Public endpoints that nothing in this object compares against. Like every lazy value here,
     * each is resolved on first read and then cached.
     */
    val DASHBOARD_ENDPOINT by lazy { context.getString(R.string.DASHBOARD_ENDPOINT) }
    val HOW_TO_SETUP_ENDPOINT by lazy { context.getString(R.string.HOW_TO_SETUP_ENDPOINT) }
    val VERIFY_EMAIL_ENDPOINT by lazy { context.getString(R.string.VERIFY_EMAIL_ENDPOINT) }
    val LOGOUT_ENDPOINT by lazy { context.getString(R.string.LOGOUT_ENDPOINT) }

    val ITEM_LIST_ENDPOINT by lazy { context.getString(R.string.ITEM_LIST_ENDPOINT) }
    val PARTY_LIST_ENDPOINT by lazy { context.getString(R.string.PARTY_LIST_ENDPOINT) }
    val SALES_ENDPOINT by lazy { context.getString(R.string.SALES_ENDPOINT) }
    val PURCHASE_ENDPOINT by lazy { context.getString(R.string.PURCHASE_ENDPOINT) }
    val PAYABLE_ENDPOINT by lazy { context.getString(R.string.PAYABLE_ENDPOINT) }
    val RECEIVABLE_ENDPOINT by lazy { context.getString(R.string.RECEIVABLE_ENDPOINT) }
    val SETUP_AUTO_REMINDER_ENDPOINT by lazy {
        context.getString(R.string.SETUP_AUTO_REMINDER_ENDPOINT)
    }
    val SFA_ENDPOINT by lazy { context.getString(R.string.SFA_ENDPOINT) }
    val DATA_ENTRY_ENDPOINT by lazy { context.getString(R.string.DATA_ENTRY_ENDPOINT) }
    val FOLLOW_UP_ENDPOINT by lazy { context.getString(R.string.FOLLOW_UP_ENDPOINT) }
    val CHECK_IN_ENDPOINT by lazy { context.getString(R.string.CHECK_IN_ENDPOINT) }
    val REPORT_ENDPOINT by lazy { context.getString(R.string.REPORT_ENDPOINT) }
    val AUTO_REMINDER_REPORT_ENDPOINT by lazy {
        context.getString(R.string.AUTO_REMINDER_REPORT_ENDPOINT)
    }
    val TOP_REPORT_ENDPOINT by lazy { context.getString(R.string.TOP_REPORT_ENDPOINT) }
    val INACTIVE_CUSTOMERS_ENDPOINT by lazy {
        context.getString(R.string.INACTIVE_CUSTOMERS_ENDPOINT)
    }
    val INACTIVE_ITEMS_ENDPOINT by lazy { context.getString(R.string.INACTIVE_ITEMS_ENDPOINT) }

    val LEDGER_REPORT_ENDPOINT by lazy { context.getString(R.string.LEDGER_REPORT_ENDPOINT) }
    val PROFIT_LOSS_ENDPOINT by lazy { context.getString(R.string.PROFIT_LOSS_ENDPOINT) }
    val BALANCE_SHEET_ENDPOINT by lazy { context.getString(R.string.BALANCE_SHEET_ENDPOINT) }

    /**
     * Each private create endpoint is matched in checkDeeplinkKeyAndRedirect and mapped to a
     * voucher-type label for intentToDataEntryScreen. CREATE_ENTRY_ENDPOINT is the exception and
     * opens the voucher-type picker directly.
     */
    private val CREATE_ENTRY_ENDPOINT by lazy { context.getString(R.string.CREATE_ENTRY_ENDPOINT) }
    private val CREATE_INVOICE_ENDPOINT by lazy { context.getString(R.string.CREATE_INVOICE_ENDPOINT) }
    private val CREATE_ORDER_ENDPOINT by lazy { context.getString(R.string.CREATE_ORDER_ENDPOINT) }
    private val CREATE_INVENTORY_ENDPOINT by lazy { context.getString(R.string.CREATE_INVENTORY_ENDPOINT) }
    private val CREATE_TRANSACTION_ENDPOINT by lazy {
        context.getString(R.string.CREATE_TRANSACTION_ENDPOINT)
    }
    private val CREATE_JOURNAL_ENDPOINT by lazy { context.getString(R.string.CREATE_JOURNAL_ENDPOINT) }
    private val CREATE_QUOTATION_ENDPOINT by lazy {
        context.getString(R.string.CREATE_QUOTATION_ENDPOINT)
    }
    private val CREATE_LEDGER_ENDPOINT by lazy { context.getString(R.string.CREATE_LEDGER_ENDPOINT) }
    private val CREATE_STOCK_ITEM_ENDPOINT by lazy {
        context.getString(R.string.CREATE_STOCK_ITEM_ENDPOINT)
    }

    /**
     * A match on this endpoint or on CONTACT_SUPPORT_ENDPOINT opens the same contact screen.
     */
    private val CONTACT_ENDPOINT by lazy { context.getString(R.string.CONTACT_ENDPOINT) }
    val CONTACT_SUPPORT_ENDPOINT by lazy { context.getString(R.string.CONTACT_SUPPORT_ENDPOINT) }
    private val SECURED_MULTI_USER_ENDPOINT by lazy {
        context.getString(R.string.SECURED_MULTI_USER_ENDPOINT)
    }
    private val BUY_ENDPOINT by lazy { context.getString(R.string.BUY_ENDPOINT) }
    private val REFER_N_EARN_ENDPOINT by lazy { context.getString(R.string.REFER_N_EARN_ENDPOINT) }
    val INTRO_PAYMENTS_ENDPOINT by lazy { context.getString(R.string.INTRO_PAYMENTS_ENDPOINT) }
    val PLAY_STORE_URL by lazy { context.getString(R.string.SUBSCRIPTION_PLAY_STORE_URL) }

    val AR_CONTACT_MANAGEMENT by lazy { context.getString(R.string.AR_CONTACT_MANAGEMENT) }
    val PAYMENT_SETTINGS by lazy { context.getString(R.string.payment_settings) }
    val PAYMENT_COLLECT_NOW by lazy { context.getString(R.string.payment_collect_now) }
    val UPDATE_GST by lazy { context.getString(R.string.UPDATE_GST) }
    val INTRO_AUTO_SHARE_ENDPOINT by lazy { context.getString(R.string.INTRO_AUTO_SHARE_ENDPOINT) }

    // Wallet Endpoint
    private val WALLET_HISTORY_ENDPOINT by lazy { context.getString(R.string.WALLET_HISTORY_END_POINT) }
    /**
     * The wallet endpoints open their screens only when Utils.isInternationalSubscription returns
     * false.
     */
    private val WALLET_PURCHASE_HISTORY_ENDPOINT by lazy { context.getString(R.string.WALLET_PURCHASE_HISTORY_END_POINT) }
    private val WALLET_PURCHASE_COIN_ENDPOINT by lazy { context.getString(R.string.WALLET_PURCHASE_COIN_END_POINT) }

    // Share bill and invoice endpoints
    val INVOICE_SHARE_SETTINGS_ENDPOINT by lazy {context.getString(R.string.INVOICE_SHARE_SETTINGS)}
    val INVOICE_AUTO_SHARE_SETTINGS_ENDPOINT by lazy {context.getString(R.string.INVOICE_AUTO_SHARE_SETTINGS)}

    // Elveza Flutter app Endpoint
    val ELVEZA_FLUTTER_APP_ENDPOINT by lazy { context.getString(R.string.elveza_studio) }
    /**
     * Either removes unnecessary data (query and "&" parameters) passed by WebApp,
     *
     * Or ensures trailing ".html"
     *
     * @param url the url String to refine
     *
     * @return String?
     */
    private fun removeIrrelevantDataFromUrl(url: String?): String? {
        // Null, empty and whitespace-only input all return null.
        if (url?.trim().isNullOrEmpty()) {
            return null
        } else {
            // Cuts at the first "?" and then at the first "&". Index 0 always exists, even when
            // neither character is present. Example: "/sales&period=1?token=x" becomes
            // "/sales&period=1" after the first split, then "/sales".
            val followingEncodedUrl = url!!.trim().split("?")[0].trim().split("&")[0].trim()

            // The check looks for ".html" anywhere in the text, not just at the end. "/sales"
            // becomes "/sales.html", while "/a.html/b" is left unchanged.
            return if (!followingEncodedUrl.contains(".html")) {
                "$followingEncodedUrl.html"
            } else {
                followingEncodedUrl
            }
        }
    }

    /**
     * It removes given base url if exists and returns trimmed endpoint.
     * NOTE - do nothing if not found given BASEURL in the passed string
     *
     * @param url the url String to refine
     *
     * @return String?
     */
    fun trimBaseUrl(url: String?): String? {
        // Null input returns null. Blank input trims to "" and is returned as "" rather than null,
        // unlike removeIrrelevantDataFromUrl.
        var trimmedUrl = url?.trim()
        if (trimmedUrl.isNullOrEmpty()) {
            return trimmedUrl
        }

        // Read from resources on every call rather than cached.
        val WEB_URL_HOST = context.getString(R.string.web_url)
        val WEB_HTTP_URL = "$HTTP_SCHEME://$WEB_URL_HOST"
        val WEB_HTTPS_URL = "$HTTPS_SCHEME://$WEB_URL_HOST"
        val WEB_APP_URL = "$BA_SCHEME://$WEB_URL_HOST"

        trimmedUrl = if (trimmedUrl!!.contains(WEB_HTTP_URL)) {
            removeIrrelevantDataFromUrl(trimmedUrl.replace(WEB_HTTP_URL, ""))
        } else if (trimmedUrl.contains(WEB_HTTPS_URL)) {
            removeIrrelevantDataFromUrl(trimmedUrl.replace(WEB_HTTPS_URL, ""))
        } else if (trimmedUrl.contains(WEB_APP_URL)) {
            removeIrrelevantDataFromUrl(trimmedUrl.replace(WEB_APP_URL, ""))
        } else {
            // A URL with none of the three prefixes comes back trimmed only: its query is kept and
            // no ".html" is added.
            trimmedUrl
        }
        return trimmedUrl
    }

    /**
     * Checks for possible ElveZa contained url endpoint and redirects to relevant screen (native/webview)
     *
     * @param activity the FragmentActivity context
     * @param lifecycleOwner the lifecycleOwner context
     * @param url the endpoint  url to be matched
     * @param deeplinkKey key handled asynchronously when no endpoint matches the url
     */
    fun checkDeeplinkKeyAndRedirect(activity: FragmentActivity,lifecycleOwner: LifecycleOwner, url: String?, deeplinkKey: String?) {
        // Stays null for refer-and-earn, for wallet endpoints under an international subscription,
        // for the key fallback and when nothing matches, so in those cases the code below starts
        // nothing.
        var redirectIntent: Intent? = null

        // Matching is an exact case-insensitive equality on the trimmed text. A URL that still
        // carries a prefix or a query matches no branch.
        val trimmedUrl = url?.trim()
        if (trimmedUrl.isNullOrEmpty()) {
            return
        }

        // Only the first matching branch runs. The order matters only if two endpoint resources
        // resolve to the same text.
        if (CREATE_ENTRY_ENDPOINT.equals(trimmedUrl, true)) {
            redirectIntent = Intent(activity, EntryVoucherTypeSelectActivity::class.java)
            redirectIntent.putExtra(FROM, "Deeplink")
        } else if (CREATE_INVOICE_ENDPOINT.equals(trimmedUrl, true)) {
            // These labels must equal the strings checked in intentToDataEntryScreen. A label it
            // does not know gives a null intent, and no screen opens.
            redirectIntent = intentToDataEntryScreen(activity, "Sales")
        } else if (CREATE_ORDER_ENDPOINT.equals(trimmedUrl, true)) {
            redirectIntent = intentToDataEntryScreen(activity, "Sales Order")
        } else if (CREATE_INVENTORY_ENDPOINT.equals(trimmedUrl, true)) {
            redirectIntent = intentToDataEntryScreen(activity, "Delivery Note")
        } else if (CREATE_TRANSACTION_ENDPOINT.equals(trimmedUrl, true)) {
            redirectIntent = intentToDataEntryScreen(activity, "Receipt")
        } else if (CREATE_JOURNAL_ENDPOINT.equals(trimmedUrl, true)) {
            redirectIntent = intentToDataEntryScreen(activity, "journal_add")
        } else if (CREATE_QUOTATION_ENDPOINT.equals(trimmedUrl, true)) {
            redirectIntent = intentToDataEntryScreen(activity, "Quotation")
        } else if (CREATE_LEDGER_ENDPOINT.equals(trimmedUrl, true)) {
            redirectIntent = intentToDataEntryScreen(activity, "ledger_add")
        } else if (CREATE_STOCK_ITEM_ENDPOINT.equals(trimmedUrl, true)) {
            redirectIntent = intentToDataEntryScreen(activity, "stock_item_add")
        } else if (CONTACT_ENDPOINT.equals(trimmedUrl, true) || CONTACT_SUPPORT_ENDPOINT.equals(trimmedUrl, true)) {
            redirectIntent = Intent(activity, ContactUsActivity::class.java)
            // Carries the URL text as received, in its original casing, not the resource value.
            redirectIntent.putExtra("redirectToScreen", trimmedUrl)
            redirectIntent.putExtra("ReferralScreen","Deeplink")
        } else if (SECURED_MULTI_USER_ENDPOINT.equals(trimmedUrl, true)) {
            redirectIntent = Intent(activity, UserListActivity::class.java)
        } else if (BUY_ENDPOINT.equals(trimmedUrl, true)) {
            redirectIntent = Intent(activity, PurchaseActivity::class.java)
            redirectIntent.putExtra("attribute", "Deeplink")
        } else if (REFER_N_EARN_ENDPOINT.equals(trimmedUrl, true)) {
            // ViewModelProvider returns the instance kept in this activity's store, so repeated
            // deeplinks on the same activity share one view model and one LiveData.
            abExperimentViewModel = ViewModelProvider(activity)[AbExperimentViewModel::class.java]
            abExperimentViewModel.checkABExperimentEnabled("REFER_N_EARN")
            // Always assigns null, so the check at the end starts nothing here. The screen opens
            // only from the observer.
            redirectIntent = observeABData(activity)
        } else if (WALLET_HISTORY_ENDPOINT.equals(trimmedUrl, true)) {
            // When the subscription is international, nothing opens. The key fallback is not tried
            // either, because this else-if branch has already matched.
            if (!Utils.isInternationalSubscription(context)) {
                redirectIntent = Intent(activity, WalletHistoryActivity::class.java)
                redirectIntent.addOrUpdateReferralScreen("Deeplink")
                redirectIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        } else if (WALLET_PURCHASE_HISTORY_ENDPOINT.equals(trimmedUrl, true)) {
            if (!Utils.isInternationalSubscription(context)) {
                redirectIntent = Intent(activity, WalletPurchaseHistoryActivity::class.java)
                redirectIntent.addOrUpdateReferralScreen("Deeplink")
                redirectIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        } else if (WALLET_PURCHASE_COIN_ENDPOINT.equals(trimmedUrl, true)) {
            if (!Utils.isInternationalSubscription(context)) {
                redirectIntent = Intent(activity, WalletWebViewActivity::class.java)
                redirectIntent.addOrUpdateReferralScreen("Deeplink")
                redirectIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        } else if (!deeplinkKey.isNullOrEmpty()) {
            lifecycleOwner.lifecycleScope.launch {
                DeeplinkUtilsOpenUrlOnIo(activity, deeplinkKey)()
            }
        }

        if (null != redirectIntent) {
            // Assigning flags replaces any flags set earlier with NEW_TASK. Android requires that
            // flag when an activity is started from a non-activity context such as the application
            // context used on the next line.
            redirectIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(redirectIntent)
        }
    }

    /**
     * Always returns null. The screen is opened by the observer, which is bound to the activity's
     * lifecycle.
     */
    private fun observeABData(activity: FragmentActivity): Intent? {
        val data = abExperimentViewModel.isABExperimentEnabled
        // Any observer left from an earlier deeplink on this activity is dropped first, and the
        // observer drops itself once it has opened the screen.
        data.removeObservers(activity)
        // Opens Refer N Earn only once the experiment result says it is enabled
        data.observe(activity) { isEnabled ->
            if (isEnabled == true) {
                // Removed before starting the screen so that a later emission cannot open it
                // again. A false or null value leaves the observer attached until the activity is
                // destroyed or another refer-and-earn deeplink replaces it.
                data.removeObservers(activity)
                // Started from the activity itself, so unlike the main path it needs no NEW_TASK
                // flag.
                activity.startActivity(Intent(activity, NewReferAndEarnActivity::class.java))
            }
        }
        return null
    }

    /**
     * Returns intent to forward to the data entry screen if voucher type is valid and supported or else null
     *
     * @param activity FragmentActivity
     * @param voucherType String?
     *
     * @return Intent?
     */
    private fun intentToDataEntryScreen(activity: FragmentActivity, voucherType: String?): Intent? {
        // Stays null when the label matches no branch of the when.
        var intent: Intent? = null
        val type = voucherType?.trim()
        // A null or blank label returns null before any matching.
        if (type.isNullOrEmpty()) {
            return null
        }

        when {
            "Sales".equals(type, true) -> intent =
                Intent(activity, CreateInvoiceActivity::class.java)

            "Sales Order".equals(type, true) -> intent =
                Intent(activity, CreateOrderActivity::class.java)

            "Delivery Note".equals(type, true) -> intent =
                Intent(activity, CreateInventoryVoucherActivity::class.java)

            "Receipt".equals(type, true) -> intent =
                Intent(activity, CreateTransactionActivity::class.java)

            "journal_add".equals(type, true) -> {
                // The OPERATION extra gets the trimmed label as passed in. Because matching
                // ignores case, "Journal_Add" would be stored with that casing.
                intent = Intent(activity, CreateJournalEntryActivity::class.java)
                intent.putExtra(OPERATION, type)
            }

            "Quotation".equals(type, true) -> intent =
                Intent(activity, CreateQuotationActivity::class.java)

            "ledger_add".equals(type, true) -> {
                // Same pattern as the journal branch: the operation extra repeats the matched
                // label.
                intent = Intent(activity, CreateLedgerActivity::class.java)
                intent.putExtra(OPERATION, type)
            }

            "stock_item_add".equals(type, true) -> {
                intent = Intent(activity, CreateStockItemActivity::class.java)
                intent.putExtra(OPERATION, type)
            }
        }

        // Skipped when no label matched. Example: "Sales Order" gives CreateOrderActivity with
        // Type "Sales Order" and from "Deeplink".
        intent?.run {
            putExtra("Type", type)
            putExtra(FROM, "Deeplink")
        }

        return intent
    }
}
