/*
 * Lets the user pick, for each share format (PDF, text and CSV), which outstanding columns are
 * included, and saves that choice per company. onCreate loads the company's stored settings and
 * share-column map and hands the map to the adapter. Each checkbox change comes back through
 * onCheckBoxClicked and edits that map in memory. Nothing is stored until the save button writes
 * the map into the settings object, so leaving by the home button discards the changes.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.elveza.R;
import in.elveza.adapter.ShareColumnSettingAdapter;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.realm.OutstandingSetting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShareColumnSettingActivity extends ActivityBase implements ShareColumnSettingAdapter.OnCheckBoxClicked {

    @BindView(com.singular.sdk.R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.outstanding_share_column_layout)
    protected RecyclerView outstandingShareColumnLayout;
    private CompanyObject companyObject;
    private OutstandingSetting outstandingSetting;
    // share type -> selected column names
    private Map<String, List<String>> columnMap = new LinkedHashMap<>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_share_column_setting);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Choose column to share");
        // Without a current company there is no id to load or save under, so the screen closes
        // right away.
        companyObject = CompanyObject.getCurrCompany(context);

        if (companyObject == null) {
            Toast.makeText(context, "Please try later", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        final LinearLayoutManager manager = new LinearLayoutManager(context);
        outstandingShareColumnLayout.setLayoutManager(manager);
        // Rows come from the keys of COLUMN_RATIO_MAP, in that map's iteration order.
        final List<String> tagKeyList = new ArrayList<>();
        tagKeyList.addAll(OutstandingSetting.COLUMN_RATIO_MAP.keySet());

        outstandingSetting = OutstandingSetting.getOutstandingSettings(context, companyObject.realmGet$companyId());
        // This replaces the empty initial map. The adapter below is handed this same map instance,
        // which onCheckBoxClicked later edits.
        columnMap = OutstandingSetting.getShareColumns(context, companyObject.realmGet$companyId());

        final ShareColumnSettingAdapter adapter = new ShareColumnSettingAdapter(context, tagKeyList, this, columnMap);
        outstandingShareColumnLayout.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only home is handled, and every item reports true whether handled or not.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return true;
    }

    @OnClick(R.id.save)
    protected void onSave() {
        // Writes the edited map back into the settings loaded in onCreate, then stores them under
        // this company's id.
        outstandingSetting.setShareColumns(columnMap);
        OutstandingSetting.setOutstandingSettings(context, outstandingSetting, companyObject.realmGet$companyId());
        Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onCheckBoxClicked(final String value, final int id, final boolean isChecked) {
        // The adapter reports which format's checkbox changed: 1 for PDF, 2 for text and 3 for
        // CSV. Any other id changes nothing.
        if (id == 1) {
            updateColumnList(OutstandingSetting.PDF, value, isChecked);
        } else if (id == 2) {
            updateColumnList(OutstandingSetting.TEXT, value, isChecked);
        } else if (id == 3) {
            updateColumnList(OutstandingSetting.CSV, value, isChecked);
        }
    }

    /**
     * Adds the tag when checked and not already present (exact-case match), or removes it when
     * unchecked. For example, with PDF -> [Amount], unchecking amount leaves PDF -> [].
     */
    private void updateColumnList(final String type, final String columnTag, final boolean isChecked) {
        final List<String> tagList = columnMap.get(type);

        if (isChecked) {
            if (tagList != null && tagList.contains(columnTag) == false) {
                tagList.add(columnTag);
            }
        } else if (tagList != null) {
            removeColumnFromList(tagList, columnTag);
        }
        columnMap.put(type, tagList);
    }

    /**
     * Uses the iterator's remove so entries can be dropped while walking the list. It removes
     * every entry that matches regardless of case, not just the first.
     */
    private void removeColumnFromList(final List<String> list, final String columnValue) {
        final Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equalsIgnoreCase(columnValue)) {
                iterator.remove();
            }
        }
    }
}
