/*
 * Zero-argument function that always returns the fragment it was built with.
 */
package `in`.elveza.outstanding

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class OutstandingViewModelsFragmentProducer(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
