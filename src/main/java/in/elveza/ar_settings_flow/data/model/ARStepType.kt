/*
 * Three labels for a step's position: previous, selected or next.
 */
package `in`.elveza.ar_settings_flow.data.model

enum class ARStepType {
    PREVIOUS,
    SELECTED,
    NEXT
}
