/*
 * Pairs a step's details with its one-based display number and last-step flag.
 */
package `in`.elveza.widgets.workflowstatuswidget

data class WorkFlowItemViewData(
    val itemNumber: String,
    val itemDetails: WorkFlowItemDetails,
    val isLastItem: Boolean,
) {
}
