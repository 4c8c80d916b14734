/*
 * Lists the invoices one party has for one item, read from Realm, for a SearchRequest passed in
 * the intent extras. onCreate sets the toolbar title to the party and the header to the item, then
 * looks up the customer and inventory by name. It finishes with a toast when no customer matches;
 * otherwise it may switch the request's names to their realmGet$noiseLessName values and shows
 * either the invoice list or a message. The Realm is closed in onDestroy, the bus is registered
 * only while resumed, and a tapped invoice opens InvoiceItemDetailActivity.
 */
package in.elveza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.adapter.CustomerSalesPurchaseAdapter;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.fragment.autoshare.presenter.InvoiceItemDetailActivity;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Invoice;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public class CustomerSalesPurchaseActivity extends ActivityBase implements CustomerSalesPurchaseAdapter.InvoiceClickListener {
    public static final String REQUEST = "request";
    @Inject
    public Context context;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.start_end_date)
    public TextView startEndDate;
    @BindView(R.id.item_name)
    public TextView itemNameLayout;
    @BindView(R.id.customer_sales_purchase_layout)
    public RecyclerView customerSalesPurchaseLayout;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    @Inject
    public Bus bus;
    private Realm realm;
    /**
     * Taken from the extras; partyId and itemName may be overwritten in onCreate before the
     * invoice query.
     */
    private SearchRequest request;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_sales_purchase);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle)
            request = bundle.getParcelable(REQUEST);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle(request.partyId);
        itemNameLayout.setText(request.itemName);
        realm = RealmUtils.getCurrentRealm();
        // Both lookups run on the request with the names as received, before the swap below.
        Customer customer = CustomerDao.getByName(realm, request);
        Inventory inventory = InventoryDao.getByName(realm, request);
        // A customer is required here, because the swap and the empty-list message both read from
        // it; without one the screen shows a toast and closes.
        if (customer == null) {
            Toast.makeText(context, "Sorry, no customer found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        request.useNoiseLessFields = companyObject.realmGet$masterNameMigrationPerformed();
        if (request.useNoiseLessFields) {
            // Unlike CustomerItemInvoicesActivity there is no fallback: partyId always takes the
            // noise-less name, while itemName changes only when an inventory record was found.
            request.partyId = customer.realmGet$noiseLessName();
            if (inventory != null) {
                request.itemName = inventory.realmGet$noiseLessName();
            }
        }
        // The query runs on the request after the swap, so it uses whichever names were chosen
        // above.
        List<Invoice> invoices = InvoiceDao.getByItemNameAndPartyId(realm, request);
        if (invoices.size() > 0) {
            noResult.hide();
            customerSalesPurchaseLayout.setVisibility(View.VISIBLE);
            CustomerSalesPurchaseAdapter customerSalesPurchaseAdapter = new CustomerSalesPurchaseAdapter(context, invoices, request.type, request.itemName, this, request.useNoiseLessFields);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            customerSalesPurchaseLayout.setLayoutManager(layoutManager);
            customerSalesPurchaseLayout.setAdapter(customerSalesPurchaseAdapter);
        } else {
            // "Sales" in any letter case picks the sold wording; anything else, null included,
            // picks purchased. Example: type "SALES" with customer "Shop A" gives "No items sold
            // to Shop A".
            if (request.type != null && request.type.equalsIgnoreCase("Sales"))
                noResult.setMessageText("No items sold to " + customer.realmGet$name());
            else
                noResult.setMessageText("No items purchased from " + customer.realmGet$name());
            noResult.show();
            customerSalesPurchaseLayout.setVisibility(View.GONE);
        }
        // Set on both branches, so the date range shows whether or not invoices were found.
        startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
    }

    /**
     * Every selected item closes the screen, the up button included.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        // Releases the Realm opened in onCreate.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so bus events arrive only while the screen is
        // resumed.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onInvoiceClickListener(Invoice invoice) {
        Intent intent = new Intent(context, InvoiceItemDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", invoice.realmGet$_id());
        // This tag differs from the one CustomerItemInvoicesActivity sends, so the two callers'
        // extras can be told apart.
        bundle.putString("referral_screen", "CustomerSalesPurchase");
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
