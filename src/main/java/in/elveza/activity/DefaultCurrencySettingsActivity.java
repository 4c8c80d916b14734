/*
 * Lets the user pick one currency from the full currency list and, on save, stores it as the
 * company currency and restarts the app at MainActivity. onCreate fills a CurrencyAdapter with
 * every value of Currency.CURRENCY_LIST and registers this activity as its click callback.
 * onCurrencyClicked keeps the latest pick in selectedCurrency, which onSaveClicked then reads.
 * Nothing is saved until the save button is pressed, and save does nothing while no currency has
 * been picked.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.elveza.R;
import in.elveza.adapter.CurrencyAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.Currency;
import in.elveza.settingsmigration.SettingsMigrationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * This class represents the settings screen for choosing a default currency.
 * The chosen currency is saved as the company's currency.
 */
public class DefaultCurrencySettingsActivity extends ActivityBase implements CurrencyAdapter.OnCurrencyClick {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.currency_layout)
    protected RecyclerView currencyLayout;

    @BindView(R.id.save)
    protected Button save;

    /**
     * Set by the injector during inject(this) in onCreate; onSaveClicked passes it on to
     * Currency.setCompanyCurrency.
     */
    @Inject
    public SettingsMigrationManager settingsMigrationManager;

    private CurrencyAdapter adapter;
    /**
     * Stays null until the first non-null click, so taps on save before that are ignored.
     */
    private Currency selectedCurrency;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_default_currency_settings);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Select Currency");


        List<Currency> currencyList = new ArrayList<>();
        // The list order follows the iteration order of CURRENCY_LIST's values.
        currencyList.addAll(Currency.CURRENCY_LIST.values());
        adapter = new CurrencyAdapter(context, currencyList, this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);

        currencyLayout.setLayoutManager(mLayoutManager);
        currencyLayout.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so any menu item is consumed even though only Up does
        // anything.
        return true;
    }

    @OnClick(R.id.save)
    protected void onSaveClicked() {
        if (selectedCurrency != null) {
            Currency.setCompanyCurrency(context, selectedCurrency, settingsMigrationManager);
            Toast.makeText(context, "Default Currency Saved", Toast.LENGTH_LONG).show();

            Intent intent = new Intent(context, MainActivity.class);
            // CLEAR_TASK with NEW_TASK drops the current back stack, so MainActivity starts fresh
            // and Back does not return to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCurrencyClicked(Currency currency) {
        // A null currency leaves the previous pick in place, but the analytics event below is
        // still logged, with a null attribute.
        if (currency != null) {
            selectedCurrency = currency;
        }
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("currency", currency);
        Analytics.logEvent("Currency Changed", attributes);
    }

}
