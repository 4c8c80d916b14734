/*
 * Calls the wrapped producer on each invocation and casts the result to ViewModelStoreOwner; any
 * other result makes the cast throw.
 */
package `in`.elveza.outstanding

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OutstandingViewModelsOwnerProducerAlt(private val ownerProducer: Function0<*>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
