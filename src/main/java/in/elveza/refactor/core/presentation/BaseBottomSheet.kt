/*
 * Base bottom sheet that inflates a data-binding layout chosen by getLayoutId and ties the binding
 * to the view lifecycle. It also observes the view model's error events. The binding is held
 * through autoCleared and is only usable once onCreateView has assigned it. Only session-expiry
 * events are acted on here; other error events pass through unhandled at this level.
 */
package `in`.elveza.refactor.core.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import `in`.elveza.fragment.core.framework.BaseBottomSheetDialogFragment
import `in`.elveza.refactor.utils.lifecycleaware.autoCleared
import `in`.elveza.utils.Utils

abstract class BaseBottomSheet<VDB: ViewDataBinding> : BaseBottomSheetDialogFragment() {

    var binding: VDB by autoCleared()

    abstract fun getLayoutId(): Int

    abstract fun getFragmentVM(): BaseFragmentVM

    abstract fun getCustomTag(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData expressions in the layout update, and stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // Observing with viewLifecycleOwner drops the observer when the view goes away, and null
        // events are skipped.
        getFragmentVM().errorEvent.observe(viewLifecycleOwner) { it?.let(this::handleError) }
    }

    private fun handleError(errorEvent: BaseFragmentVM.ErrorEvent) {
        if (errorEvent is BaseFragmentVM.ErrorEvent.OnSessionExpired){
            Utils.handleUnAuthorizedError(requireContext())
        }
    }
}
