package `in`.elveza.subscriptionsheet.ui

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.databinding.FragmentSubscriptionDetailsBottomSheetBinding
import `in`.elveza.enums.AllowedFeatures
import `in`.elveza.enums.Status
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Subscription
import `in`.elveza.pojo.User
import `in`.elveza.subscriptionsheet.SubscriptionDetailsBottomSheetViewModel
import `in`.elveza.subscriptionsheet.data.models.FeaturePack
import `in`.elveza.subscriptionsheet.data.models.FeaturePackMini
import `in`.elveza.subscriptionsheet.data.models.PlanDetail
import `in`.elveza.subscriptionsheet.data.models.UserType
import `in`.elveza.subscriptionsheet.data.models.minify
import `in`.elveza.subscriptionsheet.di.SubscriptionDetailsViewModelFactory
import `in`.elveza.utils.ScreenUtils
import `in`.elveza.utils.extensions.showProgressDialog
import `in`.elveza.utils.extensions.showShortToast
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * A bottom sheet dialog fragment that displays subscription details and allows users to upgrade or buy a plan.
 *
 * @property TAG A string tag naming the fragment class.
 * @property KEY_SHOULD_NOT_CANCEL A key used to store the cancellation behavior in the fragment's arguments.
 * @property KEY_PERMISSION A key used to store the requested feature in the fragment's arguments.
 * @property binding View binding instance for accessing UI elements.
 * @property viewModel ViewModel instance for managing UI-related data and logic.
 * @property factory Factory for creating the ViewModel instance with custom arguments.
 * @property service Injected service instance.
 * @property planDetails List of available subscription plans.
 * @property featurePackMap Mapping of plan periods to their corresponding feature packs.
 * @property shouldCancel Indicates whether the listener is notified when the sheet is cancelled.
 * @property permission The feature that the sheet was opened for.
 * @property listener Callback interface for handling fragment events.
 * @property type The type of user (e.g., national or international).
 * @property selectedLevel The plan level of the current subscription, or -1 if none.
 * @property isUpgrade Indicates whether the user is upgrading their plan.
 * @property progress Progress dialog for showing loading states.
 * @property selectedPlan Index of the currently selected plan.
 * @property planAdapter Adapter for managing the list of subscription plans.
 * @property featurePackAdapter Adapter for managing the list of feature packs.
 */
class SubscriptionDetailsBottomSheetFragment : BottomSheetDialogFragment() {

    private val TAG = this::class.java.simpleName

    private lateinit var binding: FragmentSubscriptionDetailsBottomSheetBinding

    @Inject
    lateinit var service: ElveZaServicev2

    @Inject
    lateinit var factory: SubscriptionDetailsViewModelFactory
    private val viewModel: SubscriptionDetailsBottomSheetViewModel by viewModels { factory }

    private val planDetails = mutableListOf<PlanDetail>()
    private val featurePackMap = mutableMapOf<Int, List<FeaturePackMini>>()
    private var shouldCancel = true
    private var permission: AllowedFeatures? = null
    private var listener: Listener? = null
    private var type = UserType.NATIONAL
    private var selectedLevel = -1
    private var isUpgrade = false
    private var progress: ProgressDialog? = null
    private var selectedPlan = 0

    //Adapters
    private var planAdapter: PlansAdapter? = null
    private var featurePackAdapter: FeaturePacksAdapter? = null

