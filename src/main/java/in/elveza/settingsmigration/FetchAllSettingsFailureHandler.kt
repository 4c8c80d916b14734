package `in`.elveza.settingsmigration

import `in`.elveza.fragment.core.exception.Failure

/**
 * An instance can stand in for any suspend (Failure) -> Unit callback.
 */
internal class FetchAllSettingsFailureHandler : suspend (Failure) -> Unit {
    override suspend fun invoke(p1: Failure) {
        // Failures while fetching are ignored.
    }

}
