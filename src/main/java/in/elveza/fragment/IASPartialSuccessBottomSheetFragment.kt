/*
 * Shows a bottom sheet for an invoice share that only partly succeeded. showDialog packs the
 * invoice id, custom id, type, ledger name and notification list into arguments. onCreate copies
 * them into fields, and onViewCreated binds them to the layout, with the notifications shown in a
 * vertical InvoiceShareManuallyAdapter list. The OK button closes the sheet, logs an event and
 * passes the invoice id to the host's ActionCallback, which onAttach takes from the parent
 * fragment or, failing that, the context.
 */
package `in`.elveza.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.elveza.R
import `in`.elveza.adapter.InvoiceShareManuallyAdapter
import `in`.elveza.databinding.FragmentInvoiceShareManuallyBottomsheetBinding
import `in`.elveza.fragment.core.framework.BaseBottomSheetDialogFragment
import `in`.elveza.pojo.HistoryNotification
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.logScreenViewEvent
import `in`.elveza.utils.extensions.visible

class IASPartialSuccessBottomSheetFragment : BaseBottomSheetDialogFragment() {

	companion object {
		private const val KEY_INVOICE_ID = "invoice_id"
		private const val KEY_CUSTOM_ID = "key_custom_id"
		private const val KEY_INVOICE_TYPE = "invoice_type"
		private const val KEY_LEDGER_NAME = "ledger_name"
		private const val KEY_NOTIFICATIONS = "notifications"

		/**
		 * Kept private so every instance is made through showDialog, which adds the saved-state
		 * check before showing.
		 */
		@JvmStatic
		private fun getInstance(invoiceId: String?, customId: String?, invoiceType: String?, ledgerName: String?, notifications: List<HistoryNotification>): IASPartialSuccessBottomSheetFragment {
			val fragment = IASPartialSuccessBottomSheetFragment()
			val args = Bundle().apply {
				putString(KEY_INVOICE_ID, invoiceId)
				putString(KEY_LEDGER_NAME, ledgerName)
				// Notifications travel as a Parcelable array, so HistoryNotification must be
				// Parcelable; onCreate turns the array back into a list.
				putParcelableArray(KEY_NOTIFICATIONS, notifications.toTypedArray())
				putString(KEY_CUSTOM_ID, customId)
				putString(KEY_INVOICE_TYPE, invoiceType)
			}
			fragment.arguments = args

			return fragment
		}

		@JvmStatic
		fun showDialog(invoiceId: String?, customId: String?, invoiceType: String?, ledgerName: String?, notifications: List<HistoryNotification>, fm: FragmentManager, tag: String) {
			// Showing after the manager has saved its state would commit a transaction after
			// onSaveInstanceState and throw, so the sheet is skipped instead.
			if (!fm.isStateSaved) {
				val instance = getInstance(invoiceId, customId, invoiceType, ledgerName, notifications)
				instance.show(fm, tag)
			}
		}
	}

	private var invoiceType: String? = null
	private lateinit var actionCallback: ActionCallback
	private val notification = arrayListOf<HistoryNotification>()
	private var invoiceId: String? = null
	private var invoiceCustomId: String? = null
	private var ledgerName: String? = null
	private lateinit var binding: FragmentInvoiceShareManuallyBottomsheetBinding

	override fun getAnalyticsMeta(): Map<String, Any?> {
		return mutableMapOf()
	}

	override fun getCurrentScreen(): String = "InvoiceAutoSharePartialSuccessBottomsheet"

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The host must implement ActionCallback or this cast throws ClassCastException; a parent
		// fragment is used ahead of the activity context.
		actionCallback = (parentFragment ?: context) as ActionCallback
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
		super.onCreate(savedInstanceState)
		// Entries that are not HistoryNotification are dropped, and a missing array leaves the
		// list empty, which yields an empty list on screen.
		arguments?.let { args ->
			args.getParcelableArray(KEY_NOTIFICATIONS)
					?.mapNotNull { it as? HistoryNotification }
					?.let {
						notification.addAll(it)
					}

			invoiceId = args.getString(KEY_INVOICE_ID)
			ledgerName = args.getString(KEY_LEDGER_NAME)
			invoiceCustomId = args.getString(KEY_CUSTOM_ID)
			invoiceType = args.getString(KEY_INVOICE_TYPE)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = DataBindingUtil.inflate<FragmentInvoiceShareManuallyBottomsheetBinding>(inflater, R.layout.fragment_invoice_share_manually_bottomsheet, container, false)
		this.binding = binding
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// With no invoice id the sheet closes before any click listener is set, which is what lets
		// the OK handler assert that invoiceId is non-null.
		if (invoiceId == null) {
			dismiss()
			return
		}

		binding.run {
			val invoiceNumberTv = txtInvoiceDisplayId
			if (invoiceCustomId.isNullOrEmpty()) {
				invoiceNumberTv.gone()
			} else {
				invoiceNumberTv.visible()
				invoiceNumberTv.text = SpannableStringBuilder().apply {
					val prefix = getString(R.string.invoice_number_prefix)
					// The span is applied after both appends, so with a 5-character prefix and
					// custom id INV12 the bold range runs from index 5 up to 10.
					append(prefix).append(invoiceCustomId)
					// Bold only the invoice number, not the prefix
					setSpan(StyleSpan(Typeface.BOLD), prefix.length, prefix.length + (invoiceCustomId?.length
							?: 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
				}
			}

			// The heading shows a fixed title resource rather than any argument value.
			txtLedgerName.text = getString(R.string.invoice_partial_success_bs_title)
			setupRecyclerView()
			setClickListeners()
		}

		logScreenViewEvent()
	}

	private fun setupRecyclerView() {
		binding.run {
			recycleMobileList.layoutManager = LinearLayoutManager(context)
			recycleMobileList.adapter = InvoiceShareManuallyAdapter().apply {
				// The adapter gets the list filled in onCreate; it stays empty if no notifications
				// were passed.
				updateData(notification)
			}
		}
	}

	private fun setClickListeners() {
		binding.run {
			closeIcon.setOnClickListener { dismiss() }
			btnOk.setOnClickListener {
				// The sheet closes first, then the Type attribute is logged, using an empty string
				// when invoiceType is null, and the host callback receives this fragment and the
				// invoice id.
				dismiss()
				logEvent("ShareInvoice", mutableMapOf("Type" to invoiceType.orEmpty()))
				actionCallback.onShareManuallyClicked(this@IASPartialSuccessBottomSheetFragment, invoiceId!!)
			}
		}

	}

	interface ActionCallback {
		fun onShareManuallyClicked(
				fragment: IASPartialSuccessBottomSheetFragment, invoiceId: String
		)
	}
}
