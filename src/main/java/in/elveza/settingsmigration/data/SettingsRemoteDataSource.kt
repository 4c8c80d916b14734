/*
 * Server calls for one entity's settings: uploading a list with an optional token and fetching the
 * list, each returning a Failure or the server's list.
 */
package `in`.elveza.settingsmigration.data

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.settingsmigration.values.SettingEntity

interface SettingsRemoteDataSource {
    suspend fun putSettings(entity: SettingEntity, settings: List<SettingModel>, token: String?): Either<Failure, List<SettingModel>>
    suspend fun getSettings(entity: SettingEntity): Either<Failure, List<SettingModel>>
}
