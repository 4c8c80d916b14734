/*
 * Holds one workflow step's title, optional message and status for display.
 */
package `in`.elveza.widgets.workflowstatuswidget

data class WorkFlowItemDetails(
    val title: String,
    val message: String?,
    val status: WorkFlowItemStatus
)
