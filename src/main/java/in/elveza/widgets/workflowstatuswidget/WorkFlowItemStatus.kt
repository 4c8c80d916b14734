/*
 * Lists the three outcomes a workflow step can show.
 */
package `in`.elveza.widgets.workflowstatuswidget

enum class WorkFlowItemStatus {
    SUCCESS, FAILED, UNKNOWN
}
