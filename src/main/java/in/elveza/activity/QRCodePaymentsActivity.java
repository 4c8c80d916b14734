/*
 * Shows a UPI QR code for one payment order and polls the order's status until it leaves the
 * created state, the countdown times out, or the user leaves. onCreate checks the order link from
 * the shared PaymentPresenter and then builds the view. Drawing the QR starts both the countdown
 * and the first status poll, which is posted two seconds later. Each callback that still sees the
 * created state schedules the next poll. A timeout or a non-created status opens
 * PaymentStatusActivity. Sharing the link or collecting offline sets a flag that blocks further
 * polls, and a network receiver restarts polling when connectivity returns.
 */
package in.elveza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGEncoder;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.addbank.domain.CollectNowScreenData;
import in.elveza.analytics.Analytics;
import in.elveza.databinding.ActivityQrCodePaymentsBinding;
import in.elveza.enums.PaymentStatus;
import in.elveza.fragment.payments.presenter.CancelPaymentBottomSheet;
import in.elveza.fragment.payments.presenter.PaymentAmountBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.interfaces.NetworkInterface;
import in.elveza.interfaces.TimerListener;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.PaymentStatusLocalDataSource;
import in.elveza.pojo.payments.MerchantPayment;
import in.elveza.pojo.payments.OrderPaymentLink;
import in.elveza.pojo.payments.PaymentOrderStatusResponse;
import in.elveza.presenters.PaymentPresenter;
import in.elveza.receiver.NetworkManagerReceiver;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class QRCodePaymentsActivity extends ActivityBase implements TimerListener, View.OnClickListener,
                                                                    CancelPaymentBottomSheet.OnActionButtonClickListener,
                                                                    ElveZaServicev2.GetOrderCreatedStatusCallBack, NetworkInterface {

    /**
     * Width and height in pixels of the square bitmap that QRGEncoder draws.
     */
    public static int QR_DIMENSION = 864;
    /**
     * Intent extra key for the order amount, which is read with getDouble.
     */
    public static String ORDER_AMOUNT = "order_amount";
    public static String REFERRAL_SCREEN = "referral_screen";
    /**
     * status holds the latest polled order status, and setEvent turns it into an analytics label.
     */
    private String paymentAmount, ledgerName, status, referralScreen;
    private double amount = 0;
    private ActivityQrCodePaymentsBinding binding;
    private Runnable runnable;
    private MerchantPayment merchantPayment;
    private PaymentPresenter presenter;
    private OrderPaymentLink orderPaymentLink;
    private CollectNowScreenData collectNowScreenData;
    /**
     * isTimedOut and shouldStopApiCall together gate callApi. Once either is true, no new poll is
     * scheduled.
     */
    private boolean isTimedOut = false;
    private boolean shouldStopApiCall = false;
    private NetworkManagerReceiver receiver;

    @Inject
    public ElveZaServicev2 elveZaServiceV2;
    @Inject
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything below reads context or elveZaServiceV2.
        Injector.getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_code_payments);
        presenter = PaymentPresenter.INSTANCE;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The link is read only when the intent carries extras, so without extras it stays
            // null and the activity exits below.
            orderPaymentLink = presenter.getOrderPaymentLink();
            amount = bundle.getDouble(ORDER_AMOUNT);
            referralScreen = bundle.getString(REFERRAL_SCREEN);
            collectNowScreenData = (CollectNowScreenData) bundle.getSerializable(PaymentAmountBottomSheet.KEY_COLLECT_NOW_SCREEN_DATA);
        }
        // Either failure toasts, resets the task to a fallback screen and finishes. The return
        // statement skips the view setup and the receiver registration.
        if (orderPaymentLink == null || presenter == null) {
            Toast.makeText(context, "No valid link is found", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        } else if (CompanyObject.getCurrCompany(context) == null) {
            Toast.makeText(context, R.string.company_not_found, Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        // The share button is shown only when the order carries a shareable link, because onClick
        // reads that link without a null check.
        if (orderPaymentLink.shareablePaymentLink != null)
            binding.btnPaymentLink.setVisibility(View.VISIBLE);
        else
            binding.btnPaymentLink.setVisibility(View.GONE);
        Toolbar toolbar = binding.qrCodeToolbar.toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle(getResources().getString(R.string.collect_payment));
        setView();
        receiver = new NetworkManagerReceiver();
        receiver.setListener(this);
        // The receiver calls networkConnected and networkLost on this activity until onDestroy.
        NetworkManagerReceiver.startReceiver(context, receiver);
    }

    @Override
    public void onDestroy() {
        // Null when onCreate left early, before the receiver was registered.
        if (receiver != null) {
            // The receiver is unregistered from the same context it was registered with in
            // onCreate.
            context.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            askConfirmation();
        }
        // The home press opens the confirmation sheet and still lets the base class handle the
        // item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        setEvent("BackButton");
        askConfirmation();
    }

    /**
     * The cancel sheet is shown only when the screen is still running and the fragment state is
     * not saved. Showing a dialog after state is saved makes FragmentManager throw
     * IllegalStateException.
     */
    private void askConfirmation() {
        if (merchantPayment != null) {
            CancelPaymentBottomSheet bottomSheet = CancelPaymentBottomSheet.getInstance(merchantPayment.payId, referralScreen, ledgerName, paymentAmount);
            if (Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!fragmentManager.isStateSaved()) {
                    bottomSheet.setCancelable(true);
                    bottomSheet.setListeners(this);
                    bottomSheet.show(fragmentManager, QRCodePaymentsActivity.class.getName());
                }
            }
        }
    }

    private void setView() {
        merchantPayment = orderPaymentLink.merchantPayment;
        if (merchantPayment != null) {
            ledgerName = merchantPayment.getCustomerOrPartyName();
            binding.customerName.setText(ledgerName);
            // The displayed amount comes from the intent extra. getTotal and the status screen use
            // the merchant payment's requested amount instead.
            paymentAmount = Utils.formatCommaSeperatedNumber(context, amount);
            binding.amount.setText(paymentAmount);
        }
        // The listeners and the screen-view event run even when QR generation fails.
        generateQrCode();
        binding.btnPaymentLink.setOnClickListener(this);
        binding.btnCollectOffline.setOnClickListener(this);
        setEvent("Screenview");
    }

    private void generateQrCode() {
        String qrCodeString = orderPaymentLink.upiLink;
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        QRGEncoder qrgEncoder = new QRGEncoder(qrCodeString, null, "TEXT_TYPE", QR_DIMENSION);
        qrgEncoder.setColorBlack(ContextCompat.getColor(context, R.color.black_main));
        qrgEncoder.setColorWhite(ContextCompat.getColor(context, R.color.white));
        // The timer and the first poll start only after the bitmap is drawn. If encoding throws,
        // the user sees a toast and no polling happens.
        try {
            Bitmap bitmap = qrgEncoder.getBitmap();
            binding.qrCode.setImageBitmap(bitmap);
            setTimer();
            getStatus();
        } catch (Exception e) {
            Toast.makeText(context, "Sorry, cant fetch QR code. Please contact us", Toast.LENGTH_SHORT).show();
            Analytics.logException(e);
        }
    }

    private void setTimer() {
        // The activity is passed as the TimerListener, so onTimedOut runs when the countdown ends.
        Utils.setTimer(binding.timer, 5, 1000L, 60000L, "Timed Out!", this);
    }

    private void getStatus() {
        Handler mHandler = new Handler();
        mHandler.removeCallbacks(runnable);
        // The poll runs two seconds after posting. It sends an empty id when merchantPayment is
        // null. If the device is offline it only toasts and schedules nothing, so polling stays
        // stopped until networkConnected calls getStatus again.
        mHandler.postDelayed(runnable = () -> {
            if (NetworkUtils.isNetworkConnected(context)) {
                String id = merchantPayment != null ? merchantPayment.payId : "";
                presenter.getStatus(id, elveZaServiceV2, QRCodePaymentsActivity.this);
            } else {
                Toast.makeText(context, R.string.please_connect_to_internet, Toast.LENGTH_SHORT).show();
            }
        }, 2000);
    }

    private void setEvent(String eventName) {
        Map<String, Object> attributes = new HashMap<>();
        if (Utils.isNotEmpty(referralScreen))
            attributes.put("ReferralScreen", referralScreen);
        attributes.put("CurrentScreen", "PaymentCollectionScreen");
        if (Utils.isNotEmpty(ledgerName))
            attributes.put("LedgerName", ledgerName);
        if (Utils.isNotEmpty(paymentAmount))
            attributes.put("PaymentAmount", paymentAmount);
        // Maps the polled status case-insensitively. For example, "paid" becomes
        // PaymentSuccessful, and "failed" or "cancelled" becomes PaymentFailed. An empty or
        // unrecognised status is reported as QRActive.
        if (Utils.isNotEmpty(status)) {
            String statusVal = "QRActive";
            if (PaymentStatus.PENDING.toString().equalsIgnoreCase(status))
                statusVal = "PaymentProcessing";
            else if (PaymentStatus.FAILED.toString().equalsIgnoreCase(status) || PaymentStatus.CANCELLED.toString().equalsIgnoreCase(status))
                statusVal = "PaymentFailed";
            else if (PaymentStatus.PAID.toString().equalsIgnoreCase(status))
                statusVal = "PaymentSuccessful";
            attributes.put("Status", statusVal);
        } else
            attributes.put("Status", "QRActive");
        Analytics.logEvent(eventName, attributes);
    }

    @Override
    public void onTimedOut() {
        // Set before navigating, so any poll response still in flight will not reschedule through
        // callApi.
        isTimedOut = true;
        if (Utils.isActivityRunning(this)) {
            PaymentOrderStatusResponse paymentOrderStatusResponse = new PaymentOrderStatusResponse();
            paymentOrderStatusResponse.displayMessage = getResources().getString(R.string.payment_pending_message);
            // A timeout is reported to the status screen as pending, with the pending message as
            // its text.
            intentToStatusActivity(PaymentStatus.PENDING.toString(), paymentOrderStatusResponse);
        }
    }

    @Override
    public void onTick() {
    }

    @Override
    public void onClick(View v) {
        String msg;
        if (v != null) {
            if (v.getId() == binding.btnCollectOffline.getId()) {
                setEvent("CollectOffline");
                // The flag is set before leaving, so a poll callback that arrives later will not
                // start another request.
                shouldStopApiCall = true;
                createReceipt();
            } else if (v.getId() == binding.btnPaymentLink.getId()) {
                setEvent("ShareLink");
                shouldStopApiCall = true;
                String companyName;
                CompanyObject currComp = CompanyObject.getCurrCompany(context);
                if (currComp != null) {
                    // Falls back to the mailing name when the company name is empty. With name
                    // "ABC Traders" and amount 250, the text starts "ABC Traders is requesting a
                    // payment of INR 250.0", because the double is concatenated as is.
                    companyName = currComp.realmGet$name();
                    if (!Utils.isNotEmpty(companyName))
                        companyName = currComp.realmGet$companyMailingName();
                    String message = "requesting a payment of INR " + amount + " from you. Please click here to view details and pay now.";
                    msg = "";
                    if (Utils.isNotEmpty(companyName)) {
                        msg = companyName + " is ";
                    }
                    msg += message;
                } else {
                    msg = "requesting a payment of INR " + amount + " from you. Please click here to view details and pay now.";
                }
                String paymentLink = orderPaymentLink.shareablePaymentLink;
                msg += "\n" + paymentLink;
                // The footer is added after the link, separated by a blank line.
                String footer = "\n\n" + getResources().getString(R.string.biz_message_footer) + "https://payments-app.example";
                msg += footer;
                String partyName = merchantPayment != null ? merchantPayment.getCustomerOrPartyName() : null;
                String subject = "";
                // With no party name the subject stays empty, so the share title is just "Payment
                // Link " with a trailing space.
                if (Utils.isNotEmpty(partyName))
                    subject += "for " + partyName;

                ShareUtils.shareViaNativeShare(context, msg, "Payment Link " + subject, this);
                // The activity finishes right after handing the message to the share sheet, which
                // ends the countdown screen.
                finish();
            }
        }
    }

    private void createReceipt() {
        Intent intent = new Intent(context, CreateTransactionActivity.class);
        // The customer name, when present, travels under the "partyId" key, and the amount comes
        // from getTotal.
        intent.putExtra("type", "Receipt");
        intent.putExtra("is_from_payment", true);
        if (merchantPayment != null) {
            String customerName = merchantPayment.getCustomerOrPartyName();
            if (Utils.isNotEmpty(customerName))
                intent.putExtra("partyId", customerName);
        }
        intent.putExtra("key_amount", getTotal());
        startActivity(intent);
        finish();
    }

    @Override
    public void onPositiveClicked() {
    }

    @Override
    public void onNegativeClicked() {
        // Declining in the cancel sheet closes the screen without opening the status screen.
        finish();
    }
    private double getTotal() {
        double total;
        // Prefers the merchant payment's requested amount, and uses the intent amount only when
        // there is no merchant payment.
        total = merchantPayment != null ? merchantPayment.getRequestedAmount() : amount;
        return total;
    }

    @Override
    public void onOrderCreatedStatusSuccess(PaymentOrderStatusResponse paymentOrderStatusResponse) {
        if (paymentOrderStatusResponse != null) {
            status = paymentOrderStatusResponse.status;
            // Any status other than created ends polling by opening the status screen. This
            // happens even after the stop flag is set, because only rescheduling checks callApi.
            if (!(PaymentStatus.CREATED.toString().equalsIgnoreCase(status))) {
                intentToStatusActivity(status, paymentOrderStatusResponse);
            } else if (callApi()) {
                getStatus();
            }
        }
    }

    @Override
    public void onOrderCreatedStatusFailure(String err, int errCode) {
        Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
        // Only a 500 error schedules a retry. Any other error code leaves polling stopped after
        // the toast.
        if (500 == errCode && callApi()) {
            getStatus();
        }
    }

    private void intentToStatusActivity(String paymentStatus, PaymentOrderStatusResponse paymentOrderStatusResponse) {
        if (Utils.isActivityRunning(this)) {
            Intent intent = new Intent(context, PaymentStatusActivity.class);
            Bundle bundle = new Bundle();
            // Packs the status, party name, requested amount, payment id, message, notifications
            // and notes into one Parcelable for PaymentStatusActivity. Fields stay unset when
            // merchantPayment or the response is null.
            PaymentStatusLocalDataSource localDataSource = new PaymentStatusLocalDataSource();
            localDataSource.paymentStatus = paymentStatus;
            if (merchantPayment != null) {
                String partyOrCustomerName = merchantPayment.getCustomerOrPartyName();
                if (Utils.isNotEmpty(partyOrCustomerName))
                    localDataSource.ledgerName = partyOrCustomerName;
                localDataSource.amount = merchantPayment.getRequestedAmount();
                String txnId = merchantPayment.paymentId;
                if (Utils.isNotEmpty(txnId))
                    localDataSource.transactionId = txnId;
            }
            if (paymentOrderStatusResponse != null) {
                localDataSource.displayMessage = paymentOrderStatusResponse.displayMessage;
                localDataSource.notifications = paymentOrderStatusResponse.notifications;
            }
            if (merchantPayment != null)
                localDataSource.additionalContent = merchantPayment.notes;
            bundle.putParcelable("payment_response", localDataSource);
            bundle.putString("payment_referral_screen", referralScreen);
            bundle.putSerializable(PaymentAmountBottomSheet.KEY_COLLECT_NOW_SCREEN_DATA, collectNowScreenData);
            intent.putExtras(bundle);
            startActivity(intent);
            // Finishing here removes the QR screen from the back stack once the status screen
            // opens.
            finish();
        }
    }

    private boolean callApi() {
        // True only while the user has not shared, collected offline, or hit the timeout.
        return !shouldStopApiCall && !isTimedOut;
    }

    @Override
    public void networkConnected() {
        if (Utils.isActivityRunning(this)) {
            // Reconnecting restarts polling, because an offline poll does not reschedule itself.
            if (callApi()) {
                getStatus();
            }
        }
    }

    @Override
    public void networkLost() {
        if (Utils.isActivityRunning(this)) {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
