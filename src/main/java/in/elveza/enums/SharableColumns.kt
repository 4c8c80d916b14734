/*
 * Maps the columns that can be shared to keys and display names, with lookups that fall back to
 * UNKNOWN.
 */
package `in`.elveza.enums

enum class SharableColumns(val key: String, val displayName: String) {
    SHARE_COLUMN_DATE("Date","Date"),
    SHARE_COLUMN_REF_NO("Ref. No.","Reference Number"),
    SHARE_COLUMN_PENDING_AMOUNT("Pending Amount","Pending Amount"),
    SHARE_COLUMN_DUE_ON("Due on","Due on"),
    SHARE_COLUMN_OVER_DUE_BY_DAYS("Overdue by days","Overdue by days"),
    UNKNOWN("Unknown","Unknown");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "date" gives UNKNOWN while "Date" gives
         * SHARE_COLUMN_DATE.
         */
        fun getSharableColumnForKey(key: String): SharableColumns {
            return values().find { columns -> key == columns.key } ?: UNKNOWN
        }

        /**
         * Key and display name differ only for the reference column, so "Reference Number" matches
         * here but not in the lookup by key.
         */
        fun getSharableColumnForDisplayName(displayName: String): SharableColumns {
            return values().find { columns -> displayName == columns.displayName } ?: UNKNOWN
        }
    }
}
