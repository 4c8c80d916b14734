/*
 * Shows a full-height, non-cancellable bottom sheet whose primary button text and optional
 * settings row come from the arguments set in showDialog. onCreate reads those arguments,
 * onCreateDialog pins the sheet expanded and undraggable, and onViewCreated binds the text and the
 * click handlers. The primary button only notifies the host's ActionLayoutCallback and leaves
 * closing to the host. The settings link closes the sheet and opens the auto-share settings
 * screen, and the cancel button just closes it.
 */
package `in`.elveza.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import `in`.elveza.R
import `in`.elveza.activity.AutoShareHistoryActivity
import `in`.elveza.activity.InvoiceAutoShareSettingActivity
import `in`.elveza.databinding.FragmentInvoiceAutoShareInfoBottomsheetBinding
import `in`.elveza.refactor.core.presentation.BaseBottomSheet
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.logScreenViewEvent

class InvoiceAutoShareInfoBottomSheetFragment : BaseBottomSheet<FragmentInvoiceAutoShareInfoBottomsheetBinding>() {

	companion object {
		private const val KEY_PRIMARY_CTA_TEXT = "primary_cta_text"
		private const val KEY_SHOW_SETTINGS_CTA = "show_settings_cta"

		/**
		 * showSettingsCTA defaults to true, so the settings row appears unless a caller turns it
		 * off.
		 */
		private fun getInstance(ctaText: String, showSettingsCTA: Boolean = true): InvoiceAutoShareInfoBottomSheetFragment {
			return InvoiceAutoShareInfoBottomSheetFragment().apply {
				arguments = Bundle().apply {
					putString(KEY_PRIMARY_CTA_TEXT, ctaText)
					putBoolean(KEY_SHOW_SETTINGS_CTA, showSettingsCTA)
				}
			}
		}

		@JvmStatic
		@JvmOverloads
		fun showDialog(ctaText: String, fm: FragmentManager, tag: String, showSettingsCTA: Boolean = true) {
			// The sheet is skipped once state is saved, since a transaction committed after
			// onSaveInstanceState throws.
			if (!fm.isStateSaved) {
				InvoiceAutoShareInfoBottomSheetFragment.getInstance(ctaText, showSettingsCTA).apply {
					// Back presses and outside taps cannot close the sheet; only its buttons or
					// the host can.
					isCancelable = false
				}.show(fm, tag)
			}
		}
	}

	private lateinit var actionLayoutCallback: ActionLayoutCallback
	private lateinit var primaryCTAText: String
	private var showSettingsCTA = true

	/**
	 * Created on first access and scoped to this fragment through ViewModelProvider(this), so it
	 * lives as long as the fragment's view model store.
	 */
	private val viewModel: InvoiceAutoShareInfoBottomSheetFragmentVM by lazy {
		ViewModelProvider(this).get(InvoiceAutoShareInfoBottomSheetFragmentVM::class.java)
	}

	override fun getFragmentVM(): InvoiceAutoShareInfoBottomSheetFragmentVM {
		return viewModel
	}

	override fun getCustomTag(): String {
		return InvoiceAutoShareInfoBottomSheetFragment::class.simpleName!!
	}

	override fun getLayoutId(): Int {
		return R.layout.fragment_invoice_auto_share_info_bottomsheet
	}

	override fun getAnalyticsMeta(): Map<String, Any?> {
		return mutableMapOf()
	}

	override fun getCurrentScreen(): String = "ASTurnOnSuccess"

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The host must implement ActionLayoutCallback or this cast throws ClassCastException; a
		// parent fragment is used ahead of the activity.
		actionLayoutCallback = (parentFragment ?: activity) as ActionLayoutCallback
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
		super.onCreate(savedInstanceState)
		arguments?.let {
			// getInstance always stores a non-null text, so this assertion holds for sheets built
			// through showDialog.
			primaryCTAText = it.getString(KEY_PRIMARY_CTA_TEXT)!!
			showSettingsCTA = it.getBoolean(KEY_SHOW_SETTINGS_CTA)
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// The cast relies on the base class building a BottomSheetDialog.
		return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
			// Show fully expanded and keep the sheet from being dragged or cancelled
			setOnShowListener {
				(it as? BottomSheetDialog)?.behavior?.run {
					state = BottomSheetBehavior.STATE_EXPANDED
					// With the collapsed state skipped and a peek height of zero, the sheet is
					// either fully expanded or hidden.
					skipCollapsed = true
					peekHeight = 0
					isCancelable = false
					behavior.isDraggable = false
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setView()
		setClickListeners()

		logScreenViewEvent()
	}

	private fun setView() {
		binding.run {
			btnPositive.text = primaryCTAText
			// GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
			settingsCtaContainer.visibility = if (showSettingsCTA) View.VISIBLE else View.GONE
		}
	}

	private fun setClickListeners() {
		binding.run {
			// The OK event is logged only when the host activity is an AutoShareHistoryActivity,
			// and the sheet is not dismissed here.
			btnPositive.setOnClickListener {
				(activity as? AutoShareHistoryActivity)?.logOkGotItEvent()
				actionLayoutCallback.onAction(this@InvoiceAutoShareInfoBottomSheetFragment)
			}
			tvSettings.setOnClickListener {
				logEvent("Settings")
				dismiss()
				navigateToAutoShareSettingsScreen()
			}
			buttonCancel.setOnClickListener {
				logEvent("CloseButton")
				dismiss()
			}
		}
	}

	private fun navigateToAutoShareSettingsScreen() {
		val intent = Intent(context, InvoiceAutoShareSettingActivity::class.java).apply {
			// Records this screen's name, ASTurnOnSuccess, as the referrer on the settings intent.
			this.addOrUpdateReferralScreen(getCurrentScreen())
		}
		startActivity(intent)
	}

	interface ActionLayoutCallback {
		fun onAction(
				fragment: InvoiceAutoShareInfoBottomSheetFragment
		)
	}
}
