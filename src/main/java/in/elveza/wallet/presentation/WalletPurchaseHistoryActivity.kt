/*
 * Shows a paged list of wallet purchase records for the current company within a chosen date
 * range. It also opens a detail bottom sheet for a tapped record, or for one passed in through the
 * intent. onCreate checks for a company and a network connection, then sets up the toolbar, the
 * list and the observer. It then sets the current month as the range, which calls the view model;
 * the observer fills walletItems and stores the next-page token in loadMore. Scrolling calls again
 * with that token while loading is true, so results are appended. A date pick, or an OK result
 * from the coin purchase screen, clears the token and reloads the first page.
 */
package `in`.elveza.wallet.presentation

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.ProgressButtonUtils
import com.github.razir.progressbutton.showProgress
import com.norritro.androidcore.util.NetworkUtils
import com.norritro.androidcore.util.UIUtils
import `in`.elveza.R
import `in`.elveza.activity.ChangeCompanyActivity
import `in`.elveza.analytics.Analytics
import `in`.elveza.core.Constants
import `in`.elveza.databinding.ActivityWalletPurchaseHistoryBinding
import `in`.elveza.enums.Status
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.listener.PaginationScrollListener
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.WalletNotificationData
import `in`.elveza.request.PaymentFilter
import `in`.elveza.utils.TimeUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.visible
import `in`.elveza.view.DateSelectorView
import `in`.elveza.wallet.data.WalletPurchaseHistoryItem
import `in`.elveza.wallet.data.WalletPurchaseHistoryResponse
import `in`.elveza.wallet.di.WalletViewModuleFactory
import `in`.elveza.wallet.domain.WalletPurchaseHistoryFilter
import `in`.elveza.wallet.domain.WalletPurchaseHistoryRequest
import javax.inject.Inject
import org.joda.time.LocalDate

class WalletPurchaseHistoryActivity : ActivityBase(), DateSelectorView.Listener {

    /**
     * Resolved lazily through factory, so the first access (in setObserver) must come after
     * injection in onCreate.
     */
    private val viewModel by viewModels<WalletHistoryVM> { factory }

    private var walletPurchaseAdapter: WalletPurchaseAdapter? = null

    /**
     * One filter object, changed in place and reused by every request; setDateFilter rewrites its
     * value as the list [startDate, endDate].
     */
    private val createdFilter: PaymentFilter = PaymentFilter()

    /**
     * True only while a next-page request is pending; the observer reads it to decide between
     * appending and replacing.
     */
    private var loading = false
    /**
     * Next-page token from the last response that had items; null for a fresh first page. It is
     * sent through toString, so null goes out as the text "null".
     */
    private var loadMore: Any? = null
    private val limit: Int = 10

    @Inject
    lateinit var service: ElveZaServicev2

    @Inject
    lateinit var factory: WalletViewModuleFactory

    /**
     * Accumulated rows handed to the adapter; cleared on a first-page result and appended to on a
     * next-page result.
     */
    private var walletItems: MutableList<WalletPurchaseHistoryItem> = mutableListOf()

    private var startDate: Long = 0L
    private var endDate: Long = 0L

    private lateinit var binding: ActivityWalletPurchaseHistoryBinding

    private var isApiCallRunning: Boolean = false
    private var key: String? = null
    /**
     * Set on tap before the WalletPurchaseSelected event is logged, because logEvent reads its
     * fields.
     */
    private var selectedWalletPurchaseHistoryItem: WalletPurchaseHistoryItem? = null
    private var company: CompanyObject? = null
    /**
     * Read from the intent extra and added to every analytics event when non-empty.
     */
    private var referralScreen: String? = null

