/*
 * Shows a non-cancelable bottom sheet that warns about ledgers missing contact details and about a
 * low coin balance, then reports the user's choice to a listener. showDialog builds the fragment
 * through newInstance, which packs the warning values into the arguments bundle; onCreate reads
 * them back into fields. onViewCreated then sets the button label, builds up to two warning rows
 * for ARWarningAdapter, and wires the buttons. Every button click reports to the listener and then
 * dismisses. Analytics events are sent only when a referral screen name was supplied.
 */
package `in`.elveza.ar_settings_flow.ui.warning_sheet

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.ar_settings_flow.data.model.ARWarningAdapterItem
import `in`.elveza.databinding.FragmentArSettingsFlowWarningSheetBinding
import `in`.elveza.utils.Utils
import `in`.elveza.wallet.data.WalletBanner

class ARSettingsFlowWarningSheetFragment : BottomSheetDialogFragment() {
    private val TAG = ARSettingsFlowWarningSheetFragment::class.java.simpleName

    private lateinit var binding: FragmentArSettingsFlowWarningSheetBinding

    /**
     * Counts above zero take priority everywhere: they set the button label, the action type and
     * the first warning row.
     */
    private var missingContactCount = 0
    private var coinBalance = 0.0
    /**
     * A non-null banner is the only signal of a low balance; its title and message fill the
     * balance row.
     */
    private var balanceWarningBanner: WalletBanner? = null
    private var selectedLedgerCount = 0
    /**
     * Read only when missingContactCount is zero, to show a success row instead of the
     * missing-contacts row.
     */
    private var didUpdateContacts = false
    /**
     * Null or empty turns off all analytics logging for this sheet.
     */
    private var referralScreen: String? = null

    /**
     * Set to null once setView has reported an empty warning, so later calls in this instance do
     * not report again.
     */
    private var listener: Listener? = null

    /**
     * [ARSettingsFlowWarningSheetFragment.Listener.onAction] has null passed in case of user
     * dismisses the fragment ex : clicks on close icon.
     */
    interface Listener {
        fun onAction(type: ActionType?)
    }

    /**
     * When both warnings apply, ADD_CONTACTS is chosen, matching the button label.
     */
    enum class ActionType {
        ADD_CONTACTS, PURCHASE_COINS
    }

