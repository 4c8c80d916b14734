/*
 * Shows a two-tab screen of receivable customers: the "Set" tab lists ledgers that have a reminder
 * frequency and the "Not Set" tab lists outstanding customers whose names are not among those
 * ledgers. onCreate seeds the ledger lists from AutoReminderPresenter, groups the active ledgers
 * by frequency, builds the tabs and starts an outstanding fetch. getOutstanding splits the fetched
 * customers between the two tabs, and setCurrentItem sorts both lists and pushes them into the
 * pager adapter. Reloading settings through the view model rebuilds every list and fetches again,
 * while the sort and day-range menus re-sort or re-fetch, and isDirty makes Back return RESULT_OK.
 */
package `in`.elveza.ar_frequency_reminder

import android.app.Activity
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.SubMenu
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.norritro.androidcore.util.UIUtils
import `in`.elveza.R
import `in`.elveza.activity.ChangeCompanyActivity
import `in`.elveza.adapter.RemindedNotRemindedViewPagerAdapter
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.dao.CustomerDao
import `in`.elveza.dao.OutstandingDao
import `in`.elveza.databinding.ActivityFrequencyReminderBinding
import `in`.elveza.enums.Status
import `in`.elveza.fragment.DatePickerFragment
import `in`.elveza.fragment.common.CustomViewModelFactory
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.Injector
import `in`.elveza.interfaces.FrequencyReminderActivityListener
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CustomerAndAmount
import `in`.elveza.pojo.DayRange
import `in`.elveza.pojo.Frequency
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.pojo.UserRole
import `in`.elveza.presenters.AutoReminderPresenter
import `in`.elveza.utils.RealmUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.createFrequencyObject
import `in`.elveza.utils.extensions.getTheActiveLedgers
import `in`.elveza.utils.extensions.logScreenViewEvent
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.view.BadgeDrawable
import io.realm.Realm
import org.joda.time.DateTime

/**
 * Also serves as the listener the tab fragments call back into, for menu visibility, search reset
 * and reloading settings.
 */
