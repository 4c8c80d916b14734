/*
 * Holds one frequency preview row; description defaults to empty and title to null.
 */
package `in`.elveza.ar_settings_flow.data.model

data class PreviewAdapterItem(val frequency: ARFrequency, val description : String = "", val shouldShowTitle: Boolean = false, val title: String? = null)
