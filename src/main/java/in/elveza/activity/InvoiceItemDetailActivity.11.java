package in.elveza.activity;

import android.content.Intent;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
import in.elveza.core.Constants;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.fragment.ListPrintSizeBottomSheetFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.realm.EwayBill;
import in.elveza.pojo.realm.Invoice;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.aescross.DottedCellBorder;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Activity for an invoice that handles sharing, printing and payment-link callbacks.
 */
public class InvoiceItemDetailActivity extends ActivityBase implements ShareView.OnSharePrintClicked, CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack {

    private Invoice invoice;

    private CompanyObject currentCompany;
    private Rectangle pageSize;
    private float pageWidth = 0f;
    private Realm realm;

    private String sharePrintAction = "";
    private String paymentUrl;

    private ShareView dialogFrag;

    /**
     * Builds the header block for the Bluetooth printer layout as a one-column table whose total
     * width is pageWidth.
     */
    private PdfPTable salesInvoicePDFFormatForBtPrinter() throws DocumentException {
        int leftWidth = 1;

        String consignee = getConsigneeData();
        PdfPTable table = new PdfPTable(1);
        table.setTotalWidth(pageWidth);
        table.setWidthPercentage(100f);

        Chunk chunk = new Chunk(CompanyObject.getCompanyData(realm, currentCompany), ShareUtils.getTextFont(8f));
        PdfPCell cell = ShareUtils.addCell(new Phrase(chunk), leftWidth, null, 0f, 6f, 0f, 5f, 0, 1);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setCellEvent(new DottedCellBorder(Rectangle.BOTTOM));
        table.addCell(cell);

        List<String> creditNoteTypes = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"));
        // A credit note is any voucher type whose parent is "Credit Note". A null or empty type
        // list means an ordinary invoice.
        boolean isSaleReturn = creditNoteTypes != null && creditNoteTypes.size() > 0 && creditNoteTypes.contains(invoice.realmGet$customType());
        chunk = new Chunk(" ", ShareUtils.getTextFont(8f));
        // This blank spacer cell is added before the invoice number and again after the date
        // separator.
        PdfPCell cellInvoiceNoLabel = ShareUtils.addCell(new Phrase(chunk), 2, null, 0, 0);

        chunk = new Chunk(" ", ShareUtils.getTextFont(8f));
        // This blank cell with a dotted bottom border is a separator. It is added after the date
        // and again at the end of the table.
        cell = ShareUtils.addCell(new Phrase(chunk), 2, null, 0, 0);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setCellEvent(new DottedCellBorder(Rectangle.BOTTOM));

        table.addCell(cellInvoiceNoLabel);

        Phrase p0 = new Phrase();

        if (isSaleReturn) {
            p0.add(new Chunk("Credit Note No. : ", ShareUtils.getTextFont(8f)));
        } else {
            p0.add(new Chunk("Invoice No. : ", ShareUtils.getTextFont(8f)));
        }

        String strInvoice = "";
        if (invoice.realmGet$customId() != null)
            strInvoice = strInvoice + invoice.realmGet$customId();

        p0.add(new Chunk(strInvoice, ShareUtils.getTextFont(8f)));

        String ewayBill = null;
        if (Utils.isNotEmpty(invoice.realmGet$ewayBills())) {
            // Only the last e-way bill in the list is printed.
            EwayBill ebill = invoice.realmGet$ewayBills().get(invoice.realmGet$ewayBills().size() - 1);
            ewayBill = ebill.realmGet$billNo();
        }

        PdfPCell p0Cell = ShareUtils.addCell(p0, Element.ALIGN_LEFT, null, 0, 0);
        p0Cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(p0Cell);

        if (Utils.isNotEmpty(ewayBill)) {
            p0 = new Phrase();

            p0.add(new Chunk("e-Way Bill No. : ", ShareUtils.getTextFont(8f)));

            strInvoice = "";

            if (Utils.isNotEmpty(ewayBill))
                strInvoice = strInvoice + ewayBill;

            p0.add(new Chunk(strInvoice, ShareUtils.getTextFont(8f)));
            p0Cell = ShareUtils.addCell(p0, Element.ALIGN_LEFT, null, 0, 1);
            p0Cell.setBorder(Rectangle.NO_BORDER);
            table.addCell(p0Cell);
        }

        p0 = new Phrase();

        p0.add(new Chunk("Dated : ", ShareUtils.getTextFont(8f)));
        String strInvoiceDate = "";

        strInvoiceDate = strInvoiceDate + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date());

        p0.add(new Chunk(strInvoiceDate, ShareUtils.getTextFont(8f)));
        // Create a new PdfPCell and add the Phrase to it
        PdfPCell cellDate = ShareUtils.addCell(p0, Element.ALIGN_LEFT, null, 0, 2);

