/*
 * Shows one customer's transactions in tabbed pages filtered by a date range, with a bottom bar
 * for data entry, follow-ups, payment collection and location-stamped check-in and check-out. The
 * date range starts from the voucher dates found in Realm. It changes through the date select view
 * or the filter dialog and is pushed into the pager adapter for the selected tab. A check-in or
 * check-out is a chain of callbacks: the confirmation sheet sets the type, an optional photo is
 * uploaded to a presigned S3 URL, the location is fetched, and the built record is sent to the
 * service. The last checked-in customer name and time are kept in LocalConfig under keys prefixed
 * with the company id, and they decide whether the next action is a check-in or a check-out.
 */
package in.elveza.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.adapter.CustomPagerAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.OutstandingDao;
import in.elveza.enums.AllowedFeatures;
import in.elveza.fragment.CustomBottomSheetDialogFragment;
import in.elveza.fragment.PunchInOutBottomSheetDialogFragment;
import in.elveza.fragment.payments.presenter.PaymentAmountBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.MerchantPayment.MerchantPaymentBill;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.data_entry.PunchInOut;
import in.elveza.pojo.payments.PaymentCollection;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.reseponse.S3UrlResponse;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtentionKt;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.DataEntryBottomView;
import in.elveza.view.DateFilterView;
import in.elveza.view.DateSelectView;
import in.elveza.view.LocationManager;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Implements the callback interfaces for location results, punch save results, date selection,
 * bottom bar clicks, the punch sheet and the pager adapter, so each step of those flows returns
 * into this activity and works on its shared fields.
 */
