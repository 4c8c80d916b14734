package `in`.elveza.refactor.utils

import android.content.Context
import android.widget.Toast

import com.norritro.androidcore.util.NetworkUtils

import `in`.elveza.R

/**
 * Runs call when the device is online; otherwise runs onNoNetwork, which by default tells the user
 * to connect to the internet.
 */
fun checkForNetworkAndMakeCall(
    context: Context?,
    onNoNetwork: () -> Unit = { showNoNetworkToast(context) },
    call: () -> Unit = {}
) {
    if (context != null && NetworkUtils.isNetworkConnected(context)) {
        call()
    } else {
        onNoNetwork()
    }
}

/**
 * The same check with the context as receiver.
 */
@JvmName("checkForNetworkAndMakeCallOnContext")
fun Context?.checkForNetworkAndMakeCall(
    onNoNetwork: () -> Unit = { showNoNetworkToast(this) },
    call: () -> Unit = {}
) = checkForNetworkAndMakeCall(this, onNoNetwork, call)

/**
 * Runs onNetworkAvailable when the device is online, otherwise onNoNetwork.
 */
fun executeIfNetworkIsAvailable(
    context: Context?,
    onNoNetwork: () -> Unit,
    onNetworkAvailable: () -> Unit
) = checkForNetworkAndMakeCall(context, onNoNetwork, onNetworkAvailable)

private fun showNoNetworkToast(context: Context?) {
    context ?: return
    Toast.makeText(context, context.getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show()
}
