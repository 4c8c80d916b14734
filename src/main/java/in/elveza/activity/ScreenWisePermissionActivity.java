/*
 * Lets a user edit which screens a role may open, grouped into dashboard, report and SFA
 * categories, and hands the edited role back to the calling activity. On create, the role's stored
 * Role entries are decoded into a UserScreenPermission that holds, for each category, a
 * full-access flag and a list of permitted element names. The adapter renders that object and
 * reports header and item toggles back through the Listener callbacks. Those callbacks change the
 * object in place and then refresh the list. Saving encodes the object back into the role's
 * dataAccess maps and finishes with the role as a result extra, and leaving with unsaved edits
 * asks the user first.
 */
package in.elveza.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import in.elveza.R;
import in.elveza.adapter.ScreenWisePermissionAdapter;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.DashboardReportPermission;
import in.elveza.pojo.Role;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.UserScreenPermission;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

/**
 * The adapter reads userScreenPermission while this class's toggle handlers change it, so each
 * change ends with setAdapter or setResult to push the current object back to the list.
 */
public class ScreenWisePermissionActivity extends ActivityBase implements View.OnClickListener, ScreenWisePermissionAdapter.Listener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.item_layout)
    public RecyclerView itemLayout;

    @BindView(R.id.all_layout)
    public TextView allCheckBox;

    /**
     * Obtained in onCreate and released in onDestroy.
     */
    private Realm realm;
    private UserRole userRole;
    private UserScreenPermission userScreenPermission;
    private String roleId;
    private String dataAccessKey;
    private int requestCode;
    /**
     * Set by any item, header or select-all toggle, and read by onBackPressed to decide whether to
     * ask about saving.
     */
    private boolean isDirty = false;
    private ScreenWisePermissionAdapter screenWisePermissionAdapter;
    /**
     * Replaced in onCreate by UserRole.getScreenPermissionMap(); the adapter uses it to lay out
     * headers and the elements under them.
     */
    private HashMap<String, List<String>> screenElementMap = new LinkedHashMap<>();
    /**
     * These full element lists, one per category, are the reference for "everything selected".
     * Full access is detected by comparing a permitted list's size with the size of the matching
     * list here, and selecting a whole header copies from these lists.
     */
    private final List<String> dashboardElements = UserRole.getDashBoardElement();
    private final List<String> sfaElements = UserRole.getSFAElement();
    private final List<String> reportElements = UserRole.getReportElement();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_screen_wise_permission);

        // Obtained before the extras are validated, so a launch that finishes straight away still
        // has onDestroy close this realm.
        realm = RealmUtils.getCurrentRealm();

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Screens");

        allCheckBox.setOnClickListener(this);

        if (getIntent().getExtras() != null) {
            userRole = getIntent().getParcelableExtra("userRole");
            roleId = getIntent().getStringExtra("roleId");
            dataAccessKey = getIntent().getStringExtra("dataAccessKey");
            // A missing requestCode extra yields 0, which the check below rejects.
            requestCode = getIntent().getIntExtra("requestCode", 0);
        }

        // All four extras must be present; roleId and dataAccessKey are only validated here, not
        // read again in this class.
        if (userRole == null || !Utils.isNotEmpty(roleId) || !Utils.isNotEmpty(dataAccessKey) || requestCode <= 0) {
            Toast.makeText(context, "Invalid request. Please contact us.", Toast.LENGTH_LONG).show();
            finish();
        } else {
            // Order matters: handleAllCheckBox and setAdapter both read userScreenPermission,
            // which only createUserPermissionObject assigns.
            createUserPermissionObject();
            handleAllCheckBox(userScreenPermission.isAllSelected);
            screenElementMap = UserRole.getScreenPermissionMap();
            setAdapter();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // With unsaved edits the user is asked. OK writes the on-screen selections into userRole
        // and returns it, as the save button does. Cancel
        // returns a null userRole extra. Both choices finish the activity.
        if (isDirty) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            alertDialogBuilder.setMessage("Do you want to save changes?").setTitle("").setPositiveButton(R.string.ok, (arg0, arg1) -> {
                savePermissionsToUserRole();
                // When userScreenPermission is set, savePermissionsToUserRole has already called
                // finish, so the dialog is dismissed only when the activity is not finishing.
                if (!isFinishing()) {
                    arg0.dismiss();
                }
            }).setNegativeButton(R.string.cancel, (arg0, arg1) -> {
                setResultOnChangesDoneOrAbort(null);
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } else {
            // With no edits, the role is returned exactly as it was received.
            setResultOnChangesDoneOrAbort(userRole);
        }
    }

    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    private void handleAllCheckBox(boolean isAllSelected) {
        // The label names the action a click will perform: false shows "Select All" in the primary
        // color, true shows "Unselect All" in the secondary color; onClick later reads this label
        // back.
        int color = !isAllSelected ? R.color.primary : R.color.secondary;
        String text = !isAllSelected ? "Select All" : "Unselect All";
        allCheckBox.setText(text);
        final Resources res = context.getResources();
        final int textColor = ResourcesCompat.getColor(res, color, null);
        allCheckBox.setTextColor(textColor);
    }

    private void setAdapter() {
        // The first call creates the adapter and attaches a sticky-header layout; later calls only
        // hand the current map and permission object to the existing adapter.
        if (screenWisePermissionAdapter == null) {
            screenWisePermissionAdapter = new ScreenWisePermissionAdapter(context, screenElementMap, userScreenPermission, this);
            itemLayout.setLayoutManager(new StickyHeaderLayoutManager());
            itemLayout.setAdapter(screenWisePermissionAdapter);
        } else {
            screenWisePermissionAdapter.setResult(screenElementMap, userScreenPermission);
        }
    }

    /**
     * Function to add individual dashboard permissions
     *
     * @param permission bearer
     */
    private void addDashboardReportPermission(DashboardReportPermission permission, boolean hasFullAccess, List<String> list) {
        // The list is copied so that later add/remove calls on permittedList never alter the
        // source, which may be one of the shared element lists or a role's stored data.
        permission.hasFullAcess = hasFullAccess;
        permission.permittedList = new ArrayList<>(list);
    }

    /**
     * Function to create UserScreenPermission instance
     */
    private void createUserPermissionObject() {

        UserScreenPermission userScreenPermission = new UserScreenPermission();
        // Starts true and is cleared by any category that ends up without full access.
        userScreenPermission.isAllSelected = true;

        if (userRole != null && userRole.permissions != null) {
            Role dashboardRole = userRole.permissions.roles.get(Role.ROLE_DASHBOARD);
            Role reportRole = userRole.permissions.roles.get(Role.ROLE_REPORT);
            Role sfaRole = userRole.permissions.roles.get(Role.ROLE_SFA);
            Role screenTypeRole = userRole.permissions.roles.get(Role.ROLE_SCREEN_TYPES);

            // A role with no screen-type entry is treated as having full access to every category.
            if (screenTypeRole == null) {
                userScreenPermission = initialiseObject(true);
            } else {
                List<String> list = screenTypeRole.dataAccess.get(Role.ROLE_DATA_ACCESS_SCREEN_TYPES);

                // A null screen-type list means access is decided per category from each category
                // role's data list.
                if (list == null) {

                    // Neither a screen-type list nor any category role: nothing is permitted.
                    if (dashboardRole == null && reportRole == null && sfaRole == null) {
                        userScreenPermission = initialiseObject(false);
                    } else {
                        userScreenPermission.dashboardPermission = new DashboardReportPermission();
                        if (dashboardRole != null) {
                            // Category data encoding: null means nothing permitted, an empty list
                            // means every element, and a non-empty list names the permitted
                            // subset. For example, an empty dashboard list becomes hasFullAcess
                            // true with a copy of all dashboardElements.
                            List<String> dashboardDataPermission = dashboardRole.dataAccess.get(Role.ROLE_DATA_ACCESS_SCREEN_TYPES_DASHBOARD);
                            if (dashboardDataPermission == null) {
                                userScreenPermission.isAllSelected = false;
                                addDashboardReportPermission(userScreenPermission.dashboardPermission, false, new ArrayList<>());
                            } else {
                                if (Utils.isNotEmpty(dashboardDataPermission)) {
                                    userScreenPermission.isAllSelected = false;
                                    addDashboardReportPermission(userScreenPermission.dashboardPermission, false, dashboardDataPermission);
                                } else {
                                    addDashboardReportPermission(userScreenPermission.dashboardPermission, true, dashboardElements);
                                }
                            }
                        }

                        userScreenPermission.reportPermission = new DashboardReportPermission();

                        if (reportRole != null) {
                            List<String> reportDataPermission = reportRole.dataAccess.get(Role.ROLE_DATA_ACCESS_SCREEN_TYPES_REPORT);
                            if (reportDataPermission == null) {
                                userScreenPermission.isAllSelected = false;
                                addDashboardReportPermission(userScreenPermission.reportPermission, false, new ArrayList<>());
                            } else {
                                if (Utils.isNotEmpty(reportDataPermission)) {
                                    userScreenPermission.isAllSelected = false;
                                    addDashboardReportPermission(userScreenPermission.reportPermission, false, reportDataPermission);
                                } else {
                                    addDashboardReportPermission(userScreenPermission.reportPermission, true, reportElements);
                                }
                            }
                        }

                        userScreenPermission.sfaPermission = new DashboardReportPermission();
                        if (sfaRole != null) {
                            List<String> sfaDataPermission = sfaRole.dataAccess.get(Role.ROLE_DATA_ACCESS_SCREEN_TYPES_SFA);
                            if (sfaDataPermission == null) {
                                userScreenPermission.isAllSelected = false;
                                addDashboardReportPermission(userScreenPermission.sfaPermission, false, new ArrayList<>());
                            } else {
                                if (Utils.isNotEmpty(sfaDataPermission)) {
                                    userScreenPermission.isAllSelected = false;
                                    addDashboardReportPermission(userScreenPermission.sfaPermission, false, sfaDataPermission);
                                } else {
                                    addDashboardReportPermission(userScreenPermission.sfaPermission, true, sfaElements);
                                }
                            }
                        }
                        // In this branch the select-all state is always shown as off, even when
                        // every category decoded to full access.
                        userScreenPermission.isAllSelected = false;
                    }
                } else {
                    // An empty screen-type list means full access to all three categories; a
                    // non-empty one names the categories that have full access.
                    if (Utils.isNotEmpty(list)) {
                        userScreenPermission.dashboardPermission = new DashboardReportPermission();
                        // Without a category role, membership in the screen-type list alone
                        // decides the category. For example, a list [ROLE_DASHBOARD] gives the
                        // dashboard full access, while report and SFA each get an empty permitted
                        // list and no full access.
                        if (dashboardRole == null) {
                            if (list.contains(Role.ROLE_DASHBOARD)) {
                                addDashboardReportPermission(userScreenPermission.dashboardPermission, true, dashboardElements);
                            } else {
                                userScreenPermission.isAllSelected = false;
                                addDashboardReportPermission(userScreenPermission.dashboardPermission, false, new ArrayList<>());
                            }
                        } else {
                            // With a category role present, its data list decides the category,
                            // whatever the screen-type list says about it.
                            List<String> dashboardDataPermission = dashboardRole.dataAccess.get(Role.ROLE_DATA_ACCESS_SCREEN_TYPES_DASHBOARD);
                            if (dashboardDataPermission == null) {
                                userScreenPermission.isAllSelected = false;
                                addDashboardReportPermission(userScreenPermission.dashboardPermission, false, new ArrayList<>());
                            } else {
                                if (Utils.isNotEmpty(dashboardDataPermission)) {
                                    userScreenPermission.isAllSelected = false;
                                    addDashboardReportPermission(userScreenPermission.dashboardPermission, false, dashboardDataPermission);
                                } else {
                                    addDashboardReportPermission(userScreenPermission.dashboardPermission, true, dashboardElements);
                                }
                            }
                        }

                        userScreenPermission.reportPermission = new DashboardReportPermission();

                        if (reportRole == null) {
                            if (list.contains(Role.ROLE_REPORT)) {
                                addDashboardReportPermission(userScreenPermission.reportPermission, true, reportElements);
                            } else {
                                userScreenPermission.isAllSelected = false;
                                addDashboardReportPermission(userScreenPermission.reportPermission, false, new ArrayList<>());
                            }
                        } else {
                            List<String> reportDataPermission = reportRole.dataAccess.get(Role.ROLE_DATA_ACCESS_SCREEN_TYPES_REPORT);
                            if (reportDataPermission == null) {
                                userScreenPermission.isAllSelected = false;
                                addDashboardReportPermission(userScreenPermission.reportPermission, false, new ArrayList<>());
                            } else {
                                if (Utils.isNotEmpty(reportDataPermission)) {
                                    userScreenPermission.isAllSelected = false;
                                    addDashboardReportPermission(userScreenPermission.reportPermission, false, reportDataPermission);
                                } else {
                                    addDashboardReportPermission(userScreenPermission.reportPermission, true, reportElements);
                                }
                            }
                        }

                        userScreenPermission.sfaPermission = new DashboardReportPermission();

                        if (sfaRole == null) {
                            if (list.contains(Role.ROLE_SFA)) {
                                addDashboardReportPermission(userScreenPermission.sfaPermission, true, sfaElements);
                            } else {
                                userScreenPermission.isAllSelected = false;
                                addDashboardReportPermission(userScreenPermission.sfaPermission, false, new ArrayList<>());
                            }
                        } else {
                            List<String> sfaDataPermission = sfaRole.dataAccess.get(Role.ROLE_DATA_ACCESS_SCREEN_TYPES_SFA);
                            if (sfaDataPermission == null) {
                                userScreenPermission.isAllSelected = false;
                                addDashboardReportPermission(userScreenPermission.sfaPermission, false, new ArrayList<>());
                            } else {
                                if (Utils.isNotEmpty(sfaDataPermission)) {
                                    userScreenPermission.isAllSelected = false;
                                    addDashboardReportPermission(userScreenPermission.sfaPermission, false, sfaDataPermission);
                                } else {
                                    addDashboardReportPermission(userScreenPermission.sfaPermission, true, sfaElements);
                                }
                            }
                        }
                    } else {
                        userScreenPermission = initialiseObject(true);
                    }
                }
            }
        }
        // If userRole.permissions is null, the initial object is kept: only its isAllSelected flag
        // is set, to true.
        this.userScreenPermission = userScreenPermission;
    }

    /**
     * Function to initialise  UserScreenPermission instance
     *
     * @param isAll boolean value for hasFullAcess flag of DashboardReportPermission
     * @return UserScreenPermission instance
     */
    private UserScreenPermission initialiseObject(boolean isAll) {
        UserScreenPermission userScreenPermission = new UserScreenPermission();
        // Any of the three category objects that the constructor leaves null is created, so the
        // assignments below cannot hit null.
        if (userScreenPermission.reportPermission == null) {
            userScreenPermission.reportPermission = new DashboardReportPermission();
        }
        if (userScreenPermission.dashboardPermission == null) {
            userScreenPermission.dashboardPermission = new DashboardReportPermission();
        }
        if (userScreenPermission.sfaPermission == null) {
            userScreenPermission.sfaPermission = new DashboardReportPermission();
        }
        userScreenPermission.isAllSelected = isAll;
        userScreenPermission.dashboardPermission.hasFullAcess = isAll;
        userScreenPermission.sfaPermission.hasFullAcess = isAll;
        userScreenPermission.reportPermission.hasFullAcess = isAll;
        // false clears all three categories to empty lists; true fills each with a fresh copy of
        // its full element list.
        if (!isAll) {
            userScreenPermission.dashboardPermission.permittedList = new ArrayList<>();
            userScreenPermission.reportPermission.permittedList = new ArrayList<>();
            userScreenPermission.sfaPermission.permittedList = new ArrayList<>();
        } else {
            userScreenPermission.dashboardPermission.permittedList = new ArrayList<>(dashboardElements);
            userScreenPermission.sfaPermission.permittedList = new ArrayList<>(sfaElements);
            userScreenPermission.reportPermission.permittedList = new ArrayList<>(reportElements);
        }

        return userScreenPermission;
    }

    /**
     * Function to set result on finish of activity
     *
     * @param userRole UserRole instance
     */
    private void setResultOnChangesDoneOrAbort(UserRole userRole) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userRole", userRole);
        intent.putExtras(bundle);
        // The request code received in the launch intent is passed as the result code.
        setResult(requestCode, intent);
        finish();
    }

    /**
     * Function to save result to UserRole instance
     */
    @OnClick(R.id.save_btn)
    public void savePermissionsToUserRole() {
        if (userScreenPermission != null) {
            // This is the same object as userRole, so the edits below are written into the
            // received role itself.
            UserRole returnUserRole = userRole;

            // The screen-type role and the three category roles, each with a dataAccess map, are
            // created when absent so that the puts further down always have a target.
            if (userRole.permissions.roles.get(Role.ROLE_SCREEN_TYPES) == null) {
                Role screenTypeRole = new Role();
                screenTypeRole.id = Role.ROLE_SCREEN_TYPES;
                userRole.permissions.roles.put(Role.ROLE_SCREEN_TYPES, screenTypeRole);
            }

            if (userRole.permissions.roles.get(Role.ROLE_SCREEN_TYPES).dataAccess == null) {
                userRole.permissions.roles.get(Role.ROLE_SCREEN_TYPES).dataAccess = new HashMap<>();
            }

            if (userRole.permissions.roles.get(Role.ROLE_DASHBOARD) == null) {
                Role dashboardRole = new Role();
                dashboardRole.id = Role.ROLE_DASHBOARD;
                userRole.permissions.roles.put(Role.ROLE_DASHBOARD, dashboardRole);
            }

            if (userRole.permissions.roles.get(Role.ROLE_DASHBOARD).dataAccess == null) {
                Role dashboardRole = userRole.permissions.roles.get(Role.ROLE_DASHBOARD);
                dashboardRole.dataAccess = new HashMap<>();
            }

            if (userRole.permissions.roles.get(Role.ROLE_REPORT) == null) {
                Role reportRole = new Role();
                reportRole.id = Role.ROLE_REPORT;
                userRole.permissions.roles.put(Role.ROLE_REPORT, reportRole);
            }

            if (userRole.permissions.roles.get(Role.ROLE_REPORT).dataAccess == null) {
                Role reportRole = userRole.permissions.roles.get(Role.ROLE_REPORT);
                reportRole.dataAccess = new HashMap<>();
            }

            if (userRole.permissions.roles.get(Role.ROLE_SFA) == null) {
                Role sfaRole = new Role();
                sfaRole.id = Role.ROLE_SFA;
                userRole.permissions.roles.put(Role.ROLE_SFA, sfaRole);
            }

            if (userRole.permissions.roles.get(Role.ROLE_SFA).dataAccess == null) {
                Role sfaRole = userRole.permissions.roles.get(Role.ROLE_SFA);
                sfaRole.dataAccess = new HashMap<>();
            }

            // Collects the categories that have full access, which is the reverse of the decoding
            // in createUserPermissionObject.
            List<String> screenTypeList = new ArrayList<>();
            if (userScreenPermission.reportPermission.hasFullAcess) {
                screenTypeList.add(Role.ROLE_REPORT);
            }

            if (userScreenPermission.sfaPermission.hasFullAcess) {
                screenTypeList.add(Role.ROLE_SFA);
            }

            if (userScreenPermission.dashboardPermission.hasFullAcess) {
                screenTypeList.add(Role.ROLE_DASHBOARD);
            }

            // No full category is stored as null, and all three full is stored as an empty list.
            // Otherwise the names are kept; for example, only the dashboard full gives
            // [ROLE_DASHBOARD].
            if (screenTypeList.size() == 0) {
                screenTypeList = null;
            } else {
                if (screenTypeList.size() == 3) {
                    screenTypeList = new ArrayList<>();
                }
            }

            returnUserRole.permissions.roles.get(Role.ROLE_SCREEN_TYPES).dataAccess.put(Role.ROLE_DATA_ACCESS_SCREEN_TYPES, screenTypeList);

            List<String> dashboardDataList = userScreenPermission.dashboardPermission.permittedList;

            // Data encoding matches the decoding: an empty or missing selection becomes null, and
            // a selection whose size equals the full element count becomes an empty list. Only
            // sizes are compared; for example, 5 of 5 dashboard elements is stored as [] and 2 of
            // 5 is stored as those two names.
            if (Utils.isNotEmpty(dashboardDataList)) {
                if (dashboardDataList.size() == dashboardElements.size()) {
                    dashboardDataList = new ArrayList<>();
                }
            } else {
                dashboardDataList = null;
            }

            returnUserRole.permissions.roles.get(Role.ROLE_DASHBOARD).dataAccess.put(Role.ROLE_DATA_ACCESS_SCREEN_TYPES_DASHBOARD, dashboardDataList);

            List<String> reportDataList = userScreenPermission.reportPermission.permittedList;

            if (Utils.isNotEmpty(reportDataList)) {
                if (reportDataList.size() == reportElements.size()) {
                    reportDataList = new ArrayList<>();
                }
            } else {
                reportDataList = null;
            }

            returnUserRole.permissions.roles.get(Role.ROLE_REPORT).dataAccess.put(Role.ROLE_DATA_ACCESS_SCREEN_TYPES_REPORT, reportDataList);

            List<String> sfaDataList = userScreenPermission.sfaPermission.permittedList;

            if (Utils.isNotEmpty(sfaDataList)) {
                if (sfaDataList.size() == sfaElements.size()) {
                    sfaDataList = new ArrayList<>();
                }
            } else {
                sfaDataList = null;
            }

            // userRole and returnUserRole are the same object, so this put lands in the returned
            // role like the others.
            userRole.permissions.roles.get(Role.ROLE_SFA).dataAccess.put(Role.ROLE_DATA_ACCESS_SCREEN_TYPES_SFA, sfaDataList);

            // Finishes with the updated role as the result extra.
            setResultOnChangesDoneOrAbort(returnUserRole);
        }
    }

    /**
     * Function to handle item Select/Un-select
     *
     * @param doSelect boolean value to check behaviour to follow
     * @param item     String value
     */
    private void onSubListSelectUnselect(boolean doSelect, String item) {
        // The item is routed to the first category whose full element list contains it, checked in
        // dashboard, report, SFA order; an item in none of them changes nothing.
        if (dashboardElements.contains(item)) {
            if (doSelect) {
                userScreenPermission.dashboardPermission.permittedList.add(item);
            } else {
                userScreenPermission.dashboardPermission.permittedList.remove(item);
            }
            // Full access follows the list size. For example, with 4 dashboard elements and 3
            // permitted, selecting the fourth makes the sizes equal and sets hasFullAcess true.
            userScreenPermission.dashboardPermission.hasFullAcess = dashboardElements.size() == userScreenPermission.dashboardPermission.permittedList.size();
        } else if (reportElements.contains(item)) {
            if (doSelect) {
                userScreenPermission.reportPermission.permittedList.add(item);
            } else {
                userScreenPermission.reportPermission.permittedList.remove(item);
            }
            userScreenPermission.reportPermission.hasFullAcess = reportElements.size() == userScreenPermission.reportPermission.permittedList.size();
        } else if (sfaElements.contains(item)) {
            if (doSelect) {
                userScreenPermission.sfaPermission.permittedList.add(item);
            } else {
                userScreenPermission.sfaPermission.permittedList.remove(item);
            }
            userScreenPermission.sfaPermission.hasFullAcess = sfaElements.size() == userScreenPermission.sfaPermission.permittedList.size();
        }
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            if (v.getId() == R.id.all_layout) {
                isDirty = true;
                // The current label decides the direction: "Unselect All" means everything is
                // selected, so this click deselects, and any other label selects everything.
                boolean doSelected = !allCheckBox.getText().toString().equalsIgnoreCase("Unselect All");
                handleAllCheckBox(doSelected);
                // Replaces the whole permission object instead of editing it, so any per-item
                // choices are discarded.
                userScreenPermission = initialiseObject(doSelected);
                screenWisePermissionAdapter.setResult(screenElementMap, userScreenPermission);
            }
        }
    }

    /**
     * Implementation of ScreenWisePermissionAdapter.Listener callback on header is selected/un-selected
     *
     * @param isSelected boolean value
     * @param header     String value
     */
    @Override
    public void headerSelectionToggled(boolean isSelected, String header) {
        // The header's category is updated first so that handleSelectionToggle sees the new
        // full-access flags.
        handleHeaderSelectedUnSelect(header, isSelected);
        handleSelectionToggle(isSelected);
    }

    /**
     * Implementation of ScreenWisePermissionAdapter.Listener callback on item is selected/un-selected
     *
     * @param isSelected boolean value
     * @param header     String value
     * @param item       String value
     */
    @Override
    public void itemSelectionToggled(boolean isSelected, String header, String item) {
        onSubListSelectUnselect(isSelected, item);
        handleSelectionToggle(isSelected);
    }

    /**
     * Function to update the select all state after a selection change and refresh the list
     *
     * @param isSelected boolean value
     */
    private void handleSelectionToggle(boolean isSelected) {
        if (!isDirty) {
            isDirty = true;
        }
        // A selection turns select-all on only once all three categories have full access; any
        // deselection turns it off unconditionally.
        if (isSelected) {
            if (userScreenPermission.dashboardPermission.hasFullAcess && userScreenPermission.reportPermission.hasFullAcess && userScreenPermission.sfaPermission.hasFullAcess) {
                userScreenPermission.isAllSelected = true;
                handleAllCheckBox(true);
            }
        } else {
            userScreenPermission.isAllSelected = false;
            handleAllCheckBox(false);
        }
        // The adapter already exists at this point, so this only pushes the changed object back to
        // it.
        setAdapter();
    }

    /**
     * Function to handle header select / un-select
     *
     * @param header   String value
     * @param doSelect boolean value
     */
    private void handleHeaderSelectedUnSelect(String header, boolean doSelect) {
        // Headers are matched case-insensitively against role names; an unknown header changes
        // nothing.
        if (header.equalsIgnoreCase(Role.ROLE_DASHBOARD)) {
            if (doSelect) {
                userScreenPermission.dashboardPermission.permittedList = new ArrayList<>(dashboardElements);
            } else {
                userScreenPermission.dashboardPermission.permittedList = new ArrayList<>();
            }
            userScreenPermission.dashboardPermission.hasFullAcess = doSelect;
        } else if (header.equalsIgnoreCase(Role.ROLE_OUTSTANDING)) {
            if (doSelect) {
                // The contains checks keep re-selecting the header from adding the same name
                // twice.
                if (!userScreenPermission.dashboardPermission.permittedList.contains("Receivable")) {
                    userScreenPermission.dashboardPermission.permittedList.add("Receivable");
                }

                if (!userScreenPermission.dashboardPermission.permittedList.contains("Payable")) {
                    userScreenPermission.dashboardPermission.permittedList.add("Payable");
                }

                // Dashboard full access is recomputed from sizes, since the rest of the dashboard
                // selection may be partial.
                userScreenPermission.dashboardPermission.hasFullAcess = userScreenPermission.dashboardPermission.permittedList.size() == dashboardElements.size();
            } else {
                userScreenPermission.dashboardPermission.permittedList.remove("Receivable");
                userScreenPermission.dashboardPermission.permittedList.remove("Payable");

                userScreenPermission.dashboardPermission.hasFullAcess = false;
            }
        } else if (header.equalsIgnoreCase(Role.ROLE_REPORT)) {
            if (doSelect) {
                userScreenPermission.reportPermission.permittedList = new ArrayList<>(reportElements);
            } else {
                userScreenPermission.reportPermission.permittedList = new ArrayList<>();
            }
            userScreenPermission.reportPermission.hasFullAcess = doSelect;
        } else if (header.equalsIgnoreCase(Role.ROLE_SFA)) {
            if (doSelect) {
                userScreenPermission.sfaPermission.permittedList = new ArrayList<>(sfaElements);
            } else {
                userScreenPermission.sfaPermission.permittedList = new ArrayList<>();
            }
            userScreenPermission.sfaPermission.hasFullAcess = doSelect;
        }
    }
}
