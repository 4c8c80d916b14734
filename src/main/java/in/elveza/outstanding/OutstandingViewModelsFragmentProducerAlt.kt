/*
 * Zero-argument function that hands back the same fragment it received, every time.
 */
package `in`.elveza.outstanding

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class OutstandingViewModelsFragmentProducerAlt(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
