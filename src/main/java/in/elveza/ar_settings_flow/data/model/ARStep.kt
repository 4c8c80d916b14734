/*
 * Lists four setup steps; declaration order fixes each constant's ordinal.
 */
package `in`.elveza.ar_settings_flow.data.model

enum class ARStep {
    LEDGER_SELECTION,
    MODE_SELECTION,
    FREQUENCY_SELECTION,
    PREVIEW
}
