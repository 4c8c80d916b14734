/*
 * Shows payment details. The fragment gets its view model through viewModels() and hands it to the
 * base class. It then observes the view model's paymentDetail and lets a button ask for a fresh
 * load.
 */
package `in`.elveza.refactor.features.sample.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import `in`.elveza.R
import `in`.elveza.databinding.PaymentDetailFragmentBinding
import `in`.elveza.refactor.core.presentation.BaseFragment
import `in`.elveza.refactor.core.presentation.BaseFragmentVM

class PaymentDetailFragment : BaseFragment<PaymentDetailFragmentBinding>() {
    private val paymentDetailFragmentVM: PaymentDetailFragmentVM by viewModels()

    override fun getCustomTag(): String =
        "PaymentDetailFragment"

    override fun getLayoutId(): Int =
        R.layout.payment_detail_fragment

    override fun getFragmentVM(): BaseFragmentVM =
        paymentDetailFragmentVM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed, and the latest
        // value is redelivered when a new view observes. Only the branch name reaches nameTv.
        paymentDetailFragmentVM.paymentDetail.observe(viewLifecycleOwner, Observer { paymentDetail ->
            binding.nameTv.text = paymentDetail.bankBranchName
        })

        // Each tap starts another load, although the view model already loads once when it is
        // created.
        binding.btn.setOnClickListener {
            paymentDetailFragmentVM.getPaymentDetails()
        }
    }
}
