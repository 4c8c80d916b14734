/*
 * Declares five feature constants, with EXPIRED listed alongside the four feature names.
 */
package `in`.elveza.enums

enum class AllowedFeatures {
    DATA_ENTRY,
    CHECK_IN_CHECK_OUT,
    FOLLOWUPS,
    MULTIPLE_REMINDERS,
    EXPIRED
}
