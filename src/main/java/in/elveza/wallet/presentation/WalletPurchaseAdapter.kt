/*
 * RecyclerView adapter that draws wallet purchase history rows from one data-bound layout.
 * updateData either replaces or extends the internal list and then redraws everything. Each bind
 * reads the item at its position from that list, fills in the heading, the purchase time, an
 * expiry label chosen by comparing the expiry time with the current clock, and the formatted
 * amount. Row clicks go to the Listener passed to setListener.
 */
package `in`.elveza.wallet.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.norritro.androidcore.util.DateTimeUtils
import `in`.elveza.R
import `in`.elveza.databinding.ViewWalletPurchaseHistoryItemBinding
import `in`.elveza.utils.Utils
import `in`.elveza.wallet.data.WalletPurchaseHistoryItem
import java.util.Locale

class WalletPurchaseAdapter : RecyclerView.Adapter<WalletPurchaseAdapter.BaseViewHolder>() {

    interface Listener {
        fun onWalletHistoryItemClick(walletPurchaseHistoryItem: WalletPurchaseHistoryItem)
    }

    /**
     * Stays null until setListener is called; clicks before then do nothing.
     */
    private var listener: Listener? = null

    /**
     * The only view type; onCreateViewHolder throws for any other value.
     */
    private val VIEW_ITEM = 1

    private val data: MutableList<WalletPurchaseHistoryItem> = mutableListOf()

    /**
     * With isRefresh true the list is cleared first, otherwise items are appended; for example 10
     * rows plus 5 with isRefresh false gives 15, while a null list with isRefresh true leaves 0.
     */
    fun updateData(list: List<WalletPurchaseHistoryItem>?, isRefresh: Boolean) {
        if (isRefresh) data.clear()
        list?.let {
            if (it.isNotEmpty()) data.addAll(it)
        }
        // Redraws every row because no finer-grained change is reported.
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_ITEM -> {
                // The cast only succeeds while this layout generates
                // ViewWalletPurchaseHistoryItemBinding.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.view_wallet_purchase_history_item, parent, false) as ViewWalletPurchaseHistoryItemBinding
                ViewHolder(binding)
            }
            else -> throw RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_ITEM
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        return holder.bind(position = position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(private val binding: ViewWalletPurchaseHistoryItemBinding) :
        BaseViewHolder(
            binding.root
        ) {
        override fun bind(position: Int) {
            val walletPurchaseHistoryItem = data[position]
            val context = binding.root.context
            val amount = walletPurchaseHistoryItem.amount
            val planExpiryDateTime = walletPurchaseHistoryItem.planExpiryDateTime
            val createdAt = walletPurchaseHistoryItem.createdAt
            val heading = walletPurchaseHistoryItem.heading
            binding.coinsPurchased.text = heading

            // A createdAt of 0 or below skips the time text entirely, so it is not set for that
            // row.
            if (createdAt > 0) {
                val formatDateTimeInDDMMMYYYYFormat = Utils.formatDateTimeInDDMMMYYYYFormat(createdAt)
                val formatTime12Hour = DateTimeUtils.formatTime12Hour(createdAt).uppercase(Locale.getDefault())
                // Joins the date and the uppercased 12-hour time with three spaces.
                binding.coinsPurchaseTime.text = String.format("%s   %s", formatDateTimeInDDMMMYYYYFormat, formatTime12Hour)
            }

            // Show whether the plan has already expired or expires in the future
            if (planExpiryDateTime >= System.currentTimeMillis()) binding.coinsExpiryTitle.text = context.getString(R.string.expires_on)
            else binding.coinsExpiryTitle.text = context.getString(R.string.expired_on)
            // The label test above uses >=, so an expiry equal to the current millisecond still
            // reads as expiring.
            binding.coinsExpiry.text = Utils.formatDateTimeInDDMMMYYYYFormat(planExpiryDateTime)
            binding.purchaseValue.text = Utils.formatCommaSeparatedNumberWithCurrency(context, amount, true)
            // The lambda captures this row's item but reads listener when clicked, so a listener
            // set after binding is still used.
            binding.root.setOnClickListener { listener?.onWalletHistoryItemClick(walletPurchaseHistoryItem) }
        }
    }

    /**
     * Lets onBindViewHolder call bind(position) without knowing the concrete holder type.
     */
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(position: Int)
    }
}
