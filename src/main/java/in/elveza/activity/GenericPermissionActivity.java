/*
 * Lets the user choose which items of one permission category a role may access, and returns the
 * edited UserRole to the caller. onCreate reads the role, category and key from the intent, builds
 * totalList for that category and shows it in a filterable adapter. The adapter's select and
 * unselect callbacks edit permittedList. Each edit is written through assignRolePermission into
 * userRole under dataAccessKey. In that stored list, empty means all items, null means none, and a
 * partial list names the allowed items; data-entry voucher types store the full list instead of an
 * empty one.
 */
package in.elveza.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import in.elveza.R;
import in.elveza.adapter.GenericPermissionAdapter;
import in.elveza.dao.GodownsDao;
import in.elveza.dao.GroupDao;
import in.elveza.dao.StockGroupDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.Permissions;
import in.elveza.pojo.Role;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Godown;
import in.elveza.pojo.realm.StockGroup;
import in.elveza.pojo.realm.VoucherType;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.view.CustomCheckBox;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GenericPermissionActivity extends ActivityBase implements GenericPermissionAdapter.OnSelectListener, View.OnClickListener {
    @BindView(R.id.item_layout)
    public RecyclerView itemLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.all_layout)
    public RelativeLayout allLayout;
    @BindView(R.id.save)
    public Button saveBtn;
    @BindView(R.id.all_check_box)
    public CustomCheckBox allCheckBox;
    private GenericPermissionAdapter genericPermissionAdapter;
    private List<String> permittedList = new ArrayList<>();
    private UserRole userRole;
    private String roleId;
    private String dataAccessKey;
    private Role role;
    /**
     * Count of items in totalList, set by createDataList; a selection that reaches this count is
     * treated as selecting all.
     */
    private int size = 0;
    private List<String> totalList = new ArrayList<>();
    /**
     * Must be positive to pass the check in onCreate; it is also passed back as the result code by
     * setResultOnChangesDoneOrAbort.
     */
    private int requestCode;
    /**
     * Set by every selection change; it shows the save button and makes back ask before leaving.
     */
    private boolean isDirty = false;
    private Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_generic_permission);
        realm = RealmUtils.getCurrentRealm();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        allCheckBox.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        if (getIntent().getExtras() != null) {
            userRole = getIntent().getParcelableExtra("userRole");
            roleId = getIntent().getStringExtra("roleId");
            dataAccessKey = getIntent().getStringExtra("dataAccessKey");
            requestCode = getIntent().getIntExtra("requestCode", 0);
        }
        // All four extras are required; if any is missing, blank or non-positive, the screen
        // closes at once before any list or adapter is built.
        if (userRole == null || !Utils.isNotEmpty(roleId) || !Utils.isNotEmpty(dataAccessKey) || requestCode <= 0) {
            Toast.makeText(context, "Invalid request. Please contact us.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        if (userRole != null) {
            Permissions permissions = userRole.permissions;
            if (permissions != null) {
                // Looks through every role in the map; if more than one has a matching id, the
                // last one seen is used.
                for (Role role : permissions.roles.values()) {
                    if (role.id.equalsIgnoreCase(roleId)) {
                        this.role = role;
                    }
                }
            }
        }
        // Must run before the adapter and check-box logic below, because both read totalList and
        // size.
        createDataList();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        itemLayout.setLayoutManager(mLayoutManager);
        genericPermissionAdapter = new GenericPermissionAdapter(context, totalList, role, roleId, dataAccessKey, this);
        itemLayout.setAdapter(genericPermissionAdapter);
        // With no role entry yet for this id, nothing has been restricted, so the screen starts
        // with everything ticked.
        if (role == null) {
            allCheckBox.setChecked(true);
        } else if (Utils.isNotEmpty(role.dataAccess) && role.id.equalsIgnoreCase(roleId)) {
            Map<String, List<String>> dataAccess = role.dataAccess;
            permittedList = new ArrayList<>();
            // This is the list object held in the role's map, so later in-place edits also change
            // what the role holds.
            permittedList = dataAccess.get(dataAccessKey);
            if (permittedList != null) {
                // A full or empty stored list both mean everything is allowed; for example, 5
                // godowns with 5 stored names ticks the box. A partial list leaves the check box
                // as the layout set it.
                if (permittedList.size() == size || permittedList.size() == 0) {
                    // For data-entry voucher types an empty list is first expanded into the full
                    // type list, and the box is ticked only when that list's length equals size.
                    if (roleId.equalsIgnoreCase(Role.ROLE_DATA_ENTRY_VOUCHER_TYPES)) {
                        if (permittedList.size() == 0) {
                            permittedList = UserRole.getDataEntryVoucherTypes(false);
                        }
                        if (permittedList.size() == size) {
                            allCheckBox.setChecked(true);
                        } else {
                            allCheckBox.setChecked(false);
                        }
                    } else {
                        allCheckBox.setChecked(true);
                    }
                }
            } else {
                allCheckBox.setChecked(false);
            }
        } else {
            allCheckBox.setChecked(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Menu creation happens after onCreate, so this brings the save button in line with
        // isDirty at that point.
        showHideDone();
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);

        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_cross);
        closeButton.setPadding(8, 8, 8, 8);
        searchView.setQueryHint("Search...");
        // Filters both on submit and on every keystroke; returning false leaves SearchView's own
        // handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                onSearchOperation(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                onSearchOperation(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    private void onSearchOperation(String query) {
        // The select-all row is hidden while a query is active, because ticking it acts on the
        // whole list, not on the filtered rows.
        if (Utils.isNotEmpty(query)) {
            allLayout.setVisibility(View.GONE);
        } else {
            allLayout.setVisibility(View.VISIBLE);
        }
        genericPermissionAdapter.getFilter().filter(query);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_done:
                setResultOnChangesDoneOrAbort(userRole);
                return true;
            default:
                break;
        }
        int id = item.getItemId();
        // Home goes through onBackPressed so that unsaved changes still trigger the prompt.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (isDirty) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setMessage("Do you want to save changes ?").setTitle("").setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // OK returns the edited userRole; Cancel below returns null instead, and the
                    // caller gets no role.
                    setResultOnChangesDoneOrAbort(userRole);
                    if (!isFinishing())
                        dialog.dismiss();
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    setResultOnChangesDoneOrAbort(null);
                }
            });
            builder.create().show();
        } else {
            setResultOnChangesDoneOrAbort(userRole);
        }
    }

    /**
     * Fills totalList with the names offered for roleId and sets size; an unknown roleId leaves
     * the list empty and size at 0.
     */
    private void createDataList() {
        if (Role.ROLE_CUSTOMERS.equalsIgnoreCase(roleId)) {
            toolbar.setTitle("Ledger Groups");
            totalList = GroupDao.getGroupsByParentList(realm, Customer.getSundryGroups());
        } else if (Role.ROLE_INVENTORY_STOCK_GROUP.equalsIgnoreCase(roleId)) {
            toolbar.setTitle("Stock Groups");
            // "Primary" always comes first; stock groups without a name are skipped.
            totalList.add("Primary");
            List<StockGroup> stockGroups = StockGroupDao.getAll(realm);
            if (Utils.isNotEmpty(stockGroups)) {
                for (StockGroup stockGroup : stockGroups) {
                    if (Utils.isNotEmpty(stockGroup.getName())) {
                        totalList.add(stockGroup.getName());
                    }
                }
            }
        } else if (Role.ROLE_GODOWNS.equalsIgnoreCase(roleId)) {
            toolbar.setTitle("Godowns");
            List<Godown> godowns = GodownsDao.getAll(realm);
            if (Utils.isNotEmpty(godowns)) {
                for (Godown godown : godowns) {
                    if (Utils.isNotEmpty(godown.name)) {
                        totalList.add(godown.name);
                    }
                }
            }
        } else if (Role.ROLE_VOUCHER_TYPE.equalsIgnoreCase(roleId)) {
            toolbar.setTitle("Voucher Types");
            totalList = VoucherType.getHardCodedVoucherTypes();
        } else if (Role.ROLE_SCREEN_TYPES.equalsIgnoreCase(roleId)) {
            toolbar.setTitle("Screens");
            totalList = getScreenTypes();
        } else if (Role.ROLE_DATA_ENTRY_VOUCHER_TYPES.equalsIgnoreCase(roleId)) {
            toolbar.setTitle("Data Entry Vouchers");
            totalList = UserRole.getDataEntryVoucherTypes(true);
        }
        // size stays 0 when the chosen source gives an empty list.
        if (Utils.isNotEmpty(totalList)) {
            size = totalList.size();
        }
    }

    private ArrayList<String> getScreenTypes() {
        ArrayList<String> totalList = new ArrayList<>();
        totalList.add(Role.ROLE_DASHBOARD);
        totalList.add(Role.ROLE_OUTSTANDING);
        totalList.add(Role.ROLE_SFA);
        totalList.add(Role.ROLE_REPORT);
        return totalList;
    }

    private ArrayList<String> getDataEntryVoucherTypes() {
        ArrayList<String> totalList = new ArrayList<>();
        totalList.add("Sales Order");
        totalList.add("Purchase Order");
        totalList.add("Receipt");
        totalList.add("Payment");
        totalList.add("Quotation");
        return totalList;
    }

    private void showHideDone() {
        if (isDirty) {
            saveBtn.setVisibility(View.VISIBLE);
        } else {
            saveBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the given role, which may be null on cancel, under "userRole", sets the result and
     * closes the screen.
     */
    private void setResultOnChangesDoneOrAbort(final UserRole userRole) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userRole", userRole);
        intent.putExtras(bundle);
        setResult(requestCode, intent);
        finish();
    }

    /**
     * Creates each missing level in turn (permissions, the role for roleId, its dataAccess map),
     * then replaces the entry for dataAccessKey with permittedList, which may be null or empty.
     */
    private void assignRolePermission() {
        Permissions permissions = userRole.permissions;
        Role role;
        if (permissions == null) {
            permissions = new Permissions();
            role = new Role();
            role.id = roleId;
            permissions.roles.put(roleId, role);
            userRole.permissions = permissions;
        } else {
            if (userRole.permissions.roles.get(roleId) == null) {
                role = new Role();
                role.id = roleId;
                userRole.permissions.roles.put(roleId, role);
            }
        }
        if (userRole.permissions.roles.get(roleId).dataAccess == null) {
            userRole.permissions.roles.get(roleId).dataAccess = new HashMap<String, List<String>>();
        }
        // the selected items are stored under the data access key of this role
        userRole.permissions.roles.get(roleId).dataAccess.put(dataAccessKey, permittedList);
    }

    /**
     * Called when the user clears one item; the updated selection is written back to userRole at
     * the end.
     */
    @Override
    public void onUnSelected(String name) {
        isDirty = true;
        showHideDone();
        if (permittedList == null)
            permittedList = new ArrayList<>();
        // A non-empty list has every case-insensitive match of name removed.
        if (Utils.isNotEmpty(permittedList)) {
            Iterator iterator = permittedList.iterator();
            while (iterator.hasNext()) {
                String item = (String) iterator.next();
                if (item.equalsIgnoreCase(name)) {
                    iterator.remove();
                }
            }
        } else {
            // An empty list means all items were allowed, so it expands to every item except the
            // one cleared; for example, [A,B,C] with B cleared gives [A,C].
            for (String group : totalList) {
                if (!group.equalsIgnoreCase(name)) {
                    permittedList.add(group);
                }
            }
        }
        // An empty result would read as "all", so it becomes null, which means none.
        if (permittedList.isEmpty()) {
            permittedList = null;
        }
        allCheckBox.setChecked(false);
        assignRolePermission();
    }

    /**
     * Called when the user ticks one item; the updated selection is written back to userRole at
     * the end.
     */
    @Override
    public void onSelected(String value) {
        isDirty = true;
        showHideDone();
        if (permittedList == null)
            permittedList = new ArrayList<>();
        if (!permittedList.contains(value)) {
            permittedList.add(value);
        }
        // For example, with size 4 and three items already chosen, the fourth tick reaches 4; the
        // list is then emptied into the "all" form, except for data-entry voucher types, which
        // keep the full list.
        if (permittedList.size() == size) { // that Means user has selected all items
            allCheckBox.setChecked(true);
            if (!roleId.equalsIgnoreCase(Role.ROLE_DATA_ENTRY_VOUCHER_TYPES)) {// clear permittedList
                permittedList.clear();
            }
        }
        assignRolePermission();
    }

    @Override
    public void onDestroy() {
        // Closes the Realm opened in onCreate for the list queries.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.save:
                    setResultOnChangesDoneOrAbort(userRole);
                    break;
                case R.id.all_check_box:
                    isDirty = true;
                    showHideDone();
                    if (permittedList == null) {
                        permittedList = new ArrayList<>();
                    }
                    // Ticking the box stores the "all" form (empty, or the full list for
                    // data-entry voucher types); unticking stores null, meaning none.
                    if (allCheckBox.isChecked()) {
                        if (!roleId.equalsIgnoreCase(Role.ROLE_DATA_ENTRY_VOUCHER_TYPES)) {// clear permittedList
                            permittedList.clear();
                        } else {
                            permittedList = UserRole.getDataEntryVoucherTypes(true);
                        }
                    } else {
                        permittedList = null;
                    }
                    assignRolePermission();
                    // Redraws the rows from the role as it now stands in userRole, so each row
                    // shows the bulk change.
                    genericPermissionAdapter.setResult(totalList, userRole.permissions.roles.get(roleId));
                    break;
                default:
                    break;
            }
        }
    }
}
