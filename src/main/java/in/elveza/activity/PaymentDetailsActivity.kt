/*
 * Validates the launch (an open company, a non-empty payId, a network connection), then loads the
 * payment through PaymentPresenter and fills the screen in the success callback. Each failed check
 * shows a toast and closes the screen before any request is made. The loaded MerchantPayment is
 * kept in merchantPayment, which the copy button, the share menu item and the analytics events all
 * read. Until the response arrives, copying does nothing, the share item stays hidden and events
 * go out without payment fields. After loading, invalidateOptionsMenu reruns onCreateOptionsMenu
 * so the share item follows the loaded status.
 */
package `in`.elveza.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.norritro.androidcore.util.NetworkUtils
import com.norritro.androidcore.util.UIUtils
import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.ar_reports.data.model.AutoReminderJob
import `in`.elveza.databinding.ActivityPaymentDetailsBinding
import `in`.elveza.enums.PaymentCollectionStatus
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.PaymentTimeLine
import `in`.elveza.pojo.TimeLineStatus
import `in`.elveza.pojo.payments.MerchantPayment
import `in`.elveza.presenters.PaymentPresenter
import `in`.elveza.response.PaymentDetailResponse
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.createBitmapAndShare
import `in`.elveza.utils.extensions.getFormattedDateTime
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.visible
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * One collected payment, fetched by its payId: party, amount, note, status, the status timeline,
 * transaction id (copyable), who collected it and the mode. A paid payment can be shared as an
 * image of the receipt card.
 */
class PaymentDetailsActivity : ActivityBase() {

    companion object {
        const val TAG = "PaymentDetailsActivity"
        const val KEY_PAY_ID = "payId"
        const val KEY_REFERRAL_SCREEN = "referralScreen"
    }

    /**
     * Set by the Injector call at the start of onCreate, before getPaymentDetails passes it to the
     * presenter.
     */
    lateinit var service: ElveZaServicev2 @Inject set

