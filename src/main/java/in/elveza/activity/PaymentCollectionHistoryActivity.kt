/*
 * Shows the current company's merchant payment collections as a paged list, filtered by a status
 * chip and a date range, with a total taken from the response's first bucket. In onCreate, the
 * status chips and both filters are built, and then setDateFilter issues the first request.
 * Further requests come from scrolling, swipe refresh, a chip change, a date change, a payment
 * status update, or an update to the permitted ledger list. The fields nextPageId, loading,
 * isApiCallRunning, clearItems and data are shared across these paths, and resetFields must run
 * before any fresh first-page load. Non-admin users only see rows whose party name is in
 * permittedLedgers, and an intro video descriptor is read from local config and fetched again at
 * most once a week.
 */
package `in`.elveza.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.youtube.player.YouTubePlayer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norritro.androidcore.config.LocalConfig
import com.norritro.androidcore.util.DateTimeUtils
import com.norritro.androidcore.util.NetworkUtils
import com.norritro.androidcore.util.UIUtils
import `in`.elveza.R
import `in`.elveza.adapter.PaymentCollectionHistoryAdapter
import `in`.elveza.addbank.presentation.WatchVideoDialogFragment
import `in`.elveza.addbank.presentation.utils.PaymentCollectionFragment
import `in`.elveza.analytics.Analytics
import `in`.elveza.core.Constants
import `in`.elveza.databinding.ActivityPaymentCollectionHistoryBinding
import `in`.elveza.enums.PaymentCollectionStatus
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.listener.PaginationScrollListener
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Role
import `in`.elveza.pojo.Status
import `in`.elveza.pojo.UserRole
import `in`.elveza.pojo.YoutubeVideoObject
import `in`.elveza.pojo.payments.MerchantPayment
import `in`.elveza.presenters.PaymentPresenter
import `in`.elveza.request.PaymentCollectionRequest
import `in`.elveza.request.PaymentFilter
import `in`.elveza.request.PaymentRequestFilter
import `in`.elveza.response.PaymentCollectionResponse
import `in`.elveza.utils.TimeUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.visible
import `in`.elveza.view.ElveZaStatusListView
import `in`.elveza.view.DateSelectorView
import javax.inject.Inject
import org.joda.time.LocalDate

/**
 * Of the PaymentCollectionListener callbacks, only onPaymentStatusUpdate does work here, and the
 * YouTube player callbacks only react to errors.
 */
class PaymentCollectionHistoryActivity : ActivityBase(), DateSelectorView.Listener, YouTubePlayer.PlayerStateChangeListener, PaymentCollectionFragment.PaymentCollectionListener {
    companion object {
        const val TAG = "PaymentCollectionHistoryActivity"
        /**
         * This key is used in two ways: it reads the caller's screen name from the incoming
         * intent, and it passes currScreen to every activity this screen launches.
         */
        const val KEY_REFERRAL_SCREEN = "referralScreen"
    }

    private lateinit var binding: ActivityPaymentCollectionHistoryBinding
    private var referralScreen: String? = null
    private var company: CompanyObject? = null

    private var paymentCollectionHistoryAdapter: PaymentCollectionHistoryAdapter? = null
    /**
     * This is the paging cursor from the last successful response. While it is null, the next
     * request fetches the first page and manageLoading uses the full-screen loader.
     */
    private var nextPageId: String? = null
    /**
     * The scroll listener reads this to avoid firing a second page load. It is set true before
     * each request and false in both callbacks.
     */
    private var loading: Boolean = false
    /**
     * This is passed to adapter.updateData. resetFields sets it true so the next page replaces the
     * list, and loadMoreItems sets it false so the page is appended.
     */
    private var clearItems: Boolean = false
    /**
     * While this is true, swipe refresh, ledger-driven reloads and date changes are ignored.
     */
    private var isApiCallRunning = false
    private var settingMenuItem: MenuItem? = null

