/*
 * Shows a paged, date-bounded list of follow-ups, either for one customer found in Realm by the
 * name passed in the intent or for the signed-in user, and lets the user filter by owner, mark an
 * item done, reschedule it or delete it. onCreate reads the intent extras, picks the mode, sets
 * the date range and asks for the manager's users. onResume clears the list and fetches the first
 * page. Server callbacks append each page to followupList and refresh the adapter. The follow-up
 * last acted on is kept in selectedItem so that the later status-update callback can find it in
 * the list.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.adapter.FollowUpListAdapter;
import in.elveza.adapter.UserSpinnerAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.dao.CustomerDao;
import in.elveza.enums.AllowedFeatures;
import in.elveza.fragment.ActionListBottomListFragment;
import in.elveza.fragment.ForbiddenHandlingFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.FollowUpResponse;
import in.elveza.pojo.Followup;
import in.elveza.pojo.ListAction;
import in.elveza.pojo.Role;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.DateSelectView;
import in.elveza.view.OutstandingReminderScheduledDialog;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as its own listener for the spinner, the bottom action sheet, the date picker, the adapter
 * rows and every service callback, so all replies come back into the shared fields below.
 */
public class FollowUpListActivity extends ActivityBase implements AdapterView.OnItemSelectedListener,
        ActionListBottomListFragment.ActionListener, ElveZaServicev2.GetFollowUpCallback,
        FollowUpListAdapter.OnClickFollowUpListener, DateSelectView.OnDateTimeSelected, ElveZaServicev2.DeleteFollowUpCallBack, ElveZaServicev2.GetUserManagerCallback {

    /**
     * Value of the KEY_OPERATION extra that selects the signed-in user's follow-ups; any other
     * value, or none, selects customer mode.
     */
    public static final String USER_LIST_FOLLOWUP = "user_follow_list";
    public static final String CUSTOMER_LIST_FOLLOWUP = "customer_follow_list";
    public static final String KEY_OPERATION = "key_operation";
    public static final String KEY_REFERRAL_SCREEN = "key_referral_screen";
    public static final String KEY_START_DATE = "key_start_date";
    public static final String KEY_END_DATE = "key_end_date";

    public static final String KEY_CUSTOMER_NAME = "key_customer_name";
    /**
     * Holds every page loaded so far in arrival order; the adapter is first built on this same
     * instance, and filtered copies are passed to it later.
     */
    private final List<Followup> followupList = new ArrayList<>();
    private final List<User> userList = new ArrayList<>();
    /**
     * Page size for each request; skip counts the items already held, so the second page asks for
     * items 100 to 199.
     */
    private final int limit = 100;
    /**
     * Zero means the bound was not supplied; onCreate replaces both bounds with the current month
     * if either one is zero.
     */
    private long startDate = 0, endDate = 0;
    /**
     * Makes onItemSelected skip its first call, so merely attaching the spinner listener does not
     * re-filter the list.
     */
    private boolean isFirst = true;
    /**
     * Blocks scroll-triggered page requests while one is pending; it also stays true after an
     * empty page, which stops paging until a reload fills the list again.
     */
    private boolean isLoading = false;
    /**
     * Follow-up that the last row action targeted; the status, delete and reschedule paths all
     * read it after the user's choice.
     */
    private Followup selectedItem;
    private int selectedPosition;
    private FollowUpListAdapter followUpListAdapter;
    private User user;
    private CompanyObject companyObject;
    private String customerName;
    private int skip;
    private SearchRequest request;
    /**
     * True only in user mode; passed to the adapter when it is created.
     */
    private boolean showLedger = false;
    /**
     * Opened only in customer mode, to look up the customer, and closed in onDestroy.
     */
    private Realm realm;
    private Customer customer;
    private String operation;
    private String referralScreen;
    private String userType;
    public static final String STATUS_ACTIVE = "active";
    public static final String STATUS_INACTIVE = "inactive";
    /**
     * Status strings sent to the server: DONE marks an item complete, and INACTIVE is how a delete
     * is carried out.
     */
    public static final String STATUS_DONE = "done";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    @BindView(R.id.date_select_view)
    public DateSelectView dateSelectView;

    @BindView(R.id.follow_up_list_rv)
    public RecyclerView followupListLayout;

    @BindView(R.id.custom_type_spinner_layout)
    public LinearLayout customSpinnerLayout;

    @BindView(R.id.custom_type_spinner)
    public Spinner customTypeSpinner;

    @Inject
    public ElveZaServicev2 elveZaServiceV2;

    @BindView(R.id.fab_add_follow_up)
    public FloatingActionButton addFollowUpButton;

    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_up_list);
        // Injection runs before the views are bound, so elveZaServiceV2 is set before any request
        // can start.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Users without the follow-ups feature are sent back to the main screen.
        if (!Utils.isSfaScreenPermitted(context, "Follow Ups", AllowedFeatures.FOLLOWUPS)) {
            Utils.resetToMainActivity(context, "");
            finish();
        }

        Intent intent = getIntent();

        if (intent != null) {
            if (intent.hasExtra(KEY_REFERRAL_SCREEN)) {
                referralScreen = intent.getStringExtra(KEY_REFERRAL_SCREEN);
            }

            if (intent.hasExtra(KEY_CUSTOMER_NAME)) {
                customerName = intent.getStringExtra(KEY_CUSTOMER_NAME);
            }

            if (intent.hasExtra(KEY_OPERATION)) {
                operation = intent.getStringExtra(KEY_OPERATION);
            }

            if (intent.hasExtra(KEY_START_DATE)) {
                startDate = intent.getLongExtra(KEY_START_DATE, 0);
            }

            if (intent.hasExtra(KEY_END_DATE)) {
                endDate = intent.getLongExtra(KEY_END_DATE, 0);
            }
        }

        // Customer mode: the customer name goes into partyId together with the date range, and the
        // customer is looked up in Realm from that request; only this mode shows the add button.
        if (!USER_LIST_FOLLOWUP.equalsIgnoreCase(operation)) {
            request = new SearchRequest();
            request.partyId = customerName;
            request.startDate = startDate;
            request.endDate = endDate;
            realm = RealmUtils.getCurrentRealm();
            customer = CustomerDao.getByName(realm, request);
            addFollowUpButton.setVisibility(View.VISIBLE);
            showLedger = false;
        } else {
            showLedger = true;
            addFollowUpButton.setVisibility(View.GONE);
        }

        // Example: if only the start date came in the intent, both bounds are replaced by the
        // current month's start and end.
        if (0 == startDate || 0 == endDate) {
            startDate = (long) TimeUtils.getCurrentMonthStartDateEndDate(null).first;
            endDate = (long) TimeUtils.getCurrentMonthStartDateEndDate(null).second;
        }
        // The key lets the date view label the range as one of its named periods.
        String key = TimeUtils.getKeyForStartAndEndDate(context, startDate, endDate);
        dateSelectView.setDateAndKey(startDate, endDate, key, false, true);
        companyObject = CompanyObject.getCurrCompany(context);
        user = User.getCurrentUser(context);
        userType = Utils.getUserType(context, companyObject);
        logScreenViewEvent();
        if (null != user && null != companyObject) {
            if (Utils.isNotEmpty(customerName)) {
                toolbar.setTitle(customerName + " Follow ups");
            } else {
                toolbar.setTitle("Follow ups");
            }
            // followupList is still empty here, so setAdapter only shows the no-result view; the
            // adapter is built when the first non-empty page arrives.
            getManagerUserList();
            setAdapter(followupList);
        } else {
            Toast.makeText(context, "User or company not found", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The date listener is attached only while the activity is resumed and is removed again in
        // onPause.
        dateSelectView.setListener(this, this);
        // Each resume reloads from the first page, so changes made in AddFollowUpActivity appear
        // on return.
        followupList.clear();
        skip = 0;
        getFollowupList(0, limit);
    }

    @Override
    public void onPause() {
        super.onPause();
        dateSelectView.setListener(null, this);
    }

    /**
     * Sorts only the incoming page by date before appending it, so order holds within each page,
     * not across pages; an empty page changes nothing except the no-result view.
     */
    private void setAdapter(List<Followup> followups) {
        if (Utils.isNotEmpty(followups)) {
            Collections.sort(followups, new Followup.DateComparator(true));
            followupList.addAll(followupList.size(), followups);
            LinearLayoutManager layoutManager;
            // The first non-empty page creates the adapter, layout manager and scroll listener
            // once; later pages only push the current owner-filtered view.
            if (null == followUpListAdapter) {
                followUpListAdapter = new FollowUpListAdapter(context, user, followupList, this, showLedger);
                layoutManager = new LinearLayoutManager(context);
                followupListLayout.setLayoutManager(layoutManager);
                followupListLayout.setAdapter(followUpListAdapter);

                // Loads the next page once the last item is fully visible
                followupListLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (!isLoading) {
                            // Example: with 100 items held, once position 99 is fully visible,
                            // skip becomes 100 and the next 100 items are requested; isLoading
                            // then holds off repeats until onFollowUpSuccess clears it.
                            if (null != layoutManager && layoutManager
                                    .findLastCompletelyVisibleItemPosition() == followupList.size() - 1) {
                                skip = followupList.size();
                                getFollowupList(skip, limit);
                                isLoading = true;
                            }
                        }
                    }
                });
            } else {
                followUpListAdapter.setResult(getFilteredList());
            }
        }
        showOrHideNoDataLayout();
    }

    /**
     * Returns followupList itself when nothing is selected, the selection is not a User, or "All"
     * is chosen; otherwise it returns a new list of the follow-ups whose owners include the
     * selected user's id.
     */
    private List<Followup> getFilteredList() {
        Object selected = customTypeSpinner.getSelectedItem();
        if (!(selected instanceof User) || getResources().getString(R.string.all).equalsIgnoreCase(((User) selected).userName)) {
            return followupList;
        }
        List<Followup> filterList = new ArrayList<>();
        for (Followup followup : followupList) {
            if (null != followup && Utils.isNotEmpty(followup.owners) && followup.owners.contains(((User) selected).id)) {
                filterList.add(followup);
            }
        }
        return filterList;
    }

    private void getManagerUserList() {
        if (NetworkUtils.isNetworkConnected(context)) {
            // The current user's id is passed as both arguments; the reply arrives in
            // onGetUserManagerSuccess or onGetUserManagerFailure.
            elveZaServiceV2.getUsersOfAManager(user.id, user.id, companyObject, this);
        } else {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.fab_add_follow_up)
    public void addFollowUp() {
        Intent intent = new Intent(FollowUpListActivity.this, AddFollowUpActivity.class);
        // The customer is only looked up in customer mode; with no customer found, the button does
        // nothing.
        if (null == customer) {
            return;
        }
        intent.putExtra("ledger_id", customer.realmGet$_id());
        intent.putExtra("ledger_name", customer.realmGet$name());
        intent.putExtra("master_id", customer.realmGet$masterId());
        intent.putExtra("operation", "SET FOLLOW UP");
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only Home finishes the screen, yet true is returned for every item, so no item is passed
        // on to other handlers.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return true;
    }

    /**
     * Customer mode queries by the customer's ledger name, ledger id and master id; user mode, or
     * a customer that was not found, queries by the current user's id. Offline, only a toast is
     * shown and no request is made.
     */
    private void getFollowupList(int skip, int limit) {
        if (NetworkUtils.isNetworkConnected(context)) {
            progressBar.show();
            HashMap<String, Object> requestHashMap = new HashMap<>();
            requestHashMap.put("skip", skip);
            requestHashMap.put("limit", limit);
            requestHashMap.put("startDate", startDate);
            requestHashMap.put("endDate", endDate);
            if (null != customer && !USER_LIST_FOLLOWUP.equalsIgnoreCase(operation)) {
                requestHashMap.put("ledgerName", customer.realmGet$name());
                requestHashMap.put("ledgerId", customer.realmGet$_id());
                requestHashMap.put("masterId", customer.realmGet$masterId());
                elveZaServiceV2.getFollowUps(companyObject, requestHashMap, this);
            } else {
                requestHashMap.put("userId", user.id);
                elveZaServiceV2.getUserFollowUps(companyObject, requestHashMap, this);
            }
        } else {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFollowUpSuccess(FollowUpResponse followUpResponse) {
        progressBar.hide();
        if (Utils.isNotEmpty(followUpResponse) && Utils.isNotEmpty(followUpResponse.followups)) {
            setAdapter(followUpResponse.followups);
            isLoading = false;
        } else {
            showOrHideNoDataLayout();
            isLoading = true;
        }
    }

    private void showOrHideNoDataLayout() {
        if (Utils.isNotEmpty(followupList)) {
            noResult.setVisibility(View.GONE);
            followupListLayout.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.VISIBLE);
            followupListLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFollowUpFailure(String err, int status) {
        showOrHideNoDataLayout();
        hideProgressBarShowMessage(err);
    }

    @Override
    public void moveToDoneFollowUp(int position, Followup followup) {
        this.selectedItem = followup;
        this.selectedPosition = position;
        // No request is sent for an item that is already done, but the selection is still
        // recorded.
        if (!STATUS_DONE.equalsIgnoreCase(followup.status)) {
            updateFollowupStatus(selectedItem, STATUS_DONE);
        }
    }

    @Override
    public void editFollowUp(int position, Followup followup) {
        // Showing a dialog fragment after the state has been saved throws IllegalStateException,
        // so the sheet is not shown when the activity is not running or its state has been saved.
        if (!Utils.isActivityRunning(this)) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        Analytics.logEvent("EditFollowup");
        this.selectedItem = followup;
        this.selectedPosition = position;
        ActionListBottomListFragment actionListBottomListFragment = ActionListBottomListFragment.getInstance();
        actionListBottomListFragment.setShareCategoryListener(context, this);
        List<ListAction> listActions = new ArrayList<>();
        // The three actions are matched back by their display names in selectedActionPerformed.
        listActions.add(getAction(getResources().getString(R.string.reschedule), null, R.drawable.ic_reshedule));
        listActions.add(getAction(getResources().getString(R.string.delete), null, R.drawable.ic_delete));
        listActions.add(getAction(getResources().getString(R.string.cancel), null, R.drawable.ic_close));
        actionListBottomListFragment.setListActions(listActions);
        actionListBottomListFragment.show(fragmentManager, "listActionDialog");
    }

    private ListAction getAction(String actionName, String actionDetail, int icon) {
        ListAction listAction = new ListAction();
        listAction.actionName = actionName;
        listAction.actionDesc = actionDetail;
        listAction.actionDrawable = icon;
        return listAction;
    }

    @Override
    public void onDateTimeSelected(long startDate, long endDate, String key) {
        // A new range discards all loaded pages and restarts from skip 0.
        this.startDate = startDate;
        this.endDate = endDate;
        followupList.clear();
        skip = 0;
        getFollowupList(0, limit);
    }

    @Override
    public void onDeleteFollowUpSuccess(String operation, CommonResponse response) {
        if (STATUS_DONE.equalsIgnoreCase(operation)) {
            OutstandingReminderScheduledDialog scheduledDialog =
                    new OutstandingReminderScheduledDialog(this, "Successfully Move to Done", null);
            scheduledDialog.show();
            // indexOf returns -1 if the item is no longer in the list, and the update is then
            // skipped.
            int index = followupList.indexOf(selectedItem);
            if (index >= 0 && followupList.get(index) != null) {
                followupList.get(index).status = STATUS_DONE;
            }
            if (progressBar != null) {
                progressBar.hide();
            }
            Analytics.logEvent("FollowUpDone");
        } else {
            int index = followupList.indexOf(selectedItem);
            if (index >= 0) {
                followupList.remove(index);
            }
            hideProgressBarShowMessage("Follow up deleted successfully");
            Analytics.logEvent("FollowupDelete");
        }
        // The adapter gets the owner-filtered view, so the current spinner choice still applies
        // after the change.
        if (followUpListAdapter != null) {
            followUpListAdapter.setResult(getFilteredList());
        }
    }

    @Override
    public void onDeleteFollowUpFailure(String err, int status) {
        hideProgressBarShowMessage(err);
    }

    private void updateFollowupStatus(Followup followUp, String status) {
        if (NetworkUtils.isNetworkConnected(context)) {
            Map<String, Object> requestMap = new HashMap<>();
            // The status is sent both in the body and as a separate argument so that the success
            // callback can tell a done update from a delete.
            requestMap.put("id", followUp._id);
            requestMap.put("status", status);
            requestMap.put("companyId", followUp.companyId);
            progressBar.setMessage("Updating Follow Status ...");
            progressBar.show();
            elveZaServiceV2.updateFollowupStatus(companyObject.realmGet$subscriptionId(), requestMap, status, this);
        } else {
            progressBar.hide();
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
        }
    }

    private void deleteConfirmation() {
        // Deleting only sends the INACTIVE status for selectedItem; the item leaves the list in
        // onDeleteFollowUpSuccess.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setMessage("Are you sure you want to delete this follow Up?").setTitle("Delete Follow Up")
                .setPositiveButton(R.string.delete, (dialog, id) -> {
                    if (Utils.isActivityRunning(this)) {
                        dialog.dismiss();
                    }
                    updateFollowupStatus(selectedItem, STATUS_INACTIVE);
                }).setNegativeButton(R.string.cancel, (dialog, id) -> {
                    if (Utils.isActivityRunning(this)) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        // The dialog is only shown while the activity is running, which keeps it from being
        // attached to a finished window.
        if (Utils.isActivityRunning(this)) {
            dialog.show();
        }
    }

    private void hideProgressBarShowMessage(String message) {
        if (null != progressBar) {
            progressBar.hide();
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // <editor-fold desc="CUSTOM DROP DOWN SPINNER">
    private void setManagerAdapter(List<User> users) {

        // The "All" entry is placed first; it has no id, and both filters recognise it by name
        // only. userList is cleared by the caller before this runs.
        User user = new User();
        user.userName = getResources().getString(R.string.all);
        userList.add(user);
        // Sorts the caller's list in place by user name before it is copied into userList and
        // saved.
        Collections.sort(users, new User.UserNameComparator());
        userList.addAll(users);

        User.saveCompanyUsers(context, users, companyObject.realmGet$companyId());
        if (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId())) {
            User.saveCompanyUsers(context, users, companyObject.realmGet$companyId());
        }
        UserSpinnerAdapter adapter = new UserSpinnerAdapter(this, R.layout.view_spinner_item, R.layout.layout_user_and_email_white_item, userList);
        customTypeSpinner.setAdapter(adapter);
        customTypeSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int selectedPosition, long id) {
        User user = (User) parent.getItemAtPosition(selectedPosition);
        if (!isFirst && Utils.isNotEmpty(user) && Utils.isNotEmpty(user.userName)) {
            List<Followup> filterList = new ArrayList<>();
            if (getResources().getString(R.string.all).equalsIgnoreCase(user.userName)) {
                filterList.addAll(followupList);
            } else {
                for (Followup followup : followupList) {
                    if (null != followup && Utils.isNotEmpty(followup.owners) && followup.owners.contains(user.id)) {
                        filterList.add(followup);
                    }
                }
            }
            if (null != followUpListAdapter && Utils.isNotEmpty(filterList)) {
                followUpListAdapter.setResult(filterList);
                noResult.setVisibility(View.GONE);
                followupListLayout.setVisibility(View.VISIBLE);
            } else {
                noResult.setVisibility(View.VISIBLE);
                followupListLayout.setVisibility(View.GONE);
            }
        }
        // Cleared after any call, including one with an empty name, so only the first call is ever
        // skipped.
        isFirst = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
    // </editor-fold>

    @Override
    public void selectedActionPerformed(ListAction lisAction) {
        // Reschedule opens AddFollowUpActivity in update mode with the whole follow-up attached;
        // Delete asks for confirmation first; Cancel only logs an event.
        if (getResources().getString(R.string.reschedule).equalsIgnoreCase(lisAction.actionName)) {
            Intent intent = new Intent(FollowUpListActivity.this, AddFollowUpActivity.class);
            Analytics.logEvent("FollowupReschedule");
            intent.putExtra("ledger_id", selectedItem._id);
            intent.putExtra("ledger_name", selectedItem.ledgerName);
            intent.putExtra("master_id", selectedItem.masterId);
            intent.putExtra("followUpItem", selectedItem);
            intent.putExtra("operation", "UPDATE FOLLOW UP");
            startActivity(intent);
        } else if (getResources().getString(R.string.delete).equalsIgnoreCase(lisAction.actionName)) {
            deleteConfirmation();
        } else if (getResources().getString(R.string.cancel).equalsIgnoreCase(lisAction.actionName)) {
            Analytics.logEvent("FollowupEdit&Cancelled");
        }
    }

    @Override
    public void onGetUserManagerSuccess(List<User> users) {
        // An empty or null reply hides the spinner; otherwise the list is rebuilt from scratch, so
        // a repeat call does not add a second "All" entry or duplicate users.
        if (null != users && users.size() > 0) {
            userList.clear();
            customSpinnerLayout.setVisibility(View.VISIBLE);
            for (User user : users) {
                // Users with no name take their email, so every spinner entry has a label and the
                // name check against "All" has a value to compare.
                if (null == user.userName) {
                    user.userName = user.email;
                }
            }
            setManagerAdapter(users);
        } else {
            customSpinnerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetUserManagerFailure(String err, int status) {
        // 403 opens the forbidden-handling screen with the subscription id, or null when there is
        // no company; any other failure shows the server message.
        if (403 == status) { // Handled Forbidden Error
            String subscriptionId = companyObject != null ? companyObject.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(this, user, subscriptionId);
        } else {
            Toast.makeText(context, err, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called in onCreate only after userType is set; empty referral and user-type values are left
     * out of the event instead of being sent empty.
     */
    private void logScreenViewEvent() {
        HashMap<String, Object> eventParams = new HashMap<>();
        if (Utils.isNotEmpty(referralScreen)) {
            eventParams.put("ReferralScreen", referralScreen);
        }
        eventParams.put("CurrentScreen", getCurrentScreen());
        if (Utils.isNotEmpty(userType)) {
            eventParams.put("UserType", userType);
        }
        Analytics.logEvent("Screenview", eventParams);
    }

    @Override
    public String getCurrentScreen() {
        // Reported as CurrentScreen in the screen-view event.
        return "FollowUpView";
    }
}
