/*
 * Shows the company's users with their meeting count and total time for a chosen date range, and
 * exports the same data as PDF, print, CSV or text reports. onCreate checks the feature
 * permission, the current user and the company, then sets the date range; each onResume, date
 * change or swipe refresh starts two requests. The meetings response fills the list on screen;
 * when it is empty or fails with any code other than 403, the code asks for the manager's users
 * instead and lists each one with zero meetings. The punch in/out response is kept only for the
 * detailed share. Sharing goes menu, then category sheet (which sets shareCategoryName), then
 * format picker, then a ShareRequest built by the handler for that format.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.PunchInOutUserListAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.core.DataManager;
import in.elveza.enums.AllowedFeatures;
import in.elveza.fragment.ForbiddenHandlingFragment;
import in.elveza.fragment.ShareCategoryBottomSheetFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.PunchInOutDetail;
import in.elveza.pojo.PunchInPunchOutDetails;
import in.elveza.pojo.Role;
import in.elveza.pojo.ShareCategory;
import in.elveza.pojo.User;
import in.elveza.pojo.UserMeeting;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.data_entry.PunchInOut;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.DateSelectView;
import in.elveza.view.ShareView;
import in.elveza.view.welcomewizard.Onboardings;
import in.elveza.view.welcomewizard.WelcomeWizardActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own listener for search, date selection, swipe refresh, list clicks, the
 * three service callbacks and both share dialogs, so all of that state lives in the fields below.
 */
