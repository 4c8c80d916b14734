/*
 * Checks a GSTIN on the server and shows the returned details; Continue passes the GSTResponse to
 * the listener, while Skip and the close view report a skip. Views are found and services injected
 * in onCreateView, which also starts a lookup at once when the passed GSTIN already has a valid
 * format. verifyGst checks format and network, then calls getGstInfo; its callback fills the
 * detail area through showDetails, shows an error, or on 403 hands over to
 * ForbiddenHandlingFragment. gstResponse holds the shown result, and any edit of the GSTIN clears
 * it and disables Continue.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.GSTResponse;
import in.elveza.pojo.User;
import in.elveza.utils.Utils;
import in.elveza.view.CustomEditText;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Looks up a GSTIN while a ledger is created: the user enters or confirms the GSTIN, the server
 * returns the registered trade name and address, and Continue hands them to the ledger screen,
 * which fills its fields. Skip closes the sheet and leaves the ledger as it is.
 */
public class GstValidationBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Argument key of the GSTIN passed to getInstance.
     */
    private static final String KEY_GST = "gst";

    /**
     * Both are injected in onCreateView, before verifyGst can run there.
     */
    @Inject
    public ElveZaServicev2 elveZaServiceV2;
    @Inject
    public Context context;

    private OnActionButtonClickListener listener;
    /**
     * The last successful lookup; null while none is shown, which makes onContinue do nothing.
     */
    private GSTResponse gstResponse;

    private TextInputLayout gstInputLayout;
    private CustomEditText gstText;
    private MaterialButton verifyBtn;
    private MaterialButton continueBtn;
    private ProgressBar progressBar;
    private LinearLayout detailLayout;
    private TextView tradeNameText;
    private TextView addressText;
    private TextView statusText;

    /**
     * The GSTIN already typed on the ledger screen ("" when none) goes into the arguments.
     */
    public static GstValidationBottomSheetFragment getInstance(final String gst) {
        GstValidationBottomSheetFragment fragment = new GstValidationBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_GST, gst);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(final OnActionButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gst_validation_bottom_sheet, container, false);
        // Injection comes before the lookup that may start below, which needs the context and the
        // service.
        Injector.getComponent().inject(this);
        gstInputLayout = view.findViewById(R.id.gst_input_layout);
        gstText = view.findViewById(R.id.gst_text);
        verifyBtn = view.findViewById(R.id.verify_gst_btn);
        continueBtn = view.findViewById(R.id.continue_btn);
        progressBar = view.findViewById(R.id.gst_progress);
        detailLayout = view.findViewById(R.id.gst_detail_layout);
        tradeNameText = view.findViewById(R.id.business_gst_text);
        addressText = view.findViewById(R.id.address_gst_text);
        statusText = view.findViewById(R.id.gst_status_text);

        view.findViewById(R.id.close_view).setOnClickListener(v -> skip());
        view.findViewById(R.id.skip_btn).setOnClickListener(v -> skip());
        verifyBtn.setOnClickListener(v -> verifyGst());
        continueBtn.setOnClickListener(v -> onContinue());
        // Added before the passed GSTIN is set, so that setText also runs afterTextChanged and the
        // sheet starts from a cleared state.
        gstText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A changed GSTIN invalidates an earlier lookup.
                gstInputLayout.setErrorEnabled(false);
                gstResponse = null;
                detailLayout.setVisibility(View.GONE);
                continueBtn.setEnabled(false);
            }
        });

        // A missing or empty GSTIN leaves the field empty and waits for Verify.
        String gst = getArguments() != null ? getArguments().getString(KEY_GST) : null;
        if (Utils.isNotEmpty(gst)) {
            gstText.setText(gst);
            // A valid GSTIN from the ledger screen is looked up at once.
            if (Utils.isValidGst(gst)) {
                verifyGst();
            }
        }
        return view;
    }

    private String getGst() {
        // Trimmed and upper-cased with an English locale so case mapping does not follow the
        // device language; for example " ab12 " becomes "AB12".
        return gstText.getText() == null ? "" : gstText.getText().toString().trim().toUpperCase(Locale.ENGLISH);
    }

    private void verifyGst() {
        final String gst = getGst();
        // Format and then network are checked before any call, each failure shown as the field's
        // error.
        if (!Utils.isValidGst(gst)) {
            gstInputLayout.setErrorEnabled(true);
            gstInputLayout.setError("Enter valid GSTIN");
            return;
        }
        if (!NetworkUtils.isNetworkConnected(context)) {
            gstInputLayout.setErrorEnabled(true);
            gstInputLayout.setError(context.getString(R.string.please_connect_to_internet));
            return;
        }
        CompanyObject company = CompanyObject.getCurrCompany(context);
        // Null when there is no current company; the 403 path passes the same value to
        // ForbiddenHandlingFragment.
        String subscriptionId = company != null ? company.realmGet$subscriptionId() : null;
        // Blocks edits and a second Verify while the call runs, so the result shown belongs to the
        // GSTIN sent.
        showProgress(true);
        elveZaServiceV2.getGstInfo(subscriptionId, gst, new ElveZaServicev2.GenericResponseCallback<GSTResponse>() {
            @Override
            public void onSuccess(GSTResponse response) {
                // The sheet's view may be gone by the time the answer arrives; then nothing is
                // updated.
                if (getView() == null) return;
                showProgress(false);
                // An answer without a trade name counts as no details found.
                if (response == null || !Utils.isNotEmpty(response.tradeName)) {
                    gstInputLayout.setErrorEnabled(true);
                    gstInputLayout.setError("No details found for this GSTIN");
                    return;
                }
                // A response without a gstin takes the queried one, so the result handed on
                // carries it.
                if (!Utils.isNotEmpty(response.gstin)) {
                    response.gstin = gst;
                }
                showDetails(response);
            }

            @Override
            public void onFailure(String message, int code) {
                if (getView() == null) return;
                showProgress(false);
                // On access denied the forbidden dialog takes over the activity and this sheet
                // closes without calling the listener.
                if (403 == code && Utils.isActivityRunning(getActivity())) {
                    ForbiddenHandlingFragment.launchFragment(getActivity(), User.getCurrentUser(context), subscriptionId);
                    dismissAllowingStateLoss();
                    return;
                }
                gstInputLayout.setErrorEnabled(true);
                // The server's message is shown when present, otherwise a fixed text.
                gstInputLayout.setError(Utils.isNotEmpty(message) ? message : "Could not verify the GSTIN. Please try later.");
            }
        });
    }

    private void showProgress(final boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        verifyBtn.setEnabled(!show);
        gstText.setEnabled(!show);
    }

    private void showDetails(final GSTResponse response) {
        // Stored first; this and the enabled Continue button are what let onContinue pass the
        // result on.
        gstResponse = response;
        tradeNameText.setText(response.tradeName);
        // The address and status lines are hidden when absent rather than shown empty.
        if (response.address != null && Utils.isNotEmpty(response.address.getAddress())) {
            addressText.setText(response.address.getAddress());
            addressText.setVisibility(View.VISIBLE);
        } else {
            addressText.setVisibility(View.GONE);
        }
        if (Utils.isNotEmpty(response.status)) {
            statusText.setText("Status: " + response.status);
            statusText.setVisibility(View.VISIBLE);
        } else {
            statusText.setVisibility(View.GONE);
        }
        detailLayout.setVisibility(View.VISIBLE);
        continueBtn.setEnabled(true);
    }

    private void onContinue() {
        // Continue is enabled only by showDetails, but this guard also covers a result cleared by
        // an edit.
        if (gstResponse == null) {
            return;
        }
        if (listener != null) {
            listener.onContinueButtonClicked(gstResponse);
        }
        dismissAllowingStateLoss();
    }

    private void skip() {
        // The listener is told before the sheet is dismissed, and the sheet is dismissed even with
        // no listener.
        if (listener != null) {
            listener.onSkippButtonClicked();
        }
        dismissAllowingStateLoss();
    }

    /**
     * What the ledger screen does with the sheet's result.
     */
    public interface OnActionButtonClickListener {

        /**
         * Called from skip, by both the Skip button and the close view.
         */
        void onSkippButtonClicked();

        /**
         * Receives the looked-up response, with its gstin filled in.
         */
        void onContinueButtonClicked(GSTResponse gstResponse);
    }
}
