/*
 * Lists the company's auto reminder jobs for a date range, filtered by status, through
 * ARReportsViewModel. onCreate takes the company from the intent or the current one, sets the
 * range to the current month and calls getJobs, which asks the view model for jobs only while the
 * network is up. Observers then drive the screen: the offered statuses rebuild the filter menu and
 * reapply the chosen filter, job results fill the adapter or the empty message, and download
 * messages and session expiry are acted on as they arrive. Date picks and pull-to-refresh call
 * getJobs again with the stored range.
 */
package `in`.elveza.ar_reports.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norritro.androidcore.util.NetworkUtils
import `in`.elveza.R
import `in`.elveza.activity.AutoReminderJobDetailActivity
import `in`.elveza.adapter.AutoReminderJobsAdapter
import `in`.elveza.ar_reports.data.model.AutoReminderJob
import `in`.elveza.ar_reports.di.ARReportsViewModelFactory
import `in`.elveza.databinding.ActivityAutoRemindersBinding
import `in`.elveza.enums.Status
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.Injector
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.presenters.AutoReminderPresenter
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.utils.TimeUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.updateReferralScreen
import `in`.elveza.view.DateSelectView
import javax.inject.Inject

/**
 * Auto reminder jobs of the company in a chosen period, filtered by status, with a CSV download of
 * the shown list. A job opens its ledger-wise detail. Opened from the reports list, the auto
 * reminder settings, and a failed-reminder notification (which names the company).
 */
