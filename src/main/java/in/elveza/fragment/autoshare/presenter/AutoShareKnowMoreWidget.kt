/*
 * Fragment that shows the auto-share "know more" banner, with its layout data-bound to
 * AutoShareKnowMoreWidgetViewModel. The view model is created in onAttach after dependency
 * injection, so it is ready before onCreateView binds it. Tapping the CTA opens
 * AutoShareFaqActivity, records the referral screen and logs an analytics event. Hosts can call
 * refreshWidget to reload the on/off status.
 */
package `in`.elveza.fragment.autoshare.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import `in`.elveza.activity.InvoiceAutoShareSettingActivity
import `in`.elveza.databinding.AutoShareKnowMoreBannerLayoutBinding
import `in`.elveza.fragment.common.CustomViewModelFactory
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.FragmentBase
import `in`.elveza.framework.Injector
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.updateReferralScreen
import javax.inject.Inject

class AutoShareKnowMoreWidget : FragmentBase() {

    private lateinit var binding: AutoShareKnowMoreBannerLayoutBinding
    private lateinit var viewModel: AutoShareKnowMoreWidgetViewModel
    @Inject
    lateinit var vmFactory: CustomViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come before the factory is used on the next line; otherwise vmFactory is
        // an uninitialised lateinit.
        Injector.getComponent().inject(this)
        viewModel = ViewModelProvider(this, vmFactory).get(AutoShareKnowMoreWidgetViewModel::class.java)
    }

    override fun getCurrentScreen(): String? {
        return when {
            // Assumes any parent fragment is a FragmentBase and any host activity is an
            // ActivityBase; any other host throws ClassCastException. A parent fragment takes
            // precedence over the activity.
            parentFragment != null -> (parentFragment as FragmentBase).getCurrentScreen()
            activity != null -> (activity as ActivityBase).currentScreen
            else -> null
        }
    }

    private fun updateReferralScreen(screenName: String) {
        // When both a parent fragment and an activity exist, both are updated, not just one.
        parentFragment?.let { (it as FragmentBase).addOrUpdateReferralScreen(screenName) }
        activity?.let { (it as ActivityBase).updateReferralScreen(screenName) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AutoShareKnowMoreBannerLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.vm = viewModel

        binding.tvKnowMoreCta.setOnClickListener {
            val intent = Intent(context, AutoShareFaqActivity::class.java).apply {
                putExtras(Bundle().apply {
                    // The FAQ page shows its CTA unless the host is already
                    // InvoiceAutoShareSettingActivity.
                    putBoolean(KEY_SHOULD_SHOW_CTA, activity !is InvoiceAutoShareSettingActivity)
                })
            }
            // Stamps the intent with the current screen before the referral screen is switched to
            // "KnowMoreAS" on the next line.
            intent.addOrUpdateReferralScreen(getCurrentScreen())
            updateReferralScreen("KnowMoreAS")
            logEvent()
            // Started from the activity, so the result for this request code is delivered to the
            // activity's onActivityResult, not to this fragment's.
            activity?.startActivityForResult(intent, KNOW_MORE_PAGE_REQUEST_CODE)
        }
        return binding.root
    }

    private fun logEvent() {
        activity?.let {
            val properties = mutableMapOf<String, Any>()
            // A value that has not loaded yet (null) is logged as "AutoshareOff".
            properties["Type"] = if (viewModel.isInvoiceAutoShareTurnedOn.value == true) "AutoshareOn" else "AutoshareOff"
            properties["Rollout"] = 2
            (it as ActivityBase).logEvent("KnowMoreAS", properties)
        }
    }

    // Call this function whenever You want to refresh the widget from anywhere else
    fun refreshWidget() {
        // Only works after onAttach; calling it earlier fails on the uninitialised lateinit
        // viewModel.
        viewModel.refreshInvoiceAutoShareStatus()
    }

    companion object {
        const val KNOW_MORE_PAGE_REQUEST_CODE = 90001
        const val KEY_SHOULD_SHOW_CTA = "show_cta_action"

        /**
         * Generates a no-argument overload for Java callers, which uses shouldShowCTA = false.
         */
        @JvmOverloads
        fun newInstance(shouldShowCTA: Boolean = false): AutoShareKnowMoreWidget {
            return AutoShareKnowMoreWidget().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_SHOULD_SHOW_CTA, shouldShowCTA)
                }
            }
        }
    }
}
