/*
 * Names the screens and outcomes of GST entry and verification, ending with FINISH.
 */
package `in`.elveza.enums

enum class GstScreenType {
    VERIFICATION,
    CONFIRMATION,
    CONFIRM_GST,
    GST_VERIFIED,
    //Once verification fails
    GST_VERIFIED_FAILED,
    GST_ENTERED_SUCCESS,
    GST_ENTERED_FAILED,
    FINISH
}
