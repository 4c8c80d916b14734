/*
 * Shows a fixed list of journal parties as rows, each with its name, its amount and a CREDIT or
 * DEBIT label coloured from success_main or warning_main. The adapter has no way to change the
 * list after construction, so the row count is always its size and no notify calls are needed.
 */
package `in`.elveza.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.LayoutJournalItemBinding
import `in`.elveza.pojo.JournalEntryParty
import `in`.elveza.pojo.Type

class JournalLedgerAdapter(private val list: List<JournalEntryParty>) : RecyclerView.Adapter<JournalLedgerAdapter.JournalLedgerViewHolder>() {

    inner class JournalLedgerViewHolder(private val binding: LayoutJournalItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(party: JournalEntryParty) {
            binding.ledgerName.text = party.name
            binding.ledgerAmount.setTextAmount(party.amount)
            // Any type other than CREDIT or DEBIT leaves ledgerType untouched, so a recycled row
            // can keep the label and colour it had for an earlier party.
            when (party.type) {
                Type.CREDIT -> binding.ledgerType.apply {
                    text = "CREDIT"
                    setTextColor(ContextCompat.getColor(context, R.color.success_main))
                }
                Type.DEBIT -> binding.ledgerType.apply {
                    text = "DEBIT"
                    setTextColor(ContextCompat.getColor(context, R.color.warning_main))
                }
                else -> Unit
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JournalLedgerViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself when it lays it out.
        val binding = DataBindingUtil.inflate<LayoutJournalItemBinding>(LayoutInflater.from(parent.context), R.layout.layout_journal_item, parent, false)
        return JournalLedgerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: JournalLedgerViewHolder, position: Int) {
        holder.bind(list[position])
    }


}
