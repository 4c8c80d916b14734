/*
 * A ScreenData variant wrapping a single Error value.
 */
package `in`.elveza.addbank.domain

data class PermissionDeniedData(val error: Error) : ScreenData()
