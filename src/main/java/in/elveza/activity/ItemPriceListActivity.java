/*
 * Shows the latest pricing tiers of one inventory item and turns the same data into PDF, print,
 * CSV or plain-text share requests. onCreate reads the item id from the intent, loads the item
 * from Realm and calls populateHsnDetails, which builds priceMap (one Price per price level) and
 * inflates a card per price with one row per quantity tier. The share menu opens a ShareView
 * dialog, and its callbacks record the chosen format in sharePrintAction and build a ShareRequest
 * from priceMap, so the exports use the same selected prices as the screen. The Realm opened in
 * onCreate is held for the activity's whole life and closed in onDestroy.
 */
package in.elveza.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.Element;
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
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Price;
import in.elveza.pojo.realm.PriceLevel;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ItemPriceListActivity extends ActivityBase implements ShareView.OnSharePrintClicked {

    /**
     * Injected context used for inflation, number formatting and navigation; it is set by Injector
     * inject, so it is null until that call in onCreate.
     */
    public Context context;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.price_list_layout)
    public LinearLayout priceListLayout;
    @BindView(R.id.no_result)
    public ElveZaMessageView messageView;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;

    /**
     * Read from the "inventoryId" intent extra; a null value sends the user back to MainActivity.
     */
    private String inventoryId;
    private Inventory inventory;
    private ShareView dialogFrag;
    /**
     * Realm objects such as inventory and its prices are live and tied to this Realm, so it must
     * stay open while the views and exports read them.
     */
    private Realm realm;
    private ShareRequest shareRequest;
    /**
     * Format picked in the share dialog; each on...Clicked callback sets it before building the
     * request. It starts empty, which matches none of the branches in performShareAction.
     */
    private String sharePrintAction = "";
    /**
     * Latest Price per price-level name, ordered by where each level first appears in the item's
     * price list; built once in populateHsnDetails and read by every export method.
     */
    private Map<String, Price> priceMap;

    private static final String ITEM_PRICE_LIST_REPORT    = "item_price_list_report";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_price_list);
        // Injection has to happen before any use of context below, including the redirect when the
        // id is missing.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        title.setText("Price List");
        realm = RealmUtils.getCurrentRealm();
        if (getIntent().getExtras() != null) {
            inventoryId = getIntent().getStringExtra("inventoryId");
        }
        // A missing id or an unknown item returns to MainActivity and closes this screen without
        // populating, so priceMap stays null.
        if (inventoryId == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
        } else {
            inventory = InventoryDao.getById(realm, inventoryId);
            if (inventory == null) {
                UIUtils.resetToActivity(context, MainActivity.class);
                finish();
            } else {
                populateHsnDetails();
            }
        }
    }

    private void populateHsnDetails() {
        priceMap = new LinkedHashMap<>();
        RealmList<Price> priceList = inventory.realmGet$priceList();
        if (Utils.isNotEmpty(priceList)) {
            // Keep only the most recent price for each price level
            for (Price field : priceList) {
                Price p = priceMap.get(field.realmGet$priceLevel());
                // The comparison is strict, so when two entries share a level and an
                // applicableFrom the earlier one in the list wins. Example: entries A@100, B@150,
                // A@200 give A→A@200 and B→B@150, and A keeps the first slot because put on an
                // existing key of a LinkedHashMap does not change its position.
                if (p == null || field.realmGet$applicableFrom() > p.realmGet$applicableFrom()) {
                    priceMap.put(field.realmGet$priceLevel(), field);
                }
            }
        }
        Collection<Price> prices = null;
        if (Utils.isNotEmpty(priceMap)) {
            prices = priceMap.values();
        }
        if (Utils.isNotEmpty(prices)) {
            for (Price price : prices) {
                if (price != null) {
                    // Inflated without a parent; it is appended to priceListLayout only after all
                    // its tier rows have been added.
                    View view = LayoutInflater.from(context).inflate(R.layout.view_price_list_item, null, false);
                    TextView priceLevel = view.findViewById(R.id.price_level);
                    TextView applicableFrom = view.findViewById(R.id.applicable_from);
                    priceLevel.setText(price.realmGet$priceLevel());
                    applicableFrom.setText(String.format("Applicable from: %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(price.realmGet$applicableFrom())));

                    LinearLayout layout = view.findViewById(R.id.price_detail_layout);

                    RealmList<PriceLevel> priceLevelList = price.realmGet$priceLevelList();
                    if (Utils.isNotEmpty(priceLevelList)) {
                        for (PriceLevel pl : priceLevelList) {
                            View v = LayoutInflater.from(context).inflate(R.layout.view_price_detail_item, null, false);
                            TextView start = v.findViewById(R.id.start_from_value);
                            TextView end = v.findViewById(R.id.ending_at_value);
                            TextView discount = v.findViewById(R.id.discount_value);
                            CustomTextView rate = v.findViewById(R.id.rate_value);

                            start.setText(Utils.formatQuantityInDecimal(context, pl.realmGet$startingFrom()));
                            // An endingAt of exactly 0.0 is shown as "-" instead of a number; the
                            // PDF, CSV and text exports apply the same rule.
                            if(pl.realmGet$endingAt() == 0.0) {
                                end.setText("-");
                            } else {
                                end.setText(Utils.formatQuantityInDecimal(context, pl.realmGet$endingAt()));
                            }
                            // The %% emits a literal percent sign, so the cell reads the formatted
                            // discount followed by " %".
                            discount.setText(String.format("%s %%",  Utils.formatQuantityInDecimal(context, pl.realmGet$discount())));
                            rate.setTextAmount(pl.realmGet$rate());

                            layout.addView(v);
                        }
                    }
                    priceListLayout.addView(view);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item id, including ids that neither case handles.
        switch (item.getItemId()) {
            case R.id.menu_share:
                // The dialog is shown only while Utils isActivityRunning reports true, because
                // committing a fragment transaction on an activity that is going away can fail.
                if (Utils.isActivityRunning(this)) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    List<String> menuItemArr = new ArrayList<String>();
                    menuItemArr.add(Constants.PDF);
                    menuItemArr.add(Constants.CSV);
                    menuItemArr.add(Constants.TEXT);
                    menuItemArr.add(Constants.PRINT);
                    // Offers PDF, CSV, text and print, in that order.
                    dialogFrag = ShareView.newInstance(menuItemArr);
                    dialogFrag.setListeners(this, this);
                    dialogFrag.show(ft, "dialog");
                }
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Closes the Realm opened in onCreate before the base class tears down.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public ShareRequest onPrintClicked() {
        // Print and PDF both go through performShareAction, and only the printFile flag tells them
        // apart.
        sharePrintAction = Constants.PRINT;
        Analytics.logShareEvent(ITEM_PRICE_LIST_REPORT, "PRINT");
        return performShareAction();
    }

    @Override
    public ShareRequest onPdfClicked() {
        sharePrintAction = Constants.PDF;
        Analytics.logShareEvent(ITEM_PRICE_LIST_REPORT, "PDF");
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        sharePrintAction = Constants.CSV;
        Analytics.logShareEvent(ITEM_PRICE_LIST_REPORT, "CSV");
        return performShareAction();
    }

    @Override
    public ShareRequest onTextClicked() {
        sharePrintAction = Constants.TEXT;
        Analytics.logShareEvent(ITEM_PRICE_LIST_REPORT, "TEXT");
        // Text sharing skips performShareAction and builds a plain message request instead.
        return shareData();
    }

    /**
     * Builds the request for the format stored in sharePrintAction: PDF and print get a table plus
     * a header, and CSV gets rows plus a footer. Any other value returns null.
     */
    private ShareRequest performShareAction() {
        if (sharePrintAction == null) return null;
        String dayTitle = inventory.realmGet$name()+ " Price List ";
        if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
            shareRequest = new ShareRequest();
            if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                shareRequest.printFile = true;
            }
            // Example: an item named "Soap" gives "Soap Price List " followed by Constants PDF.
            shareRequest.subject = dayTitle + Constants.PDF;
            shareRequest.fileName = getFileName("pdf");
            shareRequest.elements = getElements();
            shareRequest.fileHeader = headingStringShare();
            shareRequest.numbers = null;
            return shareRequest;
        } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
            shareRequest = new ShareRequest();
            shareRequest.extraText = dayTitle;
            shareRequest.fileName = getFileName("csv");
            shareRequest.rows = getRows();
            shareRequest.fileFooter = getFooter();
            shareRequest.subject = dayTitle + Constants.CSV;
            shareRequest.numbers = null;
            return shareRequest;
        }
        return null;
    }

    private String getFooter() {
        // Uses an empty footer when no Realm is held.
        return realm != null ? ShareUtils.getStdFooter(realm, context) : "";
    }

    private String getFileName(final String fileExtension) {
        if (sharePrintAction != null) {
            // Example: an item named "Soap" with "csv" gives "Soap_price_list.csv"; the item name
            // is used exactly as stored.
            return inventory.realmGet$name() + "_price_list." + fileExtension;
        }
        return null;
    }

    /**
     * Returns two elements for the PDF, the tier table and then the standard footer in small text.
     * Any exception returns null rather than a partly filled array.
     */
    private Element[] getElements() {
        Element[] elements = new Element[2];
        try {
            Realm realm = RealmUtils.getCurrentRealm();
            PdfPTable table = getTableData();
            elements[0] = table;
            String footer = ShareUtils.getStdFooter(realm, context);
            elements[1] = ShareUtils.getSmallTextPara(footer);
        } catch (Exception e) {
            e.printStackTrace();
            Analytics.logException(e);
            elements = null;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return elements;
    }

    private PdfPTable getTableData() {
        // Four equal columns (25 each, spread over 100% of the page width), one for each tier
        // field.
        PdfPTable table = new PdfPTable(4);
        try {
            int[] widths = {25, 25, 25, 25};
            table.setWidths(widths);
            table.setWidthPercentage(100f);

            // For each price it adds the level name and the applicable-from text. If the price has
            // tiers, it then adds a header row, one row of four cells per tier and a row of four
            // blank borderless cells as spacing.
            Collection<Price> prices = priceMap.values();
            if(Utils.isNotEmpty(prices)) {
                for (Price price : prices) {
                    String priceLevel = price.realmGet$priceLevel();
                    String applicableFrom = String.format("Applicable from: %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(price.realmGet$applicableFrom()));

                    PdfPCell cell = ShareUtils.addCell(new Phrase(priceLevel, ShareUtils.getTextFontMedium()), 0, 1, 0, 0, 0, 0, 0, 4);
                    table.addCell(ShareUtils.setNilBorder(cell, true, true, true, true));

                    cell = ShareUtils.addCell(new Phrase(applicableFrom, ShareUtils.getTextFontMedium()), 0, 1, 0, 0, 2, 6, 0, 4);
                    table.addCell(ShareUtils.setNilBorder(cell, true, true, true, true));

                    RealmList<PriceLevel> priceLevelList = price.realmGet$priceLevelList();
                    if (Utils.isNotEmpty(priceLevelList)) {
                        PdfPCell cell1 = new PdfPCell(ShareUtils.getLabelPhrase("Qty From"));
                        cell1.setHorizontalAlignment(1);
                        table.addCell(cell1);
                        cell1 = new PdfPCell(ShareUtils.getLabelPhrase("Qty To"));
                        cell1.setHorizontalAlignment(1);
                        table.addCell(cell1);
                        cell1 = new PdfPCell(ShareUtils.getLabelPhrase("Discount"));
                        cell1.setHorizontalAlignment(1);
                        table.addCell(cell1);
                        cell1 = new PdfPCell(ShareUtils.getLabelPhrase("Rate"));
                        cell1.setHorizontalAlignment(1);
                        table.addCell(cell1);
                        table.setHeaderRows(1);
                        for (PriceLevel item : priceLevelList) {
                            table.addCell(ShareUtils.addCell(new Phrase(Utils.formatQuantityInDecimal(context, item.realmGet$startingFrom()), ShareUtils.getLabelFont()), 1, 1, 0, 6, 0, 0, 0, 0));
                            if (item.realmGet$endingAt() == 0.0) {
                                table.addCell(ShareUtils.addCell(new Phrase("-", ShareUtils.getLabelFont()), 1, 1, 0, 6, 0, 0, 0, 0));
                            } else {
                                table.addCell(ShareUtils.addCell(new Phrase(Utils.formatQuantityInDecimal(context, item.realmGet$endingAt()), ShareUtils.getLabelFont()), 1, 1, 0, 6, 0, 0, 0, 0));
                            }
                            String discount = String.format("%s %%", Utils.formatQuantityInDecimal(context, item.realmGet$discount()));
                            table.addCell(ShareUtils.addCell(new Phrase(discount, ShareUtils.getLabelFont()), 1, 1, 0, 6, 0, 0, 0, 0));
                            // Passes true to the currency formatter as the text share does, while
                            // the CSV rows pass false.
                            table.addCell(ShareUtils.addCell(new Phrase(Utils.formatCommaSeparatedNumberWithCurrency(context, item.realmGet$rate(), true), ShareUtils.getLabelFont()), 1, 1, 0, 6, 0, 0, 0, 0));
                        }

                        // Exactly four blank cells fill one whole row, so the next price starts on
                        // a fresh row.
                        for(int i = 0 ; i < 4; i++) {
                            PdfPCell c1 = new PdfPCell(ShareUtils.addblankCell());
                            table.addCell(ShareUtils.setNilBorder(c1, true, true, true, true));
                        }
                    }

                }
            }
        } catch (Exception e) {
            // Errors are logged, and whatever part of the table was built so far is still
            // returned.
            e.printStackTrace();
            Analytics.logException(e);
        }
        return table;
    }

    /**
     * The heading is the item name line, a blank line, and then the standard header read from a
     * separately opened Realm that is closed right after. The header stays empty if no Realm is
     * available.
     */
    private String headingStringShare() {
        Realm basicRealm = RealmUtils.getCurrentRealm();
        String header = "";
        if (basicRealm != null) {
            header = ShareUtils.getStdHeader(basicRealm, getApplicationContext());
            basicRealm.close();
        }
        return inventory.realmGet$name() + " Price List \n\n" + header;
    }

    /**
     * Every row has four columns. A price "Retail" with one tier gives ["Retail","","",""], then
     * ["Applicable from: ...","","",""], then the "Qty From" header row, then one tier row, then
     * an all-empty spacer row. A price without tiers gets only its two title rows and the spacer.
     */
    public ArrayList<String[]> getRows() {
        ArrayList<String[]> rows = new ArrayList<>();
        Collection<Price> prices = null;
        if(Utils.isNotEmpty(priceMap)) {
            prices = priceMap.values();
        }
        if(Utils.isNotEmpty(prices)) {
            for (Price price : prices) {
                String priceLevel = price.realmGet$priceLevel();
                String applicableFrom = String.format("Applicable from: %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(price.realmGet$applicableFrom()));
                rows.add(new String[]{priceLevel,"","",""});
                rows.add(new String[]{applicableFrom,"","",""});

                RealmList<PriceLevel> priceLevelList = price.realmGet$priceLevelList();
                if (Utils.isNotEmpty(priceLevelList)) {
                    rows.add(new String[]{"Qty From", "Qty To", "Discount", "Rate"});
                    for (PriceLevel item : priceLevelList) {
                        String endingAt = "-";
                        if(item.realmGet$endingAt() != 0.0) {
                            endingAt = Utils.formatQuantityInDecimal(context, item.realmGet$endingAt());
                        }
                        String discount = String.format("%s %%", Utils.formatQuantityInDecimal(context, item.realmGet$discount()));
                        // The rate is formatted with false as the currency flag, unlike the PDF
                        // and text versions.
                        rows.add(new String[]{Utils.formatQuantityInDecimal(context, item.realmGet$startingFrom()), endingAt, discount, Utils.formatCommaSeparatedNumberWithCurrency(context, item.realmGet$rate(), false)});
                    }
                }
                rows.add(new String[]{"","","",""});
            }
        }
        return rows;
    }

    /**
     * Only extraText and subject are set; no file name, rows or elements are attached.
     */
    private ShareRequest shareData() {
        ShareRequest request = new ShareRequest();
        request.extraText = formatShareBillData();
        request.subject = "Price List";
        return request;
    }

    private String formatShareBillData() {
        StringBuilder builder = new StringBuilder();
        builder.append("Hello!\n\n");
        builder.append(inventory.realmGet$name());
        builder.append(" Price List\n\n");

        Collection<Price> prices = null;
        if(Utils.isNotEmpty(priceMap)) {
            prices = priceMap.values();
        }
        if(Utils.isNotEmpty(prices)) {
            // count only holds back the separator before the first block, so blocks are joined by
            // an extra blank line rather than led by one.
            int count = 0;
            for (Price price : prices) {
                if(count != 0) {
                    builder.append("\n\n");
                }
                String priceLevel = price.realmGet$priceLevel();
                String applicableFrom = String.format("Applicable from: %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(price.realmGet$applicableFrom()));
                builder.append(priceLevel);
                builder.append("\n");
                builder.append(applicableFrom);
                builder.append("\n\n");

                RealmList<PriceLevel> priceLevelList = price.realmGet$priceLevelList();
                if (Utils.isNotEmpty(priceLevelList)) {
                    for (PriceLevel item : priceLevelList) {
                        String endingAt = "-";
                        if(item.realmGet$endingAt() != 0.0) {
                            endingAt = Utils.formatQuantityInDecimal(context, item.realmGet$endingAt());
                        }
                        String discount = String.format("%s %%", Utils.formatQuantityInDecimal(context, item.realmGet$discount()));

                        builder.append("Qty From: ");
                        builder.append(Utils.formatQuantityInDecimal(context, item.realmGet$startingFrom()));
                        builder.append("\n");
                        builder.append("Qty To: ");
                        builder.append(endingAt);
                        builder.append("\n");
                        builder.append("Discount: ");
                        builder.append(discount);
                        builder.append("\n");
                        builder.append("Rate: ");
                        builder.append(Utils.formatCommaSeparatedNumberWithCurrency(context, item.realmGet$rate(), true));
                        builder.append("\n\n");
                    }
                }
                count++;
            }
        }

        return builder.toString();
    }
}
