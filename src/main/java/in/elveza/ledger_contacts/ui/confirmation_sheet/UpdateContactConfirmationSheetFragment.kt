/*
 * Shows a bottom-sheet dialog that asks the user to confirm either discarding unsaved contact
 * edits (CANCEL) or deleting a contact's phone number or email (DELETE). Callers use showDialog,
 * which packs the type, number flag, contact and referral screen into arguments and hands the
 * listener straight to the new instance. onCreate reads those arguments back, then onViewCreated
 * fills the texts for the chosen type before wiring the buttons. Each button calls the listener
 * and closes the sheet. Analytics events are sent only when a referral screen was supplied.
 */
package `in`.elveza.ledger_contacts.ui.confirmation_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.FragmentUpdateContactConfirmationSheetBinding
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.isVisible
import `in`.elveza.utils.extensions.setDebouncedOnClickListener
import `in`.elveza.utils.extensions.visible

class UpdateContactConfirmationSheetFragment : BottomSheetDialogFragment() {

	private lateinit var binding: FragmentUpdateContactConfirmationSheetBinding
	private var listener: Listener? = null
	private var type: Type? = null
	private var isNumber = false
	private var contact: LedgerContact? = null
	private var referralScreen: String? = null
	private val TAG: String = UpdateContactConfirmationSheetFragment::class.java.simpleName


