/*
 * Shows a full-height bottom sheet where the user enters or edits buyer and consignee details for
 * a transaction, prefilling them from the Parcelable arguments and the stored party ledger.
 * onCreateView reads the arguments, opens a Realm that stays in a field until onDestroy closes it,
 * wires the ledger and list-backed autocomplete fields, and calls setPrimaryData to fill the form.
 * Picking a ledger name reloads that side's address and tax numbers from the matching Customer,
 * and picking a country shows or hides the state field. Save runs field, list and GST checks in
 * order, copies the form into the two detail objects and hands them to the listener. Cancel may
 * first ask whether to discard or save.
 */
package in.elveza.fragment;

import static in.elveza.utils.extensions.ViewExtensionsKt.gone;
import static in.elveza.utils.extensions.ViewExtensionsKt.visible;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.GsonBuilder;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.SplashScreen;
import in.elveza.adapter.CustomerArrayAdapter;
import in.elveza.dao.CustomerDao;
import in.elveza.databinding.FragmentBuyerConsigneeDetailBinding;
import in.elveza.framework.Injector;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.CustomEditText;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to save buyer and consignee data from data entry transaction.
 */
public class BuyerConsigneeDetailBottomSheetFragment extends BottomSheetDialogFragment implements ElveZaAutoCompleteTextView.ItemSelectClickListener, TextWatcher {
    public Context context;
    /**
     * Receives the saved details or the cancel event. It is set through setListener and may be
     * null, in which case save and cancel only dismiss the sheet.
     */
    private BuyerConsigneeDetailClickListener listener;
    /**
     * One ledger adapter is shared by the consignee and buyer name fields, so a clicked position
     * is resolved against the same result list for both.
     */
    private CustomerArrayAdapter ledgerListAdapter;
    /**
     * Party taken from the arguments. It is used to look up the initial Customer and is passed to
     * BuyerConsigneeDetail.getBuyerConsigneeDetail when prefilling.
     */
    private String partyId;
    /**
     * Compared against buyer_consignee_detail_add and buyer_consignee_detail_update. Update makes
     * the form read-only and hides Save, and a missing value defaults to add in onCreateView.
     */
    private String operation;
    /**
     * Details being edited. They are replaced by the argument values in onCreateView, written back
     * from the form in setBuyerConsigneeDetail, and then passed to the listener.
     */
    private BuyerConsigneeDetail buyerDetail, consigneeDetail;
    /**
     * Opened in onCreateView and closed in onDestroy. All ledger lookups and the adapter results
     * use it, so it must stay open while the view exists.
     */
    private Realm realm;
    private FragmentBuyerConsigneeDetailBinding binding;
    /**
     * Allowed buyer registration types, filled by setRegistrationType. validateFields and
     * setBuyerConsigneeDetail accept a registration only if it appears in this list. It is filled
     * only in add mode, so it stays empty in update mode.
     */
    private final List<String> registrationList = new ArrayList<>();
    /**
     * Last Customer looked up, either for the argument party or for the ledger most recently
     * picked in either name field.
     */
    private Customer customer;
    /**
     * When true, the GST layouts are hidden, the buyer GSTIN is not prefilled, and neither GSTIN
     * is written back on save.
     */
    private boolean isInternational = false;

    /**
     * Host callbacks. The save callback receives the consignee first and the buyer second, the
     * reverse of the buyer-then-consignee order that newInstance takes.
     */
    public interface BuyerConsigneeDetailClickListener {
        void onBuyerConsigneeSaveButtonClicked(final BuyerConsigneeDetail consignee, final BuyerConsigneeDetail buyer);

        void onCancelButtonClicked();
    }

    /**
     * Packs the arguments into a Bundle that onCreateView reads back under the same keys. The
     * ledgerId parameter is stored under the partyId key.
     */
    public static BuyerConsigneeDetailBottomSheetFragment newInstance(final String operation, final BuyerConsigneeDetail buyer, final BuyerConsigneeDetail consignee, final String invoiceType, final String ledgerId) {
        BuyerConsigneeDetailBottomSheetFragment bottomSheetFragment = new BuyerConsigneeDetailBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("operation", operation);
        bundle.putParcelable("buyer", buyer);
        bundle.putParcelable("consignee", consignee);
        bundle.putString("invoiceType", invoiceType);
        bundle.putString("partyId", ledgerId);
        bottomSheetFragment.setArguments(bundle);
        return bottomSheetFragment;
    }

