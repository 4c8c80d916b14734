/*
 * Connects the option list to CommunicationOptionsVM. A tap goes to onCommunicationOptionSelected,
 * and the view model answers on selectedCommunicationFlow, which onCreate collects to open the
 * settings sheet for that option. The sheet needs the company the view model holds in
 * companyObject, and its updateData callback hands control back through onCompanyUpdated. The
 * option list, progress and failures arrive as LiveData observed for each view. The toolbar title
 * is set only when the host is a BaseFullscreenFragmentActivity.
 */
package `in`.elveza.fragment.customisecommunications.presenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.databinding.FragmentCustomiseCommunicationBinding
import `in`.elveza.databinding.SettingsItemBinding
import `in`.elveza.enums.AutoReminderSettingsScreenType
import `in`.elveza.fragment.AutoReminderCommunicationSettingBottomSheetFragment
import `in`.elveza.fragment.common.CustomViewModelFactory
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.framework.BaseFullscreenFragmentActivity
import `in`.elveza.fragment.customisecommunications.data.communicationoption.CommunicationOption
import `in`.elveza.framework.FragmentBase
import `in`.elveza.framework.Injector
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.logScreenViewEvent
import `in`.elveza.utils.extensions.showShortToast
import javax.inject.Inject

/**
 * Lists the ways auto reminders can reach parties (SMS, e-mail, WhatsApp). Choosing one opens its
 * message settings in the communication settings sheet; after a save the company is fetched
 * again.
 */
class CommunicationOptionsFragment : FragmentBase() {

    /**
     * Injected in onCreate before the view model is created from it.
     */
    @Inject
    lateinit var vmFactory: CustomViewModelFactory

    private lateinit var viewModel: CommunicationOptionsVM
    /**
     * Nullable so onDestroyView can release the view hierarchy.
     */
    private var binding: FragmentCustomiseCommunicationBinding? = null
    /**
     * Kept for the fragment's lifetime and attached again to each new RecyclerView.
     */
    private val adapter = CommunicationOptionsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getComponent().inject(this)
        viewModel = ViewModelProvider(this, vmFactory)[CommunicationOptionsVM::class.java]
        // Collected once for the fragment's life, so a selection opens the sheet only once.
        @Suppress("DEPRECATION")
        lifecycleScope.launchWhenStarted {
            // The collecting coroutine is paused while the fragment is below STARTED, so
            // openSettings runs only while the fragment is started.
            viewModel.selectedCommunicationFlow.collect { openSettings(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCustomiseCommunicationBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        // The layout manager is set here in code.
        binding.recyclerCommunicationOptions.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerCommunicationOptions.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseFullscreenFragmentActivity)?.setScreenTitle("Customise Communication")
        // A null list is treated as empty, which clears all rows.
        viewModel.listOfCommunicationOptions.observe(viewLifecycleOwner) { adapter.setOptions(it.orEmpty()) }
        // Anything other than true, null included, hides the progress bar.
        viewModel.showProgressBar.observe(viewLifecycleOwner) { show ->
            if (show == true) binding?.bizProgressBar?.show() else binding?.bizProgressBar?.hide()
        }
        // Only a server error with a non-empty message is toasted; every other failure stays
        // silent.
        viewModel.failure.observe(viewLifecycleOwner) { failure ->
            val message = (failure as? Failure.ServerError)?.errorMessage
            if (!message.isNullOrEmpty()) context?.showShortToast(message)
        }
        logScreenViewEvent()
    }

    private fun openSettings(option: CommunicationOption) {
        val screenType = when (option) {
            is CommunicationOption.SMS -> AutoReminderSettingsScreenType.SETTING_SMS
            is CommunicationOption.Email -> AutoReminderSettingsScreenType.SETTING_EMAIL
            is CommunicationOption.WhatsApp -> AutoReminderSettingsScreenType.SETTING_WHATSAPP
            // DEFAULT has no settings screen, so nothing opens.
            CommunicationOption.DEFAULT -> return
        }
        // If no company has been loaded, the selection is dropped with no sheet and no message.
        val company = viewModel.companyObject.value ?: return
        // Shown in the child fragment manager, tagged with the sheet's class name.
        AutoReminderCommunicationSettingBottomSheetFragment.showDialog(
            company, screenType, true, false, false, childFragmentManager,
            AutoReminderCommunicationSettingBottomSheetFragment::class.java.simpleName,
            object : AutoReminderCommunicationSettingBottomSheetFragment.Listener {
                override fun updateData() {
                    // This is the only route by which changes made in the sheet reach this screen;
                    // cancelling does nothing.
                    viewModel.onCompanyUpdated()
                }

                override fun onCancel() {
                }
            })
    }

    override fun onDestroyView() {
        // Releases the view hierarchy; the adapter and the view model are kept.
        binding = null
        super.onDestroyView()
    }

    override fun getCurrentScreen(): String = "ARCustomiseCommunicationMode"

    private inner class CommunicationOptionsAdapter : RecyclerView.Adapter<WayOfCommunicationItemViewHolder>() {
        private val options = mutableListOf<CommunicationOption>()

        fun setOptions(list: List<CommunicationOption>) {
            options.clear()
            options.addAll(list)
            // Redraws every row, because the list is replaced as a whole.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WayOfCommunicationItemViewHolder =
            WayOfCommunicationItemViewHolder(SettingsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: WayOfCommunicationItemViewHolder, position: Int) {
            val option = options[position]
            holder.bindData(option)
            // The option is captured at bind time. setOptions redraws every row, so a new list
            // rebinds these listeners with the new options.
            holder.itemView.setOnClickListener {
                // The option's name is sent as the Mode attribute of the event.
                logEvent("CommunicationModeSelected", mapOf("Mode" to option.name))
                viewModel.onCommunicationOptionSelected(option)
            }
        }

        override fun getItemCount(): Int = options.size
    }
}
