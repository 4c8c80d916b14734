package in.elveza.activity;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.CompanyDetail;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.MerchantPayment.InvoiceMerchantPayment;
import in.elveza.pojo.MerchantPayment.MerchantInvoice;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.User;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Feature;
import in.elveza.pojo.realm.Invoice;
import in.elveza.utils.PdfFooter;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InvoiceItemDetailActivity extends ActivityBase implements ShareView.OnSharePrintClicked,
        CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack {
    private CompanyObject currentCompany;
    private ShareView dialogFrag;
    private Invoice invoice;
    private PdfPTable invoiceDetailedHeader;
    private Rectangle pageSize;
    private Customer partyLedger;
    private Realm realm;
    private String status;
    /**
     * An empty string means no share or print action has been picked yet.
     */
    private String sharePrintAction = "";
    private boolean isDebitNote = false;
    private boolean onFabShareButtonClicked = false;
    private boolean useNoiseLessFields = false;
    private float tableHeight = 0f;
    private float pageWidth = 0f;

    private String getFileHeader() {
        // The header text is stored per company under companyId + "_invoice_header". It falls back
        // to "TAX INVOICE" when there is no company or no stored value.
        String docTitle = (currentCompany != null && LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() + "_invoice_header") != null) ?
                LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() + "_invoice_header") : "TAX INVOICE";
        // This method also resets isDebitNote and rebuilds invoiceDetailedHeader. Any caller, even
        // one that only wants the title, refreshes both.
        isDebitNote = false;
        if (invoice != null && "Sales".equalsIgnoreCase(invoice.realmGet$type())) {
            List<String> voucherList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"));
            if (voucherList != null && voucherList.size() > 0) {
                // A Sales voucher whose custom type is a child of "Credit Note" is titled CREDIT
                // NOTE but still uses the sales layout.
                if (voucherList.contains(invoice.realmGet$customType())) {
                    docTitle = "CREDIT NOTE";
                }
            }
            try {
                // On DocumentException the error is only logged, and invoiceDetailedHeader keeps
                // whatever value it had before.
                invoiceDetailedHeader = salesInvoicePdfFormat();
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        } else {
            List<String> voucherList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
            if (voucherList != null && voucherList.size() > 0) {
                if (invoice != null && voucherList.contains(invoice.realmGet$customType())) {
                    isDebitNote = true;
                    docTitle = "DEBIT NOTE";
                }
            }
            try {
                invoiceDetailedHeader = purchaseInvoicePdfFormat(isDebitNote);
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        }
        return docTitle;
    }

    /**
     * For example, type "Sales" with id "12" gives "Sales Invoice 12". A blank id leaves a
     * trailing space.
     */
    private String getSubject() {
        if (invoice.realmGet$customId() != null && !invoice.realmGet$customId().trim().isEmpty())
            return invoice.realmGet$type() + " Invoice " + invoice.realmGet$customId();
        else
            return invoice.realmGet$type() + " Invoice ";
    }

    private String getExtraEmail() {
        Customer customer;
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = invoice.getPartyId(useNoiseLessFields);
        searchRequest.useNoiseLessFields = useNoiseLessFields;
        customer = CustomerDao.getByName(realm, searchRequest);
        // This returns null when the party, its contact or its email is missing.
        if (customer != null && customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$email() != null) {
            return customer.realmGet$contact().realmGet$email();
        }
        return null;
    }

    private String getFileName() {
        String name;
        // The name falls back from the party name to the invoice type, then to "Invoice".
        if (partyLedger != null && Utils.isNotEmpty(partyLedger.realmGet$name())) {
            name = partyLedger.realmGet$name();
        } else {
            name =  null;
        }
        if (name == null) {
            if(Utils.isNotEmpty(invoice.realmGet$type())) {
                name = invoice.realmGet$type();
            } else {
                name = "Invoice";
            }
        }
        // For example, party "P1" with id "12" gives "P1-12-<formatted date>.pdf". A missing id
        // gives "P1--<formatted date>.pdf".
        name = name + "-" +
                (Utils.isNotEmpty(invoice.realmGet$customId()) ? invoice.realmGet$customId() : "") + "-" +
                DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()) + ".pdf";
        return name;
    }


    private Paragraph getFileFooter() {
        Paragraph p =
                new Paragraph(
                        new Phrase(
                                new Chunk(
                                        "This is a Computer Generated Invoice",
                                        ShareUtils.getTextFontSmall())));
        p.setAlignment(Element.ALIGN_CENTER);
        return p;
    }

    private String getExtraText() {
        String extraText = null;
        if (invoice != null) {
            extraText = "Dear Sir/Madam,\n\nPlease find the attached Invoice copy of bill no: " + (invoice.realmGet$customId() != null ? invoice.realmGet$customId() : "") + " for your reference. Please let me know if you need further details.";
        }
        return extraText;
    }

    private Element[] getElementsForBTPrinter() {
        ArrayList<Element> document = new ArrayList<>();
        tableHeight = 80;
        pageWidth = pageSize.getWidth() - 32;
        // The width is locked so getTotalHeight returns a laid-out height for the receipt size.
        invoiceDetailedHeader.setTotalWidth(pageWidth);
        invoiceDetailedHeader.setLockedWidth(true);
        document.add(invoiceDetailedHeader);
        // Heights are summed in order: base 80, then the header, then the spacer and footer below.
        tableHeight += invoiceDetailedHeader.getTotalHeight();
        calculateMiscellaneousHeight();
        double totalAmount = 0;
        try {
        totalAmount = invoice.realmGet$total();
        // A negative total is scaled by getMultiplier before formatting; a non-negative total is
        // used as is.
        if (totalAmount < 0) totalAmount = this.getMultiplier() * totalAmount;
            document.addAll(invoiceItemChargePdfBTPrinterFormat(invoice.realmGet$items(), null, Utils.formatCommaSeparatedDecimalNumber(context, totalAmount, false)));
            // page height grows to fit the whole receipt
            pageSize = new Rectangle(pageSize.getWidth(), tableHeight);
            return document.toArray(new Element[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This lays out the spacer and footer in a throwaway table of the same locked width, only to
     * measure them. The table is never added to the document. The extra 10 adds a little slack.
     */
    private void calculateMiscellaneousHeight() {
        PdfPTable table = new PdfPTable(1);
        table.setTotalWidth(pageWidth);
        table.setLockedWidth(true);
        table.setWidthPercentage(100);
        // The tiny font size keeps the two blank lines short.
        Phrase para = new Phrase(new Chunk("\n\n", ShareUtils.getTextFont(Float.valueOf(2))));
        table.addCell(ShareUtils.addCell(para, Element.ALIGN_RIGHT, null, 0, 0));
        table.addCell(ShareUtils.addCell(new PdfFooter(context).footer(), Element.ALIGN_RIGHT, null, 0, 0));
        tableHeight += table.getTotalHeight() + 10;
    }

    /**
     * This reads invoiceDetailedHeader and isDebitNote as the last getFileHeader call left them.
     */
    private Element[] getElements() {
        ArrayList<Element> document = new ArrayList<>();
        document.add(invoiceDetailedHeader);
        double totalAmount = 0;
        try {
            totalAmount = invoice.realmGet$total();
            if (totalAmount < 0) totalAmount = this.getMultiplier() * totalAmount;
            document.add(invoiceItemChargePdfFormat(invoice.realmGet$items(), null, Utils.formatCommaSeparatedDecimalNumber(context, totalAmount, false)));
            invoiceFooterFormat(document, isDebitNote);
            document.add(getFileFooter());
            return document.toArray(new Element[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void showConfirmationDialog() {
        // If the activity is no longer running, no dialog appears and nothing is shared.
        if (Utils.isActivityRunning(this)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            alertDialogBuilder.setTitle("Do you want to share payment link?");
            alertDialogBuilder
                    .setMessage("Payment links can help you collect payments faster and reduce payment delays")
                    .setPositiveButton("Yes", (dialog, id) -> {
                        dialog.dismiss();
                        showPaymentDialog();
                    })
                    .setNegativeButton("No", (dialog, id) -> {
                        dialog.dismiss();
                        // "No" falls back to the plain share for the action stored by the click
                        // handler.
                        shareAsync();
                    });
            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    private void showPaymentDialog() {
        // When offline, only a toast is shown and nothing is shared.
        if (NetworkUtils.isNetworkConnected(context)) {
            User user = User.getCurrentUser(context);
            InvoiceMerchantPayment invoiceMerchantPayment = new InvoiceMerchantPayment();
            if (user != null) {
                invoiceMerchantPayment.userId = user.id;
            }
            if (currentCompany != null) {
                invoiceMerchantPayment.companyId = currentCompany.realmGet$companyId();
            }
            invoiceMerchantPayment.companyDetail = CompanyDetail.getCompanyDetails(context, realm);
            // getFileHeader is called for its title, but it also rebuilds the header table and
            // isDebitNote.
            invoiceMerchantPayment.invoice = MerchantInvoice.getMerchantInvoice(invoice.realmGet$_id(), context, useNoiseLessFields, getFileHeader());
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            GetPaymentLinkDialog newFragment = GetPaymentLinkDialog.newInstance(1001, null, invoiceMerchantPayment);
            newFragment.setListeners(this);
            newFragment.show(ft, "dialog");

        } else {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void shareAsync() {
        // An empty action does nothing. Only PDF and TEXT are handled here, so CSV and PRINT are
        // ignored.
        if (Utils.isNotEmpty(sharePrintAction)) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF)) {
                dialogFrag.sharePdfForAsync(performShareAction());
            } else if (sharePrintAction.equalsIgnoreCase(Constants.TEXT)) {
                dialogFrag.shareTextForAsync(shareData());
            }
        }
    }

    @Override
    public ShareRequest onPdfClicked() {
        if (invoice != null) {
            Analytics.logInvoiceShareEvent(invoice.realmGet$type(), "PDF", onFabShareButtonClicked);
        }
        sharePrintAction = Constants.PDF;
        // When payment links are on and the invoice isn't "Paid", this returns null. The share
        // happens later from the dialog, through showPaymentDialog or shareAsync.
        if (CompanySetting.isMerchantPaymentEnabled(currentCompany) && !"Paid".equalsIgnoreCase(status)) {
            showConfirmationDialog();
            return null;
        }
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        if (invoice != null) {
            Analytics.logInvoiceShareEvent(invoice.realmGet$type(), "CSV", onFabShareButtonClicked);
        }
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }


    @Override
    public ShareRequest onTextClicked() {
        if (invoice != null) {
            Analytics.logInvoiceShareEvent(invoice.realmGet$type(), "TEXT", onFabShareButtonClicked);
        }
        if (CompanySetting.isMerchantPaymentEnabled(currentCompany) && !"Paid".equalsIgnoreCase(status)) {
            showConfirmationDialog();
            return null;
        }
        return shareData();
    }

    @Override
    public ShareRequest onPrintClicked() {
        if (invoice != null) {
            Analytics.logInvoiceShareEvent(invoice.realmGet$type(), "PRINT", onFabShareButtonClicked);
        }
        sharePrintAction = Constants.PRINT;
        if (Feature.isFeatureEnabled(User.getCurrentUser(context), "Bluetooth Printer")) {
            choosePrintOption();
        } else {
            // A4 is restored here because the Bluetooth path may have replaced pageSize with a
            // receipt-sized page.
            pageSize = new Rectangle(PageSize.A4);
            dialogFrag.printPdfForAsync(performShareAction());
        }
        // This always returns null; output goes through dialogFrag or choosePrintOption instead.
        return null;
    }

}
