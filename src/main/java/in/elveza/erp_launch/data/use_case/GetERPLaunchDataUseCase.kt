/*
 * Exposes the repository's launch-data stream as an invokable use case, returning its Flow of
 * Resource-wrapped ERPLaunchData unchanged.
 */
package `in`.elveza.erp_launch.data.use_case

import `in`.elveza.erp_launch.data.model.ERPLaunchData
import `in`.elveza.erp_launch.data.repository.contract.ERPLaunchRepository
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.Flow

class GetERPLaunchDataUseCase(private val repository: ERPLaunchRepository) {
    operator fun invoke(): Flow<Resource<ERPLaunchData>> {
        return repository.getERPLaunchData()
    }
}
