package `in`.elveza.interfaces

/**
 * Called with the header text and amount along with scroll and search flags.
 */
interface OutstandingScrollListener {

    /**
     * To manage toolbar scrolled state
     * @param scrolled
     * @param headerAmount
     * @param header
     */
    fun manageToolbar(scrolled: Boolean, headerAmount: Double, header: String, searchState: Boolean)
}
