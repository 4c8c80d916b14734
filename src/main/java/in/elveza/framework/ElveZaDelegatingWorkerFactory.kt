/*
 * Worker factory that, on construction, adds the experiment client's sync worker factory as a
 * delegate.
 */
package `in`.elveza.framework

import androidx.work.DelegatingWorkerFactory
import `in`.elveza.abexperiment.AbExperimentClient

class ElveZaDelegatingWorkerFactory() : DelegatingWorkerFactory() {
    init {
        addFactory(AbExperimentClient.getInstance().abExperimentSyncWorkerFactory)
    }
}
