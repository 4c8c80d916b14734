/*
 * Forwards a refresh request and its optional resetData straight to the repository, returning the
 * repository's Flow of Resource-wrapped Boolean unchanged.
 */
package `in`.elveza.erp_launch.data.use_case

import `in`.elveza.erp_launch.data.repository.contract.ERPLaunchRepository
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.Flow

class RefreshERPLaunchDataUseCase(private val repository: ERPLaunchRepository) {
    operator fun invoke(resetData: String?): Flow<Resource<Boolean>> {
        return repository.refreshERPLaunchData(resetData)
    }
}
