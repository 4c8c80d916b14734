/*
 * Shows the journal entry parties as editable rows and reports every user edit to an external
 * Listener by row index rather than changing the data itself. updateData replaces the rows, and
 * setCustomers supplies the autocomplete ledger entries plus the set of names accepted as valid
 * input. Each ViewHolder is its own TextWatcher for both the name and amount fields. bind detaches
 * the watchers and the toggle listeners before writing model values, so programmatic updates are
 * not echoed back to the Listener.
 */
package `in`.elveza.adapter

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.LayoutJournalEntryLedgerBinding
import `in`.elveza.pojo.AutoCompleteItemDetail
import `in`.elveza.pojo.JournalEntryParty
import `in`.elveza.pojo.Type
import `in`.elveza.utils.Utils
import java.text.NumberFormat
import java.util.Locale

class JournalEntryLedgerAdapter : RecyclerView.Adapter<JournalEntryLedgerAdapter.ViewHolder>() {
    private val data = mutableListOf<JournalEntryParty>()
    var listener: Listener? = null
    /**
     * Formats amounts for display and parses typed amounts with the same default locale, so the
     * two stay consistent.
     */
    private val nf: NumberFormat = NumberFormat.getInstance(Locale.getDefault())
    private val ledgerList = arrayListOf<AutoCompleteItemDetail>()
    /**
     * Trimmed, non-empty ledger names, checked by exact match in onTextChanged.
     */
    private val customers = mutableListOf<String>()

    fun setCustomers(list: List<AutoCompleteItemDetail>) {
        ledgerList.clear()
        customers.clear()
        ledgerList.addAll(list)
        val tempCustomers = mutableListOf<String>()
        for (detail in ledgerList) {
            // A blank or null name is skipped, so such a ledger can still appear in the
            // autocomplete list yet never passes validation.
            detail.name?.trim()?.let {
                if (it.isNotEmpty()) tempCustomers.add(it)
            }
        }
        customers.addAll(tempCustomers)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: LayoutJournalEntryLedgerBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.layout_journal_entry_ledger, parent,
                false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun updateData(data: List<JournalEntryParty>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: LayoutJournalEntryLedgerBinding) :
            RecyclerView.ViewHolder(binding.root), TextWatcher {
        /**
         * Stores the bound position so callbacks registered in bind report the row this holder
         * currently shows.
         */
        var index = -1

        fun bind(index: Int) {
            this.index = index
            val party = data[index]
            // Watchers are removed while setText runs so that loading a row does not fire
            // onLedgerSelect or onAmount; they are added back right after.
            handleListener(false)
            binding.tilLedgerName.setText(party.name)
            // Zero or negative amounts show as an empty field instead of a formatted zero.
            binding.editAmount.setText(if (party.amount > 0) nf.format(party.amount) else "")
            handleListener(true)
            binding.tilLedgerName.setAdapter(ledgerList, -1)
            // Choosing a suggestion moves focus to the amount field and reports the chosen name
            // for this row.
            binding.tilLedgerName.setItemClickListener { _, detail, _ ->
                binding.editAmount.requestFocus()
                detail?.name?.let { listener?.onLedgerSelect(this@ViewHolder.index, it) }
                detail!!
            }

            // The delete listener is set only when the button is visible, so a hidden button keeps
            // any listener from an earlier bind.
            if (party.shouldShowCancel) {
                binding.imgBtnDelete.visibility = View.VISIBLE
                binding.imgBtnDelete.setOnClickListener { listener?.removeLedger(this@ViewHolder.index) }
            } else {
                binding.imgBtnDelete.visibility = View.GONE
            }

            val id = if (party.type == Type.CREDIT) binding.btnCredit.id else binding.btnDebit.id
            if (party.type == Type.CREDIT) {
                binding.btnCredit.typeface = Typeface.DEFAULT_BOLD
                binding.btnDebit.typeface = Typeface.DEFAULT
            } else {
                binding.btnCredit.typeface = Typeface.DEFAULT
                binding.btnDebit.typeface = Typeface.DEFAULT_BOLD
            }
            // Old listeners from a previous bind are cleared before check, so a recycled holder
            // neither reports the programmatic check nor stacks duplicate callbacks.
            binding.toggleButtonGroup.clearOnButtonCheckedListeners()
            binding.toggleButtonGroup.check(id)
            binding.toggleButtonGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
                if (isChecked) {
                    val type = if (checkedId == binding.btnCredit.id) Type.CREDIT else Type.DEBIT
                    listener?.toggleType(this@ViewHolder.index, type)
                }
            }
        }

        private fun handleListener(add: Boolean) {
            if (add) {
                binding.tilLedgerName.addTextChangeListener(this)
                binding.editAmount.addTextChangedListener(this)
            } else {
                binding.tilLedgerName.removeTextChangeListener(this)
                binding.editAmount.removeTextChangedListener(this)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // An emptied field returns here, so clearing a name or amount sends no update to the
            // listener.
            if (s.isNullOrEmpty()) return
            // The changed field is told apart by comparing with the amount field's text
            when {
                // This is a reference comparison with the amount field's Editable, and any other
                // text is treated as the ledger name.
                s !== binding.editAmount.text -> {
                    val value = s.toString()
                    if (value.isNotEmpty()) {
                        // The typed text is not trimmed, so "Acme " fails even when the list holds
                        // "Acme".
                        if (value !in customers) {
                            binding.tilLedgerName.setErrorMessage("Select name from list")
                            return
                        }
                        listener?.onLedgerSelect(index, value)
                    }
                }
                else -> {
                    // Parsing uses the same NumberFormat as display, and a null result (text that
                    // cannot be parsed) is dropped without notice.
                    val amount = Utils.getDoubleFromString(nf, s.toString())
                    if (amount != null) {
                        listener?.onAmount(index, amount)
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    interface Listener {
        fun onLedgerSelect(index: Int, name: String)

        fun onAmount(index: Int, amount: Double)

        fun toggleType(index: Int, type: Type)

        fun removeLedger(index: Int)
    }
}
