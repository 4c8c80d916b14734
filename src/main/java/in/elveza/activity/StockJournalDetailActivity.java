/*
 * Shows one stock journal voucher, loaded from the company's Realm by the id passed in the intent,
 * and builds a PDF or print share request from it. onCreate checks the id, Realm, company and
 * voucher-type permission, then fills the production and consumption rows. It collects each side's
 * distinct units so that a total appears only when every row shares one unit. The share menu opens
 * a ShareView offering PDF; its print or PDF callback stores the chosen action, and
 * performShareAction assembles the subject, file name, header and iText elements. The PDF body
 * reads the visibility of the on-screen totals, so onCreate must have filled the screen before any
 * share.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.StockJournalDao;
import in.elveza.databinding.ActivityStockJournalDetailBinding;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Batch;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.StockJournal;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StockJournalDetailActivity extends ActivityBase implements ShareView.OnSharePrintClicked {
    public static final String ID = "id";
    public static final String SOURCE = "source";

    private static final String STOCK_JOURNAL = "stock_journal";

    private CompanyObject companyObject;
    private Realm realm;
    private StockJournal stockJournal;
    /**
     * Distinct units seen among production rows, in first-seen order; onCreate shows the
     * production total only when exactly one unit was collected.
     */
    private final List<String> inItemUnit = new ArrayList<>();
    /**
     * Distinct units of the consumption rows, used the same way for the consumption total.
     */
    private final List<String> outItemUnit = new ArrayList<>();
    private ActivityStockJournalDetailBinding binding;
    public boolean printFile = false;
    /**
     * Set by onPrintClicked or onPdfClicked just before performShareAction reads it; the empty
     * start value matches neither action, so a request built from it would be null.
     */
    private String sharePrintAction = "";
    /**
     * Read from the intent and used only for the analytics event; it becomes an empty string when
     * the extra is absent.
     */
    private String source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stock_journal_detail);
        Injector.getComponent().inject(this);

        setSupportActionBar(binding.toolbarStockJournal.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        Bundle bundle = getIntent().getExtras();
        String journalId = null;
        if (bundle != null) {
            journalId = bundle.getString(ID);
            source = bundle.getString(SOURCE, "");
        }
        // Without an id nothing can be looked up, so the app is reset to the main screen; the
        // return keeps the rest of onCreate from running on a finishing activity.
        if (journalId == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }
        realm = RealmUtils.getCurrentRealm();
        companyObject = CompanyObject.getCurrCompany(context);
        // A missing Realm or current company sends the user to pick a company instead of showing
        // an empty voucher.
        if (realm == null || companyObject == null) {
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }

        stockJournal = StockJournalDao.getById(realm, journalId);
        if (stockJournal == null) {
            Toast.makeText(context, "Sorry. No voucher found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // When this flag is set, row names are looked up in inventory by the item's noise-less id;
        // otherwise the item's stored id is shown as it is.
        boolean masterNameMigrationPerformed = companyObject.realmGet$masterNameMigrationPerformed();
        // If no permission go back
        if (!UserRole.isVoucherTypePermitted(realm, context, stockJournal.realmGet$customType())) {
            Toast.makeText(context, context.getResources().getString(R.string.no_voucher_permission), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        binding.toolbarStockJournal.title.setText(getString(R.string.voucher_no) + " " + stockJournal.realmGet$customId());

        binding.journalCustomType.setText(stockJournal.realmGet$customType());
        binding.date.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(stockJournal.realmGet$date()).toUpperCase());

        String enteredBy = stockJournal.realmGet$enteredBy();
        if (Utils.isNotEmpty(enteredBy)) {
            ViewExtensionsKt.visible(binding.enteredBy);
            ViewExtensionsKt.visible(binding.enteredByName);
            binding.enteredByName.setText(enteredBy);
        } else {
            ViewExtensionsKt.gone(binding.enteredBy);
            ViewExtensionsKt.gone(binding.enteredByName);
        }

        final RealmList<Item> itemsIn = stockJournal.realmGet$itemsIn();
        // Quantities are summed whatever their unit, which is why the total is shown only for one
        // unit: rows of 5 kg and 3 kg show 8, but 5 kg and 3 pcs leave the total unset.
        if (Utils.isNotEmpty(itemsIn)) {
            ViewExtensionsKt.visible(binding.inEntryContainer);
            double inTotal = 0;
            for (final Item item : itemsIn) {
                View itemView = getLayoutInflater().inflate(R.layout.view_journal_entry_item, null, false);
                TextView itemNameView = itemView.findViewById(R.id.item_name);
                TextView itemQuantityView = itemView.findViewById(R.id.amount);
                String itemName = item.realmGet$id();
                if (masterNameMigrationPerformed) {
                    final SearchRequest request = new SearchRequest();
                    request.useNoiseLessFields = true;
                    request.itemName = item.realmGet$noiseLessId();
                    Inventory inventory = InventoryDao.getByName(realm, request);
                    // Falls back to the stored id when no inventory entry matches the noise-less
                    // name.
                    if (inventory != null) {
                        itemName = inventory.realmGet$name();
                    }
                }
                itemNameView.setText(itemName);
                itemQuantityView.setText(Utils.formatQuantityInDecimal(context, item.realmGet$accQuantity()));
                if (!inItemUnit.contains(item.realmGet$unit())) {
                    inItemUnit.add(item.realmGet$unit());
                }
                inTotal += item.realmGet$accQuantity();
                // Tapping a row opens the batch list for that item, passing the Realm item as a
                // parcelable under the key "item".
                itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(context, ItemGodownBatchListActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelable("item", item);
                    intent.putExtras(bundle1);
                    startActivity(intent);
                });
                binding.inEntriesLayout.addView(itemView);
            }
            // setPdfBody reads this layout's visibility again to decide whether the PDF prints the
            // production total.
            if (Utils.isNotEmpty(inItemUnit) && inItemUnit.size() == 1) {
                ViewExtensionsKt.visible(binding.totalInLayout);
                binding.totalInCount.setText(Utils.formatQuantityInDecimal(context, inTotal));
            }
        } else {
            // An empty side hides both its rows and its total, which also keeps that total out of
            // the PDF.
            ViewExtensionsKt.gone(binding.inEntryContainer);
            ViewExtensionsKt.gone(binding.totalInLayout);
        }

        // Consumption rows are built the same way as production rows, with their own unit list,
        // total and name lookup.
        final RealmList<Item> itemsOut = stockJournal.realmGet$itemsOut();
        if (Utils.isNotEmpty(itemsOut)) {
            ViewExtensionsKt.visible(binding.outEntryContainer);

            double outTotal = 0;
            for (final Item item : itemsOut) {
                View itemView = getLayoutInflater().inflate(R.layout.view_journal_entry_item, null, false);
                TextView itemNameView = itemView.findViewById(R.id.item_name);
                TextView itemQuantityView = itemView.findViewById(R.id.amount);

                String itemName = item.realmGet$id();
                if (masterNameMigrationPerformed) {
                    final SearchRequest request = new SearchRequest();
                    request.useNoiseLessFields = true;
                    request.itemName = item.realmGet$noiseLessId();
                    Inventory inventory = InventoryDao.getByName(realm, request);
                    if (inventory != null) {
                        itemName = inventory.realmGet$name();
                    }
                }
                itemNameView.setText(itemName);
                itemQuantityView.setText(Utils.formatQuantityInDecimal(context, item.realmGet$accQuantity()));
                if (!outItemUnit.contains(item.realmGet$unit())) {
                    outItemUnit.add(item.realmGet$unit());
                }
                outTotal += item.realmGet$accQuantity();
                itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(context, ItemGodownBatchListActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelable("item", item);
                    intent.putExtras(bundle1);
                    startActivity(intent);
                });
                binding.outEntriesLayout.addView(itemView);
            }
            // The visibility of totalOutLayout set here decides whether the PDF prints the
            // consumption total.
            if (Utils.isNotEmpty(outItemUnit) && outItemUnit.size() == 1) {
                ViewExtensionsKt.visible(binding.totalOutLayout);
                binding.totalOutCount.setText(Utils.formatQuantityInDecimal(context, outTotal));
            }
        } else {
            ViewExtensionsKt.gone(binding.totalOutLayout);
            ViewExtensionsKt.gone(binding.outEntryContainer);
        }
        String narration = stockJournal.realmGet$description();
        if (Utils.isNotEmpty(narration)) {
            ViewExtensionsKt.visible(binding.narrationContainer);
            binding.journalNarration.setText(narration);
        } else {
            ViewExtensionsKt.gone(binding.narrationContainer);
        }

        // Log Analytics Event
        HashMap<String, Object> params = new HashMap<>();
        // source is always set by this point, since a missing bundle leaves the id null and
        // returns early above.
        params.put("Source", source);
        Analytics.logEvent("Voucher Detail", params);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the share menu and forces its share item visible.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_share);
        menuItem.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Closes the Realm opened in onCreate; stockJournal and its item lists belong to that
        // Realm, so nothing should read them after this.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share dialog is given PDF as its only type, and this activity is passed as both of
        // its listeners.
        if (item.getItemId() == R.id.menu_share) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            List<String> types = new ArrayList<>();
            types.add(Constants.PDF);
            ShareView shareView = ShareView.newInstance(types);
            shareView.setListeners(this, this);
            shareView.show(ft, "dialog");
        } else {
            // Any other item, including the home/up button, closes the screen.
            finish();
        }
        return true;
    }

    @Override
    public ShareRequest onTextClicked() {
        return null;
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(STOCK_JOURNAL, "PRINT");
        // The action must be stored before performShareAction runs, because that method branches
        // on it.
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(STOCK_JOURNAL, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        return null;
    }

    /**
     * Builds the request for the stored action and returns null for anything other than PDF or
     * print, compared case-insensitively. Slashes are stripped from the voucher number used in the
     * subject, body text and file name, so "SJ/12" becomes "SJ12"; a missing number becomes an
     * empty string.
     */
    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        String customId = Utils.isNotEmpty(stockJournal.realmGet$customId()) ? stockJournal.realmGet$customId() : "";
        customId = customId.replace("/", "");
        String companyName = companyObject.realmGet$name();
        if (sharePrintAction != null) {

            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {

                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    // Print uses the same PDF content and only flags the request for printing.
                    shareRequest.printFile = true;
                }

                shareRequest.subject = stockJournal.realmGet$customType() + " " + customId + " (" + companyName + ")";
                shareRequest.extraText = getExtraText(customId);
                shareRequest.fileName = getFileName(customId);
                shareRequest.fileHeader = getHeader();
                shareRequest.elements = getElements();
                // No phone numbers or email recipients are set on the request.
                shareRequest.numbers = null;
                shareRequest.extraEmail = null;
            } else {
                return null;
            }
        } else {
            return null;
        }
        return shareRequest;
    }

    /**
     * Company data looked up for the journal's GSTIN, then a line with the voucher type followed
     * by " Voucher ".
     */
    private String getHeader() {
        StringBuilder sb = new StringBuilder();
        String companyInfo = CompanyObject.getCompanyData(realm, companyObject, stockJournal.getCompanyGstIn());
        sb.append(companyInfo).append("\n").append(stockJournal.realmGet$customType()).append(" Voucher ");
        return sb.toString();
    }

    private Paragraph getSpace() {
        Paragraph p = new Paragraph("\n\n");
        p.setAlignment(Element.ALIGN_CENTER);
        return p;
    }

    /**
     * Elements are ordered as the number/date table, two blank lines, then the body. If either
     * table throws, the exception is printed and null is returned, so the request carries no
     * elements.
     */
    private Element[] getElements() {
        Element[] elements = null;
        try {
            elements = new Element[]{
                    setDateNumberHeader(),
                    getSpace(),
                    setPdfBody()
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
        return elements;
    }

    /**
     * Uses the type passed through Utils, or "StockJournal" when there is no type, then
     * "Voucher-", the slash-free id, "-" and the formatted voucher date, ending in ".pdf"; id
     * "SJ12" yields a name containing "Voucher-SJ12-".
     */
    private String getFileName(String id) {
        StringBuilder b = new StringBuilder();
        String title = stockJournal.realmGet$customType();
        title = Utils.isNotEmpty(title) ? Utils.removeSpaceFromStringNCapitalize(title) : "StockJournal";
        b.append(title).append("Voucher").append("-").append(id).append("-").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(stockJournal.realmGet$date()))
                .append(".pdf");

        return b.toString();
    }

    private String getExtraText(String id) {
        StringBuilder b = new StringBuilder();
        b.append("Dear Sir/Madam,").append("\n\n").append("Please find the attached ")
                .append(stockJournal.realmGet$customType()).append(" Voucher no: ").append(id).append(" for your reference. Please let me know if you need further details.");

        return b.toString();
    }

    /**
     * A two-column, 50/50 borderless row with the voucher number on the left and the date on the
     * right. The number keeps its slashes here, unlike in the file name.
     */
    private PdfPTable setDateNumberHeader() throws DocumentException {
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        table.setWidths(new int[]{50, 50});
        table.setPaddingTop(20);

        StringBuilder b = new StringBuilder();
        b.append("No.  : ").append(stockJournal.realmGet$customId());
        PdfPCell cell = new PdfPCell(new Phrase(b.toString(), ShareUtils.getLabelFont()));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setPaddingLeft(5);
        cell.setBorderWidthRight(0);
        cell.setBorderWidthTop(0);
        cell.setBorderWidthBottom(0);
        cell.setBorderWidthLeft(0);
        table.addCell(cell);

        b = new StringBuilder();
        b.append("Dated  : ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(stockJournal.realmGet$date()));
        cell = new PdfPCell(new Phrase(b.toString(), ShareUtils.getLabelFont()));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setPaddingLeft(5);
        cell.setBorderWidthRight(0);
        cell.setBorderWidthTop(0);
        cell.setBorderWidthBottom(0);
        cell.setBorderWidthLeft(0);
        table.addCell(cell);

        return table;
    }

    /**
     * Three columns at 40/30/30 hold a header row of Item Name, Godown and Quantity. Below it come
     * a consumption section and a production section, each only when it has rows, then a signature
     * footer. Consumption prints first, the reverse of the screen order.
     */
    private PdfPTable setPdfBody() throws DocumentException {
        PdfPTable table = new PdfPTable(3);
        table.setWidthPercentage(100);
        table.setWidths(new int[]{40, 30, 30});
        table.setPaddingTop(10);

        PdfPCell cell = new PdfPCell(ShareUtils.getSmallLabelPhrase("Item Name"));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setPaddingLeft(10);
        cell.setBorderWidthLeft(0);
        table.addCell(cell);

        cell = new PdfPCell(ShareUtils.getSmallLabelPhrase("Godown"));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBorderWidthRight(1);
        table.addCell(cell);

        cell = new PdfPCell(ShareUtils.getSmallLabelPhrase("Quantity"));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBorderWidthRight(1);
        table.addCell(cell);

        final RealmList<Item> itemsOut = stockJournal.realmGet$itemsOut();
        if (Utils.isNotEmpty(itemsOut)) {
            // Section header
            cell = new PdfPCell(
                    ShareUtils.addCellWithBorderWidth(ShareUtils.getBoldLargePhrase("Source (Consumption)"),
                            Element.ALIGN_LEFT, Element.ALIGN_CENTER, 0, 0, 0, 0, 0, 3, 0));
            table.addCell(cell);

            // A full-width borderless blank row separates the section title from its rows.
            cell = new PdfPCell(new Paragraph("\n"));
            cell.setColspan(3);
            cell.setBorderWidth(0);
            table.addCell(cell);

            double outTotal = 0;
            String outUnit = "";
            for (final Item item : itemsOut) {
                // The PDF uses the item's stored id in upper case, not the inventory name resolved
                // on screen.
                cell = new PdfPCell(
                        ShareUtils.addCellWithBorderWidth(new Phrase(item.realmGet$id().toUpperCase()),
                                Element.ALIGN_LEFT, Element.ALIGN_CENTER, 0, 0, 0, 0, 0, 1, 0));
                table.addCell(cell);

                // Permitted godowns from the item's batch allocations, in sorted order and joined
                // with ", "; an item without allocations leaves the cell empty.
                Map<String, List<BatchAllocation>> godownBatchList = getGodownBatchList(item);
                String godownName = TextUtils.join(", ", godownBatchList.keySet().toArray(new String[0]));
                cell = new PdfPCell(
                        ShareUtils.addCellWithBorderWidth(new Phrase(godownName.toUpperCase()),
                                Element.ALIGN_LEFT, Element.ALIGN_CENTER, 0, 0, 0, 0, 0, 1, 0));
                table.addCell(cell);

                StringBuilder b = new StringBuilder();
                b.append(Utils.formatQuantityInDecimal(context, item.realmGet$accQuantity())).append(" ").append(item.realmGet$unit());
                cell = new PdfPCell(
                        ShareUtils.addCellWithBorderWidth(new Phrase(b.toString()),
                                Element.ALIGN_RIGHT, Element.ALIGN_CENTER, 0, 0, 0, 0, 0, 1, 0));
                table.addCell(cell);

                outTotal += item.realmGet$accQuantity();
                // Keeps the last row's unit; the total is printed only when the screen showed one,
                // which means every row shared this unit.
                outUnit = item.realmGet$unit();

            }

            cell = new PdfPCell(new Paragraph("\n"));
            cell.setColspan(3);
            cell.setBorderWidth(0);
            table.addCell(cell);

            // Follows onCreate's decision: no on-screen consumption total means no total row in
            // the PDF.
            if (ViewExtensionsKt.isVisible(binding.totalOutLayout)) {
                StringBuilder b = new StringBuilder();
                b.append("Total:    ").append(Utils.formatQuantityInDecimal(context, outTotal)).append(" ").append(outUnit);
                cell = new PdfPCell(
                        ShareUtils.addCellWithBorderWidth(new Phrase(b.toString()),
                                Element.ALIGN_RIGHT, Element.ALIGN_CENTER, 0, 0, 0, 0, 0, 3, 1));
                table.addCell(cell);
            }
        }
        final RealmList<Item> itemsIn = stockJournal.realmGet$itemsIn();
        if (Utils.isNotEmpty(itemsIn)) {
            // Section header
            cell = new PdfPCell(
                    ShareUtils.addCellWithBorderWidth(ShareUtils.getBoldLargePhrase("Destination (Production)"),
                            Element.ALIGN_LEFT, Element.ALIGN_CENTER, 0, 0, 0, 0, 0, 3, 0));
            table.addCell(cell);

            cell = new PdfPCell(new Paragraph("\n"));
            cell.setColspan(3);
            cell.setBorderWidth(0);
            table.addCell(cell);

            double inTotal = 0;
            String inUnit = "";
            // Production rows are laid out the same way as consumption rows, with their own total
            // and unit.
            for (final Item item : itemsIn) {
                cell = new PdfPCell(
                        ShareUtils.addCellWithBorderWidth(new Phrase(item.realmGet$id().toUpperCase()),
                                Element.ALIGN_LEFT, Element.ALIGN_CENTER, 0, 0, 0, 0, 0, 1, 0));
                table.addCell(cell);

                Map<String, List<BatchAllocation>> godownBatchList = getGodownBatchList(item);
                String godownName = TextUtils.join(", ", godownBatchList.keySet().toArray(new String[0]));
                cell = new PdfPCell(
                        ShareUtils.addCellWithBorderWidth(new Phrase(godownName.toUpperCase()),
                                Element.ALIGN_LEFT, Element.ALIGN_CENTER, 0, 0, 0, 0, 0, 1, 0));
                table.addCell(cell);

                StringBuilder b = new StringBuilder();
                b.append(Utils.formatQuantityInDecimal(context, item.realmGet$accQuantity())).append(" ").append(item.realmGet$unit());
                cell = new PdfPCell(
                        ShareUtils.addCellWithBorderWidth(new Phrase(b.toString()),
                                Element.ALIGN_RIGHT, Element.ALIGN_CENTER, 0, 0, 0, 0, 0, 1, 0));
                table.addCell(cell);

                inTotal += item.realmGet$accQuantity();
                inUnit = item.realmGet$unit();

            }

            cell = new PdfPCell(new Paragraph("\n"));
            cell.setColspan(3);
            cell.setBorderWidth(0);
            table.addCell(cell);

            // Follows onCreate's visibility decision for the production total.
            if (ViewExtensionsKt.isVisible(binding.totalInLayout)) {
                StringBuilder b = new StringBuilder();
                b.append("Total:    ").append(Utils.formatQuantityInDecimal(context, inTotal)).append(" ").append(inUnit);
                cell = new PdfPCell(
                        ShareUtils.addCellWithBorderWidth(new Phrase(b.toString()),
                                Element.ALIGN_RIGHT, Element.ALIGN_CENTER, 0, 0, 0, 0, 0, 3, 1));
                table.addCell(cell);
            }
        }

        // Four blank lines leave room for a signature above the right-aligned label.
        cell = new PdfPCell(new Paragraph("\n\n\n\n"));
        cell.setColspan(3);
        cell.setBorderWidth(0);
        table.addCell(cell);

        cell = new PdfPCell(ShareUtils.getSmallFontPhrase("Authorized Signatory"));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setColspan(3);
        cell.setBorderWidth(0);
        table.addCell(cell);

        return table;
    }

    /**
     * Groups an item's batch allocations by godown name in a TreeMap, so names come out sorted. A
     * null item or one without allocations gives an empty map. Allocations in "Main", "Annex" and
     * "Main" give {Annex: one, Main: two}, printed as "ANNEX, MAIN".
     */
    private Map<String, List<BatchAllocation>> getGodownBatchList(final Item iItem) {
        List<String> godownListPermitted = UserRole.getGodownListPermitted(context);
        Map<String, List<BatchAllocation>> mapToSet = new TreeMap<>();
        if (iItem != null && iItem.realmGet$batchAllocations() != null && iItem.realmGet$batchAllocations().size() > 0) {
            for (BatchAllocation batchAllocation : iItem.realmGet$batchAllocations()) {
                Batch b = batchAllocation.realmGet$batch();
                // An empty permitted list allows every godown; a missing list allows none
                if (godownListPermitted == null || !(godownListPermitted.size() == 0
                        || (b != null && godownListPermitted.contains(b.realmGet$godownName())))) {
                    continue;
                }
                // Allocations without a batch are dropped. A null godown name is filed under
                // "Any", which is reached only when the permitted list is empty or contains null,
                // because the check above tests the null name itself.
                if (b != null) {
                    String godown = batchAllocation.realmGet$batch().realmGet$godownName();
                    if (godown == null) {
                        godown = "Any";
                    }
                    // The first allocation for a godown creates its list, and later ones append to
                    // it.
                    if (mapToSet.get(godown) == null) {
                        List<BatchAllocation> r = new ArrayList<>();
                        mapToSet.put(godown, r);
                    }
                    List<BatchAllocation> list = mapToSet.get(godown);
                    if (list != null) {
                        list.add(batchAllocation);
                    }
                    mapToSet.put(godown, list);
                }
            }
        }
        return mapToSet;
    }
}
