/*
 * The screen loads party details in onCreate, once injection and the company check are done, and
 * redraws the list through showContacts whenever partyDetailList emits. Search toggling and typed
 * text go to viewModel.search. The warning banner counts over viewModel.getMasterList() rather
 * than the shown rows, so a search does not change the missing count. A reload is triggered when
 * the activity-scoped parentViewModel raises shouldUpdateMasterList. Row summaries, row flags and
 * the banner all share activeContacts and isMissingContacts, so a change to what counts as active
 * changes all three.
 */
package `in`.elveza.ledger_contacts.ui.manage_contacts

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norritro.androidcore.util.UIUtils
import `in`.elveza.R
import `in`.elveza.activity.ChangeCompanyActivity
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.core.Constants
import `in`.elveza.databinding.FragmentManageContactsBinding
import `in`.elveza.databinding.LayoutLedgerContactItemBinding
import `in`.elveza.enums.Status
import `in`.elveza.fragment.AddContactDetailsInfoBottomSheet
import `in`.elveza.framework.Injector
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.ledger_contacts.data.model.PartyDetail
import `in`.elveza.ledger_contacts.di.ManageContactsViewModelFactory
import `in`.elveza.ledger_contacts.ui.LedgerContactsViewModel
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.refactor.core.presentation.NavigationBaseFragment
import `in`.elveza.utils.extensions.getReferralScreen
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.updateReferralScreen
import javax.inject.Inject

/**
 * The ledgers whose reminder contacts can be managed (all, or those passed as selected ledgers),
 * with their WhatsApp, SMS and e-mail contact counts. Ledgers missing a contact for the chosen
 * modes are flagged. A ledger opens its contact details; after a save there the list reloads.
 */
class ManageContactsFragment : NavigationBaseFragment<FragmentManageContactsBinding>() {

    /**
     * Injected in onCreate; viewModel and parentViewModel are both created lazily through it, so
     * neither may be touched before inject runs.
     */
    @Inject
    lateinit var factory: ManageContactsViewModelFactory

    private val args: ManageContactsFragmentArgs by navArgs()

    private val viewModel: ManageContactsViewModel by viewModels { factory }

    // Shared with the other contact screens of this activity; they report saved contacts here.
    private val parentViewModel: LedgerContactsViewModel by lazy {
        // Activity-scoped, so this screen and the contact-detail screen it opens share one
        // instance.
        ViewModelProvider(requireActivity(), factory).get(LedgerContactsViewModel::class.java)
    }

    private var company: CompanyObject? = null
    private val adapter = LedgerContactAdapter()

