/*
 * Shows a bottom sheet where the user enters or views the order details for an invoice: terms of
 * payment, terms of delivery, another reference, and a list of order numbers with dates picked
 * from the party's orders stored in Realm. onCreateView reads the arguments packed by newInstance,
 * opens the Realm, loads the candidate orders and calls setPrimaryData to build the order rows
 * inside orderNumberLayout. Each row's name field keeps its order in its tag: an OrderDeliveryItem
 * for a saved order, or a NumberDateObject for a new pick, which is also kept in selectedOrders.
 * On save, setOrderDetail rebuilds the OrderDetail from those tags and text fields and passes it
 * to the listener. The Realm opened in onCreateView is closed in onDestroy.
 */
package in.elveza.fragment;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.CreateInvoiceActivity;
import in.elveza.adapter.NumberDateAdapter;
import in.elveza.dao.OrderDao;
import in.elveza.framework.Injector;
import in.elveza.pojo.data_entry.OrderDeliveryItem;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.pojo.realm.NumberDateObject;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ScreenUtils;
import in.elveza.view.CustomEditText;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import static com.norritro.androidcore.util.DateTimeUtils.formatDateTimeInDDMMMYYFormat;
import static in.elveza.utils.Utils.getStringFromEditText;
import static in.elveza.utils.Utils.hideKeyboard;
import static in.elveza.utils.Utils.isActivityRunning;
import static in.elveza.utils.Utils.isNotEmpty;
import static in.elveza.utils.Utils.showKeyboard;

