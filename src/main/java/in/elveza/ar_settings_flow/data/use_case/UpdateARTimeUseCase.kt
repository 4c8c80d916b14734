/*
 * Exposes the repository's time update as a callable use case; a null company id becomes an empty
 * string before the repository sends the time.
 */
package `in`.elveza.ar_settings_flow.data.use_case

import `in`.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.Flow

class UpdateARTimeUseCase(private val repository: ARSettingsFlowRepository) {
    operator fun invoke(companyId: String?, time: Long): Flow<Resource<CompanyObject>> =
        repository.updateTime(companyId.orEmpty(), time)
}
