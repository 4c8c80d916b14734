/*
 * Shows the current company's wallet coin balance and a paged coin statement that can be filtered
 * by date range and by credit or debit type. On create it checks for a current company and a
 * network connection, sets a current-month date filter, and starts the balance and history loads
 * through WalletHistoryVM. Two LiveData observers then draw the balance, banners, cost summary,
 * list, empty state and error state. A date change, a status chip, Try Again or a successful coin
 * purchase each resets the paging state with resetField and reloads, while scrolling fetches
 * further pages using offsets from getWalletHistoryRequest. The flags isHistoryApiCallRunning,
 * loading and hasMore are shared by the request paths and the history observer so that only one
 * history request runs at a time.
 */
package `in`.elveza.wallet.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.ProgressButtonUtils
import com.github.razir.progressbutton.showProgress
import com.norritro.androidcore.util.NetworkUtils
import com.norritro.androidcore.util.UIUtils
import `in`.elveza.R
import `in`.elveza.activity.ChangeCompanyActivity
import `in`.elveza.analytics.Analytics
import `in`.elveza.core.Constants
import `in`.elveza.databinding.ActivityCoinStatementBinding
import `in`.elveza.enums.Status
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.Injector
import `in`.elveza.listener.PaginationScrollListener
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CompanySetting
import `in`.elveza.pojo.Role
import `in`.elveza.pojo.StatusAvailable
import `in`.elveza.pojo.UserRole
import `in`.elveza.pojo.WalletNotificationData
import `in`.elveza.request.PaymentFilter
import `in`.elveza.utils.TimeUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.visible
import `in`.elveza.view.DateSelectorView
import `in`.elveza.wallet.data.WalletCoin
import `in`.elveza.wallet.data.WalletHistoryItem
import `in`.elveza.wallet.data.model.network.parse
import `in`.elveza.wallet.di.WalletViewModuleFactory
import `in`.elveza.wallet.domain.BannerStatus
import `in`.elveza.wallet.domain.TransactionStatus
import `in`.elveza.wallet.domain.WalletHistoryFilter
import `in`.elveza.wallet.domain.WalletHistoryRequest
import `in`.elveza.wallet.domain.WalletPurchaseInterface
import org.joda.time.LocalDate
import java.util.Locale
import javax.inject.Inject

class WalletHistoryActivity : ActivityBase(), WalletPurchaseInterface, DateSelectorView.Listener {

    /**
     * Set to the success or failure text by the balance observer; sent only with the Screenview
     * event.
     */
    private var balanceLoadStatus: String? = null
    private var coinStatementLoadStatus: String? = null
    /**
     * Label of the chosen date range; sent as Time with the TimeSelected event.
     */
    private var key: String? = null
    private var referralScreen: String? = null
    private var balance: String? = null
    /**
     * Carries the BETWEEN range [startDate, endDate] and is part of every history request.
     */
    private val createdFilter = PaymentFilter() //date  filter
    /**
     * An empty operator means no type filter, and getWalletHistoryRequest then leaves it out of
     * the request.
     */
    private val transactionTypeFilter = PaymentFilter() //type filter
    /**
     * True from callWalletHistoryApi until the history observer gets SUCCESS or ERROR; while it is
     * set, date and status changes are refused with a wait toast.
     */
    private var isHistoryApiCallRunning: Boolean = false
    /**
     * Reset on every resume, so Screenview is logged once per resume, on the first history result
     * after it.
     */
    private var showScreenViewEvent: Boolean = true

    private var selectedWalletHistoryItem: WalletHistoryItem? = null

    override fun getCurrentScreen() = TAG

    private lateinit var binding: ActivityCoinStatementBinding
    private val viewModel: WalletHistoryVM by viewModels { factory }
    @Inject
    lateinit var factory: WalletViewModuleFactory
    private var company: CompanyObject? = null
    /**
     * True only after a successful page that was non-empty and had has_more; the scroll listener
     * reads it before asking for another page.
     */
    private var hasMore: Boolean = false
    /**
     * Set by the scroll listener before it asks for a page and cleared by both observer outcomes;
     * it blocks repeat page requests.
     */
    private var loading: Boolean = false
    /**
     * True after resetField and false for pages added by scrolling; it is passed to the adapter
     * with each update.
     */
    private var cleanItems: Boolean = false

