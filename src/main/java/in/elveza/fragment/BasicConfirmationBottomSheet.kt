/*
 * Carries a confirmation request from showDialog to the user and back. showDialog packs every
 * text, the extras and the tag into the arguments, while the listener and cancelability are set
 * directly on the instance. onCreate reads the arguments back, onCreateView hides each part whose
 * text is empty, and each click reports to the listener before closing. The arguments survive
 * recreation by the system but the listener does not, so a recreated sheet still shows its texts
 * while its buttons only close it.
 */
package `in`.elveza.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.databinding.FragmentBasicConfirmationLayoutBinding
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible

/**
 * A yes / no confirmation sheet: a title, an optional description, a positive and a negative
 * button and a close icon. Every choice is reported to [Listener] with the sheet itself, whose
 * [extras] carry whatever the caller attached, and then closes the sheet.
 */
class BasicConfirmationBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentBasicConfirmationLayoutBinding

    /**
     * Held only in this field and never in the arguments, so it is null after recreation; every
     * call goes through ?. and is then skipped.
     */
    private var listener: Listener? = null
    private var title: String? = null
    private var description: String? = null
    private var positiveBtnText: String? = null
    private var negativeBtnText: String? = null

    /** What the caller attached when showing the sheet, or null. */
    var extras: Bundle? = null
        private set

    /**
     * The style is set before super.onCreate so that it is already in place when the dialog is
     * built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        // Arguments are restored by the framework, so these fields are refilled even when the
        // sheet is recreated.
        arguments?.let {
            title = it.getString(KEY_TITLE)
            description = it.getString(KEY_DESC)
            positiveBtnText = it.getString(KEY_POSITIVE_BUTTON_TEXT)
            negativeBtnText = it.getString(KEY_NEGATIVE_BUTTON_TEXT)
            extras = it.getBundle(KEY_EXTRAS)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Applied on show: the sheet opens fully expanded and cannot be dragged away.
        // skipCollapsed and a zero peekHeight leave no half-open state, so only the buttons, back
        // press or an outside tap (when cancelable) can close it.
        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as? BottomSheetDialog)?.behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = false
                peekHeight = 0
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_basic_confirmation_layout,
            container,
            false
        )
        setupView()
        setClickListeners()
        return binding.root
    }

    private fun setupView() {
        with(binding) {
            // An empty or null title keeps whatever text the layout sets.
            if (!title.isNullOrEmpty()) txtTitle.text = title
            // The container and the text are hidden together, so no empty gap remains when there
            // is no description.
            if (!description.isNullOrEmpty()) {
                txtDesc.text = description
                layoutDesc.visible()
                txtDesc.visible()
            } else {
                layoutDesc.gone()
                txtDesc.gone()
            }
            // A null or empty label hides its button; with both labels empty, only the close icon
            // is left.
            if (!positiveBtnText.isNullOrEmpty()) {
                positiveBtn.text = positiveBtnText
                positiveBtn.visible()
            } else {
                positiveBtn.gone()
            }
            if (!negativeBtnText.isNullOrEmpty()) {
                negativeBtn.text = negativeBtnText
                negativeBtn.visible()
            } else {
                negativeBtn.gone()
            }
        }
    }

    private fun setClickListeners() {
        with(binding) {
            // The listener runs before dismiss, so it still gets the attached sheet and can read
            // its extras.
            positiveBtn.setOnClickListener {
                listener?.onPositiveBtnClicked(this@BasicConfirmationBottomSheet)
                dismiss()
            }
            negativeBtn.setOnClickListener {
                listener?.onNegativeBtnClicked(this@BasicConfirmationBottomSheet)
                dismiss()
            }
            imgBtnClose.setOnClickListener {
                listener?.onCloseClicked(this@BasicConfirmationBottomSheet)
                dismiss()
            }
        }
    }

    /**
     * Reports the choice made in the sheet.
     */
    interface Listener {
        fun onPositiveBtnClicked(dialog: BasicConfirmationBottomSheet)

        fun onNegativeBtnClicked(dialog: BasicConfirmationBottomSheet)

        fun onCloseClicked(dialog: BasicConfirmationBottomSheet)
    }

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_DESC = "key_desc"
        private const val KEY_POSITIVE_BUTTON_TEXT = "key_positive_btn_text"
        private const val KEY_NEGATIVE_BUTTON_TEXT = "key_negative_btn_text"
        private const val KEY_TYPE = "key_type"
        private const val KEY_EXTRAS = "key_extras"
        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"

        /**
         * Shows the sheet unless the fragment manager has saved its state. The tag is also kept
         * as the referral screen.
         *
         * @param isCancelable whether back press or an outside tap may close the sheet
         * @param type what is being confirmed
         * @param extras data handed back to the listener through [extras]
         */
        @JvmStatic
        fun showDialog(
            title: String,
            description: String?,
            positiveBtnText: String?,
            negativeBtnText: String?,
            isCancelable: Boolean,
            type: String?,
            listener: Listener?,
            extras: Bundle?,
            fm: FragmentManager,
            tag: String?
        ) {
            // A fragment transaction committed after state is saved would throw, so the call is
            // dropped instead: nothing is shown and the listener is never called.
            if (fm.isStateSaved) return
            val bottomSheet = BasicConfirmationBottomSheet()
            bottomSheet.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_DESC, description)
                putString(KEY_POSITIVE_BUTTON_TEXT, positiveBtnText)
                putString(KEY_NEGATIVE_BUTTON_TEXT, negativeBtnText)
                putString(KEY_TYPE, type)
                putBundle(KEY_EXTRAS, extras)
                // The same tag is stored both as the fragment tag and here under the referral
                // screen key.
                putString(KEY_REFERRAL_SCREEN, tag)
            }
            // Set after the arguments and before show, so the dialog is created with this
            // cancelability.
            bottomSheet.listener = listener
            bottomSheet.isCancelable = isCancelable
            bottomSheet.show(fm, tag)
        }
    }
}
