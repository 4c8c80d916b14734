/*
 * Shows the result of a payment collection, using a parcelable payment result passed in the
 * launching intent, and switches the screen among success, failure and processing layouts based on
 * its status string. onCreate reads the extras, then setViews picks a state and fills the receipt
 * fields, and setListeners wires the buttons. The ledgerName, paymentAmount and paymentStatus
 * fields that setViews stores are read later by setEvent for analytics and by onBackPressed.
 * Sharing a receipt needs storage permission on API 23 and above, and onRequestPermissionsResult
 * re-checks after a grant. Try again rebuilds a PaymentCollection from the presenter's last order
 * and from stored outstanding values, then opens the amount bottom sheet.
 */
package in.elveza.activity;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.addbank.domain.CollectNowScreenData;
import in.elveza.analytics.Analytics;
import in.elveza.databinding.ActivityPaymentStatusBinding;
import in.elveza.enums.PaymentMessages;
import in.elveza.fragment.payments.presenter.PaymentAmountBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.PaymentStatusLocalDataSource;
import in.elveza.pojo.payments.OrderPayment;
import in.elveza.pojo.payments.PaymentCollection;
import in.elveza.pojo.payments.PaymentMessage;
import in.elveza.presenters.PaymentPresenter;
import in.elveza.utils.Utils;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static in.elveza.enums.PaymentStatus.CANCELLED;
import static in.elveza.enums.PaymentStatus.FAILED;
import static in.elveza.enums.PaymentStatus.PAID;
import static in.elveza.enums.PaymentStatus.PENDING;
import static in.elveza.utils.Utils.formatCommaSeparatedDecimalNumber;
import static in.elveza.utils.Utils.getDoubleFromString;
import static in.elveza.utils.extensions.ActivityExtentionKt.createBitmapAndShare;
import static in.elveza.utils.extensions.AlerterExtensionsKt.showShortToast;
import static in.elveza.utils.extensions.PermissionsExtesionsKt.requiredPermissions;
import static in.elveza.utils.extensions.PermissionsExtesionsKt.shouldShowRational;
import static in.elveza.utils.extensions.PermissionsExtesionsKt.showRationalDialog;
import static in.elveza.utils.extensions.ViewExtensionsKt.gone;
import static in.elveza.utils.extensions.ViewExtensionsKt.visible;

/**
 * The context field used below is not declared here, so it comes from the superclass.
 */
public class PaymentStatusActivity extends ActivityBase {

