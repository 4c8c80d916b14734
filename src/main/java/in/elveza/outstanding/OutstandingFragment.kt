/*
 * Shows the outstanding receivable or payable ledgers for the current company in a tab pager, and
 * hosts the toolbar actions that sort, filter by day range, search and share that list. onCreate
 * reads the arguments written by getInstance. onCreateView then checks the company and dashboard
 * permissions, builds the wallet banners and the pager adapter, and wires observers for the ERP
 * desktop message bar. Menu actions and search text go to the LedgerGroupPagerAdapter for the
 * current tab position. The child pages call back through ReceivablePayableFragment.Listener to
 * toggle graphs, multiselect and scroll styling. Flags such as tabPosition, isUpdate, isShow and
 * isInvalidContactBarVisible are shared between these callbacks and decide what later calls do.
 */
package `in`.elveza.outstanding

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.SubMenu
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.norritro.androidcore.config.LocalConfig
import `in`.elveza.R
import `in`.elveza.activity.ChangeCompanyActivity
import `in`.elveza.activity.ContactUsActivity
import `in`.elveza.activity.MainActivity
import `in`.elveza.activity.OutstandingSettingsActivity
import `in`.elveza.activity.OutstandingShareSettingsActivity
import `in`.elveza.adapter.LedgerGroupPagerAdapter
import `in`.elveza.analytics.Analytics
import `in`.elveza.ar_scheduler_settings.AutoReminderSchedulerSettingsActivity
import `in`.elveza.core.AbExperimentViewModel
import `in`.elveza.databinding.FragmentOutstandingBinding
import `in`.elveza.enums.Status
import `in`.elveza.erp_launch.data.model.ERPLaunchData
import `in`.elveza.erp_launch.ui.download_erp_desktop.DownloadERPDesktopBottomSheet
import `in`.elveza.erp_launch.ui.now_on_desktop.NowOnDesktopBottomSheet
import `in`.elveza.fragment.DatePickerFragment
import `in`.elveza.fragment.common.CustomViewModelFactory
import `in`.elveza.framework.FragmentBase
import `in`.elveza.framework.Injector
import `in`.elveza.interfaces.OutstandingScrollListener
import `in`.elveza.interfaces.OutstandingStateListener
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CompanySetting
import `in`.elveza.pojo.DayRange
import `in`.elveza.pojo.Role
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.pojo.User
import `in`.elveza.pojo.UserRole
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.updateCursorDrawable
import `in`.elveza.utils.extensions.visible
import `in`.elveza.view.BadgeDrawable
import `in`.elveza.view.ElveZaBottomMessageBarCompact
import `in`.elveza.view.welcomewizard.Onboardings
import `in`.elveza.view.welcomewizard.WelcomeWizardActivity
import `in`.elveza.wallet.data.WalletBanner
import `in`.elveza.wallet.domain.BannerStatus
import `in`.elveza.wallet.presentation.WalletHistoryActivity
import org.joda.time.DateTime

class OutstandingFragment : FragmentBase(), SearchView.OnQueryTextListener, ReceivablePayableFragment.Listener {

    private val TAG = OutstandingFragment::class.java.simpleName
    /**
     * Created lazily on first access. The factory lambda reads the lateinit factory, so factory
     * must be set before anything touches viewModel.
     */
    private val viewModel: OutstandingViewModel by viewModels { factory }
    private val abExperimentViewModel: AbExperimentViewModel by viewModels()

    /**
     * Request code for the wallet screen. Only this code together with RESULT_OK is treated as a
     * banner refresh in onActivityResult.
     */
    private val CODE_WALLET: Int = 1001

    /**
     * Sort menu items kept from onCreateOptionsMenu so checkMenuItem can keep exactly one of them
     * checked. They are null until the menu is created.
     */
    private var sortByName: MenuItem? = null
    private var sortByAmount: MenuItem? = null
    private var sortByAvgPayment: MenuItem? = null
    /**
     * Compared with KEY_FROM in onCreateOptionsMenu to decide whether to retitle the host
     * MainActivity.
     */
    private var from: String? = null

    private val currentScreen = "Outstanding"
    /**
     * Shared scratch map for analytics. setDefaultPropertyMap clears it before each event, so keys
     * from one event never carry into the next.
     */
    private val propertyMap = mutableMapOf<String, Any>()

    /**
     * Wallet banners from the arguments or from the wallet screen result, with nulls removed.
     * setBannerLayout shows the first ERROR or WARNING entry.
     */
    private val bannerList = mutableListOf<WalletBanner?>()

    private var type: String? = null
    /**
     * Index of the selected pager tab: 0 is Ledgers and any other value is Group. Search, share,
     * chart toggling and the forwarding in onBackPressed and onActivityResult all depend on it.
     */
    private var tabPosition = 0

