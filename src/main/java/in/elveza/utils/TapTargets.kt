/*
 * Turns a view plus a feature type into a styled spotlight hint, shown either as one overlay or as
 * a chain of overlays. Both public show methods pass each Input through build. build picks fixed
 * title and description text for the type and copies the view and shape flag into a Data value.
 * That Data then feeds TapTarget.forView and the same styling block, so both entry points look
 * alike. Nothing is kept between calls; every call builds fresh targets from its inputs.
 */
package `in`.elveza.utils

import android.view.View
import androidx.fragment.app.FragmentActivity
import `in`.elveza.R
import `in`.elveza.view.taptargetview.TapTarget
import `in`.elveza.view.taptargetview.TapTargetSequence
import `in`.elveza.view.taptargetview.TapTargetView

object TapTargets {
    /**
     * Each constant selects one fixed title and description pair in build. A new constant needs
     * its own branch there, because that when covers this enum with no else and will not compile
     * without it.
     */
    enum class Type {
        ITEMS,
        PARTY,
        DASHBOARD,
        OUTSTANDING,
        SALES_TEAM,
        REPORTS,
        MY_ENTRIES,
        CHECK_IN_REPORT,
        FOLLOW_UPS,
        USER_MANAGEMENT,
    }

    /**
     * Caller-side request: the view to highlight, which copy to show, and whether to outline the
     * view with a rounded rectangle instead of the default circle.
     */
    data class Input(
        val view: View,
        val type: Type,
        val isRectangle: Boolean = false,
    )

    /**
     * Resolved content for one target, produced only by build; its view and isRectangle are copied
     * unchanged from the Input.
     */
    data class Data(
        val view: View,
        val title: String,
        val description: String,
        val isRectangle: Boolean = false,
    )

    /**
     * Resolves the text through build, styles one target and hands it to TapTargetView.showFor on
     * the given activity.
     */
    fun show(
        activity: FragmentActivity,
        input: Input,
    ) {
        val data = build(input)
        TapTarget
            .forView(data.view, data.title, data.description)
            .apply {
                // The 8 is used only when isRectangle is true; otherwise a circle is used. Colors
                // come from resources: the app's tap-target background, and the platform white for
                // text.
                if (data.isRectangle) useRoundedRectangle(8) else useCircle()
                tintTarget(false)
                outerCircleColor(R.color.color_tap_target_background)
                outerCircleAlpha(1.0f)
                textColor(android.R.color.white)
                titleTextSize(20)
                descriptionTextSize(16)
                descriptionTextAlpha(1.0f)
                cancelable(true)
            }.let {
                TapTargetView.showFor(activity, it)
            }
    }

    /**
     * Shows the inputs in list order, mapping each through build and the same styling as the
     * single-target show, so a styling change belongs in both places to keep them matching. An
     * empty list still creates and starts a sequence, with no targets in it.
     */
    fun show(
        activity: FragmentActivity,
        inputs: List<Input>,
    ) {
        // start is called last, after the target list and both cancel-related flags have been set
        // on the sequence.
        TapTargetSequence(activity)
            .targets(
                inputs.map {
                    val data = build(it)
                    TapTarget
                        .forView(data.view, data.title, data.description)
                        .apply {
                            if (data.isRectangle) useRoundedRectangle(8) else useCircle()
                            tintTarget(false)
                            outerCircleColor(R.color.color_tap_target_background)
                            outerCircleAlpha(1.0f)
                            textColor(android.R.color.white)
                            titleTextSize(20)
                            descriptionTextSize(16)
                            descriptionTextAlpha(1.0f)
                            cancelable(true)
                        }
                },
            ).considerOuterCircleCanceled(true)
            .continueOnCancel(true)
            .start()
    }

    /**
     * Every constant has its own branch and there is no default, so each type yields a Data. For
     * example, Input(view, REPORTS, true) becomes a Data titled "Reports" with isRectangle true.
     */
    private fun build(input: Input): Data =
        when (input.type) {
            Type.ITEMS ->
                Data(
                    view = input.view,
                    title = "Your Stock Items",
                    description = "We have moved the Items tab here for better accessibility",
                    isRectangle = input.isRectangle,
                )
            Type.PARTY ->
                Data(
                    view = input.view,
                    title = "Your Parties",
                    description = "We have moved the Parties tab here for better accessibility",
                    isRectangle = input.isRectangle,
                )
            Type.DASHBOARD ->
                Data(
                    view = input.view,
                    title = "Dashboard",
                    description = "View the financial summary of your business on a single dashboard and make better decisions",
                    isRectangle = input.isRectangle,
                )
            Type.OUTSTANDING ->
                Data(
                    view = input.view,
                    title = "Outstanding Payments",
                    description = "View all you outstanding amounts receivable and payable for all your parties",
                    isRectangle = input.isRectangle,
                )
            Type.SALES_TEAM ->
                Data(
                    view = input.view,
                    title = "Manage your Sales Team",
                    description = "Give restricted data access to your team and track their daily performance and activities",
                    isRectangle = input.isRectangle,
                )
            Type.REPORTS ->
                Data(
                    view = input.view,
                    title = "Reports",
                    description = "View important business reports like your Inactive Customers, Items, Top Report, Profit & Loss, Balance Sheet & more",
                    isRectangle = input.isRectangle,
                )
            Type.MY_ENTRIES ->
                Data(
                    view = input.view,
                    title = "Create & View Data Entries",
                    description = "View all the Data Entries that you have made from the app here",
                    isRectangle = input.isRectangle,
                )
            Type.FOLLOW_UPS ->
                Data(
                    view = input.view,
                    title = "View Follow Ups",
                    description = "Track all your follow ups in a single place to give you better visibility.",
                    isRectangle = input.isRectangle,
                )
            Type.CHECK_IN_REPORT ->
                Data(
                    view = input.view,
                    title = "Your Team's Customer Visit Reports",
                    description = "View your sales team's check in/check out reports in a single view.",
                    isRectangle = input.isRectangle,
                )
            Type.USER_MANAGEMENT ->
                Data(
                    view = input.view,
                    title = "Add & Manage your Team",
                    description = "Add your team members and provide them restricted access to data, thus increasing productivity",
                    isRectangle = input.isRectangle,
                )
        }
}