    /**
     * Companion object for the fragment.
     * Contains keys for fragment arguments, subscription checks and a factory method for creating instances.
     */
    companion object {
        private const val KEY_SHOULD_NOT_CANCEL = "key_should_not_cancel"
        private const val KEY_PERMISSION = "key_permission"

        /**
         * Determines whether the dialog should be shown based on the user's permissions and subscription status.
         *
         * @param context The application context.
         * @param permission The permission to check against the subscription.
         * @return `true` if the dialog should be shown, `false` otherwise.
         */
        fun shouldShow(context: Context, permission: AllowedFeatures): Boolean {
            val subs = Subscription.get(context, Subscription.getSubscriptionId(context))
            val company = CompanyObject.getCurrCompany(context)
            val id = Subscription.getSubscriptionId(context)
            // A missing or demo company never shows the sheet.
            return if (company == null || company.isDemo) {
                false
            } else {
                id?.let {
                    if (hasCompanyExpired(context)) {
                        true
                    } else {
                        // With a valid, unexpired subscription, the sheet shows only for non-trial
                        // plans whose allowedFeatures lacks this permission. An unexpired trial
                        // never shows it.
                        !("trial".equals(subs?.type, ignoreCase = true)) && (subs?.allowedFeatures?.contains(
                            permission.toString()
                        ) != true)
                    }
                } ?: hasCompanyExpired(context)
            }
        }

        /**
         * Checks whether the current company's subscription has expired.
         *
         * @param context The application context.
         * @return `true` if the company's subscription has expired, `false` otherwise.
         */
        fun hasCompanyExpired(context: Context?): Boolean {
            val company = CompanyObject.getCurrCompany(context)
            // Expiry is compared against the company's currentTime. The device clock is used only
            // when there is no current company.
            return CompanyObject.getExpiry(context, company) < (company?.currentTime
                ?: DateTime.now().millis)
        }

        /**
         * Creates a new instance of the [SubscriptionDetailsBottomSheetFragment] with the specified arguments.
         *
         * @param shouldNotCancel Indicates whether the listener is notified when the sheet is cancelled.
         * @param permission The permission to be associated with the fragment.
         * @return A new instance of the fragment.
         */
        @JvmStatic
        fun newInstance(
            shouldNotCancel: Boolean,
            permission: AllowedFeatures
        ) =
            SubscriptionDetailsBottomSheetFragment().apply {
                val args = Bundle()
                args.putBoolean(KEY_SHOULD_NOT_CANCEL, shouldNotCancel)
                args.putSerializable(KEY_PERMISSION, permission)
                arguments = args
            }
    }

    /**
     * Called when the fragment is created.
     * Initializes the fragment's arguments and sets the dialog style.
     *
     * @param savedInstanceState The saved instance state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before super.onCreate and before onCreateDialog builds the dialog,
        // or it has no effect.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        Injector.getComponent().inject(this)
        arguments?.let {
            // The value passed to newInstance as shouldNotCancel is stored as-is in shouldCancel.
            // When it is true, which is also the default if it is absent, onCancel notifies the
            // listener.
            shouldCancel = it.getBoolean(KEY_SHOULD_NOT_CANCEL, true)
            permission = it.getSerializable(KEY_PERMISSION) as? AllowedFeatures?
        }
    }

    /**
     * Creates the dialog for the fragment.
     * Configures the dialog to ensure proper layout and behavior.
     *
     * @param savedInstanceState The saved instance state.
     * @return The created dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                // Runs on show, after onCreateView has assigned binding. The root's parent is the
                // sheet container inside a CoordinatorLayout, so its params are forced to
                // MATCH_PARENT to let the sheet fill the full height.
                val parent = (binding.root.parent) as? View?
                parent?.let { v ->
                    val param = v.layoutParams as? CoordinatorLayout.LayoutParams?
                    param?.apply {
                        //Fix for root view not matching parent's height
                        this.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    v.layoutParams = param
                }
                (it as? BottomSheetDialog?)?.behavior?.apply {
                    // Opens fully expanded with no collapsed stop and zero peek, so dragging down
                    // goes straight to hidden instead of resting half-open.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    peekHeight = 0
                }
            }
        }
    }

    /**
     * Inflates the layout for the fragment and sets up the UI.
     *
     * @param inflater The layout inflater.
     * @param container The parent view group.
     * @param savedInstanceState The saved instance state.
     * @return The root view of the inflated layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_subscription_details_bottom_sheet,
            container,
            false
        )
        // type, like selectedLevel, has to be set before handleSuccess runs, since it filters the
        // feature packs.
        type = Subscription.get(context, Subscription.getSubscriptionId(context))?.let { sub ->
            if (sub.isInternational) {
                val currUser = User.getCurrentUser(context)
                if (FeaturePack.BASIC_COUNTRIES.contains(currUser?.countryCode))
                    UserType.INTERNATIONAL_BASIC
                else
                    UserType.INTERNATIONAL
            } else
                UserType.NATIONAL
        } ?: UserType.NATIONAL
        // Requested before setObservers. LiveData hands the latest value to an observer when it
        // becomes active, so a result that arrives first is not lost.
        viewModel.getSubscriptionPlans(Subscription.getSubscriptionId(context))
        // notifyOpen fires only if setListener was called before the view is created.
        listener?.notifyOpen()
        // Must run before any plan data arrives, because it sets selectedLevel, which
        // handleSuccess passes to minify.
        setupPlans()
        setupPlansRecycler()
        setupFeaturePacksAdapter()
        setClickListeners()
        setObservers()
        return binding.root
    }

    /**
     * Handles the cancellation of the fragment.
     * Hides the progress dialog and notifies the listener.
     *
     * @param dialog The dialog being cancelled.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The progress dialog is separate from the sheet and would otherwise stay on screen after
        // cancel.
        hideProgress()
        if (shouldCancel)
            listener?.cancel()
    }

    /**
     * Hides the progress dialog when the sheet's view is destroyed.
     */
    override fun onDestroyView() {
        hideProgress()
        super.onDestroyView()
    }

