/*
 * Shows a modal bottom sheet with a state icon, title, optional description and up to two buttons,
 * and reports button taps to a Listener. Callers go through showDialog, which builds the fragment
 * with newInstance: text, type and flags go into the arguments Bundle, while the listener is set
 * straight on the field. onCreate reads the Bundle back into fields, onCreateDialog forces the
 * sheet fully open, and onCreateView inflates the layout, runs setupView on those fields and then
 * wires the buttons. Each button tap notifies the listener and then dismisses the sheet.
 */
package `in`.elveza.fragment

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.databinding.FragmentBasicStateBottomsheetLayoutBinding
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible

/**
 * A basic bottom sheet to handle state based cases such as
 * failure, success, warning etc.
 */
class BasicStateBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentBasicStateBottomsheetLayoutBinding

    /**
     * Set only by newInstance and never put in the arguments; when it is null, button taps just
     * dismiss the sheet.
     */
    private var listener: Listener? = null
    private var title: String? = null
    private var description: String? = null
    private var positiveBtnText: String? = null
    private var negativeBtnText: String? = null
    private var isCancellable: Boolean = false
    /**
     * Holds the text of the last tapped button, written just before the listener is called.
     */
    private var ctaTag: String? = null
    private var referralScreen: String? = null
    /**
     * Matched against the STATE names in setupView, for example "WARNING".
     */
    private var type: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that it is in place when the dialog is later
        // created with the rounded sheet theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default: no text overrides, no icon change, and
        // isCancellable stays false.
        arguments?.let {
            title = it.getString(KEY_TITLE)
            description = it.getString(KEY_DESC)
            positiveBtnText = it.getString(KEY_POSITIVE_BUTTON_TEXT)
            negativeBtnText = it.getString(KEY_NEGATIVE_BUTTON_TEXT)
            isCancellable = it.getBoolean(KEY_IS_CANCELABLE, false)
            referralScreen = it.getString(KEY_REFERRAL_SCREEN)
            type = it.getString(KEY_TYPE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog, so this cast holds.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The behavior is changed once the dialog is shown, when its sheet has been laid out.
        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as? BottomSheetDialog)?.behavior?.apply {
                // Expanded state, skipped collapse, no dragging and a zero peek height together
                // keep the sheet fully open with no half-height step, so it closes through the
                // buttons or cancelling.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                this.isDraggable = false
                this.peekHeight = 0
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
            R.layout.fragment_basic_state_bottomsheet_layout,
            container,
            false
        )
        // Both setupView and setClickListeners read binding, so they must run after the inflate
        // above.
        setupView()
        setClickListeners()
        return binding.root
    }

    private fun setClickListeners() {
        with(binding) {
            // Each handler records the button text, notifies the listener, then dismisses, so the
            // callback runs while the sheet is still attached.
            btnPositive.setOnClickListener {
                ctaTag = btnPositive.text.toString()
                listener?.onPositiveButtonClicked()
                dismiss()
            }
            btnNegative.setOnClickListener {
                ctaTag = btnNegative.text.toString()
                listener?.onNegativeButtonClicked()
                dismiss()
            }
        }
    }

    private fun setupView() {
        // A null or empty type leaves the icon from the layout untouched.
        if (!type.isNullOrEmpty()) {
            // type is compared to the enum name: "FAILURE" gets the warning icon on the error
            // tint, "WARNING" the same icon on the warning tint, and any other text, including
            // "SUCCESS" or an unknown value, gets the green task icon on the success tint.
            when (type) {
                STATE.FAILURE.toString() -> {
                    binding.imgState.setImageResource(R.drawable.ic_warning)
                    binding.imgState.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.error_support))
                }

                STATE.WARNING.toString() -> {
                    binding.imgState.setImageResource(R.drawable.ic_warning)
                    binding.imgState.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.warning_main))
                }

                else -> {
                    binding.imgState.setImageResource(R.drawable.ic_task_green)
                    binding.imgState.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.success_main))
                }
            }
        }

        // An empty title keeps the layout's own text rather than clearing it.
        if (!title.isNullOrEmpty()) binding.txtTitle.text = title

        // The description and each button are hidden entirely when their text is null or empty, so
        // passing "" as negativeBtnText gives a single-button sheet.
        if (!description.isNullOrEmpty()) {
            binding.txtDescription.text = description
            binding.txtDescription.visible()
        } else binding.txtDescription.gone()

        if (!positiveBtnText.isNullOrEmpty()) {
            binding.btnPositive.text = positiveBtnText
            binding.btnPositive.visible()
        } else {
            binding.btnPositive.gone()
        }

        if (!negativeBtnText.isNullOrEmpty()) {
            binding.btnNegative.text = negativeBtnText
            binding.btnNegative.visible()
        } else {
            binding.btnNegative.gone()
        }
    }

    /**
     * Interface to report actions from this sheet to client.
     */
    interface Listener {
        /**
         * Notify when the positive button is clicked.
         */
        fun onPositiveButtonClicked()

        /**
         * Notify when the negative button is clicked.
         */
        fun onNegativeButtonClicked()
    }

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_DESC = "key_desc"
        private const val KEY_POSITIVE_BUTTON_TEXT = "key_positive_btn_text"
        private const val KEY_NEGATIVE_BUTTON_TEXT = "key_negative_btn_text"
        private const val KEY_IS_CANCELABLE = "key_is_cancelable"
        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"
        private const val KEY_TYPE = "key_type"

        @JvmStatic
        fun showDialog(
            title: String, description: String?,
            positiveBtnText: String,
            negativeBtnText: String,
            isCancelable: Boolean,
            type: String,
            listener: Listener,
            fm: FragmentManager,
            tag: String
        ) {
            // show commits a fragment transaction, which throws once the manager's state is saved;
            // in that case this call shows nothing and the listener is never invoked.
            if (!fm.isStateSaved) {
                // tag is passed both as referralScreen here and as the fragment tag in show.
                val bottomSheet = newInstance(
                    title,
                    description,
                    positiveBtnText,
                    negativeBtnText,
                    isCancelable,
                    type,
                    tag,
                    listener
                )
                // Cancelability is set on the fragment itself, which decides whether back press
                // and outside taps dismiss the sheet; the copy in the Bundle is only read into a
                // field.
                bottomSheet.isCancelable = isCancelable
                bottomSheet.show(fm, tag)
            }
        }

        /**
         * It is instance creator method for the fragment.
         */
        @JvmStatic
        private fun newInstance(
            title: String?,
            description: String?,
            positiveBtnText: String?,
            negativeBtnText: String?,
            isCancelable: Boolean,
            type: String?,
            referralScreen: String?,
            listener: Listener?
        ): BasicStateBottomSheet {
            val bottomSheet = BasicStateBottomSheet()
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putString(KEY_DESC, description)
            args.putString(KEY_POSITIVE_BUTTON_TEXT, positiveBtnText)
            args.putString(KEY_NEGATIVE_BUTTON_TEXT, negativeBtnText)
            args.putBoolean(KEY_IS_CANCELABLE, isCancelable)
            args.putString(KEY_REFERRAL_SCREEN, referralScreen)
            args.putString(KEY_TYPE, type)
            // Values in the arguments are restored with the fragment, while the listener is kept
            // only in the field.
            bottomSheet.arguments = args
            bottomSheet.listener = listener
            return bottomSheet
        }

    }

    /**
     * Only the names matter here: setupView compares type against the toString of these values.
     */
    enum class STATE {
        SUCCESS,
        WARNING,
        FAILURE
    }
}
