/*
 * Two-button confirmation sheet whose texts come from a Parcelable view data object kept in the
 * fragment arguments. The constructor writes the arguments, onCreate reads the view data back, and
 * onViewCreated binds the texts, wires the buttons and logs the screen view. Each action button
 * reports to the callback and then dismisses the sheet. The cancel button and system cancels go
 * through onCancel, where the base class logs the close event and the callback is then told.
 */
package `in`.elveza.addbank.presentation.common

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import `in`.elveza.R
import `in`.elveza.databinding.GenericConfirmationBottomSheetLayoutBinding
import `in`.elveza.fragment.core.framework.BaseBottomSheetDialogFragment
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen

open class GenericConfirmationBottomSheet(
    viewData: GenericConfirmationBottomSheetViewData? = null,
    referrerScreenName: String? = null,
    var callback: Callback? = null
) : BasePaymentBottomSheetDialogFragment<GenericConfirmationBottomSheetLayoutBinding>() {

    /**
     * Set in onCreate, so reading it before then throws.
     */
    private lateinit var viewData: GenericConfirmationBottomSheetViewData

    interface Callback {
        fun onCancel(sheet: BaseBottomSheetDialogFragment)
        fun onPrimaryActionPerformed(sheet: BaseBottomSheetDialogFragment)
        fun onSecondaryActionPerformed(sheet: BaseBottomSheetDialogFragment)
    }

    /**
     * View data goes into the arguments as a Parcelable and is read back in onCreate, not kept
     * from the constructor. The defaults give the no-argument constructor the system uses to
     * re-create the sheet; it then restores the saved arguments over these.
     */
    init {
        val args = Bundle().apply {
            putParcelable(KEY_VIEW_DATA, viewData)
        }
        this.arguments = args
        isCancelable = true
        addOrUpdateReferralScreen(referrerScreenName)
    }

    override fun getLayoutId(): Int = R.layout.generic_confirmation_bottom_sheet_layout

    override fun getCustomTag(): String = "GenericConfirmationBottomSheet"

    override fun getFragmentVM(): GenericConfirmationBottomSheetViewModel =
        GenericConfirmationBottomSheetViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A sheet the system re-created has no callback of its own; the host that shows it is told.
        if (callback == null) callback = (parentFragment as? Callback) ?: (activity as? Callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws a NullPointerException when the sheet was built without view data, because the
        // default constructor stores null under the key.
        viewData = arguments?.getParcelable(KEY_VIEW_DATA)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        logScreenViewEvent()
    }

    private fun setUpViews() {
        binding.textTitle.setText(viewData.title)

        binding.tvConfirmMessage.setText(viewData.message)

        binding.buttonPrimaryAction.setText(viewData.primaryCTAText)

        binding.buttonSecondaryAction.setText(viewData.secondaryCTAText)

        // Cancelling, rather than dismissing, goes through onCancel, so both the close event and
        // callback.onCancel fire.
        binding.buttonCancel.setOnClickListener { dialog?.cancel() }

        binding.buttonPrimaryAction.setOnClickListener {
            callback?.onPrimaryActionPerformed(this)
            // Dismissing with state loss allowed lets the click close the sheet even after the
            // host has saved its state, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }

        binding.buttonSecondaryAction.setOnClickListener {
            callback?.onSecondaryActionPerformed(this)
            dismissAllowingStateLoss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The superclass runs first, so the close event is logged before the callback reacts.
        callback?.onCancel(this)
    }


    companion object {
        private const val KEY_VIEW_DATA = "KEY_VIEW_DATA"
    }
}
