/*
 * Shows a bottom-sheet dialog offering paid plans when the current company's subscription or trial
 * has run out, or when the plan lacks a feature. The companion's shouldShow decides from stored
 * company and subscription data whether to open the sheet at all. When the view is built,
 * setupPlans sets the title, message and plan styling from the expiry state, then getAllPlans
 * fetches prices through the injected service and fills the price strings. setAmount writes those
 * strings into the price labels. The duration switch and the buy button report through Listener.
 */
package `in`.elveza.fragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.databinding.FragmentSubscriptionDetailsBottomSheetBinding
import `in`.elveza.enums.AllowedFeatures
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.PlanDetail
import `in`.elveza.pojo.Subscription
import java.text.DecimalFormat
import javax.inject.Inject
import org.joda.time.DateTime

class SubscriptionDetailsBottomSheetFragment : BottomSheetDialogFragment() {

    internal lateinit var binding: FragmentSubscriptionDetailsBottomSheetBinding
    /**
     * Holds the value passed to newInstance as shouldNotCancel; when true, onCancel forwards the
     * cancel to the listener.
     */
    private var shouldCancel = true

    private var listener: Listener? = null

    @Inject
    lateinit var service: ElveZaServicev2

    /**
     * Set true by setupPlans for a paid subscription; it picks the label the buy button sends to
     * the listener.
     */
    private var isUpgrade = false
    /**
     * Mirrors the duration switch; when true, setAmount shows the biannual strings instead of the
     * annual ones.
     */
    private var shouldDouble = false
    private var permission: AllowedFeatures? = null

    internal var subscription: Subscription? = null

    /**
     * setAmount does nothing while this is true; both plan callbacks clear it, so the labels are
     * first filled only after the fetch ends.
     */
    internal var isLoading = true
    /**
     * getAmount may overwrite this, so the symbol shown follows the last plan that getAmount
     * priced.
     */
    private var currency = "₹"
    /**
     * These defaults stay on screen if the fetch fails or a plan's amount is not positive; each
     * biannual default is twice its annual one.
     */
    internal var annualEssentialAmount = "2100"
    internal var biannualEssentialAmount = "4200"
    internal var annualGrowthAmount = "2400"
    internal var biannualGrowthAmount = "4800"
    /**
     * Filled by setupPlans from the subscription's current plan id, or "" when there is none; the
     * success callback matches it against 24-month plans.
     */
    internal var currentplan = ""
    companion object {
        private val TAG = SubscriptionDetailsBottomSheetFragment::class.java.simpleName
        private const val KEY_SHOULD_NOT_CANCEL = "shouldNotCancel"
        private const val KEY_PERMISSION = "permission"

        @JvmStatic
        fun newInstance(shouldNotCancel: Boolean, permission: AllowedFeatures): SubscriptionDetailsBottomSheetFragment {
            val bottomSheetFragment = SubscriptionDetailsBottomSheetFragment()
            val arguments = Bundle()
            arguments.putBoolean(KEY_SHOULD_NOT_CANCEL, shouldNotCancel)
            arguments.putSerializable(KEY_PERMISSION, permission)
            bottomSheetFragment.arguments = arguments
            return bottomSheetFragment
        }

        /**
         * Returns false for a missing or demo company. With no subscription id, it returns whether
         * the company payment has expired. With an unexpired subscription, it returns false for a
         * trial (any case) or when allowedFeatures contains the permission's toString(). Every
         * other case returns true.
         */
        fun shouldShow(context: Context, permission: AllowedFeatures): Boolean {
            val subscriptionId = Subscription.getSubscriptionId(context)
            val subscription = Subscription.get(context, subscriptionId)
            val company = CompanyObject.getCurrCompany(context)
            if (company == null || company.isDemo) {
                return false
            } else if (subscriptionId == null) {
                return hasCompanyExpired(context)
            } else if (!hasSubscriptionExpired(context, subscription)) {
                if ("trial".equals(subscription?.type, ignoreCase = true))
                    return false
                else if (subscription != null && subscription.allowedFeatures?.contains(permission.toString()) == true) {
                    return false
                }
            }
            return true
        }

        private fun hasCompanyExpired(context: Context?): Boolean {
            val company = CompanyObject.getCurrCompany(context)
            val paymentExpiry = CompanyObject.getExpiry(context, company)
            // Expired means expiry is earlier than the company's currentTime, or the device clock
            // when there is no company; for example, expiry 1000 against currentTime 2000 gives
            // true.
            return paymentExpiry < (if (company != null) company.currentTime else DateTime.now().millis)
        }

        /**
         * Uses the same company-expiry comparison as hasCompanyExpired; the subscription argument
         * takes no part in the result.
         */
        fun hasSubscriptionExpired(context: Context?, subscription: Subscription?): Boolean {
            val company = CompanyObject.getCurrCompany(context)
            val paymentExpiry = CompanyObject.getExpiry(context, company)
            return paymentExpiry < (if (company != null) company.currentTime else DateTime.now().millis)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shouldCancel = it.getBoolean(KEY_SHOULD_NOT_CANCEL)
            // The nullable cast leaves permission null when the key is absent, which sends
            // setupPlans to its empty feature text.
            permission = it.getSerializable(KEY_PERMISSION) as AllowedFeatures?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_details_bottom_sheet, container, false)
        // Injection must come before getAllPlans below, which calls the injected service.
        Injector.getComponent().inject(this)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        // Open the sheet fully expanded
        dialog?.setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog?)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        val subscriptionId = Subscription.getSubscriptionId(context)
        // Kept in the field because getAmount and the plan sort read it to choose international or
        // national pricing.
        subscription = Subscription.get(context, subscriptionId)

