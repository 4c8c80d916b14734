/*
 * Declares the customer queries a data source must provide: party lists filtered by groups and a
 * filter type, group filter names, customer counts and customers by last sale date, each emitted
 * as a Flow of Resource.
 */
package `in`.elveza.common.repositories.contract

import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.realm.Customer
import kotlinx.coroutines.flow.Flow

interface CustomerRepository {

    fun getPartyData(
        groupIdList: List<String>?,
        filterType: String?
    ): Flow<Resource<List<Customer>>>

    fun getGroupListFilter(): Flow<Resource<List<String>>>

    fun getCustomersCount(groupIdList: List<String?>?): Flow<Resource<Long>>

    fun getCustomerByLastSaleDate(
        startDate: String?,
        endDate: Int, title: String?
    ): Flow<Resource<List<Customer>>>

}