    /**
     * Sets up the RecyclerView for displaying subscription plans.
     * Configures the adapter and layout manager.
     */
    private fun setupPlansRecycler() {
        planAdapter = PlansAdapter().apply {
            setListener(object : PlansAdapter.Listener {
                override fun onPlanSelected(position: Int) {
                    // The stored index is updated before updateFeaturePacks reads it.
                    selectedPlan = position
                    updateFeaturePacks()
                    planAdapter?.updateSelectedIndex(position)
                }
            })
        }
        binding.recyclerPlan.layoutManager = object : LinearLayoutManager(
            context,
            HORIZONTAL,
            false
        ) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                // Every item is forced to a third of the screen width, so three plans fit side by
                // side. For example, 1080 px gives 360 px per item. Returning true accepts the
                // params that were just changed.
                lp?.width = (ScreenUtils(context).width) / 3
                return true
            }
        }
        binding.recyclerPlan.adapter = planAdapter
    }

    /**
     * Sets up the RecyclerView for displaying feature packs.
     * Configures the adapter and layout manager.
     */
    private fun setupFeaturePacksAdapter() {
        featurePackAdapter = FeaturePacksAdapter()
        binding.recyclerPlanTypes.layoutManager = object : LinearLayoutManager(
            context,
            HORIZONTAL,
            false
        ) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                // Each pack takes about 91% of the screen width, so part of the next card shows.
                // For example, 1080 / 1.1 = 981.8, which becomes 981 px.
                lp?.width = (ScreenUtils(context).width / 1.1).toInt()
                return true
            }
        }
        binding.recyclerPlanTypes.adapter = featurePackAdapter
    }

    /**
     * Sets up observers for the ViewModel's LiveData to handle subscription plan states.
     */
    private fun setObservers() {
        viewModel.subscriptionPlans.observe(viewLifecycleOwner) { state ->
            when (state.status) {
                Status.LOADING -> {
                    showProgress()
                }

                // A null or empty plan list counts as a failure and closes the sheet.
                Status.SUCCESS -> state.data?.let {
                    if (it.isEmpty()) {
                        handleFailure()
                    } else {
                        handleSuccess(it)
                    }
                } ?: handleFailure()

                Status.ERROR -> handleFailure()
                else -> {} // No action needed
            }
        }
    }

    /**
     * Sets up the plan details and UI elements based on the user's subscription status.
     */
    private fun setupPlans() {
        val subscriptionId = Subscription.getSubscriptionId(context)?.trim()
        val isSubscriptionExpired = hasCompanyExpired(context)
        val trial = Subscription.get(context, subscriptionId)
        var msg: String
        var title: String
        // Defaults to Buy Now. Only the upgrade branch changes it.
        binding.btnBuyUpgradeNow.text = "Buy Now"

        when {
            "trial".equals(trial?.type, ignoreCase = true) -> {
                title = "Your trial has expired"
                msg = "Buy now to continue"
                if (isUpgrade)
                    isUpgrade = false
            }

            isSubscriptionExpired -> {
                title = "Your subscription has expired"
                msg = "Buy now to continue"
                if (isUpgrade)
                    isUpgrade = false
            }

            else -> {
                // The leading space gives "Upgrade for Data Entry access". An unlisted feature
                // gives "Upgrade for access".
                val permissionStr = when (permission) {
                    AllowedFeatures.DATA_ENTRY -> " Data Entry"
                    AllowedFeatures.CHECK_IN_CHECK_OUT -> " Check-in/Check-out"
                    AllowedFeatures.FOLLOWUPS -> " Follow-ups"
                    AllowedFeatures.MULTIPLE_REMINDERS -> " Multiple reminders"
                    else -> ""
                }
                title = "Upgrade for${permissionStr} access"
                msg = "Upgrade your plan to get${permissionStr} access"
                // -1 when there is no subscription. It is passed to minify to compare packs
                // against the current level.
                selectedLevel = trial?.currentPlanLevel ?: -1
                if (!isUpgrade) isUpgrade = true
                binding.btnBuyUpgradeNow.text = "Upgrade Now"
            }
        }
        binding.txtSubscriptionSheetTitle.text = title
        binding.txtSubscriptionSheetMsg.text = msg
    }

    /**
     * Sets click listeners for various UI actions.
     */
    private fun setClickListeners() {
        binding.btnBuyUpgradeNow.setOnClickListener {
            // The source string tells the listener which path opened the purchase: "UpgradeDialog"
            // or "ExpiryDialog".
            listener?.upgradeBuyNow(if (isUpgrade) "UpgradeDialog" else "ExpiryDialog")
            dismiss()
        }
    }

    /**
     * Handles the success response for subscription plans.
     *
     * @param plans The list of subscription plans.
     */
    private fun handleSuccess(plans: List<PlanDetail>) {
        planDetails.clear()
        // selectedPlan is an index into this period-sorted list. The plan adapter gets the same
        // order, so positions match.
        planDetails.addAll(plans.sortedBy { it.period })
        planAdapter?.updateData(planDetails.minify())
        featurePackMap.clear()
        planDetails.forEach { plan ->
            featurePackMap[plan.period] =
                plan.packs.sortedBy { it.level }.minify(selectedLevel, type)
        }
        updateFeaturePacks()
        hideProgress()
    }

    /**
     * Handles the failure response for subscription plans.
     */
    private fun handleFailure() {
        hideProgress()
        requireContext().showShortToast("Failed to get plans!")
        // Cleared before dismissing, so a later cancel callback does not also report a cancel
        // after the failure.
        shouldCancel = false
        dismiss()
    }

    /**
     * Updates the feature packs displayed for the selected subscription plan.
     */
    private fun updateFeaturePacks() {
        // This needs selectedPlan within planDetails and a map entry for its period. Both hold
        // because the map is built from the same list in handleSuccess. Before any success both
        // are empty, and this throws.
        val period = planDetails[selectedPlan].period
        val packs = featurePackMap[period]!!
        featurePackAdapter?.updateData(packs)
    }

    /**
     * Shows the progress dialog.
     */
    private fun showProgress() {
        // Any earlier dialog is closed first, so repeated LOADING states never stack progress
        // dialogs.
        progress?.dismiss()
        progress = requireContext().showProgressDialog(msg = "Getting plans...")
    }

    /**
     * Hides the progress dialog.
     */
    private fun hideProgress() {
        progress?.dismiss()
        progress = null
    }

    /**
     * Sets the listener for the fragment.
     *
     * @param listener The listener to handle fragment events.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Interface for handling fragment events.
     */
    interface Listener {
        fun cancel()
        fun notifyOpen()
        fun upgradeBuyNow(source: String)
    }
}
