/*
 * Shows a paged list of journal voucher entries for one status and one search request, both handed
 * in through the fragment arguments that newInstance builds. onCreate reads those arguments, and
 * onViewCreated sets up the RecyclerView adapter before asking a presenter for observable paged
 * entries. Each update is swapped into the adapter and switches between the list and a no-result
 * view. Tapping an entry or the empty view opens the entry creation activity, and tapping an
 * entry's status shows a dialog about its tally state.
 */
package `in`.elveza.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.elveza.R
import `in`.elveza.activity.CreateJournalEntryActivity
import `in`.elveza.adapter.JournalVouchersAdapter
import `in`.elveza.databinding.FragmentJournalEntryListBinding
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.pojo.room.JournalVoucherEntry
import `in`.elveza.presenters.JournalEntryPresenter

class JournalEntryListFragment : Fragment() {

    private var status: String? = null
    private lateinit var searchRequest: SearchRequest

    private var adapter: JournalVouchersAdapter? = null
    private var journalEntryPresenter: JournalEntryPresenter? = null

    private lateinit var binding: FragmentJournalEntryListBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            status = bundle.getString(STATUS)
            // The fragment must be created through newInstance. Without arguments, searchRequest
            // stays uninitialized and fetchData throws when it reads it, and a missing key makes
            // the non-null assertion throw here.
            searchRequest = bundle.getParcelable<Parcelable>(JOURNAL_ENTRY_SEARCH_REQUEST)!! as SearchRequest
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_journal_entry_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewNoResult.setOnClickListener {
            startActivity(Intent(requireActivity(), CreateJournalEntryActivity::class.java))
        }

        // Setup must run before fetchData, because the adapter has to exist when the first
        // response arrives. Otherwise the safe call in handleResponse would drop that data.
        setupRecyclerView()
        fetchData()
    }

    private fun setupRecyclerView() {
        adapter = JournalVouchersAdapter().apply {
            listener = object : JournalVouchersAdapter.Listener {
                override fun onEntryClicked(entry: JournalVoucherEntry) {
                    val intent = Intent(requireActivity(), CreateJournalEntryActivity::class.java).apply {
                        // Only the entry's _id goes into the intent under "data", not the entry
                        // itself.
                        putExtra("operation", "journal_update")
                        putExtra("data", entry._id)
                    }
                    startActivity(intent)
                }

                override fun onStatusClicked(entry: JournalVoucherEntry) {
                    val title: CharSequence
                    val description: CharSequence
                    // The checks run in order, so "Rejected" wins even when tallyUpdatedAt is set.
                    // For example, with tallyUpdatedAt 0 and serverUpdatedAt 5, the entry is
                    // "Pending" with "Entry is not entered into tally".
                    when {
                        entry.status == "Rejected" -> {
                            title = "Entry Rejected"
                            description = "Entry is rejected from entering into tally"
                        }
                        entry.tallyUpdatedAt > 0 -> {
                            if (entry.tallyErrorMessage.isNullOrEmpty()) {
                                title = "Successfully Entered"
                                description = "Entry is successfully entered into tally"
                            } else {
                                title = "Failed to enter in tally"
                                // The message can't be null here, because the isNullOrEmpty check
                                // above failed.
                                description = entry.tallyErrorMessage!!
                            }
                        }
                        else -> {
                            title = "Pending"
                            description = if (entry.serverUpdatedAt > 0) {
                                "Entry is not entered into tally"
                            } else {
                                "Entry is not uploaded to server"
                            }
                        }
                    }

                    // Every branch above sets non-empty text, so this holds on each status tap and
                    // the dialog always appears. Its only button just dismisses it.
                    if (title.isNotEmpty() && description.isNotEmpty()) {
                        val alertDialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                                .setTitle(title)
                                .setMessage(description)
                                .setPositiveButton(R.string.ok) { dialog, _ ->
                                    dialog?.dismiss()
                                }
                        alertDialog.create().show()
                    }
                }
            }
        }
        binding.recyclerJournalEntryVouchers.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerJournalEntryVouchers.adapter = adapter
    }

    private fun fetchData() {
        val companyObject = CompanyObject.getCurrCompany(context)
        // The presenter is created once per fragment instance and kept when the view is recreated.
        // Each fetchData call still observes again, tied to the current viewLifecycleOwner so the
        // old view's observer is dropped.
        if (journalEntryPresenter == null)
            journalEntryPresenter = JournalEntryPresenter(requireContext(), companyObject.companyId)

        // Status matching ignores case, so "pending" and "PENDING" both pick the pending query.
        // Any other status gives null, nothing is observed, and the views keep their layout state.
        when {
            "PENDING".equals(status, true) -> {
                journalEntryPresenter?.getPendingEntriesByRequest(searchRequest)
            }
            "SUCCESS".equals(status, true) -> {
                journalEntryPresenter?.getSuccessEntriesByRequest(searchRequest)
            }
            "FAILED".equals(status, true) -> {
                journalEntryPresenter?.getFailedEntriesByRequest(searchRequest)
            }
            else -> null
        }?.observe(viewLifecycleOwner, Observer { paged ->
            handleResponse(paged)
        })
    }

    private fun handleResponse(list: PagedList<JournalVoucherEntry>) {
        // The adapter receives the new list before visibility is updated from that same list.
        adapter?.swapData(list)
        updateView(list)
    }

    private fun updateView(list: PagedList<JournalVoucherEntry>) {
        if (!list.isEmpty()) {
            binding.viewNoResult.visibility = View.GONE
            // The listener set in onViewCreated is removed here and is set again when the
            // no-result view is shown.
            binding.viewNoResult.setOnClickListener(null)
            binding.recyclerJournalEntryVouchers.visibility = View.VISIBLE
        } else {
            binding.recyclerJournalEntryVouchers.visibility = View.GONE
            // Each empty result installs a fresh listener, which undoes the removal done when the
            // list had items.
            binding.viewNoResult.setOnClickListener {
                startActivity(Intent(requireActivity(), CreateJournalEntryActivity::class.java))
            }
            binding.viewNoResult.visibility = View.VISIBLE
        }
    }

    companion object {
        private val TAG = JournalEntryListFragment::class.java.simpleName
        /**
         * These keys tie newInstance to the reads in onCreate, so renaming one means renaming both
         * uses.
         */
        private const val JOURNAL_ENTRY_SEARCH_REQUEST = "search_request"
        private const val STATUS = "status"

        @JvmStatic
        fun newInstance(status: String, searchRequest: SearchRequest): JournalEntryListFragment {
            return JournalEntryListFragment().apply {
                arguments = Bundle().apply {
                    putString(STATUS, status) // pass the status to fetch the data
                    putParcelable(JOURNAL_ENTRY_SEARCH_REQUEST, searchRequest)
                }
            }
        }
    }
}
