package `in`.elveza.addbank.presentation.banklist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.elveza.R
import `in`.elveza.addbank.di.PaymentViewModelFactory
import `in`.elveza.addbank.domain.BankAccountDetails
import `in`.elveza.databinding.FragmentBankAccountSelectionBinding
import `in`.elveza.framework.Injector
import `in`.elveza.refactor.core.presentation.BaseFragment
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import javax.inject.Inject

/**
 * First step of the bank account selection sheet: the saved bank accounts (server and Tally) as a
 * single-choice list with an "add another bank" footer, and a continue button that the layout
 * enables once an account is selected. The choice and the add request go to the parent fragment or
 * the activity through Callback.
 */
class BankAccountSelectionFragment : BaseFragment<FragmentBankAccountSelectionBinding>(),
    BankAccountListAdapter.ActionListener {

    companion object {
        @JvmStatic
        fun newInstance(referrerScreenName: String): BankAccountSelectionFragment {
            return BankAccountSelectionFragment().apply {
                addOrUpdateReferralScreen(referrerScreenName)
            }
        }
    }

    @Inject
    lateinit var vmFactory: PaymentViewModelFactory

    /**
     * Scoped to the activity, so a list the host screen has already loaded is reused rather than
     * fetched again. Lazy because vmFactory is injected in onAttach.
     */
    val viewModel: BankAccountSelectionFragmentViewModel by lazy {
        ViewModelProvider(requireActivity(), vmFactory)[BankAccountSelectionFragmentViewModel::class.java]
    }

    private var callback: Callback? = null

    private val bankAccountListAdapter = BankAccountListAdapter(
        isItemSelectable = true,
        showItemBorder = true,
        actionListener = this,
        showAddBankCTA = true
    )

    override fun getLayoutId(): Int = R.layout.fragment_bank_account_selection

    override fun getFragmentVM(): BankAccountSelectionFragmentViewModel = viewModel

    override fun getCustomTag(): String = "BankAccountSelectionFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Injector.getComponent().inject(this)
        callback = when {
            parentFragment is Callback -> parentFragment as Callback
            context is Callback -> context
            else -> null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        binding.bankListRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.bankListRecyclerView.adapter = bankAccountListAdapter
        observeDataChanges()
    }

    private fun observeDataChanges() {
        viewModel.bankAccountItemViewDataList.observe(viewLifecycleOwner) { list ->
            bankAccountListAdapter.onDataUpdated(list)
        }
        viewModel.onContinueWithBankAccountSelection.observe(viewLifecycleOwner) { bankAccount ->
            // Null when continue is tapped with nothing selected; the button is disabled then.
            bankAccount?.let { callback?.onBankSelected(it) }
        }
        viewModel.onAddBankAccountClicked.observe(viewLifecycleOwner) {
            callback?.onAddBankAccountClicked()
        }
    }

    override fun onItemSelected(position: Int) {
        viewModel.onBankAccountSelected(position)
    }

    override fun onItemItemUnSelected(position: Int) {
        viewModel.onBankAccountUnSelected(position)
    }

    override fun onItemClicked(position: Int) {
        // Rows are selectable here, so taps arrive as selection changes instead.
    }

    override fun onAddBankAccountClicked() {
        viewModel.onAddBankAccountClicked()
    }

    interface Callback {
        fun onBankSelected(bankAccount: BankAccountDetails)
        fun onAddBankAccountClicked()
    }
}
