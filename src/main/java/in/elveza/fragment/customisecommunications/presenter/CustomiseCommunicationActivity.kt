/*
 * Hosts CommunicationOptionsFragment in a fullscreen base activity, which calls two overrides: one
 * for the fragment to attach and one for the fixed screen name.
 */
package `in`.elveza.fragment.customisecommunications.presenter

import androidx.fragment.app.Fragment
import `in`.elveza.fragment.core.framework.BaseFullscreenFragmentActivity

/**
 * Activity that uses BaseFullscreenFragmentActivity and attach [CommunicationOptionsFragment]
 */
class CustomiseCommunicationActivity : BaseFullscreenFragmentActivity() {
    override fun getFragmentToAttach(): Fragment {
        return CommunicationOptionsFragment()
    }

    override fun getCurrentScreen(): String {
        return "ARCustomiseCommunicationMode"
    }
}
