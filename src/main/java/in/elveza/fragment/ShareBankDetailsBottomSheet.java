/*
 * Bottom sheet where the user chooses whether bank account details are shared and which bank
 * ledger supplies them. onCreateView injects dependencies and checks for a current company;
 * without one it sends the user to ChangeCompanyActivity. With a company, setView builds one radio
 * row per bank-group customer, prechecking the checkbox and any row that matches the stored
 * BankAccountDetails. The listeners, onClose and onSaveClicked share the flags hasChanged and
 * bankSelected. onSaveClicked writes SHARE_BANK_ACCOUNT_DETAILS and SELECTED_BANK_DETAILS through
 * SettingsMigrationManager. The Realm opened in setView is closed in onDestroyView.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.analytics.Analytics;
import in.elveza.common.repositories.BankAccountDetailsRepository;
import in.elveza.dao.CustomerDao;
import in.elveza.framework.Injector;
import in.elveza.pojo.Bank;
import in.elveza.pojo.BankAccountDetails;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.realm.Customer;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.settingsmigration.values.SettingsMigrationProperty;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.view.ElveZaTitleCheckboxView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ShareBankDetailsBottomSheet extends BottomSheetDialogFragment {
    @Inject
    public Context context;
    @Inject
    public SettingsMigrationManager settingsMigrationManager;
    @Inject
    public BankAccountDetailsRepository bankAccountDetailsRepository;

    @BindView(R.id.save_button)
    public MaterialButton saveButton;

    @BindView(R.id.share_details_checkbox_view)
    public ElveZaTitleCheckboxView shareDetailsCheckboxView;

    @BindView(R.id.radio_grp_layout)
    public LinearLayout radioGrpLayout;

    /**
     * Set in onCreateView; its companyId selects the Realm that setView opens.
     */
    private CompanyObject currentCompany;
    private String referralScreen;
    /**
     * True once a row is prechecked in setView or clicked. Saving with sharing on requires it.
     * Unchecking the share box clears it.
     */
    private boolean bankSelected;
    private String selectedBank;
    private Realm realm;
    /**
     * Set by any touch on the checkbox or a radio row. onClose uses it to decide between asking
     * and dismissing.
     */
    private boolean hasChanged = false;

    /**
     * The framework recreates fragments through a public no-argument constructor, so state goes in
     * through getInstance's arguments.
     */
    public ShareBankDetailsBottomSheet() {
    }

    /**
     * The key "ReferralScreen" must match the key onCreate reads; logEvent uses the value.
     */
    public static ShareBankDetailsBottomSheet getInstance(String referralScreen) {
        Bundle args = new Bundle();
        args.putString("ReferralScreen", referralScreen);
        ShareBankDetailsBottomSheet fragment = new ShareBankDetailsBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            referralScreen = args.getString("ReferralScreen");
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_bank_details_bottomsheet, container, false);
        // Views are bound before injection here. This order works because nothing injected is read
        // until the company lookup below.
        ButterKnife.bind(this, view);
        Injector.getComponent().inject(this);

        // Without a current company the sheet shows a toast, dismisses itself and resets to
        // ChangeCompanyActivity. setView never runs, so realm is not opened.
        currentCompany = CompanyObject.getCurrCompany(context);
        if (currentCompany == null) {
            AlerterExtensionsKt.showShortToast(context, "Please select your company");
            dismiss();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
        } else {
            setView();
            logEvent();
        }
        return view;
    }

    /**
     * Asks before closing only when the user has touched the checkbox or a row; otherwise it
     * dismisses at once.
     */
    @OnClick(R.id.ic_close)
    public void onClose() {
        if (hasChanged) {
            askConfirmation();
        } else {
            dismiss();
        }
    }

    /**
     * The stored BankAccountDetails decide the initial state. bankNameFallbackToLedgerName
     * defaults to "no", and the checkbox starts checked only for a non-empty value other than
     * "no". For example, a stored "Main Account" checks the box, while a stored "no" or a missing
     * record leaves it unchecked. accountNo and ledgerName choose which row starts checked.
     */
    private void setView() {
        BankAccountDetails bankAccountDetails = Utils.getSelectedBankAccountDetails(settingsMigrationManager);
        String bankNameFallbackToLedgerName = "no";
        if (bankAccountDetails != null && Utils.isNotEmpty(bankAccountDetails.getBankNameFallbackToLedgerName())) {
            bankNameFallbackToLedgerName = bankAccountDetails.getBankNameFallbackToLedgerName();
        }
        String ledgerName = null;
        if (bankAccountDetails != null && Utils.isNotEmpty(bankAccountDetails.getLedgerName())) {
            ledgerName = bankAccountDetails.getLedgerName();
        }
        String accountNo = null;
        if (bankAccountDetails != null) {
            accountNo = bankAccountDetails.getAccountNumber();
        }
        shareDetailsCheckboxView.setChecked(Utils.isNotEmpty(bankNameFallbackToLedgerName) && !bankNameFallbackToLedgerName.equals("no"));
        // Unchecking sets selectedBank to "no", clears bankSelected and unchecks every row whose
        // tag is not "no". Checking the box again does not reselect any row.
        shareDetailsCheckboxView.setOnCheckChangeListener((buttonView, isChecked) -> {
            if (!hasChanged) {
                hasChanged = true;
            }
            if (!isChecked) {
                selectedBank = "no";
                bankSelected = false;
                checkUncheckRadioBtn(selectedBank);
            }
        });
        // This Realm belongs to the current company and is read by CustomerDao below.
        realm = RealmUtils.getRealm(currentCompany.realmGet$companyId());

        List<Customer> bankList = CustomerDao.getByGroupList(realm, Customer.getBankGroups());

        if (Utils.isNotEmpty(bankList)) {
            // This list serves only as a gate. Rows are built when at least one bank-group
            // customer has a Bank, and then every customer in bankList is iterated, including
            // those without one.
            List<Bank> customerBankList = new ArrayList<>();
            for (Customer customer : bankList) {
                Bank bank = customer.realmGet$bank();
                if (bank != null) {
                    customerBankList.add(bank);
                }
            }
            if (Utils.isNotEmpty(customerBankList)) {
                for (int i = 0; i < bankList.size(); i++) {
                    AppCompatRadioButton radioBtn;
                    TextView accountNoText, ifscCode, branch;
                    Customer customer = bankList.get(i);
                    // Each row is inflated without a parent and then added to radioGrpLayout. The
                    // rows are independent buttons in a LinearLayout, so checkUncheckRadioBtn
                    // enforces that only one is selected.
                    View view = getLayoutInflater().inflate(R.layout.custom_bank_details, null);
                    radioBtn = view.findViewById(R.id.bank_name_radio_btn);
                    accountNoText = view.findViewById(R.id.account_no);
                    ifscCode = view.findViewById(R.id.ifsc_code);
                    branch = view.findViewById(R.id.branch);
                    // A customer with an empty name or _id gets no row, so every child of
                    // radioGrpLayout has a tag.
                    if (Utils.isNotEmpty(customer.realmGet$name()) && Utils.isNotEmpty(customer.realmGet$_id())) {
                        // The account number, IFSC code and branch lines each appear only when the
                        // Bank and that value are present; otherwise the line is hidden.
                        if (Utils.isNotEmpty(customer.realmGet$bank()) && Utils.isNotEmpty(customer.realmGet$bank().realmGet$bankDetails())) {
                            accountNoText.setText("Account No: " + customer.realmGet$bank().realmGet$bankDetails());
                            accountNoText.setVisibility(View.VISIBLE);
                        } else {
                            accountNoText.setVisibility(View.GONE);
                        }
                        if (Utils.isNotEmpty(customer.realmGet$bank()) && Utils.isNotEmpty(customer.realmGet$bank().realmGet$ifsCode())) {
                            ifscCode.setText("IFSC Code: " + customer.realmGet$bank().realmGet$ifsCode());
                            ifscCode.setVisibility(View.VISIBLE);
                        } else {
                            ifscCode.setVisibility(View.GONE);
                        }
                        if (Utils.isNotEmpty(customer.realmGet$bank()) && Utils.isNotEmpty(customer.realmGet$bank().realmGet$branchName())) {
                            branch.setText("Branch: " + customer.realmGet$bank().realmGet$branchName());
                            branch.setVisibility(View.VISIBLE);
                        } else {
                            branch.setVisibility(View.GONE);
                        }
                        radioBtn.setText(customer.realmGet$name());
                        // The customer _id in the tag is what checkUncheckRadioBtn compares and
                        // what onSaveClicked looks up.
                        radioBtn.setTag(customer.realmGet$_id());
                        // && binds tighter than ||. A row is checked when the stored account
                        // number equals its bank's bankDetails ignoring case, or, when no account
                        // number is stored, when its name equals ledgerName ignoring case. For
                        // example, with no account number and ledgerName "Cash Ledger", a row
                        // named "cash ledger" starts checked.
                        if ((Utils.isNotEmpty(accountNo) && customer.realmGet$bank() != null && accountNo.equalsIgnoreCase(customer.realmGet$bank().realmGet$bankDetails())) ||
                                !Utils.isNotEmpty(accountNo) && customer.realmGet$name().equalsIgnoreCase(ledgerName)) {
                            radioBtn.setChecked(true);
                            bankSelected = true;
                        }
                        radioGrpLayout.addView(view);
                        // A click marks a change, turns sharing on and leaves only this row
                        // checked. setChecked(true) on the checkbox fires its listener, but that
                        // listener acts only on unchecking.
                        radioBtn.setOnClickListener(v -> {
                            if (!hasChanged) {
                                hasChanged = true;
                            }
                            shareDetailsCheckboxView.setChecked(true);
                            bankSelected = true;
                            checkUncheckRadioBtn(radioBtn.getTag().toString());
                        });
                    }
                }
            }
        }
    }

    /**
     * Every child of radioGrpLayout must contain bank_name_radio_btn with a tag, which setView
     * guarantees. Only rows whose tag equals id, ignoring case, stay checked, so an empty id
     * unchecks them all.
     */
    private void checkUncheckRadioBtn(String id) {
        if (radioGrpLayout.getChildCount() > 0) {
            for (int i = 0; i < radioGrpLayout.getChildCount(); i++) {
                AppCompatRadioButton btn = (AppCompatRadioButton) radioGrpLayout.getChildAt(i).findViewById(R.id.bank_name_radio_btn);
                btn.setChecked(Utils.isNotEmpty(id) && id.equalsIgnoreCase(btn.getTag().toString()));
            }
        }
    }

    /**
     * The dialog is shown only while the activity is running. Discard closes the dialog and the
     * sheet without saving. Save calls onSaveClicked, which keeps the sheet open if no bank is
     * selected.
     */
    private void askConfirmation() {
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            Objects.requireNonNull(activity);
            AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
            alert.setTitle("Save & Exit")
                    .setMessage("Do you want to save the changes?")
                    .setNegativeButton(R.string.discard,
                            (dialog, which) -> {
                                dialog.dismiss();
                                dismiss();
                            }
                    ).setPositiveButton(R.string.save,
                    (dialog, which) -> {
                        dialog.dismiss();
                        onSaveClicked();
                    }
            );
            alert.create().show();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the Realm opened in setView during onCreateView. It runs with each view
        // teardown rather than in onDestroy.
        RealmUtils.close(realm, false);
        super.onDestroyView();
    }

    @OnClick(R.id.save_button)
    public void onSaveClicked() {
        // The share flag is stored only together with the bank details, so nothing is saved when
        // the method stops at "Select Bank to Share".
        if (shareDetailsCheckboxView.isChecked()) {
            // With sharing on, save requires at least one row and a selection. A checked row is
            // resolved by its tag into BankAccountDetails.
            int count = radioGrpLayout.getChildCount();
            if (count > 0 && bankSelected) {
                for (int i = 0; i < count; i++) {
                    AppCompatRadioButton radioBtn = radioGrpLayout.getChildAt(i).findViewById(R.id.bank_name_radio_btn);
                    if (radioBtn.isChecked() && radioBtn.getTag() != null) {
                        BankAccountDetails bankAccountDetails = bankAccountDetailsRepository.getBankAccountDetailsById(radioBtn.getTag().toString());
                        // When the repository finds no details for the checked id, nothing is
                        // saved and the sheet stays open.
                        if (bankAccountDetails != null) {
                            selectedBank = bankAccountDetails.getBankNameFallbackToLedgerName();
                            // Both settings are written together, so the share flag is never
                            // stored without the bank it refers to.
                            settingsMigrationManager.updateSetting(SettingsMigrationProperty.SHARE_BANK_ACCOUNT_DETAILS.INSTANCE, shareDetailsCheckboxView.isChecked());
                            settingsMigrationManager.updateSetting(SettingsMigrationProperty.SELECTED_BANK_DETAILS.INSTANCE, bankAccountDetails);
                            AlerterExtensionsKt.showShortToast(context, "Bank Details Setting saved!");
                            dismiss();
                        }
                    }
                }
            } else {
                AlerterExtensionsKt.showShortToast(context, "Select Bank to Share");
            }
        } else {
            // With sharing off, false is stored together with a BankAccountDetails whose five
            // fields are all null. The next setView then finds no account number or ledger name to
            // precheck.
            selectedBank = "no";
            settingsMigrationManager.updateSetting(SettingsMigrationProperty.SHARE_BANK_ACCOUNT_DETAILS.INSTANCE, shareDetailsCheckboxView.isChecked());
            settingsMigrationManager.updateSetting(SettingsMigrationProperty.SELECTED_BANK_DETAILS.INSTANCE, new BankAccountDetails(null, null, null, null, null));
            AlerterExtensionsKt.showShortToast(context, "Bank Details Setting saved!");
            dismiss();
        }
    }

    /**
     * Logs a screen view only when the sheet was opened with a non-empty referral screen.
     */
    private void logEvent() {
        if (!Utils.isNotEmpty(referralScreen)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("CurrentScreen", "ShareBankAccountDetailsBottomSheet");
        params.put("ReferralScreen", referralScreen);
        Analytics.logEvent("Screenview", params);
    }
}
