/*
 * Shows a list of merchant payment collections in a RecyclerView, with an optional spinner row at
 * the end for paging. Callers fill the shared `data` list through updateData and add or remove a
 * placeholder row with addLoading and removeLoading. getItemViewType uses each entry's
 * isLoadingItem flag to choose a holder type, and onBindViewHolder passes the position to that
 * holder's bind. Both inner holders read from `data` directly. Row taps go to an optional
 * Listener.
 */
package `in`.elveza.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.showProgress
import `in`.elveza.R
import `in`.elveza.ar_reports.data.model.AutoReminderJob
import `in`.elveza.databinding.LayoutCollectionHistoryItemBinding
import `in`.elveza.databinding.LayoutCollectionHistoryLoadingItemBinding
import `in`.elveza.enums.PaymentCollectionStatus
import `in`.elveza.pojo.payments.MerchantPayment
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.getFormattedDateTime
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible
import org.joda.time.DateTime

class PaymentCollectionHistoryAdapter : RecyclerView.Adapter<PaymentCollectionHistoryAdapter.BaseViewHolder>() {

    /**
     * Until setListener is called this stays null, and the safe call at click time drops taps
     * silently.
     */
    private var listener: Listener? = null

    /**
     * Returned by getItemViewType and matched in onCreateViewHolder; any other value there throws.
     */
    private val VIEW_ITEM = 1

    private val VIEW_LOADER = 2

    /**
     * Holds real payments and loader placeholders together, so getItemCount includes any loader
     * row.
     */
    private val data = arrayListOf<MerchantPayment>()

