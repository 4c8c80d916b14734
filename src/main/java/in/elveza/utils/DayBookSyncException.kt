/*
 * Exception carrying a message, a wrapped cause, or both.
 */
package `in`.elveza.utils

class DayBookSyncException : Exception {

    constructor(msg: String) : super(msg)
    constructor(e: Exception) : super(e)
    constructor(msg: String, e: Exception) : super(msg, e)
}