    companion object {
        /**
         * These keys are shared by newInstance, which writes the bundle, and onCreate, which reads
         * it, so both must use the same names.
         */
        private const val KEY_MISSING_CONTACTS_COUNT = "key_missing_contacts_count"
        private const val KEY_COIN_BALANCE = "key_coin_balance"
        private const val KEY_BALANCE_WARNING_BANNER = "key_balance_warning_banner"
        private const val KEY_SELECTED_LEDGERS_COUNT = "key_selected_ledgers_count"
        private const val KEY_DID_UPDATE_CONTACTS = "key_did_update_contacts"
        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"

        /**
         * Private, so callers can only get a sheet through showDialog, which also sets it
         * non-cancelable.
         */
        @JvmStatic
        private fun newInstance(
            missingContactCount: Int,
            coinBalance: Double,
            balanceWarningBanner: WalletBanner?,
            selectedLedgerCount: Int,
            didUpdateContacts: Boolean,
            referralScreen: String?,
            listener: Listener?
        ): ARSettingsFlowWarningSheetFragment {
            val fragment = ARSettingsFlowWarningSheetFragment()

            // The listener is kept only on this instance and is not part of the arguments bundle,
            // so only the values below come back when the fragment is recreated, and a recreated
            // sheet closes itself.
            fragment.listener = listener

            val bundle = Bundle()
            bundle.putInt(KEY_MISSING_CONTACTS_COUNT, missingContactCount)
            bundle.putDouble(KEY_COIN_BALANCE, coinBalance)
            bundle.putParcelable(KEY_BALANCE_WARNING_BANNER, balanceWarningBanner)
            bundle.putInt(KEY_SELECTED_LEDGERS_COUNT, selectedLedgerCount)
            bundle.putBoolean(KEY_DID_UPDATE_CONTACTS, didUpdateContacts)
            bundle.putString(KEY_REFERRAL_SCREEN, referralScreen)

            fragment.arguments = bundle
            return fragment
        }

        /**
         * Shows [ARSettingsFlowWarningSheetFragment] dialog fragment
         */
        @JvmStatic
        fun showDialog(
            missingContactCount: Int,
            coinBalance: Double,
            balanceWarningBanner: WalletBanner?,
            selectedLedgerCount: Int,
            didUpdateContacts: Boolean,
            referralScreen: String,
            listener: Listener,
            fm: FragmentManager,
            tag: String
        ) {
            // Showing after the manager saved its state would make the commit throw, so the call
            // is skipped and the listener is never invoked.
            if (fm.isStateSaved.not()) {
                val fragment = newInstance(
                    missingContactCount,
                    coinBalance,
                    balanceWarningBanner,
                    selectedLedgerCount,
                    didUpdateContacts,
                    referralScreen,
                    listener
                )
                // Back press and outside touches cannot dismiss the sheet, so every exit goes
                // through the close or action button, and each of those reports to the listener;
                // only a sheet the system restores without its listener closes by itself.
                fragment.isCancelable = false
                fragment.show(fm, tag)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that it is already in place when the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)

        // With no arguments, every field keeps its default of zero, false or null, and setView
        // then closes the sheet.
        arguments?.let {
            missingContactCount = it.getInt(KEY_MISSING_CONTACTS_COUNT, 0)
            coinBalance = it.getDouble(KEY_COIN_BALANCE, 0.0)
            balanceWarningBanner = it.getParcelable(KEY_BALANCE_WARNING_BANNER)
            selectedLedgerCount = it.getInt(KEY_SELECTED_LEDGERS_COUNT, 0)
            didUpdateContacts = it.getBoolean(KEY_DID_UPDATE_CONTACTS)
            referralScreen = it.getString(KEY_REFERRAL_SCREEN, null)
        }
        // Restored by the system without its listener, the sheet closes itself.
        if (savedInstanceState != null && listener == null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog, which exposes the behavior
        // configured below.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        /**
         * Here we have customized the bottom sheet such that
         * 1. It starts with the expanded state
         * 2. Never gets collapsed
         * 3. Never gets dragged
         * 4. [BottomSheetBehavior.peekHeight] is set to 0
         */
        dialog.setOnShowListener {
            (it as? BottomSheetDialog)?.behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = false
                peekHeight = 0
            }
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ar_settings_flow_warning_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only setView decides whether there is anything to warn about; the click handlers read
        // the fields when clicked, not when wired.
        setView()
        setupRecyclerView()
        setOnClickListener()

        // log screen view
        logEvent("Screenview")
    }

    private fun setView() {
        // Nothing to warn about, so the caller gets a null action as if the user had closed the
        // sheet.
        if (missingContactCount < 1 && balanceWarningBanner == null) {
            listener?.onAction(null)
            listener = null
            dismiss()
            return
        }

        // For example, with 2 missing contacts and a banner, the button reads as the add-contact
        // label, not the purchase label.
        val btnTitle = if (missingContactCount > 0) R.string.add_contact_details else R.string.btn_purchase_coin
        binding.btnAction.text = resources.getString(btnTitle)
    }

    private fun setupRecyclerView() {
        val list = getAdapterData()
        // An empty list requires no missing contacts, no update and no banner, a case setView has
        // already handled by dismissing.
        if (list.isEmpty()) {
            listener?.onAction(null)
            dismiss()
            return
        }

        val adapter = ARWarningAdapter(list)
        binding.recyclerWarnings.adapter = adapter
    }

    private fun setOnClickListener() {
        binding.imgBtnClose.setOnClickListener {
            // log event
            logEvent("CloseButton")

            listener?.onAction(null)
            dismiss()
        }

        binding.btnAction.setOnClickListener {
            // Branch order mirrors setView's label choice, so the reported action always matches
            // the button text.
            val actionType = when {
                missingContactCount > 0 -> ActionType.ADD_CONTACTS
                balanceWarningBanner != null -> ActionType.PURCHASE_COINS
                else -> null
            }

            // log event
            val ctaTag = when (actionType) {
                ActionType.ADD_CONTACTS -> "AddContactDetails"
                ActionType.PURCHASE_COINS -> "PurchaseCoins"
                else -> null
            }
            logEvent("Submit", ctaTag = ctaTag)

            listener?.onAction(actionType)
            dismiss()
        }
    }


    /**
     * In provided text([target]) bold out the [query]
     */
    private fun getSpannableText(query: String, target: String): SpannableString {
        val spannableText = SpannableString(target)
        // Bolds the first occurrence of query. Example: count 3 of 10 gives "for 3/10 ledgers",
        // index 4, and the span covers 4 to 5, which is the "3".
        val index = target.indexOf(query)
        spannableText.setSpan(StyleSpan(Typeface.BOLD), index, index + query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableText
    }

    /**
     * Get [ARWarningAdapter] data
     */
    private fun getAdapterData(): List<ARWarningAdapterItem> {
        val list = mutableListOf<ARWarningAdapterItem>()

        // Holds at most one contact row: missing contacts as a FAILURE, or updated contacts as a
        // SUCCESS, never both.
        var warningAdapterItem: ARWarningAdapterItem? = null
        if (missingContactCount > 0) {
            // add missing contacts warning data
            warningAdapterItem = ARWarningAdapterItem(
                ARWarningAdapterItem.Type.FAILURE,
                resources.getString(R.string.label_contact_detail_missing),
                getSpannableText(
                    missingContactCount.toString(),
                    "for $missingContactCount/$selectedLedgerCount ledgers"
                ),
                resources.getString(R.string.label_contact_details)
            )
        } else if (didUpdateContacts) {
            // add contact details updated message
            warningAdapterItem = ARWarningAdapterItem(
                ARWarningAdapterItem.Type.SUCCESS,
                resources.getString(R.string.label_contact_details_added), null, null
            )
        }


        // add the contact details item, if any
        warningAdapterItem?.let { list.add(it) }

        // The balance row always comes after any contact row, so the list has zero to two items in
        // a fixed order.
        if (balanceWarningBanner != null) {
            // add wallet balance warning
            val formattedCoinBalance = Utils.formatDecimalNumberUpTo2(coinBalance)
            list.add(
                ARWarningAdapterItem(
                    ARWarningAdapterItem.Type.FAILURE,
                    balanceWarningBanner?.title ?: "",
                    getSpannableText(
                        formattedCoinBalance,
                        "$formattedCoinBalance coins"
                    ),
                    balanceWarningBanner?.message ?: ""
                )
            )
        }

        return list
    }

    /**
     * Log analytics event
     *
     * @param eventName name of event
     */
    private fun logEvent(eventName: String, ctaTag: String? = null) {
        // Every event, including the screen view, is skipped without a referral screen.
        if (referralScreen.isNullOrEmpty()) {
            return
        }

        val properties = HashMap<String, Any?>().apply {
            this["ReferralScreen"] = referralScreen
            this["CurrentScreen"] = "AutoreminderSetupWarning"
            this["ContactDetailsMissing"] = if (missingContactCount > 0) "Yes" else "No"
            this["LowWalletBalance"] = if (balanceWarningBanner != null) "Yes" else "No"

            // The tag is added only for a non-empty value, so close and screen-view events carry
            // no CtaTag.
            if (ctaTag.isNullOrEmpty().not())
                this["CtaTag"] = ctaTag
        }

        Analytics.logEvent(eventName, properties)
    }
}
