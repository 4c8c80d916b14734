/*
 * Shows an onboarding carousel whose pages are chosen by a type passed as a serialized intent
 * extra. onCreate builds the page data, sets a per-type flag in local config, and shows the pages
 * in a horizontal RecyclerView that snaps one page at a time, with a dot indicator. The scroll
 * listener reports settled positions to handleState, which stores the current page and toggles the
 * Next/Done and Back/Skip controls; the buttons only start scrolls. Every exit goes through
 * finishOnBoarding, which sets a result and fades out.
 */
package `in`.elveza.view.welcomewizard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.norritro.androidcore.config.LocalConfig
import `in`.elveza.R
import `in`.elveza.databinding.ActivityWelcomeWizardBinding
import `in`.elveza.utils.extensions.invisible
import `in`.elveza.utils.extensions.isVisible
import `in`.elveza.utils.extensions.visible

class WelcomeWizardActivity : AppCompatActivity() {
    private val TAG = WelcomeWizardActivity::class.java.simpleName
    private lateinit var binding: ActivityWelcomeWizardBinding
    private var adapter: OnboardPageAdapter? = null
    /**
     * Null until onCreate builds it; later methods use data!! and rely on onCreate having thrown
     * before they run if the type or pages were missing.
     */
    private var data: Onboardings.Data? = null
    /**
     * Index last stored by handleState; starts at 0, so the first page's controls are set before
     * any scroll.
     */
    private var currentPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome_wizard)

        val type = intent?.extras?.getSerializable(KEY_TYPE) as? Onboardings.Type

        // A missing extra, or one the safe cast rejects, sets RESULT_CANCELED and finishes, then
        // still throws.
        if (type == null) {
            finishOnBoarding(Activity.RESULT_CANCELED)
            throw IllegalStateException("Type not found!")
        }

        data = Onboardings.build(type)
        if (data?.pages.isNullOrEmpty()) {
            finishOnBoarding(Activity.RESULT_CANCELED)
            throw IllegalStateException("Data not found!")
        }

        // Because this when is an expression with no else, every Type value needs a branch here.
        val pref = when (type) {
            Onboardings.Type.MULTI_REMINDER -> "show_send_reminder_mails_wizard"
            Onboardings.Type.SFA -> "show_sfa_welcome_wizard"
            Onboardings.Type.DATA_ENTRY -> "show_data_entry_welcome_wizard"
            Onboardings.Type.PUNCH_IN_REPORT -> "show_punching_report_welcome_wizard"
        }
        // The flag is written as true on every launch of this type.
        LocalConfig.putBooleanValue(applicationContext, pref, true)

        setupRecycler()
        handleState(currentPosition)
        setListeners()
    }

    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(this@WelcomeWizardActivity, LinearLayoutManager.HORIZONTAL, false)
        adapter = OnboardPageAdapter(
            titleColor = data!!.titleColor,
            descriptionColor = data!!.descriptionColor
        ).apply {
            swapData(data!!.pages)
        }
        binding.recyclerPage.adapter = adapter
        binding.recyclerPage.layoutManager = layoutManager

        // Clearing first leaves only the listener below to report positions.
        binding.recyclerPage.clearOnScrollListeners()
        binding.recyclerPage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Updates only when scrolling stops, so pages passed during a fling or smooth
                    // scroll are not recorded; tapping Next on page 0 records 1 only once the
                    // scroll settles.
                    handleState(layoutManager.findFirstCompletelyVisibleItemPosition())
                }
            }
        })

        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerPage)

        val indicator = binding.spiIndicator
        indicator.selectedDotColor = ResourcesCompat.getColor(indicator.resources, R.color.primary, null)
        indicator.dotColor = ResourcesCompat.getColor(indicator.resources, R.color.p_light, null)
        indicator.attachToRecyclerView(binding.recyclerPage)
    }

    private fun setListeners() {
        binding.imgBtnBack.setOnClickListener { v: View ->
            if (v.isVisible()) {
                // currentPosition still holds the old page until the scroll settles, so quick
                // repeated taps compute their target from that old value.
                if (currentPosition > 0) {
                    scrollToPosition(currentPosition - 1)
                }
            }
        }

        binding.imgBtnNext.setOnClickListener { v: View ->
            if (v.isVisible()) {
                // Next stops at the last index; with 3 pages it scrolls only from 0 or 1.
                if (currentPosition < data!!.pages.size - 1) {
                    scrollToPosition(currentPosition + 1)
                }
            }
        }

        binding.txtBtnSkip.setOnClickListener { v: View ->
            if (v.isVisible()) {
                finishOnBoarding(Activity.RESULT_OK)
            }
        }

        binding.txtBtnDone.setOnClickListener { v: View ->
            if (v.isVisible()) {
                finishOnBoarding(Activity.RESULT_OK)
            }
        }
    }

    private fun handleState(currentPosition: Int) {
        this.currentPosition = currentPosition
        val total = data!!.pages.size
        // Done replaces Next on the last page; with 3 pages, position 2 shows Done, and a single
        // page shows Done at once.
        if (currentPosition == total - 1 || total == 1) {
            binding.imgBtnNext.invisible()
            binding.txtBtnDone.visible()
        } else {
            binding.txtBtnDone.invisible()
            binding.imgBtnNext.visible()
        }

        // With one page, Back and Skip keep the visibility set in the layout.
        if (total > 1) {
            if (currentPosition == 0) {
                binding.imgBtnBack.invisible()
                // Skip appears on the first page only when showSkip is set, and Back stays hidden
                // there.
                if (data!!.showSkip) binding.txtBtnSkip.visible()
            } else {
                binding.txtBtnSkip.invisible()
                // Back is made visible only when showBack is set; when it is not set, Back is
                // never shown by this method.
                if (data!!.showBack) binding.imgBtnBack.visible()
            }
        }
    }

    private fun scrollToPosition(position: Int) {
        binding.recyclerPage.smoothScrollToPosition(position)
    }

    private fun finishOnBoarding(resultCode: Int) {
        // The result is set before finish so the caller receives it.
        setResult(resultCode)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onBackPressed() {
        // System back on the first page finishes with RESULT_OK, as Skip does; on other pages it
        // scrolls back one page even when the Back button is not shown.
        if (currentPosition <= 0) { finishOnBoarding(Activity.RESULT_OK) }
        else { scrollToPosition(currentPosition - 1) }
    }

    companion object {
        private const val KEY_TYPE = "key_type"
        const val CODE_ON_BOARDING = 666

        @JvmStatic
        fun getIntent(context: Context, type: Onboardings.Type): Intent {
            // The type goes into a Bundle under KEY_TYPE, the same key onCreate reads back.
            val bundle = Bundle()
            bundle.putSerializable(KEY_TYPE, type)
            val intent = Intent(context, WelcomeWizardActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }
}
