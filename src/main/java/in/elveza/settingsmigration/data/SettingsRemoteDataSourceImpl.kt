/*
 * Turns ElveZaServicev2's callback API into suspend functions that return Either. Each call
 * suspends in suspendCoroutine and resumes from the callback: onSuccess gives Right with the
 * server's list, and onFailure gives Left with a ServerError carrying the message and status code.
 */
package `in`.elveza.settingsmigration.data

import android.content.Context

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.settingsmigration.values.SettingEntity

import java.net.HttpURLConnection

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SettingsRemoteDataSourceImpl(
    private val elveZaService: ElveZaServicev2,
    private val context: Context,
) : SettingsRemoteDataSource {
    override suspend fun putSettings(
        entity: SettingEntity,
        settings: List<SettingModel>,
        token: String?,
    ): Either<Failure, List<SettingModel>> = suspendCoroutine { cont ->
        val callback = object : ElveZaServicev2.GenericResponseCallback<List<SettingModel>> {
            override fun onSuccess(result: List<SettingModel>) {
                cont.resume(Either.Right(result))
            }

            override fun onFailure(message: String?, statusCode: Int) {
                cont.resume(Either.Left(Failure.ServerError(message, statusCode)))
            }
        }
        // The request is only sent when a token is available.
        if (token != null) {
            elveZaService.updateSettingsForEntity(
                entity,
                settings,
                token,
                callback,
            )
        } else {
            // Without a token, the callback fails at once with a null message and 401, so the
            // coroutine resumes inside the block and no request is made.
            callback.onFailure(null, HttpURLConnection.HTTP_UNAUTHORIZED)
        }
    }

    /**
     * Fetching takes no token and passes only the entity and callback to the service.
     */
    override suspend fun getSettings(entity: SettingEntity): Either<Failure, List<SettingModel>> = suspendCoroutine { cont ->
        elveZaService.getSettingsForEntity(
            entity,
            object : ElveZaServicev2.GenericResponseCallback<List<SettingModel>> {
                override fun onSuccess(result: List<SettingModel>) {
                    cont.resume(Either.Right(result))
                }

                override fun onFailure(message: String?, statusCode: Int) {
                    cont.resume(Either.Left(Failure.ServerError(message, statusCode)))
                }
            },
        )
    }
}