class ARReportsActivity : ActivityBase(), DateSelectView.OnDateTimeSelected,
    AutoReminderJobsAdapter.Listener, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Ids of the two items added in onCreateOptionsMenu; onOptionsItemSelected matches on
         * them.
         */
        private const val MENU_FILTER = 1
        private const val MENU_DOWNLOAD = 2
    }

    @Inject
    lateinit var factory: ARReportsViewModelFactory

    /**
     * Lazy because factory is only injected in onCreate.
     */
    private val viewModel: ARReportsViewModel by lazy {
        ViewModelProvider(this, factory)[ARReportsViewModel::class.java]
    }

    private lateinit var binding: ActivityAutoRemindersBinding
    private val adapter = AutoReminderJobsAdapter()
    private var company: CompanyObject? = null
    /**
     * The range and key last picked; getJobs sends the range and the download sends the key.
     */
    private var startDate = 0L
    private var endDate = 0L
    private var key: String? = null
    /**
     * The statuses the view model offers; the arJobFilters observer keeps selectedStatus within
     * them.
     */
    private var filters: List<AutoReminderJob.Status> = emptyList()
    private var selectedStatus = AutoReminderJob.Status.ALL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        Injector.getComponent().inject(this)
        intent.getStringExtra("key_referral_screen")?.let { updateReferralScreen(it) }
        // An explicit "company" extra wins; without it the current company is used.
        company = intent.getParcelableExtra("company") ?: CompanyObject.getCurrCompany(context)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_auto_reminders)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        binding.title.text = "Auto Reminder Reports"

        adapter.setListener(this)
        binding.autoReminderJobList.layoutManager = LinearLayoutManager(this)
        binding.autoReminderJobList.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        // The screen opens on the current month, with the MONTH key so the date view presents it
        // as a month.
        val month = TimeUtils.getCurrentMonthStartDateEndDate(null)
        startDate = month.first
        endDate = month.second
        key = DateSelectView.MONTH
        binding.dateSelectView.setDateAndKey(startDate, endDate, key)

        observe()
        getJobs()
    }

    private fun observe() {
        viewModel.arJobFilters.observe(this) { statuses ->
            filters = statuses.orEmpty()
            // If the chosen status is no longer offered, the first offered one takes its place, or
            // ALL when none are offered; e.g. with ALL chosen and only two other statuses offered,
            // the first of those two becomes the filter.
            if (!filters.contains(selectedStatus)) {
                selectedStatus = filters.firstOrNull() ?: AutoReminderJob.Status.ALL
            }
            // The filter item's title shows the chosen status, so the menu is rebuilt.
            invalidateOptionsMenu()
            viewModel.filterData(selectedStatus)
        }
        viewModel.arJobsResponse.observe(this) { resource ->
            when (resource?.status) {
                Status.LOADING -> binding.bizProgressBar.show()
                Status.SUCCESS -> {
                    hideLoading()
                    // Null data counts as an empty list, which shows the no-result message and
                    // hides the list.
                    val jobs = resource.data.orEmpty()
                    adapter.updateData(jobs)
                    if (jobs.isEmpty()) {
                        binding.noResult.setMessageText("No auto reminders found for the selected period.")
                        binding.noResult.show()
                        binding.autoReminderJobList.visibility = View.GONE
                    } else {
                        binding.noResult.hide()
                        binding.autoReminderJobList.visibility = View.VISIBLE
                    }
                }
                Status.ERROR -> {
                    hideLoading()
                    // The message goes first to handleForUnauthorisedAccess, then to a toast,
                    // which falls back to the default error text when it is empty.
                    handleForUnauthorisedAccess(resource.message)
                    showShortToast(resource.message)
                }
                else -> {}
            }
        }
        viewModel.arReportDownloadStatus.observe(this) { message ->
            if (!message.isNullOrEmpty()) {
                showShortToast(message)
                // Reset so the same message is not toasted again when the observer is called anew,
                // e.g. after the activity is recreated.
                viewModel.resetARReportDownLoadStatus()
            }
        }
        viewModel.errorEvent.observe(this) { event ->
            if (event is BaseFragmentVM.ErrorEvent.OnSessionExpired) {
                Utils.handleUnAuthorizedError(this)
            }
        }
    }

    private fun showShortToast(message: String?) {
        Utils.showToast(context, if (message.isNullOrEmpty()) getString(R.string.default_error_msg) else message)
    }

    private fun hideLoading() {
        binding.bizProgressBar.hide()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun getJobs() {
        // Offline, no request is made: the loaders, including a pull-to-refresh spinner, are
        // hidden and the connect-to-internet message is shown.
        if (NetworkUtils.isNetworkConnected(context)) {
            binding.noResult.hide()
            viewModel.getAutoReminderJobs(company?.companyId, startDate, endDate)
        } else {
            hideLoading()
            binding.noResult.setMessageText(getString(R.string.please_connect_to_internet))
            binding.noResult.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // The date view's listener is set only while resumed and cleared in onPause, so picks are
        // not delivered to a paused screen.
        binding.dateSelectView.setListener(this, this)
    }

    override fun onPause() {
        super.onPause()
        binding.dateSelectView.setListener(null, this)
    }

    override fun onDateTimeSelected(startDate: Long, endDate: Long, key: String?) {
        this.startDate = startDate
        this.endDate = endDate
        this.key = key
        binding.dateSelectView.setDateAndKey(startDate, endDate, key)
        getJobs()
    }

    override fun onRefresh() {
        getJobs()
    }

    override fun onItemClicked(job: AutoReminderJob, ledgerCount: Int) {
        // A job with no ledgers has no detail to show, so it stops at a toast.
        if (ledgerCount == 0) {
            showShortToast("No Ledger Found.")
            return
        }
        logEvent("AutoReminderJob")
        // The job reaches the detail screen through AutoReminderPresenter, not the intent, so it
        // must be set before startActivity.
        AutoReminderPresenter.setAutoReminderJob(job)
        startActivity(
            Intent(context, AutoReminderJobDetailActivity::class.java).addOrUpdateReferralScreen(currentScreen)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, MENU_FILTER, 0, "Filter: ${selectedStatus.value}")
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        menu.add(Menu.NONE, MENU_DOWNLOAD, 1, "Download report")
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            MENU_FILTER -> showFilterDialog()
            MENU_DOWNLOAD -> {
                logEvent("DownloadReport")
                // The download uses the stored period key; a missing key is sent as an empty
                // string.
                viewModel.downloadARReport(key ?: "")
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun showFilterDialog() {
        // With no statuses offered yet, the dialog still offers ALL alone.
        val statuses = filters.ifEmpty { listOf(AutoReminderJob.Status.ALL) }
        val labels = statuses.map { it.value }.toTypedArray()
        // If selectedStatus is not among the statuses, indexOf gives -1 and the dialog opens with
        // no item checked.
        AlertDialog.Builder(this)
            .setTitle("Filter by status")
            .setSingleChoiceItems(labels, statuses.indexOf(selectedStatus)) { dialog, which ->
                selectedStatus = statuses[which]
                invalidateOptionsMenu()
                viewModel.filterData(selectedStatus)
                dialog.dismiss()
            }
            .show()
    }

    override fun getCurrentScreen(): String = "AutoReminderReports"
}
