/*
 * Fills a form for bill number, document type, sub type, status and date from the EwayBillDetail
 * in the arguments and, in add mode, writes the form back into a detail on Save. Fields are bound
 * in onCreateView; setPrimaryData then fills them and setEnabled chooses editable or read-only by
 * operation. Save runs isValid, then setEwayBillData, then dismisses and calls the listener.
 * Closing in add mode first compares the form with the stored detail through
 * checkIfValuesNotUpdate and asks before dropping changes. The date is held as milliseconds at the
 * start of a day and changes only through the picker.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.framework.Injector;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.data_entry.EwayBillDetail;
import in.elveza.utils.Utils;
import in.elveza.view.CustomEditText;
import in.elveza.view.ElveZaAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Entry sheet for the e-way bill of an invoice or inventory voucher: bill number, document type,
 * sub type, status and date. "eway_bill_add" edits the detail, "eway_bill_update" shows the saved
 * detail read-only. The result goes back through {@link EwayBillEntryClickListener}.
 */
public class EwayBillEntryBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Argument keys and the two operation values; operation is compared ignoring case.
     */
    private static final String KEY_OPERATION = "operation";
    private static final String KEY_EWAY_BILL_DETAIL = "ewayBillDetail";
    private static final String OPERATION_ADD = "eway_bill_add";
    private static final String OPERATION_UPDATE = "eway_bill_update";

    /**
     * Fixed choices of the three dropdowns, wrapped into AutoCompleteItemDetail items by toItems.
     */
    private static final List<String> DOCUMENT_TYPES = Arrays.asList("Tax Invoice", "Bill of Supply", "Bill of Entry",
            "Delivery Challan", "Credit Note", "Others");
    private static final List<String> SUB_TYPES = Arrays.asList("Supply", "Import", "Export", "Job Work", "For Own Use",
            "Job Work Returns", "Sales Return", "SKD/CKD/Lots", "Line Sales", "Recipient Not Known", "Exhibition or Fairs", "Others");
    private static final List<String> STATUS_TYPES = Arrays.asList("Generated", "Cancelled");

    @BindView(R.id.heading)
    public TextView heading;
    @BindView(R.id.no_input_layout)
    public TextInputLayout ewayBillInput;
    @BindView(R.id.no_text)
    public CustomEditText ewayBillNotext;
    @BindView(R.id.doc_type)
    public ElveZaAutoCompleteTextView docType;
    @BindView(R.id.sub_type)
    public ElveZaAutoCompleteTextView subType;
    @BindView(R.id.status_type)
    public ElveZaAutoCompleteTextView statusType;
    @BindView(R.id.date_txt)
    public CustomEditText dateText;
    @BindView(R.id.save)
    public MaterialButton buttonSave;

    public Context context;
    private String operation;
    private EwayBillDetail ewayBillDetail;
    /**
     * Today's start of day until setPrimaryData finds a stored date above zero or the picker sets
     * one; this is the value saved.
     */
    private long date = DateTime.now().withTimeAtStartOfDay().getMillis();
    /**
     * Set by the caller through setListener and not kept in the arguments; while null, save and
     * cancel still close the sheet but report nothing.
     */
    private EwayBillEntryClickListener listener;

    /**
     * Both inputs go into the arguments, so they survive re-creation; they are read back in
     * onCreateView.
     */
    public static EwayBillEntryBottomSheetFragment newInstance(final String operation, final EwayBillDetail ewayBillDetail) {
        EwayBillEntryBottomSheetFragment fragment = new EwayBillEntryBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_OPERATION, operation);
        bundle.putParcelable(KEY_EWAY_BILL_DETAIL, ewayBillDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(final EwayBillEntryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eway_bill_entry_bottom_sheet, container, false);
        // Injection and view binding come before any bound field is touched below.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this, view);

        // Without arguments the detail stays null and the form starts empty.
        if (getArguments() != null) {
            operation = getArguments().getString(KEY_OPERATION);
            ewayBillDetail = getArguments().getParcelable(KEY_EWAY_BILL_DETAIL);
        }
        // A missing operation is treated as adding a new detail.
        if (operation == null) {
            operation = OPERATION_ADD;
        }

        heading.setText("E-way Bill Details");
        ewayBillInput.setHint("E-way Bill No");
        docType.setHint("Document Type");
        subType.setHint("Sub Type");
        statusType.setHint("Status of E-way Bill");
        docType.setAdapter(toItems(DOCUMENT_TYPES), -1);
        subType.setAdapter(toItems(SUB_TYPES), -1);
        statusType.setAdapter(toItems(STATUS_TYPES), -1);

        setPrimaryData();

        // An update shows the saved values read-only and has no Save button.
        if (OPERATION_UPDATE.equalsIgnoreCase(operation)) {
            setEnabled(false);
            buttonSave.setVisibility(View.GONE);
        } else {
            setEnabled(true);
        }
        return view;
    }

    /**
     * Wraps each name into an item, keeping the list's order, for the dropdown adapters.
     */
    private static ArrayList<AutoCompleteItemDetail> toItems(final List<String> names) {
        ArrayList<AutoCompleteItemDetail> items = new ArrayList<>();
        for (String name : names) {
            items.add(new AutoCompleteItemDetail(name));
        }
        return items;
    }

    private void setPrimaryData() {
        // With no detail the texts stay empty and only the date field is filled, with today.
        if (ewayBillDetail != null) {
            ewayBillNotext.setText(ewayBillDetail.realmGet$ewayBillNo());
            docType.setText(ewayBillDetail.realmGet$documentType());
            subType.setText(ewayBillDetail.realmGet$subType());
            statusType.setText(ewayBillDetail.realmGet$statusOfBill());
            // A stored date of zero or less counts as unset and keeps today's date.
            if (ewayBillDetail.realmGet$date() > 0) {
                date = ewayBillDetail.realmGet$date();
            }
        }
        // Shown in the day-month-year form of DateTimeUtils; the millisecond value itself stays in
        // date.
        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(date));
    }

    private void setEnabled(final boolean enabled) {
        // Editable mode puts the cursor in the bill number; read-only mode asks the dialog window
        // to keep the soft keyboard hidden.
        if (enabled) {
            ewayBillNotext.requestFocus();
        } else if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        ewayBillNotext.setEnabled(enabled);
        docType.setEnabled(enabled);
        subType.setEnabled(enabled);
        statusType.setEnabled(enabled);
        dateText.setEnabled(enabled);
    }

    /**
     * The bill number is required; a type, sub type or status, when filled, must be one of the
     * listed values.
     */
    private boolean isValid() {
        boolean valid = true;
        // Errors are reset first, so a corrected field loses its old message.
        ewayBillInput.setErrorEnabled(false);
        // A number of only spaces counts as empty.
        if (ewayBillNotext.getText() == null || !Utils.isNotEmpty(ewayBillNotext.getText().toString().trim())) {
            ewayBillInput.setErrorEnabled(true);
            ewayBillInput.setError("Enter e-way bill no");
            valid = false;
        }
        // Every field is checked rather than stopping at the first failure, so all errors show at
        // once; a passing field has its message cleared.
        for (ElveZaAutoCompleteTextView field : Arrays.asList(docType, subType, statusType)) {
            if (!field.getText().isEmpty() && !field.isSelectedItemValid()) {
                field.setErrorMessage("Select from list");
                valid = false;
            } else {
                field.setErrorMessage(null);
            }
        }
        return valid;
    }

    @OnClick(R.id.save)
    public void saveEwayBill() {
        // Invalid input leaves the sheet open with its errors; this is also the path taken by the
        // confirmation's Save button.
        if (!isValid()) {
            return;
        }
        // The form is written before the sheet closes, so the listener receives the filled detail.
        setEwayBillData();
        UIUtils.hideKeyboardImplicit(requireActivity());
        if (getDialog() != null) {
            getDialog().dismiss();
        }
        if (listener != null) {
            listener.onEwaySavedButtonClicked(ewayBillDetail);
        }
    }

    private void setEwayBillData() {
        // When no detail was passed a new one is made, so the listener never gets null after a
        // save.
        if (ewayBillDetail == null) {
            ewayBillDetail = new EwayBillDetail();
        }
        // The bill number is trimmed here, while the dropdown texts are stored as returned.
        if (ewayBillNotext.getText() != null) {
            ewayBillDetail.realmSet$ewayBillNo(ewayBillNotext.getText().toString().trim());
        }
        ewayBillDetail.realmSet$documentType(docType.getText());
        ewayBillDetail.realmSet$subType(subType.getText());
        ewayBillDetail.realmSet$statusOfBill(statusType.getText());
        // The date is written in every case, today's start of day when untouched.
        ewayBillDetail.realmSet$date(date);
    }

    @OnClick(R.id.ic_close)
    public void cancelClicked() {
        // Only add mode can hold unsaved edits.
        if (OPERATION_ADD.equalsIgnoreCase(operation) && !checkIfValuesNotUpdate()) {
            askConfirmation();
        } else {
            cancelBottomSheet();
        }
    }

    /**
     * True when every field still shows its stored value (an absent detail counts as empty).
     */
    private boolean checkIfValuesNotUpdate() {
        String no = ewayBillNotext.getText() != null ? ewayBillNotext.getText().toString().trim() : "";
        // With no stored detail, the form is unchanged only when all four text fields are empty;
        // the date is not compared.
        if (ewayBillDetail == null) {
            return no.isEmpty() && docType.getText().isEmpty() && subType.getText().isEmpty() && statusType.getText().isEmpty();
        }
        // Each text is compared with the stored value after nonNull, so a null stored value
        // matches an empty field. The date counts as changed only when a stored date above zero
        // differs from the current one; for example, stored 0 and a freshly picked date still
        // return true.
        return no.equals(nonNull(ewayBillDetail.realmGet$ewayBillNo()))
                && docType.getText().equals(nonNull(ewayBillDetail.realmGet$documentType()))
                && subType.getText().equals(nonNull(ewayBillDetail.realmGet$subType()))
                && statusType.getText().equals(nonNull(ewayBillDetail.realmGet$statusOfBill()))
                && (ewayBillDetail.realmGet$date() <= 0 || ewayBillDetail.realmGet$date() == date);
    }

    private static String nonNull(final String value) {
        // Null becomes empty text and other values are trimmed, matching how the bill number field
        // is read.
        return value == null ? "" : value.trim();
    }

    private void cancelBottomSheet() {
        // Hides the keyboard and closes, then reports the cancel.
        UIUtils.hideKeyboardImplicit(requireActivity());
        if (getDialog() != null) {
            getDialog().dismiss();
        }
        if (listener != null) {
            listener.onCancelButtonClicked();
        }
    }

    private void askConfirmation() {
        // Discard closes without saving; Save goes through saveEwayBill, so invalid input closes
        // only this alert and leaves the sheet open with errors.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme);
        builder.setMessage("Do you want to save the changes?")
                .setTitle("Are you sure?")
                .setNegativeButton(R.string.discard, (dialog, id) -> {
                    dialog.dismiss();
                    cancelBottomSheet();
                })
                .setPositiveButton("Save", (dialog, id) -> {
                    dialog.dismiss();
                    saveEwayBill();
                });
        builder.create().show();
    }

    /**
     * The picker opens on the chosen date; the picked day is kept from its start.
     */
    @OnClick({R.id.date_txt, R.id.date_input_layout})
    public void clickedDate() {
        // Read-only mode ignores taps on the date.
        if (OPERATION_UPDATE.equalsIgnoreCase(operation)) {
            return;
        }
        FragmentActivity activity = getActivity();
        // The picker is shown only while the activity runs and its state is not yet saved, since
        // FragmentManager throws IllegalStateException for a show committed after the state is
        // saved.
        if (Utils.isActivityRunning(activity)) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                MaterialDatePicker<Long> fragment = DatePickerFragment.getInstance(millis -> {
                    // The picked value is cut to the start of its day in the default time zone,
                    // matching the start-of-day value this sheet keeps.
                    date = new DateTime(millis).withTimeAtStartOfDay().getMillis();
                    dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(date));
                }, date, true);
                fragment.show(fragmentManager, "datePicker");
            }
        }
    }

    /**
     * Both callbacks fire after the sheet has been dismissed. Save passes the detail filled from
     * the form.
     */
    public interface EwayBillEntryClickListener {

        /**
         * Receives the detail written by setEwayBillData, a new instance when none was passed in.
         */
        void onEwaySavedButtonClicked(final EwayBillDetail ewayBillDetail);

        /**
         * Called on close and on Discard, after the keyboard is hidden and the sheet dismissed.
         */
        void onCancelButtonClicked();
    }
}
