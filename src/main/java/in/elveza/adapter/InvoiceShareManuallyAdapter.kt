/*
 * Turns a flat list of history notifications into a sectioned RecyclerView list with one block per
 * notification status: a status header, one row per phone number and a closing footer. updateData
 * rebuilds the private displayList of Item rows, and every adapter callback reads that same list.
 * Each row's itemType picks the view type, onCreateViewHolder inflates the matching layout, and
 * each holder's bind casts the row back to its own Item class. Each row type is matched to its
 * holder only through the type constants.
 */
package `in`.elveza.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.LayoutShareManuallyFooterItemBinding
import `in`.elveza.databinding.LayoutShareManuallyHistoryHeaderBinding
import `in`.elveza.databinding.LayoutShareManuallyListItemBinding
import `in`.elveza.enums.NotificationStatus
import `in`.elveza.pojo.HistoryNotification

class InvoiceShareManuallyAdapter :
        RecyclerView.Adapter<InvoiceShareManuallyAdapter.BaseViewHolder>() {

    /**
     * Flattened rows in display order; positions passed to the adapter callbacks index straight
     * into it.
     */
    private val displayList = mutableListOf<Item>()
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<HistoryNotification>) {
        // The list is replaced rather than appended, so each call fully redraws the sections.
        displayList.clear()
        // One section per status: header, its phone numbers, then a footer
        val groupedData = data.groupBy { it.status }
        for ((status, phoneNumbers) in groupedData) {
            // The double-bang operator throws a NullPointerException if the status text maps to
            // null.
            displayList.add(HeaderItem(NotificationStatus.getNotificationStatusForText(status)!!))
            phoneNumbers.forEach {
                displayList.add(PhoneItem(it.contactDetail.phone))
            }
            displayList.add(FooterItem())
        }

        // A full refresh is used because the row count and types can change completely between
        // calls.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = DataBindingUtil.inflate<LayoutShareManuallyHistoryHeaderBinding>(
                        LayoutInflater.from(parent.context), R.layout.layout_share_manually_history_header, parent, false)

                HeaderViewHolder(binding)
            }
            TYPE_PHONE_ITEM -> {
                val binding = DataBindingUtil.inflate<LayoutShareManuallyListItemBinding>(
                        LayoutInflater.from(parent.context), R.layout.layout_share_manually_list_item, parent, false)

                PhoneItemViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<LayoutShareManuallyFooterItemBinding>(
                        LayoutInflater.from(parent.context), R.layout.layout_share_manually_footer_item, parent, false)

                FooterItemViewHolder(binding)
            }
        }
    }



    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(displayList[position])
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes from the row object, so this position lines up with the holder bound in
        // onBindViewHolder.
        return displayList[position].itemType
    }

    override fun getItemCount(): Int {
        return displayList.size
    }

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: Item)
    }

    inner class HeaderViewHolder(val binding: LayoutShareManuallyHistoryHeaderBinding) :
            BaseViewHolder(binding.root) {
        override fun bind(item: Item) {
            with(binding) {
                // The cast holds only because getItemViewType routed TYPE_HEADER rows to this
                // holder.
                val headerItem = item as HeaderItem
                val context = root.context
                // The when is used as an expression without else, so it must cover every
                // NotificationStatus constant; adding a constant requires a new branch here.
                val (headerText, drawable) = when(headerItem.status) {
                    NotificationStatus.PENDING -> context.getString(R.string.auto_share_pending_title) to R.drawable.ic_warning_secondary_color
                    NotificationStatus.SUCCESS -> context.getString(R.string.auto_share_success_title) to R.drawable.ic_tick_with_circle_green
                    NotificationStatus.ERROR -> context.getString(R.string.auto_share_failed_title) to R.drawable.ic_failed_error_color
                }
                txtHeader.text = headerText
                statusIconIv.setImageDrawable(AppCompatResources.getDrawable(context, drawable))
            }
        }
    }

    inner class PhoneItemViewHolder(val binding: LayoutShareManuallyListItemBinding) :
            BaseViewHolder(binding.root) {
        override fun bind(item: Item) {
            with(binding) {
                val phoneItem = item as PhoneItem
                phoneNumberTv.text = phoneItem.phoneNumber
            }
        }
    }

    inner class FooterItemViewHolder(val binding: LayoutShareManuallyFooterItemBinding) :
            BaseViewHolder(binding.root) {
        /**
         * Footers carry no data, so there is nothing to bind.
         */
        override fun bind(item: Item) {
        }
    }

    interface Item {
        val itemType: Int
    }

    data class HeaderItem(val status: NotificationStatus) : Item {
        override val itemType: Int
            get() = TYPE_HEADER
    }

    data class PhoneItem(val phoneNumber: String) : Item {
        override val itemType: Int
            get() = TYPE_PHONE_ITEM
    }

    /**
     * Unlike the other rows it is not a data class, so two footers never compare equal.
     */
    class FooterItem : Item {
        override val itemType: Int
            get() = TYPE_FOOTER
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_PHONE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }

}
