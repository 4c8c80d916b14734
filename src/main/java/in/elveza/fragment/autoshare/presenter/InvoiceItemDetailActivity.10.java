package in.elveza.fragment.autoshare.presenter;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.fragment.EInvoiceCancelledBottomSheetFragment;
import in.elveza.fragment.InvoiceAutoShareInfoBottomSheetFragment;
import in.elveza.fragment.autoshare.presenter.autosharebottomsheet.InvoiceAutoShareBottomSheet;
import in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidget;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.CompanyDetail;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.MerchantPayment.InvoiceMerchantPayment;
import in.elveza.pojo.MerchantPayment.MerchantInvoice;
import in.elveza.pojo.User;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Invoice;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.PdfFooter;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.GetPaymentLinkDialog;

import io.realm.Realm;
import java.util.ArrayList;

public class InvoiceItemDetailActivity extends ActivityBase implements CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack, InvoiceAutoShareInfoBottomSheetFragment.ActionLayoutCallback, ImageUtils.OnFileDownload, InvoiceAutoShareBottomSheet.Callback, InvoiceAutoShareStatusWidget.ActionCallback, EInvoiceCancelledBottomSheetFragment.Listener {

    private Customer partyLedger;
    private CompanyObject currentCompany;
    private Realm realm;
    private Invoice invoice;
    private PdfPTable invoiceDetailedHeader;
    private boolean isDebitNote = false;
    private Rectangle pageSize;
    private boolean useNoiseLessFields = false;
    private float tableHeight = 0;
    private float pageWidth = 0;
    private Element[] getElementsForBTPrinter() {
        ArrayList<Element> elementArrayList = new ArrayList<>();
        // Mutates the tableHeight, pageWidth and pageSize fields, so the page is re-measured from
        // a fixed 80 each call. Returns null if building the item rows throws.
        tableHeight = 80;
        // pageWidth must be set before calculateMiscellaneousHeight, which sizes its footer table
        // to it. Example: a 226-wide page gives 194.
        pageWidth = pageSize.getWidth() - 32;
        invoiceDetailedHeader.setTotalWidth(pageWidth);
        // The width is locked so that getTotalHeight below reports the height at this width.
        invoiceDetailedHeader.setLockedWidth(true);
        elementArrayList.add(invoiceDetailedHeader);
        tableHeight += invoiceDetailedHeader.getTotalHeight();
        calculateMiscellaneousHeight();
        try {
            double total = invoice.realmGet$total();
            // Only negative totals are scaled by getMultiplier(). A zero or positive total is
            // printed as stored.
            if (total < 0)
                total = total * getMultiplier();
            elementArrayList.addAll(invoiceItemChargePdfBTPrinterFormat(invoice.realmGet$items(), null, Utils.formatCommaSeparatedDecimalNumber(context, total,false)));
            // The printer page is as tall as all of its content
            pageSize = new Rectangle(pageSize.getWidth(), tableHeight);
            return elementArrayList.toArray(new Element[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds a footer table only to measure it. The table is never added to any element list. Adds
     * its height plus 10 to tableHeight.
     */
    private void calculateMiscellaneousHeight() {
        PdfPTable footerTable = new PdfPTable(1);
        // Uses the pageWidth set by the caller. If it is still 0, the measured height does not
        // match the printed width.
        footerTable.setTotalWidth(pageWidth);
        footerTable.setLockedWidth(true);
        footerTable.setWidthPercentage(100);

        Phrase gap = new Phrase(new Chunk("\n\n", ShareUtils.getTextFont(2)));
        footerTable.addCell(ShareUtils.addCell(gap, 2, null, 0, 0));

        footerTable.addCell(ShareUtils.addCell(new PdfFooter(context).footer(), 2, null, 0, 0));

        tableHeight += footerTable.getTotalHeight() + 10;
    }

    private Element[] getElements() {
        ArrayList<Element> elementArrayList = new ArrayList<>();
        elementArrayList.add(invoiceDetailedHeader);
        // Any exception while building the body drops the whole element list, and null is returned
        // instead.
        try {
            double total = invoice.realmGet$total();
            if (total < 0)
                total = total * getMultiplier();
            elementArrayList.add(invoiceItemChargePdfFormat(invoice.realmGet$items(), null, Utils.formatCommaSeparatedDecimalNumber(context, total,false)));
            invoiceFooterFormat(elementArrayList, isDebitNote);
            elementArrayList.add(getFileFooter());
            return elementArrayList.toArray(new Element[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getExtraText() {
        // A missing customId leaves the bill number blank instead of printing "null".
        if (null != invoice) {
            return "Dear Sir/Madam,\n\nPlease find the attached Invoice copy of bill no: " + (invoice.realmGet$customId() != null ? invoice.realmGet$customId() : "") + " for your reference. Please let me know if you need further details.";
        }
        return null;
    }

    private void showPaymentDialog() {
        // Without a connection only a toast is shown and no dialog opens.
        if (NetworkUtils.isNetworkConnected(context)) {
            User currentUser = User.getCurrentUser(context);
            InvoiceMerchantPayment invoiceMerchantPayment = new InvoiceMerchantPayment();
            // A missing user, company or party master id leaves that field unset instead of
            // failing.
            if (currentUser != null)
                invoiceMerchantPayment.userId = currentUser.id;
            if (currentCompany != null)
                invoiceMerchantPayment.companyId = currentCompany.realmGet$companyId();
            invoiceMerchantPayment.currency = "INR";
            if (partyLedger != null) {
                String masterId = Customer.getMasterId(partyLedger);
                if (Utils.isNotEmpty(masterId)) {
                    invoiceMerchantPayment.partyMasterId = masterId;
                }
            }
            // invoice is dereferenced here, so this must only run once it is loaded.
            invoiceMerchantPayment.companyDetail = CompanyDetail.getCompanyDetails(context, realm, invoice.getCompanyGstIn());
            invoiceMerchantPayment.invoice = MerchantInvoice.getMerchantInvoice(invoice.realmGet$_id(), context, useNoiseLessFields, getFileHeader());
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            GetPaymentLinkDialog getPaymentLinkDialog = GetPaymentLinkDialog.newInstance(1001, null, invoiceMerchantPayment);
            getPaymentLinkDialog.setListeners(this);
            getPaymentLinkDialog.show(ft, "dialog");

        } else {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
