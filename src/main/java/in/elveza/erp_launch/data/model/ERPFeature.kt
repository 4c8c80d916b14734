/*
 * Groups five integer values describing one ERP feature entry and holds no logic.
 */
package `in`.elveza.erp_launch.data.model

data class ERPFeature(
    val tag: Int,
    val msg: Int,
    val tagColor: Int,
    val img: Int,
    val bgColor: Int
)
