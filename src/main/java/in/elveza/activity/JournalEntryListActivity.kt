/*
 * Shows journal voucher entries in three tabs (Pending, Success, Failed), filtered by a date
 * range, a customer group and a sort order. On create it pulls new entries from the server in
 * batches. A per-company timestamp stored in LocalConfig marks where each pull starts. The
 * presenter stores the entries, and then the tab counts are refreshed. A single SearchRequest is
 * shared by the sort menu, the bus-delivered date filter event, updateData and the pager adapter,
 * so every refresh reads its latest state. While a server pull is running, sort changes are held
 * back rather than triggering a refresh, and bus events arrive only between onResume and onPause.
 */
package `in`.elveza.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norritro.androidcore.config.LocalConfig
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import `in`.elveza.R
import `in`.elveza.adapter.JournalEntryPagerAdapter
import `in`.elveza.analytics.Analytics
import `in`.elveza.async.IRealmAsyncExecutionHelper
import `in`.elveza.core.Constants
import `in`.elveza.dao.CustomerDao
import `in`.elveza.databinding.ActivityJournalEntryListBinding
import `in`.elveza.enums.Status
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Role
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.pojo.User
import `in`.elveza.pojo.UserRole
import `in`.elveza.pojo.realm.Customer
import `in`.elveza.pojo.realm.Group
import `in`.elveza.pojo.room.JournalVoucherEntry
import `in`.elveza.presenters.JournalEntryPresenter
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.realmAsyncExecutionHelper
import `in`.elveza.view.DateFilterView
import `in`.elveza.view.welcomewizard.Onboardings
import `in`.elveza.view.welcomewizard.WelcomeWizardActivity
import io.realm.Realm
import javax.inject.Inject
import org.joda.time.DateTime

class JournalEntryListActivity : ActivityBase() {
    @Inject
    lateinit var service: ElveZaServicev2
    @Inject
    lateinit var bus: Bus
    private lateinit var binding: ActivityJournalEntryListBinding
    private var adapter: JournalEntryPagerAdapter? = null
    /**
     * Resolved on first access, which is in onCreate after the layout is set; companyId and
     * presenter are built from it, so all three refer to the same company.
     */
    private val companyObject: CompanyObject by lazy {
        CompanyObject.getCurrCompany(context)
    }
    private val companyId: String by lazy {
        companyObject.companyId
    }
    private val presenter: JournalEntryPresenter by lazy {
        JournalEntryPresenter(context, companyId)
    }
    /**
     * One request object, changed in place by setupViews, the sort menu, the date filter and
     * updateData, and handed to the pager adapter, so the adapter sees every change.
     */
    private val request = SearchRequest()
    private val sortOptions = ArrayList<MenuItem>()
    private var customers: List<String> = emptyList()

    companion object {
        private const val KEY_SORT = "sort"
        // Prefixed with companyId when used, giving each company its own stored sync cursor.
        private const val KEY_MAX_AT = "key_journal_entry_max_at_v0"
        const val KEY_REFERRAL_SCREEN = "key_referral_screen"
    }

