/*
 * Callbacks for back press, multiselect toggling, disabling back, and updates flagged as
 * deletions.
 */
package `in`.elveza.interfaces

interface OutstandingStateListener {

    fun onBackPress()
    fun onMultiselect(isMultiSelectStarted: Boolean)
    fun onDisableBack(disabled: Boolean)
    fun onUpdate(deleted: Boolean)
}