    private var iconSort: LayerDrawable? = null
    private var iconOptions: LayerDrawable? = null
    /**
     * Current day-range filter. It stays RANGE_ALL unless the arguments carry a range, and
     * itemClicked does nothing while it is null.
     */
    private var range: DayRange? = DayRange.RANGE_ALL
    /**
     * Date last picked for the custom range, cut to the start of that day. It is also the initial
     * date shown by the picker.
     */
    private var selectedCustomDate: Long = System.currentTimeMillis()
    private var redirectScreen: String? = null
    /**
     * Passed to the adapter unchanged. It is 0 when the arguments lack the key.
     */
    private var endDate: Long = 0
    private var isPayable: Boolean = false
    private var group: String? = null
    private var source: String? = null
    /**
     * Keeps true only when there are no arguments at all. With arguments present, a missing key
     * reads as false.
     */
    private var isSundryDebtor: Boolean = true

    /**
     * Could be null
     * */
    private var listener: OutstandingScrollListener? = null

    /**
     * Could be null
     * */
    private var outStandingStateListener: OutstandingStateListener? = null

    /**
     * Never assigned in this class. viewModel reads it lazily through its factory lambda.
     */
    lateinit var factory: CustomViewModelFactory

    private lateinit var binding: FragmentOutstandingBinding

    /**
     * Set to the value of KEY_FROM in onCreateView and sent as the ReferralScreen analytics
     * property.
     */
    private var referralScreen: String? = null

    /**
     *  Adapter to load the tabs and list.
     * */
    private var adapter: LedgerGroupPagerAdapter? = null

    private var searchView: SearchView? = null
    private var companyObject: CompanyObject? = null
    /**
     * Whether the bar chart is currently shown. It drives the icon in setBarImage and is reset to
     * false when multiselect starts.
     */
    private var isShow: Boolean = false
    /**
     * Set by a child page through onUpdate. While true, the next search text change is skipped
     * once and the flag is cleared; tab selection also passes it to the adapter.
     */
    private var isUpdate: Boolean = false
    private var isNational: Boolean = true
    private var isSuperAdmin: Boolean = false
    private var isAutoReminderEnabled: Boolean = false
    /**
     * Suppresses the GroupBySelected event for the first tab selection only.
     */
    private var isFirst: Boolean = true
    /**
     * Flipped by the graph button and used only for the Status analytics value.
     */
    private var enableGraph: Boolean = false

    /**
     * Starts true, so the ERP bar stays hidden until a child page reports that the invalid contact
     * bar is gone.
     */
    private var isInvalidContactBarVisible = true
    private var erpLaunchData: ERPLaunchData? = null
    /**
     * Last value seen from the A/B experiment, used to ignore repeated emissions.
     */
    private var isERPDesktopBetaABEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before viewModel is first read, because the viewModels factory lambda uses
        // factory.
        Injector.getComponent().inject(this)

        // Without arguments every field keeps its declared default.
        arguments?.let {
            from = it.getString(KEY_FROM, null)
            isSundryDebtor = it.getBoolean(SUNDRY_DEBTER)
            // type falls back to Receivable only when the key is missing. setTabLayout later
            // requires it to be non-null.
            type = it.getString(KEY_TYPE, "Receivable")
            redirectScreen = it.getString(KEY_REDIRECT)
            endDate = it.getLong(KEY_END_DATE)
            source = it.getString(KEY_SOURCE)
            // A missing range leaves the RANGE_ALL default in place instead of writing null.
            it.getParcelable<DayRange>(KEY_RANGE)?.let { range ->
                this.range = range
            }
            isPayable = it.getBoolean(IS_PAYABLE)
            // Null entries are dropped, and the field list is cleared first so only the banners
            // from these arguments remain.
            val bannerList = it.getParcelableArrayList<WalletBanner?>(KEY_BANNER)?.filterNotNull()
            this.bannerList.clear()
            if (!bannerList.isNullOrEmpty()) {
                this.bannerList.addAll(bannerList)
            }
            group = it.getString(KEY_GROUP)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_outstanding, container, false)
        // Enables the menu callbacks, so onCreateOptionsMenu and onOptionsItemSelected run for
        // this fragment.
        setHasOptionsMenu(true)

        // Without a current company, the user is sent to ChangeCompanyActivity and the host is
        // finished. The bare layout is returned, skipping permissions, observers and the
        // screen-view event.
        companyObject = CompanyObject.getCurrCompany(context)
        if (companyObject == null) {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show()
            intentToChangeCompanyScreen()
            return binding.root
        }

        // Starts the A/B check whose result setObservers handles. The message bar can only appear
        // once this reports true and launch data arrives.
        abExperimentViewModel.checkERPBetaLaunchABExperimentEnabled()
        isNational = Utils.isInternationalSubscription(context).not()
        // A missing auto reminder setting counts as disabled.
        isAutoReminderEnabled = CompanySetting.getAutoReminderSettings(companyObject)?.enabled
            ?: false
        isSuperAdmin =
            User.isSubscriptionAdmin(context, companyObject!!.subscriptionId, companyObject!!.userEmail)

