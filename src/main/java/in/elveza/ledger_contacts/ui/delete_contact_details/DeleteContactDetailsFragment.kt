/*
 * Shows the contact details stored for one ledger, lets the user delete entries or toggle cards,
 * and saves those edits. onCreate injects the factory, reads the navigation state and asks the
 * view model to load the items. The observers then fill the list or show an empty image. Adapter
 * callbacks route deletes through a confirmation sheet to the view model, and card toggles go to
 * it directly. Its isDataUpdated flag reveals the save button. Saving, or confirming on back,
 * pushes the result to the activity-scoped parent model and leaves the screen.
 */
package `in`.elveza.ledger_contacts.ui.delete_contact_details

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.databinding.FragmentDeleteContactDetailsBinding
import `in`.elveza.enums.Status
import `in`.elveza.framework.Injector
import `in`.elveza.ledger_contacts.data.model.DeleteContactDetailsItem
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.ledger_contacts.di.ManageContactsViewModelFactory
import `in`.elveza.ledger_contacts.ui.LedgerContactsViewModel
import `in`.elveza.ledger_contacts.ui.confirmation_sheet.UpdateContactConfirmationSheetFragment
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.refactor.core.presentation.NavigationBaseFragment
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.isVisible
import `in`.elveza.utils.extensions.referralScreen
import `in`.elveza.utils.extensions.setDebouncedOnClickListener
import `in`.elveza.utils.extensions.showProgressDialog
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.visible
import javax.inject.Inject

class DeleteContactDetailsFragment : NavigationBaseFragment<FragmentDeleteContactDetailsBinding>() {

  @Inject
  lateinit var factory: ManageContactsViewModelFactory
  private val args: DeleteContactDetailsFragmentArgs by navArgs()
  /**
   * Created lazily with the injected factory, so it must not be touched before the inject call in
   * onCreate has run.
   */
  private val viewModel: DeleteContactDetailsViewModel by viewModels { factory }
  /**
   * Scoped to the activity rather than this fragment, so any fragment in the same activity that
   * gets this model through the same provider sees the result of a save.
   */
  private val parentViewModel: LedgerContactsViewModel by lazy {
    ViewModelProvider(requireActivity(), factory)[LedgerContactsViewModel::class.java]
  }
  private var adapter: DeleteContactAdapter? = null
  private var progressDialog: ProgressDialog? = null
  private var ledgerName: String? = null

