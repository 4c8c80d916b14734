package `in`.elveza.addbank.presentation.bankaccountconfirmation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import `in`.elveza.R
import `in`.elveza.addbank.di.PaymentViewModelFactory
import `in`.elveza.addbank.domain.BankAccountDetails
import `in`.elveza.addbank.presentation.banklist.BankAccountItemViewData
import `in`.elveza.databinding.BankAccountConfirmationFragmentLayoutBinding
import `in`.elveza.framework.Injector
import `in`.elveza.refactor.core.presentation.BaseFragment
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import javax.inject.Inject

/**
 * Shows one bank account with a question and two buttons, as the child of a bottom sheet. For
 * DELETE the primary button cancels and the secondary one deletes; for SET_PRIMARY the primary
 * button confirms and the secondary one cancels. The clicks go to the parent fragment or the
 * activity through Callback; the host decides what each means.
 */
class BankAccountConfirmationFragment : BaseFragment<BankAccountConfirmationFragmentLayoutBinding>() {

    companion object {
        private const val KEY_BANK_ACCOUNT_DETAILS = "KEY_BANK_ACCOUNT_DETAILS"
        private const val KEY_CONFIRM_OPERATION = "KEY_CONFIRM_OPERATION"

        @JvmStatic
        fun newInstance(bankAccount: BankAccountDetails, operation: ConfirmOperation, referrerScreenName: String): BankAccountConfirmationFragment {
            return BankAccountConfirmationFragment().apply {
                // Kept in the arguments so a recreated fragment shows the same account.
                arguments = Bundle().apply {
                    putSerializable(KEY_BANK_ACCOUNT_DETAILS, bankAccount)
                    putSerializable(KEY_CONFIRM_OPERATION, operation)
                }
                addOrUpdateReferralScreen(referrerScreenName)
            }
        }
    }

    @Inject
    lateinit var vmFactory: PaymentViewModelFactory

    /**
     * Lazy because vmFactory is injected in onAttach.
     */
    val viewModel: BankAccountConfirmationFragmentViewModel by lazy {
        ViewModelProvider(this, vmFactory)[BankAccountConfirmationFragmentViewModel::class.java]
    }

    private var callback: Callback? = null

    private lateinit var bankAccount: BankAccountDetails

    private lateinit var confirmOperation: ConfirmOperation

    override fun getLayoutId(): Int = R.layout.bank_account_confirmation_fragment_layout

    override fun getFragmentVM(): BankAccountConfirmationFragmentViewModel = viewModel

    override fun getCustomTag(): String = "BankAccountConfirmationFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Injector.getComponent().inject(this)
        // The hosting sheet adds this fragment through its child fragment manager, so the parent
        // fragment comes first.
        callback = when {
            parentFragment is Callback -> parentFragment as Callback
            context is Callback -> context
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bankAccount = requireArguments().getSerializable(KEY_BANK_ACCOUNT_DETAILS) as BankAccountDetails
        confirmOperation = requireArguments().getSerializable(KEY_CONFIRM_OPERATION) as ConfirmOperation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        binding.bankAccountViewData = BankAccountItemViewData(
            bankImageUrl = bankAccount.logoUrl,
            beneficiaryName = bankAccount.beneficiaryName,
            accountNumber = bankAccount.accountNumber,
            branchName = bankAccount.ifscCode,
            isChecked = false,
            showPrimaryAccountLabel = bankAccount.isPrimary,
            showNotVerifiedLabel = !bankAccount.isVerified
        )
        // The account row only shows the account here; it is not selectable.
        binding.bankAccountItem.radioButton.visibility = View.GONE
        setTexts()
        observeClicks()
    }

    private fun setTexts() {
        when (confirmOperation) {
            ConfirmOperation.DELETE -> {
                binding.tvConfirmMessage.text = getString(R.string.label_delete_confirmation, "bank account").plus("?")
                binding.buttonPrimaryAction.text = getString(R.string.no_cancel)
                binding.buttonSecondaryAction.text = getString(R.string.delete)
            }
            ConfirmOperation.SET_PRIMARY -> {
                binding.tvConfirmMessage.text = getString(R.string.set_primary_account_note)
                binding.buttonPrimaryAction.text = "Confirm"
                binding.buttonSecondaryAction.text = getString(R.string.cancel)
            }
        }
    }

    private fun observeClicks() {
        viewModel.onPrimaryActionClicked.observe(viewLifecycleOwner) {
            callback?.onPrimaryActionClicked(bankAccount)
        }
        viewModel.onSecondaryActionClicked.observe(viewLifecycleOwner) {
            callback?.onSecondaryActionClicked(bankAccount)
        }
    }

    interface Callback {
        fun onPrimaryActionClicked(bankAccount: BankAccountDetails)
        fun onSecondaryActionClicked(bankAccount: BankAccountDetails)
    }
}
