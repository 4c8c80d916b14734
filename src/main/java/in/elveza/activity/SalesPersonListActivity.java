/*
 * Lists the distinct "entered by" names found on all stored invoices and opens
 * SalesPersonInvoiceActivity for a tapped name. onCreate opens a Realm, reads every invoice sorted
 * by that field, and builds the unique name list once. The search box then filters that stored
 * list on each text change. The Realm stays open until onDestroy closes it.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.adapter.SalesPersonListAdapter;
import in.elveza.dao.InvoiceDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.realm.Invoice;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SalesPersonListActivity extends ActivityBase implements SearchView.OnQueryTextListener, SalesPersonListAdapter.PersonClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.person_layout)
    public RecyclerView personLayout;

    private SalesPersonListAdapter salesPersonListAdapter;

    /**
     * Opened in onCreate and closed in onDestroy; invoice results read from it are used only
     * inside onCreate.
     */
    private Realm realm;

    /**
     * Full, unfiltered name list; onQueryTextChange always filters from this, so clearing the
     * search restores every name.
     */
    private List<String> enteredByList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_list);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        toolbar.setTitle("Sales person name");
        realm = RealmUtils.getCurrentRealm();
        final RealmResults<Invoice> invoiceRealmResults = InvoiceDao.getAllInvoiceSortedByEnteredBy(realm);
        // The adapter starts with the full unique list, which getUniqueEnteredByPersonList also
        // stores in enteredByList.
        salesPersonListAdapter = new SalesPersonListAdapter(context, getUniqueEnteredByPersonList(invoiceRealmResults), this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        personLayout.setLayoutManager(layoutManager);
        personLayout.setAdapter(salesPersonListAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Sales person name...");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item returns without finishing; any other item, the home button included,
        // closes the activity.
        if (item.getItemId() == R.id.action_search) {
            return true;
        }
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Keeps the first occurrence of each non-null name in input order, e.g. "A", null, "B", "A"
     * gives ["A", "B"]; the contains check makes this quadratic in the number of invoices.
     */
    private List<String> getUniqueEnteredByPersonList(final List<Invoice> invoiceList) {
        List<String> enteredBy = new ArrayList<>();
        if (Utils.isNotEmpty(invoiceList)) {
            for (Invoice invoice : invoiceList) {
                if ((invoice.realmGet$enteredBy() != null) && !enteredBy.contains(invoice.realmGet$enteredBy())) {
                    enteredBy.add(invoice.realmGet$enteredBy());
                }
            }
        }
        // Stored so that later searches filter the same list the adapter started with.
        this.enteredByList = enteredBy;
        return enteredBy;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView itself.
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        // Case-insensitive substring match, e.g. query "b" keeps "AB" and drops "AC"; empty text
        // shows the full list again.
        if (!newText.isEmpty()) {
            List<String> result = new ArrayList<>();
            for (String enteredBy : enteredByList) {
                if (enteredBy.toLowerCase().contains(newText.toLowerCase())) {
                    result.add(enteredBy);
                }
            }
            salesPersonListAdapter.setResult(result);
        } else {
            salesPersonListAdapter.setResult(enteredByList);
        }
        return false;
    }

    @Override
    public void onPersonClickListener(final String enteredBy) {
        // The name is passed under the "enteredBy" extra.
        final Intent i = new Intent(context, SalesPersonInvoiceActivity.class);
        i.putExtra("enteredBy", enteredBy);
        startActivity(i);
    }
}
