/*
 * showDialog creates the sheet and puts the referral screen and preset type into its arguments,
 * but keeps the listener only in a field. If the sheet is re-created without that listener,
 * onCreate closes it at once. The radio group enables Continue once an option is checked. The
 * handled flag ensures onDismiss reports a cancel only when Continue was not used.
 */
package `in`.elveza.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.FragmentManager
import `in`.elveza.R
import `in`.elveza.databinding.FragmentRemindersBottomSheetBinding
import `in`.elveza.fragment.core.framework.BaseBottomSheetDialogFragment
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.logScreenViewEvent

/**
 * Asks how to remind the selected parties: set up auto reminders, or send a reminder now. Continue
 * hands the choice to the [Listener]; closing reports a cancel. Both pass this sheet's screen as
 * the referral of what follows.
 */
class RemindersBottomSheet : BaseBottomSheetDialogFragment() {

    interface Listener {
        fun onContinue(isAutoReminderSelected: Boolean, referralScreen: String?)
        fun onCancel(referralScreen: String?)
    }

    companion object {
        /**
         * [type] 1 opens with auto reminders chosen; null leaves the choice to the user.
         */
        private const val TYPE_AUTO_REMINDER = 1
        private const val KEY_TYPE = "key_type"

        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, referralScreen: String?, type: Int?, tag: String?, listener: Listener) {
            // Showing after the state is saved would throw, so the call returns, shows nothing and
            // never calls the listener.
            if (fragmentManager.isStateSaved) return
            RemindersBottomSheet().apply {
                addOrUpdateReferralScreen(referralScreen)
                // This relies on addOrUpdateReferralScreen having created the arguments bundle; if
                // it is null, the type is dropped. A null type is stored as 0, which selects no
                // preset.
                arguments?.putInt(KEY_TYPE, type ?: 0)
                this.listener = listener
            }.show(fragmentManager, tag)
        }
    }

    private var listener: Listener? = null
    private var handled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle is called before super.onCreate so the rounded style applies when the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        // A sheet re-created by the system has no listener and closes itself rather than taking a
        // choice nobody receives.
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentRemindersBottomSheetBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val group = view.findViewById<RadioGroup>(R.id.rg_reminder_type)
        val continueButton = view.findViewById<View>(R.id.btn_reminders_continue)
        group?.setOnCheckedChangeListener { _, checkedId -> continueButton?.isEnabled = checkedId != View.NO_ID }
        // getInt returns 0 for a missing key, so only an explicit 1 pre-checks auto reminders,
        // which also enables Continue through the listener above.
        if (arguments?.getInt(KEY_TYPE) == TYPE_AUTO_REMINDER) {
            group?.check(R.id.rb_auto_reminder)
        }
        view.findViewById<View>(R.id.img_close_reminders)?.setOnClickListener {
            logEvent("CloseButton")
            dismiss()
        }
        continueButton?.setOnClickListener {
            val isAuto = group?.checkedRadioButtonId == R.id.rb_auto_reminder
            logEvent(if (isAuto) "AutoReminder" else "ManualReminder")
            // handled is set before dismiss so that onDismiss does not also report a cancel.
            handled = true
            listener?.onContinue(isAuto, currentScreen)
            dismiss()
        }
        logScreenViewEvent()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The close button, back and outside taps all end here and report one cancel, each with
        // this sheet's screen name.
        if (!handled) {
            handled = true
            listener?.onCancel(currentScreen)
        }
        super.onDismiss(dialog)
    }

    override fun getCurrentScreen(): String = "Reminders"
}