    override fun getFragmentVM(): BaseFragmentVM = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because loadContacts below builds viewModel from the factory.
        Injector.getComponent().inject(this)
        company = CompanyObject.getCurrCompany(context)
        // Without a current company, the app resets to company selection and this activity
        // finishes; no load is started.
        if (company == null) {
            context?.showShortToast(getString(R.string.company_not_found))
            UIUtils.resetToActivity(context, ChangeCompanyActivity::class.java)
            requireActivity().finish()
            return
        }
        loadContacts()
    }

    private fun loadContacts() {
        // Passes the selected ledgers as a list, or null when none were given as arguments.
        viewModel.getPartyDetails(company?.companyId, Constants.FeatureType.AR, args.selectedLedgers?.toList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            txtTitle.text = "Manage Contacts"
            txtDescription.text = "Contacts your auto reminders are sent to"
            txtBtnLearnMore.text = "Learn more"
            imgBtnBack.setOnClickListener { onBackPressed() }
            imgBtnSearchAction.setOnClickListener {
                val searching = editLedgerSearch.visibility == View.VISIBLE
                editLedgerSearch.visibility = if (searching) View.GONE else View.VISIBLE
                txtTitle.visibility = if (searching) View.VISIBLE else View.GONE
                // Closing the search clears the text, which fires the watcher with "", and then
                // calls search(null). Both calls run on every close.
                if (searching) {
                    editLedgerSearch.setText("")
                    viewModel.search(null)
                } else {
                    editLedgerSearch.requestFocus()
                }
            }
            // Hidden at start, so the first tap on the search action opens it.
            editLedgerSearch.visibility = View.GONE
            editLedgerSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.search(s?.toString())
                }
            })
            txtBtnLearnMore.setOnClickListener {
                AddContactDetailsInfoBottomSheet.showDialog(
                    type = AddContactDetailsInfoBottomSheet.Type.CONTACTS,
                    isNationalUser = viewModel.isNationalUser,
                    fm = childFragmentManager,
                    tag = getCustomTag()
                )
            }
            recyclerLedgers.layoutManager = LinearLayoutManager(requireContext())
            recyclerLedgers.adapter = adapter
        }

        // Only SUCCESS and ERROR change the screen; any other status leaves the current rows. On
        // error the list is emptied so the no-data image shows.
        viewModel.partyDetailList.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> showContacts(resource.data.orEmpty())
                Status.ERROR -> {
                    context?.showShortToast(resource.message)
                    showContacts(emptyList())
                }
                else -> {}
            }
        }
        // The flag is reset before reloading. Because the observer is re-attached for each new
        // view, without the reset a stale true would trigger another load.
        parentViewModel.shouldUpdateMasterList.observe(viewLifecycleOwner) { shouldUpdate ->
            if (shouldUpdate == true) {
                parentViewModel.shouldUpdateMasterList(false)
                loadContacts()
            }
        }
        // Logged each time the view is created, including when returning from the detail screen.
        viewModel.logEvent(activity?.getReferralScreen(), getCurrentScreen(), "Screenview", null)
    }

    private fun showContacts(list: List<PartyDetail>) {
        adapter.setData(list)
        binding.imgNoDataFound.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerLedgers.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        // Counts the full master list, not the rows left after a search.
        val missing = viewModel.getMasterList().count { isMissingContacts(it) }
        binding.layoutParentWarning.visibility = if (missing > 0) View.VISIBLE else View.GONE
        binding.txtWarningLabel.visibility = if (missing > 0) View.VISIBLE else View.GONE
        binding.txtWarningLabel.text = "Contact details missing"
        // For example, 3 missing gives "3 ledgers have no contact…". With 0 the text is still set,
        // but the lines above hide it.
        binding.txtWarning.text =
            if (missing == 1) "1 ledger has no contact to send reminders to"
            else "$missing ledgers have no contact to send reminders to"
    }

    /**
     * Missing means no active contact for any of the chosen modes (all modes when none were given).
     */
    private fun isMissingContacts(detail: PartyDetail): Boolean {
        // Each name matches an enum constant by name or by value, ignoring case, and unknown names
        // are dropped. For example, ["EMAIL", "foo"] checks only e-mail. If nothing is left, all
        // modes are checked.
        val modes = args.selectedModes?.mapNotNull { name ->
            ModeOfReminder.values().firstOrNull { it.name.equals(name, true) || it.value.equals(name, true) }
        }.orEmpty().ifEmpty { ModeOfReminder.values().toList() }
        // A ledger with just one active e-mail is not missing when all modes are checked, but is
        // missing when only WhatsApp was chosen.
        return modes.none { mode -> activeContacts(detail, mode).isNotEmpty() }
    }

    private fun activeContacts(detail: PartyDetail, mode: ModeOfReminder): List<LedgerContact> {
        // The when expression must be exhaustive, so ModeOfReminder has exactly these three
        // constants.
        val contacts = when (mode) {
            ModeOfReminder.WHATS_APP -> detail.whatsappContacts
            ModeOfReminder.SMS -> detail.mobileContacts
            ModeOfReminder.EMAIL -> detail.emails
        }
        // Only ACTIVE contacts count; deleted or other statuses are left out of the counts and the
        // missing check.
        return contacts.filter { it.status == LedgerContact.Status.ACTIVE }
    }

    /**
     * Logs the ledger name, records this screen as the referral for the next one, and passes the
     * whole PartyDetail as the navigation argument.
     */
    private fun openContactDetails(detail: PartyDetail) {
        viewModel.logEvent(activity?.getReferralScreen(), getCurrentScreen(), "LedgerSelected", detail.name)
        requireActivity().updateReferralScreen(getCurrentScreen())
        findNavController().navigate(
            ManageContactsFragmentDirections.navigateManageContactsToUpdateContactDetails(detail)
        )
    }

    override fun getCurrentScreen(): String = "ManageLedgerContacts"

    override fun getCustomTag(): String = "ManageContactsFragment"

    override fun getLayoutId(): Int = R.layout.fragment_manage_contacts

    /**
     * An inner class so rows can reach viewModel and the contact helpers of the fragment.
     */
    private inner class LedgerContactAdapter : RecyclerView.Adapter<LedgerContactAdapter.Holder>() {
        private val data = mutableListOf<PartyDetail>()

        fun setData(list: List<PartyDetail>) {
            data.clear()
            data.addAll(list)
            // Rebinds every row, since each load or search replaces the whole list.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutLedgerContactItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val detail = data[position]
            val root = holder.binding.root
            // The row views are looked up by id, and a missing view is skipped rather than
            // failing.
            root.findViewById<TextView>(R.id.txt_ledger_contact_name)?.text = detail.name
            val summary = buildList {
                // WhatsApp and SMS counts appear only for national users, while the e-mail count
                // always does. For example: "WhatsApp: 1 · SMS: 0 · Email: 2".
                if (viewModel.isNationalUser) {
                    add("WhatsApp: ${activeContacts(detail, ModeOfReminder.WHATS_APP).size}")
                    add("SMS: ${activeContacts(detail, ModeOfReminder.SMS).size}")
                }
                add("Email: ${activeContacts(detail, ModeOfReminder.EMAIL).size}")
            }.joinToString("  \u00B7  ")
            root.findViewById<TextView>(R.id.txt_ledger_contact_summary)?.text = summary
            root.findViewById<TextView>(R.id.txt_ledger_contact_missing)?.visibility =
                if (isMissingContacts(detail)) View.VISIBLE else View.GONE
            // The click captures the PartyDetail bound at this position.
            root.setOnClickListener { openContactDetails(detail) }
        }

        override fun getItemCount(): Int = data.size

        inner class Holder(val binding: LayoutLedgerContactItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
