/*
 * Acts as a pass-through entry for the flow. On creation it reads a nested argument bundle and
 * stores the referral screen on the host activity. It then navigates straight on to ledger
 * selection, forwarding the selected-ledgers string array.
 */
package `in`.elveza.ar_settings_flow.ui.ar_settings_flow_parent

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import `in`.elveza.analytics.Analytics
import `in`.elveza.utils.extensions.updateReferralScreen

class ARSettingsFlowFragment : Fragment() {
    private val TAG = ARSettingsFlowFragment::class.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The caller's values arrive nested under "arg_bundle", not directly in the fragment
        // arguments; requireArguments throws if the fragment has no arguments at all.
        val arguments = requireArguments().getBundle("arg_bundle")

        try {

            val referralScreen = arguments!!.getString("ReferralScreen")!!

            requireActivity().updateReferralScreen(referralScreen = referralScreen)

            val action =
                ARSettingsFlowFragmentDirections.navigateARSettingsFlowToLedgerSelection(
                    arguments.getStringArray("key_selected_ledgers")
                )

            // navigate throws IllegalArgumentException when the action is unknown from the current
            // destination; the catch logs and reports it instead of crashing.
            findNavController().navigate(action)
        } catch (exception: IllegalArgumentException) {
            Log.e(TAG, "Cannot find the destination from the graph", exception)
            Analytics.logException(exception)
        }

    }
}
