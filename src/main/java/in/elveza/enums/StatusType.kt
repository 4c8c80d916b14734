/*
 * Maps the outline and filled styles to ids 0 and 1, and fromId throws IllegalArgumentException
 * for any other id.
 */
package `in`.elveza.enums

enum class StatusType(val id:Int) {
    Outline (0),
    Filled (1);
    companion object{
        fun fromId(id: Int) = values().firstOrNull { it.id == id } ?: throw IllegalArgumentException()
    }
}
