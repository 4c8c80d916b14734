package `in`.elveza.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.voghdev.pdfviewpager.library.PDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.FragmentAssetSharingBottomSheetBinding
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible

/**
 * The share / print sheet of a report or voucher: the user picks a format (PDF, CSV or text, as the
 * caller allows), sees a preview of the PDF, and sends it through WhatsApp, Gmail, print or any
 * other app ("More"), or opens the share settings ("Customise"). The caller builds and sends the
 * file itself through [Listener]; the sheet only reports the choice.
 */
class AssetSharingBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentAssetSharingBottomSheetBinding
    private var listener: Listener? = null
    private var companyId: String? = null
    private var subscriptionId: String? = null
    private var type: Type? = null
    private var ctaType: String? = null
    private var invoiceId: String? = null
    private var eInvoiceType: String? = null
    private var moduleType: String? = null
    private var previewPath: String? = null
    private var isCsvEnabled = false
    private var isTextEnabled = false
    private var format = Format.PDF
    private var pdfViewPager: PDFViewPager? = null

    /**
     * The formats the sheet offers. The name is what the sheet shows and logs.
     */
    enum class Format(val displayName: String) {
        PDF("PDF"),
        CSV("CSV"),
        TEXT("Text")
    }

    /**
     * What is being shared; decides the title and whether share settings can be opened.
     */
    enum class Type(val title: String, val isCustomisable: Boolean) {
        INVOICE("Share Invoice", true),
        LEDGER_REPORT("Share Ledger Report", true),
        OUTSTANDING("Share Outstanding", true),
        OUTSTANDING_DETAILS("Share Outstanding Bills", false)
    }

    /**
     * Contract between the sheet and the screen that owns the asset.
     */
    interface Listener {
        /** Share the asset in [format] with the app [packageName]. */
        fun shareWithApp(format: Format, packageName: String?)

        /** Print the asset (always as PDF). */
        fun print()

        /** Show every app that can take the asset, in the more-options sheet. */
        fun showMore(
            format: Format,
            mode: String,
            invoiceId: String?,
            ctaType: String?,
            type: String?,
            companyId: String?,
            subscriptionId: String?
        )

        /** Open the share settings of the asset. */
        fun customize()

        /** The sheet is gone. */
        fun onDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogStyle)
        arguments?.let {
            companyId = it.getString(KEY_COMPANY_ID)
            subscriptionId = it.getString(KEY_SUBSCRIPTION_ID)
            type = it.getSerializable(KEY_TYPE) as? Type
            ctaType = it.getString(KEY_CTA_TYPE)
            invoiceId = it.getString(KEY_INVOICE_ID)
            eInvoiceType = it.getString(KEY_E_INVOICE_TYPE)
            moduleType = it.getString(KEY_MODULE_TYPE)
            previewPath = it.getString(KEY_PATH)
            isCsvEnabled = it.getBoolean(KEY_CSV_ENABLED)
            isTextEnabled = it.getBoolean(KEY_TEXT_ENABLED)
        }
        savedInstanceState?.let {
            previewPath = it.getString(KEY_PATH, previewPath)
            (it.getSerializable(KEY_FORMAT) as? Format)?.let { saved -> format = saved }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_asset_sharing_bottom_sheet,
            container,
            false
        )
        // The listener lives only on this instance; a sheet recreated by the system has none and
        // closes.
        if (listener == null) {
            dismissAllowingStateLoss()
            return binding.root
        }
        setupView()
        setClickListeners()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            (it as? BottomSheetDialog)?.behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PATH, previewPath)
        outState.putSerializable(KEY_FORMAT, format)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    override fun onDestroyView() {
        closePreview()
        super.onDestroyView()
    }

    /**
     * Shows the PDF at [path] in the preview; the owner calls it after rebuilding the file, e.g.
     * on returning from the share settings.
     */
    fun updatePreviewPath(path: String) {
        previewPath = path
        if (this::binding.isInitialized && view != null) {
            showPreview()
        }
    }

    private fun setupView() {
        binding.txtTitle.text = type?.title ?: "Share"
        // Only one format means nothing to change.
        if (isCsvEnabled || isTextEnabled) {
            binding.layoutParentChangeFormat.visible()
            binding.txtBtnChangeFormat.visible()
        } else {
            binding.layoutParentChangeFormat.gone()
            binding.txtBtnChangeFormat.gone()
        }
        binding.layoutParentFormatOptions.gone()
        binding.txtFormatPdf.text = Format.PDF.displayName
        binding.txtFormatCsv.text = Format.CSV.displayName
        binding.txtFormatText.text = Format.TEXT.displayName
        if (isCsvEnabled) binding.layoutParentFormatCsv.visible() else binding.layoutParentFormatCsv.gone()
        if (isTextEnabled) binding.layoutParentFormatText.visible() else binding.layoutParentFormatText.gone()

        if (type?.isCustomisable == true) {
            binding.layoutParentCustomiseOptionsView.visible()
            binding.layoutParentCustomiseOptions.visible()
            binding.txtEditOptionsTitle.text = "Customise"
            binding.txtCustomizeOptionsDescription.text = "Choose what the shared file shows"
        } else {
            binding.layoutParentCustomiseOptionsView.gone()
            binding.layoutParentCustomiseOptions.gone()
        }
        binding.txtShareVia.text = "Share via"
        onFormatSelected(format)
    }

    private fun setClickListeners() {
        binding.imgBtnClose.setOnClickListener { dismiss() }
        val toggleFormats = View.OnClickListener {
            if (binding.layoutParentFormatOptions.visibility == View.VISIBLE) {
                binding.layoutParentFormatOptions.gone()
            } else {
                binding.layoutParentFormatOptions.visible()
            }
        }
        binding.layoutParentChangeFormat.setOnClickListener(toggleFormats)
        binding.txtBtnChangeFormat.setOnClickListener(toggleFormats)
        binding.layoutParentFormatPdf.setOnClickListener { onFormatSelected(Format.PDF) }
        binding.layoutParentFormatCsv.setOnClickListener { onFormatSelected(Format.CSV) }
        binding.layoutParentFormatText.setOnClickListener { onFormatSelected(Format.TEXT) }
        binding.layoutParentCustomiseOptions.setOnClickListener {
            logEvent("Customise")
            listener?.customize()
        }
        binding.layoutParentChannelWhatsapp.setOnClickListener {
            logEvent("WhatsApp")
            listener?.shareWithApp(format, WHATSAPP_PACKAGE)
            dismiss()
        }
        binding.layoutParentChannelGmail.setOnClickListener {
            logEvent("Gmail")
            listener?.shareWithApp(format, GMAIL_PACKAGE)
            dismiss()
        }
        binding.layoutParentChannelPrint.setOnClickListener {
            logEvent("Print")
            listener?.print()
            dismiss()
        }
        binding.layoutParentChannelMore.setOnClickListener {
            logEvent("More")
            listener?.showMore(
                format,
                format.displayName,
                invoiceId,
                ctaType,
                moduleType,
                companyId,
                subscriptionId
            )
            dismiss()
        }
    }

    private fun onFormatSelected(selected: Format) {
        format = selected
        binding.txtFormat.text = selected.displayName
        binding.layoutParentFormatOptions.gone()
        binding.layoutParentFormatPdf.isSelected = selected == Format.PDF
        binding.layoutParentFormatCsv.isSelected = selected == Format.CSV
        binding.layoutParentFormatText.isSelected = selected == Format.TEXT
        // Only the PDF has a preview and can be printed.
        if (selected == Format.PDF) {
            binding.layoutParentPreview.visible()
            binding.layoutParentChannelPrint.visible()
            showPreview()
        } else {
            binding.layoutParentPreview.gone()
            binding.layoutParentChannelPrint.gone()
        }
    }

    private fun showPreview() {
        closePreview()
        val path = previewPath
        val context = context
        if (path.isNullOrEmpty() || context == null) {
            binding.layoutParentPdfPreview.gone()
            return
        }
        val pager = PDFViewPager(context, path)
        val height = (PREVIEW_HEIGHT_DP * resources.displayMetrics.density).toInt()
        binding.layoutParentPdfPreview.addView(
            pager,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        )
        binding.layoutParentPdfPreview.visible()
        pdfViewPager = pager
    }

    private fun closePreview() {
        pdfViewPager?.let { pager ->
            (pager.adapter as? PDFPagerAdapter)?.close()
            (pager.parent as? ViewGroup)?.removeView(pager)
        }
        pdfViewPager = null
    }

    private fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun logEvent(channel: String) {
        val event = HashMap<String, Any?>()
        event["CurrentScreen"] = "ShareDetail"
        if (!moduleType.isNullOrEmpty()) event["Type"] = moduleType
        if (!invoiceId.isNullOrEmpty()) event["InvoiceNumber"] = invoiceId
        if (!ctaType.isNullOrEmpty()) event["CtaType"] = ctaType
        if (!eInvoiceType.isNullOrEmpty()) event["EInvoiceType"] = eInvoiceType
        event["Mode"] = format.displayName
        event["Channel"] = channel
        Analytics.logEvent("Share", event)
    }

    companion object {
        private const val KEY_COMPANY_ID = "key_company_id"
        private const val KEY_SUBSCRIPTION_ID = "key_subscription_id"
        private const val KEY_TYPE = "key_type"
        private const val KEY_CTA_TYPE = "key_cta_type"
        private const val KEY_INVOICE_ID = "key_invoice_id"
        private const val KEY_E_INVOICE_TYPE = "key_e_invoice_type"
        private const val KEY_MODULE_TYPE = "key_module_type"
        private const val KEY_PATH = "key_path"
        private const val KEY_CSV_ENABLED = "key_csv_enabled"
        private const val KEY_TEXT_ENABLED = "key_text_enabled"
        private const val KEY_FORMAT = "key_format"
        private const val WHATSAPP_PACKAGE = "com.whatsapp"
        private const val GMAIL_PACKAGE = "com.google.android.gm"
        private const val PREVIEW_HEIGHT_DP = 240

        /**
         * Shows the sheet unless the fragment manager has saved its state, and returns it (null
         * when not shown) so the owner can update its preview.
         *
         * @param ctaType how the share was started, for analytics
         * @param invoiceId the voucher id, for analytics
         * @param eInvoiceType the voucher's e-invoice type, for analytics
         * @param moduleType what is shared ("ledger_report", "outstanding_ledger_list", a voucher type)
         * @param path the PDF shown in the preview
         * @param isCsvEnabled whether CSV is offered
         * @param isTextEnabled whether text is offered
         */
        @JvmStatic
        fun showDialog(
            companyId: String?,
            subscriptionId: String?,
            type: Type,
            ctaType: String?,
            invoiceId: String?,
            eInvoiceType: String?,
            moduleType: String?,
            path: String?,
            isCsvEnabled: Boolean,
            isTextEnabled: Boolean,
            listener: Listener,
            fm: FragmentManager,
            tag: String?
        ): AssetSharingBottomSheetFragment? {
            if (fm.isStateSaved) {
                return null
            }
            val fragment = AssetSharingBottomSheetFragment()
            val args = Bundle()
            args.putString(KEY_COMPANY_ID, companyId)
            args.putString(KEY_SUBSCRIPTION_ID, subscriptionId)
            args.putSerializable(KEY_TYPE, type)
            args.putString(KEY_CTA_TYPE, ctaType)
            args.putString(KEY_INVOICE_ID, invoiceId)
            args.putString(KEY_E_INVOICE_TYPE, eInvoiceType)
            args.putString(KEY_MODULE_TYPE, moduleType)
            args.putString(KEY_PATH, path)
            args.putBoolean(KEY_CSV_ENABLED, isCsvEnabled)
            args.putBoolean(KEY_TEXT_ENABLED, isTextEnabled)
            fragment.arguments = args
            fragment.setListener(listener)
            fragment.show(fm, tag)
            return fragment
        }
    }
}
