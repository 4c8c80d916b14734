/*
 * Zero-argument function yielding CreationExtras: non-null extras from the optional producer come
 * first, then the default extras of a lazily resolved owner that provides them, and otherwise
 * CreationExtras.Empty.
 */
package `in`.elveza.outstanding

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class OutstandingViewModelsExtrasProducerAlt(private val extrasProducer: Function0<*>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasPromise = `extrasProducer`
        if (extrasPromise != null) {
            // A result that is neither CreationExtras nor null makes this cast throw.
            val invoke = extrasPromise.invoke() as CreationExtras?
            if (invoke != null) {
                return invoke
            }
        }
        // The owner is touched only after the producer path yields nothing, so no owner is
        // resolved when the producer supplies extras.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