class FrequencyReminderActivity : ActivityBase(), SearchView.OnQueryTextListener,
    FrequencyReminderActivityListener {

    private lateinit var binding: ActivityFrequencyReminderBinding
    private var realm: Realm? = null
    private var companyObject: CompanyObject? = null
    lateinit var factory: CustomViewModelFactory
    /**
     * Set when a settings reload starts, so that leaving the screen reports RESULT_OK to the
     * caller.
     */
    private var isDirty = false

    private val viewModel by viewModels<FrequencyReminderViewModel> { factory }

    private var searchView: SearchView? = null

    /**
     * Index into the titles built in setTabLayout: 0 is the "Set" tab and 1 is the "Not Set" tab,
     * so sorting is told it is on the Not Set tab when this is 1.
     */
    private var tabPosition: Int = 0
    /**
     * Stays false until the first tab selection event, so that event does not start a sort of its
     * own; later selections re-sort without a full adapter refresh.
     */
    private var isLoading: Boolean = false

    private var sortByName: MenuItem? = null
    private var sortByAmount: MenuItem? = null
    private var sortByAvgPayment: MenuItem? = null

    private var iconSort: LayerDrawable? = null
    private var iconFilter: LayerDrawable? = null
    private var remindedNotRemindedViewPagerAdapter: RemindedNotRemindedViewPagerAdapter? = null

    /**
     * Filled in by initSearchRequest and shared by every outstanding fetch.
     */
    private var request: SearchRequest = SearchRequest()
    private var range: DayRange = DayRange.RANGE_ALL
    /**
     * Custom date in epoch millis; the date picker stores the chosen day here truncated to start
     * of day, and it is passed along with every range.
     */
    private var customDate: Long = System.currentTimeMillis()

    /**
     * Every customer and amount returned by the last outstanding fetch, before it is split between
     * the tabs.
     */
    private val customerAndAmounts = mutableListOf<CustomerAndAmount>()
    /**
     * Ledgers with a reminder set; these feed the frequency grouping and the Set tab.
     */
    private val activeLedgerDetails = mutableListOf<LedgerReminderDetail>()
    private val originalLedgerDetails = mutableListOf<LedgerReminderDetail>()
    /**
     * Copies of active ledgers that matched the last outstanding result, carrying fresh totals and
     * performance; this is what the Set tab shows and counts.
     */
    private val selectedLedgerFilterDetails = mutableListOf<LedgerReminderDetail>()
    private val notRemindedList = mutableListOf<CustomerAndAmount>()
    private val notRemindedSelected = mutableListOf<CustomerAndAmount>()
    private val remindedSelected = mutableListOf<LedgerReminderDetail>()
    /**
     * Names of the active ledgers; a customer whose name appears here is kept out of the Not Set
     * list.
     */
    private var selectedLedger: MutableList<String> = mutableListOf()

    /**
     * One of "name", "amount" or "avg_payment_days"; any other value leaves every sort menu item
     * unchecked.
     */
    private var sortBy: String = "name"
    /**
     * Active ledgers grouped by the frequency built from each one, with the largest groups first.
     */
    private val defaultFrequencyMap = mutableMapOf<Frequency, MutableList<LedgerReminderDetail>>()

    companion object {
        const val SET = "Set"
        const val NOT_SET = "Not Set"
    }

    private var showMenu: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injector.getComponent().inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_frequency_reminder)
        // Each presenter list replaces local state only when it is non-empty, so an empty source
        // leaves the field as it is.
        AutoReminderPresenter.getSelectedList().also { selectedList ->
            if (selectedList.isNotEmpty()) {
                activeLedgerDetails.clear()
                activeLedgerDetails.addAll(selectedList)
            }
        }

        AutoReminderPresenter.getLedgerReminderList().also { reminderList ->
            if (reminderList.isNotEmpty()) {
                originalLedgerDetails.clear()
                originalLedgerDetails.addAll(reminderList)
            }
        }

        AutoReminderPresenter.getLedgerNames().also { ledgerList ->
            if (ledgerList.isNotEmpty())
                // Appends rather than replaces; selectedLedger is only cleared again when the view
                // model succeeds.
                selectedLedger.addAll(ledgerList)
        }
        realm = RealmUtils.getCurrentRealm()
        companyObject = CompanyObject.getCurrCompany(this)
        // Setup needs both a realm and a current company, because later steps dereference
        // companyObject with !! and query the realm.
        if (realm != null && companyObject != null) {
            // Grouping runs before the tabs are built, and the tabs exist before getOutstanding
            // returns, since its result is pushed into the pager adapter.
            createFrequency()
            setUpToolbar()
            setTabLayout()
            initSearchRequest()
            setObserver()
            getOutstanding(range, customDate)
            logScreenViewEvent()
        } else {
            Toast.makeText(context, "No company found", Toast.LENGTH_SHORT).show()
            // With no company, the task is reset to company selection and this screen closes.
            UIUtils.resetToActivity(context, ChangeCompanyActivity::class.java)
            finish()
        }
    }

    private fun createFrequency() {
        defaultFrequencyMap.clear()
        // Example: ledgers a, b and c where a and b produce the same frequency F1 and c produces
        // F2 give {F1: [a, b], F2: [c]}; equal keys are found by map lookup, so the map depends on
        // the equality of the frequency object.
        activeLedgerDetails.forEach { ledgerDetail ->
            val freq = ledgerDetail.createFrequencyObject()
            defaultFrequencyMap[freq].also {
                if (it == null) {
                    defaultFrequencyMap[freq] = mutableListOf(ledgerDetail)
                } else {
                    it.add(ledgerDetail)
                }
            }
        }

        // Largest groups first, keeping the original order among groups of equal size
        defaultFrequencyMap.entries.map { it.toPair() }.sortedBy { -it.second.size }
            .toMap().also {
                // Clearing and refilling keeps the same map instance while the insertion order is
                // set from the sorted pairs.
                defaultFrequencyMap.clear()
                defaultFrequencyMap.putAll(it)
            }
    }

    private fun setUpToolbar() {
        binding.toolbarFrequencyReminder.toolbar.also {
            setSupportActionBar(it)
            supportActionBar?.also { actionBar ->
                actionBar.title = ""
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
            // The action bar title is blanked and the text is set on the toolbar view directly.
            it.title = "Scheduled Auto Reminder"
        }
    }

    private fun setTabLayout() {
        val titles = mutableListOf(SET, NOT_SET)
        remindedNotRemindedViewPagerAdapter =
            RemindedNotRemindedViewPagerAdapter(supportFragmentManager, titles, companyObject!!)

        binding.viewPagerFrequency.also { viewPager ->
            viewPager.currentItem = tabPosition
            viewPager.adapter = remindedNotRemindedViewPagerAdapter
            binding.tabLayoutFrequncy.also {
                // Page swipes move the tab indicator, and tab taps set tabPosition and re-sort.
                viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(it))
                it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(p0: TabLayout.Tab?) {
                    }

                    override fun onTabUnselected(p0: TabLayout.Tab?) {
                    }

                    override fun onTabSelected(p0: TabLayout.Tab?) {
                        // A null tab falls back to position 0, the Set tab.
                        tabPosition = p0?.position ?: 0
                        if (isLoading) {
                            setCurrentItem(false)
                        } else {
                            isLoading = true
                        }
                    }


                })
                it.tabGravity = TabLayout.GRAVITY_START
                it.setupWithViewPager(binding.viewPagerFrequency)
            }
        }
    }

    private fun initSearchRequest() {
        companyObject!!.also { company ->
            request.useNoiseLessFields = company.masterNameMigrationPerformed
            request.type = "Receivable"
            request.partyIdList = UserRole.getCustomerListPermitted(realm, context)
            request.isLedgerGroupSelected = false
        }
    }

    private fun setObserver() {
        viewModel.response.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    // Reading the company again here marks the screen dirty, so Back reports
                    // RESULT_OK even if the reload then fails.
                    companyObject = CompanyObject.getCurrCompany(context).also {
                        isDirty = true
                    }
                    binding.bizProgressBar.show()
                    binding.bizProgressBar.setMessage("Fetching all Settings, Please wait...")
                }
                Status.SUCCESS -> {
                    binding.bizProgressBar.hide()
                    // A successful reload replaces the ledger state: all ledgers go to
                    // originalLedgerDetails, while only the active subset goes to
                    // activeLedgerDetails and, by non-empty name, to selectedLedger.
                    originalLedgerDetails.clear()
                    activeLedgerDetails.clear()
                    notRemindedList.clear()
                    selectedLedger.clear()
                    resource.data?.also { frequency ->
                        frequency.details?.also { details ->
                            originalLedgerDetails.addAll(details)
                            activeLedgerDetails.addAll(details.getTheActiveLedgers())
                        }
                    }
                    activeLedgerDetails.forEach { ledger ->
                        ledger.name.also { partyName ->
                            if (partyName.isNotEmpty())
                                selectedLedger.add(partyName)
                        }
                    }
                    // Selections on both tabs are dropped because the lists behind them are
                    // rebuilt.
                    remindedSelected.clear()
                    notRemindedSelected.clear()
                    createFrequency()
                    // Refetches with the current range and date, so the tabs are rebuilt from the
                    // new settings.
                    getOutstanding(range, customDate)
                }
                Status.ERROR -> {
                    binding.bizProgressBar.hide()
                    resource.message.also {
                        showShortToast(it)
                        // The error text is shown and then also passed on for unauthorised-access
                        // handling.
                        handleForUnauthorisedAccess(it)
                    }
                }
                else -> {
                }
            }

        }
    }

    /**
     * Each call starts a new presenter request and observes it for this activity's lifetime; a
     * LOADING state only shows the progress bar, and any other state rebuilds the tab lists.
     */
    private fun getOutstanding(range: DayRange, date: Long) {
        AutoReminderPresenter.getAutoReminderOutstanding(context, request, range, date)
            .observe(this) { resource ->
                if (resource.status == Status.LOADING)
                    binding.bizProgressBar.show()
                else {
                    binding.bizProgressBar.hide()
                    customerAndAmounts.clear()
                    notRemindedList.clear()
                    resource.data?.also { map ->
                        val tmpNotReminder = mutableListOf<CustomerAndAmount>()
                        customerAndAmounts.addAll(map.values)
                        // Example: with selectedLedger ["A"] and customers A and B, only B enters
                        // notRemindedList; if B was selected on the Not Set tab it also goes into
                        // tmpNotReminder.
                        if (selectedLedger.isNotEmpty()) {
                            notRemindedSelected.mapNotNull { it.customerName }.also { names ->
                                customerAndAmounts.forEach { all ->
                                    if (names.contains(all.customerName))
                                        tmpNotReminder.add(all)
                                    if (!selectedLedger.contains(all.customerName))
                                        notRemindedList.add(all)
                                }
                            }
                        } else {
                            // With no named active ledgers every customer is Not Set and
                            // tmpNotReminder stays empty, so earlier Not Set selections are left
                            // as they were.
                            notRemindedList.addAll(customerAndAmounts)
                        }

                        map.keys.also { keys ->
                            val filter = mutableListOf<LedgerReminderDetail>()
                            // Ledgers are matched by name against the keys of the outstanding map;
                            // a ledger whose name is not a key is dropped from the Set tab for
                            // this result.
                            if (keys.isNotEmpty()) {
                                activeLedgerDetails.forEach { reminderDetail ->
                                    reminderDetail.name.also { name ->
                                        if (keys.contains(name)) {
                                            // The total is read for the current company and this
                                            // ledger name, and the company is looked up again
                                            // instead of using companyObject.
                                            val outstandingValue =
                                                OutstandingDao.getTotalOutstandingValue(
                                                    context,
                                                    realm,
                                                    CompanyObject.getCurrCompany(context).companyId,
                                                    "Receivable",
                                                    name
                                                )
                                            val req = SearchRequest().also {
                                                it.partyId = name
                                            }
                                            // A customer not found by name gets a performance of
                                            // 0.0.
                                            val performance =
                                                CustomerDao.getByName(realm, req)?.performance
                                                    ?: 0.0
                                            filter.add(
                                                reminderDetail.copy(
                                                    totalAmount = outstandingValue,
                                                    additionalValue = performance
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            selectedLedgerFilterDetails.clear()

                            // Previous Not Set selections are replaced only by those customers
                            // still present; if none remain, the old selections are left in place.
                            if (tmpNotReminder.isNotEmpty()) {
                                notRemindedSelected.clear()
                                notRemindedSelected.addAll(tmpNotReminder)
                            }
                            // The copies built above are used even when every active ledger
                            // matched an outstanding key, so the fresh totals and performance are
                            // kept.
                            selectedLedgerFilterDetails.addAll(filter)
                            // Passing true also calls notifyDataSetChanged after sorting; this is
                            // reached only when the fetch returned data.
                            setCurrentItem(true)
                        }
                    } ?: run {
                        // The lists were already cleared above, so the tabs keep their earlier
                        // content but their backing lists are empty until the next refresh.
                        Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show()
                    }
                }
            }
    }

    /**
     * Called from the tab fragments; invalidateOptionsMenu reruns onCreateOptionsMenu, which
     * applies showMenu to the search, sort and filter items.
     */
    override fun isLedgerFrequency(showMenu: Boolean) {
        this.showMenu = showMenu
        searchView?.visibility = if (showMenu)
            View.VISIBLE
        else
            View.GONE
        invalidateOptionsMenu()
    }

    private fun updateTabTitleText() {
        // Example: three matched ledgers and no Not Set customers give the titles "Set (3)" and
        // "Not Set"; an empty list drops the count.
        val setTabTitle = if (selectedLedgerFilterDetails.isNotEmpty())
            "$SET (${selectedLedgerFilterDetails.size})"
        else
            SET
        val notSetTabTitle = if (notRemindedList.isNotEmpty())
            "$NOT_SET (${notRemindedList.size})"
        else
            NOT_SET
        remindedNotRemindedViewPagerAdapter?.setTitles(
            mutableListOf(
                setTabTitle,
                notSetTabTitle
            )
        )
    }

    /**
     * Sorts both lists on the presenter, then refreshes titles and pushes all lists and the
     * frequency grouping into the adapter for the current tab, but only when the sort reports
     * true; updateData decides whether the adapter is also told its data set changed.
     */
    private fun setCurrentItem(updateData: Boolean) {
        binding.viewPagerFrequency.currentItem = tabPosition
        // The first argument tells the sort it is on the Not Set tab, position 1.
        AutoReminderPresenter.sortData(
            tabPosition == 1,
            notRemindedList,
            selectedLedgerFilterDetails,
            sortBy
        ).observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> binding.bizProgressBar.show()
                Status.SUCCESS -> {
                    binding.bizProgressBar.hide()
                    resource.data?.also { success ->
                        if (success) {
                            updateTabTitleText()
                            remindedNotRemindedViewPagerAdapter?.updateData(
                                tabPosition,
                                notRemindedList,
                                selectedLedgerFilterDetails,
                                activeLedgerDetails,
                                originalLedgerDetails,
                                defaultFrequencyMap
                            )
                            if (updateData)
                                remindedNotRemindedViewPagerAdapter?.notifyDataSetChanged()
                        }
                    }
                }
                else -> binding.bizProgressBar.hide()
            }

        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_debtors_filter, menu)
        // The search item is hidden when showMenu is false, but its SearchView is still captured
        // and wired.
        menu.findItem(R.id.action_search).also { search ->
            search?.isVisible = showMenu
            searchView = search?.actionView as SearchView?
            searchView?.findViewById<ImageView>(R.id.search_close_btn)?.also {
                it.setImageResource(R.drawable.ic_cross)
                it.setPadding(8, 8, 8, 8)
            }
            searchView?.setOnQueryTextListener(this)
            searchView?.setQueryHint("Customer name...")
        }
        menu.findItem(R.id.action_sort_by_fields).also {
            it?.isVisible = showMenu
            // A badge is drawn on the sort and filter icons when the menu is built and cleared
            // when the item is tapped.
            iconSort = it?.icon as LayerDrawable
            BadgeDrawable.showBadge(
                context,
                iconSort,
                BadgeDrawable.OUTSTANDING_ACTIVITY_SORT_ICON,
                true
            )
            sortByName = menu.findItem(R.id.sort_by_name)
            sortByAmount = menu.findItem(R.id.sort_by_amount)
            sortByAvgPayment = menu.findItem(R.id.sort_by_avg_payment_days)
            // Restores the check mark for the current sortBy, since the menu is rebuilt on every
            // invalidateOptionsMenu.
            checkMenuItem(
                when (sortBy) {
                    "name" -> sortByName
                    "amount" -> sortByAmount
                    "avg_payment_days" -> sortByAvgPayment
                    else -> null
                }
            )
        }

        menu.findItem(R.id.filter_by_days_range).also { filter ->
            filter.isVisible = showMenu
            iconFilter = filter.icon as LayerDrawable
            BadgeDrawable.showBadge(context, iconFilter, BadgeDrawable.OUTSTANDING_ACTIVITY_SORT_ICON, true)
            // The day-range entries are added to the submenu each time the menu is built; each
            // item uses the range order as its id and the position plus one as its order.
            filter.subMenu?.also { subMenu ->
                DayRange.getAllWithDueToday()?.also { dayRanges ->
                    if (dayRanges.isNotEmpty()) {
                        dayRanges.filterNotNull().forEachIndexed { index, dayRange ->
                            val item = subMenu.add(0, dayRange.order, index + 1, dayRange.filterLabel)
                            subMenu.setGroupCheckable(item.groupId, true, true)
                            // An item is checked when its label matches the current range or the
                            // RANGE_ALL label, ignoring case, and the group is exclusive, so the
                            // last matching item added stays checked.
                            range.also { prevRange ->
                                if (prevRange != null &&
                                    (prevRange.filterLabel.equals(dayRange.filterLabel, true)
                                            || DayRange.RANGE_ALL.filterLabel.equals(
                                            dayRange.filterLabel,
                                            true
                                        ))
                                ) {
                                    item.isChecked = true
                                }
                            }
                            item.setOnMenuItemClickListener {
                                itemClicked(it, subMenu, dayRange)
                                // Returning false lets the menu's normal item handling run after
                                // itemClicked.
                                false
                            }
                        }
                    }
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Clears every sort item, then checks the one given; passing null leaves none checked.
     */
    private fun checkMenuItem(checkItem: MenuItem?) {
        sortByName?.also {
            if (!it.isCheckable)
                it.isCheckable = true
            if (it.isChecked)
                it.isChecked = false
        }

        sortByAmount?.also {
            if (!it.isCheckable)
                it.isCheckable = true
            if (it.isChecked)
                it.isChecked = false
        }

        sortByAvgPayment?.also {
            if (!it.isCheckable)
                it.isCheckable = true
            if (it.isChecked)
                it.isChecked = false
        }
        checkItem?.isChecked = true
    }

    /**
     * Acts only when the tapped range differs from the current one by label, ignoring case, or the
     * current range is Custom. Example: on "All", tapping another range sets it and refetches,
     * while tapping "All" again does nothing; tapping Custom while Custom is current opens the
     * picker again.
     */
    private fun itemClicked(item: MenuItem, subMenu: SubMenu, dayRange: DayRange) {
        range.filterLabel.also { prevRange ->
            if ((!prevRange.isNullOrEmpty() && !prevRange.equals(dayRange.filterLabel, true)) || prevRange.equals(
                    DayRange.RANGE_CUSTOM.filterLabel,
                    true
                )
            ) {
                range = dayRange
                subMenu.setGroupCheckable(item.groupId, true, true)
                item.isChecked = true
                DayRange.RANGE_CUSTOM.filterLabel.also { customLabel ->
                    if (customLabel.equals(dayRange.filterLabel, true)) {
                        // The picker is shown only while the activity is running and its fragment
                        // state is not saved, since showing a dialog after state is saved is not
                        // allowed.
                        if (Utils.isActivityRunning(this)) {
                            supportFragmentManager.also { manager ->
                                if (!manager.isStateSaved) {
                                    DatePickerFragment.getInstance(
                                        {
                                            // The picked time is cut to the start of that day in
                                            // the default time zone before it is stored and used
                                            // for the fetch.
                                            DateTime(it).withTimeAtStartOfDay().millis.apply {
                                                customDate = this
                                                getOutstanding(dayRange, this)
                                            }
                                        },
                                        customDate
                                    ).show(manager, "datePicker")
                                }
                            }
                        }
                    } else {
                        getOutstanding(dayRange, customDate)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // RESULT_OK is set only after a settings reload has started; otherwise no result is set
        // here.
        if (isDirty) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            // Tapping the sort or filter icon only clears its badge; the choices themselves arrive
            // as their own item ids.
            R.id.action_sort_by_fields -> BadgeDrawable.showBadge(
                context,
                iconSort,
                BadgeDrawable.OUTSTANDING_ACTIVITY_SORT_ICON,
                false
            )
            R.id.filter_by_days_range -> BadgeDrawable.showBadge(
                this, iconFilter,
                BadgeDrawable.OUTSTANDING_ACTIVITY_SORT_ICON, false
            )
            // Each sort choice updates the check marks, and re-sorts without refreshing the whole
            // adapter only when the key actually changes, compared ignoring case.
            R.id.sort_by_name -> {
                checkMenuItem(sortByName)
                if (!"name".equals(
                        sortBy,
                        true
                    )
                ) {
                    sortBy = "name"
                    setCurrentItem(false)
                }
            }
            R.id.sort_by_avg_payment_days -> {
                checkMenuItem(sortByAvgPayment)
                if (!"avg_payment_days".equals(
                        sortBy,
                        true
                    )
                ) {
                    sortBy = "avg_payment_days"
                    setCurrentItem(false)
                }
            }
            R.id.sort_by_amount -> {
                checkMenuItem(sortByAmount)
                if (!"amount".equals(
                        sortBy,
                        true
                    )
                ) {
                    sortBy = "amount"
                    setCurrentItem(false)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun disableSearch() {
        searchView?.also {
            UIUtils.hideKeyboard(this)
            // Clears the query without submitting it and collapses the view; the text change is
            // then forwarded to the adapter through onQueryTextChange.
            it.setQuery("", false)
            it.setIconified(true)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(value: String?): Boolean {
        // The search text goes to whichever page the pager is showing, not to the saved
        // tabPosition.
        remindedNotRemindedViewPagerAdapter?.updateSearchText(binding.viewPagerFrequency.currentItem, value)
        return false
    }

    override fun getAllLedgerSettings() {
        // The result comes back through the response observed in setObserver, which marks the
        // screen dirty and rebuilds every list.
        viewModel.getAllLedgerSettings(companyObject?.companyId, true)
    }

    override fun getCurrentScreen(): String = "AutoreminderFrequencySetting"
}
