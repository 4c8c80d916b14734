/*
 * Base for payment bottom sheets that applies a rounded style, opens the dialog fully expanded and
 * adds analytics logging. The logging merges the sheet's shared metadata with data passed for each
 * event. Cancelling a sheet logs a close event before the superclass handles the cancel.
 */
package `in`.elveza.addbank.presentation.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.elveza.R
import `in`.elveza.refactor.core.presentation.BaseBottomSheet
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.logScreenViewEvent

abstract class BasePaymentBottomSheetDialogFragment<VDB : ViewDataBinding> :
    BaseBottomSheet<VDB>(),
    PaymentEventBottomSheetHelper {

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle only takes effect before the dialog is built, so the style has to be set ahead
        // of super.onCreate.
        applyStyle()
        super.onCreate(savedInstanceState)
    }

    /**
     * Open so a subclass can choose another style; it runs inside onCreate.
     */
    open fun applyStyle() {
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Show the sheet fully expanded, skipping the collapsed state
            setOnShowListener { dialogInstance: DialogInterface? ->
                val dialog = dialogInstance as? BottomSheetDialog
                val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = dialog?.behavior
                bottomSheetBehavior?.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    // A zero peek height together with skipCollapsed leaves no collapsed position
                    // between expanded and hidden.
                    peekHeight = 0
                }
            }
        }

    fun logScreenViewEvent() {
        this.logScreenViewEvent(analyticsMetaData)
    }

    fun logEventWithMetaData(eventName: String, data: Map<String, Any>? = null) {
        // The sheet metadata goes in first, so a key in data with the same name overwrites it. For
        // example, passing SheetType in data replaces the sheet's own value.
        val defaultAnalyticsMetaDataMap: LinkedHashMap<String, Any> = linkedMapOf()
        analyticsMetaData?.let { defaultAnalyticsMetaDataMap.putAll(it) }
        data?.let { defaultAnalyticsMetaDataMap.putAll(it) }
        logEvent(
            eventName = eventName,
            eventMeta = defaultAnalyticsMetaDataMap
        )
    }

    /**
     * A new map is built on every read, and it is empty when sheetType is null.
     */
    override val analyticsMetaData: Map<String, Any>
        get() = mutableMapOf<String, Any>().apply {
            sheetType?.let { put("SheetType", it) }
        }

    override fun onCancel(dialog: DialogInterface) {
        logEventWithMetaData("CloseButton")
        super.onCancel(dialog)
    }
}
