/*
 * Lists, per party, the delivery notes that have tracked batches with no matching sales invoice,
 * along with each party's summed voucher total. onCreate restores the search request, opens a
 * Realm and builds the adapter from getPendingBillList, which groups what getSalesBillPending
 * returns. Tapping a party opens the delivery-note detail screen for the request's date range. The
 * Realm opened here is closed in onDestroy.
 */
package in.elveza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.Ln;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.adapter.PendingSalesBillAdapter;
import in.elveza.dao.InventoryVouchersDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.utils.RealmUtils;
import in.elveza.view.ElveZaMessageView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PendingSalesBillActivity extends ActivityBase implements PendingSalesBillAdapter.CustomerClickListener {

    @BindView(R.id.pending_bill_layout)
    public RecyclerView pendingBillLayout;

    @BindView(R.id.no_result)
    public ElveZaMessageView messageView;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.title)
    public TextView title;

    private SearchRequest request;

    private Realm realm;

    /**
     * Filled by this activity's own members injector, separately from any context field in the
     * base class; used for the queries, the adapter and navigation.
     */
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_sales_bill);
        // Injection comes before anything reads context, since the permission lookup, adapter and
        // layout manager all take it.
        Injector.getComponent().inject(this);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // A request saved in instance state takes precedence over the launching intent's extra.
        if (savedInstanceState != null) {
            request = savedInstanceState.getParcelable("request");
        }

        if (request == null && getIntent() != null) {
            request = getIntent().getParcelableExtra("request");
        }
        if (request == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
        }

        // The Realm must be open before getPendingBillList runs, because both DAO queries take it.
        realm = RealmUtils.getCurrentRealm();
        title.setText("Pending Bills");
        PendingSalesBillAdapter adapter = new PendingSalesBillAdapter(context, getPendingBillList(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        pendingBillLayout.setLayoutManager(layoutManager);
        pendingBillLayout.setAdapter(adapter);
        // Runs the whole pending-voucher scan a second time just to log the result.
        Ln.d(getSalesBillPending());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is ignored: any selected item, not only home, finishes the screen.
        item.getItemId();
        finish();
        return true;
    }

    /**
     * Sums voucher totals per party id in a TreeMap, so the list comes out sorted by party id; for
     * example, vouchers P2 = 50, P1 = 100 and P1 = 25 give [P1 = 125, P2 = 50]. Party ids are
     * never null here because getSalesBillPending skips such vouchers, which matters since a
     * TreeMap rejects null keys.
     */
    private List<CustomerAndAmount> getPendingBillList() {
        List<InventoryVouchers> pendingBillList = new ArrayList<>(getSalesBillPending());
        Map<String, CustomerAndAmount> summaryMap = new TreeMap<>();
        for (InventoryVouchers vouchers : pendingBillList) {
            if (summaryMap.get(vouchers.realmGet$partyId()) == null) {
                CustomerAndAmount summary = new CustomerAndAmount();
                // The party id also serves as the displayed customer name, and it is passed on as
                // "name" when a row is tapped.
                summary.customerName = vouchers.realmGet$partyId();
                summary.value = 0;
                summaryMap.put(vouchers.realmGet$partyId(), summary);
            }
            CustomerAndAmount summary = summaryMap.get(vouchers.realmGet$partyId());
            summary.value += vouchers.realmGet$total();
            summaryMap.put(vouchers.realmGet$partyId(), summary);
        }
        return new ArrayList<>(summaryMap.values());
    }

    /**
     * Collects delivery notes for the permitted customers. A note is kept when one of its batches
     * has a non-blank tracking number and the note has a party, and either the sales list is null
     * or no invoice batch yields the same party_tracking key.
     */
    private Collection<InventoryVouchers> getSalesBillPending() {
        Map<String, InventoryVouchers> vouchersMap = new HashMap<>();
        List<InventoryVouchers> deliveryNoteVouchers;
        List<Invoice> salesVoucher;
        SearchRequest voucherSearchRequest = new SearchRequest();
        // One request object carries the permitted party list to both queries; only its type
        // changes between them.
        voucherSearchRequest.partyIdList = UserRole.getCustomerListPermitted(realm, context);
        voucherSearchRequest.type = "Delivery Note";
        deliveryNoteVouchers = InventoryVouchersDao.getBySearchRequest(realm, voucherSearchRequest);
        // The type is overwritten only after the delivery-note query has run.
        voucherSearchRequest.type = "Sales";
        salesVoucher = InvoiceDao.getByRequest
                (realm, voucherSearchRequest, context);
        if (deliveryNoteVouchers != null) {
            for (InventoryVouchers voucher : deliveryNoteVouchers) {
                if (voucher.realmGet$items() != null) {
                    for (Item item : voucher.realmGet$items()) {
                        // Each delivery-note batch is checked on its own, so a voucher is kept
                        // when any one of its batches is unbilled.
                        for (BatchAllocation batch : item.realmGet$batchAllocations()) {
                            if (batch.realmGet$trackingNo() == null || batch.realmGet$trackingNo().trim().isEmpty() || voucher.realmGet$partyId() == null) {
                                continue;
                            }
                            if (salesVoucher != null) {
                                boolean billed = false;
                                // Cost grows with delivery-note batches times invoice batches,
                                // since every pair is compared.
                                for (Invoice invoice : salesVoucher) {
                                    if (invoice.realmGet$items() != null) {
                                        for (Item item2 : invoice.realmGet$items()) {
                                            for (BatchAllocation batch2 : item2.realmGet$batchAllocations()) {
                                                if (batch.realmGet$trackingNo() != null && !batch.realmGet$trackingNo().trim().isEmpty()) {
                                                    if (invoice.realmGet$partyId() != null && voucher.realmGet$partyId() != null) {
                                                        // Matching ignores case in both party and tracking
                                                        // number: party P1 with tracking T9 matches an
                                                        // invoice for p1 holding t9, because P1_T9 equals
                                                        // p1_t9 ignoring case.
                                                        if ((voucher.realmGet$partyId() + "_" + batch.realmGet$trackingNo()).equalsIgnoreCase(invoice.realmGet$partyId() + "_" + batch2.realmGet$trackingNo())) {
                                                            billed = true;
                                                        }
                                                    }
                                                } else
                                                    vouchersMap.put(voucher.realmGet$_id(), voucher);
                                            }
                                        }
                                    }
                                }
                                // billed reflects only the current batch, and the scan over
                                // invoices does not stop at the first match.
                                if (!billed) {
                                    // Keying by _id keeps one entry per voucher, however
                                    // many batches are unbilled.
                                    vouchersMap.put(voucher.realmGet$_id(), voucher);
                                }
                            } else {
                                vouchersMap.put(voucher.realmGet$_id(), voucher);
                            }
                        }
                    }
                }
            }
        }
        return vouchersMap.values();
    }

    @Override
    public void onDestroy() {
        // Closes the Realm before the base teardown, pairing with the open in onCreate.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Passes the request's date range with type Delivery Note and an explicit null customType.
     * Value and name are added only for a non-null row; otherwise the detail screen gets just the
     * dates and types.
     */
    @Override
    public void onCustomerClickListener(CustomerAndAmount merchantData) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, InventoryVoucherDetailActivity.class);
        bundle.putLong("startDate", request.startDate);
        bundle.putLong("endDate", request.endDate);
        bundle.putString("type", "Delivery Note");
        bundle.putString("customType", null);
        if (merchantData != null) {
            bundle.putDouble("value", merchantData.value);
            bundle.putString("name", merchantData.customerName);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
