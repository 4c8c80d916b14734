/*
 * Shows a paged wallet statement built from WalletHistoryItem entries. Besides real transactions,
 * the list can hold a sentinel entry flagged isLoadingItem, which getItemViewType maps to a
 * spinner row and onCreateViewHolder inflates separately. Callers wrap a page load in addLoading
 * and removeLoading, and pass the fetched page to updateData either to replace the list or to
 * append to it. Transaction rows show a signed, coloured amount, a coins label, a formatted date
 * and time, and a type tag, and report taps to the Listener.
 */
package `in`.elveza.wallet.presentation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.showProgress
import com.norritro.androidcore.util.DateTimeUtils

import `in`.elveza.R
import `in`.elveza.databinding.LayoutWalletLoaderBinding
import `in`.elveza.databinding.ViewCoinStatementLayoutBinding
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible
import `in`.elveza.wallet.data.WalletHistoryItem
import `in`.elveza.wallet.domain.TransactionStatus
import `in`.elveza.wallet.domain.TransactionType

import java.util.Locale

@SuppressLint("NotifyDataSetChanged")
class WalletHistoryAdapter :
    RecyclerView.Adapter<WalletHistoryAdapter.BaseViewHolder>() {

    /**
     * These two constants are the only view types the adapter produces; onCreateViewHolder throws
     * for any other value.
     */
    private val VIEW_ITEM = 1
    private val VIEW_LOADER = 2
    private val data = mutableListOf<WalletHistoryItem>()
    private var listener: Listener? = null

    /**
     * When clearExisting is true the list is replaced, for example by a first page or a refresh;
     * when false the page is appended, so 20 held items plus a page of 10 gives 30. A null or
     * empty list with clearExisting true leaves the adapter empty.
     */
    fun updateData(list: List<WalletHistoryItem>?, clearExisting: Boolean) {
        if (clearExisting) {
            data.clear()
        }
        if (!list.isNullOrEmpty()) {
            data.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return when (viewType) {
            VIEW_ITEM -> {
                val binding = DataBindingUtil.inflate<ViewCoinStatementLayoutBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_coin_statement_layout,
                    parent,
                    false
                )
                ViewHolder(binding)
            }
            VIEW_LOADER -> {
                val binding = DataBindingUtil.inflate<LayoutWalletLoaderBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_wallet_loader,
                    parent,
                    false
                )
                LoadingViewHolder(binding)
            }
            else -> throw RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The loading sentinel is recognised only by its flag, so it can sit at any position,
        // though addLoading always puts it last.
        return if (data[position].isLoadingItem.not()) VIEW_ITEM else VIEW_LOADER
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        // Holders receive the position and look the item up in data themselves, so data must not
        // change between the notify call and binding.
        holder.bind(position)
    }

    fun addLoading() {
        // The sentinel is appended at the end and only that insertion is announced, so the
        // existing rows are not rebound.
        data.add(WalletHistoryItem().apply { isLoadingItem = true })
        notifyItemInserted(data.lastIndex)
    }

    fun removeLoading() {
        // This removes the last element whether or not it is the sentinel, so it must be called
        // only after addLoading and before new items are appended; on an empty list removeAt(-1)
        // throws.
        val index = data.lastIndex
        data.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun getItemCount(): Int = data.size

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(position: Int)
    }

    interface Listener {
        fun onWalletHistoryItemClick(item: WalletHistoryItem)
    }

    inner class LoadingViewHolder(private val binding: LayoutWalletLoaderBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            // The progress-button library turns the text view into a centred spinner drawn in the
            // primary colour with a 16-pixel radius.
            binding.tvProgress.showProgress {
                gravity = DrawableButton.GRAVITY_CENTER
                progressColor = ContextCompat.getColor(binding.tvProgress.context, R.color.primary)
                progressRadiusPx = 16
            }
        }
    }

    inner class ViewHolder(private val binding: ViewCoinStatementLayoutBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            with(binding) {
                val item = data[position]
                val context = root.context
                // Both context and its fields may be null; a null details value leaves the ledger
                // name empty.
                val details = item.context?.details
                val type = item.context?.type
                val amount = item.value
                val dateTime = item.created_at
                val amountString = Utils.formatDecimalNumberUpTo2(amount)
                txtLedgerName.text = details
                // The comparison is exact and case-sensitive, so only a type equal to the CREDIT
                // constant's name shows "+" in green; every other type, including null, shows "-"
                // in red.
                if (TransactionStatus.CREDIT.toString() == item.type) {
                    txtAmount.text = "+ $amountString"
                    txtAmount.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.success_main
                        )
                    )
                } else {
                    txtAmount.text = "- $amountString"
                    txtAmount.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.error_main
                        )
                    )
                }
                // The coins label appears only for positive amounts; zero or a negative amount
                // hides it.
                if (amount > 0) {
                    txtCoins.text = "coins"
                    txtCoins.visible()
                } else {
                    txtCoins.gone()
                }
                txtDate.also {
                    // A timestamp of zero or less counts as absent, and the date text is
                    // cleared.
                    if (dateTime > 0) {
                        val date = Utils.formatDateTimeInDDMMMYYYYFormat(dateTime)
                        val time =
                            DateTimeUtils.formatTime12Hour(dateTime).uppercase(Locale.getDefault())
                        // Date and time are joined by three spaces, and the time is upper-cased
                        // using the device locale.
                        it.text = String.format("%s   %s", date, time)
                    } else {
                        it.text = ""
                    }
                }

                if (!type.isNullOrEmpty()) {
                    // A PURCHASED type matches regardless of case and shows the localised "paid"
                    // string. Any other type is passed through ucFirst, then has its underscores
                    // dropped rather than turned into spaces, so multi-word types run together.
                    if (TransactionType.PURCHASED.toString().equals(type, true)) {
                        txtTag.text = context?.getString(R.string.paid)
                        txtTag.visible()
                    } else {
                        txtTag.text = Utils.ucFirst(type).replace("_", "")
                        txtTag.visible()
                    }
                } else {
                    txtTag.gone()
                }

                // The click handler is set again on every bind, so a recycled row always reports
                // the item it currently shows.
                root.setOnClickListener {
                    listener?.onWalletHistoryItemClick(item)
                }
            }
        }
    }
}
