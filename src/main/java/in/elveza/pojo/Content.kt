/*
 * Describes a content block by type, value, nested items and alignment; items default to an empty
 * list and the rest to null.
 */
package `in`.elveza.pojo

data class Content(
    val type: String? = null,
    val value:String? = null,
    val items: List<Item>? = emptyList(),
    val alignment: String? = null
)
