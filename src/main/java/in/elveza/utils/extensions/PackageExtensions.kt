/*
 * Returns the package name trimmed, with any trailing ".debug" removed.
 */
package `in`.elveza.utils.extensions

import androidx.fragment.app.FragmentActivity

fun FragmentActivity.getSafePackageName(): String? = packageName?.trim()?.removeSuffix(".debug")?.trim()
