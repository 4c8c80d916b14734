/*
 * Shows a bottom sheet where the user enters an amount to collect from one customer. Up to 100000
 * the sheet starts an online payment order; above 100000 it hands off to a receipt screen instead.
 * newInstance packs the inputs into arguments, and onCreateView injects dependencies, reads them
 * back, checks the current company and Realm, then calls setView to fill fields and wire
 * listeners. Each edit of the amount runs onTextChanged, which sets the button state, label and
 * over-limit error. The collect button parses the amount again and either opens
 * CreateTransactionActivity or calls createOrder. createOrder sends the request through
 * PaymentPresenter.INSTANCE with this sheet as callback; success opens QRCodePaymentsActivity and
 * failure restores the button.
 */
package in.elveza.fragment.payments.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.razir.progressbutton.DrawableButton;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.CreateTransactionActivity;
import in.elveza.activity.QRCodePaymentsActivity;
import in.elveza.addbank.domain.CollectNowScreenData;
import in.elveza.addbank.domain.TransactionCharges;
import in.elveza.addbank.presentation.transactioncharges.TransactionChargesAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.dao.CustomerDao;
import in.elveza.databinding.FragmentPaymentAmountBottomSheetBinding;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.OutstandingContact;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.User;
import in.elveza.pojo.payments.OrderPayment;
import in.elveza.pojo.payments.OrderPaymentLink;
import in.elveza.pojo.payments.PaymentCollection;
import in.elveza.pojo.realm.Customer;
import in.elveza.presenters.PaymentPresenter;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;

import io.realm.Realm;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

import static com.github.razir.progressbutton.ButtonTextAnimatorExtensionsKt.attachTextChangeAnimator;
import static com.github.razir.progressbutton.DrawableButtonExtensionsKt.hideProgress;
import static com.github.razir.progressbutton.DrawableButtonExtensionsKt.showProgress;
import static com.github.razir.progressbutton.ProgressButtonHolderKt.bindProgressButton;
import static com.norritro.androidcore.util.NetworkUtils.isNetworkConnected;
import static com.norritro.androidcore.util.UIUtils.hideKeyboardImplicit;
import static in.elveza.utils.Utils.isActivityRunning;
import static in.elveza.utils.Utils.isNotEmpty;
import static in.elveza.utils.extensions.ViewExtensionsKt.gone;
import static in.elveza.utils.extensions.ViewExtensionsKt.visible;

/**
 * Implements TextWatcher so setView can register the sheet on the amount field. Implements
 * GetPaymentLinkCallback so createOrder can pass the sheet itself to the presenter.
 */
public class PaymentAmountBottomSheet extends BottomSheetDialogFragment implements TextWatcher, ElveZaServicev2.GetPaymentLinkCallback {
    public static String KEY_PAYMENT_COLLECTION = "payment_collection_request";
    public static String KEY_REFERRAL_SCREEN = "payment_collection_referral_screen";
    /**
     * Besides being an argument key, this key also names the extra that intentToQRCodeScreen
     * passes on to QRCodePaymentsActivity.
     */
    public static String KEY_COLLECT_NOW_SCREEN_DATA = "collect_now_screen_data";

    private Realm realm;
    private FragmentPaymentAmountBottomSheetBinding binding;

    @Inject
    public ElveZaServicev2 elveZaServiceV2;
    @Inject
    public Context context;
    private PaymentCollection paymentCollection;
    private String referralScreen;
    private CompanyObject companyObject;
    private CollectNowScreenData collectNowScreenData;

    /**
     * Sent as CurrentScreen in every analytics event, and as referral_screen when opening the
     * receipt screen.
     */
    private final String currentScreen = "CollectPaymentDetails";
    /**
     * Every parse of the amount text goes through this formatter, so grouping and decimal
     * separators follow the device's default locale.
     */
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
    /**
     * These fields are filled by setView, onCollectButtonClick and createOrder and read by
     * setEvent("Submit"); any still null or empty is simply left out of the event.
     */
    private String notes;
    private Double amount;
    private String currency;
    private String transactionType;
    private String currentOutstanding, totalOutstanding;

    private PaymentPresenter presenter;

