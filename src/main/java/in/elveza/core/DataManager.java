/*
 * Runs a per-company data sync as an Android IntentService. Requests arrive through updateData,
 * which may first wipe local company data when its stored data version is older, and then start
 * the service. onHandleBlockingIntent asks the server for the company's day book file list, and
 * handleGetDataSuccess turns that list into fileList. The files are then downloaded one at a time,
 * each started by updateNextFile and chained from onDayBookDownloadSuccess, while progress and
 * final status are posted on the Otto bus. The worker thread sleeps until complete() or
 * onGetDataFailure clears the volatile isUpdating flag. After a successful or offline run, a
 * delayed chain on the main thread runs cleanup, outstanding, last-sale and pending-order
 * calculations, and then uploads unsynced entries through the presenters.
 */
package in.elveza.core;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.Ln;
import com.norritro.androidcore.util.NetworkUtils;
import com.squareup.otto.Bus;

import in.elveza.analytics.Analytics;
import in.elveza.async.CalculateOutstandingAsync;
import in.elveza.async.CleanUpDuplicateData;
import in.elveza.async.CustomerLastSaleCalculation;
import in.elveza.async.DayBookDownloadAsync;
import in.elveza.async.OrderPendingCalculation;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.interfaces.OnCustomerLastSaleCalculationRefreshed;
import in.elveza.interfaces.OnDataCleanUpPerformed;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.FileSyncLog;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.VoucherCount;
import in.elveza.pojo.realm.DataFile;
import in.elveza.pojo.realm.SyncDetail;
import in.elveza.presenters.InventoryVoucherEntryPresenter;
import in.elveza.presenters.InvoiceEntryPresenter;
import in.elveza.presenters.JournalEntryPresenter;
import in.elveza.presenters.LedgerEntryPresenter;
import in.elveza.presenters.OrderEntryPresenter;
import in.elveza.presenters.StockItemEntryPresenter;
import in.elveza.presenters.TransactionEntryPresenter;
import in.elveza.request.DataUpdateRequest;
import in.elveza.request.OrderEntryResponse;
import in.elveza.request.TransactionEntryResponse;
import in.elveza.response.CreateJournalVoucherEntriesResponse;
import in.elveza.response.GetDataResponse;
import in.elveza.response.InventoryVoucherEntryResponse;
import in.elveza.response.InvoiceEntryResponse;
import in.elveza.response.LedgerEntryResponse;
import in.elveza.response.StockItemEntryResponse;
import in.elveza.response.UserFileDownloadResponse;
import in.elveza.service.CrashService;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.joda.time.DateTime;

/**
 * The IntentService processes one intent at a time on its worker thread. The callbacks it
 * implements drive that run by changing shared fields such as request, fileList, the counters and
 * isUpdating.
 */
