package `in`.elveza.settingsmigration

import `in`.elveza.fragment.core.exception.Failure

/**
 * Usable wherever a suspend (Failure) -> Unit callback is expected.
 */
internal class StaleDataErrorFailureHandler : suspend (Failure) -> Unit {
    override suspend fun invoke(p1: Failure) {
        // Failures while refetching stale data are ignored.
    }

}
