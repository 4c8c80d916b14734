/*
 * Confirmation sheet for turning off a QR code, built on the generic confirmation sheet. The
 * factory fills the four texts from string resources and passes the referrer screen and the
 * callback through. The override changes only the screen name that is reported.
 */
package `in`.elveza.addbank.presentation.common

import android.content.Context
import `in`.elveza.R

class DisableQRCodeConfirmationBottomSheet(
    viewData: GenericConfirmationBottomSheetViewData? = null,
    referrerScreenName: String? = null,
    callback: GenericConfirmationBottomSheet.Callback? = null
) : GenericConfirmationBottomSheet(viewData, referrerScreenName, callback) {

    override fun getCurrentScreen(): String = "DisableQRCodeConfirmation"

    companion object {
        /**
         * Returns the sheet without showing it, so the caller shows it. The primary button carries
         * the turn-off text and the secondary button the cancel text.
         */
        fun getDialog(
            context: Context,
            referrerScreenName: String,
            callback: GenericConfirmationBottomSheet.Callback
        ): DisableQRCodeConfirmationBottomSheet {
            val viewData = GenericConfirmationBottomSheetViewData(
                title = context.getString(R.string.qr_disable_confirmation_title),
                message = context.getString(R.string.qr_disable_confirmation_message),
                primaryCTAText = context.getString(R.string.cta_turn_off),
                secondaryCTAText = context.getString(R.string.cancel),
            )
            return DisableQRCodeConfirmationBottomSheet(
                viewData = viewData,
                referrerScreenName = referrerScreenName,
                callback = callback
            )
        }
    }
}
