/*
 * Shows a bottom sheet for a locked referral reward, with the user's available points, the points
 * still needed, the last redemption date and a grayscale reward image. Callers use showDialog,
 * which stores the tag, the points and the reward in the fragment arguments. onCreate reads them
 * back, onCreateView inflates the binding, loads the current user and fills the views, and
 * onCreateDialog keeps the sheet fully expanded. The refer button builds a share message from
 * local config and the user's referral code, passes it to the native share sheet and closes the
 * sheet. Analytics events record the screen, the reward name and, for shares, the code and button
 * label.
 */
package `in`.elveza.fragment.refer_and_earn

import android.app.Dialog
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norritro.androidcore.config.LocalConfig
import com.norritro.androidcore.util.DateTimeUtils
import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.core.Constants
import `in`.elveza.databinding.FragmentRewardsDetailsInfoBinding
import `in`.elveza.enums.RewardsType
import `in`.elveza.interfaces.ImageLoadCallback
import `in`.elveza.pojo.User
import `in`.elveza.pojo.refer_and_earn.Rewards
import `in`.elveza.utils.ImageUtils
import `in`.elveza.utils.ShareUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.visible
import java.util.HashMap

class RewardsInfoBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentRewardsDetailsInfoBinding
    /**
     * Formatted last-redeemed date, which stays null unless the reward has a positive timestamp.
     */
    private var previouslyRedeem: String? = null
    /**
     * requiredPoints minus pointsAvailable, so 50 required with 30 available gives 20. It stays 0
     * when requiredPoints is null.
     */
    private var morePointsToEarn: Int = 0
    private var pointsAvailable: Int = 0
    private var reward: Rewards? = null
    /**
     * The tag given to showDialog, which logEvent reuses as the ReferralScreen value.
     */
    private var referralScreen: String? = null
    private var user: User? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle runs before super.onCreate so the rounded theme is set before the dialog is
        // built.
        setStyle(
            STYLE_NORMAL,
            R.style.RoundedBottomSheetDialogStyle
        )
        super.onCreate(savedInstanceState)

        // Reads the keys written by newInstance, and a missing int key reads back as 0.
        arguments?.let {
            referralScreen = it.getString(KEY_REFERRAL_SCREEN)
            pointsAvailable = it.getInt(KEY_POINT_AVAILABLE)
            reward = it.getParcelable(KEY_REWARD)

        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The behavior is changed on show, once the sheet exists. It opens expanded, skips the
        // collapsed state and can't be dragged, so with isCancelable false it closes only through
        // the close or refer button.
        dialog.setOnShowListener { dialog1 ->
            val bottomSheetDialog = dialog1 as? BottomSheetDialog
            val behavior = bottomSheetDialog?.behavior
            behavior?.apply {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isDraggable = false
                behavior.peekHeight = 0
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_rewards_details_info,
            container,
            false
        )
        // setView and setClickListeners run after this lookup, and shareLink and logEvent read the
        // stored user later.
        user = User.getCurrentUser(context)
        if (user == null) {
            dismiss()
        }
        setView()
        setClickListeners()

        logEvent("Screenview")
        return binding.root
    }

    private fun setView() {
        reward?.apply {
            requiredPoints?.let {
                morePointsToEarn = it - pointsAvailable
            }

            // Only counts above 1 use the plural wording, so 1, 0 and negative values get the
            // singular one.
            binding.txtPointsAvailable.text =
                if (pointsAvailable > 1) String.format(
                    "%d points available in your account",
                    pointsAvailable
                )
                else String.format("%d point available in your account", pointsAvailable)

            // This is default text, and the type check below replaces it for
            // subscription-extension and additional-users rewards. For example, 20 gives "Earn 20
            // more points to unlock", while 1 or less uses the "atleast" wording.
            binding.txtDescription.text =
                if (morePointsToEarn > 1) String.format(
                    "Earn %d more points to unlock",
                    morePointsToEarn
                )
                else String.format("Earn atleast %d point to unlock this", morePointsToEarn)

            // Only positive timestamps are formatted, so 0 leaves previouslyRedeem null and the
            // redeemed line hidden.
            lastRedeemedOn?.let {
                if (it > 0) {
                    previouslyRedeem = DateTimeUtils.formatDateTimeInDDMMMYYFormat(it)
                }
            }

            // The text below is set either way, and this check only decides whether the line is
            // visible.
            if (!previouslyRedeem.isNullOrEmpty()) {
                binding.txtRedeemPreviously.visible()
            }

            //Set alreadyRedeem info
            binding.txtRedeemPreviously.text =
                String.format("You redeemed this reward previously on %s.", previouslyRedeem)


            imgUrl?.let {
                if (it.isNotEmpty()) {
                    ImageUtils.loadImageFromUrl(
                        binding.rewardImg,
                        it,
                        object : ImageLoadCallback {
                            override fun onError() {

                            }

                            override fun onSuccess() {
                            }

                        })

                    // Show the reward image in grayscale
                    val matrix = ColorMatrix()
                    // A saturation of 0 strips colour, and the filter is set on the ImageView
                    // straight away, whatever the load callback later reports.
                    matrix.setSaturation(0.toFloat())
                    binding.rewardImg.colorFilter = ColorMatrixColorFilter(matrix)
                }
            }
            binding.txtTitle.text = reward?.name

            //Set description
            reward?.type?.let {
                if (it.isNotEmpty()) {
                    // Both referral types use the same friend-count wording built from
                    // requiredPoints, which replaces the points wording set above.
                    if (it == RewardsType.SUBSCRIPTION_EXTENSION.key) {
                        binding.txtDescription.text =
                            String.format("Refer at-least %d friends to unlock this", reward?.requiredPoints)
                    } else if (it == RewardsType.ADDITIONAL_USERS.key) {
                        binding.txtDescription.text =
                            String.format("Refer at-least %d friends to unlock this", reward?.requiredPoints)
                    }
                }
            }


        }
    }

    private fun setClickListeners() {
        binding.imgBtnClose.setOnClickListener {
            logEvent("CloseButton")
            dismiss()
        }
        binding.btnRefer.setOnClickListener {
            shareLink()
        }
    }

    /**
     * A positive reference_period selects the bonus template, filled with period, unit, URL and
     * code in that order. Otherwise the template without a bonus gets only the URL and code.
     */
    private fun shareLink() {
        //Share via native sheet
        val referAndEarnConfig =
            LocalConfig.getIntValue(context, "reference_period")
        val referAndEarnConfigUnit =
            LocalConfig.getStringValue(context, "reference_period_unit")
        val code = user?.referralCode

        val formattedString: String = if (referAndEarnConfig > 0) {
            val unparsedString = resources.getString(R.string.app_share_message_with_bonus)
            String.format(
                unparsedString,
                referAndEarnConfig,
                referAndEarnConfigUnit,
                Constants.REFER_AND_EARN_URL,
                code
            )
        } else {
            val unparsedString = resources.getString(R.string.app_share_message_without_bonus)
            String.format(unparsedString, Constants.REFER_AND_EARN_URL, code)
        }

        // This event is logged before the message check, so it is recorded even when nothing is
        // shared.
        logEvent("ReferralShared")

        // The sheet closes only after a non-empty message has been passed to the share sheet.
        if (Utils.isNotEmpty(formattedString)) {
            ShareUtils.shareViaNativeShare(
                context,
                formattedString,
                "",
                activity
            )
            dismiss()
        }

    }

    /**
     * Logs an analytics event
     * @param event      The name of the event
     */
    private fun logEvent(event: String) {
        // Every event carries CurrentScreen and Type. ReferralScreen is added only when a tag was
        // passed in the arguments.
        val maps: MutableMap<String, Any?> = HashMap()

        referralScreen?.let {
            maps["ReferralScreen"] = it
        }

        maps["CurrentScreen"] = getCurrentScreen()

        maps["Type"] = Utils.removeSpaceFromStringNCapitalize(reward?.name)
        // Share-only fields are added when the event name matches, ignoring case. CtaTag is the
        // refer button's label after removeSpaceFromStringNCapitalize, and it is left out when the
        // label is empty.
        if (event.equals("ReferralShared", ignoreCase = true)) {
            maps["Code"] = user?.referralCode
            val ctaLbl = binding.btnRefer.text.toString()
            if (ctaLbl.isNotEmpty()) {
                maps["CtaTag"] =
                    Utils.removeSpaceFromStringNCapitalize(ctaLbl)
            }
            maps["Mode"] = "Share"

        }
        Analytics.logEvent(event, maps)
    }

    fun getCurrentScreen(): String {
        return "ReferToUnlock"
    }

    companion object {
        private const val KEY_POINT_AVAILABLE = "key_points_available"
        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"
        private const val KEY_REWARD = "key_reward"

        /**
         * This factory is private, so showDialog is the only way shown here to create the sheet.
         */
        @JvmStatic
        private fun newInstance(
            referralScreen: String,
            pointsAvailable: Int,
            rewards: Rewards
        ): RewardsInfoBottomSheet {
            val fragment = RewardsInfoBottomSheet()
            val args = Bundle()
            args.putString(KEY_REFERRAL_SCREEN, referralScreen)
            args.putInt(KEY_POINT_AVAILABLE, pointsAvailable)
            args.putParcelable(KEY_REWARD, rewards)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun showDialog(
            pointsAvailable: Int, rewards: Rewards,
            fm: FragmentManager, tag: String
        ) {
            // The show is skipped after the manager has saved its state, because committing the
            // fragment transaction then would throw an IllegalStateException.
            if (!fm.isStateSaved) {
                val dialogFragment =
                    newInstance(tag, pointsAvailable, rewards)
                dialogFragment.isCancelable = false
                dialogFragment.show(fm, tag)
            }
        }
    }

}
