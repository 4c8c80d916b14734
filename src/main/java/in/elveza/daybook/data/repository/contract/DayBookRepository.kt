/*
 * Contract for loading a company's day book: a filtered voucher list and a list of permitted
 * customer strings, each delivered as a flow of Resource-wrapped results.
 */
package `in`.elveza.daybook.data.repository.contract

import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.pojo.realm.Voucher
import kotlinx.coroutines.flow.Flow

interface DayBookRepository {
    fun getDayBookData(
        companyId: String,
        searchRequest: SearchRequest,
        selectedRequestedVoucherTypes: List<String>,
        includeDeletedFromPermittedCustomer: Boolean,
        includeCancelledFromPermittedCustomer: Boolean
    ): Flow<Resource<List<Voucher>>>

    fun getCustomerListPermitted(
        companyId: String,
        permittedOnlyLocal: Boolean
    ): Flow<Resource<List<String>>>
}