        // An empty permitted list grants the view and a null list denies it. Otherwise the list
        // must contain Receivable for a Receivable type, or Payable when the type is Payable and
        // isPayable is set. For example, a list of [Payable] with type Receivable gives false and
        // shows the no-permission message.
        val hasPermission = if (UserRole.getScreenPermittedList(context, Role.ROLE_DASHBOARD) != null
                && UserRole.getScreenPermittedList(context, Role.ROLE_DASHBOARD)?.isEmpty() == true)
            true
        else
            if (UserRole.getScreenPermittedList(context, Role.ROLE_DASHBOARD) != null) {
                var contains = false
                if ("Receivable".equals(type, true)) {
                    contains = UserRole.getScreenPermittedList(context, Role.ROLE_DASHBOARD)?.contains("Receivable") ?: false
                } else if ("Payable".equals(type, true) && isPayable) {
                    contains = UserRole.getScreenPermittedList(context, Role.ROLE_DASHBOARD)?.contains("Payable") ?: false
                }
                contains
            } else
                false

        // Banners and the Manage Reminder row appear only on the receivable sundry-debtor view.
        // Any other combination hides both.
        if ("Receivable".equals(type, true) && isSundryDebtor)
            setBannerLayout(true)
        else
            setBannerLayout(false)

        if ("Receivable".equals(type, true) && isSundryDebtor)
            binding.manageReminderLayout.visible()
        else
            binding.manageReminderLayout.gone()

        // Holds the string Dashboard, which later analytics events send as ReferralScreen.
        referralScreen = KEY_FROM

        // Without permission, the pager and adapter are never built. adapter stays null, so every
        // later adapter?. call does nothing.
        if (hasPermission) {
            setTabLayout()
            setClickListeners()
            if ("Receivable".equals(type, true) && isSundryDebtor)
                setDefaultPropertyMap()
        } else {
            binding.bamvNoResult.visible()
            binding.bamvNoResult.setMessageText("Sorry you have no permission for this view")
            binding.bamvNoResult.setMessageImage(R.drawable.ic_no_result_found)
            binding.manageReminderLayout.gone()
            binding.tabLayout.gone()
            binding.pagerLedgerGroups.gone()
            hideBannerLayout()
        }

        // Observers are set up in both branches, so the ERP bar logic still runs without
        // permission.
        setObservers()

        // Screen-view event. View is added only when a type is known.
        val map = HashMap<String, Any>()
        map["ReferralScreen"] = referralScreen!!
        map["CurrentScreen"] = currentScreen
        if (!type.isNullOrEmpty())
            map["View"] = type!!
        Analytics.logEvent("Screenview", map)

