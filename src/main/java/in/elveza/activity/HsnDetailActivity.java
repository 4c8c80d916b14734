/*
 * Shows the GST tax breakdown for one inventory item whose id arrives in the "inventoryId" intent
 * extra. onCreate resolves the current company and Realm, loads the item, and returns to
 * MainActivity when the id or the item is missing. Otherwise populateHsnDetails inflates a card
 * per GST detail into hsnDetailLayout, filled either with per-state IGST/cess rows or with
 * price-slab rows, and shows a message view when nothing was added. The Realm opened in onCreate
 * stays open while its objects are read and is closed in onDestroy.
 */
package in.elveza.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.dao.InventoryDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.GstSlabRate;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.pojo.realm.StateWiseDetail;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

import io.realm.Realm;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class HsnDetailActivity extends ActivityBase {

    /**
     * Filled by HsnDetailActivity_MembersInjector when onCreate calls inject; the company lookup,
     * the layout inflaters and the number formatting all read it.
     */
    @Inject
    public Context context;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;

    @BindView(R.id.hsn_detail_layout)
    public LinearLayout hsnDetailLayout;

    @BindView(R.id.no_result)
    public ElveZaMessageView messageView;

    private CompanyObject companyObject;
    /**
     * Opened in onCreate and closed in onDestroy; inventory and every GST object read from it
     * depend on it staying open meanwhile.
     */
    private Realm realm;
    private Inventory inventory;
    private String inventoryId;

    /**
     * Copied from the company's masterNameMigrationPerformed flag and passed unchanged to the name
     * and GST lookups.
     */
    private boolean useNoiseLessFields = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hsn_detail);
        Injector.getComponent().inject(this);
        // Binding needs setContentView to have run first, and toolbar must be bound before it is
        // handed to setSupportActionBar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        companyObject = CompanyObject.getCurrCompany(context);
        realm = RealmUtils.getCurrentRealm();

        useNoiseLessFields = companyObject.realmGet$masterNameMigrationPerformed();

        if (getIntent().getExtras() != null)
            inventoryId = getIntent().getStringExtra("inventoryId");
        // A null id comes either from absent extras or from extras without this key; both reset to
        // MainActivity.
        if (inventoryId == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }
        // The lookup runs against the Realm opened above, so the returned object is only valid
        // while that Realm is open.
        inventory = InventoryDao.getById(realm, inventoryId);
        if (inventory == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }
        title.setText(inventory.realmGet$name());
        populateHsnDetails();
    }

    private void populateHsnDetails() {
        boolean dataFound = false;
        // The lookup is keyed by the item's name and the current time in milliseconds; the pair
        // holds the HSN code first and the GST detail second.
        Pair<String, GstDetail> code = Inventory.getGstDetail(inventory.getInventoryName(useNoiseLessFields), new DateTime().getMillis(), useNoiseLessFields);
        String hsnCode = code.first;
        // The list always holds exactly one entry, which may be null; a null entry adds no card,
        // so dataFound stays false and the no-data message is shown.
        List<GstDetail> gstDetails = Collections.singletonList(code.second);
        if (gstDetails.size() > 0) {
            for (GstDetail gstDetail : gstDetails) {
                if (gstDetail != null) {
                    // Inflating with a null parent makes each card a standalone view that is
                    // attached to hsnDetailLayout only at the end of the loop body.
                    View view = LayoutInflater.from(context).inflate(R.layout.view_hsn_detail_item, null, false);
                    TextView hsnHeading = view.findViewById(R.id.hsn_code);
                    TextView applicableFromTv = view.findViewById(R.id.applicable_from);
                    LinearLayout linearLayout = view.findViewById(R.id.hsn_detail);
                    TextView heading = view.findViewById(R.id.heading);
                    // An empty code leaves the heading with whatever text the layout defines.
                    if (Utils.isNotEmpty(hsnCode))
                        hsnHeading.setText(hsnCode);
                    applicableFromTv.setText(String.format("Applicable From : %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(gstDetail.realmGet$applicableFrom())));

                    // "On value" is chosen when the calculation type equals it, or when the type
                    // is empty and the source is not slab-based; an empty type with a slab-based
                    // source, or any other type, falls to the item-rate branch.
                    if ((!Utils.isNotEmpty(gstDetail.realmGet$calculationType()) && !GstDetail.SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(gstDetail.realmGet$sourceOfGstDetails())) ||
                            GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                        heading.setText(GstDetail.CALCULATION_TYPE_ON_VALUE);
                        if (gstDetail.realmGet$stateWiseDetails() != null && gstDetail.realmGet$stateWiseDetails().size() > 0) {
                            for (StateWiseDetail stateWiseDetail : gstDetail.realmGet$stateWiseDetails()) {
                                // Each state-wise detail that has rates adds one row headed "Tax";
                                // states without rates add nothing.
                                if (stateWiseDetail.realmGet$rateDetails() != null && stateWiseDetail.realmGet$rateDetails().size() > 0) {
                                    View childView = LayoutInflater.from(context).inflate(R.layout.view_hsn_value_rate_detail_item, null, false);
                                    TextView headingTv = childView.findViewById(R.id.name);
                                    TextView igstTv = childView.findViewById(R.id.igst_value);
                                    TextView cessTv = childView.findViewById(R.id.cess_value);
                                    headingTv.setText("Tax");
                                    // Only the "Integrated tax" and "cess" duty heads, compared
                                    // ignoring case, are shown; other heads are skipped, and a
                                    // repeated head overwrites the earlier value.
                                    for (RateDetail rateDetail : stateWiseDetail.realmGet$rateDetails()) {
                                        if ("Integrated tax".equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())) {
                                            igstTv.setText(Utils.formatQuantityInDecimal(context, rateDetail.realmGet$gstRate()));
                                        } else if ("cess".equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())) {
                                            cessTv.setText(Utils.formatQuantityInDecimal(context, rateDetail.realmGet$gstRate()));
                                        }
                                    }
                                    linearLayout.addView(childView);
                                }
                            }
                        }
                    } else {
                        heading.setText(GstDetail.CALCULATION_TYPE_ON_ITEM_RATE);
                        if (gstDetail.realmGet$stateWiseDetails() != null && gstDetail.realmGet$stateWiseDetails().size() > 0) {
                            for (StateWiseDetail stateWiseDetail : gstDetail.realmGet$stateWiseDetails()) {
                                if (stateWiseDetail.realmGet$gstSlabRates() != null && stateWiseDetail.realmGet$gstSlabRates().size() > 0) {
                                    // Holds the lower bound of the current slab, which is the
                                    // previous slab's upper bound, so slabs are read in their
                                    // stored order.
                                    double fromItemRate = 0;
                                    for (GstSlabRate gstSlabRate : stateWiseDetail.realmGet$gstSlabRates()) {
                                        View childView = LayoutInflater.from(context).inflate(R.layout.view_hsn_value_rate_detail_item, null, false);
                                        TextView headingTv = childView.findViewById(R.id.name);
                                        TextView igstTv = childView.findViewById(R.id.igst_value);
                                        TextView cessTv = childView.findViewById(R.id.cess_value);
                                        // For example, slabs with upper bounds 1000, 2500 and 0
                                        // give the headings "0.0 - 1000.0", "1000.0 - 2500.0" and
                                        // "> 2500.0"; a first slab with an upper bound of 0 shows
                                        // "0.0 - 0.0".
                                        if (fromItemRate > 0 && gstSlabRate.realmGet$toItemRate() <= 0) {
                                            headingTv.setText(String.format("> %s", fromItemRate));
                                        } else {
                                            headingTv.setText(convertSlabToString(fromItemRate, gstSlabRate.realmGet$toItemRate()));
                                        }
                                        if (gstSlabRate.realmGet$rateDetails() != null && gstSlabRate.realmGet$rateDetails().size() > 0) {
                                            for (RateDetail rateDetail : gstSlabRate.realmGet$rateDetails()) {
                                                if ("Integrated tax".equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())) {
                                                    igstTv.setText(Utils.formatQuantityInDecimal(context, rateDetail.realmGet$gstRate()));
                                                } else if ("cess".equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())) {
                                                    cessTv.setText(Utils.formatQuantityInDecimal(context, rateDetail.realmGet$gstRate()));
                                                }
                                            }
                                        }
                                        linearLayout.addView(childView);
                                        // Advanced after the row is added, so it becomes the lower
                                        // bound of the next slab.
                                        fromItemRate = gstSlabRate.realmGet$toItemRate();
                                    }
                                }
                            }
                        }
                    }
                    // A card is added even when its detail has no state rows, and that still
                    // counts as data found.
                    hsnDetailLayout.addView(view);
                    dataFound = true;
                }
            }
        }
        // Exactly one of the list and the message view is visible after each call.
        if (!dataFound) {
            hsnDetailLayout.setVisibility(View.GONE);
            messageView.setMessageText("Sorry, No Gst tax data found.");
            messageView.show();
        } else {
            hsnDetailLayout.setVisibility(View.VISIBLE);
            messageView.hide();
        }
    }

    /**
     * Uses String.valueOf, so whole numbers keep one decimal, e.g. 500 and 1000 give "500.0 -
     * 1000.0".
     */
    private String convertSlabToString(double fromItemRate, double toItemRate) {
        return String.valueOf(fromItemRate) + " - " + String.valueOf(toItemRate);
    }

    /**
     * Every menu selection, including Up, finishes the activity and is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        // Closing comes before the superclass teardown; this also runs after the early finish()
        // paths in onCreate.
        RealmUtils.close(realm);
        super.onDestroy();
    }
}
