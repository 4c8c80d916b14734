/*
 * Wipes the stored user data and all experiment tables on an IO coroutine, and returns to the
 * caller before either step finishes.
 */
package `in`.elveza.abexperiment.domain

import `in`.elveza.abexperiment.data.AbExperimentUserDataSource
import `in`.elveza.abexperiment.data.local.AbExperimentDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ClearDataUseCase(
    private val abExperimentDatabase: AbExperimentDatabase,
    private val abExperimentUserDataSource: AbExperimentUserDataSource
) {

    operator fun invoke() {
        // Each call builds a new scope, so callers cannot await or cancel the wipe.
        CoroutineScope(Dispatchers.IO).launch {
            abExperimentUserDataSource.clearData()
            abExperimentDatabase.clearAllTables()
        }
    }

}
