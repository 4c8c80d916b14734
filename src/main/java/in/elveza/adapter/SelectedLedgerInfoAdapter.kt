/*
 * Shows a plain list of text lines about the selected ledgers, one line per row. `updateData`
 * replaces all of the lines and redraws the list.
 */
package `in`.elveza.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.LayoutSelectedLedgerInfoItemBinding

class SelectedLedgerInfoAdapter : RecyclerView.Adapter<SelectedLedgerInfoAdapter.LedgerInfoViewHolder>() {
    inner class LedgerInfoViewHolder(private val binding: LayoutSelectedLedgerInfoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) = with(binding) {
            // The row text is exactly the string stored at that position.
            txtSelectedLedgerInfo.text = data[position]
        }
    }

    private val data: MutableList<String> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LedgerInfoViewHolder {
        return LedgerInfoViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_selected_ledger_info_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: LedgerInfoViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Copies the given strings, so later changes to the caller's list are not seen until this is
     * called again.
     */
    fun updateData(list: List<String>) {
        this.data.clear()
        this.data.addAll(list)
        notifyDataSetChanged()
    }
}
