package in.elveza.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.adapter.CurrencyFormatAdapter;
import in.elveza.framework.ActivityBase;
import in.elveza.utils.extensions.AlerterExtensionsKt;

import java.util.Arrays;

/**
 * Lets the user pick how amounts are grouped: the Indian (crore, lakh) or the international
 * (billion, million) format. The choice is stored under "selected_currency_format", where the
 * format adapter reads it.
 */
public class CurrencyFormatSettingsActivity extends ActivityBase implements CurrencyFormatAdapter.OnCurrencyFormatClicked {

    /**
     * The format texts; they match the display texts of CurrencyFormat, which the app's number
     * formatting reads back.
     */
    public static final String INDIAN_FORMAT = "Indian(Crores, Lakhs)";
    public static final String INTERNATIONAL_FORMAT = "International(Billion, Million)";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_currency_format_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Currency Format");

        RecyclerView list = findViewById(R.id.currency_format_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new CurrencyFormatAdapter(context, Arrays.asList(INDIAN_FORMAT, INTERNATIONAL_FORMAT), this));
    }

    @Override
    public void onCurrencyFormatClicked(final String format) {
        LocalConfig.putStringValue(context, "selected_currency_format", format);
        AlerterExtensionsKt.showShortToast(context, "Currency Format Saved");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getCurrentScreen() {
        return "CurrencyFormatSettings";
    }
}
