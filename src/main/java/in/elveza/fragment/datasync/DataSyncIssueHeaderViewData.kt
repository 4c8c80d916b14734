/*
 * Defines the fixed header texts shown after a sync check, as string resource ids. Each singleton
 * pairs a title with an optional description. The four success variants carry only a title and
 * leave the description null. The four failure variants each add a description resource.
 */
package `in`.elveza.fragment.datasync

import `in`.elveza.R

/**
 * Both values are resource ids, not text. Callers must check description for null before resolving
 * it.
 */
sealed class DataSyncIssueHeaderViewData(val title: Int, val description: Int? = null) {
    /**
     * Each success object mirrors a failure object lower down, for example TallyIsOpen and
     * TallyIsNotOpen, with different title resources.
     */
    object TallyIsOpen : DataSyncIssueHeaderViewData(
            R.string.data_sync_issue_tally_not_open_success_text
    )
    object CompanyIsOpen : DataSyncIssueHeaderViewData(
            R.string.data_sync_issue_company_not_open_in_tally_success_text
    )
    object TallyIsOpenAndConnectedToBA : DataSyncIssueHeaderViewData(
            R.string.data_sync_issue_tally_not_open_or_not_connected_to_ba_success_text
    )
    object ElveZaAndTallyConnected : DataSyncIssueHeaderViewData(
            R.string.data_sync_issue_ba_and_tally_not_connected_success_text
    )
    /**
     * From here on each failure variant passes a description, so description is non-null for these
     * four.
     */
    object CompanyIsNotOpen : DataSyncIssueHeaderViewData(
            R.string.data_sync_issue_company_not_open_in_tally_failure_text,
            R.string.data_sync_issue_company_not_open_in_tally_description
    )
    object TallyIsNotOpen : DataSyncIssueHeaderViewData(
            R.string.data_sync_issue_tally_not_open_failure_text,
            R.string.data_sync_issue_tally_not_open_description
    )
    object TallyIsNotOpenOrNotConnectedToBA : DataSyncIssueHeaderViewData(
            R.string.data_sync_issue_tally_not_open_or_not_connected_to_ba_failure_text,
            R.string.data_sync_issue_tally_not_open_or_not_connected_to_ba_description
    )
    object ElveZaAndTallyNotConnected : DataSyncIssueHeaderViewData(
            R.string.data_sync_issue_ba_and_tally_not_connected_failure_text,
            R.string.data_sync_issue_ba_and_tally_not_connected_description
    )
}
