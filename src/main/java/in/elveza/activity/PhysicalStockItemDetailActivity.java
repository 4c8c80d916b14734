/*
 * Shows a read-only detail screen for one physical stock voucher, loaded from the current
 * company's Realm database. onCreate reads the voucher id from the launching intent and leaves the
 * screen early if the id, database, voucher, company or the user's permission for the voucher type
 * is missing. Otherwise it fills the bound views in turn: header, party name, order numbers,
 * reference, entered-by, one inflated row per item carrying its summed batch quantity, one row per
 * charge, total and narration. The Realm instance opened in onCreate is kept in a field until
 * onDestroy closes it, and tapping an item row opens that item's godown and batch list.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.PhysicalStockDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.PhysicalStock;
import in.elveza.pojo.realm.StringItem;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.CustomTextView;

import io.realm.Realm;

import java.util.HashMap;

public class PhysicalStockItemDetailActivity extends ActivityBase {

    /**
     * Intent extra key for the voucher id; without it the screen resets to MainActivity and
     * finishes.
     */
    public static final String ID = "id";
    /**
     * Intent extra key for where the screen was opened from; it is read with a default of "" and
     * only forwarded to analytics.
     */
    public static final String SOURCE = "source";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.company_name)
    public TextView companyName;
    @BindView(R.id.date_custom_type)
    public TextView dateCustomType;
    @BindView(R.id.order_no)
    public TextView orderNoView;
    @BindView(R.id.order_no_list)
    public TextView orderNoList;
    @BindView(R.id.reference)
    public TextView referenceView;
    @BindView(R.id.reference_no)
    public TextView referenceNoView;
    @BindView(R.id.entered_by)
    public TextView enteredByView;
    @BindView(R.id.entered_by_name)
    public TextView enteredByNameView;
    @BindView(R.id.gross_total)
    public CustomTextView grossTotal;
    @BindView(R.id.item_container)
    public RelativeLayout itemContainer;
    @BindView(R.id.item_layout)
    public LinearLayout itemsLayout;
    @BindView(R.id.vat_round_off_layout)
    public LinearLayout vatRoundOffLayout;
    @BindView(R.id.narration_container)
    public LinearLayout narrationLayout;
    @BindView(R.id.narration)
    public TextView physicalStockNarration;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    /**
     * Stays null when the intent carries no extras at all, and is then logged to analytics as
     * null.
     */
    private String source;
    /**
     * Opened in onCreate and closed in onDestroy, so every lookup made while building the screen
     * shares this one instance.
     */
    private Realm realm;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_stock_item_detail);

        // Injection fills the context used by every Toast and navigation call below, so it has to
        // run before any of them.
        Injector.getComponent().inject(this);
        // Binding needs the layout set two lines above; the toolbar field is only usable after
        // this call.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        String billId = null;
        final Intent intent = getIntent();

        Bundle extras = intent.getExtras();
        if (extras != null) {
            billId = extras.getString(ID);
            source = extras.getString(SOURCE, "");
        }

        // The id is null both when there are no extras and when the "id" extra is absent; either
        // way the user is sent to the main screen instead of an empty page.
        if (billId == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }

        // Without an open database for the current company, the user is sent to choose a company.
        realm = RealmUtils.getCurrentRealm();
        if (realm == null) {
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }

        PhysicalStock physicalStock = PhysicalStockDao.getById(realm, billId);

        if (physicalStock == null) {
            Toast.makeText(context, "No Physical stock found.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject == null) {
            Toast.makeText(context, "Company not found.", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }

        // Read once and reused for the party and for every item: when true, display names come
        // from master lookups on the noise-less fields instead of the ids stored on the voucher.
        boolean masterNameMigrationPerformed = companyObject.realmGet$masterNameMigrationPerformed();
        // A voucher whose type the user's role may not view closes the screen with a long toast.
        if (!UserRole.isVoucherTypePermitted(realm, context, physicalStock.realmGet$customType())) {
            Toast.makeText(context, context.getResources().getString(R.string.no_voucher_permission), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // A blank or null customId leaves only the voucher number label; customId "12" gives the
        // label followed by " 12".
        if (physicalStock.realmGet$customId() == null || physicalStock.realmGet$customId().trim().isEmpty()) {
            title.setText(getResources().getString(R.string.voucher_no));
        } else {
            title.setText(getResources().getString(R.string.voucher_no) + " " + physicalStock.realmGet$customId());
        }

        // Comma-separated list of the non-blank order numbers
        String orderNo = "";
        // Puts the separator only before the second and later kept entries, so three kept orders
        // give two ", " separators and a single order gives none.
        boolean isFirstOrder = true;
        if (physicalStock.realmGet$orderList() != null && physicalStock.realmGet$orderList().size() > 0) {
            for (StringItem order : physicalStock.realmGet$orderList()) {
                if (order != null && order.realmGet$val() != null && !order.realmGet$val().trim().isEmpty()) {
                    if (isFirstOrder) {
                        isFirstOrder = false;
                    } else {
                        orderNo += ", ";
                    }
                    orderNo += order;
                }
            }
        }

        HashMap<String, Object> props = new HashMap<>();
        props.put("Source", source);
        Analytics.logEvent("Voucher Detail", props);

        // Falls back to the voucher's customId when there is no party id.
        String customerName = physicalStock.realmGet$partyId() != null ? physicalStock.realmGet$partyId() : physicalStock.realmGet$customId();
        if (physicalStock.realmGet$partyId() != null) {
            // With the migration done, the party name comes from the customer master found by its
            // noise-less party id instead of the stored party id.
            if (masterNameMigrationPerformed) {
                // After the master name migration the party is looked up by its noise-less name
                SearchRequest searchRequest = new SearchRequest();
                searchRequest.useNoiseLessFields = true;
                searchRequest.partyId = physicalStock.realmGet$noiseLessPartyId();
                Customer customer = CustomerDao.getByName(realm, searchRequest);
                companyName.setText(customer.realmGet$name());
            } else {
                companyName.setText(customerName);
            }
        } else {
            companyName.setText(customerName);
        }

        // Date and voucher type share one line, with the formatted date upper-cased and "  |  "
        // between them.
        dateCustomType.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(physicalStock.realmGet$date()).toUpperCase()
                + "  |  " + physicalStock.realmGet$customType());

        // Both the label and the value are hidden when no order survived the blank filter above.
        if (!orderNo.trim().isEmpty()) {
            orderNoView.setVisibility(View.VISIBLE);
            orderNoList.setVisibility(View.VISIBLE);
            orderNoList.setText(orderNo);
        } else {
            orderNoView.setVisibility(View.GONE);
            orderNoList.setVisibility(View.GONE);
        }
        // A null or blank reference hides both the label and the value.
        if (physicalStock.realmGet$tallyReference() == null || physicalStock.realmGet$tallyReference().trim().isEmpty()) {
            referenceView.setVisibility(View.GONE);
            referenceNoView.setVisibility(View.GONE);
        } else {
            referenceView.setVisibility(View.VISIBLE);
            referenceNoView.setVisibility(View.VISIBLE);
            referenceNoView.setText(physicalStock.realmGet$tallyReference());
        }
        if (Utils.isNotEmpty(physicalStock.realmGet$enteredBy())) {
            enteredByView.setVisibility(View.VISIBLE);
            enteredByNameView.setVisibility(View.VISIBLE);
            enteredByNameView.setText(physicalStock.realmGet$enteredBy());
        } else {
            enteredByView.setVisibility(View.GONE);
            enteredByNameView.setVisibility(View.GONE);
        }
        // With no items, the whole item section is hidden and no rows are inflated.
        if (physicalStock.realmGet$items() != null && physicalStock.realmGet$items().size() > 0) {
            itemContainer.setVisibility(View.VISIBLE);
            for (Item item : physicalStock.realmGet$items()) {
                // Inflated without a parent; the row joins the screen only through
                // itemsLayout.addView at the end of this iteration.
                View itemTransactionView = getLayoutInflater().inflate(R.layout.view_bill_item, null, false);
                TextView itemName = itemTransactionView.findViewById(R.id.item_name);
                TextView qtyRateVat = itemTransactionView.findViewById(R.id.qty_rate_vat);
                TextView itemAmount = itemTransactionView.findViewById(R.id.item_amount);
                TextView description = itemTransactionView.findViewById(R.id.item_desc);

                // Defaults to the stored item id and is replaced by the inventory master's name
                // when the migration flag is set.
                String itemN = item.realmGet$id();
                if (masterNameMigrationPerformed) {
                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.useNoiseLessFields = true;
                    searchRequest.itemName = item.realmGet$noiseLessId();
                    itemN = InventoryDao.getByName(realm, searchRequest).realmGet$name();
                }
                itemName.setText(itemN);
                // Lines are joined with "\n" but none is added after the last, so three
                // description lines give two line breaks.
                if (item.realmGet$desc() != null && item.realmGet$desc().size() > 0) {
                    String desc = "";
                    int totDescSize = item.realmGet$desc().size();
                    int index = 0;
                    for (StringItem strItem : item.realmGet$desc()) {
                        if (index == totDescSize - 1) {
                            desc = desc + strItem;
                        } else {
                            desc = desc + strItem + "\n";
                        }
                        index++;
                    }
                    SpannableString descSpan = new SpannableString(desc);
                    description.setVisibility(View.VISIBLE);
                    description.setText(descSpan);
                } else {
                    description.setVisibility(View.GONE);
                }

                // Total quantity across all batch allocations
                long qty = 0;
                for (BatchAllocation allocation : item.realmGet$batchAllocations()) {
                    qty += allocation.realmGet$accQuantity();
                }
                // Every row hides the rate line, and the amount slot shows the summed quantity
                // instead of a money value; for example, allocations of 5 and 3 pass 8 to the
                // formatter.
                qtyRateVat.setVisibility(View.GONE);
                itemAmount.setText(Utils.formatQuantityInDecimal(context, qty));
                // The lambda captures this iteration's item, so each row opens its own item,
                // passed as a Parcelable under the key "item".
                itemTransactionView.setOnClickListener(v -> {
                    Intent itemIntent = new Intent(context, ItemGodownBatchListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("item", item);
                    itemIntent.putExtras(bundle);
                    startActivity(itemIntent);
                });
                itemsLayout.addView(itemTransactionView);
            }
        } else {
            itemContainer.setVisibility(View.GONE);
        }

        // One row per charge, showing its id and amount, is appended to the round-off layout; a
        // null charge list adds no rows.
        if (physicalStock.realmGet$charges() != null) {
            for (Charge charge : physicalStock.realmGet$charges()) {
                View billDetailView = getLayoutInflater().inflate(R.layout.view_bill_detail, null, false);
                TextView billName = billDetailView.findViewById(R.id.bill_name);
                CustomTextView billAmount = billDetailView.findViewById(R.id.bill_amount);
                billName.setText(charge.realmGet$id());
                billAmount.setTextAmount(charge.realmGet$amount());
                vatRoundOffLayout.addView(billDetailView);
            }
        }

        grossTotal.setTextAmount(physicalStock.realmGet$total());
        String narration = physicalStock.realmGet$description();
        // Narration is shown only when it is not empty, otherwise its whole container is hidden.
        if (Utils.isNotEmpty(narration)) {
            narrationLayout.setVisibility(View.VISIBLE);
            physicalStockNarration.setText(narration);
        } else {
            narrationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every menu item, including the home/up arrow enabled in onCreate, simply closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        // The database is closed before the base class finishes its own teardown.
        RealmUtils.close(realm);
        super.onDestroy();
    }
}
