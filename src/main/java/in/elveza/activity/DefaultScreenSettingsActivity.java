/*
 * Lets the user choose which of four screens is the default and stores the choice in LocalConfig
 * under "default_selected_screen". onCreate maps each display label to the string that gets stored
 * and gives the adapter both the label list and the map. onScreenClicked keeps the tapped label in
 * selectedString. onSaveClicked looks that label up in the map, persists the mapped value and
 * restarts MainActivity on a fresh task.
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

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.adapter.DefaultScreenAdapter;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class represents the settings screen for choosing a default screen.
 */
public class DefaultScreenSettingsActivity extends ActivityBase implements DefaultScreenAdapter.OnScreenClicked {

    /**
     * Public, static and non-final: these labels are both the rows shown and the keys of
     * screenNameMap, so changing one before onCreate changes both.
     */
    public static String DASH_BOARD = "Dashboard";
    public static String LEDGER_LIST = "Party";
    public static String ITEM_LIST = "Item";
    public static String REPORTS = "Reports";

    /**
     * Maps a display label to the value persisted on save. It is filled in onCreate.
     */
    private Map<String, String> screenNameMap = new HashMap<>();

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.screen_layout)
    protected RecyclerView screenLayout;

    @BindView(R.id.save)
    protected Button save;

    /**
     * Holds the label of the tapped row, not the stored value. It stays null until a non-null row
     * is clicked.
     */
    private String selectedString;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injector for this class only sets the base context and bus fields.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_default_screen_settings);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Select Default Screen");

        // These right-hand strings are exactly what is written to LocalConfig, so changing them
        // changes the persisted value.
        screenNameMap.put(DASH_BOARD, "MainFragment");
        screenNameMap.put(LEDGER_LIST, "PartyListFragment");
        screenNameMap.put(ITEM_LIST, "ItemListFragment");
        screenNameMap.put(REPORTS, "Report Fragment");

        // A separate list fixes the display order, since HashMap keeps no order.
        List<String> screenList = new ArrayList<>();
        screenList.add(DASH_BOARD);
        screenList.add(LEDGER_LIST);
        screenList.add(ITEM_LIST);
        screenList.add(REPORTS);

        DefaultScreenAdapter adapter = new DefaultScreenAdapter(context, screenList, screenNameMap, this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);

        screenLayout.setLayoutManager(mLayoutManager);
        screenLayout.setAdapter(adapter);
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
        return true;
    }

    @Override
    public void onScreenClicked(String screenName) {
        if (screenName != null) {
            selectedString = screenName;
        }
    }

    @OnClick(R.id.save)
    protected void onSaveClicked() {
        if (selectedString != null) {
            // Example: tapping "Party" and then saving stores "PartyListFragment".
            String value = screenNameMap.get(selectedString);
            LocalConfig.putStringValue(context, "default_selected_screen", value);
            Toast.makeText(context, "Default Screen Saved", Toast.LENGTH_LONG).show();

            Intent intent = new Intent(context, MainActivity.class);
            // Clears the back stack so the restarted MainActivity is the only screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }
}
