/*
 * Recomputes the last sale date of each sundry-group customer from the company's local Realm
 * invoices, but only when a daybook sync is newer than the last run. run compares two stored
 * timestamps and either queues the task on a thread pool or calls the callback at once.
 * doInBackground does the update inside one Realm transaction, posts a refresh event on the Otto
 * bus, then closes Realm and calls the callback. After a successful pass the daybook time is
 * stored, so later runs skip the work until the next daybook sync.
 */
package in.elveza.async;

import android.content.Context;
import android.os.AsyncTask;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.Ln;
import com.squareup.otto.Bus;

import in.elveza.analytics.Analytics;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.fragment.ReportListFragment;
import in.elveza.framework.Injector;
import in.elveza.interfaces.OnCustomerLastSaleCalculationRefreshed;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Invoice;
import in.elveza.utils.AsyncUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CustomerLastSaleCalculation extends AsyncTask<String, String, String> {

    @Inject
    public Context context;

    @Inject
    public Bus bus;

    private final String companyId;
    /**
     * Daybook sync time read when the task was queued; it is saved as this calculation's sync
     * point once the update succeeds.
     */
    private final long lastSyncTime;
    private OnCustomerLastSaleCalculationRefreshed callback;

    public static void run(Context context, String companyId, OnCustomerLastSaleCalculationRefreshed callback) {
        // Example: lastSynced 100 and lastModified 250 queues the task, which later stores 250;
        // with both at 250 only the callback fires.
        long lastSynced = LocalConfig.getLongValue(context, companyId + "_last_sync_customer_last_sale_v2");
        long lastModified = LocalConfig.getLongValue(context, companyId + "_last_sync_daybook");
        if (lastSynced < lastModified) {
            AsyncUtils.executeThreadPool(new CustomerLastSaleCalculation(companyId, lastModified, callback), new String[0]);
        } else if (callback != null) {
            callback.onCustomerLastSaleCalculationRefreshed();
        }
    }

    private CustomerLastSaleCalculation(final String companyId, final long lastSyncTime, OnCustomerLastSaleCalculationRefreshed callback) {
        // Injection runs first, so context and bus are set before doInBackground reads them.
        Injector.getComponent().inject(this);
        this.companyId = companyId;
        this.lastSyncTime = lastSyncTime;
        this.callback = callback;
    }

    private void calculateLastSaleDate(Realm realm) {
        try {
            // calculate last sale date customer wise
            boolean masterNameMigrationPerformed = CompanyObject.getCompanyByCompanyId(companyId).realmGet$masterNameMigrationPerformed();
            List<Customer> customerForLastSale = CustomerDao.getByGroupList(realm, Customer.getSundryGroups());
            if (Utils.isNotEmpty(customerForLastSale)) {
                Ln.d("Fetched all customer for updating last sale date for " + customerForLastSale.size());
                // Keyed by the same name form, chosen by the migration flag, that
                // invoice.getPartyId returns below; if two customers share a key, the later one in
                // the list wins.
                Map<String, Customer> customerMap = new HashMap<>();
                for (Customer customer : customerForLastSale) {
                    customerMap.put(customer.getName(masterNameMigrationPerformed), customer);
                }
                List<Invoice> sales = InvoiceDao.getAllByTypeAndDateDesc(realm, "Sales"); // descending order
                if (Utils.isNotEmpty(sales)) {
                    for (Invoice invoice : sales) {
                        String partyId = invoice.getPartyId(masterNameMigrationPerformed);
                        if (Utils.isNotEmpty(partyId)) {
                            Customer customer = customerMap.get(partyId);
                            if (customer != null) {
                                customer.realmSet$lastSaleDate(invoice.realmGet$date());
                                // Sales come newest first, so the first invoice seen for a party
                                // carries its latest date. Removing the entry makes every older
                                // invoice for that party skip it. Customers with no sale keep
                                // whatever lastSaleDate they already had.
                                customerMap.remove(partyId);
                            }
                        }
                    }
                }
            }
            // These keys are written only after the loop finishes, so a failure leaves them
            // unchanged and the next run tries again.
            LocalConfig.putBooleanValue(context, companyId + "_is_customer_last_sale_calculated_V2", true);
            LocalConfig.putLongValue(context, companyId + "_last_sync_customer_last_sale_v2", lastSyncTime);
            Ln.d("Completed updating customer last sale date");
        } catch (Throwable t) {
            Ln.e("Caught exception while updating customer last sale date: " + t);
            Analytics.log("Caught exception while updating customer last sale date: " + t);
        }
    }

    @Override
    public String doInBackground(String... params) {
        Realm realm = RealmUtils.getRealm(companyId);
        try {
            // Every customer write happens within this single transaction.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    calculateLastSaleDate(realm);
                }
            });
            // The task is registered on the bus only around this post.
            bus.register(this);
            bus.post(new ReportListFragment.OnInactiveCustomerRefreshed());
            bus.unregister(this);
        } finally {
            RealmUtils.close(realm, false);
            if(callback!=null) {
                callback.onCustomerLastSaleCalculationRefreshed();
            }
        }
        return null;
    }
}
