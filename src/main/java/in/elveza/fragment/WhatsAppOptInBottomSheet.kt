/*
 * Shows a non-cancelable bottom sheet asking the user to send a WhatsApp opt-in request for the
 * contacts held by AutoReminderReportsPresenter. On view creation it copies those contacts, logs a
 * screen view and wires the two buttons. Send checks the network, then posts the contacts for the
 * current company through ElveZaServicev2 while a spinner replaces the button label. The
 * isApiCalling flag, set by showProgress and cleared by hideProgress, lets only one request run at
 * a time. Every analytics event carries the fixed current screen name and the referral screen
 * passed in through the arguments.
 */
package `in`.elveza.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.hideDrawable
import com.github.razir.progressbutton.showProgress
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norritro.androidcore.util.NetworkUtils
import com.norritro.androidcore.util.UIUtils
import `in`.elveza.R
import `in`.elveza.activity.ChangeCompanyActivity
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.FragmentWhatsAppOptInBottomsheetBinding
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.CommonResponse
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.WhatsAppOptInContact
import `in`.elveza.pojo.request.WhatsAppOptInRequest
import `in`.elveza.presenters.AutoReminderReportsPresenter
import `in`.elveza.utils.extensions.showShortToast
import javax.inject.Inject

class WhatsAppOptInBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Argument key under which showDialog stores the referral screen name; onCreate reads it
         * back.
         */
        private val KEY_REFERRAL_SCREEN = "referral_screen"

        @JvmStatic
        private fun newInstance(referralScreen: String): WhatsAppOptInBottomSheet {
            val fragment = WhatsAppOptInBottomSheet()
            val bundle = Bundle()
            bundle.putString(KEY_REFERRAL_SCREEN, referralScreen)
            fragment.arguments = bundle

            return fragment
        }

        @JvmStatic
        fun showDialog(referralScreen: String, fm: FragmentManager, tag: String) {
            // Calling show after the host has saved its state would commit a fragment transaction
            // too late, so the sheet is just not shown then.
            if (!fm.isStateSaved) {
                val bottomsheet = newInstance(referralScreen)
                // Back presses and outside taps do not close the sheet; only Not now, a successful
                // reply or a missing company do.
                bottomsheet.isCancelable = false
                bottomsheet.show(fm, tag)
            }
        }
    }

    @Inject
    lateinit var service: ElveZaServicev2

    private var referralScreen: String? = null
    private val presentScreen: String = "SendWhatsAppOptInRequestConfirmation"

    private lateinit var binding: FragmentWhatsAppOptInBottomsheetBinding
    private val whatsAppOptInList = ArrayList<WhatsAppOptInContact>()

    /**
     * True from showProgress until hideProgress runs in either callback.
     */
    private var isApiCalling = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is in place when the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        Injector.getComponent().inject(this)
        arguments?.apply {
            referralScreen = getString(KEY_REFERRAL_SCREEN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whats_app_opt_in_bottomsheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing first keeps a recreated view from adding the same contacts twice.
        whatsAppOptInList.clear()
        whatsAppOptInList.addAll(AutoReminderReportsPresenter.getWhatsAppOptInContact())
        logEvent("Screenview")
        setClickListener()
    }

    private fun logEvent(eventName: String) {
        val map = LinkedHashMap<String, Any?>()
        map["CurrentScreen"] = presentScreen
        map["ReferralScreen"] = referralScreen

        Analytics.logEvent(eventName, map)
    }

    private fun setClickListener() {
        binding.btnSendSms.setOnClickListener {
            // When offline, only a toast is shown and no event is logged.
            if (NetworkUtils.isNetworkConnected(context)) {
                logEvent("SendRequest")
                // The SendRequest event is logged on every online tap, but a tap during a running
                // request starts no second call.
                if (!isApiCalling) {
                    optInWhatsAppContact()
                }
            } else {
                context?.showShortToast(getString(R.string.please_connect_to_internet))
            }
        }

        binding.btnNotNow.setOnClickListener {
            logEvent("Skip")
            dismiss()
        }
    }

    private fun optInWhatsAppContact() {
        val selectedCompany = CompanyObject.getCurrCompany(context)
        // Without a current company, no request is sent; the user is sent to ChangeCompanyActivity
        // and the sheet closes.
        if (selectedCompany == null) {
            UIUtils.resetToActivity(context, ChangeCompanyActivity::class.java)
            dismiss()
            return
        }

        showProgress()

        val contactsRequest = WhatsAppOptInRequest()
        contactsRequest.contacts = whatsAppOptInList

        service.whatsAppOptIn(selectedCompany, contactsRequest, object : ElveZaServicev2.GenericResponseCallback<CommonResponse> {

            // Resolved when the callback object is created; it is null if the fragment has no
            // context by then.
            val defaultError = context?.getString(R.string.optin_failed)
            override fun onSuccess(response: CommonResponse?) {
                hideProgress()
                // A message of " Success " passes after trim and case-insensitive matching; a null
                // response or any other text falls back to defaultError.
                val message: String? = if ("success".equals(response?.message?.trim(), ignoreCase = true)) {
                    context?.getString(R.string.optin_successfully)
                } else defaultError
                context?.showShortToast(message)
                // The answer can come after the state is saved or the sheet is detached.
                if (isAdded) dismissAllowingStateLoss()
            }

            override fun onFailure(message: String?, errorcode: Int) {
                hideProgress()
                // The sheet stays open on failure, so the user can tap Send again.
                context?.showShortToast(message ?: defaultError)
            }
        })
    }


    private fun showProgress() {
        isApiCalling = true
        binding.btnSendSms.showProgress {
            // progress drawable gravity of the progressbutton library
            gravity = DrawableButton.GRAVITY_CENTER
            progressColor = Color.WHITE
            progressRadiusPx = 16
        }
        // Not now is disabled while the request runs, so the sheet cannot be skipped mid-call.
        binding.btnNotNow.isEnabled = false
    }

    private fun hideProgress() {
        isApiCalling = false
        with(binding.btnSendSms) {
            isEnabled = true
            // Removes the spinner and puts the send_sms label back on the button.
            hideDrawable(this.context.getString(R.string.send_sms))
        }
        binding.btnNotNow.isEnabled = true
    }
}
