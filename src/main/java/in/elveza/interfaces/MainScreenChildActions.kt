/*
 * Callback that receives a chosen start and end time as Longs, plus its list label.
 */
package `in`.elveza.interfaces

interface MainScreenChildActions {

    fun onTimeSelected(start: Long, end: Long, listLabel: String)
}