  override fun getCustomTag(): String
    = FRAGMENT_TAG
  override fun getLayoutId(): Int
    = R.layout.fragment_delete_contact_details
  override fun getFragmentVM(): BaseFragmentVM
    = viewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Injector.getComponent().inject(this)
    // Without a state there is nothing to load, so the screen reports an error, pops itself and
    // returns before the loading request is made.
    val state = args.state ?: run {
      context?.showShortToast("Something went wrong")
      handleBackPress()
      return
    }
    this.ledgerName = args.name ?: "Ledger"
    viewModel.getDeleteContactDetailsItem(state)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupRecyclerView()
    setupView()
    setListeners()
    setObservers()
    logEvent("Screenview")
  }

  override fun onBackPressed() {
    // The save button is only visible while isDataUpdated is true, so its visibility doubles as
    // the unsaved-changes check.
    if (binding.btnSave.isVisible()) {
      showConfirmationSheet()
    } else {
      handleBackPress()
    }
  }

  private fun setupRecyclerView() {
    adapter = DeleteContactAdapter().apply {
      setListener(object : DeleteContactAdapter.Listener {
        override fun onDeleteContact(item: DeleteContactDetailsItem) {
          showDeleteConfirmationSheet(item)
        }

        override fun onCardStateChanged(source: LedgerContact.Source, isChecked: Boolean) {
          viewModel.updateCardState(source, isChecked)
        }
      })
    }
    binding.recyclerContacts.adapter = adapter
  }

  private fun setupView() {
    // With a ledger name of "Main", this shows "for Main"; if the argument was missing, it shows
    // "for Ledger".
    binding.txtDescription.text = "for $ledgerName".trim()
  }

  private fun setListeners() {
    binding.imgBtnBack.setDebouncedOnClickListener {
      logEvent("BackButton")
      onBackPressed()
    }
    binding.btnSave.setDebouncedOnClickListener {
      logEvent("Submit")
      updatePartyDetails()
    }
  }

  private fun setObservers() {
    viewModel.deleteContactDetailsItems.observe(viewLifecycleOwner) {
      when (it.status) {
        Status.LOADING -> showProgressDialog(R.string.msg_getting_ledger_contacts)

        Status.SUCCESS -> {
          hideProgressDialog()
          // A null or empty result only shows the empty image and leaves whatever rows the adapter
          // already had.
          if (it.data.isNullOrEmpty()) {
            binding.imgNoDataFound.visible()
          } else {
            binding.imgNoDataFound.gone()
            adapter?.swapData(it.data)
          }
        }

        Status.ERROR -> {
          hideProgressDialog()
          context?.showShortToast("Something went wrong")
          // A failed load leaves the screen, since there is nothing to edit.
          handleBackPress()
        }

        else -> {
        }
      }
    }
    viewModel.isDataUpdated.observe(viewLifecycleOwner) {
      if (it) {
        binding.viewSeparatorSaveButton.visible()
        binding.btnSave.visible()
      } else {
        binding.viewSeparatorSaveButton.gone()
        binding.btnSave.gone()
      }
    }
  }

  /**
   * Any mode other than EMAIL is treated as a number in the sheet.
   */
  private fun showDeleteConfirmationSheet(item: DeleteContactDetailsItem) {
    UpdateContactConfirmationSheetFragment.showDialog(
      type = UpdateContactConfirmationSheetFragment.Type.DELETE,
      isNumber = ModeOfReminder.EMAIL != item.mode,
      contact = item.contact,
      referralScreen = currentScreen,
      listener = object : UpdateContactConfirmationSheetFragment.Listener {
        override fun onPositive() {
          // The event is logged with the mode value and contact before the view model is asked to
          // delete it.
          logEvent("ContactDeleted", item.mode.value, item.contact)
          viewModel.deleteContact(item)
        }

        override fun onNegative() {
        }
      },
      fm = childFragmentManager,
      tag = getCustomTag()
    )
  }

  private fun showConfirmationSheet() {
    UpdateContactConfirmationSheetFragment.showDialog(
      type = UpdateContactConfirmationSheetFragment.Type.CANCEL,
      referralScreen = currentScreen,
      listener = object : UpdateContactConfirmationSheetFragment.Listener {
        // On the unsaved-changes sheet, the positive choice saves the edits, and the negative
        // choice discards them and leaves.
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

  private fun updatePartyDetails() {
    // Observes the LiveData returned for this save call, bound to the view lifecycle, and reacts
    // to its loading, success and error states.
    viewModel.updateUpdateContactDetailsState().observe(viewLifecycleOwner) {
      when (it.status) {
        Status.LOADING -> showProgressDialog(R.string.msg_updating_ledger_contacts)

        Status.SUCCESS -> {
          hideProgressDialog()
          // On success, the returned data goes to the shared parent model before this screen is
          // popped.
          parentViewModel.updateUpdateContactDetailsScreenState(it.data)
          handleBackPress()
        }

        Status.ERROR -> {
          hideProgressDialog()
          // An error keeps the user on the screen with their edits, so the save can be tried
          // again.
          context?.showShortToast("Something went wrong")
        }

        else -> {
        }
      }
    }
  }

  private fun showProgressDialog(message: Int) {
    // Dismisses any dialog already shown before showing the new one, so repeated loading states
    // never stack dialogs.
    progressDialog?.dismiss()
    progressDialog = requireActivity().showProgressDialog(msg = resources.getString(message))
  }

  private fun hideProgressDialog() {
    progressDialog?.dismiss()
  }

  private fun logEvent(
      eventTitle: String,
      modeOfContact: String? = null,
      contactDetail: LedgerContact? = null
  ) {
    // Every event carries the activity's referral screen, this screen's name and the ledger name.
    // Mode and contact are only filled in for deletions.
    viewModel.logEvent(
        this.activity?.referralScreen,
        currentScreen,
        eventTitle,
        ledgerName,
        modeOfContact,
        contactDetail
    )
  }

  // Goes back without asking about unsaved changes
  private fun handleBackPress() {
    // Calls the base implementation directly, because this class's own onBackPressed would open
    // the confirmation sheet again while changes are pending.
    super.onBackPressed()
  }

  companion object {
    private const val FRAGMENT_TAG = "DeleteContactDetailsFragment"
  }

  /**
   * Also passed as the referral screen to both confirmation sheets.
   */
  override fun getCurrentScreen(): String = "DeleteLedgerContactDetails"
}
