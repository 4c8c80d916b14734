package `in`.elveza.pojo

/**
 * A title with an optional description, null when omitted.
 */
data class SectionItem(val title: String, val desc: String? = null)