	override fun onCreate(savedInstanceState: Bundle?) {
		// setStyle runs before the dialog is created, so the rounded sheet style applies to it.
		setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
		super.onCreate(savedInstanceState)
		arguments?.apply {
			type = getSerializable(KEY_TYPE) as? Type
			isNumber = getBoolean(KEY_IS_NUMBER, false)
			contact = getParcelable(KEY_CONTACT)
			referralScreen = getString(KEY_REFERRAL_SCREEN)
		}
		// Restored by the system without its listener, the sheet closes itself.
		if (savedInstanceState != null && listener == null) {
			dismiss()
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
		// Fully expanded, non-draggable and peekHeight = 0
		dialog.setOnShowListener { dialogInterface ->
			val bottomSheetDialog: BottomSheetDialog? = dialogInterface as? BottomSheetDialog
			bottomSheetDialog?.behavior?.apply {
				state = BottomSheetBehavior.STATE_EXPANDED
				skipCollapsed = true
				isDraggable = false
				peekHeight = 0
			}
		}
		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_contact_confirmation_sheet, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The order matters because setClickListeners checks button visibility, and that
		// visibility is only final once setupView has hidden the negative button for DELETE.
		setupView()
		setClickListeners()
	}
	/**
	 * A missing or unreadable type argument leaves type null, which falls through to the exception
	 * and crashes at view creation.
	 */
	private fun setupView() = when {
		type == Type.CANCEL -> showCancelView()
		type == Type.DELETE -> showDeleteView()
		else -> throw RuntimeException("there is no type that matches the type $type, make sure your using types correctly")
	}

	private fun setClickListeners() {
		binding.imgBtnClose.setDebouncedOnClickListener { dismiss() }
		// Only visible buttons get handlers, so in DELETE mode the hidden negative button never
		// gets one.
		if (binding.btnNegative.isVisible()) {
			binding.btnNegative.setDebouncedOnClickListener {
				if (type == Type.CANCEL) logEvent("Confirm", "Discard")
				// With a null listener the click only logs (for CANCEL) and closes the sheet.
				listener?.onNegative()
				dismiss()
			}
		}
		if (binding.btnPositive.isVisible()) {
			binding.btnPositive.setDebouncedOnClickListener {
				if (type == Type.CANCEL) logEvent("Cancel", "Save")
				listener?.onPositive()
				dismiss()
			}
		}
	}

	private fun showCancelView() {
		logEvent("Screenview")
		binding.txtMessage.gone()
		binding.txtSuggestion.gone()
		binding.txtTitle.text = resources.getString(R.string.cancel)
		binding.txtDescription.text = resources.getString(R.string.label_unsaved_changes)
		binding.btnNegative.text = resources.getString(R.string.discard)
		binding.btnPositive.text = resources.getString(R.string.save)
	}

	private fun showDeleteView() {
		binding.btnNegative.gone()
		binding.txtTitle.text = resources.getString(R.string.delete)
		// This local label shadows the type field for the rest of the method, and it fills the
		// format arguments of the description and the suggestion strings.
		val type = if (isNumber) resources.getString(R.string.label_number) else resources.getString(R.string.label_email_address)

		//Message
		val message = StringBuilder()
		contact?.let {
			if (isNumber) {
				// The dial code is trimmed and prefixed with a dash only when it is non-empty, so
				// " +44 " and phone "7000" give "+44-7000", while a blank dial code gives just
				// "7000".
				it.dialCode?.trim()?.let { dialCode ->
					if (dialCode.isNotEmpty()) {
						message.append(dialCode).append("-")
					}
				}
				message.append(it.safePhone)
			} else message.append(it.email)
		}
		val messageText = message.toString().trim()
		// A null contact or empty values leave the message blank, and then the line is hidden
		// instead of shown empty.
		if (messageText.isNotEmpty()) {
			binding.txtMessage.visible()
			binding.txtMessage.text = messageText
		} else {
			binding.txtMessage.gone()
		}

		// Description
		binding.txtDescription.text = resources.getString(R.string.label_delete_confirmation, type).plus("?")

		// Suggestion
		binding.txtSuggestion.run {
			// The disable suggestion appears only for ACTIVE contacts, and a null contact counts
			// as not active.
			if (contact?.status == LedgerContact.Status.ACTIVE) {
				visible()
				text = resources.getString(R.string.label_disable_suggestion, type)
			} else {
				gone()
			}
		}

		binding.btnPositive.text = resources.getString(R.string.delete)
	}

	private fun logEvent(event: String, ctaTag: String? = null) {
		// Only the CANCEL paths call this, and with no referral screen nothing is logged at all.
		if (referralScreen.isNullOrEmpty()) return
		val params = hashMapOf<String, Any?>(
			"ReferralScreen" to referralScreen,
			"CurrentScreen" to "CancelLedgerContactUpdate"
		)
		// CtaTag is added only for a non-empty tag, so the Screenview event carries just the two
		// screen fields.
		if (ctaTag?.isNotEmpty() == true) params["CtaTag"] = ctaTag
		Analytics.logEvent(event, params)
	}

	enum class Type {
		CANCEL, DELETE
	}

	interface Listener {
		fun onNegative()
		fun onPositive()
	}

		companion object {
			private const val KEY_TYPE = "key_type"
			private const val KEY_IS_NUMBER = "key_number"
			private const val KEY_CONTACT = "key_contact"
			private const val KEY_REFERRAL_SCREEN = "key_referral_screen"

			@JvmStatic
			private fun newInstance(type: Type, isNumber: Boolean, contact: LedgerContact?, referralScreen: String, listener: Listener?) = UpdateContactConfirmationSheetFragment().apply {
				arguments = Bundle().apply {
					putSerializable(KEY_TYPE, type)
					putBoolean(KEY_IS_NUMBER, isNumber)
					putParcelable(KEY_CONTACT, contact)
					putString(KEY_REFERRAL_SCREEN, referralScreen)
				}
				// The listener is held only in this field, not in arguments, so a sheet the system
				// recreates has a null listener and closes itself.
				this.listener = listener
			}

			@JvmStatic
			fun showDialog(type: Type, isNumber: Boolean = false, contact: LedgerContact? = null, referralScreen: String, listener: Listener?, fm: FragmentManager, tag: String) {
				// Once the manager's state is saved, show would throw, so the sheet is instead
				// silently not shown.
				if (fm.isStateSaved.not()) {
					// Non-cancelable means back presses and outside taps do not close it, leaving
					// the close button or an action button as the only exits.
					newInstance(type, isNumber, contact, referralScreen, listener).apply { isCancelable = false }.show(fm, tag)
				}
			}
		}
	}
