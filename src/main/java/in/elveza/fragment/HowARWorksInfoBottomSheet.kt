/*
 * An informational bottom sheet logs analytics and reports Close or Continue to a Listener.
 * newInstance stores the referral screen and the listener straight into fields rather than
 * arguments, so both are lost if the system recreates the fragment. When shown, the sheet is
 * forced fully open and cannot be dragged. onViewCreated picks the label text, builds propertyMap,
 * logs a Screenview, then wires the two buttons. Each button logs an event, passes the fixed
 * currentScreen name to the listener and dismisses the sheet.
 */
package `in`.elveza.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.FragmentHowArWorksInfoBottomSheetBinding
import `in`.elveza.utils.Utils

class HowARWorksInfoBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentHowArWorksInfoBottomSheetBinding
    private var listener: Listener? = null
    private val TAG = HowARWorksInfoBottomSheet::class.java.simpleName
    private var referralScreen: String? = null
    /**
     * This map is shared by all events from this sheet. It holds ReferralScreen, when one was
     * given, and CurrentScreen.
     */
    private val propertyMap: MutableMap<String, Any> = mutableMapOf()
    private val currentScreen = "AutoreminderInfographics"

    interface Listener {
        fun onCancel(currentScreen: String)
        fun onContinue(currentScreen: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before the dialog exists, so onCreateDialog builds the dialog with this
        // theme.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The behavior is adjusted only once the dialog is showing. It opens expanded with
        // skipCollapsed and a zero peek height, so it never rests half open. isDraggable false
        // stops it being swiped down.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val d = dialogInterface as? BottomSheetDialog
            val bottomSheet = d?.behavior
            if (bottomSheet != null) {
                bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheet.skipCollapsed = true
                bottomSheet.isDraggable = false
                bottomSheet.peekHeight = 0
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
            R.layout.fragment_how_ar_works_info_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        setPropertyMap()
        Analytics.logEvent("Screenview", propertyMap)
        setClickListeners()
    }

    private fun setUpView() {
        binding.txtChoseMode.setText(
            if (Utils.isInternationalSubscription(context)) {
                R.string.label_choose_to_send_ar_via_email
            } else {
                R.string.label_choose_to_send_ar_via
            }
        )
    }

    private fun setPropertyMap() {
        propertyMap.clear()
        // ReferralScreen is added only when non-empty, which keeps the !! from failing. For
        // example, a null or "" referral gives a map holding only CurrentScreen.
        if (referralScreen.isNullOrEmpty().not()) {
            propertyMap["ReferralScreen"] = referralScreen!!
        }
        propertyMap["CurrentScreen"] = currentScreen
    }

    private fun setClickListeners() {
        binding.imgBtnClose.setOnClickListener {
            // Close rebuilds the map first. Continue reuses the map built in onViewCreated, which
            // has the same keys because referralScreen is set only in newInstance.
            setPropertyMap()
            Analytics.logEvent("CloseButton", propertyMap)
            // If there is no listener, as after recreation, the sheet just logs the event and
            // closes.
            listener?.onCancel(currentScreen)
            dismiss()
        }

        binding.btnContinue.setOnClickListener {
            Analytics.logEvent("Submit", propertyMap)
            listener?.onContinue(currentScreen)
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(referralScreen: String, listener: Listener): HowARWorksInfoBottomSheet {
            val sheet = HowARWorksInfoBottomSheet()
            sheet.referralScreen = referralScreen
            sheet.listener = listener
            return sheet
        }
    }
}