    /**
     * Starts with empty details so the fields are not null before the arguments are read.
     */
    public BuyerConsigneeDetailBottomSheetFragment() {
        this.buyerDetail = new BuyerConsigneeDetail();
        this.consigneeDetail = new BuyerConsigneeDetail();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // The style is set before super.onCreate so the dialog created later uses the rounded
        // bottom sheet theme.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Runs once the dialog is shown, when the design_bottom_sheet container exists. By then
        // onCreateView has run, so binding is set.
        dialog.setOnShowListener(dia -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dia;
            final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
            if (params != null) {
                // Stretches the content to full height so the expanded sheet covers the screen.
                params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                binding.getRoot().setLayoutParams(params);
            }
            FrameLayout frameLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (frameLayout != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);
                // Opens fully expanded, skips the collapsed state, disables dragging and sets the
                // peek height to zero, so swiping cannot collapse the sheet.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
                behavior.setDraggable(false);
                behavior.setPeekHeight(0);
            }
        });

        return dialog;
    }

    @Nullable
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buyer_consignee_detail, container, false);
        Injector.getComponent().inject(this);

        CompanyObject company = CompanyObject.getCurrCompany(getContext());
        realm = RealmUtils.getCurrentRealm();
        // Without a current company or Realm, the sheet closes and the app restarts at the splash
        // screen. The bound root is still returned so the framework gets a view, and the setup
        // below is skipped.
        if (company == null || realm == null) {
            if (getDialog() != null) getDialog().dismiss();
            UIUtils.resetToActivity(requireContext(), SplashScreen.class);
            return binding.getRoot();
        }

        // Defaults to Sales only when there are no arguments at all. A present Bundle without the
        // key yields null instead.
        String invoiceType = "Sales";
        if (getArguments() != null) {
            operation = getArguments().getString("operation");
            partyId = getArguments().getString("partyId");
            invoiceType = getArguments().getString("invoiceType");
            buyerDetail = getArguments().getParcelable("buyer");
            consigneeDetail = getArguments().getParcelable("consignee");
        }

        // Parcelable arguments may be absent, so empty details replace null here, and a missing
        // operation becomes add mode.
        if (consigneeDetail == null) consigneeDetail = new BuyerConsigneeDetail();
        if (buyerDetail == null) buyerDetail = new BuyerConsigneeDetail();
        if (operation == null) operation = "buyer_consignee_detail_add";
        // A missing party or invoice type shows a message and dismisses the sheet, but execution
        // continues through the rest of the setup.
        if (partyId == null || invoiceType == null) {
            Toast.makeText(getContext(), "Cannot find invoice", Toast.LENGTH_SHORT).show();
            if (getDialog() != null) getDialog().dismiss();
        }

        SearchRequest request = new SearchRequest();
        request.partyId = partyId;
        // Initial Customer for the argument party. setBuyerConsigneeView uses it when prefilling
        // both sides.
        customer = CustomerDao.getByName(realm, request);

        // The heading follows the invoice type: Sales and Delivery Note read as buyer, Purchase
        // and Receipt Note as supplier, and any other type keeps the layout's heading.
        if ("Sales".equalsIgnoreCase(invoiceType) || "Delivery Note".equalsIgnoreCase(invoiceType)) {
            binding.heading.setText("Buyer's Detail");
        } else {
            if ("Purchase".equalsIgnoreCase(invoiceType) || "Receipt Note".equalsIgnoreCase(invoiceType)) {
                binding.heading.setText("Supplier's Detail");
            }
        }

        // Ledgers in the data entry groups, loaded asynchronously from the open Realm, back both
        // name fields.
        RealmResults<Customer> customerList = CustomerDao.getAllByGroupsAsync(realm, getContext(), Customer.getGroupsForDataEntry(true));
        ledgerListAdapter = new CustomerArrayAdapter(getContext(), realm, customerList, false, true);

        binding.consigneeNameText.setAdapter(ledgerListAdapter);
        // A threshold of 0 lets the ledger list appear without typing any characters.
        binding.consigneeNameText.setThreshold(0);
        // Each click passes the field's id so updateCustomer knows which side to refill.
        binding.consigneeNameText.setOnItemClickListener((parent, view, position, id) -> {
            updateCustomer(position, binding.consigneeNameText.getId());
        });

        binding.buyerNameText.setAdapter(ledgerListAdapter);
        binding.buyerNameText.setThreshold(0);
        binding.buyerNameText.setOnItemClickListener((parent, view, position, id) -> {
            updateCustomer(position, binding.buyerNameText.getId());
        });

        // The subscription type decides GST field visibility here, and GST handling during prefill
        // and save.
        isInternational = Utils.isInternationalSubscription(getContext());
        if (isInternational) {
            gone(binding.consigneeGstLayout);
            gone(binding.buyerGstLayout);
        } else {
            visible(binding.consigneeGstLayout);
            visible(binding.buyerGstLayout);
        }

        // Update mode is read-only: Save is hidden and every input listed in setEnabled is
        // disabled.
        if ("buyer_consignee_detail_update".equalsIgnoreCase(operation)) {
            gone(binding.save);
            setEnabled(false);
        } else {
            visible(binding.save);
            setEnabled(true);
        }

        // Both GST fields share this fragment as their TextWatcher, and onTextChanged tells them
        // apart by their content.
        binding.buyerGstInText.addTextChangedListener(this);
        binding.consigneeGstInText.addTextChangedListener(this);

        // Prefill runs after the watchers are attached, so GST text set during prefill already
        // goes through the live GST format check.
        setPrimaryData();

        binding.icClose.setOnClickListener(v -> cancelClicked());
        binding.save.setOnClickListener(v -> saveBuyerConsigneeDetails());

        return binding.getRoot();
    }

    /**
     * Resolves the clicked ledger in the shared adapter and writes its name into the field named
     * by editTextId. It then refills that side from the ledger, and for the buyer it also
     * re-evaluates whether the registration type field is shown. A null item leaves the form
     * unchanged.
     */
    private void updateCustomer(final int position, final int editTextId) {
        customer = ledgerListAdapter.getItem(position);
        if (customer != null) {
            String customerName = customer.realmGet$name();
            // A blank ledger name becomes an empty string, so the field is cleared rather than
            // showing null.
            if (!Utils.isNotEmpty(customerName)) customerName = "";

            if (editTextId == binding.consigneeNameText.getId()) {
                binding.consigneeNameText.setText(customerName);
                resetAddressDetails(true);
            } else if (editTextId == binding.buyerNameText.getId()) {
                binding.buyerNameText.setText(customerName);
                resetAddressDetails(false);
                manageRegistrationTypeVisibility();
            }
        }
    }

    /**
     * Shows the registration type only when the buyer country is India and the buyer name is a
     * ledger in the Cash-In-Hand group. Otherwise the field is hidden and its text cleared so
     * stale text is not saved. Example: India with a Cash-In-Hand buyer shows it; Nepal hides it.
     */
    private void manageRegistrationTypeVisibility() {
        String country = binding.buyerCountry.getText();
        String buyerName = binding.buyerNameText.getText().toString();

        if ("India".equalsIgnoreCase(country) && CustomerDao.isInGroup(realm, "Cash-In-Hand", buyerName)) {
            visible(binding.buyerRegistrationText);
        } else {
            gone(binding.buyerRegistrationText);
            binding.buyerRegistrationText.setText("");
        }
    }

    /**
     * Clears one side, then looks up the party by the name now in that field and copies its
     * address, state, country, GSTIN, VAT number and CST number. Any empty stored value leaves its
     * field cleared. This also replaces the customer field.
     */
    private void resetAddressDetails(final boolean isConsigneeNameLedger) {
        clearAllFields(isConsigneeNameLedger);
        // The name just written into the field serves as the party id for the lookup.
        String partyId = isConsigneeNameLedger ? Utils.getStringFromEditText(binding.consigneeNameText) : Utils.getStringFromEditText(binding.buyerNameText);

        SearchRequest request = new SearchRequest();
        request.partyId = partyId;
        customer = CustomerDao.getByName(realm, request);

        CustomerContact contact = null;
        if (customer != null) contact = customer.realmGet$contact();

        if (customer != null && contact != null) {
            String address = contact.getAddressInString();
            if (Utils.isNotEmpty(address)) {
                if (isConsigneeNameLedger) {
                    binding.consigneeAddressText.setText(address);
                } else {
                    binding.buyerAddressText.setText(address);
                }
            }

            String state = contact.realmGet$state();
            if (Utils.isNotEmpty(state)) {
                if (isConsigneeNameLedger) {
                    binding.consigneeState.setText(state);
                } else {
                    binding.buyerStateText.setText(state);
                }
            }

            String country = contact.realmGet$country();
            if (Utils.isNotEmpty(country)) {
                if (isConsigneeNameLedger) {
                    binding.consigneeCountry.setText(country);
                    // Setting the country also shows or hides that side's state field. A non-India
                    // country clears the state that was filled just above.
                    selectedCountry(false, country);
                } else {
                    binding.buyerCountry.setText(country);
                    selectedCountry(true, country);
                }
            }

            String gstInNo = customer.realmGet$partyGstIn();
            if (Utils.isNotEmpty(gstInNo)) {
                if (isConsigneeNameLedger) {
                    binding.consigneeGstInText.setText(gstInNo);
                } else {
                    binding.buyerGstInText.setText(gstInNo);
                }
            }

            String salesTaxNo = customer.realmGet$vatNo();
            if (Utils.isNotEmpty(salesTaxNo)) {
                if (isConsigneeNameLedger) {
                    binding.consigneeTaxText.setText(salesTaxNo);
                } else {
                    binding.buyerTaxText.setText(salesTaxNo);
                }
            }

            String cstNo = customer.realmGet$cstNo();
            if (Utils.isNotEmpty(cstNo)) {
                if (isConsigneeNameLedger) {
                    binding.consigneeCstText.setText(cstNo);
                } else {
                    binding.buyerCstText.setText(cstNo);
                }
            }
        }
    }

    // For Clear all the Address Fields and Gst, Tax, Cst
    private void clearAllFields(boolean isConsigneeNameField) {
        // Pin code, place of supply and registration type are left as they are.
        if (isConsigneeNameField) {
            binding.consigneeAddressText.setText("");
            binding.consigneeCountry.setText("");
            binding.consigneeState.setText("");
            binding.consigneeGstInText.setText("");
            binding.consigneeTaxText.setText("");
            binding.consigneeCstText.setText("");
        } else {
            binding.buyerAddressText.setText("");
            binding.buyerCountry.setText("");
            binding.buyerStateText.setText("");
            binding.buyerGstInText.setText("");
            binding.buyerTaxText.setText("");
            binding.buyerCstText.setText("");
        }
    }


    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreateView. The ledger adapter and the lookups depend on
        // it, so no query may run after this.
        RealmUtils.close(realm);
    }

    /**
     * Toggles the listed inputs on both sides. When an activity is attached, it also either
     * focuses the consignee name with the keyboard shown, or hides the keyboard.
     */
    private void setEnabled(boolean isEnable) {
        // set cursor to consigneeNameText and set visibility of keyboard
        if (getActivity() != null) {
            if (isEnable) {
                binding.consigneeNameText.requestFocus();
                Utils.showKeyboard(getActivity(), binding.consigneeNameText);
            } else {
                if (getDialog() != null) {
                    // Keeps the soft keyboard hidden for the read-only form.
                    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    Utils.hideKeyboard(getActivity(), binding.consigneeNameText);
                }
            }
        }

        binding.consigneeNameText.setEnabled(isEnable);
        binding.consigneeAddressText.setEnabled(isEnable);
        binding.consigneeCountry.setEnabled(isEnable);
        binding.consigneeState.setEnabled(isEnable);
        binding.consigneeCstText.setEnabled(isEnable);
        binding.consigneeGstInText.setEnabled(isEnable);
        binding.consigneeTaxText.setEnabled(isEnable);
        binding.buyerNameText.setEnabled(isEnable);
        binding.buyerAddressText.setEnabled(isEnable);
        binding.buyerCountry.setEnabled(isEnable);
        binding.buyerStateText.setEnabled(isEnable);
        binding.buyerPlaceText.setEnabled(isEnable);
        binding.buyerCstText.setEnabled(isEnable);
        binding.buyerGstInText.setEnabled(isEnable);
        binding.buyerTaxText.setEnabled(isEnable);
        binding.buyerRegistrationText.setEnabled(isEnable);
    }

    /**
     * In add mode, it first loads the country, state and registration lists into their fields.
     * Update mode skips the lists and only shows the values. The consignee is prefilled before the
     * buyer.
     */
    public void setPrimaryData() {
        if (consigneeDetail == null) consigneeDetail = new BuyerConsigneeDetail();
        if (buyerDetail == null) buyerDetail = new BuyerConsigneeDetail();

        if (!"buyer_consignee_detail_update".equalsIgnoreCase(operation)) {
            setCountryAdapter();
            setStateAdapter();
            setRegistrationType();
            setAdapter(registrationList, binding.buyerRegistrationText);
        }

        setBuyerConsigneeView(consigneeDetail, false);
        setBuyerConsigneeView(buyerDetail, true);
    }

    public void setCountryAdapter() {
        // Both country fields share one list.
        List<String> countryList = Utils.getCountryList(requireContext());
        setAdapter(countryList, binding.consigneeCountry);
        setAdapter(countryList, binding.buyerCountry);
    }

    public void setStateAdapter() {
        // A failure is logged, and any state or place field not yet reached keeps no list.
        try {
            List<String> stateList = Utils.getStateList(requireContext());
            setAdapter(stateList, binding.consigneeState);
            setAdapter(stateList, binding.buyerStateText);
            setAdapter(stateList, binding.buyerPlaceText);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void setRegistrationType() {
        // Clears the list first so repeated calls do not duplicate entries.
        registrationList.clear();
        registrationList.addAll(Utils.getRegistrationType(requireActivity(), new GsonBuilder().create()));
    }

    /**
     * Wraps each string as an AutoCompleteItemDetail and installs them as the field's list. An
     * empty or missing list installs nothing, but the item listener is set either way, so
     * onItemSelect receives picks from this field.
     */
    private void setAdapter(@NonNull final List<String> list, @NonNull final ElveZaAutoCompleteTextView autoCompleteTextView) {
        ArrayList<AutoCompleteItemDetail> itemDetails = new ArrayList<>();
        if (Utils.isNotEmpty(list)) {
            for (String value : list) {
                AutoCompleteItemDetail detail = new AutoCompleteItemDetail();
                detail.name = value;
                itemDetails.add(detail);
            }
            autoCompleteTextView.setAdapter(itemDetails, -1);
        }
        autoCompleteTextView.setItemClickListener(this);
    }

    /**
     * Shows the state field of the buyer or consignee when the country is India;
     * for any other non-empty country the state field is cleared and hidden.
     *
     * @param isBuyer whether the country belongs to the buyer (otherwise the consignee)
     * @param text    selected country name
     */
    private void selectedCountry(final boolean isBuyer, final String text) {
        // Empty text changes nothing, so a blank country leaves the state field as it was.
        if (Utils.isNotEmpty(text)) {
            if ("India".equalsIgnoreCase(text)) {
                if (isBuyer) {
                    visible(binding.buyerStateText);
                } else {
                    visible(binding.consigneeState);
                }
            } else {
                if (isBuyer) {
                    binding.buyerStateText.setText("");
                    gone(binding.buyerStateText);
                } else {
                    binding.consigneeState.setText("");
                    gone(binding.consigneeState);
                }
            }
        }
    }

    /**
     * Builds the values to show by combining the stored detail with the current customer and party
     * id, then writes them into one side's fields. For the buyer, international mode hides the
     * state and skips the GSTIN. The registration type is shown when stored; otherwise
     * manageRegistrationTypeVisibility decides. A null result leaves the side untouched.
     */
    private void setBuyerConsigneeView(final BuyerConsigneeDetail detail, final boolean isBuyer) {
        BuyerConsigneeDetail buyerConsigneeDetail = BuyerConsigneeDetail.getBuyerConsigneeDetail(detail, customer, partyId, isInternational, isBuyer);
        if (buyerConsigneeDetail == null) return;

        String country = buyerConsigneeDetail.realmGet$country();

        if (isBuyer) {
            binding.buyerNameText.setText(buyerConsigneeDetail.realmGet$partyName());
            binding.buyerAddressText.setText(buyerConsigneeDetail.realmGet$address());
            binding.buyerPinCodeInput.setText(buyerConsigneeDetail.realmGet$pincode());
            binding.buyerStateText.setText(buyerConsigneeDetail.realmGet$stateName());
            binding.buyerCountry.setText(country);
            // Runs after the state is set, so a non-India country clears that state again.
            selectedCountry(true, country);
            binding.buyerTaxText.setText(buyerConsigneeDetail.realmGet$salesTaxNumber());
            binding.buyerCstText.setText(buyerConsigneeDetail.realmGet$cstNo());

            if (isInternational) {
                // International subscriptions hide the buyer state
                gone(binding.buyerStateText);
            } else {
                binding.buyerGstInText.setText(buyerConsigneeDetail.realmGet$gstNo());
            }

            String registrationType = buyerConsigneeDetail.realmGet$registrationType();
            if (Utils.isNotEmpty(registrationType)) {
                visible(binding.buyerRegistrationText);
                binding.buyerRegistrationText.setText(registrationType);
            } else {
                manageRegistrationTypeVisibility();
            }

            // Place of supply is set last, independent of the country.
            binding.buyerPlaceText.setText(buyerConsigneeDetail.realmGet$placeOfSupply());

        } else {
            binding.consigneeNameText.setText(buyerConsigneeDetail.realmGet$partyName());
            binding.consigneeAddressText.setText(buyerConsigneeDetail.realmGet$address());
            binding.consigneePinCodeInput.setText(buyerConsigneeDetail.realmGet$pincode());
            binding.consigneeState.setText(buyerConsigneeDetail.realmGet$stateName());
            binding.consigneeCountry.setText(country);
            selectedCountry(false, country);
            binding.consigneeTaxText.setText(buyerConsigneeDetail.realmGet$salesTaxNumber());
            binding.consigneeCstText.setText(buyerConsigneeDetail.realmGet$cstNo());
            binding.consigneeGstInText.setText(buyerConsigneeDetail.realmGet$gstNo());

        }
    }

    /**
     * Copies the form into the two detail objects the listener receives. Country, state and place
     * of supply are overwritten only when non-empty, so a cleared field keeps the earlier value.
     * GSTIN is left alone for international subscriptions.
     */
    private void setBuyerConsigneeDetail() {
        if (consigneeDetail == null) consigneeDetail = new BuyerConsigneeDetail();

        consigneeDetail.realmSet$partyName(Utils.getStringFromEditText(binding.consigneeNameText));
        consigneeDetail.realmSet$address(Utils.getStringFromEditText(binding.consigneeAddressText));
        consigneeDetail.realmSet$pincode(Utils.getStringFromEditText(binding.consigneePinCodeInput));

        String country = binding.consigneeCountry.getText();
        if (Utils.isNotEmpty(country)) consigneeDetail.realmSet$country(country);

        String state = binding.consigneeState.getText();
        if (Utils.isNotEmpty(state)) consigneeDetail.realmSet$stateName(state);


        if (!isInternational) consigneeDetail.realmSet$gstNo(Utils.getStringFromEditText(binding.consigneeGstInText));

        consigneeDetail.realmSet$cstNo(Utils.getStringFromEditText(binding.consigneeCstText));
        consigneeDetail.realmSet$salesTaxNumber(Utils.getStringFromEditText(binding.consigneeTaxText));

        if (buyerDetail == null) buyerDetail = new BuyerConsigneeDetail();

        String buyerName = Utils.getStringFromEditText(binding.buyerNameText);
        buyerDetail.realmSet$partyName(buyerName);
        buyerDetail.realmSet$address(Utils.getStringFromEditText(binding.buyerAddressText));
        buyerDetail.realmSet$pincode(Utils.getStringFromEditText(binding.buyerPinCodeInput));

        if (!isInternational) buyerDetail.realmSet$gstNo(Utils.getStringFromEditText(binding.buyerGstInText));
        buyerDetail.realmSet$cstNo(Utils.getStringFromEditText(binding.buyerCstText));
        buyerDetail.realmSet$salesTaxNumber(Utils.getStringFromEditText(binding.buyerTaxText));

        String buyerCountry = binding.buyerCountry.getText();
        if (Utils.isNotEmpty(buyerCountry)) buyerDetail.realmSet$country(buyerCountry);

        String buyerState = binding.buyerStateText.getText();
        if (Utils.isNotEmpty(buyerState)) buyerDetail.realmSet$stateName(buyerState);


        String registrationText = binding.buyerRegistrationText.getText();
        // The registration type is kept only for an India Cash-In-Hand buyer whose text is one of
        // the known types; otherwise it is set to null.
        if (CustomerDao.isInGroup(realm, "Cash-In-Hand", buyerName) && "India".equalsIgnoreCase(buyerCountry) && registrationList.contains(registrationText)) {
            buyerDetail.realmSet$registrationType(registrationText);
        } else {
            buyerDetail.realmSet$registrationType(null);
        }

        String place = binding.buyerPlaceText.getText();
        if (Utils.isNotEmpty(place)) buyerDetail.realmSet$placeOfSupply(place);
    }

    /**
     * Checks run in order: required names and registration, then the GST format of non-empty
     * GSTINs, then list validity of country, state and place. Only if all pass are the details
     * copied, the keyboard hidden and the sheet dismissed, before the listener gets the consignee
     * and buyer.
     */
    private void saveBuyerConsigneeDetails() {
        if (validateFields()) {
            boolean isBuyerGstValid = true;
            String buyerGst = Utils.getStringFromEditText(binding.buyerGstInText);
            if (Utils.isNotEmpty(buyerGst)) {
                if (!Utils.isValidGst(buyerGst)) isBuyerGstValid = false;
            }

            boolean isConsigneeInGstValid = true;
            String consigneeGst = Utils.getStringFromEditText(binding.consigneeGstInText);
            if (Utils.isNotEmpty(consigneeGst)) {
                if (!Utils.isValidGst(consigneeGst)) isConsigneeInGstValid = false;
            }

            // List validity is checked before any GST error is shown, so an invalid country only
            // focuses that field. If both GSTINs are bad, only the buyer is flagged.
            if (isStateCountryValid()) {
                if (!isBuyerGstValid || !isConsigneeInGstValid) {
                    if (!isBuyerGstValid) {
                        binding.buyerGstInInputLayout.setError("Please enter valid gst");
                        binding.buyerGstInInputLayout.setErrorEnabled(true);
                        binding.buyerGstInText.requestFocus();

                    } else {
                        binding.consigneeGstInInputLayout.setError("Please enter valid gst");
                        binding.consigneeGstInInputLayout.setErrorEnabled(true);
                        binding.consigneeGstInText.requestFocus();
                    }
                } else {
                    setBuyerConsigneeDetail();
                    if (getActivity() != null) {
                        UIUtils.hideKeyboardImplicit(getActivity());
                    }
                    // Save is hidden before dismissing.
                    gone(binding.save);
                    if (getDialog() != null) getDialog().dismiss();
                    if (listener != null) listener.onBuyerConsigneeSaveButtonClicked(consigneeDetail, buyerDetail);
                }
            }
        }
    }

    /**
     * An empty consignee or buyer name sets an error and focuses that field. An India Cash-In-Hand
     * buyer also needs a registration type from registrationList; failing that only moves focus,
     * with no message. Example: country India with a blank registration returns false.
     */
    private boolean validateFields() {
        // Validate consignee name
        String consigneeName = Utils.getStringFromEditText(binding.consigneeNameText);
        if (consigneeName.isEmpty()) {
            binding.consigneeNameInputLayout.setError("Please enter or select Consignee Name");
            binding.consigneeNameInputLayout.setEnabled(true);
            binding.consigneeNameText.requestFocus();
            return false;
        }

        // Validate buyer name
        String buyerName = Utils.getStringFromEditText(binding.buyerNameText);
        if (buyerName.isEmpty()) {
            binding.buyerNameInputLayout.setError("Please enter or select Buyer Name");
            binding.buyerNameInputLayout.setEnabled(true);
            binding.buyerNameText.requestFocus();
            return false;
        }

        String newRegistration = binding.buyerRegistrationText.getText();
        if (CustomerDao.isInGroup(realm, "Cash-In-Hand", buyerName) && "India".equalsIgnoreCase(binding.buyerCountry.getText())) {
            if (!registrationList.contains(newRegistration)) {
                binding.buyerRegistrationText.requestFocus();
                return false;
            }
        }

        return true;
    }

    /**
     * Each non-empty country, state and place field must hold an item from its list. The first
     * failing field is focused and false is returned; empty fields pass.
     */
    private boolean isStateCountryValid() {
        // Validate country, state and place fields against their lists
        if (Utils.isNotEmpty(binding.consigneeCountry.getText())) {
            if (!binding.consigneeCountry.isSelectedItemValid()) {
                binding.consigneeCountry.requestFocus();
                return false;
            }
        }

        if (Utils.isNotEmpty(binding.consigneeState.getText())) {
            if (!binding.consigneeState.isSelectedItemValid()) {
                binding.consigneeState.requestFocus();
                return false;
            }
        }

        if (Utils.isNotEmpty(binding.buyerCountry.getText())) {
            if (!binding.buyerCountry.isSelectedItemValid()) {
                binding.buyerCountry.requestFocus();
                return false;
            }
        }

        if (Utils.isNotEmpty(binding.buyerStateText.getText())) {
            if (!binding.buyerStateText.isSelectedItemValid()) {
                binding.buyerStateText.requestFocus();
                return false;
            }
        }

        if (Utils.isNotEmpty(binding.buyerPlaceText.getText())) {
            if (!binding.buyerPlaceText.isSelectedItemValid()) {
                binding.buyerPlaceText.requestFocus();
                return false;
            }
        }

        return true;
    }


    /**
     * In add mode, unchanged fields close the sheet at once, and any difference asks whether to
     * discard or save. Every other operation closes directly.
     */
    private void cancelClicked() {
        if ("buyer_consignee_detail_add".equalsIgnoreCase(operation)) {
            if (checkIfValuesNotUpdate(true) && checkIfValuesNotUpdate(false)) {
                cancelBottomSheet();
            } else {
                askConfirmation();
            }
        } else {
            cancelBottomSheet();
        }
    }

    /**
     * Check if edit text values of consignee and buyer gets change or not.
     *
     * @param isBuyer specify which sheet of bottom sheet (buyer/consignee)
     * @return true if none of the fields differ from the stored detail
     */
    private boolean checkIfValuesNotUpdate(final boolean isBuyer) {
        // Compares the fields against the stored detail without regard to case, stopping at the
        // first difference; the buyer side also compares place of supply.
        if (isBuyer) {
            return checkIfMatchPartyName(binding.buyerNameText, buyerDetail.realmGet$partyName())
                    && checkIfMatch(binding.buyerAddressText, buyerDetail.realmGet$address())
                    && checkIfMatch(binding.buyerCstText, buyerDetail.realmGet$cstNo())
                    && checkIfMatch(binding.buyerGstInText, buyerDetail.realmGet$gstNo())
                    && checkIfMatchForStateCountry(binding.buyerPlaceText, buyerDetail.realmGet$placeOfSupply())
                    && checkIfMatchForStateCountry(binding.buyerCountry, buyerDetail.realmGet$country())
                    && checkIfMatchForStateCountry(binding.buyerStateText, buyerDetail.realmGet$stateName())
                    && checkIfMatch(binding.buyerTaxText, buyerDetail.realmGet$salesTaxNumber());
        } else {
            return checkIfMatchPartyName(binding.consigneeNameText, consigneeDetail.realmGet$partyName())
                    && checkIfMatch(binding.consigneeAddressText, consigneeDetail.realmGet$address())
                    && checkIfMatchForStateCountry(binding.consigneeCountry, consigneeDetail.realmGet$country())
                    && checkIfMatchForStateCountry(binding.consigneeState, consigneeDetail.realmGet$stateName())
                    && checkIfMatch(binding.consigneeCstText, consigneeDetail.realmGet$cstNo())
                    && checkIfMatch(binding.consigneeGstInText, consigneeDetail.realmGet$gstNo())
                    && checkIfMatch(binding.consigneeTaxText, consigneeDetail.realmGet$salesTaxNumber());
        }
    }

    /**
     * A null stored value never matches text, because equalsIgnoreCase(null) is false. Null text
     * counts as a match.
     */
    private boolean checkIfMatch(final CustomEditText editText, final String value) {
        if (editText.getText() != null) {
            return editText.getText().toString().equalsIgnoreCase(value);
        } else {
            return true;
        }
    }

    /**
     * Reads the text through Utils.getStringFromEditText, the same form that
     * setBuyerConsigneeDetail saves.
     */
    private boolean checkIfMatchPartyName(final AutoCompleteTextView autoCompleteTextView, final String value) {
        if (autoCompleteTextView.getText() != null) {
            String ledgerName = Utils.getStringFromEditText(autoCompleteTextView);
            return ledgerName.equalsIgnoreCase(value);
        } else {
            return true;
        }
    }

    /**
     * Uses the custom field's String getText, the same value used when saving.
     */
    private boolean checkIfMatchForStateCountry(final ElveZaAutoCompleteTextView autoCompleteTextView, final String value) {
        if (autoCompleteTextView.getText() != null) {
            return autoCompleteTextView.getText().equalsIgnoreCase(value);
        } else {
            return true;
        }
    }

    /**
     * Ask for discard or save data
     */
    private void askConfirmation() {
        // Needs both an activity and a context; otherwise nothing happens and the sheet stays
        // open.
        if (getActivity() != null && getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
            builder.setMessage("Do you want to save the changes?").setTitle("Are you sure?").setNegativeButton(R.string.discard, (dialog, which) -> {
                if (Utils.isActivityRunning(getActivity())) dialog.dismiss();
                cancelBottomSheet();
            }).setPositiveButton(R.string.save, (dialog, which) -> {
                if (Utils.isActivityRunning(getActivity())) dialog.dismiss();
                saveBuyerConsigneeDetails();
            });

            builder.create().show();
        }
    }

    /**
     * Hides the keyboard and Save, dismisses, then notifies the listener. The detail objects are
     * not updated from the form.
     */
    private void cancelBottomSheet() {
        if (getActivity() != null) {
            UIUtils.hideKeyboardImplicit(getActivity());
        }

        gone(binding.save);
        if (getDialog() != null) getDialog().dismiss();
        if (listener != null) listener.onCancelButtonClicked();
    }

    public void setListener(final BuyerConsigneeDetailClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Finds which list field fired by comparing adapters, and acts only when the pick is a valid
     * item. A country pick updates the detail, shows or hides the state, and moves focus to the
     * state when it is visible. State, registration and place picks move focus along the form. It
     * always returns null.
     */
    @Override
    public AutoCompleteItemDetail onItemSelect(ListAdapter listAdapter, AutoCompleteItemDetail autoCompleteItemDetail, final int position) {
        if (listAdapter == binding.consigneeCountry.getAdapter() && binding.consigneeCountry.isSelectedItemValid()) {
            String countryName = binding.consigneeCountry.getText();
            consigneeDetail.realmSet$country(countryName);
            selectedCountry(false, countryName);

            if (ViewExtensionsKt.isVisible(binding.consigneeState)) {
                binding.consigneeState.requestFocus();
            }

        } else if (listAdapter == binding.consigneeState.getAdapter() && binding.consigneeState.isSelectedItemValid()) {
            consigneeDetail.realmSet$stateName(binding.consigneeState.getText());
            binding.consigneeTaxText.requestFocus();

        } else if (listAdapter == binding.buyerCountry.getAdapter() && binding.buyerCountry.isSelectedItemValid()) {
            String countryName = binding.buyerCountry.getText();
            buyerDetail.realmSet$country(countryName);
            selectedCountry(true, countryName);
            // A change of buyer country re-evaluates whether a registration type is needed.
            manageRegistrationTypeVisibility();

            if (ViewExtensionsKt.isVisible(binding.buyerStateText)) {
                binding.buyerStateText.requestFocus();
            }

        } else if (listAdapter == binding.buyerStateText.getAdapter() && binding.buyerStateText.isSelectedItemValid()) {
            buyerDetail.realmSet$stateName(binding.buyerStateText.getText());
            // Focus goes to the registration type when it is shown, otherwise to place of supply.
            if (binding.buyerRegistrationText.getVisibility() == View.VISIBLE) {
                binding.buyerRegistrationText.requestFocus();
            } else {
                binding.buyerPlaceText.requestFocus();
            }

        } else if (listAdapter == binding.buyerRegistrationText.getAdapter() && binding.buyerRegistrationText.isSelectedItemValid()) {
            binding.buyerPlaceText.requestFocus();
        } else if (listAdapter == binding.buyerPlaceText.getAdapter() && binding.buyerPlaceText.isSelectedItemValid()) {
            buyerDetail.realmSet$placeOfSupply(binding.buyerPlaceText.getText());
            binding.buyerTaxText.requestFocus();
        }

        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Identifies the edited GST field by comparing the hash of the trimmed new text with the hash
     * of each GST field's text. The consignee is tested first, so identical text in both fields is
     * treated as the consignee. Non-empty text sets or clears the format error; empty text leaves
     * any earlier error in place.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) return;

        String inputText = s.toString().trim();
        int inputTextHashCode = inputText.hashCode();
        int consigneeGstInputHashCode = Utils.getStringFromEditText(binding.consigneeGstInText).hashCode();
        int buyerGstInputHashCode = Utils.getStringFromEditText(binding.buyerGstInText).hashCode();

        if (inputTextHashCode == consigneeGstInputHashCode) {
            if (Utils.isNotEmpty(inputText)) {
                if (!Utils.isValidGst(inputText)) {
                    binding.consigneeGstInInputLayout.setError("Please enter valid gst");
                } else {
                    binding.consigneeGstInInputLayout.setError(null);
                }
                // Error display stays enabled after a valid entry, with the message cleared.
                binding.consigneeGstInInputLayout.setErrorEnabled(true);
            }
        } else if (inputTextHashCode == buyerGstInputHashCode) {
            if (Utils.isNotEmpty(inputText)) {
                if (!Utils.isValidGst(inputText)) {
                    binding.buyerGstInInputLayout.setError("Please enter valid gst");
                } else {
                    binding.buyerGstInInputLayout.setError(null);
                }
                binding.buyerGstInInputLayout.setErrorEnabled(true);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