        // Disable the border of the cell
        cellDate.setBorder(Rectangle.NO_BORDER);
        table.addCell(cellDate);
        table.addCell(cell);
        table.addCell(cellInvoiceNoLabel);

        // The buyer row depends on the consignee data being non-empty, though it prints the party
        // data.
        if (Utils.isNotEmpty(consignee)) {
            /*Drawing buyer's info here*/
            p0 = new Phrase();
            p0.add(new Chunk("Buyer : ", ShareUtils.getTextFont(8f)));
            chunk = new Chunk(" \n" + getPartyData(), ShareUtils.getTextFont(8f));
            p0.add(chunk);
            PdfPCell cellBuyer = ShareUtils.addCell(p0, Element.ALIGN_LEFT, null, 0, 2);
            cellBuyer.setBorder(Rectangle.NO_BORDER);
            table.addCell(cellBuyer);
        }

        p0 = new Phrase();
        p0.add(new Chunk("Terms of Delivery : ", ShareUtils.getTextFont(8f)));
        // The terms label is always printed. The value follows only when both the terms and the
        // order terms are non-null.
        if (invoice.realmGet$terms() != null && invoice.realmGet$terms().realmGet$orderTerms() != null) {
            String strTermsOfDelivery = " ";
            chunk = new Chunk(strTermsOfDelivery + invoice.realmGet$terms().realmGet$orderTerms(), ShareUtils.getTextFont(8f));
            p0.add(chunk);
        }
        table.addCell(ShareUtils.addCell(p0, Element.ALIGN_LEFT, null, 0, 2));
        table.addCell(cell);
        return table;
    }


    private void choosePrintOption() {
        if (!Utils.isActivityRunning(this)) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Showing a fragment after the state has been saved throws IllegalStateException, so the
        // sheet is skipped then.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        ListPrintSizeBottomSheetFragment printSizeBottomSheetFragment = ListPrintSizeBottomSheetFragment.getInstance();
        printSizeBottomSheetFragment.setListener(new ListPrintSizeBottomSheetFragment.PrintSizeListener() {
            @Override
            public void a4SizePrint() {
                pageSize = new Rectangle(PageSize.A4);
                // Picking a size only sets the page size unless the pending action is a print. A4
                // uses the full layout and the roll sizes use the Bluetooth printer layout.
                if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                    dialogFrag.printPdfForAsync(performShareAction());
                }
            }

            @Override
            public void twoInchSizePrint() {
                // Sizes are in PDF points at 72 per inch, so a width of 144 is a two-inch roll,
                // 216 is three inches and 288 is four. The height of 720 is ten inches.
                pageSize = new Rectangle(144f, 720f);
                if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                    dialogFrag.printPdfForAsync(performShareActionForBTPrinter());
                }
            }

            @Override
            public void threeInchSizePrint() {
                pageSize = new Rectangle(216f, 720f);
                if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                    dialogFrag.printPdfForAsync(performShareActionForBTPrinter());
                }
            }

            @Override
            public void fourInchSizePrint() {
                pageSize = new Rectangle(288f, 720f);
                if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                    dialogFrag.printPdfForAsync(performShareActionForBTPrinter());
                }
            }
        });
        printSizeBottomSheetFragment.show(fragmentManager, ListPrintSizeBottomSheetFragment.class.getSimpleName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // dialogFrag stays null until doItLater has opened the share dialog, and results that
        // arrive before then are dropped.
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void customizeNow() {
        Intent intent = new Intent(context, InvoiceShareSettingsActivity.class);
        // Request code for returning from the share settings screen
        startActivityForResult(intent, 1000);
    }

    @Override
    public void doItLater() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ArrayList<String> shareTypes = new ArrayList<>();
        shareTypes.add(Constants.PDF);
        shareTypes.add(Constants.TEXT);
        dialogFrag = ShareView.newInstance(shareTypes);
        dialogFrag.setListeners(this, this);
        dialogFrag.show(ft, "dialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This matches the request code from customizeNow. The share dialog reopens whatever the
        // result code, so backing out of settings still leads on to sharing.
        if (requestCode == 1000) {
            doItLater();
        }
    }

    @Override
    public void SuccessFetchPayment(String paymentUrl) {
        // The link is stored before shareAsync runs.
        this.paymentUrl = paymentUrl;
        shareAsync();
    }

    @Override
    public void FailedFetchPayment(boolean shareWithoutPayment) {
        // An empty string means there is no payment link. Sharing goes ahead only when
        // shareWithoutPayment is true.
        paymentUrl = "";
        if (shareWithoutPayment) {
            shareAsync();
        }
    }
}
