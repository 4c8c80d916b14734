/*
 * Lists the sync states the data-sync screen tells apart, each with a fixed analytics label. The
 * companion function turns a SyncDetail's status code into one of these states.
 * DataSyncIssueViewData and CustomerSupportInfoHelper then key on that state.
 */
package `in`.elveza.fragment.datasync

import `in`.elveza.pojo.realm.SyncDetail

/**
 * analyticsName does not follow the constant name. For example, BA_AND_TALLY_NOT_CONNECTED reports
 * "ElveZaTallyNotConnected".
 */
enum class DataSyncIssue(val analyticsName: String) {
    DESKTOP_APP_IS_NOT_OPEN_OR_NOT_CONNECTED_TO_INTERNET("ConnectorAppNetworkIssue"),
    TALLY_IS_NOT_OPEN("TallyNotOpen"),
    TALLY_IS_NOT_OPEN_OR_NOT_CONNECTED_TO_BA("TallyNotOpenOrNotConnectedToBA"),
    BA_AND_TALLY_NOT_CONNECTED("ElveZaTallyNotConnected"),
    COMPANY_IS_NOT_OPEN_IN_TALLY("CompanyNotOpen"),
    CAN_SYNC_SUCCESSFULLY("SyncSuccessful"),
    UNKNOWN_SYNC_ISSUE("SyncError");

    companion object {
        // Maps the sync status code to the issue shown to the user; unknown or missing codes fall back to UNKNOWN_SYNC_ISSUE
        fun getDataSyncIssueForSyncStatus(syncDetails: SyncDetail): DataSyncIssue {
            // Codes must match exactly and case-sensitively. A code of "success" in lower case
            // falls through to UNKNOWN_SYNC_ISSUE.
            return when (syncDetails.statusCode) {
                "SUCCESS" -> CAN_SYNC_SUCCESSFULLY
                "TALLY_NOT_OPEN_SAME_COMPUTER" ->
                    if (syncDetails.isMultiComputerSetup) {
                        // On a multi-computer setup the same-computer code gets the same result as
                        // TALLY_NOT_OPEN_DIFF_COMPUTER.
                        TALLY_IS_NOT_OPEN_OR_NOT_CONNECTED_TO_BA
                    } else {
                        TALLY_IS_NOT_OPEN
                    }
                "TALLY_NOT_OPEN_DIFF_COMPUTER" -> TALLY_IS_NOT_OPEN_OR_NOT_CONNECTED_TO_BA
                "TALLY_ODBC_PORT_NOT_OPEN" ->
                    if (syncDetails.isMultiComputerSetup) {
                        // The port code also maps to the combined issue on multi-computer setups.
                        // Only a single-computer setup yields BA_AND_TALLY_NOT_CONNECTED.
                        TALLY_IS_NOT_OPEN_OR_NOT_CONNECTED_TO_BA
                    } else {
                        BA_AND_TALLY_NOT_CONNECTED
                    }
                "COMPANY_NOT_OPEN" -> COMPANY_IS_NOT_OPEN_IN_TALLY
                "BA_DESKTOP_APP_NOT_OPEN" -> DESKTOP_APP_IS_NOT_OPEN_OR_NOT_CONNECTED_TO_INTERNET
                else -> UNKNOWN_SYNC_ISSUE
            }
        }
    }
}
