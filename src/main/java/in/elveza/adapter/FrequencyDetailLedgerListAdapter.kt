/*
 * Lists ledger names from a list fixed at construction and reports which ledger was tapped to an
 * optional listener. The adapter keeps no selection state and has no way to change its data after
 * creation.
 */
package `in`.elveza.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.databinding.LayoutDefaultFrequencyLedgerItemBinding

class FrequencyDetailLedgerListAdapter(private val data: List<LedgerReminderDetail>) :
    RecyclerView.Adapter<FrequencyDetailLedgerListAdapter.ViewHolder>() {

    private var listener: FrequencyDetailLedgerListAdapter.Listener? = null

    fun setListener(listener: FrequencyDetailLedgerListAdapter.Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onLedgerClick(ledger: LedgerReminderDetail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutDefaultFrequencyLedgerItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_default_frequency_ledger_item,
            null,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Rows map one-to-one to positions in data, so the row count is always data.size.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(data[position])

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(private val binding: LayoutDefaultFrequencyLedgerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ledger: LedgerReminderDetail) {
            binding.txtLedgerName.text = ledger.name

            // The bound LedgerReminderDetail object itself is passed on. With no listener set, a
            // tap does nothing.
            binding.root.setOnClickListener { listener?.onLedgerClick(ledger) }
        }
    }
}