    private lateinit var key: String
    /**
     * onCreate already starts a fetch, so the first onResume skips refreshing and only clears this
     * flag.
     */
    private var isFirstRun = true
    /**
     * Only ever written under KEY_SORT, so a later sort choice made during a fetch overwrites an
     * earlier one.
     */
    private val cacheMap = LinkedHashMap<String, String>()
    /**
     * Set before the service call and cleared in both the success and failure callbacks.
     */
    private var isApiCallRunning = false
    private var referralScreen: String? = null
    /**
     * Only the first tab analytics event of this activity is marked "Yes".
     */
    private var firstEvent = true
    private val realmAsyncExecutionHelper: IRealmAsyncExecutionHelper = realmAsyncExecutionHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_journal_entry_list)
        // Injection must happen before fetchData uses service and before onResume registers with
        // bus.
        Injector.getComponent().inject(this)
        setSupportActionBar(binding.toolBarJournalEntry.toolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        // The wizard is started on top of this screen each time the flag is false; setup here
        // continues regardless.
        if (!LocalConfig.getBooleanValue(context, "show_data_entry_welcome_wizard", false)) {
            startActivity(WelcomeWizardActivity.getIntent(context, Onboardings.Type.DATA_ENTRY))
        }
        if (intent != null && intent.hasExtra(KEY_REFERRAL_SCREEN)) {
            referralScreen = intent.getStringExtra(KEY_REFERRAL_SCREEN)
        }
        // Must come before logScreenViewEvent, which adds userType to the event when it is not
        // empty.
        userType = Utils.getUserType(context, companyObject)
        logScreenViewEvent()
        // Runs before setupViewPager so the adapter receives a request that already holds today's
        // date range.
        setupViews()
        setOnClickListeners()
        setupGroupsSpinner()
        setupViewPager()
        fetchData()
        key = Utils.getDateFilterKey(context)
        // With three pages, a limit of 2 keeps every tab alive whichever one is shown.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> logEvent("Pending")
                    1 -> logEvent("Success")
                    2 -> logEvent("Failed")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The listener only reports page changes, so the tab shown at start is logged here.
        logEvent("Pending")
    }

    private fun setOnClickListeners() {
        binding.fabAdd.setOnClickListener {
            startActivity(Intent(this, CreateJournalEntryActivity::class.java))
        }
    }

    private fun setupViews() {
        binding.toolBarJournalEntry.toolbar.apply {
            title = "Journal Entry"
        }
        request.apply {
            // Covers the whole current local day: for example, from 00:00:00.000 to 23:59:59.999,
            // because one millisecond is taken off the next midnight.
            startDate = DateTime().withTimeAtStartOfDay().millis
            endDate = DateTime().withTimeAtStartOfDay().plusDays(1).minusMillis(1).millis
        }
        binding.txtDateRange.text = Utils.formatStartAndEndDate(request.startDate, request.endDate)
    }

    private fun setupGroupsSpinner() {
        // The first block queries the group names with Realm, and the second receives that list
        // and binds it to the spinner.
        realmAsyncExecutionHelper.runRealmAndNonRealmCodeBlocks(
                { realm: Realm ->
                    Group.getGroupListForFilter(context, realm, null, false, true)
                },
                { groups: List<String> ->
                    binding.spinnerGroups.adapter = ArrayAdapter(this, R.layout.view_spinner_item, groups)
                    // The listener gets the same list as the adapter, so spinner positions map to
                    // the same group names.
                    binding.spinnerGroups.onItemSelectedListener = GroupSpinnerItemSelectedListener(this, groups)
                }
        )
    }

    internal var selectedGroups: MutableList<String>? = null

    /**
     * Loads the names of customers in selectedGroups, or in the sundry groups when none are
     * selected; null or empty names are dropped, and a null DAO result gives an empty list.
     */
    internal fun getCustomerListForGroup() {
        realmAsyncExecutionHelper.runRealmCodeBlock { realm ->
            customers = CustomerDao.getByGroupList(realm, selectedGroups
                    ?: Customer.getSundryGroups())?.mapNotNull {
                it.name.takeUnless { name -> name.isNullOrEmpty() }
            } ?: emptyList()
        }
    }

    /**
     * The first call creates the adapter and links the tabs to the pager; later calls reuse it,
     * replacing titles and request and notifying it so the pages rebind.
     */
    internal fun setupViewPager(customers: List<String> = emptyList()) {
        if (adapter == null) {
            adapter = JournalEntryPagerAdapter(supportFragmentManager, customers, request)
            binding.viewPager.adapter = adapter
            binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        } else {
            with(adapter!!) {
                titles = customers
                this.request = this@JournalEntryListActivity.request
                notifyDataSetChanged()
            }
        }
    }

    private fun logEvent(view: String) {
        HashMap<String, Any>().run {
            put("Type", "Journal_entry_list")
            put("View", view)
            put("FirstEvent", if (firstEvent) "Yes" else "No")
            Analytics.logEvent("data_entry", this)
        }
        if (firstEvent) firstEvent = false
    }

    /**
     * Refreshes the per-status counts from local storage using the current request.
     */
    private fun updateData() {
        companyObject?.apply {
            // Access is restricted unless the user holds the admin role for this company; demo
            // companies are always restricted, whatever the role.
            request.restrictedAccess = !UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyId)
            if (isDemo) {
                request.restrictedAccess = true
            }
        }
        request.userId = User.getCurrentUser(context).id
        // The order matches the tab positions used in onPageSelected: 0 Pending, 1 Success, 2
        // Failed.
        val statusList = ArrayList<String>().apply {
            add("PENDING")
            add("SUCCESS")
            add("FAILED")
        }
        presenter.getCountBySearchRequest(request).apply {
            observe(this@JournalEntryListActivity, UpdateDataObserver(statusList, this@JournalEntryListActivity))
        }
    }

    private fun fetchData() {
        showProgressbar()
        // A missing or negative stored cursor is clamped to 0, so the service never receives a
        // negative value.
        var maxAt = LocalConfig.getLongValue(context, "${companyId}_$KEY_MAX_AT")
        if (maxAt <= 0)
            maxAt = 0
        isApiCallRunning = true
        // On failure nothing is inserted and the counts come from what is already stored locally.
        service.getAllJournalVoucherEntries(companyObject, maxAt, object : ElveZaServicev2.GetAllJournalVoucherEntriesCallBack {
            override fun onGetAllJournalVoucherEntriesSuccess(entries: List<JournalVoucherEntry>?) {
                isApiCallRunning = false
                hideProgressbar()
                insertJournalEntries(entries)
            }

            override fun onGetAllJournalVoucherEntriesFailure(errMsg: String?, errCode: Int) {
                isApiCallRunning = false
                hideProgressbar()
                updateData()
            }
        })
    }

    /**
     * An empty or null batch ends the sync. Otherwise the entries are inserted, and only after a
     * successful insert does the cursor move forward.
     */
    private fun insertJournalEntries(entries: List<JournalVoucherEntry>?) {
        if (entries == null || entries.isEmpty()) {
            updateData()
        } else {
            presenter.insertEntries(entries).apply {
                observe(this@JournalEntryListActivity) { result ->
                    when (result.status) {
                        // Nothing happens on LOADING; the observer waits for the final status.
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            val key = "${companyId}_$KEY_MAX_AT"
                            val maxAt = LocalConfig.getLongValue(context, key)
                            val newMaxAt = presenter.getMaxServerUpdatedAt(entries)
                            // Example: stored cursor 1000, a batch of 200 whose newest server
                            // update is 1500. The code stores 1500 and fetches again from 1500. A
                            // following batch of 35 is stored and ends the sync with updateData.
                            // If the cursor does not move forward, paging stops even after a full
                            // batch, so the same cursor is not requested again.
                            if (maxAt < newMaxAt) {
                                LocalConfig.putLongValue(context, key, newMaxAt)
                                // A full batch means the server may hold more entries
                                if (entries.size >= 200) {
                                    fetchData()
                                } else
                                    updateData()
                            } else
                                updateData()
                        }
                        else -> updateData()
                    }
                }
            }
        }
    }

    /**
     * Collects the six sort items so checkSortOption can toggle them, then applies date descending
     * as the default and loads the counts. This resets sortBy to date descending each time the
     * menu is created.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_order_entry_sort, menu)
        menu?.findItem(R.id.date_asc)?.run { sortOptions.add(this) }
        menu?.findItem(R.id.date_desc)?.run { sortOptions.add(this) }
        menu?.findItem(R.id.name_asc)?.run { sortOptions.add(this) }
        menu?.findItem(R.id.name_desc)?.run { sortOptions.add(this) }
        menu?.findItem(R.id.amount_asc)?.run { sortOptions.add(this) }
        menu?.findItem(R.id.amount_desc)?.run { sortOptions.add(this) }
        checkSortOption(R.id.date_desc)
        request.sortBy = Constants.DATE_DESC
        updateData()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.menu_setting -> intentToSettingScreen()
            // Each sort case below works the same way. It acts only if the order actually changes,
            // checks the chosen item and stores the order in request. It refreshes at once if no
            // fetch is running; otherwise it records the order in cacheMap.
            R.id.date_asc -> if (request.sortBy != Constants.DATE_ASC) {
                checkSortOption(item.itemId)
                val value = Constants.DATE_ASC
                request.sortBy = value
                if (!isApiCallRunning) {
                    updateData()
                } else {
                    cacheMap[KEY_SORT] = value
                }
            }
            R.id.date_desc -> if (request.sortBy != Constants.DATE_DESC) {
                checkSortOption(item.itemId)
                val value = Constants.DATE_DESC
                request.sortBy = value
                if (!isApiCallRunning) {
                    updateData()
                } else {
                    cacheMap[KEY_SORT] = value
                }
            }
            R.id.name_asc -> if (request.sortBy != Constants.NAME_ASC) {
                checkSortOption(item.itemId)
                val value = Constants.NAME_ASC
                request.sortBy = value
                if (!isApiCallRunning) {
                    updateData()
                } else {
                    cacheMap[KEY_SORT] = value
                }
            }
            R.id.name_desc -> if (request.sortBy != Constants.NAME_DESC) {
                checkSortOption(item.itemId)
                val value = Constants.NAME_DESC
                request.sortBy = value
                if (!isApiCallRunning) {
                    updateData()
                } else {
                    cacheMap[KEY_SORT] = value
                }
            }
            R.id.amount_asc -> if (request.sortBy != Constants.AMOUNT_ASC) {
                checkSortOption(item.itemId)
                val value = Constants.AMOUNT_ASC
                request.sortBy = value
                if (!isApiCallRunning) {
                    updateData()
                } else {
                    cacheMap[KEY_SORT] = value
                }
            }
            R.id.amount_desc -> if (request.sortBy != Constants.AMOUNT_DESC) {
                checkSortOption(item.itemId)
                val value = Constants.AMOUNT_DESC
                request.sortBy = value
                if (!isApiCallRunning) {
                    updateData()
                } else {
                    cacheMap[KEY_SORT] = value
                }
            }
            // The chosen range comes back through the bus as an OnTimeSetEvent, handled in
            // onTimeSetEvent.
            R.id.menu_calendar -> DateFilterView.openDateFilterDialog(key, this, false, true, null)
        }
        // Returns true for every item, including ids not handled above.
        return true
    }

    /**
     * Makes every sort item checkable and checks only the one whose id matches, so at most one
     * appears selected.
     */
    private fun checkSortOption(idToBeSelected: Int) {
        for (item in sortOptions) {
            item.isCheckable = true
            item.isChecked = item.itemId == idToBeSelected
        }
    }

    private fun intentToSettingScreen() {
        val intent = Intent(this, DataEntrySettingActivity::class.java)
        // Passes this screen's name so the settings screen can record where it was opened from.
        intent.addOrUpdateReferralScreen(currentScreen)
        startActivity(intent)
    }

    private fun showProgressbar() {
        // The add button stays hidden until hideProgressbar runs in either fetch callback.
        binding.fabAdd.visibility = View.GONE
        binding.bizProgressBar.apply {
            setMessage("Fetching journal voucher entries")
            show()
        }
    }

    private fun hideProgressbar() {
        binding.bizProgressBar.hide()
        binding.fabAdd.visibility = View.VISIBLE
    }

    /**
     * Only delivered while registered between onResume and onPause; a null event is ignored.
     * Keeping the event's key means the dialog reopens with the last chosen filter.
     */
    @Subscribe
    fun onTimeSetEvent(event: DateFilterView.OnTimeFilterSubmit?) {
        if (event != null) {
            request.startDate = event.startDate
            request.endDate = event.endDate
            key = event.key
            binding.txtDateRange.text = Utils.formatStartAndEndDate(request.startDate, request.endDate)
            updateData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so each resume registers exactly once.
        bus.register(this)
        if (!isFirstRun) {
            updateData()
        } else
            isFirstRun = false
    }

    override fun onPause() {
        bus.unregister(this)
        super.onPause()
    }

    private var userType: String? = null

    /**
     * ReferralScreen and UserType are added only when present; CurrentScreen is always sent.
     */
    private fun logScreenViewEvent() {
        HashMap<String, Any>().run {
            if (!referralScreen.isNullOrEmpty()) {
                put("ReferralScreen", referralScreen!!)
            }
            put("CurrentScreen", currentScreen)
            if (!userType.isNullOrEmpty()) {
                put("UserType", userType!!)
            }
            Analytics.logEvent("Screenview", this)
        }
    }

    /**
     * Sent as CurrentScreen in the screen-view event and passed as the referral to the settings
     * screen.
     */
    override fun getCurrentScreen(): String {
        return "Journal"
    }
}
