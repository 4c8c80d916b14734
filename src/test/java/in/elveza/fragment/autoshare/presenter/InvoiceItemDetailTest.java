/*
 * Robolectric tests of the invoice detail screen and of the GST sums behind its payment link, all
 * running against the host that serve starts once for the class. The share test opens a sales
 * voucher through an intent and drives the share sheet with tap. It then checks each intent the
 * screen started, which getNextStartedActivity hands out and removes in turn, so the PDF, text and
 * print steps must run in that order. The GST test builds rates, ledgers and charges in memory and
 * calls MerchantTax and RateDetail directly. The e-way test follows the invoice detail to
 * EwayDetailActivity and checks how its sections are laid out.
 */
package in.elveza.fragment.autoshare.presenter;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.intent;
import static in.elveza.testing.Screens.next;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.reach;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import in.elveza.R;
import in.elveza.activity.EwayDetailActivity;
import in.elveza.host.PhoneHost;
import in.elveza.pojo.GstDetailItem;
import in.elveza.pojo.GstItemAmountDetails;
import in.elveza.pojo.MerchantPayment.MerchantTax;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.pojo.realm.StateWiseDetail;
import in.elveza.testing.Screens;
import in.elveza.testing.SyncedCompany;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Open an invoice, share it as a PDF and as text to WhatsApp, and print it on A4, on the synced demo company. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceItemDetailTest {
    /**
     * Runs once before the first test method, so all three tests share one host rather than
     * starting one each.
     */
    @BeforeClass
    public static void serve() throws Exception {
        PhoneHost.serve();
    }

    /** Taps the view with this id on the screen or in the bottom sheet that shows it. */
    private static View tap(Activity activity, int id) throws Exception {
        // The activity's own views are searched first; only if they lack the id are the dialogs of
        // showing DialogFragments searched, and because view is set only while still null, the
        // first sheet holding the id wins.
        View view = activity.findViewById(id);
        for (Fragment shown : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            Dialog dialog = shown instanceof DialogFragment ? ((DialogFragment) shown).getDialog() : null;
            if (view == null && dialog != null && dialog.isShowing()) {
                view = dialog.findViewById(id);
            }
        }
        // A missing view fails with the id's resource entry name, such as print_view, rather than
        // a bare null.
        assertNotNull(activity.getResources().getResourceEntryName(id) + " is shown", view);
        // After the click the phone is settled so what the click posted has run before the caller
        // looks; the view is returned so callers can read its text or checked state.
        reach(view).performClick();
        PhoneHost.Phone.settle();
        return view;
    }

    @Test
    public void anInvoiceIsSharedAsPdfAndPrinted() throws Exception {
        SyncedCompany.open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A package with this name is installed in the shadow package manager so the device
        // reports it present; the send intent below is then expected to be addressed to that same
        // package.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        // as InvoiceActivity.onItemClick opens a bill of the sales register
        Intent intent = intent(InvoiceItemDetailActivity.class, "Invoice");
        intent.putExtra("id", "vch-s-1");
        intent.putExtra("referral_screen", "Invoice");
        intent.putExtra("status", "Unpaid");
        Activity invoice = open(intent);
        // The voucher total of 7,900 is the two lines together: 20 × 320 = 6,400 plus 10 × 150 =
        // 1,500.
        assertShows(invoice, "Voucher no. S/1", "Sales", "Kumar Enterprises", "7,900", "Unpaid", "A4 Paper Ream",
                "Qty: 20 Rate: 320 / Ream", "Ball Pen Box", "Qty: 10 Rate: 150 / Box");

        // With no format chosen, the share is expected as a PDF: a chooser whose EXTRA_INTENT is a
        // SEND of application/pdf with a stream attached.
        tap(invoice, R.id.fl_share_now_button);
        tap(invoice, R.id.layout_parent_channel_whatsapp);
        // getNextStartedActivity removes the intent it returns, so each later share step reads
        // only what that step started.
        Intent chooser = shadowOf(invoice).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertEquals("com.whatsapp", send.getPackage());
        assertNotNull("the PDF goes along", send.getParcelableExtra(Intent.EXTRA_STREAM));

        // as text: the bill with its despatch details
        tap(invoice, R.id.fl_share_now_button);
        // tap returns the clicked view, so the button's label is checked by the same call that
        // opens the format choice.
        assertEquals("Change", ((TextView) tap(invoice, R.id.txt_btn_change_format)).getText().toString());
        tap(invoice, R.id.layout_parent_format_text);
        tap(invoice, R.id.layout_parent_channel_whatsapp);
        Intent text = shadowOf(invoice).getNextStartedActivity();
        // The text share may come wrapped in a chooser or as the SEND itself; it is unwrapped only
        // when EXTRA_INTENT is present, so both forms pass.
        text = text.hasExtra(Intent.EXTRA_INTENT) ? text.getParcelableExtra(Intent.EXTRA_INTENT) : text;
        assertEquals("text/plain", text.getType());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("Shipped by: Road transport"));

        tap(invoice, R.id.fl_share_now_button);
        tap(invoice, R.id.layout_parent_channel_print);
        // Picking two-inch and then A4 checks that the size options act as one group, where the
        // later pick must uncheck the earlier one.
        RadioButton twoInch = (RadioButton) tap(invoice, R.id.two_inch_view);
        tap(invoice, R.id.a4_size_view);
        assertFalse("a second size replaces the first", twoInch.isChecked());
        tap(invoice, R.id.print_view);
        // Robolectric's device has no print service: the framework's PrintManager logs that it got the job
        assertFalse("the invoice is handed to the print framework", ShadowLog.getLogsForTag("PrintManager").isEmpty());
    }

    /**
     * Builds one duty head's rate outside any Realm, through the generated realmSet$ accessors.
     */
    private static RateDetail rate(String dutyHead, double rate) {
        RateDetail detail = new RateDetail();
        detail.realmSet$gstRateDutyHead(dutyHead);
        detail.realmSet$gstRate(rate);
        return detail;
    }

    /** The GST of an invoice's payment link (showPaymentDialog builds it with MerchantInvoice.getMerchantInvoice). */
    @Test
    public void thePaymentLinksGstCountsAZeroCessOnceAndAServiceChargeAsAService() throws Exception {
        SyncedCompany.open();
        // an HSN at CGST 9, SGST 9 and no cess, on an invoice whose GST ledgers include a cess ledger
        StateWiseDetail state = new StateWiseDetail();
        RealmList<RateDetail> rates = new RealmList<>();
        // The cess rate is 0 while a cess ledger is still among the GST ledgers below, so the tax
        // has to come from CGST and SGST alone.
        rates.addAll(Arrays.asList(rate("CGST", 9), rate("SGST", 9), rate("Cess", 0)));
        state.realmSet$rateDetails(rates);
        GstDetail gst = new GstDetail();
        RealmList<StateWiseDetail> states = new RealmList<>();
        states.add(state);
        gst.realmSet$stateWiseDetails(states);
        Item paper = new Item();
        paper.realmSet$amount(1000);
        paper.realmSet$accQuantity(10);
        paper.realmSet$mainUnit("Ream");
        GstDetailItem hsn = new GstDetailItem();
        hsn.hsnCode = "4802";
        hsn.gstDetail = gst;
        hsn.itemList = Collections.singletonList(paper);
        List<Customer> ledgers = new ArrayList<>();
        for (String dutyHead : new String[] {"CGST", "SGST", "Cess"}) {
            Customer ledger = new Customer();
            ledger.taxType = "GST";
            ledger.gstDutyHead = dutyHead;
            ledgers.add(ledger);
        }
        Map<String, GstDetailItem> hsns = new HashMap<>();
        hsns.put("4802", hsn);
        // The arguments are a zero, the three GST ledgers, an empty list, the one HSN keyed by its
        // code, 1 and false; the first entry of the returned list is the one checked.
        MerchantTax tax = MerchantTax.getTaxListForInvoice(RuntimeEnvironment.getApplication(), 0, ledgers,
                new ArrayList<>(), hsns, 1, false).get(0);
        assertEquals(1000, tax.taxableAmount, 0.001);
        // 9% of 1,000 is 90 each for CGST and SGST, 180 together; the 0% cess must leave that
        // total unchanged.
        assertEquals("CGST 90 + SGST 90 + cess 0", 180, tax.taxAmount, 0.001);

        // a courier charge of services takes no share of a freight charge that GST puts on goods
        Charge courier = new Charge();
        courier.id = "Courier";
        courier.amount = 100;
        courier.gstTypeOfSupply = "Services";
        Charge freight = new Charge();
        freight.id = "Freight";
        freight.amount = 50;
        freight.appropriateFor = "GST";
        freight.gstAppropriateTo = "Goods";
        GstDetailItem courierHsn = new GstDetailItem();
        courierHsn.chargeList = Collections.singletonList(courier);
        // The totals match the charges above: 1,000 of items and 150 of charges, split into 50 of
        // goods and 100 of services.
        GstItemAmountDetails totals = new GstItemAmountDetails();
        totals.totalTaxableItemAmt = 1000;
        totals.totalTaxableChargeAmt = 150;
        totals.totalTaxableGoodsChargeAmt = 50;
        totals.totalTaxableServiceChargeAmt = 100;
        // The courier HSN's taxable amount, the first of the returned pair, must be exactly the
        // courier's own 100; any share of the 50 goods freight would push it above 100.
        assertEquals(100, RateDetail.getTotalTaxableAmtUnitQTy(courierHsn, Arrays.asList(courier, freight), 1, totals,
                false, null).getFirst(), 0);
    }

    @Test
    public void anInvoicesEwayBillOpensFromItsDetail() throws Exception {
        SyncedCompany.open();
        Intent intent = intent(InvoiceItemDetailActivity.class, "Invoice");
        intent.putExtra("id", "vch-s-3");
        intent.putExtra("referral_screen", "Invoice");
        Activity invoice = open(intent);
        // The e-way bill row and its number must show on the invoice detail before it is tapped.
        assertShows(invoice, "Voucher no. S/3", "Rao Retail", "E-way bill", "331009876543");
        Screens.tap(invoice, "E-way bill");
        // next returns the screen the tap started, which must be the e-way bill detail.
        Activity eway = next(invoice);
        assertTrue(eway instanceof EwayDetailActivity);
        assertShows(eway, "E-way bill details", "e-way bill details", "Bill no.", "331009876543", "Status of e-way Bill",
                "Generated", "Transporter Details", "Mode", "Road", "Vehicle Number", "MH12AB1234",
                "Consignee Details (TO)", "Consignee", "Rao Retail", "Address", "Station Road Nashik",
                "Consignor Details (From)", "Consignor", "Demo Trading Company");
        // the four sections lie one under the other, full width, the last one reached by scrolling
        ViewGroup sections = eway.findViewById(R.id.invoice_eway_bill_layout);
        // The layout must hold exactly four sections; the width loop checks the three after the
        // first against the container's width.
        assertEquals(4, sections.getChildCount());
        Screens.assertStacked(sections);
        for (int i = 1; i < 4; i++) {
            assertEquals(sections.getWidth(), sections.getChildAt(i).getWidth());
        }
        reach(sections.getChildAt(3));
    }
}
