/*
 * Base fragment that inflates a data-binding layout chosen by getLayoutId and binds it to the view
 * lifecycle. After the view exists, it wires an optional toolbar's navigation button to back
 * navigation. It then observes the view model's error events. Session expiry is handled here by
 * Utils.handleUnAuthorizedError, and every other error event is left to subclasses or ignored. The
 * binding is held through autoCleared and is only valid between onCreateView and view destruction.
 */
package `in`.elveza.refactor.core.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import `in`.elveza.R
import `in`.elveza.framework.FragmentBase
import `in`.elveza.refactor.utils.lifecycleaware.autoCleared
import `in`.elveza.utils.Utils

abstract class BaseFragment<VDB: ViewDataBinding> : FragmentBase() {

    var binding: VDB by autoCleared()

    abstract fun getLayoutId(): Int

    abstract fun getFragmentVM(): BaseFragmentVM

    abstract fun getCustomTag(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Required for LiveData-backed binding expressions in the layout to refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        setupToolbarWithNav(view)
        observeError()
    }

    private fun setupToolbarWithNav(rootView: View) {
        // Layouts without a view with id R.id.toolbar are left alone because findViewById returns
        // null.
        rootView.findViewById<Toolbar>(R.id.toolbar)?.apply {
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    private fun observeError() {
        // Tied to the view lifecycle so a recreated view does not end up with duplicate observers.
        getFragmentVM().errorEvent.observe(viewLifecycleOwner) { it?.let(this::handleError) }
    }

    private fun handleError(errorEvent: BaseFragmentVM.ErrorEvent) {
        if (errorEvent is BaseFragmentVM.ErrorEvent.OnSessionExpired){
            Utils.handleUnAuthorizedError(requireContext())
        }
    }
}
