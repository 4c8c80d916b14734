/*
 * Takes one ledger and its contacts from the arguments and lists its distinct numbers that are not
 * deleted. On save it validates the typed number and sends the server the ledger's server numbers
 * plus the new one through AutoSharePresenter.updatePartyDetails. On success it hands the listener
 * the ledger name with the merged full list. The listener lives only in a field set by
 * newInstance, and onCreate closes the sheet when it or the item is missing. The save button stays
 * disabled while the request runs and is enabled again only on failure.
 */
package `in`.elveza.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import `in`.elveza.R
import `in`.elveza.enums.ServerContactType
import `in`.elveza.fragment.core.framework.BaseBottomSheetDialogFragment
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.ledger_contacts.data.model.LedgerContact.Source
import `in`.elveza.ledger_contacts.data.model.LedgerContact.Status
import `in`.elveza.pojo.LedgerContact
import `in`.elveza.pojo.ServerContact
import `in`.elveza.pojo.UpdateContactDetailsItem
import `in`.elveza.pojo.request.UpdatePartyDetailsRequest
import `in`.elveza.presenters.AutoSharePresenter
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.showShortToast
import javax.inject.Inject

/**
 * Adds a mobile number to one ledger so its invoices can be auto shared. The number is saved on the
 * server with the ledger's other numbers; the listener then gets the ledger with its new contact
 * list.
 */
class UpdateContactDetailsBottomSheet : BaseBottomSheetDialogFragment() {

    interface Listener {
        /**
         * Called only after the server accepts the numbers, with the name and the full contact
         * list including phone-side numbers.
         */
        fun onSuccess(contactDetailsItem: UpdateContactDetailsItem)
    }

    companion object {
        private const val KEY_ITEM = "key_update_contact_details_item"

        @JvmStatic
        fun newInstance(item: UpdateContactDetailsItem, listener: Listener): UpdateContactDetailsBottomSheet =
            UpdateContactDetailsBottomSheet().apply {
                arguments = Bundle().apply { putParcelable(KEY_ITEM, item) }
                this.listener = listener
            }
    }

    @Inject
    lateinit var service: ElveZaServicev2

    private var listener: Listener? = null
    private var item: UpdateContactDetailsItem? = null

    private var mobileNumberEditText: EditText? = null
    private var errorTextView: TextView? = null
    private var saveButton: MaterialButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        Injector.getComponent().inject(this)
        item = arguments?.getParcelable(KEY_ITEM)
        // A sheet restored without its listener has nobody to report to.
        if (listener == null || item == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_update_contact_details_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an item no views are wired; onCreate has already asked for the sheet to close.
        val item = item ?: return
        view.findViewById<TextView>(R.id.txt_ledger_name)?.text = item.name
        // The phone's Tally numbers and the server's may hold the same number; it shows once. Deleted ones don't show.
        val existing = item.contacts.orEmpty().filter { !Status.DELETED.value.equals(it.status, true) }
            .mapNotNull { it.phone }.filter { it.isNotEmpty() }.distinct()
        view.findViewById<TextView>(R.id.txt_existing_contacts)?.apply {
            // The listed numbers are joined with commas after the prefix, or replaced by the
            // prompt when there are none.
            text = if (existing.isEmpty()) "No mobile number added yet" else "Mobile: " + existing.joinToString(", ")
        }
        mobileNumberEditText = view.findViewById(R.id.edt_mobile_number)
        errorTextView = view.findViewById(R.id.txt_error)
        saveButton = view.findViewById(R.id.btn_save_contact)
        view.findViewById<ImageView>(R.id.img_close)?.setOnClickListener { dismissAllowingStateLoss() }
        saveButton?.setOnClickListener { save(item) }
    }

    private fun save(item: UpdateContactDetailsItem) {
        // Trimmed before validation, and missing text becomes an empty string; the validity check
        // decides the rest.
        val number = mobileNumberEditText?.text?.toString()?.trim().orEmpty()
        // An invalid number shows the error and sends nothing.
        if (!Utils.isValidMobile(number)) {
            errorTextView?.text = "Enter a valid mobile number"
            errorTextView?.visibility = View.VISIBLE
            return
        }
        // Hides any error left from an earlier attempt.
        errorTextView?.visibility = View.GONE
        // An Indian number from the app, as AddContactSheetFragment makes one.
        val newContact = LedgerContact().apply {
            phone = number
            countryCode = "IN"
            dialCode = "91"
            source = Source.BA.value
            status = Status.ACTIVE.value
        }
        // The caller's list keeps every contact with a phone except a server entry equal to the
        // new number, then adds the new one. For example, with a phone-side X, a server X and a
        // server Y, saving X gives phone-side X, server Y and new X here, while the server list
        // below is Y and new X.
        val contacts = item.contacts.orEmpty()
            .filter { !it.phone.isNullOrEmpty() && (it.isTallyContact || it.phone != number) } + newContact
        // The server keeps the numbers it is sent, so the ones it already holds go along, once each and as
        // they are; the phone's own Tally numbers stay on the phone.
        val serverContacts = (item.contacts.orEmpty()
            .filter { !it.isTallyContact && !it.phone.isNullOrEmpty() && it.phone != number }
            .distinctBy { it.phone } + newContact).map { ServerContact(it, ServerContactType.TYPE_MOBILE) }
        // Disabled so a second tap cannot send another request while this one runs.
        saveButton?.isEnabled = false
        AutoSharePresenter.updatePartyDetails(item.name, serverContacts, service,
            object : ElveZaServicev2.UpdatePartyDetailsCallback {
                override fun onUpdatePartyDetailsSuccess(partyDetails: List<UpdatePartyDetailsRequest>?) {
                    // The reply can arrive after the sheet is gone, and then it is ignored.
                    if (!isAdded) return
                    context?.showShortToast("Contact saved")
                    // The listener gets the merged list, not the server list, so phone-side
                    // numbers stay in the caller's copy.
                    listener?.onSuccess(UpdateContactDetailsItem(item.name, contacts))
                    dismissAllowingStateLoss()
                }

                override fun onUpdatePartyDetailsFailure(err: String?, errorCode: Int) {
                    if (!isAdded) return
                    saveButton?.isEnabled = true
                    // A null or empty error falls back to the default error message.
                    context?.showShortToast(if (err.isNullOrEmpty()) getString(R.string.default_error_msg) else err)
                }
            })
    }

    override fun onDestroyView() {
        // View references are dropped with the view, so a later reply's calls on them do nothing.
        mobileNumberEditText = null
        errorTextView = null
        saveButton = null
        super.onDestroyView()
    }

    override fun getCurrentScreen(): String = "UpdateContactDetails"
}
