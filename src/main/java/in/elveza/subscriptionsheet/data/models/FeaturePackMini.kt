/*
 * Display form of a feature pack, with colours as parsed ints and price as formatted text.
 */
package `in`.elveza.subscriptionsheet.data.models

data class FeaturePackMini(
    val name: String,
    val indicator: String?,
    val description: String?,
    val color: Int,
    val borderColor: Int,
    val price: String,
    val features: List<String>
)
