/*
 * Shows one journal voucher, found by the id in the launching intent, with its parties, item lines
 * and narration. onCreate checks each precondition in turn: an id was passed, a Realm and current
 * company exist, the voucher exists, and the user may see its custom type. Any failure leaves the
 * screen. Once the checks pass, it inflates one row per party and one row per item under that
 * party. The share menu opens a ShareView with PDF as its only offered option. That view calls
 * back into onPrintClicked or onPdfClicked, and both build a ShareRequest from the voucher through
 * performShareAction. The Realm opened in onCreate is closed in onDestroy.
 */
package in.elveza.activity;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.JournalDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.Journal;
import in.elveza.pojo.realm.JournalAccount;
import in.elveza.pojo.realm.StringItem;
import in.elveza.utils.JournalShareUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.BadgeDrawable;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.CustomTextView;
import in.elveza.view.ShareView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JournalDetailActivity extends ActivityBase implements ShareView.OnSharePrintClicked {
    /**
     * Intent extra key for the journal id; without it onCreate resets to MainActivity.
     */
    public static final String ID = "id";
    /**
     * Intent extra key for the caller's label, which is only sent with the "Voucher Detail"
     * analytics event.
     */
    public static final String SOURCE = "source";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.date)
    public TextView dateView;

    @BindView(R.id.journal_custom_type)
    public TextView customTypeView;

    @BindView(R.id.entry_container)
    public RelativeLayout entryContainer;

    @BindView(R.id.entries_layout)
    public LinearLayout entriesLayout;

    @BindView(R.id.narration_container)
    public LinearLayout narrationLayout;

    @BindView(R.id.journal_narration)
    public TextView journalNarration;

    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    @BindView(R.id.entered_by)
    public TextView enteredByView;
    @BindView(R.id.entered_by_name)
    public TextView enteredByNameView;
    /**
     * Holds the last action chosen in the share view; each callback assigns it just before calling
     * performShareAction.
     */
    private String sharePrintAction = "";
    /**
     * Set to true once a print request is built and never reset in this class.
     */
    public boolean printFile = false;
    /**
     * Label sent with every share analytics event from this screen.
     */
    private static final String JOURNAL_VOUCHER = "journal_voucher";

    private Realm realm;
    private LayerDrawable iconShare;
    private Journal journal;
    private CompanyObject companyObject;
    private String source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journal_detail);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);

        //toolbar settings
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        String id = null;
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            id = bundle.getString(ID);
            // A missing source becomes "" rather than null.
            source = bundle.getString(SOURCE, "");
        }

        if (id == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }

        realm = RealmUtils.getCurrentRealm();

        final CompanyObject company = CompanyObject.getCurrCompany(context);
        companyObject = company;
        // A missing Realm or current company sends the user to ChangeCompanyActivity, since
        // nothing can be looked up without them.
        if (realm == null || company == null) {
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        // When this flag is true, party and item names are resolved through the master records;
        // otherwise the raw ids stored on the voucher are shown.
        boolean isMasterNameMigrationPerformed = company.realmGet$masterNameMigrationPerformed();
        journal = JournalDao.getById(realm, id);

        if (journal == null) {
            Toast.makeText(context,"Sorry. No voucher found", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Permission is checked per voucher custom type, and a refusal closes the screen with a
        // toast.
        if (!UserRole.isVoucherTypePermitted(realm, context, journal.realmGet$customType())) {
            Toast.makeText(context, context.getResources().getString(R.string.no_voucher_permission), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // For example, customId "12" gives the voucher_no text, a space, then "12"; an empty id
        // shows the label alone.
        if (Utils.isNotEmpty(journal.realmGet$customId())) {
            title.setText(String.format("%s %s", getResources().getString(R.string.voucher_no), journal.realmGet$customId()));
        } else {
            title.setText(getResources().getString(R.string.voucher_no));
        }

        customTypeView.setText(journal.realmGet$customType());

        // The formatted date is upper-cased so the month text is shown in capitals.
        dateView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(journal.realmGet$date()).toUpperCase());

        // The label and the name are shown or hidden together, so the label never appears without
        // a name.
        if (Utils.isNotEmpty(journal.realmGet$enteredBy())) {
            enteredByView.setVisibility(View.VISIBLE);
            enteredByNameView.setVisibility(View.VISIBLE);
            enteredByNameView.setText(journal.realmGet$enteredBy());
        } else {
            enteredByView.setVisibility(View.GONE);
            enteredByNameView.setVisibility(View.GONE);
        }

        // The entries block is shown only when the voucher has at least one party; otherwise it is
        // hidden.
        if (journal.realmGet$parties() != null && journal.realmGet$parties().size() > 0) {
            entryContainer.setVisibility(View.VISIBLE);

            for (JournalAccount account : journal.realmGet$parties()) {
                // Inflated with no parent and not attached; the row is added to entriesLayout
                // explicitly below.
                View accountView = getLayoutInflater().inflate(R.layout.view_journal_entry_item, null, false);

                TextView accountNameView = accountView.findViewById(R.id.item_name);
                CustomTextView amountView = accountView.findViewById(R.id.amount);
                String partyName;
                // The stored party id is the fallback name, used when migration is off or no
                // customer matches.
                partyName = account.realmGet$partyId();
                if (isMasterNameMigrationPerformed) {
                    SearchRequest request = new SearchRequest();
                    request.useNoiseLessFields = true;
                    // The lookup uses the noise-less party id with useNoiseLessFields set, so it
                    // matches on the normalised field.
                    request.partyId = account.realmGet$noiseLessPartyId();
                    Customer customer = CustomerDao.getByName(realm, request);
                    if (customer != null) {
                        partyName = customer.realmGet$name();
                    }
                }
                accountNameView.setText(partyName);
                amountView.setTextAmount(account.realmGet$amount());

                entriesLayout.addView(accountView);

                // i is a 1-based counter over this party's items; it is used to find the last row
                // for the separator.
                int i = 0;
                for (Item item : account.realmGet$items()) {
                    i++;
                    View itemView = getLayoutInflater().inflate(R.layout.view_journal_bill_item, null, false);

                    TextView itemNameView = itemView.findViewById(R.id.item_name);
                    TextView qtyRateVatView = itemView.findViewById(R.id.qty_rate_vat);
                    CustomTextView itemAmountView = itemView.findViewById(R.id.item_amount);
                    TextView itemDesc = itemView.findViewById(R.id.item_desc);
                    TextView hsnCodeTextView = itemView.findViewById(R.id.hsn_code);
                    View separator = itemView.findViewById(R.id.separator);
                    String itemName;
                    // As with parties, the stored item id is shown unless a migrated inventory
                    // record with the matching noise-less name is found.
                    itemName = item.realmGet$id();
                    if (isMasterNameMigrationPerformed) {
                        SearchRequest request = new SearchRequest();
                        request.useNoiseLessFields = true;
                        request.itemName = item.realmGet$noiseLessId();
                        Inventory itemLocal = InventoryDao.getByName(realm, request);
                        if (itemLocal != null) {
                            itemName = itemLocal.realmGet$name();
                        }
                    }
                    itemNameView.setText(itemName);

                    String desc = "";
                    // Description lines are joined with newlines and no trailing newline, so the
                    // items "A" and "B" give "A\nB".
                    if (item.realmGet$desc() != null && item.realmGet$desc().size() > 0) {
                        int size = item.realmGet$desc().size();
                        int j = 0;
                        for (StringItem stringItem : item.realmGet$desc()) {
                            if (j == size - 1) {
                                desc += stringItem;
                            } else {
                                desc += stringItem + "\n";
                            }
                            j++;
                        }

                        // The SpannableString carries no spans; the text is set as is.
                        SpannableString boldText = new SpannableString(desc);

                        itemDesc.setVisibility(View.VISIBLE);
                        itemDesc.setText(boldText);
                    } else {
                        itemDesc.setVisibility(View.GONE);
                    }

                    StringBuilder builder = new StringBuilder();

                    // The quantity text from Item.getQuantityUnit is always first in the details
                    // text.
                    builder.append("Qty: ").append(Item.getQuantityUnit(context, item.realmGet$accQuantity(), item.realmGet$subQuantity(), item.realmGet$mainUnit(), true));

                    // With an alternate quantity the text is, for example, "Qty: 10 kg(5
                    // box)\nRate: …". Without one it is "Qty: 10 kg\nRate: …", so the rate always
                    // starts on a new line.
                    if (item.realmGet$alternateQuantity() != 0.00 && item.realmGet$alternateUnit() != null) {
                        builder.append("(").append(item.realmGet$alternateQuantity()).append(" ").append(item.realmGet$alternateUnit()).append(")\n");
                        builder.append("Rate: ").append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate()));
                    } else {
                        builder.append("\nRate: ").append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate()));
                    }

                    // A rate unit adds a suffix to the rate, for example "Rate: 100 / kg".
                    if (item.realmGet$rateUnit() != null) {
                        builder.append(" / ").append(item.realmGet$rateUnit());
                    }

                    // The discount is stored as text and parsed; an empty value or one that parses
                    // to zero adds no "Disc" line.
                    if (Utils.isNotEmpty(item.realmGet$discount()) && Double.valueOf(item.realmGet$discount()) != 0.00) {
                        builder.append("\nDisc: ").append(item.realmGet$discount()).append("%");
                    }

                    qtyRateVatView.setText(builder.toString());
                    // The HSN code view is always hidden on this screen.
                    hsnCodeTextView.setVisibility(View.GONE);

                    double billAmount = item.realmGet$amount();

                    // Items flagged deemed-positive are shown with the sign flipped, so an amount
                    // of 500 appears as -500.
                    if (item.realmGet$isDeemedPositive()) {
                        billAmount = billAmount * -1;
                    }

                    itemAmountView.setTextAmount(billAmount);

                    // With 3 items, rows 1 and 2 hide their separator; only the last row keeps the
                    // separator as inflated.
                    if (i < account.realmGet$items().size()) {
                        separator.setVisibility(View.GONE);
                    }

                    // Tapping an item row opens the godown batch list, passing the item as a
                    // Parcelable.
                    itemView.setOnClickListener(view -> {
                        Intent intent = new Intent(context, ItemGodownBatchListActivity.class);
                        Bundle arguments = new Bundle();
                        arguments.putParcelable("item", item);
                        intent.putExtras(arguments);
                        startActivity(intent);
                    });
                    entriesLayout.addView(itemView);
                }
            }
        } else {
            entryContainer.setVisibility(View.GONE);
        }
        // The narration block is shown only for non-empty text.
        String narration = journal.realmGet$description();
        if (Utils.isNotEmpty(narration)) {
            narrationLayout.setVisibility(View.VISIBLE);
            journalNarration.setText(narration);
        } else {
            narrationLayout.setVisibility(View.GONE);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("Source", source);
        Analytics.logEvent("Voucher Detail", params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);

        menu.findItem(R.id.menu_share).setVisible(true);

        // The cast relies on the share icon resource being a layer drawable, which BadgeDrawable
        // needs to draw the badge.
        iconShare = (LayerDrawable) menu.findItem(R.id.menu_share).getIcon();

        // The badge is turned on when the menu is built.
        BadgeDrawable.showBadge(this, iconShare, BadgeDrawable.INVENTORY_VOUCHER_ITEM_DETAIL_ACTIVITY_SHARE_ICON, true);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_share) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            List<String> options = new ArrayList<>();
            // PDF is the only option passed to the share dialog; print and PDF requests both come
            // back through the listener callbacks.
            options.add(Constants.PDF);
            ShareView shareView = ShareView.newInstance(options);
            shareView.setListeners(this, this);
            shareView.show(ft, "dialog");

            // The badge is cleared once the user opens the share dialog.
            BadgeDrawable.showBadge(this, iconShare, BadgeDrawable.INVENTORY_VOUCHER_ITEM_DETAIL_ACTIVITY_SHARE_ICON, false);
        } else {
            // Any other item, including the home arrow, closes the screen.
            finish();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(JOURNAL_VOUCHER, "PRINT");
        // The assignment stores the action in the field and passes the same value on.
        return performShareAction(sharePrintAction = Constants.PRINT);
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(JOURNAL_VOUCHER, "PDF");
        return performShareAction(sharePrintAction = Constants.PDF);
    }

    /**
     * CSV and text sharing return no request for journal vouchers.
     */
    @Override
    public ShareRequest onCsvClicked() {
        return null;
    }

    @Override
    public ShareRequest onTextClicked() {
        return null;
    }

    private ShareRequest performShareAction(final String sharePrintAction) {
        // Only PDF or PRINT, compared without case, produce a request; anything else returns null.
        if (!Constants.PDF.equalsIgnoreCase(sharePrintAction) && !Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
            return null;
        }
        JournalShareUtils journalShareUtils = JournalShareUtils.INSTANCE;
        String customId = journalShareUtils.getCustomId(journal.realmGet$customId());
        String companyName = companyObject.realmGet$name();
        // The company header text is looked up by the GSTIN recorded on the journal, falling back
        // per CompanyObject.getCompanyData.
        String gstCompanyName = CompanyObject.getCompanyData(realm, companyObject, journal.getCompanyGstIn());
        ShareRequest shareRequest = new ShareRequest();
        // The subject is the type, then the formatted custom id, then the company name in
        // parentheses, for example type "Journal" and company "X" give "Journal" + id + "(X)".
        shareRequest.subject = journal.realmGet$type() + customId + "(" + companyName + ")";
        shareRequest.extraText = journalShareUtils.getExtraText(customId, journal.realmGet$type());
        shareRequest.fileName = journalShareUtils.getFileName(customId, journal.realmGet$type(), journal.realmGet$date());
        shareRequest.fileHeader = journalShareUtils.getHeader(gstCompanyName, journal.realmGet$type());
        // Share elements are built from the journal's accounts and narration, with null passed for
        // the fourth argument.
        shareRequest.elements = journalShareUtils.getElements(context, customId, journal.realmGet$date(), null, journal.realmGet$accounts(), journal.realmGet$description(), false);
        shareRequest.extraEmail = journalShareUtils.getExtraEmail(realm);
        // This comparison is case-sensitive, unlike the check at the top, so printFile is set only
        // for an exact PRINT match.
        if (sharePrintAction.equals(Constants.PRINT)) {
            printFile = true;
        }
        return shareRequest;
    }
}
