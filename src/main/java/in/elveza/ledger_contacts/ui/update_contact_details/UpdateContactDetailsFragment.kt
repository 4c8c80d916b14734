/*
 * Shows a ledger's reminder contacts grouped by WhatsApp, SMS and email, and lets the user toggle
 * channels and contacts, add contacts through a bottom sheet, open a delete screen and save.
 * onCreate resolves the current company and starts loading items for the party passed in the
 * navigation arguments. onViewCreated then wires the adapter, view, click listeners and observers
 * in that order. Adapter callbacks are routed to UpdateContactDetailsViewModel by channel, and its
 * LiveData drives the progress dialog, the list and the save button. An activity-scoped
 * LedgerContactsViewModel carries state pushed back from other contact screens and the request to
 * refresh the master list after a save.
 */
package `in`.elveza.ledger_contacts.ui.update_contact_details

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norritro.androidcore.util.UIUtils
import `in`.elveza.R
import `in`.elveza.activity.ChangeCompanyActivity
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.databinding.FragmentUpdateContactDetailsBinding
import `in`.elveza.enums.Status
import `in`.elveza.fragment.AddContactDetailsInfoBottomSheet
import `in`.elveza.framework.Injector
import `in`.elveza.ledger_contacts.data.model.AddContactSheetData
import `in`.elveza.ledger_contacts.data.model.ContactDetailsItem
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.ledger_contacts.data.model.PartyDetail
import `in`.elveza.ledger_contacts.di.ManageContactsViewModelFactory
import `in`.elveza.ledger_contacts.ui.LedgerContactsViewModel
import `in`.elveza.ledger_contacts.ui.add_contact_sheet.AddContactSheetFragment
import `in`.elveza.ledger_contacts.ui.confirmation_sheet.UpdateContactConfirmationSheetFragment
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.refactor.core.presentation.NavigationBaseFragment
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.getReferralScreen
import `in`.elveza.utils.extensions.isVisible
import `in`.elveza.utils.extensions.setDebouncedOnClickListener
import `in`.elveza.utils.extensions.showProgressDialog
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.updateReferralScreen
import `in`.elveza.utils.extensions.visible
import javax.inject.Inject

class UpdateContactDetailsFragment : NavigationBaseFragment<FragmentUpdateContactDetailsBinding>() {
    /**
     * Set in onCreate by Injector before the view models are first read; both view-model delegates
     * build through it.
     */
    @Inject
    lateinit var factory: ManageContactsViewModelFactory

    companion object {
        const val KEY_PARTY_DETAILS = "key_party_details"

    }

    /**
     * Supplies the PartyDetail whose contacts this screen edits.
     */
    private val args: UpdateContactDetailsFragmentArgs by navArgs()

    /**
     * The factory lambda runs on first access, which happens in onCreate after injection.
     */
    private val viewModel: UpdateContactDetailsViewModel by viewModels { factory }

