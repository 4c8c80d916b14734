/*
 * Copies the fetched customers into the sheet and rebuilds the ledger-name autocomplete from them,
 * running after CustomersQueryAction has filled the shared reference.
 */
package `in`.elveza.fragment

import `in`.elveza.pojo.AutoCompleteItemDetail
import `in`.elveza.pojo.realm.Customer
import kotlin.jvm.internal.Ref

internal class CustomersUpdateAction(private val sheet: CheckInCheckOutBottomSheet, private val results: Ref.ObjectRef<List<Customer>>) : () -> Unit {
    override fun invoke() {
        sheet.customerNames.clear()
        // A null or empty result keeps the customers the sheet already holds, so the adapter is
        // rebuilt from those instead.
        if (!results.element.isNullOrEmpty()) {
            sheet.customers.clear()
            sheet.customers.addAll(results.element!!)
        }

        if (sheet.customers.isNotEmpty()) {
            val ledgerDetailItems = arrayListOf<AutoCompleteItemDetail>()
            sheet.customerNames.clear()
            for (customer: Customer in sheet.customers) {
                ledgerDetailItems.add(sheet.setLedgerData(customer))
                sheet.customerNames.add(customer.name)
            }
            sheet.binding.ledgerName.setAdapter(ledgerDetailItems, -1)
            sheet.binding.ledgerName.setItemClickListener(sheet)
        }
    }
}
