/*
 * Shows a bottom sheet with the details of one wallet coin entry and lets the user open the
 * auto-reminder report for the job linked to it. showDialog stores the entry and tag as fragment
 * arguments, onCreate reads them back, and onViewCreated fills the views or dismisses when there
 * is no entry. Tapping btnAr asks the view model to load the job; the observer set up in
 * setObservers reacts to LOADING, SUCCESS and ERROR by driving the button spinner, opening the
 * report screen or showing a toast. Each analytics event carries the referral screen plus the
 * entry's type, time and coins.
 */
package `in`.elveza.wallet.presentation

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.ProgressButtonUtils
import com.github.razir.progressbutton.showProgress
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norritro.androidcore.util.DateTimeUtils
import `in`.elveza.R
import `in`.elveza.activity.AutoReminderJobDetailActivity
import `in`.elveza.analytics.Analytics
import `in`.elveza.ar_reports.data.model.AutoReminderJob
import `in`.elveza.databinding.FragmentCoinStatmentL2BottomsheetBinding
import `in`.elveza.enums.Status
import `in`.elveza.framework.Injector
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.presenters.AutoReminderPresenter
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.setDebouncedOnClickListener
import `in`.elveza.utils.extensions.visible
import `in`.elveza.wallet.data.WalletHistoryItem
import `in`.elveza.wallet.di.WalletViewModuleFactory
import `in`.elveza.wallet.domain.TransactionStatus
import `in`.elveza.wallet.domain.TransactionType
import `in`.elveza.wallet.presentation.commom.BaseWalletBottomSheetFragment
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

class WalletHistoryDetailBottomSheetFragment : BaseWalletBottomSheetFragment<FragmentCoinStatmentL2BottomsheetBinding>() {

    /**
     * Filled from arguments in onCreate; when it stays null, onViewCreated dismisses the sheet
     * straight away.
     */
    private var walletHistory: WalletHistoryItem? = null
    /**
     * Holds the tag given to showDialog; it is sent with every analytics event and forwarded to
     * the report activity.
     */
    private var referralScreen: String? = null

    @Inject
    lateinit var factory: WalletViewModuleFactory

    /**
     * The lazy delegate reads factory on first access, so injection in onCreate must come before
     * viewModel is used.
     */
    private val viewModel: WalletHistoryVM by viewModels { factory }

    override fun getFragmentVM(): BaseFragmentVM = viewModel
    override fun applyStyle() {
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogStyle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel is touched, because the viewModels delegate needs the injected
        // factory.
        Injector.getComponent().inject(this)

        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogStyle)

