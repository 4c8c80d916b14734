/*
 * Names three error categories: sync issues, missing contact details and internal errors.
 */
package `in`.elveza.enums

enum class ErrorCode {
    SYNC_ISSUE,
    CONTACT_DETAIL_MISSING,
    INTERNAL_ERROR
}
