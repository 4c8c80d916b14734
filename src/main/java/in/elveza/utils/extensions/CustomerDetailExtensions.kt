package `in`.elveza.utils.extensions

import `in`.elveza.pojo.CustomerAndAmount

/**
 * Returns the entries whose group differs from [selectedGroup], ignoring case.
 */
fun List<CustomerAndAmount>.getFilterBySelectedGroup(selectedGroup: String): List<CustomerAndAmount> {
    val filteredList: MutableList<CustomerAndAmount> = mutableListOf()
    // Entries with a null group never equal selectedGroup, so they are always kept.
    forEach { customerAndAmount ->
        if (!selectedGroup.equals(customerAndAmount.additionalStr1, true))
            filteredList.add(customerAndAmount)
    }
    return filteredList
}