public class DataManager extends IntentService implements
        ElveZaServicev2.GetDataCallback,
        DayBookDownloadAsync.DayBookDownloadCallback,
        CalculateOutstandingAsync.OnOutstandingComplete,
        OnCustomerLastSaleCalculationRefreshed,
        OrderPendingCalculation.OnPendingOrderCalculationRefreshed,
        ElveZaServicev2.UploadOrderEntriesCallback,
        ElveZaServicev2.UploadTransactionEntriesCallback,
        ElveZaServicev2.CreateLedgerCallback,
        ElveZaServicev2.CreateStockItemCallback,
        ElveZaServicev2.CreateInvoiceCallback,
        ElveZaServicev2.GetCompaniesCallback,
        ElveZaServicev2.CreateInventoryVoucherCallback,
        OnDataCleanUpPerformed,
        ElveZaServicev2.CreateJournalVoucherEntriesCallBack {

    public static final int PRIORITY_LOW = 1;
    /**
     * Applied to the worker thread at the start of each run in onHandleBlockingIntent.
     */
    public static final int PRIORITY_HIGH = android.os.Process.THREAD_PRIORITY_DEFAULT;
    /**
     * Action that onStartCommand stamps on an incoming intent when an intent for the same company
     * is already queued. onHandleIntent returns at once for intents carrying it.
     */
    private static final String NO_ACTION = "no_action";
    /**
     * These status strings travel in OnDataManagerCallback.status. STATUS_IN_PROGRESS comes from
     * publishProgress, and the other three come only from complete().
     */
    public static final String STATUS_FAILURE = "failure";
    public static final String STATUS_IN_PROGRESS = "in_progress";
    public static final String STATUS_SUCCESS = "success";
    public static final String STATUS_NO_DATA = "no_data";
    /**
     * Each key is stored with a company prefix, so company "C1" uses "C1_last_sync_daybook" for
     * its day book sync time.
     */
    public static final String LAST_SYNC_DAYBOOK = "last_sync_daybook";
    public static final String LAST_SYNC_FILES = "last_sync_files";
    public static final String LAST_SYNC_OUTSTANDING = "last_sync_outstanding";
    public static final String LAST_SYNC_CUSTOMER_LAST_SALE = "last_sync_customer_last_sale_v2";
    public static final String LAST_SYNC_PENDING_PURCHASE_ORDER = "last_sync_pending_purchase_order_v4";
    public static final String LAST_SYNC_PENDING_SALES_ORDER = "last_sync_pending_sales_order_v4";
    public static final String SHOULD_MIGRATE_PRICE_LIST = "should_migrate_price_list_v1";

    /**
     * Holds the download plan for the current run. handleGetDataSuccess clears and refills it,
     * sorted by lastSync, and updateNextFile reads it by index. Its size is reported as
     * pendingFiles in the final callback.
     */
    private final List<UserFileDownloadResponse> fileList = new ArrayList<>();
    /**
     * Mirrors the intents handed to IntentService that have not finished yet. onStartCommand
     * appends to it, and the finally block in onHandleIntent removes the head. That lets a new
     * request be compared against all pending ones.
     */
    private ConcurrentLinkedQueue<Intent> queue;
    private DayBookDownloadAsync dayBookDownloadAsync;
    public ElveZaServicev2 elveZaServiceV2;
    private Context context;
    /**
     * Written by network and download callbacks and read by the worker thread's sleep loop.
     * volatile makes a write from one thread visible to the loop on the other.
     */
    private volatile boolean isUpdating;
    /**
     * Number of files whose download has been started in this run. It doubles as the index of the
     * next file in fileList.
     */
    private double daybookCount;
    /**
     * Total number of files planned for this run. It is kept as a double so that daybookCount /
     * daybookSize gives a fraction instead of integer division.
     */
    private double daybookSize;
    /**
     * Progress percentage, 0 to 100, that publishProgress truncates to an int.
     */
    private double downloadCount;
    public Bus bus;
    private DataUpdateRequest request;
    /**
     * Set to true only after a day book sync counts as done. complete() tests it with
     * Boolean.TRUE.equals, so null counts the same as false.
     */
    private Boolean isDaybookDataAdded;
    /**
     * Start time of the current run, used only for the elapsed-seconds log in complete().
     */
    private long runStartTime = 0;
    /**
     * Each presenter is created lazily with the companyId of its first use. The same instance is
     * then reused for every later upload and insert while this service instance lives.
     */
    private JournalEntryPresenter journalEntryPresenter;
    private OrderEntryPresenter orderEntryPresenter = null;
    private InvoiceEntryPresenter invoiceEntryPresenter = null;
    private TransactionEntryPresenter transactionEntryPresenter = null;
    private LedgerEntryPresenter ledgerEntryPresenter = null;
    private InventoryVoucherEntryPresenter inventoryVoucherEntryPresenter = null;
    private StockItemEntryPresenter stockItemEntryPresenter = null;

    /**
     * Static entry point for callers. If the company is unknown locally, it only reports to
     * CrashService and starts nothing. Otherwise it compares the version stored under
     * "<companyId>_data_version" with the company's dataVersion. For example, stored 3 and company
     * 5 wipes the local data before starting. A stored value of 0 (nothing stored yet) or one that
     * is not lower starts the service directly.
     */
    public static void updateData(Context context, DataUpdateRequest request) {
        CompanyObject objectSlave = CompanyObject.getCompanyByCompanyId(request.companyId);
        if (objectSlave != null) {
            int oldDataVersion = LocalConfig.getIntValue(context, objectSlave.realmGet$companyId() + "_data_version", 0);
            if (oldDataVersion > 0 && oldDataVersion < objectSlave.realmGet$dataVersion()) {
                RealmUtils realmUtils = new RealmUtils();
                Ln.i("Deleting data for company since the local dataVersion (" + oldDataVersion + ")" +
                        " is less than the requested company's data version (" + objectSlave.realmGet$dataVersion() + ")");
                // removeCompany finishes through a callback. The new version is saved and the
                // service started only inside that callback, so the run begins after the removal
                // has completed.
                realmUtils.removeCompany(objectSlave.realmGet$companyId(), false, () -> {
                    LocalConfig.putIntValue(context, objectSlave.realmGet$companyId() + "_data_version",
                            objectSlave.realmGet$dataVersion());
                    startDataManagerService(context, request);
                });
            } else {
                // This branch is reached for every case except "stored version is positive and
                // lower", including equal versions and a first run with nothing stored.
                Ln.w("[DataVersion] Unexpected data version: " + oldDataVersion
                        + ", request data version: " + objectSlave.realmGet$dataVersion());
                startDataManagerService(context, request);
            }
        } else {
            CrashService.log("No company found for company id " + request.companyId);
        }
    }

    /**
     * Wraps the request as a Parcelable under the key "request". That is the key onStartCommand
     * and onHandleBlockingIntent read back.
     */
    private static void startDataManagerService(Context context, DataUpdateRequest request) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("request", request);
        Ln.d("Received call for id : " + request.updateId);
        Intent in = new Intent(context, DataManager.class);
        in.putExtras(bundle);
        // startService can throw, for example when the platform refuses to start a service from
        // the current app state. The exception is logged and reported instead of reaching the
        // caller.
        try {
            context.startService(in);
        } catch (Exception err) {
            Ln.d("Caught exception while starting intent service from data manager: " + err);
            err.printStackTrace();
            CrashService.logException(err);
        }
    }

    /**
     * Returns 0 for an empty companyId. Otherwise it returns whatever LocalConfig holds under
     * "<companyId>_last_sync_daybook".
     */
    public static long getDayBookLastSyncTime(Context context, String companyId) {
        if (Utils.isNotEmpty(companyId)) {
            return LocalConfig.getLongValue(context, companyId + "_" + LAST_SYNC_DAYBOOK);
        }
        return 0L;
    }

    public DataManager() {
        super("DataManager");
        // With redelivery off, an intent interrupted by process death is not delivered again.
        // Callers have to call updateData again.
        setIntentRedelivery(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A fresh queue is created for each service instance, so duplicate detection only spans
        // intents sent to this instance.
        queue = new ConcurrentLinkedQueue<>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Mark the intent as a no-op when a request for the same company is already queued
        for (Intent queueIntent : queue) {
            DataUpdateRequest queueRequest = queueIntent.getExtras().getParcelable("request");
            DataUpdateRequest incomingRequest = intent.getExtras().getParcelable("request");

            if (queueRequest != null && Utils.isNotEmpty(queueRequest.companyId) &&
                    incomingRequest != null && Utils.isNotEmpty(incomingRequest.companyId) && queueRequest.companyId.equalsIgnoreCase(incomingRequest.companyId) &&
                    !NO_ACTION.equals(queueIntent.getAction())) {

                intent.setAction(NO_ACTION);
                break;
            }
        }

        // A duplicate is still enqueued, only relabelled NO_ACTION. That keeps one queue entry per
        // intent IntentService will deliver, which the poll in onHandleIntent depends on.
        if (intent != null) {
            queue.add(intent);
        }

        // The superclass hands the intent to the single worker thread, which later calls
        // onHandleIntent.
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding returns no interface.
        return null;
    }

    @Override
    public void onDestroy() {
        // Discards pending intents and cancels any in-flight day book download.
        queue = new ConcurrentLinkedQueue<>();

        if (this.dayBookDownloadAsync != null) {
            this.dayBookDownloadAsync.cancel();
            this.dayBookDownloadAsync = null;
            Ln.d("Cancelled service");
        }
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(final Intent intent) {
        try {

            // Null intents and intents marked as duplicates in onStartCommand are skipped without
            // touching the server.
            if (intent == null || (intent.getAction() != null && NO_ACTION.equals(intent.getAction()))) {
                return;
            }

            Ln.d("Data Manager Intent Action : " + intent.getAction());
            onHandleBlockingIntent(intent);

        } finally {
            // Runs for skipped intents too, so the head of the queue is removed once per delivered
            // intent.
            if (queue != null && queue.size() > 0) {
                queue.poll();
            }
        }
    }

    private void onHandleBlockingIntent(final Intent intent) {
        // context and request are instance fields that every later callback of this run reads.
        context = getApplicationContext();
        // bus and elveZaServiceV2 are never assigned in this class, so everything below
        // depends on this injection.
        Injector.getComponent().inject(this);

        if (intent == null) return;

        Bundle bundle = intent.getExtras();
        if (bundle == null) return;

        request = bundle.getParcelable("request");
        if (request == null || !Utils.isNotEmpty(request.companyId)) {
            return;
        }

        android.os.Process.setThreadPriority(PRIORITY_HIGH);
        Ln.d("Running id : " + request.updateId + " with priority " + android.os.Process.getThreadPriority(android.os.Process.myTid()));
        runStartTime = System.currentTimeMillis();
        // Reads the day book time sent to the server. A value of 1 or less means no usable
        // previous sync.
        long daybookTime = LocalConfig.getLongValue(context, request.companyId + "_" + LAST_SYNC_DAYBOOK);
        // With no previous sync, the resynced flag is just set, so the override in the next branch
        // never runs for this company.
        if (daybookTime <= 1) {
            LocalConfig.putBooleanValue(context, request.companyId + "_resynced_to_fix_sync_issue", true);
        } else if (!LocalConfig.getBooleanValue(context, request.companyId + "_resynced_to_fix_sync_issue", false)) {
            LocalConfig.putLongValue(context, request.companyId + "_" + LAST_SYNC_DAYBOOK, 1580409000000L);
            daybookTime = LocalConfig.getLongValue(context, request.companyId + "_" + LAST_SYNC_DAYBOOK);
            LocalConfig.putBooleanValue(context, request.companyId + "_resynced_to_fix_sync_issue", true);
        }

        User user = User.getCurrentUser(context);
        isUpdating = true;
        // Offline, no signed-in user or no company: the server call is skipped. Only the delayed
        // calculation chain is scheduled, and isUpdating is cleared so the loop below ends at
        // once.
        if (!NetworkUtils.isNetworkConnected(context) || user == null || !Utils.isNotEmpty(request.companyId)) {
            calculateExtras();
            isUpdating = false;
        } else {
            UserRole userRole = UserRole.getCurrentUserRole(context, request.companyId);
            // Without a role for this company there is no request to send. Clearing isUpdating
            // ends the run after one in-progress post.
            if (userRole != null) {
                // The result comes back asynchronously through onGetDataSuccess or
                // onGetDataFailure. One of those must eventually clear isUpdating, or the loop
                // below keeps the worker thread busy.
                elveZaServiceV2.getData(user.id, request.companyId, request.subscriptionId, daybookTime, userRole.updatedAtMillis, this);
            } else {
                isUpdating = false;
            }
            publishProgress();
        }
        // Block the worker thread until complete() clears the flag
        while (isUpdating) {
            try {
                Thread.sleep(1000);
            } catch (Exception err) {
                Ln.e(err);
            }
        }

        Ln.d("Completed call for id : " + request.updateId);
    }

    @Override
    public void onGetDataSuccess(GetDataResponse data, Long remoteTimeMillis) {
        // Compares the server's data deletion time with the last local day book sync. For example,
        // last sync 1000 and dataDeleteTime 2000 wipes the company's local data first and handles
        // the response inside the removal callback. A last sync of 1 or less never triggers the
        // wipe.
        long lastDayBookSyncMillis = getDayBookLastSyncTime(context, request.companyId);
        if (lastDayBookSyncMillis > 1L && data != null && data.dataDeleteTime > lastDayBookSyncMillis) {
            RealmUtils realmUtils = new RealmUtils();
            realmUtils.removeCompany(request.companyId, false, () -> handleGetDataSuccess(data, remoteTimeMillis));
        } else {
            handleGetDataSuccess(data, remoteTimeMillis);
        }
    }

    private void handleGetDataSuccess(GetDataResponse data, Long remoteTimeMillis) {
        // Counters and the file plan are reset per response, so values from an earlier run do not
        // leak into this one.
        CompanyObject realmCompany = CompanyObject.getCompanyByCompanyId(request.companyId);
        fileList.clear();
        daybookSize = 0;
        daybookCount = 0;
        downloadCount = 0;
        if (data != null && data.files != null && data.files.size() > 0) {
            for (DataFile file : data.files) {
                // When the file has no name, its time stands in. With fileName null and time 1700,
                // the name becomes "1700" and the URL becomes data.url + "1700".
                String fileName = file.fileName != null ? file.fileName : "" + file.time;
                String fileUrl = data.url + fileName;
                UserFileDownloadResponse response = new UserFileDownloadResponse();
                response.fileLocation = fileUrl;
                response.lastSync = file.time;
                response.fileName = fileName;
                response.desktopVersion = file.desktopVersion;

                fileList.add(response);

                // Only for companies whose master name migration has been performed. A
                // desktopVersion such as "6.2.1" is split on the literal dot (the regex escapes
                // it), and major version 6 falls in 1..6, so the company list is refreshed through
                // getCompanies. This happens once per matching file.
                if(realmCompany != null && realmCompany.realmGet$masterNameMigrationPerformed() && Utils.isNotEmpty(file.desktopVersion)) {
                    String[] splitVersionInfo = file.desktopVersion.split("\\.");
                    if(Utils.isNotEmpty(splitVersionInfo)) {
                        int mainVersion = Integer.parseInt(splitVersionInfo[0]);
                        if (mainVersion >= 1 && mainVersion < 7) {
                            User currentUser = User.getCurrentUser(context);
                            if (currentUser != null) {
                                elveZaServiceV2.getCompanies(DataManager.this);
                            }
                        }
                    }
                }
            }

            // Sort the file list in ascending order of lastSync time
            Collections.sort(fileList, (o1, o2) -> Long.compare(o1.lastSync, o2.lastSync));

            // Fixed before the first download, so updateNextFile's percentage uses the full
            // planned count.
            daybookSize = fileList.size();
            updateNextFile();
        } else if (remoteTimeMillis != null && remoteTimeMillis > 0) {
            isDaybookDataAdded = true;
            complete(true, null, (data != null) ? data.syncDetails : null);
        } else {
            // Neither files nor a server time, so the run ends as a failure with a message
            // pointing at the desktop sync.
            complete(false, "Please sync your data on the desktop app", (data != null) ? data.syncDetails : null);
        }
    }

    @Override
    public void failureGetCompanies(String error, int responseCode) {

    }

    @Override
    public void successGetCompanies(List<CompanyObject> companies) {
        if (companies != null) {
            CompanyObject.setUserCompanyList(context, companies);
            CompanyObject currentCompany = CompanyObject.getCurrCompany(context);
            for (CompanyObject company : companies) {
                if (currentCompany != null && company.realmGet$companyId().equals(currentCompany.realmGet$companyId())) {
                    CompanyObject.setCurrentCompany(context, company);
                }
            }

        }
    }

    @Override
    public void onGetDataFailure(final String error, int responseCode) {
        if (HttpURLConnection.HTTP_FORBIDDEN == responseCode) {
            check403Error(responseCode);
        } else if (HttpURLConnection.HTTP_PAYMENT_REQUIRED == responseCode) {
            check402Error(responseCode);
        } else if (HttpURLConnection.HTTP_NOT_FOUND == responseCode) {
            check404Error(responseCode);
        } else if (409 == responseCode) {
            check409Error(responseCode);
        } else {
            complete(false, error, null);
        }
        // Cleared on every path, so the worker loop ends even when complete was not called.
        isUpdating = false;

    }

    @Override
    public void onDayBookDownloadSuccess(UserFileDownloadResponse file, VoucherCount voucherCount) {

        DateTime date = DateTime.now();
        String companyId = request.companyId;
        long modifiedTime = file.lastSync;
        // A failure reading or writing the file log is reported but does not stop the download
        // chain.
        try {
            long syncStartTime = date.getMillis();
            Map<Long, FileSyncLog> fileLog = getFilesLogMap(context, companyId);
            fileLog.put(modifiedTime, new FileSyncLog(modifiedTime, syncStartTime, voucherCount));
            setFilesLogMap(context, companyId, fileLog);
        } catch (Exception err) {
            err.printStackTrace();
            Analytics.logException(err);
        }

        LocalConfig.putBooleanValue(context, companyId + "_reset_data_version", true);
        // Only moves forward. With a stored 2000 and a file time of 1500, the stored value stays
        // 2000, so the next getData never asks for an earlier point.
        if(LocalConfig.getLongValue(context,companyId + "_" + LAST_SYNC_DAYBOOK) < modifiedTime) {
            LocalConfig.putLongValue(context, companyId + "_" + LAST_SYNC_DAYBOOK, modifiedTime);
        }

        // daybookCount was incremented before this file started, so it equals the number of files
        // begun. With 3 planned files, the third success sees 3 < 3 false and completes.
        if (daybookCount < daybookSize) {
            updateNextFile();
        } else {
            Ln.d("All files downloaded successfully");
            isDaybookDataAdded = true;
            complete(true, null, SyncDetail.getSuccessObject());
        }
    }

    @Override
    public void onDayBookDownloadFailure(Throwable t) {
        Ln.d(t);
        if (t instanceof ConnectException) {
            Analytics.log("Connection Exception on downloading File. " + t);
            complete(false, "Slow connection detected. Please Retry", null);
        } else {

            complete(false, "Failed to update data. Please try again.", null);
        }
    }

    /**
     * Computes the percentage from files already begun, before incrementing. For 3 files, the
     * second call has daybookCount 1, which gives 33.33, and publishProgress posts 33.
     */
    private void updateNextFile() {
        downloadCount = ((daybookCount / daybookSize) * 100);
        Ln.d("Updating file " + daybookCount + " / " + daybookSize);
        if (daybookCount < fileList.size()) {
            UserFileDownloadResponse file = fileList.get((int) daybookCount);
            daybookCount++;
            // The company is looked up again before each file, so data removed mid-run stops the
            // chain with a failure instead of downloading into a missing company.
            if (CompanyObject.getCompanyByCompanyId(request.companyId) != null) {
                dayBookDownloadAsync = new DayBookDownloadAsync(context, request.companyId, this);
                dayBookDownloadAsync.execute(file);
            } else {
                complete(false, "Failed to update data. Please try again.", null);
            }
        } else {
            Ln.d("All files downloaded successfully");
            isDaybookDataAdded = true;
            complete(true, null, SyncDetail.getSuccessObject());
        }
        // Posts progress after each download starts, and also after complete() has already run on
        // the final branches.
        publishProgress();
    }

    /**
     * Wraps a single post in register and unregister. The company is looked up freshly each time
     * and may be null. pendingFiles and syncedFiles are always 0 in progress events.
     */
    private void publishProgress() {
        bus.register(this);
        CompanyObject company = CompanyObject.getCompanyByCompanyId(request.companyId);
        bus.post(new OnDataManagerCallback(company, STATUS_IN_PROGRESS, (int) downloadCount, null, null, 0, 0));
        bus.unregister(this);

    }

    /**
     * Ends a run and clears isUpdating in every branch. A success also needs isDaybookDataAdded to
     * be true. Without it, only the first progress post goes out and no final event is sent. A
     * missing company turns any outcome into a STATUS_FAILURE post with a null company.
     */
    private void complete(boolean success, final String error, SyncDetail syncDetail) {
        publishProgress();
        CompanyObject company = CompanyObject.getCompanyByCompanyId(request.companyId);
        if (company != null) {
            if (success) {
                if (Boolean.TRUE.equals(isDaybookDataAdded)) {
                    // Both null and true select the company. Only an explicit false leaves the
                    // current company unchanged.
                    if (!Boolean.FALSE.equals(request.setCurrentCompanyOnUpdate)) {
                        CompanyObject.setCurrentCompany(context, company);
                    }
                    downloadCount = 100;
                    publishProgress();
                     // Storing the company's data version here means a later updateData sees this
                     // version and does not wipe data again for it.
                     LocalConfig.putIntValue(context, request.companyId + "_data_version", company.realmGet$dataVersion());
                    // Scheduled before the final post. It only posts a delayed task, so the
                    // calculations start about 5 seconds later on the main thread.
                    calculateExtras();
                    bus.register(this);
                    // daybookSize greater than 0 means at least one file was planned, so success
                    // is reported as STATUS_SUCCESS. A run with no files reports STATUS_NO_DATA.
                    if (daybookSize > 0) {
                        bus.post(new OnDataManagerCallback(company, STATUS_SUCCESS, 0, null, syncDetail,fileList.size(), daybookCount));
                    } else {
                        bus.post(new OnDataManagerCallback(company, STATUS_NO_DATA, 0, null, syncDetail, fileList.size(), daybookCount));
                    }
                    bus.unregister(this);
                }
            } else {
                bus.register(this);
                bus.post(new OnDataManagerCallback(company, STATUS_FAILURE, 0, error, syncDetail, fileList.size(), daybookCount));
                bus.unregister(this);
            }
        } else {
            bus.register(this);
            bus.post(new OnDataManagerCallback(null, STATUS_FAILURE, 0, error, syncDetail, fileList.size(), daybookCount));
            bus.unregister(this);
        }

        // Integer division gives whole seconds, so 4500 ms logs as 4.
        Ln.d("Completed data update in " + ((System.currentTimeMillis() - runStartTime) / 1000));
        // Releases the worker thread's sleep loop in onHandleBlockingIntent.
        isUpdating = false;
    }

    /**
     * Starts, after 5 seconds on the main thread, the chain cleanup → outstanding → customer last
     * sale → pending orders → uploads. Each step is started from the previous step's callback and
     * is handed this run's request.
     */
    private void calculateExtras() {
        Handler handler = new Handler(Looper.getMainLooper());
        // The local copy keeps this run's request for the delayed task and every later step, even
        // if this.request is replaced first by the next intent.
        DataUpdateRequest request = this.request;
        handler.postDelayed(() -> CleanUpDuplicateData.run(context, request.companyId, () -> onDataCleanUpPerformed(request)) , 5000);
    }
    /**
     * Bus event for progress and results. progress is 0 to 100 only in STATUS_IN_PROGRESS events.
     * In final events, pendingFiles holds the total planned files and syncedFiles the number
     * started.
     */
    public static class OnDataManagerCallback {
        public CompanyObject company;
        public String status;
        public int progress;
        public String message;
        public  double pendingFiles;
        public double syncedFiles;
        public SyncDetail syncDetail;

        public OnDataManagerCallback(CompanyObject company, String status, int progress, final String message, SyncDetail syncDetail, double pendingFiles, double syncedFiles) {
            this.company = company;
            this.status = status;
            this.progress = progress;
            this.message = message;
            this.syncDetail = syncDetail;
            this.pendingFiles = pendingFiles;
            this.syncedFiles = syncedFiles;
        }
    }

    @Override
    public void onDataCleanUpPerformed() {
        onDataCleanUpPerformed(request);
    }

    private void onDataCleanUpPerformed(final DataUpdateRequest request) {
        CalculateOutstandingAsync.run(context, request.companyId, () -> onOutstandingCompleted(request));
    }
    @Override
    public void onOutstandingCompleted() {
        onOutstandingCompleted(request);
    }

    private void onOutstandingCompleted(final DataUpdateRequest request) {
        CustomerLastSaleCalculation.run(context, request.companyId, () -> onCustomerLastSaleCalculationRefreshed(request));
    }

    @Override
    public void onCustomerLastSaleCalculationRefreshed() {
        onCustomerLastSaleCalculationRefreshed(request);
    }

    private void onCustomerLastSaleCalculationRefreshed(final DataUpdateRequest request) {
        OrderPendingCalculation.run(context, request.companyId, () -> onPendingOrderCalculationRefreshed(request));
    }

    @Override
    public void onPendingOrderCalculationRefreshed() {
        onPendingOrderCalculationRefreshed(request);
    }

    /**
     * All seven uploads are started one after another without waiting. Each presenter reports back
     * through the matching success or failure callback on this service.
     */
    private void onPendingOrderCalculationRefreshed(final DataUpdateRequest request) {
        uploadOrderEntries(request);
        uploadTransactionEntries(request);
        uploadLedgerEntries(request);
        uploadStockItemEntries(request);
        uploadInvoiceEntries(request);
        uploadInventoryVoucherEntries(request);
        uploadJournalVoucherEntries(request);
    }

    /**
     * Lazy getter. The presenter keeps the companyId it was first built with.
     */
    private StockItemEntryPresenter getStockItemEntryPresenter(final String companyId) {
        if (this.stockItemEntryPresenter == null) {
            this.stockItemEntryPresenter = new StockItemEntryPresenter(context, companyId);
        }
        return this.stockItemEntryPresenter;
    }

    private LedgerEntryPresenter getLedgerEntryPresenter(final String companyId) {
        if (this.ledgerEntryPresenter == null) {
            this.ledgerEntryPresenter = new LedgerEntryPresenter(context, companyId);
        }
        return this.ledgerEntryPresenter;
    }

    /**
     * Uploads only with a signed-in user and a non-empty companyId. Results return through
     * onCreateLedgerSuccess or onCreateLedgerFailure.
     */
    private void uploadLedgerEntries(final DataUpdateRequest request) {
        User user = User.getCurrentUser(context);
        if (user != null && Utils.isNotEmpty(request.companyId)) {
            LedgerEntryPresenter ledgerEntryPresenter = getLedgerEntryPresenter(request.companyId);
            ledgerEntryPresenter.uploadUnSyncedEntries(request.companyId, request.subscriptionId, elveZaServiceV2, this);
        }
    }

    /**
     * Checks only the user, not the companyId. Results return through onCreateStockItemSuccess.
     */
    private void uploadStockItemEntries(final DataUpdateRequest request) {
        User user = User.getCurrentUser(context);
        if (user != null) {
            StockItemEntryPresenter stockItemEntryPresenter = getStockItemEntryPresenter(request.companyId);
            stockItemEntryPresenter.uploadUnSyncedEntries(request.companyId, request.subscriptionId, elveZaServiceV2, this);
        }
    }

    /**
     * Builds the invoice presenter inline instead of through a getter, but with the same
     * create-once rule.
     */
    private void uploadInvoiceEntries(final DataUpdateRequest request) {
        User user = User.getCurrentUser(context);
        if (user != null) {
            if (this.invoiceEntryPresenter == null) {
                this.invoiceEntryPresenter = new InvoiceEntryPresenter(context, request.companyId);
            }
            invoiceEntryPresenter.uploadUnSyncedEntries(request.companyId, request.subscriptionId, elveZaServiceV2, this);
        }
    }

    private void uploadInventoryVoucherEntries(final DataUpdateRequest request) {
        User user = User.getCurrentUser(context);
        if (user != null && Utils.isNotEmpty(request.companyId)) {
            InventoryVoucherEntryPresenter inventoryVoucherEntryPresenter = getInventoryVoucherEntryPresenter(request.companyId);
            inventoryVoucherEntryPresenter.uploadUnSyncedEntries(request.companyId, request.subscriptionId, elveZaServiceV2, this);
        }
    }

    /**
     * Requires only a non-null companyId, where other uploads use Utils.isNotEmpty.
     */
    private void uploadJournalVoucherEntries(final DataUpdateRequest request) {
        User user = User.getCurrentUser(context);
        String companyId = request.companyId;
        if (user != null && companyId != null) {
            checkJournalEntryPresenter(companyId);
            journalEntryPresenter.uploadUnSyncEntries(companyId, request.subscriptionId, elveZaServiceV2, this);
        }
    }

    private void uploadOrderEntries(final DataUpdateRequest request) {
        User user = User.getCurrentUser(context);
        if (user != null && Utils.isNotEmpty(request.companyId)) {
            OrderEntryPresenter orderEntryPresenter = getOrderEntryPresenter(request.companyId);
            orderEntryPresenter.uploadUnSyncedEntries(request.companyId, request.subscriptionId, elveZaServiceV2, this);
        }
    }

    /**
     * Results return through onUploadTransactionEntriesSuccess, which creates the same presenter
     * if it does not exist yet.
     */
    private void uploadTransactionEntries(final DataUpdateRequest request) {
        User user = User.getCurrentUser(context);
        String companyId = request.companyId;
        if (user != null) {
            if (transactionEntryPresenter == null) {
                transactionEntryPresenter = new TransactionEntryPresenter(context, companyId);
            }
            transactionEntryPresenter.uploadUnSyncedEntries(companyId, request.subscriptionId, elveZaServiceV2, this);
        }
    }

    /**
     * Inserts the entries the server returned for uploaded orders. The presenter is looked up with
     * the current this.request, not the request of the chain that started the upload.
     */
    @Override
    public void onUploadOrderEntriesSuccess(OrderEntryResponse entries) {
        if (entries != null && Utils.isNotEmpty(request.companyId)) {
            OrderEntryPresenter orderEntryPresenter = getOrderEntryPresenter(request.companyId);
            orderEntryPresenter.insertEntriesFromDataManager(entries.entries);
        }
    }

    /**
     * Upload failures for orders and the other entry types are ignored here, so nothing is retried
     * or reported from this class.
     */
    @Override
    public void onUploadOrderEntriesFailure(String errorMessage) {
    }

    @Override
    public void onUploadTransactionEntriesSuccess(TransactionEntryResponse entries) {
        // Only inserts when the response carries at least one entry.
        if (entries != null && Utils.isNotEmpty(entries.entries)) {
            String companyId = request.companyId;
            if (transactionEntryPresenter == null) {
                transactionEntryPresenter = new TransactionEntryPresenter(context, companyId);
            }
            transactionEntryPresenter.insertEntriesFromDataManager(entries.entries);
        }
    }

    @Override
    public void onUploadTransactionEntriesFailure(String errorMessage) {
    }

    @Override
    public void onCreateLedgerSuccess(LedgerEntryResponse response) {
        if (response != null && Utils.isNotEmpty(response.entries) && Utils.isNotEmpty(request.companyId)) {
            LedgerEntryPresenter ledgerEntryPresenter = getLedgerEntryPresenter(request.companyId);
            ledgerEntryPresenter.insertEntriesFromDataManager(response.entries);
        }
    }

    @Override
    public void onCreateLedgerFailure(String errorMessage) {

    }

    @Override
    public void onCreateStockItemSuccess(StockItemEntryResponse response) {
        // Stock item responses are inserted without a company check. The getter reuses an existing
        // presenter whatever the companyId.
        if (response != null && Utils.isNotEmpty(response.entries)) {
            StockItemEntryPresenter stockItemEntryPresenter = getStockItemEntryPresenter(request.companyId);
            stockItemEntryPresenter.insertEntriesFromDataManager(response.entries);
        }
    }

    @Override
    public void onCreateStockItemFailure(String errorMessage) {

    }

    @Override
    public void onInvoiceItemSuccess(InvoiceEntryResponse response) {
        if (response != null && Utils.isNotEmpty(response.entries)) {
            if (invoiceEntryPresenter == null) {
                invoiceEntryPresenter = new InvoiceEntryPresenter(context, request.companyId);
            }
            invoiceEntryPresenter.insertEntriesFromDataManager(response.entries);
        }
    }

    @Override
    public void onCreateInvoiceFailure(String errorMessage) {

    }

    @Override
    public void onInventoryVoucherItemSuccess(InventoryVoucherEntryResponse response) {
        // Checks the companyId but not whether response.entries is empty before inserting.
        if (response != null && Utils.isNotEmpty(request.companyId)) {
            InventoryVoucherEntryPresenter inventoryVoucherEntryPresenter = getInventoryVoucherEntryPresenter(request.companyId);
            inventoryVoucherEntryPresenter.insertEntriesFromDataManager(response.entries);
        }
    }

    @Override
    public void onCreateInventoryVoucherFailure(String errorMessage) {

    }

    /**
     * Ensures journalEntryPresenter exists, creating it with the given companyId only on first
     * use.
     */
    private void checkJournalEntryPresenter(final String companyId) {
        if (this.journalEntryPresenter == null) {
            this.journalEntryPresenter = new JournalEntryPresenter(context, companyId);
        }
    }

    @Override
    public void onCreateJournalVoucherEntriesSuccess(CreateJournalVoucherEntriesResponse data) {
        // The journal response is checked only for null, and its entries are read through
        // getEntries.
        if (data != null) {
            checkJournalEntryPresenter(request.companyId);
            journalEntryPresenter.insertJournalEntriesFromDataManager(data.getEntries());
        }
    }

    @Override
    public void onCreateJournalVoucherEntriesFailure(String error, int code) {

    }

    /**
     * Empty marker events. Subscribers react to the type alone, since they carry no data.
     */
    public static class On403ErrorCallback {
    }

    /**
     * Posts only when the code matches, even though onGetDataFailure already filtered it. The same
     * pattern holds for the 402, 404 and 409 checks.
     */
    private void check403Error(int responseCode) {
        if (HttpURLConnection.HTTP_FORBIDDEN == responseCode) {
            bus.register(this);
            bus.post(new On403ErrorCallback());
            bus.unregister(this);
        }
    }

    public static class On402ErrorCallback {
    }

    private void check402Error(int responseCode) {
        if (HttpURLConnection.HTTP_PAYMENT_REQUIRED == responseCode) {
            bus.register(this);
            bus.post(new On402ErrorCallback());
            bus.unregister(this);
        }
    }

    public static class On404ErrorCallback {
    }

    private void check404Error(int responseCode) {
        if (HttpURLConnection.HTTP_NOT_FOUND == responseCode) {
            bus.register(this);
            bus.post(new On404ErrorCallback());
            bus.unregister(this);
        }
    }

    public static class On409ErrorCallback {
    }

    private void check409Error(int responseCode) {
        if (409 == responseCode) {
            bus.register(this);
            bus.post(new On409ErrorCallback());
            bus.unregister(this);
        }
    }

    private OrderEntryPresenter getOrderEntryPresenter(final String companyId) {
        if (this.orderEntryPresenter == null) {
            this.orderEntryPresenter = new OrderEntryPresenter(context, companyId);
        }
        return this.orderEntryPresenter;
    }

    private InventoryVoucherEntryPresenter getInventoryVoucherEntryPresenter(final String companyId) {
        if (this.inventoryVoucherEntryPresenter == null) {
            this.inventoryVoucherEntryPresenter = new InventoryVoucherEntryPresenter(context, companyId);
        }
        return this.inventoryVoucherEntryPresenter;
    }

    /**
     * Serializes the whole file log with Gson under "<companyId>_last_sync_files", replacing the
     * previous value. An empty companyId writes nothing.
     */
    private void setFilesLogMap(Context context, String companyId, Map<Long, FileSyncLog> fileLog) {
        if (!Utils.isNotEmpty(companyId)) {
            return;
        }
        Gson gson = new Gson();
        String value = gson.toJson(fileLog);

        LocalConfig.putStringValue(context, companyId + "_" + LAST_SYNC_FILES, value);
    }

    /**
     * Returns a new empty HashMap for an empty companyId or when nothing is stored. Otherwise it
     * parses the stored JSON, which onDayBookDownloadSuccess then adds to and writes back.
     */
    public static Map<Long, FileSyncLog> getFilesLogMap(Context context, String companyId) {
        if (!Utils.isNotEmpty(companyId)) {
            return new HashMap<>();
        }
        String value = LocalConfig.getStringValue(context, companyId + "_" + LAST_SYNC_FILES);

        if (!Utils.isNotEmpty(value)) {
            return new HashMap<>();
        }

        // JSON object keys are strings. The TypeToken carries the generic type so Gson turns a key
        // like "1500" back into Long 1500 and each value into a FileSyncLog.
        Type type = new TypeToken<Map<Long, FileSyncLog>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(value, type);
    }
}
