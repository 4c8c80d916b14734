/*
 * Shows one party's inventory vouchers for a date range as a list of bills read from Realm, and
 * tapping a bill opens that voucher's item detail. onCreate reads the type, custom type, source,
 * amount, dates and party name from the intent extras, builds a SearchRequest, looks up the
 * customer and calls refreshView. If the company, the Realm or the customer is missing, the
 * activity finishes early. refreshView runs the shared request, collapses the vouchers by custom
 * id and maps each to a Bill for the adapter. The activity listens on the bus only while resumed,
 * so a filter submitted from the calendar dialog updates the request and refreshes the list, and
 * the Realm is closed in onDestroy.
 */
package in.elveza.activity;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.adapter.InventoryVoucherDetailAdapter;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryVouchersDao;
import in.elveza.fragment.CustomBottomSheetDialogFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.CleverTapService;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.BadgeDrawable;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateFilterView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class InventoryVoucherDetailActivity extends ActivityBase implements InventoryVoucherDetailAdapter.CustomerPurchaseAndSalesItemClickListener {
    @BindView(R.id.customer_transaction_layout) public RecyclerView customerTransactionRecyclerView;
    @BindView(R.id.title) public TextView title;
    @BindView(R.id.customer_transaction_amount) public CustomTextView customerTransactionAmount;
    @BindView(R.id.start_end_date) public TextView startEndDate;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.no_result) public ElveZaMessageView noResult;

    /**
     * Keys for intent extras read in onCreate; the SOURCE value is also forwarded to the item
     * detail screen.
     */
    public static final String TYPE = "type";
    public static final String CUSTOM_TYPE = "customType";
    public static final String VALUE = "value";
    public static final String SOURCE = "source";

    private Realm realm;
    private Customer customer;
    @Inject public Bus bus;


    /**
     * Menu icons that carry badges; they stay null until onCreateOptionsMenu runs.
     */
    private LayerDrawable iconInfo, iconCalender, iconLedgerReport;
    /**
     * key is the date filter key handed to the calendar dialog, and each submitted filter event
     * replaces it.
     */
    private String key, type, customType, source;
    /**
     * Query shared by refreshView and onTimeSetEvent: only its dates change later, while type,
     * party and custom type keep their onCreate values.
     */
    private SearchRequest request;
    /**
     * Created on the first refreshView call and reused afterwards through setResult.
     */
    private InventoryVoucherDetailAdapter inventoryVoucherDetailAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_detail);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        CompanyObject company = CompanyObject.getCurrCompany(context);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString(TYPE);
            customType = bundle.getString(CUSTOM_TYPE);
            source = bundle.getString(SOURCE, "");
            double amount = bundle.getDouble(VALUE);
            customerTransactionAmount.setAmountWithDecimalIfForced(amount);
        }
        // These dates seed both the header text and the query built below.
        long startDate = getIntent().getExtras().getLong("startDate");
        long endDate = getIntent().getExtras().getLong("endDate");
        startEndDate.setText(Utils.formatStartAndEndDate(startDate, endDate));
        // The "name" extra serves as the party id, both for the customer lookup and for the
        // voucher filter.
        String partyId = getIntent().getExtras().getString("name");

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        realm = RealmUtils.getCurrentRealm();

        // Finishing and returning here means no query ever runs without a company or a Realm.
        if (company == null || realm == null) {
            Toast.makeText(context, "Sorry, company not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        key = Utils.getDateFilterKey(context);
        request = new SearchRequest();
        // The master-name migration flag is copied into both requests so that the customer lookup
        // and the voucher query use the same setting.
        request.useNoiseLessFields = company.realmGet$masterNameMigrationPerformed();
        request.startDate = startDate;
        request.endDate = endDate;
        request.type = type;
        request.partyId = partyId;
        request.customType = customType;

        // A separate request carrying only the party id and the flag is used for the lookup, which
        // leaves the main request untouched.
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = partyId;
        searchRequest.useNoiseLessFields = request.useNoiseLessFields;
        customer = CustomerDao.getByName(realm, searchRequest);

        // The title and the info and ledger menu actions all read the customer's name, so the
        // screen closes when no customer is found.
        if(customer == null) {
            Toast.makeText(context, "Sorry no party detail found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        title.setText(customer.realmGet$name());
        refreshView();
        CleverTapService.logVoucherListEvent(type);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ledger_voucher_list, menu);
        iconInfo = (LayerDrawable) menu.findItem(R.id.menu_info).getIcon();
        // Each icon's badge is shown here with true and cleared with false once its item is
        // tapped.
        BadgeDrawable.showBadge(this, iconInfo, BadgeDrawable.INVENTORY_VOUCHER_DETAIL_ACTIVITY_INFO_ICON, true);
        iconCalender = (LayerDrawable) menu.findItem(R.id.action_calendar).getIcon();
        BadgeDrawable.showBadge(this, iconCalender, BadgeDrawable.INVENTORY_VOUCHER_DETAIL_ACTIVITY_CALENDER_ICON, true);
        iconLedgerReport = (LayerDrawable) menu.findItem(R.id.menu_ledger_report).getIcon();
        BadgeDrawable.showBadge(this, iconLedgerReport, BadgeDrawable.INVENTORY_VOUCHER_DETAIL_ACTIVITY_LEDGER_REPORT_ICON, true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_calendar:
                DateFilterView.openDateFilterDialog(key, this);
                BadgeDrawable.showBadge(this, iconCalender, BadgeDrawable.INVENTORY_VOUCHER_DETAIL_ACTIVITY_CALENDER_ICON, false);
                break;
            case R.id.menu_info:
                // The bottom sheet is shown only while the activity runs and its state is not
                // saved, because committing a fragment after state save throws
                // IllegalStateException.
                if (Utils.isActivityRunning(InventoryVoucherDetailActivity.this)) {
                    FragmentManager fm = getSupportFragmentManager();
                    if (!fm.isStateSaved()) {
                        CustomBottomSheetDialogFragment bottomSheetDialogFragment = CustomBottomSheetDialogFragment.getInstance(customer.realmGet$name());
                        bottomSheetDialogFragment.show(fm, "Dialog");
                    }
                }
                BadgeDrawable.showBadge(this, iconInfo, BadgeDrawable.INVENTORY_VOUCHER_DETAIL_ACTIVITY_INFO_ICON, false);
                break;
            case R.id.menu_ledger_report:
                Intent intent = new Intent(context, LedgerReportActivity.class);
                intent.putExtra("key_party_id", customer.realmGet$name());
                // The ledger report receives zero start and end dates, not this screen's range.
                intent.putExtra("key_start_date", 0);
                intent.putExtra("key_end_date", 0);
                intent.putExtra("key_referral_screen", "InventoryVoucherDetail");

                startActivity(intent);
                BadgeDrawable.showBadge(this, iconLedgerReport, BadgeDrawable.INVENTORY_VOUCHER_DETAIL_ACTIVITY_LEDGER_REPORT_ICON, false);
                break;
        }
        // Returns true for every item, including ids not handled above.
        return true;
    }

    @Override
    public void onResume () {
        super.onResume();
        // Registration is paired with unregister in onPause, so filter events reach this screen
        // only between onResume and onPause.
        bus.register(this);
    }

    @Override
    public void onPause () {
        super.onPause();
        bus.unregister(this);
    }


    @Override
    public void onDestroy()
    {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    private void refreshView() {
        List<InventoryVouchers> inventoryVouchers = InventoryVouchersDao.getByTypeAndParty(realm, request);
        // Keyed by custom id, this map keeps the order in which each id first appears but holds
        // the last voucher for that id. For example, A(id "7"), B(id "9"), C(id "7") give 7→C,
        // then 9→B.
        LinkedHashMap<String, InventoryVouchers> bills = new LinkedHashMap<>();
        for (InventoryVouchers inventoryVoucher : inventoryVouchers) {
            bills.put(inventoryVoucher.getCustomId(), inventoryVoucher);
        }

        List<Bill> list = new ArrayList<>();
        for (InventoryVouchers voucher : bills.values()) {
            // A voucher without a custom id yields no bill.
            if (voucher.getCustomId() != null) {
                Bill bill = new Bill();
                // refId keeps the voucher _id; a click later sends it as the "id" extra.
                bill.realmSet$refId(voucher.realmGet$_id());
                bill.realmSet$customId(voucher.getCustomId());
                // The absolute value is stored, so a total of -250.0 becomes 250.0 while 250.0
                // stays the same.
                bill.realmSet$amount(voucher.realmGet$total() < 0 ? voucher.realmGet$total() * -1 : voucher.realmGet$total());
                bill.realmSet$date(voucher.getDate());
                bill.realmSet$customType(voucher.getCustomType());
                bill.realmSet$type(voucher.getType());
                list.add(bill);
            }
        }

        if(inventoryVoucherDetailAdapter == null) {
            inventoryVoucherDetailAdapter = new InventoryVoucherDetailAdapter(context, list, this);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
            customerTransactionRecyclerView.setLayoutManager(mLayoutManager);
            customerTransactionRecyclerView.setAdapter(inventoryVoucherDetailAdapter);
        } else {
            inventoryVoucherDetailAdapter.setResult(list);
        }

        // An empty list hides the recycler and shows the no-result message; otherwise the list is
        // shown and the message hidden.
        if(list.size() == 0) {
            customerTransactionRecyclerView.setVisibility(View.GONE);
            noResult.setMessageImage(R.drawable.ic_no_result_found);
            noResult.setMessageText("Sorry No result found for this search");
            noResult.show();
        } else {
            customerTransactionRecyclerView.setVisibility(View.VISIBLE);
            noResult.hide();
        }
    }

    @Override
    public void onCustomerPurchaseAndSalesItemClickListener(Bill bill) {
        Intent intent = new Intent(context, InventoryVoucherItemDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", bill.realmGet$refId());
        bundle.putString(SOURCE, source);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Subscribe
    public void onTimeSetEvent(final DateFilterView.OnTimeFilterSubmit event) {
        if (event != null) {
            request.startDate = event.startDate;
            request.endDate = event.endDate;
            startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
            key = event.key;
            refreshView();
        }
    }
}
