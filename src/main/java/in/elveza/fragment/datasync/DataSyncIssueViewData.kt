/*
 * Describes the screen content for each sync state: a title, an optional note, and two
 * call-to-action buttons, each given as a text resource and an icon resource. Each singleton is
 * tied to one DataSyncIssue through issue, the same type CustomerSupportInfoHelper takes.
 * DataCanSyncSuccessfully and DemoCompany both use CAN_SYNC_SUCCESSFULLY and differ only in their
 * note, so issue alone does not identify the variant.
 */
package `in`.elveza.fragment.datasync

import `in`.elveza.R

/**
 * Every field except issue is a resource id. note is the only nullable field and is null for the
 * three Tally connection variants.
 */
sealed class DataSyncIssueViewData(
        val issue: DataSyncIssue,
        val title: Int,
        val note: Int?,
        val primaryCTAText: Int,
        val primaryCTAImage: Int,
        val secondaryCTAText: Int,
        val secondaryCTAImage: Int
) {
    /**
     * Uses the default title like the Tally variants, but its buttons are the support pair:
     * share_support_number with ic_send_to_mobile, and call_customer_support with
     * ic_support_agent.
     */
    object CompanyIsNotOpenInTally : DataSyncIssueViewData(
            issue = DataSyncIssue.COMPANY_IS_NOT_OPEN_IN_TALLY,
            title = R.string.data_sync_issue_title_default,
            note = R.string.data_sync_issue_company_not_open_note,
            primaryCTAText = R.string.share_support_number,
            primaryCTAImage = R.drawable.ic_send_to_mobile,
            secondaryCTAText = R.string.call_customer_support,
            secondaryCTAImage = R.drawable.ic_support_agent
    )

    /**
     * Apart from issue, this object and ElveZaAndTallyNotConnected use the same resources in every
     * field, pairing inform_tally_user with check_solution.
     */
    object TallyIsNotOpen : DataSyncIssueViewData(
            issue = DataSyncIssue.TALLY_IS_NOT_OPEN,
            title = R.string.data_sync_issue_title_default,
            note = null,
            primaryCTAText = R.string.inform_tally_user,
            primaryCTAImage = R.drawable.ic2_share_white,
            secondaryCTAText = R.string.check_solution,
            secondaryCTAImage = R.drawable.ic_check_list
    )

    /**
     * Differs from TallyIsNotOpen only in issue and the secondary button, which offers
     * call_customer_support instead of check_solution.
     */
    object TallyIsNotOpenOrNotConnectedToBA : DataSyncIssueViewData(
            issue = DataSyncIssue.TALLY_IS_NOT_OPEN_OR_NOT_CONNECTED_TO_BA,
            title = R.string.data_sync_issue_title_default,
            note = null,
            primaryCTAText = R.string.inform_tally_user,
            primaryCTAImage = R.drawable.ic2_share_white,
            secondaryCTAText = R.string.call_customer_support,
            secondaryCTAImage = R.drawable.ic_support_agent
    )

    /**
     * Its issue selects the support template that includes an FAQ link, as does TallyIsNotOpen.
     */
    object ElveZaAndTallyNotConnected : DataSyncIssueViewData(
            issue = DataSyncIssue.BA_AND_TALLY_NOT_CONNECTED,
            title = R.string.data_sync_issue_title_default,
            note = null,
            primaryCTAText = R.string.inform_tally_user,
            primaryCTAImage = R.drawable.ic2_share_white,
            secondaryCTAText = R.string.check_solution,
            secondaryCTAImage = R.drawable.ic_check_list
    )

    /**
     * Replaces the default title and adds a note. It keeps the support button pair used by
     * CompanyIsNotOpenInTally.
     */
    object UnknownSyncIssue : DataSyncIssueViewData(
            issue = DataSyncIssue.UNKNOWN_SYNC_ISSUE,
            title = R.string.data_sync_issue_unknown_title,
            note = R.string.data_sync_issue_unknown_note,
            primaryCTAText = R.string.share_support_number,
            primaryCTAImage = R.drawable.ic_send_to_mobile,
            secondaryCTAText = R.string.call_customer_support,
            secondaryCTAImage = R.drawable.ic_support_agent
    )

    /**
     * Identical to DemoCompany except for the note resource.
     */
    object DataCanSyncSuccessfully : DataSyncIssueViewData(
            issue = DataSyncIssue.CAN_SYNC_SUCCESSFULLY,
            title = R.string.data_sync_issue_can_sync_successfully_title,
            note = R.string.data_sync_issue_can_sync_successfully_note,
            primaryCTAText = R.string.share_support_number,
            primaryCTAImage = R.drawable.ic_send_to_mobile,
            secondaryCTAText = R.string.call_customer_support,
            secondaryCTAImage = R.drawable.ic_support_agent
    )

    /**
     * Reports CAN_SYNC_SUCCESSFULLY, so code that looks only at issue cannot tell it apart from
     * DataCanSyncSuccessfully.
     */
    object DemoCompany : DataSyncIssueViewData(
            issue = DataSyncIssue.CAN_SYNC_SUCCESSFULLY,
            title = R.string.data_sync_issue_can_sync_successfully_title,
            note = R.string.data_sync_note_demo_company,
            primaryCTAText = R.string.share_support_number,
            primaryCTAImage = R.drawable.ic_send_to_mobile,
            secondaryCTAText = R.string.call_customer_support,
            secondaryCTAImage = R.drawable.ic_support_agent
    )

    /**
     * The only variant with issue-specific button texts. Its icons are still the support pair.
     */
    object DesktopAppNotOpen : DataSyncIssueViewData(
            issue = DataSyncIssue.DESKTOP_APP_IS_NOT_OPEN_OR_NOT_CONNECTED_TO_INTERNET,
            title = R.string.data_sync_issue_desktop_app_not_open_title,
            note = R.string.data_sync_issue_desktop_app_not_open_note,
            primaryCTAText = R.string.data_sync_issue_desktop_app_not_open_primary_cta_text,
            primaryCTAImage = R.drawable.ic_send_to_mobile,
            secondaryCTAText = R.string.data_sync_issue_desktop_app_not_open_secondary_cta_text,
            secondaryCTAImage = R.drawable.ic_support_agent
    )
}
