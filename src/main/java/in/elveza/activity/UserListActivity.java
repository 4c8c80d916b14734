/*
 * Shows the users of one company in a searchable list, and lets the signed-in user invite someone
 * by name and email or remove a user after confirming. onCreate takes the company from the
 * intent's company id, falling back to the current company, and closes the screen if the user or
 * the company is missing. onResume and pull-to-refresh fetch users through the injected service,
 * and its callbacks on this activity fill userList and the adapter. Searching only filters the
 * cached list. Invites, permission lookups and removals are each one service call whose callbacks
 * hide the progress bar, and a 403 from any of them opens the forbidden-handling fragment.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.adapter.UserListAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.fragment.ForbiddenHandlingFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Registration;
import in.elveza.pojo.Role;
import in.elveza.pojo.Subscription;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.view.ElveZaExtendedFabView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements the service's callback interfaces itself, so most requests pass this as the callback
 * and their results arrive in the success and failure methods below. Removal is the exception and
 * uses an anonymous callback.
 */
public class UserListActivity extends ActivityBase implements SearchView.OnQueryTextListener, ElveZaServicev2.GetUsersByCompanyCallback, ElveZaServicev2.InviteCallback, UserListAdapter.OnUserClickListener, SwipeRefreshLayout.OnRefreshListener
        , ElveZaServicev2.GetPermissionCallback {

    /**
     * Every network request on this screen goes through this single service instance.
     */
    @Inject
    public ElveZaServicev2 elveZaServiceV2;

    /**
     * Intent extra key holding the company id, and also the bundle key used to hand the company id
     * to the device list.
     */
    public static String KEY_COMPANY_ID = "companyId";

    /**
     * Optional intent extra naming the screen that opened this one; it is used only as an
     * analytics attribute.
     */
    public static String KEY_REFERRAL_SCREEN = "key_referral_screen";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    @BindView(R.id.user_role_list_layout)
    public RecyclerView userRoleListLayout;

    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    @BindView(R.id.efab_add_user)
    public ElveZaExtendedFabView add;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Unfiltered result of the last successful fetch, which search filters from so the shown list
     * can shrink without losing users. It is cleared and refilled in place rather than replaced.
     */
    private final List<User> userList = new ArrayList<>();

    private UserListAdapter userListAdapter;

    /**
     * The signed-in user, who acts as the inviter and the acting user for removals and is passed
     * to the forbidden-handling fragment.
     */
    private User user;

    /**
     * Used only as an analytics attribute.
     */
    private String userType;

    private CompanyObject companyObject;

    /**
     * Stays null when there is no company or no matching subscription, and then the owner check
     * before deletion is skipped.
     */
    private Subscription subscription;

    private String referralScreen;

    /**
     * Role id chosen for removal, set before the confirm dialog. After a successful removal, a
     * case-insensitive match with the signed-in user's id sends the app to company selection.
     */
    private String deleteUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);

        // Injection comes before binding and before anything below uses elveZaServiceV2.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // The referral extra is optional and stays null when absent, and logScreenViewEvent
            // then leaves it out.
            if (intent.hasExtra(KEY_REFERRAL_SCREEN))
                referralScreen = intent.getStringExtra(KEY_REFERRAL_SCREEN);

            // A company id in the intent takes priority; if it is absent or finds no company, the
            // current company is used next.
            if (intent.hasExtra(KEY_COMPANY_ID))
                companyObject = CompanyObject.getCompanyByCompanyId(intent.getStringExtra(KEY_COMPANY_ID));
        }

        if (companyObject == null)
            companyObject = CompanyObject.getCurrCompany(context);

        toolbar.setTitle("Users");
        if (companyObject != null) {
            toolbar.setSubtitle(companyObject.realmGet$name());
            // Subscription is looked up only when a company was found, so it stays null otherwise.
            subscription = Subscription.get(context, companyObject.realmGet$subscriptionId());
        }

        swipeRefreshLayout.setOnRefreshListener(this);
        user = User.getCurrentUser(context);

        // Every later call needs both objects. Calling finish() inside onCreate makes the system
        // skip onStart and onResume, so getUserList never runs with the adapter still null.
        if (user == null || companyObject == null) {
            Toast.makeText(context, "User or company not found", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // userType is set before logScreenViewEvent because the event reads it.
            userType = Utils.getUserType(context, companyObject);
            logScreenViewEvent();
            userListAdapter = new UserListAdapter(context, userList, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            userRoleListLayout.setLayoutManager(linearLayoutManager);
            userRoleListLayout.setAdapter(userListAdapter);

            // Hidden until a successful fetch shows the signed-in user holds the admin role for
            // this company.
            add.setVisibility(View.GONE);
            add.setListener(this::openAddUserDialog);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user_list, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);
        // Swaps the search view's built-in close icon, found by its id, for the app's own cross
        // icon with small padding.
        ImageView closeBtn = searchView.findViewById(R.id.search_close_btn);
        closeBtn.setImageResource(R.drawable.ic_cross);
        closeBtn.setPadding(8, 8, 8, 8);
        // Each keystroke reaches onQueryTextChange, which filters locally without a network call.
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search...");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any item other than info and search closes the screen, including the toolbar's up
        // button. Search returns true only so that it does not fall into that default branch.
        switch (menuItem.getItemId()) {
            case R.id.action_info:
                // Opens an external help page through the Utils helper.
                Utils.openUrl(this, "https://docs.vendor.example/android/faqs/add-user/");
                return true;
            case R.id.action_search:
                return true;
            default:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserList();
    }

    @Override
    public void onRefresh() {
        // Only sets the progress message, then reuses the same fetch path as onResume.
        progressBar.setMessage(getResources().getString(R.string.loading_users));
        getUserList();
    }

    /**
     * Online, it shows progress and waits for the fetch callbacks. Offline, no callback will come,
     * so it stops the swipe spinner, empties the shown list and explains why. userList itself is
     * not cleared.
     */
    private void getUserList() {
        if (NetworkUtils.isNetworkConnected(context)) {
            progressBar.show();
            elveZaServiceV2.getUsersByCompany(companyObject, this);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            progressBar.hide();
            userListAdapter.setResult(new ArrayList<>());
            noResult.setMessageText(getResources().getString(R.string.please_connect_to_internet));
            noResult.show();
        }
    }

    @Override
    public boolean onQueryTextChange(String query) {
        userListAdapter.setResult(filterByUserName(query));
        // Returning false leaves the search view's default handling of query changes in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    /**
     * A user matches when the query is a case-insensitive substring of their name, email or phone,
     * with empty fields skipped. For example, query 98 matches phone 0981. A null or empty query
     * returns every cached user. Either way the result is a new list sorted by user name, so the
     * adapter never receives userList itself.
     */
    private List<User> filterByUserName(final String query) {
        List<User> filteredList = new ArrayList<>();
        if (query == null || query.isEmpty()) {
            filteredList.addAll(userList);
        } else {
            for (User user : userList) {
                if ((Utils.isNotEmpty(user.userName) && user.userName.toLowerCase().contains(query.toLowerCase())) ||
                        (Utils.isNotEmpty(user.email) && user.email.toLowerCase().contains(query.toLowerCase())) ||
                        (Utils.isNotEmpty(user.phone) && user.phone.toLowerCase().contains(query.toLowerCase())))
                    filteredList.add(user);
            }
        }
        Collections.sort(filteredList, new User.UserNameComparator());
        return filteredList;
    }

    private void openAddUserDialog() {
        // Connectivity is checked here and again on OK, because the connection can drop while the
        // dialog is open.
        if (NetworkUtils.isNetworkConnected(context)) {

            Analytics.logEvent("AddUsers");
            LayoutInflater inflater = getLayoutInflater();
            // Inflated without a parent because the dialog supplies the container.
            View dialoglayout = inflater.inflate(R.layout.view_add_user_dialog_item, null);

            TextView emailView = dialoglayout.findViewById(R.id.user_email);
            TextView nameView = dialoglayout.findViewById(R.id.user_name);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme).setTitle("Add User")
                    .setMessage("Enter the email address of the user you would like to add")
                    .setView(dialoglayout)
                    .setCancelable(true).setPositiveButton("OK", (dialog, which) -> {
                        if (NetworkUtils.isNetworkConnected(context)) {
                            String name = nameView.getText().toString().trim();
                            String email = emailView.getText().toString().trim();
                            // Both fields are trimmed and required, and the email must match the
                            // platform's email pattern, so an input such as name@ is rejected with
                            // a toast.
                            if (email.isEmpty() || name.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                Toast.makeText(context, "Please enter correct name and email", Toast.LENGTH_LONG).show();
                            } else {
                                User user = new User();
                                user.email = email;
                                user.userName = name;
                                // The service takes a list, but this dialog always sends exactly
                                // one user, and successInvite reads only the first returned user.
                                List<User> users = new ArrayList<>();
                                users.add(user);
                                progressBar.show();
                                progressBar.setMessage("Sending invite to " + user.userName + " on email " + user.email);
                                // this.user is the signed-in inviter. Inside this block the local
                                // user being invited shadows that field.
                                elveZaServiceV2.invite(this.user.id, companyObject, users, this);
                                if (null != dialog) {
                                    dialog.dismiss();
                                }
                            }
                        } else {
                            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
                        }
                    })
                    .setNegativeButton("CANCEL", (dialog, which) -> {
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both objects go in as Parcelables, which putParcelable requires of User and CompanyObject.
     */
    private void intentToPermissions(User user) {
        Intent intent = new Intent(context, UserPermissionsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        bundle.putParcelable("company", companyObject);
        intent.putExtras(bundle);

        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("User", user.id);
        Analytics.logEvent("UsersPermissions", attributes);
        startActivity(intent);
    }

    private void intentToDevices(User user) {
        Intent intent = new Intent(context, DeviceListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        // The device list receives the company id string under KEY_COMPANY_ID rather than the
        // company object.
        bundle.putString(KEY_COMPANY_ID, companyObject.realmGet$companyId());
        intent.putExtras(bundle);
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("User", user.id);
        Analytics.logEvent("UsersDevice", attributes);
        startActivity(intent);
    }

    @Override
    public void onUserPermissionsClickListener(User user) {
        intentToPermissions(user);
    }

    @Override
    public void onUserDevicesClickListener(User user) {
        intentToDevices(user);
    }

    @Override
    public void onUserDeleteClickListener(User user) {
        // The subscription owner cannot be removed; user.id must be non-null here because equals
        // is called on it. Any other user's role is fetched first, because removal works by
        // updating that role.
        if (subscription != null && user.id.equals(subscription.adminUserId)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle("Error")
                    .setMessage("Sorry, can't perform this action as " + user.userName + " is owner of this subscription.")
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            HashMap<String, Object> attributes = new HashMap<>();
            attributes.put("User", user.id);
            Analytics.logEvent("UserDelete", attributes);
            progressBar.setMessage("Fetching User permissions. Please wait...");
            progressBar.show();
            elveZaServiceV2.getPermission(companyObject, user.id, this);
        }
    }

    @Override
    public void successGetPermission(UserRole userRole, CompanyObject companyObject) {
        progressBar.hide();
        if (userRole != null && companyObject != null) {
            deleteUser(userRole);
        } else {
            Toast.makeText(context, "Looks like something went wrong on our side. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failureGetPermission(String err, int errCode) {
        progressBar.hide();
        // A 403 hands off to the forbidden-handling fragment with the signed-in user and the
        // subscription id, which is null when there is no company; any other error is only
        // toasted.
        if (403 == errCode) {
            String subscriptionID = null;
            if (companyObject != null) {
                subscriptionID = companyObject.realmGet$subscriptionId();
            }

            ForbiddenHandlingFragment.launchFragment(this, user, subscriptionID);
        } else {
            Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removal is soft: confirming marks the fetched role inactive and stamps it with this
     * company's id before sending it back as a permission update. A null role closes the screen,
     * and being offline only shows a toast.
     */
    public void deleteUser(UserRole selectedUserRole) {
        if (NetworkUtils.isNetworkConnected(context)) {
            if (selectedUserRole != null) {
                // Stored before the dialog so the removal callback can compare it with the
                // signed-in user's id.
                deleteUserId = selectedUserRole.id;
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                builder.setCancelable(true);
                builder.setTitle("Delete User");
                builder.setMessage("Are you sure you want to remove this user? \n\nOn being removed, user will not have access to this company data.");

                builder.setPositiveButton("Confirm",
                        (dialog, which) -> {
                            // The role is changed in memory only after Confirm, so cancelling
                            // leaves it untouched.
                            selectedUserRole.status = "inactive";
                            selectedUserRole.companyId = companyObject.realmGet$companyId();
                            progressBar.show();
                            progressBar.setMessage("Removing user...");
                            removeUser(selectedUserRole, user.id);
                        });

                builder.setNegativeButton(android.R.string.cancel,
                        (dialog, which) -> dialog.dismiss());

                AlertDialog alert = builder.create();
                alert.show();
            } else {
                finish();
            }
        } else  {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
        }
    }

    private void removeUser(final UserRole selectedUserRole, final String currUserId) {
        // Passes an anonymous callback, so these results do not go through the activity's own
        // callback methods.
        elveZaServiceV2.updatePermission(selectedUserRole, currUserId, companyObject, new ElveZaServicev2.UpdatePermissionCallback() {
            @Override
            public void successUpdatePermission(CommonResponse commonResponse) {
                // A success callback counts as a removal only when the response carries a message;
                // otherwise it is reported as a problem.
                if (commonResponse != null && commonResponse.message != null) {
                    if (currUserId.equalsIgnoreCase(deleteUserId)) {// Current user has been deleted,  go to change company
                        // On self-removal, the stored registration for this subscription is marked
                        // inactive and the device-registered flag for it is cleared. The current
                        // company is then removed locally, and the move to company selection waits
                        // in that removal's callback.
                        Registration registration = Registration.getRegistrationFromConfigInSubscription(context, companyObject.realmGet$subscriptionId());
                        if (registration != null)
                            registration.status = "inactive";
                        Registration.putRegistrationInConfigInSubscription(context, registration);
                        // The key joins a fixed prefix with the subscription id, so subscription
                        // s1 gives is_device_registered_v5_s1.
                        LocalConfig.putBooleanValue(context, "is_device_registered_v5_" + companyObject.realmGet$subscriptionId(), false);
                        CompanyObject currentCompanyObject = CompanyObject.getCurrCompany(context);
                        if (currentCompanyObject != null) {
                            RealmUtils realmUtils = new RealmUtils();
                            realmUtils.removeCompany(currentCompanyObject.realmGet$companyId(), true, () -> {
                                intentToChangeCompanyActivity();
                            });
                        } else {
                            intentToChangeCompanyActivity();
                        }
                    } else {// A different user has been deleted, reload the screen
                        Toast.makeText(context, "User removed!", Toast.LENGTH_SHORT).show();
                        // The progress bar is still showing, so only its message changes. recreate
                        // then runs onCreate and onResume again, which refetches the list and
                        // hides the bar.
                        progressBar.setMessage(getResources().getString(R.string.loading_users));
                        if (!isFinishing())
                            recreate();
                    }
                } else {
                    progressBar.hide();
                    Toast.makeText(context, "There was a problem removing user.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failureUpdatePermission(String err, int errCode) {
                progressBar.hide();
                // Handled the same way as the other 403 responses, with the activity named
                // explicitly because this is an anonymous callback.
                if (403 == errCode) {
                    String subscriptionID = null;
                    if (companyObject != null) {
                        subscriptionID = companyObject.realmGet$subscriptionId();
                    }

                    ForbiddenHandlingFragment.launchFragment(UserListActivity.this, user, subscriptionID);
                } else {
                    Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Clearing the task keeps the back button from returning to screens of the company the user
     * just left.
     */
    private void intentToChangeCompanyActivity() {
        Intent intent = new Intent(context, ChangeCompanyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void successGetUsersByCompany(List<User> users) {
        noResult.hide();
        swipeRefreshLayout.setRefreshing(false);
        progressBar.hide();
        userRoleListLayout.setVisibility(View.VISIBLE);
        if (users != null && users.size() > 0) {
            for (User user : users) {
                if (user.userName == null)
                    user.userName = user.email;
            }
            Collections.sort(users, new User.UserNameComparator());
            userList.clear();
            userList.addAll(users);
            userListAdapter.setResult(users);
            // Only an admin sees the add button, and only in that case are the fetched users saved
            // locally for this company.
            if (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId())) {
                add.setVisibility(View.VISIBLE);
                User.saveCompanyUsers(context, users, companyObject.realmGet$companyId());
            } else {
                add.setVisibility(View.GONE);
            }
        } else {
            // For a null or empty result the list is hidden and a message shown, while userList
            // keeps its previous contents.
            userRoleListLayout.setVisibility(View.GONE);
            noResult.setMessageText("Sorry no user found for selected company");
            noResult.show();
        }
    }

    @Override
    public void failureGetUsersByCompany(String err, int errCode) {
        swipeRefreshLayout.setRefreshing(false);
        progressBar.hide();
        userRoleListLayout.setVisibility(View.GONE);
        if (403 == errCode) {
            String subscriptionID = null;
            if (companyObject != null) {
                subscriptionID = companyObject.realmGet$subscriptionId();
            }

            ForbiddenHandlingFragment.launchFragment(this, user, subscriptionID);
        } else {
            noResult.setMessageText(err);
            noResult.show();
        }
    }

    @Override
    public void successInvite(List<User> users) {
        if (users != null) {
            if (users.size() > 0) {
                final User newUser = users.get(0);
                Map<String, Object> attributes = new HashMap<>();
                attributes.put("Name", newUser.userName);
                attributes.put("Email", newUser.email);
                Analytics.logEvent("added_user", attributes);
                intentToPermissions(newUser);
                Toast.makeText(context, "Users has been invited successfully", Toast.LENGTH_LONG).show();
            } else {
                progressBar.hide();
                Toast.makeText(context, "User already added", Toast.LENGTH_LONG).show();
            }
        } else {
            progressBar.hide();
            Toast.makeText(context, "There was a problem adding user.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failureInvite(String err, int errCode) {
        // Mirrors the other failure handlers, but shows errors other than 403 in a long toast.
        progressBar.hide();
        if (403 == errCode) {
            String subscriptionID = null;
            if (companyObject != null) {
                subscriptionID = companyObject.realmGet$subscriptionId();
            }

            ForbiddenHandlingFragment.launchFragment(this, user, subscriptionID);
        } else {
            Toast.makeText(context, err, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * ReferralScreen and UserType are added only when non-empty, while CurrentScreen is always
     * present. It is called once from onCreate.
     */
    private void logScreenViewEvent() {
        HashMap<String, Object> attributes = new HashMap<>();

        if (Utils.isNotEmpty(referralScreen)) {
            attributes.put("ReferralScreen", referralScreen);
        }

        attributes.put("CurrentScreen", getCurrentScreen());

        if (Utils.isNotEmpty(userType)) {
            attributes.put("UserType", userType);
        }

        Analytics.logEvent("Screenview", attributes);
    }

    @Override
    public String getCurrentScreen() {
        return "UserManagement";
    }
}