    private var walletHisAdapter: WalletHistoryAdapter? = null

    /**
     * Every item loaded since the last resetField; it drives the empty state, the cost summary and
     * manageLoading.
     */
    private var walletItems: MutableList<WalletHistoryItem> = mutableListOf()

    private var startDate: Long = 0
    private var endDate: Long = 0
    private val statusAvailableList = mutableListOf<StatusAvailable>()
    private var selectedStatus: StatusAvailable? = null
    private var transactionStatusAdapter: TransactionStatusAdapter? = null
    /**
     * Page size, and also the step for the offset in nextPage.
     */
    private val limit = 10
    /**
     * Offset for the next history request; 0 means the next request is the first page after a
     * reset.
     */
    private var nextPage = 0
    companion object {
        const val NOTIFICATION_ID = "notification_id"
        const val KEY_REFERRAL_SCREEN = "key_referral_screen"
        const val TAG = "WalletSummary"
        const val WALLET_DATA = "wallet_data"
        /**
         * The order here sets the order of the status chips, and ALL is selected by default.
         */
        val statusList = listOf(
            TransactionStatus.ALL.toString(),
            TransactionStatus.CREDIT.toString(),
            TransactionStatus.DEBIT.toString()
        )
        /**
         * Request code for the coin purchase screen; a RESULT_OK for it triggers a full reload in
         * onActivityResult.
         */
        private const val UPDATE_API = 100
        private const val MESSAGE_PLEASE_WAIT = "Please Wait..."
    }

