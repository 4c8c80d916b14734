/*
 * Looks up one customer by id among the bank-group customers in the current company's Realm
 * database and copies its bank fields and name into a BankAccountDetails. The result is null when
 * there is no current company.
 */
package `in`.elveza.common.repositories

import android.content.Context
import `in`.elveza.dao.CustomerDao
import `in`.elveza.pojo.BankAccountDetails
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.realm.Customer
import `in`.elveza.utils.RealmUtils

class BankAccountDetailsRepository(val context: Context) {

    fun getBankAccountDetailsById(id: String): BankAccountDetails? = CompanyObject.getCurrCompany(context)?.run {
        // use closes the Realm once the block ends. first throws NoSuchElementException if no
        // bank-group customer has the given id.
        RealmUtils.getRealm(this.companyId).use { realm ->
        CustomerDao.getByGroupList(realm, Customer.getBankGroups())
            .first { id == it._id }
            .let { customer ->
                BankAccountDetails(
                    customer.bank?.bankName,
                    customer.bank?.bankDetails,
                    customer.bank?.ifsCode,
                    customer.bank?.branchName,
                    customer.name
                )
            }
        }
    }
}
