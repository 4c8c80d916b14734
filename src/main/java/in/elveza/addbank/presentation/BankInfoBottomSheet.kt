/*
 * Shows a non-cancelable, fully expanded bottom sheet in one of two variants chosen by Type:
 * ADD_BANK shows the add-bank button, and any other type shows the already-exists texts, a
 * description and the add-another-bank button. showDialog builds the fragment with the type in its
 * arguments and the listener in a field. onCreate reads the type back, and onViewCreated then
 * fills the view and wires the buttons. Every button tap logs an analytics event first. Submit
 * taps then hand the sheet to the listener, and only the close button dismisses it here.
 */
package `in`.elveza.addbank.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.addbank.presentation.common.BasePaymentBottomSheetDialogFragment
import `in`.elveza.databinding.FragmentBankInfoBottomSheetBinding
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible

class BankInfoBottomSheet : BasePaymentBottomSheetDialogFragment<FragmentBankInfoBottomSheetBinding>() {
    private val paymentDetailFragmentVM: BankInfoBottomSheetFragmentVM by viewModels()

    enum class Type {
        ADD_BANK, ADD_NEW_BANK
    }

    /**
     * Held only in memory, not in the arguments bundle; when it is null, Submit taps still log
     * their event but call nothing.
     */
    private var listener: Listener? = null
    private var type: Type? = null
    /**
     * Assigned only in setView, so reading sheetType before onViewCreated has run setView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var analyticsAttrCurrentSheetName: String

    companion object {
        const val KEY_TYPE = "type"

        private fun newInstance(type: Type, listener: Listener): BankInfoBottomSheet {
            return BankInfoBottomSheet().apply {
                this.listener = listener
                arguments = bundleOf(KEY_TYPE to type)
            }
        }

        @JvmStatic
        fun showDialog(type: Type, tag: String, fm: FragmentManager, referralScreen: String, listener: Listener) {
            // Showing after the manager has saved its state would throw IllegalStateException, so
            // the request is dropped without notice instead.
            if (fm.isStateSaved) return
            val fragment = newInstance(type, listener)
            // Back presses and outside taps do not close the sheet; it goes away through the close
            // button or through whatever the listener does with it.
            fragment.isCancelable = false
            fragment.addOrUpdateReferralScreen(referralScreen)
            fragment.show(fm, tag)
        }
    }

    override fun getFragmentVM(): BankInfoBottomSheetFragmentVM {
        return paymentDetailFragmentVM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before onCreateDialog builds the dialog, or the style is not applied.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogStyle)
        arguments?.let {
            // A missing value, or one that is not a Type, leaves type null, and onViewCreated then
            // calls dismiss.
            type = it.getSerializable(KEY_TYPE) as? Type
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (type == null) {
            dismiss()
        }
        setView()
        setClickListeners()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Show the sheet fully expanded and keep it from being dragged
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

    private fun setView() {
        var title: String?
        var subTitle: String?
        var description: String? = null
        if (Type.ADD_BANK == type) {
            binding.btnAddBank.visible()
            title = context?.getString(R.string.add_bank)
            subTitle = context?.getString(R.string.add_bank_info)
            analyticsAttrCurrentSheetName = "AddBankAccount"
        } else {
            binding.btnAddAnotherBank.visible()
            // Assigned before logScreenViewEvent runs. The ADD_BANK branch logs no screen view
            // here.
            analyticsAttrCurrentSheetName = "BankAccountAlreadyExist"
            logScreenViewEvent()
            title = context?.getString(R.string.bank_already_exist)
            subTitle = context?.getString(R.string.add_bank_already_info)
            description = context?.getString(R.string.bank_already_exist_description)
        }
        // Texts are replaced only when both resolve to non-empty strings. If context is null, both
        // are null and the layout's own texts stay.
        if (!title.isNullOrEmpty() && !subTitle.isNullOrEmpty()) {
            binding.txtTitle.text = title
            binding.txtSubtitle.text = subTitle
        }
        // ADD_BANK never sets a description, so that variant always hides this view.
        binding.txtDescription.apply {
            if (!description.isNullOrEmpty())
                text = description
            else
                gone()
        }
    }

    private fun setClickListeners() {
        binding.imgBtnClose.setOnClickListener {
            logEvent("CloseButton", if (Type.ADD_BANK == type) "AddBankAccount" else "BankAccountAlreadyExist")
            dismiss()
        }
        // Neither Submit handler dismisses the sheet; it is passed to the listener instead.
        binding.btnAddBank.setOnClickListener {
            logEvent("Submit", "AddBankAccount", "AddBankAccount")
            listener?.addBank(this)
        }
        binding.btnAddAnotherBank.setOnClickListener {
            logEvent("Submit", "BankAccountAlreadyExist", "AddAnotherBankAccount")
            listener?.addNewBank(this)
        }
    }

    /**
     * The add-bank Submit builds {SheetType=AddBankAccount, CTATag=AddBankAccount}. The close
     * button passes no CTATag, so its map holds only SheetType.
     */
    private fun logEvent(eventName: String, sheetType: String, CTATag: String? = null) {
        val map = mutableMapOf<String, Any>(
            "SheetType" to sheetType
        ).apply {
            if (!CTATag.isNullOrEmpty()) {
                this["CTATag"] = CTATag
            }
        }
        logEventWithMetaData(eventName, map)
    }

    /**
     * Takes its value from the variant chosen in setView: AddBankAccount or
     * BankAccountAlreadyExist.
     */
    override val sheetType: String get() {
        return analyticsAttrCurrentSheetName
    }

    override fun getCurrentScreen(): String {
        return "BankAccountBottomSheet"
    }

    override fun getCustomTag(): String {
        return "BankInfoBottomSheet"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bank_info_bottom_sheet
    }

    interface Listener {
        fun addBank(bottomSheet: BottomSheetDialogFragment)
        fun addNewBank(bottomSheet: BottomSheetDialogFragment)
    }

}
