/*
 * Downloads an encrypted, zipped day-book export and writes its contents into the company's Realm
 * store. The steps run in a fixed order: download and decrypt into a temporary zip file in
 * app-private storage, extract the first entry into a JSON file, parse that into a DayBookData,
 * then store it section by section. doInBackground runs these steps, checks the cancel flag
 * between them, and always deletes both temporary files afterwards; onPostExecute hands the
 * outcome to the callback. While storing, it collects customer and inventory names in shared sets
 * and, unless this is a first sync, marks their outstanding and pending-order figures dirty at the
 * end.
 */
package in.elveza.async;

import android.content.Context;
import android.os.AsyncTask;
import android.webkit.URLUtil;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.JSONUtils;
import com.norritro.androidcore.util.Ln;
import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.analytics.Analytics;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CostCategoryDao;
import in.elveza.dao.CostCentreDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GodownsDao;
import in.elveza.dao.GroupDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InventoryVouchersDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.JournalDao;
import in.elveza.dao.LedgerClosingDao;
import in.elveza.dao.MaterialDao;
import in.elveza.dao.OrderDao;
import in.elveza.dao.PayrollDao;
import in.elveza.dao.PhysicalStockDao;
import in.elveza.dao.PriceDao;
import in.elveza.dao.StockCategoryDao;
import in.elveza.dao.StockGroupDao;
import in.elveza.dao.StockJournalDao;
import in.elveza.dao.TransactionDao;
import in.elveza.dao.UnitDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DayBookData;
import in.elveza.pojo.StackTrace;
import in.elveza.pojo.VoucherCount;
import in.elveza.pojo.realm.Account;
import in.elveza.pojo.realm.CostCategory;
import in.elveza.pojo.realm.CostCentre;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Godown;
import in.elveza.pojo.realm.Group;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Journal;
import in.elveza.pojo.realm.JournalAccount;
import in.elveza.pojo.realm.Material;
import in.elveza.pojo.realm.Order;
import in.elveza.pojo.realm.Payroll;
import in.elveza.pojo.realm.PhysicalStock;
import in.elveza.pojo.realm.Price;
import in.elveza.pojo.realm.StockCategory;
import in.elveza.pojo.realm.StockGroup;
import in.elveza.pojo.realm.StockJournal;
import in.elveza.pojo.realm.Transaction;
import in.elveza.pojo.realm.Unit;
import in.elveza.pojo.realm.VoucherType;
import in.elveza.response.UserFileDownloadResponse;
import in.elveza.service.ElveZaApiv2;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.aescross.AesInstance;
import in.elveza.utils.extensions.ListExtenssionsKt;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Runs as an AsyncTask that takes the file metadata, publishes progress as percentage strings and
 * returns the failure, or null. It also implements ParsingFailsCallback so that it can be passed
 * to parsingFails when the JSON cannot be read.
 */
