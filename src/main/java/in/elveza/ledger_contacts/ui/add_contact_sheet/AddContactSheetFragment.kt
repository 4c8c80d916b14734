/*
 * The sheet is only built through showDialog, which packs the channel type, ledger name and
 * existing contacts into the arguments and sets the listener on the new instance. onCreate reads
 * the type and contacts back. onViewCreated shows either the phone field or the e-mail field and
 * wires the validation that enables Save. save then builds a LedgerContact from whichever field is
 * shown. For phones, the MobileEditText callback writes isMobileValid and validIso, and save reads
 * them, so the callback must have fired before Save can do anything.
 */
package `in`.elveza.ledger_contacts.ui.add_contact_sheet

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.michaelrocks.libphonenumber.android.Phonenumber
import `in`.elveza.R
import `in`.elveza.databinding.FragmentAddContactSheetBinding
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.utils.Utils
import `in`.elveza.view.MobileEditText

/**
 * Adds one contact of a ledger: a mobile number for WhatsApp or SMS, or an e-mail address. A
 * number or address the ledger already has is refused. Save hands the new contact to the
 * [Listener].
 */
class AddContactSheetFragment : BottomSheetDialogFragment() {

    /**
     * Picks the title and which field is shown, and is handed back to onSave together with the new
     * contact.
     */
    enum class Type {
        MOBILE_WHATSAPP, MOBILE_SMS, EMAIL
    }

    interface Listener {
        fun onSave(type: Type, contact: LedgerContact)
    }

    companion object {
        private const val KEY_TYPE = "key_type"
        private const val KEY_LEDGER_NAME = "key_ledger_name"
        private const val KEY_CONTACTS = "key_contacts"

        @JvmStatic
        fun showDialog(
            type: Type,
            ledgerName: String,
            contacts: List<LedgerContact>,
            listener: Listener,
            fragmentManager: FragmentManager,
            tag: String?
        ) {
            // show() commits a transaction, which throws once the manager's state is saved, so the
            // request is silently dropped instead.
            if (fragmentManager.isStateSaved) return
            AddContactSheetFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_TYPE, type)
                    putString(KEY_LEDGER_NAME, ledgerName)
                    // Copied into an ArrayList because putParcelableArrayList takes one; onCreate
                    // reads it back for the duplicate checks.
                    putParcelableArrayList(KEY_CONTACTS, ArrayList(contacts))
                }
                // Set directly on the instance rather than in the Bundle; onCreate checks it and
                // dismisses when it is null.
                this.listener = listener
            }.show(fragmentManager, tag)
        }
    }

    private var listener: Listener? = null
    private var binding: FragmentAddContactSheetBinding? = null
    /**
     * Kept when the arguments carry no readable Type.
     */
    private var type = Type.MOBILE_WHATSAPP
    private var contacts: List<LedgerContact> = emptyList()
    /**
     * Last country ISO reported by onValid; save stores it as countryCode.
     */
    private var validIso: String? = null
    private var isMobileValid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the style is in place when onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The safe cast falls back to MOBILE_WHATSAPP when the key is missing or holds another
            // type.
            type = it.getSerializable(KEY_TYPE) as? Type ?: Type.MOBILE_WHATSAPP
            contacts = it.getParcelableArrayList<LedgerContact>(KEY_CONTACTS).orEmpty()
        }
        // The listener does not survive recreation.
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Expanded on show with skipCollapsed, so dragging down dismisses the sheet instead of
            // stopping at the peek height.
            setOnShowListener {
                (it as? BottomSheetDialog)?.behavior?.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAddContactSheetBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val ledgerName = arguments?.getString(KEY_LEDGER_NAME).orEmpty()
        val isEmail = type == Type.EMAIL
        binding.txtTitle.text = when (type) {
            Type.MOBILE_WHATSAPP -> "Add WhatsApp number"
            Type.MOBILE_SMS -> "Add mobile number"
            Type.EMAIL -> "Add e-mail address"
        }
        binding.txtDescription.text = ledgerName
        binding.metMobile.visibility = if (isEmail) View.GONE else View.VISIBLE
        binding.tilEmail.visibility = if (isEmail) View.VISIBLE else View.GONE
        binding.imgBtnClose.setOnClickListener { dismissAllowingStateLoss() }
        // Save starts disabled, and only the validators below turn it on.
        binding.btnSave.isEnabled = false
        if (isEmail) {
            binding.editEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val email = s?.toString()?.trim().orEmpty()
                    val duplicate = isEmailDuplicate(email)
                    binding.tilEmail.error = if (duplicate) "This e-mail address is already added" else null
                    binding.btnSave.isEnabled = Utils.isValidEmail(email) && !duplicate
                }
            })
        } else {
            binding.metMobile.listener = object : MobileEditText.Listener {
                override fun onValid(isValid: Boolean, iso: String?, number: Phonenumber.PhoneNumber?) {
                    isMobileValid = isValid
                    validIso = iso
                    binding.btnSave.isEnabled = isValid
                }

                // The phone has its spaces removed and is compared with safePhone, and dial codes
                // are compared without a leading "+". A missing dial code on either side counts as
                // a match. So a saved contact with "+91" and "1234567890" matches typed code "91"
                // with "12345 67890".
                override fun isDuplicate(iso: String?, code: String?, phone: String?): Boolean =
                    contacts.any { existing ->
                        existing.status != LedgerContact.Status.DELETED &&
                            !phone.isNullOrEmpty() && existing.safePhone == phone.replace(" ", "").trim() &&
                            (existing.dialCode.isNullOrEmpty() || code.isNullOrEmpty() || existing.dialCode.removePrefix("+") == code.removePrefix("+"))
                    }
            }
        }
        binding.btnSave.setOnClickListener { save(binding) }
    }

    private fun isEmailDuplicate(email: String): Boolean =
        contacts.any { it.status != LedgerContact.Status.DELETED && it.email.equals(email, ignoreCase = true) }

    private fun save(binding: FragmentAddContactSheetBinding) {
        // The e-mail branch does no check of its own; it relies on Save being enabled only for a
        // valid address that is not already added.
        val contact = if (type == Type.EMAIL) {
            LedgerContact(
                email = binding.editEmail.text?.toString()?.trim(),
                source = LedgerContact.Source.BA,
                status = LedgerContact.Status.ACTIVE
            )
        } else {
            // Guards against a click after onValid last reported the number invalid.
            if (!isMobileValid) return
            LedgerContact(
                countryCode = validIso,
                dialCode = binding.metMobile.getCode()?.toString(),
                phone = binding.metMobile.getPhone(),
                source = LedgerContact.Source.BA,
                status = LedgerContact.Status.ACTIVE
            )
        }
        // The listener is called before the dismiss. The contact is marked with source BA and
        // status ACTIVE.
        listener?.onSave(type, contact)
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Dropped so the destroyed view is not held; the watchers set up in onViewCreated captured
        // their own local binding.
        binding = null
        super.onDestroyView()
    }
}
