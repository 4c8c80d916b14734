/*
 * Lists customers whose last sale is older than a chosen number of days, optionally narrowed to
 * one group and by a name search, and exports that list as PDF, print or CSV. onCreate asks the
 * view model for the group list. The spinner selection then requests a customer count for the
 * chosen groups, and the count observer stores the total and queries customers with the current
 * day filter. The list observer fills the shared customers list, which setAdapter pages into the
 * adapter 100 rows at a time. The menu, date picker and debounced search change the query, and the
 * share callbacks build exports from the same customers list and total.
 */
package in.elveza.customer_last_sale;

import com.google.android.material.datepicker.MaterialDatePicker;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.activity.CustomerTransactionsActivity;
import in.elveza.adapter.CustomerLastSaleAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.databinding.ActivityCustomerLastSaleBinding;
import in.elveza.fragment.DatePickerFragment;
import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.ActivityReportBase;
import in.elveza.framework.Injector;
import in.elveza.listener.EndlessScrollListener;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ShareView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class CustomerLastSaleActivity extends ActivityReportBase implements
        SearchView.OnQueryTextListener,
        CustomerLastSaleAdapter.CustomerClickListener, AdapterView.OnItemSelectedListener, ShareView.OnSharePrintClicked {
    /**
     * Report name sent with every share analytics event.
     */
    private static final String INACTIVE_CUSTOMER_REPORT = "inactive_customer";
    @Inject
    public CustomViewModelFactory factory;

    /**
     * Group list used for the count when the first spinner entry (all groups) is selected.
     */
    private final List<String> sundryGroup = Customer.getSundryGroups();

    /**
     * Full result of the latest query; the adapter shows slices of it, while the PDF and CSV
     * exports and the summary text always read the whole list, whatever has been scrolled.
     */
    private final List<Customer> customers = new ArrayList<>();
    private ActivityCustomerLastSaleBinding binding;
    private MenuItem all;
    private MenuItem thirtyDays;
    private MenuItem sixtyDays;
    private MenuItem ninetyDays;
    private MenuItem oneTwentyDays;
    private MenuItem oneEightyDays;
    private MenuItem customDays;
    private MenuItem neverSold;
    private CustomerLastSaleAdapter customerLastSaleAdapter;
    /**
     * Day filter sent to the view model: 0 means all, -1 means never sold, any other value is the
     * inactivity threshold; 30 matches the menu item checked when the menu is built.
     */
    private int days = 30;
    /**
     * Window into customers shown by setAdapter; reset to 0 and 100 on each new result, and end
     * grows by 100 per scroll load.
     */
    private int start, end;
    /**
     * Null stands for all groups, both in the query and in the share heading.
     */
    private String selectedGroup;
    private CustomerLastSaleViewModel viewModel;
    /**
     * Denominator for the percentage figures; while it is 0 the screen and export show no
     * percentage.
     */
    private long totalCustomers = 0;
    private ShareView dialogFrag;
    private final String[] columnNames = {"Customer", "Contact Person Name", "Last Sale Date", "Email", "Contact No"};
    /**
     * Export kind set by the last share callback, read by performShareAction to choose the format.
     */
    private String sharePrintAction = "";

    /**
     * Main-thread handler used only to delay search queries.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Pending search task, replaced on each keystroke so it can be cancelled.
     */
    private Runnable runnable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_last_sale);
        // The factory is injected here, before the ViewModelProvider at the next step uses it.
        Injector.getComponent().inject(this);

        final Toolbar toolbar = binding.toolbarInactiveCustomers.toolbar;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Customer");

        // Utils.secureWindow is applied only for users without share permission.
        if (!UserRole.isSharePermissible(context)) {
            Utils.secureWindow(this);
        }

        viewModel = new ViewModelProvider(this, factory).get(CustomerLastSaleViewModel.class);

        // Starts with no data; setAdapter supplies rows once the first customer list arrives.
        customerLastSaleAdapter = new CustomerLastSaleAdapter(context, null, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(customerLastSaleAdapter);
        // Each load extends end by 100 while start stays 0, so the adapter gets the first end rows
        // again rather than only the new ones.
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void loadMore() {
                end = end + 100;
                setAdapter();
            }
        });

        // Observers are registered before the first request below so its result is delivered.
        observeDataChanges();

        // Shown here and hidden by whichever observer fires next.
        handleProgressbar(true);

        viewModel.getGroupListFilter();

        logScreenViewEvent("InactiveCustomers");
    }

    private void observeDataChanges() {
        viewModel.getGroupListFilters().observe(this, groups -> {
            handleProgressbar(false);
            if (Utils.isNotEmpty(groups)) {
                ViewExtensionsKt.visible(binding.groupSpinnerLayout);
                ArrayAdapter<String> options =
                        new ArrayAdapter<>(this, R.layout.view_spinner_item, groups);
                binding.groupSpinner.setAdapter(options);
                binding.groupSpinner.setOnItemSelectedListener(this);
            } else {
                ViewExtensionsKt.gone(binding.groupSpinnerLayout);
            }
        });

        // A new count always triggers a fresh customer query with the current day filter, so a
        // group change refreshes the total before the list.
        viewModel.getCustomerCount().observe(this, count -> {
            handleProgressbar(false);
            this.totalCustomers = count;
            setResultByMoreThanDays(days);
        });

        // Each result replaces the list and resets paging to the first 100 rows; an empty result
        // clears the old rows and shows the no-result message instead.
        viewModel.getCustomerList().observe(this, customerList -> {
            handleProgressbar(false);
            this.customers.clear();
            if (Utils.isNotEmpty(customerList)) {
                this.customers.addAll(customerList);
                start = 0;
                end = 100;
                setAdapter();
            } else {
                showNoCustomerMessage();
            }
            setCustomerTotalPercentage(customerList);

        });
    }

    private void handleProgressbar(final boolean show) {
        if (show) {
            binding.bizProgress.show();
        } else {
            binding.bizProgress.hide();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_no_sale_customer, menu);
        all = menu.findItem(R.id.all);
        thirtyDays = menu.findItem(R.id.thirty_days);
        sixtyDays = menu.findItem(R.id.sixty_days);
        ninetyDays = menu.findItem(R.id.ninety_days);
        oneTwentyDays = menu.findItem(R.id.one_twenty_days);
        oneEightyDays = menu.findItem(R.id.one_eighty_days);
        neverSold = menu.findItem(R.id.never_sold);
        customDays = menu.findItem(R.id.custom_days);

        // This is to set 30 days item at first
        checkMenuItem(thirtyDays);

        MenuItem search_action = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) search_action.getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);
        // Uses the SearchView's own close button id to change its icon and padding.
        ImageView searchClose = searchView.findViewById(R.id.search_close_btn);
        searchClose.setImageResource(R.drawable.ic_cross);
        searchClose.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Customer name...");

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Unchecks all eight filter items and then checks the given one, so only one filter is ever
     * shown as selected. The fields are set in onCreateOptionsMenu, so this must run after it.
     */
    private void checkMenuItem(final MenuItem menuItem) {
        all.setCheckable(true);
        all.setChecked(false);
        thirtyDays.setCheckable(true);
        thirtyDays.setChecked(false);
        sixtyDays.setCheckable(true);
        sixtyDays.setChecked(false);
        ninetyDays.setCheckable(true);
        ninetyDays.setChecked(false);
        oneTwentyDays.setCheckable(true);
        oneTwentyDays.setChecked(false);
        oneEightyDays.setCheckable(true);
        oneEightyDays.setChecked(false);
        customDays.setCheckable(true);
        customDays.setChecked(false);
        neverSold.setCheckable(true);
        neverSold.setChecked(false);

        menuItem.setChecked(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.all:
                checkMenuItem(all);
                // A day value of 0 asks for all customers.
                setResultByMoreThanDays(0);
                return true;

            case R.id.thirty_days:
                checkMenuItem(thirtyDays);
                setResultByMoreThanDays(30);
                return true;

            case R.id.sixty_days:
                checkMenuItem(sixtyDays);
                setResultByMoreThanDays(60);
                return true;

            case R.id.ninety_days:
                checkMenuItem(ninetyDays);
                setResultByMoreThanDays(90);
                return true;

            case R.id.one_twenty_days:
                checkMenuItem(oneTwentyDays);
                setResultByMoreThanDays(120);
                return true;

            case R.id.one_eighty_days:
                checkMenuItem(oneEightyDays);
                setResultByMoreThanDays(180);
                return true;

            case R.id.custom_days:
                // If the fragment manager has already saved state, showing a dialog would throw,
                // so the item is left unchanged.
                if (Utils.isActivityRunning(this)) {
                    final FragmentManager fragmentManager = getSupportFragmentManager();
                    if (fragmentManager.isStateSaved()) return true;
                    checkMenuItem(customDays);
                    final MaterialDatePicker<Long> datePickerFragment = DatePickerFragment.getInstance(date -> {
                        // Whole days from the start of the picked day to now, made positive by
                        // abs. Example: a date picked 10 days ago, checked at 15:00 today, gives
                        // 10 days and 15 hours, so 10. Picking today gives 0, which means all.
                        final int c_days = Math.abs(Days.daysBetween(new DateTime(date).withTimeAtStartOfDay(), new DateTime()).getDays());
                        setResultByMoreThanDays(c_days);
                    }, DateTime.now().getMillis());
                    datePickerFragment.show(fragmentManager, "datePicker");
                }
                return true;

            case R.id.menu_share:
                // Without share permission only a toast is shown; otherwise the dialog offers PDF
                // and CSV.
                if (UserRole.isSharePermissible(context)) {
                    final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    final List<String> sharePrintTypeList = new ArrayList<>();
                    sharePrintTypeList.add(Constants.PDF);
                    sharePrintTypeList.add(Constants.CSV);
                    dialogFrag = ShareView.newInstance(sharePrintTypeList);
                    dialogFrag.setListeners(this, this);
                    dialogFrag.show(ft, "dialog");
                } else {
                    Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
                }
                return true;

            case R.id.never_sold:
                checkMenuItem(neverSold);
                // -1 is the never-sold marker checked by the label and the share heading.
                setResultByMoreThanDays(-1);
                return true;
        }
        return true;
    }


    /**
     * Shows customers from start to end when end is inside the list, otherwise the whole list.
     * Example with 250 customers: end 100 shows rows 0 to 99, end 200 shows rows 0 to 199, and end
     * 300 shows all 250. subList is a view backed by customers, not a copy.
     */
    private void setAdapter() {
        final List<Customer> subList;
        if (end < customers.size()) {
            subList = customers.subList(start, end);
        } else {
            subList = customers;
        }
        showHideNoResultImage(subList);
        customerLastSaleAdapter.setResult(subList);
    }

    /**
     * Keeps the current day filter and group and adds the typed name; days is not changed here.
     */
    private void setResultByCustomerNameTypeInSearch(final String search) {
        handleProgressbar(true);
        viewModel.getCustomerByLastSaleDate(selectedGroup, days, search);
    }

    /**
     * days is stored before the request so the label and heading built when the result arrives use
     * the new value.
     */
    private void setResultByMoreThanDays(final int days) {
        this.days = days;
        handleProgressbar(true);
        viewModel.getCustomerByLastSaleDate(selectedGroup, days, null);
    }

    private void setCustomerTotalPercentage(final List<Customer> customerList) {
        // Example: 25 listed out of 200 total gives 25 / 200 * 100 = 12.50%.
        if (customerList.size() > 0 && totalCustomers > 0) {
            binding.noOfCustomers.setText(String.valueOf(customerList.size()));
            final double percentage = ((double) customerList.size() / totalCustomers) * 100.0;
            // The default locale decides the decimal separator in the shown percentage.
            @SuppressLint("DefaultLocale") final String total = String.format(Locale.getDefault(), "%1.2f", percentage) + "%";
            binding.percentageCustomers.setText(total);
        } else {
            binding.percentageCustomers.setText("0%");
            binding.noOfCustomers.setText("0");
        }

        // Only -1 gets its own wording; 0 shows as inactive since 0 days.
        final String text = this.days == -1 ? "Never Sold" : "Inactive since " + this.days + " days";
        binding.inactiveSince.setText(text);
    }

    @Override
    public boolean onQueryTextChange(final String search) {
        // Debounce: a pending search is cancelled and a new one is queued 500 ms out. Typing abc
        // quickly therefore sends one query for abc. Returning false keeps the SearchView's
        // default handling.
        handler.removeCallbacks(runnable);
        runnable = () -> setResultByCustomerNameTypeInSearch(search);
        handler.postDelayed(runnable, 500);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(final String search) {
        // Submit does nothing extra because text changes already run the search.
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The first spinner entry is taken as all groups: selectedGroup becomes null and the count
        // covers every sundry group.
        if (position == 0) {
            selectedGroup = null;
        } else {
            selectedGroup = parent.getItemAtPosition(position).toString();
        }
        final List<String> groups = selectedGroup == null ? sundryGroup : Collections.singletonList(selectedGroup);
        handleProgressbar(true);
        // The count result arrives in the count observer, which then re-runs the customer query.
        viewModel.getCustomersCount(groups);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * An empty page hides the list and summary; otherwise it restores the list, the percentage
     * block and the last-sale view.
     */
    private void showHideNoResultImage(final List<Customer> subList) {
        if (subList.size() == 0) {
            showNoCustomerMessage();
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noResult.hide();
            ViewExtensionsKt.visible(binding.percentLayout);
            binding.lastSale.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCustomerClickListener(Customer customer) {
        final Intent intent = new Intent(context, CustomerTransactionsActivity.class);
        // Opens the transaction screen for this customer, passing its _id under the key
        // customerId.
        intent.putExtra("customerId", customer.realmGet$_id());
        startActivity(intent);
    }

    private void showNoCustomerMessage() {
        binding.recyclerView.setVisibility(View.GONE);
        ViewExtensionsKt.gone(binding.percentLayout);
        binding.noResult.setMessageImage(R.drawable.ic_no_result_found);
        binding.noResult.setMessageText("Sorry, no customer founds.");
        binding.noResult.show();
        binding.lastSale.setVisibility(View.GONE);
    }

    /**
     * PDF and PRINT produce the same PDF content; PRINT only sets printFile. CSV gets column names
     * and rows instead of PDF elements, and any other action returns null. The Realm opened here
     * is used only for the standard header and footer and is closed before returning.
     */
    private ShareRequest performShareAction() {
        final ShareRequest shareRequest = new ShareRequest();
        if (sharePrintAction == null) return null;
        if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
            final Realm realm = RealmUtils.getCurrentRealm();

            if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                shareRequest.printFile = true;
            }

            shareRequest.fileName = "Last Sale to Customers.pdf";
            shareRequest.subject = "Last Sale to Customers";
            shareRequest.extraText = headingStringShare();
            shareRequest.fileHeader = headingStringShare() + "\n\n" + ShareUtils.getStdHeader(realm, this.getApplicationContext());
            // Summary paragraph first, then the customer table.
            shareRequest.elements = new Element[]{ShareUtils.getSmallTextPara(getAdditionalInfo()), getTableData()};
            shareRequest.fileFooter = ShareUtils.getStdFooter(realm, context);
            shareRequest.extraEmail = null;
            shareRequest.numbers = null;
            RealmUtils.close(realm);
            return shareRequest;
        } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
            shareRequest.fileName = "Last Sale to Customers.csv";
            shareRequest.subject = "Last Sale to Customers";
            // The CSV has no file header, so the summary goes into the message text.
            shareRequest.extraText = headingStringShare() + getAdditionalInfo();
            shareRequest.columnNames = this.columnNames;
            shareRequest.rows = getCSVTableData();
            shareRequest.extraEmail = null;
            shareRequest.numbers = null;
            return shareRequest;
        }
        return null;
    }

    private String headingStringShare() {
        // All groups carries its own trailing newline, while a named group does not. Example: days
        // 60 and group Retail give INACTIVE CUSTOMERS, then Period : Last 60 days, Group : Retail.
        final String group = selectedGroup == null ? "All groups\n" : selectedGroup;
        final String period = days == -1 ? "Never Sold" : days == 0 ? "All" : "Last " + days + " days";
        return "INACTIVE CUSTOMERS\n" +
                "Period : " + period + ", Group : " + group + "\n";
    }

    /**
     * Counts the whole customers list, not the visible page. Example: 40 of 160 gives These 40
     * customers represent 25.00% of total customers. With no customers or no total, only blank
     * lines are returned.
     */
    private String getAdditionalInfo() {
        int totalNoCustomers = customers.size();
        if (totalNoCustomers <= 0 || totalCustomers <= 0) {
            return "\n\n";
        }
        final double percentage = ((double) totalNoCustomers / totalCustomers) * 100.0;
        @SuppressLint("DefaultLocale") final String total = String.format(Locale.getDefault(), "%1.2f", percentage) + "%";
        return "\n\n" + "These " + totalNoCustomers + " customers represent " + total + " of total customers\n\n";
    }

    /**
     * Each customer adds exactly five cells, in columnNames order, using a single space for a
     * missing value so the rows stay aligned with the five columns.
     */
    private Element getTableData() {
        PdfPTable table = new PdfPTable(5);
        table.setWidthPercentage(100);
        ShareUtils.addColumnNames(table, columnNames);
        if (Utils.isNotEmpty(customers)) {
            for (final Customer customer : customers) {
                if (Utils.isNotEmpty(customer.realmGet$name()))
                    ShareUtils.addPhrase(table, customer.realmGet$name());
                else
                    ShareUtils.addPhrase(table, " ");

                if (customer.realmGet$contact() != null && Utils.isNotEmpty(customer.realmGet$contact().realmGet$name()))
                    ShareUtils.addPhrase(table, customer.realmGet$contact().realmGet$name());
                else
                    ShareUtils.addPhrase(table, " ");

                final String lastSaleDate = getStrDate(customer);
                if (Utils.isNotEmpty(lastSaleDate))
                    ShareUtils.addPhrase(table, lastSaleDate);
                else
                    ShareUtils.addPhrase(table, " ");

                if (customer.realmGet$contact() != null && Utils.isNotEmpty(customer.realmGet$contact().realmGet$email()))
                    ShareUtils.addPhrase(table, customer.realmGet$contact().realmGet$email());
                else
                    ShareUtils.addPhrase(table, " ");

                // Phone and mobile are joined by a newline when both exist, as in getStrContact.
                StringBuilder contact = new StringBuilder();
                if (customer.realmGet$contact() != null) {
                    if (Utils.isNotEmpty(customer.realmGet$contact().realmGet$phone()))
                        contact.append(customer.realmGet$contact().realmGet$phone());

                    if (Utils.isNotEmpty(customer.realmGet$contact().realmGet$mobile())) {
                        if (Utils.isNotEmpty(contact.toString())) {
                            contact.append("\n");
                            contact.append(customer.realmGet$contact().realmGet$mobile());
                        } else
                            contact.append(customer.realmGet$contact().realmGet$mobile());
                    }
                }

                if (Utils.isNotEmpty(contact.toString()))
                    ShareUtils.addPhrase(table, contact.toString());
                else
                    ShareUtils.addPhrase(table, " ");
            }
        }
        // The first row is the column names and is repeated as a header on each PDF page.
        table.setHeaderRows(1);
        return table;
    }

    /**
     * One row per customer in columnNames order; the name is passed as stored, while the other
     * columns fall back to an empty string.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> rows = new ArrayList<>();
        for (final Customer customer : customers) {
            final String[] rowData = {customer.realmGet$name(), getCustomerContactName(customer), getStrDate(customer),
                    getStrEmail(customer), getStrContact(customer)};
            rows.add(rowData);
        }
        return rows;
    }

    private String getCustomerContactName(final Customer customer) {
        if (customer.realmGet$contact() != null && Utils.isNotEmpty(customer.realmGet$contact().realmGet$name())) {
            return customer.realmGet$contact().realmGet$name();
        } else return "";
    }

    @NonNull
    private String getStrDate(final Customer customer) {
        // A last sale date of 0 or less gives an empty date, so never-sold customers have a blank
        // date column.
        if (customer.realmGet$lastSaleDate() > 0) {
            return DateTimeUtils.formatDateTimeInDDMMMYYFormat(customer.realmGet$lastSaleDate());
        } else return "";
    }

    @NonNull
    private String getStrEmail(final Customer customer) {
        if (customer.realmGet$contact() != null && Utils.isNotEmpty(customer.realmGet$contact().realmGet$email())) {
            return customer.realmGet$contact().realmGet$email();
        } else return "";
    }

    @NonNull
    private String getStrContact(final Customer customer) {
        StringBuilder contact = new StringBuilder();
        if (customer.realmGet$contact() != null) {
            if (Utils.isNotEmpty(customer.realmGet$contact().realmGet$phone()))
                contact.append(customer.realmGet$contact().realmGet$phone());

            if (Utils.isNotEmpty(customer.realmGet$contact().realmGet$mobile())) {
                if (Utils.isNotEmpty(contact.toString())) {
                    contact.append("\n");
                    contact.append(customer.realmGet$contact().realmGet$mobile());
                } else
                    contact.append(customer.realmGet$contact().realmGet$mobile());
            }
        }

        // Empty when the customer has no contact or neither number is set.
        return Utils.isNotEmpty(contact.toString()) ? contact.toString() : "";
    }

    @Override
    public ShareRequest onPdfClicked() {
        // Each share callback logs the event, records the action, and then builds the request for
        // it.
        Analytics.logShareEvent(INACTIVE_CUSTOMER_REPORT, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(INACTIVE_CUSTOMER_REPORT, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public ShareRequest onTextClicked() {
        // Text sharing is not offered; returning null builds no request.
        return null;
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(INACTIVE_CUSTOMER_REPORT, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes permission results on to the share dialog, if one was opened.
        if (dialogFrag != null)
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public String getCurrentScreen() {
        // Same name as the screen view event logged in onCreate.
        return "InactiveCustomers";
    }
}
