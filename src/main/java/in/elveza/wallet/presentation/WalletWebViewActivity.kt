/*
 * Shows a wallet purchase page in a WebView for the current company. onCreate sends the user to
 * company selection when no company is stored. Otherwise it records the referral screen, logs a
 * screen view, and calls loadPage, which configures the WebView and requests a session id whose
 * success callback loads the wallet URL. setUpViews then installs the client that routes links: it
 * hands non-web schemes to other apps, closes on a fixed go-back URL, and marks the result OK when
 * a status or checkout URL is reached. Analytics events carry the referral screen and the fixed
 * screen name.
 */
package `in`.elveza.wallet.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.norritro.androidcore.util.UIUtils
import `in`.elveza.R
import `in`.elveza.activity.ChangeCompanyActivity
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.WalletWebViewActvitiyBinding
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.BaseActivity
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.response.SessionIdResponse
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.showToast
import `in`.elveza.utils.extensions.visible
import javax.inject.Inject

class WalletWebViewActivity : ActivityBase() {

    private lateinit var binding: WalletWebViewActvitiyBinding

    /**
     * Stays null unless the launching intent carries KEY_REFERRAL_SCREEN; logEvent then leaves out
     * the ReferralScreen key.
     */
    private var referralScreen: String? = null
    /**
     * Non-null for the rest of the activity once onCreate passes its check; it supplies the
     * subscription id for the session request and for the page URL.
     */
    private var currentCompany: CompanyObject? = null

    override fun getCurrentScreen(): String {
        return "PurchaseCoins"
    }

    @Inject
    lateinit var service: ElveZaServicev2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getComponent().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.wallet_web_view_actvitiy)
        currentCompany = CompanyObject.getCurrCompany(context)
        // Without a company there is no subscription id to request a session with, so the screen
        // is replaced by company selection and returns before any view setup.
        if (currentCompany == null) {
            showShortToast(context.getString(R.string.company_not_found))
            UIUtils.resetToActivity(context, ChangeCompanyActivity::class.java)
            finish()
            return
        }
        if (intent != null && intent.hasExtra(KEY_REFERRAL_SCREEN)) {
            referralScreen = intent.getStringExtra(KEY_REFERRAL_SCREEN)
        }
        logEvent("Screenview")
        // loadPage must run before setUpViews: it assigns a plain WebViewClient, which setUpViews
        // then replaces with the routing client; the reverse order would leave the plain client in
        // place.
        loadPage()
        setUpViews()
    }

    private fun setUpViews() {
        binding.webView.apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (url.isNotEmpty()) {
                        // Schemes other than http/https, such as a mailto: link, are handed to
                        // whatever app handles ACTION_VIEW; returning true keeps the WebView from
                        // loading them, and a missing handler only shows a toast and logs the
                        // exception.
                        if (!url.startsWith("http://") &&
                            !url.startsWith("https://")
                        ) { // open any link not starting with http in new app
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                view.context.startActivity(intent)
                            } catch (e: Exception) {
                                this@WalletWebViewActivity.showToast(
                                    "Selected application not found on device", false
                                )
                                Analytics.logException(e)
                            }
                            return true
                        }
                        when {
                            // Exact match only; a query string or a missing trailing slash falls
                            // to the else branch and is loaded like any other page.
                            url == WALLET_PURCHASE_GO_BACK -> {
                                finish()
                            }
                            url.startsWith(WALLET_PURCHASE_STATUS) || url.startsWith(WALLET_PURCHASE_LINK) -> {
                                setResult(RESULT_OK)
                                view.loadUrl(url)
                            }
                            else -> view.loadUrl(url)
                        }
                    }
                    // Also returned for empty URLs, leaving those to the WebView.
                    return false
                }
            }
        }
    }

    private fun loadPage() {
        setUpAppbar()
        binding.webView.apply {
            // JavaScript and DOM storage are enabled for the wallet page; overview mode with a
            // wide viewport fits the page to the screen width.
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
        }
        // Hidden again in both callbacks, whether or not a page is then loaded.
        binding.bizProgressBar.visible()
        service.getSessionId(currentCompany?.subscriptionId, object : ElveZaServicev2.GetSessionIdCallback {
            override fun onGetSessionIdSuccess(sessionIdResponse: SessionIdResponse?) {
                binding.bizProgressBar.gone()
                sessionIdResponse?.sessionId?.let { session ->
                    if (session.trim().isNotEmpty() && BaseActivity.isAppInForeGround()) {
                        val url =
                            "https://wallet.example/" + "?s=" + session + "&sid=" + currentCompany?.subscriptionId + "&o=d"
                        binding.webView.loadUrl(url.trim())
                    }
                }
            }

            override fun onGetSessionIdFailure(error: String?) {
                binding.bizProgressBar.gone()
                // Null or empty errors are dropped without a message.
                if (!error.isNullOrEmpty()) this@WalletWebViewActivity.showShortToast(error)
            }
        })
    }

    private fun setUpAppbar() {
        setSupportActionBar(binding.appbarLayout.toolbar)
        supportActionBar?.apply {
            title = getString(R.string.wallet_web_toolbar)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar's up button is handled; any other item returns false.
        return if (item.itemId == android.R.id.home) {
            logEvent("BackButton")
            finish()
            true
        } else false
    }

    /**
     * Builds a fresh map per call, so each event gets CurrentScreen ("PurchaseCoins") plus
     * ReferralScreen only when the intent supplied one.
     */
    private fun logEvent(eventName: String) {
        hashMapOf<String, Any>().apply {
            if (!referralScreen.isNullOrEmpty()) {
                this["ReferralScreen"] = referralScreen!!
            }
            put("CurrentScreen", currentScreen)
        }.also { Analytics.logEvent(eventName, it) }
    }

    companion object {
        const val INTERFACE = "interface"
        const val KEY_REFERRAL_SCREEN = "key_referral_screen"
        const val WALLET_PURCHASE_STATUS = "https://wallet.example/status/"
        const val WALLET_PURCHASE_LINK = "https://checkout.example"
        const val WALLET_PURCHASE_GO_BACK = "https://closepurchasewebview/"
    }
}
