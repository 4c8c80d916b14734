/*
 * Orders Pair values by their first element as a nullable Int; compareValues puts null first.
 */
package `in`.elveza.ar_settings_flow.data.repository.impl

class ResultIndexComparator<T> : Comparator<Any> {
    override fun compare(o: Any, o1: Any): Int {
        val firstIndex = (o as Pair<*, *>).first as Int?
        val secondIndex = (o1 as Pair<*, *>).first as Int?
        return compareValues(firstIndex, secondIndex)
    }
}
