/*
 * Shows a bottom sheet that asks the user to confirm cancelling a payment, and logs an analytics
 * event for the screen view and each tap. getInstance puts the pay id, referral screen, ledger
 * name and amount into the fragment arguments; onCreateView injects dependencies, reads those
 * values back and wires the buttons in setView. The negative button notifies the listener and asks
 * PaymentPresenter to cancel the order, with this sheet as the callback, when a network is
 * connected. It then dismisses the sheet and finishes the host activity. The positive button logs,
 * notifies the listener and dismisses. A successful cancellation reaches
 * onCancelOrderCreatedSuccess, which shows the server message or a default toast.
 */
package in.elveza.fragment.payments.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.databinding.FragmentCancelPaymentBottomSheetBinding;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CommonResponse;
import in.elveza.presenters.PaymentPresenter;
import in.elveza.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class CancelPaymentBottomSheet extends BottomSheetDialogFragment implements
        ElveZaServicev2.CancelOrderCreatedCallBack {

    /**
     * getInstance writes the arguments under these keys and onCreateView reads them back, so a
     * value is lost if the two sides use different keys.
     */
    public static String KEY_PAY_ID = "pay_id";
    public static String KEY_REFERRAL_SCREEN = "referral_screen";
    public static String KEY_LEDGER_NAME = "ledger_name";
    public static String KEY_PAYMENT_AMOUNT = "payment_amount";

    private FragmentCancelPaymentBottomSheetBinding binding;
    /**
     * Assigned by CancelPaymentBottomSheet_MembersInjector during onCreateView, so this and
     * context are null until the view has been created.
     */
    public ElveZaServicev2 elveZaServiceV2;
    public Context context;
    /**
     * Optional: every use checks it for null, so the buttons still work when setListeners was
     * never called.
     */
    private OnActionButtonClickListener listener;
    private PaymentPresenter presenter;
    private String ledgerName;
    private String paymentAmount;

    public interface OnActionButtonClickListener {
        void onNegativeClicked();
        void onPositiveClicked();
    }

    private String payId;
    private String referralScreen;

    public CancelPaymentBottomSheet() {
    }

    /**
     * When payId is null or empty, no arguments are set at all, so the other three values are
     * dropped too and onCreateView leaves all four fields null.
     */
    public static CancelPaymentBottomSheet getInstance(final String payId, final String referralScreen, final String ledgerName, final String paymentAmount) {
        CancelPaymentBottomSheet CancelSettlePaymentBottomSheetDialogFragment = new CancelPaymentBottomSheet();
        if (Utils.isNotEmpty(payId)) {
            Bundle bundle = new Bundle();
            bundle.putString(KEY_PAY_ID, payId);
            bundle.putString(KEY_REFERRAL_SCREEN, referralScreen);
            bundle.putString(KEY_LEDGER_NAME, ledgerName);
            bundle.putString(KEY_PAYMENT_AMOUNT, paymentAmount);
            CancelSettlePaymentBottomSheetDialogFragment.setArguments(bundle);
        }
        return CancelSettlePaymentBottomSheetDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cancel_payment_bottom_sheet, container, false);
        // Injection must run before setView, because the click handlers use the injected context
        // and elveZaServiceV2.
        Injector.getComponent().inject(this);
        // Arguments are null when getInstance received an empty payId; the fields then stay null
        // and setEvent omits them.
        final Bundle arguments = getArguments();
        if (arguments != null) {
            payId = arguments.getString(KEY_PAY_ID);
            referralScreen = arguments.getString(KEY_REFERRAL_SCREEN);
            ledgerName = arguments.getString(KEY_LEDGER_NAME);
            paymentAmount = arguments.getString(KEY_PAYMENT_AMOUNT);
        }
        setView();
        return binding.getRoot();
    }

    public void setListeners(final OnActionButtonClickListener listener) {
        this.listener = listener;
    }

    private void setView() {
        // Runs on every view creation, so a recreated sheet logs another Screenview.
        setEvent("Screenview");
        presenter = PaymentPresenter.INSTANCE;

        binding.icClose.setOnClickListener(view -> {
            setEvent("CloseButton");
            // Dismissing only while the host activity is running avoids touching a fragment whose
            // activity is going away.
            if (Utils.isActivityRunning(getActivity())) {
                dismiss();
            }
        });

        binding.btnNegative.setOnClickListener(view -> {
            setEvent("Cancel");
            if (listener != null) {
                listener.onNegativeClicked();
            }
            // The request is only started here; its result arrives later on this fragment's
            // callback, after the sheet is dismissed. The toast therefore uses the injected
            // context, not the finished activity.
            cancelOrder();
            dismiss();
            if (getActivity() != null && Utils.isActivityRunning(getActivity())) {
                getActivity().finish();
            }
        });

        binding.btnPositive.setOnClickListener(view -> {
            setEvent("DontCancel");
            if (this.listener != null) {
                listener.onPositiveClicked();
            }
            dismiss();
        });


    }

    /**
     * CurrentScreen is always sent; the other three attributes are added only when non-empty. For
     * example, with only ledgerName "Rent" set, the map holds CurrentScreen and LedgerName=Rent.
     */
    private void setEvent(final String event) {
        Map<String, Object> attributes = new HashMap<>();
        if (Utils.isNotEmpty(referralScreen)) {
            attributes.put("ReferralScreen", referralScreen);
        }
        attributes.put("CurrentScreen", "CancelPaymentCollection");
        if (Utils.isNotEmpty(ledgerName)) {
            attributes.put("LedgerName", ledgerName);
        }
        if (Utils.isNotEmpty(paymentAmount)) {
            attributes.put("PaymentAmount", paymentAmount);
        }
        Analytics.logEvent(event, attributes);
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        // Called when the sheet is cancelled by back press or an outside touch; dismissing is
        // skipped if the activity is no longer running.
        if (Utils.isActivityRunning(getActivity())) {
            dismiss();
        }
    }

    private void cancelOrder() {
        // When offline, no request is sent and only a toast appears, yet the negative handler
        // still dismisses the sheet and finishes the activity.
        if (NetworkUtils.isNetworkConnected(context)) {
            presenter.cancelOrder(payId, elveZaServiceV2, this);
        } else {
            Toast.makeText(context, R.string.please_connect_to_internet, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancelOrderCreatedSuccess(CommonResponse commonResponse) {
        // The server's message is preferred; a null response or an empty message falls back to the
        // cancel_payment_toast string.
        if (commonResponse != null && Utils.isNotEmpty(commonResponse.message)) {
            Toast.makeText(context, commonResponse.message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, R.string.cancel_payment_toast, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancelOrderCreatedFailure(String message, int errorCode) {

    }
}
