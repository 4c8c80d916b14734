/*
 * Lists the bank-type customers stored in Realm as selectable bank details and tracks which one is
 * chosen. onCreate takes the company from the arguments and starts the selection from its
 * auto-reminder bank details, before onCreateView loads the list and builds the adapter around
 * that selection. Each tap replaces the selection and tells the parent listener to enable its
 * continue button. The parent can block taps with enableDisableView and reads the final choice
 * with getUpdatedBankDetail.
 */
package `in`.elveza.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.elveza.R
import `in`.elveza.adapter.BankDetailListAdapter
import `in`.elveza.dao.CustomerDao
import `in`.elveza.databinding.FragmentBankDetailBinding
import `in`.elveza.framework.FragmentBase
import `in`.elveza.interfaces.ChildFragmentActionListener
import `in`.elveza.pojo.AutoReminderSettings
import `in`.elveza.pojo.BankDetails
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CompanySetting
import `in`.elveza.pojo.realm.Customer
import `in`.elveza.utils.RealmUtils
import io.realm.Realm

class BankDetailFragment : FragmentBase() {
    private lateinit var binding: FragmentBankDetailBinding
    private var company: CompanyObject? = null
    private var bankDetail: BankDetails? = null
    private var listener: ChildFragmentActionListener? = null
    private var realm: Realm? = null
    private val bankDetailList = ArrayList<BankDetails>()
    /**
     * Gates onBankChange: while false, taps change neither the selection nor the continue button.
     */
    private var isEnable = true

    companion object {
        const val KEY_COMPANY = "company"
        @JvmStatic
        fun newInstance(bundle: Bundle, listener: ChildFragmentActionListener?) = BankDetailFragment().apply {
            this.arguments = bundle
            this.listener = listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        company = arguments?.getParcelable(KEY_COMPANY)
        // When autoReminderSettings is null, bankDetail stays null, so initRecyclerView starts
        // with the continue button disabled.
        val autoReminderSettings: AutoReminderSettings? = CompanySetting.getAutoReminderSettings(company)
        bankDetail = autoReminderSettings?.bankDetails
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bank_detail, container, false)
        // realm has to be set before getBankDetails, which passes it to
        // CustomerDao.getByGroupList.
        realm = RealmUtils.getCurrentRealm()
        getBankDetails()
        initRecyclerView()
        return binding.root
    }

    /**
     * Refills bankDetailList with one entry per customer in the bank groups; null customers are
     * dropped.
     */
    private fun getBankDetails() {
        //get all the bank type customer details
        bankDetailList.clear()
        val bankList = CustomerDao.getByGroupList(realm, Customer.getBankGroups())
        val bankListNotNull = ArrayList<Customer>()
        bankList.forEach {
            it?.let {
                bankListNotNull.add(it)
            }
        }
        bankListNotNull.forEach { customer ->
            val bankDetails = BankDetails()
            // A customer with no bank record, or with an empty bank name, is listed under the
            // customer name. For example, a customer named "Cash" with no bank gives an entry that
            // has only bankName "Cash".
            customer.bank?.let {
                if (!it.bankName.isNullOrEmpty()) {
                    bankDetails.bankName = it.bankName
                } else {
                    bankDetails.bankName = customer.name
                }
                // Empty bank fields are skipped, so the BankDetails defaults stay for those
                // fields.
                if (!it.bankDetails.isNullOrEmpty()) {
                    bankDetails.accountNumber = it.bankDetails
                }
                if (!it.branchName.isNullOrEmpty()) {
                    bankDetails.branchName = it.branchName
                }
                if (!it.ifsCode.isNullOrEmpty()) {
                    bankDetails.ifsCode = it.ifsCode
                }
            } ?: run {
                bankDetails.bankName = customer.name
            }
            bankDetailList.add(bankDetails)
        }
    }

    private fun initRecyclerView() {
        // The continue button starts enabled only when a saved bank detail exists.
        listener?.updateContinueButtonStatus(bankDetail != null)
        //Initialize the adapter
        val bankListAdapter = BankDetailListAdapter(bankDetail)
        binding.bankListView.layoutManager = LinearLayoutManager(requireActivity())
        binding.bankListView.adapter = bankListAdapter
        //update with data
        bankListAdapter.updateData(bankDetailList)
        bankListAdapter.setListener(object : BankDetailListAdapter.Listener {
            override fun onBankChange(bank: BankDetails) {
                if (isEnable) {
                    bankDetail = bank
                    bankListAdapter.updateSelectedBank(bank)
                    listener?.updateContinueButtonStatus(true)
                }
            }
        })
    }

    fun enableDisableView(isEnable: Boolean) {
        this.isEnable = isEnable
    }

    /**
     * Returns the bank detail from the settings, or the last one tapped while taps were enabled.
     */
    fun getUpdatedBankDetail() = this.bankDetail
}
