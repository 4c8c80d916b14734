/*
 * Shows a bottom sheet with a title counting the selected ledgers and a list of per-group counts.
 * The total comes from the argument set by getInstance. The rows come from the map that
 * AutoReminderPresenter.getSelectedLedgers returns when the view is created.
 */
package `in`.elveza.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.adapter.SelectedLedgerInfoAdapter
import `in`.elveza.databinding.FragmentSelectedLedgerInfoBottomSheetBinding
import `in`.elveza.presenters.AutoReminderPresenter

/**
 * How many ledgers are selected for auto reminders, in total and per ledger group. The group
 * counts are the ones the ledger selection handed to [AutoReminderPresenter.setSelectedLedger].
 */
class SelectedLedgerInfoBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_SELECTED_COUNT = "key_selected_count"

        @JvmStatic
        fun getInstance(selectedCount: Int): SelectedLedgerInfoBottomSheetFragment =
            SelectedLedgerInfoBottomSheetFragment().apply {
                arguments = Bundle().apply { putInt(KEY_SELECTED_COUNT, selectedCount) }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the dialog, which is built later, uses this theme.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSelectedLedgerInfoBottomSheetBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments, or a bundle without the key, give 0, which shows as "0 Ledgers
        // selected".
        val count = arguments?.getInt(KEY_SELECTED_COUNT) ?: 0
        view.findViewById<TextView>(R.id.txt_selected_ledger_title)?.text =
            if (count == 1) "1 Ledger selected" else "$count Ledgers selected"
        view.findViewById<View>(R.id.img_close_selected_ledger_info)?.setOnClickListener { dismiss() }
        // Groups are sorted by name ignoring case. A group with 3 ledgers becomes "Name: 3
        // Ledgers" and one with 1 becomes "Name: 1 Ledger"; an empty map gives an empty list.
        val rows = AutoReminderPresenter.getSelectedLedgers().entries
            .sortedBy { it.key.lowercase() }
            .map { (group, groupCount) -> "$group: $groupCount Ledger${if (groupCount == 1) "" else "s"}" }
        // The rows are handed over once, so later changes to the presenter's map are not shown
        // while the sheet is open.
        view.findViewById<RecyclerView>(R.id.recycler_selected_ledger_info)?.adapter =
            SelectedLedgerInfoAdapter().apply { updateData(rows) }
    }
}
