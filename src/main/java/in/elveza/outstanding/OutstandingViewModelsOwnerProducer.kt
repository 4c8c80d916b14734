/*
 * Zero-argument function that calls the given producer and casts the result to
 * ViewModelStoreOwner, throwing when the result is not one.
 */
package `in`.elveza.outstanding

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OutstandingViewModelsOwnerProducer(private val ownerProducer: Function0<*>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
