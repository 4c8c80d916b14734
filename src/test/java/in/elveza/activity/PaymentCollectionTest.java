/*
 * Exercises payment collection on the synced demo company. It covers creating a payment request
 * from a party's transactions screen, that request's QR screen, share link and timeout, the
 * collections history, and the settings path to adding a bank account; it also checks a
 * confirmation sheet after recreation and a Parcel round trip. Tests start screens through the
 * Screens helpers, wait with SyncedCompany.settleUntil for state that depends on the server, and
 * check what the server kept through ServerCalls. The private helpers find a shown dialog fragment
 * by type in a fragment manager tree, find the first view of a type (optionally with a given text)
 * in a view tree, and measure a view's vertical span on screen for layout checks.
 */
package in.elveza.activity;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.next;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.reach;
import static in.elveza.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fasterxml.jackson.databind.JsonNode;

import in.elveza.R;
import in.elveza.addbank.domain.BuyerDetails;
import in.elveza.addbank.domain.PaymentInvoiceInfo;
import in.elveza.addbank.presentation.PaymentBankActivity;
import in.elveza.addbank.presentation.common.DisableQRCodeConfirmationBottomSheet;
import in.elveza.addbank.presentation.common.GenericConfirmationBottomSheet;
import in.elveza.fragment.core.framework.BaseBottomSheetDialogFragment;
import in.elveza.fragment.payments.presenter.CancelPaymentBottomSheet;
import in.elveza.fragment.payments.presenter.PaymentAmountBottomSheet;
import in.elveza.host.PhoneHost;
import in.elveza.receiver.NetworkManagerReceiver;
import in.elveza.pojo.payments.MerchantPayment;
import in.elveza.testing.Screens;
import in.elveza.testing.ServerCalls;
import in.elveza.testing.SyncedCompany;

