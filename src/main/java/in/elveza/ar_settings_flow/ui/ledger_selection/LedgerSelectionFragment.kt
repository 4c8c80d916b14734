/*
 * Lets the user pick receivable ledgers for the auto-reminder flow, then hands the choice to an
 * activity-scoped flow view model and moves on to mode selection. Loading runs as a chain of
 * observers: the wallet balance result triggers the ledger settings fetch, the settings result
 * triggers the outstanding fetch, and that result triggers the filtered list the adapter shows.
 * The filter, search request, day range and sort choice live in this fragment and are re-sent with
 * each refetch. Names passed in through navigation arguments are applied as a selection once, on
 * the first non-empty filtered list.
 */
package `in`.elveza.ar_settings_flow.ui.ledger_selection

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norritro.androidcore.util.UIUtils
import `in`.elveza.R
import `in`.elveza.activity.ChangeCompanyActivity
import `in`.elveza.adapter.OutstandingAdapter
import `in`.elveza.ar_settings_flow.data.model.ARLedgerFilter
import `in`.elveza.ar_settings_flow.data.model.ARStep
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.di.ARSettingsFlowViewModelFactory
import `in`.elveza.ar_settings_flow.ui.ar_settings_flow_parent.ARSettingsFlowViewModel
import `in`.elveza.databinding.FragmentLedgerSelectionBinding
import `in`.elveza.enums.Status
import `in`.elveza.fragment.DatePickerFragment
import `in`.elveza.fragment.GroupSelectionBottomSheetFragment
import `in`.elveza.fragment.SelectedLedgerInfoBottomSheetFragment
import `in`.elveza.framework.Injector
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CustomerAndAmount
import `in`.elveza.pojo.DayRange
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.presenters.AutoReminderPresenter
import `in`.elveza.refactor.core.presentation.BaseFragment
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.getReferralScreen
import `in`.elveza.utils.extensions.updateReferralScreen
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.toLedgerReminderDetails
import `in`.elveza.utils.extensions.getTheActiveLedgers
import `in`.elveza.utils.extensions.getReminderDetailsMap
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible
import `in`.elveza.wallet.data.model.network.parse
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Registered as the adapter's listener for row taps and as the search view's query listener, so
 * both report back here.
 */
