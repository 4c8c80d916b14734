/*
 * Returns the lazily resolved owner's ViewModelStore each time it is invoked; resolving the owner
 * is deferred until that first call.
 */
package `in`.elveza.outstanding

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class OutstandingViewModelsStoreProducerAlt(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
