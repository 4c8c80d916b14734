/*
 * Builds the stock-item screen, which either creates a new item or shows an existing one
 * read-only, chosen by the "operation" intent extra. onCreate checks permission, company and user,
 * then either loads the entry through the presenter and fills disabled fields (setPrimaryData), or
 * wires text watchers and leaves onResume to fill the group and unit pickers and the rate rows
 * (setUpViews). Saving runs isValid, rejects a name found locally or pending upload, builds the
 * entry in setStockItemData, stores it through the presenter and sends it to the service, whose
 * callbacks save the returned entries and close the screen. The flow shares stockItemEntry,
 * selectedUnit, selectedStockGroup, applicableGst and the child rows of three rate layouts.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.async.IRealmAsyncExecutionHelper;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.StockGroupDao;
import in.elveza.dao.UnitDao;
import in.elveza.enums.Status;
import in.elveza.fragment.ElveZaSelectionBottomSheet;
import in.elveza.fragment.DatePickerFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.StockGroupNameId;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.StandardRateEntry;
import in.elveza.pojo.realm.StockGroup;
import in.elveza.pojo.realm.Unit;
import in.elveza.pojo.room.StockItemEntry;
import in.elveza.presenters.StockItemEntryPresenter;
import in.elveza.request.StockItemEntryRequest;
import in.elveza.response.StockItemEntryResponse;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.RealmExtensionsKt;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomAmountEditText;
import in.elveza.view.CustomEditText;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Acts as the TextWatcher for the name, description and IGST fields, as the create-callback for
 * the service and as the item-select listener for both the parent-group and unit pickers, telling
 * the sources apart inside each handler.
 */
public class CreateStockItemActivity extends ActivityBase implements TextWatcher, ElveZaServicev2.CreateStockItemCallback, ElveZaAutoCompleteTextView.ItemSelectClickListener {

    /**
     * Rate-type keys passed into addMoreInputLayout; handleAddMoreButton matches them
     * case-insensitively to pick which "add more" button to toggle, so every row created with one
     * key toggles that key's button.
     */
    public static final String RATE_MRP = "rate_mrp";
    public static final String RATE_STANDARD_COAST = "standard_coast";
    public static final String RATE_STANDARD_SELLING = "standard_selling";

