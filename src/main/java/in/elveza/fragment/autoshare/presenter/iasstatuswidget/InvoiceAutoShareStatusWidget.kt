/*
 * Shows the auto-share status of one invoice, identified by the id passed in the fragment
 * arguments. When the view is created it asks the view model for a cached status. A terminal
 * cached status is drawn straight away; a missing or non-terminal one starts a server fetch if the
 * network is available, and otherwise shows a no-network card. Server results pass through the
 * AutoShareHistory overload, which adjusts the pending case, and then through the
 * InvoiceAutoShareStatus overload, which builds the icon, texts and colors. Taps open a
 * partial-success details sheet or a contact sheet, and a manual-share choice is forwarded to
 * whichever host was found in onAttach.
 */
package `in`.elveza.fragment.autoshare.presenter.iasstatuswidget

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import `in`.elveza.R
import `in`.elveza.async.IRealmAsyncExecutionHelper
import `in`.elveza.databinding.InvoiceAutoShareStatusWidgetLayoutBinding
import `in`.elveza.enums.AutoShareHistoryStatus
import `in`.elveza.fragment.IASPartialSuccessBottomSheetFragment
import `in`.elveza.fragment.UpdateContactDetailsBottomSheet
import `in`.elveza.fragment.common.CustomViewModelFactory
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.FragmentBase
import `in`.elveza.framework.Injector
import `in`.elveza.analytics.Analytics
import `in`.elveza.dao.CustomerDao
import `in`.elveza.pojo.AutoShareHistory
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.pojo.UpdateContactDetailsItem
import `in`.elveza.pojo.room.InvoiceAutoShareStatus
import `in`.elveza.refactor.core.presentation.BaseFragment
import `in`.elveza.refactor.utils.executeIfNetworkIsAvailable
import `in`.elveza.utils.TimeUtils
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.realmAsyncExecutionHelper
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * Implementing the partial-success sheet's callback lets that sheet's manual-share action arrive
 * in onShareManuallyClicked below, where it is passed on to the host.
 */
