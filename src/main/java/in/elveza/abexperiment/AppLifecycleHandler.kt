/*
 * Listens for the ON_START lifecycle event and runs the sync-scheduling use case each time it
 * fires, once registered with a lifecycle.
 */
package `in`.elveza.abexperiment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import `in`.elveza.abexperiment.domain.ScheduleSyncUseCase

internal class AppLifecycleHandler(
    private val scheduleSyncUseCase: ScheduleSyncUseCase
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStarted() {
        scheduleSyncUseCase()
    }
}
