/*
 * Shows the reminder modes as a list that can be toggled, as one step of a multi-step settings
 * flow. Its own view model builds the list from the most effective mode and the coin map held by
 * an activity-scoped parent view model. It also tracks the toggles and whether the action button
 * is enabled. On submit, the selected modes are handed to the parent and the flow moves on to
 * frequency selection.
 */
package `in`.elveza.ar_settings_flow.ui.mode_selection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.ARStep
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ar_settings_flow.di.ARSettingsFlowViewModelFactory
import `in`.elveza.ar_settings_flow.ui.ar_settings_flow_parent.ARSettingsFlowViewModel
import `in`.elveza.databinding.FragmentModeSelectionBinding
import `in`.elveza.framework.Injector
import `in`.elveza.refactor.core.presentation.BaseFragment
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.utils.extensions.getReferralScreen
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.setDebouncedOnClickListener
import `in`.elveza.utils.extensions.updateReferralScreen
import `in`.elveza.utils.extensions.visible
import javax.inject.Inject

class ModeSelectionFragment :
    BaseFragment<FragmentModeSelectionBinding>() {

    /**
     * Built on first access with the injected factory, so it must not be read before inject runs
     * in onCreate.
     */
    private val viewModel: ModeSelectionViewModel by viewModels { factory }

    /**
     * Scoped to the activity, so each step of the flow that asks for it this way gets the same
     * instance and the choices it holds.
     */
    private val parentViewModel by lazy {
        ViewModelProvider(requireActivity(), factory).get(ARSettingsFlowViewModel::class.java)
    }

    private var adapter: ModeAdapter? = null

    @Inject
    lateinit var factory: ARSettingsFlowViewModelFactory

    override fun getLayoutId() = R.layout.fragment_mode_selection

    override fun getCustomTag() = "ModeSelectionFragment"

    override fun getFragmentVM(): BaseFragmentVM = viewModel

    override fun getCurrentScreen() = "AutoreminderModeSelection"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the next line, which reads both view models and through them the
        // lateinit factory; an earlier read throws.
        Injector.getComponent().inject(this)
        // Runs in onCreate rather than onViewCreated, so a view recreated after a return from the
        // back stack observes the list already held instead of asking again.
        viewModel.getModes(parentViewModel.getMostEffectiveMode(), parentViewModel.getModeCoinMap())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reported each time the view is created, so the parent also learns about a return to this
        // step.
        parentViewModel.updateCurrentStep(ARStep.MODE_SELECTION)
        val txtWarningLabel = binding.txtWarningLabel
        // The warning label is hidden for national users and shown for everyone else.
        if (viewModel.isNationalUser) {
            txtWarningLabel.gone()
        } else {
            txtWarningLabel.visible()
        }
        setupRecyclerView()
        setObserver()
        setClickListener()
        logEvent("Screenview")
    }

    private fun setupRecyclerView() {
        adapter = ModeAdapter().apply {
            setListener(object : ModeAdapter.Listener {
                override fun onToggleModeSelection(
                    mode: ModeOfReminder,
                    isSelected: Boolean
                ) {
                    viewModel.toggleModeSelection(mode, isSelected)
                }
            })
        }
        binding.recyclerModes.adapter = adapter
    }

    private fun setObserver() {
        viewModel.isActionButtonEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.btnAction.isEnabled = isEnabled
        }
        viewModel.modes.observe(viewLifecycleOwner) { modes ->
            if (modes.isNullOrEmpty()) {
                context?.let { it.showShortToast("Something went wrong") }
                onBackPressed()
                return@observe
            }
            adapter?.swapData(modes)
        }
    }

    private fun setClickListener() {
        binding.btnAction.setDebouncedOnClickListener {
            val selectedModes = viewModel.getSelectedModes()
            logEvent("Submit", selectedModes)
            parentViewModel.setSelectedModes(selectedModes)
            openFrequencySelection()
        }
    }

    private fun openFrequencySelection() {
        // Stores this screen on the activity before navigating; logEvent reads that same activity
        // value as the referral screen.
        requireActivity().updateReferralScreen(currentScreen)
        findNavController().navigate(
            ModeSelectionFragmentDirections.navigateModeSelectionToFrequencySelection()
        )
    }

    /**
     * The empty default covers events such as the screen view, which carry no selection.
     */
    private fun logEvent(eventName: String, selectedModes: List<ModeOfReminder> = emptyList()) {
        viewModel.logEvent(activity?.getReferralScreen(), currentScreen, eventName, selectedModes)
    }

    private fun onBackPressed() {
        requireActivity().onBackPressed()
    }
}