import java.time.Duration;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Collecting a payment by UPI QR or payment link, and the collection history and settings (bank accounts), on
 * the synced demo company (stubs/server/company.json), whose new user is its admin. The server never reports a payment
 * as paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentCollectionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void serve() throws Exception {
        PhoneHost.serve();
    }

    /**
     * Searches depth first. A fragment of the wanted type returns its dialog at once, even when
     * that dialog is null. Otherwise only fragments that are added have their child managers
     * searched. The method returns null when nothing matches.
     */
    private static Dialog shownDialog(FragmentManager manager, Class<? extends DialogFragment> type) {
        for (Fragment shown : manager.getFragments()) {
            if (type.isInstance(shown)) {
                return ((DialogFragment) shown).getDialog();
            }
            Dialog inner = shown.isAdded() ? shownDialog(shown.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The first view of the type (with the text, if given) under root. */
    private static android.view.View view(android.view.View root, Class<? extends android.view.View> type, String text) {
        // A given text is compared after casting the view to TextView, so a non-null text is only
        // meant for TextView types. A null text matches the first view of the type. The root is
        // checked before its children, so the search is pre-order.
        if (type.isInstance(root) && (text == null || text.equals(((android.widget.TextView) root).getText().toString()))) {
            return root;
        }
        // The loop condition also tests for ViewGroup, so a leaf view runs no iterations and falls
        // through to null.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            android.view.View found = view(((android.view.ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Where a view's top and bottom lie on the screen. */
    private static int[] span(android.view.View view) {
        // getLocationOnScreen fills x and then y, so index 1 is the top, and adding the height
        // gives the bottom; for example, top 56 and height 48 give {56, 104}.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new int[] {at[1], at[1] + view.getHeight()};
    }

    @Test
    public void aPartysVouchersScreenShowsItsToolbarAboveItsTabsAndItsTabsAboveTheList() throws Exception {
        SyncedCompany.open();
        Intent intent = new Intent(context, CustomerTransactionsActivity.class);
        intent.putExtra(CustomerTransactionsActivity.CUSTOMER_ID, "led-kumar-enterprises");
        Activity customer = open(intent);
        int[] toolbar = span(customer.findViewById(R.id.toolbar));
        int[] tabs = span(customer.findViewById(R.id.tab_layout));
        int[] list = span(customer.findViewById(R.id.view_pager));
        // Each span must have a positive height. Each view's bottom may touch the next view's top
        // but not pass it, so overlapping or zero-height views fail, and the message shows all
        // three spans.
        assertTrue("toolbar " + Arrays.toString(toolbar) + " above tabs " + Arrays.toString(tabs) + " above list "
                + Arrays.toString(list), toolbar[1] > toolbar[0] && tabs[1] > tabs[0] && list[1] > list[0]
                && toolbar[1] <= tabs[0] && tabs[1] <= list[0]);
    }

    @Test
    public void aPaymentRequestForACustomerShowsItsQrCodeAndShareableLinkAndStaysUnpaid() throws Exception {
        String companyId = SyncedCompany.open();
        Intent intent = new Intent(context, CustomerTransactionsActivity.class);
        intent.putExtra(CustomerTransactionsActivity.CUSTOMER_ID, "led-kumar-enterprises");
        CustomerTransactionsActivity customer = (CustomerTransactionsActivity) open(intent);
        tap(customer, "Collect");
        // The amount sheet is a dialog fragment, so its fields are found through the fragment
        // manager's dialog, not through the activity's views.
        Dialog amountSheet = shownDialog(customer.getSupportFragmentManager(), PaymentAmountBottomSheet.class);
        ((EditText) amountSheet.findViewById(R.id.amount)).setText("1500");
        ((EditText) amountSheet.findViewById(R.id.note)).setText("March dues");
        reach(amountSheet.findViewById(R.id.collect_btn)).performClick();
        // The request is sent to the server before the QR screen opens, so the test settles the
        // phone and then waits until the customer screen has started its next activity.
        PhoneHost.Phone.settle();
        SyncedCompany.settleUntil(() -> shadowOf(customer).peekNextStartedActivity() != null, "the payment request on the server");

        Activity qr = next(customer);
        assertShows(qr, "Collect payment", "Kumar Enterprises", "1,500");
        JsonNode payment = null;
        // Looks through the server's kept payments for the company and keeps the last one whose
        // customer name matches, because the loop never breaks.
        for (JsonNode kept : ServerCalls.call("POST", "merchant/v3/payment/search", "{\"companyId\":\"" + companyId + "\"}")
                .path("merchantPayments")) {
            if ("Kumar Enterprises".equals(kept.path("customer").path("customerName").asText())) {
                payment = kept;
            }
        }
        // The amount typed as text is stored on the server as a number, so it is compared as a
        // double with a tolerance of 0.001.
        assertEquals(1500.0, payment.path("requestedAmount").asDouble(), 0.001);
        assertEquals("March dues", payment.path("notes").asText());
        // the collections history shows the request's own amount (no bill was picked for it)
        Activity collections = open(new Intent(context, PaymentCollectionHistoryActivity.class).putExtra("referralScreen", "Dashboard"));
        SyncedCompany.settleUntil(() -> Screens.shown(collections).contains("₹ 1,500"), "the collections from the server");
        assertShows(collections, "Kumar Enterprises", "₹ 1,500");

        // back asks whether to cancel the request; "No" keeps it and the screen
        qr.onBackPressed();
        PhoneHost.Phone.settle();
        Dialog cancel = shownDialog(((FragmentActivity) qr).getSupportFragmentManager(), CancelPaymentBottomSheet.class);
        assertEquals("Yes, cancel", ((TextView) cancel.findViewById(R.id.btn_negative)).getText().toString());
        cancel.findViewById(R.id.btn_positive).performClick();
        assertFalse(qr.isFinishing());
        qr.findViewById(R.id.btn_payment_link).performClick();
        Intent share = shadowOf(qr).getNextStartedActivity();
        // The started intent wraps the real share intent in EXTRA_INTENT. Its text holds the
        // amount formatted as a double (1500.0) and the payment's server link.
        String message = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.contains("requesting a payment of INR 1500.0")
                && message.contains(payment.path("link").asText()));
        // The server still reports the first request as created, since it never marks a payment as
        // paid.
        assertEquals("created", ServerCalls.get("merchant/v3/payment/status/" + payment.path("payId").asText())
                .path("status").asText());

        // a second request, unpaid when its QR code's five minutes run out, ends on the payment's status screen
        tap(customer, "Collect");
        amountSheet = shownDialog(customer.getSupportFragmentManager(), PaymentAmountBottomSheet.class);
        ((EditText) amountSheet.findViewById(R.id.amount)).setText("700");
        reach(amountSheet.findViewById(R.id.collect_btn)).performClick();
        PhoneHost.Phone.settle();
        SyncedCompany.settleUntil(() -> shadowOf(customer).peekNextStartedActivity() != null, "the payment request on the server");
        qr = next(customer);
        // Moving the main looper's clock forward five minutes lets the QR screen's expiry run, and
        // then the QR screen starts the status screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertShows(next(qr), "Payment processing", "Kumar Enterprises");
    }

    @Test
    public void leavingAPaymentsQrCodeStopsItsNetworkReceiver() throws Exception {
        SyncedCompany.open();
        Intent intent = new Intent(context, CustomerTransactionsActivity.class);
        intent.putExtra(CustomerTransactionsActivity.CUSTOMER_ID, "led-kumar-enterprises");
        CustomerTransactionsActivity customer = (CustomerTransactionsActivity) open(intent);
        tap(customer, "Collect");
        Dialog amountSheet = shownDialog(customer.getSupportFragmentManager(), PaymentAmountBottomSheet.class);
        ((EditText) amountSheet.findViewById(R.id.amount)).setText("1500");
        reach(amountSheet.findViewById(R.id.collect_btn)).performClick();
        PhoneHost.Phone.settle();
        SyncedCompany.settleUntil(() -> shadowOf(customer).peekNextStartedActivity() != null, "the payment request on the server");

        // The QR screen is taken through setup and destroyed straight away. After that, no
        // receiver registered for the connectivity action may be a NetworkManagerReceiver.
        Robolectric.buildActivity(QRCodePaymentsActivity.class, shadowOf(customer).getNextStartedActivity()).setup().destroy();
        for (android.content.BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent("android.net.conn.CONNECTIVITY_CHANGE"))) {
            assertFalse("the closed QR screen still listens to the network", receiver instanceof NetworkManagerReceiver);
        }
    }

    @Test
    public void theAdminSeesTheCollectionsAndAddsABankAccountFromTheSettings() throws Exception {
        String companyId = SyncedCompany.open();
        // another phone of the company asked Patel & Sons for 2,400 (the request stays unpaid)
        ServerCalls.call("POST", "merchant/v4/payment/order", "{\"companyId\":\"" + companyId
                + "\",\"customerName\":\"Patel & Sons\",\"total\":2400,\"currency\":\"INR\"}");

        // as MainFragment's Collections card starts it
        Intent intent = new Intent(context, PaymentCollectionHistoryActivity.class);
        intent.putExtra("referralScreen", "Dashboard");
        Activity history = open(intent);
        // Waits until the history's text contains the posted total, and then checks its party,
        // amount and Created status.
        SyncedCompany.settleUntil(() -> Screens.shown(history).contains("₹ 2,400"), "the collections from the server");
        assertShows(history, "Patel & Sons", "₹ 2,400", "Created");

        // The settings screen is reached through the toolbar menu, and the bank accounts through
        // the settings' bank account row.
        shadowOf(history).clickMenuItem(R.id.menu_setting);
        Activity settings = next(history);
        assertShows(settings, "QR code for sales team", "Let your sales team collect payments with your QR code", "Bank accounts",
                "Payment modes", "Payment settings");
        reach(settings.findViewById(R.id.layout_bank_account)).performClick();
        Activity bankAccounts = next(settings);
        // Waits until any MaterialButton exists under the bank list container, because that list
        // is filled only after the server answers.
        SyncedCompany.settleUntil(() -> view(bankAccounts.findViewById(R.id.bank_list_container),
                com.google.android.material.button.MaterialButton.class, null) != null, "the bank accounts from the server");
        // with no account yet the list offers one "add" button (data-bound, without an id)
        view(bankAccounts.findViewById(R.id.bank_list_container), com.google.android.material.button.MaterialButton.class, null).performClick();
        Activity addBank = next(bankAccounts);
        ((EditText) addBank.findViewById(R.id.name_text)).setText("Demo Trading Company");
        ((EditText) addBank.findViewById(R.id.account_number)).setText("50100123456789");
        ((EditText) addBank.findViewById(R.id.re_account_number)).setText("50100123456789");
        ((EditText) addBank.findViewById(R.id.ifsc)).setText("HDFC0001234");
        reach(addBank.findViewById(R.id.save_btn)).performClick();
        PhoneHost.Phone.settle();
        // an account added from the list becomes the primary one: the user confirms that
        Dialog confirm = shownDialog(((FragmentActivity) addBank).getSupportFragmentManager(),
                in.elveza.addbank.presentation.bankaccountconfirmation.BankAccountOperationConfirmationBottomSheet.class);
        view(confirm.getWindow().getDecorView(), android.widget.TextView.class, "Confirm").performClick();
        PhoneHost.Phone.settle();
        // Polls the server until its first account is both primary and verified. The condition is
        // written so it throws no checked exception, so a failed call becomes an AssertionError.
        SyncedCompany.settleUntil(() -> {
            try {
                JsonNode kept = ServerCalls.get("merchant/v4/accounts/" + companyId).path("accounts");
                return kept.size() > 0 && kept.get(0).path("isPrimary").asBoolean() && kept.get(0).path("isVerified").asBoolean();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, "the bank account, primary and verified, on the server");

        // Reads the accounts again after the wait and checks that the first one holds the typed
        // account number and IFSC code.
        JsonNode accounts = ServerCalls.get("merchant/v4/accounts/" + companyId).path("accounts");
        assertEquals("50100123456789", accounts.get(0).path("accountNumber").asText());
        assertEquals("HDFC0001234", accounts.get(0).path("ifscCode").asText());
        // made primary, it was verified
        assertTrue(accounts.get(0).path("isPrimary").asBoolean() && accounts.get(0).path("isVerified").asBoolean());
        // the bank list, opened again from the settings, shows it
        Activity banks = open(PaymentBankActivity.Companion.getIntentToBankListScreen(context));
        SyncedCompany.settleUntil(() -> Screens.shown(banks).contains("50100123456789"), "the bank accounts from the server");
        assertShows(banks, "50100123456789", "HDFC0001234");
    }

    @Test
    public void theQrCodeTurnOffConfirmationComesBackWhenTheSystemRecreatesIt() {
        // A bare FragmentActivity hosts the sheet, so the test depends only on the sheet class.
        // The three callbacks are empty because only the title after recreation is checked.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        DisableQRCodeConfirmationBottomSheet.Companion.getDialog(screen.get(), "PaymentSettings", new GenericConfirmationBottomSheet.Callback() {
            @Override
            public void onCancel(BaseBottomSheetDialogFragment sheet) {
            }

            @Override
            public void onPrimaryActionPerformed(BaseBottomSheetDialogFragment sheet) {
            }

            @Override
            public void onSecondaryActionPerformed(BaseBottomSheetDialogFragment sheet) {
            }
        }).show(screen.get().getSupportFragmentManager(), "disable_qr");
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate(); // a rotation: the system builds the sheet again with no arguments
        shadowOf(Looper.getMainLooper()).idle();
        // The restored instance is found by the same tag that was passed to show. If either the
        // fragment or its dialog is missing, the test throws before the title check.
        DialogFragment restored = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("disable_qr");
        assertEquals("Disable QR code?", ((TextView) restored.getDialog().findViewById(R.id.text_title)).getText().toString());
    }

    /** An invoice payment written to a Parcel and read back keeps its invoice's party name. */
    @Test
    public void anInvoicePaymentKeepsItsPartyNameThroughAParcel() {
        MerchantPayment payment = new MerchantPayment();
        payment.metaView = "invoice";
        payment.invoice = new PaymentInvoiceInfo(new BuyerDetails("Kumar Enterprises"));
        // Rewinding to position 0 makes CREATOR read from the start of what writeToParcel wrote.
        // The name is set only on the invoice's buyer, with metaView set to invoice, so the
        // read-back payment must carry it through the invoice.
        Parcel parcel = Parcel.obtain();
        payment.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("Kumar Enterprises", MerchantPayment.CREATOR.createFromParcel(parcel).getCustomerOrPartyName());
        // Returns the parcel to its pool once the read is done.
        parcel.recycle();
    }
}
