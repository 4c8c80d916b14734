package in.elveza.fragment.autoshare.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGEncoder;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.activity.InvoiceShareSettingsActivity;
import in.elveza.analytics.Analytics;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.enums.CallToActionType;
import in.elveza.fragment.AssetSharingBottomSheetFragment;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.fragment.EInvoiceCancelledBottomSheetFragment;
import in.elveza.fragment.InvoiceAutoShareInfoBottomSheetFragment;
import in.elveza.fragment.ListPrintSizeBottomSheetFragment;
import in.elveza.fragment.autoshare.presenter.autosharebottomsheet.InvoiceAutoShareBottomSheet;
import in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidget;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.CallToAction;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.realm.EwayBill;
import in.elveza.pojo.realm.Invoice;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.settingsmigration.values.SettingsMigrationProperty;
import in.elveza.utils.BannerUtil;
import in.elveza.utils.DeeplinkUtils;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.aescross.DottedCellBorder;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.FragmentExtensionsKt;
import in.elveza.utils.helpers.ShareHelperKt;
import in.elveza.view.GetPaymentLinkDialog;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows the details of a single invoice and lets the user share or print it.
 */
public class InvoiceItemDetailActivity extends ActivityBase implements
        CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack,
        InvoiceAutoShareInfoBottomSheetFragment.ActionLayoutCallback, ImageUtils.OnFileDownload,
        InvoiceAutoShareBottomSheet.Callback, InvoiceAutoShareStatusWidget.ActionCallback, EInvoiceCancelledBottomSheetFragment.Listener {

    private String ackNoEInvoice;
    @BindView(R.id.banner_container)
    public FrameLayout bannerContainer;
    private CompanyObject currentCompany;
    private Invoice invoice;
    private String invoiceEInvoiceType;
    private Rectangle pageSize;
    private String paymentUrl;
    private String qrCodeEInvoice;
    private Realm realm;
    private String referralScreen;
    public SettingsMigrationManager settingsMigrationManager;
    private AssetSharingBottomSheetFragment shareSheet;
    private float pageWidth = 0.0F;
    private boolean isInternational = false;

    @Override
    public String getCurrentScreen() {
        return "InvoiceItemDetail";
    }

    /**
     * Shows the print-size picker. Each size stores pageSize, sends the print request and logs the
     * chosen size. Does nothing if the activity is not running or its state is already saved.
     */
    private void choosePrintOption() {
        if (!Utils.isActivityRunning(this)) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Showing a fragment after the state is saved throws IllegalStateException, so the print
        // picker is silently skipped instead.
        if (fragmentManager.isStateSaved())
            return;
        ListPrintSizeBottomSheetFragment printSizeFragment = ListPrintSizeBottomSheetFragment.getInstance();
        printSizeFragment.setListener(new ListPrintSizeBottomSheetFragment.PrintSizeListener() {
            @Override
            public void a4SizePrint() {
                // pageSize is assigned before the share request is built. A4 uses the regular
                // share request; the roll sizes below use the Bluetooth printer request.
                pageSize = new Rectangle(PageSize.A4);
                ShareHelperKt.sharePrint(context, InvoiceItemDetailActivity.this, InvoiceItemDetailActivity.this.getShareRequest(true));
                Analytics.logPrintEvent(invoice.realmGet$type(), "A4");
            }

            @Override
            public void twoInchSizePrint() {
                // Width 144 pt is 2 inches at the 72 points per inch that iText uses. The height
                // of 720 pt (10 inches) is the same for all three roll sizes.
                pageSize = new Rectangle(144, 720);
                ShareHelperKt.sharePrint(context, InvoiceItemDetailActivity.this, getShareRequestForBTPrinter());
                Analytics.logPrintEvent(invoice.realmGet$type(), "2Inch");
            }

            @Override
            public void threeInchSizePrint() {
                // 216 pt = 3 inches wide at 72 pt per inch, with the same 720 pt height as the
                // 2-inch roll.
                pageSize = new Rectangle(216, 720);
                ShareHelperKt.sharePrint(context, InvoiceItemDetailActivity.this, getShareRequestForBTPrinter());
                Analytics.logPrintEvent(invoice.realmGet$type(), "3Inch");
            }

            @Override
            public void fourInchSizePrint() {
                // 288 pt = 4 inches wide at 72 pt per inch, with the same 720 pt height.
                pageSize = new Rectangle(288, 720);
                ShareHelperKt.sharePrint(context, InvoiceItemDetailActivity.this, getShareRequestForBTPrinter());
                Analytics.logPrintEvent(invoice.realmGet$type(), "4Inch");
            }
        });
        printSizeFragment.show(fragmentManager, ListPrintSizeBottomSheetFragment.class.getSimpleName());
    }

    /**
     * Builds the header table of a purchase invoice or debit note for a Bluetooth printer.
     *
     * @param isDebitNote whether the party and company blocks are swapped for a debit note
     * @return the header table
     * @throws DocumentException
     */
    private PdfPTable purchaseInvoicePDfFormatForBtPrinter(boolean isDebitNote) throws DocumentException {
        //Creating a table of the total width in cell
        PdfPTable pdfPTable = new PdfPTable(1);
        // pageWidth starts at 0 and is used as-is for the total width. The 100% width percentage
        // is set as well.
        pdfPTable.setTotalWidth(pageWidth);
        pdfPTable.setWidthPercentage(100);

        String companyData;
        // The two blocks swap for a debit note. The company block goes on top here and the party
        // block goes below (see companyData1); otherwise the party block is on top.
        if (isDebitNote)
            companyData = CompanyObject.getCompanyData(realm, currentCompany, invoice.getCompanyGstIn());
        else
            companyData = getPartyData();

        // Creating a blank cell
        PdfPCell blankCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(8))), 2, null, 0, 0);
        PdfPCell dottedLineCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(8))), 2, null, 0, 0);

        dottedLineCell.setBorder(PdfPCell.NO_BORDER);
        // The normal border is turned off and DottedCellBorder(2) draws the dotted separator
        // instead.
        dottedLineCell.setCellEvent(new DottedCellBorder(2));

        PdfPCell tableFullCompanyData = ShareUtils.addCell(new Phrase(new Chunk(companyData, ShareUtils.getTextFont(8))), 1, null, 0, 6, 0, 5, 2, 1);
        tableFullCompanyData.setBorder(PdfPCell.NO_BORDER);
        tableFullCompanyData.setCellEvent(new DottedCellBorder(2));
        pdfPTable.addCell(tableFullCompanyData);

        // This only picks the number label ("Debit Note No." or "Invoice No."). It checks whether
        // the custom voucher type is under the "Debit Note" parent. It is independent of
        // isDebitNote, which only decides which block goes on top.
        boolean isDebitNoteVoucher = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"))
                .contains(invoice.realmGet$customType());

        pdfPTable.addCell(blankCell);

        Phrase invoiceNoText = new Phrase();

        if (isDebitNoteVoucher)
            invoiceNoText.add(new Chunk("Debit Note No. : ", ShareUtils.getTextFont(8)));
        else
            invoiceNoText.add(new Chunk("Invoice No. : ", ShareUtils.getTextFont(8)));

        // A null customId prints as an empty value, so the chunk text is never null.
        String customId = "";
        if (invoice.realmGet$customId() != null)
            customId += "" + invoice.realmGet$customId();

        invoiceNoText.add(new Chunk(customId, ShareUtils.getBoldFontSmall()));

        RealmList<EwayBill> eWayBills = invoice.realmGet$ewayBills();
        String ewaybillNumber = null;
        if (Utils.isNotEmpty(eWayBills)) {
            // Only the last e-way bill in the list is printed. An empty list leaves the number
            // null, so the e-way row is left out.
            ewaybillNumber = eWayBills.get(eWayBills.size() - 1).realmGet$billNo();
        }

        PdfPCell invoiceNoCell = ShareUtils.addCell(invoiceNoText, Element.ALIGN_LEFT, null, 0, 1);
        invoiceNoCell.setBorder(PdfPCell.NO_BORDER);

        pdfPTable.addCell(invoiceNoCell);

        // The e-way bill row is added only when the last bill has a non-empty number.
        if (Utils.isNotEmpty(ewaybillNumber)) {
            Phrase ewayBillNumberText = new Phrase();
            ewayBillNumberText.add(new Chunk("e-Way Bill No. : ", ShareUtils.getTextFont(8)));

            String etextBillNumberFinal = "";
            if (Utils.isNotEmpty(ewaybillNumber))
                etextBillNumberFinal += ewaybillNumber;

            ewayBillNumberText.add(new Chunk(etextBillNumberFinal, ShareUtils.getBoldFontSmall()));

            PdfPCell ewaybillCell = ShareUtils.addCell(ewayBillNumberText, Element.ALIGN_LEFT, null, 0, 1);
            ewaybillCell.setBorder(PdfPCell.NO_BORDER);

            pdfPTable.addCell(ewaybillCell);
        }


        Phrase datedText = new Phrase();
        datedText.add(new Chunk("Dated : ", ShareUtils.getTextFont(8)));

        String datedFinal = "";
        datedFinal += "" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date());

        datedText.add(new Chunk(datedFinal, ShareUtils.getBoldFontSmall()));

        PdfPCell datedTextCell = ShareUtils.addCell(datedText, Element.ALIGN_LEFT, null, 0, 2);

        pdfPTable.addCell(datedTextCell);

        pdfPTable.addCell(dottedLineCell);
        pdfPTable.addCell(blankCell);

        String companyData1;
        if (isDebitNote)
            companyData1 = getPartyData();
        else
            companyData1 = CompanyObject.getCompanyData(realm, currentCompany, invoice.getCompanyGstIn());

        Phrase partyNameText = new Phrase(new Chunk(companyData1, ShareUtils.getTextFont(8)));


        PdfPCell tableFullPartyNameData = ShareUtils.addCell(partyNameText, Element.ALIGN_LEFT, null, 2, 4);
        pdfPTable.addCell(tableFullPartyNameData);
        pdfPTable.addCell(dottedLineCell);

        return pdfPTable;
    }

    /**
     * Writes the e-invoice QR code as a PNG named after ackNoEInvoice and returns its absolute
     * path. Returns null when qrCodeEInvoice is empty or when any step fails. An IOException while
     * writing is only printed; any other exception also shows a toast and is logged to Analytics.
     */
    private String generateQRCodeForEInvoicing() {
        String imageFilePath = null;
        if (Utils.isNotEmpty(qrCodeEInvoice)) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            QRGEncoder qrgEncoder = new QRGEncoder(qrCodeEInvoice, null, "TEXT_TYPE", 864);
            qrgEncoder.setColorBlack(ContextCompat.getColor(context, R.color.black_main));
            qrgEncoder.setColorWhite(ContextCompat.getColor(context, R.color.white));
            try {
                File fileEInvoice = Utils.getFile(context, "ElveZa", ackNoEInvoice + ".png", true);
                imageFilePath = fileEInvoice.getAbsolutePath();
                Bitmap bitmap = qrgEncoder.getBitmap();
                // The 864 px bitmap from the encoder is scaled to 300x300. Filtering is off
                // (false), so module edges stay sharp instead of blurring.
                bitmap = Bitmap.createScaledBitmap(bitmap, 300, 300, false);
                File file = new File(imageFilePath);

                try {
                    file.createNewFile();
                    FileOutputStream fileOutputStream = null;
                    fileOutputStream = new FileOutputStream(file);
                    // PNG is lossless, so Android ignores the quality value of 100 for this
                    // format.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    imageFilePath = null;
                    e.printStackTrace();
                }
            } catch (Exception e) {
                imageFilePath = null;
                Toast.makeText(context, "Sorry, Failed to generate QR code. Please contact us", Toast.LENGTH_SHORT).show();
                Analytics.logException(e);
            }
        }

        return imageFilePath;
    }

    /**
     * Builds the header table of a sales invoice or credit note for a Bluetooth printer.
     *
     * @return the header table
     * @throws DocumentException
     */
    private PdfPTable salesInvoicePDFFormatForBtPrinter() throws DocumentException {
        // Consignee data takes priority over party data in the "Buyer" block below. Party data is
        // used only when the consignee data is empty.
        String consigneeData = getConsigneeData();

        //Creating a table of the total width in cell
        PdfPTable pdfPTable = new PdfPTable(1);
        pdfPTable.setTotalWidth(pageWidth);
        pdfPTable.setWidthPercentage(100);

        Phrase tableFullCompanyDataText = new Phrase(new Chunk(CompanyObject.getCompanyData(realm, currentCompany, invoice.getCompanyGstIn()), ShareUtils.getTextFont(8)));
        PdfPCell tableFullCompanyData = ShareUtils.addCell(tableFullCompanyDataText, 1, null, 0, 6, 0, 5, 0, 1);
        tableFullCompanyData.setBorder(PdfPCell.NO_BORDER);
        tableFullCompanyData.setCellEvent(new DottedCellBorder(2));
        pdfPTable.addCell(tableFullCompanyData);


        // Chooses "Credit Note No." over "Invoice No." when the custom voucher type is under the
        // "Credit Note" parent.
        boolean isCreditNote = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"))
                .contains(invoice.realmGet$customType());

        // Creating a blank cell
        PdfPCell blankCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(8))), 2, null, 0, 0);
        PdfPCell dottedLineCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(8))), 2, null, 0, 0);
        dottedLineCell.setBorder(PdfPCell.NO_BORDER);
        dottedLineCell.setCellEvent(new DottedCellBorder(2));
        pdfPTable.addCell(blankCell);

        Phrase invoiceNoText = new Phrase();

        if (isCreditNote)
            invoiceNoText.add(new Chunk("Credit Note No. : ", ShareUtils.getTextFont(8)));
        else
            invoiceNoText.add(new Chunk("Invoice No. : ", ShareUtils.getTextFont(8)));

        String customId = "";
        if (invoice.realmGet$customId() != null)
            customId += "" + invoice.realmGet$customId();

        invoiceNoText.add(new Chunk(customId, ShareUtils.getBoldFontSmall()));

        String ewaybillNumber = null;
        if (Utils.isNotEmpty(invoice.realmGet$ewayBills())) {
            // As in the purchase layout, only the last e-way bill's number is used.
            ewaybillNumber = invoice.realmGet$ewayBills().get(invoice.realmGet$ewayBills().size() - 1).realmGet$billNo();
        }

        PdfPCell invoiceNoCell = ShareUtils.addCell(invoiceNoText, Element.ALIGN_LEFT, null, 0, 0);
        invoiceNoCell.setBorder(PdfPCell.NO_BORDER);
        pdfPTable.addCell(invoiceNoCell);

        if (Utils.isNotEmpty(ewaybillNumber)) {
            Phrase ewayBillNumberText = new Phrase();
            ewayBillNumberText.add(new Chunk("e-Way Bill No. : ", ShareUtils.getTextFont(8)));

            String etextBillNumberFinal = "";
            if (Utils.isNotEmpty(ewaybillNumber))
                etextBillNumberFinal += ewaybillNumber;

            ewayBillNumberText.add(new Chunk(etextBillNumberFinal, ShareUtils.getBoldFontSmall()));

            PdfPCell ewaybillCell = ShareUtils.addCell(ewayBillNumberText, Element.ALIGN_LEFT, null, 0, 1);
            ewaybillCell.setBorder(PdfPCell.NO_BORDER);

            pdfPTable.addCell(ewaybillCell);
        }


        Phrase datedText = new Phrase();
        datedText.add(new Chunk("Dated : ", ShareUtils.getTextFont(8)));

        String datedFinal = "";
        datedFinal += "" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date());

        datedText.add(new Chunk(datedFinal, ShareUtils.getBoldFontSmall()));

        PdfPCell datedTextCell = ShareUtils.addCell(datedText, Element.ALIGN_LEFT, null, 0, 2);
        datedTextCell.setBorder(PdfPCell.NO_BORDER);

        pdfPTable.addCell(datedTextCell);

        pdfPTable.addCell(dottedLineCell);
        pdfPTable.addCell(blankCell);

        Phrase buyerDetailsText = new Phrase();
        buyerDetailsText.add(new Chunk("Buyer : ", ShareUtils.getTextFont(8)));

        if (Utils.isNotEmpty(consigneeData)) {
            buyerDetailsText.add(new Chunk(" \n" + consigneeData, ShareUtils.getTextFont(8)));
        } else {
            buyerDetailsText.add(new Chunk(" \n" + getPartyData(), ShareUtils.getTextFont(8)));
        }

        PdfPCell buyerDetailsTextCell = ShareUtils.addCell(buyerDetailsText, Element.ALIGN_LEFT, null, 0, 2);
        buyerDetailsTextCell.setBorder(PdfPCell.NO_BORDER);

        pdfPTable.addCell(buyerDetailsTextCell);

        Phrase termsOfDeliveryText = new Phrase();
        termsOfDeliveryText.add(new Chunk("\nTerms of Delivery : ", ShareUtils.getTextFont(8)));

        // The "Terms of Delivery" label is always printed. Its value is appended only when both
        // terms and orderTerms are non-null.
        if (invoice.realmGet$terms() != null && invoice.realmGet$terms().realmGet$orderTerms() != null) {
            termsOfDeliveryText.add(new Chunk(" " + invoice.realmGet$terms().realmGet$orderTerms(), ShareUtils.getBoldFontSmall()));
        }

        PdfPCell termsOfDeliveryTextCell = ShareUtils.addCell(termsOfDeliveryText, Element.ALIGN_LEFT, null, 0, 2);

        pdfPTable.addCell(termsOfDeliveryTextCell);
        pdfPTable.addCell(dottedLineCell);

        return pdfPTable;
    }

    /**
     * A requestCode of -1 starts the settings screen without waiting for a result. Other codes
     * come back through onActivityResult; 500 is the code used by customizeNow.
     */
    private void redirectToShareSettings(final int requestCode) {
        Intent shareSettingsIntent = new Intent(context, InvoiceShareSettingsActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(shareSettingsIntent, getCurrentScreen());
        if (requestCode != -1) {
            startActivityForResult(shareSettingsIntent, requestCode);
        } else {
            startActivity(shareSettingsIntent);
        }
    }

    /**
     * Logs an Analytics event with the referral and current screen. Type and State are added only
     * when non-empty.
     */
    private void logAssetSharingEvent(String event, String fileType, String action) {
        Map<String, Object> params = new HashMap<>();
        params.put("ReferralScreen", referralScreen);
        // Matches the value returned by getCurrentScreen.
        params.put("CurrentScreen", "InvoiceItemDetail");
        if (Utils.isNotEmpty(fileType)) {
            params.put("Type", fileType);
        }
        if (Utils.isNotEmpty(action)) {
            params.put("State", action);
        }

        // InvoiceMode is attached only to "ShareInvoice" events, and only when an e-invoice type
        // is known.
        if ("ShareInvoice".equalsIgnoreCase(event) && Utils.isNotEmpty(invoiceEInvoiceType)) {
            params.put("InvoiceMode", invoiceEInvoiceType);
        }
        Analytics.logEvent(event, params);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 runs checkPermission again, whatever the user chose.
        if (requestCode == 1) {
            checkPermission();
        }
    }

    @Override
    public void customizeNow() {
        redirectToShareSettings(500);
    }

    @Override
    public void doItLater() {
        checkPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 500 returns from share settings. If the share sheet is open, the PDF is rebuilt so
        // its preview shows the new settings; otherwise the share flow continues via
        // checkPermission.
        if (requestCode == 500) {
            if (shareSheet != null) {
                File file = ShareHelperKt.createPdf(context, getShareRequest(false));
                // createPdf may return null; the preview is then left unchanged.
                if (file != null) {
                    shareSheet.updatePreviewPath(file.getAbsolutePath());
                }
            } else {
                checkPermission();
            }
        } else if (90001 == requestCode && RESULT_OK == resultCode) {
            hideAutoShareKnowMoreBannerWidget();
            showAutoShareTurnOnSuccessBottomSheet();
        }
    }

    @Override
    public void SuccessFetchPayment(String paymentUrl) {
        this.paymentUrl = paymentUrl;
        checkPermission();
    }

    @Override
    public void FailedFetchPayment(boolean paymentButtonClicked) {
        // On failure paymentUrl becomes an empty string, not null. Sharing continues only if the
        // failure followed a payment-button click.
        paymentUrl = "";
        if (paymentButtonClicked) {
            checkPermission();
        }
    }

    @Override
    public void onAction(InvoiceAutoShareInfoBottomSheetFragment dialogFragment) {
        FragmentExtensionsKt.logEvent(dialogFragment, "BackToInvoice");
        dialogFragment.dismiss();
    }

    @Override
    public boolean onBannerClicked(CallToAction callToAction) {
        // Only an InApp call-to-action whose trimmed URL matches the auto-share endpoint is
        // handled here, and it returns true. Every other banner goes to the base class.
        if (callToAction != null && CallToActionType.InApp == callToAction.getType() &&
                context.getString(R.string.intro_autoshare_endpoint).equalsIgnoreCase(DeeplinkUtils.INSTANCE.trimBaseUrl(callToAction.getUrl()))) {
            showInvoiceAutoShareBottomSheet();
            return true;
        }
        return super.onBannerClicked(callToAction);
    }

    private void showAutoShareTurnOnSuccessBottomSheet() {
        InvoiceAutoShareInfoBottomSheetFragment.showDialog(getString(R.string.back_to_invoice), getSupportFragmentManager(), "InvoiceItemDetailActivity");
    }

    private void showInvoiceAutoShareBottomSheet() {
        // The auto-share sheet is never shown when isInternational is set.
        if (!isInternational) {
            InvoiceAutoShareBottomSheet.Companion.showDialog(getSupportFragmentManager(), "invoice_auto_share_bottom_sheet", getCurrentScreen());
        }
    }

    @Override
    public void onAutoShareEnabledSuccessfully() {
        // Once auto-share is on, this hides the banner and clears the cached dashboard banner
        // response. It also records that auto-share was turned on at least once.
        bannerContainer.setVisibility(View.GONE);
        BannerUtil.clearBannerResponseForPage(context, Utils.ucFirst("dashboard"));
        settingsMigrationManager.updateSetting(SettingsMigrationProperty.HAS_TURNED_ON_INVOICE_AUTO_SHARE_AT_LEAST_ONCE.INSTANCE, Boolean.TRUE);
        InvoiceAutoShareInfoBottomSheetFragment.showDialog(getString(R.string.back_to_invoice), getSupportFragmentManager(), "auto_share_success_bottom_sheet");
    }

    @Override
    public void onShareManuallyClicked(String invoiceId) {
        // If the id matches the current invoice, it is shared in place. Otherwise a new detail
        // screen opens for that id with "share" set to true. The current invoice must be non-null
        // here.
        if (invoice.realmGet$_id().equals(invoiceId)) {
            shareInvoice();
        } else {
            Intent intent = new Intent(this, InvoiceItemDetailActivity.class);
            intent.putExtra("id", invoiceId);
            ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
            intent.putExtra("share", true);
            startActivity(intent);
        }
    }

    @Override
    public void onShareClicked() {
        createPDFAndPreview();
    }

    @Override
    public void onSuccessFileDownload() {
    }

    @Override
    public void onFailureFileDownload() {
    }

    @Override
    public void onGoBackClicked() {
    }

    @Override
    public void onIASDialogDismissed() {

    }
}
