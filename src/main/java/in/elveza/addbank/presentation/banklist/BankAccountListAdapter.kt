/*
 * Shows bank account rows in a RecyclerView, optionally followed by one footer row with an
 * add-bank button. Every view holder reports to a private wrapper listener rather than the
 * caller's listener. The wrapper keeps a single selection by flipping isChecked on the shared item
 * list, refreshes the affected rows, then forwards the event. The list is referenced, not copied,
 * so these flags land on the caller's own item objects, and onDataUpdated must supply it before
 * any item row is bound or selected.
 */
package `in`.elveza.addbank.presentation.banklist

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.BankAccountListFooterBinding
import `in`.elveza.databinding.BankAccountListItemLayoutBinding
import kotlin.math.max
import kotlin.math.min

/**
 * isItemSelectable chooses between radio-button selection and plain clicks; showAddBankCTA adds
 * one footer position after the items.
 */
class BankAccountListAdapter(
    private val isItemSelectable: Boolean,
    private val showItemBorder: Boolean,
    private val actionListener: ActionListener,
    private val showAddBankCTA: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until onDataUpdated; while null the adapter reports zero items, or only the footer when
     * showAddBankCTA is set.
     */
    private var bankAccountItemList: List<BankAccountItemViewData>? = null

    private val localActionListener = object : ActionListener {
        override fun onItemSelected(position: Int) {
            bankAccountItemList!!.apply {
                // Index of the first checked item, or -1 when none is checked; tapping the already
                // selected row does nothing, and the outer listener is not called.
                val selectedItemIndex =
                    indexOfFirst { bankAccountItemViewData -> bankAccountItemViewData.isChecked }
                if (position != selectedItemIndex) {
                    if (selectedItemIndex >= 0) {
                        this[selectedItemIndex].isChecked = false;
                        this[position].isChecked = true;
                        // Example: old selection 2 and new selection 5 give
                        // notifyItemRangeChanged(2, 4), which also rebinds rows 3 and 4 between
                        // them.
                        val from = min(selectedItemIndex, position)
                        val to = max(selectedItemIndex, position)
                        // Refresh the previously and the newly selected items in a single range update
                        notifyItemRangeChanged(from, to - from + 1)
                    } else {
                        this[position].isChecked = true;
                        notifyItemChanged(position)
                    }
                    actionListener.onItemSelected(position)
                }
            }
        }

        override fun onItemItemUnSelected(position: Int) {
            // Unselect the item after a 100 ms delay
            Handler().postDelayed(
                {
                    // The position was captured at bind time, so the delayed block unchecks
                    // whatever item sits at that index when it runs, and the outer listener hears
                    // of it only after the delay.
                    bankAccountItemList!![position].isChecked = false;
                    notifyItemChanged(position)
                    actionListener.onItemItemUnSelected(position)
                }, 100
            )
        }

        override fun onItemClicked(position: Int) {
            actionListener.onItemClicked(position)
        }

        override fun onAddBankAccountClicked() {
            actionListener.onAddBankAccountClicked()
        }
    }

    /**
     * Replaces the list reference and rebinds every row; nothing is diffed, so no per-row change
     * animations are produced.
     */
    fun onDataUpdated(bankAccountItemList: List<BankAccountItemViewData>) {
        this.bankAccountItemList = bankAccountItemList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = if (VIEW_TYPE_FOOTER == viewType) {
            val view = BankAccountListFooterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            FooterViewHolder(view, localActionListener)
        } else {
            val view = BankAccountListItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            ItemViewHolder(view, isItemSelectable, showItemBorder, localActionListener)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // Item positions index straight into the list because the footer, when present, comes
            // after all items.
            holder.bind(position, bankAccountItemList!![position])
        } else if (holder is FooterViewHolder) {
            holder.bind()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: three items with the CTA give itemCount 4, so position 3 is the footer and 0 to
        // 2 are items.
        return if (showAddBankCTA && itemCount - 1 == position) {
            return VIEW_TYPE_FOOTER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return (bankAccountItemList?.size ?: 0) + if (showAddBankCTA) 1 else 0
    }

    class ItemViewHolder(
        private val itemViewBinding: BankAccountListItemLayoutBinding,
        private val isItemSelectable: Boolean,
        private val showItemBorder: Boolean,
        private val actionListener: ActionListener,
    ) : RecyclerView.ViewHolder(itemViewBinding.root) {
        /**
         * Both listeners capture this adapter position, so they keep reporting that index until
         * the row is bound again.
         */
        fun bind(position: Int, item: BankAccountItemViewData) {
            itemViewBinding.setBankAccountViewData(item)
            if (isItemSelectable) {
                itemViewBinding.radioButton.visibility = View.VISIBLE
                itemViewBinding.radioButton.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        actionListener.onItemSelected(position)
                    } else {
                        actionListener.onItemItemUnSelected(position)
                    }
                }
            } else {
                itemViewBinding.radioButton.visibility = View.GONE
            }
            itemViewBinding.root.setOnClickListener {
                // A row tap toggles: it selects when the radio is unchecked and unselects when it
                // is checked.
                val selected = !itemViewBinding.radioButton.isChecked
                if (isItemSelectable) {
                    if (selected) {
                        actionListener.onItemSelected(position)
                    } else {
                        actionListener.onItemItemUnSelected(position)
                    }
                } else {
                    actionListener.onItemClicked(position)
                }
            }
            // A background is set only when borders are on; the primary border marks a row whose
            // showPrimaryAccountLabel is true, and null counts as false.
            if (showItemBorder) {
                if (item.showPrimaryAccountLabel == true) {
                    itemViewBinding.root.setBackgroundResource(R.drawable.bg_rounded_rectangle_with_primary_border)
                } else {
                    itemViewBinding.root.setBackgroundResource(R.drawable.bg_rounded_rectangle_with_grey_border)
                }
            }
        }
    }

    class FooterViewHolder(
        private val footerLayoutBinding: BankAccountListFooterBinding,
        private val actionListener: ActionListener,
    ) : RecyclerView.ViewHolder(footerLayoutBinding.root) {
        fun bind() {
            footerLayoutBinding.btnAddAnotherBank.setOnClickListener {
                actionListener.onAddBankAccountClicked()
            }
        }
    }

    /**
     * Callbacks carry adapter positions; onAddBankAccountClicked has an empty default, so
     * listeners for lists without the footer can skip it.
     */
    interface ActionListener {
        fun onItemSelected(position: Int)
        fun onItemItemUnSelected(position: Int)
        fun onItemClicked(position: Int)
        fun onAddBankAccountClicked() {}
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_FOOTER = 2
    }
}
