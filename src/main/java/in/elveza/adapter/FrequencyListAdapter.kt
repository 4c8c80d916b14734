/*
 * Shows one row per Frequency, summarising how many ledgers use it and which channels it is sent
 * by. updateFrequency replaces the map and rebuilds the row order from its keys. bind then looks
 * up each row's ledger list by that same key. A tap hands the row's Frequency to the listener.
 */
package `in`.elveza.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.databinding.LayoutFrequencyListItemBinding
import `in`.elveza.pojo.Frequency

class FrequencyListAdapter :
    RecyclerView.Adapter<FrequencyListAdapter.ViewHolder>() {

    private var listener: Listener? = null
    /**
     * Frequency is the map key, so lookups in bind depend on its equals and hashCode.
     */
    private val frequencyMap: MutableMap<Frequency, List<LedgerReminderDetail>> = mutableMapOf()
    private val data: MutableList<Frequency> = mutableListOf()
    fun updateFrequency(map: Map<Frequency, List<LedgerReminderDetail>>) {
        this.data.clear()
        frequencyMap.clear()
        frequencyMap.putAll(map)
        // mutableMapOf keeps insertion order, so rows appear in the iteration order of the map
        // passed in.
        frequencyMap.keys.forEach { this.data.add(it) }
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onFrequencyClick(frequency: Frequency)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutFrequencyListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_frequency_list_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(data[position])

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(private val binding: LayoutFrequencyListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(frequency: Frequency) {

            // A frequency with no entry counts as 0 ledgers.
            var ledgerCountAddedFor = frequencyMap[frequency]?.size ?: 0

            // For example, 2 ledgers with email and WhatsApp set gives "2 Ledgers by Email,
            // WhatsApp".
            var info = ledgerCount(ledgerCountAddedFor) + " by "

            var rfpAdded = false
            var nudgeAdded = false

            // rfpAdded tracks SMS and nudgeAdded tracks Email. Channels are always listed in the
            // order Email, SMS, WhatsApp, with ", " only between names.
            if (frequency.smsFrequency != null) rfpAdded = true
            if (frequency.emailFrequency != null) nudgeAdded = true
            if (nudgeAdded) {
                info += "Email"
            }

            if (rfpAdded) {
                if (nudgeAdded) info += ", "
                info += "SMS"
            }

            if (frequency.whatsAppFrequency != null) {
                if (rfpAdded || nudgeAdded) info += ", "
                info += "WhatsApp"
            }
            // trim drops the trailing space when no channel is set, so "0 Ledgers by " becomes "0
            // Ledgers by".
            binding.txtFrequencyInfo.text = info.trim()

            binding.root.setOnClickListener {
                listener?.onFrequencyClick(frequency)
            }
        }

        private fun ledgerCount(count: Int): String {
            var text = "$count Ledger"
            // 1 gives "1 Ledger", and 0 or 3 gives "0 Ledgers" or "3 Ledgers".
            if (count != 1) text += "s"
            return text
        }

    }
}
