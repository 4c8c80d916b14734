package `in`.elveza.fragment.autoshare.presenter

import android.os.Bundle
import androidx.fragment.app.Fragment
import `in`.elveza.fragment.core.framework.BaseFullscreenFragmentActivity
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.getReferralScreen

/**
 * Full-screen page of invoice auto-share FAQs, opened from the know-more banner and from the
 * auto-share settings. The extra [AutoShareKnowMoreWidget.KEY_SHOULD_SHOW_CTA] decides whether the
 * page offers to turn auto share on; when it does and the user turns it on, the result is
 * RESULT_OK.
 */
class AutoShareFaqActivity : BaseFullscreenFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isFinishing) {
            setScreenTitle("Invoice Auto Share FAQs")
        }
    }

    override fun getFragmentToAttach(): Fragment {
        val showCta = intent.getBooleanExtra(AutoShareKnowMoreWidget.KEY_SHOULD_SHOW_CTA, false)
        return AutoShareFaqFragment.newInstance(showCta).apply {
            addOrUpdateReferralScreen(getReferralScreen())
        }
    }

    override fun getCurrentScreen(): String = "AutoShareFAQ"
}
