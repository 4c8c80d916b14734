/*
 * Shows one inventory item's batch allocations grouped by godown. onCreate reads the item from the
 * launching intent, picks a toolbar title, and builds a map from godown to allocations. It then
 * either feeds that map to a RecyclerView adapter or shows a no-result message. A Realm opened in
 * onCreate stays open until onDestroy, and the activity listens on the event bus only while it is
 * resumed.
 */
package in.elveza.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.adapter.ItemGodownBatchListAdapter;
import in.elveza.dao.InventoryDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Batch;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.Item;
import in.elveza.utils.RealmUtils;
import in.elveza.view.ElveZaMessageView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ItemGodownBatchListActivity extends ActivityBase {

    /**
     * Filled by the injector, not by onCreate. Every toast, company lookup, permission lookup and
     * adapter here uses it.
     */
    public Context context;
    private Item item;
    private Realm realm;
    /**
     * Unit label passed to the adapter. It stays empty when the extras carry no item.
     */
    private String mainUnit = "";
    /**
     * Copy of the company's migration flag. It decides whether the title is the item id or a name
     * looked up through the item's noise-less id.
     */
    private boolean useNoiseLessFields = false;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    @BindView(R.id.godown_layout)
    public RecyclerView godownLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_godown_batch_list);
        // Must run before any use of context, because that field stays null until it is injected.
        Injector.getComponent().inject(this);
        // Must follow setContentView so the toolbar, message view and list exist when they are
        // bound.
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            item = extras.getParcelable("item");
            if (item != null) {
                mainUnit = item.realmGet$mainUnit();
            }
        }

        // Covers both a missing extras bundle and a missing item parcel. The return keeps the rest
        // of onCreate from running on an activity that is already finishing.
        if (item == null) {
            Toast.makeText(context, "Sorry, no item found.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // This realm stays open for the activity's lifetime and is closed in onDestroy.
        realm = RealmUtils.getCurrentRealm();
        CompanyObject company = CompanyObject.getCurrCompany(context);
        if (null == company || realm == null) {
            // No usable company or realm, so let the user pick a company again
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        useNoiseLessFields = company.realmGet$masterNameMigrationPerformed();
        // The default title is the item's id, and it is replaced below when the migration flag is
        // set.
        String itemName = item.realmGet$id();
        if (useNoiseLessFields) {
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.useNoiseLessFields = useNoiseLessFields;
            searchRequest.itemName = item.realmGet$noiseLessId();
            // Looks up the inventory record by the item's noise-less id and uses that record's
            // name as the title.
            in.elveza.pojo.realm.Inventory inventoryItem = InventoryDao.getByName(realm, searchRequest);
            itemName = inventoryItem.realmGet$name();
        }
        toolbar.setTitle(itemName);

        // Example: allocations in godowns B and A, plus one batch with no godown name, give keys
        // in TreeMap string order A, Any, B.
        Map<String, List<BatchAllocation>> godownBatchList = getGodownBatchList();
        // Only allocations that pass the permission filter count, so an item whose batches all sit
        // in disallowed godowns also lands in the empty branch.
        if (godownBatchList.size() > 0) {
            noResult.hide();
            godownLayout.setVisibility(View.VISIBLE);

            ItemGodownBatchListAdapter itemGodownBatchListAdapter = new ItemGodownBatchListAdapter(context, godownBatchList, mainUnit);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            godownLayout.setLayoutManager(mLayoutManager);
            godownLayout.setAdapter(itemGodownBatchListAdapter);
        } else {
            noResult.setMessageText("No batch details found for " + itemName);
            noResult.show();
            godownLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a map from godown name to that godown's allocations. Lists keep the item's allocation
     * order, and allocations the user's godown permissions exclude are skipped.
     */
    private Map<String, List<BatchAllocation>> getGodownBatchList() {
        List<String> godownAllowed = UserRole.getGodownListPermitted(context);
        Map<String, List<BatchAllocation>> godownMap = new TreeMap<>();
        if (item != null && item.realmGet$batchAllocations() != null && item.realmGet$batchAllocations().size() > 0) {
            RealmList<BatchAllocation> batchAllocations = item.realmGet$batchAllocations();
            List<BatchAllocation> batchAllocationList;
            for (BatchAllocation batchAllocation : batchAllocations) {
                Batch batch = batchAllocation.realmGet$batch();
                // An empty permitted list means every godown is allowed
                if (godownAllowed == null || (godownAllowed.size() != 0 && (batch == null || !godownAllowed.contains(batch.realmGet$godownName())))) {
                    continue;
                }
                // Reached with a null batch only when the permitted list is empty, because the
                // filter above does not skip null batches in that case.
                if(batch == null) continue;
                String godownName = batchAllocation.realmGet$batch().realmGet$godownName();
                if (godownName == null) {
                    // Allocations whose batch has no godown name are grouped under the key Any.
                    godownName = "Any";
                }
                // The first allocation for a godown creates its list, and later ones are appended
                // to it.
                if (godownMap.get(godownName) == null) {
                    godownMap.put(godownName, new ArrayList<>());
                }
                batchAllocationList = godownMap.get(godownName);
                if (batchAllocationList != null)
                    batchAllocationList.add(batchAllocation);
                godownMap.put(godownName, batchAllocationList);
            }
        }
        return godownMap;
    }

    /**
     * Any menu item, including the toolbar's up arrow, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        // realm is still null here if onCreate finished before it fetched the realm.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only while the activity is resumed. onPause unregisters, so events
        // posted while paused do not reach it.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }
}
