/*
 * Shows a bottom sheet where the user enters, or only views, dispatch details for a party's
 * voucher: shipping document number, shipped-by, destination, vehicle number, LR number and date,
 * plus a list of linked delivery or receipt note numbers with their dates. Arguments from
 * newInstance are read in onCreateView, which also loads the party's voucher numbers from Realm
 * before setPrimaryData fills the fields and builds the number rows. In add mode, rows use an
 * autocomplete that accepts only loaded numbers, and the save button copies every field into the
 * DispatchDetail and hands it to the listener. Cancel compares the fields with the stored values
 * and asks before discarding changes. The Realm opened in onCreateView is closed in onDestroy.
 */
package in.elveza.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.CreateInvoiceActivity;
import in.elveza.activity.SplashScreen;
import in.elveza.adapter.NumberDateAdapter;
import in.elveza.dao.InventoryVouchersDao;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.OrderDeliveryItem;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.pojo.realm.NumberDateObject;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ScreenUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.view.CustomEditText;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class DispatchDetailBottomSheetFragment extends BottomSheetDialogFragment {

    @BindView(R.id.despatch_doc_text)
    public CustomEditText dispatchDocText;

    @BindView(R.id.heading_text)
    public TextView headingText;

    @BindView(R.id.heading)
    public TextView heading;

    @BindView(R.id.despatched_text)
    public CustomEditText dispatchedThrText;

    @BindView(R.id.destination_text)
    public CustomEditText destinationText;

    @BindView(R.id.vehicle_text)
    public CustomEditText vehicleText;

    @BindView(R.id.date_txt)
    public CustomEditText dateText;

    @BindView(R.id.lr_text)
    public CustomEditText lrText;

    @BindView(R.id.save)
    public Button buttonSave;

    @BindView(R.id.order_number_layout)
    public LinearLayout orderNumberLayout;

    @BindView(R.id.add_more_btn)
    public TextView addMoreBtn;

    @BindView(R.id.detail_layout)
    public LinearLayout detailedLayout;

    @BindView(R.id.list_layout)
    public LinearLayout listLayout;

    @BindView(R.id.warning)
    public TextView warningText;

    /**
     * The detail being shown or built; onCreateView replaces it with the bundled one, and both
     * setPrimaryData and setDispatchData create a new one if that leaves it null.
     */
    private DispatchDetail dispatchDetail = new DispatchDetail();
    public Context context;
    private String operation;
    private String partyId;
    /**
     * Millis written to lrDate on save. Starts at now, is replaced by the stored lrDate in
     * setPrimaryData when a detail was passed, and by the start of day of any date picked in
     * openCalendarDialog.
     */
    private long date = DateTime.now().getMillis();
    private CompanyObject currentCompany;
    private Realm realm;
    /**
     * Number and date pairs that back the dropdown of every input row; filled in onCreateView
     * before setPrimaryData builds the rows.
     */
    private List<NumberDateObject> customIdDateList = new ArrayList<>();
    private DispatchDetailEntryClickListener listener;
    /**
     * Set by the row text watchers when typed text is not one of the loaded numbers, and checked
     * by saveDispatchDetails. It is shared by all rows, so the row whose text changed last decides
     * it.
     */
    private boolean isNotValid = false;
    /**
     * Plain voucher numbers used for the exact, case-sensitive membership check in the row text
     * watcher.
     */
    private List<String> customIdList = new ArrayList<>();
    /**
     * Replaced by the bundled type in onCreateView, which may be null; every comparison calls
     * equalsIgnoreCase on a literal, so a null type matches no branch.
     */
    private String type = "Sales";

    /**
     * The bundle keys set here are the ones onCreateView reads back; the detail travels as a
     * Parcelable, so the sheet edits a copy rebuilt from the bundle.
     */
    public static DispatchDetailBottomSheetFragment newInstance(final String operation, final DispatchDetail dispatchDetail, final String type, final String partyId) {
        DispatchDetailBottomSheetFragment fragment = new DispatchDetailBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("operation", operation);
        bundle.putString("partyId", partyId);
        bundle.putParcelable("dispatchDetail", dispatchDetail);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The listener is a plain field, not part of the arguments, so after the fragment is recreated
     * it stays null until set again and the save and cancel callbacks are skipped.
     */
    public void setListener(final DispatchDetailEntryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for Toasts, the dropdown adapter and color lookups in the row builders.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dispatch_detail_bottom_sheet, container, false);

        // Injection runs before binding so injected members exist before any bound view is used.
        Injector.getComponent().inject(this);

        ButterKnife.bind(this, view);


        // The parent view and its CoordinatorLayout params exist only once the sheet is attached,
        // so the behavior lookup is posted to run after layout. A peek height equal to the screen
        // height opens the sheet fully, and turning off dragging stops a swipe from closing it.
        view.post(() -> {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior();
            ScreenUtils screenUtils = new ScreenUtils(getActivity());
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setDraggable(false);
                bottomSheetBehavior.setPeekHeight(screenUtils.getHeight());
            }
        });

        currentCompany = CompanyObject.getCurrCompany(context);
        realm = RealmUtils.getCurrentRealm();

        // Without a company or Realm the app is reset to the splash screen, and the view is
        // returned before any argument is read or any field is filled.
        if (currentCompany == null || realm == null) {
            UIUtils.resetToActivity(context, SplashScreen.class);
            return view;
        }

        if (getArguments() != null) {
            this.operation = getArguments().getString("operation");
            this.partyId = getArguments().getString("partyId");
            this.dispatchDetail = getArguments().getParcelable("dispatchDetail");
            this.type = getArguments().getString("type");
        }

        if (operation == null) {
            operation = "dispatch_detail_add";
        }

        // A missing party only shows a Toast and dismisses; setup below still runs, and the
        // voucher search uses a null partyId.
        if (partyId == null) {
            Toast.makeText(context, "Cannot find invoice", Toast.LENGTH_SHORT).show();
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        }

        // Update mode is read-only: inputs are disabled and the save button hidden, so only cancel
        // can close the sheet.
        if ("dispatch_detail_update".equalsIgnoreCase(operation)) {
            setEnabled(false);
            buttonSave.setVisibility(View.GONE);
        } else {
            // In add mode the date field first shows today; setPrimaryData later shows the stored
            // lrDate instead when a detail was passed.
            dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(date));
            setEnabled(true);
        }

        // Sales-side types look up delivery notes by default; the purchase branch below switches
        // the search to receipt notes.
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.type = "Delivery Note";
        searchRequest.partyId = partyId;

        detailedLayout.setVisibility(View.VISIBLE);

        // Purchase and Receipt Note both search receipt notes and relabel the headings, and
        // Receipt Note also hides the detail section.
        if ("Purchase".equalsIgnoreCase(type) || "Receipt Note".equalsIgnoreCase(type)) {
            heading.setText("Receipt Details");
            headingText.setText("Receipt No Details");
            searchRequest.type = "Receipt Note";
            if ("Receipt Note".equalsIgnoreCase(type)) {
                detailedLayout.setVisibility(View.GONE);
            }
        }

        // Order and note types hide the number list and skip the query. Otherwise each voucher
        // with a non-empty customId adds its number and date to both lists, so three vouchers with
        // one blank customId give two choices.
        if ("Sales Order".equalsIgnoreCase(type) || "Purchase Order".equalsIgnoreCase(type) || "Receipt Note".equalsIgnoreCase(type) || "Delivery Note".equalsIgnoreCase(type)) {
            listLayout.setVisibility(View.GONE);
        } else {
            listLayout.setVisibility(View.VISIBLE);
            RealmResults<InventoryVouchers> itemArrayList = InventoryVouchersDao.getByTypeAndParty(realm, searchRequest);
            if (Utils.isNotEmpty(itemArrayList)) {
                for (InventoryVouchers vouchers : itemArrayList) {
                    if (Utils.isNotEmpty(vouchers.realmGet$customId())) {
                        customIdList.add(vouchers.realmGet$customId());
                        NumberDateObject numberDateObject = new NumberDateObject();
                        numberDateObject.date = vouchers.realmGet$date();
                        numberDateObject.number = vouchers.realmGet$customId();
                        customIdDateList.add(numberDateObject);
                    }
                }
            }
            // The warning's visibility is what addMoreInputLayout later tests to choose between an
            // editable row and a locked grey row, so it must be set before setPrimaryData runs.
            if (Utils.isNotEmpty(customIdList)) {
                warningText.setVisibility(View.GONE);
            } else {
                warningText.setVisibility(View.VISIBLE);
            }
        }

        // Runs last because the rows it builds read customIdDateList, customIdList and
        // warningText.
        setPrimaryData();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Realm taken in onCreateView.
        RealmUtils.close(realm);
    }

    /**
     * Toggles all six inputs; enabling shows the keyboard and, when customIdList is empty, focuses
     * the document field. Disabling hides the soft keyboard only when the dialog window exists.
     */
    private void setEnabled(final boolean enabled) {
        if (enabled) {
            Utils.showKeyboard(requireActivity(), dispatchDocText);
            if (!Utils.isNotEmpty(customIdList)) {
                dispatchDocText.requestFocus();
            }
        } else {
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                Utils.hideKeyboard(requireActivity(), dispatchDocText);
            }
        }
        dispatchDocText.setEnabled(enabled);
        destinationText.setEnabled(enabled);
        dispatchedThrText.setEnabled(enabled);
        lrText.setEnabled(enabled);
        vehicleText.setEnabled(enabled);
        dateText.setEnabled(enabled);
    }

    /**
     * Fills the form from dispatchDetail. In add mode with stored notes, an empty editable row is
     * inserted at the top and the stored rows are appended below it; updateOrderNumbersListDetails
     * then leaves only the top row editable. In add mode with no notes it adds one empty row.
     * Update mode only lists the stored rows.
     */
    public void setPrimaryData() {
        if (dispatchDetail == null) {
            dispatchDetail = new DispatchDetail();
        } else {
            // The stored lrDate becomes the working date, so saving without picking a new date
            // keeps it.
            date = dispatchDetail.realmGet$lrDate();
        }

        if ("dispatch_detail_add".equalsIgnoreCase(operation)) {
            if (Utils.isNotEmpty(dispatchDetail.realmGet$deliveryNoteList())) {
                addMoreInputLayout();
                showOrderNumberList();
            }
            updateOrderNumbersListDetails();
        } else {
            showOrderNumberList();
        }

        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(date));
        dispatchedThrText.setText(dispatchDetail.realmGet$shippedBy());
        dispatchDocText.setText(dispatchDetail.realmGet$shipDocumentNo());
        destinationText.setText(dispatchDetail.realmGet$finalDestination());
        vehicleText.setText(dispatchDetail.realmGet$motorVehicleNumber());
        lrText.setText(dispatchDetail.realmGet$lrNo());
    }

    @OnClick(R.id.save)
    public void saveDispatchDetails() {
        if (isNotValid) {
            return;
        }
        setDispatchData();
        UIUtils.hideKeyboardImplicit(requireActivity());
        buttonSave.setVisibility(View.GONE);
        if (getDialog() != null) {
            getDialog().dismiss();
        }
        if (listener != null) {
            listener.onDispatchDetailSaveButtonClicked(dispatchDetail);
        }
    }

    @OnClick(R.id.cancel)
    public void cancelClicked() {
        if ("dispatch_detail_add".equalsIgnoreCase(operation)) {
            if (checkIfValuesNotUpdate()) {
                cancelBottomSheet();
            } else {
                askConfirmation();
            }
        } else {
            cancelBottomSheet();
        }
    }

    /**
     * Returns false at the first field whose text differs, ignoring case, from the stored value.
     * The stored date is formatted the same way before comparing. Since equalsIgnoreCase(null) is
     * false, an empty field whose stored value is null counts as changed.
     */
    private boolean checkIfValuesNotUpdate() {
        if (dispatchDocText.getText() != null && !dispatchDocText.getText().toString().equalsIgnoreCase(dispatchDetail.realmGet$shipDocumentNo())) {
            return false;
        } else if (dispatchedThrText.getText() != null && !dispatchedThrText.getText().toString().equalsIgnoreCase(dispatchDetail.realmGet$shippedBy())) {
            return false;
        } else if (destinationText.getText() != null && !destinationText.getText().toString().equalsIgnoreCase(dispatchDetail.realmGet$finalDestination())) {
            return false;
        } else if (lrText.getText() != null && !lrText.getText().toString().equalsIgnoreCase(dispatchDetail.realmGet$lrNo())) {
            return false;
        } else if (vehicleText.getText() != null && !vehicleText.getText().toString().equalsIgnoreCase(dispatchDetail.realmGet$motorVehicleNumber())) {
            return false;
        } else if (dateText.getText() != null && !dateText.getText().toString().equalsIgnoreCase(DateTimeUtils.formatDateTimeInDDMMMYYFormat(dispatchDetail.realmGet$lrDate()))) {
            return false;
        }
        return true;
    }

    /**
     * Shared close path for cancel and discard: hides the keyboard, dismisses the sheet, then
     * notifies the listener.
     */
    private void cancelBottomSheet() {
        UIUtils.hideKeyboardImplicit(requireActivity());
        buttonSave.setVisibility(View.GONE);
        if (getDialog() != null) {
            getDialog().dismiss();
        }
        if (listener != null) {
            listener.onCancelButtonClicked();
        }
    }

    /**
     * Save here goes through saveDispatchDetails, so while isNotValid is set the alert closes but
     * the sheet stays open; Discard closes the sheet without saving.
     */
    private void askConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme);
        builder.setMessage("Do you want to save the changes?")
                .setTitle("Are you sure?")
                .setNegativeButton(R.string.discard, (dialog, id) -> {
                    dialog.dismiss();
                    cancelBottomSheet();
                })
                .setPositiveButton("Save", (dialog, id) -> {
                    dialog.dismiss();
                    saveDispatchDetails();
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Reads every row in layout order. The name is trimmed and the date text is parsed to millis,
     * and a row is kept only when both are present, so a row with a number but no date is dropped.
     * Re-setting the hint has no effect on the result.
     */
    private ArrayList<OrderDeliveryItem> fillDeliveryReceiptNoteDetails() {
        int childCount = orderNumberLayout.getChildCount();
        ArrayList<OrderDeliveryItem> deliveryItems = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            OrderDeliveryItem item = new OrderDeliveryItem();
            View view = orderNumberLayout.getChildAt(i);
            AutoCompleteTextView nameView = view.findViewById(R.id.name_text);
            AppCompatEditText dateView = view.findViewById(R.id.date_text);
            TextInputLayout nameViewLayout = view.findViewById(R.id.name_layout);
            nameViewLayout.setHint("Delivery No");
            if (nameView.getText() != null && Utils.isNotEmpty(nameView.getText().toString())) {
                item.realmSet$name(nameView.getText().toString().trim());
            }
            if (dateView.getText() != null && Utils.isNotEmpty(dateView.getText().toString())) {
                long longDate = TimeUtils.getLongFromFormattedDateDDMMMYYYY(dateView.getText().toString().trim());
                item.realmSet$date(longDate);
            }
            if (Utils.isNotEmpty(item.realmGet$name()) && 0 != item.realmGet$date()) {
                deliveryItems.add(item);
            }
        }
        return deliveryItems;
    }

    /**
     * Rebuilds the note list from the rows on each save, so deleted rows vanish and no entry is
     * added twice. Text fields are copied as typed.
     */
    private void setDispatchData() {
        if (dispatchDetail == null) {
            dispatchDetail = new DispatchDetail();
        }
        if (dispatchDetail.realmGet$deliveryNoteList() == null) {
            dispatchDetail.realmSet$deliveryNoteList(new RealmList<>());
        }

        dispatchDetail.realmGet$deliveryNoteList().clear();

        dispatchDetail.realmGet$deliveryNoteList().addAll(fillDeliveryReceiptNoteDetails());

        if (dispatchDocText.getText() != null) {
            dispatchDetail.realmSet$shipDocumentNo(dispatchDocText.getText().toString());
        }
        if (dispatchedThrText.getText() != null) {
            dispatchDetail.realmSet$shippedBy(dispatchedThrText.getText().toString());
        }
        if (vehicleText.getText() != null) {
            dispatchDetail.realmSet$motorVehicleNumber(vehicleText.getText().toString());
        }
        if (lrText.getText() != null) {
            dispatchDetail.realmSet$lrNo(lrText.getText().toString());
        }
        if (destinationText.getText() != null) {
            dispatchDetail.realmSet$finalDestination(destinationText.getText().toString());
        }
        // lrDate comes from the date field, which is changed only by the calendar, not from
        // parsing the text; an empty date text leaves the stored lrDate unchanged.
        if (dateText.getText() != null) {
            if (Utils.isNotEmpty(dateText.getText().toString().trim())) {
                dispatchDetail.realmSet$lrDate(date);
            }
        }

    }

    @OnClick({R.id.calenderIcon, R.id.date_txt})
    public void clickedDate() {
        openCalendarDialog();
    }

    /**
     * With no rows it adds one. Otherwise row 0, the newest because rows are inserted at index 0,
     * stays editable without a delete button, and later rows are locked and get a delete button.
     * Add-more is hidden until a row's text watcher shows it again.
     */
    private void updateOrderNumbersListDetails() {
        int childCount = orderNumberLayout.getChildCount();
        if (childCount == 0) {
            addMoreInputLayout();
        } else {
            for (int i = 0; i < childCount; i++) {
                View view = orderNumberLayout.getChildAt(i);
                ImageView deleteMore = view.findViewById(R.id.delete_btn);
                AutoCompleteTextView nameView = view.findViewById(R.id.name_text);
                TextInputLayout nameViewLayout = view.findViewById(R.id.name_layout);
                nameViewLayout.setHint("Delivery No");

                if (i == 0) {
                    nameView.setEnabled(true);
                    addMoreBtn.setVisibility(View.GONE);
                    deleteMore.setVisibility(View.GONE);
                } else {
                    nameView.setEnabled(false);
                    addMoreBtn.setVisibility(View.GONE);
                    deleteMore.setVisibility(View.VISIBLE);
                }
                // Each row's delete handler is attached again here, so stored rows listed by
                // showOrderNumberList can also be deleted.
                deleteMore.setOnClickListener(v -> deleteRow(view));
            }
        }
    }

    /**
     * Inflates one number and date row. When numbers were loaded, the row gets a dropdown, a date
     * picker, a validating text watcher and delete and add-more handlers; when none were loaded it
     * is locked and greyed.
     */
    private void addMoreInputLayout() {
        View newView = getLayoutInflater().inflate(R.layout.layout_order_number_input_row, null, false);
        ImageView deleteMore = newView.findViewById(R.id.delete_btn);
        TextInputLayout dateViewLayout = newView.findViewById(R.id.date_layout);
        CustomEditText dateView = newView.findViewById(R.id.date_text);
        AutoCompleteTextView nameView = newView.findViewById(R.id.name_text);
        TextInputLayout nameViewLayout = newView.findViewById(R.id.name_layout);
        // Inserting at index 0 puts the newest row first, which is the row
        // updateOrderNumbersListDetails keeps editable.
        orderNumberLayout.addView(newView, 0);
        nameViewLayout.setHint("Delivery No");

        if (warningText.getVisibility() == View.GONE) {
            NumberDateAdapter adapter2 = new NumberDateAdapter(context, R.layout.view_entry_customer_item, customIdDateList);
            nameView.setAdapter(adapter2);
            nameView.requestFocus();
            // Any touch opens the full list; returning false lets the touch also place the cursor.
            nameView.setOnTouchListener((v, event) -> {
                nameView.showDropDown();
                return false;
            });

            dateViewLayout.setBoxBackgroundColor(Color.TRANSPARENT);
            nameViewLayout.setBoxBackgroundColor(Color.TRANSPARENT);

            adapter2.setNotifyOnChange(true);

            // Picking a suggestion fills the row's number and also its date, formatted from the
            // chosen voucher's date.
            nameView.setOnItemClickListener((parent, view1, position, id) -> {
                NumberDateObject selectedItem = adapter2.getItem(position);
                if (selectedItem != null && Utils.isNotEmpty(selectedItem.number)) {
                    nameView.setText(selectedItem.number, true);
                    dateView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(selectedItem.date));
                } else {
                    nameView.setText("");
                }
            });
            // The shared add-more button is rebound to the newest row each time. It adds another
            // row only when this row has a date, and otherwise shows a "Select Date" error on this
            // row.
            addMoreBtn.setOnClickListener(v -> {
                dateViewLayout.setErrorEnabled(false);
                if (dateView.getText() != null && Utils.isNotEmpty(dateView.getText().toString().trim())) {
                    addMoreInputLayout();
                } else {
                    dateViewLayout.setErrorEnabled(true);
                    dateViewLayout.setError("Select Date");
                }
            });

            // Picker for this row's date, opening at today with past dates allowed; the chosen day
            // is stored as its start of day. It is skipped when the activity is not running or its
            // state is saved.
            dateView.setOnClickListener(view -> {
                FragmentActivity activity = getActivity();
                if (Utils.isActivityRunning(activity)) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (!fragmentManager.isStateSaved()) {
                        long longDate = System.currentTimeMillis();
                        boolean isAllowCreateOldDate = true;
                        MaterialDatePicker<Long> fragment = DatePickerFragment.getInstance(millis -> {
                            Long startOfDayForSelectTime = new DateTime(millis).withTimeAtStartOfDay().getMillis();
                            dateView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(startOfDayForSelectTime));
                        }, longDate, isAllowCreateOldDate);
                        fragment.show(fragmentManager, "datePicker");
                    }
                }
            });
            // Checks the number against customIdList on every change. For example, typing "dn-1"
            // when only "DN-1" was loaded marks the row invalid, blocks save and hides add-more;
            // text that matches clears the error and shows add-more and delete; empty text hides
            // both.
            nameView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (Utils.isNotEmpty(s.toString().trim())) {
                        if (Utils.isNotEmpty(nameView.getText().toString()) && !customIdList.contains(nameView.getText().toString())) {
                            nameViewLayout.setErrorEnabled(true);
                            nameViewLayout.setError("Select Delivery no from list");
                            nameView.requestFocus();
                            isNotValid = true;
                            addMoreBtn.setVisibility(View.GONE);
                        } else {
                            addMoreBtn.setVisibility(View.VISIBLE);
                            deleteMore.setVisibility(View.VISIBLE);
                            nameViewLayout.setErrorEnabled(false);
                            isNotValid = false;
                        }
                    } else {
                        addMoreBtn.setVisibility(View.GONE);
                        deleteMore.setVisibility(View.GONE);
                    }
                }
            });

            // The delete handler goes on this row, and the follow-up call sets locks and delete
            // buttons across all rows.
            deleteMore.setOnClickListener(v -> deleteRow(newView));
            updateOrderNumbersListDetails();
        } else {
            // With no numbers to choose from, the row is disabled and greyed, and both buttons are
            // hidden.
            dateView.setEnabled(false);
            nameView.setEnabled(false);
            dateViewLayout.setBoxBackgroundColor(context.getResources().getColor(R.color.black_almost));
            nameViewLayout.setBoxBackgroundColor(context.getResources().getColor(R.color.black_almost));
            addMoreBtn.setVisibility(View.GONE);
            deleteMore.setVisibility(View.GONE);
        }
    }

    /**
     * Asks before deleting a row. The child count is taken before the dialog opens; if only one
     * row existed, all rows are cleared and one empty row is added, so the list never becomes
     * empty.
     */
    private void deleteRow(final View totalView) {
        final int layoutChildCount = orderNumberLayout.getChildCount();
        if (layoutChildCount < 1) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (!supportFragmentManager.isStateSaved()) {
                ElveZaSelectionBottomSheet elveZaSelectionBottomSheet = ElveZaSelectionBottomSheet.getInstance("Are you sure want to delete?", null, null);
                elveZaSelectionBottomSheet.setListener(new ElveZaSelectionBottomSheet.OnButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        if (layoutChildCount > 1) {
                            orderNumberLayout.removeView(totalView);
                        } else {
                            orderNumberLayout.removeAllViews();
                            addMoreInputLayout();
                        }
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                    }
                });
                elveZaSelectionBottomSheet.show(supportFragmentManager, CreateInvoiceActivity.class.getName());
            }
        }
    }

    /**
     * Adds one read-only row for each stored note, with its date shown as the start of that day.
     * Update mode clears the layout first, and add mode keeps the empty row added just before.
     */
    private void showOrderNumberList() {
        if (Utils.isNotEmpty(dispatchDetail.realmGet$deliveryNoteList())) {
            if ("dispatch_detail_update".equalsIgnoreCase(operation)) {
                orderNumberLayout.removeAllViews();
            }
            for (OrderDeliveryItem name : dispatchDetail.realmGet$deliveryNoteList()) {
                View newView = getLayoutInflater().inflate(R.layout.layout_order_number_input_row, null, false);
                ImageView deleteMore = newView.findViewById(R.id.delete_btn);
                AutoCompleteTextView nameView = newView.findViewById(R.id.name_text);
                CustomEditText dateView = newView.findViewById(R.id.date_text);
                TextInputLayout nameViewLayout = newView.findViewById(R.id.name_layout);
                nameViewLayout.setHint("Delivery No");
                dateView.setEnabled(false);
                dateView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(new DateTime(name.realmGet$date()).withTimeAtStartOfDay().getMillis()));
                addMoreBtn.setVisibility(View.GONE);
                deleteMore.setVisibility(View.GONE);
                nameView.setEnabled(false);
                nameView.setText(String.valueOf(name.realmGet$name()));
                orderNumberLayout.addView(newView);
            }

        }
    }

    /**
     * Opens the picker at today with past dates allowed. The chosen day is stored as its
     * start-of-day millis in date, which setDispatchData writes to lrDate, and is shown in the
     * date field.
     */
    private void openCalendarDialog() {
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                long meetingTypeDateEpoch = DateTime.now().getMillis();
                MaterialDatePicker<Long> fragment = DatePickerFragment.getInstance(millis -> {
                    Long startOfDayForSelectTime = new DateTime(millis).withTimeAtStartOfDay().getMillis();
                    date = startOfDayForSelectTime;
                    dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(startOfDayForSelectTime));
                }, meetingTypeDateEpoch, true);
                fragment.show(fragmentManager, "datePicker");
            }
        }
    }

    /**
     * Callbacks to the host: save gets the updated detail object, and cancel covers both a direct
     * cancel and Discard in the confirmation dialog.
     */
    public interface DispatchDetailEntryClickListener {

        void onDispatchDetailSaveButtonClicked(final DispatchDetail dispatchDetail);

        void onCancelButtonClicked();
    }

}