    /**
     * Any argument may be null. The collection goes in as a Parcelable and the screen data as a
     * Serializable, and onCreateView reads both back under the same keys.
     */
    public static PaymentAmountBottomSheet newInstance(PaymentCollection paymentCollection, String referralScreen, CollectNowScreenData collectNowScreenData) {
        PaymentAmountBottomSheet fragment = new PaymentAmountBottomSheet();

        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_PAYMENT_COLLECTION, paymentCollection);
        bundle.putString(KEY_REFERRAL_SCREEN, referralScreen);
        bundle.putSerializable(KEY_COLLECT_NOW_SCREEN_DATA, collectNowScreenData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the theme is set before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must run before anything below reads context or elveZaServiceV2.
        Injector.getComponent().inject(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_amount_bottom_sheet, container, false);
        Bundle bundle = getArguments();
        // Without arguments all three inputs stay null; setView then skips the customer fields,
        // and setupRecyclerView hides the charges toggle.
        if (bundle != null) {
            paymentCollection = bundle.getParcelable(KEY_PAYMENT_COLLECTION);
            referralScreen = bundle.getString(KEY_REFERRAL_SCREEN);
            collectNowScreenData = (CollectNowScreenData) bundle.getSerializable(KEY_COLLECT_NOW_SCREEN_DATA);
        }

        // Posted so it runs after layout, when the measured height is known. The parent is the
        // sheet container inside a CoordinatorLayout, and setting its peek height to the content
        // height shows the whole content even when collapsed.
        binding.getRoot().post(() -> {
            View view = (View) binding.getRoot().getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            if (behavior != null)
                behavior.setPeekHeight(binding.getRoot().getMeasuredHeight());
        });

        companyObject = CompanyObject.getCurrCompany(context);
        realm = RealmUtils.getCurrentRealm();
        if (companyObject == null || realm == null) {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            dismiss();
        }
        // The same presenter object later holds the order request and the payment link that
        // QRCodePaymentsActivity is opened for.
        presenter = PaymentPresenter.INSTANCE;
        // Both bindings must be in place before showProgressBar or hideProgressBar change
        // tvCollectNow.
        attachTextChangeAnimator(binding.tvCollectNow);
        bindProgressButton(this, binding.tvCollectNow);
        setView();
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On show, the standard design_bottom_sheet frame is found and forced to the expanded
        // state.
        Dialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    /**
     * Analytics first, then the charges list, then the amount field. The text listener is attached
     * before a prefilled amount is set, so that setText goes through onTextChanged, which sets the
     * label and error.
     */
    private void setView() {
        setEvent("Screenview");
        setupRecyclerView();

        // currency symbol shown as the start icon of the amount field
        String currency = Utils.getCurrencySymbol(context);
        Drawable drawable = Utils.getTextDrawable(context, currency, R.dimen.text_extra_large);
        if (drawable != null) {
            binding.amountInputLayout.setStartIconDrawable(drawable);
        }

        binding.amount.requestFocus();
        binding.amount.addTextChangedListener(this);

        if (paymentCollection != null) {
            binding.customerName.setText(paymentCollection.customerName);
            if (paymentCollection.amount > 0) {
                // The int cast drops any fraction: 2500.75 becomes "2500". A prefill of 150000
                // passes through onTextChanged and shows the over-limit error and the receipt
                // label at once.
                binding.amount.setText(String.valueOf((int) paymentCollection.amount));
                setButtonEnabled(true);
            } else {
                // With a zero or negative amount the field stays empty and the button stays
                // disabled until the user types.
                binding.tvCollectNow.setText(getResources().getString(R.string.collect_payment));
                setButtonEnabled(false);
            }

            if (paymentCollection.isMultiselect) {
                String guideMsg = Utils.formatCommaSeperatedNumber(context, paymentCollection.amount) + " " + getResources().getString(R.string.payment_creation_guide_message);
                binding.guideMessage.setText(guideMsg);
                visible(binding.guide);
            } else gone(binding.guide);

            // Kept as formatted strings because setEvent("Submit") logs them as they are shown.
            currentOutstanding = Utils.formatCommaSeperatedNumber(context, paymentCollection.outstanding);
            totalOutstanding = Utils.formatCommaSeperatedNumber(context, paymentCollection.totalOutstanding);

            binding.currentOs.setText("Due Outstanding: " + currentOutstanding);
            binding.totalOs.setText("Total Outstanding: " + totalOutstanding);
        }

        binding.collectBtn.setOnClickListener(view -> onCollectButtonClick());

        // Opening the panel first clears focus from the amount and hides the keyboard. The arrow
        // turns 180 degrees when open and back to 0 when closed, and each toggle logs
        // TransactionChargesView with Show or Hide.
        binding.imgToggle.setOnClickListener(v -> {
            String action;
            int rotation;
            if (ViewExtensionsKt.isVisible(binding.layoutCharges)) {
                gone(binding.layoutCharges);
                rotation = 0;
                action = "Hide";
            } else {
                binding.amount.clearFocus();
                hideKeyboardImplicit(requireActivity());
                visible(binding.layoutCharges);
                rotation = 180;
                action = "Show";
            }

            Map<String, Object> map = new HashMap<>();
            map.put("Action", action);
            map.put("ViewedIn", "Mobile");

            Analytics.logEvent("TransactionChargesView", map);
            binding.imgToggle.setRotation(rotation);
        });

        binding.icClose.setOnClickListener(view -> {
            setEvent("CloseButton");
            dismiss();
        });

        // Focusing the amount closes the charges panel again and resets the arrow, so typing and
        // the open panel do not overlap.
        binding.amount.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                gone(binding.layoutCharges);
                binding.imgToggle.setRotation(0);
            }
        });
    }

    /**
     * The adapter is attached even when there is nothing to show. The toggle is hidden only for
     * null screen data or a null charges list; an empty list keeps it and shows just the header
     * row.
     */
    private void setupRecyclerView() {
        binding.chargeList.setLayoutManager(new LinearLayoutManager(requireContext()));

        TransactionChargesAdapter adapter = new TransactionChargesAdapter();
        binding.chargeList.setAdapter(adapter);

        if (collectNowScreenData == null) {
            gone(binding.imgToggle);
            return;
        }
        List<TransactionCharges> transactionCharges = collectNowScreenData.getTransactionCharges();
        if (transactionCharges == null) {
            gone(binding.imgToggle);
            return;
        }
        adapter.updateData(getData(transactionCharges));
    }

    /**
     * Flattens the charges into typed rows behind a header row of type 0. An enabled charge
     * without subtypes adds one type 3 row; with subtypes it adds a type 1 row followed by a type
     * 2 row per subtype, whose own enabled flag is not checked. Disabled charges are skipped
     * together with their subtypes. Example: UPI enabled with no types, Cards enabled with Debit
     * and Credit, Wallet disabled gives header, UPI(3), Cards(1), Debit(2), Credit(2), which is 5
     * rows.
     */
    private List<TransactionCharges> getData(List<TransactionCharges> transactionCharges) {
        List<TransactionCharges> transactionChargesList = new ArrayList<>();
        transactionChargesList.add(new TransactionCharges(null, true, null, null, getString(R.string.gst_applied_text), null, 0));

        for (TransactionCharges charges : transactionCharges) {
            if (charges.getEnabled()) {
                List<TransactionCharges> charges1 = charges.getTypes();
                if (charges1 == null) transactionChargesList.add(getTransactionObject(charges, 3));
                else {
                    transactionChargesList.add(getTransactionObject(charges, 1));
                    for (TransactionCharges transactionCharge : charges1) {
                        transactionChargesList.add(getTransactionObject(transactionCharge, 2));
                    }
                }
            }
        }
        return transactionChargesList;
    }

    /**
     * Copies mdr, id, display name and display text, always marks the row enabled, and does not
     * carry over nested types.
     */
    private TransactionCharges getTransactionObject(TransactionCharges charges, int type) {
        return new TransactionCharges(charges.getMdr(), true, null, charges.getId(), charges.getDisplayName(), charges.getDisplayText(), type);
    }

    /**
     * ReferralScreen is added only when set, while CurrentScreen is always added. Only Submit adds
     * the order details; amount and Type go in only once amount has been parsed, and every other
     * entry only when non-empty.
     */
    private void setEvent(String event) {
        Map<String, Object> eventMap = new HashMap<>();
        if (isNotEmpty(referralScreen)) {
            eventMap.put("ReferralScreen", referralScreen);
        }
        eventMap.put("CurrentScreen", currentScreen);
        if (event.equals("Submit")) {
            if (paymentCollection != null) {
                String ledgerName = paymentCollection.customerName;
                if (isNotEmpty(ledgerName)) {
                    eventMap.put("LedgerName", ledgerName);
                }
            }
            if (amount != null) {
                if (isNotEmpty(transactionType)) {
                    eventMap.put("Type", transactionType);
                }
                eventMap.put("CollectPaymentAmount", amount);
            }
            if (isNotEmpty(currency)) {
                eventMap.put("CurrencyType", currency);
            }
            if (isNotEmpty(currentOutstanding)) {
                eventMap.put("CurrentOutstandingAmount", currentOutstanding);
            }
            if (isNotEmpty(totalOutstanding)) {
                eventMap.put("TotalOutstandingAmount", totalOutstanding);
            }
            if (isNotEmpty(notes)) {
                eventMap.put("Note", notes);
            }
        }
        Analytics.logEvent(event, eventMap);
    }

    /**
     * Enabled uses primary for both shadow and background; disabled uses a white shadow on
     * black_light. Shadow colors can only be set from API 28 (P) on, so older devices change only
     * the background.
     */
    private void setButtonEnabled(boolean enabled) {
        int outlineColor = getResources().getColor(R.color.primary);
        int buttonColor = getResources().getColor(R.color.primary);
        if (!enabled) {
            outlineColor = getResources().getColor(R.color.white);
            buttonColor = getResources().getColor(R.color.black_light);
        }

        binding.collectBtn.setEnabled(enabled);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.collectBtn.setOutlineAmbientShadowColor(outlineColor);
            binding.collectBtn.setOutlineSpotShadowColor(outlineColor);
        }
        binding.collectBtn.setCardBackgroundColor(buttonColor);
    }

    /**
     * An unparseable amount does nothing. The 100000 limit matches onTextChanged: 100000 goes to
     * createOrder, while 100000.01 goes to the receipt screen.
     */
    private void onCollectButtonClick() {
        amount = Utils.getDoubleFromEditable(nf, binding.amount.getText());
        if (amount != null) {
            if (amount > 100000) {
                // Set before setEvent so the Submit event logs CreateReceipt.
                transactionType = "CreateReceipt";
                Intent intent = new Intent(context, CreateTransactionActivity.class);
                intent.putExtra("type", "Receipt");
                intent.putExtra("is_from_payment", true);
                if (paymentCollection != null) {
                    String ledgerName = paymentCollection.customerName;
                    if (isNotEmpty(ledgerName)) {
                        intent.putExtra("partyId", ledgerName);
                    }
                }
                Double amount = Utils.getDoubleFromEditable(nf, binding.amount.getText());
                if (amount != null) {
                    intent.putExtra("key_amount", amount);
                }
                intent.putExtra("referral_screen", currentScreen);
                setEvent("Submit");
                startActivity(intent);
                dismiss();
            } else {
                // The button is disabled and the progress shown before sending. Every early exit
                // in createOrder and the failure callback undo this through resetCollectButton.
                binding.collectBtn.setEnabled(false);
                showProgressBar();
                createOrder();
            }
        }
    }

    private void showProgressBar() {
        showProgress(binding.tvCollectNow, progressParams -> {
            progressParams.setGravity(DrawableButton.GRAVITY_CENTER);
            progressParams.setProgressColor(Color.WHITE);
            progressParams.setProgressRadiusPx(16);
            return Unit.INSTANCE;
        });
    }

    private void hideProgressBar() {
        // While the progress shows, the button holds only the progress placeholder, so the
        // collect label is put back.
        String text = binding.tvCollectNow.getResources().getString(R.string.collect_payment);
        hideProgress(binding.tvCollectNow, text);
    }

    /**
     * Undoes both steps that onCollectButtonClick takes before createOrder.
     */
    private void resetCollectButton() {
        hideProgressBar();
        binding.collectBtn.setEnabled(true);
    }

    /**
     * Does nothing unless isActivityRunning accepts the host. The link goes to the next screen
     * through the presenter rather than the intent, while amount, referral screen and screen data
     * go as extras. paymentCollection is non-null here because createOrder sends only when it is
     * set.
     */
    private void intentToQRCodeScreen(OrderPaymentLink orderPaymentLink) {
        if (isActivityRunning(getActivity())) {
            Intent intent = new Intent(context, QRCodePaymentsActivity.class);
            Bundle bundle = new Bundle();
            presenter.setOrderPaymentLink(orderPaymentLink);
            Double amount = Utils.getDoubleFromEditable(nf, binding.amount.getText());
            if (amount != null) {
                bundle.putDouble(QRCodePaymentsActivity.ORDER_AMOUNT, amount);
            }
            bundle.putString(QRCodePaymentsActivity.REFERRAL_SCREEN, referralScreen);
            bundle.putSerializable(KEY_COLLECT_NOW_SCREEN_DATA, collectNowScreenData);
            intent.putExtras(bundle);
            startActivity(intent);
            dismiss();
            // When the collection asks for it, the host activity closes as well as the sheet.
            if (paymentCollection.shouldFinishAfterCollect)
                if (getActivity() != null)
                    getActivity().finish();
        }
    }

    /**
     * Builds the order request and sends it. The callback is this sheet. With no user or no
     * paymentCollection it only restores the collect button. Without a network connection it shows a
     * toast and sends nothing.
     */
    private void createOrder() {
        User user = User.getCurrentUser(context);
        // Set before the checks, so it changes even when nothing is sent.
        transactionType = "CollectPayment";
        if (user != null) {
            if (paymentCollection != null) {
                if (isNetworkConnected(context)) {
                    OrderPayment orderPaymentRequest = new OrderPayment();
                    orderPaymentRequest.userId = user.id;
                    if (companyObject != null) {
                        orderPaymentRequest.companyId = companyObject.realmGet$companyId();
                    }
                    orderPaymentRequest.customerName = paymentCollection.customerName;

                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.partyId = paymentCollection.customerName;

                    // The customer is looked up by name; masterId is used if non-empty, otherwise
                    // _id. If no customer is found, or both ids are empty, partyMasterId stays
                    // unset.
                    Customer customer = CustomerDao.getByName(realm, searchRequest);
                    if (customer != null) {
                        String masterId = customer.realmGet$masterId();
                        if (!isNotEmpty(masterId))
                            masterId = customer.realmGet$_id();

                        if (isNotEmpty(masterId))
                            orderPaymentRequest.partyMasterId = masterId;
                    }

                    Double amount = Utils.getDoubleFromEditable(nf, binding.amount.getText());
                    if (amount != null) {
                        orderPaymentRequest.total = amount;
                    }
                    // Stored in the field before setEvent so the Submit event can include the
                    // note.
                    notes = Utils.getStringFromEditText(binding.note);
                    if (isNotEmpty(notes)) {
                        orderPaymentRequest.notes = notes;
                    }
                    // The currency is fixed to INR in both the request and the field logged by
                    // analytics.
                    currency = "INR";
                    orderPaymentRequest.currency = "INR";

                    // Logged before sending, so a Submit event is recorded even when the request
                    // later fails.
                    setEvent("Submit");

                    orderPaymentRequest.companyContact = OutstandingContact.getCompanyContact(realm, companyObject);

                    CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                    customerAndAmount.customerName = paymentCollection.customerName;

                    orderPaymentRequest.customerContact = OutstandingContact.getPartyData(customerAndAmount, realm);
                    orderPaymentRequest.bills = paymentCollection.billList;

                    // The presenter keeps the request, and then createOrder sends it with this
                    // sheet as the callback.
                    presenter.setOrderPaymentRequest(orderPaymentRequest);
                    presenter.createOrder(orderPaymentRequest, elveZaServiceV2, this);
                } else {
                    Toast.makeText(context, R.string.please_connect_to_internet, Toast.LENGTH_SHORT).show();
                    resetCollectButton();
                }
            } else {
                resetCollectButton();
            }
        } else {
            resetCollectButton();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * The label is reset first. Empty text or a parsed 0 disables the button; unparseable text
     * keeps the previous button state. Above 100000 the button stays enabled but shows the error,
     * the create_receipt label and hides layoutTransaction. Example: "150,000" in an English
     * locale parses to 150000 and takes that branch.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        binding.tvCollectNow.setText(getResources().getString(R.string.collect_payment));
        if (charSequence.length() > 0) {
            Double amount = Utils.getDoubleFromString(nf, charSequence.toString());
            if (amount != null) {
                if (amount == 0.0) {
                    setButtonEnabled(false);
                    binding.amountInputLayout.setErrorEnabled(false);
                    visible(binding.layoutTransaction);
                } else {
                    setButtonEnabled(true);
                    if (amount > 100000) {
                        binding.amountInputLayout.setErrorEnabled(true);
                        binding.amountInputLayout.setError("Amount above 100,000 cannot be collected via UPI");
                        binding.tvCollectNow.setText(getResources().getString(R.string.create_receipt));
                        gone(binding.layoutTransaction);
                    } else {
                        binding.amountInputLayout.setErrorEnabled(false);
                        binding.tvCollectNow.setText(getResources().getString(R.string.collect_payment));
                        visible(binding.layoutTransaction);
                    }
                }
            }
        } else {
            setButtonEnabled(false);
            binding.amountInputLayout.setErrorEnabled(false);
            visible(binding.layoutTransaction);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onGetPaymentLinkSuccess(OrderPaymentLink response) {
        // A null response changes nothing on screen.
        if (response != null) {
            hideProgressBar();
            intentToQRCodeScreen(response);
        }
    }

    @Override
    public void onGetPaymentLinkFailure(String error, int mode) {
        // Shows the error text and restores the button so the user can try again.
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
        resetCollectButton();
    }
}