    private ActivityPaymentStatusBinding binding;
    public static final String KEY_PAYMENT_RESPONSE = "payment_response";
    public static final String KEY_REFERRAL_SCREEN = "payment_referral_screen";
    /**
     * Stays null when the intent has no extras or no parcel under KEY_PAYMENT_RESPONSE; setViews
     * then does nothing and the layout keeps its defaults.
     */
    private PaymentStatusLocalDataSource paymentDetails;
    private String ledgerName;
    private String referralScreen;
    /**
     * Remains 0 when there are no payment details, so analytics then reports a formatted zero.
     */
    private double paymentAmount;
    /**
     * May be null; onBackPressed and setEvent only compare against it with equalsIgnoreCase or
     * check it with isNotEmpty, so null never matches a status.
     */
    private String paymentStatus;
    private PaymentPresenter presenter;
    private CollectNowScreenData collectNowScreenData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_payment_status);
        // Must run before setViews, because formatting the amount there uses the injected context.
        Injector.getComponent().inject(this);
        Toolbar toolbar = binding.toolbarPaymentStatus.toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Collect Payment");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            paymentDetails = bundle.getParcelable(KEY_PAYMENT_RESPONSE);
            referralScreen = bundle.getString(KEY_REFERRAL_SCREEN);
            collectNowScreenData = (CollectNowScreenData) bundle.getSerializable(PaymentAmountBottomSheet.KEY_COLLECT_NOW_SCREEN_DATA);
        }
        // A shared singleton: Try again reads its last order request, and a back press after a
        // paid status sets its success flag.
        presenter = PaymentPresenter.INSTANCE;
        setViews();
        setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setViews() {
        if (paymentDetails != null) {
            paymentStatus = paymentDetails.paymentStatus;
            // An empty status runs no state method, so the buttons, icon and messages keep their
            // layout defaults.
            if (Utils.isNotEmpty(paymentStatus)) {
                if (PAID.toString().equalsIgnoreCase(paymentStatus)) {
                    successState();
                } else if (FAILED.toString().equalsIgnoreCase(paymentStatus)) {
                    failureState();
                } else if (PENDING.toString().equalsIgnoreCase(paymentStatus)) {
                    processingState();
                } else {
                    processingState();
                }
            }
            ledgerName = paymentDetails.ledgerName;
            if (Utils.isNotEmpty(ledgerName)) {
                binding.txtShareLedgerName.setText(ledgerName);
                binding.txtShareCardEdgerName.setText(ledgerName);
            }
            paymentAmount = paymentDetails.amount;
            // One formatted string goes to both the on-screen amount and the share-card amount.
            String amount = formatCommaSeparatedDecimalNumber(context, paymentAmount);
            binding.txtShareAmount.setText(amount);
            binding.txtShareCardAmount.setText(amount);
            String transactionId = paymentDetails.transactionId;
            if (Utils.isNotEmpty(transactionId)) {
                binding.txtShareTransaction.setText(transactionId);
                binding.txtShareCardTransaction.setText(transactionId);
            }
            String additionalContent = paymentDetails.additionalContent;
            if (Utils.isNotEmpty(additionalContent)) {
                binding.txtAdditionalDetail.setText(additionalContent);
            } else {
                // With no additional content, both the text and its container are hidden.
                gone(binding.txtAdditionalDetail);
                gone(binding.paymentDetails);
            }
        }
    }

    private void setListeners() {
        binding.btnShareReceipt.setOnClickListener(onClickListener -> {
            setEvent("ShareReceipt");
            checkPermission();
        });
        binding.btnTryAgain.setOnClickListener(v -> {
            OrderPayment orderPayment = presenter.getOrderPaymentRequest();
            PaymentCollection paymentCollection = new PaymentCollection();
            // Without a stored order request, an empty PaymentCollection is still handed to the
            // bottom sheet.
            if (orderPayment != null) {
                paymentCollection.customerName = orderPayment.customerName;
                paymentCollection.amount = orderPayment.total;
                // Outstanding values are kept per customer name as strings; they are parsed with
                // the default-locale NumberFormat, and a null result leaves the collection's
                // default value.
                String totalOutstanding = LocalConfig.getStringValue(context, "total_os_for_payment_" + orderPayment.customerName);
                String outstanding = LocalConfig.getStringValue(context, "due_os_for_payment_" + orderPayment.customerName);
                NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
                Double totalOS = getDoubleFromString(numberFormat, totalOutstanding);
                if (totalOS != null) {
                    paymentCollection.totalOutstanding = totalOS;
                }
                Double os = getDoubleFromString(numberFormat, outstanding);
                if (os != null) {
                    paymentCollection.outstanding = os;
                }
                paymentCollection.billList = orderPayment.bills;
                paymentCollection.isMultiselect = false;
                paymentCollection.shouldFinishAfterCollect = true;
            }
            // Logged before the checks below, so the event is recorded even when the sheet is not
            // shown.
            setEvent("TryAgain");
            if (Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Showing a dialog fragment after the state is saved throws IllegalStateException,
                // so the sheet is skipped in that case.
                if (!fragmentManager.isStateSaved()) {
                    PaymentAmountBottomSheet amountBottomSheet = PaymentAmountBottomSheet.newInstance(paymentCollection, "PaymentStatusScreen", collectNowScreenData);
                    amountBottomSheet.show(fragmentManager, "Dialog");
                }
            }
        });
        binding.btnCallCustomerSupport.setOnClickListener(onClickListener -> {
            setEvent("CallSupport");
            Utils.callPhoneNumber(this, this.getString(R.string.elveza_phone_no));
        });
        // Same call as the support button, but no analytics event is logged.
        binding.txtHelpDetail.setOnClickListener(onClickListener -> Utils.callPhoneNumber(this, this.getString(R.string.elveza_phone_no)));
    }

    /**
     * Builds the analytics payload from the fields stored by setViews; ReferralScreen, LedgerName
     * and Status are added only when non-empty, and CurrentScreen and PaymentAmount are always
     * added.
     */
    private void setEvent(final String clickEventName) {
        Map<String, Object> eventMap = new HashMap<>();
        if (Utils.isNotEmpty(referralScreen)) {
            eventMap.put("ReferralScreen", referralScreen);
        }
        eventMap.put("CurrentScreen","PaymentCollectionScreen");
        if (Utils.isNotEmpty(ledgerName)) {
            eventMap.put("LedgerName", ledgerName);
        }
        eventMap.put("PaymentAmount", Utils.formatCommaSeparatedDecimalNumber(context, paymentAmount));
        if (Utils.isNotEmpty(paymentStatus)) {
            String status = paymentStatus;
            // Maps the raw status to an event label: "pending" gives PaymentProcessing,
            // "cancelled" or "failed" give PaymentFailed, "paid" gives PaymentSuccessful, and
            // anything else gives QRActive.
            if (PENDING.toString().equalsIgnoreCase(paymentStatus)) {
                status = "PaymentProcessing";
            } else if (FAILED.toString().equalsIgnoreCase(paymentStatus) || CANCELLED.toString().equalsIgnoreCase(paymentStatus)) {
                status = "PaymentFailed";
            } else if (PAID.toString().equalsIgnoreCase(paymentStatus)) {
                status = "PaymentSuccessful";
            } else {
                status = "QRActive";
            }
            eventMap.put("Status", status);
        }
        Analytics.logEvent(clickEventName, eventMap);
    }

    private void checkPermission() {
        // Below API 23 there are no runtime permissions, so the share runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Utils.isActivityRunning(this)) {
                String[] permissions = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                String[] requiredPermissions = requiredPermissions(this, permissions);
                // An empty result means every listed permission is already granted.
                if (requiredPermissions.length == 0) {
                    createBitmapAndShare(this, binding.viewShareContent);
                } else {
                    if (shouldShowRational(this, requiredPermissions)) {
                        if (Utils.isActivityRunning(this)) {
                            showRationalDialog(this, "Please grant permission", getResources().getString(R.string.storage_permission_text), "Settings", "Cancel", materialDialog -> showShortToast(context, "Storage permissions required to create pdf!"));
                        }
                    } else {
                        // Request code 1 is the value onRequestPermissionsResult checks for.
                        requestPermissions(permissions, 1);
                    }
                }
            }
        } else {
            createBitmapAndShare(this, binding.viewShareContent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-running the check shares when the permission was granted. A denial is not requested
        // again from here.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkPermission();
        }
    }

    /**
     * Success: only Share receipt is shown; Try again, Call support and the help text are hidden.
     */
    private void successState() {
        binding.imgPaymentStatus.setImageDrawable(getDrawableFor(R.drawable.ic_payment_share_successfully));
        binding.txtPaymentStatus.setText(getString(R.string.payment_success));
        // Both message helpers dereference paymentDetails; they are only reached from setViews
        // after its null check.
        setLabelMessage();
        setSubTextMessage();
        gone(binding.btnTryAgain);
        visible(binding.btnShareReceipt);
        gone(binding.btnCallCustomerSupport);
        gone(binding.txtHelpDetail);
    }

    /**
     * Failure: Try again and the help text are shown; Share receipt and Call support are hidden.
     */
    private void failureState() {
        binding.imgPaymentStatus.setImageDrawable(getDrawableFor(R.drawable.ic_payment_failure));
        binding.txtPaymentStatus.setText(getString(R.string.payment_failure));
        setLabelMessage();
        setSubTextMessage();
        visible(binding.btnTryAgain);
        gone(binding.btnShareReceipt);
        gone(binding.btnCallCustomerSupport);
        visible(binding.txtHelpDetail);
    }

    /**
     * Processing: only Call support is shown.
     */
    private void processingState() {
        binding.imgPaymentStatus.setImageDrawable(getDrawableFor(R.drawable.ic_payment_processing));
        binding.txtPaymentStatus.setText(getString(R.string.payment_processing));
        setLabelMessage();
        setSubTextMessage();
        gone(binding.btnTryAgain);
        gone(binding.btnShareReceipt);
        visible(binding.btnCallCustomerSupport);
        gone(binding.txtHelpDetail);
    }

    private void setSubTextMessage() {
        final String message = paymentDetails.displayMessage;
        // The view is hidden first and shown only when a message exists, so an empty message
        // leaves it hidden.
        gone(binding.txtFailureMessage);
        if (Utils.isNotEmpty(message)) {
            binding.txtFailureMessage.setText(message);
            visible(binding.txtFailureMessage);
        }
    }

    private void setLabelMessage() {
        // The block is hidden first and shown only if a WARNING entry with text exists; each match
        // overwrites the text, so with warnings "A" then "B" the screen shows "B".
        gone(binding.layoutParentMessage);
        gone(binding.topSeparator);
        List<PaymentMessage> messages = paymentDetails.notifications;
        if (Utils.isNotEmpty(messages)) {
            for (PaymentMessage message : messages) {
                if (message != null) {
                    if (PaymentMessages.WARNING.toString().equalsIgnoreCase(message.status) && Utils.isNotEmpty(message.message)) {
                        binding.txtBetaMessage.setText(message.message);
                        visible(binding.layoutParentMessage);
                        visible(binding.topSeparator);
                    }
                }
            }
        }
    }

    private Drawable getDrawableFor(@DrawableRes final int drawable) {
        // A null theme resolves the drawable without theme attributes.
        return ResourcesCompat.getDrawable(getResources(), drawable, null);
    }

    @Override
    public void onBackPressed() {
        // Only a paid status sets the presenter's success flag before the screen closes.
        if (PAID.toString().equalsIgnoreCase(paymentStatus)) {
            PaymentPresenter.INSTANCE.setIsPaymentStatusSuccess();
        }
        // Calls finish directly instead of super.onBackPressed.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, not only home.
        return true;
    }
}
