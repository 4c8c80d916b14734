/*
 * Lets the user edit which company users are recorded as managers of a selected user, under one
 * role and one data-access key inside a UserRole passed in by the caller. onCreate checks the
 * extras and lists the company's other users in an autocomplete field. It also shows existing
 * managers as chips and asks ElveZaServicev2 for the allowed managers, whose ids arrive in
 * onGetPossibleManagerSuccess. Picking from the dropdown or closing a chip edits the managers
 * list, and assignPermission writes that list back into userRole each time. Save returns the
 * edited UserRole to the caller.
 */
package in.elveza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.adapter.UserManagerSelectionAdapter;
import in.elveza.fragment.ElveZaSelectionBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Permissions;
import in.elveza.pojo.Role;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SelectManagerActivity extends ActivityBase implements ElveZaServicev2.GetPossibleManagerCallback, AdapterView.OnItemClickListener {

    @Inject
    public Context context;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.chip_group)
    public ChipGroup chipGroup;
    @BindView(R.id.selected_layout)
    public LinearLayout selectedLayout;
    @BindView(R.id.manager_input_layout)
    public TextInputLayout managerInputLayout;
    @BindView(R.id.manager)
    public AutoCompleteTextView managersView;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar elveZaProgressBar;
    /**
     * selectedUser is the user whose managers are being edited; currentUser is the signed-in user
     * sent with the lookup.
     */
    private User selectedUser;
    private User currentUser;
    private List<User> users = new ArrayList<>();
    private UserManagerSelectionAdapter userManagerSelectionAdapter;
    /**
     * Ids of the chosen managers; this is the list stored into userRole under roleId and
     * dataAccessKey.
     */
    private List<String> managers = new ArrayList<>();
    /**
     * Ids the service allowed; a pick is accepted only if its id is here, so every pick is refused
     * until the lookup returns.
     */
    private List<String> possibleManagers = new ArrayList<>();
    private UserRole userRole;
    private String roleId;
    private int requestCode;
    @Inject
    public ElveZaServicev2 elveZaServiceV2;
    private CompanyObject companyObject;
    private String dataAccessKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_select_manager);
        ButterKnife.bind(this);
        // Missing extras leave these fields null or zero, which the check below rejects.
        if(getIntent().getExtras() != null) {
            selectedUser = getIntent().getParcelableExtra("selectedUser");
            userRole = getIntent().getParcelableExtra("userRole");
            roleId = getIntent().getStringExtra("roleId");
            requestCode = getIntent().getIntExtra("requestCode", 0);
            dataAccessKey = getIntent().getStringExtra("dataAccessKey");
        }
        currentUser = User.getCurrentUser(context);
        // All five inputs are required; for example, an intent without "requestCode" reads 0, and
        // the screen closes with a toast.
        if(userRole == null || !Utils.isNotEmpty(roleId) || currentUser == null || !Utils.isNotEmpty(dataAccessKey) || requestCode <= 0) {
            Toast.makeText(context,"Invalid request. Please contact us.",Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        companyObject = CompanyObject.getCurrCompany(context);
        if(companyObject == null) {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle(String.format("%s's Managers", selectedUser.userName));
        toolbar.setSubtitle(companyObject.realmGet$name());

        users = User.getCompanyUsers(context,companyObject.realmGet$companyId());
        if (Utils.isNotEmpty(users)) {
            // Copies back only non-null users whose id differs from the selected user's, ignoring
            // case, so no one can be picked as their own manager; the filtered users list then
            // backs the adapter.
            List<User> userList = new ArrayList<>();
            for (User user : users) {
                if(user != null) {
                    // remove current selected user from the list
                    if(!user.id.equalsIgnoreCase(selectedUser.id)) userList.add(user);
                }
            }
            users.clear();
            users.addAll(userList);
            userManagerSelectionAdapter = new UserManagerSelectionAdapter(context, 0, users);
            managersView.setAdapter(userManagerSelectionAdapter);
            // Suggestions appear after one typed character.
            managersView.setThreshold(1);
            managersView.setOnItemClickListener(this);
            // Each level of permissions, role and data access is null-checked before it is read;
            // when all exist, managers is replaced by the stored list even if that list is empty,
            // because the assignment happens inside the emptiness check.
            if(userRole.permissions != null && userRole.permissions.roles.get(roleId) != null && userRole.permissions.roles.get(roleId).dataAccess != null && userRole.permissions.roles.get(roleId).dataAccess.get(dataAccessKey) != null &&
                    Utils.isNotEmpty(managers = userRole.permissions.roles.get(roleId).dataAccess.get(dataAccessKey))) {
                // Ids with no matching local user are skipped, so they get no chip but stay in
                // managers.
                for (String userId : managers) {
                    User user = User.getUser(context, userId, companyObject.realmGet$companyId());
                    if (user != null) {
                        addChipToGroup(user);
                    }
                }
            }
            // getting possible managers
            getPossibleManagers();
        } else {
            // With no company users there is nothing to pick, so the screen closes without a
            // result.
            finish();
        }
    }

    @OnClick(R.id.manager)
    public void showManager() {
        // Clicking opens the full list only when the field is focused and the activity is still
        // running.
        if (managersView.isFocused() && Utils.isActivityRunning(this)) {
            managersView.showDropDown();
        }
    }

    /**
     * Adds a closable chip for the user, then calls assignPermission so that userRole and the
     * selected section follow managers. Closing the chip removes its view and, if the id is still
     * in managers, drops the id and writes the list back again.
     */
    private void addChipToGroup(User user) {
        View chipView = LayoutInflater.from(this).inflate(R.layout.chip_layout, chipGroup, false);
        Chip chip = chipView.findViewById(R.id.chip_item);
        chip.setText(user.userName);
        chip.setCloseIconVisible(true);
        chipGroup.addView(chip);
        chip.setOnCloseIconClickListener(v -> {
            chipGroup.removeView(chip);
            if(managers.contains(user.id)) {
                managers.remove(user.id);
                assignPermission();
            }
        });
        assignPermission();
    }

    /**
     * Creates a missing Permissions object, a missing Role for roleId or a missing data-access
     * map. userRole therefore always ends with managers stored under dataAccessKey. The selected
     * section stays visible only while managers is non-empty.
     */
    private void assignPermission() {
        if(userRole.permissions == null) {
            Permissions permissions = new Permissions();
            Role role = new Role();
            role.id = roleId;
            permissions.roles.put(role.id,role);
            userRole.permissions = permissions;
        } else if(userRole.permissions.roles.get(roleId) == null){
            Role role = new Role();
            role.id = roleId;
            userRole.permissions.roles.put(role.id,role);
        }
        if(userRole.permissions.roles.get(roleId).dataAccess == null) {
            userRole.permissions.roles.get(roleId).dataAccess = new HashMap<>();
        }
        userRole.permissions.roles.get(roleId).dataAccess.put(dataAccessKey, managers);
        if(Utils.isNotEmpty(managers)) {
            selectedLayout.setVisibility(View.VISIBLE);
        } else {
            selectedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Without a network only a toast is shown; possibleManagers then stays empty, and every later
     * pick is refused.
     */
    private void getPossibleManagers() {
        if (NetworkUtils.isNetworkConnected(context)) {
            elveZaProgressBar.setMessage("Fetching details. Please wait...");
            elveZaProgressBar.show();
            elveZaServiceV2.getPossibleManagers(currentUser.id, selectedUser.id, companyObject, this);
        } else {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow is handled, and it closes the screen without setting a result; every
        // item returns true.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return true;
    }

    @OnClick(R.id.save)
    public void onSaveClick(View view) {
        setResultOnChangesDoneOrAbort(userRole);
    }

    /**
     * The caller reads the edited role from the "userRole" extra; the result code passed is the
     * requestCode received at launch.
     */
    private void setResultOnChangesDoneOrAbort(final UserRole userRole) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userRole", userRole);
        intent.putExtras(bundle);
        setResult(requestCode, intent);
        finish();
    }

    @Override
    public void onGetPossibleManagerSuccess(List<User> users) {
        elveZaProgressBar.hide();
        // Each returned user's id is appended; a null or empty response leaves the list empty, so
        // every pick is refused.
        if(possibleManagers == null) possibleManagers = new ArrayList<>();
        if(Utils.isNotEmpty(users)) {
            for (User user : users) {
                possibleManagers.add(user.id);
            }
        }
    }

    @Override
    public void onGetPossibleManagerFailure(String err, int status) {
        // A failed lookup shows the service's message and closes the screen without returning a
        // result.
        elveZaProgressBar.hide();
        Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     *  called when an item in the autocomplete dropdown's list is clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        User user = (User) userManagerSelectionAdapter.getItem(position);
        // A pick is refused when the allowed list is empty or does not contain the user. An
        // accepted id already in managers is not added twice, and the input is cleared after any
        // accepted pick.
        if(Utils.isNotEmpty(possibleManagers)) {
            if (user == null || !possibleManagers.contains(user.id)) {
                showErrorMessageBottomSheet();
                return;
            }
            if(managers == null) managers = new ArrayList<>();
            if(!managers.contains(user.id)) {
                managers.add(user.id);
                addChipToGroup(user);
            }
            managersView.setText("");
        } else {
            showErrorMessageBottomSheet();
        }
    }

    /**
     * Skips the sheet once the activity is no longer running or its state is saved, because
     * committing a fragment transaction after state saving throws.
     */
    private void showErrorMessageBottomSheet() {
        if(!Utils.isActivityRunning(this)) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!fragmentManager.isStateSaved()) {
            ElveZaSelectionBottomSheet elveZaSelectionBottomSheet = ElveZaSelectionBottomSheet.getInstance("Sorry, this user cannot be added as the manager of " + selectedUser.userName, "OK", "", true);
            elveZaSelectionBottomSheet.show(fragmentManager, SelectManagerActivity.class.getSimpleName());
        }
    }
}