class LedgerSelectionFragment
    : BaseFragment<FragmentLedgerSelectionBinding>(),
        OutstandingAdapter.Listener,
        SearchView.OnQueryTextListener {

    // Filled by the injector in onCreate, which must run before either view model is first read,
    // because both delegates build their view model from this factory.
    @Inject
    lateinit var factory: ARSettingsFlowViewModelFactory
    private val viewModel: LedgerSelectionViewModel by viewModels {
        factory
    }
    // Built against the activity, so the selection, wallet data and step tracking it holds outlive
    // this fragment and reach the mode selection screen.
    private val parentViewModel: ARSettingsFlowViewModel by lazy {
        ViewModelProvider(requireActivity(), factory)[ARSettingsFlowViewModel::class.java]
    }

    private var adapter: OutstandingAdapter? = null
    private val args: LedgerSelectionFragmentArgs by navArgs()
    // Holds the list currently shown after filtering, so Select All only covers the rows that are
    // visible under the current filter and search.
    private val customerAndAmounts: MutableList<CustomerAndAmount> = ArrayList()
    private val groupList: MutableList<String> = ArrayList()
    // Pending names from the navigation arguments. They are consumed by the first non-empty
    // filtered result and then cleared, so later refilters do not select them again.
    private val selectedList: MutableList<String> = ArrayList()
    // Refilled from the active ledgers on each successful settings load and passed to the adapter
    // with every list update.
    private val detailsMap: HashMap<String, LedgerReminderDetail> = HashMap()

    private var company: CompanyObject? = null
    private var filter = ARLedgerFilter()
    private var selectedSortMenu = R.id.sort_by_name
    // Compared by label in the day filter menu to mark the checked item and to decide whether a
    // new pick is applied.
    private var range = DayRange.RANGE_ALL
    // Replaced in onCreate once the company is known. The sort menu then changes sortBy on this
    // same object, so the chosen sort carries into every later request.
    private var request: SearchRequest = SearchRequest()
    private var isNational: Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_ledger_selection
    }

    override fun getFragmentVM(): BaseFragmentVM {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection comes before any view model access below, since parentViewModel and viewModel
        // both need the factory.
        Injector.getComponent().inject(this)

        // With no current company, this returns early before any fetch starts. Later uses of
        // company!! depend on that early return.
        company = CompanyObject.getCurrCompany(context)
        if (company == null) {
            context?.showShortToast(getString(R.string.company_not_found))
            UIUtils.resetToActivity(context, ChangeCompanyActivity::class.java)
            requireActivity().finish()
            return
        }

        isNational = !Utils.isInternationalSubscription(context)
        parentViewModel.updateIsWalletBannerRequired(isNational)
        // Only a non-empty argument array replaces the pending selection. A null or empty one
        // leaves it empty.
        args.selectedLedgers?.let {
            if (it.isNotEmpty()) {
                selectedList.clear()
                selectedList.addAll(it)
            }
        }

        // Built only after the company check, because it reads the company's migration flag.
        request = getSearchRequest()
        // Starts the load chain: the wallet balance observer is what asks for ledger settings. The
        // group list loads on its own.
        viewModel.fetchWalletBalance()
        viewModel.getGroups()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so the parent sees this step again after back navigation.
        parentViewModel.updateCurrentStep(ARStep.LEDGER_SELECTION)

        // The adapter is created before the observers are attached, because the observers push
        // data into it.
        setupRecyclerView()
        observeData()
        setClickListener()

        logEvent("Screenview")
    }

    private fun setupRecyclerView() {
        adapter = OutstandingAdapter().apply {
            // setListener routes row callbacks to onItemClicked and the other listener methods
            // below.
            this.updateMode(true)
            this.setListener(this@LedgerSelectionFragment)
        }
        binding.ledgerListView.adapter = adapter
    }

    private fun setClickListener() {
        // The group label and the Change button open the same group dialog.
        binding.selectedGroup.setOnClickListener {
            openDebtorFilterDialog()
        }

        binding.imgSearch.setOnClickListener {
            logEvent("SearchButton")
            openSearchView()
        }

        binding.imgSort.setOnClickListener {
            openSortMenu()
        }

        binding.imgFilter.setOnClickListener {
            openFilterMenu()
        }

        binding.btnChange.setOnClickListener {
            openDebtorFilterDialog()
        }

        binding.btnSelectAll.setOnClickListener {
            logEvent("SelectAll")
            // Passes the visible filtered rows as the new selection.
            viewModel.updateSelectedList(true, customerAndAmounts)
        }

        binding.btnCancel.setOnClickListener {
            // Clears the selection with an empty list.
            viewModel.updateSelectedList(false, emptyList(), true)
        }

        // The bottom sheet opens only when something is selected. The selection map goes to the
        // presenter first so the sheet can read it. Checking isStateSaved skips the show once
        // state has been saved, when a fragment transaction would throw.
        binding.imgInfo.setOnClickListener {
            val list = viewModel.selectedList.value?.data.orEmpty()
            val size = list.size
            if (size > 0) {
                childFragmentManager.let {
                    AutoReminderPresenter.setSelectedLedger(viewModel.map)
                    if (!it.isStateSaved)
                        SelectedLedgerInfoBottomSheetFragment.getInstance(size)
                                .show(it, getCustomTag())
                }

            }
        }

        // Nothing happens while the selection is empty.
        binding.btnSelectModes.setOnClickListener {
            val ledgerList = viewModel.selectedList.value?.data.orEmpty()
            val customerAndAmounts = viewModel.customerAndAmounts.value?.data.orEmpty()
            if (ledgerList.isEmpty().not()) {
                val details: List<LedgerReminderDetail> = ledgerList.toLedgerReminderDetails(company!!.companyId)
                logEvent("Submit", details = details)
                // True only when the selection holds exactly the rows currently loaded. For
                // example, with 5 rows loaded and all 5 selected it is true; with 4 of 5 selected
                // it is false.
                val selectAll = customerAndAmounts.containsAll(ledgerList) && customerAndAmounts.size == ledgerList.size
                parentViewModel.setSelectedLedgers(selectAll, viewModel.masterLedgers, details)
                openModeSelection()
            }
        }

        // Closing search hides the search view, brings back the filter controls, drops the query
        // and refilters.
        binding.imgSearchClose.setOnClickListener {
            binding.searchView.gone()
            binding.imgSearchClose.gone()
            manageFilterContentLayout(true)
            filter = filter.copy(searchQuery = null)
            viewModel.getFilterData(request, filter)
        }
    }

    private fun showProgress(message: String) {
        binding.bizProgressBar.apply {
            setMessage(message)
            visible()
        }
    }

    private fun hideProgress() {
        binding.bizProgressBar.gone()
    }

    private fun observeData() {
        // Any status other than loading, including an error, moves the chain on to the settings
        // fetch. The balance is stored only for national subscriptions, while the cost map is
        // always passed on. The value is reset in the view model after each handled result.
        viewModel.walletBalance.observe(viewLifecycleOwner) { pojo ->
            if (pojo == null) return@observe
            when (pojo.status) {
                Status.LOADING -> showProgress("Fetching Settings, please wait...")
                else -> {
                    val response = pojo.data
                    if (isNational) parentViewModel.setWalletBalance(response?.wallet?.balance?.value)
                    parentViewModel.setModeCoinMap(response?.cost?.parse())
                    viewModel.getAllLedgerSettings(company!!.companyId, true)
                    viewModel.resetWalletBalance()
                }
            }
        }

        viewModel.response.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> showProgress("Fetching Settings, please wait...")
                Status.SUCCESS -> {
                    hideProgress()
                    val ledgerResponse = resource.data
                    parentViewModel.setMostEffectiveMode(ledgerResponse?.effectiveMode)
                    parentViewModel.setRecommendedFrequencies(ledgerResponse?.recommendedFrequencies)
                    // Cleared before the refill so ledgers that are no longer active lose their
                    // details.
                    detailsMap.clear()
                    ledgerResponse?.apply {
                        detailsMap.putAll(this.details.getTheActiveLedgers().getReminderDetailsMap())
                        val data = parentViewModel.getARFlowData()
                        // A null list when the parent recorded select-all. Otherwise it uses the
                        // names already chosen in the parent, for example 3 ledgers when coming
                        // back from mode selection, and falls back to the navigation arguments
                        // when the parent has none.
                        val list: List<String>? = if (data.isSelectAll) null else {
                            val list = data.ledgers.map { it.name }
                            if (list.isEmpty()) args.selectedLedgers?.toList() else list
                        }
                        viewModel.getAutoReminderOutstanding(request, filter, list)
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    resource.message?.let { context?.showShortToast(it) }
                }

                else -> {}
            }
        }

        viewModel.groupList.observe(viewLifecycleOwner) { resource ->
            resource.data?.let { group ->
                if (group.isNotEmpty()) {
                    groupList.clear()
                    groupList.addAll(group)
                    binding.selectedGroup.text = filter.selectedGroup
                }
            }
        }

        viewModel.customerAndAmounts.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> showProgress("Fetching Ledger, please wait...")
                Status.SUCCESS -> {
                    hideProgress()
                    // The filter and button bars appear only after the first successful load. The
                    // current filter is then applied to the new data.
                    resource.data?.let {
                        binding.filterLayout.visible()
                        binding.btnLayout.visible()

                        viewModel.getFilterData(request, filter)
                    }
                }

                else -> {
                    hideProgress()
                    resource.message?.let {
                        context?.showShortToast(it)
                    }
                }
            }
        }

        viewModel.filterData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> showProgress("Fetching Ledger, please wait...")
                Status.SUCCESS -> {
                    hideProgress()
                    resource.data?.apply {
                        // Cleared even when the result is empty, so Select All then selects
                        // nothing and the empty view is shown.
                        customerAndAmounts.clear()
                        if (isNotEmpty()) {
                            customerAndAmounts.addAll(this)
                            adapter?.updateResult("Ledger", customerAndAmounts, detailsMap, null, null)
                            binding.bamvNoResult.gone()
                            binding.ledgerListView.visible()
                            // Applies the pending names by customerName. For example, with pending
                            // ["A","C"] and rows A, B and C, rows A and C become selected and the
                            // pending list is emptied.
                            if (selectedList.isNotEmpty()) {
                                val selectedLedgers = ArrayList<CustomerAndAmount>()
                                for (ledger in customerAndAmounts) {
                                    if (selectedList.contains(ledger.customerName)) {
                                        selectedLedgers.add(ledger)
                                    }
                                }
                                viewModel.updateSelectedList(true, selectedLedgers, false)
                                adapter?.updateSelection(selectedLedgers)
                                selectedList.clear()
                            }
                        } else {
                            binding.ledgerListView.gone()
                            binding.bamvNoResult.visible()
                        }
                    }
                }

                else -> {
                    hideProgress()
                    resource.message?.let {
                        context?.showShortToast(it)
                    }
                }
            }
        }

        // Each selection change updates the adapter checks, the submit button's enabled state and
        // the count label. With 3 selected the label reads "3 selected".
        viewModel.selectedList.observe(viewLifecycleOwner) { list ->
            val ledgerList = list.data.orEmpty()
            val size = ledgerList.size
            val enable = size > 0
            adapter?.updateSelection(ledgerList)
            binding.btnSelectModes.isEnabled = enable
            if (enable) {
                binding.selectedCountLayout.visible()
                binding.txtCountSelected.text = String.format("%d selected", size)

                // The info icon appears only when the view model's map has more than one entry.
                if (viewModel.map.size > 1) {
                    binding.imgInfo.visible()
                } else {
                    binding.imgInfo.gone()
                }
            } else binding.selectedCountLayout.gone()
        }
    }

    // Builds a fresh receivable request with no party filter. It uses the company's master name
    // migration flag, or false when there is no company.
    private fun getSearchRequest() = SearchRequest().apply {
        useNoiseLessFields = company?.masterNameMigrationPerformed ?: false
        isLedgerGroupSelected = false
        partyIdList = emptyList()
        type = "Receivable"
    }

    // Switches the group bar and the search, sort and filter icons together. Opening search hides
    // them, and closing search shows them again.
    private fun manageFilterContentLayout(isVisible: Boolean) {
        binding.layoutFilterGroup.apply {
            if (isVisible) visible()
            else gone()
        }
        binding.imgSearch.apply {
            if (isVisible) visible()
            else gone()
        }
        binding.imgSort.apply {
            if (isVisible) visible()
            else gone()
        }
        binding.imgFilter.apply {
            if (isVisible) visible()
            else gone()
        }
    }

    // Builds the day range menu at runtime from DayRange and skips null entries. Each item uses
    // the range's order as its id and a 1-based position as its sort order. An item is checked
    // when its label matches the current range, ignoring case.
    private fun openFilterMenu() {
        val popupMenu = PopupMenu(requireActivity(), binding.imgFilter)
        popupMenu.menuInflater.inflate(R.menu.menu_days_filter, popupMenu.menu)

        DayRange.getAllWithDueToday()?.let { list ->
            if (list.isNotEmpty()) {
                var position = 0
                list.forEach { range ->
                    range?.let { day ->
                        position++
                        val menu = popupMenu.menu.add(0, day.order, position, day.filterLabel)
                        popupMenu.menu.setGroupCheckable(menu.groupId, true, true)

                        val current = this.range
                        if (current != null && current.filterLabel.equals(day.filterLabel, true)) {
                            menu.isChecked = true
                        } else if (DayRange.RANGE_ALL.filterLabel.equals(day.filterLabel, true)) {
                            menu.isChecked = true
                        }

                        // Returning false leaves the rest of the click handling to the menu.
                        menu.setOnMenuItemClickListener {
                            setItemClicked(it, popupMenu.menu, day)
                            false
                        }
                    }
                }
            }
        }
        popupMenu.show()
    }

    // In the condition below, && binds tighter than ||. So a pick applies when the current label
    // is non-empty and differs from it, or whenever the current range is custom. Switching from
    // All to a 30-day range applies; picking the same 30-day range again does nothing.
    private fun setItemClicked(item: MenuItem?, menu: Menu, range: DayRange) {
        range.let {
            this.range?.let { dayRange ->
                item?.let { menuItem ->
                    val label: String? = dayRange.filterLabel
                    // Only a changed range is applied, except the custom range which can be picked again
                    if (label.isNullOrEmpty().not() && label.equals(it.filterLabel, true).not() || label.equals(DayRange.RANGE_CUSTOM.filterLabel, true)) {
                        this.range = it
                        menu.setGroupCheckable(menuItem.groupId, true, true)
                        menuItem.isChecked = true
                        // Picking custom stores the range right away, but the filter and the fetch
                        // change only when a date is chosen. The date is cut to the start of its
                        // day in milliseconds, and the previous custom date is the picker's
                        // starting value.
                        if (DayRange.RANGE_CUSTOM.filterLabel.equals(it.filterLabel, true)) {
                            childFragmentManager.let { fm ->
                                if (!fm.isStateSaved)
                                    DatePickerFragment
                                        .getInstance({ selectedDate ->
                                            val millis = DateTime(selectedDate).withTimeAtStartOfDay().millis
                                            logEvent("TimeSelected", range = this.range, millis = millis)
                                            filter = filter.copy(dayRange = this.range, customDate = millis)
                                            // Passes null as the ledger list here, unlike the
                                            // settings path, which may pass earlier selected
                                            // names.
                                            viewModel.getAutoReminderOutstanding(request, filter, null)

                                        }, filter.customDate)
                                        .show(fm, "datePicker")
                            }
                        } else {
                            // Any non-custom range updates the filter and refetches at once.
                            logEvent("TimeSelected", range = this.range)
                            filter = filter.copy(dayRange = this.range)
                            viewModel.getAutoReminderOutstanding(request, filter, null)
                        }
                    }
                }
            }
        }
    }

    private fun openSortMenu() {
        val popupMenu = PopupMenu(requireActivity(), binding.imgSort)
        popupMenu.menuInflater.inflate(R.menu.menu_sort, popupMenu.menu)

        // Marks the sort option chosen before, which is name by default.
        popupMenu.menu.findItem(selectedSortMenu).isChecked = true

        // Any item other than amount or average payment days falls back to sorting by name. The
        // chosen id is kept so the menu reopens with it checked.
        popupMenu.setOnMenuItemClickListener {
            if (it?.isChecked == false)
                it.isChecked = true

            val menuItem: String
            val sortBy: String
            when (it?.itemId) {
                R.id.sort_by_amount -> {
                    selectedSortMenu = it.itemId
                    menuItem = "Amount"
                    sortBy = "amount"
                }

                R.id.sort_by_avg_payment_days -> {
                    selectedSortMenu = it.itemId
                    menuItem = "AvgPaymentDays"
                    sortBy = "avg_payment_days"
                }

                else -> {
                    selectedSortMenu = it.itemId
                    menuItem = "Name"
                    sortBy = "name"
                }
            }
            logEvent("SortButton", menuItem)
            // Only refilters the loaded data through getFilterData and does not refetch
            // outstanding.
            request.sortBy = sortBy
            viewModel.getFilterData(request, filter)
            false
        }
        popupMenu.show()
    }

    // Hides the filter controls and shows a search view reset to an empty query without
    // submitting. Attaching the listener after the reset keeps setQuery("") from triggering a
    // refilter. Setting isIconified to false opens the field expanded.
    private fun openSearchView() {
        manageFilterContentLayout(false)
        binding.imgSearchClose.visible()
        binding.searchView.apply {
            queryHint = "Customer Name"
            visible()
            setQuery("", false)
            clearFocus()
            setOnQueryTextListener(this@LedgerSelectionFragment)
            setIconifiedByDefault(true)
            isFocusable = true
            isIconified = false
            requestFocusFromTouch()
        }
    }

    // Runs only while the activity is running and the fragment manager has not saved state. The
    // dialog gets a copy of the group list rather than the field itself.
    private fun openDebtorFilterDialog() {
        if (Utils.isActivityRunning(activity)) {
            childFragmentManager.let { fm ->
                if (!fm.isStateSaved)
                    GroupSelectionBottomSheetFragment.showDialog(
                            ArrayList(groupList),
                            filter.selectedGroup,
                            fm,
                            getCustomTag(),
                            object : GroupSelectionBottomSheetFragment.Listener {
                                // A chosen group updates the label and the filter, then refilters.
                                // Cancel leaves everything unchanged.
                                override fun onSelectGroup(selectedGroup: String) {
                                    logEvent("ViewBy", selectedGroup)
                                    binding.selectedGroup.text = selectedGroup
                                    filter = filter.copy(selectedGroup = selectedGroup)
                                    viewModel.getFilterData(request, filter)
                                }

                                override fun cancel() {

                                }
                            }
                    )
            }
        }
    }

    private fun openModeSelection() {
        requireActivity().apply {
            // Records this screen as the referral on the activity before navigating, so the next
            // screen's events can report where the user came from.
            updateReferralScreen(getCurrentScreen())
            findNavController()
                    .navigate(LedgerSelectionFragmentDirections.navigateLedgerSelectionToModeSelection())
        }
    }

    // Every event carries the activity's referral screen and this screen's name, plus whichever
    // optional fields the caller sets.
    private fun logEvent(event: String, label: String? = null, range: DayRange? = null, millis: Long? = null, details: List<LedgerReminderDetail>? = null) {
        viewModel.logEvent(activity?.getReferralScreen(), getCurrentScreen(), event, label, range, millis, details)
    }

    override fun onItemClicked(customerAndAmount: CustomerAndAmount, detail: LedgerReminderDetail?) {
        // Taps on rows that are not sundry debtors are ignored.
        if (customerAndAmount.isSundryDebtor.not()) return
        val list = listOf(customerAndAmount)
        viewModel.updateSelectedList(false, list, false)
    }

    override fun onCollectClicked(customerAndAmount: CustomerAndAmount, detail: LedgerReminderDetail?) {}

    override fun onItemLongClicked(customerAndAmount: CustomerAndAmount) {}

    override fun onExpandClicked(position: Int, customerAndAmount: CustomerAndAmount) {}

    // Refilters on every text change. Clearing the field stores an empty query, not null, unlike
    // the close button, which stores null.
    override fun onQueryTextChange(newText: String?): Boolean {
        filter = filter.copy(searchQuery = newText)
        viewModel.getFilterData(request, filter)
        return true
    }

    // Returning false leaves submit handling to the search view, since filtering already happens
    // as the text changes.
    override fun onQueryTextSubmit(query: String?) = false

    override fun getCurrentScreen() = "AutoreminderLedgerSelection"

    override fun getCustomTag() = "LedgerSelectionFragment"

    companion object {
        const val KEY_SELECTED_LEDGERS = "key_selected_ledgers"
    }
}
