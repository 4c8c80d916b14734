/*
 * Default back handling for fragments in the nav host: records the current screen as the referral
 * screen, then pops the back stack, finishing the activity when popBackStack reports nothing to
 * pop.
 */
package `in`.elveza.refactor.core.presentation

import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import `in`.elveza.utils.extensions.updateReferralScreen

abstract class NavigationBaseFragment<VDB : ViewDataBinding> : BaseFragment<VDB>() {

    open fun onBackPressed() {
        requireActivity().updateReferralScreen(getCurrentScreen())
        if (!findNavController().popBackStack())
            requireActivity().finish()
    }

}
