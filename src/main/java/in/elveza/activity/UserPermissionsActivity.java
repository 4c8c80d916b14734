/*
 * Loads one user's role map for a company from a remote service, shows it as four switches and six
 * summary rows, lets the editor change it, and sends it back. onCreate resolves the user, company,
 * realm and acting user, then requests the roles; successGetPermission stores them in userRole and
 * complete renders them. Switch changes go through onCheckedChanged into adminOnOff or
 * addRemoveUserRole, and detail rows open sub-screens whose edited copy onActivityResult adopts
 * before rendering again. Saving and removal both go through updatePermission, with isDirty and
 * isPermissionGiven guarding the back key.
 */
package in.elveza.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.fragment.ForbiddenHandlingFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Permissions;
import in.elveza.pojo.Role;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * The activity is its own callback for the fetch and the save, and the listener for all four
 * switches. Removal passes a separate anonymous callback, so its responses never reach
 * successUpdatePermission or failureUpdatePermission below.
 */
public class UserPermissionsActivity extends ActivityBase implements ElveZaServicev2.UpdatePermissionCallback, ElveZaServicev2.GetPermissionCallback, CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.toolbar)
    public Toolbar toolbar;


    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.admin_switch)
    public SwitchCompat adminSwitch;

    @BindView(R.id.share_report_switch)
    public SwitchCompat shareReportSwitch;


    @BindView(R.id.price_list_report_switch)
    public SwitchCompat priceListReportSwitch;

    @BindView(R.id.back_dated_entry_switch)
    public SwitchCompat backDatedEntrySwitch;


    @BindView(R.id.customer_all_text)
    public TextView customerAllText;

    @BindView(R.id.inventory_all_text)
    public TextView inventoryAllText;

    @BindView(R.id.godown_all_text)
    public TextView godownAllText;

    @BindView(R.id.voucher_all_text)
    public TextView voucherAllText;

    @BindView(R.id.screen_all_text)
    public TextView screenAllText;

    @BindView(R.id.data_entry_all_text)
    public TextView dataEntryAllText;

    @BindView(R.id.admin_desc)
    public TextView adminDesc;

    @BindView(R.id.save)
    public Button save;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    @BindView(R.id.main_layout)
    public LinearLayout mainLayout;

    @BindView(R.id.selected_manager_text)
    public TextView selectedManagerText;



    /**
     * Injected in onCreate before any request is made; every fetch, save and removal goes through
     * this object.
     */
    @Inject
    public ElveZaServicev2 elveZaServiceV2;

    /**
     * Working copy of the selected user's roles, keyed by role id. It stays null until a fetch
     * succeeds and is replaced wholesale by the copy each sub-screen returns. Every switch edit
     * mutates its permissions.roles map in place, and the save sends exactly this object.
     */
    private UserRole userRole;
    private User selectedUser;
    private Realm realm;
    private CompanyObject companyObject;
    private User currentUser;
    /**
     * Set to the role's id when removal starts. The removal callback compares it with the acting
     * user's id to tell whether the acting user removed themselves.
     */
    private String deleteUserId;
    /**
     * Holds the role status from before removal marked it inactive, so both failure paths can put
     * it back.
     */
    private String statusBeforeRemoval;
    /**
     * True after a fetch that already had roles. complete resets it to false when it had to fill
     * in an admin default, and onBackPressed then blocks leaving until a save.
     */
    private boolean isPermissionGiven;
    /**
     * Set by every switch change and by each adopted sub-screen result. onBackPressed uses it to
     * offer save or discard.
     */
    private boolean isDirty = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before getDefaultPermissions, which uses the injected service.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_user_permission);

        // The user whose permissions are edited arrives as the "user" parcelable; without extras
        // it stays null and the check below ends the screen.
        if (getIntent().getExtras() != null)
            selectedUser = getIntent().getParcelableExtra("user");

        //Initialize Toolbar
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // The current realm is preferred; only when there is none does the company's own realm get
        // opened below. Either one is closed in onDestroy.
        realm = RealmUtils.getCurrentRealm();

        //Read data from intent
        Bundle bundle = getIntent().getExtras();
        // The company can come in the intent; otherwise the current company is used, and a realm
        // is opened for it only if none was found above.
        if (bundle != null && bundle.getParcelable("company") != null)
            companyObject = bundle.getParcelable("company");
        if (companyObject == null)
            companyObject = CompanyObject.getCurrCompany(context);
        if (realm == null && companyObject != null)
            realm = RealmUtils.getRealm(companyObject.realmGet$companyId());
        toolbar.setTitle(String.format("%s's Permissions", selectedUser.userName));
        if (companyObject != null) {
            toolbar.setSubtitle(String.format("%s", companyObject.realmGet$name()));
        }


        // The acting user's id is sent with every update, and it decides self-removal and whether
        // the local role cache is refreshed.
        currentUser = User.getCurrentUser(context);
        // Any missing piece ends the screen at once, because every later step dereferences these
        // four.
        if (companyObject == null || realm == null || currentUser == null || selectedUser == null) {
            Toast.makeText(context, "Error, please try later.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // For a demo company the switches are disabled, and each detail-row handler below also
        // ignores taps, so the screen can only be viewed.
        if (companyObject.realmGet$isDemo()) {
            adminSwitch.setEnabled(false);
            shareReportSwitch.setEnabled(false);
            priceListReportSwitch.setEnabled(false);
            backDatedEntrySwitch.setEnabled(false);
        }

        // Starts the asynchronous fetch. The switch listeners are attached after it, so later
        // setChecked calls made by complete reach onCheckedChanged whenever the state actually
        // changes.
        getDefaultPermissions();


        //Setup Switch On Click Listeners
        adminSwitch.setOnCheckedChangeListener(this);
        backDatedEntrySwitch.setOnCheckedChangeListener(this);
        priceListReportSwitch.setOnCheckedChangeListener(this);
        shareReportSwitch.setOnCheckedChangeListener(this);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every item is reported as handled, because the method returns true even for ids that are
        // not listed.
        switch (id) {
            case R.id.action_info:
                // Opens the permissions help page through Utils.openUrl.
                Utils.openUrl(this, "https://docs.vendor.example/android/faqs/manage-permissions/");
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_delete:
                // Removal first asks for confirmation and needs a network connection; see
                // deleteUser.
                deleteUser();
                break;


        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user_permissions, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Three outcomes: unsaved edits get a save-or-discard dialog; roles filled in only as a
        // default block leaving with a toast; otherwise the screen closes.
        if (isDirty) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setMessage("Do you want to save changes to permissions ?").setTitle("")
                    .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Choosing save does not close the screen here. It closes only when
                            // the update succeeds, or stays open after a toast if onSavePermission
                            // finds no roles.
                            onSavePermission();
                        }
                    })
                    .setNegativeButton(R.string.discard, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else if (!isPermissionGiven && userRole != null && !companyObject.realmGet$isDemo()) {
            Toast.makeText(context, "Please save permission.", Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }

    private void deleteUser() {
        // Without a network connection nothing changes and only a toast is shown.
        if (NetworkUtils.isNetworkConnected(context)) {
            if (userRole == null) {
                // If no roles have loaded there is nothing on the server to deactivate, so the
                // screen simply closes.
                finish();
            } else {
                deleteUserId = userRole.id;
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setTitle("Delete User");
                alertDialogBuilder.setMessage("Are you sure you want to remove this user? \n\nOn being removed, user will not have access to this company data.");
                alertDialogBuilder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removal is sent as a normal permission update with status "inactive".
                        // The company id is stamped on the role so the server knows which
                        // membership to end.
                        statusBeforeRemoval = userRole.status;
                        userRole.status = "inactive";
                        userRole.companyId = companyObject.realmGet$companyId();
                        progressBar.show();
                        progressBar.setMessage("Removing user...");
                        // The acting user's id goes along as the second argument; removeUser
                        // compares it with deleteUserId.
                        removeUser(userRole, currentUser.id);
                    }
                });
                alertDialogBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        } else {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
        }
    }


    private void removeUser(final UserRole user, final String userId) {
        elveZaServiceV2.updatePermission(user, userId, companyObject, new ElveZaServicev2.UpdatePermissionCallback() {
            @Override
            public void successUpdatePermission(CommonResponse commonResponse) {
                // Any non-null message counts as success here. By contrast,
                // successUpdatePermission needs the exact text "Success".
                if (commonResponse != null && commonResponse.message != null) {
                    // When the removed role belongs to the acting user, the company's local data
                    // is dropped and the app restarts at SplashScreen, since that user has lost
                    // access.
                    if (deleteUserId != null && userId.equalsIgnoreCase(deleteUserId)) {
                        new RealmUtils().removeCompany(companyObject.realmGet$companyId(), true, () -> {
                            UIUtils.resetToActivity(context, SplashScreen.class);
                        });
                    }else {
                        Toast.makeText(context, "User removed!", Toast.LENGTH_SHORT).show();
                        // The progress bar is left showing with a new message while the screen
                        // finishes and the caller reloads its list.
                        progressBar.setMessage(getResources().getString(R.string.loading_users));
                        if (!isFinishing()) {
                            finish();
                        }
                    }
                } else {
                    // The "inactive" status set before the request is undone, so a later save does
                    // not send it by accident.
                    user.status = statusBeforeRemoval;
                    progressBar.hide();
                    Toast.makeText(context, "There was a problem removing user.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failureUpdatePermission(String err, int errorCode) {
                user.status = statusBeforeRemoval;
                progressBar.hide();
                // A 403 is passed to ForbiddenHandlingFragment along with the subscription id, if
                // any. Every other failure only shows the server's text.
                if (403 == errorCode) {
                    String subscriptionId = companyObject != null ? companyObject.realmGet$subscriptionId() : null;
                    ForbiddenHandlingFragment.launchFragment(UserPermissionsActivity.this, currentUser, subscriptionId);
                } else {
                    Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Fetches the selected user's permissions
     */
    private void getDefaultPermissions() {
        progressBar.setMessage("Fetching User permissions. Please wait...");
        progressBar.show();
        // The reply comes back to this activity through successGetPermission or
        // failureGetPermission, which hide the progress bar through complete.
        elveZaServiceV2.getPermission(companyObject, selectedUser.id, this);
    }

    @OnClick(R.id.save)
    public void onSavePermission() {
        // A save needs at least one role key. An empty or missing map is refused locally and never
        // reaches the server.
        if (userRole != null && userRole.permissions != null && userRole.permissions.roles != null && userRole.permissions.roles.keySet().size() > 0) {
            updateUserRole();
        } else {
            Toast.makeText(context, "Please provide permission to save", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * CommonAPi to Update User role
     */
    private void updateUserRole() {
        progressBar.setMessage("Updating user permissions. Please wait...");
        progressBar.show();
        // The outcome comes back through successUpdatePermission or failureUpdatePermission on
        // this activity.
        elveZaServiceV2.updatePermission(userRole, currentUser.id, companyObject, this);
    }


    /**
     * Updates the user interface according to values provided
     *
     * @param success      to decide if UI should be modified
     * @param errorMessage to display if error occured
     */
    private void complete(boolean success, final String errorMessage) {
        if (success) {
            // Set first and cleared just below if the roles were empty and had to be defaulted.
            // For example, a brand-new member with no roles ends with isPermissionGiven false.
            isPermissionGiven = true;
            mainLayout.setVisibility(View.VISIBLE);
            noResult.hide();
            // Empty roles are shown as admin. adminOnOff(true) adds the admin role only when a
            // roles map already exists; it does nothing when userRole.permissions is null.
            if (userRole.permissions == null || userRole.permissions.roles == null || userRole.permissions.roles.keySet().size() == 0) {
                //No roles yet: default to admin
                setAdminRole();
                adminOnOff(true);
                isPermissionGiven = false;
            }
            if (userRole.permissions != null && userRole.permissions.roles != null && userRole.permissions.roles.size() > 0) {
                if (userRole.permissions.roles.get(Role.ROLE_MANAGER) != null) {
                    // The default text stays unless at least one manager survives the filter
                    // below.
                    selectedManagerText.setText("No Managers Assigned");
                    Role role = userRole.permissions.roles.get(Role.ROLE_MANAGER);
                    if (role != null && role.dataAccess != null) {
                        List<String> users = role.dataAccess.get(Role.ROLE_DATA_ACCESS_MANAGERS);
                        if (Utils.isNotEmpty(users)) {
                            // Managers that are now deleted are filtered out of the role's own
                            // list in place, so a later save sends only the remaining ids.
                            List<String> updatedUser = User.getNotDeletedUser(context, users, companyObject.realmGet$companyId());
                            users.clear();
                            users.addAll(updatedUser);
                            if (Utils.isNotEmpty(users)) {
                                User user = User.getUser(context, users.get(0), companyObject.realmGet$companyId());
                                if (user != null) {
                                    String userName = user.userName;
                                    if (users.size() > 1)
                                        userName = userName + "+" + String.valueOf(users.size() - 1);
                                    selectedManagerText.setText(userName);
                                }
                            }
                        }
                    }
                }
                // An admin role overrides every other role. It renders everything as granted and
                // then reaches the admin-availability check at the end of this method.
                if (userRole.permissions.roles.get(Role.ROLE_ADMIN) != null) {
                    // Admin overrides every other role, so only the all-granted view is drawn and
                    // the per-role branch is skipped.
                    setAdminRole();
                    progressBar.hide();
                }else {
                    // Each feature switch is checked when its role is missing or has hasAccess
                    // true. A role with hasAccess false leaves the switch as it was, because this
                    // method never unchecks one.
                    Role role = userRole.permissions.roles.get(Role.ROLE_SHARE_REPORT);
                    if (role == null) {
                        shareReportSwitch.setChecked(true);
                    } else if (role.hasAccess) {
                        shareReportSwitch.setChecked(true);
                    }
                    role = userRole.permissions.roles.get(Role.ROLE_PRICE_LIST);
                    if (role == null) {
                        priceListReportSwitch.setChecked(true);
                    } else if (role.hasAccess) {
                        priceListReportSwitch.setChecked(true);
                    }
                    role = userRole.permissions.roles.get(Role.ROLE_BACK_DATED_ENTRY);
                    if (role == null) {
                        backDatedEntrySwitch.setChecked(true);
                    } else if (role.hasAccess) {
                        backDatedEntrySwitch.setChecked(true);
                    }

                    // True only when both create-ledger and create-stock-item roles exist with
                    // hasAccess; it is used only to decide the data-entry "All" label.
                    boolean isCreateMasters = false;
                    Role createLedgerRole = userRole.permissions.roles.get(Role.ROLE_CREATE_LEDGER);
                    Role createStockItemRole = userRole.permissions.roles.get(Role.ROLE_CREATE_STOCK_ITEM);
                    if (createLedgerRole != null && createLedgerRole.hasAccess && createStockItemRole != null && createStockItemRole.hasAccess) {
                        isCreateMasters = true;
                    }

                    // Once the role exists, an empty id list means every ledger group ("All").
                    // Five ids read "5 Ledger Groups permitted", and a missing list keeps the
                    // "none selected" text.
                    if (userRole.permissions.roles.get(Role.ROLE_CUSTOMERS) != null) {
                        customerAllText.setText("No ledger group selected");
                        role = userRole.permissions.roles.get(Role.ROLE_CUSTOMERS);
                        if (role != null && role.dataAccess != null) {
                            List<String> ledgerIds = role.dataAccess.get(Role.ROLE_DATA_ACCESS_LEDGER_GROUPS);
                            if (ledgerIds != null) {
                                if (ledgerIds.size() == 0)
                                    customerAllText.setText("All");
                                else
                                    customerAllText.setText(String.format(Locale.getDefault(), "%d Ledger Groups permitted", ledgerIds.size()));
                            }
                        }
                    }

                    // Same rule as for customers: an empty list means all stock groups, and N ids
                    // give a count.
                    if (userRole.permissions.roles.get(Role.ROLE_INVENTORY_STOCK_GROUP) != null) {
                        inventoryAllText.setText("No stock group selected");
                        role = userRole.permissions.roles.get(Role.ROLE_INVENTORY_STOCK_GROUP);
                        if (role != null && role.dataAccess != null) {
                            List<String> stockGroupIds = role.dataAccess.get(Role.ROLE_DATA_ACCESS_STOCK_GROUPS);
                            if (stockGroupIds != null) {
                                if (stockGroupIds.size() == 0)
                                    inventoryAllText.setText("All");
                                else
                                    inventoryAllText.setText(String.format(Locale.getDefault(), "%d Stock Groups permitted", stockGroupIds.size()));
                            }
                        }
                    }

                    // Same rule for godowns: an empty list shows "All", and a list of N ids shows
                    // N.
                    if (userRole.permissions.roles.get(Role.ROLE_GODOWNS) != null) {
                        godownAllText.setText("No godown selected");
                        role = userRole.permissions.roles.get(Role.ROLE_GODOWNS);
                        if (role != null && role.dataAccess != null) {
                            List<String> godownIds = role.dataAccess.get(Role.ROLE_DATA_ACCESS_GODOWNS);
                            if (godownIds != null) {
                                if (godownIds.size() == 0)
                                    godownAllText.setText("All");
                                else
                                    godownAllText.setText(String.format(Locale.getDefault(), "%d Godowns permitted", godownIds.size()));
                            }
                        }
                    }

                    // Same rule for voucher types: an empty list shows "All", and N ids show a
                    // count.
                    if (userRole.permissions.roles.get(Role.ROLE_VOUCHER_TYPE) != null) {
                        voucherAllText.setText("No Voucher Type selected");
                        role = userRole.permissions.roles.get(Role.ROLE_VOUCHER_TYPE);
                        if (role == null) {
                            voucherAllText.setText("All");
                        } else if (role.dataAccess != null) {
                            List<String> voucherTypes = role.dataAccess.get(Role.ROLE_DATA_ACCESS_VOUCHER_TYPES);
                            if (voucherTypes != null) {
                                if (voucherTypes.size() == 0)
                                    voucherAllText.setText("All");
                                else
                                    voucherAllText.setText(String.format(Locale.getDefault(), "%d Voucher Types permitted", voucherTypes.size()));
                            }
                        }
                    }

                    // The screen-type row counts up to four categories: dashboard, which counts as
                    // two; SFA; and reports. It stays "No Screen Type selected" when none applies.
                    String screenType = "No Screen Type selected";
                    int screenTypeSelected = 0;
                    role = userRole.permissions.roles.get(Role.ROLE_SCREEN_TYPES);
                    if (role != null) {
                        List<String> screenTypes = role.dataAccess.get(Role.ROLE_DATA_ACCESS_SCREEN_TYPES);
                        // A screen-types list that is empty or holds exactly three entries is
                        // shown as "All" without counting.
                        if (screenTypes != null && (screenTypes.size() == 0 || screenTypes.size() == 3)) {
                            screenType = "All";
                        } else {
                            List<String> dashboardSelected = null;
                            Role dashboardRole = userRole.permissions.roles.get(Role.ROLE_DASHBOARD);
                            if (dashboardRole != null) {
                                dashboardSelected = dashboardRole.dataAccess.get(Role.ROLE_DATA_ACCESS_SCREEN_TYPES_DASHBOARD);
                            }
                            // The dashboard counts as two screen types: receivable/payable and the rest
                            if (dashboardSelected != null) {
                                // An empty dashboard list grants both dashboard parts, which adds
                                // 2.
                                if (dashboardSelected.size() == 0) {
                                    screenTypeSelected = 2;
                                } else {
                                    int receivablePayableCount = 0;
                                    boolean contains = false;
                                    if (dashboardSelected.contains("Receivable")) {
                                        receivablePayableCount++;
                                        contains = true;
                                    }
                                    if (dashboardSelected.contains("Payable")) {
                                        receivablePayableCount++;
                                        contains = true;
                                    }
                                    // Any entry other than Receivable and Payable adds one. For
                                    // example, ["Receivable","Sales"] gives a receivable/payable
                                    // count of 1; its size of 2 exceeds that, so it adds 1, and
                                    // contains adds 1 more, for a total of 2.
                                    if (dashboardSelected.size() > receivablePayableCount) {
                                        screenTypeSelected++;
                                    }
                                    if (contains) {
                                        screenTypeSelected++;
                                    }
                                }
                            }

                            List<String> sfaSelected = null;
                            Role sfaRole = userRole.permissions.roles.get(Role.ROLE_SFA);
                            if (sfaRole != null) {
                                sfaSelected = sfaRole.dataAccess.get(Role.ROLE_DATA_ACCESS_SCREEN_TYPES_SFA);
                            }
                            // An SFA list adds one whenever it is present, even if it is empty.
                            if (sfaSelected != null) {
                                screenTypeSelected++;
                            }

                            List<String> reportSelected = null;
                            Role reportRole = userRole.permissions.roles.get(Role.ROLE_REPORT);
                            if (reportRole != null) {
                                reportSelected = reportRole.dataAccess.get(Role.ROLE_DATA_ACCESS_SCREEN_TYPES_REPORT);
                            }
                            // A report list likewise adds one whenever it is present.
                            if (reportSelected != null) {
                                screenTypeSelected++;
                            }
                            if (screenTypeSelected != 0) {
                                // Four counted categories read "All", and one to three read as a
                                // count. For example, the dashboard alone, empty, gives "2 Screen
                                // Type Permitted".
                                if (screenTypeSelected == 4) {
                                    screenType = "All";
                                } else {
                                    screenType = String.format(Locale.getDefault(), "%d Screen Type Permitted", screenTypeSelected);
                                }
                            }
                        }
                    }
                    screenAllText.setText(screenType);

                    // Once the role exists, its text depends on how its voucher list compares with
                    // the full list from getDataEntryVoucherTypes(true).
                    if (userRole.permissions.roles.get(Role.ROLE_DATA_ENTRY_VOUCHER_TYPES) != null) {
                        dataEntryAllText.setText("No Voucher Type selected for Data Entry");
                        role = userRole.permissions.roles.get(Role.ROLE_DATA_ENTRY_VOUCHER_TYPES);
                        if (role == null) {
                            if (isCreateMasters) {
                                dataEntryAllText.setText("All");
                            }
                        } else if (role.dataAccess != null) {
                            List<String> dataEntryVouchers = role.dataAccess.get(Role.ROLE_DATA_ACCESS_DATA_ENTRIES_VOUCHER_TYPES);
                            if (dataEntryVouchers != null) {
                                // "All" needs the list to be as long as the full list and
                                // isCreateMasters to be true. An empty list shows the size of
                                // getDataEntryVoucherTypes(false), and any other list shows its
                                // own size.
                                if (dataEntryVouchers.size() == UserRole.getDataEntryVoucherTypes(true).size() && isCreateMasters) {
                                    dataEntryAllText.setText("All");
                                } else if (dataEntryVouchers.size() == 0)
                                    dataEntryAllText.setText(String.format(Locale.getDefault(), "%d Data Entry Vouchers Permitted", UserRole.getDataEntryVoucherTypes(false).size()));
                                else
                                    dataEntryAllText.setText(String.format(Locale.getDefault(), "%d Data Entry Vouchers Permitted", dataEntryVouchers.size()));
                            }
                        }
                    }
                }
            }
            // If the acting user is not an admin of this company, the save button is hidden. The
            // editor is hidden too, except for a demo company, where it stays visible but inert.
            if (!UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId())) {
                if (companyObject.realmGet$isDemo()) {
                    mainLayout.setVisibility(View.VISIBLE);
                } else {
                    mainLayout.setVisibility(View.GONE);
                }
                save.setVisibility(View.GONE);
            }
        } else {
            // On failure the editor is hidden and the message view is shown. The toast appears
            // only when a message was given.
            mainLayout.setVisibility(View.GONE);
            noResult.setMessageText("Oops. Failed to load the permissions. Please try later.");
            noResult.show();
            if (errorMessage != null) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
            }
        }
        // Always reached, so every render, including the one after a sub-screen result, ends with
        // the progress bar hidden.
        progressBar.hide();
    }

    /**
     * Sets All permissions for role
     */
    private void setAdminRole() {


        // Only the views change here; userRole is left as it is. If the admin switch was unchecked
        // and its listener is attached, setChecked(true) fires onCheckedChanged, which marks the
        // screen dirty and runs adminOnOff(true).
        customerAllText.setText("All");
        inventoryAllText.setText("All");
        godownAllText.setText("All");
        voucherAllText.setText("All");
        screenAllText.setText("All");
        dataEntryAllText.setText("All");

        adminSwitch.setChecked(true);
        shareReportSwitch.setChecked(true);
        priceListReportSwitch.setChecked(true);
        backDatedEntrySwitch.setChecked(true);
    }

    @Override
    public void onDestroy() {
        // Closes whichever realm onCreate obtained, either the current realm or the company's own.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    private void intentToPermissionScreen(int requestCode, String role, String permissionKey) {
        Bundle bundle = new Bundle();
        // The sub-screen gets the whole working copy and the role and data-access keys to edit. It
        // is expected to return its edited copy under "userRole".
        bundle.putParcelable("userRole", userRole);
        bundle.putString("roleId", role);
        bundle.putString("dataAccessKey", permissionKey);
        bundle.putInt("requestCode", requestCode);
        Intent intent;
        // Role ids are compared ignoring case. Screen types and data-entry voucher types have
        // dedicated screens, and every other role uses the generic one.
        if (role.equalsIgnoreCase(Role.ROLE_SCREEN_TYPES)) {
            intent = new Intent(context, ScreenWisePermissionActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, requestCode);
        } else if (role.equalsIgnoreCase(Role.ROLE_DATA_ENTRY_VOUCHER_TYPES)) {
            intent = new Intent(context, DataEntryPermissionActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, requestCode);
        } else {
            intent = new Intent(context, GenericPermissionActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, requestCode);
        }
    }


    @OnClick({R.id.customer_all_text, R.id.customer_image, R.id.customer_next_image})
    public void chooseCustomerGroup() {
        // Demo companies ignore the tap. While admin is on, group-level limits cannot be set
        // because admin overrides them, so a toast explains this instead.
        if (!companyObject.realmGet$isDemo()) {
            if (!adminSwitch.isChecked()) {
                intentToPermissionScreen(CUSTOMER_GROUP_REQUEST, Role.ROLE_CUSTOMERS, Role.ROLE_DATA_ACCESS_LEDGER_GROUPS);
            } else {
                Toast.makeText(context, "Remove admin access to give permissions by ledger group.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick({R.id.inventory_all_text, R.id.inventory_group_image, R.id.inventory_next_image})
    public void chooseInventoryGroup() {
        if (!companyObject.realmGet$isDemo()) {
            if (!adminSwitch.isChecked()) {
                intentToPermissionScreen(STOCK_GROUP_REQUEST, Role.ROLE_INVENTORY_STOCK_GROUP, Role.ROLE_DATA_ACCESS_STOCK_GROUPS);
            } else {
                Toast.makeText(context, "Remove admin access to give permissions by stock group.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Built by hand rather than through intentToPermissionScreen, because the manager picker also
     * needs the selected user and its own activity class.
     */
    @OnClick({R.id.selected_manager_text, R.id.manager_image, R.id.manager_next_image})
    public void selectManager() {
        if (!companyObject.realmGet$isDemo()) {
            if (!adminSwitch.isChecked()) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("userRole", userRole);
                bundle.putString("roleId", Role.ROLE_MANAGER);
                bundle.putString("dataAccessKey", Role.ROLE_DATA_ACCESS_MANAGERS);
                bundle.putInt("requestCode", MANAGER_REQUEST);
                bundle.putParcelable("selectedUser" , selectedUser);
                Intent intent = new Intent(context, SelectManagerActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, MANAGER_REQUEST);
            } else {
                Toast.makeText(context, "Remove admin access to assign manager.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick({R.id.godown_all_text, R.id.godown_image, R.id.godown_next_image})
    public void chooseGodown() {
        // Same guard as the other rows: no-op for demo, and a toast while admin is on.
        if (!companyObject.realmGet$isDemo()) {
            if (!adminSwitch.isChecked()) {
                intentToPermissionScreen(GODOWN_REQUEST, Role.ROLE_GODOWNS, Role.ROLE_DATA_ACCESS_GODOWNS);
            } else {
                Toast.makeText(context, "Remove admin access to give permissions by godown.", Toast.LENGTH_LONG).show();
            }
        }

    }

    @OnClick({R.id.voucher_all_text, R.id.voucher_image, R.id.voucher_next_image})
    public void chooseVoucherType() {
        if (!companyObject.realmGet$isDemo()) {
            if (!adminSwitch.isChecked()) {
                intentToPermissionScreen(VOUCHER_TYPE_REQUEST, Role.ROLE_VOUCHER_TYPE, Role.ROLE_DATA_ACCESS_VOUCHER_TYPES);
            } else {
                Toast.makeText(context, "Remove admin access to give permissions by voucher group.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick({R.id.screen_all_text, R.id.screen_image, R.id.screen_next_image})
    public void chooseScreenType() {
        // The screen-types row opens the dedicated screen-wise editor, chosen in
        // intentToPermissionScreen by role id.
        if (!companyObject.realmGet$isDemo()) {
            if (!adminSwitch.isChecked()) {
                intentToPermissionScreen(SCREEN_TYPE_REQUEST, Role.ROLE_SCREEN_TYPES, Role.ROLE_DATA_ACCESS_SCREEN_TYPES);
            } else {
                Toast.makeText(context, "Remove admin access to give permissions by screen types.", Toast.LENGTH_LONG).show();
            }
        }
    }


    @OnClick({R.id.data_entry_all_text, R.id.data_entry_image, R.id.data_entry_next_image})
    public void chooseDataEntry() {
        // The data-entry row opens its dedicated editor; the result comes back as
        // DATA_ENTRY_REQUEST.
        if (!companyObject.realmGet$isDemo()) {
            if (!adminSwitch.isChecked()) {
                intentToPermissionScreen(DATA_ENTRY_REQUEST, Role.ROLE_DATA_ENTRY_VOUCHER_TYPES, Role.ROLE_DATA_ACCESS_DATA_ENTRIES_VOUCHER_TYPES);
            } else {
                Toast.makeText(context, "Remove admin access to give permissions by data entry voucher types.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The seven values are distinct, and onActivityResult handles all of them alike by adopting
     * the returned role copy.
     */
    public static final int CUSTOMER_GROUP_REQUEST = 1;
    public static final int STOCK_GROUP_REQUEST = 2;
    public static final int GODOWN_REQUEST = 3;
    public static final int VOUCHER_TYPE_REQUEST = 4;
    public static final int SCREEN_TYPE_REQUEST = 5;
    public static final int DATA_ENTRY_REQUEST = 6;
    public static final int MANAGER_REQUEST = 7;


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Marked dirty on every change, including changes made by setChecked in code, not only
        // user taps.
        isDirty = true;
        switch (buttonView.getId()) {
            case R.id.admin_switch:
                // The admin switch rewrites the roles on every change, pressed or not.
                adminOnOff(adminSwitch.isChecked());
                break;
            case R.id.share_report_switch:
                // The isPressed guard means only a user touch edits roles. The setChecked calls
                // made by adminOnOff and complete pass through without changing userRole.
                if (shareReportSwitch.isPressed()) {
                    if (!adminSwitch.isChecked()) {
                        addRemoveUserRole(shareReportSwitch.isChecked(), Role.ROLE_SHARE_REPORT);
                    } else {
                        // While admin is on, the tap is undone by flipping the switch back,
                        // because admin already grants this feature.
                        shareReportSwitch.setChecked(!shareReportSwitch.isChecked());
                        Toast.makeText(context, "Remove admin access to remove share report permission", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.price_list_report_switch:
                if (priceListReportSwitch.isPressed()) {
                    if (!adminSwitch.isChecked()) {
                        addRemoveUserRole(priceListReportSwitch.isChecked(), Role.ROLE_PRICE_LIST);
                    } else {
                        priceListReportSwitch.setChecked(!priceListReportSwitch.isChecked());
                        Toast.makeText(context, "Remove admin access to remove price list permission", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.back_dated_entry_switch:
                if (backDatedEntrySwitch.isPressed()) {
                    if (!adminSwitch.isChecked()) {
                        addRemoveUserRole(backDatedEntrySwitch.isChecked(), Role.ROLE_BACK_DATED_ENTRY);
                    } else {
                        backDatedEntrySwitch.setChecked(!backDatedEntrySwitch.isChecked());
                        Toast.makeText(context, "Remove admin access to remove back dated entry permission", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive without data are ignored. resultCode is not checked, so any returned
        // intent with these codes is processed.
        if ((requestCode == CUSTOMER_GROUP_REQUEST || requestCode == STOCK_GROUP_REQUEST
                || requestCode == VOUCHER_TYPE_REQUEST || requestCode == SCREEN_TYPE_REQUEST
                || requestCode == GODOWN_REQUEST || requestCode == DATA_ENTRY_REQUEST
                || requestCode == MANAGER_REQUEST) && data != null) {

            UserRole userRoleNew = data.getParcelableExtra("userRole");
            if (userRoleNew != null) {
                isDirty = true;
                // The returned copy fully replaces the working roles; any edits made before
                // opening the sub-screen live on only if that copy carried them.
                this.userRole = userRoleNew;
            }
            // The screen is drawn again even when no copy came back, which re-applies the summary
            // texts to the current roles.
            complete(true, null);
        }
    }

    /**
     * Add Role to role management object
     *
     * @param role id of the role to add
     */
    private void addRoleToUserRole(String role) {

        // Creating userRole and Permissions on demand lets this run before any fetch has
        // succeeded. The next line needs the roles map that Permissions provides.
        if (userRole == null)
            userRole = new UserRole();

        if (userRole.permissions == null)
            userRole.permissions = new Permissions();

        Role roleObj;
        // A new role gets hasAccess true only for the five on/off features: share report, price
        // list, back-dated entry, create ledger and create stock item. Scoped roles keep the Role
        // default.
        if (userRole.permissions.roles.get(role) == null) {
            roleObj = new Role();
            roleObj.id = role;
            if (Role.ROLE_SHARE_REPORT.equalsIgnoreCase(role)
                    || Role.ROLE_PRICE_LIST.equalsIgnoreCase(role)
                    || Role.ROLE_BACK_DATED_ENTRY.equalsIgnoreCase(role)
                    || Role.ROLE_CREATE_LEDGER.equalsIgnoreCase(role)
                    || Role.ROLE_CREATE_STOCK_ITEM.equalsIgnoreCase(role)) {
                roleObj.hasAccess = true;
            }
        } else {
            // An existing role is reused and kept in place, and any of the five on/off features is
            // granted again.
            roleObj = userRole.permissions.roles.get(role);
            if (Role.ROLE_SHARE_REPORT.equalsIgnoreCase(role)
                    || Role.ROLE_PRICE_LIST.equalsIgnoreCase(role)
                    || Role.ROLE_BACK_DATED_ENTRY.equalsIgnoreCase(role)
                    || Role.ROLE_CREATE_LEDGER.equalsIgnoreCase(role)
                    || Role.ROLE_CREATE_STOCK_ITEM.equalsIgnoreCase(role)) {
                roleObj.hasAccess = true;
            }
        }


        // Only absent keys are inserted. An existing entry was already changed in place above, so
        // its data-access lists survive.
        if (!userRole.permissions.roles.keySet().contains(role)) {
            if (Role.ROLE_SHARE_REPORT.equalsIgnoreCase(role)
                    || Role.ROLE_PRICE_LIST.equalsIgnoreCase(role)
                    || Role.ROLE_BACK_DATED_ENTRY.equalsIgnoreCase(role)
                    || Role.ROLE_CREATE_LEDGER.equalsIgnoreCase(role)
                    || Role.ROLE_CREATE_STOCK_ITEM.equalsIgnoreCase(role)) {
                roleObj.hasAccess = true;
            }
            userRole.permissions.roles.put(role, roleObj);
        }
    }

    private void addDataAccessToRole(String role, String dataAccess) {
        // Does nothing if the role has not been added first, so callers pair this with
        // addRoleToUserRole.
        Role roleObj = userRole.permissions.roles.get(role);
        if (roleObj != null) {
            if (roleObj.dataAccess == null) {
                roleObj.dataAccess = new HashMap<>();
            }
            // The data-entry role is seeded with the full voucher-type list. Any other role gets
            // an empty list, which complete shows as "All", and any existing list under that key
            // is replaced.
            if (role.equalsIgnoreCase(Role.ROLE_DATA_ENTRY_VOUCHER_TYPES)) {
                roleObj.dataAccess.put(dataAccess, UserRole.getDataEntryVoucherTypes(true));
            } else {
                roleObj.dataAccess.put(dataAccess, new ArrayList<String>());
            }
        }
    }

    /**
     * The five on/off features are kept with hasAccess false rather than removed. complete treats
     * a missing key as granted, so only an explicit false keeps a feature off. userRole must
     * already be non-null.
     */
    private void removeSharePriceListReportRole(String role) {
        if (userRole.permissions == null)
            userRole.permissions = new Permissions();

        Role roleObj;
        if (userRole.permissions.roles.get(role) == null) {
            roleObj = new Role();
            roleObj.id = role;
            roleObj.hasAccess = false;
        } else {
            roleObj = userRole.permissions.roles.get(role);
            roleObj.hasAccess = false;
        }


        // A role built just above is stored only when its key is absent, and then with access
        // denied.
        if (!userRole.permissions.roles.keySet().contains(role)) {
            roleObj.hasAccess = false;
            userRole.permissions.roles.put(role, roleObj);
        }

    }

    /**
     * Removes a role from the role management object
     *
     * @param role id of the role to remove
     */
    private void removeRoleFromUserRole(String role) {
        if (userRole != null && userRole.permissions != null && userRole.permissions.roles != null) {
            // The iterator removes matching entries during the walk without a
            // ConcurrentModificationException. The key match is case-sensitive, unlike the
            // ignore-case checks elsewhere.
            Iterator<Map.Entry<String, Role>> it = userRole.permissions.roles.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Role> entry = it.next();
                if (entry.getKey().equals(role))
                    it.remove();
            }
        }
    }


    /**
     * Replaces all permissions with the admin role
     */
    private void addAdminRole() {
        // Clearing permissions drops every other role, including all group, screen and manager
        // limits; addRoleToUserRole then rebuilds a Permissions holding only the admin role.
        userRole.permissions = null;
        addRoleToUserRole(Role.ROLE_ADMIN);
    }

    /**
     * @param isChecked turns admin permission on or off in the role management object
     */
    private void adminOnOff(boolean isChecked) {
        // All three feature switches are turned on in both directions. Because these calls are not
        // presses, they do not edit roles through onCheckedChanged.
        shareReportSwitch.setChecked(true);
        priceListReportSwitch.setChecked(true);
        backDatedEntrySwitch.setChecked(true);
        if (isChecked) {
            // Admin is added only when a roles map exists and lacks it. With a null userRole or
            // null permissions, nothing changes.
            if (userRole != null && userRole.permissions != null && userRole.permissions.roles != null && !userRole.permissions.roles.keySet().contains(Role.ROLE_ADMIN)) {
                addAdminRole();
            }
        } else {
            // Turning admin off grants everything in scoped form. Each group role is seeded with
            // an empty list (all), and the five features are granted, which resets any earlier
            // group selection. The manager role is not touched.
            removeRoleFromUserRole(Role.ROLE_ADMIN);
            addRoleToUserRole(Role.ROLE_CUSTOMERS);
            addDataAccessToRole(Role.ROLE_CUSTOMERS, Role.ROLE_DATA_ACCESS_LEDGER_GROUPS);

            addRoleToUserRole(Role.ROLE_INVENTORY_STOCK_GROUP);
            addDataAccessToRole(Role.ROLE_INVENTORY_STOCK_GROUP, Role.ROLE_DATA_ACCESS_STOCK_GROUPS);

            addRoleToUserRole(Role.ROLE_GODOWNS);
            addDataAccessToRole(Role.ROLE_GODOWNS, Role.ROLE_DATA_ACCESS_GODOWNS);

            addRoleToUserRole(Role.ROLE_VOUCHER_TYPE);
            addDataAccessToRole(Role.ROLE_VOUCHER_TYPE, Role.ROLE_DATA_ACCESS_VOUCHER_TYPES);

            addRoleToUserRole(Role.ROLE_SCREEN_TYPES);
            addDataAccessToRole(Role.ROLE_SCREEN_TYPES, Role.ROLE_DATA_ACCESS_SCREEN_TYPES);

            addRoleToUserRole(Role.ROLE_DASHBOARD);
            addDataAccessToRole(Role.ROLE_DASHBOARD, Role.ROLE_DATA_ACCESS_SCREEN_TYPES_DASHBOARD);

            addRoleToUserRole(Role.ROLE_REPORT);
            addDataAccessToRole(Role.ROLE_REPORT, Role.ROLE_DATA_ACCESS_SCREEN_TYPES_REPORT);

            addRoleToUserRole(Role.ROLE_SFA);
            addDataAccessToRole(Role.ROLE_SFA, Role.ROLE_DATA_ACCESS_SCREEN_TYPES_SFA);

            addRoleToUserRole(Role.ROLE_DATA_ENTRY_VOUCHER_TYPES);
            addDataAccessToRole(Role.ROLE_DATA_ENTRY_VOUCHER_TYPES, Role.ROLE_DATA_ACCESS_DATA_ENTRIES_VOUCHER_TYPES);

            addRoleToUserRole(Role.ROLE_SHARE_REPORT);
            addRoleToUserRole(Role.ROLE_PRICE_LIST);
            addRoleToUserRole(Role.ROLE_BACK_DATED_ENTRY);
            addRoleToUserRole(Role.ROLE_CREATE_LEDGER);
            addRoleToUserRole(Role.ROLE_CREATE_STOCK_ITEM);
        }
        // Every row reads "All" in both directions: admin grants everything, and the non-admin
        // seed above uses lists that mean all.
        customerAllText.setText("All");
        inventoryAllText.setText("All");
        godownAllText.setText("All");
        voucherAllText.setText("All");
        screenAllText.setText("All");
        dataEntryAllText.setText("All");
    }


    private void addRemoveUserRole(boolean isChecked, String role) {


        // Checking adds the role and grants access if it is one of the five features. Unchecking
        // denies a feature explicitly but deletes any other role outright.
        if (isChecked) {
            addRoleToUserRole(role);
        } else {
            if (Role.ROLE_SHARE_REPORT.equalsIgnoreCase(role)
                    || Role.ROLE_PRICE_LIST.equalsIgnoreCase(role)
                    || Role.ROLE_BACK_DATED_ENTRY.equalsIgnoreCase(role)
                    || Role.ROLE_CREATE_LEDGER.equalsIgnoreCase(role)
                    || Role.ROLE_CREATE_STOCK_ITEM.equalsIgnoreCase(role)) {
                removeSharePriceListReportRole(role);
            } else {
                removeRoleFromUserRole(role);
            }
        }

    }

    /**
     * Update permission callbacks
     *
     * @param commonResponse response of the update call
     */

    @Override
    public void successUpdatePermission(CommonResponse commonResponse) {
        // Only a message equal to "Success", ignoring case, closes the screen. Any other response
        // leaves it as it is.
        if (commonResponse != null && commonResponse.message.equalsIgnoreCase("Success")) {
            Toast.makeText(context, "User permission updated successfully", Toast.LENGTH_LONG).show();
            // If the acting user edited their own roles, the locally stored role for this company
            // is refreshed, so the acting user's own permission checks use the new values.
            if (currentUser.id.equalsIgnoreCase(userRole.id)) {
                UserRole.putCurrentUserRole(context, userRole, companyObject.realmGet$companyId());
            }
            progressBar.hide();
            finish();
        }
    }

    @Override
    public void failureUpdatePermission(String err, int errorCode) {
        // 403 means the company or subscription forbids the action. Other errors keep the editor
        // and show the message.
        if (403 == errorCode) {
            String subsId = companyObject != null ? companyObject.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(UserPermissionsActivity.this, currentUser, subsId);
        } else {
            progressBar.hide();
            Toast.makeText(context, err, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Get Permission callbacks
     *
     * @param userRole      permissions of the selected user
     * @param companyObject company the permissions belong to
     */
    @Override
    public void successGetPermission(UserRole userRole, CompanyObject companyObject) {
        // Both values must be present; the company returned here is only checked, and the field
        // set in onCreate stays in use.
        if (userRole != null && companyObject != null) {
            this.userRole = userRole;
            complete(true, null);
        } else {
            // A missing role or company is shown as a load failure with a generic message rather
            // than as an empty role set.
            complete(false, "Looks like something went wrong on our side. Please try again.");
            progressBar.hide();
        }
    }

    @Override
    public void failureGetPermission(String err, int errorCode) {
        // A 403 goes to ForbiddenHandlingFragment without calling complete, so the load-failure
        // view is not shown. Any other error renders the failure state with the server's text.
        if (403 == errorCode) {
            String subsId = companyObject != null ? companyObject.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(UserPermissionsActivity.this, currentUser, subsId);
        } else {
            complete(false, err);
        }
    }
}
