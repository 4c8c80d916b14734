/*
 * Lets a user pick stock items for a voucher of a given type, such as Sales, Purchase or
 * Quotation, and returns them to the calling screen as a list of ItemEntry records. Inventory is
 * read from a frozen Realm snapshot on an IO pool and filtered by stock group, stock availability,
 * typed search text or a scanned barcode, then shown through ItemEntryListAdapter. Tapping an item
 * fills its rate, units and GST or VAT lines into the shared itemEntryObject field and stores it
 * in addedEntriesMap; edits and deletes come back through fragment callbacks. addItems checks the
 * credit limit, converts each added object into an ItemEntry and finishes with RESULT_OK. Two
 * name-keyed maps, itemEntryDetailedMap for listed items and addedEntriesMap for chosen ones,
 * together decide the order of the list.
 */
package in.elveza.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.adapter.ItemEntryListAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.OutstandingDao;
import in.elveza.dao.StockGroupDao;
import in.elveza.dao.UnitDao;
import in.elveza.databinding.ActivityItemEntryListBinding;
import in.elveza.dataentry.GstHeadView;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.CustomizeBottomSheet;
import in.elveza.fragment.ItemEditFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.GstApplicable;
import in.elveza.pojo.GstLedgerRate;
import in.elveza.pojo.RateDetails;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.StockAvailability;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.ItemEntryObject;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.data_entry.RateDetailEntry;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Godown;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.GstSlabRate;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.NameParentObject;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.pojo.realm.StateWiseDetail;
import in.elveza.pojo.realm.StockGroup;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.realm.Unit;
import in.elveza.utils.CoroutineUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.utils.extensions.PermissionsExtesionsKt;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ElveZaAutoCompleteTextView;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The list adapter, search view, both edit fragments, the credit-limit bottom sheet and the
 * stock-group autocomplete all report user actions back through the listener interfaces
 * implemented here.
 */