    /**
     * When isDataSetChangeNeeded is true the list is replaced; otherwise entries are appended,
     * e.g. 10 rows plus 5 new gives 15. A null or empty list with true leaves the adapter empty.
     * The full refresh runs on every call.
     */
    fun updateData(list: List<MerchantPayment>?, isDataSetChangeNeeded:Boolean){
        if(isDataSetChangeNeeded){
            data.clear()
        }
        if(!list.isNullOrEmpty()) {
            data.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setListener(listener:Listener){
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val holder = when (viewType) {
            VIEW_ITEM -> {
                val itemViewBinding = DataBindingUtil.inflate<LayoutCollectionHistoryItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_collection_history_item, parent, false
                )
                ViewHolder(itemViewBinding)
            }
            VIEW_LOADER -> {
                val itemViewBinding =
                    DataBindingUtil.inflate<LayoutCollectionHistoryLoadingItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.layout_collection_history_loading_item, parent, false
                    )
                LoadingViewHolder(itemViewBinding)
            }
            else -> {
                throw RuntimeException(
                    "there is no type that matches the type " +
                            viewType + " + make sure your using types correctly"
                )
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Adds a blank MerchantPayment marked as a loader at the end, so getItemViewType returns
     * VIEW_LOADER for it. With 20 rows the new entry sits at index 20 and only that index is
     * notified.
     */
    fun addLoading() {
        val merchantPayment = MerchantPayment()
        merchantPayment.isLoadingItem = true
        data.add(merchantPayment)
        notifyItemInserted(data.size - 1)
    }

    /**
     * Removes the last entry without checking isLoadingItem, so it should only follow addLoading.
     * On an empty list removeAt(-1) throws.
     */
    fun removeLoading() {
        val position = data.size - 1
        data.removeAt(data.size - 1)
        notifyItemRemoved(position)
    }

    override fun getItemViewType(position: Int): Int {
        val merchantPayment = data[position]
        return if (!merchantPayment.isLoadingItem) VIEW_ITEM else VIEW_LOADER
    }

    /**
     * Binds one real payment. Every view gets set or hidden on each bind, so a recycled row keeps
     * nothing from the previous payment.
     */
    inner class ViewHolder(private val binding: LayoutCollectionHistoryItemBinding) : BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            val merchantPayment = data[position]
            val status = merchantPayment.status
            val context = binding.root.context
            val notes = merchantPayment.notes
            val txtNote = binding.txtNote
            if (!notes.isNullOrEmpty()) {
                txtNote.text = notes
                txtNote.visible()
            } else {
                txtNote.gone()
            }
            val customerPartyName = merchantPayment.customerOrPartyName
            val paidAmount = merchantPayment.paidAmount
            val paidAmountFormatted = Utils.formatCommaSeparatedNumberWithCurrency(context, paidAmount, true)
            val requestedAmount = merchantPayment.requestedAmount
            val requestedAmountFormatted =
                Utils.formatCommaSeparatedNumberWithCurrency(context, requestedAmount, true)

            // statusTextValue stays null for an unrecognised status, which leaves txtStatus empty.
            var statusTextValue: String? = null
            var normalizedStatus = ""
            var textColor: Int

            val paid: PaymentCollectionStatus = PaymentCollectionStatus.PAID
            val partialPaid: PaymentCollectionStatus = PaymentCollectionStatus.PARTIAL_PAID
            val failed: PaymentCollectionStatus = PaymentCollectionStatus.FAILED
            val pending: PaymentCollectionStatus = PaymentCollectionStatus.PENDING
            val created: PaymentCollectionStatus = PaymentCollectionStatus.CREATED

            // Each check ignores case against the enum keys. PAID and PARTIAL_PAID map to the
            // success status view in green-ish success_main, FAILED to error_main, PENDING and
            // CREATED to the partial-success view in warning_main, and anything else to
            // in-progress in black_support.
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

            val txtPartialPaymentInfo = binding.txtPartialPaymentInfo
            // `&&` binds tighter than `||`. The note shows for any partial payment, or for a full
            // payment whose paid amount is larger than requested. For example, PAID with 1200 of
            // 1000 shows it, but PAID with 1000 of 1000 hides it.
            if (paid.key.equals(status, true) && paidAmount > requestedAmount || partialPaid.key.equals(status, true)) {
                txtPartialPaymentInfo.visible()
                txtPartialPaymentInfo.text = "$customerPartyName has paid $paidAmountFormatted of $requestedAmountFormatted requested"
            } else {
                txtPartialPaymentInfo.gone()
            }

            val basvStatusView = binding.basvStatusView
            // Every branch above assigns a value, so this only hides the view if that value is
            // itself empty.
            if (normalizedStatus.isNotEmpty()) {
                basvStatusView.visible()
                basvStatusView.setStatus(normalizedStatus)
            } else {
                basvStatusView.gone()
            }

            val txtStatus = binding.txtStatus
            txtStatus.text = statusTextValue
            txtStatus.setTextColor(ContextCompat.getColor(context, textColor))

            val viewSeparator = binding.viewSaperator
            // The separator appears only above the first row.
            if (position == 0) {
                viewSeparator.visible()
            } else {
                viewSeparator.gone()
            }

            binding.txtLedgerName.text = customerPartyName
            // The headline amount comes from amountToBeShown, not from the paid or requested
            // figures above.
            binding.txtAmount.text = Utils.formatCommaSeparatedNumberWithCurrency(context, merchantPayment.amountToBeShown, true)

            val expiryTime = DateTime(merchantPayment.paymentExpiryDate)
            // DateTime.parse throws if createdAt is not a parseable ISO date-time, so a bad value
            // fails the bind.
            val dateTimeValue = "${DateTime.parse(merchantPayment.createdAt).millis.getFormattedDateTime()} | "
            val paymentType = merchantPayment.type
            // A row counts as expired only when the expiry time has passed and the status is also
            // FAILED.
            val isExpired = expiryTime.isBeforeNow && PaymentCollectionStatus.FAILED.key.equals(status, true)
            var paymentTypeValue = (paymentType ?: "")
            // Underscores become spaces, e.g. "A_B" shows as "A B".
            if (paymentTypeValue.contains("_")) {
                paymentTypeValue = paymentTypeValue.replace("_", " ")
            }
            // When expired, the type text is replaced by the expired-link string.
            if (isExpired) {
                paymentTypeValue = context.getString(R.string.payment_link_expired)
            }

            // Builds "date | type" in two spans. Each start index is read before its append so a
            // colour covers only its own segment. When expired, the date dims to black_support and
            // the type turns error_main.
            val spannableStringBuilder = SpannableStringBuilder()

            val dateTimeColor = if (!isExpired) ContextCompat.getColor(context, R.color.black_light) else ContextCompat.getColor(context, R.color.black_support)
            val dateTimeSpan = ForegroundColorSpan(dateTimeColor)
            var startIndex = spannableStringBuilder.length
            spannableStringBuilder.append(dateTimeValue)
            spannableStringBuilder.setSpan(dateTimeSpan, startIndex, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val paymentTypeColor = if (!isExpired) ContextCompat.getColor(context, R.color.black_light) else ContextCompat.getColor(context, R.color.error_main)
            val paymentTypeSpan = ForegroundColorSpan(paymentTypeColor)
            startIndex = spannableStringBuilder.length
            spannableStringBuilder.append(paymentTypeValue)
            spannableStringBuilder.setSpan(paymentTypeSpan, startIndex, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.txtPaymentInfo.text = spannableStringBuilder

            // The listener is read at tap time, so setting it after binding still takes effect.
            binding.root.setOnClickListener {
                listener?.onMerchantPaymentClick(merchantPayment)
            }
        }
    }

    /**
     * The loader row ignores position and only starts the button's progress animation.
     */
    inner class LoadingViewHolder(private val binding: LayoutCollectionHistoryLoadingItemBinding): BaseViewHolder(binding.root){
        override fun bind(position: Int) {
            binding.btnProgress.showProgress {
                // Gravity of the progress drawable within the button
                gravity = DrawableButton.GRAVITY_CENTER
                progressColor = ContextCompat.getColor(binding.btnProgress.context, R.color.primary)
                // The radius is in raw pixels, not dp, so its on-screen size depends on screen
                // density.
                progressRadiusPx = 24
            }
        }
    }

    /**
     * Lets onBindViewHolder call bind on either holder type without casting.
     */
    abstract class BaseViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        abstract fun bind(position: Int)
    }

    /**
     * Receives the MerchantPayment of the tapped row. Loader rows register no click handler.
     */
    interface Listener {
        fun onMerchantPaymentClick(merchantPayment: MerchantPayment)
    }
}