public class OrderDetailBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreateView; both sides must use the
     * same key.
     */
    private static final String KEY_OPERATION = "key_operation";
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_PARTY_ID = "key_party_id";
    private static final String KEY_ORDER_DETAIL = "key_order_detail";
    private static final String KEY_SHOW_ORDER_LIST = "key_show_order_list";

    @Inject
    public Context context;

    @BindView(R.id.payment_text)
    public CustomEditText paymentText;
    @BindView(R.id.ref_text)
    public CustomEditText refText;
    @BindView(R.id.delivery_text)
    public CustomEditText deliveryText;
    @BindView(R.id.heading_text)
    public TextView headingText;

    @BindView(R.id.list_layout)
    public LinearLayout listLayout;

    @BindView(R.id.order_number_layout)
    public LinearLayout orderNumberLayout;

    @BindView(R.id.add_more_btn)
    public TextView addMoreBtn;

    @BindView(R.id.save)
    public MaterialButton buttonSave;

    @BindView(R.id.warning)
    public TextView warningText;

    @BindView(R.id.payment_input_layout)
    public TextInputLayout paymentInputLayout;

    @BindView(R.id.delivery_layout)
    public TextInputLayout deliveryLayout;

    /**
     * onCreateView replaces this with the parcelable argument, which can be null; setPrimaryData
     * and setOrderDetail recreate it in that case.
     */
    private OrderDetail orderDetail = new OrderDetail();
    //Create Order Number, Date List , needed for Autocomplete
    private String orderType = "Sales Order";
    /**
     * Candidate orders for the party that back each row's autocomplete adapter; customIdList holds
     * only their numbers, for checking typed text.
     */
    private final List<NumberDateObject> customIdDateList = new ArrayList<>();
    /**
     * Set by a row's text watcher when the typed text isn't a known order number; saveOrderDetails
     * returns early while this is true. One flag serves all rows, so the most recent edit decides
     * its value.
     */
    private boolean isNotValid = false;
    private final List<String> customIdList = new ArrayList<>();
    /**
     * Taken from the arguments; it controls whether the list is shown and whether order numbers
     * are kept on save at all.
     */
    private boolean showOrderList = false;
    /**
     * Orders picked in new rows. A row's tag points to its entry here, so picking again in that
     * row or deleting the row removes the old pick.
     */
    private final List<NumberDateObject> selectedOrders = new ArrayList<>();
    private Realm realm;

    private OrderDetailEntryClickListener listener;
    /**
     * Either "order_detail_add" or "order_detail_update"; onCreateView defaults to add when it is
     * missing.
     */
    private String operation;
    private String partyId;

    /**
     * Arguments go in a Bundle so they survive the fragment being recreated; orderDetail must
     * therefore be Parcelable.
     */
    public static OrderDetailBottomSheetFragment newInstance(final String operation, OrderDetail orderDetail, final String type, final String partyId, boolean showOrderNoList) {
        OrderDetailBottomSheetFragment fragment = new OrderDetailBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_OPERATION, operation);
        bundle.putString(KEY_PARTY_ID, partyId);
        bundle.putString(KEY_TYPE, type);
        bundle.putParcelable(KEY_ORDER_DETAIL, orderDetail);
        bundle.putBoolean(KEY_SHOW_ORDER_LIST, showOrderNoList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The listener is a plain field, not an argument, so a fragment recreated by the system has
     * none until this is called again.
     */
    public void setListener(final OrderDetailEntryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before the dialog is created, which setStyle requires for the theme to take effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_order_detail_bottom_sheet, container, false);
        // Injection comes first because the toasts below use the injected context; ButterKnife
        // binding must come before any bound view is touched.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this, view);
        // The sheet's container parent is only attached after the dialog lays out, so the lookup
        // is posted. A peek height equal to the screen height, together with dragging turned off,
        // keeps the sheet open at full height.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            ScreenUtils screenUtils = new ScreenUtils(getActivity());
            if (behavior != null) {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setDraggable(false);
                    bottomSheetBehavior.setPeekHeight(screenUtils.getHeight());
                }
            }
        });
        // With no current Realm (no company chosen), the user is sent to the company picker and
        // the sheet closes before any field is set up.
        realm = RealmUtils.getCurrentRealm();
        if (realm == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            dismiss();
            return view;
        }
        // This default applies only when there are no arguments.
        String type = "Sales";
        Bundle bundle = getArguments();
        if (bundle != null) {
            operation = bundle.getString(KEY_OPERATION);
            partyId = bundle.getString(KEY_PARTY_ID);
            type = bundle.getString(KEY_TYPE);
            orderDetail = bundle.getParcelable(KEY_ORDER_DETAIL);
            showOrderList = bundle.getBoolean(KEY_SHOW_ORDER_LIST);
        }
        if (operation == null) {
            operation = "order_detail_add";
        }

        // Without a party there are no orders to look up, so the dialog is dismissed.
        if (this.partyId == null) {
            Toast.makeText(context, "Cannot find invoice", Toast.LENGTH_SHORT).show();
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        }
        if (showOrderList) {
            listLayout.setVisibility(View.VISIBLE);
        } else {
            listLayout.setVisibility(View.GONE);
        }

        // Update mode is read-only: the text fields are disabled and save is hidden, so only
        // cancel remains.
        if ("order_detail_update".equalsIgnoreCase(operation)) {
            setEnabled(false);
            buttonSave.setVisibility(View.GONE);
        } else {
            setEnabled(true);
        }
        paymentInputLayout.setVisibility(View.VISIBLE);
        deliveryLayout.setVisibility(View.VISIBLE);
        // For purchase types, payment and delivery terms are hidden and the lookup switches to
        // purchase orders; for example, type "Receipt Note" queries "Purchase Order" orders for
        // partyId.
        if ("Purchase".equalsIgnoreCase(type) || "Receipt Note".equalsIgnoreCase(type)) {
            paymentInputLayout.setVisibility(View.GONE);
            deliveryLayout.setVisibility(View.GONE);
            orderType = "Purchase Order";
        }
        headingText.setText(type + " Details");
        // Null entries are skipped so that customIdList and customIdDateList stay the same length
        // and order.
        List<NumberDateObject> orderDetailsList = OrderDao.getOrderDetailsList(realm, orderType, partyId);
        if (isNotEmpty(orderDetailsList)) {
            for (NumberDateObject number : orderDetailsList) {
                if (number != null) {
                    customIdList.add(number.number);
                    customIdDateList.add(number);
                }
            }
        }
        // For Warning of No order available
        if (isNotEmpty(customIdList)) {
            warningText.setVisibility(View.GONE);
        } else {
            warningText.setVisibility(View.VISIBLE);
        }
        // Must run after warningText's visibility is set, because addMoreInputLayout reads that
        // visibility to decide whether new rows are editable.
        setPrimaryData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RealmUtils.close(realm);
    }

    /**
     * When enabling, the keyboard opens on the payment field. That field takes focus only when
     * there are no candidate orders; otherwise the order row's requestFocus keeps it. Disabling
     * hides the soft input.
     */
    private void setEnabled(boolean enable) {
        if (enable) {
            showKeyboard(requireActivity(), paymentText);
            if (!isNotEmpty(customIdList)) {
                paymentText.requestFocus();
            }
        } else {
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                hideKeyboard(requireActivity(), paymentText);
            }
        }
        paymentText.setEnabled(enable);
        deliveryText.setEnabled(enable);
        refText.setEnabled(enable);
    }

    /**
     * In add mode with saved orders, an editable row goes on top, the saved rows are appended
     * below it, and updateOrderNumbersListDetails then disables every row except the first. With
     * no saved orders, that last call adds the first row. Update mode shows the saved rows only.
     */
    public void setPrimaryData() {
        if (orderDetail == null) orderDetail = new OrderDetail();
        if ("order_detail_add".equalsIgnoreCase(operation)) {
            // Added First Row For FYI
            if (isNotEmpty(orderDetail.orderNumbers)) {
                addMoreInputLayout();
                showOrderNumberList();
            }
            updateOrderNumbersListDetails();
        } else {
            showOrderNumberList();
        }
        refText.setText(orderDetail.otherRef);
        paymentText.setText(orderDetail.termsOfPayment);
        deliveryText.setText(orderDetail.termsOfDelivery);
    }

    //Add dynamic Layout for order Numbers
    private void addMoreInputLayout() {
        // Rows are inserted at index 0, so the newest row is on top and is the one
        // updateOrderNumbersListDetails keeps editable. Because the view is inflated with no
        // parent, its layout params come from addView.
        @SuppressLint("InflateParams")
        View view = getLayoutInflater().inflate(R.layout.layout_order_number_input_row, null, false);
        ImageView deleteMore = view.findViewById(R.id.delete_btn);
        TextInputLayout dateInputLayout = view.findViewById(R.id.date_layout);
        CustomEditText dateText = view.findViewById(R.id.date_text);
        AutoCompleteTextView nameText = view.findViewById(R.id.name_text);
        TextInputLayout nameInputLayout = view.findViewById(R.id.name_layout);

        orderNumberLayout.addView(view, 0);
        nameInputLayout.setHint("Order No");
        // The warning is hidden only when candidate orders exist, so its visibility doubles as the
        // flag for whether rows can be edited.
        if (warningText.getVisibility() == View.GONE) {
            dateText.setEnabled(true);
            nameText.setEnabled(true);
            NumberDateAdapter adapter = new NumberDateAdapter(context, R.layout.view_entry_customer_item, customIdDateList);
            nameText.setAdapter(adapter);
            // A threshold of 0, together with showDropDown on focus, lists all candidates without
            // any typing.
            nameText.setThreshold(0);
            nameText.requestFocus();
            nameText.setOnFocusChangeListener((v, hasFocus) -> {
                if (v.hasFocus() && isActivityRunning(getActivity())) {
                    nameText.showDropDown();
                }
            });
            dateInputLayout.setBoxBackgroundColor(Color.TRANSPARENT);
            nameInputLayout.setBoxBackgroundColor(Color.TRANSPARENT);
            // The previous pick in this row is removed before the new one is added, so each row
            // adds at most one entry; picking A and then B in the same row leaves only B in
            // selectedOrders. The date shown comes from the order.
            nameText.setOnItemClickListener((parent, view1, position, id) -> {
                NumberDateObject object = adapter.getItem(position);
                String number = NumberDateObject.getSafeNumber(object);
                if (isNotEmpty(number)) {
                    Object previous = nameText.getTag();
                    if (previous != null) {
                        selectedOrders.remove(previous);
                    }
                    selectedOrders.add(object);
                    nameText.setTag(object);
                    nameText.setText(number, true);
                    dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(object.date));
                } else {
                    nameText.setText("");
                }
            });
            // The button's listener is replaced each time a row is added, so it checks the date of
            // the most recently added row. Another row is allowed only once that row has a date.
            addMoreBtn.setOnClickListener(v1 -> {
                dateInputLayout.setErrorEnabled(false);
                if (dateText.getText() != null && isNotEmpty(dateText.getText().toString().trim())) {
                    addMoreInputLayout();
                } else {
                    dateInputLayout.setErrorEnabled(true);
                    dateInputLayout.setError("Select Date");
                }
            });
            // The picker starts at today and shows the chosen day at start of day. This only
            // changes the text; fillOrderDetails takes the date from the selected order.
            dateText.setOnClickListener(v -> {
                FragmentActivity activity = getActivity();
                if (isActivityRunning(activity)) {
                    FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
                    if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                        DatePickerFragment.getInstance(myLong -> {
                            final String selectedDate = DateTimeUtils.formatDateTimeInDDMMMYYFormat(new DateTime(myLong).withTimeAtStartOfDay().getMillis());
                            dateText.setText(selectedDate);
                        }, System.currentTimeMillis(), true).show(fragmentManager, "datePicker");
                    }
                }
            });
            nameText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Non-empty text that isn't exactly a number in customIdList marks the form
                    // invalid and hides "add more". Cleared text hides "add more" and delete but
                    // leaves isNotValid as it was.
                    if (isNotEmpty(s.toString().trim())) {
                        if (isNotEmpty(nameText.getText().toString()) && !customIdList.contains(nameText.getText().toString())) {
                            nameInputLayout.setErrorEnabled(true);
                            nameInputLayout.setError("Select Order no from list");
                            nameText.requestFocus();
                            isNotValid = true;
                            addMoreBtn.setVisibility(View.GONE);
                        } else {
                            addMoreBtn.setVisibility(View.VISIBLE);
                            deleteMore.setVisibility(View.VISIBLE);
                            nameInputLayout.setErrorEnabled(false);
                            isNotValid = false;
                        }
                    } else {
                        addMoreBtn.setVisibility(View.GONE);
                        deleteMore.setVisibility(View.GONE);
                    }
                }
            });
            deleteMore.setOnClickListener(v -> deleteRow(view));
            // Refreshes every row, so the new top row is enabled and older rows are disabled with
            // their delete buttons shown.
            updateOrderNumbersListDetails();
        } else {
            // With no candidate orders, the row is disabled and greyed out, and neither add nor
            // delete is offered.
            dateText.setEnabled(false);
            nameText.setEnabled(false);
            dateInputLayout.setBoxBackgroundColor(context.getResources().getColor(R.color.black_almost));
            nameInputLayout.setBoxBackgroundColor(context.getResources().getColor(R.color.black_almost));
            addMoreBtn.setVisibility(View.GONE);
            deleteMore.setVisibility(View.GONE);
        }
    }

    private void deleteRow(final View totalView) {
        // The row count is read when delete is tapped, not when it is confirmed, and the
        // confirmation callback decides with this value.
        int dynamicRowCount = orderNumberLayout.getChildCount();
        if (dynamicRowCount < 1) return;
        FragmentActivity activity = getActivity();
        if (isActivityRunning(activity)) {
            FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
            if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                ElveZaSelectionBottomSheet elveZaBottomSheet = ElveZaSelectionBottomSheet.getInstance("Are you sure want to delete?", null, null);
                elveZaBottomSheet.setListener(new ElveZaSelectionBottomSheet.OnButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        // With more than one row, only this row is removed, along with the
                        // order picked in it if there is one. Deleting the
                        // last row clears every selection and adds a fresh empty row, so one row
                        // always remains.
                        if (dynamicRowCount > 1) {
                            final Object picked = totalView.findViewById(R.id.name_text).getTag();
                            if (picked != null) {
                                selectedOrders.remove(picked);
                            }
                            orderNumberLayout.removeView(totalView);
                        } else {
                            selectedOrders.clear();
                            orderNumberLayout.removeAllViews();
                            addMoreInputLayout();
                        }
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                    }
                });
                // The confirmation is shown only if the activity is running and its state isn't
                // saved, because showing a fragment after state is saved throws.
                elveZaBottomSheet.show(fragmentManager, CreateInvoiceActivity.class.getName());
            }
        }

    }

    // The first row stays editable; later rows are disabled but can be deleted
    private void updateOrderNumbersListDetails() {
        // Called after rows change. Delete listeners are set again on every row, so saved rows
        // from showOrderNumberList also become deletable in add mode.
        int loopCount = orderNumberLayout.getChildCount();
        // No rows yet: add the first input row
        if (loopCount == 0) {
            addMoreInputLayout();
        } else {
            for (int i = 0; i < loopCount; i++) {
                View totalView = orderNumberLayout.getChildAt(i);
                ImageView deleteMore = totalView.findViewById(R.id.delete_btn);
                AutoCompleteTextView nameText = totalView.findViewById(R.id.name_text);
                TextInputLayout nameInputLayout = totalView.findViewById(R.id.name_layout);
                nameInputLayout.setHint("Order No");
                // Index 0 is the newest row, since addMoreInputLayout inserts at the top.
                if (i == 0) {
                    nameText.setEnabled(true);
                    addMoreBtn.setVisibility(View.GONE);
                    deleteMore.setVisibility(View.GONE);
                } else {
                    nameText.setEnabled(false);
                    addMoreBtn.setVisibility(View.GONE);
                    deleteMore.setVisibility(View.VISIBLE);
                }
                deleteMore.setOnClickListener(v -> {
                    deleteRow(totalView);
                });
            }
        }
    }

    /**
     * Shows the saved order numbers as read-only rows.
     */
    private void showOrderNumberList() {
        // In add mode, saved rows are appended below the existing editable row; update mode clears
        // the layout first so rows are not shown twice.
        if (isNotEmpty(orderDetail.realmGet$orderNumbers())) {
            if ("order_detail_update".equalsIgnoreCase(operation)) {
                orderNumberLayout.removeAllViews();
            }
            for (OrderDeliveryItem invoiceData : orderDetail.realmGet$orderNumbers()) {
                @SuppressLint("InflateParams")
                View view = getLayoutInflater().inflate(R.layout.layout_order_number_input_row, null, false);
                ImageView deleteMore = view.findViewById(R.id.delete_btn);
                TextInputLayout nameInputLayout = view.findViewById(R.id.name_layout);
                AutoCompleteTextView nameText = view.findViewById(R.id.name_text);
                CustomEditText dateText = view.findViewById(R.id.date_text);
                nameInputLayout.setHint("Order No");
                dateText.setEnabled(false);
                // The stored date is shown as the start of its day.
                long validFrom = new DateTime(invoiceData.realmGet$date()).withTimeAtStartOfDay().getMillis();
                dateText.setText(formatDateTimeInDDMMMYYFormat(validFrom));
                addMoreBtn.setVisibility(View.GONE);
                deleteMore.setVisibility(View.GONE);
                nameText.setEnabled(false);
                nameText.setText(String.valueOf(invoiceData.realmGet$name()));
                // The OrderDeliveryItem tag marks a saved order, and setOrderDetail keeps only
                // rows that carry this tag type.
                nameText.setTag(invoiceData);
                orderNumberLayout.addView(view);
            }
        }
    }

    @OnClick(R.id.save)
    public void saveOrderDetails() {
        // While the most recent order-number edit is invalid, save does nothing and the sheet
        // stays open.
        if (isNotValid) {
            return;
        }
        // The details are built before the dialog closes, and the listener receives the updated
        // instance.
        setOrderDetail();
        UIUtils.hideKeyboardImplicit(requireActivity());
        buttonSave.setVisibility(View.GONE);
        if (getDialog() != null) {
            getDialog().dismiss();
        }
        if (listener != null) {
            listener.onOrderDetailSaveButtonClicked(orderDetail);
        }
    }

    @OnClick(R.id.cancel)
    public void cancelClicked() {
        // In add mode, unchanged text fields close the sheet directly; otherwise the user is asked
        // first. Order rows are not compared. Update mode always closes.
        if ("order_detail_add".equalsIgnoreCase(operation)) {
            if (checkIfValuesNotUpdate()) {
                cancelBottomSheet();
            } else {
                askConfirmation();
            }
        } else {
            cancelBottomSheet();
        }
    }

    private boolean checkIfValuesNotUpdate() {
        // equalsIgnoreCase(null) is false, so a saved value that is null counts as changed and
        // leads to the confirmation.
        if (!getStringFromEditText(paymentText).equalsIgnoreCase(orderDetail.termsOfPayment)) {
            return false;
        } else if (!getStringFromEditText(refText).equalsIgnoreCase(orderDetail.otherRef)) {
            return false;
        } else return getStringFromEditText(deliveryText).equalsIgnoreCase(orderDetail.termsOfDelivery);
    }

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

    // Asks whether to save or discard the changes
    private void askConfirmation() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme);
        String titleLabel = "Do you want to save the changes?";
        // Discard closes through cancelBottomSheet. Save runs saveOrderDetails, which still
        // returns early while the input is invalid, leaving the sheet open.
        alertDialogBuilder.setMessage(titleLabel).setTitle("Are you sure?").setNegativeButton(R.string.discard, (dialog, which) -> {
            dialog.dismiss();
            cancelBottomSheet();
        }).setPositiveButton("Save", (dialog, which) -> {
            dialog.dismiss();
            saveOrderDetails();
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Saved rows are copied out by their tags before the list is cleared. For example, saved rows
     * X and Y, with Y deleted and order Z picked, save as X followed by Z.
     */
    private void setOrderDetail() {
        if (orderDetail == null) orderDetail = new OrderDetail();
        if (orderDetail.orderNumbers == null)
            orderDetail.orderNumbers = new RealmList<>();
        // The order numbers are rebuilt on every save from the saved rows still shown and the new
        // picks. When the list is hidden, they are saved as empty.
        ArrayList<OrderDeliveryItem> keptOrders = new ArrayList<>();
        for (int i = 0; i < orderNumberLayout.getChildCount(); i++) {
            Object tag = orderNumberLayout.getChildAt(i).findViewById(R.id.name_text).getTag();
            if (tag instanceof OrderDeliveryItem) keptOrders.add((OrderDeliveryItem) tag);
        }
        orderDetail.orderNumbers.clear();
        if (showOrderList) {
            orderDetail.orderNumbers.addAll(keptOrders);
            orderDetail.orderNumbers.addAll(fillOrderDetails());
        }
        // A null Editable leaves the previous value in place.
        if (paymentText.getText() != null) orderDetail.termsOfPayment = paymentText.getText().toString();
        if (refText.getText() != null) orderDetail.otherRef = refText.getText().toString();
        if (deliveryText.getText() != null)
            orderDetail.termsOfDelivery = deliveryText.getText().toString();
    }

    /**
     * Builds items from the picks in selectedOrders. A pick with an empty number or a date that
     * isn't positive is skipped, and names are trimmed.
     */
    private ArrayList<OrderDeliveryItem> fillOrderDetails() {
        String name;
        long date;
        ArrayList<OrderDeliveryItem> entityList = new ArrayList<>();
        for (NumberDateObject orders : selectedOrders) {
            if (orders == null) continue;
            name = orders.number;
            date = orders.date;
            if (isNotEmpty(name) && date > 0) {
                OrderDeliveryItem orderDeliveryItem = new OrderDeliveryItem();
                orderDeliveryItem.realmSet$name(name.trim());
                orderDeliveryItem.realmSet$date(date);
                entityList.add(orderDeliveryItem);
            }
        }
        return entityList;
    }

    /**
     * The save callback receives the same OrderDetail that setOrderDetail filled in.
     */
    public interface OrderDetailEntryClickListener {
        void onOrderDetailSaveButtonClicked(final OrderDetail orderData);

        void onCancelButtonClicked();
    }
}
