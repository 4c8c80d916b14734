/*
 * Zero-argument function returning the ViewModelStore of the lazily resolved owner; the owner is
 * resolved on the first invocation, not at construction.
 */
package `in`.elveza.outstanding

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class OutstandingViewModelsStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