        return binding.root
    }

    private fun setObservers() {
        // Emissions equal to the stored flag are ignored. The first false is dropped because the
        // flag starts false, and launch data is requested only when the flag turns true.
        abExperimentViewModel.isERPBetaLaunchABExperimentEnabled.observe(viewLifecycleOwner) { isEnabled ->
            if (isEnabled == isERPDesktopBetaABEnabled) return@observe
            isERPDesktopBetaABEnabled = isEnabled
            if (isERPDesktopBetaABEnabled) viewModel.getERPLaunchData()
        }

        // Loading states are skipped. Any other status replaces erpLaunchData, and a response with
        // null data hides the bar.
        viewModel.erpLaunchDataResponse.observe(viewLifecycleOwner) { response ->
            if (response.status == Status.LOADING) return@observe
            erpLaunchData = response.data
            handleERPBottomMessageBarVisibility()
        }
    }

    /**
     * The parameter shadows the field; callers pass the receivable-and-sundry-debtor result. A
     * banner appears only for national subscriptions with auto reminder enabled and a non-empty
     * list. The loop stops at the first ERROR or WARNING status (case ignored), so list order
     * decides: [WARNING, ERROR] shows the low balance banner. If nothing matches, both banners
     * stay hidden.
     */
    private fun setBannerLayout(isSundryDebtor: Boolean) {
        var visibleBanner: Boolean = false
        if (isNational && isAutoReminderEnabled && isSundryDebtor && bannerList.isNotEmpty()) {
            for (banner in bannerList) {
                if (BannerStatus.ERROR.value.equals(banner?.status, true)) {
                    binding.textInsufficientBanner.setText(banner?.title)
                    binding.textInsufficientDesc.setText(banner?.message)

                    binding.insufficientBalBanner.visible()
                    binding.lowBalBanner.gone()
                    logBannerEvent("BannerShown", "InsufficientBalance")
                    visibleBanner = true
                    break
                } else if (BannerStatus.WARNING.value.equals(banner?.status, true)) {
                    binding.textLowBanner.setText(banner?.title)
                    binding.textLowDesc.setText(banner?.message)

                    binding.lowBalBanner.visible()
                    binding.insufficientBalBanner.gone()

                    logBannerEvent("BannerShown", "LowWalletBalance")
                    visibleBanner = true
                    break
                }
            }
        }

        if (!visibleBanner) {
            hideBannerLayout()
        }
    }

    /**
     * ReferralScreen is added only when it is set, unlike the screen-view event, which asserts it.
     */
    private fun logBannerEvent(event: String, bannerId: String) {
        val map = hashMapOf<String, Any>()
        if (!referralScreen.isNullOrEmpty()) {
            map["ReferralScreen"] = referralScreen!!
        }
        map["CurrentScreen"] = currentScreen
        map["BannerId"] = bannerId
        Analytics.logEvent(event, map)
    }

    private fun hideBannerLayout() {
        binding.lowBalBanner.gone()
        binding.insufficientBalBanner.gone()
    }

    /**
     * Leaves only ReferralScreen and CurrentScreen, so each event starts fresh. Requires
     * referralScreen to be non-null; onCreateView sets it.
     */
    private fun setDefaultPropertyMap() {
        propertyMap.clear()
        propertyMap["ReferralScreen"] = referralScreen!!
        propertyMap["CurrentScreen"] = currentScreen
    }

    /**
     * Tab layout containing "Ledgers" and "Group" tabs.
     * */
    private fun setTabLayout() {
        // The tab strip is hidden when a specific group is given for a non-payable view, leaving
        // only the pager.
        if (group != null && !isPayable) {
            binding.tabLedgerGroups.gone()
        } else {
            binding.tabLedgerGroups.visible()
        }
        // The adapter receives this fragment as its Listener, which routes page callbacks back
        // here.
        adapter = LedgerGroupPagerAdapter(childFragmentManager, type!!, endDate, source, range, isSundryDebtor, isPayable, group, redirectScreen, this, listener)
        // Keeps the two in step both ways: page swipes move the tab indicator, and the tab
        // listener below moves the pager.
        binding.pagerLedgerGroups.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLedgerGroups))
        binding.tabLedgerGroups.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // On each tab change, the search text of the new tab is cleared and the search view
            // collapsed. The pager is moved to match, and GroupBySelected is logged for every
            // selection except the first.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tabPosition = tab?.position ?: 0
                adapter?.updateSearchText(tabPosition, "", isUpdate)
                disableSearch()

                binding.pagerLedgerGroups.currentItem = tabPosition
                setDefaultPropertyMap()
                propertyMap["GroupBy"] = getCurrentTabName()
                propertyMap["View"] = "Receivable"

                if (!isFirst)
                    logEvent("GroupBySelected", propertyMap)

                isFirst = false
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
        // The adapter is set before setupWithViewPager so the tabs are built from its pages.
        binding.tabLedgerGroups.tabGravity = TabLayout.GRAVITY_CENTER
        binding.pagerLedgerGroups.adapter = adapter
        binding.pagerLedgerGroups.currentItem = tabPosition
        binding.tabLedgerGroups.setupWithViewPager(binding.pagerLedgerGroups)
    }

    /**
     * The bar shows only when the A/B flag is on, the invalid contact bar is hidden and launch
     * data exists; after that it waits out the cool-down. One day is 86,400,000 ms, so a 3-day
     * cool-down shows the bar again once more than 259,200,000 ms have passed since the stored
     * dismiss time. With no stored time, the 0 default makes it show at once.
     */
    private fun handleERPBottomMessageBarVisibility() {
        if (!isERPDesktopBetaABEnabled || isInvalidContactBarVisible || erpLaunchData == null) {
            binding.bmbcOverDueGraphs.hide()
            return
        }
        val lastDismissTime =
            LocalConfig.getLongValue(context, "erp_beta_bottom_message_bar_last_dismiss_time", 0)
        // Show again only once the cool-down period (in days) has passed since the last dismissal
        val bottomMessageShouldShow =
            System.currentTimeMillis() - lastDismissTime > erpLaunchData!!.coolDownPeriodInDays * 86400000L
        if (bottomMessageShouldShow) {
            binding.bmbcOverDueGraphs.setMessageText(erpLaunchData!!.outstandingScreenMessage)
            binding.bmbcOverDueGraphs.show()
        } else {
            binding.bmbcOverDueGraphs.hide()
        }
    }

    private fun setClickListeners() {
        binding.lowBalBanner.setOnClickListener {
            logBannerEvent("BannerClicked", "LowWalletBalance")
            intentToWalletScreen()
        }
        binding.insufficientBalBanner.setOnClickListener {
            logBannerEvent("BannerClicked", "InsufficientBalance")
            intentToWalletScreen()
        }
        // Flips the local flag for the analytics status and asks the adapter to toggle the chart
        // for the current tab. The icon is updated later through shouldShowBarchart.
        binding.imgBtnToggleGraph.setOnClickListener {
            enableGraph = !enableGraph
            val eventParam = if (enableGraph)
                "Enable"
            else
                "Disable"
            setDefaultPropertyMap()
            propertyMap["Status"] = eventParam
            propertyMap["View"] = "Receivable"
            propertyMap["GroupBy"] = getCurrentTabName()
            logEvent("OutstandingGraphIcon", propertyMap)
            adapter?.shouldShowBarChart(tabPosition)
        }
        // Only subscription admins may open the scheduler. Its result, code 1004, reaches
        // onActivityResult, which forwards it to the adapter when tab 0 is selected.
        binding.manageReminderLayout.setOnClickListener {
            if (isSuperAdmin) {
                setDefaultPropertyMap()
                logEvent("SetAutoReminder", propertyMap)
                val intent = Intent(context, AutoReminderSchedulerSettingsActivity::class.java)
                startActivityForResult(
                    intent.addOrUpdateReferralScreen(currentScreen),
                    1004)
            } else {
                Toast.makeText(
                    context,
                    "Sorry, you have no permission to set Auto Reminder.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // The action opens the desktop sheet without saving a dismiss time. Only cancel stores the
        // time that starts the cool-down.
        binding.bmbcOverDueGraphs.setListener(object : ElveZaBottomMessageBarCompact.Listener {
            override fun onAction() {
                binding.bmbcOverDueGraphs.hide()
                showERPNowOnDesktopBottomSheet()
            }

            override fun onCancel() {
                binding.bmbcOverDueGraphs.hide()
                LocalConfig.putLongValue(
                    context,
                    "erp_beta_bottom_message_bar_last_dismiss_time",
                    System.currentTimeMillis()
                )
            }
        })
    }

    /**
     * Started for a result so onActivityResult can refresh the banners from the list the wallet
     * screen returns.
     */
    private fun intentToWalletScreen() {
        val intent = Intent(context, WalletHistoryActivity::class.java)
        intent.putExtra("key_referral_screen", "Outstanding")
        startActivityForResult(intent, CODE_WALLET)
    }

    /**
     * Stops when the activity is not running or its state is already saved, since showing a dialog
     * fragment after state save throws. Continuing in this sheet opens the download sheet.
     */
    private fun showERPNowOnDesktopBottomSheet() {
        if (!Utils.isActivityRunning(activity)) return
        val fragmentManager = activity!!.supportFragmentManager
        if (fragmentManager.isStateSaved) return
        NowOnDesktopBottomSheet.newInstance(
            erpLaunchData,
            object : NowOnDesktopBottomSheet.Listener {
                override fun onContinue(downloadLink: String?) {
                    showDownloadERPDesktopBottomSheet(downloadLink)
                }
            }).show(fragmentManager, TAG)
    }

    private fun showDownloadERPDesktopBottomSheet(downloadLink: String?) {
        if (!Utils.isActivityRunning(activity)) return
        val fragmentManager = activity!!.supportFragmentManager
        if (fragmentManager.isStateSaved) return
        // Back presses and outside taps do not close this sheet.
        DownloadERPDesktopBottomSheet.newInstance(downloadLink).apply {
            isCancelable = false
        }.show(fragmentManager, TAG)
    }

    /**
     * Shows the "show" icon while the chart is hidden and the "hide" icon while it is shown.
     */
    private fun setBarImage() {
        val drawableBar =
            if (!isShow) R.drawable.ic_bar_chart_show else R.drawable.ic_bar_chart_hide
        binding.imgBtnToggleGraph.setImageDrawable(ContextCompat.getDrawable(context, drawableBar))
    }

    /**
     * A successful wallet result replaces the banners with the returned list, clearing them even
     * when no list comes back, then recomputes the banner. Every other result goes to the adapter,
     * but only while the Ledgers tab is selected.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_WALLET) {
            bannerList.clear()
            data?.getParcelableArrayListExtra<WalletBanner>("banner")?.let { bList ->
                val bannerData = bList.filterNotNull()
                if (bannerData.isNotEmpty()) {
                    bannerList.addAll(bannerData)
                }
            }

            // Shadows the field and applies the same receivable-and-sundry-debtor rule as
            // onCreateView.
            val isSundryDebtor = if ("Receivable".equals(type, true) && isSundryDebtor)
                true
            else
                false
            setBannerLayout(isSundryDebtor)
        } else {
            if (tabPosition == 0) {
                adapter?.onActivityResult(tabPosition, requestCode, resultCode, data)
            }
        }
    }

    /**
     * Requires an attached activity. The host is finished after the new screen starts, so back
     * does not return here.
     */
    private fun intentToChangeCompanyScreen() {
        val intent = Intent(requireActivity(), ChangeCompanyActivity::class.java)
        intent.putExtra("isFromLogin", false)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Returns true for every listed id, even where a null adapter makes the handler do nothing,
     * and false for unknown ids so other handlers may run. The sort and range parent items only
     * log and update their badge; their submenu entries do the work.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val searchRequest = SearchRequest()
        searchRequest.type = type

        when (item.itemId) {
            android.R.id.home -> outStandingStateListener?.onBackPress()
            R.id.action_sort_by_fields -> {
                Utils.logOverViewEvent(searchRequest, "Sort", source)
                BadgeDrawable.showBadge(
                    context,
                    iconSort,
                    BadgeDrawable.OUTSTANDING_ACTIVITY_SORT_ICON,
                    false
                )
            }
            R.id.filter_by_days_range -> {
                Utils.logTimeDropdownAndSelectEvent(searchRequest, "TimeDropdown", source)
                BadgeDrawable.showBadge(
                    context,
                    iconOptions,
                    BadgeDrawable.OUTSTANDING_ACTIVITY_OPTIONS_ICON,
                    false
                )
            }
            R.id.sort_by_avg_payment_days ->
                updateSortOption(searchRequest, "avg_payment_days", "AvgPaymentDays")

            R.id.sort_by_amount ->
                updateSortOption(searchRequest, "amount", "Amount")

            R.id.sort_by_name ->
                updateSortOption(searchRequest, "name", "Name")

            R.id.menu_share ->
                adapter?.share(tabPosition)

            // -1 tells redirectToShareSettings to start the screen without expecting a result.
            R.id.menu_share_settings -> redirectToShareSettings(-1)

            R.id.menu_help -> {
                val intent = Intent(context, ContactUsActivity::class.java)
                intent.putExtra("ReferralScreen", "Outstanding")
                startActivity(intent)
            }
            R.id.menu_setting -> {
                val intent = Intent(context, OutstandingSettingsActivity::class.java)
                intent.addOrUpdateReferralScreen(getCurrentScreen())
                startActivity(intent)
            }
            else ->
                return false
        }
        return true
    }

    /**
     * Maps the sort key to its menu item for checking. Any key other than avg_payment_days or
     * amount checks the name item.
     */
    private fun updateSortOption(searchRequest: SearchRequest, sort: String, name: String) {
        Utils.logOverViewEvent(searchRequest, "SortBy", name, source)
        adapter?.updateSortOptions(sort)
        checkMenuItem(if ("avg_payment_days" == sort) {
            sortByAvgPayment
        } else if ("amount" == sort) {
            sortByAmount
        } else {
            sortByName
        })
    }

    /**
     * The sort, date range and share icons must be LayerDrawables for the badge casts to succeed.
     * Name sort starts checked.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_credit_debit_filter, menu)

        var item = menu.findItem(R.id.action_sort_by_fields)
        iconSort = item.icon as LayerDrawable
        BadgeDrawable.showBadge(context, iconSort, BadgeDrawable.OUTSTANDING_ACTIVITY_SORT_ICON, true)

        sortByName = menu.findItem(R.id.sort_by_name)
        sortByAmount = menu.findItem(R.id.sort_by_amount)
        sortByAvgPayment = menu.findItem(R.id.sort_by_avg_payment_days)
        checkMenuItem(sortByName)

        // Search text changes reach onQueryTextChange. The close button clears and collapses the
        // view through disableSearch.
        var searchItem = menu.findItem(R.id.action_search)
        searchView = searchItem.actionView as SearchView?
        searchView?.let { it.updateCursorDrawable() }

        val crossBtn = searchView?.findViewById<ImageView>(R.id.search_close_btn)
        crossBtn?.setImageResource(R.drawable.ic_cross)
        crossBtn?.setPadding(5, 5, 5, 5)
        crossBtn?.setOnClickListener { disableSearch() }
        searchView?.setOnQueryTextListener(this)
        searchView?.queryHint = "Customer name..."
        val searchRequest = SearchRequest()
        searchRequest.type = type
        searchView?.setOnSearchClickListener {
            setDefaultPropertyMap()
            logEvent("SearchButton", propertyMap)
        }

        inflater.inflate(R.menu.menu_outstanding_share, menu)

        val menuDateRange = menu.findItem(R.id.filter_by_days_range)
        iconOptions = menuDateRange.icon as LayerDrawable
        BadgeDrawable.showBadge(
            context,
            iconOptions,
            BadgeDrawable.OUTSTANDING_ACTIVITY_OPTIONS_ICON,
            true
        )
        // Share stays hidden here.
        val menuItem = menu.findItem(R.id.menu_share)
        menuItem.isVisible = false
        val prefsIcon = menuItem.icon as LayerDrawable
        BadgeDrawable.showBadge(context, prefsIcon, BadgeDrawable.OUTSTANDING_ACTIVITY_SHARE_ICON, true)

        // Builds one checkable item per DayRange from getAllWithDueToday, all in exclusive group
        // 0. Each item uses the range's order as its id and a running counter from 1 as its menu
        // order. An item is checked if its label matches the current range or equals the All
        // label, ignoring case.
        val menuDateRangeArray = menuDateRange.subMenu

        if (menuDateRangeArray != null) {
            val list = DayRange.getAllWithDueToday()
            if (list.isNotEmpty()) {
                var order = 0

                for (range in list) {
                    if (range != null) {
                        val menuItem = menuDateRangeArray.add(0, range.order, ++order, range.filterLabel)
                        menuDateRangeArray.setGroupCheckable(menuItem.groupId, true, true)

                        if (this.range != null && this.range!!.filterLabel.equals(range.filterLabel, true)) {
                            menuItem.isChecked = true
                        } else if (DayRange.RANGE_ALL.filterLabel.equals(range.filterLabel, true))
                            menuItem.isChecked = true
                        // Returning false lets the menu continue its default handling after
                        // itemClicked runs.
                        menuItem.setOnMenuItemClickListener { item ->
                            setDefaultPropertyMap()
                            propertyMap["Time"] = range.label
                            propertyMap["View"] = "Receivable"
                            propertyMap["GroupBy"] = getCurrentTabName()
                            logEvent("TimeDropDown", propertyMap)

                            itemClicked(item, menuDateRangeArray, range)
                            false
                        }
                    }
                }
            }
        }

        // Runs only when opened from the dashboard. The host must be a MainActivity containing
        // both views, or these casts fail.
        if (KEY_FROM.equals(from, true)) {
            (requireActivity() as MainActivity).setTitleAndSubTitle(
                "Outstanding",
                "Receivable"
            )
            @Suppress("UNCHECKED_CAST")
            (requireActivity().findViewById<View>(R.id.layout_parent_company_details) as ConstraintLayout).visibility = View.GONE

            @Suppress("UNCHECKED_CAST")
            (requireActivity().findViewById<View>(R.id.title_layout) as HorizontalScrollView).visibility = View.VISIBLE
        }
    }

    /**
     * Any tab other than 0 is reported as Group.
     */
    private fun getCurrentTabName(): String {
        return if (tabPosition == 0)
            "Ledgers"
        else
            "Group"
    }

    /**
     * Clears the adapter's multiselection through its back handling and ignores the result.
     */
    fun resetMultiSelect() {
        adapter?.onBackPressed()
    }

    /**
     * Makes all three sort items checkable and unchecked, then checks the given one. A null item
     * leaves none checked.
     */
    private fun checkMenuItem(item: MenuItem?) {
        sortByName?.let {
            if (!it.isCheckable) it.isCheckable = true
            if (it.isChecked) it.isChecked = false
        }
        sortByAmount?.let {
            if (!it.isCheckable) it.isCheckable = true
            if (it.isChecked) it.isChecked = false
        }
        sortByAvgPayment?.let {
            if (!it.isCheckable) it.isCheckable = true
            if (it.isChecked) it.isChecked = false
        }
        item?.isChecked = true
    }

    /**
     * Runs only while a range is set, and logs TimeSelected before any check. It acts when the
     * current label is non-empty and differs from the clicked one, or when the current range is
     * the custom one. For example, current All and clicked All changes nothing, while current
     * custom and clicked custom opens the picker again.
     */
    private fun itemClicked(item: MenuItem, menu: SubMenu, range: DayRange) {
        this.range?.let { rangeVal ->
            val selectedOption = rangeVal.filterLabel?.trim()
            val searchRequest = SearchRequest()
            searchRequest.type = type

            Utils.logTimeDropdownAndSelectEvent(searchRequest, "TimeSelected", range.filterLabel, source)
            if (!selectedOption.isNullOrEmpty() && selectedOption.equals(range.filterLabel, true).not() || selectedOption.equals(
                    DayRange.RANGE_CUSTOM.filterLabel,
                    true
                )
            ) {
                this.range = range
                menu.setGroupCheckable(item.groupId, true, true)
                item.isChecked = true
                // The custom range opens a date picker, but only while the activity runs and its
                // state is not saved. The chosen time is cut to the start of its day and passed
                // with the range to the adapter; other ranges go to the adapter directly.
                if (DayRange.RANGE_CUSTOM.filterLabel.equals(range.filterLabel, true)) {
                    if (!Utils.isActivityRunning(activity))
                        return
                    val fragmentManager = activity?.supportFragmentManager
                    if (fragmentManager != null && !fragmentManager.isStateSaved) {
                        val fragment = DatePickerFragment.getInstance( { time ->
                            selectedCustomDate = DateTime(time).withTimeAtStartOfDay().millis
                            adapter?.updateCustomDate(selectedCustomDate, range)
                        }, selectedCustomDate)
                        fragment.show(fragmentManager, "datePicker")
                    }
                } else
                    adapter?.updateDayRange(range)
            }
        }
    }

    /**
     * Returning false leaves submit to SearchView's default handling; filtering happens on each
     * text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Text goes to the page under the pager's current item. While isUpdate is set, one change is
     * skipped and the flag cleared, so the following change filters again.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        val currentItem = binding.pagerLedgerGroups.currentItem
        if (!isUpdate) {
            adapter?.updateSearchText(currentItem, newText!!, isUpdate)
        } else
            isUpdate = false
        return false
    }

    /**
     * setQuery with submit false clears the text without a submit, and iconifying collapses the
     * view.
     */
    fun disableSearch() {
        searchView?.let {
            it.setQuery("", false)
            it.isIconified = true
        }
    }

    /**
     * The graph toggle is hidden and the chart state reset while selecting. The multi-reminder
     * wizard starts on every activation until its config flag is true, which this class never
     * sets.
     */
    override fun onMultiselectActivated(isActive: Boolean) {
        if (isActive)
            disableSearch()
        isShow = false
        setBarImage()
        binding.imgBtnToggleGraph.gone()
        outStandingStateListener?.onMultiselect(true)
        if (LocalConfig.getBooleanValue(context, "show_send_reminder_mails_wizard", false).not()) {
            startActivity(WelcomeWizardActivity.getIntent(context, Onboardings.Type.MULTI_REMINDER))
        }
    }

    /**
     * Restores the graph button and tells the host that multiselect ended.
     */
    override fun onMultiselectDeactivated() {
        binding.imgBtnToggleGraph.visible()
        outStandingStateListener?.onMultiselect(false)
    }

    /**
     * The page decides whether the graph button is shown.
     */
    override fun manageGraphToggleButton(shouldShowButton: Boolean) {
        if (shouldShowButton) binding.imgBtnToggleGraph.visible()
        else binding.imgBtnToggleGraph.gone()
    }

    /**
     * Called by the page with the new chart state. The icon is updated and the adapter toggles the
     * chart for the current tab.
     */
    override fun shouldShowBarchart(isShow: Boolean) {
        this.isShow = isShow
        setBarImage()
        adapter?.toggleBarChart(tabPosition, this.isShow)
    }

    /**
     * Stores the flag read by onQueryTextChange and by tab selection, and passes it on to the host
     * listener.
     */
    override fun onUpdate(isUpdate: Boolean) {
        this.isUpdate = isUpdate
        outStandingStateListener?.onUpdate(isUpdate)
    }

    override fun onDisableBack(status: Boolean) {
        outStandingStateListener?.onDisableBack(status)
    }

    /**
     * While scrolled, the tab bar gets elevation 10 and both separators are hidden; otherwise it
     * is flat and the separators are shown.
     */
    override fun onScroll(scroll: Boolean) {
        if (scroll) {
            binding.tabLayout.elevation = 10F
            binding.viewSeparatorPager.gone()
            binding.viewSeparatorReminder.gone()
        } else {
            binding.tabLayout.elevation = 0F
            binding.viewSeparatorPager.visible()
            binding.viewSeparatorReminder.visible()
        }
    }

    override fun logAnalyticsEvent(eventName: String, properties: Map<String, Any>) {
        logEvent(eventName, properties)
    }

    /**
     * Fixed name used as ReferralScreen on the screens opened from here.
     */
    override fun getCurrentScreen(): String {
        return "Outstanding"
    }

    /**
     * -1 means no result is expected; any other code starts the screen for a result.
     */
    override fun redirectToShareSettings(requestCode: Int) {
        val intent = Intent(context, OutstandingShareSettingsActivity::class.java)
        intent.addOrUpdateReferralScreen(getCurrentScreen())
        if (requestCode != -1) startActivityForResult(intent, requestCode)
        else startActivity(intent)
    }

    /**
     * Repeated reports with the same value are ignored. A change re-runs the ERP bar check.
     */
    override fun isInvalidContactBarVisible(isVisible: Boolean) {
        if (isInvalidContactBarVisible == isVisible) return
        isInvalidContactBarVisible = isVisible
        handleERPBottomMessageBarVisibility()
    }

    /**
     * Returns true only on the Ledgers tab when the adapter consumed the back press. Otherwise the
     * caller handles back.
     */
    fun onBackPressed(): Boolean {
        if (tabPosition == 0) {
            adapter?.let {
                if (it.onBackPressed())
                    return true
            }
        }
        return false
    }

    /**
     * KEY_FROM is both the argument key and the value from is compared against, and it also
     * supplies the Dashboard referral string.
     */
    companion object {
        const val KEY_FROM = "Dashboard"
        private const val KEY_BANNER = "key_banner"
        private const val KEY_TYPE = "KeyType"
        private const val KEY_END_DATE: String = "KeyEndDate"
        private const val KEY_REDIRECT = "redirect"
        private const val KEY_RANGE: String = "KeyRange"
        private const val KEY_SOURCE = "source"
        private const val IS_PAYABLE = "IS_PAYABLE"
        private const val SUNDRY_DEBTER = "sundry_debtor"
        private const val KEY_GROUP = "group"

        /**
         * Listeners are stored on the instance, not in the arguments, so they are null on an
         * instance built from its arguments alone. The banner list is written only when it has
         * entries, and onCreate treats a missing list as empty.
         */
        @JvmStatic
        fun getInstance(from: String?, type: String, endDate: Long, source: String, redirect: String, rangeType: DayRange?, isSundryDebtor: Boolean, group: String?, banners: List<WalletBanner?>?, isPayable: Boolean, listener: OutstandingScrollListener?, outStandingStateListener: OutstandingStateListener?): OutstandingFragment {
            val outstandingFragment = OutstandingFragment()
            outstandingFragment.listener = listener
            outstandingFragment.outStandingStateListener = outStandingStateListener
            val args = Bundle()
            args.putString(KEY_FROM, from)
            args.putString(KEY_TYPE, type)
            args.putLong(KEY_END_DATE, endDate)
            args.putString(KEY_SOURCE, source)
            args.putString(KEY_REDIRECT, redirect)
            args.putParcelable(KEY_RANGE, rangeType)
            args.putBoolean(SUNDRY_DEBTER, isSundryDebtor)
            args.putString(KEY_GROUP, group)
            args.putBoolean(IS_PAYABLE, isPayable)
            if (!banners.isNullOrEmpty())
                args.putParcelableArrayList(KEY_BANNER, ArrayList(banners))
            outstandingFragment.arguments = args
            return outstandingFragment
        }
    }
}
