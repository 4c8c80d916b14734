package `in`.elveza.erp_launch.data.repository.contract

import `in`.elveza.erp_launch.data.model.ERPLaunchData
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Contract class
 * 1. Fetch ERP launch data from backend services
 * */
interface ERPLaunchRepository {
    /**
     * Reads the locally stored launch data; refreshERPLaunchData is what fills it.
     */
    fun getERPLaunchData(): Flow<Resource<ERPLaunchData>>
    fun refreshERPLaunchData(companyId: String?): Flow<Resource<Boolean>>
}
