/*
 * Holds one entry of wallet history, which Jackson reads and writes under fixed JSON keys, and
 * which can also be Java-serialized. Its context field nests the parcelable context type.
 */
package `in`.elveza.wallet.data

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Every property has a default, so a key missing from the JSON yields 0.0, 0, null or false
 * instead of failing.
 */
data class WalletHistoryItem (

    @param:JsonProperty("value") @get:JsonProperty("value") val value: Double = 0.0,
    @param:JsonProperty("context") @get:JsonProperty("context") val context: WalletHistoryItemContext? = null,
    @param:JsonProperty("created_at") @get:JsonProperty("created_at") val created_at: Long = 0,
    @param:JsonProperty("type") @get:JsonProperty("type") val type: String? = null,
    @get:JsonProperty("isLoadingItem") @param:JsonProperty("isLoadingItem") @field:JsonIgnore var isLoadingItem: Boolean = false,

) : Serializable
