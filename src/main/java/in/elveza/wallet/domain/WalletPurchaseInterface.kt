/*
 * Serializable callback contract, so an implementation can be passed along in a Bundle, exposing
 * only a back-press hook.
 */
package `in`.elveza.wallet.domain

import java.io.Serializable

interface WalletPurchaseInterface : Serializable {
    fun onBackPressed()
}
