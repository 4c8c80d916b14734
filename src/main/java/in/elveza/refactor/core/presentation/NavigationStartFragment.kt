/*
 * Serves as the graph's start destination, which forwards at once to the destination id set by
 * NavigationActivity.getIntent. It reads that id and the nested bundle from its arguments and may
 * record a referral screen. Two destinations are reached through generated actions with typed
 * arguments. All others are reached by raw id with the bundle, and the start fragment is popped.
 * An IllegalArgumentException from navigation is logged and sent to Analytics rather than
 * rethrown.
 */
package `in`.elveza.refactor.core.presentation

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.ledger_contacts.data.model.PartyDetail
import `in`.elveza.utils.extensions.updateReferralScreen

class NavigationStartFragment : Fragment() {

    private val TAG = NavigationStartFragment::class.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is absent, and that value falls through to the else
        // branch.
        val destination = requireArguments().getInt(NavigationActivity.ARG_DESTINATION_ID)
        val bundle = requireArguments().getBundle(NavigationActivity.ARG_BUNDLE)
        try {
            // The referral screen is recorded only when the bundle carries a "ReferralScreen" key.
            bundle?.getString("ReferralScreen")?.let { requireActivity().updateReferralScreen(it) }
            // Destinations that need typed arguments are reached through their generated actions
            when (destination) {
                R.id.manageContactsFragment -> {
                    val action =
                        NavigationStartFragmentDirections.navigateStartToManageContacts(
                            bundle?.getStringArray("key_selected_ledgers"),
                            bundle?.getStringArray("key_selected_modes")
                        )
                    findNavController().navigate(action)
                }
                R.id.updateContactDetailsFragment -> {
                    // The double-bang means a missing bundle or key throws NullPointerException,
                    // which the IllegalArgumentException handler below does not catch.
                    val party = bundle?.getParcelable<Parcelable>("key_party_details")!!
                    val action =
                        NavigationStartFragmentDirections.navigateStartToUpdateContactDetails(party as PartyDetail)
                    findNavController().navigate(action)
                }
                else -> findNavController().navigate(destination, bundle, popStartOptions())
            }
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "Cannot find the destination from the graph", e)
            Analytics.logException(e)
        }
    }

    /**
     * Pops up to and including the current destination, which is this forwarding fragment, so back
     * from the target does not land here again.
     */
    private fun popStartOptions(): NavOptions =
        NavOptions.Builder().setPopUpTo(findNavController().currentDestination!!.id, true).build()

}