        arguments?.let { bundle ->
            walletHistory = bundle.getSerializable(KEY_WALLET_HISTORY) as WalletHistoryItem?
            referralScreen = bundle.getString(KEY_REFERRAL_SCREEN)
        }
    }

    /**
     * Opens the sheet fully expanded; with skipCollapsed and a peek height of 0, dragging down
     * dismisses it instead of stopping at a collapsed state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { dialogInterface ->
                (dialogInterface as? BottomSheetDialog)?.behavior?.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    peekHeight = 0
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_coin_statment_l2_bottomsheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The early return also skips click listeners, observers and the "Screenview" event.
        if (walletHistory == null) {
            dismiss()
            return
        }

        binding.apply {
            walletHistory?.let { history ->
                val date = history.created_at
                txtDate.apply {
                    // A created_at of 0 or less leaves txtDate with whatever text the layout gives
                    // it; otherwise date and uppercased 12-hour time are joined by three spaces.
                    if (date > 0) {
                        val dateFormatReq = Utils.formatDateTimeInDDMMMYYYYFormat(date)
                        val timeFormatReq = DateTimeUtils.formatTime12Hour(date)
                        val finalDate =
                            String.format("%s   %s", dateFormatReq, timeFormatReq.uppercase(Locale.getDefault()))
                        text = finalDate
                    }
                }

                desc.text = history.context?.details

                val coinStringBuilder = StringBuilder()
                val coins = Utils.formatDecimalNumberUpTo2(history.value)
                // A case-insensitive match with CREDIT's displayName picks "+ " and the success
                // colour; any other type, null included, gets "- " and the error colour.
                val coinColor = if (TransactionStatus.CREDIT.displayName.equals(history.type, true)) {
                    coinStringBuilder.append("+ ")
                    R.color.success_main
                } else {
                    coinStringBuilder.append("- ")
                    R.color.error_main
                }
                coinStringBuilder.append(coins)
                coinStringBuilder.append(" coin")
                // Plural only when value is strictly above 1.0: 1.0 and 0.5 end in "coin", while
                // 1.5 ends in "coins".
                if (history.value > 1.0) coinStringBuilder.append("s")

                idCoins.apply {
                    setTextColor(ResourcesCompat.getColor(resources, coinColor, null))
                    text = coinStringBuilder.toString()
                }

                val companyName = history.context?.companyName

                // Title and name are hidden together so no empty company label is left on screen.
                if (companyName.isNullOrEmpty()) {
                    txtCompanyTitle.gone()
                    idCompanyName.gone()
                } else {
                    txtCompanyTitle.visible()
                    idCompanyName.text = companyName
                    idCompanyName.visible()
                }

                val autoReminderJobId = history.context?.autoReminderJobId
                // The CTA shows only when a job id exists; the btnAr click reads the same id again
                // from walletHistory.
                if (autoReminderJobId.isNullOrEmpty()) {
                    layoutViewReminderCta.gone()
                } else {
                    layoutViewReminderCta.visible()
                }

                // Tag: Paid | Free
                when (history.context?.type) {
                    // Matching is against the enum's toString with exact case; any other value, or
                    // null, hides the tag.
                    TransactionType.PURCHASED.toString() -> {
                        txtTag.text = context?.getString(R.string.paid)
                        txtTag.visible()
                    }

                    TransactionType.FREE.toString() -> {
                        txtTag.text = context?.getString(R.string.free)
                        txtTag.visible()
                    }

                    else -> txtTag.gone()
                }
            }
        }

        setClickListeners()
        setObservers()
        logEvent("Screenview")
    }

    fun setClickListeners() {
        binding.apply {
            icClose.setDebouncedOnClickListener {
                logEvent("CloseButton")
                dismiss()
            }

            btnAr.setDebouncedOnClickListener {
                logEvent("AutoReminderReports")
                // The result is not returned here; it arrives through autoReminderJob, which
                // setObservers watches.
                viewModel.getAutoReminderJobById(
                    CompanyObject.getCurrCompany(context)?.companyId,
                    walletHistory?.context?.autoReminderJobId
                )
            }
        }
    }

    fun setObservers() {
        viewModel.autoReminderJob.observe(viewLifecycleOwner) {
            // Null values are ignored, so nothing happens between a reset and the next request.
            if (it == null) return@observe
            when (it.status) {
                Status.LOADING -> {
                    // Replaces the button label with a centred spinner until SUCCESS or ERROR
                    // restores it.
                    binding.btnAr.showProgress {
                        progressColor = context?.let { ctx -> ContextCompat.getColor(ctx, R.color.primary) }
                        progressRadiusPx = 16
                        gravity = DrawableButton.GRAVITY_CENTER
                    }
                }

                Status.SUCCESS -> {
                    val btnText = context?.getString(R.string.ar_reports) ?: ""
                    binding.btnAr.text = btnText
                    // Restores the label that was removed while the spinner was shown.
                    ProgressButtonUtils.hideProgress(binding.btnAr, btnText)
                    it.data?.let { job -> intentToARReportsScreen(job) }
                    // The job is handled before the reset; the ERROR branch resets the same way
                    // after its toast.
                    viewModel.resetAutoReminderJob()
                }

                Status.ERROR -> {
                    val btnText = context?.getString(R.string.ar_reports) ?: ""
                    binding.btnAr.text = btnText
                    ProgressButtonUtils.hideProgress(binding.btnAr, btnText)
                    Utils.showToast(context, it.message)
                    viewModel.resetAutoReminderJob()
                }

                else -> {}
            }
        }
    }

    /**
     * Three outcomes: a job still in progress gives a toast; a job whose email, SMS, WhatsApp and
     * not-sent lists are all null or empty gives a toast whose text depends on SUCCESS; any other
     * job opens the report screen.
     */
    private fun intentToARReportsScreen(job: AutoReminderJob) {
        if (job.status == AutoReminderJob.Status.IN_PROGRESS) {
            Utils.showToast(context, "The sending of reminders is in progress.")
        } else if (job.emailList.isNullOrEmpty() && job.smsList.isNullOrEmpty()
            && job.whatsAppList.isNullOrEmpty() && job.notSentList.isNullOrEmpty()
        ) { // Covers empty and null cases
            Utils.showToast(
                context,
                if (job.status == AutoReminderJob.Status.SUCCESS)
                    "We did not find any pending bills to send for the ledgers scheduled on this date" else
                    "No Ledger Found."
            )
        } else {
            // The job is not put in the intent; it is handed over through AutoReminderPresenter
            // before the activity starts, and only the referral screen goes in as an extra.
            AutoReminderPresenter.setAutoReminderJob(job)
            dismiss()
            startActivity(
                Intent(
                    context,
                    AutoReminderJobDetailActivity::class.java
                ).putExtra(KEY_REFERRAL_SCREEN, referralScreen)
            )
        }
    }

    private fun logEvent(eventName: String?) {
        // ReferralScreen is added only when non-empty; CurrentScreen is always present, and entry
        // fields are added only when an entry exists.
        val analyticEventProperties = HashMap<String, Any?>()
        if (!referralScreen.isNullOrEmpty())
            analyticEventProperties["ReferralScreen"] = referralScreen
        analyticEventProperties["CurrentScreen"] = getCurrentScreen()
        walletHistory?.let { history ->
            val walletStatus = if (TransactionStatus.CREDIT.toString() == history.type) "Credit" else "Debit"
            analyticEventProperties["EntryType"] = walletStatus
            analyticEventProperties["TransactionTime"] = history.created_at
            analyticEventProperties["Coins"] =
                Utils.formatDecimalNumberUpTo2(history.value)
        }

        Analytics.logEvent(eventName, analyticEventProperties)
    }

    override fun getCurrentScreen(): String = "CoinStatementDetail"

    override fun getCustomTag(): String = "CoinStatementDetail"

    companion object {
        const val KEY_WALLET_HISTORY = "wallet_history"
        const val KEY_REFERRAL_SCREEN = "key_referral_screen"

        /**
         * Private; showDialog is the only way shown to build the fragment, so arguments always
         * hold both keys, even when their values are null.
         */
        private fun newInstance(
            walletHistory: WalletHistoryItem?,
            referralScreen: String?
        ): WalletHistoryDetailBottomSheetFragment {
            return WalletHistoryDetailBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_WALLET_HISTORY, walletHistory)
                    putString(KEY_REFERRAL_SCREEN, referralScreen)
                }
            }
        }

        @JvmStatic
        fun showDialog(
            fm: FragmentManager,
            tag: String,
            walletHistory: WalletHistoryItem?
        ) {
            // Committing a show after the manager has saved its state throws
            // IllegalStateException, so in that case the sheet is silently not shown.
            if (!fm.isStateSaved) {
                // The same tag serves as the fragment tag and as the referral screen used in
                // analytics and the report intent.
                newInstance(walletHistory, tag).show(fm, tag)
            }
        }
    }
}
