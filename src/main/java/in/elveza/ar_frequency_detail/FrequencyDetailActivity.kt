/*
 * Shows one auto reminder frequency and the ledgers reminded on it, read once from the intent in
 * onCreate. The frequency's message, a ledger count and a FrequencyDetailLedgerListAdapter list
 * fill views looked up by id in the bound layout, and the up arrow closes the screen.
 */
package `in`.elveza.ar_frequency_detail

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.adapter.FrequencyDetailLedgerListAdapter
import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.databinding.ActivityFrequencyDetailBinding
import `in`.elveza.fragment.common.CustomViewModelFactory
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.Injector
import `in`.elveza.utils.extensions.getMessage
import javax.inject.Inject

/**
 * One auto reminder frequency and the ledgers reminded on it, given as the extras "key_frequency"
 * (an ARFrequency) and "key_ledgers" (a list of LedgerReminderDetail).
 */
class FrequencyDetailActivity : ActivityBase() {

    companion object {
        private const val KEY_FREQUENCY = "key_frequency"
        private const val KEY_LEDGERS = "key_ledgers"
    }

    @Inject
    lateinit var factory: CustomViewModelFactory

    private lateinit var binding: ActivityFrequencyDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is already finishing, injection and layout are skipped.
        if (isFinishing) return
        Injector.getComponent().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_frequency_detail)
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar_frequency_detail)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        toolbar?.title = "Frequency"

        // Either extra may be absent: no frequency leaves the description empty, and no list
        // counts as zero ledgers with an empty list.
        val frequency: ARFrequency? = intent.getParcelableExtra(KEY_FREQUENCY)
        val ledgers: List<LedgerReminderDetail> =
            intent.getParcelableArrayListExtra<LedgerReminderDetail>(KEY_LEDGERS).orEmpty()
        // Each view is looked up with a safe call, so a layout without that id skips the step
        // instead of crashing.
        binding.root.findViewById<TextView>(R.id.txt_frequency_description)?.text =
            frequency?.getMessage(this).orEmpty()
        // Singular only for exactly one: 1 gives "1 Ledger", while 0 and 3 give "0 Ledgers" and "3
        // Ledgers".
        binding.root.findViewById<TextView>(R.id.txt_frequency_ledger_count)?.text =
            if (ledgers.size == 1) "1 Ledger" else "${ledgers.size} Ledgers"
        binding.root.findViewById<RecyclerView>(R.id.recycler_frequency_ledgers)?.adapter =
            FrequencyDetailLedgerListAdapter(ledgers)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes, returning to the screen below in the back stack.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getCurrentScreen(): String = "AutoreminderFrequencyDetail"
}
