/*
 * Drives a ledger form that either creates a new ledger record or shows an existing one read-only,
 * depending on the "operation" extra. In add mode, onCreate attaches watchers, and each onResume
 * rebuilds the dropdowns and shows or hides sections from per-company LocalConfig flags. Saving
 * runs updateLedger. It checks the name against local customers and pending ledgers, then
 * validates with isValid. If both pass, setLedgerData fills a LedgerEntry and createLedger stores
 * it through the presenter before sending it to the service, whose callbacks close the screen. In
 * update mode the presenter loads the entry by id, and manageResponse fills and then locks every
 * field. The realm opened in onCreate is shared by all lookups and closed in onDestroy.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GroupDao;
import in.elveza.dao.PriceDao;
import in.elveza.enums.Status;
import in.elveza.fragment.ElveZaSelectionBottomSheet;
import in.elveza.fragment.GstValidationBottomSheetFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.GSTResponse;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.data_entry.ContactEntryDetails;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Group;
import in.elveza.pojo.room.LedgerEntry;
import in.elveza.presenters.LedgerEntryPresenter;
import in.elveza.request.LedgerEntryRequest;
import in.elveza.response.LedgerEntryResponse;
import in.elveza.utils.AssetsUtilsKt;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomEditText;
import in.elveza.view.CustomEditTextNoneAutoFill;
import in.elveza.view.welcomewizard.Onboardings;
import in.elveza.view.welcomewizard.WelcomeWizardActivity;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class CreateLedgerActivity extends ActivityBase implements ElveZaServicev2.CreateLedgerCallback, TextWatcher, ElveZaAutoCompleteTextView.ItemSelectClickListener, GstValidationBottomSheetFragment.OnActionButtonClickListener {

    /**
     * Type tags passed to addMoreInputLayout, handleAddButton and handleListElement. They are
     * compared case-insensitively to pick a row's hint and which add-more button to toggle.
     */
    private static final String TYPE_MOBILE = "mobile";
    private static final String TYPE_TELEPHONE = "telephone";
    /**
     * Compared case-insensitively with the country text. The state field switches to the emirate
     * list only when the subscription is also international, but setLedgerData stores a UAE state
     * regardless of subscription.
     */
    private final String UAE = "UAE";

    /**
     * Filled by Injector in onCreate. It is used only after the local insert succeeds, to send the
     * entry to the server.
     */
    @Inject
    public ElveZaServicev2 elveZaServiceV2;
    @BindView(R.id.name_text)
    public CustomEditText nameText;
    @BindView(R.id.gst_text)
    public CustomEditText gstText;
    @BindView(R.id.cst_text)
    public CustomEditText cstText;
    @BindView(R.id.pan_number_text)
    public CustomEditText panNumberText;
    @BindView(R.id.vat_tin_no_text)
    public CustomEditText vatTinNoText;
    @BindView(R.id.contact_name_text)
    public CustomEditText contactNameText;
    @BindView(R.id.email_input)
    public CustomEditText emailText;
    @BindView(R.id.email_cc_input)
    public CustomEditText emailCCText;
    @BindView(R.id.country)
    public ElveZaAutoCompleteTextView countryInput;
    @BindView(R.id.state)
    public ElveZaAutoCompleteTextView stateInput;
    @BindView(R.id.address_input)
    public CustomEditText addressText;
    @BindView(R.id.pin_code_input)
    public CustomEditText pinCodeInput;
    @BindView(R.id.credit_period_text)
    public CustomEditTextNoneAutoFill creditPeriodText;
    @BindView(R.id.credit_limit_name_text)
    public CustomEditTextNoneAutoFill creditLimitText;

    @BindView(R.id.contact_person_name_layout)
    public TextInputLayout contactPersonNameLayout;
    @BindView(R.id.address_input_layout)
    public TextInputLayout addressInputLayout;
    @BindView(R.id.pin_code_input_layout)
    public TextInputLayout pinCodeInputLayout;
    @BindView(R.id.vat_tin_no_layout)
    public TextInputLayout vatTinNoLayout;
    @BindView(R.id.pan_number_layout)
    public TextInputLayout panNumberLayout;
    @BindView(R.id.email_input_layout)
    public TextInputLayout emailInputLayout;
    @BindView(R.id.email_cc_input_layout)
    public TextInputLayout emailCCInputLayout;
    @BindView(R.id.cst_input_layout)
    public TextInputLayout cstInputLayout;
    @BindView(R.id.gst_input_layout)
    public TextInputLayout gstInputLayout;
    @BindView(R.id.credit_limit_name_layout)
    public TextInputLayout creditLimitNameLayout;
    @BindView(R.id.credit_period_input_layout)
    public TextInputLayout creditPeriodInputLayout;
    @BindView(R.id.name_input_layout)
    public TextInputLayout nameLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.registration_type)
    public ElveZaAutoCompleteTextView registrationType;
    @BindView(R.id.group_type)
    public ElveZaAutoCompleteTextView groupType;
    @BindView(R.id.gst_layout)
    public RelativeLayout gstLayout;
    @BindView(R.id.cst_layout)
    public RelativeLayout cstLayout;
    @BindView(R.id.mobile_numbers_layout)
    public LinearLayout mobileNumbersLayout;
    @BindView(R.id.telephone_numbers_layout)
    public LinearLayout telephoneNumbersLayout;
    @BindView(R.id.email_layout)
    public RelativeLayout emailLayout;
    @BindView(R.id.email_cc_layout)
    public RelativeLayout emailCCLayout;
    @BindView(R.id.pan_layout)
    public RelativeLayout panLayout;
    @BindView(R.id.vat_layout)
    public RelativeLayout vatLayout;
    @BindView(R.id.pin_code_layout)
    public RelativeLayout pinCodeLayout;
    @BindView(R.id.save)
    public MaterialButton buttonSave;
    @BindView(R.id.add_more_mobile_btn)
    public MaterialButton addMoreMobileBtn;
    @BindView(R.id.add_more_telephone_btn)
    public MaterialButton addMoreTelephoneBtn;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;
    @BindView(R.id.maintain_bill_by_bill)
    public CheckBox maintainBillByBillSwitch;
    @BindView(R.id.price_level)
    public ElveZaAutoCompleteTextView priceLevel;


    /**
     * Set to true when the typed name matches a local Customer or a pending ledger. The name
     * watcher and the final branch of updateLedger clear it again right after showing the name
     * error, so a new check must run before each save.
     */
    private boolean isCustomerAlreadyExist = false;
    /**
     * Opened in onCreate and closed in onDestroy. The DAO lookups in
     * fetchSundryCreditorDebtorList, setView, updateLedger and the delayed name lookup all read
     * through it.
     */
    private Realm realm;
    /**
     * Runs the delayed name lookup, so onDestroy can drop a pending one before the realm closes.
     */
    private final Handler handler = new Handler();
    /**
     * companyObject and currentUser are loaded in onCreate, which finishes the activity if either
     * is null. Later code therefore dereferences companyObject without checking it.
     */
    private CompanyObject companyObject;
    private LedgerEntryPresenter ledgerEntryPresenter;
    /**
     * In update mode this holds the loaded entry. In add mode it stays null until setLedgerData
     * creates it on the first valid save.
     */
    private LedgerEntry ledgerEntry;
    private User currentUser;
    /**
     * Defaults to "ledger_add". Only "ledger_update", compared case-insensitively, switches the
     * screen into read-only display.
     */
    private String operation;

    /**
     * Names of groups under "Sundry Debtors" and "Sundry Creditors". setLedgerData uses them to
     * set the credit limit type to "Dr" or "Cr".
     */
    private List<String> sundryDebtorsList = new ArrayList<>();
    private List<String> sundryCreditorsList = new ArrayList<>();
    public GstValidationBottomSheetFragment gstValidationBottomSheetFragment;
    /**
     * Reused for each save. createLedger clears it first so that values from an earlier attempt
     * are not logged again.
     */
    private final HashMap<String, Object> analyticsAttributes = new HashMap<>();
    /**
     * Taken from the loaded entry in update mode, or built once by setLedgerData in add mode.
     * Because setLedgerData skips rebuilding when this is non-null, contact fields are read from
     * the form only on the first save attempt.
     */
    private ContactEntryDetails contactEntryDetails;

    private final Gson gson = new GsonBuilder().create();
    /**
     * registrationList is refilled on every setView. listState and listEmirates are loaded lazily
     * from assets and kept. listCountry is reloaded on every setCountryAdapter. priceLevels only
     * grows, skipping names it already holds.
     */
    private final List<String> registrationList = new ArrayList<>();
    private final List<String> listState = new ArrayList<>();
    private final List<String> listEmirates = new ArrayList<>();
    private final List<String> listCountry = new ArrayList<>();
    private final List<String> priceLevels = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_ledger);
        // Views are bound and dependencies injected before anything below reads a view or the
        // service.
        ButterKnife.bind(this);
        Injector.getComponent().inject(this);
        setSupportActionBar(toolbar);

        if (null != getSupportActionBar()) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        toolbar.setTitle("Create Ledger");

        // The realm is opened before the permission and session checks. Calling finish inside
        // onCreate makes Android skip onStart and onResume and go straight to onDestroy, which
        // closes the realm, so setView never runs with a null companyObject.
        realm = RealmUtils.getCurrentRealm();
        companyObject = CompanyObject.getCurrCompany(context);
        currentUser = User.getCurrentUser(context);

        if (!UserRole.isLedgerEntryPermitted(context)) {
            Utils.resetToMainActivity(context, "No permission to view or create ledger");
            finish();
            return;
        }
        if (null == companyObject || null == currentUser) {
            UIUtils.resetToActivity(context, SplashScreen.class);
            finish();
            return;
        }

        // The wizard opens on top of this screen whenever the flag is false. Nothing in this class
        // sets the flag.
        if (!LocalConfig.getBooleanValue(context, "show_data_entry_welcome_wizard", false)) {
            startActivity(WelcomeWizardActivity.getIntent(context, Onboardings.Type.DATA_ENTRY));
        }

        operation = getIntent().getStringExtra("operation");
        if (null == operation) {
            operation = "ledger_add";
        }

        // The presenter is scoped to the current company id. It serves the entry load, the
        // pending-name check and both inserts.
        ledgerEntryPresenter = new LedgerEntryPresenter(context, companyObject.realmGet$companyId());


        // In update mode the keyboard is hidden and save is removed. LOADING only changes the
        // title, while SUCCESS and ERROR both hand the data to manageResponse, which closes the
        // screen when that data is null.
        if ("ledger_update".equalsIgnoreCase(operation)) {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            buttonSave.setVisibility(View.GONE);
            String ledgerId = getIntent().getStringExtra("ledgerId");

            ledgerEntryPresenter.getEntry(ledgerId).observe(this, ledgerEntryResource -> {
                switch (ledgerEntryResource.getStatus()) {
                    case LOADING:
                        toolbar.setTitle("Ledger Details");
                        break;
                    case SUCCESS:
                    case ERROR:
                        manageResponse(ledgerEntryResource.getData());
                        break;
                }
            });
        } else {
            // In add mode the name, GST and PAN fields report to this activity's onTextChanged.
            // setEnabled(true) puts focus and the keyboard on the GST field.
            nameText.addTextChangedListener(this);
            gstText.addTextChangedListener(this);
            panNumberText.addTextChangedListener(this);
            setEnabled(true);
            fetchSundryCreditorDebtorList();
        }
    }

    /**
     * ledgerEntry must be assigned before setEnabled(false), because that branch reads
     * ledgerEntry.gstIn. A null entry shows a toast and closes the screen.
     */
    private void manageResponse(LedgerEntry response) {
        ledgerEntry = response;

        if (null != ledgerEntry) {
            setEnabled(false);
            setPrimaryData();
            fetchSundryCreditorDebtorList();
        } else {
            Toast.makeText(context, "Cannot find ledger", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Called in both modes so setLedgerData can classify the group. It reads the realm, so it must
     * run after onCreate has opened it.
     */
    private void fetchSundryCreditorDebtorList() {
        sundryCreditorsList = GroupDao.getGroupsByParentList(realm, Collections.singletonList("Sundry Creditors"));
        sundryDebtorsList = GroupDao.getGroupsByParentList(realm, Collections.singletonList("Sundry Debtors"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // In add mode the config flags and dropdowns are re-read each time the screen resumes, for
        // example after returning from the settings screen opened from the menu. The state list
        // defaults to India's.
        if (!"ledger_update".equalsIgnoreCase(operation)) {
            setView();
            setStateAdapter("India");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending name lookup would query the realm after it is closed.
        handler.removeCallbacksAndMessages(null);
        RealmUtils.close(realm);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, including unknown ones, so no menu selection falls through to
        // the base class.
        switch (item.getItemId()) {
            case R.id.menu_setting:
                intentToSettingScreen();
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return true;
        }
    }

    public void intentToSettingScreen() {
        Intent intent = new Intent(context, LedgerSettingActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
    }

    /**
     * Pressing Done on the name keyboard runs the same path as the save button. Returning false
     * leaves the IME's default handling in place.
     */
    @OnEditorAction(R.id.name_text)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            updateLedger();
        }
        return false;
    }

    /**
     * The GST field gives up focus as soon as it gets it, so each tap fires this again. When the
     * company's GST setting is on, the current text is handed to the validation sheet, and its
     * result returns through onContinueButtonClicked.
     */
    @OnFocusChange(R.id.gst_text)
    public void onGstFocusChange() {
        if (gstText.hasFocus()) {
            gstText.clearFocus();
            String gst = (Utils.getStringFromEditText(gstText));
            if (companyObject != null && LedgerEntry.getLedgerGstSetting(context, companyObject.realmGet$subscriptionId(), companyObject.realmGet$companyId())) {
                showGstBottomSheet(gst);
            }
        }
    }

    /**
     * The false branch needs a non-null ledgerEntry; it hides the keyboard and shows the GST
     * section only when the entry has a GSTIN. Registration type is enabled only when enabling and
     * the country text is India, so in add mode it stays disabled until selectedCountry enables
     * it.
     */
    private void setEnabled(final boolean enable) {
        if (enable) {
            gstText.requestFocus();
            Utils.showKeyboard(this, gstText);
        } else {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            if (Utils.isNotEmpty(ledgerEntry.gstIn)) {
                gstLayout.setVisibility(View.VISIBLE);
            } else {
                gstLayout.setVisibility(View.GONE);
            }
            Utils.hideKeyboard(this, nameLayout);
        }
        registrationType.setEnabled(enable && Utils.isNotEmpty(countryInput.getText()) && countryInput.getText().equalsIgnoreCase("India"));
        gstText.setEnabled(enable);
        gstInputLayout.setEnabled(enable);
        nameLayout.setEnabled(enable);
        nameText.setEnabled(enable);
        groupType.setEnabled(enable);
        cstInputLayout.setEnabled(enable);
        cstText.setEnabled(enable);
        panNumberLayout.setEnabled(enable);
        panNumberText.setEnabled(enable);
        vatTinNoLayout.setEnabled(enable);
        vatTinNoText.setEnabled(enable);
        contactPersonNameLayout.setEnabled(enable);
        contactNameText.setEnabled(enable);
        emailInputLayout.setEnabled(enable);
        emailText.setEnabled(enable);
        emailCCInputLayout.setEnabled(enable);
        emailCCText.setEnabled(enable);
        addressInputLayout.setEnabled(enable);
        addressText.setEnabled(enable);
        countryInput.setEnabled(enable);
        stateInput.setEnabled(enable);
        pinCodeInput.setEnabled(enable);
        pinCodeInputLayout.setEnabled(enable);
        maintainBillByBillSwitch.setEnabled(enable);
        priceLevel.setEnabled(enable);
        creditLimitText.setEnabled(enable);
        creditLimitNameLayout.setEnabled(enable);
        creditPeriodText.setEnabled(enable);
        creditPeriodInputLayout.setEnabled(enable);
    }

    /**
     * Fills the read-only view from ledgerEntry. Each optional section is shown only when its
     * stored value is non-empty and hidden otherwise. A credit limit or period of zero is left
     * blank, since only values above 0 are written.
     */
    public void setPrimaryData() {
        nameText.setText(ledgerEntry.name);
        groupType.setText(ledgerEntry.parentGroup);

        if (Utils.isNotEmpty(ledgerEntry.gstIn)) {
            gstText.setText(ledgerEntry.gstIn);
        }
        if (Utils.isNotEmpty(ledgerEntry.gstRegistrationType)) {
            registrationType.setVisibility(View.VISIBLE);
            registrationType.setText(ledgerEntry.gstRegistrationType);
        } else {
            registrationType.setVisibility(View.GONE);
        }
        if (Utils.isNotEmpty(ledgerEntry.cstNumber)) {
            cstLayout.setVisibility(View.VISIBLE);
            cstText.setText(ledgerEntry.cstNumber);
        } else {
            cstLayout.setVisibility(View.GONE);
        }
        if (Utils.isNotEmpty(ledgerEntry.panNumber)) {
            panLayout.setVisibility(View.VISIBLE);
            panNumberText.setText(ledgerEntry.panNumber);
        } else {
            panLayout.setVisibility(View.GONE);
        }
        if (Utils.isNotEmpty(ledgerEntry.vatTinNumber)) {
            vatLayout.setVisibility(View.VISIBLE);
            vatTinNoText.setText(ledgerEntry.vatTinNumber);
        } else {
            vatLayout.setVisibility(View.GONE);
        }
        if (Utils.isNotEmpty(ledgerEntry.contactDetails)) {
            // Keeping the loaded contact details makes setLedgerData skip rebuilding them from the
            // form.
            contactEntryDetails = ledgerEntry.contactDetails;


            if (Utils.isNotEmpty(contactEntryDetails.realmGet$contactPerson())) {
                contactNameText.setText(contactEntryDetails.realmGet$contactPerson());
            }
            if (Utils.isNotEmpty(contactEntryDetails.realmGet$address())) {
                addressText.setText(contactEntryDetails.realmGet$address());
            }
            if (Utils.isNotEmpty(contactEntryDetails.realmGet$mobile())) {
                mobileNumbersLayout.setVisibility(View.VISIBLE);
                showAllNumberList(mobileNumbersLayout, contactEntryDetails.realmGet$mobile(), "Mobile Number");
            } else {
                mobileNumbersLayout.setVisibility(View.GONE);
            }
            if (Utils.isNotEmpty(contactEntryDetails.realmGet$phone())) {
                telephoneNumbersLayout.setVisibility(View.VISIBLE);
                showAllNumberList(telephoneNumbersLayout, contactEntryDetails.realmGet$phone(), "Telephone Number");
            } else {
                telephoneNumbersLayout.setVisibility(View.GONE);
            }
            if (Utils.isNotEmpty(contactEntryDetails.realmGet$email())) {
                emailLayout.setVisibility(View.VISIBLE);
                emailText.setText(contactEntryDetails.realmGet$email());
            } else {
                emailLayout.setVisibility(View.GONE);
            }
            if (Utils.isNotEmpty(contactEntryDetails.realmGet$emailcc())) {
                emailCCLayout.setVisibility(View.VISIBLE);
                emailCCText.setText(contactEntryDetails.realmGet$emailcc());
            } else {
                emailCCLayout.setVisibility(View.GONE);
            }
            String country = contactEntryDetails.realmGet$country();
            if (Utils.isNotEmpty(country)) {
                countryInput.setVisibility(View.VISIBLE);

                // The hint becomes "Emirate" only for UAE under an international subscription. Any
                // other country, including UAE without it, shows "State".
                if (Utils.isInternationalSubscription(context) && UAE.equalsIgnoreCase(country)) {
                    stateInput.setHint("Emirate");
                } else {
                    stateInput.setHint("State");
                }
                countryInput.setText(contactEntryDetails.realmGet$country());
            } else {
                countryInput.setVisibility(View.GONE);
            }
            if (Utils.isNotEmpty(contactEntryDetails.realmGet$state())) {
                stateInput.setVisibility(View.VISIBLE);
                stateInput.setText(contactEntryDetails.realmGet$state());
            } else {
                stateInput.setVisibility(View.GONE);
            }
            if (Utils.isNotEmpty(contactEntryDetails.realmGet$pincode())) {
                pinCodeLayout.setVisibility(View.VISIBLE);
                pinCodeInput.setText(contactEntryDetails.realmGet$pincode());
            } else {
                pinCodeLayout.setVisibility(View.GONE);
            }
        }
        if (ledgerEntry.creditLimit > 0) {
            creditLimitText.setText(Utils.formatCommaSeparatedDecimalNumber(context, ledgerEntry.creditLimit, false));
        }
        if (ledgerEntry.creditPeriod > 0) {
            creditPeriodText.setText(String.valueOf(ledgerEntry.creditPeriod));
        }
        if (ledgerEntry.isBillwiseOn) {
            maintainBillByBillSwitch.setChecked(true);
            maintainBillByBillSwitch.setVisibility(View.VISIBLE);
        } else {
            maintainBillByBillSwitch.setVisibility(View.GONE);
        }

        if (Utils.isNotEmpty(ledgerEntry.priceLevel)) {
            priceLevel.setText(ledgerEntry.priceLevel);
            priceLevel.setVisibility(View.VISIBLE);
        } else {
            priceLevel.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the add form. The first group in the filtered list is preselected. Each optional
     * section's visibility comes from a flag stored as companyId followed by a suffix such as
     * "_add_cst". Each flag defaults to false, so a company with no settings sees only the base
     * fields.
     */
    public void setView() {
        List<String> groups = Group.getGroupListForFilter(context, realm, null, false, false);

        if (Utils.isNotEmpty(groups)) {
            String group = groups.get(0);
            if (Utils.isNotEmpty(group)) {
                groupType.setText(group);
            }
        }
        setAdapter(groups, groupType);

        setRegistrationType();
        setAdapter(registrationList, registrationType);

        stateInput.setHint("State");

        if (null != companyObject && LedgerEntry.getLedgerGstSetting(context, companyObject.realmGet$subscriptionId(), companyObject.realmGet$companyId())) {
            gstLayout.setVisibility(View.VISIBLE);
        } else {
            gstLayout.setVisibility(View.GONE);
        }

        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_cst", false)) {
            cstLayout.setVisibility(View.VISIBLE);
        } else {
            cstLayout.setVisibility(View.GONE);
        }

        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_mobile_number", false)) {
            mobileNumbersLayout.setVisibility(View.VISIBLE);
            // A first number row is added only when the container is empty, so repeated onResume
            // calls do not stack extra rows.
            if (mobileNumbersLayout.getChildCount() == 0) {
                addMoreInputLayout(mobileNumbersLayout, TYPE_MOBILE);
            }
        } else {
            mobileNumbersLayout.setVisibility(View.GONE);
        }
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_phone_number", false)) {
            telephoneNumbersLayout.setVisibility(View.VISIBLE);
            if (telephoneNumbersLayout.getChildCount() == 0) {
                addMoreInputLayout(telephoneNumbersLayout, TYPE_TELEPHONE);
            }
        } else {
            telephoneNumbersLayout.setVisibility(View.GONE);
        }
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_email", false)) {
            emailLayout.setVisibility(View.VISIBLE);
        } else {
            emailLayout.setVisibility(View.GONE);
        }
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_email_cc", false)) {
            emailCCLayout.setVisibility(View.VISIBLE);
        } else {
            emailCCLayout.setVisibility(View.GONE);
        }
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_pan_number", false)) {
            panLayout.setVisibility(View.VISIBLE);
        } else {
            panLayout.setVisibility(View.GONE);
        }
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_vat_tin_no", false)) {
            vatLayout.setVisibility(View.VISIBLE);
        } else {
            vatLayout.setVisibility(View.GONE);
        }
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_maintain_bill_by_bill", false)) {
            maintainBillByBillSwitch.setVisibility(View.VISIBLE);
        } else {
            maintainBillByBillSwitch.setVisibility(View.GONE);
        }
        String companyId = companyObject.realmGet$companyId();
        if (LocalConfig.getBooleanValue(context, companyId + "_add_price_level", false)) {
            // New price level names are appended only if not already present, so resuming the
            // screen adds nothing twice. The field is shown even when no levels exist.
            Set<String> details = PriceDao.getPriceLevels(context, companyId);
            if (Utils.isNotEmpty(details)) {
                for (String priceLevelData : details) {
                    if (Utils.isNotEmpty(priceLevelData) && !priceLevels.contains(priceLevelData)) {
                        priceLevels.add(priceLevelData);
                    }
                }
            }
            setAdapter(priceLevels, priceLevel);
            priceLevel.setVisibility(View.VISIBLE);
        } else {
            priceLevel.setVisibility(View.GONE);
        }
        setCountryAdapter();
    }

    /**
     * With a null or empty list the field keeps its previous adapter and visibility. A non-empty
     * list replaces the adapter and forces the field visible. The item listener is set in both
     * cases, so onItemSelect covers every field passed here.
     */
    private void setAdapter(List<String> list, ElveZaAutoCompleteTextView autoCompleteTextView) {
        if (Utils.isNotEmpty(list)) {
            ArrayList<AutoCompleteItemDetail> itemsList = new ArrayList<>();
            for (String item : list) {
                AutoCompleteItemDetail itemDetail = new AutoCompleteItemDetail();
                itemDetail.name = item;
                itemsList.add(itemDetail);
            }
            autoCompleteTextView.setAdapter(itemsList, -1);
            autoCompleteTextView.setVisibility(View.VISIBLE);
        }
        autoCompleteTextView.setItemClickListener(this);
    }

    public void setCountryAdapter() {
        // Errors from reading or parsing the asset are caught inside getCountryList, which leaves
        // the list empty. Anything else thrown here is printed and ignored.
        try {
            getCountryList();
            setAdapter(listCountry, countryInput);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only India enables the registration type; any other country disables it and clears its text.
     * The state field stays visible for India, and for UAE under an international subscription.
     * For example, "UAE" without that subscription hides and clears the state. An empty name
     * changes nothing.
     */
    private void selectedCountry(String selectedCountryName) {
        if (Utils.isNotEmpty(selectedCountryName)) {
            boolean isIndia = "India".equalsIgnoreCase(selectedCountryName);
            if (isIndia) {
                registrationType.setEnabled(true);
            } else {
                registrationType.setEnabled(false);
                registrationType.setText("");
            }

            boolean isEnable = isIndia || (Utils.isInternationalSubscription(context) && UAE.equalsIgnoreCase(selectedCountryName));

            if (isEnable) {
                stateInput.setVisibility(View.VISIBLE);
                setStateAdapter(selectedCountryName);
            } else {
                stateInput.setText("");
                stateInput.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the state list for the chosen country: Indian states, UAE emirates under an
     * international subscription, or an empty list. An empty list leaves the field's earlier
     * adapter in place, since setAdapter skips empty lists.
     */
    public void setStateAdapter(String selectedCountryName) {
        List<String> list;
        if ("India".equalsIgnoreCase(selectedCountryName)) {
            stateInput.setHint("State");
            list = getStates();

        } else if (Utils.isInternationalSubscription(context) && UAE.equalsIgnoreCase(selectedCountryName)) {
            stateInput.setHint("Emirate");
            list = getEmirates();
        } else {
            stateInput.setHint("State");
            list = new ArrayList<>();
        }
        setAdapter(list, stateInput);
    }

    /**
     * Appends one editable number row and hides the matching add-more button until this row holds
     * at least six non-blank characters. Unknown types get an empty hint and toggle no button.
     */
    private void addMoreInputLayout(LinearLayout parentLayout, String type) {
        String hintName = TYPE_MOBILE.equalsIgnoreCase(type) ? "Mobile Number" : TYPE_TELEPHONE.equalsIgnoreCase(type) ? "Telephone Number" : "";
        View inflatView = getLayoutInflater().inflate(R.layout.layout_input_with_add_more_row, null, false);
        ImageView deleteBtn = inflatView.findViewById(R.id.delete_btn);
        TextInputLayout inputLayout = inflatView.findViewById(R.id.input_layout);
        CustomEditText editText = inflatView.findViewById(R.id.input_text);
        RelativeLayout relativeLayout = inflatView.findViewById(R.id.button_layout);
        inputLayout.setHint(hintName);
        handleAddButton(false, type);

        // Added at the current child count, so the new row always goes last.
        parentLayout.addView(inflatView, parentLayout.getChildCount());

        // With more than one row, the new row shows its delete area. The loop at the end shows it
        // on every earlier row, so all rows have it once there are two or more.
        if (parentLayout.getChildCount() > 1) {
            relativeLayout.setVisibility(View.VISIBLE);
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Only this row's text drives the button. For example, "98765" trims to 5
                // characters and hides it, while "987654" shows it.
                boolean condition = Utils.isNotEmpty(text) && text.trim().length() >= 6;
                handleAddButton(condition, type);
            }
        });
        deleteBtn.setOnClickListener(view -> {
            // The last remaining row can never be deleted. A row with text asks for confirmation
            // first, and the sheet opens only while the activity is running and its state is not
            // saved. An empty row is removed at once.
            if (parentLayout.getChildCount() > 1) {
                if (Utils.isNotEmpty(Utils.getStringFromEditText(editText))) {
                    if (Utils.isActivityRunning(this)) {
                        FragmentManager manager = getSupportFragmentManager();
                        if (!manager.isStateSaved()) {
                            ElveZaSelectionBottomSheet bottomSheetDialog = ElveZaSelectionBottomSheet.getInstance("Are you sure want to delete this number?", null, null);
                            bottomSheetDialog.setListener(new ElveZaSelectionBottomSheet.OnButtonClickListener() {
                                @Override
                                public void onPositiveButtonClicked() {
                                    parentLayout.removeView(inflatView);
                                    handleListElement(parentLayout, type);
                                }

                                @Override
                                public void onNegativeButtonClicked() {
                                    // Nothing to do
                                }
                            });
                            bottomSheetDialog.show(manager, CreateLedgerActivity.class.getName());
                        }
                    }
                } else {
                    parentLayout.removeView(inflatView);
                    handleListElement(parentLayout, type);
                }
            }
        });

        // Shows the delete area on every row except the last one. A single row is not touched
        // here.
        int childcount = parentLayout.getChildCount();
        for (int i = 0; i < childcount; i++) {
            View child = parentLayout.getChildAt(i);
            RelativeLayout mobileButtons = child.findViewById(R.id.button_layout);
            if (i + 1 != childcount) {
                mobileButtons.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With only one row left, its delete area is hidden and the add button follows whether that
     * row has any text, not the six-character rule. With two or more rows left, editText stays
     * null and the button is hidden until a row's watcher shows it again.
     */
    private void handleListElement(LinearLayout parentLayout, String type) {
        CustomEditText editText = null;
        if (parentLayout.getChildCount() < 2) {
            View child = parentLayout.getChildAt(0);
            RelativeLayout view = child.findViewById(R.id.button_layout);
            // parentLayout holds a single row here, so the first match is that row's field.
            editText = parentLayout.findViewById(R.id.input_text);
            view.setVisibility(View.GONE);
        }
        handleAddButton((null != editText && Utils.isNotEmpty(Utils.getStringFromEditText(editText))), type);
    }


    /**
     * Toggles only the add-more button named by the type; any other type does nothing.
     */
    private void handleAddButton(boolean showBtn, String type) {
        int btnVisibility = showBtn ? View.VISIBLE : View.GONE;
        if (TYPE_MOBILE.equalsIgnoreCase(type)) {
            addMoreMobileBtn.setVisibility(btnVisibility);
        } else if (TYPE_TELEPHONE.equalsIgnoreCase(type)) {
            addMoreTelephoneBtn.setVisibility(btnVisibility);
        }
    }

    /**
     * Renders each stored number as a disabled row with no watcher and no delete control, which is
     * used only for the read-only view.
     */
    private void showAllNumberList(LinearLayout parentLayout, List<String> mobileList, String hintName) {
        for (String s : mobileList) {
            View inflatView = getLayoutInflater().inflate(R.layout.layout_input_with_add_more_row, null, false);
            ImageView deleteBtn = inflatView.findViewById(R.id.delete_btn);
            TextInputLayout inputLayout = inflatView.findViewById(R.id.input_layout);
            CustomEditText editText = inflatView.findViewById(R.id.input_text);
            RelativeLayout relativeLayout = inflatView.findViewById(R.id.button_layout);
            inputLayout.setHint(hintName);
            editText.setEnabled(false);
            inputLayout.setEnabled(false);
            deleteBtn.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);

            editText.setText(s);
            parentLayout.addView(inflatView);
        }
    }

    /**
     * Runs every check without stopping at the first failure, so all bad number rows get their
     * inline errors in one pass. A non-null customer, meaning the name already exists, always
     * fails. Email errors are only cleared here; updateLedger sets them.
     */
    private boolean isValid(Customer customer) {
        boolean valid = true;
        // Needs a non-empty name and a group picked from the list.
        if (Utils.isNotEmpty(Utils.getStringFromEditText(nameText)) && groupType.isSelectedItemValid()) {
            valid = true;
        } else {
            valid = false;
        }
        String gstNumber = Utils.getStringFromEditText(gstText).trim();

        if (Utils.isNotEmpty(gstNumber) && !Utils.isValidGst(gstNumber)) {
            valid = false;
        }
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_mobile_number", false)) {
            int childCount = mobileNumbersLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = mobileNumbersLayout.getChildAt(i);
                CustomEditText editText = child.findViewById(R.id.input_text);
                TextInputLayout inputLayout = child.findViewById(R.id.input_layout);
                // Blank rows pass. Any other trimmed length must be 6 to 15 inclusive, so "12345"
                // and a 16-digit number both fail.
                if (null != editText.getText() && Utils.isNotEmpty(editText.getText().toString()) && (editText.getText().toString().trim().length() < 6 || editText.getText().toString().trim().length() > 15)) {
                    inputLayout.setErrorEnabled(true);
                    inputLayout.setError("Please enter valid digit mobile number");
                    valid = false;
                }
            }
        }
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_phone_number", false)) {
            int childCount = telephoneNumbersLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = telephoneNumbersLayout.getChildAt(i);
                CustomEditText editText = child.findViewById(R.id.input_text);
                TextInputLayout inputLayout = child.findViewById(R.id.input_layout);
                if (null != editText.getText() && Utils.isNotEmpty(editText.getText().toString()) && (editText.getText().toString().trim().length() < 6 || editText.getText().toString().trim().length() > 15)) {
                    inputLayout.setErrorEnabled(true);
                    inputLayout.setError("Please enter valid digit telephone number");
                    valid = false;
                }
            }
        }
        if (null != emailText.getText() && Utils.isNotEmpty(emailText.getText().toString()) && !Utils.isValidEmail(emailText.getText().toString().trim())) {
            valid = false;
        } else {
            emailInputLayout.setErrorEnabled(false);
        }
        if (null != emailCCText.getText() && Utils.isNotEmpty(emailCCText.getText().toString()) && !Utils.isValidEmail(emailCCText.getText().toString().trim())) {
            valid = false;
        } else {
            emailCCInputLayout.setErrorEnabled(false);
        }
        String selectedCountryName = countryInput.getText();
        // Country and state are checked only when a country was picked from the list. The state is
        // compared with the list for India or UAE only once that list has been loaded; other
        // countries get no state check.
        if (countryInput.isSelectedItemValid()) {
            if (!listCountry.contains(selectedCountryName)) {
                valid = false;
            }
            String selectedStateName = stateInput.getText();
            if (stateInput.isSelectedItemValid() && (!listState.isEmpty() || !listEmirates.isEmpty())) {
                if ("India".equalsIgnoreCase(selectedCountryName)) {
                    if (!listState.contains(selectedStateName)) {
                        valid = false;
                    }
                } else if (Utils.isInternationalSubscription(context) && UAE.equalsIgnoreCase(selectedCountryName)) {
                    if (!listEmirates.contains(selectedStateName)) {
                        valid = false;
                    }
                }
            }
        }
        if (null != panNumberText.getText() && Utils.isNotEmpty(panNumberText.getText().toString().trim()) && !Utils.isValidPAN(panNumberText.getText().toString())) {
            valid = false;
        }

        // Typed registration text must match a list item. Blank text passes.
        if (Utils.isNotEmpty(registrationType.getText().trim()) && !registrationType.isSelectedItemValid()) {
            valid = false;
        }

        if (null != customer) {
            valid = false;
        }
        return valid;
    }

    /**
     * Each tap adds another mobile row below the existing ones.
     */
    @OnClick(R.id.add_more_mobile_btn)
    public void onAddMoreMobile() {
        addMoreInputLayout(mobileNumbersLayout, TYPE_MOBILE);

    }

    @OnClick(R.id.add_more_telephone_btn)
    public void onAddMoreTelephone() {
        addMoreInputLayout(telephoneNumbersLayout, TYPE_TELEPHONE);
    }

    /**
     * Runs from the save button and from Done on the name field. The local customer lookup runs
     * right away, but the pending-ledger check arrives through LiveData, so everything below waits
     * for a non-LOADING result. A valid, unused name leads to setLedgerData and then createLedger.
     */
    @OnClick(R.id.save)
    public void updateLedger() {
        SearchRequest request = new SearchRequest();
        request.partyId = Utils.getStringFromEditText(nameText);
        Customer partyObject = CustomerDao.getByName(realm, request);
        ledgerEntryPresenter.checkPendingLedger(request).observe(this, resource -> {
            if (resource.getStatus() == Status.LOADING) {
                // Do nothing
            } else {
                Boolean ledgerFound = resource.getData();
                if (null != partyObject || (null != ledgerFound && ledgerFound)) {
                    isCustomerAlreadyExist = true;
                }
                if (isValid(partyObject) && !isCustomerAlreadyExist) {
                    setLedgerData();
                    createLedger();
                } else if (null != gstText.getText() && Utils.isNotEmpty(gstText.getText().toString().trim()) && !Utils.isValidGst(gstText.getText().toString().trim())) {
                    gstText.requestFocus();
                    gstInputLayout.setErrorEnabled(true);
                    gstInputLayout.setError("Please enter valid GST");
                } else if (null != nameText.getText() && Utils.isNotEmpty(nameText.getText().toString()) && !isCustomerAlreadyExist) {
                    if (!groupType.isSelectedItemValid()) {
                        groupType.requestFocus();
                    } else if (null != emailText.getText() && Utils.isNotEmpty(emailText.getText().toString()) && !Utils.isValidEmail(emailText.getText().toString().trim())) {
                        emailText.requestFocus();
                        emailInputLayout.setErrorEnabled(true);
                        emailInputLayout.setError("Please enter valid email");
                    } else if (null != emailCCText.getText() && Utils.isNotEmpty(emailCCText.getText().toString()) && !Utils.isValidEmail(emailCCText.getText().toString().trim())) {
                        emailCCText.requestFocus();
                        emailCCInputLayout.setErrorEnabled(true);
                        emailCCInputLayout.setError("Please enter valid email");
                    } else if (!countryInput.isSelectedItemValid()) {
                        countryInput.requestFocus();
                    } else if ("India".equalsIgnoreCase(countryInput.getText())) {
                        stateInput.requestFocus();
                    } else if (UAE.equalsIgnoreCase(countryInput.getText()) && (Utils.isNotEmpty(listState) || Utils.isNotEmpty(listEmirates)) && !(listState.contains(stateInput.getText()) && !listEmirates.contains(stateInput.getText()))) {
                        stateInput.requestFocus();
                    } else if (null != panNumberText.getText() && Utils.isNotEmpty(panNumberText.getText().toString().trim()) && !Utils.isValidPAN(panNumberText.getText().toString())) {
                        panNumberText.requestFocus();
                        panNumberLayout.setErrorEnabled(true);
                        panNumberLayout.setError("Please enter valid PAN number");
                    } else if (Utils.isNotEmpty(registrationType.getText()) && !registrationType.isSelectedItemValid()) {
                        registrationType.requestFocus();
                    }

                } else {
                    isCustomerAlreadyExist = false;
                    nameText.setFocusable(true);
                    nameText.requestFocus();
                    nameLayout.setError("Enter ledger name which is not present in tally");
                    nameLayout.setErrorEnabled(true);
                }
            }
        });
    }

    /**
     * Builds the record to send from the form. _id is regenerated on every call, and status
     * defaults to "Open" only when empty. A group in neither sundry list leaves creditLimitType as
     * it was.
     */
    private void setLedgerData() {
        if (ledgerEntry == null) {
            ledgerEntry = new LedgerEntry();
        }
        ledgerEntry._id = Utils.createTransactionID();
        String name = Utils.getStringFromEditText(nameText).trim();
        if (Utils.isNotEmpty(name)) {
            ledgerEntry.name = name;
        }
        if (!Utils.isNotEmpty(ledgerEntry.status)) {
            ledgerEntry.status = "Open";
        }
        if (groupType.isSelectedItemValid()) {
            String parent = groupType.getText();
            ledgerEntry.parentGroup = parent;
            if (sundryDebtorsList.contains(parent)) {
                ledgerEntry.creditLimitType = "Dr";
            } else if (sundryCreditorsList.contains(parent)) {
                ledgerEntry.creditLimitType = "Cr";
            }
        }
        // Contact details, and with them gstRegistrationType, are read from the form only when no
        // details exist yet. Number rows are read only when their config flag is on.
        if (null == contactEntryDetails) {
            contactEntryDetails = new ContactEntryDetails();

            if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_mobile_number", false)) {
                if (null == contactEntryDetails.realmGet$mobile()) {
                    contactEntryDetails.realmSet$mobile(new RealmList<String>());
                }
                int childCount = mobileNumbersLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = mobileNumbersLayout.getChildAt(i);
                    CustomEditText editText = child.findViewById(R.id.input_text);
                    if (null != editText) {
                        String mobile = Utils.getStringFromEditText(editText);
                        if (Utils.isNotEmpty(mobile)) {
                            contactEntryDetails.realmGet$mobile().add(mobile);
                        }
                    }
                }
            }
            if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_phone_number", false)) {
                if (null == contactEntryDetails.realmGet$phone()) {
                    contactEntryDetails.realmSet$phone(new RealmList<String>());
                }
                int childCount = telephoneNumbersLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = telephoneNumbersLayout.getChildAt(i);
                    CustomEditText editText = child.findViewById(R.id.input_text);
                    if (null != editText) {
                        String telephon = Utils.getStringFromEditText(editText).trim();
                        if (Utils.isNotEmpty(telephon)) {
                            contactEntryDetails.realmGet$phone().add(telephon);
                        }
                    }
                }
            }
            if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_email", false)) {
                String mail = Utils.getStringFromEditText(emailText).trim();
                if (Utils.isNotEmpty(mail)) {
                    contactEntryDetails.realmSet$email(mail);
                }
            }
            if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_email_cc", false)) {
                String emailCC = Utils.getStringFromEditText(emailCCText).trim();
                if (Utils.isNotEmpty(emailCC)) {
                    contactEntryDetails.realmSet$emailcc(emailCC);
                }
            }
            String country = countryInput.getText();
            if (countryInput.isSelectedItemValid()) {
                contactEntryDetails.realmSet$country(country);
            }
            String gstType = null;
            if (Utils.isNotEmpty(country)) {
                boolean isIndia = "India".equalsIgnoreCase(country);
                // The state is stored for India or UAE whatever the subscription. Registration
                // type is stored only for India with a valid selection, and otherwise set to null.
                boolean condition = isIndia || UAE.equalsIgnoreCase(country);
                if (condition) {
                    String state = stateInput.getText();
                    if (Utils.isNotEmpty(state)) {
                        contactEntryDetails.realmSet$state(state);
                    }
                }
                if (isIndia) {
                    String registration = registrationType.getText();
                    if (Utils.isNotEmpty(registration) && registrationType.isSelectedItemValid()) {
                        gstType = registration;
                    }
                }
            }
            ledgerEntry.gstRegistrationType = gstType;
            String pinCode = Utils.getStringFromEditText(pinCodeInput).trim();
            if (Utils.isNotEmpty(pinCode)) {
                contactEntryDetails.realmSet$pincode(pinCode);
            }
            String contactPerson = Utils.getStringFromEditText(contactNameText).trim();
            if (Utils.isNotEmpty(contactPerson)) {
                contactEntryDetails.realmSet$contactPerson(contactPerson);
            }
            String address = Utils.getStringFromEditText(addressText).trim();
            if (Utils.isNotEmpty(address)) {
                contactEntryDetails.realmSet$address(address);
            }
            ledgerEntry.contactDetails = contactEntryDetails;
        }

        String creditLimit = Utils.getStringFromEditText(creditLimitText).trim();
        if (Utils.isNotEmpty(creditLimit)) {
            // The trimmed text is parsed as a plain number. Text such as "1,000" makes parseDouble
            // throw NumberFormatException, and nothing here catches it; the same holds for
            // parseLong on the credit period.
            ledgerEntry.creditLimit = Double.parseDouble(creditLimit);
        }

        String creditPeriod = Utils.getStringFromEditText(creditPeriodText).trim();
        if (Utils.isNotEmpty(creditPeriod)) {
            ledgerEntry.creditPeriod = Long.parseLong(creditPeriod);
        }


        String gstIn = Utils.getStringFromEditText(gstText).trim();
        // A GSTIN that fails the format check is left out instead of stored.
        if (Utils.isNotEmpty(gstIn) && Utils.isValidGst(gstIn)) {
            ledgerEntry.gstIn = gstIn;
        }
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_cst", false)) {
            String cst = Utils.getStringFromEditText(cstText).trim();
            if (Utils.isNotEmpty(cst)) {
                ledgerEntry.cstNumber = cst;
            }
        }
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_pan_number", false)) {
            String pan = Utils.getStringFromEditText(panNumberText).trim();
            if (Utils.isNotEmpty(pan)) {
                ledgerEntry.panNumber = pan;
            }
        }
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_vat_tin_no", false)) {
            String vatTin = Utils.getStringFromEditText(vatTinNoText).trim();

            if (Utils.isNotEmpty(vatTin)) {
                ledgerEntry.vatTinNumber = vatTin;
            }
        }
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_maintain_bill_by_bill", false)) {
            // The checkbox value, including false, is stored only when the bill-by-bill flag is
            // on.
            ledgerEntry.isBillwiseOn = maintainBillByBillSwitch.isChecked();
        }
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_price_level", false)) {
            if (priceLevel.isSelectedItemValid()) {
                ledgerEntry.priceLevel = priceLevel.getText();
            }
        }
        if (null != currentUser) {
            ledgerEntry.userId = currentUser.id;
            ledgerEntry.userEmail = currentUser.email;
            ledgerEntry.userName = currentUser.userName;
        }
        ledgerEntry.companyId = companyObject.realmGet$companyId();
        // Creation time is the current instant in epoch milliseconds.
        ledgerEntry.createdAt = new DateTime().getMillis();
    }

    /**
     * Relies on setLedgerData having set contactEntryDetails. Numbers are joined with commas and
     * the trailing comma is dropped, so ["98","76"] builds "98,76," and logs "98,76". Credit
     * values are logged as raw field text, not as the parsed numbers.
     */
    private void createLedger() {
        analyticsAttributes.clear();
        if (Utils.isNotEmpty(contactEntryDetails.realmGet$mobile())) {
            String mobiles = "";
            for (String mobileNo : contactEntryDetails.realmGet$mobile()) {
                if (Utils.isNotEmpty(mobileNo)) {
                    mobiles = mobiles + mobileNo + ",";
                }
            }
            if (Utils.isNotEmpty(mobiles)) {
                analyticsAttributes.put("Mobile", mobiles.substring(0, mobiles.length() - 1));
            }
        }
        if (Utils.isNotEmpty(contactEntryDetails.realmGet$phone())) {
            String telephones = "";
            for (String phone : contactEntryDetails.realmGet$phone()) {
                if (Utils.isNotEmpty(phone)) {
                    telephones = telephones + phone + ",";
                }
            }
            if (Utils.isNotEmpty(telephones)) {
                analyticsAttributes.put("Phone", telephones.substring(0, telephones.length() - 1));
            }
        }

        if (Utils.isNotEmpty(contactEntryDetails.realmGet$email())) {
            analyticsAttributes.put("Email", contactEntryDetails.realmGet$email());
        }
        if (Utils.isNotEmpty(contactEntryDetails.realmGet$emailcc())) {
            analyticsAttributes.put("EmailCc", contactEntryDetails.realmGet$emailcc());
        }
        if (Utils.isNotEmpty(contactEntryDetails.realmGet$country())) {
            analyticsAttributes.put("Country", contactEntryDetails.realmGet$country());
        }
        if (Utils.isNotEmpty(contactEntryDetails.realmGet$state())) {
            analyticsAttributes.put("State", contactEntryDetails.realmGet$state());
        }
        if (Utils.isNotEmpty(contactEntryDetails.realmGet$pincode())) {
            analyticsAttributes.put("Pincode", contactEntryDetails.realmGet$pincode());
        }
        if (Utils.isNotEmpty(contactEntryDetails.realmGet$contactPerson())) {
            analyticsAttributes.put("ContactPerson", contactEntryDetails.realmGet$contactPerson());
        }
        if (Utils.isNotEmpty(contactEntryDetails.realmGet$address())) {
            analyticsAttributes.put("Address", contactEntryDetails.realmGet$address());
        }
        String creditLimit = Utils.getStringFromEditText(creditLimitText);
        if (Utils.isNotEmpty(creditLimit)) {
            analyticsAttributes.put("CreditLimit", creditLimit);
        }
        String creditPeriod = Utils.getStringFromEditText(creditPeriodText);
        if (Utils.isNotEmpty(creditPeriod)) {
            analyticsAttributes.put("CreditPeriod", creditPeriod);
        }
        Analytics.logEvent("PartySaved", analyticsAttributes);
        // The entry is stored locally first. Only on SUCCESS is it wrapped in a single-entry
        // request and sent to the server, with this activity as the callback. LOADING shows
        // progress and hides save; ERROR hides progress and shows a toast.
        ledgerEntryPresenter.insertEntry(ledgerEntry).observe(this, entryResource -> {
            switch (entryResource.getStatus()) {
                case LOADING:
                    bizProgressBar.setMessage("Processing Ledger. Please wait...");
                    bizProgressBar.show();
                    buttonSave.setVisibility(View.GONE);
                    break;
                case SUCCESS:
                    LedgerEntryRequest request = new LedgerEntryRequest();
                    request.companyId = companyObject.realmGet$companyId();
                    request.entries = Collections.singletonList(ledgerEntry);
                    UIUtils.hideKeyboardImplicit(this);
                    elveZaServiceV2.createLedger(companyObject.realmGet$subscriptionId(), request, this);
                    break;
                case ERROR:
                    bizProgressBar.hide();
                    Toast.makeText(context, "There is an issue. Please contact us.", Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }

    /**
     * Entries returned by the server are stored locally, and the screen closes once that store
     * finishes, whether it succeeds or fails. A null response or one with no entries leaves the
     * screen open.
     */
    @Override
    public void onCreateLedgerSuccess(LedgerEntryResponse response) {
        bizProgressBar.hide();
        Toast.makeText(context, "Ledger created successfully", Toast.LENGTH_SHORT).show();
        if (null != response && Utils.isNotEmpty(response.entries)) {
            List<LedgerEntry> entries = response.entries;
            ledgerEntryPresenter.insertEntries(entries).observe(this, entryResource -> {
                switch (entryResource.getStatus()) {
                    case SUCCESS:
                    case ERROR:
                        if (null != bizProgressBar) {
                            bizProgressBar.hide();
                        }
                        finish();
                        break;
                }
            });

        }

    }

    @Override
    public void onCreateLedgerFailure(String err) {
        // Hides progress and closes the screen.
        bizProgressBar.hide();
        finish();
        buttonSave.setVisibility(View.VISIBLE);
    }

    /**
     * Required by TextWatcher; only onTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The changed field is identified by matching the text hash against each watched field
        int viewId = charSequence.hashCode();
        // The name is checked first, so identical text in two watched fields is handled as a name
        // change. Each keystroke queues its own lookup 500 ms later, and earlier ones are not
        // removed, so typing "abc" quickly runs three lookups.
        if (viewId == Utils.getStringFromEditText(nameText).hashCode()) {
            nameLayout.setErrorEnabled(false);
            handler.postDelayed(() -> {
                SearchRequest request = new SearchRequest();
                if (Utils.isNotEmpty(nameText.getText())) {
                    request.partyId = nameText.getText().toString().trim();
                    Customer partyObject = CustomerDao.getByName(realm, request);
                    ledgerEntryPresenter.checkPendingLedger(request).observe(this, result -> {
                        switch (result.getStatus()) {
                            case LOADING:
                                break;
                            case SUCCESS:
                            case ERROR:
                                Boolean ledgerFound = result.getData();
                                if (null != partyObject || (null != ledgerFound && ledgerFound)) {
                                    isCustomerAlreadyExist = true;
                                }
                                // The flag is cleared right after the error is shown, so this
                                // watcher never leaves it set; updateLedger repeats the check
                                // before saving.
                                if (isCustomerAlreadyExist) {
                                    isCustomerAlreadyExist = false;
                                    nameLayout.setError("Enter ledger which is not present in tally");
                                    nameLayout.setErrorEnabled(true);
                                } else {
                                    nameLayout.setErrorEnabled(false);
                                }
                                break;

                        }
                    });
                }
            }, 500L);
        } else if (viewId == Utils.getStringFromEditText(gstText).hashCode()) {
            // GST and PAN use a fresh Handler, not the field, so onDestroy does not cancel these;
            // they touch only views, not the realm. Each re-reads the field after 500 ms and shows
            // an error only for non-empty text that fails the format check.
            new Handler().postDelayed(() -> {
                String gstValue = Utils.getStringFromEditText(gstText).trim();
                if (Utils.isNotEmpty(gstValue) && !Utils.isValidGst(gstValue)) {
                    gstInputLayout.setErrorEnabled(true);
                    gstInputLayout.setError("Enter valid Gst");
                } else {
                    gstInputLayout.setError(null);
                }
            }, 500L);
        } else if (viewId == Utils.getStringFromEditText(panNumberText).hashCode()) {
            new Handler().postDelayed(() -> {
                String panNumberValue = Utils.getStringFromEditText(panNumberText).trim();

                if (Utils.isNotEmpty(panNumberValue) && !Utils.isValidPAN(panNumberValue)) {
                    panNumberLayout.setErrorEnabled(true);
                    panNumberLayout.setError("Enter valid PAN Number");
                } else {
                    panNumberLayout.setError(null);
                }
            }, 500L);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Showing a fragment after the state is saved would throw IllegalStateException, so the sheet
     * is skipped then. A null or empty value is passed as "".
     */
    private void showGstBottomSheet(String gst) {
        FragmentManager manager = getSupportFragmentManager();
        if (!manager.isStateSaved()) {
            gst = !Utils.isNotEmpty(gst) ? "" : gst;
            gstValidationBottomSheetFragment = GstValidationBottomSheetFragment.getInstance(gst);
            gstValidationBottomSheetFragment.setListener(this);
            gstValidationBottomSheetFragment.setCancelable(true);
            gstValidationBottomSheetFragment.show(manager, CreateLedgerActivity.class.getName());
        }
    }

    /**
     * Required by the listener interface; skipping leaves the form as it is.
     */
    @Override
    public void onSkippButtonClicked() {

    }

    /**
     * Only a non-empty response changes the form.
     */
    @Override
    public void onContinueButtonClicked(GSTResponse gstResponse) {
        if (Utils.isNotEmpty(gstResponse)) {
            fillDetails(gstResponse);
        }
    }

    /**
     * Name, address and GST are blanked first, so fields missing from the response do not keep old
     * values. Setting name and GST text fires their watchers, so the duplicate-name and GST format
     * checks run on the filled values. A trade name moves focus to the contact name; otherwise
     * focus goes to name.
     */
    private void fillDetails(GSTResponse gstResponse) {
        nameText.setText("");
        addressText.setText("");
        gstText.setText("");
        if (Utils.isNotEmpty(gstResponse)) {
            if (Utils.isNotEmpty(gstResponse.tradeName)) {
                nameText.setText(gstResponse.tradeName);
                contactNameText.requestFocus();
            } else {
                nameText.requestFocus();
            }
            if (Utils.isNotEmpty(gstResponse.address)) {
                addressText.setText(gstResponse.address.getAddress());
                if (Utils.isNotEmpty(gstResponse.address.state)) {
                    stateInput.setText(gstResponse.address.state);
                }
                if (Utils.isNotEmpty(gstResponse.address.pincode)) {
                    pinCodeInput.setText(gstResponse.address.pincode);
                }
            }
            if (Utils.isNotEmpty(gstResponse.gstin)) {
                gstText.setText(gstResponse.gstin);
            }
            // The country is always set to India for a GST lookup result.
            countryInput.setText("India");
        }
    }

    /**
     * Cleared before refilling, so repeated setView calls do not duplicate entries.
     */
    public void setRegistrationType() {
        registrationList.clear();
        registrationList.addAll(Utils.getRegistrationType(this, gson));
    }

    /**
     * Loaded from states.json only while the list is empty, so a failed read is retried on the
     * next call. isValid compares against this list, so it checks states only after this has run.
     */
    public List<String> getStates() {
        if (listState.isEmpty()) {
            try {
                String json = AssetsUtilsKt.readFile(getAssets(), "states.json");
                List<String> states = AssetsUtilsKt.getStringList(gson, json);
                listState.addAll(states);

            } catch (Exception e) {
                listState.clear();
                e.printStackTrace();
            }
        }
        return listState;
    }

    /**
     * Same lazy load as getStates, from emirates.json.
     */
    public List<String> getEmirates() {
        if (listEmirates.isEmpty()) {
            try {
                String json = AssetsUtilsKt.readFile(getAssets(), "emirates.json");
                List<String> states = AssetsUtilsKt.getStringList(gson, json);
                listEmirates.addAll(states);
            } catch (Exception e) {
                listEmirates.clear();
                e.printStackTrace();
            }
        }
        return listEmirates;
    }

    /**
     * Reloads country.json on every call. On failure the list is left empty, so isValid rejects
     * any picked country.
     */
    public void getCountryList() {
        try {
            String json = AssetsUtilsKt.readFile(getAssets(), "country.json");
            List<String> states = AssetsUtilsKt.getStringList(gson, json);
            listCountry.clear();
            listCountry.addAll(states);
        } catch (Exception e) {
            listCountry.clear();
            e.printStackTrace();
        }
    }

    /**
     * The source field is found by comparing adapter identity, and focus then moves to the next
     * logical input. Picking a country also runs selectedCountry to update the state and
     * registration fields. The method always returns null.
     */
    @Override
    public AutoCompleteItemDetail onItemSelect(ListAdapter adapter, final AutoCompleteItemDetail item, final int position) {

        if (adapter == groupType.getAdapter() && groupType.isSelectedItemValid()) {
            cstText.requestFocus();
        } else if (adapter == countryInput.getAdapter() && countryInput.isSelectedItemValid()) {
            selectedCountry(countryInput.getText());
            stateInput.requestFocus();
        } else if (adapter == stateInput.getAdapter() && stateInput.isSelectedItemValid()) {
            if (Utils.isNotEmpty(countryInput.getText()) && countryInput.getText().trim().equalsIgnoreCase("India")) {
                registrationType.requestFocus();
            } else {
                maintainBillByBillSwitch.requestFocus();
            }
        } else if (adapter == registrationType.getAdapter() && registrationType.isSelectedItemValid()) {
            maintainBillByBillSwitch.requestFocus();
        } else if (adapter == priceLevel.getAdapter() && priceLevel.isSelectedItemValid()) {
            creditLimitText.requestFocus();
        }
        return null;
    }
}