    // Shared with the host activity so other contact screens can push state back here.
    private val parentViewModel: LedgerContactsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            factory
        ).get(LedgerContactsViewModel::class.java)
    }

    /**
     * Stays null when onCreate leaves early for lack of a company, which makes onViewCreated skip
     * all setup.
     */
    private var detail: PartyDetail? = null
    /**
     * Filled in setupView from detail.name; used for sheet data requests, navigation to the delete
     * screen and every logged event.
     */
    private var ledgerName: String? = null
    /**
     * A single dialog reference that showProgressDialog replaces and hideProgressDialog dismisses.
     */
    private var progressDialog: ProgressDialog? = null
    private var company: CompanyObject? = null
    private var adapter: ContactDetailsAdapter? = null
    /**
     * True from LOADING until SUCCESS or ERROR of an add-contact sheet request, so that repeated
     * taps do not start more requests.
     */
    private var fetchingAddContactSheetData = false

    override fun getFragmentVM(): BaseFragmentVM {
        return viewModel
    }

    /**
     * Injection must come before viewModel is touched. Without a current company it shows a toast,
     * resets to ChangeCompanyActivity, finishes the activity and returns before detail is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getComponent().inject(this)
        company = CompanyObject.getCurrCompany(context)
        if (company == null) {
            context?.showShortToast(getString(R.string.company_not_found))
            UIUtils.resetToActivity(context, ChangeCompanyActivity::class.java)
            requireActivity().finish()
            return
        }
        detail = args.detail
        // Loading starts here, before any view exists; the observer attached in setObservers gets
        // the latest value once it starts observing.
        viewModel.getContactDetailsItems(detail!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null detail means the activity is already finishing, so no views are wired.
        if (detail == null) return
        setupRecyclerView()
        setupView(detail!!)
        setListeners()
        setObservers()
        logEvent(action = "Screenview")
    }

    private fun setupRecyclerView() {
        adapter = ContactDetailsAdapter()
        adapter?.setListener(object : ContactDetailsAdapter.Listener {

            // Toggling a whole channel card goes to that channel's view-model method; modes other
            // than the three channels are ignored.
            override fun onCardStateChanged(
                mode: ModeOfReminder,
                enabled: Boolean,
            ) {
                when (mode) {
                    ModeOfReminder.WHATS_APP -> viewModel.updateWhatsAppCardState(enabled)

                    ModeOfReminder.SMS -> viewModel.updateSmsCardState(enabled)

                    ModeOfReminder.EMAIL -> viewModel.updateEmailCardState(enabled)

                    else -> Unit
                }
            }

            // Toggling one contact's switch is routed by the item's own mode rather than by the
            // card it sits in.
            override fun onSwitchStateChanged(
                item: ContactDetailsItem,
                enabled: Boolean,
            ) {
                when (item.mode) {
                    ModeOfReminder.WHATS_APP -> viewModel.updateWhatsAppContactItemState(
                        item,
                        enabled
                    )

                    ModeOfReminder.SMS -> viewModel.updateSmsContactItemState(item, enabled)

                    ModeOfReminder.EMAIL -> viewModel.updateEmailContactItemState(item, enabled)

                    else -> Unit
                }
            }

            // Chooses the sheet-data request and the log label from the tapped channel. For
            // example, SMS calls getAddContactBottomSheetDataForSms with ledgerName and logs
            // "SMS".
            override fun onAddContactClicked(mode: ModeOfReminder) {
                // Ignore taps while a previous request for sheet data is still loading.
                if (fetchingAddContactSheetData) return
                val data: LiveData<Resource<AddContactSheetData>>
                val action: String
                when (mode) {
                    ModeOfReminder.WHATS_APP -> {
                        data = viewModel.getAddContactBottomSheetDataForWhatsApp(ledgerName)
                        action = "Whatsapp"
                    }

                    ModeOfReminder.SMS -> {
                        data = viewModel.getAddContactBottomSheetDataForSms(ledgerName)
                        action = "SMS"
                    }

                    ModeOfReminder.EMAIL -> {
                        data = viewModel.getAddContactBottomSheetDataForEmail(ledgerName)
                        action = "Email"
                    }
                }

                // Observed with the view lifecycle so results stop arriving once the view is
                // destroyed. On SUCCESS it opens the sheet with it.data; on ERROR it shows the
                // message or a fallback text.
                data.observe(viewLifecycleOwner) {
                    when (it.status) {
                        Status.LOADING -> {
                            fetchingAddContactSheetData = true
                        }

                        Status.SUCCESS -> {
                            fetchingAddContactSheetData = false
                            showAddContactSheet(it.data)
                        }

                        Status.ERROR -> {
                            fetchingAddContactSheetData = false
                            context?.showShortToast(it.message ?: "Something went wrong")
                        }

                        else -> Unit
                    }
                }

                // Logs the AddContact event with the channel label, for example channel "Email".
                if (action.isNotEmpty())
                    logEvent(action = "AddContact", channel = action)

            }
        })
        binding.recyclerContactDetails.adapter = adapter
    }

    /**
     * The warning label is shown only for national users. ledgerName is cached here for later
     * requests and logging.
     */
    private fun setupView(detail: PartyDetail) {
        binding.txtWarningLabel.apply {
            if (viewModel.isNationalUser) {
                visible()
            } else {
                gone()
            }
        }
        ledgerName = detail.name
        // With the name "Acme Traders" the text reads "for Acme Traders"; trim only removes outer
        // whitespace.
        binding.txtDescription.text = "for $ledgerName".trim()
    }

    /**
     * All four buttons are debounced and log their action before acting.
     */
    private fun setListeners() {
        binding.imgBtnBack.setDebouncedOnClickListener {
            logEvent(action = "BackButton")
            onBackPressed()
        }

        binding.imgBtnEdit.setDebouncedOnClickListener {
            logEvent(action = "Edit")
            openDeleteContacts()
        }

        binding.btnSave.setDebouncedOnClickListener {
            logEvent(action = "Submit")
            updatePartyDetails()
        }

        binding.txtBtnLearnMore.setDebouncedOnClickListener {
            logEvent(action = "LearnMore")
            openLearnMoreSheet()
        }
    }

    private fun setObservers() {
        // Receives state pushed by other screens, such as the delete screen, and applies it to
        // this screen's view model; null values mean nothing is pending.
        parentViewModel.newUpdateContactDetailsState.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            viewModel.updateCurrentState(it)
            // Consume the pushed state so it is not applied again.
            parentViewModel.updateUpdateContactDetailsScreenState(null)
        }

        // LOADING shows the progress dialog. SUCCESS hides it, shows the edit button only once
        // data exists and swaps in the list, using an empty list when data is null. ERROR leaves
        // the screen without the unsaved-changes prompt.
        viewModel.contactDetailsItems.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgressDialog(R.string.msg_getting_ledger_contacts)
                }

                Status.SUCCESS -> {
                    hideProgressDialog()
                    binding.imgBtnEdit.visible()
                    adapter?.swapData((it.data ?: emptyList()))
                }

                Status.ERROR -> {
                    hideProgressDialog()
                    context?.showShortToast("Something went wrong")
                    handleBackPress()
                }

                else -> Unit
            }
        }

        // The save button and its separator appear only while isDataUpdated is true; onBackPressed
        // reads this visibility as the unsaved-changes flag.
        viewModel.isDataUpdated.observe(viewLifecycleOwner) {
            if (it) {
                binding.viewSeparatorSaveButton.visible()
                binding.btnSave.visible()
            } else {
                binding.viewSeparatorSaveButton.gone()
                binding.btnSave.gone()
            }
        }

        viewModel.savePartyDetails.observe(viewLifecycleOwner) {
            handleSavePartyDetailsResponse(it)
        }
    }

    /**
     * Positive saves, and a successful save then closes the screen through
     * handleSavePartyDetailsResponse; negative discards the changes and leaves directly.
     */
    private fun showConfirmationSheet() {
        UpdateContactConfirmationSheetFragment.showDialog(
            type = UpdateContactConfirmationSheetFragment.Type.CANCEL,
            referralScreen = getCurrentScreen(),
            listener = object : UpdateContactConfirmationSheetFragment.Listener {
                override fun onPositive() {
                    updatePartyDetails()
                }

                override fun onNegative() {
                    handleBackPress()
                }
            },
            fm = childFragmentManager,
            tag = getCustomTag()
        )
    }

    /**
     * Null data gets a generic toast instead of a sheet. Contacts saved in the sheet are logged
     * with a channel label and then passed to viewModel.addContact.
     */
    fun showAddContactSheet(data: AddContactSheetData?) {
        if (data == null) {
            context?.showShortToast("Something went wrong")
            return
        }
        AddContactSheetFragment.showDialog(
            type = data.type,
            ledgerName = data.ledgerName,
            contacts = data.contacts,
            listener = object : AddContactSheetFragment.Listener {
                override fun onSave(type: AddContactSheetFragment.Type, contact: LedgerContact) {
                    // Maps each sheet type to the same channel labels used in onAddContactClicked,
                    // for example MOBILE_SMS to "SMS".
                    val channel = when (type) {
                        AddContactSheetFragment.Type.MOBILE_WHATSAPP -> "Whatsapp"
                        AddContactSheetFragment.Type.MOBILE_SMS -> "SMS"
                        AddContactSheetFragment.Type.EMAIL -> "Email"
                    }
                    logEvent(action = "ContactAdded", channel = channel, contact = contact)
                    viewModel.addContact(type, contact)
                }
            },
            fragmentManager = childFragmentManager,
            tag = getCustomTag()
        )
    }

    /**
     * Clears the loading flag so add-contact taps are not blocked after returning. It records this
     * screen as the referrer before navigating and passes a snapshot of the current state along
     * with ledgerName.
     */
    private fun openDeleteContacts() {
        fetchingAddContactSheetData = false
        val currentState = viewModel.getCurrentState()
        requireActivity().updateReferralScreen(getCurrentScreen())
        findNavController().navigate(
            UpdateContactDetailsFragmentDirections.navigateUpdateContactDetailsToDeleteContactDetails(ledgerName, currentState)
        )
    }

    private fun openLearnMoreSheet() {
        AddContactDetailsInfoBottomSheet.showDialog(
            type = AddContactDetailsInfoBottomSheet.Type.CONTACTS,
            isNationalUser = viewModel.isNationalUser,
            fm = childFragmentManager,
            tag = getCustomTag()
        )
    }

    /**
     * Sends the company id and party name, either of which may be null, to the view model; the
     * outcome arrives through savePartyDetails.
     */
    private fun updatePartyDetails() {
        viewModel.savePartyDetails(company?.companyId, detail?.name)
    }

    /**
     * A null response matches no branch. SUCCESS resets the stored response, sets RESULT_OK on the
     * activity, asks the parent to refresh the master list and leaves without prompting. ERROR
     * resets too, shows the message or a fallback and passes the message to handleUpdateError.
     */
    private fun handleSavePartyDetailsResponse(response: Resource<Boolean>?) {
        when (response?.status) {
            Status.LOADING -> showProgressDialog(R.string.msg_updating_ledger_contacts)
            Status.SUCCESS -> {
                viewModel.resetSavePartyDetailsResponse()
                requireActivity().setResult(Activity.RESULT_OK)
                hideProgressDialog()
                parentViewModel.shouldUpdateMasterList(true)
                context?.showShortToast(getString(R.string.msg_contacts_updated_successfully))
                handleBackPress()
            }

            Status.ERROR -> {
                viewModel.resetSavePartyDetailsResponse()
                hideProgressDialog()
                val message = response?.message
                context?.showShortToast(message ?: "Something went wrong")
                viewModel.handleUpdateError(message)
            }

            else -> Unit
        }
    }

    /**
     * Dismisses any earlier dialog first so that only one is ever shown, for example when a save
     * starts while the list is still loading.
     */
    private fun showProgressDialog(@StringRes stringResId: Int) {
        progressDialog?.dismiss()
        progressDialog = requireActivity().showProgressDialog(msg = resources.getString(stringResId))
    }

    /**
     * The reference is kept after dismissal; the next show replaces it.
     */
    private fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Every event carries the activity's referral screen, this screen's name and ledgerName;
     * channel and contact are filled in only for add-contact events.
     */
    private fun logEvent(action: String, channel: String? = null, contact: LedgerContact? = null) {
        viewModel.logEvent(
            referralScreen = activity?.getReferralScreen(),
            currentScreen = getCurrentScreen(),
            eventName = action,
            ledgerName = ledgerName,
            type = channel,
            contact = contact,
        )
    }

    // Leaves the screen without asking about unsaved changes.
    private fun handleBackPress() {
        // Calls the base class's back handling directly, bypassing the override below.
        super.onBackPressed()
    }

    // Asks for confirmation first when there are unsaved changes (save button shown).
    override fun onBackPressed() {
        if (binding.btnSave.isVisible()) {
            showConfirmationSheet()
        } else {
            handleBackPress()
        }

    }

    /**
     * Used as this screen's name in events and as the referral screen passed to sheets and the
     * delete screen.
     */
    override fun getCurrentScreen(): String {
        return "UpdateLedgerContactDetails"
    }

    /**
     * Tag for every sheet this screen shows on childFragmentManager.
     */
    override fun getCustomTag(): String {
        return "UpdateContactDetailsFragment"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_update_contact_details
    }
}
