/*
 * A dialog fragment that asks the backend service for a merchant payment link and reports the
 * outcome to a PaymentCallBack. The request code picks both the payload and the service call.
 * onCreate loads the current company and the payload from the arguments, onCreateDialog binds the
 * views and starts the request, and the service answers through onMerchantPaymentSuccess or
 * onMerchantPaymentFailure. A success always closes the dialog, while a failure leaves it open
 * with retry and share-without-link choices.
 */
package in.elveza.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norritro.androidcore.util.NetworkUtils;
import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.MerchantPayment.InvoiceMerchantPayment;
import in.elveza.pojo.MerchantPayment.MerchantPaymentResponse;
import in.elveza.pojo.OutstandingMerchantPayment;
import in.elveza.utils.Utils;

import javax.inject.Inject;

public class GetPaymentLinkDialog extends DialogFragment implements ElveZaServicev2.MerchantPaymentCallBack {

    private CompanyObject companyObject;
    private int requestCode;
    @BindView(R.id.circular_progressbar)
    public ProgressBar progressBar;
    @BindView(R.id.failed_image)
    public ImageView failedImageView;
    @BindView(R.id.payment_link)
    public TextView paymentLinkText;
    @BindView(R.id.failed_view)
    public LinearLayout failedView;
    @BindView(R.id.seperater)
    public View seperatorView;
    @Inject
    public Context context;
    @Inject
    public Bus bus;
    @Inject
    public ElveZaServicev2 elveZaServicev2;
    private OutstandingMerchantPayment outstandingMerchantPayment;
    private InvoiceMerchantPayment invoiceMerchantPayment;
    /**
     * Set through setListeners, not through arguments; every use checks it for null, so without a
     * callback the notification is just skipped.
     */
    private PaymentCallBack callBack;
    /**
     * Stays null until a success response carries a non-empty URL.
     */
    private String paymentUrl;

    public GetPaymentLinkDialog() {

    }

    /**
     * Both payloads are stored, but onCreate reads only the one that matches the request code, so
     * the other may be null.
     */
    public static GetPaymentLinkDialog newInstance(final int requestCode, OutstandingMerchantPayment outstandingMerchantPayment, InvoiceMerchantPayment invoiceMerchantPayment) {
        GetPaymentLinkDialog getPaymentLinkFragment = new GetPaymentLinkDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("code", requestCode);
        bundle.putParcelable("out_merchant_payment", outstandingMerchantPayment);
        bundle.putParcelable("inv_entry_merchant", invoiceMerchantPayment);
        getPaymentLinkFragment.setArguments(bundle);
        return getPaymentLinkFragment;
    }

    public void setListeners(PaymentCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        // The company supplies the subscription id for the request; when it is absent the dialog
        // is dismissed and onCreateDialog skips the fetch.
        companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject == null) {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
            dismiss();
        }
        if (getArguments() != null) {
            requestCode = getArguments().getInt("code");
            // 1000: outstanding entry, 1001: invoice entry
            if (1000 == requestCode) {
                outstandingMerchantPayment = getArguments().getParcelable("out_merchant_payment");
                if (outstandingMerchantPayment == null) {
                    Toast.makeText(context, "Merchant Payment request not found", Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            } else if (1001 == requestCode) {
                invoiceMerchantPayment = getArguments().getParcelable("inv_entry_merchant");
                if (invoiceMerchantPayment == null) {
                    Toast.makeText(context, "Merchant Payment request not found", Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus registration covers only the resumed period and is undone in onPause.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated without a parent because the AlertDialog supplies the container through
        // setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_get_payment_link, null);
        // Binding has to happen before fetchPaymentLink, which touches the progress bar and the
        // info views.
        ButterKnife.bind(this, view);
        if (companyObject != null)
            fetchPaymentLink();
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setView(view);
        return alertDialog;
    }

    private void fetchPaymentLink() {
        // When offline, it shows a toast and closes without calling the service; otherwise it
        // switches to the waiting state and sends the request for the current code, with this
        // dialog as the callback.
        if (NetworkUtils.isNetworkConnected(context)) {
            progressBar.setVisibility(View.VISIBLE);
            showInfo(false);
            if (1000 == requestCode) {
                elveZaServicev2.getMerchantPaymentLink(companyObject.realmGet$subscriptionId(), outstandingMerchantPayment, this);
            } else if (1001 == requestCode) {
                elveZaServicev2.sendMerchantInvoice(companyObject.realmGet$subscriptionId(), invoiceMerchantPayment, this);
            }
        } else {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    /**
     * true shows the failure view and its question; false hides the view and shows the waiting
     * message, and both cases use the same text colour.
     */
    private void showInfo(boolean b) {
        if (b) {
            seperatorView.setVisibility(View.VISIBLE);
            failedView.setVisibility(View.VISIBLE);
            failedImageView.setVisibility(View.VISIBLE);
            paymentLinkText.setTextColor(ContextCompat.getColor(context, R.color.secondary));
            paymentLinkText.setText("We are not able to generate a payment link currently. Do you want to send it without payment link?");
        } else {
            seperatorView.setVisibility(View.GONE);
            failedView.setVisibility(View.GONE);
            failedImageView.setVisibility(View.GONE);
            paymentLinkText.setTextColor(ContextCompat.getColor(context, R.color.secondary));
            paymentLinkText.setText("Please wait while we generate payment link");
        }
    }

    @Override
    public void onMerchantPaymentSuccess(final MerchantPaymentResponse merchantPaymentResponse) {
        progressBar.setVisibility(View.GONE);
        // A missing response or an empty URL shows the failure text, yet the callback below still
        // runs and the dialog still closes.
        if (merchantPaymentResponse != null) {
            if (Utils.isNotEmpty(merchantPaymentResponse.paymentUrl)) {
                paymentUrl = merchantPaymentResponse.paymentUrl;
                Toast.makeText(context, "Successfully fetched the payment link", Toast.LENGTH_SHORT).show();
            } else
                showInfo(true);
        } else
            showInfo(true);
        if (callBack != null)
            callBack.SuccessFetchPayment(paymentUrl);
        // Allows closing even after the host has saved its state, since this callback arrives
        // asynchronously.
        dismissAllowingStateLoss();
    }

    @Override
    public void onMerchantPaymentFailure(String err, final int code) {
        // A failure keeps the dialog open so the user can retry or share without a link.
        progressBar.setVisibility(View.GONE);
        showInfo(true);
        if (callBack != null)
            callBack.FailedFetchPayment(false);
        Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.retry)
    public void handleRetryClick() {
        // Retry runs the whole fetch again, including the offline check that can dismiss the
        // dialog.
        fetchPaymentLink();
    }

    @OnClick(R.id.share)
    public void handleShareClick() {
        if (callBack != null)
            callBack.FailedFetchPayment(true);
        dismiss();
    }

    public interface PaymentCallBack {

        /**
         * Receives the fetched URL, or null when the response had none.
         */
        void SuccessFetchPayment(final String payment);

        /**
         * Called with true when the user chooses to share without a payment link,
         * false when fetching the link failed.
         */
        void FailedFetchPayment(boolean sendWithoutLink);
    }
}
