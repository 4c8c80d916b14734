/*
 * Single no-argument callback that signals that clearing data has completed.
 */
package `in`.elveza.interfaces

interface ClearDataCallBack {
    fun onComplete()
}
