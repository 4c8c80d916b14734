/*
 * Shows one stored material voucher read-only: its number, type, party, date, the items going in
 * and out, and the narration. onCreate opens a Realm, loads the record whose id arrived in the
 * launching intent's "id" extra, and fills the views. The Realm stays open for the life of the
 * screen and is closed in onDestroy. When the company's master name migration flag is set, party
 * and item names are looked up in customer and inventory records by their noise-less ids instead
 * of being shown as stored. Tapping an item row opens ItemGodownBatchListActivity for that item.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.MaterialDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.Material;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;

import io.realm.Realm;

public class MaterialItemDetailActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.party_name)
    public TextView partyName;
    @BindView(R.id.material_custom_type)
    public TextView customTypeView;
    @BindView(R.id.date)
    public TextView dateView;
    @BindView(R.id.in_entry_container)
    public RelativeLayout inEntryContainer;
    @BindView(R.id.in_entries_layout)
    public LinearLayout inEntriesLayout;
    @BindView(R.id.out_entry_container)
    public RelativeLayout outEntryContainer;
    @BindView(R.id.out_entries_layout)
    public LinearLayout outEntriesLayout;
    @BindView(R.id.narration_container)
    public LinearLayout narrationLayout;
    @BindView(R.id.material_narration)
    public TextView materialNarration;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    /**
     * Opened in onCreate and closed in onDestroy; the material and its items are read through it,
     * including when a row is tapped later.
     */
    private Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_item_detail);
        // Injection must come before the context field is read further down.
        Injector.getComponent().inject(this);
        // Binding needs the layout set just above, because the views are found inside it.
        ButterKnife.bind(this);

        // A missing extras bundle gives a null id, which is passed to the lookup unchanged.
        String materialId = getIntent().getExtras() != null ? getIntent().getExtras().getString("id") : null;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The action bar title is left empty because the voucher number is shown in the title
            // view instead.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        realm = RealmUtils.getCurrentRealm();
        Material material = MaterialDao.getById(realm, materialId);
        CompanyObject currentCompany = CompanyObject.getCurrCompany(context);
        boolean masterNameMigrationStatus = currentCompany.realmGet$masterNameMigrationPerformed();

        // For example, with customId 15 the title reads the voucher_no string, a space, then 15.
        title.setText(getResources().getString(R.string.voucher_no) + " " + material.realmGet$customId());
        customTypeView.setText(material.realmGet$customType());
        // A null or whitespace-only party id leaves the party name view untouched; for example, "
        // " trims to empty and is skipped.
        if (material.realmGet$partyId() != null && !material.realmGet$partyId().trim().isEmpty()) {
            String partyId = material.realmGet$partyId();

            // After migration the stored party id is not shown; the name of the customer found by
            // the noise-less party id is shown instead.
            if (masterNameMigrationStatus) {
                SearchRequest request = new SearchRequest();
                request.useNoiseLessFields = true;
                request.partyId = material.realmGet$noiseLessPartyId();
                partyId = CustomerDao.getByName(realm, request).realmGet$name();
            }
            partyName.setText(partyId);
        }
        dateView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(material.realmGet$date()).toUpperCase());
        // A null or empty list hides the whole in section rather than showing an empty heading.
        if (material.realmGet$itemsIn() != null && material.realmGet$itemsIn().size() > 0) {
            inEntryContainer.setVisibility(View.VISIBLE);
            for (Item item : material.realmGet$itemsIn()) {
                // Inflated with no parent; the row is attached by addView only after its text and
                // listener are set.
                View view = getLayoutInflater().inflate(R.layout.view_journal_entry_item, null, false);
                TextView nameView = view.findViewById(R.id.item_name);
                TextView amountView = view.findViewById(R.id.amount);

                String itemId = item.realmGet$id();
                if (masterNameMigrationStatus) {
                    SearchRequest request = new SearchRequest();
                    request.useNoiseLessFields = true;
                    request.itemName = item.realmGet$noiseLessId();
                    itemId = InventoryDao.getByName(realm, request).realmGet$name();
                }
                nameView.setText(itemId);
                amountView.setText(Utils.formatQuantityInDecimal(context, item.realmGet$accQuantity()));
                // Each loop pass has its own item, so each row's listener passes the item shown in
                // that row, parcelled under the key "item".
                view.setOnClickListener(v -> {
                    Intent intent = new Intent(context, ItemGodownBatchListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("item", item);
                    intent.putExtras(bundle);
                    startActivity(intent);
                });
                inEntriesLayout.addView(view);
            }
        } else {
            inEntryContainer.setVisibility(View.GONE);
        }

        // Builds rows the same way as the in section, for items going out.
        if (material.realmGet$itemsOut() != null && material.realmGet$itemsOut().size() > 0) {
            outEntryContainer.setVisibility(View.VISIBLE);
            for (Item item : material.realmGet$itemsOut()) {
                View view = getLayoutInflater().inflate(R.layout.view_journal_entry_item, null, false);
                TextView nameView = view.findViewById(R.id.item_name);
                TextView amountView = view.findViewById(R.id.amount);

                String itemId = item.realmGet$id();
                if (masterNameMigrationStatus) {
                    SearchRequest request = new SearchRequest();
                    request.useNoiseLessFields = true;
                    request.itemName = item.realmGet$noiseLessId();
                    itemId = InventoryDao.getByName(realm, request).realmGet$name();
                }
                nameView.setText(itemId);
                amountView.setText(Utils.formatQuantityInDecimal(context, item.realmGet$accQuantity()));
                view.setOnClickListener(v -> {
                    Intent intent = new Intent(context, ItemGodownBatchListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("item", item);
                    intent.putExtras(bundle);
                    startActivity(intent);
                });
                outEntriesLayout.addView(view);
            }
        } else {
            outEntryContainer.setVisibility(View.GONE);
        }
        String narration = material.realmGet$description();
        // The narration section is shown only when Utils.isNotEmpty accepts the description;
        // otherwise it is hidden.
        if (Utils.isNotEmpty(narration)) {
            narrationLayout.setVisibility(View.VISIBLE);
            materialNarration.setText(narration);
        } else {
            narrationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the home up arrow, closes the screen.
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        // Releases the Realm opened in onCreate; managed objects can no longer be read through it
        // after this.
        RealmUtils.close(realm);
        super.onDestroy();
    }
}
