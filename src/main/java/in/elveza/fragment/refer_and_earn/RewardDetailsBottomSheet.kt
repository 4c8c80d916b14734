/*
 * Shows one past reward redemption in a full-height, non-draggable bottom sheet and logs analytics
 * as it is viewed and closed. Callers go through showDialog, which packs a screen tag and the
 * RedeemHistory into the fragment arguments. onCreate reads these back with the current user, and
 * onViewCreated dismisses the sheet when there is no user; otherwise it logs a screen view, fills
 * the layout and wires the two buttons. setupView picks one of four card layouts from the reward
 * type, and each layout has its own status title and image choice.
 */
package `in`.elveza.fragment.refer_and_earn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norritro.androidcore.util.DateTimeUtils
import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.LayoutRewardDetailScreenBinding
import `in`.elveza.enums.RewardsType
import `in`.elveza.interfaces.ImageLoadCallback
import `in`.elveza.pojo.User
import `in`.elveza.pojo.refer_and_earn.RedeemHistory
import `in`.elveza.utils.ImageUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible
import java.util.HashMap

/**
 * Opened only through showDialog in the companion, so its arguments are always set by getInstance.
 */
class RewardDetailsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so the show listener, setupView and logEvent may only run after
     * the view is inflated.
     */
    private lateinit var binding: LayoutRewardDetailScreenBinding
    private var user: User? = null
    private var referralScreen: String? = null
    private var redeemHistory: RedeemHistory? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before the dialog is built, so the transparent sheet style applies to it.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        arguments?.let {
            referralScreen = it.getString(KEY_REFERRAL_SCREEN)
            redeemHistory = it.getParcelable(KEY_REDEEM_HISTORY)
        }
        // A null user makes onViewCreated dismiss the sheet before anything is shown or logged.
        user = User.getCurrentUser(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Show the sheet fully expanded at full height, without dragging or collapsing
            setOnShowListener { dialog ->
                binding.root.parent.let {
                    // The parent of the inflated root is resized, not the root itself, so the
                    // whole sheet container fills the screen.
                    it as? View
                }?.apply {
                    layoutParams = (layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
                (dialog as? BottomSheetDialog)?.behavior?.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    isDraggable = false
                    peekHeight = 0
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_reward_detail_screen, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checked before logging so that no screen view is recorded for a sheet that closes at
        // once.
        if (user == null) {
            dismiss()
            return
        }
        logEvent("Screenview")
        setupView()
        setListener()
    }

    private fun setupView() {
        redeemHistory?.let { history ->
            history.reward?.let { reward ->
                reward.name.run {
                    // An empty reward name keeps the title text from the layout.
                    if (isNotEmpty()) {
                        binding.txtTitle.text = this
                    }
                }
                // For example, a spendPoints of 250 shows "250 Points".
                val usedPoint = "${history.spendPoints} Points"
                binding.pointUsed.text = usedPoint

                val urls = reward.successUrls
                val additionalInfo = history.info
                val rewardType = reward.type
                var title = ""
                var image: String? = null

                // Type keys are compared ignoring case, and the first match wins. Any other or
                // null type falls to the physical-item layout in else.
                when {
                    RewardsType.DIGITAL_VOUCHER.key.equals(rewardType, true) -> {
                        title = getString(R.string.successfully_delivered)
                        binding.run {
                            tabletCard.gone()
                            amazonCardLayout.visible()
                            subscriptionCard.gone()
                            userAdditionLayout.gone()
                            amazonEmailId.text = additionalInfo?.digitalVoucher?.voucherEmail
                        }
                        image = urls.single
                    }

                    RewardsType.ADDITIONAL_USERS.key.equals(rewardType, true) -> {
                        title = getString(R.string.successfully_added)
                        binding.run {
                            tabletCard.gone()
                            amazonCardLayout.gone()
                            subscriptionCard.gone()
                            userAdditionLayout.visible()
                            // For example, a quantity of 3 gives "3 users added to your
                            // subscription."
                            userAddedTitleTxt.text = String.format("%d users added to your subscription.", additionalInfo?.additionalUsers?.quantity)
                        }
                        // One added user uses the single image, any other quantity uses the
                        // multiple-quantity image.
                        image = if (additionalInfo?.additionalUsers?.quantity == 1) {
                            urls.single
                        } else urls.multipleQuantity
                    }

                    RewardsType.SUBSCRIPTION_EXTENSION.key.equals(rewardType, true) -> {
                        title = getString(R.string.successfully_extended)
                        binding.run {
                            tabletCard.gone()
                            amazonCardLayout.gone()
                            subscriptionCard.visible()
                            userAdditionLayout.gone()
                            // For example, a period of 6 with a periodUnit of "months" gives
                            // "Subscription extended for 6 months".
                            subscriptionTitleTxt.text = String.format("Subscription extended for %d %s", additionalInfo?.subscriptionExtention?.period, reward.config?.periodUnit)
                            // A null expiry date leaves the text null instead of being converted
                            // to a Long and formatted.
                            oldExpiryDate.text = additionalInfo?.subscriptionExtention?.oldExpiryDate.takeIf { it != null }?.let {
                                DateTimeUtils.formatDateTimeInDDMMMYYFormat(it.toLong())
                            }
                            newExpiryDate.text = additionalInfo?.subscriptionExtention?.newExpiryDate.takeIf { it != null }?.let {
                                DateTimeUtils.formatDateTimeInDDMMMYYFormat(it.toLong())
                            }
                        }

                        // Unlike the additional-users branch, this image choice is keyed on
                        // spendPoints rather than on a quantity.
                        image = if (history.spendPoints == 1) {
                            urls.single
                        } else urls.multipleQuantity
                    }

                    else -> {
                        title = getString(R.string.successfully_redeemed)
                        binding.run {
                            tabletCard.visible()
                            amazonCardLayout.gone()
                            subscriptionCard.gone()
                            userAdditionLayout.gone()
                        }
                        image = urls.single
                        binding.run {
                            email.text = additionalInfo?.updateOn?.email
                            // The dial code and phone are joined after a plus sign; for example,
                            // 44 and 7000 give "+44 7000".
                            mobile.text = "+${additionalInfo?.updateOn?.dialCode} ${additionalInfo?.updateOn?.phone}"
                        }
                        additionalInfo?.deliverableItem?.address.let { info ->
                            // No address text at all when the first line is missing
                            val address = info?.line1?.let { StringBuilder(it) }
                            info?.line2.takeIf { !it.isNullOrEmpty() }?.let { address?.append(", $it") }
                            info?.landmark.takeIf { !it.isNullOrEmpty() }?.let { address?.append(", $it") }
                            info?.city.takeIf { !it.isNullOrEmpty() }?.let { address?.append(", $it") }
                            info?.state.takeIf { !it.isNullOrEmpty() }?.let { address?.append(", $it") }
                            info?.country.takeIf { !it.isNullOrEmpty() }?.let { address?.append(", $it") }
                            info?.countryCode.takeIf { !it.isNullOrEmpty() }?.let { address?.append("($it)") }
                            info?.pincode.takeIf { !it.isNullOrEmpty() }?.let { address?.append(" - $it") }
                            // Trim clears surrounding whitespace, for example when line1 starts or
                            // ends with spaces.
                            binding.address.text = address?.toString()?.trim()
                        }
                    }
                }
                // Each branch sets the title from a string resource, so it is empty only if that
                // resource is empty, which keeps the layout's status text.
                title.run {
                    if (isNotEmpty()) {
                        binding.status.text = title
                    }
                }

                // Falls back to the reward's general image when the chosen URL is null or empty.
                var redeemImage = image
                if (redeemImage.isNullOrEmpty()) {
                    redeemImage = reward.imgUrl
                }
                // The load result is ignored, because both callback methods do nothing.
                ImageUtils.loadImageFromUrl(
                    binding.rewardImg,
                    redeemImage,
                    object : ImageLoadCallback {
                        override fun onError() {}
                        override fun onSuccess() {}
                    })
            }
            // Only a positive claim time is formatted; a null or zero value keeps the layout's
            // date text.
            history.claimedOn.run {
                if (this != null && this > 0) {
                    binding.redeemDate.text = DateTimeUtils.formatDateTimeInDDMMMYYFormat(this)
                }
            }
        }
    }

    /**
     * Each button logs its own action name before dismissing, and these are the only ways to close
     * the sheet, because showDialog makes it non-cancelable.
     */
    private fun setListener() {
        binding.run {
            imgBtnClose.setOnClickListener {
                logEvent("CloseButton")
                dismiss()
            }
            btnOk.setOnClickListener {
                logEvent("Submit")
                dismiss()
            }
        }
    }

    /**
     * Builds the event payload. ReferralScreen is added only when set, and Type is the reward name
     * passed through Utils.removeSpaceFromStringNCapitalize.
     */
    private fun logEvent(action: String) {
        val data = HashMap<String, Any?>()
        referralScreen?.let { data["ReferralScreen"] = it }
        data["CurrentScreen"] = getCurrentScreen()
        data["Type"] = Utils.removeSpaceFromStringNCapitalize(redeemHistory?.reward?.name)
        // CtaTag is added only for Submit, taken from the OK button's current label, so changing
        // that label changes the logged value.
        if (action.equals("Submit", true)) {
            binding.btnOk.text.toString().run {
                if (isNotEmpty()) {
                    data["CtaTag"] = Utils.removeSpaceFromStringNCapitalize(this)
                }
            }
        }
        Analytics.logEvent(action, data)
    }

    /**
     * Sent as CurrentScreen with every event from this sheet.
     */
    fun getCurrentScreen(): String = "HistoricalRewardDetails"

    companion object {
        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"
        private const val KEY_REDEEM_HISTORY = "key_redeem_history"

        @JvmStatic
        private fun getInstance(referralScreen: String?, redeemHistory: RedeemHistory?) = RewardDetailsBottomSheet().apply {
            val bundle = Bundle()
            bundle.putString(KEY_REFERRAL_SCREEN, referralScreen)
            bundle.putParcelable(KEY_REDEEM_HISTORY, redeemHistory)
            arguments = bundle
        }

        /**
         * The tag given here serves both as the fragment tag and as the ReferralScreen value for
         * analytics.
         */
        @JvmStatic
        fun showDialog(redeemHistory: RedeemHistory, fm: FragmentManager, tag: String) {
            // Nothing is shown once the manager's state is saved, because committing a fragment
            // transaction then is not allowed. The call then does nothing, with no error.
            if (!fm.isStateSaved) {
                getInstance(tag, redeemHistory).apply {
                    // Back presses and outside touches do not close the sheet, so only the close
                    // and OK buttons dismiss it.
                    isCancelable = false
                }.show(fm, tag)
            }
        }
    }
}
