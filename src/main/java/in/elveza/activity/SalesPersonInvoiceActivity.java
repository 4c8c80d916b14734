/*
 * Builds the screen once ActivityBase lets it continue: a toolbar titled with the enteredBy extra
 * and a ViewPager whose pages come from SalesPersonInvoicePagerAdapter, joined to the tab layout
 * so the tabs follow the pages. Up in the toolbar closes the screen.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.elveza.R;
import in.elveza.adapter.SalesPersonInvoicePagerAdapter;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;

/**
 * The invoices entered by one person (the "enteredBy" extra), in a Sales and a Purchase tab.
 */
public class SalesPersonInvoiceActivity extends ActivityBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ActivityBase has already sent the user to company selection when no company is open.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_sales_person_invoice);
        Injector.getComponent().inject(this);

        // A null intent or missing extra leaves enteredBy null; the title is then empty and null
        // goes to the adapter as it is.
        String enteredBy = getIntent() != null ? getIntent().getStringExtra("enteredBy") : null;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle(enteredBy != null ? enteredBy : "");

        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager.setAdapter(new SalesPersonInvoicePagerAdapter(getSupportFragmentManager(), enteredBy, null));
        // setupWithViewPager takes the tab labels from the pager's adapter, so the adapter has to
        // be set first.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes directly and reports the event as handled without passing it on.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getCurrentScreen() {
        return "SalesPersonInvoice";
    }
}
