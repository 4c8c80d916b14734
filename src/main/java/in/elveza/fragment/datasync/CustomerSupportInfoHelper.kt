/*
 * Builds the localized support instructions for a data sync issue by filling a string resource
 * template with the support phone number, the current user's email and, for two issues, an FAQ
 * link. The one method reads every value through the given Context and picks the template from the
 * issue.
 */
package `in`.elveza.fragment.datasync

import android.content.Context
import `in`.elveza.R
import `in`.elveza.pojo.User

object CustomerSupportInfoHelper {
    fun getCustomerSupportInfo(
            issue: DataSyncIssue,
            context: Context
    ): String {
        val elveZaPhoneNumber = context.getString(R.string.elveza_phone_no)
        // Read once before the when, so every branch passes the same phone number and email.
        val email = User.getCurrentUser(context).email

        return when (issue) {
            DataSyncIssue.TALLY_IS_NOT_OPEN -> {
                // Format arguments fill the template's placeholders in the order given: FAQ link,
                // phone, email. Reordering them changes which value lands where.
                context.getString(
                        R.string.data_sync_issue_tally_not_open_solution_instructions,
                        context.getString(R.string.tally_not_open_faq_url),
                        elveZaPhoneNumber,
                        email
                )
            }
            DataSyncIssue.COMPANY_IS_NOT_OPEN_IN_TALLY -> {
                // This template gets no FAQ link, so the phone number is its first format
                // argument.
                context.getString(
                        R.string.data_sync_issue_company_not_open_solution_instructions,
                        elveZaPhoneNumber,
                        email
                )
            }
            DataSyncIssue.BA_AND_TALLY_NOT_CONNECTED -> {
                // Like the Tally-not-open branch, this one resolves its own FAQ link resource and
                // passes it before the phone number.
                context.getString(
                        R.string.data_sync_issue_ba_and_tally_not_connected_solution_instructions,
                        context.getString(R.string.ba_and_tally_not_connected_faq_url),
                        elveZaPhoneNumber,
                        email
                )
            }
            DataSyncIssue.DESKTOP_APP_IS_NOT_OPEN_OR_NOT_CONNECTED_TO_INTERNET -> {
                context.getString(
                        R.string.data_sync_issue_desktop_app_not_open_solution_instructions,
                        elveZaPhoneNumber,
                        email
                )
            }
            else -> {
                // Catches TALLY_IS_NOT_OPEN_OR_NOT_CONNECTED_TO_BA, CAN_SYNC_SUCCESSFULLY and
                // UNKNOWN_SYNC_ISSUE, so all three get the unknown-issue instructions.
                context.getString(
                        R.string.data_sync_issue_unknown_solution_instructions,
                        elveZaPhoneNumber,
                        email
                )
            }
        }
    }
}
