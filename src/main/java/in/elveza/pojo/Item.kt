package `in`.elveza.pojo

/**
 * Type and value pair.
 *
 * @property type type of the item
 * @property value value of the item
 */
class Item(
    val type : String? = null,
    val value : String? = null
)