    private lateinit var binding: ActivityPaymentDetailsBinding
    private var company: CompanyObject? = null
    private var payId: String? = null
    private var referralScreen: String? = null
    private var merchantPayment: MerchantPayment? = null
    private var shareMenuItem: MenuItem? = null
    /**
     * One value serves both as the CurrentScreen field of every analytics event and as the result
     * of getCurrentScreen.
     */
    private val currScreen = "PaymentDetails"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getComponent().inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_details)
        company = CompanyObject.getCurrCompany(context)
        // Without an open company no payment can be requested, so the task is reset to company
        // selection and this screen closes.
        if (company == null) {
            showShortToast(getString(R.string.company_not_found))
            UIUtils.resetToActivity(context, ChangeCompanyActivity::class.java)
            finish()
            return
        }
        setupToolbar()
        payId = intent?.getStringExtra(KEY_PAY_ID)
        referralScreen = intent?.getStringExtra(KEY_REFERRAL_SCREEN)
        // payId is required for the request; a missing or empty extra ends the screen with a
        // generic error.
        if (payId.isNullOrEmpty()) {
            showShortToast(getString(R.string.unknown_error_message))
            finish()
            return
        }
        if (!NetworkUtils.isNetworkConnected(context)) {
            showShortToast(getString(R.string.please_connect_to_internet))
            finish()
            return
        }
        // Copies the transaction id only once a payment has loaded and it has a paymentId; a tap
        // before that does nothing and logs no event.
        binding.btnCopy.setOnClickListener {
            merchantPayment?.paymentId?.let {
                Utils.copyToClipboard(context, it)
                setEvent("CopyTransactionId")
            }
        }
        getPaymentDetails()
        // Logged right after the request starts, while merchantPayment is still null, so this
        // event carries only the screen fields.
        setEvent("Screenview")
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarPaymentDetails.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarPaymentDetails.title.text = "Payment details"
    }

    private fun getPaymentDetails() {
        binding.bizProgressBar.show()
        // The !! are backed by onCreate, which returns before this call when company is null or
        // payId is null or empty.
        PaymentPresenter.getPaymentDetails(service, company!!, payId!!, object : ElveZaServicev2.GenericResponseCallback<PaymentDetailResponse> {
            override fun onSuccess(response: PaymentDetailResponse?) {
                // The response can arrive while the screen is closing; returning here leaves views
                // and state untouched.
                if (isFinishing) return
                binding.bizProgressBar.hide()
                val payment = response?.merchantPayment
                // A success without a payment is treated as an error; the progress bar is already
                // hidden and the previous views stay as they are.
                if (payment == null) {
                    showShortToast(getString(R.string.unknown_error_message))
                    return
                }
                merchantPayment = payment
                setPaymentDetails(payment)
                setTimeLine(response.timeline)
                // Reruns onCreateOptionsMenu now that merchantPayment is set, so isPaid sees the
                // loaded status.
                invalidateOptionsMenu()
            }

            override fun onFailure(errorMessage: String?, errorType: Int) {
                if (isFinishing) return
                binding.bizProgressBar.hide()
                showShortToast(errorMessage)
            }
        })
    }

    private fun setPaymentDetails(payment: MerchantPayment) {
        val status = payment.status
        val customerPartyName = payment.customerOrPartyName
        binding.txtLedgerName.text = customerPartyName
        binding.txtAmount.text = Utils.formatCommaSeparatedNumberWithCurrency(context, payment.amountToBeShown, true)

        val notes = payment.notes
        if (!notes.isNullOrEmpty()) {
            binding.txtNote.text = notes
            binding.txtNote.visible()
        } else {
            binding.txtNote.gone()
        }

        // Same status mapping as the collection history rows.
        val paid = PaymentCollectionStatus.PAID
        val partialPaid = PaymentCollectionStatus.PARTIAL_PAID
        val failed = PaymentCollectionStatus.FAILED
        val pending = PaymentCollectionStatus.PENDING
        val created = PaymentCollectionStatus.CREATED
        var statusTextValue: String? = null
        val normalizedStatus: String
        val textColor: Int
        // Every key comparison ignores case. Example: "paid" maps to the paid label, the SUCCESS
        // status view and the success colour. A status matching none of the five keys gets
        // IN_PROGRESS, black text and no label, since statusTextValue stays null.
        if (paid.key.equals(status, true) || partialPaid.key.equals(status, true)) {
            statusTextValue = if (paid.key.equals(status, true)) paid.displayValue else partialPaid.displayValue
            normalizedStatus = AutoReminderJob.Status.SUCCESS.value
            textColor = R.color.success_main
        } else if (failed.key.equals(status, true)) {
            statusTextValue = failed.displayValue
            normalizedStatus = AutoReminderJob.Status.FAILED.value
            textColor = R.color.error_main
        } else if (pending.key.equals(status, true) || created.key.equals(status, true)) {
            statusTextValue = if (pending.key.equals(status, true)) pending.displayValue else created.displayValue
            normalizedStatus = AutoReminderJob.Status.PARTIAL_SUCCESS.value
            textColor = R.color.warning_main
        } else {
            normalizedStatus = AutoReminderJob.Status.IN_PROGRESS.value
            textColor = R.color.black_support
        }
        binding.basvStatusView.setStatus(normalizedStatus)
        binding.basvStatusView.refreshDrawableState()
        binding.txtStatus.text = statusTextValue
        binding.txtStatus.setTextColor(ContextCompat.getColor(context, textColor))

        val paidAmount = payment.paidAmount
        val requestedAmount = payment.requestedAmount
        val paidAmountFormatted = Utils.formatCommaSeparatedNumberWithCurrency(context, paidAmount, true)
        // Reads as (paid and paidAmount > requestedAmount) or partly paid. Example: PAID with 1200
        // paid of 1000 requested shows the line, PAID with 1000 of 1000 hides it, and PARTIAL_PAID
        // shows it whatever the amounts.
        if (paid.key.equals(status, true) && paidAmount > requestedAmount || partialPaid.key.equals(status, true)) {
            val requestedAmountFormatted = Utils.formatCommaSeparatedNumberWithCurrency(context, requestedAmount, true)
            binding.txtPartialPaymentInfo.text = "$customerPartyName has paid $paidAmountFormatted of $requestedAmountFormatted requested"
            binding.txtPartialPaymentInfo.visible()
        } else {
            binding.txtPartialPaymentInfo.gone()
        }

        binding.txtPaymentInfo.text = getPaymentInfo(payment)

        val transactionId = payment.paymentId
        if (!transactionId.isNullOrEmpty()) {
            binding.txtTransaction.text = transactionId
            binding.layoutTransaction.visible()
        } else {
            binding.layoutTransaction.gone()
        }

        // The collector's name is read through the realm accessor; no contact or an empty name
        // hides both the label and the value.
        val collectedBy = payment.companyContact?.`realmGet$name`()
        if (!collectedBy.isNullOrEmpty()) {
            binding.txtCollectedBy.text = collectedBy
            binding.txtLabelCollectedBy.visible()
            binding.txtCollectedBy.visible()
        } else {
            binding.txtLabelCollectedBy.gone()
            binding.txtCollectedBy.gone()
        }

        // Underscores in the type become spaces for display, so A_B reads "A B"; a null or empty
        // type hides the label and the value.
        val mode = payment.type?.replace("_", " ")
        if (!mode.isNullOrEmpty()) {
            binding.txtMode.text = mode
            binding.txtLabelMode.visible()
            binding.txtMode.visible()
        } else {
            binding.txtLabelMode.gone()
            binding.txtMode.gone()
        }

        // The receipt card that is drawn into the shared image.
        binding.txtShareLedgerName.text = customerPartyName
        // The share card shows the paid amount, while the main amount field above uses
        // amountToBeShown.
        binding.txtShareAmount.text = paidAmountFormatted
        // Set even when the id is null or empty, in which case this field of the share card is
        // left blank.
        binding.txtShareTransaction.text = transactionId
    }

    /**
     * "created date | mode"; a failed payment past its expiry shows the expired text instead of
     * the mode.
     */
    private fun getPaymentInfo(payment: MerchantPayment): String {
        // A createdAt that Joda cannot parse gives null here instead of an exception, and the
        // result is then the mode part alone.
        val createdAt = payment.createdAt?.let { runCatching { DateTime.parse(it).millis.getFormattedDateTime().toString() }.getOrNull() }
        // Expiry alone is not enough: only a FAILED payment whose expiry time has passed switches
        // to the expired text.
        val isExpired = DateTime(payment.paymentExpiryDate).isBeforeNow && PaymentCollectionStatus.FAILED.key.equals(payment.status, true)
        val typeValue = if (isExpired) getString(R.string.payment_link_expired) else (payment.type ?: "").replace("_", " ")
        // Example: with a created date D and type A_B the result is "D | A B"; without a parseable
        // date it is "A B", and with neither it is empty.
        return if (createdAt != null) "$createdAt | $typeValue" else typeValue
    }

    private fun setTimeLine(timeline: List<PaymentTimeLine>?) {
        // Null entries are dropped and the rest ordered by their index field, so the order of the
        // received list does not matter.
        val items = timeline?.filterNotNull()?.sortedBy { it.index }
        // Covers a null timeline, an empty one and one made only of null entries; the timeline and
        // its separator are then hidden.
        if (items.isNullOrEmpty()) {
            binding.baTimelineView.gone()
            binding.viewItemSeparator.gone()
            return
        }
        // Every step but the last draws a separator. Example: three steps give true, true, false.
        val timeLineStatuses = items.mapIndexed { position, item -> toTimeLineStatus(item, position < items.size - 1) }
        binding.baTimelineView.setData(timeLineStatuses)
        binding.baTimelineView.visible()
        binding.viewItemSeparator.visible()
    }

    /**
     * A step is failed or pending when its timelineStatus (or, without one, its status) says so;
     * any other step counts as done. Colours are colour resource ids, as the time line adapter
     * expects.
     */
    private fun toTimeLineStatus(item: PaymentTimeLine, showSeparator: Boolean): TimeLineStatus {
        // timelineStatus wins over status when both are present.
        val state = item.timelineStatus ?: item.status
        val drawableRes: Int
        val colorRes: Int
        when {
            PaymentCollectionStatus.FAILED.key.equals(state, true) -> {
                drawableRes = R.drawable.ic_entry_fail
                colorRes = R.color.error_main
            }
            PaymentCollectionStatus.PENDING.key.equals(state, true) -> {
                drawableRes = R.drawable.ic_entry_pending
                colorRes = R.color.black_light
            }
            else -> {
                drawableRes = R.drawable.ic_entry_success
                colorRes = R.color.success_main
            }
        }
        // Example: no statusText and status A_B gives the title "A B"; with neither, the title is
        // empty.
        val title = if (!item.statusText.isNullOrEmpty()) item.statusText else (item.status ?: "").replace("_", " ")
        return TimeLineStatus(
            statusDrawable = ContextCompat.getDrawable(context, drawableRes),
            separatorDrawable = ContextCompat.getDrawable(context, R.drawable.circle_drawable),
            separatorColor = colorRes,
            title = title,
            titleTextColor = if (PaymentCollectionStatus.PENDING.key.equals(state, true)) R.color.black_light else R.color.black_main,
            subTitle = formatStatusTime(item.statusAt),
            showSeparator = showSeparator
        )
    }

    /**
     * statusAt comes as text: epoch milliseconds or an ISO date-time. Anything else is shown as
     * it is.
     */
    private fun formatStatusTime(statusAt: String?): String? {
        if (statusAt.isNullOrEmpty()) return null
        // Plain digits are taken as epoch milliseconds; otherwise an ISO parse is tried, and a
        // failure there yields null instead of an exception. Example: "12345" is read as millis,
        // while "x" reaches the fallback below and is shown as "x".
        val millis = statusAt.toLongOrNull() ?: runCatching { DateTime.parse(statusAt).millis }.getOrNull()
        return millis?.getFormattedDateTime()?.toString() ?: statusAt
    }

    private fun isPaid(): Boolean {
        // merchantPayment is null until the payment loads, so this returns false before then.
        val status = merchantPayment?.status
        return PaymentCollectionStatus.PAID.key.equals(status, true) || PaymentCollectionStatus.PARTIAL_PAID.key.equals(status, true)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        shareMenuItem = menu?.findItem(R.id.menu_share)
        // Only a (partly) paid payment has a receipt to share.
        shareMenuItem?.isVisible = isPaid()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.menu_share -> {
                setEvent("Share")
                // Renders viewShareContent, the receipt card whose texts are filled at the end of
                // setPaymentDetails.
                createBitmapAndShare(binding.viewShareContent)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setEvent(event: String) {
        val eventMeta = mutableMapOf<String, Any>()
        // Keys are added only when a value exists; before the payment loads, an event carries
        // ReferralScreen (when passed) and CurrentScreen alone.
        referralScreen?.let { eventMeta["ReferralScreen"] = it }
        eventMeta["CurrentScreen"] = currScreen
        merchantPayment?.let {
            // A missing party name is logged as an empty string, while a null status leaves the
            // Status key out.
            eventMeta["LedgerName"] = it.customerOrPartyName ?: ""
            eventMeta["PaymentAmount"] = it.paidAmount
            it.status?.let { status -> eventMeta["Status"] = status }
        }
        Analytics.logEvent(event, eventMeta)
    }

    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    override fun getCurrentScreen(): String = currScreen
}
