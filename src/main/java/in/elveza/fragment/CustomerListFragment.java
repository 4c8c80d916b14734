/*
 * Shows a company's parties (customers) as a paged list, filtered by a group spinner and a
 * debounced name search, and exports the loaded list as PDF, print or CSV. Each query swaps in a
 * new Realm result and moves the change listener onto it. onChange then stores the snapshot and
 * resets the window to the first 100 rows. Scrolling widens that window by 100 at a time. Share
 * exports read the same stored snapshot, so they cover every matching party, not just the rows on
 * screen. The Realm is opened in onCreate and closed in onDestroy, and every query and export uses
 * it in between.
 */
package in.elveza.fragment;

import in.elveza.subscriptionsheet.ui.SubscriptionDetailsBottomSheetFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.activity.CreateLedgerActivity;
import in.elveza.activity.CustomerTransactionsActivity;
import in.elveza.activity.DefaultScreenSettingsActivity;
import in.elveza.activity.PurchaseActivity;
import in.elveza.adapter.CustomerListAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.analytics.SingularAnalytics;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GroupDao;
import in.elveza.enums.AllowedFeatures;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.listener.EndlessScrollListener;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Role;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Group;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaExtendedFabView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the listener for the spinner, list rows, search box, share dialog, Realm changes,
 * subscription sheet and add button, so all of these report back into the shared fields below.
 */
