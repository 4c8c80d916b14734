/*
 * Shared base for wallet bottom sheets: it applies a rounded dialog style, opens the sheet fully
 * expanded, and assembles analytics data. analyticsMetaData turns the subclass's sheetType into a
 * SheetType entry, which logScreenViewEvent and logEventWithMetaData attach to what they log.
 */
package `in`.elveza.wallet.presentation.commom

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

/**
 * Base class for other wallet bottom sheets
 */
abstract class BaseWalletBottomSheetFragment<VDB : ViewDataBinding> : BaseBottomSheet<VDB>(),
    WalletEventBottomSheetHelper {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the style is set before onCreateDialog builds the
        // dialog; subclasses may override applyStyle to choose another style.
        applyStyle()
        super.onCreate(savedInstanceState)
    }

    open fun applyStyle() {
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
    }

    /**
     * Shows the sheet fully expanded, skipping the collapsed state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                val bottomSheetDialog = it as? BottomSheetDialog
                bottomSheetDialog?.behavior?.let { behavior: BottomSheetBehavior<FrameLayout> ->
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // With collapsing skipped and a zero peek height, dragging the sheet down
                    // hides it rather than leaving a collapsed strip.
                    behavior.skipCollapsed = true
                    behavior.peekHeight = 0
                }
            }
        }
    }

    fun logScreenViewEvent() {
        this.logScreenViewEvent(analyticsMetaData)
    }

    fun logEventWithMetaData(eventName: String, metaData: Map<String, Any>? = null) {
        val logData = mutableMapOf<String, Any>()
        analyticsMetaData?.let { logData.putAll(it) }
        // Caller entries are added last, so they override keys of the same name: {SheetType=A}
        // plus {SheetType=B, Step=2} logs {SheetType=B, Step=2}.
        metaData?.let { logData.putAll(it) }
        logEvent(eventName, logData)
    }

    override val analyticsMetaData: Map<String, Any>?
        get() = mutableMapOf<String, Any>().apply {
            sheetType?.let { this["SheetType"] = it }
        }

    override fun onCancel(dialog: DialogInterface) {
        // Logged before the base class handles the cancel.
        logEvent("CloseButton")
        super.onCancel(dialog)
    }
}
