/*
 * Shows a modal bottom sheet with one of two prompts, picked by the Type passed to newInstance,
 * and reports the user's choice to a Listener. newInstance puts the type and company into the
 * arguments and keeps the listener in a field; onCreate reads the arguments back, onCreateView
 * builds the content for the type and then wires the buttons. The positive button calls the
 * listener callback for the type, while the negative button, in the faster-payments variant,
 * stores a per-company timestamp in LocalConfig. Every button press closes the sheet, and the
 * dialog opens fully expanded with dragging turned off.
 */
package `in`.elveza.fragment

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norritro.androidcore.config.LocalConfig
import `in`.elveza.R
import `in`.elveza.databinding.FragmentManualReminderBinding
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.utils.extensions.isVisible
import `in`.elveza.utils.extensions.visible

class ManualReminderBottomSheet : BottomSheetDialogFragment() {

    /**
     * Selects the content that setView builds and the listener callback that the positive button
     * calls.
     */
    enum class Type {
        CONFIRMATION, FASTER_PAYMENTS
    }

    private val TAG = ManualReminderBottomSheet::class.java.simpleName
    /**
     * Exclusive-exclusive spans do not grow when text is inserted at their edges.
     */
    private val flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

    private lateinit var binding: FragmentManualReminderBinding
    private var listener: Listener? = null
    /**
     * The same screen name is passed to both callbacks, whatever the type.
     */
    private val currentScreen = "AutoReminderBenefitsDesc"
    /**
     * This default holds when the arguments carry no type.
     */
    private var type: Type = Type.FASTER_PAYMENTS
    private var company: CompanyObject? = null

    companion object {
        private const val KEY_TYPE = "key_is_success"
        private const val KEY_COMPANY = "key_company"

        @JvmStatic
        fun newInstance(
            type: Type,
            company: CompanyObject?,
            listener: Listener?
        ): ManualReminderBottomSheet {
            return ManualReminderBottomSheet().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putSerializable(KEY_TYPE, type)
                    bundle.putParcelable(KEY_COMPANY, company)
                }
                // The listener is kept only in this field, not in the arguments, so an instance
                // the system recreates from its arguments has a null listener and closes itself.
                this.listener = listener
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle only takes effect before the dialog is created, so it runs first.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        arguments?.let {
            (it.getSerializable(KEY_TYPE) as Type?)?.let { type = it }
            company = it.getParcelable(KEY_COMPANY)
        }
        // Restored by the system without its listener, the sheet closes itself.
        if (savedInstanceState != null && listener == null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The behavior is set when the dialog shows: it jumps straight to expanded, skips the
        // collapsed state and cannot be dragged, so it is never left half open.
        dialog.setOnShowListener { di ->
            (di as? BottomSheetDialog)?.let { bottomSheetDialog ->
                bottomSheetDialog.behavior.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    isDraggable = false
                    peekHeight = 0
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_manual_reminder, container, false)
        // setView must run before setClickListeners, which checks button visibility to decide
        // which buttons get handlers.
        setView()
        setClickListeners()
        return binding.root
    }

    private fun setView() {
        when (type) {
            Type.CONFIRMATION -> showConfirmationView()
            Type.FASTER_PAYMENTS -> showFasterPaymentsView()
        }
    }

    private fun setClickListeners() {
        binding.imgBtnClose.setOnClickListener { dismiss() }

        // A handler is attached only if the button is visible at this moment, so a button made
        // visible later would do nothing when pressed.
        binding.btnPositive.takeIf { it.isVisible() }?.setOnClickListener {
            if (type == Type.CONFIRMATION) {
                listener?.onSendReminderClicked(currentScreen)
            } else {
                listener?.onSetReminderClicked(currentScreen)
            }
            dismiss()
        }

        binding.btnNegative.takeIf { it.isVisible() }?.setOnClickListener {
            if (type == Type.FASTER_PAYMENTS) {
                // Remember per company when the auto reminder sheet was dismissed
                val key = company?.let { it.companyId + "_last_set_auto_reminder_sheet_shown" }
                if (!key.isNullOrEmpty()) {
                    LocalConfig.putLongValue(it.context, key, System.currentTimeMillis())
                }
            }
            dismiss()
        }
    }

    private fun showConfirmationView() {
        binding.apply {
            DrawableCompat.setTint(imgBtnClose.drawable, getColor(R.color.black_support))

            txtTitle.text = "Send Reminders?"
            // The whole description gets a single colour span.
            txtDescription.text = SpannableStringBuilder("Are you sure you want to send a manual email reminder to your customers?").also {
                it.setSpan(getColorSpan(R.color.black_support), 0, it.length, flag)
            }
            btnPositive.text = "Send Reminder"
        }
    }

    private fun showFasterPaymentsView() {
        binding.apply {
            imgBanner.visible()
            btnNegative.visible()

            // The close icon tint differs by type: it is black in the confirmation view and white
            // here.
            DrawableCompat.setTint(imgBtnClose.drawable, getColor(R.color.white))

            txtTitle.text = "Want Faster Payments?"
            val text = SpannableStringBuilder("Tired of following up manually for pending outstanding? Setup ")
                .append("'Auto Reminders'")
                .append(" for all your customers and receive upto 20% faster payments!")

            // The keyword was just appended, so indexOf always finds it. The prefix is 62
            // characters long, so the offset is 62.
            val keywordOffset = text.toString().indexOf("'Auto Reminders'")

            // The colour span covers the whole text and the bold span sits on top of it, so the
            // keyword is both coloured and bold. With the offset at 62 and a 16-character keyword,
            // the bold range is 62 to 78.
            text.setSpan(getColorSpan(R.color.black_main), 0, text.length, flag)
            text.setSpan(getStyleSpan(Typeface.BOLD), keywordOffset, keywordOffset + "'Auto Reminders'".length, flag)

            txtDescription.text = text

            btnPositive.text = "Set Auto Reminders"
        }
    }

    /**
     * Passing a null theme resolves the colour without theme attributes.
     */
    private fun getColor(@ColorRes color: Int) = ResourcesCompat.getColor(resources, color, null)

    private fun getColorSpan(@ColorRes colorRes: Int): ForegroundColorSpan {
        return ForegroundColorSpan(getColor(colorRes))
    }

    private fun getStyleSpan(style: Int): StyleSpan {
        return StyleSpan(style)
    }

    /**
     * Implemented by the caller of newInstance. Each press of the positive button calls exactly
     * one of these methods, chosen by type.
     */
    interface Listener {
        fun onSendReminderClicked(currentScreen: String)
        fun onSetReminderClicked(currentScreen: String)
    }
}