public class CustomerTransactionsActivity extends ActivityBase implements LocationReceiver.OnGetLocation, ElveZaServicev2.SavePunchInOutCallback, DateSelectView.OnDateTimeSelected,
        DataEntryBottomView.OnCustomerBottomViewClicked, PunchInOutBottomSheetDialogFragment.PunchInOutBottomSheetListener, CustomPagerAdapter.Listener {
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @Inject
    public Bus bus;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.date_select_view)
    public DateSelectView dateSelectView;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.data_entry_view)
    public DataEntryBottomView dataEntryBottomView;

    @Inject
    public ElveZaServicev2 elveZaServicev2;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    /**
     * Opened in onCreate and closed in onDestroy; the customer and the outstanding query are read
     * through it.
     */
    private Realm realm;
    public static final String CUSTOMER_ID = "customerId";
    public static final String SOURCE = "source";
    /**
     * Customer id from the CUSTOMER_ID extra, used to look up the customer in onCreate.
     */
    private String id;
    private String source;

    /**
     * Current filter range, seeded from voucher dates in onCreate and replaced on each date
     * selection; it also goes to the ledger report and the outstanding query.
     */
    private long startDate = 0;
    private long endDate = 0;
    /**
     * Date filter key handed to the filter dialog; replaced with each date selection.
     */
    private String key;
    private CustomPagerAdapter adapter;
    private Customer customer;
    private LocationManager locationManager;
    /**
     * Type sent with the next punch record; set by showPunchInOutBottomSheet before the sheet
     * shows and read when the location arrives.
     */
    private String punchInOutType = "Punch In";
    private PunchInOutBottomSheetDialogFragment punchInOutBottomSheetDialogFragment;
    private File file;
    private Uri filePath;

    /**
     * Index of the selected tab, so date changes are applied to the page the user is viewing.
     */
    private int position = 0;
    private CompanyObject companyObject;

    /**
     * Presigned put and get URLs for the optional check-out photo; both are cleared each time the
     * punch sheet opens so an earlier upload is not attached to a new record.
     */
    private String s3UploadFileUrl;
    private String s3GetFileUrl;
    /**
     * Comment and photo inputs handed over by checkOut and consumed by uploadImage and
     * onGetLocationSuccess.
     */
    private String commentPunchOut;
    private String mCurrentPhotoPath = null;
    /**
     * Counts selections of the summary tab at index 0 and is logged as the Repeat value.
     */
    private int summaryCount = 0;
    /**
     * Set when the location request returns without finishing the screen, so the next onResume
     * retries the location fetch once.
     */
    private boolean isSettingChange = false;
    /**
     * Set through updateCollectButton and checked in onCollectOptionClicked before any bill
     * lookup.
     */
    private boolean isCollectButtonEnable = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_transactions);
        // Dependencies are injected and views bound before any of the fields below are used; bus,
        // elveZaServicev2 and the views are null until then.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);

        // Extras are copied only when present, so missing extras leave id and source null.
        if (getIntent().getStringExtra(CUSTOMER_ID) != null)
            id = getIntent().getStringExtra(CUSTOMER_ID);

        if (getIntent().getStringExtra(SOURCE) != null)
            source = getIntent().getStringExtra(SOURCE);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // When the user's role does not permit sharing, the window is secured.
        if (!UserRole.isSharePermissible(context))
            Utils.secureWindow(this);

        // Without a Realm, a matching customer or a current user the screen cannot render, so it
        // shows a toast and finishes; the return stops the rest of setup.
        realm = RealmUtils.getCurrentRealm();
        if (realm == null) {
            Toast.makeText(context, "Something went wrong. Please try again later...", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        customer = CustomerDao.getById(realm, id);
        User user = User.getCurrentUser(CustomerTransactionsActivity.this);
        if (customer == null || user == null) {
            Toast.makeText(context, "Customer not found. Please try again later...", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        title.setText(customer.realmGet$name());
        companyObject = CompanyObject.getCurrCompany(context);
        // A missing company or company id resets to MainActivity, but setup in this method still
        // continues afterwards.
        if (companyObject == null || !Utils.isNotEmpty(companyObject.realmGet$companyId())) {
            UIUtils.resetToActivity(context, MainActivity.class);
        }
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("Customer", customer.realmGet$name());
        Analytics.logEvent("Searched Customer", attributes);

        key = Utils.getDateFilterKey(context);
        // The page listener moves the tab indicator on swipes and the tab listener below moves the
        // pager on tab taps; an offscreen limit of 2 keeps two neighbouring pages alive on each
        // side.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setOffscreenPageLimit(2);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                position = tab.getPosition();
                // Only the summary tab at index 0 increments the counter and logs an analytics
                // event.
                if (tab.getPosition() == 0) {
                    summaryCount++;
                    setTabAnalytics("summary");
                }
                // The newly selected page receives the current range, because a date change only
                // updates the page at position.
                adapter.setStartAndEndDate(position, startDate, endDate);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The initial range is the inner pair of the returned Pair; its String element is not used
        // here, and the view gets a key rebuilt from the two dates.
        Pair<String, Pair<Long, Long>> voucherStartAndEndDates = TimeUtils.getStartAndEndDateOfVouchersIfAny(realm, context);

        startDate = voucherStartAndEndDates.second.first;
        endDate = voucherStartAndEndDates.second.second;

        String keyForStartAndEndDate = TimeUtils.getKeyForStartAndEndDate(context, startDate, endDate);

        dateSelectView.setDateAndKey(startDate, endDate, keyForStartAndEndDate);
        // The adapter is built with startDate and endDate, so it must be created after they are
        // assigned above.
        setupCustomerViewPager(viewPager);

        dataEntryBottomView.setActivity(this, this);
        dataEntryBottomView.setPartyId(customer.realmGet$name());
        dataEntryBottomView.setVisibility(View.VISIBLE);
        // The collect button starts hidden and is shown only after getCompany's callback checks
        // the company.
        disableCollectButton(false);
        getCompany();

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        punchInOutBottomSheetDialogFragment = (PunchInOutBottomSheetDialogFragment) getSupportFragmentManager().findFragmentByTag(PunchInOutBottomSheetDialogFragment.class.getSimpleName());
        if (punchInOutBottomSheetDialogFragment != null)
            punchInOutBottomSheetDialogFragment.dismiss();
    }

    /**
     * Refreshes the current company from the service, then sets the collect button's visibility on
     * success and failure alike; with no current user no request is made and the button stays
     * hidden.
     */
    private void getCompany() {
        User user = User.getCurrentUser(context);
        if (user != null) {
            elveZaServicev2.getCompany(companyObject, user.id, new ElveZaServicev2.GetCompanyCallback() {
                @Override
                public void onGetCompanySuccess(CompanyObject obj) {
                    if (obj != null) {
                        CompanyObject.setCurrentCompany(context, obj);
                    }
                    setCollectBtnView();
                }

                @Override
                public void onGetCompanyFailure(String failureMsg, int responseCode) {
                    setCollectBtnView();
                }
            });
        }
    }

    /**
     * Passes status straight to setCollectBtnVisibility; onCreate calls it with false.
     */
    private void disableCollectButton(boolean status) {
        dataEntryBottomView.setCollectBtnVisibility(status);
    }

    /**
     * Logs PartySelected with the customer name, the tab name and the summary count; nothing is
     * logged when customer is empty.
     */
    private void setTabAnalytics(String tab) {
        if (Utils.isNotEmpty(customer)) {
            Map<String, Object> map = new HashMap<>();
            if (Utils.isNotEmpty(customer.realmGet$name())) {
                map.put("Customer", customer.realmGet$name());
            }
            if (Utils.isNotEmpty(tab)) {
                map.put("View", tab);
            }
            map.put("Repeat", summaryCount);
            Analytics.logEvent("PartySelected", map);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The date listener and the bus registration are attached here and removed in onPause, so
        // events are handled only while the screen is in the foreground.
        dateSelectView.setListener(this, this);
        bus.register(this);

        // Retries the location fetch once after returning from a settings screen, as flagged by
        // callLocationManager.
        if (isSettingChange) {
            callLocationManager();
            isSettingChange = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dateSelectView.setListener(null, this);
        bus.unregister(this);
    }


    @Override
    public void onDestroy() {
        // Closes the Realm opened in onCreate; the customer and other Realm objects read from it
        // are not usable after this.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ledger, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                result = true;
                finish();
                break;
            case R.id.menu_calendar:
                DateFilterView.openDateFilterDialog(key, this);
                result = true;
                break;
            case R.id.menu_info:
                // The info sheet is shown only while the activity runs and its state is not saved,
                // because committing a fragment after state save throws.
                if (Utils.isActivityRunning(this)) {
                    FragmentManager manager = getSupportFragmentManager();
                    if (!manager.isStateSaved()) {
                        CustomBottomSheetDialogFragment dialogFragment = CustomBottomSheetDialogFragment.getInstance(customer.realmGet$name());
                        dialogFragment.show(manager, "Dialog");
                    }
                }
                result = true;
                break;
            case R.id.menu_ledger_report:
                // The ledger report receives the customer name as party id plus the current range.
                Intent intent = new Intent(context, LedgerReportActivity.class);
                intent.putExtra("key_party_id", customer.realmGet$name());
                intent.putExtra("key_start_date", startDate);
                intent.putExtra("key_end_date", endDate);
                intent.putExtra("key_referral_screen", "CustomerTransactions");
                startActivity(intent);
                result = true;
                break;
            default:
                result = false;
        }
        return result;
    }

    /**
     * Creates the pager adapter for this customer and range, and binds the tab layout so its tabs
     * follow the adapter's pages.
     */
    private void setupCustomerViewPager(ViewPager viewPager) {
        adapter = new CustomPagerAdapter(getSupportFragmentManager(), customer.realmGet$name(), startDate, endDate, this, source);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Starts a location fetch behind a progress message; the result comes back to
     * onGetLocationSuccess or onGetLocationFailed. The manager is created on first use and reused
     * afterwards.
     */
    public void callLocationManager() {
        showHideDataEntryProgress(true, "Fetching location. This might take some time.");

        if (locationManager == null)
            locationManager = new LocationManager();

        // When the callback reports true the user is told permissions are required and the screen
        // closes; otherwise isSettingChange makes onResume retry.
        locationManager.getLocation(this, this, requestPermissionValue -> {
            if (requestPermissionValue) {
                Toast.makeText(context, "Location permissions required!", Toast.LENGTH_LONG).show();
                finish();
            } else
                isSettingChange = true;
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location permission request
        if (requestCode == 55) {
            // The fetch is restarted for request code 55 whatever the grant results are.
            callLocationManager();
        }
    }

    private void showHideDataEntryProgress(boolean show, String message) {
        if (show) {
            // A null or empty message keeps the progress bar's previous message.
            if (Utils.isNotEmpty(message))
                progressBar.setMessage(message);

            progressBar.show();
        } else {
            progressBar.hide();
        }
    }

    /**
     * Maps the pending type to display text: "Punch Out" in any case gives Check-Out, and every
     * other value gives Check-In.
     */
    private String getCheckInOutString() {
        return "Punch Out".equalsIgnoreCase(punchInOutType) ? "Check-Out" : "Check-In";
    }

    /**
     * Stores the new range and key but applies the range only to the page at position; other pages
     * get it when their tab is selected.
     */
    @Override
    public void onDateTimeSelected(long startTime, long endTime, String key) {
        startDate = startTime;
        endDate = endTime;
        this.key = key;
        adapter.setStartAndEndDate(position, startTime, endTime);
    }

    @Override
    public void onSavePunchInOutSuccess(PunchInOut obj) {
        showHideDataEntryProgress(false, null);
        Map<String, Object> properties = new HashMap<>();
        if (obj != null) {
            Toast.makeText(context, getCheckInOutString() + " Successful", Toast.LENGTH_SHORT).show();
            if ("Punch In".equalsIgnoreCase(obj.type)) {
                properties.put("Type", "CheckIn");
                handlePunchIn();
            } else {
                properties.put("Type", "CheckOut");
                if (Utils.isNotEmpty(obj.comment)) {
                    properties.put("Narration", obj.comment);
                } else
                    properties.put("Narration", "");
                if (Utils.isNotEmpty(obj.files)) {
                    properties.put("Attachment", "Yes");
                } else {
                    properties.put("Attachment", "No");
                }
                handlePunchOut();
            }
            Analytics.logEvent("CheckInCheckOut", properties);
        }
        dataEntryBottomView.setView();
    }

    @Override
    public void onSavePunchInOutFailure(String err) {
        showHideDataEntryProgress(false, null);
        // This server message is treated as a completed check-out so the stored check-in is
        // cleared; every other error is only shown as a toast.
        if ("User already Punched Out".equalsIgnoreCase(err)) {
            Analytics.logEvent("CheckInCheckOut", "Type", "CheckOut");
            handlePunchOut();
            dataEntryBottomView.setView();
        } else
            Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void notifyLastStatus(boolean isLastAttendancePunchOut) {
        if (isLastAttendancePunchOut) {
            handlePunchOut();
        } else {
            if (!Utils.isNotEmpty(LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_last_punch_in_customer_name"))) {
                handlePunchIn();
            }
        }
        dataEntryBottomView.setView();
    }

    @Override
    public void updateCollectButton(final boolean isEnable) {
        isCollectButtonEnable = isEnable;
    }

    /**
     * Stores this customer's name and the current time under company-prefixed keys;
     * showPunchInOutBottomSheet reads them to choose the next action and to compute the meeting
     * time.
     */
    private void handlePunchIn() {
        LocalConfig.putStringValue(context, companyObject.realmGet$companyId() + "_last_punch_in_customer_name", customer.realmGet$name());
        LocalConfig.putLongValue(context, companyObject.realmGet$companyId() + "_last_punch_in_customer_time", System.currentTimeMillis());
    }

    /**
     * Clears the name and sets the time to 0, so the next sheet offers a check-in.
     */
    private void handlePunchOut() {
        LocalConfig.putStringValue(context, companyObject.realmGet$companyId() + "_last_punch_in_customer_name", null);
        LocalConfig.putLongValue(context, companyObject.realmGet$companyId() + "_last_punch_in_customer_time", 0);
    }

    @Override
    public void onGetLocationSuccess(Location location, String address) {
        // Mock locations stop the punch and send the user to the mock location settings screen.
        if (Utils.isMockLocation(location)) {
            progressBar.hide();
            Utils.intentToMockLocationSetting(this, "You have to disable mock location to " + getCheckInOutString() + ". (Settings -> Develop Options -> Select nothing in mock location app)");
        } else {
            // The company is read again here, shadowing the field, so the copy refreshed by
            // getCompany is used. The record combines the location, company, user, the customer's
            // ids, the pending type, the comment and the uploaded photo URL if one was obtained.
            CompanyObject companyObject = CompanyObject.getCurrCompany(context);
            User user = User.getCurrentUser(context);
            if (companyObject != null && user != null) {
                PunchInOut obj = new PunchInOut();
                obj.address = address;
                obj.latitude = location.getLatitude();
                obj.longitude = location.getLongitude();
                obj.companyId = companyObject.realmGet$companyId();
                obj.userId = user.id;
                obj.ledgerId = customer.realmGet$_id();
                obj.ledgerName = customer.realmGet$name();
                obj.masterId = customer.realmGet$masterId();
                obj.type = punchInOutType;
                obj.comment = commentPunchOut;
                if (Utils.isNotEmpty(s3GetFileUrl)) {
                    obj.files = s3GetFileUrl;
                }
                // The service result arrives in onSavePunchInOutSuccess or
                // onSavePunchInOutFailure.
                elveZaServicev2.savePunchInPunchOut(companyObject.realmGet$subscriptionId(), obj, this);
                // The sheet is dismissed once the request is sent, and the progress message names
                // the pending action.
                if (punchInOutBottomSheetDialogFragment != null && Utils.isActivityRunning(this)) {
                    punchInOutBottomSheetDialogFragment.dismiss();
                }
                showHideDataEntryProgress(true, getCheckInOutString() + " in progress. Please wait...");
            }
        }
    }

    @Override
    public void onGetLocationFailed(int failedReason, String errorMessage, int googleApiStatusCode) {
        progressBar.hide();
        if (punchInOutBottomSheetDialogFragment != null && Utils.isActivityRunning(this)) {
            punchInOutBottomSheetDialogFragment.dismiss();
        }
        // A failedReason of 503 selects the internet message, and any other reason gives the
        // generic one; the sheet is closed beforehand so the user can start again.
        String message = (503 == failedReason) ? "Please connect to internet for fetching Location" : "Cannot find location. Please try again in some time";
        ActivityExtentionKt.showToast(this, message, false);
    }

    @Override
    public void onPunchInOutClicked(String punchInOutType) {
        // The parameter shadows the field and is used only for analytics; the actual type is
        // chosen in showPunchInOutBottomSheet. The sheet is skipped when
        // showingSubscriptionDetailsSheet returns true for the check-in feature.
        if (Utils.isNotEmpty(punchInOutType) && punchInOutType.equalsIgnoreCase("Punch In"))
            Analytics.logEvent("Checkin");
        else
            Analytics.logEvent("Checkout");
        if (!Utils.showingSubscriptionDetailsSheet(context, this, -1, AllowedFeatures.CHECK_IN_CHECK_OUT, this)) {
            showPunchInOutBottomSheet();
        }
    }

    @Override
    public void onCreateEntryOptionClicked() {
        // Opens voucher type selection after the data entry feature check, passing the customer
        // name as partyId when it is not empty.
        if (!Utils.showingSubscriptionDetailsSheet(context, this, -1, AllowedFeatures.DATA_ENTRY, this)) {
            Intent intent = new Intent(context, EntryVoucherTypeSelectActivity.class);
            intent.putExtra("from", "Customer");
            String partyId = customer.realmGet$name();
            if (Utils.isNotEmpty(partyId)) {
                intent.putExtra("partyId", partyId);
            }
            Analytics.logEvent("DataEntryButton");
            startActivity(intent);
        }
    }

    @Override
    public void onCollectOptionClicked() {
        if (isCollectButtonEnable) {
            PaymentCollection paymentCollection = new PaymentCollection();
            if (customer != null) {
                paymentCollection.customerId = customer.realmGet$_id();
                paymentCollection.customerName = customer.getName(false);
                OutstandingDao.OutstandingBillDetails outstandingBillDetails = OutstandingDao.getDueAndOutstandingAmount(context, realm, companyObject.realmGet$companyId(), "Receivable", customer.realmGet$name(), (int) startDate, (int) endDate);
                paymentCollection.totalOutstanding = outstandingBillDetails.totalOutstandingAmount;
                paymentCollection.outstanding = outstandingBillDetails.dueAmount;

                List<Bill> finalBills = outstandingBillDetails.bills;

                if (Utils.isNotEmpty(finalBills)) {
                    for (Bill bill : finalBills) {
                        if (bill != null) {
                            MerchantPaymentBill billObj = new MerchantPaymentBill();
                            if (bill.realmGet$date() > 0) {
                                billObj.date = String.valueOf(bill.realmGet$date());
                            }
                            billObj.customId = bill.realmGet$customId();
                            billObj.amount = String.valueOf(getOpeningBal(bill));

                            if (bill.realmGet$dueDate() > 0) {
                                billObj.dueDate = String.valueOf(bill.realmGet$dueDate());
                            }
                            billObj.dueDays = String.valueOf(bill.getDueDays(context));
                            // billList is created lazily, so it stays null when no bill is added.
                            if (paymentCollection.billList == null) {
                                paymentCollection.billList = new ArrayList<>();
                            }
                            paymentCollection.billList.add(billObj);

                        }
                    }
                }
            }

            // The sheet is shown only while the activity runs and before state is saved, for the
            // same reason as the info sheet.
            if (Utils.isActivityRunning(this)) {
                FragmentManager manager = getSupportFragmentManager();
                if (!manager.isStateSaved()) {
                    PaymentAmountBottomSheet paymentAmountBottomSheet = PaymentAmountBottomSheet.newInstance(paymentCollection, "CustomerTransactionScreen", null);
                    paymentAmountBottomSheet.show(manager, "Dialog");
                }
            }
        } else {
            // Shown instead of the collection sheet whenever the adapter has not enabled
            // collection.
            AlerterExtensionsKt.showShortToast(context, "No Bills found.");
        }
    }

    /**
     * Returns the part of a bill not covered by its child bills. For example, an amount of 1000
     * with children of 300 and 200 gives 500; children summing to exactly 1000 give 0, and no
     * children give the full 1000.
     */
    public double getOpeningBal(Bill bill) {
        double sum = 0;
        for (Bill childBill : bill.realmGet$bills()) {
            sum += childBill.realmGet$amount();
        }
        if (sum != bill.realmGet$amount()) {
            return bill.realmGet$amount() - sum;
        } else
            return 0;
    }

    private void setCollectBtnView() {
        // Without a current company the user is sent to ChangeCompanyActivity and this screen
        // finishes. Otherwise the button is hidden first and shown only when
        // shouldShowCollectNowButton allows it.
        CompanyObject currentComp = CompanyObject.getCurrCompany(context);
        if (currentComp == null) {
            Toast.makeText(context, "No company found", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        dataEntryBottomView.setCollectBtnVisibility(false);
        if (CompanyObject.shouldShowCollectNowButton(context, currentComp)) {
            dataEntryBottomView.setCollectBtnVisibility(true);
        }
    }

    @Override
    public void onFollowUpOptionClicked() {
        // After the follow-up feature check, opens AddFollowUpActivity only for a customer that is
        // still a valid Realm object; a deleted customer or a closed Realm does nothing.
        if (!Utils.showingSubscriptionDetailsSheet(context, this, -1, AllowedFeatures.FOLLOWUPS, this)) {
            if (customer != null && customer.isValid()) {
                Analytics.logEvent("FollowUp");
                Intent intent = new Intent(context, AddFollowUpActivity.class);
                intent.putExtra("ledger_id", customer.realmGet$_id());
                intent.putExtra("ledger_name", customer.realmGet$name());
                intent.putExtra("master_id", customer.realmGet$masterId());
                intent.putExtra("operation", "SET FOLLOW UP");
                startActivity(intent);
            }
        }
    }

    private void showPunchInOutBottomSheet() {
        // Clears any earlier upload so it cannot be attached to this punch, then chooses the
        // action from the stored check-in. No stored customer means check-in, this customer means
        // check-out with the meeting time, and another customer means a check-in that warns about
        // the open one.
        s3UploadFileUrl = null;
        s3GetFileUrl = null;
        filePath = null;

        if (NetworkUtils.isNetworkConnected(context)) {

            if (LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_last_punch_in_customer_name") == null) {
                punchInOutType = "Punch In";
                punchInOutBottomSheetDialogFragment = PunchInOutBottomSheetDialogFragment.newInstance("Are you sure you want to " + getCheckInOutString() + "?", getCheckInOutString(), false, true, null, false, CustomerTransactionsActivity.this);
            } else if (customer.realmGet$name().equalsIgnoreCase(LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_last_punch_in_customer_name"))) {
                punchInOutType = "Punch Out";
                StringBuilder message = new StringBuilder();
                message.append("Meeting Time : ");
                long punchInTime = LocalConfig.getLongValue(context, companyObject.realmGet$companyId() + "_last_punch_in_customer_time");
                // Elapsed time is split into parts; for example, 3,725,000 ms gives 3725 s, so 5
                // seconds, 62 minutes wrapping to 2, and 1 hour, printed as 1 hour 2 mins 5
                // seconds. Hours wrap at 24 and zero parts are left out.
                final long diff = System.currentTimeMillis() - punchInTime;
                long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                int seconds = (int) (diffSeconds % 60);
                long diffMinutes = diffSeconds / 60;
                int minutes = (int) (diffMinutes % 60);
                int hours = (int) ((diffMinutes / 60) % 24);
                if (hours > 0) {
                    message.append(hours);
                    message.append(" hour" + (hours > 1 ? "s " : " "));
                }
                if (minutes > 0) {
                    message.append(minutes);
                    message.append(" min" + (minutes > 1 ? "s " : " "));
                }
                if (seconds > 0) {
                    message.append(seconds);
                    message.append(" second" + (seconds > 1 ? "s" : ""));
                }
                punchInOutBottomSheetDialogFragment = PunchInOutBottomSheetDialogFragment.newInstance(message.toString(), getCheckInOutString(), true, true, null, true, CustomerTransactionsActivity.this);
            } else {
                punchInOutType = "Punch In";
                punchInOutBottomSheetDialogFragment = PunchInOutBottomSheetDialogFragment.newInstance("You have not checked out of " + LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_last_punch_in_customer_name") + ". New Check-In will log you out from the previous ledger.", "Are you sure", false, true, "Proceed", false, CustomerTransactionsActivity.this);
            }

            if (Utils.isActivityRunning(this)) {
                FragmentManager manager = getSupportFragmentManager();
                if (!manager.isStateSaved()) {
                    // The sheet is not cancelable, so it closes only through its own actions or
                    // the dismiss calls in this class.
                    punchInOutBottomSheetDialogFragment.setCancelable(false);
                    punchInOutBottomSheetDialogFragment.show(manager, PunchInOutBottomSheetDialogFragment.class.getSimpleName());
                }
            }

        } else {
            // Without a network no sheet is shown and the stored check-in is left unchanged.
            Toast.makeText(context, "Please connect to internet", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void checkIn() {
        if (Utils.isActivityRunning(this)) {
            callLocationManager();
        }
    }

    @Override
    public void checkOut(String commentPunchOut, String mCurrentPhotoPath, Uri filePath) {
        if (Utils.isActivityRunning(this)) {
            this.commentPunchOut = commentPunchOut;
            if (Utils.isNotEmpty(filePath) || Utils.isNotEmpty(mCurrentPhotoPath)) {
                this.filePath = filePath;
                this.mCurrentPhotoPath = mCurrentPhotoPath;
                runOnUiThread(this::uploadImage);
            } else {
                callLocationManager();
            }
        }
    }

    @Override
    public void notifyOpen() {

    }

    /**
     * Resolves the photo to a File, asks the service for presigned S3 URLs using the file
     * extension, then uploads. Every failure shows a toast and stops the chain before any location
     * fetch, so no punch is sent.
     */
    private void uploadImage() {
        String path = mCurrentPhotoPath != null ? mCurrentPhotoPath : Utils.getActualPath(context, filePath);
        if (!Utils.isNotEmpty(path)) {
            Toast.makeText(context, "Failed to upload file. Please try again or contact us.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (punchInOutBottomSheetDialogFragment != null) {
            punchInOutBottomSheetDialogFragment.showUploadingButton();
        }

        // On Android 10 and later a picked URI is copied into a new file in the pictures
        // directory; a camera path is used as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mCurrentPhotoPath == null) {
            try {
                file = Utils.getFile(context, Environment.DIRECTORY_PICTURES, Utils.getFileName(context, filePath), true);
                file.createNewFile();
                Utils.createFile(context, file, filePath);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, "Failed to upload file. Please try again or contact us.", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            file = new File(path);
        }
        String fileExt = getFileExt(file);
        if (NetworkUtils.isNetworkConnected(context)) {
            progressBar.show();
            Map<String, Object> params = new HashMap<>();
            params.put("fileExt", fileExt);
            params.put("companyId", companyObject.realmGet$companyId());
            params.put("urlType", "CHECKIN_CHECKOUT");
            // Both URLs come from one response: the put URL drives the upload and the get URL is
            // stored in the punch record.
            elveZaServicev2.getS3Url(companyObject, params, new ElveZaServicev2.GetS3UrlCallback() {
                @Override
                public void onGetS3UrlSuccess(S3UrlResponse obj) {
                    if (obj != null) {
                        s3UploadFileUrl = obj.getS3PutObjectUrl();
                        s3GetFileUrl = obj.getS3GetObjectUrl();
                    }
                    uploadFileToS3(file);
                }

                @Override
                public void onGetS3UrlFailure(String err, int code) {
                    progressBar.hide();
                    Toast.makeText(context, "Sorry, failed to upload. Please try later.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(context, R.string.please_connect_to_internet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uploads with an image content type; only success continues to the location fetch, so a
     * failed upload leaves the punch unsent.
     */
    private void uploadFileToS3(File file) {
        elveZaServicev2.uploadToS3("image/*", s3UploadFileUrl, file, new ElveZaServicev2.UploadToS3CallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(context, "Successfully image uploaded", Toast.LENGTH_SHORT).show();
                callLocationManager();
            }

            @Override
            public void onFailure() {
                progressBar.hide();
                Toast.makeText(context, "Sorry, failed to upload. Please try later.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Derives the extension from the file URI; a path ending in photo.jpg gives jpg.
     */
    private String getFileExt(File file) {
        return MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-null result for request code 444 restarts the location fetch.
        if (data != null && requestCode == 444) {
            callLocationManager();
        }
    }

    @Override
    public void upgradeBuyNow(String attribute) {
        Intent intent = new Intent(context, PurchaseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("attribute", attribute);
        startActivity(intent);
    }

    @Override
    public void cancel() {
        super.cancel();
    }
}
