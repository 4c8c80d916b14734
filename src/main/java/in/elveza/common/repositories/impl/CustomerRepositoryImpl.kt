/*
 * Reads customer and group data from the current Realm and exposes each query as a Flow of
 * Resource built with resourceFlow. Every method follows the same path: it obtains a Realm, emits
 * a success wrapping the query result, and closes the Realm in a finally block, or emits an error
 * when no Realm is available. Customer results are frozen before the Realm is closed, and null
 * results become empty lists.
 */
package `in`.elveza.common.repositories.impl

import android.content.Context
import `in`.elveza.common.repositories.contract.CustomerRepository
import `in`.elveza.dao.CustomerDao
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.realm.Customer
import `in`.elveza.pojo.realm.Group
import `in`.elveza.utils.RealmUtils
import `in`.elveza.utils.extensions.resourceFlow
import kotlinx.coroutines.flow.Flow

/**
 * The held context is passed into every Group and CustomerDao query.
 */
class CustomerRepositoryImpl(private val context: Context) : CustomerRepository {
    override fun getGroupListFilter(): Flow<Resource<List<String>>> {
        return resourceFlow {
            // A fresh Realm is fetched on each collection of the flow, so each collector opens and
            // closes its own instance.
            val realm = RealmUtils.getCurrentRealm()
            if (realm != null) {
                try {
                    // filterNotNull drops null group names, and orEmpty turns a null result into
                    // an empty list, so a success always carries a list.
                    emit(
                        Resource.success(
                            Group.getGroupListForFilter(
                                context,
                                realm,
                                null,
                                false,
                                true
                            )?.filterNotNull().orEmpty()
                        )
                    )
                } finally {
                    // Closing in finally releases the Realm even when the query or the emit
                    // throws.
                    RealmUtils.close(realm)
                }
            } else {
                emit(Resource.error("Something went wrong"))
            }
        }
    }

    override fun getPartyData(
        selectedGroups: List<String>?,
        filter: String?
    ): Flow<Resource<List<Customer>>> {
        return resourceFlow {
            val realm = RealmUtils.getCurrentRealm()
            if (realm != null) {
                try {
                    emit(
                        Resource.success(
                            if (filter.isNullOrEmpty()) {
                                CustomerDao.getAllByGroup(
                                    realm,
                                    context,
                                    selectedGroups?.filterNotNull()?.toCollection(ArrayList())
                                )?.mapNotNull {
                                    // Each item is frozen so the list is not tied to the live
                                    // Realm closed below; as? silently drops anything that is not
                                    // a Customer.
                                    it?.freeze() as? Customer
                                }.orEmpty()
                            } else {
                                CustomerDao.getAllCustomer(
                                    realm,
                                    context,
                                    filter,
                                    selectedGroups?.filterNotNull()?.toCollection(ArrayList())
                                )?.mapNotNull {
                                    it?.freeze() as? Customer
                                }.orEmpty()
                            }
                        )
                    )
                } finally {
                    RealmUtils.close(realm)
                }
            } else {
                emit(Resource.error("Something went wrong"))
            }
        }
    }

    /**
     * Null group names are removed before counting, and the Long from CustomerDao.getCount is
     * emitted as-is.
     */
    override fun getCustomersCount(groupList: List<String?>?): Flow<Resource<Long>> {
        return resourceFlow {
            val realm = RealmUtils.getCurrentRealm()
            if (realm != null) {
                try {
                    emit(
                        Resource.success(
                            CustomerDao.getCount(
                            realm,
                            context,
                            groupList?.filterNotNull()?.toCollection(ArrayList())
                        )
                        )
                    )
                } finally {
                    RealmUtils.close(realm)
                }
            } else {
                emit(Resource.error("Something went wrong"))
            }
        }
    }

    /**
     * Forwards selectedGroup and days to CustomerDao unchanged, and uses customerName only to
     * choose between a date-only query and a name-plus-date query.
     */
    override fun getCustomerByLastSaleDate(
        selectedGroup: String?,
        days: Int,
        customerName: String?
    ): Flow<Resource<List<Customer>>> {
        return resourceFlow {
            val realm = RealmUtils.getCurrentRealm()
            if (realm != null) {
                try {
                    emit(
                        Resource.success(
                            if (customerName.isNullOrEmpty()) {
                                CustomerDao.getByLastSaleDate(realm, days, selectedGroup, context)
                                    ?.mapNotNull {
                                        it?.freeze() as? Customer
                                    }.orEmpty()
                            } else {
                                CustomerDao.getByNameAndDate(
                                    realm,
                                    customerName,
                                    selectedGroup,
                                    days,
                                    context
                                )?.mapNotNull {
                                    it?.freeze() as? Customer
                                }.orEmpty()
                            }
                        )
                    )
                } finally {
                    // The freeze calls above run before this close, so the emitted customers are
                    // frozen copies rather than objects from the live Realm.
                    RealmUtils.close(realm)
                }
            } else {
                emit(Resource.error("Something went wrong"))
            }
        }
    }
}
