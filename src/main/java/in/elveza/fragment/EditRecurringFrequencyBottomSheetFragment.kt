/*
 * showDialog sets the arguments and listener and shows the sheet, or does nothing once the
 * fragment manager has saved its state. onCreate reads the arguments and closes at once without a
 * listener or mode. onViewCreated then builds the texts and switch and embeds a
 * NewFrequencyFragment, passing this sheet as the page's ChildFragmentActionListener, whose
 * updateContinueButtonStatus sets whether Save is enabled. save picks the frequency, stamps it
 * with the sheet's mode, reports it and closes. binding and frequencyFragment hold values only
 * between view creation and onDestroyView, so each later access goes through a null check.
 */
package `in`.elveza.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.databinding.FragmentAddEditFrequencyBottomSheetBinding
import `in`.elveza.enums.AutoReminderSettingsScreenType
import `in`.elveza.interfaces.AddEditFrequencyListener
import `in`.elveza.interfaces.ChildFragmentActionListener

/**
 * Sets or changes the reminder frequency of one mode (SMS, e-mail, WhatsApp) of a ledger. The
 * frequency is picked on the new-frequency page shown inside; when editing, a switch turns the
 * mode off. Save hands the frequency, its mode and the switch to the [AddEditFrequencyListener].
 *
 * Arguments: "type" ("type_edit_frequency" or "type_new_frequency"), "mode" (ModeOfReminder) and
 * "key_selected_frequency" (the ARFrequency being edited).
 */
class EditRecurringFrequencyBottomSheetFragment : BottomSheetDialogFragment(), ChildFragmentActionListener {

    companion object {
        private const val TYPE_EDIT_FREQUENCY = "type_edit_frequency"

        @JvmStatic
        fun showDialog(bundle: Bundle, tag: String?, fragmentManager: FragmentManager, listener: AddEditFrequencyListener) {
            // When state is saved the sheet is not shown and the listener is never called.
            if (fragmentManager.isStateSaved) return
            EditRecurringFrequencyBottomSheetFragment().apply {
                arguments = bundle
                this.listener = listener
            }.show(fragmentManager, tag)
        }
    }

    private var listener: AddEditFrequencyListener? = null
    private var binding: FragmentAddEditFrequencyBottomSheetBinding? = null
    private var frequencyFragment: NewFrequencyFragment? = null
    private var mode: ModeOfReminder? = null
    private var isEdit = false
    private var selectedFrequency: ARFrequency? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Only the exact edit type counts as editing; any other or missing type means adding.
            isEdit = TYPE_EDIT_FREQUENCY == it.getString("type")
            mode = it.getSerializable("mode") as? ModeOfReminder
            selectedFrequency = it.getParcelable("key_selected_frequency")
        }
        // The listener does not survive recreation, and without a mode nothing can be saved.
        if (listener == null || mode == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                (it as? BottomSheetDialog)?.behavior?.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAddEditFrequencyBottomSheetBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet already dismissed in onCreate for lack of a mode stops here, leaving the view
        // unfilled.
        val binding = binding ?: return
        val mode = mode ?: return
        val modeName = when (mode) {
            ModeOfReminder.SMS -> "SMS"
            ModeOfReminder.EMAIL -> "Email"
            ModeOfReminder.WHATS_APP -> "WhatsApp"
        }
        binding.txtTitle.text = if (isEdit) "Edit $modeName frequency" else "Add $modeName frequency"
        binding.txtDescription.text = "Choose when $modeName reminders go to this ledger"
        binding.imgBtnClose.setImageResource(R.drawable.ic_cross)
        binding.imgBtnClose.setOnClickListener { dismissAllowingStateLoss() }

        // Only an existing frequency can be switched off.
        binding.layoutParentMode.visibility = if (isEdit) View.VISIBLE else View.GONE
        binding.layoutParentSwitchMode.visibility = if (isEdit) View.VISIBLE else View.GONE
        binding.txtModeInfo.text = "Send $modeName reminders"
        // Checked before the listener is attached, so this initial value does not fire it; in add
        // mode the switch is hidden but stays on, so save treats the mode as on.
        binding.switchMode.isChecked = true
        binding.switchMode.setOnCheckedChangeListener { _, isChecked ->
            frequencyFragment?.handleVisibility(isChecked)
            // Switching a mode off needs no frequency.
            binding.btnSaveChange.isEnabled = !isChecked || selectedFrequency != null
        }

        val screenType = when (mode) {
            ModeOfReminder.SMS -> AutoReminderSettingsScreenType.FREQUENCY_SMS_NEW
            ModeOfReminder.EMAIL -> AutoReminderSettingsScreenType.FREQUENCY_EMAIL_NEW
            ModeOfReminder.WHATS_APP -> AutoReminderSettingsScreenType.FREQUENCY_WHATSAPP_NEW
        }
        // Passing this routes the page's ChildFragmentActionListener calls to the overrides below.
        val fragment = NewFrequencyFragment.newInstance(Bundle().apply {
            putSerializable(NewFrequencyFragment.KEY_TYPE, screenType)
            putParcelable(NewFrequencyFragment.KEY_SELECTED_FREQUENCY, selectedFrequency)
        }, this)
        frequencyFragment = fragment
        // commitNow attaches the page synchronously, so it is in place before Save is wired below.
        childFragmentManager.beginTransaction()
            .replace(R.id.frame_auto_reminder_setting, fragment)
            .commitNow()

        binding.btnSaveChange.text = getString(R.string.save)
        // Editing an existing frequency starts with Save enabled; adding starts with it disabled
        // until updateContinueButtonStatus is called with true.
        binding.btnSaveChange.isEnabled = isEdit && selectedFrequency != null
        binding.btnSaveChange.setOnClickListener { save(mode) }
    }

    private fun save(mode: ModeOfReminder) {
        // A missing binding counts as on, since only an explicit false turns the mode off.
        val isOn = binding?.switchMode?.isChecked != false
        // A frequency picked on the page replaces the one being edited.
        val frequency = if (isOn) frequencyFragment?.getFrequency() ?: selectedFrequency else selectedFrequency
        // Happens when the mode is on and neither the page nor the edited frequency gives a value,
        // or when it is off with no edited frequency; Save is then disabled and the sheet stays
        // open.
        if (frequency == null) {
            updateContinueButtonStatus(false)
            return
        }
        // copy sets this sheet's mode on the frequency, so a value picked on the page is reported
        // under the right mode; a mode switched off is reported with isOn false and its old
        // frequency.
        listener?.onUpdateFrequency(isOn, frequency.copy(mode = mode), mode)
        dismissAllowingStateLoss()
    }

    override fun updateContinueButtonStatus(validContactInputs: Boolean) {
        binding?.btnSaveChange?.isEnabled = validContactInputs
    }

    override fun updateButtonLabel(isLastScreen: Boolean) {
        // Always Save, whatever isLastScreen says, because the sheet has one page.
        binding?.btnSaveChange?.text = getString(R.string.save)
    }

    /**
     * The new-frequency page is the only page of this sheet.
     */
    override fun showAlternateFragment(shouldShow: Boolean) {
    }

    override fun navigateToThisScreenFromCurrentScreen(screenType: AutoReminderSettingsScreenType) {
    }

    /**
     * Turning a mode off goes through the switch.
     */
    override fun disableAutoReminder() {
        // Unchecking fires the switch listener, which updates the page and the Save button.
        binding?.switchMode?.isChecked = false
    }

    override fun onDestroyView() {
        // Cleared before super, so callbacks that arrive after the view is gone find null and
        // change nothing.
        binding = null
        frequencyFragment = null
        super.onDestroyView()
    }
}
