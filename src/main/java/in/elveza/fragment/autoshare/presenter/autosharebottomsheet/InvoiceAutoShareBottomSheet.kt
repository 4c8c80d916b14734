/*
 * Drives the sheet through two LiveData calls on AutoShareBottomSheetVM: turnOnAutoShare for
 * saving and onDismissDialogClicked for the close button. The host callback is found in onAttach.
 * Injection and the view model are set up in onCreate, and clicks are wired in onViewCreated once
 * the base class has set up binding. Saving from the button and from the confirmation dialog takes
 * the same path. On success that path records a setting, notifies the callback and dismisses.
 * onDismiss then reports every dismissal to the callback, including the one that follows a
 * success.
 */
package `in`.elveza.fragment.autoshare.presenter.autosharebottomsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.elveza.R
import `in`.elveza.databinding.AutoShareBottomsheetFragmentLayoutBinding
import `in`.elveza.enums.Status
import `in`.elveza.fragment.common.CustomViewModelFactory
import `in`.elveza.framework.Injector
import `in`.elveza.refactor.core.presentation.BaseBottomSheet
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.settingsmigration.SettingsMigrationManager
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.logScreenViewEvent
import `in`.elveza.utils.extensions.showShortToast
import javax.inject.Inject

/**
 * Introduces invoice auto share and lets the user turn it on: the switch arms the save button,
 * which enables auto share on the server. On success the host ([Callback], the parent fragment or
 * the activity) is told and the sheet closes. Closing with the switch on asks for confirmation.
 */
class InvoiceAutoShareBottomSheet : BaseBottomSheet<AutoShareBottomsheetFragmentLayoutBinding>() {

    /**
     * After a successful save, both methods are called in order: onAutoShareEnabledSuccessfully
     * before the dismiss, then onIASDialogDismissed from onDismiss.
     */
    interface Callback {
        fun onAutoShareEnabledSuccessfully()
        fun onIASDialogDismissed()
    }

    companion object {
        @JvmStatic
        fun showDialog(fm: FragmentManager, tag: String, referralScreen: String?) {
            // show commits a fragment transaction, which cannot be done once the manager has saved
            // its state. In that case the sheet is simply not shown.
            if (!fm.isStateSaved) {
                InvoiceAutoShareBottomSheet().apply {
                    addOrUpdateReferralScreen(referralScreen)
                }.show(fm, tag)
            }
        }
    }

    @Inject
    lateinit var vmFactory: CustomViewModelFactory

    @Inject
    lateinit var settingsMigrationManager: SettingsMigrationManager

    private lateinit var viewModel: AutoShareBottomSheetVM
    private var callback: Callback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the activity. If neither implements Callback, the field
        // stays null and all notifications are skipped.
        callback = (parentFragment as? Callback) ?: (activity as? Callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before the dialog is created, so the rounded theme applies to it.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        // Has to run before the next line, which reads vmFactory.
        Injector.getComponent().inject(this)
        viewModel = ViewModelProvider(this, vmFactory)[AutoShareBottomSheetVM::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Opens fully expanded. skipCollapsed makes a downward drag hide the sheet instead of
            // stopping at the peek height.
            setOnShowListener { dialog ->
                (dialog as? BottomSheetDialog)?.behavior?.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }

    override fun getLayoutId(): Int = R.layout.auto_share_bottomsheet_fragment_layout

    override fun getFragmentVM(): BaseFragmentVM = viewModel

    override fun getCustomTag(): String = InvoiceAutoShareBottomSheet::class.java.simpleName

    override fun getCurrentScreen(): String = "IntroAutoShare"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        binding.buttonCancel.setOnClickListener { onCloseClicked() }
        binding.buttonSecondaryAction.setOnClickListener {
            logEvent("NotNow")
            // Not Now closes the sheet straight away, with no confirmation step.
            dismissAllowingStateLoss()
        }
        binding.saveBtn.setOnClickListener { turnOnAutoShare() }
        logScreenViewEvent()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal: Not Now, discard, success, or a swipe or outside tap.
        callback?.onIASDialogDismissed()
    }

    private fun onCloseClicked() {
        logEvent("CloseButton")
        // The view model picks the action. SHOW_CONFIRMATION opens the dialog; any other value,
        // null included, closes the sheet at once.
        viewModel.onDismissDialogClicked().observe(viewLifecycleOwner) { action ->
            when (action) {
                AutoShareBottomSheetVM.DialogDismissAction.SHOW_CONFIRMATION -> showCloseConfirmation()
                else -> dismissAllowingStateLoss()
            }
        }
    }

    private fun showCloseConfirmation() {
        val context = context ?: return
        AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setTitle("Turn on auto share?")
            .setMessage("Auto share is not on yet. Save to start sharing invoices automatically.")
            .setPositiveButton(R.string.save) { dialog, _ ->
                dialog.dismiss()
                // Saving from the dialog uses the same request as the save button.
                turnOnAutoShare()
            }
            .setNegativeButton(R.string.discard) { dialog, _ ->
                dialog.dismiss()
                dismissAllowingStateLoss()
            }
            .show()
    }

    private fun turnOnAutoShare() {
        logEvent("TurnOnAutoShare")
        // Disabled before the request starts so repeated taps cannot send it twice.
        binding.saveBtn.isEnabled = false
        viewModel.turnOnAutoShare().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // Only the label changes while loading; the button stays disabled.
                Status.LOADING -> binding.tvSave.text = "Saving..."
                Status.SUCCESS -> {
                    settingsMigrationManager.updateSetting(
                        SettingsMigrationProperty.HAS_TURNED_ON_INVOICE_AUTO_SHARE_AT_LEAST_ONCE,
                        true
                    )
                    callback?.onAutoShareEnabledSuccessfully()
                    // Allows state loss, because the response can arrive after the host has saved
                    // its state, when a plain dismiss would throw.
                    dismissAllowingStateLoss()
                }
                Status.ERROR -> {
                    // The button is enabled again and its label restored, so the user can retry.
                    binding.saveBtn.isEnabled = true
                    binding.tvSave.text = getString(R.string.save)
                    context?.showShortToast(resource.message)
                }
            }
        }
    }
}
