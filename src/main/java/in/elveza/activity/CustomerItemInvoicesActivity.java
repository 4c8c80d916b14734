/*
 * Shows the invoices that one party has for one item, read from the Realm database. onCreate does
 * all the work in order: it reads a SearchRequest from the intent extras, binds the toolbar and
 * header, and opens Realm. If there is no current company or no Realm, it leaves for
 * ChangeCompanyActivity. Otherwise it looks up the customer and inventory records by name, may
 * swap the request's names for their realmGet$noiseLessName values, runs the invoice query, and
 * shows either the list or a message. The Realm opened there is closed in onDestroy, and the bus
 * is registered only between onResume and onPause.
 */
package in.elveza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.adapter.CustomerItemInvoicesAdapter;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.fragment.CustomBottomSheetDialogFragment;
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
import in.elveza.utils.extensions.ActivityExtentionKt;
import in.elveza.view.BadgeDrawable;
import in.elveza.view.ElveZaMessageView;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

/**
 * Registered as the adapter's InvoiceClickListener, so a tapped row comes back through
 * onInvoiceClickListener.
 */
public class CustomerItemInvoicesActivity extends ActivityBase implements CustomerItemInvoicesAdapter.InvoiceClickListener {
    /**
     * Intent-extras key for the SearchRequest parcelable read in onCreate.
     */
    public static final String REQUEST = "request";
    @Inject
    public Context context;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.start_end_date)
    public TextView startEndDate;
    @BindView(R.id.item_sales_purchase_layout)
    public RecyclerView itemSalesPurchaseLayout;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    @Inject
    public Bus bus;
    @BindView(R.id.customer_name)
    public TextView customerNameLayout;
    /**
     * Opened in onCreate and released in onDestroy; the invoices handed to the adapter are read
     * from it.
     */
    private Realm realm;
    /**
     * Starts as the caller's parcel; its partyId and itemName may be overwritten in onCreate
     * before the invoice query.
     */
    private SearchRequest request;
    /**
     * Kept after onCreate so the info menu can pass its name to the bottom sheet; null when no
     * customer matched.
     */
    private Customer customer;
    /**
     * Badge-capable menu icon, kept so the badge can be hidden after the info item is tapped.
     */
    private LayerDrawable iconInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it,
        // and injection must come before context is read below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_sales_purchase);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        // This empty default survives only when the intent carries no extras bundle; otherwise it
        // is replaced by the parcel stored under REQUEST.
        if (request == null) {
            request = new SearchRequest();
        }
        Bundle bundle = getIntent().getExtras();
        if (null != bundle)
            request = bundle.getParcelable(REQUEST);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Toolbar and header show the names exactly as received, before any swap further down.
        toolbar.setTitle(request.itemName);
        customerNameLayout.setText(request.partyId);
        realm = RealmUtils.getCurrentRealm();
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        // Without a current company or an open Realm nothing can be queried, so the app resets to
        // ChangeCompanyActivity, shows a toast and finishes; the return stops the rest of onCreate
        // from running.
        if (companyObject == null || realm == null) {
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            ActivityExtentionKt.showToast(this, context.getString(R.string.company_not_found), true);
            finish();
            return;
        }
        // A fresh request carrying just the two received names, so the lookups see none of the
        // caller's other fields such as type or dates.
        SearchRequest localRequest = new SearchRequest();
        localRequest.partyId = request.partyId;
        localRequest.itemName = request.itemName;
        customer = CustomerDao.getByName(realm, localRequest);
        Inventory inventory = InventoryDao.getByName(realm, localRequest);
        // The company's realmGet$masterNameMigrationPerformed flag decides which name fields the
        // query and adapter use.
        request.useNoiseLessFields = companyObject.realmGet$masterNameMigrationPerformed();
        if (request.useNoiseLessFields) {
            // Each name falls back in turn: noise-less name, then plain name, else the received
            // value stays. For example, a customer with an empty noise-less name and name "Shop A"
            // sets partyId to "Shop A"; with both empty, partyId keeps what the caller sent.
            if (customer != null) {
                String partyName = customer.realmGet$noiseLessName();
                if (Utils.isNotEmpty(partyName)) {
                    request.partyId = partyName;
                } else {
                    partyName = customer.realmGet$name();
                    if (Utils.isNotEmpty(partyName)) {
                        request.partyId = partyName;
                    }
                }
            }
            if (inventory != null) {
                String itemName = inventory.realmGet$noiseLessName();
                if (Utils.isNotEmpty(itemName)) {
                    request.itemName = itemName;
                } else {
                    itemName = inventory.realmGet$name();
                    if (Utils.isNotEmpty(itemName)) {
                        request.itemName = itemName;
                    }
                }
            }
        }
        // Runs on the request after the swap above, not on the lookup copy.
        RealmResults<Invoice> invoices = InvoiceDao.getByItemNameAndPartyId(realm, request);
        if (Utils.isNotEmpty(invoices)) {
            noResult.hide();
            itemSalesPurchaseLayout.setVisibility(View.VISIBLE);
            // The adapter gets the same itemName and flag the query used, plus the request type.
            CustomerItemInvoicesAdapter customerSalesPurchaseAdapter = new CustomerItemInvoicesAdapter(context, invoices, request.type, request.itemName, this, request.useNoiseLessFields);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            itemSalesPurchaseLayout.setLayoutManager(layoutManager);
            itemSalesPurchaseLayout.setAdapter(customerSalesPurchaseAdapter);
        } else {
            // The type check ignores case, and a null type counts as purchase. Example: type
            // "sales" with customer name "Shop A" gives "Item not sold to Shop A"; a null type
            // with no customer found gives "Item not purchased".
            boolean isSale = request.type != null && request.type.equalsIgnoreCase("Sales");
            String message = isSale ? "Item not sold" : "Item not purchased";
            String partyName = customer != null ? customer.realmGet$name() : null;
            if (Utils.isNotEmpty(partyName)) {
                message += isSale ? " to " : " from ";
                message += partyName;
            }
            noResult.setMessageText(message);
            noResult.show();
            itemSalesPurchaseLayout.setVisibility(View.GONE);
        }
        // Runs on both branches, so the date range shows even when nothing was found.
        startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu_info icon must be a LayerDrawable for this cast; its badge is turned on each
        // time the menu is built.
        getMenuInflater().inflate(R.menu.menu_info, menu);
        final MenuItem menuItem = menu.findItem(R.id.menu_info);
        iconInfo = (LayerDrawable) menuItem.getIcon();
        BadgeDrawable.showBadge(this, iconInfo, BadgeDrawable.CUSTOMER_ITEM_INVOICES_ACTIVITY_INFO_ICON, true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than menu_info, the toolbar's up button included, closes the screen.
        if (item.getItemId() == R.id.menu_info) {
            if (customer != null) {
                // The bottom sheet is shown only while the activity runs and the fragment manager
                // has not saved its state, since a fragment transaction after state saving throws.
                if (Utils.isActivityRunning(this)) {
                    FragmentManager fm = getSupportFragmentManager();
                    if (!fm.isStateSaved()) {
                        CustomBottomSheetDialogFragment bottomSheetDialogFragment = CustomBottomSheetDialogFragment.getInstance(customer.realmGet$name());
                        bottomSheetDialogFragment.show(fm, "Dialog");
                    }
                }
                // The badge is cleared whenever a customer exists, even if the sheet was skipped
                // above.
                BadgeDrawable.showBadge(this, iconInfo, BadgeDrawable.CUSTOMER_ITEM_INVOICES_ACTIVITY_INFO_ICON, false);
            }
        } else {
            finish();
        }
        // Returns true on every path, so the event counts as handled.
        return true;
    }

    @Override
    public void onDestroy() {
        // Closes the Realm opened in onCreate before the base teardown.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so the activity receives bus events only while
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
        // Sends the invoice id under "id" and this screen's tag under "referral_screen".
        Intent intent = new Intent(context, InvoiceItemDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", invoice.realmGet$_id());
        bundle.putString("referral_screen", "CustomerItemInvoices");
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
