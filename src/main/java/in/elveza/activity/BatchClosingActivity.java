/*
 * Shows the closing stock of one inventory item, broken down by godown and batch, and exports the
 * same breakdown as plain text, CSV, PDF or a print job. onCreate checks the current company, the
 * realm and the "inventoryId" extra, looks up the item and its unit conversion, then runs
 * CalculateBatchClosing on a thread pool. That task calls showProgress and later updateUI with
 * three maps keyed by godown name and then batch name. Those maps are the shared state that the
 * screen builder and every export method read. Each reader applies the same godown permission
 * check and skips batches whose computed quantity and amount are both zero.
 */
package in.elveza.activity;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.analytics.Analytics;
import in.elveza.async.CalculateBatchClosing;
import in.elveza.core.Constants;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.UnitDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Inventory;
import in.elveza.utils.AsyncUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.BadgeDrawable;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.ShareView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The activity passes itself both as the share dialog's listener and as the batch calculation
 * listener, so every result and share choice comes back to methods of this class.
 */
public class BatchClosingActivity extends ActivityBase implements ShareView.OnSharePrintClicked, CalculateBatchClosing.CalculateBatchListener {

    /**
     * Used as the share subject and as the base file name; performShareAction appends ".pdf" or
     * ".csv" to it.
     */
    private static String INVENTORY_CLOSING = "Inventory Closing";
    /**
     * Event name passed to Analytics.logShareEvent for every share choice, with the format name as
     * the second argument.
     */
    private static String BATCH_WISE_CLOSING = "batch_wise_closing";
    private CompanyObject companyObject;
    @Inject public Context context;
    @BindView(R.id.biz_progress_bar) public ElveZaProgressBar bizProgressBar;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.title) public TextView title;
    @BindView(R.id.no_result) public ElveZaMessageView messageView;
    @BindView(R.id.batch_list_layout) public LinearLayout batchListLayout;
    private Realm realm;
    private MenuItem shareMenu;
    private LayerDrawable iconShare;
    private ShareView dialogFrag;
    private Inventory inventory;

    private String inventoryId;
    /**
     * Conversion factor of the item's unit, passed to Utils.calculateQuantity and
     * getQuantityUnitStr; it stays 0 when the item has no unit.
     */
    private double conversion = 0D;
    /**
     * Stays null when the item has no unit.
     */
    private String mainUnit = null;
    /**
     * Filled by setColumnNames each time performShareAction runs; it gives the PDF header row and
     * the CSV column names.
     */
    private String[] columnNames;

    /**
     * Last chosen file format, and it picks the branch in performShareAction; while it is empty,
     * performShareAction returns null.
     */
    private String sharePrintAction = "";

    /**
     * Godown name, then batch name, then the pair passed to Utils.calculateQuantity as first and
     * second, which yields quantity and amount. It is empty until the calculation reports, and
     * updateUI(Map, Map, Map) replaces it as a whole.
     */
    private Map<String, Map<String, Pair<Double, Double>>> godownBatchClosingMap = new HashMap<>();
    /**
     * Godown, then batch, then a manufacturing timestamp that is formatted with DateTimeUtils;
     * values of 0 or less are not shown.
     */
    private Map<String, Map<String, Long>> godownBatchManufacturingMap = new HashMap<>();
    /**
     * Same layout as the manufacturing map, holding expiry timestamps.
     */
    private Map<String, Map<String, Long>> godownBatchExpiryMap = new HashMap<>();

    /**
     * Copied from the company's masterNameMigrationPerformed flag and passed on to
     * CalculateBatchClosing.
     */
    private boolean useNoiseLessFields = false;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_closing);
        // Injection has to come before the lines below that read the context field.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        // Users whose role has no share permission get a secured window through
        // Utils.secureWindow.
        if(!UserRole.isSharePermissible(context)) {
            Utils.secureWindow(this);
        }
        realm = RealmUtils.getCurrentRealm();
        companyObject = CompanyObject.getCurrCompany(context);
        // Each failed check below redirects, finishes and returns, so the rest of onCreate can
        // rely on a non-null company, realm, inventoryId and inventory.
        if((companyObject == null) || (realm == null)) {
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        useNoiseLessFields = companyObject.realmGet$masterNameMigrationPerformed();
        // With no extras, inventoryId stays null, and the next check sends the user to
        // MainActivity.
        if (this.getIntent().getExtras() != null) {
            inventoryId = this.getIntent().getStringExtra("inventoryId");
        }
        if(inventoryId == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }
        inventory = InventoryDao.getById(realm, inventoryId);
        if(inventory == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }
        // If the item has no unit, conversion stays 0 and mainUnit stays null.
        if (inventory.getUnit() != null) {
            conversion = UnitDao.getConversion(realm, inventory.getUnit());
            mainUnit = Inventory.getMainUnit(inventory);
        }

        title.setText(inventory.getName());

        // The totals are computed off the main thread. Until the listener's updateUI arrives, the
        // maps stay empty, so exports made before then contain no batch rows.
        AsyncUtils.executeThreadPool(new CalculateBatchClosing(inventoryId, this, useNoiseLessFields));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than share, including the home/up button, closes the screen.
        if(item.getItemId() != R.id.menu_share){
            finish();
            return true;
        }
        // iconShare comes from onCreateOptionsMenu; here the badge is refreshed with false, while
        // the menu setup passes true.
        BadgeDrawable.showBadge(this, iconShare, BadgeDrawable.BATCH_CLOSING_ACTIVITY_SHARE_ICON, false);

        if(UserRole.isSharePermissible(context)) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            List<String> shareMenuOptions = new ArrayList<>();
            shareMenuOptions.add(Constants.PDF);
            shareMenuOptions.add(Constants.CSV);
            shareMenuOptions.add(Constants.TEXT);
            shareMenuOptions.add(Constants.PRINT);
            // The dialog offers four choices that call back onPdfClicked, onCsvClicked,
            // onTextClicked and onPrintClicked. It is kept in dialogFrag so that permission
            // results can be forwarded to it.
            dialogFrag = ShareView.newInstance(shareMenuOptions);
            dialogFrag.setListeners(this, this);
            dialogFrag.show(ft, "dialog");
        } else {
            Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
        }
        return true;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_batch_closing, menu);
        shareMenu = menu.findItem(R.id.menu_share);
        // The cast expects the share icon to be a LayerDrawable so that BadgeDrawable can draw on
        // it.
        iconShare = (LayerDrawable)shareMenu.getIcon();
        BadgeDrawable.showBadge(this, iconShare, BadgeDrawable.BATCH_CLOSING_ACTIVITY_SHARE_ICON, true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * A plain-text share: the body comes from formatData, with no file and no preset email or
     * number recipients.
     */
    private ShareRequest shareData() {
        ShareRequest shareRequest = new ShareRequest();
        shareRequest.extraText = formatData();
        shareRequest.subject = INVENTORY_CLOSING;
        shareRequest.extraEmail = null;
        shareRequest.numbers = null;
        return shareRequest;
    }

    /**
     * Builds the on-screen list from the three maps. Each permitted godown gets an inflated
     * section with one row per batch whose computed quantity and amount are not both zero. A
     * godown with no such batch is never added. A null permitted list skips every godown, while an
     * empty one allows all of them. The progress bar is hidden at the end in every case.
     */
    private void updateUI() {
        if(godownBatchClosingMap.size() > 0) {
            boolean hide = true;
            batchListLayout.setVisibility(View.VISIBLE);
            List<String> godownListPermitted = UserRole.getGodownListPermitted(context);
            for(Map.Entry<String, Map<String, Pair<Double, Double>>> godownEntry : godownBatchClosingMap.entrySet()) {
                if(godownListPermitted == null) {
                    continue;
                }
                // An empty permitted list means no restriction; otherwise the godown name must be
                // in it. For example, with the permitted list ["Main"], "Main" is shown and
                // "Store2" is skipped.
                if(!(godownListPermitted.size() == 0 || godownListPermitted.contains(godownEntry.getKey()))) {
                    continue;
                }
                // A godown counts as shown only once it has a non-zero batch below.
                View view = LayoutInflater.from(context).inflate(R.layout.view_godown_closing_item, null, false);
                TextView godown = view.findViewById(R.id.godown);
                // This local variable shadows the field: batch rows go into this godown's own
                // nested layout, while this.batchListLayout holds the godown sections.
                LinearLayout batchListLayout = view.findViewById(R.id.batch_list_layout);

                boolean godownPresent = false;
                for(Map.Entry<String, Pair<Double, Double>> entry : godownEntry.getValue().entrySet()) {
                    // Using the item's conversion, Utils.calculateQuantity turns the stored pair
                    // into a quantity and an amount; if both are zero, the batch is treated as
                    // empty and skipped.
                    Pair<Double, Double> quantityAmountPair = Utils.calculateQuantity(entry.getValue().first, entry.getValue().second, conversion, false);
                    double quantity = quantityAmountPair.first;
                    double amount = quantityAmountPair.second;
                    if((quantity == 0 && amount == 0)) {
                        continue;
                    }
                    // The godown title is set on its first non-zero batch, and hide is cleared so
                    // the empty message stays hidden.
                    if(!godownPresent) {
                        godown.setText(godownEntry.getKey());
                        godownPresent = true;
                        hide = false;
                    }
                    View batchItemView = LayoutInflater.from(context).inflate(R.layout.view_batch_closing_item, null, false);

                    TextView batchName = batchItemView.findViewById(R.id.batch_name);
                    TextView quantityTextView = batchItemView.findViewById(R.id.quantity);
                    TextView expiryDate = batchItemView.findViewById(R.id.expiry_date);

                    batchName.setText(entry.getKey());
                    String quantityStr =  Inventory.getQuantityUnitStr(context, quantity, amount, conversion, mainUnit, false);
                    quantityTextView.setText(quantityStr);
                    // The date line stays hidden unless a manufacturing or expiry date is found
                    // below.
                    expiryDate.setVisibility(View.GONE);
                    String date = "";
                    Map<String, Long> godownMfg = godownBatchManufacturingMap.get(godownEntry.getKey());
                    if(godownMfg != null) {
                        Long batchMfg = godownMfg.get(entry.getKey());
                        // A missing or non-positive timestamp is left out.
                        if (batchMfg != null && batchMfg > 0L) {
                            String mfg = String.format("Manufacture: %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(batchMfg));
                            date += mfg;
                        }
                    }
                    Map<String, Long> godownAmt = godownBatchExpiryMap.get(godownEntry.getKey());
                    if(godownAmt != null) {
                        Long batchAmountDouble = godownAmt.get(entry.getKey());
                        if(batchAmountDouble != null && batchAmountDouble > 0L) {
                            // The expiry part starts with a newline, so when both dates exist they
                            // show on two lines: "Manufacture: …" and then "Expiry: …".
                            String expDate = String.format("\nExpiry: %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(batchAmountDouble));
                            date += expDate;
                        }
                    }
                    // The text is trimmed before the check, so the line stays hidden only when
                    // neither date was added.
                    if(!date.trim().isEmpty()) {
                        expiryDate.setVisibility(View.VISIBLE);
                        expiryDate.setText(date);
                    }
                    batchListLayout.addView(batchItemView);
                }

                if(godownPresent) {
                    this.batchListLayout.addView(view);
                }
            }


            // The message is hidden first and shown again only if no permitted godown had a
            // non-zero batch.
            messageView.hide();
            if(hide) {
                messageView.show();
                this.batchListLayout.setVisibility(View.GONE);
            }
        } else {
            messageView.show();
            this.batchListLayout.setVisibility(View.GONE);
        }
        bizProgressBar.hide();
    }

    /**
     * Builds the request for the format held in sharePrintAction. PDF and PRINT share the same PDF
     * content, with printFile set for PRINT. CSV gets column names and rows. Any other value gives
     * null. setColumnNames runs first because both the PDF table and the CSV read columnNames.
     */
    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        setColumnNames();
        String fileName = INVENTORY_CLOSING;
        if(sharePrintAction != null) {
            if(sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if(sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequest.printFile = true;
                }
                // For example, the file name becomes "Inventory Closing.pdf".
                fileName += ".pdf";
                shareRequest.subject = INVENTORY_CLOSING;
                shareRequest.extraText = getExtraText();
                shareRequest.fileName = fileName;
                shareRequest.fileHeader = getFileHeader();
                shareRequest.elements = getElements();
                shareRequest.fileFooter = ShareUtils.getStdFooter(realm, context);
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
                return shareRequest;
            } else if(sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                fileName += ".csv";
                shareRequest.subject = INVENTORY_CLOSING;
                shareRequest.extraText = getExtraText();
                shareRequest.fileName = fileName;
                shareRequest.columnNames = columnNames;
                shareRequest.rows = getCSVTableData();
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
                return shareRequest;
            }
        }
        return null;
    }

    /**
     * Builds a two-column PDF table with the same filtering as the screen: the header from
     * columnNames, then for each godown a row with its name and a blank cell, followed by indented
     * batch rows with their quantity strings.
     */
    private Element getTableData() {
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100F);
        ShareUtils.addColumnNames(table, columnNames);
        for(Map.Entry<String, Map<String, Pair<Double, Double>>> godownEntry : godownBatchClosingMap.entrySet()) {
            boolean godownPresent = false;
            List<String> godownListPermitted = UserRole.getGodownListPermitted(context);
            if(godownListPermitted == null) {
                continue;
            }
            if(!(godownListPermitted.size() == 0 || godownListPermitted.contains(godownEntry.getKey()))) {
                continue;
            }
            for(Map.Entry<String, Pair<Double, Double>> entry : godownEntry.getValue().entrySet()) {
                Pair<Double, Double> quantityAmountPair = Utils.calculateQuantity(entry.getValue().first, entry.getValue().second, conversion, false);
                double quantity = quantityAmountPair.first;
                double amount = quantityAmountPair.second;
                if((quantity == 0 && amount == 0)) {
                    continue;
                }
                if(!godownPresent) {
                    ShareUtils.addPhrase(table, godownEntry.getKey());
                    ShareUtils.addPhrase(table, " ");
                    godownPresent = true;
                }
                // The two-space prefix indents batch names under their godown row.
                ShareUtils.addPhrase(table, "  " + entry.getKey());
                ShareUtils.addPhrase(table, Inventory.getQuantityUnitStr(context, quantity, amount, conversion, mainUnit, false));
            }
        }
        // The first row is marked as the header, so iText repeats it when the table spans pages.
        table.setHeaderRows(1);
        return table;
    }

    @Override
    public void showProgress() {
        bizProgressBar.show();
    }

    @Override
    public void updateUI(Map<String, Map<String, Pair<Double, Double>>> godownBatchClosingMap, Map<String, Map<String, Long>> godownBatchExpiryMap, Map<String, Map<String, Long>> godownBatchManufacturingMap) {
        this.godownBatchClosingMap.clear();
        this.godownBatchExpiryMap.clear();
        this.godownBatchManufacturingMap.clear();
        this.godownBatchClosingMap = godownBatchClosingMap;
        this.godownBatchExpiryMap = godownBatchExpiryMap;
        this.godownBatchManufacturingMap = godownBatchManufacturingMap;
        updateUI();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(BATCH_WISE_CLOSING, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public ShareRequest onTextClicked() {
        Analytics.logShareEvent(BATCH_WISE_CLOSING, "TEXT");
        return shareData();
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(BATCH_WISE_CLOSING, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(BATCH_WISE_CLOSING, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * One row per godown, then one row per non-zero batch, e.g. {"Main", " "} followed by {"  B1",
     * Q}, where Q comes from getQuantityUnitStr. Like the screen and the PDF, only permitted
     * godowns are included.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> rows = new ArrayList<>();
        // The permitted list is read once, before the loop, and applies to all godowns.
        List<String> godownListPermitted = UserRole.getGodownListPermitted(context);
        for(Map.Entry<String, Map<String, Pair<Double, Double>>> godownEntry : godownBatchClosingMap.entrySet()) {
            boolean godownPresent = false;
            if(godownListPermitted == null) {
                continue;
            }
            if(!(godownListPermitted.size() == 0 || godownListPermitted.contains(godownEntry.getKey()))) {
                continue;
            }
            for(Map.Entry<String, Pair<Double, Double>> entry : godownEntry.getValue().entrySet()) {
                Pair<Double, Double> quantityAmountPair = Utils.calculateQuantity(entry.getValue().first, entry.getValue().second, conversion, false);
                double quantity = quantityAmountPair.first;
                double amount = quantityAmountPair.second;
                if((quantity == 0 && amount == 0)) {
                    continue;
                }
                if(!godownPresent) {
                    // The blank second cell keeps every row two columns wide.
                    rows.add(new String[]{godownEntry.getKey(), " "});
                    godownPresent = true;
                }
                rows.add(new String[]{"  " + entry.getKey(), Inventory.getQuantityUnitStr(context, quantity, amount, conversion, mainUnit, false)});
            }
        }
        return rows;
    }

    /**
     * The PDF header is the fixed title, a blank line, then the standard header from
     * ShareUtils.getStdHeader.
     */
    private String getFileHeader() {
        StringBuilder builder = new StringBuilder("INVENTORY CLOSING");
        builder.append("\n\n");
        builder.append(ShareUtils.getStdHeader(realm, context));
        return builder.toString();
    }

    /**
     * The small paragraph placed above the PDF table names the item, with blank lines around it.
     */
    private String getAdditionalInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append("\n\n");
        builder.append("\nItem: ");
        builder.append(inventory.getName());
        builder.append("\n");
        builder.append("\n");
        return builder.toString();
    }

    private void setColumnNames() {
        // These two names match the two cells in every CSV row and PDF table row.
        columnNames = new String[]{"Name", "Quantity"};
    }

    /**
     * The array order sets the PDF body: the item paragraph first, then the table.
     */
    private Element[] getElements() {
        Element additionalInfoParagraph = ShareUtils.getSmallTextPara(getAdditionalInfo());
        return new Element[]{additionalInfoParagraph, getTableData()};
    }

    /**
     * Text body: "Item: name" when the name is not empty. Then, for each permitted godown, a blank
     * line and "Godown:" are written, and each non-zero batch adds a "Batch:" line and a "Batch
     * quantity" line. For example, godown Main with batch B1 gives "\n\nMain:\nB1:\nB1 Q", where Q
     * comes from getQuantityUnitStr.
     */
    private String formatData() {
        StringBuilder builder = new StringBuilder();
        if(Utils.isNotEmpty(inventory.getName())) {
            builder.append("Item: ");
            builder.append(inventory.getName());
        }
        List<String> godownListPermitted = UserRole.getGodownListPermitted(context);
        for(Map.Entry<String, Map<String, Pair<Double, Double>>> godownEntry : godownBatchClosingMap.entrySet()) {
            boolean godownPresent = false;
            if(godownListPermitted == null) {
                continue;
            }
            if(!(godownListPermitted.size() == 0 || godownListPermitted.contains(godownEntry.getKey()))) {
                continue;
            }
            for(Map.Entry<String, Pair<Double, Double>> entry : godownEntry.getValue().entrySet()) {
                Pair<Double, Double> quantityAmountPair = Utils.calculateQuantity(entry.getValue().first, entry.getValue().second, conversion, false);
                double quantity = quantityAmountPair.first;
                double amount = quantityAmountPair.second;
                if((quantity == 0 && amount == 0)) {
                    continue;
                }
                if(!godownPresent) {
                    builder.append("\n\n");
                    builder.append(godownEntry.getKey());
                    builder.append(":");
                    godownPresent = true;
                }
                builder.append("\n");
                builder.append(entry.getKey());
                builder.append(":");
                builder.append("\n");
                builder.append(entry.getKey());
                builder.append(" ");
                builder.append(Inventory.getQuantityUnitStr(context, quantity, amount, conversion, mainUnit, false));
            }
        }
        return builder.toString();
    }

    /**
     * The fixed title is sent as the extra text for PDF, print and CSV shares.
     */
    private String getExtraText() {
        StringBuilder builder = new StringBuilder("INVENTORY CLOSING");
        return builder.toString();
    }
}
