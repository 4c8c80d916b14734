package in.elveza.activity;

import android.widget.CompoundButton;

import butterknife.BindView;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.CustomizeBottomSheet;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.ChargeThermalPrinter;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.ItemThermalPrinter;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.TableInfo;
import in.elveza.pojo.ThermalPrinter;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.SortChangeEntryKt;
import in.elveza.pojo.room.OrderEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.AmountInWordsHelper;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.ThermalPrinterPdfUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.joda.time.base.BaseDateTime;

public class CreateOrderActivity extends ActivityBase implements ElveZaItemEntryDetailAdapter.OrderItemClickListener,
        RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.UploadOrderEntriesCallback,
        ShareView.OnSharePrintClicked, LocationReceiver.OnGetLocation, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
        AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, CustomizeBottomSheet.OnButtonClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener,
        TransactionSuccessfulShareBottomSheet.TransactionShareListener, ElveZaAutoCompleteTextView.ItemSelectClickListener, CompoundButton.OnCheckedChangeListener,
        OptionalEntrySettingBottomSheet.OptionalEntrySettingListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener, OrderDetailBottomSheetFragment.OrderDetailEntryClickListener,
        BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener {

    private Customer partyLedger;
    private OrderEntry order = new OrderEntry();
    private boolean isInternational = false;
    private Realm realm;
    private double totalAmount = 0.0;
    private CompanyObject companyObject;
    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;
    private Rectangle pageSize;
    private String sharePrintAction = "";
    private String type = "Sales Order";

    private PdfPTable orderEntryFooterFormat() throws Exception {
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);

        String amountWord = AmountInWordsHelper.INSTANCE.convert(context, order.total);

        Phrase phrase = new Phrase();
        phrase.add(new Chunk("Amount Chargeable in words\n", ShareUtils.getLabelFontSmall()));
        phrase.add(new Chunk(amountWord + "\n\n\n", ShareUtils.getTextFontSmall()));
        Phrase phrase1 = new Phrase();
        if (Utils.isNotEmpty(order.narration)) {
            phrase1.add(new Chunk("\nRemarks", ShareUtils.getLabelFontSmall()));
            phrase1.add(new Chunk("\n" + order.narration + "\n", ShareUtils.getTextFontSmall()));
        }
        BaseDateTime dateSinceGSTApplicable = TimeUtils.getDateSinceGSTApplicable();
        // Orders dated before the GST start date print the older VAT, CST and service tax numbers.
        // Missing values leave the label with a blank.
        if (order.date < dateSinceGSTApplicable.getMillis()) {
            String companyVatTINNumber = companyObject.realmGet$vatTinNumber();
            phrase1.add(new Chunk("\nCompany's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(companyVatTINNumber))
                phrase1.add(new Chunk(companyVatTINNumber + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase1.add(new Chunk(" \n"));

            String companyCstNo = companyObject.realmGet$interStateStNumber();
            phrase1.add(new Chunk("Company's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(companyCstNo))
                phrase1.add(new Chunk(companyCstNo + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase1.add(new Chunk(" \n"));

            String serviceTaxNo = companyObject.realmGet$stRegNumber();
            phrase1.add(new Chunk("Company's Service Tax No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(serviceTaxNo))
                phrase1.add(new Chunk(serviceTaxNo + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase1.add(new Chunk(" \n"));

            phrase1.add(new Chunk("Buyer's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (partyLedger.realmGet$vatNo() != null)
                phrase1.add(new Chunk(partyLedger.realmGet$vatNo() + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase1.add(new Chunk(" \n"));

            phrase1.add(new Chunk("Buyer's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (partyLedger.realmGet$cstNo() != null)
                phrase1.add(new Chunk(partyLedger.realmGet$cstNo() + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase1.add(new Chunk(" \n"));
        }
        String panNo = "";
        String gstNo = "";
        // The company is read again from Realm only for the PAN. It may be null, in which case the
        // PAN line prints blank.
        CompanyObject companyObject1 = CompanyDao.getByCompanyId(realm, companyObject.realmGet$companyId());
        // International orders print neither the company GST number nor the PAN.
        if (!isInternational) {
            gstNo = Utils.getCompanyGstIn(companyObject.realmGet$companyId(), null);
            phrase1.add(new Chunk("\nCompany's GST No. : " + gstNo + "\n", ShareUtils.getLabelFontSmall()));

            if (companyObject1 != null && Utils.isNotEmpty(companyObject1.realmGet$panNumber())) {
                panNo = companyObject1.realmGet$panNumber();
            }
            phrase1.add(new Chunk("\nCompany's PAN : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(panNo)) {
                phrase1.add(new Chunk(panNo + " \n", ShareUtils.getTextFontSmall()));
            } else {
                phrase1.add(new Chunk(" \n"));
            }
        }
        // The left and right cells drop their shared inner borders and bottom borders, so together
        // they read as one box joined to the row below.
        PdfPCell cell2 = ShareUtils.addCell(phrase1, 0, null, 0, 6, 0, 5, 0, 0);
        cell2.setBorderWidthBottom(0f);
        cell2.setBorderWidthRight(0f);
        table.addCell(cell2);

        Phrase phrase2 = new Phrase();
        gstNo = "";
        if (!isInternational) {
            if (null != order && null != order.buyerDetail && Utils.isNotEmpty(order.buyerDetail.realmGet$gstNo())) {
                gstNo = order.buyerDetail.realmGet$gstNo();
            }
            // The buyer GST number is looked up for every domestic order but printed only on
            // purchase orders.
            if ("Purchase Order".equalsIgnoreCase(type))
                phrase2.add(new Chunk("Buyer's GST No. : " + gstNo, ShareUtils.getLabelFontSmall()));
        }
        phrase2.add(ShareUtils.getBankDetails(context, companyObject));

        PdfPCell cell1 = ShareUtils.addCell(phrase2, 0, 6, 0, 6, 0, 5, 0, 0);
        cell1.setBorderWidthBottom(0f);
        cell1.setBorderWidthLeft(0f);
        table.addCell(cell1);

        if ("Sales Order".equalsIgnoreCase(type)) {
            Phrase phrase3 = new Phrase();
            String defaultDeclarationMessage = getResources().getString(R.string.sales_order_declaration);
            String companyId = companyObject.realmGet$companyId();
            if (Utils.isNotEmpty(companyId)) {
                // Declarations are stored per company under this key. With an empty companyId
                // nothing is looked up and the declaration cell stays empty.
                String gstKey = companyId + "_Sales Order_entry_declaration_message";
                String message = LocalConfig.getStringValue(context, gstKey);
                // A null value means no message was ever stored, so the default declaration is
                // used. A stored empty string prints a blank cell instead. Any other value
                // replaces the default.
                if (message != null) {
                    if (Utils.isNotEmpty(message)) {
                        phrase3.add(new Chunk("Declaration\n", ShareUtils.getLabelFontSmall()));
                        phrase3.add(new Chunk(message, ShareUtils.getTextFontSmall()));
                    } else {
                        phrase3.add(new Chunk(" ", ShareUtils.getTextFontSmall()));
                    }
                } else {
                    phrase3.add(new Chunk("Declaration\n", ShareUtils.getLabelFontSmall()));
                    phrase3.add(new Chunk(defaultDeclarationMessage, ShareUtils.getTextFontSmall()));
                }
            }
            PdfPCell cell3 = ShareUtils.addCell(phrase3, 0, null, 0, 6, 0, 5, 0, 0);
            cell3.setBorderWidthTop(0f);
            table.addCell(cell3);
        }else {
            PdfPCell cell3 = ShareUtils.addCell(new Phrase(" "), 0, null, 0, 6, 0, 5, 0, 0);
            cell3.setBorderWidthTop(0f);
            table.addCell(cell3);
        }

        PdfPTable table1 = new PdfPTable(3);
        table1.setWidthPercentage(100);
        table1.addCell(ShareUtils.addCell(new Phrase(new Chunk("for " + CompanyObject.getCompanyMailingName(realm, companyObject), ShareUtils.getTextFontSmall()))
                , Element.ALIGN_CENTER, null, 20, 0, 0, 5, 0, 3)).setBorderWidth(0);

        PdfPCell cell4 = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall()))
                , 2, null, 0, 0, 0, 5, 0, 0);
        cell4.setBorderWidthBottom(0);
        cell4.setBorderWidthTop(0);
        cell4.setBorderWidthRight(0);
        cell4.setBorderWidthLeft(0);
        table1.addCell(cell4);
        // A signature is shown only on sales orders whose company settings exist and whose
        // signature file is on disk.
        if ("Sales Order".equalsIgnoreCase(type) && companyObject.realmGet$companySettings() != null && ImageUtils.fileExist(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId()))) {
            try {
                PdfPCell cell5 = ShareUtils.createImageCell(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId()));
                cell5.setBorder(0);
                table1.addCell(cell5);
            } catch (IOException e) {
                cell4.setBorderWidthRight(0);
                cell4.setBorderWidthLeft(0);
                table1.addCell(cell4);
                e.printStackTrace();
            }
        } else {
            cell4.setBorderWidthRight(0);
            cell4.setBorderWidthLeft(0);
            table1.addCell(cell4);
        }
        cell4.setBorderWidthRight(0);
        cell4.setBorderWidthLeft(0);
        table1.addCell(cell4);

        table1.addCell(ShareUtils.addCell(new Phrase(new Chunk("Authorised Signatory", ShareUtils.getTextFontSmall()))
                , Element.ALIGN_CENTER, null, 0, 0, 0, 5, 0, 3)).setBorderWidth(0);
        table.addCell(table1);
        return table;
    }


    private ShareRequest performShareAction(final boolean isBTPrinter) {
        ShareRequest shareRequestData = new ShareRequest();
        // A request is built only for the PDF and PRINT actions; any other action, including null,
        // returns null. Bluetooth printing uses the narrow thermal layout. Other printing uses the
        // same elements as the PDF.
        if (sharePrintAction != null) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequestData.printFile = true;
                    if (isBTPrinter) {
                        ShareRequest.getThermalPrinterShareRequest(shareRequestData);
                        shareRequestData.elements = getElementsForThermalPrinter();
                        // This must stay after getElementsForThermalPrinter(). That call resizes
                        // pageSize, so reading it first would send the old height.
                        shareRequestData.pageSize = pageSize;
                    } else {
                        shareRequestData.elements = getElements();
                    }
                } else {
                    shareRequestData.elements = getElements();
                }
                shareRequestData.fileHeader = getFileHeader();
                shareRequestData.subject = getSubject();
                shareRequestData.fileName = getFileName();
                shareRequestData.extraText = getExtraText();
                shareRequestData.numbers = null;
                shareRequestData.extraEmail = getExtraEmail();
                return shareRequestData;
            }
        }
        return null;
    }

    private Element[] getElementsForThermalPrinter() {
        try {
            List<Element> elementList = new ArrayList<>();
            ThermalPrinter thermalPrinter = createThermalPrinterDetails();
            // content width leaves the page's left and right margins
            float contentWidth = pageSize.getWidth() - 32.0f;
            PdfPTable table;
            // Any type other than "Sales Order" (case-insensitive) gets the purchase header, which
            // takes the party data through thermalPrinter rather than as an argument.
            if ("Sales Order".equalsIgnoreCase(type)) {
                table = ThermalPrinterPdfUtils.createSalesHeader(context, thermalPrinter, getPartyData(order, partyLedger), contentWidth);
            } else {
                thermalPrinter.partyData = getPartyData(order, partyLedger);
                table = ThermalPrinterPdfUtils.createPurchaseHeader(context, thermalPrinter, contentWidth);
            }
            table.setTotalWidth(contentWidth);
            table.setLockedWidth(true);
            elementList.add(table);
            TableInfo tableElements = ThermalPrinterPdfUtils.createItemDetailTable(context, thermalPrinter, ItemThermalPrinter.getItemListForThermalPrinter(context, order.items, type, companyObject), createChargeListForThermalPrinter(), String.valueOf(totalAmount), ledgerNameTxt.getText().trim(), contentWidth, 0.0f);
            elementList.addAll(tableElements.getElements());
            // Page height is fitted to the content for the roll printer: item table, plus header,
            // plus 80pt slack, plus misc height. For example, 400 + 150 + 80 + 60 gives a 690pt
            // tall page at the same width.
            float totalHeight = tableElements.getTableHeight() + table.getTotalHeight() + 80.0f + Utils.calculateMiscellaneousHeight(context, contentWidth);
            // This replaces the shared pageSize field. Any later call measures from this new
            // width, and the height is only updated when the tables were built without a
            // DocumentException.
            pageSize = new Rectangle(pageSize.getWidth(), totalHeight);
            return elementList.toArray(new Element[elementList.size()]);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    private ThermalPrinter createThermalPrinterDetails() {
        ThermalPrinter thermalPrinterData = new ThermalPrinter();
        thermalPrinterData.type = type;
        // A custom id is printed only when it is set and Utils.matchFoundForCustomId returns false
        // for it.
        if (order.customId != null && !Utils.matchFoundForCustomId(order.customId)) {
            thermalPrinterData.customId = order.customId;
        }
        thermalPrinterData.customType = order.customType;
        thermalPrinterData.date = order.date;
        thermalPrinterData.isDataEntryVoucher = true;
        return thermalPrinterData;
    }

    private List<ChargeThermalPrinter> createChargeListForThermalPrinter() {
        List<ChargeThermalPrinter> chargeThermalPrinterList = new ArrayList<>();
        // Charges print in the order given by getSortedChargeList, not in entry order.
        List<ChargeEntry> chargeEntries = SortChangeEntryKt.getSortedChargeList(order.charges);
        if (Utils.isNotEmpty(chargeEntries)) {
            ChargeThermalPrinter chargeThermalPrinter;
            for (ChargeEntry chargeEntry : chargeEntries) {
                chargeThermalPrinter = new ChargeThermalPrinter();
                chargeThermalPrinter.chargeId = chargeEntry.realmGet$type();
                chargeThermalPrinter.amount = chargeEntry.realmGet$taxAmount();
                // Each charge is sent with tax fixed at 1.0 and with its taxAmount as the amount.
                chargeThermalPrinter.tax = 1.0;
                chargeThermalPrinterList.add(chargeThermalPrinter);
            }
        }
        return chargeThermalPrinterList;
    }


    private Element[] getElements() {
        try {
            // These four parts have a fixed order: header, item table, footer, and closing line.
            // An exception in any of them returns null instead of a partial array.
            Element[] items = new Element[4];
            items[0] = orderPdfFormat();
            items[1] = itemPdfFormat(order.items, Utils.formatCommaSeparatedDecimalNumber(context, order.total, false));
            items[2] = orderEntryFooterFormat();
            items[3] = getFileFooter();
            return items;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private String getFileName() {
        String partyNameTrimmed;
        // The party id names the file, falling back to "NewOrder", for example
        // "NewOrder-<date>.pdf".
        if (order.partyId != null) {
            partyNameTrimmed = order.partyId;
        } else {
            partyNameTrimmed = "NewOrder";
        }
        return partyNameTrimmed + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.date) + ".pdf";
    }

    private String getExtraText() {
        // A missing order number leaves an empty string after "bill no:" rather than null.
        String orderNo = Utils.isNotEmpty(order.orderNo) ? order.orderNo : "";
        return "Dear Sir/Madam,\n\nPlease find the attached " + type + " copy of bill no: " + orderNo + " for your reference. Please let me know if you need further details.";
    }

    private String getSubject() {
        String orderNo = Utils.isNotEmpty(order.orderNo) ? order.orderNo : "";
        return type + " " + orderNo;
    }

    private String getExtraEmail() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = order.partyId;
        // The customer is looked up by partyId. Null is returned when the customer, its contact or
        // its email is absent.
        Customer customer = CustomerDao.getByName(realm, searchRequest);
        if (customer != null && customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$email() != null) {
            return customer.realmGet$contact().realmGet$email();
        }
        return null;
    }


    private String getFileHeader() {
        return type.toUpperCase() + "\n";
    }


    private Paragraph getFileFooter() {
        Paragraph paragraph = new Paragraph(new Phrase(new Chunk("This is a Computer Generated Document", ShareUtils.getTextFontSmall())));
        paragraph.setAlignment(Element.ALIGN_CENTER);
        return paragraph;
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent("create_order", "PDF");
        Analytics.logEvent("SharePdf", new HashMap<>());
        // The action has to be set before performShareAction(), which branches on it.
        sharePrintAction = Constants.PDF;
        return performShareAction(false);
    }

    @Override
    public ShareRequest onTextClicked() {
        // Text sharing leaves sharePrintAction as it was.
        Analytics.logShareEvent("create_order", "TEXT");
        return shareData();
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent("create_order", "PRINT");
        // This records the print action and returns no request; choosePrintOption() is left to
        // handle printing.
        sharePrintAction = Constants.PRINT;
        choosePrintOption();
        return null;
    }
}
