/*
 * Shows a non-cancelable confirmation bottom sheet for auto-reminder ledger actions: deleting,
 * removing, abandoning a ledger add, or abandoning an update. showDialog builds the fragment with
 * an arguments bundle holding the ledger names, the type and a multiple flag, attaches the
 * listener, and shows it. onCreate copies the arguments into fields. onViewCreated then picks the
 * title, message and button labels from the type and wires the buttons to listener callbacks. The
 * listener lives only in a field, so it must be set through setListener before the sheet is shown.
 */
package `in`.elveza.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.databinding.FragmentConfirmationBottomSheetBinding
import `in`.elveza.interfaces.AddDeleteConfirmationListener
import `in`.elveza.pojo.Frequency
import `in`.elveza.presenters.AutoReminderPresenter
import `in`.elveza.utils.extensions.visible

class ConfirmationBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentConfirmationBottomSheetBinding
    private var frequency: Frequency? = null
    private var isMultiple: Boolean = false
    private var listener: AddDeleteConfirmationListener? = null
    private val KEY_TYPE = "type"
    private val KEY_LEDGERS = "ledgers"
    private val KEY_HAS_MULTIPLE_ADD_LEDGERS = "isMultiple"
    /**
     * Also the fallback when the arguments carry no type.
     */
    private var type: String = KEY_ADD_CANCEL
    private val ledgers: MutableList<String> = arrayListOf()

    companion object {
        const val KEY_DELETE = "key_delete"
        const val KEY_REMOVE = "key_remove"
        const val KEY_CANCEL_UPDATE = "key_cancel_update"
        const val KEY_ADD_CANCEL = "key_add_cancel"

        @JvmStatic
        private fun getInstance(ledgers: ArrayList<String>?, type: String?, isMultiple: Boolean): ConfirmationBottomSheetFragment {
            // The bundle keys are instance properties, so they are read off the fragment being
            // built; onCreate reads them back with the same keys.
            val fragment = ConfirmationBottomSheetFragment()
            val bundle = Bundle()
            bundle.putStringArrayList(fragment.KEY_LEDGERS, ledgers)
            bundle.putString(fragment.KEY_TYPE, type)
            bundle.putBoolean(fragment.KEY_HAS_MULTIPLE_ADD_LEDGERS, isMultiple)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun showDialog(
            type: String?,
            ledgers: ArrayList<String>?,
            isMultiple: Boolean,
            fm: FragmentManager,
            tag: String,
            listener: AddDeleteConfirmationListener
        ) {
            // Showing commits a fragment transaction, which throws once the manager has saved its
            // state, so the request is silently dropped then.
            if (fm.isStateSaved.not()) {
                getInstance(ledgers, type, isMultiple).apply {
                    // Back press and outside taps cannot close the sheet; only its buttons and
                    // close icon do.
                    isCancelable = false
                    setListener(listener)
                    show(fm, tag)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before the dialog is built so the sheet gets the rounded theme.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            arguments?.getStringArrayList(KEY_LEDGERS)?.let {
                ledgers.addAll(it)
            }
            // A missing or null type falls back to the add-cancel confirmation.
            type = arguments?.getString(KEY_TYPE, KEY_ADD_CANCEL) ?: KEY_ADD_CANCEL
            isMultiple = arguments?.getBoolean(KEY_HAS_MULTIPLE_ADD_LEDGERS) == true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirmation_bottom_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        frequency = AutoReminderPresenter.getSelectedFrequency()
        setupView()
        setOnClickListener()
    }

    fun setListener(listener: AddDeleteConfirmationListener){
        this.listener = listener
    }

    private fun setupView() {
        // With one ledger its name is shown, or "the ledger" if the name is empty; otherwise the
        // count is used, so three ledgers give "3 Ledgers" and an empty list gives "0 Ledgers".
        val value  = if(ledgers.size == 1) ledgers[0].ifEmpty { "the ledger" } else "${ledgers.size} Ledgers"
        val txtTitle: String?
        var message: String? = null
        when{
            // Delete and remove share one layout and differ only in button text, title and message
            // wording.
            KEY_DELETE.equals(type, ignoreCase = true) || KEY_REMOVE.equals(type, ignoreCase = true) -> {
                val isDelete = KEY_DELETE.equals(type, ignoreCase = true)
                binding.btnDeleteRemove.visible()
                binding.btnDeleteRemove.text = if(isDelete) resources.getString(R.string.yes_delete) else resources.getString(R.string.yes_remove)
                txtTitle = if(isDelete) "Delete Auto Reminder" else "Removal Confirmation"

                binding.btnCancel.visible()
                message = if(isDelete) "Are you sure, you want to delete auto reminder for $value? " else "Are you sure, you want to remove $value from auto reminder?"
            }
            // The add-cancel and cancel-update cases restyle the confirm button in the primary
            // color. Here the plural "ledgers" is used for any size except 1, including 0.
            KEY_ADD_CANCEL.equals(type, ignoreCase = true) -> {
                val buttonText = resources.getString(R.string.continue_adding)
                val cancelText = resources.getString(R.string.go_back)
                setButtonStyle(R.color.primary, R.color.p_ripple, buttonText, cancelText)
                txtTitle = "Cancel Ledger Add"
                message = "If you go back, you will lose your current selection of ledger${if(ledgers.size == 1) "" else "s"}. Are you sure you want to go back?"
            }
            KEY_CANCEL_UPDATE.equals(type, ignoreCase = true) -> {
                val buttonText = resources.getString(R.string.yes_exit)
                val cancelText = resources.getString(R.string.no_cancel)
                setButtonStyle(R.color.primary, R.color.p_ripple, buttonText, cancelText)
                txtTitle = "Cancel Auto Reminder Update"
                message = "If you press back, you will lose all progress. Are you sure you want to exit?"
            }
            else -> {
                txtTitle = null
            }
        }
        // Unknown type: nothing to confirm, so close the sheet
        if(txtTitle.isNullOrEmpty() || message.isNullOrEmpty()){
            dismiss()
            return
        }
        binding.txtTitle.text = txtTitle
        binding.txtMessage.text = message
    }

    /**
     * One color state list drives both the text and the stroke of the confirm button, while the
     * ripple gets its own. The cancel button only has its label replaced.
     */
    private fun setButtonStyle(colorRes: Int, rippleColorRes: Int, buttonText: String, cancelText: String) {
        val stateList = ContextCompat.getColorStateList(requireContext(), colorRes)
        binding.btnDeleteRemove.apply {
            setTextColor(stateList)
            strokeColor = stateList
            rippleColor = ContextCompat.getColorStateList(requireContext(), rippleColorRes)
            text = buttonText
        }
        binding.btnCancel.text = cancelText
    }

    fun setOnClickListener() {
        binding.btnDeleteRemove.setOnClickListener {
            // Each known type maps to one listener callback; an unrecognised type calls nothing
            // but still dismisses.
            if(KEY_DELETE.equals(type, ignoreCase = true) || KEY_REMOVE.equals(type, ignoreCase = true)) listener?.onDeleteRemove()
            else if(KEY_ADD_CANCEL.equals(type, ignoreCase = true)) listener?.onContinueAddLedger()
            else if(KEY_CANCEL_UPDATE.equals(type, ignoreCase = true)) listener?.exit()
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            // The type is passed back so a single listener can tell which confirmation was
            // cancelled.
            listener?.cancel(type)
            dismiss()
        }

        // The close icon dismisses without notifying the listener.
        binding.imgBtnClose.setOnClickListener {
            dismiss()
        }
    }
}
