/*
 * Injects the factory, inflates the layout and starts the navigation graph. The flow view model
 * then drives the header: each selected step updates the stepper state, the step title and which
 * counts show, and each steps list refills the stepper. Stepper taps and back presses both work on
 * the NavController's back stack.
 */
package `in`.elveza.ar_settings_flow.ui.ar_settings_flow_parent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.ARStep
import `in`.elveza.ar_settings_flow.di.ARSettingsFlowViewModelFactory
import `in`.elveza.databinding.ActivityArSettingsFlowBinding
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.Injector
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.utils.Utils
import `in`.elveza.view.ar_steppers_view.ARSteppersView
import javax.inject.Inject

/**
 * Hosts the auto reminder set-up flow (ledgers, modes, frequencies, preview) in its navigation
 * graph, with the stepper, the current step's title and the counts chosen so far. The start
 * fragment reads the caller's bundle (referral screen, preselected ledgers) under "arg_bundle".
 * The preview step sets RESULT_OK once the settings are saved.
 */
class ARSettingsFlowActivity : ActivityBase(), ARSteppersView.Listener {

    companion object {
        private const val ARG_BUNDLE = "arg_bundle"

        @JvmStatic
        fun getIntent(context: Context, bundle: Bundle?): Intent =
            Intent(context, ARSettingsFlowActivity::class.java).apply {
                putExtra(ARG_BUNDLE, bundle)
            }
    }

    @Inject
    lateinit var factory: ARSettingsFlowViewModelFactory

    private lateinit var binding: ActivityArSettingsFlowBinding
    private lateinit var navController: NavController

    /**
     * Created on first access and scoped to this activity, so the same instance survives
     * configuration changes.
     */
    private val viewModel: ARSettingsFlowViewModel by lazy {
        ViewModelProvider(this, factory)[ARSettingsFlowViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        // Injection has to come before the first viewModel access below, since reading the
        // lateinit factory earlier throws UninitializedPropertyAccessException.
        Injector.getComponent().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ar_settings_flow)
        binding.lifecycleOwner = this
        binding.txtTitle.text = "Set up Auto Reminder"
        binding.imgBtnMenu.visibility = View.GONE
        binding.imgBtnBack.setOnClickListener { onBackPressed() }
        binding.viewSteppers.setListener(this)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_host) as NavHostFragment
        navController = navHostFragment.navController
        // Only a fresh start passes start arguments. On recreation the graph is set again without
        // them, and the NavController's restored back stack is used.
        if (savedInstanceState == null) {
            // The caller's bundle stays under "arg_bundle", where the start fragment reads it.
            navController.setGraph(R.navigation.ar_settings_flow_navigation_graph, Bundle().apply {
                // With no extra, or a null one, an empty bundle is stored, so the start fragment
                // finds a bundle under the key.
                putBundle(ARG_BUNDLE, intent.getBundleExtra(ARG_BUNDLE) ?: Bundle())
            })
        } else {
            navController.setGraph(R.navigation.ar_settings_flow_navigation_graph)
        }

        // LiveData hands its current value to a new observer, so the header is rebuilt after
        // recreation too.
        viewModel.selectedStep.observe(this) { step -> onStepChanged(step) }
        viewModel.steps.observe(this) { steps -> binding.viewSteppers.updateData(steps) }
        viewModel.errorEvent.observe(this) { event ->
            if (event is BaseFragmentVM.ErrorEvent.OnSessionExpired) {
                Utils.handleUnAuthorizedError(this)
            }
        }
    }

    private fun onStepChanged(step: ARStep) {
        viewModel.updateStepperState(step)
        // Used as an expression, this when must cover every ARStep, so a new step won't compile
        // until it has a title.
        binding.txtStepTitle.text = when (step) {
            ARStep.LEDGER_SELECTION -> "Select ledgers to remind"
            ARStep.MODE_SELECTION -> "Select modes of reminder"
            ARStep.FREQUENCY_SELECTION -> "Select how often to remind"
            ARStep.PREVIEW -> "Preview"
        }
        // The counts sum up earlier choices, so they show from the second step on.
        val data = viewModel.getARFlowData()
        // E.g. on MODE_SELECTION only the ledger count shows. On FREQUENCY_SELECTION and PREVIEW
        // both counts and the separator show, and on LEDGER_SELECTION the whole count row is gone.
        val showLedgers = step != ARStep.LEDGER_SELECTION
        val showModes = step == ARStep.FREQUENCY_SELECTION || step == ARStep.PREVIEW
        binding.txtLedgerCount.text = countText(data.ledgers.size, "Ledger")
        binding.txtModeCount.text = countText(data.modes.size, "Mode")
        binding.layoutParentCount.visibility = if (showLedgers) View.VISIBLE else View.GONE
        binding.layoutParentLedgerCount.visibility = if (showLedgers) View.VISIBLE else View.GONE
        binding.txtLedgerCount.visibility = if (showLedgers) View.VISIBLE else View.GONE
        binding.layoutParentModeCount.visibility = if (showModes) View.VISIBLE else View.GONE
        binding.txtModeCount.visibility = if (showModes) View.VISIBLE else View.GONE
        binding.viewCountSeparator.visibility = if (showModes) View.VISIBLE else View.GONE
    }

    /**
     * Adds an s for any count but one: 1 gives "1 Ledger", 0 gives "0 Ledgers", 3 gives "3 Modes".
     */
    private fun countText(count: Int, noun: String) = if (count == 1) "1 $noun" else "$count ${noun}s"

    /**
     * Steps already passed can be opened again; later choices stay as they are.
     */
    override fun onStepperClicked(step: ARStep) {
        val destination = when (step) {
            ARStep.LEDGER_SELECTION -> R.id.ledgerSelectionFragment
            ARStep.MODE_SELECTION -> R.id.modeSelectionFragment
            ARStep.FREQUENCY_SELECTION -> R.id.frequencySelectionFragment
            ARStep.PREVIEW -> R.id.previewFragment
        }
        // Pops down to the destination and keeps it. If it is not on the back stack, as with a
        // later step, nothing is popped and the tap has no effect.
        navController.popBackStack(destination, false)
    }

    override fun onBackPressed() {
        // The activity closes only when the NavController reports that nothing was popped.
        if (!navController.popBackStack()) {
            finish()
        }
    }

    override fun getCurrentScreen(): String = "AutoreminderSetupFlow"
}
