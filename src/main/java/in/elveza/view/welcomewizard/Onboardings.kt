/*
 * Holds the fixed content of each onboarding wizard. build maps a Type to a Data that bundles its
 * ordered Page list with display flags and colour resource ids. The pages are the items
 * OnboardPageAdapter shows, and Data's colour defaults match that adapter's own constructor
 * defaults. All titles and descriptions are hard-coded English strings rather than string
 * resources.
 */
package `in`.elveza.view.welcomewizard

import `in`.elveza.R

object Onboardings {

    /**
     * Configuration for one wizard. showSkip and showBack default to true, and the colours default
     * to the primary and black_support resources, so a Type branch only names what differs. The
     * colours are resource ids, not ARGB values.
     */
    data class Data(
        val type: Type,
        val pages: List<Page>,
        val showSkip: Boolean = true,
        val showBack: Boolean = true,
        val titleColor: Int = R.color.primary,
        val descriptionColor: Int = R.color.black_support,
    )

    /**
     * One wizard screen. image is a drawable resource id, and description may be left null, which
     * makes the adapter hide the description view.
     */
    data class Page(
        val image: Int,
        val title: String,
        val description: String? = null
    )

    /**
     * The when is used as an expression, so it must cover every Type, and adding a constant to
     * Type without a branch here fails to compile. Each call builds new Data and Page objects,
     * which still compare equal to earlier ones through data class equality.
     */
    fun build(type: Type): Data {
        return when (type) {
            // Three pages with titles in the p_support colour, while skip and back stay shown.
            Type.MULTI_REMINDER -> Data(
                type = type,
                titleColor = R.color.p_support,
                pages = listOf(
                    Page(
                        R.drawable.send_multiple_outstanding,
                        "Send Multiple Outstanding Reminders",
                        "Select multiple customers and send them outstanding reminders by email."
                    ),
                    Page(
                        R.drawable.customer_receive_reminder_email,
                        "Customers Receive Reminder email",
                        "Your customers will receive detailed list of outstanding bills."
                    ),
                    Page(
                        R.drawable.follow_ups_have_never_been_easier,
                        "Followups have never been easier",
                        "Save time on payment follow up and automate your business."
                    )
                )
            )
            // Four pages. This is the only wizard that hides the skip control, and it keeps the
            // default title colour.
            Type.SFA -> Data(
                type = type,
                showSkip = false,
                pages = listOf(
                    Page(
                        R.drawable.sfa_welcome_wizard_img1,
                        "Data Entry from App",
                        "Create Orders, Invoices, Receipts and more from the app which gets automatically synced with Tally"
                    ),
                    Page(
                        R.drawable.sfa_welcome_wizard_img2,
                        "Timely Follow up with Customers",
                        "Set Follow Ups with regarding payment collection, orders & more and receive timely notifications"
                    ),
                    Page(
                        R.drawable.sfa_welcome_wizard_img3,
                        "Geo-track Customer Visits",
                        "Use Check In/Check Out & track daily visits of your sales team & time spent"
                    ),
                    Page(
                        R.drawable.sfa_welcome_wizard_img4,
                        "Increased productivity",
                        "Improve the overall efficiency of your sales & grow your sales faster"
                    )
                )
            )
            // Five pages with p_support titles. The first has only an image and a title, so the
            // adapter hides its description.
            Type.DATA_ENTRY -> Data(
                type = type,
                titleColor = R.color.p_support,
                pages = listOf(
                    Page(
                        R.drawable.ic_welcome_data_entry_intro,
                        "Introducing Data Entry"
                    ),
                    Page(
                        R.drawable.ic_welcome_data_entry_form,
                        "Create & Share instantly",
                        "Create Sales & Purchase Orders, Receipts & Payments & share them via Whatsapp, Email, etc."
                    ),
                    Page(
                        R.drawable.ic_data_entry_ledger_entry,
                        "Create Ledger",
                        "Create a new party's ledger entry instantly this gets synced to your Tally"
                    ),
                    Page(
                        R.drawable.ic_welcome_data_entry_tally,
                        "Auto sync with Tally",
                        "Entries created from mobile will be automatically inserted into Tally."
                    ),
                    Page(
                        R.drawable.ic_welcome_data_entry_time_saver,
                        "Save Time & Reduce Error",
                        "Avoid duplication of entry creation thus saving time and reducing manual errors."
                    )
                )
            )
            // Three pages using every default: skip and back shown, primary titles and
            // black_support descriptions.
            Type.PUNCH_IN_REPORT -> Data(
                type = type,
                pages = listOf(
                    Page(
                        R.drawable.ic_punching_report_intro,
                        "Location and time tracking",
                        "Punch in when you reach the Customer's location & out when you leave"
                    ),
                    Page(
                        R.drawable.ic_punching_report_detail,
                        "Timeline Report",
                        "View the timeline report for punch details of each customer"
                    ),
                    Page(
                        R.drawable.ic_punching_report_location,
                        "Geo Tracking",
                        "View the map report for punched in locations"
                    )
                )
            )
        }
    }

    /**
     * Selects which wizard build returns, and each constant has its own branch there.
     */
    enum class Type {
        MULTI_REMINDER, SFA, DATA_ENTRY, PUNCH_IN_REPORT
    }
}
