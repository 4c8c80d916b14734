/*
 * Shows a cancellable bottom sheet with one bank account's details and buttons to delete it or
 * make it primary. showDialog stores the account as a Serializable argument. onAttach injects the
 * view-model factory and finds the Callback, onCreate creates the view model through that factory
 * and seeds it with the account, and onViewCreated binds it to the layout. Delete and set-primary
 * clicks are logged and passed to the Callback together with this sheet and the account read back
 * from the view model.
 */
package `in`.elveza.addbank.presentation.bankaccountinfo

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import `in`.elveza.R
import `in`.elveza.addbank.di.PaymentViewModelFactory
import `in`.elveza.addbank.domain.BankAccountDetails
import `in`.elveza.addbank.presentation.common.BasePaymentBottomSheetDialogFragment
import `in`.elveza.databinding.BankAccountInfoBottomSheetLayoutBinding
import `in`.elveza.framework.Injector
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen

class BankAccountInfoBottomSheet : BasePaymentBottomSheetDialogFragment<BankAccountInfoBottomSheetLayoutBinding>() {
    companion object {
        private const val KEY_BANK_ACCOUNT_DETAILS = "KEY_BANK_ACCOUNT_DETAILS"
        @JvmStatic
        fun showDialog(bankAccountDetails: BankAccountDetails, fm: FragmentManager, tag: String, referrerScreenName: String) {
            // Skipped once state is saved, since show would commit a transaction that throws after
            // state save.
            if (!fm.isStateSaved) {
                val bottomSheet = BankAccountInfoBottomSheet()
                bottomSheet.arguments = Bundle().apply {
                    putSerializable(KEY_BANK_ACCOUNT_DETAILS, bankAccountDetails)
                }
                bottomSheet.addOrUpdateReferralScreen(referrerScreenName)
                bottomSheet.isCancelable = true
                bottomSheet.show(fm, tag)
            }
        }
    }

    /**
     * Set by the injector in onAttach; it must be in place before viewModel is first read in
     * onCreate, or the lazy initializer throws.
     */
    lateinit var vmFactory: PaymentViewModelFactory

    private lateinit var callback: Callback

    /**
     * ViewModelProvider returns any model already stored for this fragment, so the factory builds
     * one only when none exists.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, vmFactory).get(BankAccountInfoBottomSheetViewModel::class.java)
    }

    private lateinit var bankAccountDetails: BankAccountDetails

    override fun getFragmentVM(): BankAccountInfoBottomSheetViewModel {
        return viewModel
    }

    override fun getCurrentScreen(): String {
        return "BankAccountBottomSheet"
    }

    override fun getCustomTag(): String {
        return "BankAccountInfoBottomSheet"
    }

    override fun getLayoutId(): Int {
        return R.layout.bank_account_info_bottom_sheet_layout
    }

    override val sheetType: String get() {
        return "BankAccountInfo"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Injector.getComponent().inject(this)
        // The parent fragment takes precedence over the host activity as the callback
        callback = if (parentFragment is Callback) {
            parentFragment as Callback
        } else {
            // Throws ClassCastException if neither candidate implements Callback.
            context as Callback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bankAccountDetails = requireArguments().getSerializable(KEY_BANK_ACCOUNT_DETAILS) as BankAccountDetails
        // Pushes the argument into the view model on every onCreate, overwriting any retained
        // value with the same account.
        viewModel.init(bankAccountDetails)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        setUpViews()
        logScreenViewEvent()
    }

    private fun setUpViews() {
        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonDeleteAccount.setOnClickListener {
            logEventWithMetaData("Delete")
            // The !! holds because onCreate set the value before the view and its listeners
            // existed.
            callback.onDeleteBankAccountClicked(viewModel.bankAccountDetails.value!!, this)
        }
        binding.buttonSetPrimary.setOnClickListener {
            logEventWithMetaData("SetPrimary")
            callback.onSetPrimaryClicked(viewModel.bankAccountDetails.value!!, this)
        }
    }

    interface Callback {
        fun onDeleteBankAccountClicked(bankAccountDetails: BankAccountDetails, sourceFragment: DialogFragment)

        fun onSetPrimaryClicked(bankAccountDetails: BankAccountDetails, sourceFragment: DialogFragment)
    }
}