public class ItemEntryListActivity extends ActivityBase implements ItemEntryListAdapter.ItemClickListener, SearchView.OnQueryTextListener,
        AddItemEntryWithTaxFragment.UpdateItemClickListener, ItemEditFragment.EditItemInterface, CustomizeBottomSheet.OnButtonClickListener,
        ElveZaAutoCompleteTextView.ItemSelectClickListener {

    private ActivityItemEntryListBinding binding;
    private Customer customer;
    private ItemEntryListAdapter itemEntryListAdapter;
    /**
     * Bound to the main looper so that the debounced search posted from onQueryTextChange runs on
     * the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the pending search. onQueryTextChange removes it before posting a new one, so only the
     * latest text is queried.
     */
    private Runnable runnable;
    /**
     * Shared working object. getInventoryDetails, setTaxLayout, getSlabRate, addRateDetailsEntry,
     * updateTaxRate and getGstDetailed all read or write this field instead of taking a parameter,
     * so it must point at the item being processed before any of them is called.
     */
    private ItemEntryObject itemEntryObject;
    /**
     * Items the user has added, keyed by item name. A LinkedHashMap keeps insertion order, which
     * addItems and updateListWithAddedItem iterate in. A second add under the same name replaces
     * the earlier object.
     */
    private Map<String, ItemEntryObject> addedEntriesMap = new LinkedHashMap<>();
    /**
     * Stock groups offered in the group autocomplete, rebuilt in setView from the user's permitted
     * groups.
     */
    private List<NameParentObject> groupList = new ArrayList<>();
    private NumberFormat nf;
    private HashMap<String, Object> analyticsAttributes = new HashMap<>();
    /**
     * Counts show calls that have not yet been matched by a hide. The loader is hidden only when
     * the count drops to zero or below, so overlapping loads keep it visible until the last one
     * finishes.
     */
    private AtomicInteger showProgressCallCount = new AtomicInteger(0);

    private StockAvailability selectedStockAvailability;
    /**
     * Number of distinct added items shown in the "Item(s) Added" banner. It is changed only in
     * onAddMoreItemClick, deleteItem and onUpdateClicked.
     */
    private int addedItemCount = 0;
    private boolean isInternational;
    /**
     * Rate of the item last prepared by getInventoryDetails. setTaxLayout passes it to
     * Customer.getTaxApplicable.
     */
    private double rate;
    /**
     * Voucher date taken from the "date" extra, or 0 when the extra is absent. It is used for rate
     * and tax lookups.
     */
    private long date;
    private String priceLevel;
    private String partyId;
    /**
     * Every item currently listed, keyed by name. onResult replaces the whole map on each load,
     * and details filled in later are stored back into it.
     */
    private Map<String, ItemEntryObject> itemEntryDetailedMap = new HashMap<>();
    /**
     * Becomes false once an item is added or edited, so that back navigation asks for confirmation
     * instead of leaving silently.
     */
    private boolean allowBackPress = true;
    /**
     * Result list that addItems fills and returns to the caller under the "item" extra.
     */
    private ArrayList<ItemEntry> itemEntries;
    /**
     * The list last handed to the adapter. Row positions sent back by AddItemEntryWithTaxFragment
     * index into this list.
     */
    private List<ItemEntryObject> itemList = new ArrayList<>();
    /**
     * Existing outstanding amount for the party. addItems adds it to the new items' total when
     * checking the credit limit.
     */
    private double outstandingAmountTotal;
    private CompanyObject company;
    private String type;
    /**
     * The live realm is closed in onDestroy. readOnlyRealm is its frozen copy; frozen Realm data
     * may be read from any thread, which is why the IO-pool queries can use it.
     */
    private Realm realm, readOnlyRealm;
    /**
     * Company flag passed through to the tax lookup in setTaxLayout.
     */
    private boolean useNoiseLessFields;
    /**
     * Reused request object that is reassigned before each DAO lookup, so its contents reflect
     * only the most recent query.
     */
    private SearchRequest searchRequest;
    /**
     * Request code for the runtime camera permission, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 102;
    /**
     * Request code for a separate barcode reader activity, matched in onActivityResult.
     */
    private static final int BARCODE_READER_ACTIVITY_REQUEST = 1000;
    /**
     * Set when the user is sent from the rationale dialog to the app settings, so that onResume
     * re-checks the permission once on return.
     */
    private boolean sentToSettings = false;
    /**
     * Text of the last decoded barcode. The scan callback ignores a result equal to it, so a code
     * held in front of the camera is handled only once. closeScanner resets it.
     */
    private String lastText;
    /**
     * Latest inventory query result. selectItemFromInventories also searches it when matching a
     * barcode.
     */
    private RealmResults<Inventory> results;
    /**
     * Created in openBarcodeScanner and used by the scan callback to beep and vibrate on each new
     * code.
     */
    private BeepManager beepManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is bound before injection and setup because later steps read views from
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_item_entry_list);
        Injector.getComponent().inject(this);
        nf = NumberFormat.getInstance(Locale.getDefault());

        setSupportActionBar(binding.toolbarItemEntryList.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // Without a current company or an open realm nothing can be looked up, so the user is sent
        // back to the company chooser.
        company = CompanyObject.getCurrCompany(context);
        realm = RealmUtils.getCurrentRealm();
        if (company == null || realm == null) {
            AlerterExtensionsKt.showShortToast(this, "Company not found");
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        User currentUser = User.getCurrentUser(context);
        if (currentUser == null) {
            AlerterExtensionsKt.showShortToast(this, "No user data found");
            finish();
            return;
        }

        // Freezing gives a fixed snapshot; writes made to the live realm after this point are not
        // seen by the lookups on this screen.
        readOnlyRealm = realm.freeze();
        isInternational = Utils.isInternationalSubscription(context);
        useNoiseLessFields = company.realmGet$masterNameMigrationPerformed();
        boolean isUpdate = false;
        Intent intent = getIntent();
        // Any extra that is missing leaves its field null, false or 0.
        if (intent != null) {
            isUpdate = intent.getBooleanExtra("isUpdate", false);
            date = intent.getLongExtra("date", 0);
            partyId = intent.getStringExtra("customerId");
            type = intent.getStringExtra("type");
            priceLevel = intent.getStringExtra("priceLevel");
        }
        itemEntries = new ArrayList<>();
        searchRequest = new SearchRequest();
        // The customer is looked up by the partyId extra through CustomerDao.getByName.
        searchRequest.partyId = partyId;
        customer = CustomerDao.getByName(readOnlyRealm, searchRequest);
        // A missing customer ends the screen unless the type is Quotation or the type is null;
        // those cases continue with customer set to null.
        if (customer == null && type != null && !"Quotation".equalsIgnoreCase(type)) {
            AlerterExtensionsKt.showShortToast(this, "No customer data found");
            finish();
            return;
        }
        TextView textView = binding.toolbarItemEntryList.title;
        // The same screen serves both adding and updating, and only the title differs.
        if (isUpdate) {
            textView.setText(R.string.update_item);
        } else {
            textView.setText(R.string.add_item);
        }
        // setView starts the first inventory load, and setListeners then wires the two buttons.
        setView();
        setListeners();
    }

    private void setListeners() {
        // Closing the scanner pauses the camera and hides the panel, while the list stays as it
        // is.
        binding.closeBtn.setOnClickListener(v -> closeScanner());
        binding.done.setOnClickListener(v -> addItems());
    }

    private void setView() {

        // Purchase and Purchase Order vouchers use the Payable outstanding; every other type,
        // including a null type, uses Receivable.
        String indebtednessType = ("Purchase Order".equalsIgnoreCase(type) || "Purchase".equalsIgnoreCase(type)) ? "Payable" : "Receivable";
        outstandingAmountTotal = OutstandingDao.getTotalOutstandingValue(context, readOnlyRealm, company.realmGet$companyId(), indebtednessType, partyId);

        // The adapter is created here but attached only in setAdapter, once there is data to show.
        itemEntryListAdapter = new ItemEntryListAdapter();
        // A null list means the user has no stock-group permission and the screen is finished. An
        // empty list means no restriction, so all groups are loaded sorted. A non-empty list keeps
        // only the names that exist as stock groups.
        List<String> stockGroupListPermitted = UserRole.getStockGroupListPermitted(context);
        groupList.clear();
        if (stockGroupListPermitted != null) {
            if (stockGroupListPermitted.size() > 0) {
                for (String stockGroupName : stockGroupListPermitted) {
                    StockGroup unknownStockGroup = StockGroupDao.getByName(readOnlyRealm, stockGroupName);
                    if (unknownStockGroup != null) {
                        NameParentObject parentObject = new NameParentObject();
                        parentObject.name = unknownStockGroup.realmGet$name();
                        parentObject.parentName = unknownStockGroup.realmGet$parentGroup();
                        groupList.add(parentObject);
                    }
                }
            } else {
                RealmResults<StockGroup> unknownStockGroupList = StockGroupDao.getAllSort(readOnlyRealm);
                if (unknownStockGroupList != null && unknownStockGroupList.size() > 0) {
                    for (StockGroup unknownStockGroup : unknownStockGroupList) {
                        NameParentObject parentObject = new NameParentObject();
                        parentObject.name = unknownStockGroup.realmGet$name();
                        parentObject.parentName = unknownStockGroup.realmGet$parentGroup();
                        groupList.add(parentObject);
                    }
                }
            }
        } else {
            AlerterExtensionsKt.showShortToast(this, "Sorry, you don't have permission");
            finish();
        }
        // Sorting by NameComparator gives the autocomplete a stable order whichever branch filled
        // the list.
        Collections.sort(groupList, new NameParentObject.NameComparator());
        ArrayList<AutoCompleteItemDetail> itemDetails = new ArrayList<>();
        if (Utils.isNotEmpty(groupList)) {
            for (NameParentObject nameParentObject : groupList) {
                AutoCompleteItemDetail autoCompleteItemDetail = new AutoCompleteItemDetail();
                autoCompleteItemDetail.name = nameParentObject.name;
                autoCompleteItemDetail.subtext = nameParentObject.parentName;
                itemDetails.add(autoCompleteItemDetail);
            }
        }
        // Each group becomes an autocomplete row with its parent group as the subtext.
        binding.groupName.setAdapter(itemDetails, -1);
        binding.groupName.setItemClickListener(this);

        // set all filter for inventories.
        if (selectedStockAvailability == null) {
            String label = LocalConfig.getStringValue(context, "selected_default_stock_item_filter");
            if (label == null) {
                label = "Show All";
            }
            selectedStockAvailability = new StockAvailability(label);
        }
        // The first load runs with no group selected, so it covers every permitted item matching
        // the availability filter.
        getInventories();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_item_entry_list, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView actionSearchView = (SearchView) searchMenuItem.getActionView();
        // Styles the search field: cursor drawable, a cross icon with padding for the clear
        // button, and a hint. This activity receives its text changes.
        SearchViewExtensionsKt.updateCursorDrawable(actionSearchView);
        ImageView searchClose = actionSearchView.findViewById(R.id.search_close_btn);
        searchClose.setImageResource(R.drawable.ic_cross);
        searchClose.setPadding(16, 5, 16, 5);
        actionSearchView.setOnQueryTextListener(this);
        actionSearchView.setQueryHint("Item name...");


        // The availability submenu is built at runtime from StockAvailability.getList. Each item
        // gets its list index as id and index + 1 as order, so the menu follows the list order.
        MenuItem selectStockAvailabilityMenuItem = menu.findItem(R.id.action_no_stock);
        Menu listSubMenu = selectStockAvailabilityMenuItem.getSubMenu();

        List<StockAvailability> list = StockAvailability.getList();
        int i = 0;
        for (StockAvailability item : list) {
            MenuItem showAllMenuItem = listSubMenu.add(0, i, i + 1, item.label);
            // Exclusive checkable mode makes the group behave like radio buttons: checking one
            // item unchecks the others in group 0.
            listSubMenu.setGroupCheckable(showAllMenuItem.getGroupId(), true, true);
            // The saved default label is re-read for each item, and the item whose label matches
            // it, ignoring case, starts checked.
            String oldLabel = LocalConfig.getStringValue(context, "selected_default_stock_item_filter");
            if (oldLabel == null) {
                oldLabel = "Show All";
            }
            if (oldLabel.equalsIgnoreCase(item.label)) {
                showAllMenuItem.setChecked(true);
            }
            // A tap stores the chosen availability and reloads the list. Returning false leaves
            // the menu system to continue its normal handling.
            showAllMenuItem.setOnMenuItemClickListener(menuItem -> {
                selectedStockAvailability = item;
                getInventories();
                listSubMenu.setGroupCheckable(menuItem.getGroupId(), true, true);
                showAllMenuItem.setChecked(true);
                return false;
            });
            i++;
        }

        // The barcode menu is inflated after the search and filter items and adds the
        // action_barcode button handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_barcode, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow goes through onBackPressed, so unsaved items still trigger the
            // confirmation dialog.
            case android.R.id.home:
                onBackPressed();
                return true;
            // The scanner opens only after the camera permission flow in getCameraPermission
            // succeeds.
            case R.id.action_barcode:
                getCameraPermission();
                return true;
            default:
                break;
        }
        return true;
    }

    private void showProgressLoader() {
        // Both the counter change and the view call run on the main thread, so show and hide calls
        // from IO threads are applied in posting order. Example: two loads start and the count
        // reaches 2; the first hide lowers it to 1 and the bar stays; the second brings it to 0
        // and the bar hides.
        CoroutineUtils.INSTANCE.executeOnMainThread(() -> {
            showProgressCallCount.incrementAndGet();
            binding.bizProgressBar.show();
            return null;
        }, this);
    }

    private void hideProgressLoader() {
        CoroutineUtils.INSTANCE.executeOnMainThread(() -> {
            int i = showProgressCallCount.decrementAndGet();
            if (i <= 0) {
                binding.bizProgressBar.hide();
            }
            return null;
        }, this);
    }

    @Override
    public void onBackPressed() {
        // With nothing unsaved the screen simply finishes. Otherwise askConfirmation decides
        // whether to save or discard.
        if (allowBackPress) {
            finish();
        } else {
            askConfirmation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera restarts only if the scanner panel was open when the activity paused.
        if (ViewExtensionsKt.isVisible(binding.barcodeLayout)) {
            binding.barcodeScanner.resume();
        }
        // After a trip to the app settings, the scanner opens only if the camera was granted
        // there. The flag is cleared either way, so the check runs once per trip.
        if (sentToSettings) {
            if (ContextCompat.checkSelfPermission(ItemEntryListActivity.this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                openBarcodeScanner();
            }
            sentToSettings = false;
        }
    }

    @Override
    public void onPause() {
        // The scanner is paused before super.onPause so the camera is released whenever the
        // activity is not in the foreground.
        binding.barcodeScanner.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Only the live realm is closed here; readOnlyRealm is the frozen copy of it.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    private void getInventories() {
        // The list is hidden and the loader shown until onResult or the null branch below ends the
        // load. On a non-empty result the loader is hidden in setAdapter; otherwise it is hidden
        // directly.
        showProgressLoader();
        ViewExtensionsKt.gone(binding.itemLayout);
        String text = null;
        // The typed group text counts only when it matches a valid autocomplete selection, so free
        // text in the group field does not filter the list.
        if (binding.groupName.isSelectedItemValid()) {
            text = binding.groupName.getText();
        }
        // Copied into a final local because the lambda below can only capture effectively final
        // variables.
        String finalText = text;
        CoroutineUtils.INSTANCE.executeOnIOThreadPool(() -> {
            if (Utils.isNotEmpty(finalText)) {
                // With a group chosen, only items under that single group are loaded; without one,
                // every item matching the availability filter is loaded.
                results = InventoryDao.getByNoParent(readOnlyRealm, selectedStockAvailability, Collections.singletonList(finalText), false);
            } else {
                results = InventoryDao.getAllByStockAvailability(readOnlyRealm, selectedStockAvailability, context, false);
            }
            if (results != null) {
                // onResult touches views and the shared maps, so it is handed back to the main
                // thread.
                CoroutineUtils.INSTANCE.executeOnMainThread(() -> {
                    onResult(results);
                    return null;
                }, ItemEntryListActivity.this);
            } else {
                hideProgressLoader();
            }
            return null;
        }, this);
    }

    private void getCameraPermission() {
        // Below Android M, permissions are granted at install time, so the scanner opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Utils.isActivityRunning(this)) {
                String cameraPermission = Manifest.permission.CAMERA;
                String[] requiredPermissions = {cameraPermission};
                // The result is treated as the permissions still missing: none missing opens the
                // scanner, otherwise a rationale or a system request follows.
                String[] permissionsNeeded = PermissionsExtesionsKt.requiredPermissions(this, requiredPermissions);
                if (permissionsNeeded.length == 0) {
                    openBarcodeScanner();
                } else if (PermissionsExtesionsKt.shouldShowRational(this, permissionsNeeded)) {
                    if (Utils.isActivityRunning(this)) {
                        String message = getString(R.string.permission_camera_scan);
                        PermissionsExtesionsKt.showRationalDialog(this, getString(R.string.grant_permission), message, getString(R.string.grant), getString(R.string.cancel), dialog -> {
                            // The Settings button opens the app settings; onResume checks again.
                            if (!dialog) sentToSettings = true;
                            AlerterExtensionsKt.showShortToast(context, message);
                        });
                    }
                } else {
                    // The answer arrives in onRequestPermissionsResult under
                    // REQUEST_PERMISSION_CAMERA.
                    requestPermissions(requiredPermissions, REQUEST_PERMISSION_CAMERA);
                }
            }
        } else {
            openBarcodeScanner();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA:
                // The scanner opens if the permission is now granted. Otherwise the rationale is
                // shown when the system still allows it.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openBarcodeScanner();
                } else if (PermissionsExtesionsKt.shouldShowRational(this, new String[]{Manifest.permission.CAMERA})) {
                    // Going back through getCameraPermission shows the rationale dialog, because
                    // the system still allows one.
                    getCameraPermission();
                }
                break;
            default:
                break;
        }
    }

    private void closeScanner() {
        // Pausing stops continuous decoding. Clearing lastText lets the same code be accepted
        // again the next time the scanner opens.
        binding.barcodeScanner.pause();
        lastText = "";
        // The panel is hidden through post, so the change runs on a later pass of the view's
        // message queue.
        binding.barcodeLayout.post(() -> ViewExtensionsKt.gone(binding.barcodeLayout));
    }

    private void openBarcodeScanner() {
        // The scanner panel takes 40 percent of the physical screen height; a 2000-pixel-high
        // display gives an 800-pixel panel.
        int height = Resources.getSystem().getDisplayMetrics().heightPixels * 40 / 100;
        binding.barcodeLayout.getLayoutParams().height = height;
        binding.barcodeScanner.setStatusText("");
        ViewExtensionsKt.visible(binding.barcodeLayout);
        // Decoding is limited to QR codes and Code 39 barcodes, so other symbologies are not
        // reported to the callback.
        List<BarcodeFormat> supportedFormats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        binding.barcodeScanner.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(supportedFormats));
        binding.barcodeScanner.initializeFromIntent(getIntent());
        // Continuous decoding passes every decoded frame to callback until the scanner is paused,
        // which is why the callback filters repeats through lastText.
        binding.barcodeScanner.decodeContinuous(callback);
        // The beep manager is created before resume, so it exists by the time the first result can
        // reach the callback.
        beepManager = new BeepManager(this);
        binding.barcodeScanner.resume();
    }

    private void selectItemFromInventories(final String displayValue) {
        Inventory inventory = null;
        boolean exist = false;
        int position = 0;
        // A match is an exact name ignoring case, or an alias or part number that contains the
        // scanned text ignoring case. The first match in the results order wins, and position
        // counts the items checked before it.
        if (Utils.isNotEmpty(displayValue) && Utils.isNotEmpty(results)) {
            for (Inventory list : results) {
                if (Utils.isNotEmpty(list.realmGet$name()) && list.realmGet$name().equalsIgnoreCase(displayValue)
                        || Utils.isNotEmpty(list.realmGet$alias()) && list.realmGet$alias().toLowerCase().contains(displayValue.toLowerCase())
                        || Utils.isNotEmpty(list.realmGet$partNumber()) && list.realmGet$partNumber().toLowerCase().contains(displayValue.toLowerCase())) {
                    inventory = list;
                    exist = true;
                    break;
                }
                if (!exist) {
                    position++;
                }
            }
        }
        // Example: scanning "ab12" over results [Bolt, Nut], where Nut's part number is "AB12-X".
        // Bolt does not match, so position becomes 1; Nut matches on its part number. The listed
        // map has 2 entries, more than 1, so Nut's listed object is passed to onAddMoreItemClick
        // as if it had been tapped.
        if (exist) {
            // The item is added only if it is also in the currently listed map, because
            // onAddMoreItemClick works on the listed object for that name.
            if (Utils.isNotEmpty(itemEntryDetailedMap) && itemEntryDetailedMap.size() > position) {
                if (Utils.isNotEmpty(inventory.realmGet$name()) && itemEntryDetailedMap.get(inventory.realmGet$name()) != null) {
                    final ItemEntryObject item = itemEntryDetailedMap.get(inventory.realmGet$name());
                    if (item != null) {
                        onAddMoreItemClick(item);
                    }
                }
            }
        } else {
            if (Utils.isNotEmpty(displayValue)) {
                AlerterExtensionsKt.showShortToast(this, "No item found with name " + displayValue);
            } else {
                AlerterExtensionsKt.showShortToast(this, "Item name not found" + displayValue);
            }
        }
    }

    private void askConfirmation() {
        // With nothing added there is nothing to lose, so the screen closes without a dialog.
        if (!Utils.isNotEmpty(addedEntriesMap)) {
            finish();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setMessage("You have added an items. Do you want to save?")
                .setTitle("Confirmation")
                .setNegativeButton("Discard", (dialog, id) -> {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    allowBackPress = true;
                    onBackPressed();
                })
                .setPositiveButton("Save", (dialog, id) -> {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    addItems();
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void addItems() {
        analyticsAttributes.clear();
        double totalGrossAmount = 0;
        // The added items' gross totals are summed and added to the existing outstanding amount.
        // Example: outstanding 40,000 plus items totalling 15,000 gives 55,000.
        if (Utils.isNotEmpty(addedEntriesMap)) {
            for (Map.Entry<String, ItemEntryObject> itemEntryObjectEntry : addedEntriesMap.entrySet()) {
                ItemEntryObject item = itemEntryObjectEntry.getValue();
                double grossAmount = item.grossTotal;
                totalGrossAmount += grossAmount;
            }
        }
        double outstandingTotal = totalGrossAmount + outstandingAmountTotal;
        // The limit is enforced only when the setting is on, a customer exists with a positive
        // limit, and the type is Sales or Sales Order. Example: a limit of 50,000 against 55,000
        // shows the bottom sheet, and nothing is saved.
        if (DataEntrySetting.shouldRestrictOnCreditLimit(context)) {
            if (customer != null && customer.realmGet$creditLimit() > 0 && outstandingTotal > customer.realmGet$creditLimit()
                    && ("Sales Order".equalsIgnoreCase(type)
                    || "Sales".equalsIgnoreCase(type))) {
                String subTitle = "The credit limit of " + customer.realmGet$name() + " "
                        + Utils.formatCommaSeparatedDecimalNumber(context, customer.realmGet$creditLimit()) + " is exceeded. \n"
                        + "You can remove some items to voucher. \n(Current: "
                        + Utils.formatCommaSeparatedDecimalNumber(context, outstandingTotal)
                        + ")";
                String positiveButtonName = "Edit";
                String negativeButtonName = "Discard";
                DialogFragment bottomSheet = CustomizeBottomSheet.newInstance(customer.realmGet$name(), subTitle,
                        true, true, positiveButtonName, negativeButtonName, false);
                if (Utils.isActivityRunning(ItemEntryListActivity.this)) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    // A fragment cannot be shown after the state is saved, so the sheet is skipped
                    // then. The method returns in both cases without saving.
                    if (fragmentManager.isStateSaved())
                        return;
                    bottomSheet.setCancelable(true);
                    bottomSheet.show(fragmentManager, ItemEntryListActivity.class.getName());
                }
                return;
            }
        }
        if (Utils.isNotEmpty(addedEntriesMap)) {
            // Each added item is converted in insertion order with isFinalSave set, so quantities
            // entered in an alternate unit are converted back to the main unit.
            for (Map.Entry<String, ItemEntryObject> entry : addedEntriesMap.entrySet()) {
                final ItemEntryObject value = entry.getValue();
                convertObjectToItemEntry(value);
            }
        }
        // Sales and Purchase are logged with an " Invoice" suffix, for example "Sales Invoice";
        // other types, including null, are logged unchanged.
        if (type != null && (type.equalsIgnoreCase("Sales")
                || type.equalsIgnoreCase("Purchase"))) {
            analyticsAttributes.put("Type", type + " Invoice");
        } else {
            analyticsAttributes.put("Type", type);
        }
        analyticsAttributes.put("Mode", "Fast");
        analyticsAttributes.put("Item", itemEntries);
        Analytics.logEvent("ItemSaved", analyticsAttributes);
        Intent returnIntent = new Intent();
        // The caller receives the whole list under the "item" extra together with RESULT_OK.
        returnIntent.putExtra("item", itemEntries);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    public void setAdapter(final List<ItemEntryObject> itemList) {
        // Everything runs on the main thread. The hide call here is what balances the
        // showProgressLoader made by a load that reached setAdapter.
        CoroutineUtils.INSTANCE.executeOnMainThread(() -> {
            hideProgressLoader();
            // The permitted godown list for the voucher type is fetched on every refresh and
            // passed to the adapter with the items.
            List<String> godownList = Godown.getGodownListPermitted(type, readOnlyRealm, context);
            if (Utils.isNotEmpty(itemList)) {
                // Only a non-empty list replaces itemList, so row positions used by the edit
                // callbacks always refer to what the adapter was last given.
                ItemEntryListActivity.this.itemList = itemList;
                itemEntryListAdapter.setListener(ItemEntryListActivity.this);
                binding.itemLayout.setAdapter(itemEntryListAdapter);
                itemEntryListAdapter.setResult(readOnlyRealm, itemList, godownList);
                ViewExtensionsKt.visible(binding.itemLayout);
                ViewExtensionsKt.gone(binding.noResult);
            } else {
                ViewExtensionsKt.gone(binding.itemLayout);
                ViewExtensionsKt.visible(binding.noResult);
            }
            return null;
        }, ItemEntryListActivity.this);
    }

    public void setResultByItemNameTypeInSearch(final String charSequence) {
        showProgressLoader();
        CoroutineUtils.INSTANCE.executeOnIOThreadPool(() -> {
            // Typed search matches on a substring across all stock, using SHOW_ALL and ignoring
            // both the chosen availability filter and the group filter.
            results = InventoryDao.getBySubstrAndStockAvailability(context, readOnlyRealm, charSequence, StockAvailability.SHOW_ALL, false);
            if (results != null) {
                // onResult rebuilds the list, and afterwards the no-result view is hidden and the
                // list shown for this search.
                CoroutineUtils.INSTANCE.executeOnMainThread(() -> {
                    onResult(results);
                    binding.noResult.hide();
                    ViewExtensionsKt.visible(binding.itemLayout);
                    return null;
                }, ItemEntryListActivity.this);
            } else {
                // With no result object, the loader is released here and a no-item message is
                // shown on the main thread.
                hideProgressLoader();
                CoroutineUtils.INSTANCE.executeOnMainThread(() -> {
                    binding.noResult.setMessageText("Sorry, no item found.");
                    binding.noResult.show();
                    ViewExtensionsKt.gone(binding.itemLayout);
                    return null;
                }, ItemEntryListActivity.this);

            }
            return null;
        }, ItemEntryListActivity.this);
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        // Typing is debounced by 500 ms. Example: "bo" then "bol" typed within half a second
        // cancels the first search, so only "bol" is queried.
        handler.removeCallbacks(runnable);
        runnable = () -> setResultByItemNameTypeInSearch(newText);
        handler.postDelayed(runnable, 500);
        // Returning false leaves the SearchView to its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    public ItemEntryObject getInventoryName(final Inventory inventory) {
        // Builds a light list entry holding only the name. Full rate, unit and tax details are
        // filled in later by getInventoryDetails, when the item is added. The shared field is also
        // pointed at this new object.
        itemEntryObject = new ItemEntryObject();
        if (inventory != null) {
            itemEntryObject.name = inventory.realmGet$name();
        }
        return itemEntryObject;
    }

    /**
     * Works on the passed object by pointing the shared field at it. The order matters: rate and
     * units first, then setTaxLayout, which reads the rate field, then getSlabRate, which needs
     * the gstDetail and duty heads that setTaxLayout sets, and finally getGstDetailed, which reads
     * the tax lines and discount.
     */
    public ItemEntryObject getInventoryDetails(final Inventory inventory, final ItemEntryObject itemEntryObject) {
        this.itemEntryObject = itemEntryObject;
        if (inventory != null) {
            itemEntryObject.name = inventory.realmGet$name();
            itemEntryObject.type = type;
            if (Utils.isNotEmpty(priceLevel)) {
                itemEntryObject.priceLevel = priceLevel;
            }
            itemEntryObject.date = date;
            // The quantity passed here is the object's value before it is reset to 1 below.
            RateDetails rateDetails = Inventory.getRateDetailsAsPerSetting(readOnlyRealm, inventory,
                    company, type, priceLevel, date, itemEntryObject.quantity, nf);
            if (rateDetails != null) {
                itemEntryObject.discount = rateDetails.discount;
                itemEntryObject.conversion = rateDetails.conversion;
                // Unless the company uses Price List rates, a rate is accepted only when its unit
                // is the item's main or sub unit; otherwise the rate is 0, and calculateAmount
                // then gives a gross total of 0.
                if (!"Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(company))) {
                    if (Utils.isNotEmpty(rateDetails.rateUnit)
                            && (rateDetails.rateUnit.equalsIgnoreCase(inventory.realmGet$mainUnit())
                            || rateDetails.rateUnit.equalsIgnoreCase(inventory.realmGet$subUnit()))) {
                        itemEntryObject.rate = rateDetails.rate;
                        itemEntryObject.rateUnit = rateDetails.rateUnit;
                    } else {
                        itemEntryObject.rate = 0;
                    }
                } else {
                    itemEntryObject.rate = rateDetails.rate;
                }
                // With no rate unit in the rate details, the rate is taken to be per main unit.
                if (!Utils.isNotEmpty(rateDetails.rateUnit)) {
                    itemEntryObject.rateUnit = inventory.realmGet$mainUnit();
                }
            }
            // Kept in a field because setTaxLayout passes it to the tax lookup.
            rate = itemEntryObject.rate;
            itemEntryObject.quantity = 1;
            if (Utils.isNotEmpty(inventory.realmGet$mainUnit())) {
                itemEntryObject.mainUnit = inventory.realmGet$mainUnit();
            }
            // Ratio of conversion to denominator, or 0 when either is 0. Example: conversion 12
            // and denominator 1 give 12; a final save of 24 entered in the alternate unit is
            // stored as 24 / 12 = 2.
            if (0 != inventory.realmGet$conversion() && 0 != inventory.realmGet$denominator()) {
                itemEntryObject.ratio = inventory.realmGet$conversion() / inventory.realmGet$denominator();
            } else {
                itemEntryObject.ratio = 0;
            }
            // The alternate unit is skipped when it is "Not Applicable" or the conversion is 0.
            // When its Unit record exists, the base units become the alternate unit, and the
            // additional units become the alternate sub unit; when there are none, the alternate
            // unit is replaced by the unit's own name.
            if (Utils.isNotEmpty(inventory.realmGet$alternateUnit())) {
                if (!"Not Applicable".equalsIgnoreCase(inventory.realmGet$alternateUnit()) && inventory.realmGet$conversion() != 0) {
                    Unit unit = UnitDao.getUnitByName(readOnlyRealm, inventory.realmGet$alternateUnit());
                    if (unit != null) {
                        if (Utils.isNotEmpty(unit.realmGet$baseUnits())) {
                            itemEntryObject.alternateUnit = unit.realmGet$baseUnits();
                        }
                        if (Utils.isNotEmpty(unit.realmGet$additionalUnits())) {
                            itemEntryObject.alternateSubUnit = unit.realmGet$additionalUnits();
                        } else {
                            itemEntryObject.alternateUnit = unit.realmGet$name();
                        }
                        itemEntryObject.alternateConversion = unit.realmGet$conversion();
                        // A unit that is not simple is flagged as compound for the edit screens.
                        itemEntryObject.isAltUnitIsCompoundUnit = !unit.realmGet$isSimpleUnit();
                    } else {
                        // With no Unit record, the inventory's alternate unit name is used as it
                        // is.
                        itemEntryObject.alternateUnit = inventory.realmGet$alternateUnit();
                    }
                }
            }
            if (Utils.isNotEmpty(inventory.realmGet$subUnit())) {
                itemEntryObject.subUnit = inventory.realmGet$subUnit();
            }

            setTaxLayout(inventory);
            getSlabRate(inventory);
            getGstDetailed();
        }
        return this.itemEntryObject;
    }

    private void getSlabRate(final Inventory selectedInventory) {
        Map<Double, List<GstHeadView>> rateGstListMap = new LinkedHashMap<>();
        Map<Double, GstSlabRate> rateGstDetailMap = new LinkedHashMap<>();
        // Slab rates apply only to domestic GST, and only the first state-wise detail is read.
        if (selectedInventory != null && !isInternational) {
            GstDetail gstDetail = itemEntryObject.gstDetail;
            if (gstDetail != null && Utils.isNotEmpty(gstDetail.realmGet$stateWiseDetails())) {
                final StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);
                if (stateWiseDetail != null) {
                    // The slab path is taken when the calculation type is empty and the source is
                    // slab-based rates, or when the type is on item rate. A calculation type on
                    // value copies that state's rate details directly instead.
                    if ((!Utils.isNotEmpty(gstDetail.realmGet$calculationType()) && GstDetail.SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(gstDetail.realmGet$sourceOfGstDetails()))
                            || GstDetail.CALCULATION_TYPE_ON_ITEM_RATE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                        final List<GstSlabRate> gstSlabRates = stateWiseDetail.realmGet$gstSlabRates();
                        if (Utils.isNotEmpty(gstSlabRates)) {
                            for (GstSlabRate gstSlabRate : gstSlabRates) {
                                // Slabs are keyed by their upper item-rate bound in source order.
                                // Only duty heads in the item's gstDutyHeadList are kept, so a
                                // slab with no matching head is left out of both maps.
                                double rate = gstSlabRate.realmGet$toItemRate();
                                List<GstHeadView> gstHeadViewList = new ArrayList<>();
                                for (RateDetail rateDetail : gstSlabRate.realmGet$rateDetails()) {
                                    if (Utils.isNotEmpty(itemEntryObject.gstDutyHeadList) && itemEntryObject.gstDutyHeadList.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                        GstHeadView gstHeadView = getGstHeadView(rateDetail.realmGet$gstRateDutyHead(), rateDetail.realmGet$gstRate());
                                        if (gstHeadView != null) {
                                            gstHeadViewList.add(gstHeadView);
                                            rateGstListMap.put(rate, gstHeadViewList);
                                        }
                                        rateGstDetailMap.put(rate, gstSlabRate);
                                    }
                                }
                            }
                        }
                        itemEntryObject.rateSlabGstListMap = rateGstListMap;
                        itemEntryObject.rateGstDetailMap = rateGstDetailMap;
                        // With the slabs collected, addRateDetailsEntry chooses the one matching
                        // the item's rate.
                        addRateDetailsEntry();
                    } else if (GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                        itemEntryObject.rateDetailEntries = new ArrayList<>();
                        itemEntryObject.rateDetailEntries.addAll(createRateDetailEntryList(stateWiseDetail.realmGet$rateDetails()));
                    }
                }
            }
        }
    }

    private void addRateDetailsEntry() {
        // Walks the slabs in insertion order and takes the first whose bound is at least the item
        // rate; if none matches before the last slab, the last one is used. Example: slabs 1000 at
        // 5% and 999999 at 12%; a rate of 500 takes the 5% slab, and a rate of 2500 reaches the
        // last slab and takes 12%.
        Double rate = itemEntryObject.rate;
        if (Utils.isNotEmpty(itemEntryObject.rateSlabGstListMap)) {
            int count = 0;
            for (Map.Entry<Double, List<GstHeadView>> entry : itemEntryObject.rateSlabGstListMap.entrySet()) {
                // The last-entry check comes before the bound check, so the last slab is chosen
                // whatever its bound.
                if (count == itemEntryObject.rateSlabGstListMap.size() - 1) {
                    final List<GstHeadView> gstHeadViewList = entry.getValue();
                    for (GstHeadView view : gstHeadViewList) {
                        if (Utils.isNotEmpty(itemEntryObject.gstDutyHeadList) && itemEntryObject.gstDutyHeadList.contains(view.getDutyHead())) {
                            updateTaxRate(view.getDutyHead(), view.getRate());
                        }
                    }
                    if (Utils.isNotEmpty(itemEntryObject.rateGstDetailMap)) {
                        GstSlabRate gstSlabRate = itemEntryObject.rateGstDetailMap.get(entry.getKey());
                        if (gstSlabRate != null) {
                            // The chosen slab's rate details replace any earlier rateDetailEntries
                            // on the item.
                            itemEntryObject.rateDetailEntries = new ArrayList<>();
                            itemEntryObject.rateDetailEntries.addAll(createRateDetailEntryList(gstSlabRate.realmGet$rateDetails()));
                        }
                    }
                    break;
                }
                if (entry.getKey() >= rate && Utils.isNotEmpty(entry.getValue())) {
                    final List<GstHeadView> gstHeadViewList = entry.getValue();
                    for (GstHeadView view : gstHeadViewList) {
                        if (Utils.isNotEmpty(itemEntryObject.gstDutyHeadList) && itemEntryObject.gstDutyHeadList.contains(view.getDutyHead())) {
                            updateTaxRate(view.getDutyHead(), view.getRate());
                        }
                    }
                    if (Utils.isNotEmpty(itemEntryObject.rateGstDetailMap)) {
                        GstSlabRate gstSlabRate = itemEntryObject.rateGstDetailMap.get(entry.getKey());
                        if (gstSlabRate != null) {
                            itemEntryObject.rateDetailEntries = new ArrayList<>();
                            itemEntryObject.rateDetailEntries.addAll(createRateDetailEntryList(gstSlabRate.realmGet$rateDetails()));
                        }
                    }
                    return;
                }
                count++;
            }
        }
    }

    private void updateTaxRate(final String dutyHead, final double rate) {
        // The duty head name is mapped to the short type stored on each LedgerTax, for example
        // "Central Tax" to "CGST". The new rate is then written into every tax line of that type,
        // as a string such as "5.0".
        if (Utils.isNotEmpty(dutyHead)) {
            String type = "";
            switch (dutyHead) {
                case "Integrated Tax":
                    type = "IGST";
                    break;
                case "Central Tax":
                    type = "CGST";
                    break;
                case "State Tax":
                    type = "SGST";
                    break;
                case "UT Tax":
                    type = "UTGST";
                    break;
                default:
                    break;
            }
            if (Utils.isNotEmpty(itemEntryObject.ledgerTaxList)) {
                for (LedgerTax ledgerTax : itemEntryObject.ledgerTaxList) {
                    if (ledgerTax.type.equalsIgnoreCase(type)) {
                        ledgerTax.tax = String.valueOf(rate);
                    }
                }
            }
        }
    }

    private List<RateDetailEntry> createRateDetailEntryList(List<RateDetail> rateDetailIterator) {
        // Copies rate, duty head and valuation type into fresh RateDetailEntry objects. A null or
        // empty input gives an empty list.
        List<RateDetailEntry> rateDetailEntryList = new ArrayList<>();
        if (Utils.isNotEmpty(rateDetailIterator)) {
            for (RateDetail rateDetail : rateDetailIterator) {
                RateDetailEntry entry = new RateDetailEntry();
                entry.realmSet$gstRate(rateDetail.realmGet$gstRate());
                entry.realmSet$gstRateDutyHead(rateDetail.realmGet$gstRateDutyHead());
                entry.realmSet$gstRateValuationType(rateDetail.realmGet$gstRateValuationType());
                rateDetailEntryList.add(entry);
            }
        }
        return rateDetailEntryList;
    }

    private GstHeadView getGstHeadView(final String gstDutyHead, final double gstRate) {
        // Returns null for an empty duty head, so getSlabRate adds no view for it.
        if (Utils.isNotEmpty(gstDutyHead)) {
            return new GstHeadView(gstDutyHead, null, gstRate);
        }
        return null;
    }

    private void getGstDetailed() {
        // Builds the one-line discount and tax summary and the total tax percentage. Example:
        // discount "10" with CGST 9 and SGST 9 ledgers gives "Disc: <formatted 10> | " then a
        // newline then "<CGST ledger>: 9.0% | <SGST ledger>: 9.0%", trimmed, and gstTax 18.
        StringBuilder sb = new StringBuilder();
        String discount = itemEntryObject.discount;
        if (Utils.isNotEmpty(discount)) {
            Double discountValue = Utils.getDoubleFromString(nf, discount);
            // A discount of zero or one that cannot be parsed adds nothing to the summary.
            if (discountValue != null && discountValue > 0) {
                sb.append("Disc: ");
                sb.append(Utils.formatAmountInDataEntryAsPerSetting(context, discountValue));
            }
            if (Utils.isNotEmpty(sb.toString())) {
                sb.append(" | ");
            }
        }
        double gstTax = 0;
        if (Utils.isNotEmpty(itemEntryObject.ledgerTaxList)) {
            if (Utils.isNotEmpty(sb.toString())) {
                sb.append("\n");
            }
            StringBuilder taxBuilder = new StringBuilder();
            for (LedgerTax ledgerTax : itemEntryObject.ledgerTaxList) {
                Double tax = Utils.getDoubleFromString(nf, ledgerTax.tax);
                if (!Utils.isNotEmpty(taxBuilder.toString())) {
                    taxBuilder.append(ledgerTax.ledger);
                    taxBuilder.append(": ");
                } else {
                    taxBuilder.append(" | ");
                    taxBuilder.append(ledgerTax.ledger);
                    taxBuilder.append(": ");
                }
                if (tax != null) {
                    taxBuilder.append(tax);
                    taxBuilder.append("%");
                }
                if (tax != null) {
                    Double tax1 = Utils.getDoubleFromString(nf, tax.toString());
                    if (tax1 != null) {
                        gstTax += tax1;
                    }
                }
            }
            String taxValue = taxBuilder.toString().trim();
            if (Utils.isNotEmpty(taxValue)) {
                sb.append(taxValue);
            }
        }
        // gstTax is the sum of all parseable tax rates. calculateAmount adds it to the amount, and
        // createAndFillItemDetails removes it again.
        itemEntryObject.gstTax = gstTax;
        String discountTaxValue = sb.toString().trim();
        // An empty summary leaves any earlier gstDetails text in place.
        if (Utils.isNotEmpty(discountTaxValue)) {
            itemEntryObject.gstDetails = discountTaxValue;
        }
    }

    private void setTaxLayout(final Inventory selectedInventory) {
        List<String> gstDutyHeadList = new ArrayList<>();
        Map<String, List<GstLedgerRate>> gstLedgerRates = new HashMap<>();
        // The applicable GST is resolved from the party's GST head names, the item, the current
        // rate field and the date. It supplies the HSN code, the GST detail and the candidate
        // ledgers with their rates.
        final GstApplicable gstApplicable = Customer.getTaxApplicable(readOnlyRealm,
                new ArrayList<>(Utils.getGstHeads(readOnlyRealm, customer, company).keySet()), selectedInventory, rate, date, useNoiseLessFields, isInternational);
        itemEntryObject.hsn = gstApplicable.hsnCode;
        final GstDetail gstDetail = gstApplicable.gstDetail;
        itemEntryObject.gstDetail = gstDetail;
        if (gstDetail != null) {
            itemEntryObject.taxability = gstDetail.realmGet$taxability();
        }
        final List<GstLedgerRate> gstLedgerRateList = gstApplicable.gstLedgerRates;
        // Ledgers are grouped only when there are ledgers, a GST detail and an HSN code. Domestic
        // items group by duty head; international items put every ledger under VAT_TAX.
        if (Utils.isNotEmpty(gstLedgerRateList) && gstDetail != null && Utils.isNotEmpty(gstApplicable.hsnCode)) {
            for (GstLedgerRate gstLedgerRate : gstLedgerRateList) {
                List<GstLedgerRate> gstLedgerRateList1 = gstLedgerRates.get(gstLedgerRate.gstLedger.realmGet$gstDutyHead());
                if (gstLedgerRateList1 == null) {
                    gstLedgerRateList1 = new ArrayList<>();
                }
                gstLedgerRateList1.add(gstLedgerRate);
                if (!isInternational) {
                    gstLedgerRates.put(gstLedgerRate.gstLedger.realmGet$gstDutyHead(), gstLedgerRateList1);
                } else {
                    gstLedgerRates.put(Constants.VAT_TAX, gstLedgerRateList1);
                }
            }
        }

        // The grouping map is a HashMap, so the tax lines are added in hash order rather than
        // ledger order. Each known duty head adds one LedgerTax, and its name is recorded for the
        // slab filters; VAT adds a line but no duty head.
        if (Utils.isNotEmpty(gstLedgerRates) && gstDetail != null && Utils.isNotEmpty(gstApplicable.hsnCode)
                && Utils.isNotEmpty(gstLedgerRates.entrySet())) {
            for (Map.Entry<String, List<GstLedgerRate>> rateEntry : gstLedgerRates.entrySet()) {
                if (!isInternational) {
                    if ("Central Tax".equalsIgnoreCase(rateEntry.getKey())) {
                        handleTaxLayout(rateEntry.getValue(), "CGST");
                        gstDutyHeadList.add("Central Tax");
                    } else if ("State Tax".equalsIgnoreCase(rateEntry.getKey())) {
                        handleTaxLayout(rateEntry.getValue(), "SGST");
                        gstDutyHeadList.add("State Tax");
                    } else if ("Integrated Tax".equalsIgnoreCase(rateEntry.getKey())) {
                        handleTaxLayout(rateEntry.getValue(), "IGST");
                        gstDutyHeadList.add("Integrated Tax");
                    } else if ("UT Tax".equalsIgnoreCase(rateEntry.getKey())) {
                        handleTaxLayout(rateEntry.getValue(), "UTGST");
                        gstDutyHeadList.add("UT Tax");
                    }
                } else {
                    if (Constants.VAT_TAX.equalsIgnoreCase(rateEntry.getKey())) {
                        handleTaxLayout(rateEntry.getValue(), Constants.VAT_TAX);
                    }
                }
            }
        }
        // The duty head list is replaced on each call, so the slab filters see only the heads
        // found for this item.
        itemEntryObject.gstDutyHeadList = new ArrayList<>();
        itemEntryObject.gstDutyHeadList.addAll(gstDutyHeadList);
    }

    private void handleTaxLayout(final List<GstLedgerRate> rateList, final String type) {
        // One ledger is chosen per duty head. Ledgers whose own rateOfTax equals the applicable
        // rate come first, then those with rateOfTax 0, then the rest, and the first of the
        // combined list wins. The rate stored is the rate of the last entry in the list.
        if (Utils.isNotEmpty(rateList)) {
            List<String> ledgerList = new ArrayList<>();
            List<String> exemptTaxList = new ArrayList<>();
            List<String> otherTaxList = new ArrayList<>();
            double rate = 0;
            for (GstLedgerRate rateDto : rateList) {
                // Example: ledger A with rateOfTax 9 at rate 9, and ledger B with rateOfTax 0 at
                // rate 9. A goes to the first list and B to the second, so A is chosen with tax
                // "9.0".
                if (rateDto.gstLedger.realmGet$rateOfTax() == rateDto.rate) {
                    exemptTaxList.add(0, rateDto.gstLedger.realmGet$name());
                } else if (rateDto.gstLedger.realmGet$rateOfTax() == 0) {
                    otherTaxList.add(0, rateDto.gstLedger.realmGet$name());
                } else {
                    otherTaxList.add(rateDto.gstLedger.realmGet$name());
                }
                rate = rateDto.rate;
            }
            ledgerList.addAll(exemptTaxList);
            ledgerList.addAll(otherTaxList);
            if (itemEntryObject.ledgerTaxList == null) {
                itemEntryObject.ledgerTaxList = new ArrayList<>();
            }
            LedgerTax LedgerTax = new LedgerTax();
            LedgerTax.type = type;
            LedgerTax.ledger = ledgerList.get(0);
            LedgerTax.tax = String.valueOf(rate);
            itemEntryObject.ledgerTaxList.add(LedgerTax);
        }
    }

    private void convertObjectToItemEntry(final ItemEntryObject itemEntryObject) {
        // The final-save conversion; each result is appended to itemEntries for return.
        ItemEntry item = new ItemEntry();
        item = createAndFillItemDetails(item, itemEntryObject, true);
        itemEntries.add(item);
    }

    private ItemEntry createAndFillItemDetails(ItemEntry item, final ItemEntryObject itemEntryObject, final boolean isFinalSave) {
        if (itemEntryObject != null) {
            // The inventory is looked up by name to fill the master id. An id already on the item
            // is kept, otherwise a new transaction id is created.
            searchRequest = new SearchRequest();
            searchRequest.itemName = itemEntryObject.name;
            Inventory inventory = InventoryDao.getByName(readOnlyRealm, searchRequest);
            if (item.realmGet$_id() == null) {
                item.realmSet$_id(Utils.createTransactionID());
            }
            // The master id is taken from the inventory's masterId, then its _id, and falls back
            // to the string "NONE".
            if (item.realmGet$masterId() == null && inventory != null) {
                if (Utils.isNotEmpty(inventory.realmGet$masterId())) {
                    item.realmSet$masterId(inventory.realmGet$masterId());
                } else if (Utils.isNotEmpty(inventory.realmGet$_id())) {
                    item.realmSet$masterId(inventory.realmGet$_id());
                }
            }
            if (!Utils.isNotEmpty(item.realmGet$masterId())) {
                item.realmSet$masterId("NONE");
            }
            item.realmSet$name(itemEntryObject.name);
            if (Utils.isNotEmpty(itemEntryObject.godownName))
                item.realmSet$godownName(itemEntryObject.godownName);
            if (Utils.isNotEmpty(itemEntryObject.batchName)) {
                item.realmSet$batchName(itemEntryObject.batchName);
            }
            item.realmSet$rate(itemEntryObject.rate);
            item.realmSet$invQuantity(itemEntryObject.quantity);

            // On the final save only, a quantity entered in the alternate unit is divided by the
            // ratio. Edit dialogs receive the quantity as entered.
            if (isFinalSave && Utils.isNotEmpty(itemEntryObject.selectedMainUnit) && itemEntryObject.selectedMainUnit.equalsIgnoreCase(itemEntryObject.alternateUnit) && itemEntryObject.ratio != 0) {
                double quantity = itemEntryObject.quantity / itemEntryObject.ratio;
                item.realmSet$invQuantity(Utils.roundOffDigitsAsPerSetting(context, nf, quantity));
            }

            item.realmSet$invSubQuantity(itemEntryObject.subQuantity);
            item.realmSet$amountWithTax(Utils.roundOffDigitsAsPerSetting(context, nf, itemEntryObject.grossTotal));
            // The net amount is the gross total with tax removed. Example: gross 1180 with gstTax
            // 18 gives 1180 * 100 / 118 = 1000.
            double itemAmount = itemEntryObject.grossTotal * 100 / (itemEntryObject.gstTax + 100);
            item.realmSet$amount(Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, itemAmount));

            // The discount is stored as its parsed number, so "10" becomes "10.0". Text that
            // cannot be parsed is stored as an empty string.
            Double discountPercent = Utils.getDoubleFromString(nf, itemEntryObject.discount);
            if (discountPercent != null) {
                item.realmSet$discount("" + discountPercent);
            } else {
                item.realmSet$discount("");
            }

            if (Utils.isNotEmpty(itemEntryObject.mainUnit)) {
                item.realmSet$unit(itemEntryObject.mainUnit);
            }
            if (Utils.isNotEmpty(itemEntryObject.subUnit)) {
                item.realmSet$subUnit(itemEntryObject.subUnit);
            }
            if (Utils.isNotEmpty(itemEntryObject.rateUnit)) {
                item.realmSet$rateUnit(itemEntryObject.rateUnit);
            }

            // Taxes are rebuilt from scratch and must come after the amount is set, because
            // saveTaxEntry computes each tax amount from the item's amount.
            item.realmSet$taxes(new RealmList<>());
            if (Utils.isNotEmpty(itemEntryObject.ledgerTaxList)) {
                for (LedgerTax LedgerTax : itemEntryObject.ledgerTaxList) {
                    saveTaxEntry(LedgerTax.type, LedgerTax.ledger, LedgerTax.tax, item);
                }
            }
            item.realmSet$hsnCode(itemEntryObject.hsn);

            if (Utils.isNotEmpty(itemEntryObject.rateDetailEntries)) {
                if (item.realmGet$rateDetails() == null) {
                    item.realmSet$rateDetails(new RealmList<>());
                }
                item.realmGet$rateDetails().addAll(itemEntryObject.rateDetailEntries);
            }
            item.realmSet$taxability(itemEntryObject.taxability);
        }
        return item;
    }

    private void saveTaxEntry(final String type, final String taxLedger, final String taxRate, final ItemEntry item) {
        // The tax amount is amount times rate over 100. Example: an amount of 1000 at 9 gives 90,
        // rounded as the settings require. A rate that cannot be parsed is not set on the entry.
        final TaxEntry taxEntry = new TaxEntry();
        taxEntry.realmSet$type(type);
        taxEntry.realmSet$taxLedger(taxLedger);
        addMasterIdInTaxEntry(taxEntry);
        Double rate = Utils.getDoubleFromString(nf, taxRate);
        if (rate != null) {
            taxEntry.realmSet$taxRate(rate);
        }
        double taxAmount = (item.realmGet$amount() * taxEntry.realmGet$taxRate()) / 100;
        taxEntry.realmSet$taxAmount(Utils.roundOffDigitsAsPerSetting(context, nf, taxAmount));
        if (item.realmGet$taxes() == null) {
            item.realmSet$taxes(new RealmList<>());
        }
        item.realmGet$taxes().add(taxEntry);
    }

    private void addMasterIdInTaxEntry(final TaxEntry taxEntry) {
        // The ledger's master id comes from a party lookup by the ledger name.
        if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger())) {
            String masterId = getMasterIdOfCustomer(taxEntry.realmGet$taxLedger());
            taxEntry.realmSet$masterId(masterId);
        }
    }

    private String getMasterIdOfCustomer(final String customerId) {
        // Looks up a party by name through the shared searchRequest. It returns its masterId, then
        // its _id, or null when no party is found.
        searchRequest = new SearchRequest();
        searchRequest.partyId = customerId;
        final Customer customer1 = CustomerDao.getByName(readOnlyRealm, searchRequest);
        if (customer1 != null) {
            if (Utils.isNotEmpty(customer1.realmGet$masterId())) {
                return customer1.realmGet$masterId();
            } else if (Utils.isNotEmpty(customer1.realmGet$_id())) {
                return customer1.realmGet$_id();
            }
        }
        return null;
    }

    private ItemEntryObject convertToItemEntryObject(final ItemEntry itemEntry) {
        // Rebuilds a list object from the ItemEntry returned by AddItemEntryWithTaxFragment. The
        // new object also becomes the shared field, which getGstDetailed below relies on.
        itemEntryObject = new ItemEntryObject();
        itemEntryObject.name = itemEntry.realmGet$name();
        itemEntryObject.rate = itemEntry.realmGet$rate();
        itemEntryObject.rateUnit = itemEntry.realmGet$rateUnit();
        itemEntryObject.mainUnit = itemEntry.realmGet$unit();
        itemEntryObject.subUnit = itemEntry.realmGet$subUnit();
        itemEntryObject.quantity = itemEntry.realmGet$invQuantity();
        itemEntryObject.subQuantity = itemEntry.realmGet$invSubQuantity();
        itemEntryObject.priceLevel = priceLevel;
        itemEntryObject.godownName = itemEntry.realmGet$godownName();
        itemEntryObject.batchName = itemEntry.realmGet$batchName();
        itemEntryObject.grossTotal = itemEntry.realmGet$amountWithTax();
        itemEntryObject.hsn = itemEntry.realmGet$hsnCode();
        itemEntryObject.type = type;
        itemEntryObject.discount = itemEntry.realmGet$discount();
        if (itemEntryDetailedMap.get(itemEntryObject.name) != null) {
            // Inside this block the local itemEntryObject is the previously added object. Its
            // unit-conversion fields, which ItemEntry does not carry, are copied onto the new
            // object in this.itemEntryObject.
            final ItemEntryObject itemEntryObject = addedEntriesMap.get(this.itemEntryObject.name);
            if (itemEntryObject != null) {
                this.itemEntryObject.conversion = itemEntryObject.conversion;
                this.itemEntryObject.selectedMainUnit = itemEntryObject.selectedMainUnit;
                this.itemEntryObject.alternateConversion = itemEntryObject.alternateConversion;
                this.itemEntryObject.alternateUnit = itemEntryObject.alternateUnit;
                this.itemEntryObject.alternateSubUnit = itemEntryObject.alternateSubUnit;
                this.itemEntryObject.ratio = itemEntryObject.ratio;
                this.itemEntryObject.isAltUnitIsCompoundUnit = itemEntryObject.isAltUnitIsCompoundUnit;
            }
        }

        // Tax lines are rebuilt from the returned entries, and the summary and gstTax are
        // recomputed from them.
        if (Utils.isNotEmpty(itemEntry.realmGet$taxes())) {
            for (TaxEntry TaxEntry : itemEntry.realmGet$taxes()) {
                if (itemEntryObject.ledgerTaxList == null) {
                    itemEntryObject.ledgerTaxList = new ArrayList<>();
                }
                LedgerTax LedgerTax = new LedgerTax();
                LedgerTax.ledger = TaxEntry.realmGet$taxLedger();
                LedgerTax.type = TaxEntry.realmGet$type();
                LedgerTax.tax = String.valueOf(TaxEntry.realmGet$taxRate());
                itemEntryObject.ledgerTaxList.add(LedgerTax);
            }
            getGstDetailed();
        }
        return itemEntryObject;
    }

    private List<ItemEntryObject> updateListWithAddedItem() {
        // Added items that are still listed come first, each inserted at index 0, so the most
        // recently added is on top; the other listed items follow in map order. Example: A then B
        // added, with A, B, C, D listed, gives B, A, C, D. Added items outside the current filter
        // are not shown but are still saved.
        List<ItemEntryObject> itemList = new ArrayList<>();
        for (Map.Entry<String, ItemEntryObject> oldEntryObject : addedEntriesMap.entrySet()) {
            if (itemEntryDetailedMap.get(oldEntryObject.getKey()) != null) {
                itemList.add(0, oldEntryObject.getValue());
            }
        }
        for (ItemEntryObject itemEntryObject : itemEntryDetailedMap.values()) {
            if (Utils.isNotEmpty(itemEntryObject.name) && addedEntriesMap.get(itemEntryObject.name) == null) {
                itemList.add(itemEntryObject);
            }
        }
        return itemList;
    }

    private void deleteConfirmation(final ItemEntryObject itemEntryObject) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        // Removal happens only after the user confirms; cancel just closes the dialog.
        builder.setMessage("Are you sure you want to delete this item from the order?")
                .setTitle("Confirmation")
                .setNegativeButton(R.string.cancel, (dialog, id) -> {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.yes, (dialog, id) -> {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    deleteItem(itemEntryObject);
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void deleteItem(final ItemEntryObject itemEntryObject) {
        itemEntryObject.isAdded = false;
        // The banner is hidden when the last added item is removed.
        if (ViewExtensionsKt.isVisible(binding.addedItemLayout) && addedItemCount == 1) {
            ViewExtensionsKt.gone(binding.addedItemLayout);
        }
        addedItemCount--;
        String commands = addedItemCount + " Item Added";
        binding.addedItemText.setText(commands);
        // Removal happens only when both maps are non-empty. The object goes back into the listed
        // map, so it reappears among the unadded rows after the refresh.
        if (Utils.isNotEmpty(addedEntriesMap) && Utils.isNotEmpty(itemEntryDetailedMap)) {
            addedEntriesMap.remove(itemEntryObject.name);
            itemEntryDetailedMap.put(itemEntryObject.name, itemEntryObject);
            setAdapter(updateListWithAddedItem());
        }
    }

    private void saveItemFields(final ItemEntryObject itemEntryObject) {
        // Stores or replaces the object by name and marks the screen unsaved. The added count is
        // not changed.
        allowBackPress = false;
        ViewExtensionsKt.visible(binding.addedItemLayout);
        addedEntriesMap.put(itemEntryObject.name, itemEntryObject);
    }

    private ItemEntryObject calculateAmount(final ItemEntryObject itemEntryObject) {
        double grossAmount;
        // With a positive rate, the amount from Utils.calculateAmount is grossed up by gstTax
        // percent. Example: 1000 with 18 gives 1180 before rounding. A rate of 0 or less gives a
        // gross total of 0.
        if (itemEntryObject.rate > 0) {
            double amount = Utils.calculateAmount(itemEntryObject.quantity, itemEntryObject.subQuantity, itemEntryObject.discount, itemEntryObject);
            grossAmount = amount + (itemEntryObject.gstTax * amount) / 100;
            itemEntryObject.grossTotal = Utils.roundOffDigitsAsPerSetting(context, nf, grossAmount);
        } else {
            itemEntryObject.grossTotal = 0;
        }
        return itemEntryObject;
    }

    @Override
    public void onAddMoreItemClick(final ItemEntryObject itemEntryObject) {
        // The tapped object receives its full rate, unit and tax details, and is stored in both
        // maps under its name.
        allowBackPress = false;
        itemEntryObject.isAdded = true;
        searchRequest = new SearchRequest();
        searchRequest.itemName = itemEntryObject.name;
        Inventory inventory = InventoryDao.getByName(readOnlyRealm, searchRequest);
        final ItemEntryObject itemEntryObject1 = getInventoryDetails(inventory, itemEntryObject);
        itemEntryDetailedMap.put(itemEntryObject1.name, itemEntryObject1);
        ViewExtensionsKt.visible(binding.addedItemLayout);
        ItemEntryObject oldObject = addedEntriesMap.get(itemEntryObject1.name);
        // The count rises only for a name not yet added, so tapping the same item again replaces
        // its entry without counting it twice.
        if (oldObject == null) {
            addedItemCount++;
        }
        addedEntriesMap.put(itemEntryObject1.name, itemEntryObject1);
        String commands;
        // Singular wording below 2, plural from 2 upward.
        if (addedItemCount < 2) {
            commands = addedItemCount + " Item Added";
        } else {
            commands = addedItemCount + " Items Added";
        }
        binding.addedItemText.setText(commands);
        setAdapter(updateListWithAddedItem());
        // Added items sit at the top after the rebuild, so scrolling to 0 shows the item just
        // added.
        binding.itemLayout.scrollToPosition(0);
    }

    @Override
    public void onItemRateChangeListener(final ItemEntryObject itemEntryObject, final boolean isRateChanged) {
        // When rate editing is disabled, the item's rate is re-read from the rate settings with a
        // quantity of 0, and a rate change is refused only if that rate is positive. Otherwise the
        // edit dialog opens through the framework fragment manager.
        boolean isRateDisable = DataEntrySetting.isRateDisableOrNot(company);
        double rate = itemEntryObject.rate;
        if (isRateDisable) {
            searchRequest = new SearchRequest();
            searchRequest.itemName = itemEntryObject.name;
            Inventory inventory = InventoryDao.getByName(readOnlyRealm, searchRequest);
            final RateDetails rateDetails = Inventory.getRateDetailsAsPerSetting(readOnlyRealm, inventory,
                    company, type, priceLevel, date, 0, nf);
            rate = rateDetails != null ? rateDetails.rate : 0;
        }
        if (isRateChanged && isRateDisable && rate > 0) {
            AlerterExtensionsKt.showShortToast(this, "Sorry, you can not update rate");
        } else {
            ItemEditFragment fragment = ItemEditFragment.getInstance(isRateChanged, itemEntryObject);
            fragment.setListener(this);
            fragment.show(getFragmentManager(), "ItemEdit");
        }
    }

    @Override
    public void onItemDetailChangeListener(final ItemEntryObject itemEntryObject) {
        // Detail changes from the adapter are stored without recalculating tax or amount.
        saveItemFields(itemEntryObject);
    }

    private void onResult(final List<Inventory> inventories) {
        // The name map is built on the main thread in query order. Items without a name are
        // skipped, and a repeated name keeps its first position with the last object.
        if (Utils.isNotEmpty(inventories)) {
            CoroutineUtils.INSTANCE.executeOnMainThread(() -> {
                binding.noResult.hide();
                return null;
            }, this);
            CoroutineUtils.INSTANCE.executeOnMainThread(() -> {
                Map<String, ItemEntryObject> inventoryName = new LinkedHashMap<>();
                for (Inventory inventory : inventories) {
                    if (inventory != null) {
                        String name = inventory.realmGet$name();
                        if (Utils.isNotEmpty(name)) {
                            inventoryName.put(name, getInventoryName(inventory));
                        }
                    }
                }
                // Replacing the map drops details filled in for earlier rows; added items keep
                // theirs through addedEntriesMap.
                itemEntryDetailedMap = inventoryName;
                setAdapter(updateListWithAddedItem());
                return null;
            }, this);
        } else {
            // An empty result never reaches setAdapter, so the loader is released here.
            hideProgressLoader();
            CoroutineUtils.INSTANCE.executeOnMainThread(() -> {
                binding.noResult.show();
                return null;
            }, this);
        }
    }

    @Override
    public void onDeleteItemClick(final ItemEntryObject itemEntryObject) {
        if (itemEntryObject != null) {
            deleteConfirmation(itemEntryObject);
        }
    }

    @Override
    public void onItemEditClickListener(final ItemEntryObject itemEntryObject) {
        // Without a customer, as on a Quotation, the party id is passed as the name.
        String customerName = customer == null ? partyId : customer.realmGet$name();
        ItemEntry itemEntry = new ItemEntry();
        // isFinalSave is false, so the quantity stays in the unit the user picked.
        itemEntry = createAndFillItemDetails(itemEntry, itemEntryObject, false);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // indexOf gives -1 when the object is not in itemList. The index comes back as position in
        // onUpdateClicked.
        final int orderItemIndex = itemList.indexOf(itemEntryObject);
        AddItemEntryWithTaxFragment newFragment = AddItemEntryWithTaxFragment.
                newInstance(customerName, type, priceLevel, date, itemEntry, itemEntryObject.selectedMainUnit, true, orderItemIndex, false);
        newFragment.setListener(this);
        newFragment.show(ft, "dialog");
    }

    @Override
    public void onUpdateClicked(final ItemEntry itemEntry, final boolean isDeleted, final int position) {
        allowBackPress = false;
        final ItemEntryObject entryObject = convertToItemEntryObject(itemEntry);
        if (entryObject != null) {
            entryObject.isAdded = !isDeleted;
            if (!isDeleted) {
                addedEntriesMap.put(entryObject.name, entryObject);
            } else if (addedEntriesMap.remove(entryObject.name) != null) {
                addedItemCount--;
                binding.addedItemText.setText(addedItemCount + (addedItemCount < 2 ? " Item Added" : " Items Added"));
                if (addedItemCount <= 0) {
                    ViewExtensionsKt.gone(binding.addedItemLayout);
                }
            }
            itemEntryDetailedMap.put(entryObject.name, entryObject);
            // When nothing has been shown yet, itemList is filled from the listed map so the
            // position below can be replaced.
            if (!Utils.isNotEmpty(itemList)) {
                itemList.addAll(itemEntryDetailedMap.values());
            }
            // Only the edited row is replaced; the list is not re-sorted through
            // updateListWithAddedItem.
            itemList.set(position, entryObject);
            setAdapter(itemList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the barcode reader request with data is handled, matching its
        // "displayValue" extra like a live scan.
        if (data != null && requestCode == BARCODE_READER_ACTIVITY_REQUEST && resultCode == RESULT_OK) {
            String displayValue = data.getStringExtra("displayValue");
            selectItemFromInventories(displayValue);
        }
    }

    @Override
    public void onItemDetailEdit(ItemEntryObject itemEntryObject, final boolean isRateChanged) {
        // When the user did not change the rate and the company uses Price List rates, the
        // discount and rate are looked up again for the edited quantity. The discount becomes "0"
        // if none is given, and the rate changes only for a positive price-level rate.
        if (!isRateChanged) {
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(company))) {
                searchRequest = new SearchRequest();
                searchRequest.itemName = itemEntryObject.name;
                Inventory inventory = InventoryDao.getByName(readOnlyRealm, searchRequest);
                final RateDetails rateDetails = Inventory.getRateDetailsAsPerSetting(readOnlyRealm, inventory,
                        company, itemEntryObject.type, itemEntryObject.priceLevel, itemEntryObject.date
                        , itemEntryObject.quantity, nf);
                if (rateDetails != null) {
                    if (Utils.isNotEmpty(rateDetails.discount)) {
                        itemEntryObject.discount = rateDetails.discount;
                    } else {
                        itemEntryObject.discount = "0";
                    }
                    if (rateDetails.isPriceLevelRate && rateDetails.rate > 0) {
                        itemEntryObject.rate = rateDetails.rate;
                    }
                }
            }
        }
        // Both calls read the itemEntryObject field, so it is set to the edited object first.
        this.itemEntryObject = itemEntryObject;
        // The slab is chosen again for the possibly new rate, then the summary, tax total and
        // gross total are recomputed before the item is stored and the list refreshed.
        addRateDetailsEntry();
        getGstDetailed();
        itemEntryObject = calculateAmount(itemEntryObject);
        saveItemFields(itemEntryObject);
        setAdapter(updateListWithAddedItem());
    }

    @Override
    public void onPositiveButtonClicked(boolean isPositiveButtonOnly) {

    }

    @Override
    public void onNegativeButtonClicked() {
        // Discard finishes without calling setResult, so the caller receives a cancelled result.
        finish();
    }

    private final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Null text and a repeat of the last code are ignored, so continuous decoding does not
            // add the same item over and over.
            if (result.getText() == null || result.getText().equals(lastText)) {
                return;
            }
            lastText = result.getText();
            // The decoded text is shown in the scanner, confirmed by beep and vibration, and
            // matched against the loaded inventory.
            binding.barcodeScanner.setStatusText(lastText);
            beepManager.playBeepSoundAndVibrate();
            selectItemFromInventories(lastText);
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    @Override
    public AutoCompleteItemDetail onItemSelect(ListAdapter listAdapter, AutoCompleteItemDetail selectedItemDetail, int position) {
        // Choosing a group reloads the list with that group as filter. The null return value
        // carries no selection back.
        getInventories();
        return null;
    }
}