    companion object {
        const val KEY_REFERRAL_SCREEN = "key_referral_screen"
        const val TAG = "WalletPurchaseHistory"

        /**
         * Request code for the coin purchase screen, checked in onActivityResult.
         */
        private const val UPDATE_API = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before viewModel is first used, since it needs factory.
        Injector.getComponent().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_purchase_history)
        company = CompanyObject.getCurrCompany(context)
        // Without a current company the user is sent to pick one; the return skips all setup.
        if (company == null) {
            showShortToast(context.getString(R.string.company_not_found))
            UIUtils.resetToActivity(context, ChangeCompanyActivity::class.java)
            finish()
            return
        }
        // Offline, the screen closes before any request is made.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showShortToast(getString(R.string.please_connect_to_internet))
            finish()
            return
        }
        referralScreen = if (intent != null && intent.hasExtra(KEY_REFERRAL_SCREEN)) {
            intent.getStringExtra(KEY_REFERRAL_SCREEN)
        } else {
            null
        }
        // The adapter and observer are in place before setDateFilter below fires the first
        // request.
        setupToolbar()
        setupRecyclerView()
        setObserver()

        TimeUtils.getCurrentMonthStartDateEndDate(LocalDate()).also {
            startDate = it.first
            endDate = it.second
        }
        createdFilter.operator = PaymentFilter.OPERATOR_BETWEEN
        createdFilter.value = listOf(startDate, endDate)
        // Updates the date selector, clears the token and requests the first page of the current
        // month.
        setDateFilter(
            startDate,
            endDate,
            TimeUtils.getKeyForStartAndEndDate(context, startDate, endDate)
        )

        if (intent != null) {
            val walletData =
                intent.getParcelableExtra<WalletNotificationData>("wallet_data")
            // A record passed as "wallet_data" is copied field by field into a list item,
            // converting planExpiryDateTime to Long, and its detail sheet opens at once over the
            // list.
            if (walletData != null) {
                val walletPurchaseHistoryData = walletData.run {
                    WalletPurchaseHistoryItem(
                        planId,
                        currency,
                        paymentGatewayOrderId,
                        planFreeCoins,
                        companyId,
                        subscriptionId,
                        companyName,
                        status,
                        planPaidCoins,
                        createdAt,
                        walletId,
                        planDuration,
                        planExpiryDateTime.toLong(),
                        amount,
                        title,
                        heading,
                        planPurchaseHistoryId,
                        invoice,
                    )
                }
                WalletPurchaseHistoryDetailBottomSheetFragment.showDialog(
                    supportFragmentManager,
                    getCurrentScreen(),
                    walletPurchaseHistoryData
                )
            }
        }
        // Logged after referralScreen is read so the event carries it.
        logEvent("Screenview")

        setListeners()
    }

    private fun setupRecyclerView() {
        walletPurchaseAdapter = WalletPurchaseAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvHistoryList.apply {
            layoutManager = linearLayoutManager
            adapter = walletPurchaseAdapter
        }
        walletPurchaseAdapter?.setListener(object : WalletPurchaseAdapter.Listener {
            override fun onWalletHistoryItemClick(walletHistoryItem: WalletPurchaseHistoryItem) {
                // Stored before logging, because logEvent builds the amount, coins and expiry
                // attributes from this field.
                selectedWalletPurchaseHistoryItem = walletHistoryItem
                logEvent("WalletPurchaseSelected")
                WalletPurchaseHistoryDetailBottomSheetFragment.showDialog(
                    supportFragmentManager,
                    getCurrentScreen(),
                    walletHistoryItem
                )
            }

        })

        // Requests the next page while one is available
        binding.rvHistoryList.addOnScrollListener(object :
            PaginationScrollListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // Only requests while a token exists; loading is set first so isLoading stops
                // repeat triggers and the observer appends the page.
                if (loadMore != null) {
                    loading = true
                    callApi()
                }
            }

            override fun isLoading(): Boolean {
                return loading
            }

        })

        // Binds the empty list so the adapter has data before the first response.
        walletPurchaseAdapter?.updateData(walletItems, true)
    }

    /**
     * Combines the shared date filter, the page size of 10 and the current token into one request.
     */
    private fun getWalletPurchaseHistoryRequest(): WalletPurchaseHistoryRequest {
        val filter = WalletPurchaseHistoryFilter(createdAt = createdFilter)
        return WalletPurchaseHistoryRequest(
            where = filter,
            limit = limit,
            nextPage = loadMore.toString()
        )
    }

    private fun callApi() {
        // The result arrives through walletPurchaseHistory and is handled in setObserver.
        viewModel.getWalletPurchaseHistory(getWalletPurchaseHistoryRequest())
    }

    private fun setObserver() {
        viewModel.walletPurchaseHistory.observe(this) {
            if (it != null) {
                when (it.status) {
                    Status.LOADING -> {
                        // The list is hidden for next-page loads too, and shown again only on a
                        // successful result that has items.
                        showProgressBar(binding.tvProgress)
                        binding.rvHistoryList.gone()
                    }

                    Status.SUCCESS -> {
                        hideProgressBar(binding.tvProgress, "")
                        val data: WalletPurchaseHistoryResponse? = it.data
                        // A first page rebuilds the list; a next page is appended to the history
                        // already shown.
                        if (!loading) {
                            walletItems.clear()
                        }
                        // Reset only after the append-or-replace choice above has used it.
                        loading = false
                        if (data != null) {
                            walletItems.addAll(data.history)

                            // Empty after merging means the whole range has no records. loadMore
                            // is not changed here, so after setDateFilter it stays null.
                            if (walletItems.isEmpty()) {
                                binding.rvHistoryList.gone()
                                binding.layoutEmptyListInfo.visible()
                            } else {
                                // The token is saved only in this branch, when the list has rows.
                                loadMore = data.nextPage
                                binding.rvHistoryList.visible()
                                binding.layoutEmptyListInfo.gone()
                                walletPurchaseAdapter?.updateData(walletItems, true)
                            }
                        }
                    }

                    Status.ERROR -> {
                        hideProgressBar(binding.tvProgress, "")
                        // Clearing loading lets a later scroll retry; the list stays hidden, as
                        // set in the LOADING step.
                        loading = false
                        showShortToast(it.message)
                    }

                    else -> {}
                }
            }
        }
    }


    private fun showProgressBar(view: TextView) {
        view.visible()
        // Draws a centred spinner in the primary colour, with a 16 px radius, inside the TextView.
        view.showProgress {
            setVisible(true)
            gravity = DrawableButton.GRAVITY_CENTER
            progressColor = ContextCompat.getColor(context, R.color.primary)
            progressRadiusPx = 16
        }
    }

    private fun hideProgressBar(view: TextView, text: String) {
        // Removes the spinner and sets the text to empty.
        ProgressButtonUtils.hideProgress(view, text)
    }

    private fun setListeners() {
        binding.purchaseCoins.setOnClickListener {
            logEvent("PurchaseCoin")
            // Opens the purchase screen with UPDATE_API so a successful purchase comes back to
            // onActivityResult; the current screen name goes along as the referral.
            startActivityForResult(
                Intent(context, WalletWebViewActivity::class.java).apply {
                    putExtra(
                        KEY_REFERRAL_SCREEN,
                        getCurrentScreen()
                    )
                },
                UPDATE_API
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // After a purchase the range snaps back to the current month and the first page
                // reloads, so the new record can appear.
                UPDATE_API -> {
                    TimeUtils.getCurrentMonthStartDateEndDate(LocalDate()).also {
                        startDate = it.first
                        endDate = it.second
                    }
                    createdFilter.operator = PaymentFilter.OPERATOR_BETWEEN
                    setDateFilter(
                        startDate,
                        endDate,
                        TimeUtils.getKeyForStartAndEndDate(context, startDate, endDate)
                    )
                }
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarWallet.toolbar)
        supportActionBar?.run {
            title = getString(R.string.wallet_history_title)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, including ids not handled here.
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

    /**
     * The new range and key are stored before logging, so the TimeSelected event reports them, and
     * then the list reloads.
     */
    override fun onDateTimeSelected(startDate: Long, endDate: Long, key: String) {
        this.startDate = startDate
        this.endDate = endDate
        this.key = key
        logEvent("TimeSelected")
        setDateFilter(startDate, endDate, key)
    }

    override fun onResume() {
        super.onResume()
        // The selector listener is attached only while resumed and detached in onPause, so picks
        // are not delivered while paused.
        binding.dateSelectView.setListener(this, this)
    }

    override fun onPause() {
        binding.dateSelectView.setListener(this, null)
        super.onPause()
    }

    private fun setDateFilter(startDate: Long, endDate: Long, key: String) {
        // While isApiCallRunning is true, the whole change is ignored, including the selector
        // update. Otherwise the token and loading are reset so the response replaces the list.
        if (!isApiCallRunning) {
            this.startDate = startDate
            this.endDate = endDate
            this.key = key
            binding.dateSelectView.setDateAndKey(startDate, endDate, key, false, true)
            createdFilter.value = listOf(this.startDate, this.endDate)
            loadMore = null
            loading = false
            callApi()
        }
    }


    private fun logEvent(eventName: String) {
        // Every event gets CurrentScreen, plus ReferralScreen when it is set; two event names add
        // their own attributes.
        val map = hashMapOf<String, Any?>().apply {
            if (referralScreen.isNullOrEmpty().not()) {
                this["ReferralScreen"] = referralScreen
            }
            this["CurrentScreen"] = getCurrentScreen()
            when {
                "TimeSelected".equals(eventName, true) -> {
                    if (key.isNullOrEmpty().not()) {
                        this["Time"] = key
                    }
                    this["StartDate"] = startDate
                    this["EndDate"] = endDate
                }

                "WalletPurchaseSelected".equals(eventName, true) -> {
                    // Needs a selected item with non-null amount, paid coins and free coins, or
                    // the !! operators throw. Coins is their sum as Int; for example, 100 paid and
                    // 20 free give 120.
                    this["TransactionTime"] = selectedWalletPurchaseHistoryItem?.createdAt
                    this["Amount"] = selectedWalletPurchaseHistoryItem?.amount!!
                    this["Coins"] =
                        (selectedWalletPurchaseHistoryItem?.planPaidCoins!! + selectedWalletPurchaseHistoryItem?.planFreeCoins!!).toInt()
                    this["ExpiryTime"] = selectedWalletPurchaseHistoryItem?.planExpiryDateTime
                }
            }
        }
        Analytics.logEvent(eventName, map)
    }

    override fun getCurrentScreen(): String {
        // A fixed name, used as CurrentScreen in events and passed on as the referral screen.
        return "WalletPurchaseHistory"
    }

}
