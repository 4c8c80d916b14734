/*
 * GST bottom sheets report a dismissal here, or ask for the next screen by passing the sheet, the
 * target screen type, and a nullable URI and merchant.
 */
package `in`.elveza.interfaces

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.enums.GstScreenType
import `in`.elveza.paymentgst.domain.GstMerchant

interface GstScreenListener {
    fun onGstBottomSheetDismiss(dialog: BottomSheetDialogFragment)
    fun moveToNextScreen(dialog: BottomSheetDialogFragment, gstScreenType: GstScreenType, uri: String?, gstMerchant: GstMerchant?)
}
