/*
 * Shows the invoices of one type entered by one person as a vertical list, or a message when the
 * query returns none. getInstance stores the person and the type in the fragment arguments.
 * onCreate opens a Realm that onDestroy closes. onCreateView reads the arguments, queries
 * InvoiceDao through that Realm, and either hands the results to a SalesPersonInvoiceAdapter or
 * shows the empty-state text. The Realm stays open for the fragment's whole life because the
 * RealmResults given to the adapter are read from it while the list is on screen.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.adapter.SalesPersonInvoiceAdapter;
import in.elveza.dao.InvoiceDao;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.realm.Invoice;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

public class SalesPersonInvoiceFragment extends FragmentBase implements SalesPersonInvoiceAdapter.InvoiceClickListener {

    /**
     * Set by Injector in onCreateView before the adapter and layout manager are built from it.
     */
    @Inject
    public Context context;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    @BindView(R.id.customer_invoice_layout)
    public RecyclerView customerInvoiceLayout;

    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    /**
     * Opened in onCreate and closed only in onDestroy, so it outlives every view created between
     * those two calls.
     */
    private Realm realm;
    private String enteredBy;
    private String type;

    /**
     * The keys "enteredBy" and "type" must match the keys read in onCreateView. Values in the
     * arguments Bundle are restored when the system recreates the fragment, which constructor
     * parameters would not be.
     */
    public static SalesPersonInvoiceFragment getInstance(String enteredBy, String type) {
        SalesPersonInvoiceFragment fragment = new SalesPersonInvoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("enteredBy", enteredBy);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = RealmUtils.getCurrentRealm();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_entered_by_sales_purchase, container, false);
        // Injection must come before the adapter is built, since the adapter takes the injected
        // context. Binding must come before noResult and customerInvoiceLayout are touched below.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this, view);

        // Without arguments, both fields keep their current values, which are null on a fresh
        // instance, and the query receives those values.
        if (getArguments() != null) {
            enteredBy = getArguments().getString("enteredBy");
            type = getArguments().getString("type");
        }

        RealmResults<Invoice> groupInvoiceList = InvoiceDao.getDistinctByTypeAndEnteredBy(realm, enteredBy, type);

        // Only a non-empty result is shown as a list. Otherwise the RecyclerView is hidden and the
        // message view carries the text.
        if (Utils.isNotEmpty(groupInvoiceList)) {
            noResult.hide();
            customerInvoiceLayout.setVisibility(View.VISIBLE);
            SalesPersonInvoiceAdapter invoiceAdapter = new SalesPersonInvoiceAdapter(context, groupInvoiceList, type, this);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            customerInvoiceLayout.setLayoutManager(layoutManager);
            customerInvoiceLayout.setAdapter(invoiceAdapter);
        } else {
            // Only a type equal to "Sales", ignoring case, gets the sale wording. For example,
            // "sales" gives "No sale items entered by " plus the name, while null or any other
            // type falls to the purchase text.
            if (type != null && type.equalsIgnoreCase("Sales")) {
                noResult.setMessageText("No sale items entered by " + enteredBy);
            } else {
                noResult.setMessageText("No purchase items entered by " + enteredBy);
            }
            noResult.show();
            customerInvoiceLayout.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        // The Realm is closed before the superclass teardown runs.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public void onInvoiceClickListener(Invoice invoice) {

    }
}