    /**
     * Hidden in update mode and while a save is in flight; only onCreateStockItemFailure shows it
     * again.
     */
    @BindView(R.id.save_btn_layout)
    public LinearLayout buttonSave;
    @BindView(R.id.name_text)
    public CustomEditText nameText; /*text_view*/
    @BindView(R.id.units_type)
    public ElveZaAutoCompleteTextView unitText; /*text_view*/
    @BindView(R.id.desc_text)
    public CustomEditText descText; /*text_view*/
    @BindView(R.id.igst)
    public CustomAmountEditText igstText; /*text_view*/
    @BindView(R.id.sgst)
    public CustomAmountEditText sgstText; /*text_view*/
    @BindView(R.id.cgst)
    public CustomAmountEditText cgstText; /*text_view*/
    @BindView(R.id.cess)
    public CustomAmountEditText cessText; /*text_view*/
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.cess_qty_text)
    public CustomEditText cessQtyText; /*text_view*/
    @BindView(R.id.hsn_code_text)
    public CustomEditText hsnCodeText; /*text_view*/
    @BindView(R.id.parent_group)
    public ElveZaAutoCompleteTextView parentGroupText; /*text_view*/
    @BindView(R.id.desc_layout)
    public TextInputLayout descLayout; /*text_input_layout*/
    @BindView(R.id.name_input_layout)
    public TextInputLayout nameLayout; /*text_input_layout*/
    @BindView(R.id.hsn_code_layout)
    public TextInputLayout hsnLayout; /*text_input_layout*/
    @BindView(R.id.igst_layout)
    public TextInputLayout igstLayout; /*text_input_layout*/
    @BindView(R.id.sgst_layout)
    public TextInputLayout sgstLayout; /*text_input_layout*/
    @BindView(R.id.cgst_layout)
    public TextInputLayout cgstLayout; /*text_input_layout*/
    @BindView(R.id.cess_layout)
    public TextInputLayout cessLayout; /*text_input_layout*/
    @BindView(R.id.cess_qty_layout)
    public TextInputLayout cessOnQtyLayout; /*text_input_layout*/
    @BindView(R.id.gst_title_layout)
    public RelativeLayout gstTitleLayout; /*relative_layout*/
    @BindView(R.id.add_gst_button)
    public TextView addGstButton; /*text_view*/
    @BindView(R.id.gst_detail_layout)
    public LinearLayout gstDetailLayout; /*linear_layout*/
    @BindView(R.id.tax_entry_layout)
    public LinearLayout taxEntryLayout; /*linear_layout*/
    @BindView(R.id.hsn_no_layout)
    public RelativeLayout hsnNoLayout; /*relative_layout*/
    @BindView(R.id.igst_value_layout)
    public RelativeLayout igstValueLayout; /*relative_layout*/
    @BindView(R.id.cgst_value_layout)
    public RelativeLayout cgstValueLayout; /*relative_layout*/
    @BindView(R.id.sgst_value_layout)
    public RelativeLayout sgstValueLayout; /*relative_layout*/
    @BindView(R.id.cess_qty_rel_layout)
    public RelativeLayout cessQtyRelLayout; /*relative_layout*/
    @BindView(R.id.cess_per_layout)
    public RelativeLayout cessPerLayout; /*relative_layout*/
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar; /*biz_progress_bar*/
    @BindView(R.id.mrp_layout)
    public LinearLayout mrpLayout; /*linear_layout */
    @BindView(R.id.add_more_mrp_btn)
    public MaterialButton addMoreMrpBtn; /*button*/
    @BindView(R.id.add_more_standard_cost_btn)
    public MaterialButton addMoreStandardCoastBtn; /*button*/
    @BindView(R.id.add_more_standard_selling_price_btn)
    public MaterialButton addMoreStandardSellingPriceBtn; /*button*/
    @BindView(R.id.standard_rate_mrp_layout)
    public LinearLayout standardRateMrpLayout; /*linear_layout */
    @BindView(R.id.standard_cost_layout)
    public LinearLayout standardCostLayout; /*linear_layout */
    @BindView(R.id.standard_cost_rate_layout)
    public LinearLayout standardRateCostLayout; /*linear_layout */
    @BindView(R.id.standard_selling_price_layout)
    public LinearLayout standardSellingPriceLayout; /*linear_layout */
    @BindView(R.id.standard_selling_price_rate_layout)
    public LinearLayout standardSellingPriceRateLayout;/*linear_layout */
    @BindView(R.id.rate_details_layout)
    public LinearLayout rateDetailsLayout;


    private CompanyObject companyObject;
    public ElveZaServicev2 elveZaServiceV2;
    /**
     * In update mode this is the loaded entry; in add mode it stays null until setStockItemData
     * creates it, and a non-null entry is reused and overwritten field by field.
     */
    private StockItemEntry stockItemEntry;
    private User currentUser;
    private StockItemEntryPresenter presenter;
    /**
     * Any value other than "stock_item_update" (compared case-insensitively) is treated as add
     * mode, including the default filled in when the extra is missing.
     */
    private String operation;
    /**
     * Holds the base unit of the chosen unit when the unit record has one, otherwise the chosen
     * unit's own name; it feeds the "Rate/<unit>" hints and is stored as rateUnit on every saved
     * rate entry.
     */
    private String selectedUnit;
    /**
     * Checked by updateStockItem to force the name error, and cleared there once that error is
     * shown so the next tap checks again.
     */
    private boolean isItemAlreadyExist = false;
    /**
     * Set only by onItemSelect; position is the adapter index, where index 0 is always the
     * "Primary" entry added first by setParentGroupListView.
     */
    private StockGroupNameId selectedStockGroup = null;
    /**
     * Becomes true only through handleGst; nothing on this screen sets it back, and
     * setStockItemData copies it into the entry and reads the tax fields only when it is true.
     */
    private boolean applicableGst = false;
    /**
     * Cleared at the start of each save attempt, filled by setStockItemData and sent with the
     * "ItemSaved" event in createStockItem.
     */
    private final HashMap<String, Object> analyticsAttributes = new HashMap<>();
    /**
     * Runs a block against a Realm instance and then, where two blocks are given, a second block
     * with the first block's result; setPrimaryData, onItemSelect and the name checks rely on that
     * order.
     */
    private final IRealmAsyncExecutionHelper realmAsyncExecutionHelper = RealmExtensionsKt.realmAsyncExecutionHelper(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_stock_item);

        // Binding must follow setContentView because it looks up the annotated ids in the inflated
        // layout; every field use below depends on it.
        ButterKnife.bind(this);
        Injector.getComponent().inject(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Create Stock Item");

        // The permission check runs before any data is read; the return after finish() stops the
        // rest of onCreate from touching views or company data.
        if (!UserRole.isStockItemEntryPermitted(context)) {
            Utils.resetToMainActivity(context, "No permission to view or create stock item");
            finish();
            return;
        }

        companyObject = CompanyObject.getCurrCompany(context);
        currentUser = User.getCurrentUser(context);
        // Without both a company and a user the screen cannot scope the presenter or fill the
        // entry's owner fields, so it returns to the splash screen instead.
        if (companyObject == null || currentUser == null) {
            UIUtils.resetToActivity(context, SplashScreen.class);
            finish();
            return;
        }

        // The tax section starts hidden; only handleGst or a loaded entry with GST applicable
        // makes it visible.
        taxEntryLayout.setVisibility(View.GONE);
        operation = getIntent().getStringExtra("operation");
        if (operation == null) operation = "stock_item_add";
        // The presenter is scoped to the current company id, so all lookups and inserts below act
        // on that company's data.
        presenter = new StockItemEntryPresenter(context, companyObject.realmGet$companyId());
        // Update mode is view-only: fields are disabled, the save button is hidden and the text
        // watchers are never attached, so neither the duplicate-name check nor the IGST split runs
        // here.
        if ("stock_item_update".equalsIgnoreCase(operation)) {
            setEnabled(false);
            buttonSave.setVisibility(View.GONE);
            String itemId = getIntent().getStringExtra("itemId");
            // LOADING only changes the title; SUCCESS with null data is handled like ERROR,
            // showing a toast and closing, so setPrimaryData always sees a non-null entry.
            presenter.getEntry(itemId).observe(this, (resource -> {
                switch (resource.getStatus()) {
                    case LOADING:
                        toolbar.setTitle("Stock Item Details");
                        break;
                    case SUCCESS:
                        stockItemEntry = resource.getData();
                        if (stockItemEntry == null) {
                            Toast.makeText(context, "Cannot find stock item", Toast.LENGTH_SHORT).show();
                            finish();
                            return;
                        }
                        setPrimaryData();
                        // The GST button stays hidden in view mode even when the item has no GST,
                        // since taxes cannot be added here.
                        addGstButton.setVisibility(View.GONE);
                        break;
                    case ERROR:
                        Toast.makeText(context, "Cannot find stock item", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
            }));
        } else {
            // Only these three fields feed onTextChanged; the CGST and SGST fields have no
            // watcher, so the values the IGST handler writes into them cannot re-enter it.
            nameText.addTextChangedListener(this);
            descText.addTextChangedListener(this);
            igstText.addTextChangedListener(this);
            setEnabled(true);
            addGstButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume in add mode, so returning from the settings screen rebuilds both
        // pickers and applies any rate-type flags changed there; showRateDetails adds a first row
        // only to empty rate layouts, so rows already typed are kept.
        if (!"stock_item_update".equalsIgnoreCase(operation)) {
            setUpViews();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The Done key on the description field runs the same save path as the save button; returning
     * false leaves the action unconsumed.
     */
    @OnEditorAction(R.id.desc_text)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            updateStockItem();
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and the settings item opens StockItemSettingActivity; any other
        // item is still reported as handled by the final return.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
            case R.id.menu_setting:
                intentToSettingScreen();
                return true;
        }

        return true;
    }

    public void intentToSettingScreen() {
        Intent intent = new Intent(context, StockItemSettingActivity.class);
        startActivity(intent);
    }

    /**
     * Reveals every tax row at once and marks the item GST-applicable; the button hides itself, so
     * this runs at most once per screen.
     */
    @OnClick(R.id.add_gst_button)
    public void handleGst() {
        applicableGst = true;
        addGstButton.setVisibility(View.GONE);
        gstTitleLayout.setVisibility(View.VISIBLE);
        taxEntryLayout.setVisibility(View.VISIBLE);
        hsnNoLayout.setVisibility(View.VISIBLE);
        igstValueLayout.setVisibility(View.VISIBLE);
        cgstValueLayout.setVisibility(View.VISIBLE);
        sgstValueLayout.setVisibility(View.VISIBLE);
        cessPerLayout.setVisibility(View.VISIBLE);
        cessQtyRelLayout.setVisibility(View.VISIBLE);
        Analytics.logEvent("GstTax");
    }

    /**
     * Toggles the main inputs together and shows or hides the keyboard to match; rate rows are not
     * covered here and are disabled one by one in showAllNumberList.
     */
    private void setEnabled(final boolean enable) {
        if (enable) {
            nameText.requestFocus();
            Utils.showKeyboard(this, nameText);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            Utils.hideKeyboard(this, nameText);
        }
        nameText.setEnabled(enable);
        nameLayout.setEnabled(enable);
        parentGroupText.setEnabled(enable);
        unitText.setEnabled(enable);
        descText.setEnabled(enable);
        descLayout.setEnabled(enable);
        hsnLayout.setEnabled(enable);
        hsnCodeText.setEnabled(enable);
        igstText.setEnabled(enable);
        igstLayout.setEnabled(enable);
        sgstText.setEnabled(enable);
        sgstLayout.setEnabled(enable);
        cessText.setEnabled(enable);
        cessLayout.setEnabled(enable);
        cessQtyText.setEnabled(enable);
        cessOnQtyLayout.setEnabled(enable);
        cgstText.setEnabled(enable);
        cgstLayout.setEnabled(enable);
        addGstButton.setEnabled(enable);
    }

    /**
     * Fills the view-only screen from the loaded entry; an empty parent group displays as
     * "Primary", the same label the picker uses for index 0.
     */
    public void setPrimaryData() {
        nameText.setText(stockItemEntry.name);
        if (Utils.isNotEmpty(stockItemEntry.parentGroup)) {
            parentGroupText.setText(stockItemEntry.parentGroup);
        } else {
            parentGroupText.setText("Primary");
        }
        // The Realm block resolves selectedUnit to its base unit first, so when the UI block
        // builds rate rows through showAllNumberList their hints already read "Rate/<base unit>".
        realmAsyncExecutionHelper.runRealmAndNonRealmCodeBlocks(realm -> {
            if (Utils.isNotEmpty(stockItemEntry.unit)) {
                selectedUnit = stockItemEntry.unit;
                Unit unit = UnitDao.getUnitByName(realm, selectedUnit);
                if (unit != null && Utils.isNotEmpty(unit.realmGet$baseUnits()))
                    selectedUnit = unit.realmGet$baseUnits();
            }
            return null;
        }, done -> {
            if (Utils.isNotEmpty(stockItemEntry.unit)) {
                unitText.setText(stockItemEntry.unit);
            }
            if (Utils.isNotEmpty(stockItemEntry.desc)) {
                descText.setText(stockItemEntry.desc);
            }

            // Each tax row is shown only for a positive value, so an item saved with, say, IGST
            // 18.0 and SGST 0.0 shows an IGST row reading "18.0" and no SGST row.
            if (stockItemEntry.gstApplicable) {
                taxEntryLayout.setVisibility(View.VISIBLE);
                gstTitleLayout.setVisibility(View.VISIBLE);
                addGstButton.setVisibility(View.GONE);

                if (Utils.isNotEmpty(stockItemEntry.hsnCode)) {
                    hsnCodeText.setText(stockItemEntry.hsnCode);
                    hsnNoLayout.setVisibility(View.VISIBLE);
                }
                double igst = stockItemEntry.igst;
                if (igst > 0.0) {
                    igstText.setText(String.valueOf(igst));
                    igstValueLayout.setVisibility(View.VISIBLE);
                }
                double sgst = stockItemEntry.sgst;
                if (sgst > 0.0) {
                    sgstText.setText(String.valueOf(sgst));
                    sgstValueLayout.setVisibility(View.VISIBLE);
                }
                double cgst = stockItemEntry.cgst;
                if (cgst > 0.0) {
                    cgstText.setText(String.valueOf(cgst));
                    cgstValueLayout.setVisibility(View.VISIBLE);
                }
                double cess = stockItemEntry.cess;
                if (cess > 0.0) {
                    cessText.setText(String.valueOf(cess));
                    cessPerLayout.setVisibility(View.VISIBLE);
                }
                double cessOnRate = stockItemEntry.cessOnRate;
                if (cessOnRate > 0.0) {
                    cessQtyText.setText(String.valueOf(cessOnRate));
                    cessQtyRelLayout.setVisibility(View.VISIBLE);
                }
            }
            // The rate section is shown when at least one of the three lists has entries; each
            // non-empty list gets read-only rows and its "add more" button hidden.
            boolean showRateDetails = false;
            if (Utils.isNotEmpty(stockItemEntry.mrpDetails)) {
                mrpLayout.setVisibility(View.VISIBLE);
                showAllNumberList(standardRateMrpLayout, stockItemEntry.mrpDetails);
                addMoreMrpBtn.setVisibility(View.GONE);
                showRateDetails = true;
            } else {
                mrpLayout.setVisibility(View.GONE);
            }

            if (Utils.isNotEmpty(stockItemEntry.standardCostList)) {
                standardCostLayout.setVisibility(View.VISIBLE);
                showAllNumberList(standardRateCostLayout, stockItemEntry.standardCostList);
                addMoreStandardCoastBtn.setVisibility(View.GONE);
                showRateDetails = true;
            } else {
                standardCostLayout.setVisibility(View.GONE);
            }

            if (Utils.isNotEmpty(stockItemEntry.standardPriceList)) {
                standardSellingPriceLayout.setVisibility(View.VISIBLE);
                addMoreStandardSellingPriceBtn.setVisibility(View.GONE);
                showAllNumberList(standardSellingPriceRateLayout, stockItemEntry.standardPriceList);
                showRateDetails = true;
            } else {
                standardSellingPriceLayout.setVisibility(View.GONE);
            }

            if (showRateDetails) {
                rateDetailsLayout.setVisibility(View.VISIBLE);
            } else {
                rateDetailsLayout.setVisibility(View.GONE);
            }
            return null;
        });
    }

    /**
     * Adds one read-only row per rate entry; the date is moved to the start of its day before
     * formatting, and delete and button areas are hidden so the rows cannot be edited or removed.
     */
    private void showAllNumberList(final LinearLayout parentLayout, final List<StandardRateEntry> standardRateEntryList) {
        for (StandardRateEntry rateMrpDetails : standardRateEntryList) {
            View totalView = getLayoutInflater().inflate(R.layout.layout_standard_rate_entry_input_row, null, false);
            ImageView deleteBtn = totalView.findViewById(R.id.delete_btn);
            TextInputLayout applicableFromLayout = totalView.findViewById(R.id.applicable_from_layout);
            TextInputLayout rollRateLayout = totalView.findViewById(R.id.rate_roll_layout);
            CustomEditText applicableFromDate = totalView.findViewById(R.id.applicable_from_date);
            CustomAmountEditText rateRoll = totalView.findViewById(R.id.rate_roll_text);
            RelativeLayout buttonLayout = totalView.findViewById(R.id.button_layout);

            // With no unit resolved the row keeps the layout's default hint.
            if (Utils.isNotEmpty(selectedUnit)) {
                rollRateLayout.setHint("Rate/" + selectedUnit);
            }
            applicableFromDate.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(new DateTime(rateMrpDetails.realmGet$date()).withTimeAtStartOfDay().getMillis()));
            applicableFromLayout.setEnabled(false);
            applicableFromDate.setEnabled(false);
            rateRoll.setEnabled(false);
            rollRateLayout.setEnabled(false);
            deleteBtn.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
            rateRoll.setText(String.valueOf(rateMrpDetails.realmGet$rate()));
            parentLayout.addView(totalView);
        }
    }

    /**
     * Builds the parent-group choices off the UI thread: the user's permitted group names, or,
     * when that list is empty, the names of all stock groups in Realm.
     */
    private void setParentGroupListView() {
        realmAsyncExecutionHelper.runRealmCodeBlock(realm -> {
            List<String> stockGroupList = UserRole.getStockGroupListPermitted(context);
            // Fallback case: no permitted groups listed means every stored group with a non-empty
            // name is offered, added into the same list object.
            if (Utils.isEmpty(stockGroupList)) {
                List<StockGroup> stockGroups = StockGroupDao.getAll(realm);
                if (Utils.isNotEmpty(stockGroups)) {
                    for (StockGroup stockGroup : stockGroups) {
                        if (stockGroup != null && Utils.isNotEmpty(stockGroup.realmGet$name())) {
                            stockGroupList.add(stockGroup.realmGet$name());
                        }
                    }
                }
            }

            // The adapter is built and set on the UI thread; "Primary" is always entry 0, which
            // setStockItemData turns into a null parent group, so the real group names start at
            // index 1.
            realmAsyncExecutionHelper.runOnUIThread(() -> {
                ArrayList<AutoCompleteItemDetail> autoCompleteEntries = new ArrayList<>();
                autoCompleteEntries.add(new AutoCompleteItemDetail("Primary"));
                if (Utils.isNotEmpty(stockGroupList)) {
                    for (String name : stockGroupList) {
                        if (Utils.isNotEmpty(name)) {
                            autoCompleteEntries.add(new AutoCompleteItemDetail(name));
                        }
                    }
                }
                parentGroupText.setAdapter(autoCompleteEntries, -1);
                parentGroupText.setItemClickListener(this);
                return null;
            });

            return null;
        });

    }

    /**
     * Fills the unit picker on the calling thread; after the loop the adapter holds every unit
     * with a non-empty name, and the listener is set even when the company has no units.
     */
    private void setUnitsListView() {
        if (Utils.isNotEmpty(companyObject.realmGet$companyId())) {
            List<Unit> unitList = UnitDao.getAll(companyObject.realmGet$companyId());
            if (Utils.isNotEmpty(unitList)) {
                ArrayList<AutoCompleteItemDetail> autoCompleteEntries = new ArrayList<>();
                for (Unit unit : unitList) {
                    if (Utils.isNotEmpty(unit.realmGet$name())) {
                        autoCompleteEntries.add(new AutoCompleteItemDetail(unit.realmGet$name()));
                    }
                    unitText.setAdapter(autoCompleteEntries, -1);
                }
            }
            unitText.setItemClickListener(this);
        }
    }

    /**
     * Called from onResume in add mode only; builds the group picker, the unit picker and the rate
     * rows.
     */
    public void setUpViews() {
        setParentGroupListView();
        setUnitsListView();
        showRateDetails();
    }

    /**
     * Reads three per-company flags stored under keys made from the company id plus a suffix, each
     * defaulting to false; for company id "C1" the MRP flag is "C1_add_mrp".
     */
    private void showRateDetails() {
        boolean showRateDetails = false;
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_mrp", false)) {
            mrpLayout.setVisibility(View.VISIBLE);
            // A first blank row is added only when the layout is empty, which keeps repeated
            // onResume calls from stacking extra rows.
            if (standardRateMrpLayout.getChildCount() == 0) {
                addMoreInputLayout(standardRateMrpLayout, RATE_MRP);
            }
            showRateDetails = true;
        } else {
            mrpLayout.setVisibility(View.GONE);
        }

        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_standard_cost", false)) {
            standardCostLayout.setVisibility(View.VISIBLE);
            if (standardRateCostLayout.getChildCount() == 0) {
                addMoreInputLayout(standardRateCostLayout, RATE_STANDARD_COAST);
            }
            showRateDetails = true;
        } else {
            standardCostLayout.setVisibility(View.GONE);
        }
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_standard_selling_price", false)) {
            standardSellingPriceLayout.setVisibility(View.VISIBLE);
            if (standardSellingPriceRateLayout.getChildCount() == 0) {
                addMoreInputLayout(standardSellingPriceRateLayout, RATE_STANDARD_SELLING);
            }
            showRateDetails = true;
        } else {
            standardSellingPriceLayout.setVisibility(View.GONE);
        }
        // The outer rate section is hidden when all three flags are off.
        if (showRateDetails) {
            rateDetailsLayout.setVisibility(View.VISIBLE);
        } else {
            rateDetailsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one editable rate row to parentLayout and wires its date picker, rate watcher and
     * delete button; the row views are captured by the lambdas, so each handler acts on its own
     * row.
     */
    private void addMoreInputLayout(final LinearLayout parentLayout, final String rateType) {
        final View totalView = getLayoutInflater().inflate(R.layout.layout_standard_rate_entry_input_row, parentLayout, false);
        View deleteBtn = totalView.findViewById(R.id.delete_btn);
        TextInputLayout applicableFromLayout = totalView.findViewById(R.id.applicable_from_layout);
        CustomEditText applicableFromDate = totalView.findViewById(R.id.applicable_from_date);
        CustomAmountEditText rateInput = totalView.findViewById(R.id.rate_roll_text);
        RelativeLayout buttonLayout = totalView.findViewById(R.id.button_layout);

        // New rows always go at the end; updateRateDetails relies on the last child being the
        // newest row.
        parentLayout.addView(totalView, parentLayout.getChildCount());
        // The new row starts empty, so the add-more button for this rate type is hidden until a
        // rate is typed; this keeps at most one blank row per type.
        handleAddMoreButton(false, rateType);
        if (parentLayout.getChildCount() > 1) {
            buttonLayout.setVisibility(View.VISIBLE);
        }

        // The picker is not shown once the activity is no longer running or its state is saved,
        // since showing a fragment after state is saved throws.
        applicableFromDate.setOnClickListener(v -> {
            if (!Utils.isActivityRunning(this)) {
                return;
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.isStateSaved()) {
                return;
            }
            MaterialDatePicker<Long> dateFragment = DatePickerFragment.getInstance(
                    date -> {
                        // The picked date is moved to the start of its day so it formats and
                        // compares the same way as dates already in the rows.
                        long fromDate = new DateTime(date).withTimeAtStartOfDay().getMillis();
                        // The check scans every row in this layout, including the current one, so
                        // choosing again the day this row already shows is also rejected with the
                        // error.
                        if (!isDateSame(parentLayout, fromDate)) {
                            applicableFromLayout.setErrorEnabled(false);
                            applicableFromDate.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(fromDate));
                            rateInput.requestFocus();
                        } else {
                            applicableFromLayout.setError("Selected Date already exist.");
                            applicableFromLayout.requestFocus();
                        }
                    },
                    System.currentTimeMillis(), true);
            dateFragment.show(fragmentManager, "datePicker");
        });

        rateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." is handed to Utils.handleDecimalInput; any other non-blank text shows
                // this type's add-more button, and clearing the field hides it along with this
                // row's button area.
                if (s.toString().equalsIgnoreCase(".")) {
                    Utils.handleDecimalInput(rateInput);
                } else if (Utils.isNotEmpty(s.toString().trim())) {
                    handleAddMoreButton(true, rateType);
                } else {
                    handleAddMoreButton(false, rateType);
                    buttonLayout.setVisibility(View.GONE);
                }
            }
        });


        deleteBtn.setOnClickListener(v -> {
            // Deletion only happens while more than one row exists, so every rate layout keeps at
            // least one row.
            if (parentLayout.getChildCount() > 1) {
                String date = Utils.getStringFromEditText(applicableFromDate);
                String roleRate = Utils.getStringFromEditText(rateInput);
                // A row holding a date or rate asks for confirmation first; an empty row is
                // removed at once.
                if (Utils.isNotEmpty(date) || Utils.isNotEmpty(roleRate)) {
                    if (!Utils.isActivityRunning(this)) {
                        return;
                    }
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (fragmentManager.isStateSaved()) {
                        return;
                    }
                    ElveZaSelectionBottomSheet bottomSheet = ElveZaSelectionBottomSheet.getInstance("Are you sure want to delete this number?", null, null);
                    bottomSheet.setListener(new ElveZaSelectionBottomSheet.OnButtonClickListener() {
                        @Override
                        public void onPositiveButtonClicked() {
                            parentLayout.removeView(totalView);
                            // After removal the remaining single row, if any, has its button area
                            // hidden and the add-more button matched to whether it holds a rate.
                            handleListElement(parentLayout, rateType);
                        }

                        @Override
                        public void onNegativeButtonClicked() {
                        }
                    });
                    bottomSheet.show(fragmentManager, CreateLedgerActivity.class.getName());
                } else {
                    parentLayout.removeView(totalView);
                    handleListElement(parentLayout, rateType);
                }

            }

        });
        // Refreshes hints and delete buttons across all rows, now that this row is last.
        updateRateDetails(parentLayout);
    }

    /**
     * Precondition: at least one row remains, which the delete handler guarantees by removing only
     * when more than one row exists; with one row left, its button area is hidden and add-more
     * shows only if it holds a rate.
     */
    private void handleListElement(final LinearLayout parentLayout, final String rateType) {
        if (parentLayout.getChildCount() < 2) {
            View singleView = parentLayout.getChildAt(0);
            RelativeLayout buttonLayout = singleView.findViewById(R.id.button_layout);
            CustomAmountEditText rateInput = singleView.findViewById(R.id.rate_roll_text);
            buttonLayout.setVisibility(View.GONE);
            handleAddMoreButton(Utils.isNotEmpty(Utils.getStringFromEditText(rateInput)), rateType);
        }
    }

    /**
     * An unknown rate type matches no branch and changes nothing.
     */
    private void handleAddMoreButton(final boolean showButton, final String rateType) {
        if (RATE_MRP.equalsIgnoreCase(rateType)) {
            addMoreMrpBtn.setVisibility(!showButton ? View.GONE : View.VISIBLE);
        } else if (RATE_STANDARD_COAST.equalsIgnoreCase(rateType)) {
            addMoreStandardCoastBtn.setVisibility(!showButton ? View.GONE : View.VISIBLE);
        } else if (RATE_STANDARD_SELLING.equalsIgnoreCase(rateType)) {
            addMoreStandardSellingPriceBtn.setVisibility(!showButton ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Formats the candidate day and compares it case-insensitively with each row's non-empty date
     * text; rows without a date are skipped, and every row is scanned even after a match.
     */
    private boolean isDateSame(final LinearLayout layout, final long dateMillis) {
        int total = layout.getChildCount();
        boolean exist = false;
        for (int index = 0; index < total; index++) {
            View singleMonthYear = layout.getChildAt(index);
            String dateText = Utils.getStringFromEditText((CustomEditText) singleMonthYear.findViewById(R.id.applicable_from_date));
            if (Utils.isNotEmpty(dateText)) {
                String oldDateText = DateTimeUtils.formatDateTimeInDDMMMYYFormat(dateMillis);
                if (oldDateText.equalsIgnoreCase(dateText)) {
                    exist = true;
                }
            }
        }
        return exist;
    }

    /**
     * Sets the unit hint on every row and shows the button area and delete button on every row
     * except the last; with three rows, rows 0 and 1 get them and row 2 is left unchanged.
     */
    private void updateRateDetails(final LinearLayout parentLayout) {
        int total = parentLayout.getChildCount();
        int index = 0;
        while (index < total) {
            View singleView = parentLayout.getChildAt(index);
            ImageView deleteBtn = singleView.findViewById(R.id.delete_btn);
            TextInputLayout rollTextLayout = singleView.findViewById(R.id.rate_roll_layout);
            RelativeLayout buttonLayout = singleView.findViewById(R.id.button_layout);
            if (Utils.isNotEmpty(selectedUnit)) {
                rollTextLayout.setHint("Rate/" + selectedUnit);
            }
            index++;
            if (index != total) {
                buttonLayout.setVisibility(View.VISIBLE);
                deleteBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The name and a valid parent-group selection are required; the unit and tax fields are
     * optional, but text in them must be a valid picker choice or numeric.
     */
    private boolean isValid() {
        boolean validFlag = true;
        if (Utils.isNotEmpty(unitText.getText()) && !unitText.isSelectedItemValid()) {
            validFlag = false;
        }
        if (igstText.getText() != null && Utils.isNotEmpty(igstText.getText().toString()) && !Utils.isNumeric(igstText.getText().toString().trim())) {
            validFlag = false;
        }
        if (sgstText.getText() != null && Utils.isNotEmpty(sgstText.getText().toString()) && !Utils.isNumeric(sgstText.getText().toString().trim())) {
            validFlag = false;
        }
        if (cgstText.getText() != null && Utils.isNotEmpty(cgstText.getText().toString()) && !Utils.isNumeric(cgstText.getText().toString().trim())) {
            validFlag = false;
        }
        if (cessText.getText() != null && Utils.isNotEmpty(cessText.getText().toString()) && !Utils.isNumeric(cessText.getText().toString().trim())) {
            validFlag = false;
        }
        if (cessQtyText.getText() != null && Utils.isNotEmpty(cessQtyText.getText().toString()) && !Utils.isNumeric(cessQtyText.getText().toString().trim())) {
            validFlag = false;
        }
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_mrp", false)) {
            // The method call comes before "&& validFlag" so it always runs, and every enabled
            // rate section marks its own missing dates even when an earlier check already failed.
            validFlag = validRateDetailsLayout(standardRateMrpLayout) && validFlag;
        }

        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_standard_cost", false)) {
            validFlag = validRateDetailsLayout(standardRateCostLayout) && validFlag;
        }

        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_standard_selling_price", false)) {
            validFlag = validRateDetailsLayout(standardSellingPriceRateLayout) && validFlag;
        }
        return Utils.isNotEmpty(Utils.getStringFromEditText(nameText)) && parentGroupText.isSelectedItemValid() && validFlag;
    }

    /**
     * A row with a rate but no date fails and shows "Please Select Date" on its date field; rows
     * with no rate pass whatever their date, so an empty layout is valid.
     */
    private boolean validRateDetailsLayout(final LinearLayout layLayout) {
        boolean valid = true;
        int totalChild = layLayout.getChildCount();
        for (int index = 0; index < totalChild; index++) {
            View singleBaseLayout = layLayout.getChildAt(index);
            AppCompatEditText rateInput = singleBaseLayout.findViewById(R.id.rate_roll_text);
            AppCompatEditText applicableDate = singleBaseLayout.findViewById(R.id.applicable_from_date);
            TextInputLayout applicableDateLayout = singleBaseLayout.findViewById(R.id.applicable_from_layout);
            if (rateInput.getText() != null && Utils.isNotEmpty(rateInput.getText().toString())) {
                if (applicableDate.getText() == null || !Utils.isNotEmpty(applicableDate.getText().toString())) {
                    applicableDateLayout.setErrorEnabled(true);
                    applicableDateLayout.setError("Please Select Date");
                    valid = false;
                } else {
                    applicableDateLayout.setErrorEnabled(false);
                }
            }

        }
        return valid;
    }

    /**
     * Each add-more button appends one more row to its own rate layout.
     */
    @OnClick(R.id.add_more_mrp_btn)
    public void onMrpAddMore() {
        addMoreInputLayout(standardRateMrpLayout, RATE_MRP);
    }

    @OnClick(R.id.add_more_standard_cost_btn)
    public void onStandardAddMore() {
        addMoreInputLayout(standardRateCostLayout, RATE_STANDARD_COAST);
    }

    @OnClick(R.id.add_more_standard_selling_price_btn)
    public void onStandardSellingPrice() {
        addMoreInputLayout(standardSellingPriceRateLayout, RATE_STANDARD_SELLING);
    }

    /**
     * Validates, then checks the name against the local inventory and pending uploads before
     * building and sending the entry; each tap clears the analytics attributes from any earlier
     * attempt.
     */
    @OnClick(R.id.save_btn_layout)
    public void updateStockItem() {
        analyticsAttributes.clear();
        final SearchRequest searchRequest = new SearchRequest();
        searchRequest.itemName = Utils.getStringFromEditText(nameText);
        // On failure only the first matching branch runs, so checks go in order: name or existing
        // name, group, unit, then IGST, SGST, CGST, CESS and cess on quantity.
        if (!isValid() || isItemAlreadyExist) {
            if (nameText.getText() == null || !Utils.isNotEmpty(nameText.getText().toString()) || isItemAlreadyExist) {
                nameLayout.setErrorEnabled(true);
                nameLayout.setError("Enter item name which in not present in tally");
                isItemAlreadyExist = false;
                nameText.requestFocus();
            } else if (!parentGroupText.isSelectedItemValid()) {
                parentGroupText.requestFocus();
            } else if (!unitText.isSelectedItemValid()) {
                unitText.requestFocus();
            } else if (Utils.isNotEmpty(igstText.getText().toString()) && !Utils.isNumeric(igstText.getText().toString().trim())) {
                igstText.requestFocus();
                igstLayout.setError("Please enter a valid IGST percentage");
                igstLayout.setErrorEnabled(true);
            } else if (Utils.isNotEmpty(sgstText.getText().toString()) && !Utils.isNumeric(sgstText.getText().toString().trim())) {
                sgstText.requestFocus();
                sgstLayout.setError("Please enter a valid SGST percentage");
                sgstLayout.setErrorEnabled(true);
            } else if (Utils.isNotEmpty(cgstText.getText().toString()) && !Utils.isNumeric(cgstText.getText().toString().trim())) {
                cgstText.requestFocus();
                cgstLayout.setError("Please enter a valid CGST percentage");
                cgstLayout.setErrorEnabled(true);
            } else if (Utils.isNotEmpty(cessText.getText().toString()) && !Utils.isNumeric(cessText.getText().toString().trim())) {
                cessText.requestFocus();
                cessLayout.setError("Please enter a valid CESS percentage");
                cessLayout.setErrorEnabled(true);
            } else if (Utils.isNotEmpty(cessQtyText.getText().toString()) && !Utils.isNumeric(cessQtyText.getText().toString().trim())) {
                cessQtyText.requestFocus();
                cessOnQtyLayout.setError("Please enter a valid Cess on Quantity");
                cessOnQtyLayout.setErrorEnabled(true);
            }
        } else {
            // The Realm block looks the name up in the local inventory, and its result arrives as
            // done, non-null when an item with that name exists.
            realmAsyncExecutionHelper.runRealmAndNonRealmCodeBlocks(realm -> InventoryDao.getByName(realm, searchRequest),
                    done -> {
                        // The observer can fire several times; the one-element array is a flag the
                        // lambda can change, so a single tap saves at most once even if later
                        // updates arrive.
                        final boolean[] settled = new boolean[1];
                        presenter.hasPendingStockItem(searchRequest).observe(this, (resourceStockItem -> {
                            if (resourceStockItem.getStatus() == Status.LOADING || settled[0]) {
                                return;
                            }
                            settled[0] = true;
                            boolean hasPendingStockItem = Boolean.TRUE.equals(resourceStockItem.getData());
                            // A name already in the local inventory, or one still pending upload,
                            // shows the name error and nothing is saved.
                            if (done != null || hasPendingStockItem) {
                                nameLayout.setErrorEnabled(true);
                                nameLayout.setError("Enter item name which in not present in tally");
                                nameText.requestFocus();
                                return;
                            }
                            // The entry is built only after both checks pass, then handed to
                            // createStockItem.
                            setStockItemData();
                            createStockItem();
                        }));
                        return null;
                    });
        }
    }

    /**
     * Copies the form into stockItemEntry, creating it when null, and gives it a fresh transaction
     * id on every call.
     */
    private void setStockItemData() {
        if (stockItemEntry == null) {
            stockItemEntry = new StockItemEntry();
        }
        stockItemEntry._id = Utils.createTransactionID();

        if (nameText.getText() != null && Utils.isNotEmpty(nameText.getText().toString())) {
            stockItemEntry.name = Utils.getStringFromEditText(nameText);
            analyticsAttributes.put("ItemName", stockItemEntry.name);
        }

        // A status already set is kept; a new entry gets "Open".
        if (!Utils.isNotEmpty(stockItemEntry.status)) {
            stockItemEntry.status = "Open";
        }

        // The parent group is written only when a group was picked and is still valid; index 0
        // ("Primary") stores null, so picking "Grocery" at index 1 stores "Grocery" and picking
        // "Primary" stores no group.
        if (selectedStockGroup != null) {
            int position = selectedStockGroup.position;
            if (parentGroupText.isSelectedItemValid()) {
                if (position != 0) {
                    stockItemEntry.parentGroup = parentGroupText.getText();
                    analyticsAttributes.put("ItemGroup", stockItemEntry.parentGroup);
                } else {
                    stockItemEntry.parentGroup = null;
                }
            }
        }

        // The unit is written only for a valid picker choice; free text that is not a listed unit
        // leaves the entry's unit unchanged.
        if (unitText.isSelectedItemValid()) {
            stockItemEntry.unit = unitText.getText();
            analyticsAttributes.put("ItemUnit", stockItemEntry.unit);

        }
        if (descText.getText() != null && Utils.isNotEmpty(descText.getText().toString().trim())) {
            stockItemEntry.desc = Utils.getStringFromEditText(descText);
            analyticsAttributes.put("ItemDescription", stockItemEntry.desc);
        }

        stockItemEntry.gstApplicable = applicableGst;
        // Tax fields are read only when GST was added with handleGst; otherwise any values left in
        // those fields are ignored.
        if (stockItemEntry.gstApplicable) {
            if (hsnCodeText.getText() != null && Utils.isNotEmpty(hsnCodeText.getText().toString().trim())) {
                stockItemEntry.hsnCode = Utils.getStringFromEditText(hsnCodeText);
                analyticsAttributes.put("ItemHsnCode", stockItemEntry.hsnCode);
            }
            if (igstText.getText() != null && Utils.isNotEmpty(igstText.getText().toString())) {
                stockItemEntry.igst = Double.parseDouble(igstText.getText().toString());
                analyticsAttributes.put("ItemIGST", stockItemEntry.igst);
            }
            if (sgstText.getText() != null && Utils.isNotEmpty(sgstText.getText().toString())) {
                stockItemEntry.sgst = Double.parseDouble(sgstText.getText().toString());
                analyticsAttributes.put("ItemSGST", stockItemEntry.sgst);
            }
            if (cgstText.getText() != null && Utils.isNotEmpty(cgstText.getText().toString())) {
                stockItemEntry.cgst = Double.parseDouble(cgstText.getText().toString());
                analyticsAttributes.put("ItemCGST", stockItemEntry.cgst);
            }
            if (cessText.getText() != null && Utils.isNotEmpty(cessText.getText().toString())) {
                stockItemEntry.cess = Double.parseDouble(cessText.getText().toString());
                analyticsAttributes.put("ItemCess", stockItemEntry.cess);
            }
            if (cessQtyText.getText() != null && Utils.isNotEmpty(cessQtyText.getText().toString())) {
                stockItemEntry.cessOnRate = Double.parseDouble(cessQtyText.getText().toString());
                analyticsAttributes.put("ItemCessOnRate", stockItemEntry.cessOnRate);
            }
        }
        // Each rate list is created when null, but replaced from the rows only when its flag is
        // on; with the flag off an existing list is kept as it is.
        if (stockItemEntry.mrpDetails == null) {
            stockItemEntry.mrpDetails = new RealmList<>();
        }
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_mrp", false)) {
            stockItemEntry.mrpDetails.clear();
            stockItemEntry.mrpDetails.addAll(fillRateDetails(standardRateMrpLayout));
        }

        if (stockItemEntry.standardCostList == null) {
            stockItemEntry.standardCostList = new RealmList<>();
        }

        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_standard_cost", false)) {
            stockItemEntry.standardCostList.clear();
            stockItemEntry.standardCostList.addAll(fillRateDetails(standardRateCostLayout));
        }

        if (stockItemEntry.standardPriceList == null) {
            stockItemEntry.standardPriceList = new RealmList<>();
        }
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_standard_selling_price", false)) {
            stockItemEntry.standardPriceList.clear();
            stockItemEntry.standardPriceList.addAll(fillRateDetails(standardSellingPriceRateLayout));
        }

        if (currentUser != null) {
            stockItemEntry.userEmail = currentUser.email;
            stockItemEntry.userId = currentUser.id;
            stockItemEntry.userName = currentUser.userName;
        }

        // The creation time is the moment of saving, and the company id ties the entry to the
        // presenter's company.
        stockItemEntry.createdAt = new DateTime().getMillis();
        stockItemEntry.companyId = companyObject.realmGet$companyId();
    }

    /**
     * Turns the rows of one rate layout into entries; a row is kept only when both its rate and
     * its parsed date are non-zero, so a row with "120" and a date is kept while a row with "0" or
     * no date is dropped.
     */
    private ArrayList<StandardRateEntry> fillRateDetails(final LinearLayout layLayout) {
        int totalChild = layLayout.getChildCount();
        ArrayList<StandardRateEntry> rateMultiList = new ArrayList<>();
        for (int index = 0; index < totalChild; index++) {
            StandardRateEntry rateMultiEntry = new StandardRateEntry();
            View singleBaseLayout = layLayout.getChildAt(index);
            AppCompatEditText rateInput = singleBaseLayout.findViewById(R.id.rate_roll_text);
            AppCompatEditText fromDate = singleBaseLayout.findViewById(R.id.applicable_from_date);
            if (rateInput.getText() != null && Utils.isNotEmpty(rateInput.getText().toString())) {
                rateMultiEntry.realmSet$rate(Double.parseDouble(rateInput.getText().toString().trim()));
            }
            if (fromDate.getText() != null && Utils.isNotEmpty(fromDate.getText().toString())) {
                rateMultiEntry.realmSet$date(TimeUtils.getLongFromFormattedDateDDMMMYYYY(fromDate.getText().toString().trim()));
            }
            if (0.0 != rateMultiEntry.realmGet$rate() && 0 != rateMultiEntry.realmGet$date()) {
                // Every kept entry is tagged with the unit resolved at save time.
                rateMultiEntry.realmSet$rateUnit(selectedUnit);
                rateMultiList.add(rateMultiEntry);
            }
        }
        return rateMultiList;
    }

    /**
     * Stores the entry locally through the presenter first and sends it to the service only after
     * that succeeds; the result returns through onCreateStockItemSuccess or
     * onCreateStockItemFailure.
     */
    private void createStockItem() {
        UIUtils.hideKeyboardImplicit(this);
        // The save button is hidden for the whole request; after a local insert error it stays
        // hidden and only the progress bar is dismissed.
        buttonSave.setVisibility(View.GONE);
        presenter.insertEntry(stockItemEntry).observe(this, (resource) -> {
            switch (resource.getStatus()) {
                case LOADING:
                    bizProgressBar.setMessage("Processing stock item. Please wait...");
                    bizProgressBar.show();
                    break;
                case SUCCESS:
                    StockItemEntryRequest request = new StockItemEntryRequest();
                    request.companyId = companyObject.realmGet$companyId();
                    request.entries = Collections.singletonList(stockItemEntry);
                    // The request carries only this one entry plus the company id, and is sent
                    // under the company's subscription id.
                    elveZaServiceV2.createStockItem(companyObject.realmGet$subscriptionId(), request, this);
                    break;
                case ERROR:
                    Toast.makeText(context, "There is an issue. Please contact us.", Toast.LENGTH_SHORT).show();
                    bizProgressBar.hide();
                    break;
            }
        });
        // The event is logged as soon as the insert starts, whatever its outcome.
        Analytics.logEvent("ItemSaved", analyticsAttributes);
    }

    /**
     * The changed field is found by comparing the hash code of the incoming text with each field's
     * current text; a description change matches neither branch and does nothing.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (nameText.getText() != null && charSequence.hashCode() == nameText.getText().hashCode()) {
            this.nameLayout.setErrorEnabled(false);
            // Each change to the name posts its own check 500 ms later, and earlier checks are not
            // cancelled; each one reads the name as it stands when it runs, not as it was when
            // typed.
            new Handler().postDelayed(() -> {
                final SearchRequest transactionIdRequest = new SearchRequest();
                if (Utils.isNotEmpty(nameText.getText())) {
                    transactionIdRequest.itemName = nameText.getText().toString().trim();
                    realmAsyncExecutionHelper.runRealmAndNonRealmCodeBlocks(realm -> InventoryDao.getByName(realm, transactionIdRequest),
                            done -> {
                                presenter.hasPendingStockItem(transactionIdRequest).observe(this, (resourceStockItem -> {
                                    if (resourceStockItem.getStatus() == Status.LOADING) {
                                        return;
                                    }
                                    boolean hasPendingStockItem = Boolean.TRUE.equals(resourceStockItem.getData());
                                    // A match in the local inventory or among pending uploads
                                    // shows the name error; otherwise the error is cleared, and
                                    // the flag is reset in the same callback.
                                    if (done != null || hasPendingStockItem) {
                                        isItemAlreadyExist = true;
                                    }
                                    if (isItemAlreadyExist) {
                                        isItemAlreadyExist = false;
                                        this.nameLayout.setError("Enter item name which in not present in tally");
                                        this.nameLayout.setErrorEnabled(true);
                                    } else {
                                        this.nameLayout.setErrorEnabled(false);
                                    }
                                }));
                                return null;
                            });
                }
            }, 500);
        } else if (igstText.getText() != null && charSequence.hashCode() == igstText.getText().hashCode() && Utils.isNumeric(igstText.getText().toString().trim())) {
            // IGST is split equally between CGST and SGST
            double igstValue = Double.parseDouble(igstText.getText().toString().trim());
            // With IGST "18" the CGST and SGST fields are both set to "9.0"; text that is not
            // numeric leaves them untouched.
            igstValue = igstValue / 2;
            cgstText.setText(String.valueOf(igstValue));
            sgstText.setText(String.valueOf(igstValue));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Hides the progress bar and confirms, then stores the entries the server returned and closes
     * once that insert finishes; with a null response or no entries the screen stays open with the
     * save button hidden.
     */
    @Override
    public void onCreateStockItemSuccess(StockItemEntryResponse response) {
        bizProgressBar.hide();
        Toast.makeText(context, "Stock Item created successfully", Toast.LENGTH_SHORT).show();
        if (response != null && Utils.isNotEmpty(response.entries)) {
            presenter.insertEntries(response.entries).observe(this, (resource -> {
                if (resource.getStatus() == Status.LOADING) {
                    return;
                }
                if (bizProgressBar != null) {
                    bizProgressBar.hide();
                }
                finish();
            }));
        }
    }

    /**
     * Hides the progress bar, restores the save button and closes the screen.
     */
    @Override
    public void onCreateStockItemFailure(String errorMessage) {
        bizProgressBar.hide();
        buttonSave.setVisibility(View.VISIBLE);
        finish();
    }

    /**
     * Serves both pickers, telling them apart by comparing the adapter with each picker's adapter;
     * the return value is always null.
     */
    @Override
    public AutoCompleteItemDetail onItemSelect(ListAdapter adapter, AutoCompleteItemDetail item, final int index) {
        // A group pick records its name and adapter index for setStockItemData and moves focus to
        // the unit field.
        if (adapter == parentGroupText.getAdapter() && parentGroupText.isSelectedItemValid()) {
            unitText.requestFocus();
            selectedStockGroup = new StockGroupNameId(item.name, index);
            Analytics.logEvent("ItemGroup");
        } else if (adapter == unitText.getAdapter() && unitText.isSelectedItemValid()) {
            String selectedBaseUnit = unitText.getText();
            Analytics.logEvent("ItemUnits");
            if (Utils.isNotEmpty(selectedBaseUnit)) {
                descText.requestFocus();
                selectedUnit = selectedBaseUnit;
                // selectedUnit is first set to the picked name and then replaced by the unit's
                // base unit when Realm has one; the UI block then refreshes the hints only in rate
                // sections whose flag is on.
                realmAsyncExecutionHelper.runRealmAndNonRealmCodeBlocks(realm -> {
                    Unit unit = UnitDao.getUnitByName(realm, selectedBaseUnit);
                    if (unit != null && Utils.isNotEmpty(unit.realmGet$baseUnits()))
                        selectedUnit = unit.realmGet$baseUnits();
                    return null;
                }, done -> {
                    if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_mrp", false)) {
                        updateRateDetails(standardRateMrpLayout);
                    }
                    if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_standard_cost", false)) {
                        updateRateDetails(standardRateCostLayout);
                    }
                    if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_standard_selling_price", false)) {
                        updateRateDetails(standardSellingPriceRateLayout);
                    }
                    return null;
                });
            } else {
                // A blank unit pick clears both the stored unit and the field.
                selectedUnit = "";
                unitText.setText("");
            }
        }
        return null;
    }
}
