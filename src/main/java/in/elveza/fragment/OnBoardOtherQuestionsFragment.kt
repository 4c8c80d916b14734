/*
 * Hosts a pager of onboarding question pages and keeps a header in step with the current page. The
 * pages report back through onNextClick and onSubmitClick. Next moves the pager forward one page
 * and stops at the last page, while submit hands off to the host activity's updateUser. Each page
 * change stores the position, updates the question text and the step label, and logs a Screenview
 * analytics event whose screen name comes from getCurrentScreen. onSubmitClick requires the host
 * activity to be OtherOnBoardingQuestionsActivity.
 */
package `in`.elveza.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.squareup.otto.Bus
import `in`.elveza.R
import `in`.elveza.activity.OtherOnBoardingQuestionsActivity
import `in`.elveza.adapter.OnBoardQuestionsViewPagerAdapter
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.FragmentOnBoardOtherQuestionsHolderBinding
import `in`.elveza.framework.FragmentBase

class OnBoardOtherQuestionsFragment : FragmentBase(),
    OnBoardQuestionsViewPagerFragment.Listener, ViewPager.OnPageChangeListener {
    private lateinit var binding: FragmentOnBoardOtherQuestionsHolderBinding
    lateinit var bus: Bus
    private var onBoardQuestionsViewPagerAdapter: OnBoardQuestionsViewPagerAdapter? = null
    private var referralScreen: String? = null
    /**
     * Mirrors the selected page. Because it lives in a field, it survives view recreation, and it
     * drives the header, the screen name and the next-page limit.
     */
    private var position: Int = 0


    companion object {

        private var listener: Listener? = null

        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"

        @JvmStatic
        fun newInstance(currentScreen: String, listener: Listener): OnBoardOtherQuestionsFragment {
            // The listener lives in the companion, so it is shared by every instance and the last
            // newInstance call wins. It is cleared when a fragment is destroyed.
            Companion.listener = listener
            val fragment = OnBoardOtherQuestionsFragment()
            val args = Bundle()
            args.putString(KEY_REFERRAL_SCREEN, currentScreen)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // referralScreen stays null when no arguments were given, and logEvent then leaves
        // ReferralScreen out.
        if (arguments != null) {
            referralScreen = arguments!!.getString(KEY_REFERRAL_SCREEN)
        }
    }

    override fun onDestroy() {
        listener = null
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_on_board_other_questions_holder,
            container,
            false
        )

        onBoardQuestionsViewPagerAdapter =
            OnBoardQuestionsViewPagerAdapter(childFragmentManager, referralScreen, this)

        binding.viewPager.shouldEnableTouch(false)
        binding.viewPager.adapter = onBoardQuestionsViewPagerAdapter
        // Removing the listener before adding it keeps the fragment registered at most once.
        binding.viewPager.removeOnPageChangeListener(this)
        binding.viewPager.addOnPageChangeListener(this)
        // Both calls read the stored position, so a recreated view shows and logs the page that
        // was last selected.
        logEvent()
        setContext(position)
        return binding.root
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        this.position = position
        setContext(position)
        logEvent()
    }

    private fun setContext(position: Int) {
        var context: String? = null
        // Any position other than 0 to 2 leaves context null, so the question text keeps its old
        // value while the step label still changes.
        when (position) {
            0 -> {
                context = requireContext().resources.getString(R.string.question_two)
            }
            1 -> {
                context = requireContext().resources.getString(R.string.question_three)
            }
            2 -> {
                context = requireContext().resources.getString(R.string.question_four)
            }
        }
        if (!context.isNullOrEmpty()) {
            binding.questionTxt.text = context
        }
        // Position 1 shows "Step 2/".
        binding.stepCount.text = "Step ${position + 1}/"
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onNextClick() {
        // The method returns without acting when the fragment is detached.
        val activity = activity ?: return
        // With 3 pages, positions 0 and 1 advance and position 2 stays put. A null adapter counts
        // as 0, which makes the limit -1, so the pager never advances.
        if (position < (onBoardQuestionsViewPagerAdapter?.count ?: 0) - 1)
            binding.viewPager.currentItem = position + 1
    }

    override fun onSubmitClick() {
        // The cast throws if the fragment sits in any other activity.
        val activity = requireActivity() as OtherOnBoardingQuestionsActivity
        activity.updateUser()
    }


    private fun logEvent() {
        val event = HashMap<String, Any>()
        val referralScreen = this.referralScreen
        if (!referralScreen.isNullOrEmpty()) {
            event["ReferralScreen"] = referralScreen
        }
        event["CurrentScreen"] = getCurrentScreen()
        event["Version"] = "3"
        Analytics.logEvent("Screenview", event)
    }

    override fun getCurrentScreen(): String {
        // Position 0, and any unexpected position, map to LineOfBusinessSelection.
        return when (position) {
            1 -> "CompanySizeSelection"
            2 -> "CompanyRoleSelection"
            else -> {
                "LineOfBusinessSelection"
            }
        }
    }

    /**
     * Callbacks that the host passes to newInstance. They are held in the companion, which means
     * every instance shares them.
     */
    interface Listener {
        fun onCancelOnBoarding()
        fun onCompleteOnBoarding()
    }
}