public class DayBookDownloadAsync extends
        AsyncTask<UserFileDownloadResponse, String, Throwable> implements ElveZaServicev2.ParsingFailsCallback {
    /**
     * Both extensions are appended to filePrefix to name the two temporary files, so every stage
     * finds the same pair.
     */
    private static final String ZIP_FILE_EXTENSION = ".zip";
    private static final String JSON_FILE_EXTENSION = ".json";
    private final Context context;
    private final DayBookDownloadCallback callback;
    private final String companyId;
    private UserFileDownloadResponse fileData;
    /**
     * Volatile because cancel() sets it from the calling thread while the background thread reads
     * it between stages.
     */
    private volatile boolean isCancelled = false;
    /**
     * Fixed once per task instance, so download, unzip, parse and cleanup all use the same names;
     * a millisecond value N gives daybook-N.zip and daybook-N.json.
     */
    private final String filePrefix = "daybook-" + System.currentTimeMillis();
    /**
     * Set in setRealmOrderAndTransaction; while true, the old and new party and inventory names
     * are not collected and the final dirty-marking is skipped.
     */
    private boolean isFirst = false;
    /**
     * Names whose outstanding amounts must be recomputed; the LinkedHashSet drops duplicates,
     * because the same party can be added many times across vouchers.
     */
    private Set<String> customerList;
    /**
     * Names whose pending sales and purchase order totals must be recomputed; this set is filled
     * separately from customerList because receipts and journals touch only outstanding amounts.
     */
    private Set<String> pendingOrderCustomerList;

    /**
     * Filled by the injector in the constructor, before any background work uses it.
     */
    @Inject
    public ElveZaApiv2 service;
    @Inject
    public ElveZaServicev2 elveZaService;

    /**
     * Each stored section sets its own count here, and the object goes to the success callback;
     * sections missing from the file keep whatever VoucherCount starts with.
     */
    private VoucherCount voucherCount = new VoucherCount();

    public DayBookDownloadAsync(
            final Context context,
            final String companyId,
            final DayBookDownloadCallback callback
    ) {
        // Injection runs first so that service and elveZaService are set before execute() can
        // reach doInBackground.
        Injector.getComponent().inject(this);
        this.context = context;
        this.callback = callback;
        this.companyId = companyId;
    }

    @Override
    public Throwable doInBackground(final UserFileDownloadResponse... params) {
        // Only the first argument is used; it is kept in a field because parse() reads its file
        // name and desktop version, and onPostExecute passes it on.
        fileData = params[0];
        long start = System.currentTimeMillis();

        try {
            // Each check between stages lets a cancelled task stop early; returning null still
            // runs the finally block that removes the temporary files.
            if (isCancelled) return null;
            download(fileData.fileLocation);
            long end1 = System.currentTimeMillis();
            Ln.d("Daybook: Downloaded successfully in " + (end1 - start) / 1000 + " from  url: " + fileData.fileLocation);

            if (isCancelled) return null;
            unzip();
            long end2 = System.currentTimeMillis();
            Ln.d("Daybook: Unzipped file in " + (end2 - end1) / 1000);

            if (isCancelled) return null;
            DayBookData dayBookData = parse();
            long end3 = System.currentTimeMillis();
            Ln.d("Daybook: Parsed json file in java object in " + (end3 - end2) / 1000);

            if (isCancelled) return null;
            setRealmOrderAndTransaction(dayBookData);

        } catch (Throwable e) {
            return e;
        } finally {
            // Runs after success, failure and an early cancel return alike, so neither the zip
            // file nor the JSON file stays in app storage.
            deleteFile(getFile(filePrefix + ZIP_FILE_EXTENSION));
            deleteFile(getFile(filePrefix + JSON_FILE_EXTENSION));
            long end4 = System.currentTimeMillis();
            // The timings are divided as whole numbers, so 2500 ms is logged as 2 seconds.
            Ln.d("Completed updating file in " + (end4 - start) / 1000);
        }

        return null;
    }

    @Override
    public void onPostExecute(final Throwable throwable) {
        // After cancel() has set the flag, neither callback is called.
        if (!isCancelled) {
            if (throwable == null) {
                // A null result means every stage finished, so voucherCount holds the counts from
                // this run.
                callback.onDayBookDownloadSuccess(fileData, voucherCount);
            } else {
                callback.onDayBookDownloadFailure(throwable);
            }
            cancel(true);
        }
    }

    /**
     * Sets the flag first, so the background checks and onPostExecute see it, then asks AsyncTask
     * to cancel and to interrupt the worker thread if it is running.
     */
    public void cancel() {
        isCancelled = true;
        this.cancel(true);
    }

    /**
     * Fetches the body with up to three attempts, reads all of it into memory, decrypts it and
     * writes the plain bytes to the zip file that unzip() reads.
     */
    private void download(final String fileLocation) throws IOException {
        // A malformed URL fails here before any network call and reaches the caller as an
        // IOException.
        if (!URLUtil.isValidUrl(fileLocation)) {
            throw new IOException("Specified URL is invalid: " + fileLocation);
        }
        InputStream in = null;
        OutputStream out = null;
        BufferedInputStream bufin = null;
        ByteArrayOutputStream byteArrayInputStream = null;
        ByteArrayInputStream b = null;
        try {
            // The offline check throws an IOException, which doInBackground returns as the
            // failure.
            if (!NetworkUtils.isNetworkConnected(context)) {
                throw new IOException("No internet connection.");
            }
            int MAX_RETRIES = 3;
            int attempts = 0;
            int len1;
            long contentLength = 0;
            // Each failed attempt waits two seconds before the next one; if attempts 1 and 2 fail,
            // the thread sleeps twice, and a failure on attempt 3 throws. A success breaks out
            // with in and bufin open.
            while (attempts < MAX_RETRIES) {
                attempts++;
                try {
                    // The call is executed synchronously on the background thread; the two string
                    // arguments are passed to the download endpoint as given.
                    Response<ResponseBody> urlConnection = service.downloadFile(fileLocation, "1", "android").execute();
                    in = urlConnection.body().byteStream();
                    bufin = new BufferedInputStream(in, 4096);
                    // The reported body length is the denominator for the progress percentage.
                    contentLength = urlConnection.body().contentLength();
                    break;
                } catch (Throwable e) {
                    // Retry download
                    if (attempts < MAX_RETRIES) {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e1) {
                            Ln.e(e1);
                        }
                    } else {
                        // If all the attempts failed, throw exception
                        throw new IOException("Failed to download the file after retries." + e);
                    }
                }
            }
            // The zip file is opened before the body is read, so it exists, possibly empty, even
            // when decrypt returns null.
            out = new FileOutputStream(getFile(filePrefix + ZIP_FILE_EXTENSION));
            byte[] data = new byte[4096];
            long total = 0;
            byteArrayInputStream = new ByteArrayOutputStream();
            // The whole body is collected because decryption works on one complete byte array, not
            // on a stream.
            while ((len1 = bufin.read(data)) != -1) {
                total += len1;
                // total * 100 is computed as a long before dividing, so large files do not
                // overflow; 2048 bytes read of 8192 publishes "25".
                publishProgress("" + (int) ((total * 100) / contentLength));
                byteArrayInputStream.write(data, 0, len1);
            }

            //decrypt
            byte[] byteData = decrypt(byteArrayInputStream.toByteArray());
            if (byteData != null) {
                b = new ByteArrayInputStream(byteData);

                int len12;
                while ((len12 = b.read(data)) > 0) {
                    out.write(data, 0, len12);
                }
            }
        } catch (Throwable e) {
            // Rethrown unchanged; the finally block closes every stream that was opened.
            throw e;
        } finally {
            // Errors while closing are only logged, so they do not replace an exception already on
            // its way out.
            try {
                if (bufin != null) {
                    bufin.close();
                }
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.flush();
                    out.close();
                }
                if (b != null) {
                    b.close();
                }
                if (byteArrayInputStream != null) {
                    byteArrayInputStream.flush();
                    byteArrayInputStream.close();
                }
            } catch (IOException e) {
                Ln.e(e);
            }
        }
    }

    /**
     * Any error from AesInstance is wrapped in an IOException, so download's throws clause covers
     * it and doInBackground returns it as the failure.
     */
    private byte[] decrypt(byte[] file) throws IOException {
        try {
            // placeholder AES key
            byte[] key = new byte[16];
            byte[] iv = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            AesInstance inst = AesInstance.getInstance(key, iv);
            return inst.decBytes(file);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * Extracts only the first entry of the archive into the JSON file; any later entries are
     * ignored, and an archive with no entries writes no JSON file, so parse() then fails.
     */
    private void unzip() throws IOException {
        InputStream in = null;
        ZipFile zin = null;
        BufferedInputStream bufin = null;
        OutputStream out = null;
        try {
            // ZipFile needs the zip on disk, so download() must have finished writing and closed
            // its stream first.
            zin = new ZipFile(getFile(filePrefix + ZIP_FILE_EXTENSION));
            Enumeration<? extends ZipEntry> entries = zin.entries();

            if (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                in = zin.getInputStream(entry);
                bufin = new BufferedInputStream(in);
                out = new FileOutputStream(getFile(filePrefix + JSON_FILE_EXTENSION));
                // A 16 KB buffer is used for copying the extracted entry.
                byte[] data = new byte[16384];
                int len1;
                while ((len1 = bufin.read(data)) > 0) {
                    out.write(data, 0, len1);
                }
            }
        } catch (Throwable e) {
            throw e;
        } finally {
            try {
                if (bufin != null) {
                    bufin.close();
                }
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.flush();
                    out.close();
                }
                if (zin != null) {
                    zin.close();
                }
            } catch (IOException e) {
                Ln.e(e);
            }
        }
    }

    /**
     * Maps the extracted JSON file onto DayBookData in one call.
     */
    private DayBookData parse() throws IOException {
        try {
            File file = getFile(filePrefix + JSON_FILE_EXTENSION);

            return JSONUtils.getObjectMapper().readValue(file, DayBookData.class);
        } catch (Throwable throwable) {
            // A parse failure is logged to analytics and reported to the server with the message,
            // file name and desktop version, then rethrown so that doInBackground returns it.
            Analytics.logException(throwable);
            StackTrace stackTrace = new StackTrace();
            stackTrace.stackTrace = throwable.getMessage();
            stackTrace.fileName = fileData.fileName;
            stackTrace.desktopVersion = fileData.desktopVersion;
            // Passes this task as the callback; its two callback methods do nothing, so the
            // outcome of the report does not affect the result.
            elveZaService.parsingFails(stackTrace, companyId, this);
            throw throwable;
        }
    }

    /**
     * Stores every section of the parsed day book; a null argument does nothing. Each section is
     * split with size 500 and each sublist goes to its Dao in turn. Master data is written before
     * vouchers, and voucher ids are checked against stored records before each batch is saved.
     */
    public void setRealmOrderAndTransaction(DayBookData dayBookData) {
        if (dayBookData != null) {
            // The sets are rebuilt on every call, so names from an earlier run are never marked
            // dirty again.
            customerList = new LinkedHashSet<>();
            pendingOrderCustomerList = new LinkedHashSet<>();
            Set<String> inventoryList = new LinkedHashSet<>();
            // Both timestamps are read from per-company keys built by prefixing companyId.
            long lastSyncTime = LocalConfig.getLongValue(context, companyId + "_last_sync_daybook");
            long lastLedgerOutstandingSync = LocalConfig.getLongValue(context, companyId + "_last_sync_outstanding");

            Long ledgerClosingSyncTime = dayBookData.ledgerClosingSyncTime;
            // The ledger closing sync time is saved only when it is present and positive.
            if (ledgerClosingSyncTime != null && ledgerClosingSyncTime > 0) {
                LocalConfig.putLongValue(context, companyId + "_last_ledger_closing_sync_time", dayBookData.ledgerClosingSyncTime);
            }

            // A first sync is when the outstanding timestamp is at most 1 and below the day-book
            // one: outstanding 0 and day-book 5 gives true, while 0 and 0 gives false.
            if (lastLedgerOutstandingSync <= 1 && lastLedgerOutstandingSync < lastSyncTime) {
                isFirst = true;
            }

            CompanyObject company = CompanyObject.getCompanyByCompanyId(companyId);
            // This flag selects which form getName, getPartyId and getInventoryName return; it is
            // passed everywhere so the set entries match the lookups in the Dao calls at the end.
            boolean shouldReadExactName = company.realmGet$masterNameMigrationPerformed();

            // One Realm instance serves all lookups and deletion flags in handleOnVoucherUpdate,
            // and the finally block below closes it.
            Realm realm = RealmUtils.getRealm(companyId);

            try {
                Ln.d("Realm: Adding company");
                if (dayBookData.company != null) {
                    Collection<CompanyObject> companyList = dayBookData.company.values();

                    if (Utils.isNotEmpty(companyList)) {
                        // Batches are written one after another; every section below repeats this
                        // pattern with size 500.
                        List<List<CompanyObject>> companyTempLists = ListExtenssionsKt.split(companyList, 500);
                        for (List<CompanyObject> company1 : companyTempLists) {
                            CompanyDao.addAll(companyId, company1);
                        }
                    }

                    Ln.d("Realm: Added company");
                }

                Ln.d("Realm: Adding costCentre");
                if (dayBookData.costCentre != null) {
                    Collection<CostCentre> costCentreList = dayBookData.costCentre.values();

                    if (Utils.isNotEmpty(costCentreList)) {
                        List<List<CostCentre>> costCentreTempLists = ListExtenssionsKt.split(costCentreList, 500);
                        for (List<CostCentre> costCentre : costCentreTempLists) {
                            CostCentreDao.addAll(companyId, costCentre);
                        }
                    }

                    Ln.d("Realm: Added costCentre");
                }

                Ln.d("Realm: Adding costCategory");
                if (dayBookData.costCategory != null) {
                    Collection<CostCategory> costCategoryList = dayBookData.costCategory.values();

                    if (Utils.isNotEmpty(costCategoryList)) {
                        List<List<CostCategory>> costCategoryTempLists = ListExtenssionsKt.split(costCategoryList, 500);
                        for (List<CostCategory> costCategory : costCategoryTempLists) {
                            CostCategoryDao.addAll(companyId, costCategory);
                        }
                    }
                    Ln.d("Realm: Added costCategory");
                }

                Ln.d("Realm: Adding voucherType");
                if (dayBookData.voucherType != null) {
                    Collection<VoucherType> voucherTypeList = dayBookData.voucherType.values();

                    if (Utils.isNotEmpty(voucherTypeList)) {
                        List<List<VoucherType>> voucherTypeTempLists = ListExtenssionsKt.split(voucherTypeList, 500);
                        for (List<VoucherType> voucherType : voucherTypeTempLists) {
                            VoucherTypeDao.addAll(companyId, voucherType);
                        }
                    }

                    Ln.d("Realm: Added voucherType");
                }

                Ln.d("Realm: Adding godowns");
                if (dayBookData.godown != null) {
                    Collection<Godown> godownList = dayBookData.godown.values();

                    if (Utils.isNotEmpty(godownList)) {
                        List<List<Godown>> godownTempLists = ListExtenssionsKt.split(godownList, 500);
                        for (List<Godown> godown : godownTempLists) {
                            GodownsDao.addAll(companyId, godown);
                        }
                    }

                    Ln.d("Realm: Added godowns");
                }

                Ln.d("Realm: Adding groups");
                if (dayBookData.group != null) {
                    Collection<Group> groupList = dayBookData.group.values();

                    if (Utils.isNotEmpty(groupList)) {
                        List<List<Group>> groupTempLists = ListExtenssionsKt.split(groupList, 500);
                        for (List<Group> group : groupTempLists) {
                            GroupDao.addAll(companyId, group);
                        }
                    }
                    Ln.d("Realm: Added Groups");
                }

                Ln.d("Realm: Adding ledgers");
                if (dayBookData.ledger != null) {
                    Collection<Customer> ledgerList = dayBookData.ledger.values();

                    if (Utils.isNotEmpty(ledgerList)) {
                        // The count is taken from the whole collection before it is split into
                        // batches.
                        voucherCount.setLedgerCount(ledgerList.size());
                        List<List<Customer>> ledgerTempLists = ListExtenssionsKt.split(ledgerList, 500);
                        for (List<Customer> ledger : ledgerTempLists) {
                            CustomerDao.addAll(companyId, ledger);

                            // On a first sync no ledger names are collected, because nothing is
                            // marked dirty at the end.
                            if (!isFirst) {
                                for (Customer customer : ledger) {
                                    // Entries without a stored name are skipped; the name added to
                                    // both sets is the form chosen by shouldReadExactName.
                                    if (customer != null && customer.realmGet$name() != null) {
                                        customerList.add(customer.getName(shouldReadExactName));
                                        pendingOrderCustomerList.add(customer.getName(shouldReadExactName));
                                    }
                                }
                            }
                        }
                    }

                    Ln.d("Realm: Added Ledgers");
                }

                Ln.d("Realm: Adding units");
                if (dayBookData.unit != null) {
                    Collection<Unit> unitList = dayBookData.unit.values();

                    if (Utils.isNotEmpty(unitList)) {
                        List<List<Unit>> unitTempLists = ListExtenssionsKt.split(unitList, 500);
                        for (List<Unit> unit : unitTempLists) {
                            UnitDao.addAll(companyId, unit);
                        }
                    }

                    Ln.d("Realm: Added Units");
                }


                Ln.d("Realm: Adding stockCategory");
                if (dayBookData.stockCategory != null) {
                    Collection<StockCategory> stockCategoryList = dayBookData.stockCategory.values();

                    if (Utils.isNotEmpty(stockCategoryList)) {
                        List<List<StockCategory>> stockCategoryTempLists = ListExtenssionsKt.split(stockCategoryList, 500);
                        for (List<StockCategory> stockCategory : stockCategoryTempLists) {
                            StockCategoryDao.addAll(companyId, stockCategory);
                        }
                    }

                    Ln.d("Realm: Added stockCategory");
                }

                Ln.d("Realm: Adding stockGroup");
                if (dayBookData.stockGroup != null) {
                    Collection<StockGroup> stockGroupList = dayBookData.stockGroup.values();

                    if (Utils.isNotEmpty(stockGroupList)) {
                        List<List<StockGroup>> stockGroupTempList = ListExtenssionsKt.split(stockGroupList, 500);
                        for (List<StockGroup> stockGroup : stockGroupTempList) {
                            StockGroupDao.addAll(companyId, stockGroup);
                        }
                    }

                    Ln.d("Realm: Added stockGroup");
                }

                Ln.d("Realm: Adding inventory");
                if (dayBookData.inventory != null) {
                    Collection<Inventory> inventoryNameList = dayBookData.inventory.values();

                    if (Utils.isNotEmpty(inventoryNameList)) {
                        voucherCount.setInventoryCount(inventoryNameList.size());
                        List<List<Inventory>> inventoryNameTempLists = ListExtenssionsKt.split(inventoryNameList, 500);
                        // Known price levels are loaded once, merged with the levels found in this
                        // file, and saved after all batches; a null result becomes an empty set so
                        // new levels can still be added.
                        Set<String> priceLevelList = PriceDao.getPriceLevels(context, companyId);
                        if (priceLevelList == null) {
                            priceLevelList = new HashSet<String>();
                        }
                        for (List<Inventory> inventoryNameObject : inventoryNameTempLists) {
                            InventoryDao.addAll(companyId, inventoryNameObject);

                            // On a first sync neither price levels nor inventory names are
                            // gathered, so the saved price levels stay as they were loaded.
                            if (!isFirst) {
                                for (Inventory inventoryObject : inventoryNameObject) {
                                    if (inventoryObject != null && Utils.isNotEmpty(inventoryObject.realmGet$name())) {
                                        RealmList<Price> priceRealmList = inventoryObject.realmGet$priceList();
                                        if (Utils.isNotEmpty(priceRealmList)) {
                                            for (Price price : priceRealmList) {
                                                if (price != null) {

                                                    String priceLevel = price.realmGet$priceLevel();
                                                    if (Utils.isNotEmpty(priceLevel)) {
                                                        priceLevelList.add(priceLevel);
                                                    }
                                                }
                                            }
                                        }
                                        // Names collected here drive the inventory pending-order
                                        // dirty-marking at the end.
                                        inventoryList.add(inventoryObject.getInventoryName(shouldReadExactName));
                                    }
                                }
                            }
                        }
                        PriceDao.setPriceLevels(context, companyId, priceLevelList);
                    }

                    Ln.d("Realm: Added Inventory");
                }

                Ln.d("Realm: Adding ledger closing");
                if (dayBookData.ledgerClosing != null) {
                    // Ledger closing entries are handed over in one call, without batching or an
                    // emptiness check.
                    LedgerClosingDao.addAll(companyId, dayBookData.ledgerClosing.values());
                    Ln.d("Realm: Added Ledger closing");
                }

                // Vouchers are handled after all master data, so ledgers, units and inventory they
                // refer to are already stored.
                if (dayBookData.voucher != null) {
                    Ln.d("Realm: Adding invoice vouchers");
                    if (dayBookData.voucher.invoices != null) {
                        Collection<Invoice> invoiceList = dayBookData.voucher.invoices.values();

                        if (Utils.isNotEmpty(invoiceList)) {
                            voucherCount.setInvoiceCount(invoiceList.size());
                            List<List<Invoice>> invoiceTempLists = ListExtenssionsKt.split(invoiceList, 500);
                            for (List<Invoice> invoice : invoiceTempLists) {
                                // Each voucher is checked before its batch is saved, so the
                                // lookups in handleOnVoucherUpdate still see the previously stored
                                // version rather than the incoming one.
                                for (Invoice invoiceObj : invoice) {
                                    String partyId = invoiceObj.getPartyId(shouldReadExactName);
                                    handleOnVoucherUpdate(realm, invoiceObj.realmGet$_id(), partyId, invoiceObj.realmGet$type(), invoiceObj.realmGet$isUpdated(), shouldReadExactName);
                                    // Account ids from the incoming invoice are added to
                                    // customerList here whatever the value of isFirst.
                                    if (Utils.isNotEmpty(invoiceObj.realmGet$accounts())) {
                                        for (Account account : invoiceObj.realmGet$accounts()) {
                                            customerList.add(account.getId(shouldReadExactName));
                                        }
                                    }
                                }
                                InvoiceDao.addAll(companyId, invoice);
                            }
                        }

                        Ln.d("Realm: Added invoice vouchers");
                    }


                    Ln.d("Realm: Adding transaction vouchers");
                    if (dayBookData.voucher.transactions != null) {
                        Collection<Transaction> transactionList = dayBookData.voucher.transactions.values();

                        if (Utils.isNotEmpty(transactionList)) {
                            voucherCount.setTransactionCount(transactionList.size());
                            List<List<Transaction>> transactionTempLists = ListExtenssionsKt.split(transactionList, 500);
                            for (List<Transaction> transaction : transactionTempLists) {
                                for (Transaction transactionObject : transaction) {
                                    // Transactions go through the same check, then their account
                                    // ids are added before the batch is saved.
                                    String partyId = transactionObject.getPartyId(shouldReadExactName);
                                    handleOnVoucherUpdate(realm, transactionObject.realmGet$_id(), partyId, transactionObject.realmGet$type(), transactionObject.realmGet$isUpdated(), shouldReadExactName);
                                    if (Utils.isNotEmpty(transactionObject.realmGet$accounts())) {
                                        for (Account account : transactionObject.realmGet$accounts()) {
                                            customerList.add(account.getId(shouldReadExactName));
                                        }
                                    }
                                }
                                TransactionDao.addAll(companyId, transaction);
                            }
                        }

                        Ln.d("Realm: Added transaction vouchers");
                    }

                    Ln.d("Realm: Adding journal vouchers");
                    if (dayBookData.voucher.journals != null) {
                        Collection<Journal> journalList = dayBookData.voucher.journals.values();

                        if (Utils.isNotEmpty(journalList)) {
                            voucherCount.setJournalCount(journalList.size());
                            List<List<Journal>> journalTempLists = ListExtenssionsKt.split(journalList, 500);
                            for (List<Journal> journal : journalTempLists) {
                                for (Journal journalObject : journal) {
                                    // Null journals are skipped; a journal has no single party, so
                                    // its parties are taken from the parties list below.
                                    if (journalObject == null) continue;
                                    handleOnVoucherUpdate(realm, journalObject.realmGet$_id(), "", journalObject.realmGet$type(), journalObject.realmGet$isUpdated(), shouldReadExactName);
                                    // Journal parties are collected only when this is not a first
                                    // sync.
                                    if (!isFirst && journalObject.realmGet$parties() != null) {
                                        for (JournalAccount object : journalObject.realmGet$parties()) {
                                            if (object != null && object.realmGet$partyId() != null) {
                                                String partyId = object.getPartyId(shouldReadExactName);
                                                customerList.add(partyId);
                                            }
                                        }
                                    }
                                }
                                JournalDao.addAll(companyId, journal);
                            }
                        }

                        Ln.d("Realm: Added journals vouchers");
                    }


                    Ln.d("Realm: Adding inventory vouchers");
                    if (dayBookData.voucher.inventoryVouchers != null) {
                        Collection<InventoryVouchers> inventoryVoucherList = dayBookData.voucher.inventoryVouchers.values();

                        if (Utils.isNotEmpty(inventoryVoucherList)) {
                            voucherCount.setInventoryVouchersCount(inventoryVoucherList.size());
                            List<List<InventoryVouchers>> inventoryVouchersTempLists = ListExtenssionsKt.split(inventoryVoucherList, 500);
                            for (List<InventoryVouchers> inventoryVouchers : inventoryVouchersTempLists) {
                                for (InventoryVouchers inventoryVoucherObject : inventoryVouchers) {
                                    // Inventory vouchers pass their party id so that a change of
                                    // party reaches the pending-order set.
                                    String partyId = inventoryVoucherObject.getPartyId(shouldReadExactName);
                                    handleOnVoucherUpdate(realm, inventoryVoucherObject.realmGet$_id(), partyId, inventoryVoucherObject.realmGet$type(), inventoryVoucherObject.realmGet$isUpdated(), shouldReadExactName);
                                }
                                InventoryVouchersDao.addAll(companyId, inventoryVouchers);
                            }
                        }

                        Ln.d("Realm: Added inventory vouchers");
                    }


                    Ln.d("Realm: Adding stock journal vouchers");
                    if (dayBookData.voucher.stockJournals != null) {
                        Collection<StockJournal> stockJournalList = dayBookData.voucher.stockJournals.values();

                        if (Utils.isNotEmpty(stockJournalList)) {
                            voucherCount.setStockJournalCount(stockJournalList.size());
                            List<List<StockJournal>> stockJournalTempList = ListExtenssionsKt.split(stockJournalList, 500);
                            for (List<StockJournal> stockJournal : stockJournalTempList) {
                                for (StockJournal stockJournalObject : stockJournal) {
                                    // Stock journals have no party, so only the type check in
                                    // handleOnVoucherUpdate matters for them.
                                    handleOnVoucherUpdate(realm, stockJournalObject.realmGet$_id(), "", stockJournalObject.realmGet$type(), stockJournalObject.realmGet$isUpdated(), shouldReadExactName);
                                }
                                StockJournalDao.addAll(companyId, stockJournal);
                            }
                        }

                        Ln.d("Realm: Added stock journal vouchers");
                    }


                    Ln.d("Realm: Adding physical stock vouchers");
                    if (dayBookData.voucher.physicalStockVouchers != null) {
                        Collection<PhysicalStock> physicalStockList = dayBookData.voucher.physicalStockVouchers.values();

                        if (Utils.isNotEmpty(physicalStockList)) {
                            voucherCount.setPhysicalStockCount(physicalStockList.size());
                            List<List<PhysicalStock>> physicalStockTempList = ListExtenssionsKt.split(physicalStockList, 500);
                            for (List<PhysicalStock> physicalStock : physicalStockTempList) {
                                for (PhysicalStock physicalStockObject : physicalStock) {
                                    String partyId = physicalStockObject.getPartyId(shouldReadExactName);
                                    handleOnVoucherUpdate(realm, physicalStockObject.realmGet$_id(), partyId, physicalStockObject.realmGet$type(), physicalStockObject.realmGet$isUpdated(), shouldReadExactName);
                                }
                                PhysicalStockDao.addAll(companyId, physicalStock);
                            }
                        }

                        Ln.d("Realm: Added physical stock vouchers");
                    }


                    Ln.d("Realm: Adding order vouchers");
                    if (dayBookData.voucher.orders != null) {
                        Collection<Order> orderList = dayBookData.voucher.orders.values();

                        if (Utils.isNotEmpty(orderList)) {
                            voucherCount.setOrderCount(orderList.size());
                            List<List<Order>> orderTempList = ListExtenssionsKt.split(orderList, 500);
                            for (List<Order> order : orderTempList) {
                                for (Order orderObject : order) {
                                    // Orders pass their party id for the same old-party comparison
                                    // in handleOnVoucherUpdate.
                                    String partyId = orderObject.getPartyId(shouldReadExactName);
                                    handleOnVoucherUpdate(realm, orderObject.realmGet$_id(), partyId, orderObject.realmGet$type(), orderObject.realmGet$isUpdated(), shouldReadExactName);
                                }
                                OrderDao.addAll(companyId, order);
                            }
                        }

                        Ln.d("Realm: Added order vouchers");
                    }


                    Ln.d("Realm: Adding material vouchers");
                    if (dayBookData.voucher.material != null) {
                        Collection<Material> materialList = dayBookData.voucher.material.values();

                        if (Utils.isNotEmpty(materialList)) {
                            voucherCount.setMaterialCount(materialList.size());
                            List<List<Material>> materialTempList = ListExtenssionsKt.split(materialList, 500);
                            for (List<Material> material : materialTempList) {
                                for (Material materialObject : material) {
                                    String partyId = materialObject.getPartyId(shouldReadExactName);
                                    handleOnVoucherUpdate(realm, materialObject.realmGet$_id(), partyId, materialObject.realmGet$type(), materialObject.realmGet$isUpdated(), shouldReadExactName);
                                }
                                MaterialDao.addAll(companyId, material);
                            }
                        }

                        Ln.d("Realm: Added material vouchers");
                    }


                    Ln.d("Realm: Adding payroll vouchers");
                    if (dayBookData.voucher.payroll != null) {
                        Collection<Payroll> payrollList = dayBookData.voucher.payroll.values();

                        if (Utils.isNotEmpty(payrollList)) {
                            voucherCount.setPayrollCount(payrollList.size());
                            List<List<Payroll>> payrollTempList = ListExtenssionsKt.split(payrollList, 500);
                            for (List<Payroll> payroll : payrollTempList) {
                                for (Payroll payrollObject : payroll) {
                                    String partyId = payrollObject.getPartyId(shouldReadExactName);
                                    handleOnVoucherUpdate(realm, payrollObject.realmGet$_id(), partyId, payrollObject.realmGet$type(), payrollObject.realmGet$isUpdated(), shouldReadExactName);
                                }
                                PayrollDao.addAll(companyId, payroll);
                            }
                        }

                        Ln.d("Realm: Added payroll vouchers");
                    }
                }

                // Outside a first sync, the collected names are marked dirty: customerList for
                // outstanding amounts, pendingOrderCustomerList for sales and purchase pending
                // orders, and inventoryList for inventory pending orders. Each set is copied into
                // a new list.
                if (!isFirst) {
                    CustomerDao.updateOutstandingIsDirtyTransaction(companyId, new ArrayList<>(customerList), true, shouldReadExactName);
                    CustomerDao.updatePendingSalesOrderIsDirtyTransaction(
                            companyId, OrderPendingCalculation.PENDING_SALES_ORDER,
                            new ArrayList<>(pendingOrderCustomerList), true, shouldReadExactName);
                    CustomerDao.updatePendingSalesOrderIsDirtyTransaction(
                            companyId, OrderPendingCalculation.PENDING_PURCHASE_ORDER,
                            new ArrayList<>(pendingOrderCustomerList), true, shouldReadExactName);
                    InventoryDao.updatePendingOrderIsDirtyTransaction(
                            companyId, OrderPendingCalculation.PENDING_SALES_ORDER,
                            new ArrayList<>(inventoryList), true, shouldReadExactName);
                    InventoryDao.updatePendingOrderIsDirtyTransaction(
                            companyId, OrderPendingCalculation.PENDING_PURCHASE_ORDER,
                            new ArrayList<>(inventoryList), true, shouldReadExactName);
                }

            } catch (Exception e) {
                e.printStackTrace();
                Analytics.logException(e);
                throw e;
            } finally {
                RealmUtils.close(realm, false);
            }
        }
    }

    /**
     * Looks up the incoming voucher id in each of eight stored voucher kinds. Outside a first
     * sync, it adds old and current parties of a match to the dirty sets. If isUpdated and the
     * incoming type is not one of that kind's types, it marks the stored record deleted, because
     * the voucher now belongs to another kind. Example: a stored invoice X, incoming X typed
     * "Receipt" with isUpdated true, gets isDeleted, and the transaction is saved afterwards.
     */
    private void handleOnVoucherUpdate(Realm companyRealm, String id, String partyId, String type, boolean isUpdated, boolean shouldReadExactName) {
        // For Sales
        Invoice invoice = InvoiceDao.getById(companyRealm, id);

        if (!isFirst) {
            if (invoice != null) {
                String oldPartyId = invoice.getPartyId(shouldReadExactName);
                // The comparison ignores case, so a party change only in letter case is not
                // treated as a change; a null old party is skipped.
                if (oldPartyId != null && !oldPartyId.equalsIgnoreCase(partyId)) {
                    // party id changed. Add old to customer list so we refresh it
                    customerList.add(oldPartyId);
                    pendingOrderCustomerList.add(oldPartyId);
                }

                // Accounts of the stored invoice are added as well, so ledgers it used to touch
                // are recomputed even if the new version drops them.
                if (Utils.isNotEmpty(invoice.realmGet$accounts())) {
                    for (Account account : invoice.realmGet$accounts()) {
                        customerList.add(account.getId(shouldReadExactName));
                    }
                }
            }


            // The current party is added whether or not a stored invoice was found.
            pendingOrderCustomerList.add(partyId);
            customerList.add(partyId);
        }

        // Type names are compared ignoring case, so an incoming "sales" keeps a stored invoice,
        // while "Receipt" flags it.
        if (invoice != null && isUpdated && !"Sales".equalsIgnoreCase(type) && !"Purchase".equalsIgnoreCase(type)) {
            // The stored invoice was read from companyRealm, so it can be changed inside that
            // Realm's transaction; each flag uses its own transaction.
            companyRealm.executeTransaction(realm -> {
                invoice.realmSet$isDeleted(true);
            });
        }

        // For receipt
        Transaction transaction = TransactionDao.getById(companyRealm, id);
        if (!isFirst) {
            if (transaction != null) {
                String oldPartyId = transaction.getPartyId(shouldReadExactName);
                // For a stored transaction, the old party goes only to customerList, because
                // receipts and payments do not affect pending orders.
                if (oldPartyId != null && !oldPartyId.equalsIgnoreCase(partyId)) {
                    // party id changed. Add old to customer list so we refresh it
                    customerList.add(oldPartyId);
                }

                if (Utils.isNotEmpty(transaction.realmGet$accounts())) {
                    for (Account account : transaction.realmGet$accounts()) {
                        customerList.add(account.getId(shouldReadExactName));
                    }
                }
            }

            customerList.add(partyId);
        }

        if (transaction != null && isUpdated && !"Receipt".equalsIgnoreCase(type) && !"Payment".equalsIgnoreCase(type)) {
            companyRealm.executeTransaction(realm -> {
                transaction.realmSet$isDeleted(true);
            });
        }

        // For Journal
        Journal journal = JournalDao.getById(companyRealm, id);
        // Parties of a stored journal are added without comparing them to the incoming party.
        if (!isFirst && journal != null && journal.realmGet$parties() != null) {
            for (JournalAccount object : journal.realmGet$parties()) {
                if (object != null && object.realmGet$partyId() != null) {
                    String journalPartyId = object.getPartyId(shouldReadExactName);
                    customerList.add(journalPartyId);
                }
            }
        }
        if (journal != null && isUpdated && !"Journal".equalsIgnoreCase(type) && !"Contra".equalsIgnoreCase(type)) {
            companyRealm.executeTransaction(realm -> {
                journal.realmSet$isDeleted(true);
            });
        }

        // For Inventory
        InventoryVouchers inventoryVouchers = InventoryVouchersDao.getById(companyRealm, id);
        // Inventory vouchers and orders affect only the pending-order set, never outstanding
        // amounts.
        if (!isFirst) {
            if (inventoryVouchers != null) {
                String oldPartyId = inventoryVouchers.getPartyId(shouldReadExactName);
                if (oldPartyId != null && !oldPartyId.equalsIgnoreCase(partyId)) {
                    // party id changed. Add old to customer list so we refresh it
                    pendingOrderCustomerList.add(oldPartyId);
                }
            }

            pendingOrderCustomerList.add(partyId);
        }

        // The stored inventory voucher keeps its place only when the incoming type is one of the
        // four note or rejection types.
        if (inventoryVouchers != null && isUpdated
                && !"Receipt Note".equalsIgnoreCase(type) && !"Delivery Note".equalsIgnoreCase(type)
                && !"Rejections In".equalsIgnoreCase(type) && !"Rejections Out".equalsIgnoreCase(type)) {
            companyRealm.executeTransaction(realm -> {
                inventoryVouchers.realmSet$isDeleted(true);
            });
        }

        // For Order
        Order order = OrderDao.getById(companyRealm, id);
        if (!isFirst) {
            if (order != null) {
                String oldPartyId = order.getPartyId(shouldReadExactName);
                if (oldPartyId != null && !oldPartyId.equalsIgnoreCase(partyId)) {
                    // party id changed. Add old to customer list so we refresh it
                    pendingOrderCustomerList.add(oldPartyId);
                }
            }

            pendingOrderCustomerList.add(partyId);
        }

        if (order != null && isUpdated
                && !"Sales Order".equalsIgnoreCase(type)
                && !"Purchase Order".equalsIgnoreCase(type)) {
            companyRealm.executeTransaction(realm -> {
                order.realmSet$isDeleted(true);
            });
        }

        // For StockJournal
        StockJournal stockJournal = StockJournalDao.getById(companyRealm, id);
        // Stock journals, physical stock, material and payroll records collect no parties; they
        // are only flagged when their type moves.
        if (stockJournal != null && isUpdated
                && !"Stock Journal".equalsIgnoreCase(type)) {
            companyRealm.executeTransaction(realm -> {
                stockJournal.realmSet$isDeleted(true);
            });
        }

        // For Physical Stock
        PhysicalStock physicalStock = PhysicalStockDao.getById(companyRealm, id);
        if (physicalStock != null && isUpdated
                && !"Physical Stock".equalsIgnoreCase(type)) {
            companyRealm.executeTransaction(realm -> {
                physicalStock.realmSet$isDeleted(true);
            });
        }

        // For Material
        Material material = MaterialDao.getById(companyRealm, id);
        if (material != null && isUpdated
                && !"Material In".equalsIgnoreCase(type)
                && !"Material Out".equalsIgnoreCase(type)) {
            companyRealm.executeTransaction(realm -> {
                material.realmSet$isDeleted(true);
            });
        }

        // For Payroll
        Payroll payroll = PayrollDao.getById(companyRealm, id);
        if (payroll != null && isUpdated
                && !"Payroll".equalsIgnoreCase(type)) {
            companyRealm.executeTransaction(realm -> {
                payroll.realmSet$isDeleted(true);
            });
        }
    }

    /**
     * Deletes recursively when given a directory; null is skipped, and a missing file simply is
     * not deleted.
     */
    private void deleteFile(File file) {
        if (file != null) {
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    deleteFile(child);
                }
            }

            file.delete();
        }
    }

    /**
     * Temporary files live in the app's private files directory, named by filePrefix plus an
     * extension.
     */
    private File getFile(final String fileName) {
        return new File(context.getFilesDir(), fileName);
    }

    /**
     * Both parse-failure report callbacks are empty; the parse error is already rethrown to
     * doInBackground.
     */
    @Override
    public void failureParsingFails(final String msg, final int status) {

    }

    @Override
    public void successParsingFails(final CommonResponse response) {

    }

    /**
     * Implemented by the caller; onPostExecute calls exactly one method per run that finishes
     * without cancel(), on the main thread.
     */
    public interface DayBookDownloadCallback {
        void onDayBookDownloadSuccess(UserFileDownloadResponse fileData, VoucherCount voucherCount);

        void onDayBookDownloadFailure(Throwable throwable);
    }
}
