package `in`.elveza.addbank.presentation.common

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import `in`.elveza.fragment.core.framework.BaseFullscreenFragmentActivity
import `in`.elveza.refactor.core.presentation.BaseFragment

/**
 * Base of the payment screens hosted full screen by PaymentBankActivity. Each screen names its
 * title, which goes into the host's toolbar once the view exists.
 */
abstract class PaymentBaseFullScreenFragment<VDB : ViewDataBinding> : BaseFragment<VDB>() {

    abstract fun getScreenTitle(): String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a full-screen host has the title view; any other host keeps its own title.
        (activity as? BaseFullscreenFragmentActivity)?.setScreenTitle(getScreenTitle())
    }
}
