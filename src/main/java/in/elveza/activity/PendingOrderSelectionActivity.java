/*
 * Offers a choice between viewing pending orders grouped by party ledger or grouped by item, for
 * the calculation type given in the launch extras. The type is read once in onCreate and shown as
 * the toolbar title. It also picks the screen-view label, and it is passed on unchanged under the
 * "calculationType" key to whichever report activity the user opens. The by-item route opens only
 * when the user has a permitted stock group list.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.elveza.R;
import in.elveza.async.OrderPendingCalculation;
import in.elveza.framework.ActivityReportBase;
import in.elveza.framework.Injector;
import in.elveza.party_pending_orders.PartyPendingOrderActivity;
import in.elveza.pojo.UserRole;

public class PendingOrderSelectionActivity extends ActivityReportBase {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * This sales default stays only when the intent has no extras at all; any extras bundle
     * replaces it, with null when the key is absent.
     */
    private String calculationType = OrderPendingCalculation.PENDING_SALES_ORDER;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_pending_order_selection);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            calculationType = extras.getString("calculationType");
        }
        // Any type that does not match PENDING_SALES_ORDER ignoring case, including null, is
        // logged as the purchase screen; getCurrentScreen applies the same rule.
        logScreenViewEvent((OrderPendingCalculation.PENDING_SALES_ORDER.equalsIgnoreCase(calculationType)) ? "PendingSalesOrder" : "PendingPurchaseOrder");
        toolbar.setTitle(calculationType);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, and only the home arrow closes the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return true;
    }

    @OnClick({R.id.by_ledger_layout, R.id.icon_by_ledger, R.id.by_ledger})
    public void takeToPendingOrderByLedger() {
        Intent intent = new Intent(context, PartyPendingOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("calculationType", calculationType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick({R.id.by_item_layout, R.id.icon_by_item, R.id.by_item})
    public void takeToPendingOrderByItem() {
        // A null permitted stock-group list stops navigation with a toast; any non-null list, even
        // an empty one, lets it through.
        if (UserRole.getStockGroupListPermitted(context) == null) {
            Toast.makeText(context, "Sorry, You don't have permission.", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(context, ItemPendingOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("calculationType", calculationType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public String getCurrentScreen() {
        return (OrderPendingCalculation.PENDING_SALES_ORDER.equalsIgnoreCase(calculationType)) ? "PendingSalesOrder" : "PendingPurchaseOrder";
    }
}