        // setupPlans runs first so that currentplan is set before the plans callback compares
        // against it.
        setupPlans()
        getAllPlans(subscriptionId)

        // Each toggle switches between the annual and biannual strings and redraws the prices.
        binding.switchPlanDuration.setOnCheckedChangeListener { compoundButton, b ->
            shouldDouble = b
            setAmount()
        }

        binding.btnBuyUpgradeNow.setOnClickListener {
            // isUpgrade is set only by setupPlans for a paid subscription, so this sends
            // "UpgradeDialog" then and "ExpiryDialog" otherwise.
            val buyMsg = if (isUpgrade) "UpgradeDialog" else "ExpiryDialog"
            listener?.upgradeBuyNow(buyMsg)
            dismiss()
        }

        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (shouldCancel)
            listener?.cancel()
    }

    private fun setupPlans() {
        val subscriptionId = Subscription.getSubscriptionId(context)
        val subscription = Subscription.get(context, subscriptionId)
        // With no subscription id, the company expiry decides; otherwise hasSubscriptionExpired
        // does.
        val isPaidSubscription =  (if (subscriptionId == null) !hasCompanyExpired(context) else !hasSubscriptionExpired(context, subscription))
        val isTrialPeriod = "trial".equals(subscription?.type, ignoreCase = true)

        val title: String
        val msg: String
        // The trial check comes first, so a trial subscription always gets the trial text whatever
        // the paid state.
        if (isTrialPeriod) {
            title = "Your trial has expired"
            msg = "Buy now to get complete data access"
        } else if (!isPaidSubscription) {
            title = "Your subscription has expired"
            msg = "Buy now to continue"
        } else {
            // Each label starts with a space so it joins the fixed text; a null or unlisted
            // permission gives "", producing "Upgrade for access".
            val permission = when (this.permission) {
                AllowedFeatures.DATA_ENTRY -> " Data Entry"
                AllowedFeatures.CHECK_IN_CHECK_OUT -> " Check-in/Check-out"
                AllowedFeatures.FOLLOWUPS -> " Follow-ups"
                AllowedFeatures.MULTIPLE_REMINDERS -> " Multiple reminders"
                else -> ""
            }
            title = "Upgrade for${permission} access"
            msg = "Upgrade your plan to get${permission} access"
        }
        binding.txtSubscriptionSheetTitle.text = title
        binding.txtSubscriptionSheetMsg.text = msg
        binding.layoutEssentialPlan.let {
            it.clipToOutline = true
            // A paid plan greys out the Essential outline; otherwise it keeps the Essential
            // colour.
            val color = if (isPaidSubscription) R.color.light_gray_secondary_alpha else R.color.color_plan_essential
            (it.background as GradientDrawable?)?.setStroke(1, it.resources.getColor(color))
            currentplan = subscription?.currentPlanId?:""
        }

        // For a paid plan, the Essential card is shown as the current plan in grey and the button
        // becomes an upgrade.
        if (isPaidSubscription) {
            binding.txtCurrentPlan.visibility = View.VISIBLE
            binding.txtUpgardeNow.visibility = View.VISIBLE
            val color = resources.getColor(R.color.dark_gray_primary)
            binding.layoutEssentialPlanHeader.setBackgroundColor(resources.getColor(R.color.light_gray_secondary_alpha))
            binding.txtEssentialPlanPrice.setTextColor(color)
            binding.txtEssential.setTextColor(color)
            binding.txtForBusiness.setTextColor(color)
            binding.btnBuyUpgradeNow.text = "Upgrade Now"
            isUpgrade = true
        }
        binding.layoutGrowthPlan.let {
            it.clipToOutline = true
            (it.background as GradientDrawable?)?.setStroke(1, it.resources.getColor(R.color.color_plan_growth))
        }
    }

    private fun getAllPlans(subscriptionId: String?) {
        binding.sflEssentialPlan.startShimmer()
        binding.sflGrowthPlan.startShimmer()
        // Both callbacks stop and hide the shimmer placeholders before filling prices.
        service.getAllPlans(subscriptionId, object : ElveZaServicev2.GetAllPlanCallback {
            override fun onAllPlanSuccess(result: List<PlanDetail>?) {
                isLoading = false
                binding.sflEssentialPlan.stopShimmer()
                binding.sflEssentialPlan.visibility = View.GONE
                binding.sflGrowthPlan.stopShimmer()
                binding.sflGrowthPlan.visibility = View.GONE

                // Annual plans, cheapest first: the first is Essential, the second Growth
                val plans = result?.filter { it.months == 12 }?.sortedBy {
                    // The sort key is the same regional value that getAmount picks, so the order
                    // follows the prices shown.
                    if (subscription != null && subscription!!.isInternational)
                        PlanDetail.getInternationalPlanValue(it, context)
                    else
                        PlanDetail.getNationalPlanValue(it)
                }
                plans?.let {
                    if (it.isNotEmpty()) {
                        val essentialPlan = it[0]
                        val essentialAmt = getAmount(essentialPlan)
                        // "###.#" drops a trailing zero and keeps at most one decimal: 2100.0
                        // gives "2100" and the biannual "4200", while 2399.56 gives "2399.6".
                        if (essentialAmt > 0) {
                            val decformat = DecimalFormat("###.#")

                            annualEssentialAmount = decformat.format(essentialAmt)
                            biannualEssentialAmount = decformat.format(essentialAmt * 2)
                        }

                        // A single annual plan updates only Essential; Growth keeps its current
                        // strings.
                        if (it.size >= 2) {
                            val growthPlan = it[1]
                            val growthAmt = getAmount(growthPlan)
                            if (growthAmt > 0) {
                                val decformat = DecimalFormat("###.#")
                                annualGrowthAmount = decformat.format(growthAmt)
                                biannualGrowthAmount = decformat.format(growthAmt * 2)
                            }

                            // For example, 1 bonus month shows "+ 1 Free Month" and 3 show "+ 3
                            // Free Months"; zero leaves the label as it was.
                            val freeMonths = growthPlan.bonusMonths
                            if (freeMonths > 0) {
                                val months = if (freeMonths == 1) "Month" else "Months"
                                binding.txtDurationFreeMonths.text = "+ " +freeMonths + " Free " + months
                            }
                        }
                    }
                }

                binding.switchPlanDuration.let {
                    // The switch is checked only when a 24-month plan has the current plan id, and
                    // it is then disabled.
                    val biannualPlan = result?.firstOrNull { it.months == 24 && it.planId == currentplan }
                    it.isChecked = biannualPlan != null
                    it.isEnabled = false
                }
                // Called once more here because setting isChecked can already fire the switch
                // listener while amounts are still being set.
                setAmount()
            }

            override fun onAllPlanFailure(errorMsg: String?, code: Int) {
                isLoading = false
                binding.sflEssentialPlan.stopShimmer()
                binding.sflEssentialPlan.visibility = View.GONE
                binding.sflGrowthPlan.stopShimmer()
                binding.sflGrowthPlan.visibility = View.GONE

                // On failure the default amount strings are shown.
                setAmount()
            }
        })
    }

    /**
     * Returns the regional value passed through PlanDetail.getTotalAmount. As a side effect it
     * sets currency to "$" for international subscriptions and back to "₹" when the value is not
     * positive.
     */
    internal fun getAmount(planDetail: PlanDetail): Double {
        var value: Double
        if (subscription != null && subscription!!.isInternational) {
            currency = "$"
            value = PlanDetail.getInternationalPlanValue(planDetail, context)
        } else {
            value = PlanDetail.getNationalPlanValue(planDetail)
        }

        if (value <= 0) {
            currency = "₹"
        }
        value = PlanDetail.getTotalAmount(value, planDetail)
        return value
    }

    /**
     * For example, with shouldDouble true and default amounts, the Essential label reads "₹ 4200".
     */
    internal fun setAmount() {
        if (!isLoading) {
            val essential = if (shouldDouble) biannualEssentialAmount else annualEssentialAmount
            binding.txtEssentialPlanPrice.text = currency + " " + essential
            val growth = if (shouldDouble) biannualGrowthAmount else annualGrowthAmount
            binding.txtGrowthPlanPrice.text = currency + " " + growth
        }
    }

    /**
     * Must be set by the host before the user acts; with no listener, the cancel and buy events
     * are dropped.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * cancel is called from onCancel only when shouldCancel is true; upgradeBuyNow receives
     * "UpgradeDialog" or "ExpiryDialog" before the sheet dismisses.
     */
    interface Listener {
        fun cancel()
        fun upgradeBuyNow(type: String)
    }
}
