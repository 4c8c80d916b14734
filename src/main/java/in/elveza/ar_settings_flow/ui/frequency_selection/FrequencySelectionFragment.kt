/*
 * Runs the reminder-frequency step of a multi-step settings flow. On creation it asks its own view
 * model to build per-mode frequencies from the selected modes and recommended frequencies held by
 * an activity-scoped parent view model. The observed list fills a recycler adapter, or an empty
 * result sends the user back. Editing a row opens a sheet whose saved value goes to the view
 * model, and submitting copies the selected frequencies into the parent and navigates to the
 * preview. The factory must be injected in onCreate before either view model is first touched.
 */
package `in`.elveza.ar_settings_flow.ui.frequency_selection

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.ARStep
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ar_settings_flow.di.ARSettingsFlowViewModelFactory
import `in`.elveza.ar_settings_flow.ui.ar_settings_flow_parent.ARSettingsFlowViewModel
import `in`.elveza.ar_settings_flow.ui.customise_frequency_sheet.CustomiseFrequencySheetFragment
import `in`.elveza.databinding.FragmentFrequencySelectionBinding
import `in`.elveza.framework.Injector
import `in`.elveza.refactor.core.presentation.BaseFragment
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.utils.extensions.getReferralScreen
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.setDebouncedOnClickListener
import `in`.elveza.utils.extensions.updateReferralScreen

import javax.inject.Inject

class FrequencySelectionFragment: BaseFragment<FragmentFrequencySelectionBinding>() {

    /**
     * Nullable because it is rebuilt in setupRecyclerView on each view creation, and the observer
     * only uses it through a safe call.
     */
    private var adapter: FrequencySelectionAdapter? = null

    /**
     * Scoped to this fragment rather than its view, so data outlives view recreation; the factory
     * lambda is only read on first access, after injection.
     */
    private val viewModel: FrequencySelectionViewModel by viewModels { factory }
    /**
     * Activity-scoped, so every step of the flow shares one instance; lazy because requireActivity
     * throws before the fragment is attached.
     */
    private val parentViewModel: ARSettingsFlowViewModel by lazy {
        ViewModelProvider(requireActivity(), factory).get(ARSettingsFlowViewModel::class.java)
    }

    @Inject
    lateinit var factory: ARSettingsFlowViewModelFactory

    override fun getFragmentVM(): BaseFragmentVM = viewModel

    override fun getCurrentScreen(): String = "AutoreminderFrequencySelection"

    override fun getCustomTag(): String = "FrequencySelectionFragment"

    override fun getLayoutId(): Int = R.layout.fragment_frequency_selection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the viewModel access below, otherwise the lateinit factory throws when
        // the delegates resolve.
        Injector.getComponent().inject(this)

        // Runs in onCreate, not onViewCreated, and only while the view model holds no data, so
        // the frequencies are built once per view model and edits survive view recreation.
        if (viewModel.modeWiseFrequencies.value == null) {
            viewModel.getFrequenciesForModes(
                parentViewModel.getSelectedModes(),
                parentViewModel.getRecommendedFrequencies()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when returning from the preview, so the shared
        // parent always shows this step as current.
        parentViewModel.updateCurrentStep(ARStep.FREQUENCY_SELECTION)
        setupRecyclerView()
        setObserver()
        setClickListener()
        logEvent("Screenview")
    }

    private fun setupRecyclerView() {
        adapter = FrequencySelectionAdapter().apply {
            setListener(object : FrequencySelectionAdapter.Listener {
                override fun onEdit(frequency: ARFrequency) {
                    // Used as an expression with no else branch, so adding a value to
                    // ModeOfReminder stops this from compiling until it gets a label.
                    val label = when(frequency.mode) {
                        ModeOfReminder.WHATS_APP -> "WhatsappFrequency"
                        ModeOfReminder.SMS -> "SMSFrequency"
                        ModeOfReminder.EMAIL -> "EmailFrequency"
                    }
                    logEvent("Edit", label)
                    showCustomiseFrequencySheet(frequency)
                }
            })
        }

        binding.recyclerModes.adapter = adapter
    }

    private fun setObserver() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view receives the current value once without duplicate callbacks.
        viewModel.modeWiseFrequencies.observe(viewLifecycleOwner) { frequencies ->
            val list = frequencies ?: emptyList()
            // Nothing to choose from: tell the user and leave the screen
            if (list.isEmpty()) {
                context?.showShortToast("Something went wrong")
                onBackPressed()
            } else {
                adapter?.swapData(list)
            }
        }
    }
    private fun setClickListener() {
        binding.btnAction.setDebouncedOnClickListener {
            // Ignored until the frequency list has been posted.
            val frequencies = viewModel.getSelectedFrequencies() ?: return@setDebouncedOnClickListener
            logEvent("Submit")
            // Set before navigating, so the value is already in the shared parent when the next
            // destination starts.
            parentViewModel.setSelectedFrequencies(frequencies)
            openPreview()
        }
    }

    private fun showCustomiseFrequencySheet(frequency: ARFrequency) {
        val screen = currentScreen
        CustomiseFrequencySheetFragment.showDialog(
            frequency,
            screen,
            object : CustomiseFrequencySheetFragment.Listener {
                override fun onSave(frequency: ARFrequency) {
                    // Changes reach the adapter only if the view model posts a new value to
                    // modeWiseFrequencies.
                    viewModel.editFrequency(frequency)
                }
            },
            childFragmentManager,
            getCustomTag()
        )
    }

    private fun openPreview() {
        // Stores this screen name on the activity, the same place logEvent reads the referral
        // screen from.
        requireActivity().updateReferralScreen(currentScreen)
        val directions = FrequencySelectionFragmentDirections.navigateFrequencySelectionToPreview()
        findNavController().navigate(directions)
    }

    /**
     * Each event carries the activity's referral screen, or null when detached, plus this screen's
     * name; only edits pass a label.
     */
    private fun logEvent(eventName: String, label: String? = null) {
        viewModel.logEvent(
            activity?.getReferralScreen(),
            currentScreen,
            eventName,
            label
        )
    }
    private fun onBackPressed() {
        // Uses the activity's own back handling, so leaving the empty screen follows the same path
        // as the system back button.
        requireActivity().onBackPressed()
    }
}