    private var inter: WalletPurchaseInterface? = null
    /**
     * Rebuilt from the cost data on each successful balance load; setCoinCostLayout shows it only
     * while the list is empty.
     */
    private val stringBuilder = StringBuilder()
    /**
     * Set after a purchase returns OK, so the next successful balance load also puts the banners
     * into this activity's result.
     */
    private var shouldSetResult = false
    private var isAutoReminderEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel is first read, because the viewModels delegate builds the
        // model from the injected factory.
        Injector.getComponent().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coin_statement)

        company = CompanyObject.getCurrCompany(context)
        // Without a current company nothing can load, so the user is sent to pick a company and
        // this screen closes.
        if (company == null) {
            showShortToast(context.getString(R.string.company_not_found))
            UIUtils.resetToActivity(context, ChangeCompanyActivity::class.java)
            finish()
            return
        }

        if (!NetworkUtils.isNetworkConnected(context)) {
            showShortToast(getString(R.string.please_connect_to_internet))
            finish()
            return
        }

        val autoReminderSettings = CompanySetting.getAutoReminderSettings(company)
        // Low and insufficient balance banners are shown only when this setting is enabled.
        this.isAutoReminderEnabled = autoReminderSettings?.enabled ?: false

        if (intent != null && intent.hasExtra(KEY_REFERRAL_SCREEN)) {
            referralScreen = intent.getStringExtra(KEY_REFERRAL_SCREEN)
        }

        setupToolbar()

        // Purchase history and buy coins are shown only to admins of the current company.
        val isUserAdmin = isUserIsAdmin()
        if (isUserAdmin) {
            binding.purchaseHistory.visible()
            binding.purchaseCoins.visible()
        } else {
            binding.purchaseHistory.gone()
            binding.purchaseCoins.gone()
        }

        binding.purchaseHistory.setOnClickListener {
            logEvent("PurchaseHistory")
            val intent = Intent(this, WalletPurchaseHistoryActivity::class.java)
            intent.putExtra(KEY_REFERRAL_SCREEN, currentScreen)
            startActivity(intent)
        }

        setupStatusRecyclerView()
        // Observers and both adapters are set up before setDateFilter below starts the first
        // loads, so the first results have somewhere to go.
        setObservables()
        setupRecyclerView()
        // The starting filter is the current month; setDateFilter then resets paging, updates the
        // date view and calls callApi.
        val dates = TimeUtils.getCurrentMonthStartDateEndDate(LocalDate())
        startDate = dates.first
        endDate = dates.second
        createdFilter.operator = PaymentFilter.OPERATOR_BETWEEN
        createdFilter.value = listOf(startDate, endDate)
        transactionTypeFilter.operator = ""
        transactionTypeFilter.value = ""

        val date = TimeUtils.getKeyForStartAndEndDate(this.context, startDate, endDate)
        setDateFilter(startDate, endDate, date)
        setListeners()

        // Opened from a wallet notification: show the entry details right away
        intent?.let {
            // Builds a history item from the notification extras so the detail sheet can open
            // without waiting for the list.
            val notificationValue = it.getParcelableExtra<WalletNotificationData>(WALLET_DATA)
            notificationValue?.let {
                val nofData = WalletHistoryItem(value = it.value, created_at = it.created_at, context = it.context, type = it.type)
                WalletHistoryDetailBottomSheetFragment.showDialog(
                    supportFragmentManager,
                    this.currentScreen,
                    nofData
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showScreenViewEvent = true
        // Date selection callbacks are attached only while resumed and detached in onPause.
        binding.dateSelectView.setListener(this, this)
    }

    override fun onPause() {
        binding.dateSelectView.setListener(this, null)
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, including ones not handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                logEvent("BackButton")
                onBackPressed()
            }
            R.id.menu_help -> {
                logEvent("ContactUs")
                Utils.openUrl(this, Constants.WALLET_HELP_URL)
            }
        }
        return true
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbarWallet.toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = getString(R.string.wallet_title)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Offsets run 0, 10, 20, 30 with limit 10: every call steps nextPage by limit and sends the
     * value nextPage had before the step.
     */
    private fun getWalletHistoryRequest(): WalletHistoryRequest {
        var tmpPageIndex = nextPage
        if (tmpPageIndex == 0) {
            nextPage += limit
        } else {
            nextPage += limit
            tmpPageIndex = nextPage - limit
        }
        // The type filter is added only after a CREDIT or DEBIT chip set the EQUALS operator, with
        // the chip's status string as its value.
        var walletHistoryFilter = WalletHistoryFilter(createdFilter)
        if (!transactionTypeFilter.operator.isNullOrEmpty()) {
            walletHistoryFilter =
                WalletHistoryFilter(createdFilter, transactionTypeFilter)
        }

        return WalletHistoryRequest(
            walletHistoryFilter,
            limit,
            tmpPageIndex
        )
    }

    /**
     * Loads balance and history together; the coin count stays hidden until the balance observer
     * shows it again.
     */
    private fun callApi() {
        binding.coinNumber.gone()
        viewModel.getCoinBalance()
        callWalletHistoryApi()
    }

    /**
     * hasMore is cleared first so scrolling cannot ask for another page while this one is loading.
     * manageLoading runs before getWalletHistoryRequest moves nextPage on.
     */
    private fun callWalletHistoryApi() {
        isHistoryApiCallRunning = true
        hasMore = false
        manageLoading(true)
        viewModel.getWalletHistory(getWalletHistoryRequest())
    }

    private fun setObservables() {
        // Renders balance load states; on success it may also set the activity result for a
        // pending purchase return.
        viewModel.walletCoin.observe(this, { resource ->
            resource?.let {
                when (resource.status) {
                    Status.LOADING -> {
                        showProgressBar(binding.textCoin)
                        binding.coinNumber.gone()
                    }
                    Status.SUCCESS -> {
                        if (shouldSetResult) {
                            shouldSetResult = false
                            val intent = Intent()
                            // Banners become an ArrayList extra only if they already are an
                            // ArrayList of Parcelable.
                            val banners = resource.data?.banner
                            // A missing banner list is sent as null.
                            intent.putParcelableArrayListExtra("banner", banners as? ArrayList<out Parcelable>)
                            setResult(Activity.RESULT_OK, intent)
                        }
                        balanceLoadStatus = Utils.ucFirst("SUCCESS".lowercase(Locale.getDefault()))
                        setViewForCoins(true, resource.data)
                    }
                    Status.ERROR -> {
                        balanceLoadStatus = Utils.ucFirst("FAILED".lowercase(Locale.getDefault()))
                        resource.message?.let { message ->
                            this.context?.let { it.showShortToast(message) }
                        }
                        setViewForCoins(false, resource.data)
                    }
                    else -> {
                    }
                }
            }
        })

        // Appends each successful page to walletItems, then shows either the empty state or the
        // list. On error it shows the retry layout in place of the list.
        viewModel.walletHistory.observe(this, { resource ->
            resource?.let {
                when (resource.status) {
                    Status.SUCCESS -> {
                        coinStatementLoadStatus = Utils.ucFirst("SUCCESS".lowercase(Locale.getDefault()))
                        if (showScreenViewEvent) {
                            logEvent("Screenview")
                            showScreenViewEvent = false
                        }
                        loading = false
                        isHistoryApiCallRunning = false
                        // Cleared before parsing and set again only when the page allows more.
                        hasMore = false
                        manageLoading(false)
                        resource.data?.let {
                            val items = it.items
                            // A null or empty page adds nothing, so walletItems still holds
                            // earlier pages.
                            if (items.isNullOrEmpty().not()) {
                                walletItems.addAll(items!!)
                            }
                            if (walletItems.isEmpty()) {
                                binding.rvWalletList.gone()
                                binding.rvLayout.gone()
                                binding.layoutEmptyListInfo.visible()
                                setCoinCostLayout(true)
                                binding.backTopLayout.gone()
                            } else {
                                binding.rvLayout.visible()
                                binding.rvWalletList.visible()
                                binding.layoutEmptyListInfo.gone()
                                setCoinCostLayout(false)
                                // Needs both has_more and a non-empty page; for example, an empty
                                // page with has_more true still ends paging.
                                hasMore = it.has_more && items.isNullOrEmpty().not()
                                if (binding.rvWalletList.adapter?.itemCount!! > 0) {
                                    binding.rvWalletList.smoothScrollToPosition(0)
                                }
                                // Passes only the new page, together with the cleanItems flag from
                                // the last reset or scroll.
                                walletHisAdapter?.updateData(items, cleanItems)
                            }
                        }
                        binding.coinErrorLayout.gone()
                        binding.coinErrorMessage.gone()
                    }
                    Status.ERROR -> {
                        coinStatementLoadStatus = Utils.ucFirst("FAILED".lowercase(Locale.getDefault()))
                        if (showScreenViewEvent) {
                            logEvent("Screenview")
                            showScreenViewEvent = false
                        }
                        isHistoryApiCallRunning = false
                        manageLoading(false)
                        loading = false
                        // On error the list, the empty state and the cost summary are all hidden
                        // in favour of the retry layout.
                        binding.rvWalletList.gone()
                        binding.rvLayout.gone()
                        binding.layoutEmptyListInfo.gone()
                        setCoinCostLayout(false)
                        binding.coinErrorLayout.visible()
                        binding.coinErrorMessage.text = context.getString(R.string.coin_error_message)
                        binding.txtTryAgain.text = context.getString(R.string.try_again)
                        binding.coinErrorMessage.visible()
                        showShortToast(resource.message)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Makes the next request start at offset 0 and flags the next adapter update to start clean.
     */
    private fun resetField() {
        nextPage = 0
        walletItems.clear()
        cleanItems = true
    }

    /**
     * Shows or removes the adapter's loading row. Example: the first load after a reset has
     * nextPage 0 and no items, so the row is added; by the time the result arrives nextPage is 10,
     * so the nextPage > 0 branch removes it.
     */
    private fun manageLoading(isLoading: Boolean) {
        if (nextPage > 0) {
            if (isLoading) {
                walletHisAdapter?.addLoading()
            } else {
                walletHisAdapter?.removeLoading()
            }
        } else if (nextPage == 0 && walletItems.size == 0) {
            if (isLoading) {
                walletHisAdapter?.addLoading()
            } else {
                walletHisAdapter?.removeLoading()
            }
        }
    }

    /**
     * The summary appears only when the caller asks for it, text exists and the list is empty. For
     * example, with one item loaded it is hidden even after a successful balance load.
     */
    private fun setCoinCostLayout(isModeDesAvailable: Boolean) {
        if (isModeDesAvailable && stringBuilder.isNotEmpty() && walletItems.isEmpty()) {
            binding.coinModeDesc.text = stringBuilder.toString()
            binding.coinModeDesc.visible()
            binding.coinCostDesc.text = context.getString(R.string.wallet_coin_cost)
            binding.coinCostDesc.visible()
        } else {
            binding.coinModeDesc.gone()
            binding.coinCostDesc.gone()
        }
    }

    /**
     * Fills in the balance, the optional banner and the cost summary on success. On failure it
     * hides balance, list and summary and shows the retry layout.
     */
    private fun setViewForCoins(
        isSuccess: Boolean,
        wallet: WalletCoin?
    ) {
        if (isSuccess) {
            binding.textCoin.text = "coins"

            // Clears the loading spinner started by showProgressBar and sets the label text again.
            hideProgressBar(binding.textCoin, binding.textCoin.text.toString())

            binding.textCoin.visible()
            binding.coinNumber.visible()
            wallet?.let { it ->
                this.balance = Utils.formatDecimalNumberUpTo2(it.wallet?.balance?.value)
                binding.coinNumber.text = this.balance
                if (this.isAutoReminderEnabled) {
                    val banners = it.banner
                    banners?.takeIf { it.isNullOrEmpty().not() }?.let { it1 ->
                        val bannerObj = it1.firstOrNull {
                            BannerStatus.ERROR.value.equals(
                                it.status,
                                true
                            ) || BannerStatus.WARNING.value.equals(it.status, true)
                        }
                        bannerObj?.let { it2 ->

                            if (BannerStatus.ERROR.value.equals(
                                    it2.status,
                                    true
                                )
                            ) {
                                binding.textInsufficientBal.text = it2.title
                                binding.textInsufficientDesc.text = it2.message
                                binding.insufficientBanner.visible()
                                binding.coinNumber.setTextColor(
                                    ContextCompat.getColor(
                                        this.context,
                                        R.color.error_main
                                    )
                                )
                                binding.lowBalBanner.gone()
                                logEvent(
                                    "BannerShown",
                                    "InsufficientBalance"
                                )
                            } else {
                                binding.textLowBanner.text = it2.title
                                binding.textLowDesc.text = it2.message
                                binding.lowBalBanner.visible()
                                binding.coinNumber.setTextColor(
                                    ContextCompat.getColor(
                                        this.context,
                                        R.color.black_main
                                    )
                                )
                                binding.insufficientBanner.gone()
                                logEvent("BannerShown", "LowWalletBalance")
                            }
                        }
                    }
                }

                // Per-mode coin cost summary
                stringBuilder.setLength(0)
                // Only modes with coins above 0 are added, joined with " | ". A plural s is added
                // when coins exceed 1, so 1 reads "coin" and 1.5 reads "coins".
                it.cost?.parse()?.forEachIndexed { i, modecost ->
                    if (modecost.coins > 0) {
                        if (stringBuilder.isNotEmpty()) {
                            stringBuilder.append(" | ")
                        }
                        stringBuilder.append("${modecost.mode.value} @ " + Utils.formatDecimalNumberUpTo2(modecost.coins) + " coin")
                        if (modecost.coins > 1) {
                            stringBuilder.append("s")
                        }
                    }
                }
                // Called again after the rebuild so a summary that arrives after an empty history
                // result still appears.
                setCoinCostLayout(true)
            }
            binding.coinErrorLayout.gone()
            binding.idNoCoinsWarning.gone()
            binding.coinErrorMessage.gone()
        } else {
            // The failure path also hides the history list, because the retry button reloads both
            // parts.
            hideProgressBar(binding.textCoin, binding.textCoin.text.toString())
            binding.textCoin.gone()
            binding.coinNumber.gone()
            binding.rvWalletList.gone()
            binding.rvLayout.gone()
            binding.layoutEmptyListInfo.gone()
            setCoinCostLayout(false)
            binding.coinErrorLayout.visible()
            binding.idNoCoinsWarning.visible()
            binding.coinErrorMessage.text = context.getString(R.string.coin_error_message)
            binding.txtTryAgain.text = context.getString(R.string.try_again)
            binding.coinErrorMessage.visible()
        }
    }

    private fun setListeners() {
        inter = this
        // Opens the purchase screen for a result, so a finished purchase comes back to
        // onActivityResult.
        binding.purchaseCoins.setOnClickListener {
            logEvent("PurchaseCoin")
            val intent = Intent(this.context, WalletWebViewActivity::class.java)
            intent.putExtra(KEY_REFERRAL_SCREEN, currentScreen)
            startActivityForResult(intent, UPDATE_API)
        }

        // Retry keeps the current date and type filters, redraws the chips, resets paging and
        // reloads balance and history.
        binding.txtTryAgain.setOnClickListener {
            transactionStatusAdapter?.updateData(statusAvailableList)
            resetField()
            callApi()
        }

        binding.backTopLayout.setOnClickListener {
            binding.rvWalletList.scrollToPosition(0)
        }
    }

    /**
     * After a successful purchase the chips go back to ALL, the range back to the current month
     * and the type filter is cleared. Then both parts reload, and RESULT_OK is passed on to this
     * screen's caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == UPDATE_API) {
            statusAvailableList.forEach { it.isSelected = TransactionStatus.ALL.toString() == it.status }
            transactionStatusAdapter?.updateData(statusAvailableList)
            shouldSetResult = true
            resetField()
            val dates = TimeUtils.getCurrentMonthStartDateEndDate(LocalDate())
            startDate = dates.first
            endDate = dates.second
            createdFilter.operator = PaymentFilter.OPERATOR_BETWEEN
            createdFilter.value = listOf(startDate, endDate)
            transactionTypeFilter.operator = ""
            transactionTypeFilter.value = ""
            callApi()
            setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Draws a spinner in the primary colour inside the coin label while the balance loads.
     */
    private fun showProgressBar(txtAddMoneyAmount: TextView) {
        txtAddMoneyAmount.showProgress {
            setVisible(true)
            progressColor =
                ContextCompat.getColor(this@WalletHistoryActivity.context, R.color.primary)
            progressRadiusPx = 16
            gravity = DrawableButton.GRAVITY_CENTER
        }
    }

    private fun hideProgressBar(textView: TextView, text: String) {
        ProgressButtonUtils.hideProgress(textView, text)
    }

    /**
     * Builds one chip per entry in statusList with ALL preselected, then wires taps to filter the
     * history.
     */
    private fun setupStatusRecyclerView() {
        statusList.forEach {
            val status = StatusAvailable()
            status.status = it
            status.isSelected = TransactionStatus.ALL.toString() == it
            statusAvailableList.add(status)
        }

        transactionStatusAdapter = TransactionStatusAdapter().apply {
            setListener(object : TransactionStatusAdapter.Listener {
                override fun onStatusClick(
                    statusAvailable: StatusAvailable
                ) {
                    // Taps are refused while a history request is running, so an old page cannot
                    // land in a newly filtered list.
                    if (isHistoryApiCallRunning.not()) {
                        resetField()
                        selectedStatus = statusAvailable
                        // Single selection: only the chip whose status matches the tapped one,
                        // ignoring case, stays selected.
                        for (status in statusAvailableList) {
                            status.isSelected = status.status.equals(statusAvailable.status, true)
                        }
                        selectedStatus?.let {
                            if (TransactionStatus.ALL.toString() == selectedStatus!!.status) {
                                transactionTypeFilter.operator = ""
                                transactionTypeFilter.value = ""
                            } else {
                                transactionTypeFilter.operator = PaymentFilter.OPERATOR_EQUALS
                                transactionTypeFilter.value = selectedStatus!!.status.toString()
                            }
                            transactionStatusAdapter?.updateData(statusAvailableList)
                            // Pushes the now-empty walletItems with cleanItems true so the old
                            // rows go before the filtered reload.
                            walletHisAdapter?.updateData(walletItems, cleanItems)
                            callWalletHistoryApi()
                        }
                    } else {
                        showToastMessage(MESSAGE_PLEASE_WAIT)
                    }
                }
            })
        }

        val mLayoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.recyclerStatus.apply {
            layoutManager = mLayoutManager
            adapter = transactionStatusAdapter
        }

        transactionStatusAdapter?.updateData(statusAvailableList)
    }

    /**
     * Sets up the history list, its item-detail tap handler and two scroll listeners, then gives
     * the adapter the current items.
     */
    private fun setupRecyclerView() {
        walletHisAdapter = WalletHistoryAdapter()
        val mLayoutManager = LinearLayoutManager(this)
        binding.rvWalletList.apply {
            layoutManager = mLayoutManager
            adapter = walletHisAdapter
        }

        //set details
        walletHisAdapter?.setListener(object : WalletHistoryAdapter.Listener {
            override fun onWalletHistoryItemClick(
                walletHistoryItem: WalletHistoryItem
            ) {
                selectedWalletHistoryItem = walletHistoryItem
                logEvent("CoinStatementSelected")
                WalletHistoryDetailBottomSheetFragment.showDialog(
                    supportFragmentManager,
                    currentScreen,
                    walletHistoryItem
                )
            }
        })

        // Asks for the next page only when the last page allowed more and no page request is
        // pending.
        binding.rvWalletList.addOnScrollListener(object :
            PaginationScrollListener(mLayoutManager) {
            override fun isLoading(): Boolean {
                return loading
            }

            override fun loadMoreItems() {
                if (hasMore) {
                    if (loading.not()) {
                        loading = true
                        // A page from scrolling must be appended, so the clean flag is cleared
                        // first.
                        cleanItems = false
                        callWalletHistoryApi()
                    }
                }
            }
        })

        // The back-to-top bar appears on any scroll and is hidden again only by the empty state in
        // the history observer.
        binding.rvWalletList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                binding.txtBackToTop.text = context.getString(R.string.back_to_top)
                binding.backTopLayout.visible()
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        walletHisAdapter?.updateData(walletItems, cleanItems)
    }

    private fun setDateFilter(startDate: Long, endDate: Long, key: String) {
        // While a history request runs, the new range is ignored and only a wait toast is shown.
        if (isHistoryApiCallRunning.not()) {
            resetField()
            this.startDate = startDate
            this.endDate = endDate
            this.key = key
            binding.dateSelectView.setDateAndKey(startDate, endDate, key, false, true)
            // Only the range changes; the BETWEEN operator set in onCreate stays.
            createdFilter.value = listOf(this.startDate, this.endDate)
            callApi()
        } else {
            showToastMessage(MESSAGE_PLEASE_WAIT)
        }
    }

    private fun isUserIsAdmin(): Boolean {
        return UserRole.isPermissionAvailable(
            context,
            Role.ROLE_ADMIN,
            company?.companyId
        )
    }

    private fun showToastMessage(message: String) {
        context.showShortToast(message)
    }

    /**
     * The fields are updated before logEvent so that TimeSelected carries the new range and key.
     */
    override fun onDateTimeSelected(startDate: Long, endDate: Long, key: String) {
        this.startDate = startDate
        this.endDate = endDate
        this.key = key
        logEvent("TimeSelected")
        setDateFilter(startDate, endDate, key)
    }

    /**
     * Always sends CurrentScreen and adds ReferralScreen and BannerId when they are present. The
     * other parameters depend on the event, and the values are read from the activity's state when
     * the event is logged.
     */
    private fun logEvent(event: String, bannerType: String? = null) {
        val params = HashMap<String, Any?>()
        if (referralScreen.isNullOrEmpty().not()) {
            params["ReferralScreen"] = referralScreen!!
        }
        params["CurrentScreen"] = currentScreen

        if (bannerType.isNullOrEmpty().not()) {
            params["BannerId"] = bannerType!!
        }

        if (event.equals("Screenview", true)) {
            if (balanceLoadStatus.isNullOrEmpty().not()) {
                params["BalanceLoadStatus"] = balanceLoadStatus!!
            }

            if (coinStatementLoadStatus.isNullOrEmpty().not()) {
                params["CoinStatementLoadStatus"] = coinStatementLoadStatus!!
            }

            if (balance.isNullOrEmpty().not()) {
                params["Balance"] = balance!!
            }
        } else if (event.equals("TimeSelected", true)) {
            if (key.isNullOrEmpty().not()) {
                params["Time"] = key!!
            }

            params["StartDate"] = startDate
            params["EndDate"] = endDate
        } else if (event.equals("CoinStatementSelected", true) && selectedWalletHistoryItem != null) {
            if (TransactionStatus.CREDIT.toString() == selectedWalletHistoryItem?.type) {
                params["EntryType"] = "Credit"
            } else
                params["EntryType"] = "Debit"

            params["TransactionTime"] = selectedWalletHistoryItem?.created_at
            params["Coins"] = Utils.formatDecimalNumberUpTo2(selectedWalletHistoryItem?.value)

        }
        Analytics.logEvent(event, params)
    }
}
