/*
 * Drops null elements, then splits the collection into lists of at most splitInto items.
 */
package `in`.elveza.utils.extensions

fun <T> Collection<T>.split(splitInto: Int): List<List<T>?> {
    val list = mutableListOf<T>()
    forEach { if (it != null) list.add(it) }
    // splitInto is a chunk size, not a count: five items with 2 give sizes 2, 2 and 1.
    return if (list.size > splitInto) list.chunked(splitInto) else listOf(list)
}
