/*
 * Sorts mode items so that most-effective ones come first, by comparing their flags in reverse.
 */
package `in`.elveza.ar_settings_flow.data.repository.impl

import `in`.elveza.ar_settings_flow.data.model.ModeAdapterItem

class ModesSortedByDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) = compareValues(
        (o2 as ModeAdapterItem).isMostEffective, (o1 as ModeAdapterItem).isMostEffective
    )

}
