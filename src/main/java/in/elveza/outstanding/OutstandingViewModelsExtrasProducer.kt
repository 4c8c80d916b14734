/*
 * Supplies CreationExtras for a lazily resolved ViewModel owner, as a zero-argument function.
 * Extras from the given producer win when they are non-null; otherwise the owner's default extras
 * are used when the owner offers them, else CreationExtras.Empty.
 */
package `in`.elveza.outstanding

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class OutstandingViewModelsExtrasProducer(private val extrasProducer: Function0<*>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasPromise = `extrasProducer`
        if (extrasPromise != null) {
            // The cast throws if the producer returns anything other than CreationExtras or null.
            val invoke = extrasPromise.invoke() as CreationExtras?
            if (invoke != null) {
                return invoke
            }
        }
        // The lazy owner is resolved only when the producer is absent or returned null.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