class InvoiceAutoShareStatusWidget : BaseFragment<InvoiceAutoShareStatusWidgetLayoutBinding>(),
    IASPartialSuccessBottomSheetFragment.ActionCallback {

    /**
     * Set by Injector in onAttach, so calling getFragmentVM before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: CustomViewModelFactory
    override fun getLayoutId(): Int =
        R.layout.invoice_auto_share_status_widget_layout
    override fun getCustomTag(): String =
        InvoiceAutoShareStatusWidget::class.simpleName!!
    /**
     * The provider is scoped to this fragment, so the init call in onViewCreated and the later
     * fetch calls reach the same view model instance while the fragment's store lives.
     */
    override fun getFragmentVM(): InvoiceAutoShareStatusWidgetVM = run {
        ViewModelProvider(this, vmFactory)[InvoiceAutoShareStatusWidgetVM::class.java]
    }

    private val realmAsyncExecutionHelper: IRealmAsyncExecutionHelper = realmAsyncExecutionHelper()

    /**
     * Bound to the layout via binding.viewData; values are either set directly or come from the
     * view model's history LiveData, which the fetch adds as a source.
     */
    private val _widgetViewData = MediatorLiveData<InvoiceAutoShareStatusWidgetViewData>()
    val widgetViewData: LiveData<InvoiceAutoShareStatusWidgetViewData>
        get() {
            return _widgetViewData
        }

    /**
     * Assigned in onAttach; onShareManuallyClicked relies on it being set before any sheet can
     * call back.
     */
    private lateinit var actionCallback: ActionCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Injector.getComponent().inject(this)
        // A non-null parent fragment must implement ActionCallback or this cast throws; only when
        // there is no parent does the host context have to implement it.
        val parentCallback : ActionCallback? = parentFragment as ActionCallback?
        actionCallback = if (parentCallback != null) {
            parentCallback
        } else {
            context as ActionCallback
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInstance always stores this argument, and the !! below throws if the fragment was
        // built some other way.
        val invoiceId = requireArguments().getString(ARG_INVOICE_ID)
        getFragmentVM().init(invoiceId!!)
        binding.viewData = widgetViewData
        binding.lifecycleOwner = viewLifecycleOwner
        // The shimmer stays up until one of the branches below replaces it with content or hides
        // the widget.
        binding.shimmerLayout.isVisible = true
        // Each emission that is null or non-terminal starts another server fetch; only terminal
        // cached statuses skip the network.
        getFragmentVM().getCachedAutoShareStatus().observe(viewLifecycleOwner) { cachedStatus ->
            if (cachedStatus == null) {
                fetchAutoShareHistoryFromServer()
            } else {
                val status = AutoShareHistoryStatus.getStatusForText(cachedStatus.autoShareStatus)
                // Text the enum cannot parse gives a null status, which counts as non-terminal and
                // so is fetched from the server.
                if (status?.isTerminal == true) {
                    val viewData = getViewDataForStatus(cachedStatus)
                    binding.contentContainer.isVisible = true
                    binding.shimmerLayout.isVisible = false
                    _widgetViewData.value = viewData
                } else {
                    fetchAutoShareHistoryFromServer()
                }
            }
        }
    }

    /**
     * The first block runs when there is no network and shows the no-network card; the second
     * subscribes to the view model's history fetch.
     */
    private fun fetchAutoShareHistoryFromServer() {
        executeIfNetworkIsAvailable(context, {
            // Root is made visible again because an earlier empty or unmapped result may have
            // hidden it.
            binding.root.isVisible = true
            binding.contentContainer.isVisible = true
            binding.shimmerLayout.isVisible = false
            _widgetViewData.value = getWidgetViewDataForNoNetwork()
        }, {
            // A null history, or a status the mapping returns null for, hides the whole widget
            // root instead of showing an empty card.
            _widgetViewData.addSource(getFragmentVM().fetchInvoiceAutoShareHistory()) {
                if (it != null) {
                    val viewData = getViewDataForStatus(it)
                    if (viewData != null) {
                        binding.contentContainer.isVisible = true
                        binding.shimmerLayout.isVisible = false
                        _widgetViewData.value = viewData
                        // Listeners are attached only on this server path; the cached terminal
                        // path above never wires taps.
                        if (viewData.showActionCTA) {
                            setClickListeners(it)
                        }
                    } else {
                        binding.root.isVisible = false
                    }
                } else {
                    binding.root.isVisible = false
                }
            }
        })
    }

    /**
     * Action title and flags are left out, so they take the view data's constructor defaults.
     */
    private fun getWidgetViewDataForNoNetwork(): InvoiceAutoShareStatusWidgetViewData {
        val icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_no_network)
        val title = getString(R.string.auto_share_title_for_no_network)
        val message = getString(R.string.auto_share_message_for_no_network)
        val messageTextColor = ContextCompat.getColor(requireContext(), R.color.black_main)
        val timestampTextColor = ContextCompat.getColor(requireContext(), R.color.black_support)
        return InvoiceAutoShareStatusWidgetViewData(icon, title, message, messageTextColor, timestampTextColor)
    }

    /**
     * A null listener leaves whatever listener the root already had in place. Only partial success
     * and pending without a contact get a tap action.
     */
    private fun setClickListeners(invoiceAutoShareStatus: AutoShareHistory) {
        val status = AutoShareHistoryStatus.getStatusForText(invoiceAutoShareStatus.status)
        val clickListener = when (status) {
            AutoShareHistoryStatus.PARTIALSUCCESS -> {
                View.OnClickListener {
                    logEventOnHostingComponentBehalf("ViewDetail")
                    showPartialSuccessBottomSheet(invoiceAutoShareStatus)
                }
            }
            AutoShareHistoryStatus.PENDING -> {
                // Pending with a contact gets no listener, because the AutoShareHistory mapping
                // already switched that case to manual-share text with the action hidden.
                if(hasContactDetails(invoiceAutoShareStatus)) {
                    null
                } else {
                    View.OnClickListener {
                        // Show contact add bottom sheet
                        val params = HashMap<String, Any>()
                        params["Status"] = "Pending"
                        logEventOnHostingComponentBehalf("InvoiceAutoAddContact", params)
                        openUpdateContactBottomSheet(invoiceAutoShareStatus)
                    }
                }
            }
            else -> null
        }
        if(clickListener != null) {
            binding.root.setOnClickListener(clickListener)
        }
    }

    /**
     * Only the first notification is checked: a null history or a null or empty list gives false,
     * and so does [n0 without contact, n1 with contact].
     */
    private fun hasContactDetails(invoiceAutoShareStatus: AutoShareHistory?): Boolean {
        return invoiceAutoShareStatus?.notifications?.takeIf { it.isNotEmpty() }?.get(0)?.contactDetail != null
    }

    /**
     * Shown through childFragmentManager, and its manual-share action comes back through
     * onShareManuallyClicked on this fragment.
     */
    private fun showPartialSuccessBottomSheet(invoiceAutoShareStatus: AutoShareHistory) {
        val resourceId = invoiceAutoShareStatus.invoiceId
        val invoiceNumber = invoiceAutoShareStatus.invoiceCustomId
        val invoiceTypeName = invoiceAutoShareStatus.invoiceType
        val customerUid = invoiceAutoShareStatus.partyId
        val shareRequestNotifications = invoiceAutoShareStatus.notifications
        IASPartialSuccessBottomSheetFragment.showDialog(resourceId, invoiceNumber, invoiceTypeName,
            customerUid, shareRequestNotifications, childFragmentManager,
            TAG_PARTIAL_SUCCESS_BOTTOM_SHEET)
    }

    /**
     * Nothing opens when there is no current company. The contact lookup runs inside
     * runRealmCodeBlock, and the sheet is shown only after being posted back with runOnUIThread.
     */
    private fun openUpdateContactBottomSheet(invoiceAutoShareStatus: AutoShareHistory) {
        CompanyObject.getCurrCompany(context)?.let { company ->
            realmAsyncExecutionHelper.runRealmCodeBlock { realm ->
                val masterNameMigrationPerformed = company.masterNameMigrationPerformed
                val request = SearchRequest()
                request.partyId = invoiceAutoShareStatus.partyId
                // The search uses the noiseless fields only when the company's
                // masterNameMigrationPerformed flag is set.
                request.useNoiseLessFields = masterNameMigrationPerformed

                // A lookup failure is logged and treated as "no contact", so no sheet opens.
                val customerContact = try {
                    CustomerDao.getCustomerContact(realm, request)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Analytics.logException(e)
                    null
                }
                if (customerContact != null) {
                    val item = UpdateContactDetailsItem(invoiceAutoShareStatus.partyId, null)
                    val fragmentManager = childFragmentManager
                    // DialogFragment.show commits a transaction, which throws
                    // IllegalStateException once state is saved, so in that case the sheet is
                    // skipped.
                    if (!fragmentManager.isStateSaved) {
                        val contactBottomSheet =
                            UpdateContactDetailsBottomSheet.newInstance(item, object :
                                UpdateContactDetailsBottomSheet.Listener {
                                override fun onSuccess(contactDetailsItem: UpdateContactDetailsItem) {
                                    // Call fetch API again for new autoShareHistory object if
                                    // contacts are added successfully
                                    // Wait for 1 second before fetching the latest state.
                                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                                        delay(1000)
                                        withContext(Dispatchers.Main) {
                                            fetchAutoShareHistoryFromServer()
                                        }
                                    }
                                }
                            })
                        realmAsyncExecutionHelper.runOnUIThread {
                            // Not cancelable, so back presses and outside taps do not dismiss the
                            // sheet.
                            contactBottomSheet.isCancelable = false
                            contactBottomSheet.show(fragmentManager, TAG_UPDATE_CONTACT_BOTTOM_SHEET)
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies id, status and updatedAt into an InvoiceAutoShareStatus to reuse the shared mapping.
     * For pending with a contact present, it then swaps in hard-coded texts and sets showActionCTA
     * false, so the fetch path attaches no listener.
     */
    private fun getViewDataForStatus(invoiceAutoShareStatus: AutoShareHistory): InvoiceAutoShareStatusWidgetViewData? {
        val viewData = getViewDataForStatus(InvoiceAutoShareStatus(invoiceAutoShareStatus.invoiceId,
                invoiceAutoShareStatus.status, invoiceAutoShareStatus.updatedAt))
        viewData?.let {
            if((AutoShareHistoryStatus.PENDING == AutoShareHistoryStatus.getStatusForText(invoiceAutoShareStatus.status)) &&
                hasContactDetails(invoiceAutoShareStatus)) {
                return it.copy(title = "Invoice Auto Sharing Pending", message = "Share the invoice manually",
                    showActionCTA = false)
            }
        }
        return viewData
    }

    /**
     * Only PENDING, PARTIALSUCCESS, SHARED and FAILED produce view data; any other or unparsable
     * text gives null, which hides the widget on the server path and is posted as the value on the
     * cached path.
     */
    private fun getViewDataForStatus(invoiceAutoShareStatus: InvoiceAutoShareStatus): InvoiceAutoShareStatusWidgetViewData? {
        return when (AutoShareHistoryStatus.getStatusForText(invoiceAutoShareStatus.autoShareStatus)) {
            AutoShareHistoryStatus.PENDING -> {
                val icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_warning_secondary_color)
                val title = getString(R.string.auto_share_title_for_status_pending)
                val message = getString(R.string.auto_share_message_for_status_pending)
                val messageTextColor = ContextCompat.getColor(requireContext(), R.color.secondary)
                val timestampTextColor = ContextCompat.getColor(requireContext(), R.color.black_support)
                val actionTitle = getString(R.string.add_now)
                // Pending carries an action title and sets the first flag true and the second
                // false; partial success has no action title and sets both flags true.
                InvoiceAutoShareStatusWidgetViewData(icon, title, message, messageTextColor, timestampTextColor, actionTitle, true, false)
            }
            AutoShareHistoryStatus.PARTIALSUCCESS -> {
                val icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_warning_secondary_color)
                val title = getString(R.string.auto_share_title_for_status_partial_success)
                val message = getString(R.string.auto_share_message_for_status_partial_success)
                val messageTextColor = ContextCompat.getColor(requireContext(), R.color.secondary)
                val timestampTextColor = ContextCompat.getColor(requireContext(), R.color.black_support)
                InvoiceAutoShareStatusWidgetViewData(icon, title, message, messageTextColor, timestampTextColor, null, true, true)
            }
            AutoShareHistoryStatus.SHARED -> {
                val icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_tick_with_circle_green)
                val title = getString(R.string.auto_share_title_for_status_success)
                // Success shows the formatted update time as its message, or an empty message when
                // updatedAt is null.
                val message = getTime(invoiceAutoShareStatus.updatedAt) ?: ""
                val messageTextColor = ContextCompat.getColor(requireContext(), R.color.success_main)
                val timestampTextColor = ContextCompat.getColor(requireContext(), R.color.black_support)
                InvoiceAutoShareStatusWidgetViewData(icon, title, message, messageTextColor, timestampTextColor)
            }
            AutoShareHistoryStatus.FAILED -> {
                val icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_failed_error_color)
                val title = getString(R.string.auto_share_title_for_status_failed)
                val message = getString(R.string.auto_share_message_for_status_failed)
                val messageTextColor = ContextCompat.getColor(requireContext(), R.color.error_main)
                val timestampTextColor = ContextCompat.getColor(requireContext(), R.color.black_support)
                InvoiceAutoShareStatusWidgetViewData(icon, title, message, messageTextColor, timestampTextColor)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Moves updatedAt into the device's default zone, prints the date and time with patterns taken
     * from resources, and joins them around the "at" string with no spaces added. The time is
     * upper-cased with Locale.ROOT, so "4:05 pm" becomes "4:05 PM" whatever the device locale. A
     * null input returns null.
     */
    private fun getTime(updatedAt: String?): String? {
        var updatedTime: String? = null
        updatedAt?.let {
            val updatedAtDateTime = TimeUtils.updateTimeZone(updatedAt, DateTimeZone.getDefault())
            val date = DateTimeFormat.forPattern(getString(R.string.date_format)).print(updatedAtDateTime)
            val at = getString(R.string.time_prefix_at)
            val time = DateTimeFormat.forPattern(getString(R.string.time_format)).print(updatedAtDateTime).uppercase(Locale.ROOT)
            updatedTime = "$date$at$time"
        }
        return updatedTime
    }

    /**
     * The parent fragment must be a FragmentBase, and when there is no parent the activity must be
     * an ActivityBase; otherwise the cast throws.
     */
    private fun logEventOnHostingComponentBehalf(eventName: String, params: Map<String, Any>? = null) {
        if (parentFragment != null) {
            (parentFragment as FragmentBase).logEvent(eventName, params)
        } else {
            (activity as ActivityBase).logEvent(eventName, params)
        }
    }

    /**
     * The sheet is dismissed first, then the invoice id is forwarded to the host chosen in
     * onAttach.
     */
    override fun onShareManuallyClicked(dialogFragment: IASPartialSuccessBottomSheetFragment, invoiceId: String) {
        dialogFragment.dismiss()
        actionCallback.onShareManuallyClicked(invoiceId)
    }

    /**
     * Implemented by the parent fragment or, when there is none, by the hosting context; onAttach
     * requires one of them.
     */
    interface ActionCallback {
        fun onShareManuallyClicked(invoiceId: String)
    }

    companion object {
        private const val ARG_INVOICE_ID : String = "invoice_id"
        private const val TAG_PARTIAL_SUCCESS_BOTTOM_SHEET = "partial_success_bottom_sheet"
        private const val TAG_UPDATE_CONTACT_BOTTOM_SHEET = "update_contact_bottom_sheet"

        /**
         * The only construction path shown that supplies the invoice id onViewCreated needs.
         */
        fun getInstance(invoiceId: String) : InvoiceAutoShareStatusWidget {
            val widget = InvoiceAutoShareStatusWidget()
            val args = Bundle()
            args.putString(ARG_INVOICE_ID, invoiceId)
            widget.arguments = args
            return widget
        }
    }
}
