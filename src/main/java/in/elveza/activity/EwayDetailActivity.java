/*
 * Shows the e-way bill details of one invoice on a single screen. onCreate resolves the current
 * company and Realm, then loads the invoice whose id arrives in the "id" intent extra, and hands
 * off to populateBillLayout. That method takes the invoice's last e-way bill and stacks up to four
 * cards into invoiceEwayBillsLayout: bill details, the last transport detail, then consignee and
 * consignor. Each card reuses the same card layout, and every key/value row is built by
 * setChildView. A row is added only when its value is present, so cards can have fewer rows than
 * fields.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.dao.InvoiceDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.realm.EwayBill;
import in.elveza.pojo.realm.EwayConsigneeConsignorDetail;
import in.elveza.pojo.realm.EwayTransportDetail;
import in.elveza.pojo.realm.Invoice;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.HeaderView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Locale;

/**
 * Displays to user the e-way bill details of an invoice
 */

public class EwayDetailActivity extends ActivityBase {

    /**
     * Company resolved in onCreate; it is only checked for null before loading and is not read
     * again afterwards.
     */
    private CompanyObject currentCompany;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.invoice_eway_bill_layout)
    public LinearLayout invoiceEwayBillsLayout;
    /**
     * Realm the invoice is read from; the Realm objects below are read through it while the views
     * are built.
     */
    private Realm realm;
    private Invoice invoice;
    /**
     * Last element of the invoice's e-way bill list, kept after populateBillLayout picks it.
     */
    private EwayBill ewayBill;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eway_detail);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle(getResources().getString(R.string.eway_details));
        String id = null;
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
        }
        currentCompany = CompanyObject.getCurrCompany(context);
        realm = RealmUtils.getCurrentRealm();
        // Without a company or Realm nothing can be loaded, so the app is reset to SplashScreen;
        // the return keeps populateBillLayout from running on a null Realm.
        if (currentCompany == null || realm == null) {
            Toast.makeText(context, "No company found", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, SplashScreen.class);
            return;
        }

        // id stays null when the intent has no extras; a missing invoice closes the screen rather
        // than showing empty cards.
        invoice = InvoiceDao.getById(realm, id);
        if (invoice == null) {
            Toast.makeText(context, "Sorry no voucher detail found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        populateBillLayout();
    }

    /**
     * Returns true for every item, including ones it does not handle, so unhandled items are
     * reported as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return true;
    }

    private void populateBillLayout() {
        // With no e-way bills the container is left exactly as inflated from the layout.
        if (!Utils.isNotEmpty(invoice.realmGet$ewayBills())) return;
        // Only the newest bill is shown: with three bills, index is 2.
        final int index = invoice.realmGet$ewayBills().size() - 1;
        ewayBill = invoice.realmGet$ewayBills().get(index);
        if (ewayBill == null) return;
        // Clears the container so that calling this again replaces the cards instead of appending
        // duplicates.
        invoiceEwayBillsLayout.removeAllViews();
        // Inflated with a null parent, so the root's layout params from XML are not applied until
        // addView gives it the container's defaults.
        View ewayBillView = getLayoutInflater().inflate(R.layout.view_invoice_eway_bill, null, false);
        final String bill = "e-way bill details";
        ((TextView) ewayBillView.findViewById(R.id.item_title).findViewById(R.id.header_text_view)).setText(String.format(Locale.getDefault(), "%s", bill));
        LinearLayout ewayBillDetailLayout = ewayBillView.findViewById(R.id.bill_detail_layout);
        // Drops any rows the card layout already holds, so only rows for present fields remain.
        ewayBillDetailLayout.removeAllViews();
        if (Utils.isNotEmpty(ewayBill.realmGet$billNo())) {
            ewayBillDetailLayout.addView(setChildView(getResources().getString(R.string.bill_no), ewayBill.realmGet$billNo()));
        }
        // A date of 0 or less is treated as unset and hidden.
        if (ewayBill.realmGet$date() > 0) {
            ewayBillDetailLayout.addView(setChildView("Date", DateTimeUtils.formatDateTimeInDDMMMYYFormat(ewayBill.realmGet$date())));
        }
        if (Utils.isNotEmpty(ewayBill.realmGet$subType())) {
            ewayBillDetailLayout.addView(setChildView("Sub Type", ewayBill.realmGet$subType()));
        }
        if (Utils.isNotEmpty(ewayBill.realmGet$documentType())) {
            ewayBillDetailLayout.addView(setChildView("Document Type", ewayBill.realmGet$documentType()));
        }
        if (Utils.isNotEmpty(ewayBill.realmGet$status())) {
            ewayBillDetailLayout.addView(setChildView("Status of e-way Bill", ewayBill.realmGet$status()));
        }
        // The bill card is added first; the transport, consignee and consignor cards follow in
        // that order below it.
        invoiceEwayBillsLayout.addView(ewayBillView);
        EwayTransportDetail ewayTransportDetail;
        if (Utils.isNotEmpty(ewayBill.realmGet$transportDetails())) {
            // Despite its name, size holds the last index, so only the most recent transport
            // detail is shown.
            final int size = ewayBill.realmGet$transportDetails().size() - 1;
            ewayTransportDetail = ewayBill.realmGet$transportDetails().get(size);
            if (ewayTransportDetail != null) {
                View transportDetailView = getLayoutInflater().inflate(R.layout.view_invoice_eway_bill, null, false);
                final String heading = "Transporter Details";
                ((TextView) transportDetailView.findViewById(R.id.item_title).findViewById(R.id.header_text_view)).setText(String.format(Locale.getDefault(), "%s", heading));
                LinearLayout transportDetailLayout = transportDetailView.findViewById(R.id.bill_detail_layout);
                transportDetailLayout.removeAllViews();
                if (Utils.isNotEmpty(ewayTransportDetail.realmGet$transporterMode())) {
                    transportDetailLayout.addView(setChildView("Mode", ewayTransportDetail.realmGet$transporterMode()));
                }
                final String distance = ewayTransportDetail.realmGet$distanceInString();
                // Prefers the text distance and falls back to the numeric one, so a text value of
                // "12" is shown as is.
                final String distanceValue = Utils.isNotEmpty(distance) ? distance : String.valueOf(ewayTransportDetail.realmGet$distance());
                // A zero distance is hidden: an empty text value with a numeric distance of 0
                // gives "0", and that is skipped.
                if (Utils.isNotEmpty(distanceValue) && !distanceValue.equalsIgnoreCase("0")) {
                    transportDetailLayout.addView(setChildView("Distance(in KM)", distanceValue));
                }
                if (Utils.isNotEmpty(ewayTransportDetail.realmGet$transporterName())) {
                    transportDetailLayout.addView(setChildView("Transporter Name", ewayTransportDetail.realmGet$transporterName()));
                }
                if (Utils.isNotEmpty(ewayTransportDetail.realmGet$transporterId())) {
                    transportDetailLayout.addView(setChildView("Transporter Id", ewayTransportDetail.realmGet$transporterId()));
                }
                if (Utils.isNotEmpty(ewayTransportDetail.realmGet$vehicleNumber())) {
                    transportDetailLayout.addView(setChildView("Vehicle Number", ewayTransportDetail.realmGet$vehicleNumber()));
                }
                if (Utils.isNotEmpty(ewayTransportDetail.realmGet$documentNumber())) {
                    transportDetailLayout.addView(setChildView("Doc/Lading/RR/Airway No", ewayTransportDetail.realmGet$documentNumber()));
                }
                // As with the bill date, a document date of 0 or less is not shown.
                if (ewayTransportDetail.realmGet$documentDate() > 0) {
                    transportDetailLayout.addView(setChildView("Date", DateTimeUtils.formatDateTimeInDDMMMYYFormat(ewayTransportDetail.realmGet$documentDate())));
                }
                invoiceEwayBillsLayout.addView(transportDetailView);
            }
        }

        if (ewayBill.realmGet$consigneeDetail() != null) {
            invoiceEwayBillsLayout.addView(this.getConsineeConsinorView(ewayBill.realmGet$consigneeDetail(), true));
        }

        if (ewayBill.realmGet$consignorDetail() != null) {
            invoiceEwayBillsLayout.addView(this.getConsineeConsinorView(ewayBill.realmGet$consignorDetail(), false));
        }

    }

    /**
     * Builds one party card; isConsinee picks both the card heading and the label of the name row.
     */
    private View getConsineeConsinorView(final EwayConsigneeConsignorDetail ewayConsigneeConsignorDetail, final boolean isConsinee) {
        String heading;
        String title;
        if (isConsinee) {
            heading = "Consignee Details (TO)";
            title = "Consignee";
        } else {
            heading = "Consignor Details (From)";
            title = "Consignor";
        }
        View consineeConsinorDetailView = getLayoutInflater().inflate(R.layout.view_invoice_eway_bill, null, false);
        ((TextView) consineeConsinorDetailView.findViewById(R.id.item_title).findViewById(R.id.header_text_view)).setText(String.format(Locale.getDefault(), "%s", heading));
        LinearLayout consineeConsinorDetailLayout = consineeConsinorDetailView.findViewById(R.id.bill_detail_layout);
        consineeConsinorDetailLayout.removeAllViews();
        if (Utils.isNotEmpty(ewayConsigneeConsignorDetail.realmGet$name())) {
            consineeConsinorDetailLayout.addView(setChildView(title, ewayConsigneeConsignorDetail.realmGet$name()));
        }
        if (Utils.isNotEmpty(ewayConsigneeConsignorDetail.realmGet$address())) {
            StringBuilder addressBuilder = new StringBuilder();
            // Joins address lines with single spaces: ["12 Road", "City"] becomes "12 Road City".
            // No space is added while the text built so far is blank after trimming, so leading
            // blank entries add no separator.
            for (final String ad : ewayConsigneeConsignorDetail.realmGet$address()) {
                if (Utils.isNotEmpty(addressBuilder.toString().trim())) {
                    addressBuilder.append(" ");
                    addressBuilder.append(ad);
                } else {
                    addressBuilder.append(ad);
                }
            }
            // The Address row is added whenever the list is non-empty, even if every entry is
            // blank.
            consineeConsinorDetailLayout.addView(setChildView("Address", addressBuilder.toString()));
        }
        if (Utils.isNotEmpty(ewayConsigneeConsignorDetail.realmGet$gstin())) {
            consineeConsinorDetailLayout.addView(setChildView("GSTN/UIN", ewayConsigneeConsignorDetail.realmGet$gstin()));
        }
        if (Utils.isNotEmpty(ewayConsigneeConsignorDetail.realmGet$pinCode())) {
            consineeConsinorDetailLayout.addView(setChildView("Pincode", ewayConsigneeConsignorDetail.realmGet$pinCode()));
        }
        return consineeConsinorDetailView;
    }

    /**
     * Inflates one row from view_eway_bill_item, with Key in the title view and value in the value
     * view; the caller adds the row to a card.
     */
    private View setChildView(final String Key, final String value) {
        View childView = getLayoutInflater().inflate(R.layout.view_eway_bill_item, null, false);
        TextView keyTV = childView.findViewById(R.id.title);
        keyTV.setText(Key);
        TextView valueTV = childView.findViewById(R.id.value);
        valueTV.setText(value);
        return childView;
    }
}