    private var startDate: Long = 0
    private var endDate: Long = 0
    private var key: String? = null
    lateinit var service: ElveZaServicev2 @Inject set
    private var collectionPaymentObject: YoutubeVideoObject? = null
    /**
     * Holds every filtered row loaded since the last resetFields. It is only used to decide the
     * empty state; the adapter gets just the newest page.
     */
    private val data = mutableListOf<MerchantPayment>()
    /**
     * Holds the ledger names a non-admin may see. It stays empty until the observer receives a
     * non-empty list, so until then every row is filtered out.
     */
    private val permittedLedgers = mutableListOf<String>()

    /**
     * This is assigned in the row click handler before setEvent("PaymentSelected") reads it.
     * Logging that event before any click would throw.
     */
    private lateinit var selectedMerchantPayment: MerchantPayment

    private val statusFilter = PaymentFilter()
    private val createdFilter = PaymentFilter()
    private val currScreen = "PaymentCollectionHistory"
    /**
     * The "all" default is compared case-insensitively against "ALL" in the empty-state and filter
     * branches.
     */
    private var status = "all"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getComponent().inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_collection_history)
        company = CompanyObject.getCurrCompany(context)
        if (company == null) {
            showShortToast("Company not found")
            UIUtils.resetToActivity(context, ChangeCompanyActivity::class.java)
            finish()
            return
        }
        // There is no return after finish(), so the rest of onCreate still runs and the first
        // request is still sent.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showShortToast(getString(R.string.please_connect_to_internet))
            finish()
        }

        setupToolbar()

        referralScreen = intent?.getStringExtra(KEY_REFERRAL_SCREEN)

        // The CREATED key gets no chip of its own, because choosing PENDING already requests both
        // CREATED and PENDING. Only the chip whose key is exactly "ALL" starts selected.
        val statuses = mutableListOf<Status>()
        PaymentCollectionStatus.values().forEach {
            val defaultStatus = "ALL" == it.key
            if (!PaymentCollectionStatus.CREATED.key.equals(it.key, true)) {
                statuses.add(Status(it.displayValue, defaultStatus, it.key))
            }
        }

        binding.statusListView.setData(statuses)
        binding.statusListView.setListener(object : ElveZaStatusListView.Listener {
            override fun onStatus(status: String) {
                // The reset comes first so that the result for the new status replaces the old
                // list instead of being appended to it.
                resetFields()
                this@PaymentCollectionHistoryActivity.status = status
                // Each chip key maps to a filter value. "ALL" uses every status from getStatus().
                // CREATED or PENDING becomes [CREATED, PENDING]. Any other key, such as "X",
                // becomes the single-item list ["X"].
                statusFilter.value = if ("ALL".equals(status, true)) {
                    PaymentCollectionStatus.getStatus()
                } else if (PaymentCollectionStatus.CREATED.key.equals(status, true) || PaymentCollectionStatus.PENDING.key.equals(status, true)) {
                    listOf(PaymentCollectionStatus.CREATED.key, PaymentCollectionStatus.PENDING.key)
                } else {
                    listOf(status)
                }

                getPaymentCollection()
            }

        })
        // Admins see every row, so only non-admins need the permitted ledger list.
        if (!isUserIsAdmin()) {
            val permittedLedgerLiveData = PaymentPresenter.getPermittedLedgerNames(context)
            permittedLedgerLiveData.observe(this, Observer {
                // LOADING emissions are skipped. A null or empty result leaves the current
                // permittedLedgers unchanged.
                if (it.status == `in`.elveza.enums.Status.LOADING) {
                    return@Observer
                }
                val permittedLedgerList = it.data
                if (!permittedLedgerList.isNullOrEmpty()) {
                    permittedLedgers.clear()
                    permittedLedgers.addAll(permittedLedgerList)
                    // A request still in flight filters with this list when it returns; otherwise
                    // reload so earlier pages are filtered again.
                    if (!isApiCallRunning) {
                        resetFields()
                        getPaymentCollection()
                    }
                }
            })
        }

        //initialize adapter
        setupRecyclerView()

        // The default range is the current calendar month. TimeUtils returns the pair in a form
        // converted to Long milliseconds here.
        val pair = TimeUtils.getCurrentMonthStartDateEndDate(LocalDate())
        startDate = pair.first.toLong()
        endDate = pair.second.toLong()
        statusFilter.operator = PaymentFilter.OPERATOR_IN
        statusFilter.value = PaymentCollectionStatus.getStatus()
        createdFilter.operator = PaymentFilter.OPERATOR_BETWEEN
        createdFilter.value = listOf(DateTimeUtils.isoFormatDate(startDate), DateTimeUtils.isoFormatDate(endDate))
        // get selected key from date range
        val userSelectedKey = TimeUtils.getKeyForStartAndEndDate(context, startDate, endDate)
        // Since no request is running yet, this call passes the isApiCallRunning guard and issues
        // the first request.
        setDateFilter(startDate, endDate, userSelectedKey)

        setPaymentHistoryYoutubeVideo()
        setListener()
    }

    /**
     * This permission check uses the current company's id. Its result drives row filtering, the
     * ledger observer and whether the settings menu item is visible.
     */
    private fun isUserIsAdmin(): Boolean {
        val isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, company?.companyId)
        return isAdmin
    }

    private fun setupRecyclerView() {
        paymentCollectionHistoryAdapter = PaymentCollectionHistoryAdapter()
        val layoutManager = LinearLayoutManager(this)
        binding.rvPaymentList.let {
            it.layoutManager = layoutManager
            it.adapter = paymentCollectionHistoryAdapter
        }

        paymentCollectionHistoryAdapter?.setListener(object : PaymentCollectionHistoryAdapter.Listener {
            override fun onMerchantPaymentClick(merchantPayment: MerchantPayment) {
                // The payment is stored before setEvent because the PaymentSelected branch reads
                // its name, date, amount and status.
                selectedMerchantPayment = merchantPayment
                setEvent("PaymentSelected")
                val intent = Intent(context, PaymentDetailsActivity::class.java)
                intent.putExtra("payId", merchantPayment.payId)
                intent.putExtra(KEY_REFERRAL_SCREEN, currScreen)
                startActivity(intent)
            }
        })

        //set pagination scroll listener to recyclerview
        binding.rvPaymentList.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun isLoading(): Boolean {
                return loading
            }

            override fun loadMoreItems() {
                // An empty or null cursor means the last page has already arrived, so scrolling
                // stops issuing requests.
                if (!TextUtils.isEmpty(nextPageId) && !loading) {
                    // Setting this false makes the adapter append the next page rather than
                    // replace the list.
                    clearItems = false
                    loading = true
                    getPaymentCollection()
                }
            }
        })
    }

    private fun setListener() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // If a request is already in flight, the swipe is dropped. That request's callback
            // then clears the refreshing indicator.
            if (!isApiCallRunning) {
                resetFields()
                getPaymentCollection()
            }
        }
        binding.btnWatchNow.setOnClickListener {
            // The button does nothing until setPaymentHistoryYoutubeVideo has found the intro
            // video object.
            collectionPaymentObject?.let {
                WatchVideoDialogFragment.showDialog(supportFragmentManager, PaymentCollectionHistoryActivity.TAG, collectionPaymentObject!!)
                val videoLink = collectionPaymentObject?.videoLink
                val eventMeta = mutableMapOf<String, Any>()
                if (videoLink != null) {
                    eventMeta["Link"] = videoLink
                }
                if (referralScreen != null) {
                    eventMeta["ReferralScreen"] = referralScreen!!
                }
                eventMeta["CurrentScreen"] = currScreen

                Analytics.logEvent("ShowVideo", eventMeta)
            }
        }
    }

    /**
     * Every event records ReferralScreen (when known) and CurrentScreen. Events such as "Help" and
     * "Settings" add no further fields.
     */
    private fun setEvent(event: String) {
        val eventMeta = mutableMapOf<String, Any>()
        if (referralScreen != null) {
            eventMeta["ReferralScreen"] = referralScreen!!
        }
        eventMeta["CurrentScreen"] = currScreen
        when (event) {
            "Screenview" -> {
                eventMeta["ViewBy"] = TimeUtils.getKeyForStartAndEndDate(context, startDate, endDate)
                eventMeta["Status"] = status
            }
            "TimeSelected" -> {
                // This is the two-item list of ISO dates that setDateFilter last wrote.
                eventMeta["Time"] = createdFilter.value!!
                eventMeta["Type"] = TimeUtils.getKeyForStartAndEndDate(context, startDate, endDate)
            }
            "PaymentSelected" -> {
                eventMeta["LedgerName"] = selectedMerchantPayment.customerOrPartyName
                eventMeta["PaymentDate"] = selectedMerchantPayment.createdAt
                eventMeta["PaymentAmount"] = selectedMerchantPayment.paidAmount
                eventMeta["Status"] = selectedMerchantPayment.status
            }
        }
        Analytics.logEvent(event, eventMeta)
    }

    /**
     * The adapter is not cleared here. It is cleared on the next successful response, because
     * clearItems is now true.
     */
    private fun resetFields() {
        nextPageId = null
        clearItems = true
        binding.layoutNoPaymentCollection.gone()
        data.clear()
    }

    /**
     * Requests ask for 10 rows per page. A null nextPage asks for the first page under the current
     * status and createdAt filters.
     */
    private fun getUpdatedRequest(): PaymentCollectionRequest {
        return PaymentCollectionRequest().apply {
            companyId = company?.companyId
            limit = 10
            where = PaymentRequestFilter().apply {
                status = statusFilter
                createdAt = createdFilter
            }
            nextPage = nextPageId
        }
    }

    /**
     * Show / Hide loading in center of screen or at the bottom of recycler view
     */
    private fun manageLoading(show: Boolean) {
        // The branch is chosen by nextPageId. On a first page, a centered loader replaces the
        // content and the empty layout. On later pages, a footer row is added to or removed from
        // the adapter.
        if (nextPageId == null) {
            val loader = binding.layoutLazyLoad
            if (show) {
                binding.layoutContent.gone()
                binding.layoutDueEmptyLayout.gone()
                loader.visible()
            } else {
                loader.gone()
            }
        } else {
            paymentCollectionHistoryAdapter?.apply {
                if (show) addLoading() else removeLoading()
            }
        }
    }

    /**
     * get the payment history data using companyId, filters and nextPageId
     */
    fun getPaymentCollection() {
        // All four flags are raised before the request, and both callbacks lower them again.
        loading = true
        manageLoading(true)
        isApiCallRunning = true
        binding.statusListView.setIsLoading(true)
        PaymentPresenter.getPaymentCollectionSetting(service, getUpdatedRequest(), object : ElveZaServicev2.GenericResponseCallback<PaymentCollectionResponse> {
            override fun onSuccess(response: PaymentCollectionResponse?) {
                loading = false
                binding.swipeRefreshLayout.isRefreshing = false
                isApiCallRunning = false
                binding.statusListView.setIsLoading(false)
                // This must run before nextPageId is updated on the next line. Otherwise a first
                // page that returns a cursor would try to remove a footer loader that was never
                // added, and the centered loader would stay visible.
                manageLoading(false)
                nextPageId = response?.nextPage
                var filteredListPaymentList = response?.merchantPayments
                var filteredListPayment = mutableListOf<MerchantPayment>()
                val isAdmin = isUserIsAdmin()
                // Non-admin rows are filtered by an exact match on party name. For example, if a
                // page of 10 rows has 3 with permitted names, only 3 rows are shown. A page can
                // shrink to zero rows while a cursor still exists.
                if (!isAdmin) {
                    if (!filteredListPaymentList.isNullOrEmpty()) {
                        filteredListPaymentList.forEach {
                            if (permittedLedgers.contains(it.customerOrPartyName)) {
                                filteredListPayment.add(it)
                            }
                        }
                    }
                } else {
                    filteredListPayment.addAll(filteredListPaymentList ?: arrayListOf())
                }

                data.addAll(filteredListPayment)

                // Emptiness is judged on all pages loaded so far, not just this page. For "ALL",
                // the whole list and the chips are replaced by the empty layout. For any other
                // status, the chips stay visible and a status-specific message is shown.
                if (data.isEmpty()) {
                    paymentCollectionHistoryAdapter?.updateData(arrayListOf(), clearItems)
                    if ("ALL".equals(status, true)) {
                        binding.layoutDueEmptyLayout.visible()
                        binding.layoutContent.gone()
                        binding.statusListView.gone()
                    } else {
                        binding.layoutDueEmptyLayout.gone()
                        binding.layoutContent.visible()
                        binding.layoutEmptyListInfo.visible()
                        binding.statusListView.visible()
                        binding.txtEmptyMessage.text = "There is no ${getDisplayStatus()} collections"
                    }
                } else {
                    binding.layoutDueEmptyLayout.gone()
                    binding.layoutEmptyListInfo.gone()
                    binding.layoutContent.visible()
                    // Only this page's rows are passed; clearItems decides whether they replace or
                    // extend the list.
                    paymentCollectionHistoryAdapter?.updateData(filteredListPayment, clearItems)
                    binding.statusListView.visible()
                }

                // Only the first bucket's value is used, and it fills both total views.
                val buckets = response?.buckets
                if (!buckets.isNullOrEmpty()) {
                    val bucket = buckets[0]
                    binding.layoutTotalHistoryCollection.visible()
                    binding.layoutTotalCollection.visible()
                    val formattedValue = Utils.formatCommaSeperatedNumber(context, bucket.value)
                    binding.txtTotalHistoryCollection.text = formattedValue
                    binding.txtTotalCollection.text = formattedValue
                    binding.layoutNoPaymentCollection.gone()
                } else {
                    binding.layoutTotalHistoryCollection.gone()
                    binding.layoutTotalCollection.gone()
                }
            }

            // On failure, nextPageId and data are kept, so the next scroll or refresh retries from
            // the same point.
            override fun onFailure(errorMessage: String?, errorType: Int) {
                manageLoading(false)
                isApiCallRunning = false
                binding.statusListView.setIsLoading(false)
                loading = false
                binding.swipeRefreshLayout.isRefreshing = false
                showShortToast(errorMessage)
            }
        })
        // Screenview is logged once per request, which includes every page loaded by scrolling.
        setEvent("Screenview")
    }

    /**
     * Returns the label of the enum entry whose key matches the current status, ignoring case.
     * PARTIAL_PAID uses a string resource; any other key has underscores turned into spaces, so
     * "A_B" becomes "A B". It returns an empty string when no key matches.
     */
    private fun getDisplayStatus(): String {
        var status = ""
        for (temp in PaymentCollectionStatus.values()) {
            if (temp.key.equals(this.status, true)) {
                status = if (temp.key == PaymentCollectionStatus.PARTIAL_PAID.key) {
                    getString(R.string.partially_paid)
                } else {
                    temp.key.replace("_", " ")
                }
            }
        }

        return status
    }


    /**
     * @param startDate startDate in milliseconds
     * @param endDate endDate in milliseconds
     * @param key key for the customHeading
     */
    private fun setDateFilter(startDate: Long, endDate: Long, key: String) {
        // While a request is in flight, a new date range is dropped entirely, and the selector
        // view is not updated either.
        if (isApiCallRunning) {
            return
        }
        this.startDate = startDate
        this.endDate = endDate
        this.key = key
        //set date in dateSelectorView
        binding.dateSelectView.setDateAndKey(startDate, endDate, key, false, true)
        // The filter is rewritten from the stored milliseconds as a two-item ISO range, and the
        // request that follows sends it.
        createdFilter.value = listOf(DateTimeUtils.isoFormatDate(this.startDate), DateTimeUtils.isoFormatDate(this.endDate))
        getPaymentCollection()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_settings, menu)
        settingMenuItem = menu?.findItem(R.id.menu_setting)
        // Settings is offered only to admins. Help is inflated after it and is always shown.
        settingMenuItem?.isVisible = isUserIsAdmin()
        inflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.menu_help -> {
                setEvent("Help")
                val intent = Intent(context, PaymentCollectionHelpActivity::class.java)
                intent.putExtra(KEY_REFERRAL_SCREEN, currScreen)
                startActivity(intent)
            }
            R.id.menu_setting -> {
                setEvent("Settings")
                val intent = Intent(context, PaymentCollectionSettingsActivity::class.java)
                intent.putExtra(KEY_REFERRAL_SCREEN, currScreen)
                startActivity(intent)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // add date range listener
        binding.dateSelectView.setListener(this, this)
    }

    override fun onPause() {
        binding.dateSelectView.setListener(this, this)
        super.onPause()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbarCollectionHistory.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.collection_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun getAllYoutubeVideoId() {
        val lastUpdateTime = LocalConfig.getLongValue(context, Constants.PAYMENT_LAST_YOUTUBE_VIDEOID_CALL_TIME)
        // This equals 604,800,000 milliseconds.
        val oneWeekInMillis = 7 * 24 * 60 * 60 * 1000L
        // The fetch runs only if the last successful fetch is more than a week old. The timestamp
        // is saved only when a non-empty list arrives, so empty results let the next call fetch
        // again.
        if (lastUpdateTime < System.currentTimeMillis() - oneWeekInMillis) {
            service.getVideoIds(company?.subscriptionId, object : ElveZaServicev2.GetAllVideoIdCallback {
                override fun onAllVideosIdSuccess(videoObjectList: MutableList<YoutubeVideoObject?>?) {
                    if (!videoObjectList.isNullOrEmpty()) {
                        LocalConfig.putLongValue(context, Constants.PAYMENT_LAST_YOUTUBE_VIDEOID_CALL_TIME, System.currentTimeMillis())
                        LocalConfig.putStringValue(context, Constants.PAYMENT_YOUTUBE_VIDEO_ID_COLLECTIONS, Gson().toJson(videoObjectList))
                        // After the new list is saved, it is read back. If the intro video is
                        // still missing, the call back into getAllYoutubeVideoId is stopped by the
                        // timestamp just saved, so the two methods do not loop.
                        setPaymentHistoryYoutubeVideo()
                    }
                }

                override fun onAllVideoIdFailure(error: String?, errorType: Int) {
                    if (!error.isNullOrEmpty()) {
                        showShortToast(error)
                    }
                }

            })
        }
    }

    private fun setPaymentHistoryYoutubeVideo() {
        val gson = Gson()
        // The TypeToken keeps the generic element type so that Gson can build a list of
        // YoutubeVideoObject.
        val listType = object : TypeToken<MutableList<YoutubeVideoObject>>() {}.type
        val json = LocalConfig.getStringValue(context, Constants.PAYMENT_YOUTUBE_VIDEO_ID_COLLECTIONS)
        // If nothing is stored, this yields null, which the following check handles.
        val videoObjects: MutableList<YoutubeVideoObject?>? = gson.fromJson(json, listType)

        if (!videoObjects.isNullOrEmpty()) {
            videoObjects.forEach {
                // Names are matched ignoring case. If several entries match, the last one wins.
                if ("merchant_payment_introduction".equals(it?.name, true)) {
                    collectionPaymentObject = it
                }
            }
        }
        // The fetch is only attempted when no intro video was found, and it is still subject to
        // the weekly gate.
        if (collectionPaymentObject == null) {
            getAllYoutubeVideoId()
        }
    }

    override fun onVideoStarted() {}

    override fun onLoading() {}

    override fun onAdStarted() {}

    override fun onLoaded(videoId: String?) {}

    override fun onError(reason: YouTubePlayer.ErrorReason?) {
        // Only NOT_PLAYABLE and UNKNOWN trigger a new fetch of the video list, which is still
        // gated to once a week.
        if (YouTubePlayer.ErrorReason.NOT_PLAYABLE == reason || reason == YouTubePlayer.ErrorReason.UNKNOWN) {
            getAllYoutubeVideoId()
        }
    }

    override fun onVideoEnded() {}

    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    override fun collectPaymentData(refScreen: String) {

    }

    override fun manageLoader(show: Boolean) {

    }

    override fun onPaymentStatusUpdate() {
        // resetFields is not called here, so the request reuses the current nextPageId and
        // clearItems values.
        getPaymentCollection()
    }

    override fun onDateTimeSelected(startDate: Long, endDate: Long, key: String) {
        // This is checked before resetFields, so a dropped selection leaves the loaded list and
        // the paging cursor as they were.
        if (isApiCallRunning) {
            return
        }
        // The reset must come before setDateFilter so that its request starts from the first page
        // and replaces the list.
        resetFields()
        setDateFilter(startDate, endDate, key)
        // This runs after setDateFilter, so the logged Time and Type reflect the newly selected
        // range.
        setEvent("TimeSelected")
    }
}
