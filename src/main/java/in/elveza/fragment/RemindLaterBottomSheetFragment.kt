/*
 * Shows a bottom sheet that asks whether to be reminded again later or never, and reports the
 * answer to a Listener. The sheet opens fully expanded, cannot be dragged and ignores taps outside
 * it. Each button logs an analytics event, calls the listener and dismisses the sheet. Without a
 * current company id the sheet dismisses itself before any click handlers are set.
 */
package `in`.elveza.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.FragmentRemindLaterBinding
import `in`.elveza.pojo.CompanyObject

class RemindLaterBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentRemindLaterBinding
    private var listener: Listener? = null
    private var companyId: String? = null
    private val TAG = RemindLaterBottomSheetFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so the dialog created afterwards uses the rounded
        // bottom-sheet theme.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_remind_later, container, false)
        val company = CompanyObject.getCurrCompany(context)
        companyId = company?.companyId
        // No click handlers are attached in this case, so the listener is never called.
        if (companyId.isNullOrEmpty()) {
            dismiss()
        } else {
            setClickListeners()
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The behavior is adjusted once the dialog shows. peekHeight 0 together with skipCollapsed
        // means there is no half-open state.
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = bottomSheetDialog?.behavior
            bottomSheetBehavior?.run {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = false
                peekHeight = 0

                dialog.setCanceledOnTouchOutside(false)
            }
        }
        return dialog
    }

    private fun setClickListeners() {
        // Closing with the icon is reported to the listener as remind later, but it is logged
        // under its own event name.
        binding.imgBtnClose.setOnClickListener {
            logEvent("UpdateContactRemindMeDismissed")
            listener?.onRemindLater()
            dismiss()
        }

        binding.btnNeverRemind.setOnClickListener {
            logEvent("UpdateContactsRemindMe", type = "No")
            listener?.onNeverRemind()
            dismiss()
        }

        binding.btnRemindLater.setOnClickListener {
            logEvent("UpdateContactsRemindMe", type = "Yes")
            listener?.onRemindLater()
            dismiss()
        }
    }

    /**
     * The Type key is added only for a non-empty type, so the close event is logged with an empty
     * map.
     */
    private fun logEvent(eventName: String, type: String? = null) {
        val data = HashMap<String, Any?>()
        if (!type.isNullOrEmpty()) {
            data["Type"] = type
        }
        Analytics.logEvent(eventName, data)
    }

    interface Listener {
        fun onNeverRemind()
        fun onRemindLater()
    }

    companion object {
        /**
         * The listener is kept only in a field, not in arguments.
         */
        @JvmStatic
        fun newInstance(listener: Listener): RemindLaterBottomSheetFragment {
            return RemindLaterBottomSheetFragment().also {
                it.listener = listener
            }
        }
    }
}