public class PunchInOutUserListActivity extends ActivityBase implements
        SearchView.OnQueryTextListener,
        DateSelectView.OnDateTimeSelected,
        ElveZaServicev2.GetAllUserMeetingCallback,
        SwipeRefreshLayout.OnRefreshListener,
        PunchInOutUserListAdapter.OnUserClickListener,
        ElveZaServicev2.GetUserManagerCallback,
        ElveZaServicev2.GetPunchInOutReportCallback,
        ShareCategoryBottomSheetFragment.ShareCategoryListener,
        ShareView.OnSharePrintClicked {

    /**
     * Analytics event names for the share handlers; each handler picks the detail name only when
     * shareCategoryName equals the detailed summary string, and the summary name otherwise.
     */
    private static final String CHECK_IN_OUT_ALL_USER_SUMMARY_REPORT = "check_in_out_share_all_user_summary_report";
    private static final String CHECK_IN_OUT_ALL_USER_DETAIL_REPORT = "check_in_out_share_all_user_detail_report";

    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.user_role_list_layout)
    public RecyclerView userRoleListLayout;

    @BindView(R.id.date_select_view)
    public DateSelectView dateSelectView;

    /**
     * Not assigned anywhere in this class, yet getUsersMeetingList calls it from onResume, so it
     * must already be set by then; the injector call in onCreate runs before that.
     */
    public ElveZaServicev2 elveZaServiceV2;

    private PunchInOutUserListAdapter userListAdapter;
    /**
     * Passed to the adapter's constructor and afterwards only cleared and refilled, never
     * reassigned, except in a null guard that cannot trigger. It holds the unfiltered result and
     * is the source for every summary export, whatever the search box is showing.
     */
    private List<UserMeeting> userMeetingList = new ArrayList<>();

    private User user;

    /**
     * A zero start or end date makes onCreate fall back to the current month. asOfDate is the
     * company's day-book last sync time and is used only in share file names, not as the report
     * period.
     */
    private long startDate, endDate, asOfDate;
    private String key;
    public static final String KEY_COMPANY_ID = "companyId";
    public static final String KEY_REFERRAL_SCREEN = "key_referral_screen";
    private CompanyObject companyObject;
    private String referralScreen;
    private String userType;
    /**
     * Filled only by the punch report callbacks and read only by the detailed PDF, CSV and text
     * builders; it is never shown in the list on screen.
     */
    private List<PunchInPunchOutDetails> punchInOutDetails = new ArrayList<>();
    /**
     * Holds the last punch report failure so that choosing the detailed share with no data can
     * show it; it is reset to empty at each request and on success.
     */
    private String errorMessage;
    /**
     * Set by the PDF, CSV and print handlers just before performShareAction, which branches on it.
     * The text handler does not change it.
     */
    private String sharePrintAction = "";
    /**
     * Category chosen in the share sheet. Every report builder treats it as detailed only when it
     * equals the detailed summary string, ignoring case; null, empty or any other name gives the
     * summary form.
     */
    private String shareCategoryName;
    /**
     * Computed each time the share menu is tapped and later used only as the CSV footer. The PDF
     * path reads its own footer in getElements.
     */
    private String footerString;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_in_out_user_list);
        // ButterKnife looks up the @BindView ids in the inflated layout, so it has to run after
        // setContentView. The toolbar and every other bound view used below depend on it.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Without permission for the check-in feature, the screen goes back to the main activity
        // and returns at once, so none of the later setup or fetching happens.
        if (!Utils.isSfaScreenPermitted(
                context,
                "Sales Team Check In Report",
                AllowedFeatures.CHECK_IN_CHECK_OUT
        )) {
            Utils.resetToMainActivity(context, "");
            finish();
            return;
        }

        toolbar.setTitle("Users");

        // The wizard is started whenever the stored flag is false. This class only reads the flag
        // and never sets it.
        boolean isWelcomeWizardShown = LocalConfig.getBooleanValue(context, "show_punching_report_welcome_wizard", false);
        if (!isWelcomeWizardShown) {
            startActivity(WelcomeWizardActivity.getIntent(context, Onboardings.Type.PUNCH_IN_REPORT));
        }

        swipeRefreshLayout.setOnRefreshListener(this);
        // A current user is required later: both fallback paths pass user.id to
        // getUsersOfAManager, and the 403 handler passes user.
        user = User.getCurrentUser(context);
        if (null == user) {
            Toast.makeText(context, "User or company not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Intent intent = getIntent();
        // The company comes from the KEY_COMPANY_ID extra when one is present, otherwise from the
        // current company. If there is no intent, companyObject stays null and the check below
        // sends the user to company selection.
        if (intent != null) {
            if (intent.hasExtra(KEY_REFERRAL_SCREEN)) {
                referralScreen = intent.getStringExtra(KEY_REFERRAL_SCREEN);
            }
            if (intent.hasExtra(KEY_COMPANY_ID)) {
                String fragCompanyId = getIntent().getStringExtra(KEY_COMPANY_ID);
                companyObject = CompanyObject.getCompanyByCompanyId(fragCompanyId);
                asOfDate = DataManager.getDayBookLastSyncTime(context, fragCompanyId);
            } else {
                companyObject = CompanyObject.getCurrCompany(context);
            }
        }
        if (companyObject == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        // userType and referralScreen must both be set before logScreenViewEvent, which reads them
        // into the analytics event.
        userType = Utils.getUserType(context, companyObject);
        logScreenViewEvent();
        // asOfDate is recomputed here from whichever company was resolved above, so the value
        // taken in the extra branch is replaced by the same lookup.
        asOfDate = DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId());
        // The adapter receives the shared userMeetingList and this activity as its click listener;
        // later results reach it through setResult.
        userListAdapter = new PunchInOutUserListAdapter(context, userMeetingList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        userRoleListLayout.setLayoutManager(layoutManager);
        userRoleListLayout.setAdapter(userListAdapter);
        // The date fields are not restored from savedInstanceState, so on every onCreate both are
        // zero and the range becomes the current month. TimeUtils is called twice, once for the
        // start (first) and once for the end (second).
        if (0 == startDate || 0 == endDate) {
            startDate = TimeUtils.getCurrentMonthStartDateEndDate(null).first;
            endDate = TimeUtils.getCurrentMonthStartDateEndDate(null).second;
        }
        // The key describes the range for DateSelectView and is forwarded to the detail screen. No
        // fetch happens here; the first request comes from onResume.
        key = TimeUtils.getKeyForStartAndEndDate(context, startDate, endDate);
        dateSelectView.setDateAndKey(startDate, endDate, key, true, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The search menu and the share menu are inflated into the same Menu. Text typed in the
        // search field calls onQueryTextChange on this activity.
        inflater.inflate(R.menu.menu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_cross);
        closeButton.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search...");
        inflater.inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation just finishes, and share opens the category sheet. Any other item id also
        // returns true, so the call to super is never made.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.menu_share:
                shareOptions();
                return true;
        }
        return true;
    }

    private void shareOptions() {

        // The realm is opened only to build the standard footer and is closed at the end, whether
        // or not the sheet was shown.
        Realm realm = RealmUtils.getCurrentRealm();
        footerString = ShareUtils.getStdFooter(realm, context);

        if (Utils.isActivityRunning(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // DialogFragment.show commits a fragment transaction, and committing after state has
            // been saved throws IllegalStateException; in that case the tap does nothing.
            if (!fragmentManager.isStateSaved()) {
                List<ShareCategory> shareCategories = new ArrayList<>();

                // The title of the detailed category is the same string resource that
                // selectedShareCategory and every report builder compare against to choose the
                // detailed form.
                ShareCategory allUserSummaryShareCategory = ShareCategory.getShareCategory(
                        getString(R.string.punch_in_userwise_summary),
                        "Share total meetings and total time spent by each user",
                        R.drawable.ic_send_outstanding_report
                );
                ShareCategory allUserDetailShareCategory = ShareCategory.getShareCategory(
                        getString(R.string.punch_in_userwise_detailed_summary),
                        "Share the list of meeting by each user",
                        R.drawable.ic_send_multiple_reports
                );

                shareCategories.add(allUserSummaryShareCategory);
                shareCategories.add(allUserDetailShareCategory);

                ShareCategoryBottomSheetFragment fragment = ShareCategoryBottomSheetFragment.getInstance(shareCategories);
                fragment.setShareCategoryListener(this);
                fragment.show(fragmentManager, "shareDialog");
            }
        }
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The date listener is set on resume and cleared on pause, so a date chosen while paused
        // does not start a fetch. Every resume refetches, including the return from the user
        // detail screen.
        dateSelectView.setListener(this, this);
        getUsersMeetingList();
    }

    @Override
    public void onPause() {
        super.onPause();
        dateSelectView.setListener(null, this);
    }

    private void getPunchInOutData() {
        // Cleared before each request so that an older failure message is not shown with new data.
        errorMessage = "";

        if (NetworkUtils.isNetworkConnected(context)) {
            // With an empty company id no request is sent, and punchInOutDetails keeps whatever
            // the previous response left in it.
            if (Utils.isNotEmpty(companyObject.realmGet$companyId())) {
                elveZaServiceV2.getPunchInPunchOutDetails(companyObject, startDate, endDate, this);
            }
        } else {
            // getUsersMeetingList calls this method only while connected, so this toast appears
            // only if connectivity drops between the two checks.
            Toast.makeText(context, R.string.please_connect_to_internet, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
        // Only sets the loading message; getUsersMeetingList shows the progress bar and starts the
        // requests.
        progressBar.setMessage(getResources().getString(R.string.loading_users));
        getUsersMeetingList();
    }

    private void getUsersMeetingList() {
        // Each refresh starts two requests. The meetings request drives the visible list; the
        // punch in/out request only feeds the detailed share. When offline, both data sets are
        // cleared.
        if (NetworkUtils.isNetworkConnected(context)) {
            progressBar.show();
            elveZaServiceV2.getUsersMeetingByCompany(companyObject, startDate, endDate, this);
            getPunchInOutData();
        } else {
            progressBar.hide();
            swipeRefreshLayout.setRefreshing(false);
            // Both lists are cleared, so any share made while offline exports empty summary data,
            // and the detailed option reports that there is no data to display.
            userMeetingList.clear();
            punchInOutDetails.clear();
            userListAdapter.setResult(new ArrayList<>());
            noResult.setMessageText(getResources().getString(R.string.please_connect_to_internet));
            noResult.show();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String searchQuery) {
        // Refilters on every keystroke. Only the adapter gets the filtered list; userMeetingList
        // and the exports stay complete.
        userListAdapter.setResult(filterByUserName(searchQuery));
        return false;
    }

    private List<UserMeeting> filterByUserName(final String searchQuery) {
        List<UserMeeting> filteredUserList = new ArrayList<>();
        if (!(searchQuery == null || searchQuery.isEmpty()) && Utils.isNotEmpty(userMeetingList)) {
            for (UserMeeting user : userMeetingList) {
                if ((Utils.isNotEmpty(user.userName) && user.userName.toLowerCase().contains(searchQuery.toLowerCase())) ||
                        (Utils.isNotEmpty(user.userEmail) && user.userEmail.toLowerCase().contains(searchQuery.toLowerCase()))) {
                    filteredUserList.add(user);
                }
            }
        } else {
            filteredUserList.addAll(userMeetingList);
        }
        Collections.sort(filteredUserList, new UserMeeting.UserNameComparator());
        return filteredUserList;
    }

    @Override
    public void onUserClickListener(UserMeeting userMeeting) {
        // The detail screen receives the clicked user together with the current start, end and
        // key, so it opens on the same period as this list.
        Intent intent = new Intent(context, PunchInOutUserDetailActivity.class);
        intent.putExtra("user", userMeeting);
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        intent.putExtra("key", key);
        startActivity(intent);
    }

    @Override
    public void onDateTimeSelected(long startDate, long endDate, String key) {
        // Stores the new range and key before refetching, because getUsersMeetingList and both
        // requests read these fields.
        this.startDate = startDate;
        this.endDate = endDate;
        this.key = key;
        dateSelectView.setDateAndKey(startDate, endDate, key);
        getUsersMeetingList();
    }

    @Override
    public void onAllUserMeetingSuccess(List<UserMeeting> userMeetingList) {
        // A null or empty result is not shown as "no data". Instead it falls back to the manager's
        // user list, passing the current user's id as both ids, and those callbacks hide the
        // progress bar.
        if (null != userMeetingList && userMeetingList.size() > 0) {
            this.noResult.hide();
            swipeRefreshLayout.setRefreshing(false);
            this.userRoleListLayout.setVisibility(View.VISIBLE);
            progressBar.hide();

            for (UserMeeting userMeeting : userMeetingList) {
                userMeeting.userName = userMeeting.userName == null ? userMeeting.userEmail : userMeeting.userName;
            }
            Collections.sort(userMeetingList, new UserMeeting.UserNameComparator());
            // Clear and addAll keep the same list object the adapter was built with, instead of
            // swapping in the callback's list.
            this.userMeetingList.clear();
            this.userMeetingList.addAll(userMeetingList);
            userListAdapter.setResult(this.userMeetingList);
        } else {
            elveZaServiceV2.getUsersOfAManager(user.id, user.id, companyObject, this);
        }
    }

    @Override
    public void onAllUserMeetingFailure(String errorMessage, int errorCode) {
        swipeRefreshLayout.setRefreshing(false);
        userRoleListLayout.setVisibility(View.GONE);
        String subscriptionId = null;
        // A 403 hands control to ForbiddenHandlingFragment with the company's subscription id, or
        // null when there is no company. Any other code falls back to the manager's user list. The
        // progress bar is not hidden in this method.
        if (403 == errorCode) {
            if (null != companyObject) {
                subscriptionId = companyObject.realmGet$subscriptionId();
            }
            ForbiddenHandlingFragment.launchFragment(this, user, subscriptionId);
        } else {
            elveZaServiceV2.getUsersOfAManager(user.id, user.id, companyObject, this);
        }
    }

    @Override
    public void onGetUserManagerSuccess(List<User> userList) {
        progressBar.hide();
        if (Utils.isNotEmpty(userList)) {
            noResult.hide();
            swipeRefreshLayout.setRefreshing(false);
            userRoleListLayout.setVisibility(View.VISIBLE);
            // Users are sorted by name before conversion, so the zero-count rows appear in name
            // order.
            Collections.sort(userList, new User.UserNameComparator());
            if (null == userMeetingList) {
                userMeetingList = new ArrayList<>();
            }
            // Company users are stored locally only when the current user has the admin role for
            // this company; the list is shown either way.
            if (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId())) {
                User.saveCompanyUsers(context, userList, companyObject.realmGet$companyId());
            }
            userMeetingList.clear();
            // Each user becomes a UserMeeting with zero meetings and zero time, so in this
            // fallback every user is listed and a summary share exports zeros.
            for (User user : userList) {
                UserMeeting userMeeting = new UserMeeting();
                userMeeting.noOfMeetings = 0;
                userMeeting.totalTime = 0;
                userMeeting.userId = user.id;
                userMeeting.userEmail = user.email;
                userMeeting.userName = user.userName;
                userMeetingList.add(userMeeting);
            }
            userListAdapter.setResult(userMeetingList);
        } else {
            userRoleListLayout.setVisibility(View.GONE);
            noResult.setMessageText("No user found for this company");
            noResult.show();
        }
    }

    @Override
    public void onGetUserManagerFailure(String error, int errorCode) {
        progressBar.hide();
        String subscriptionId = null;
        if (403 == errorCode) {
            if (null != companyObject) {
                subscriptionId = companyObject.realmGet$subscriptionId();
            }
            ForbiddenHandlingFragment.launchFragment(this, user, subscriptionId);
        } else {
            userRoleListLayout.setVisibility(View.GONE);
            noResult.setMessageText("No user found for this company");
            noResult.show();
        }
    }

    @Override
    public void onGetPunchInOutReportSuccess(List<PunchInPunchOutDetails> response) {
        errorMessage = "";
        if (punchInOutDetails == null) {
            punchInOutDetails = new ArrayList<>();
        }
        punchInOutDetails.clear();
        if (Utils.isNotEmpty(response)) {
            for (PunchInPunchOutDetails object : response) {
                PunchInPunchOutDetails temp = new PunchInPunchOutDetails();
                temp.userId = object.userId;
                temp.userName = object.userName;
                temp.userEmail = object.userEmail;
                temp.countryCode = object.countryCode;
                temp.phone = object.phone;
                temp.punchInPunchOutReport = object.punchInPunchOutReport;
                punchInOutDetails.add(temp);
            }
        }
    }

    @Override
    public void onGetPunchInOutReportFailure(String error) {
        // The error is kept so that choosing the detailed share can show it, and the old data is
        // dropped so a stale report is not exported.
        errorMessage = error;
        if (punchInOutDetails == null) {
            punchInOutDetails = new ArrayList<>();
        }
        punchInOutDetails.clear();
    }

    @Override
    public void selectedShareCategory(ShareCategory shareCategory) {
        shareCategoryName = shareCategory.categoryName;
        // The detailed share opens the format picker only when punch data exists; otherwise it
        // shows the stored error or "No Data To Display". The summary opens the picker even when
        // userMeetingList is empty.
        if (getString(R.string.punch_in_userwise_detailed_summary).equalsIgnoreCase(shareCategoryName)) {
            if (Utils.isNotEmpty(punchInOutDetails)) {
                shareCategoryWiseReport();
            } else {
                if (Utils.isNotEmpty(errorMessage)) {
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "No Data To Display", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            shareCategoryWiseReport();
        }
    }

    private void shareCategoryWiseReport() {
        if (Utils.isActivityRunning(this)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Offers PDF, CSV and text. ShareView calls back the handler for the chosen format,
            // and each handler returns the ShareRequest it builds.
            List<String> options = new ArrayList<>();
            options.add(Constants.PDF);
            options.add(Constants.CSV);
            options.add(Constants.TEXT);
            ShareView ft = ShareView.newInstance(options);
            ft.setListeners(this, this);
            ft.show(transaction, "dialog");
        }
    }

    @Override
    public ShareRequest onPrintClicked() {
        // The action must be set before performShareAction, which reads it to choose the PDF path
        // and the print flag.
        sharePrintAction = Constants.PRINT;
        if (Utils.isNotEmpty(shareCategoryName) && getString(R.string.punch_in_userwise_detailed_summary).equalsIgnoreCase(shareCategoryName)) {
            Analytics.logShareEvent(CHECK_IN_OUT_ALL_USER_DETAIL_REPORT, "PRINT");
        } else {
            Analytics.logShareEvent(CHECK_IN_OUT_ALL_USER_SUMMARY_REPORT, "PRINT");
        }
        return performShareAction();
    }

    @Override
    public ShareRequest onPdfClicked() {
        // Uses the same PDF path as print but leaves printFile false.
        sharePrintAction = Constants.PDF;
        if (Utils.isNotEmpty(shareCategoryName) && getString(R.string.punch_in_userwise_detailed_summary).equalsIgnoreCase(shareCategoryName)) {
            Analytics.logShareEvent(CHECK_IN_OUT_ALL_USER_DETAIL_REPORT, "PDF");
        } else {
            Analytics.logShareEvent(CHECK_IN_OUT_ALL_USER_SUMMARY_REPORT, "PDF");
        }
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        // Selects the CSV branch of performShareAction, which uses columns, rows and the stored
        // footer instead of PDF elements.
        sharePrintAction = Constants.CSV;
        if (Utils.isNotEmpty(shareCategoryName) && getString(R.string.punch_in_userwise_detailed_summary).equalsIgnoreCase(shareCategoryName)) {
            Analytics.logShareEvent(CHECK_IN_OUT_ALL_USER_DETAIL_REPORT, "CSV");
        } else {
            Analytics.logShareEvent(CHECK_IN_OUT_ALL_USER_SUMMARY_REPORT, "CSV");
        }
        return performShareAction();
    }

    @Override
    public ShareRequest onTextClicked() {
        // Text does not go through performShareAction or change sharePrintAction; shareData builds
        // a plain message and logs its own analytics event.
        return shareData();
    }

    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        // PDF and print share one branch that builds PDF elements, and print only adds printFile.
        // CSV builds columns and rows. Any other action, such as the initial empty string, returns
        // null. For example, print with the summary category gives printFile true, the summary
        // subject plus Constants.PDF, and a name from getFileName("pdf").
        if (null != sharePrintAction) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequest.printFile = true;
                }
                if (Utils.isNotEmpty(shareCategoryName) && getString(R.string.punch_in_userwise_detailed_summary).equalsIgnoreCase(shareCategoryName)) {
                    shareRequest.subject = "Check In Check Out Detailed Report" + Constants.PDF;
                } else {
                    shareRequest.subject = "Check In Check Out Summary Report" + Constants.PDF;
                }
                shareRequest.fileName = getFileName("pdf");
                shareRequest.elements = getElements();
                shareRequest.fileHeader = headingStringShare();
                shareRequest.numbers = null;
                return shareRequest;
            } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                // The CSV text header is the same heading used as the PDF file header. The footer
                // comes from footerString, which is set when the share menu is tapped.
                shareRequest.extraText = headingStringShare();
                shareRequest.fileName = getFileName("csv");
                shareRequest.columnNames = getColumnNames();
                shareRequest.rows = getRows();
                shareRequest.fileFooter = footerString;
                if (Utils.isNotEmpty(shareCategoryName) && getString(R.string.punch_in_userwise_detailed_summary).equalsIgnoreCase(shareCategoryName)) {
                    shareRequest.subject = "Check In Check Out Detailed Report" + Constants.CSV;
                } else {
                    shareRequest.subject = "Check In Check Out Summary Report" + Constants.CSV;
                }
                shareRequest.numbers = null;
                return shareRequest;
            }
        }
        return null;
    }

    private String getFileName(final String shareType) {
        // The date in the name is asOfDate, the last sync time, not the report period: the summary
        // CSV is named "Check In Check Out Summary Report -", then the formatted asOfDate, then
        // ".csv".
        if (null != sharePrintAction) {
            if (Utils.isNotEmpty(shareCategoryName) && getString(R.string.punch_in_userwise_detailed_summary).equalsIgnoreCase(shareCategoryName)) {
                return "Check In Check Out Detailed Report -" +
                        DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate) +
                        "." + shareType;
            } else {
                return "Check In Check Out Summary Report -" +
                        DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate) +
                        "." + shareType;
            }
        }
        return null;
    }

    private Element[] getElements() {
        Element[] element = null;
        try {
            // The realm stays open only while the table is built and the footer is read. The PDF
            // body is the report-period paragraph, then the table, then the footer. Any exception
            // is printed and the method returns null elements.
            Realm realm = RealmUtils.getCurrentRealm();
            PdfPTable pdfTable = getTableData();
            String stdFooter = ShareUtils.getStdFooter(realm, context);
            if (realm != null) realm.close();
            Paragraph shareTime = ShareUtils.getSmallTextPara(getAdditionalInfo());
            Paragraph footerPara = ShareUtils.getSmallTextPara(stdFooter);
            element = new Element[]{shareTime, pdfTable, footerPara};
        } catch (Exception e) {
            e.printStackTrace();
        }
        return element;
    }

    private String getAdditionalInfo() {
        // Produces the report period with blank lines around it: "\n\nReport Period: " + formatted
        // startDate + " to " + formatted endDate + "\n\n".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\n\n");
        stringBuilder.append("Report Period: ");
        stringBuilder.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(startDate)).append(" to ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(endDate));
        stringBuilder.append("\n\n");
        return stringBuilder.toString();
    }

    private PdfPTable getTableData() {
        // Chooses the table with the same detailed-name test used everywhere else; any other
        // category gives the summary table.
        return Utils.isNotEmpty(shareCategoryName) && getString(R.string.punch_in_userwise_detailed_summary).equalsIgnoreCase(shareCategoryName) ? getDetailedTable() : getSummaryTable();
    }

    private PdfPTable getSummaryTable() {
        // Four columns with relative widths 30:40:15:15 across the full page width, so name gets
        // 30% and email 40%. setHeaderRows(1) tells iText to repeat the first row on each new
        // page.
        PdfPTable table = new PdfPTable(4);
        try {
            int[] columnWidth = {30, 40, 15, 15};
            table.setWidths(columnWidth);
            table.setWidthPercentage(100);
            PdfPCell userHeader = new PdfPCell(ShareUtils.getLabelPhrase("NAME"));
            userHeader.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(userHeader);
            PdfPCell emailHeader = new PdfPCell(ShareUtils.getLabelPhrase("EMAIL"));
            emailHeader.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(emailHeader);
            PdfPCell totalMeeting = new PdfPCell(ShareUtils.getLabelPhrase("TOTAL MEETING"));
            totalMeeting.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(totalMeeting);
            PdfPCell timeHeader = new PdfPCell(ShareUtils.getLabelPhrase("TOTAL TIME"));
            timeHeader.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(timeHeader);
            table.setHeaderRows(1);
            // Rows come from the full userMeetingList, in the order it was last filled, not from
            // the search-filtered view.
            if (Utils.isNotEmpty(userMeetingList)) {
                for (UserMeeting userMeeting : userMeetingList) {
                    String userName = Utils.isNotEmpty(userMeeting.userName) ? userMeeting.userName : "";
                    String email = Utils.isNotEmpty(userMeeting.userEmail) ? userMeeting.userEmail : "";
                    String meetings = Utils.isNotEmpty(String.valueOf(userMeeting.noOfMeetings)) ? String.valueOf(userMeeting.noOfMeetings) : "";
                    String time = "";
                    if (Utils.isNotEmpty(Utils.msToString(userMeeting.totalTime))) {
                        time = Utils.msToString(userMeeting.totalTime);
                    }
                    table.addCell(ShareUtils.addCell(userName, true, 1, 1, 0f, 0f, 0f, 5f));
                    table.addCell(ShareUtils.addCell(email, true, 1, 1, 0f, 0f, 0f, 5f));
                    table.addCell(ShareUtils.addCell(meetings, true, 1, 1, 0f, 0f, 0f, 5f));
                    table.addCell(ShareUtils.addCell(time, true, 1, 1, 0f, 0f, 0f, 5f));
                }
            }
        } catch (DocumentException er) {
            er.printStackTrace();
        }
        return table;
    }

    private PdfPTable getDetailedTable() {
        // Five columns with relative widths 10:15:27:27:21. Each user gets a borderless name cell
        // spanning all five columns, then a header row, then one row per record. PdfPTable fills
        // rows cell by cell, so every branch below adds exactly one cell to keep the columns
        // aligned.
        PdfPTable table = new PdfPTable(5);
        try {
            int[] columnWidth = {10, 15, 27, 27, 21};
            table.setWidths(columnWidth);
            table.setWidthPercentage(100);
            if (Utils.isNotEmpty(punchInOutDetails)) {
                for (PunchInPunchOutDetails punchInPunchOutData : punchInOutDetails) {
                    if (null != punchInPunchOutData) {
                        String userName = (Utils.isNotEmpty(punchInPunchOutData.userName)) ? punchInPunchOutData.userName : "";
                        PdfPCell userData = ShareUtils.addCell(ShareUtils.getBoldLargePhrase(userName), 1, null, 0f, 0f, 20f, 10f, 0, 0);
                        userData.setBorderWidthLeft(0f);
                        userData.setBorderWidthRight(0f);
                        userData.setBorderWidthTop(0f);
                        userData.setBorderWidthBottom(0f);
                        userData.setColspan(5);
                        table.addCell(userData);
                        table.addCell(ShareUtils.addCell("Date", true, 1, 1, 0f, 0f, 0f, 5f));
                        table.addCell(ShareUtils.addCell("Party Name", true, 1, 1, 0f, 0f, 0f, 5f));
                        table.addCell(ShareUtils.addCell("Check In Details", true, 1, 1, 0f, 0f, 0f, 5f));
                        table.addCell(ShareUtils.addCell("Check Out Details", true, 1, 1, 0f, 0f, 0f, 5f));
                        table.addCell(ShareUtils.addCell("Comment", true, 1, 1, 0f, 0f, 0f, 5f));
                        List<PunchInOutDetail> punchInPunchOutData1 = punchInPunchOutData.punchInPunchOutReport;
                        if (Utils.isNotEmpty(punchInPunchOutData1)) {
                            for (PunchInOutDetail punchInOutDetail : punchInPunchOutData1) {
                                String date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(punchInOutDetail.date);
                                table.addCell(ShareUtils.addCell(ShareUtils.getSmallFontPhrase(date), 1, null, 0f, 6f, 0f, 5f, 0, 0));
                                String ledgerName = punchInOutDetail.ledgerName;
                                // The record's own party name is kept when it is non-empty.
                                // Otherwise the punch-in's name is used, and the punch-out's name
                                // is used only when there is no punch-in. So an empty record name,
                                // an empty punch-in name and a punch-out named "ABC" still give an
                                // empty party name.
                                if (punchInOutDetail.punchIn != null) {
                                    ledgerName = (!Utils.isNotEmpty(ledgerName) && Utils.isNotEmpty(punchInOutDetail.punchIn.ledgerName)) ? punchInOutDetail.punchIn.ledgerName : ledgerName;
                                } else if (punchInOutDetail.punchOut != null) {
                                    ledgerName = (!Utils.isNotEmpty(ledgerName) && Utils.isNotEmpty(punchInOutDetail.punchOut.ledgerName)) ? punchInOutDetail.punchOut.ledgerName : ledgerName;
                                }
                                table.addCell(ShareUtils.addCell(ShareUtils.getSmallFontPhrase(ledgerName), 1, null, 0f, 6f, 0f, 5f, 0, 0));
                                if (punchInOutDetail.punchIn != null) {
                                    long punchTime = punchInOutDetail.punchIn.punchedAt;
                                    // A punch time of zero or less leaves the time blank, but the
                                    // cell still shows two line breaks and then the address.
                                    String punchInTime = (punchTime > 0) ? DateTimeUtils.formatTime12Hour(punchTime) : "";
                                    Phrase punchInPhrase = new Phrase();
                                    Chunk punchInTimeLabel = ShareUtils.getSmallFontChunk(punchInTime);
                                    Chunk punchInAddress = ShareUtils.getSmallFontChunk("\n\n" + ((Utils.isNotEmpty(punchInOutDetail.punchIn.address)) ? punchInOutDetail.punchIn.address : ""));
                                    punchInPhrase.add(punchInTimeLabel);
                                    punchInPhrase.add(punchInAddress);
                                    table.addCell(ShareUtils.addCell(punchInPhrase, 1, null, 0f, 0f, 0f, 5f, 0, 0));

                                } else {
                                    table.addCell(ShareUtils.addCell("", false, 1, 1, 0f, 0f, 0f, 5f));
                                }
                                if (punchInOutDetail.punchOut != null) {
                                    long punchTime = punchInOutDetail.punchOut.punchedAt;
                                    String punchOutTime = (punchTime > 0) ? DateTimeUtils.formatTime12Hour(punchTime) : "";
                                    Phrase punchOutPhrase = new Phrase();
                                    Chunk punchInTimeLabel = ShareUtils.getSmallFontChunk(punchOutTime);
                                    Chunk punchInAddress = ShareUtils.getSmallFontChunk("\n\n" + ((Utils.isNotEmpty(punchInOutDetail.punchOut.address)) ? punchInOutDetail.punchOut.address : ""));
                                    punchOutPhrase.add(punchInTimeLabel);
                                    punchOutPhrase.add(punchInAddress);
                                    table.addCell(ShareUtils.addCell(punchOutPhrase, 1, null, 0f, 0f, 0f, 5f, 0, 0));
                                } else {
                                    table.addCell(ShareUtils.addCell("", false, 1, 1, 0f, 0f, 0f, 5f));
                                }
                                // Comments are read only from the punch-out; without one the cell
                                // holds a single space so the row keeps five cells.
                                if (punchInOutDetail.punchOut != null && Utils.isNotEmpty(punchInOutDetail.punchOut.comment)) {
                                    String comment = punchInOutDetail.punchOut.comment;
                                    table.addCell(ShareUtils.addCell(ShareUtils.getSmallFontPhrase(comment), 1, null, 0f, 0f, 0f, 5f, 0, 0));
                                } else {
                                    table.addCell(ShareUtils.addCell(" ", false, 1, 1, 0f, 0f, 0f, 5f));
                                }
                            }
                        }
                    }
                }
            }
        } catch (DocumentException er) {
            // On a DocumentException the table is returned with whatever rows were added before
            // it, after the error is logged.
            er.printStackTrace();
            Analytics.logException(er);
        }
        return table;
    }

    private String headingStringShare() {
        StringBuilder builder = new StringBuilder();
        String stdHeader = "";
        // The realm is used only to read the standard header; if no realm is available, the header
        // part is empty and only the title and a blank line remain.
        Realm realm = RealmUtils.getCurrentRealm();
        if (realm != null) {
            stdHeader = ShareUtils.getStdHeader(realm, getApplicationContext());
            realm.close();
        }

        if (Utils.isNotEmpty(shareCategoryName) && getString(R.string.punch_in_userwise_detailed_summary).equalsIgnoreCase(shareCategoryName)) {
            builder.append("Check In Check Out Detailed Report");
            builder.append("\n\n");
        } else {
            builder.append("Check In Check Out Summary Report");
            builder.append("\n\n");
        }
        builder.append(stdHeader);
        return builder.toString();
    }


    public String[] getColumnNames() {
        String[] columnNames;
        // The detailed header has six columns, one more than the PDF table, because the user name
        // repeats in each row. The lengths must match the arrays built in getRows.
        if (Utils.isNotEmpty(shareCategoryName) && getString(R.string.punch_in_userwise_detailed_summary).equalsIgnoreCase(shareCategoryName)) {
            columnNames = new String[]{"User", "Date", "Party Name", "Check In", "Check Out", "Comments"};
        } else {
            columnNames = new String[]{"Name", "Email", "Total Meeting", "Total Time"};
        }
        return columnNames;
    }


    public ArrayList<String[]> getRows() {
        ArrayList<String[]> rows = new ArrayList<>();
        // Detailed rows flatten users and records into one row per record, with the user name
        // repeated on each. Check-in and check-out cells hold the time, a blank line and the
        // address. Party name and comment follow the same rules as the PDF table.
        if (Utils.isNotEmpty(shareCategoryName) && getString(R.string.punch_in_userwise_detailed_summary).equalsIgnoreCase(shareCategoryName)) {
            if (Utils.isNotEmpty(punchInOutDetails)) {
                for (PunchInPunchOutDetails punchInPunchOutData : punchInOutDetails) {
                    String userName = (Utils.isNotEmpty(punchInPunchOutData.userName)) ? punchInPunchOutData.userName : "";
                    List<PunchInOutDetail> punchInPunchOutData1 = punchInPunchOutData.punchInPunchOutReport;
                    if (Utils.isNotEmpty(punchInPunchOutData1)) {
                        for (PunchInOutDetail punchInOutDetail : punchInPunchOutData1) {
                            String date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(punchInOutDetail.date);
                            String ledgerName = punchInOutDetail.ledgerName;
                            if (punchInOutDetail.punchIn != null) {
                                ledgerName = (!Utils.isNotEmpty(ledgerName) && Utils.isNotEmpty(punchInOutDetail.punchIn.ledgerName)) ? punchInOutDetail.punchIn.ledgerName : ledgerName;
                            } else if (punchInOutDetail.punchOut != null) {
                                ledgerName = (!Utils.isNotEmpty(ledgerName) && Utils.isNotEmpty(punchInOutDetail.punchOut.ledgerName)) ? punchInOutDetail.punchOut.ledgerName : ledgerName;
                            }
                            String checkInInfo = "";
                            if (punchInOutDetail.punchIn != null) {
                                long punchTime = punchInOutDetail.punchIn.punchedAt;
                                String checkInTime = (punchTime > 0) ? DateTimeUtils.formatTime12Hour(punchTime) : "";
                                checkInInfo = checkInTime + "\n\n" + ((Utils.isNotEmpty(punchInOutDetail.punchIn.address)) ? punchInOutDetail.punchIn.address : "");
                            }
                            String checkOutInfo = "";
                            if (punchInOutDetail.punchOut != null) {
                                long punchTime = punchInOutDetail.punchOut.punchedAt;
                                String checkOutTime = (punchTime > 0) ? DateTimeUtils.formatTime12Hour(punchTime) : "";
                                checkOutInfo = checkOutTime + "\n\n" + ((Utils.isNotEmpty(punchInOutDetail.punchOut.address)) ? punchInOutDetail.punchOut.address : "");
                            }
                            String comment = "";
                            if (punchInOutDetail.punchOut != null && Utils.isNotEmpty(punchInOutDetail.punchOut.comment)) {
                                comment = punchInOutDetail.punchOut.comment;
                            }
                            rows.add(new String[]{userName, date, ledgerName, checkInInfo, checkOutInfo, comment});
                        }
                    }
                }
            }
        } else {
            // Summary rows copy name, email, the meeting count and the formatted total time from
            // the unfiltered list.
            if (Utils.isNotEmpty(userMeetingList)) {
                for (UserMeeting userMeeting : userMeetingList) {
                    rows.add(new String[]{userMeeting.userName, userMeeting.userEmail, String.valueOf(userMeeting.noOfMeetings), Utils.msToString(userMeeting.totalTime)});
                }
            }
        }
        return rows;
    }

    private ShareRequest shareData() {
        // The subject has no format suffix, unlike the PDF and CSV subjects, and the analytics
        // event is logged here rather than in onTextClicked.
        ShareRequest shareRequest = new ShareRequest();
        shareRequest.extraText = formatShareBillData();
        if (Utils.isNotEmpty(shareCategoryName) && getString(R.string.punch_in_userwise_detailed_summary).equalsIgnoreCase(shareCategoryName)) {
            Analytics.logShareEvent(CHECK_IN_OUT_ALL_USER_DETAIL_REPORT, "TEXT");
            shareRequest.subject = "Check In Check Out Detailed Report";
        } else {
            Analytics.logShareEvent(CHECK_IN_OUT_ALL_USER_SUMMARY_REPORT, "TEXT");
            shareRequest.subject = "Check In Check Out Summary Report";
        }
        return shareRequest;
    }

    private String formatShareBillData() {
        // The message opens with a greeting and the report title, then one block per record for
        // the detailed form or one per user for the summary, each followed by a blank line.
        StringBuilder builder = new StringBuilder();
        builder.append("Hello!");
        builder.append("\n\n");
        if (Utils.isNotEmpty(shareCategoryName) && getString(R.string.punch_in_userwise_detailed_summary).equalsIgnoreCase(shareCategoryName)) {
            builder.append("Check In Check Out Detailed Report.");
            builder.append("\n\n");
            if (Utils.isNotEmpty(punchInOutDetails)) {
                for (PunchInPunchOutDetails punchInPunchOutData : punchInOutDetails) {
                    String userName = (Utils.isNotEmpty(punchInPunchOutData.userName)) ? punchInPunchOutData.userName : "";
                    List<PunchInOutDetail> punchInPunchOutData1 = punchInPunchOutData.punchInPunchOutReport;
                    if (Utils.isNotEmpty(punchInPunchOutData1)) {
                        for (PunchInOutDetail punchInOutDetail : punchInPunchOutData1) {
                            builder.append("User Name: ");
                            builder.append(userName);
                            String date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(punchInOutDetail.date);
                            builder.append("\n");
                            builder.append("Date: ");
                            builder.append(date);

                            String ledgerName = punchInOutDetail.ledgerName;
                            if (punchInOutDetail.punchIn != null) {
                                ledgerName = (!Utils.isNotEmpty(ledgerName) && Utils.isNotEmpty(punchInOutDetail.punchIn.ledgerName)) ? punchInOutDetail.punchIn.ledgerName : ledgerName;
                            } else if (punchInOutDetail.punchOut != null) {
                                ledgerName = (!Utils.isNotEmpty(ledgerName) && Utils.isNotEmpty(punchInOutDetail.punchOut.ledgerName)) ? punchInOutDetail.punchOut.ledgerName : ledgerName;
                            }
                            builder.append("\n");
                            builder.append("Party Name: ");
                            builder.append(ledgerName);


                            String checkInInfo = "";
                            if (punchInOutDetail.punchIn != null) {
                                long punchTime = punchInOutDetail.punchIn.punchedAt;
                                String checkInTime = (punchTime > 0) ? DateTimeUtils.formatTime12Hour(punchTime) : "";
                                // In text form the time and address share one line with " - "
                                // between them, so a zero punch time with address "Main Rd" gives
                                // "Check In:  - Main Rd", and a missing punch-in leaves "Check In:
                                // " empty.
                                checkInInfo = checkInTime + " - " + ((Utils.isNotEmpty(punchInOutDetail.punchIn.address)) ? punchInOutDetail.punchIn.address : "");

                            }
                            builder.append("\n");
                            builder.append("Check In: ");
                            builder.append(checkInInfo);

                            String checkOutInfo = "";
                            if (punchInOutDetail.punchOut != null) {
                                long punchTime = punchInOutDetail.punchOut.punchedAt;
                                String checkOutTime = (punchTime > 0) ? DateTimeUtils.formatTime12Hour(punchTime) : "";
                                checkOutInfo = checkOutTime + " - " + ((Utils.isNotEmpty(punchInOutDetail.punchOut.address)) ? punchInOutDetail.punchOut.address : "");

                            }
                            builder.append("\n");
                            builder.append("Check Out: ");
                            builder.append(checkOutInfo);

                            String comment = "";
                            if (punchInOutDetail.punchOut != null && Utils.isNotEmpty(punchInOutDetail.punchOut.comment)) {
                                comment = punchInOutDetail.punchOut.comment;
                            }
                            builder.append("\n");
                            builder.append("Comments: ");
                            builder.append(comment);
                            builder.append("\n\n");
                        }
                    }
                }
            }
        } else {
            builder.append("Check In Check Out Summary Report.");
            builder.append("\n\n");
            if (Utils.isNotEmpty(userMeetingList)) {
                // Values are appended as they are, so a null name or email appears as "null" in
                // the message.
                for (UserMeeting userMeeting : userMeetingList) {
                    builder.append("User Name: ").append(userMeeting.userName);
                    builder.append("\n");
                    builder.append("Email: ").append(userMeeting.userEmail);
                    builder.append("\n");
                    builder.append("Total Meetings: ").append(userMeeting.noOfMeetings);
                    builder.append("\n");
                    builder.append("Total Time ").append(Utils.msToString(userMeeting.totalTime));
                    builder.append("\n\n");
                }
            }
        }
        return builder.toString();
    }

    private void logScreenViewEvent() {
        // The current screen is always included; the referral screen and user type are added only
        // when non-empty, which is why onCreate sets both before calling this.
        final String eventName = "Screenview";
        HashMap<String, Object> eventInfo = new HashMap<>();

        if (Utils.isNotEmpty(referralScreen)) {
            eventInfo.put("ReferralScreen", referralScreen);
        }

        eventInfo.put("CurrentScreen", getCurrentScreen());

        if (Utils.isNotEmpty(userType)) {
            eventInfo.put("UserType", userType);
        }

        Analytics.logEvent(eventName, eventInfo);
    }

    @Override
    public String getCurrentScreen() {
        // Fixed name used as the CurrentScreen value in the screen-view event.
        return "CheckinReport";
    }
}
