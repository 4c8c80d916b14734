/*
 * Runs against a Realm, stores the customers of the data-entry groups in the shared reference,
 * then passes that same reference to CustomersUpdateAction on the UI thread.
 */
package `in`.elveza.fragment

import `in`.elveza.dao.CustomerDao
import `in`.elveza.pojo.realm.Customer
import io.realm.Realm
import kotlin.jvm.internal.Ref

internal class CustomersQueryAction(private val results: Ref.ObjectRef<List<Customer>>, private val sheet: CheckInCheckOutBottomSheet) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        results.element = CustomerDao.getAllByGroup(realm, sheet.context, Customer.getGroupsForDataEntry(true))
        sheet.realmAsyncExecutionHelper.runOnUIThread(CustomersUpdateAction(sheet, results))
    }
}