public class CustomerListFragment extends FragmentBase implements
        AdapterView.OnItemSelectedListener,
        CustomerListAdapter.CustomerClickListener,
        SearchView.OnQueryTextListener, ShareView.OnSharePrintClicked,
        RealmChangeListener<RealmResults<Customer>>, SubscriptionDetailsBottomSheetFragment.Listener,
        ElveZaExtendedFabView.ElveZaExtendedFabListener {

    @BindView(R.id.no_result)
    protected ElveZaMessageView noResult;

    @BindView(R.id.customers_layout)
    protected RecyclerView recyclerView;

    @BindView(R.id.fab_add_ledger)
    protected ElveZaExtendedFabView fabButton;

    @BindView(R.id.group_spinner)
    protected Spinner groupSpinner;

    @BindView(R.id.biz_progress_bar)
    protected ElveZaProgressBar progressBar;
    /**
     * The window start..end slices results before it goes to the adapter. onChange sets it to
     * 0..100, and each loadMore adds 100 to end.
     */
    private CustomerListAdapter customerListAdapter;
    private Realm realm;
    private int start;
    private int end;
    private ShareView dialogFrag;
    /**
     * Holds PDF, PRINT or CSV, set by the share callbacks just before performShareAction reads it.
     */
    private String sharePrintAction = "";
    private static final String FILE_SHARING_SUBJECT = "Party List";
    /**
     * Null means no group filter. Otherwise it holds the chosen group, or the sundry groups when a
     * non-admin picks the first entry.
     */
    private List<String> selectedGroups;
    private CompanyObject currentCompany;
    /**
     * The pending search task, kept so a newer keystroke or onDestroy can cancel it on the
     * main-thread handler.
     */
    private Runnable runnable;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ArrayAdapter<String> groupArrayAdapter;
    /**
     * The last snapshot delivered to onChange. Paging and both export formats read it, while
     * realmResults is the live query that carries the listener.
     */
    private RealmResults<Customer> results;
    private final SingularAnalytics singular = SingularAnalytics.INSTANCE;
    private RealmResults<Customer> realmResults;

    private static final String PARTY_LIST = "party_list";

    @Override
    public void onCreate(final Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        // This Realm instance backs every query in the fragment and stays open until onDestroy
        // closes it.
        realm = RealmUtils.getCurrentRealm();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_customer_list, container, false);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        // A null permitted list means this user may not see the ledger list. The view returns
        // early with only the message shown, and no adapter, spinner or listener is set up.
        if (UserRole.getScreenPermittedList(context, DefaultScreenSettingsActivity.LEDGER_LIST) == null) {
            progressBar.hide();
            recyclerView.setVisibility(View.GONE);
            noResult.setMessageText("Sorry. You are not permitted to view this screen");
            noResult.show();
            return view;
        }
        singular.init(context);
        customerListAdapter = new CustomerListAdapter(this);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(customerListAdapter);
        // Near the end of the list, widen the window by 100 rows and re-slice the stored results.
        // No new query runs.
        recyclerView.addOnScrollListener(new EndlessScrollListener(mLayoutManager) {
            @Override
            public void loadMore() {
                end += 100;
                setAdapter();
            }
        });
        // The progress bar stays up and the list stays hidden until the first onChange reaches
        // setAdapter.
        progressBar.show();
        recyclerView.setVisibility(View.GONE);
        final HashMap<String, Object> events = new HashMap<>();
        events.put("Search By", "Customer");
        Analytics.logEvent("Report", events);
        groupArrayAdapter = new ArrayAdapter<>(context, R.layout.view_spinner_item,
                Group.getGroupListForFilter(context, realm, null,
                        false, true));
        groupSpinner.setAdapter(groupArrayAdapter);
        groupSpinner.setOnItemSelectedListener(this);
        getData();
        fabButton.setListener(this);
        fabButton.setVisibility(View.GONE);
        currentCompany = CompanyObject.getCurrCompany(context);
        // Adding a party is offered only with entry permission, a known company, and an expiry
        // still later than the company's current time.
        if (UserRole.isLedgerEntryPermitted(context)
                && currentCompany != null
                && CompanyObject.getExpiry(context, currentCompany) > currentCompany.realmGet$currentTime()) {
            fabButton.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Runs the group query and moves the change listener from the old result to the new one, so a
     * replaced query can no longer push rows into the list. Rows appear only when onChange fires.
     */
    private void getData() {
        if (realmResults != null) {
            realmResults.removeChangeListener(this);
        }
        realmResults = CustomerDao.getAllByGroupsAsync(realm, context, selectedGroups);
        // When the query returns null, the 'no customer' message is shown and no listener is
        // attached.
        if (realmResults != null) {
            realmResults.addChangeListener(this);
            noResult.hide();
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            showNoCustomerMessage();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        final List<String> screenPermittedList = UserRole.getScreenPermittedList(context,
                DefaultScreenSettingsActivity.LEDGER_LIST);
        // Search and share items are added only when the permitted list exists and is empty. The
        // share item also needs admin rights or a demo company.
        if (screenPermittedList != null && screenPermittedList.size() == 0) {
            inflater.inflate(R.menu.menu_search, menu);
            final MenuItem searchMenuItem = menu.findItem(R.id.action_search);
            final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
            final ImageView clearButton = searchView.findViewById(R.id.search_close_btn);
            clearButton.setImageResource(R.drawable.ic_cross);
            clearButton.setPadding(8, 8, 8, 8);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("Party name...");
            if (currentCompany != null && (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, currentCompany.realmGet$companyId()) || currentCompany.realmGet$isDemo())) {
                inflater.inflate(R.menu.menu_share, menu);
            }
        }
        ((TextView) getActivity().findViewById(R.id.title)).setText("Party");
        ((RelativeLayout) getActivity().findViewById(R.id.company_layout)).setVisibility(View.GONE);
        ((HorizontalScrollView) getActivity().findViewById(R.id.title_layout)).setVisibility(View.VISIBLE);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                return true;
            case R.id.menu_share:
                showShareView();
                return true;
            default:
                // Unhandled items are still reported as consumed, because the default branch
                // returns true.
                return true;
        }
    }

    @Override
    public void onDestroy() {
        // Drops any pending search so it cannot run against the closed Realm after it is closed on
        // the next line.
        handler.removeCallbacks(runnable);
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public void onCustomerClickListener(final Customer customer) {
        final Intent intent = new Intent(context, CustomerTransactionsActivity.class);
        intent.putExtra("customerId", customer.realmGet$_id());
        startActivity(intent);
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        // Returning false leaves submit handling to the SearchView. The search is driven only by
        // text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String queryText) {
        // Debounce typing before running the search
        handler.removeCallbacks(runnable);
        runnable = new Runnable() {
            @Override
            public void run() {
                setResultByPartyNameTypeInSearch(queryText);
            }
        };
        handler.postDelayed(runnable, 500);
        return false;
    }

    /**
     * Same listener swap as getData, but the query matches a name substring inside selectedGroups.
     * A spinner change runs getData again and so drops the text filter.
     */
    public void setResultByPartyNameTypeInSearch(final String queryText) {
        if (realmResults != null) {
            realmResults.removeChangeListener(this);
        }
        realmResults = CustomerDao.getAllSubstr(realm, context, queryText,
                selectedGroups);
        if (realmResults != null) {
            realmResults.addChangeListener(this);
            noResult.hide();
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            showNoCustomerMessage();
        }
    }

    @Override
    public void onChange(RealmResults<Customer> results) {
        this.results = results;
        start = 0;
        end = 100;
        setAdapter();
    }

    /**
     * Slices the snapshot only when end is below size minus one. With 250 results and end 100, the
     * check 100 < 249 holds and 100 rows show. At end 300 it fails, and all 250 show. With 101
     * results, 100 < 100 fails, so all 101 show at once.
     */
    private void setAdapter() {
        final List<Customer> allCustomer;
        if (end < (results.size() - 1)) {
            allCustomer = results.subList(start, end);
        } else {
            allCustomer = results;
        }
        // An empty slice swaps the list for the message view, but the adapter still gets the empty
        // list, so stale rows are cleared.
        if (allCustomer == null || allCustomer.size() <= 0) {
            noResult.show();
            recyclerView.setVisibility(View.GONE);
        } else {
            noResult.hide();
            recyclerView.setVisibility(View.VISIBLE);
        }
        customerListAdapter.setResult(allCustomer);
        progressBar.hide();
    }

    private void showNoCustomerMessage() {
        progressBar.hide();
        noResult.setMessageText("Sorry, no customer found.");
        noResult.show();
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * PDF and PRINT build the same PDF request, and PRINT only adds the printFile flag. CSV fills
     * rows instead of elements. Any other action returns null.
     */
    private ShareRequest performShareAction() {
        final ShareRequest request = new ShareRequest();
        if (sharePrintAction != null) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    request.printFile = true;
                }
                request.fileName = getFileName("pdf");
                request.subject = FILE_SHARING_SUBJECT;
                request.extraText = setPdfHeader() + getAdditionalInfo();
                // The file header is the subject followed by the standard company header, while
                // extraText carries the subject and the intro sentence.
                request.fileHeader = setPdfHeader() + "\n\n" + ShareUtils.getStdHeader(realm, getActivity().getApplicationContext());
                request.elements = new Element[]{getAdditionalPara(), setPdfBody()};
                request.fileFooter = ShareUtils.getStdFooter(realm, context);
                request.extraEmail = null;
                request.numbers = null;
                return request;
            } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                request.fileName = getFileName("csv");
                request.subject = FILE_SHARING_SUBJECT;
                request.extraText = setPdfHeader();
                request.rows = getCSVTableData();
                request.extraEmail = null;
                request.numbers = null;
                return request;
            }
        }
        return null;
    }

    private Paragraph getAdditionalPara() {
        return new Paragraph(getAdditionalInfo());
    }

    /**
     * Gives the company name plus a suffix, so a company named Shop gets Shop_party.pdf or
     * Shop_party.csv. It needs currentCompany to be set.
     */
    private String getFileName(final String extension) {
        return currentCompany.realmGet$name() + "_party." + extension;
    }

    @Override
    public ShareRequest onTextClicked() {
        // Plain-text sharing yields no request. showShareView offers only PDF and CSV.
        return null;
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(PARTY_LIST, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(PARTY_LIST, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(PARTY_LIST, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    /**
     * The dialog reports back through the onPdfClicked and onCsvClicked callbacks, which build the
     * request from the stored results.
     */
    private void showShareView() {
        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        final List<String> sharePrintOptions = new ArrayList<>();
        sharePrintOptions.add(Constants.PDF);
        sharePrintOptions.add(Constants.CSV);
        dialogFrag = ShareView.newInstance(sharePrintOptions);
        dialogFrag.setListeners(requireActivity(), this);
        dialogFrag.show(ft, "dialog");
    }

    /**
     * Builds one header row and then one five-column row per party in results. If a party has no
     * contact, columns 2 to 4 stay null.
     */
    public ArrayList<String[]> getCSVTableData() {
        final ArrayList<String[]> rowData = new ArrayList<>();
        rowData.add(new String[]{"Party Name", "GST/IN", "Email/EmailCC", "Phone/Mobile Numbers", "Address"});
        if (Utils.isNotEmpty(results)) {
            for (final Customer customer : results) {
                final String[] arr = new String[5];
                arr[0] = customer.realmGet$name();
                arr[1] = customer.realmGet$partyGstIn();
                if (Utils.isNotEmpty(customer.realmGet$contact())) {
                    // Email and CC are joined with a newline. For a@x and b@x this gives
                    // "a@x\nEmailCC : b@x", and with only a CC it gives "EmailCC : b@x".
                    final StringBuilder email = new StringBuilder();
                    if (Utils.isNotEmpty(customer.realmGet$contact().realmGet$email())) {
                        email.append(customer.realmGet$contact().realmGet$email()).append("\n");
                    }
                    if (Utils.isNotEmpty(customer.realmGet$contact().realmGet$emailCC())) {
                        email.append("EmailCC : ").append(customer.realmGet$contact().realmGet$emailCC());
                    }
                    arr[2] = email.toString();
                    // Mobile comes first, then a newline, then phone, so a row with only a mobile
                    // ends in a trailing newline.
                    final StringBuilder contact = new StringBuilder();
                    if (Utils.isNotEmpty(customer.realmGet$contact().realmGet$mobile())) {
                        contact.append(customer.realmGet$contact().realmGet$mobile()).append("\n");
                    }
                    if (Utils.isNotEmpty(customer.realmGet$contact().realmGet$phone())) {
                        contact.append(customer.realmGet$contact().realmGet$phone());
                    }
                    arr[3] = contact.toString();
                    arr[4] = customer.realmGet$contact().getAddressInString();
                }
                rowData.add(arr);
            }
        }
        return rowData;
    }

    /**
     * A five-column table whose widths 25/15/15/15/30 add up to the full page width. The header
     * cells use the label font and the data cells use the text font.
     */
    private PdfPTable setPdfBody() {
        final PdfPTable table = new PdfPTable(5);
        table.setWidthPercentage(100);
        try {
            table.setWidths(new int[]{25, 15, 15, 15, 30});
        } catch (DocumentException de) {
            Analytics.logException(de);
        }
        table.setPaddingTop(20);
        table.addCell(ShareUtils.addCell(new Phrase("Party Name", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 5, 0, 0));
        table.addCell(ShareUtils.addCell(new Phrase("GST/IN", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 5, 0, 0));
        table.addCell(ShareUtils.addCell(new Phrase("Email/EmailCC", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 5, 0, 0));
        table.addCell(ShareUtils.addCell(new Phrase("Phone/Mobile Numbers", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 5, 0, 0));
        table.addCell(ShareUtils.addCell(new Phrase("Address", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 5, 0, 0));
        if (Utils.isNotEmpty(results)) {
            for (final Customer customer : results) {
                table.addCell(ShareUtils.addCell(new Phrase(customer.realmGet$name(), ShareUtils.getTextFontSmall()), 1, null, 0, 0, 0, 5, 0, 0));
                table.addCell(ShareUtils.addCell(new Phrase(customer.realmGet$partyGstIn(), ShareUtils.getTextFontSmall()), 1, null, 0, 0, 0, 5, 0, 0));
                if (Utils.isNotEmpty(customer.realmGet$contact())) {
                    final StringBuilder email = new StringBuilder();
                    if (Utils.isNotEmpty(customer.realmGet$contact().realmGet$email())) {
                        email.append(customer.realmGet$contact().realmGet$email()).append("\n");
                    }
                    if (Utils.isNotEmpty(customer.realmGet$contact().realmGet$emailCC())) {
                        email.append("EmailCC : ").append(customer.realmGet$contact().realmGet$emailCC());
                    }
                    table.addCell(ShareUtils.addCell(new Phrase(email.toString(), ShareUtils.getTextFontSmall()), 1, null, 0, 0, 0, 5, 0, 0));
                    final StringBuilder contact = new StringBuilder();
                    if (Utils.isNotEmpty(customer.realmGet$contact().realmGet$mobile())) {
                        contact.append(customer.realmGet$contact().realmGet$mobile()).append("\n");
                    }
                    if (Utils.isNotEmpty(customer.realmGet$contact().realmGet$phone())) {
                        contact.append(customer.realmGet$contact().realmGet$phone());
                    }
                    table.addCell(ShareUtils.addCell(new Phrase(contact.toString(), ShareUtils.getTextFontSmall()), 1, null, 0, 0, 0, 5, 0, 0));
                    table.addCell(ShareUtils.addCell(new Phrase(customer.realmGet$contact().getAddressInString(), ShareUtils.getTextFontSmall()), 1, null, 0, 0, 0, 5, 0, 0));
                } else {
                    table.addCell(ShareUtils.addCell(new Phrase("", ShareUtils.getTextFontSmall()), 1, null, 0, 0, 0, 5, 0, 0));
                    table.addCell(ShareUtils.addCell(new Phrase("", ShareUtils.getTextFontSmall()), 1, null, 0, 0, 0, 5, 0, 0));
                    table.addCell(ShareUtils.addCell(new Phrase("", ShareUtils.getTextFontSmall()), 1, null, 0, 0, 0, 5, 0, 0));
                }
            }
            // After the party rows, one more empty cell is added with its border removed. It is
            // added only when results is not empty.
            final PdfPCell cell = ShareUtils.addCell(new Phrase("", ShareUtils.getTextFontSmall()), 1, null, 0, 0, 0, 5, 0, 5);
            cell.setBorder(Rectangle.NO_BORDER);
            table.addCell(cell);
        }
        return table;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes permission results on to the open share dialog, which may be waiting for a grant
        // before it writes the file.
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private String getAdditionalInfo() {
        return "\nPlease find below the list of parties.\n\n";
    }

    private String setPdfHeader() {
        return FILE_SHARING_SUBJECT;
    }

    @Override
    public void cancel() {
        // not in use
    }

    @Override
    public void notifyOpen() {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is treated as the no-filter entry. Any other position filters on that entry's
        // text.
        if (position == 0) {
            selectedGroups = null;
        } else {
            selectedGroups = Collections.singletonList(parent.getItemAtPosition(position).toString());
        }
        // Despite its name, isAdmin ends up true whenever the list may be shown. That is the case
        // for admins or demo companies, for a chosen group that lies under the sundry parent
        // groups, or for the no-filter choice.
        boolean isAdmin = false;
        if (currentCompany != null && (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, currentCompany.realmGet$companyId())
                || currentCompany.realmGet$isDemo())) {
            isAdmin = true;
        } else {
            if (selectedGroups != null) {
                List<String> sundryGroups = Customer.getSundryGroups();
                List<String> companyGroups = GroupDao.getGroupsByParentList(realm, sundryGroups);
                for (String group : companyGroups) {
                    if (selectedGroups.contains(group)) {
                        isAdmin = true;
                        break;
                    }
                }
            } else {
                // A non-admin with no group chosen is limited to the sundry groups instead of
                // seeing every party.
                selectedGroups = Customer.getSundryGroups();
                isAdmin = true;
            }
        }

        // When access is denied the query is not rerun, and the list is only hidden. The listener
        // stays on the previous result.
        if (!isAdmin) {
            recyclerView.setVisibility(View.GONE);
            noResult.setMessageText("Sorry, you have no permission for this group");
            noResult.show();
        } else {
            getData();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // not in use
    }

    @Override
    public void upgradeBuyNow(final String source) {
        final Intent intent = new Intent(context, PurchaseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("attribute", source);
        startActivity(intent);
    }

    @Override
    public void onExtendedFab() {
        // The party is created only when the subscription check returns false. Otherwise the
        // subscription sheet takes over, and upgradeBuyNow opens the purchase screen.
        if (!Utils.showingSubscriptionDetailsSheet(context, getActivity(), -1, AllowedFeatures.DATA_ENTRY, this)) {
            singular.recordSingularEvent("CreateParty", null);
            Analytics.logEvent("CreateParty");
            startActivity(new Intent(context, CreateLedgerActivity.class));
        }
    }
}
