/*
 * Bundles a list of Bills, two amounts, an optional oldest Bill and per-DayRange amounts.
 */
package `in`.elveza.pojo

import `in`.elveza.pojo.realm.Bill

data class OutstandingDetailResult(val results: List<Bill>, val total: Double, val dueAmount: Double, val oldestBill: Bill?, val map: Map<DayRange, Double>)
