/*
 * Hosts exactly one payment fragment per launch, chosen by a screen name that the companion
 * factories put in the intent. onCreate turns that name back into a PaymentScreen.
 * getFragmentToAttach and getCurrentScreen both switch on it, so each screen maps to one fragment
 * and one analytics name. The add-bank factory also carries an optional PaymentRequest, which only
 * the ADD_BANK branch reads. The activity's referral screen is copied onto the fragment it builds.
 */
package `in`.elveza.addbank.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import `in`.elveza.R
import `in`.elveza.activity.PaymentCollectionHelpActivity
import `in`.elveza.addbank.domain.PaymentRequest
import `in`.elveza.addbank.presentation.PaymentScreen.ADD_BANK
import `in`.elveza.addbank.presentation.PaymentScreen.BANK_LIST
import `in`.elveza.addbank.presentation.PaymentScreen.PAYMENT_MODE
import `in`.elveza.addbank.presentation.banklist.BankAccountListFragment
import `in`.elveza.addbank.presentation.paymentsettings.PaymentModeSettingsFragment
import `in`.elveza.fragment.core.framework.BaseFullscreenFragmentActivity
import `in`.elveza.framework.Injector
import `in`.elveza.presenters.PaymentPresenter
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.getReferralScreen
import `in`.elveza.utils.extensions.logEvent

/**
 * Added to display any Payment related Fragment.
 * Whenever required, use one of the below methods :
 * [getIntentToAddBankScreen]
 * [getIntentToBankListScreen]
 * [getIntentToPaymentModeScreen]
 * and pass the intent to any activity
 */
class PaymentBankActivity : BaseFullscreenFragmentActivity() {
    companion object {
        private const val KEY_PAYMENT_SCREEN = "KEY_PAYMENT_SCREEN"

        @JvmStatic
        @JvmOverloads
        fun getIntentToAddBankScreen(context: Context, request: PaymentRequest? = null): Intent =
            getIntentForScreen(context, ADD_BANK).apply { putExtra("KEY_PAYMENT_REQUEST", request) }

        fun getIntentToBankListScreen(context: Context): Intent =
            getIntentForScreen(context, BANK_LIST)

        fun getIntentToPaymentModeScreen(context: Context): Intent =
            getIntentForScreen(context, PAYMENT_MODE)

        private fun getIntentForScreen(context: Context, screen: PaymentScreen): Intent {
            return Intent(context, PaymentBankActivity::class.java).apply {
                putExtra(KEY_PAYMENT_SCREEN, screen.screenName)
            }
        }
    }

    private lateinit var currentScreen: PaymentScreen
    var isDirty = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The non-null assertion throws NullPointerException when the screen name is missing or
        // unrecognised. This runs before super.onCreate, so the field is set for anything the base
        // class calls during creation.
        currentScreen = PaymentScreen.getPaymentScreenFor(intent.getStringExtra(KEY_PAYMENT_SCREEN))!!
        Injector.getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getFragmentToAttach(): Fragment {
        val screen = getReferralScreen()
        // This when has no else branch, so a new PaymentScreen value fails to compile until it is
        // added here and in getCurrentScreen.
        val currentFragment = when (currentScreen) {
            PAYMENT_MODE -> PaymentModeSettingsFragment.newInstance()
            BANK_LIST -> BankAccountListFragment()
            ADD_BANK -> {
                val request = intent.getSerializableExtra("KEY_PAYMENT_REQUEST") as PaymentRequest?
                AddBankFragment.newInstance(request)
            }
        }
        currentFragment.addOrUpdateReferralScreen(screen)
        return currentFragment
    }

    override fun onBackPressed() {
        if (currentScreen == PAYMENT_MODE)
            // Only the payment mode screen attaches the settings map to its back event.
            logEvent("BackButton", PaymentPresenter.getPaymentModeSettingsMap())
        else
            logEvent("BackButton")
        finish()
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow follows the same path as the back button, including its
            // analytics event.
            android.R.id.home -> onBackPressed()
            R.id.action_help -> startActivity(Intent(context, PaymentCollectionHelpActivity::class.java))
        }
        // Returns true for every item, including ones not matched above, so no item reaches the
        // default handling.
        return true
    }

    override fun getCurrentScreen(): String {
        return when (currentScreen) {
            PAYMENT_MODE -> "PaymentLinkSettings"
            BANK_LIST -> "BankAccountsDetails"
            ADD_BANK -> "AddBankAccountDetails"
        }
    }
}
