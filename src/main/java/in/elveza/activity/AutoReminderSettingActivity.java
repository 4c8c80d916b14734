/*
 * Lets the user edit a company's automatic reminder settings and send them to the server. These
 * settings cover the bank account to show, a due-bills-only flag, the reply-to email, the
 * greeting, the message, the signature and the shared columns. onCreate fills the screen from the
 * settings passed in the intent and from bank-group customers in the company's Realm. Four child
 * screens send their edits back through onActivityResult into the same autoReminderSettings
 * object. Saving checks the email, writes everything into the current CompanyObject and calls
 * updateCompany, which puts the previous settings back on failure. Leaving with unsaved changes,
 * as found by checkIfDirty against the company's stored settings, asks for confirmation first.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.dao.CustomerDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.AutoReminderSettings;
import in.elveza.pojo.BankDetails;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.Role;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.OutstandingSetting;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.CustomEditText;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AutoReminderSettingActivity extends ActivityBase {

    /**
     * Request codes for the four child screens. onActivityResult branches on them to decide which
     * extras to read and which setting to overwrite.
     */
    public static final int ADD_GREETING_OPERATION = 1001;
    public static final int ADD_SIGNATURE_OPERATION = 1002;
    public static final int ADD_MESSAGE_TO_SHARE = 1003;
    public static final int ADD_COLUMNS_TO_SHARE = 1004;
    public static final String TAG = AutoReminderSettingActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.bank_list)
    protected RadioGroup bankList;
    @BindView(R.id.bank_account_switch)
    protected SwitchCompat bankAccountSwitch;
    @BindView(R.id.due_bills_setting_switch)
    protected SwitchCompat dueBillsSettingSwitch;
    @BindView(R.id.email_txt)
    protected CustomEditText emailText;
    @BindView(R.id.save)
    protected Button saveBtn;

    @Inject
    protected ElveZaServicev2 elveZaServiceV2;

    /**
     * Working copy that every edit goes into. It becomes the company's settings only when a save
     * is attempted, and it is returned to the caller after a successful update.
     */
    private AutoReminderSettings autoReminderSettings;
    private CompanyObject companyObject;
    /**
     * Radio button currently checked in bankList, or the one that matches the saved bank when the
     * screen opens. It is used to uncheck the previous choice and to recover selectedBank.
     */
    private RadioButton lastCheckedRB;
    /**
     * Opened in onCreate for the current company and closed in onDestroy. It stays null if
     * onCreate leaves early.
     */
    private Realm realm;
    /**
     * One entry per bank-group customer, in query order. Radio buttons are tagged with these
     * entries' names and matched back to them by name.
     */
    private List<BankDetails> bankDetailsList = new ArrayList<>();
    /**
     * Bank that will be saved. Null means no bank is attached, which is what turning the bank
     * switch off sets.
     */
    private BankDetails selectedBank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_auto_reminder_setting);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Auto Reminder Settings");
        if (getIntent() != null) {
            autoReminderSettings = getIntent().getParcelableExtra("autoReminderSettings");
        }
        // Without the extra, a fresh settings object is used so that every later getter call has a
        // target.
        if (autoReminderSettings == null) {
            autoReminderSettings = new AutoReminderSettings();
        }
        companyObject = CompanyObject.getCurrCompany(context);
        // With no current company nothing below can load, so the app restarts at the splash
        // screen. Returning here also skips opening the Realm.
        if (companyObject == null) {
            UIUtils.resetToActivity(context, SplashScreen.class);
            finish();
            return;
        }
        // The switch state is set before its listener is attached, so this first value does not
        // run showHideBankRadioGroup.
        if (Utils.isNotEmpty(autoReminderSettings.realmGet$bankDetails())) {
            bankAccountSwitch.setChecked(true);
            selectedBank = autoReminderSettings.realmGet$bankDetails();
        } else {
            bankAccountSwitch.setChecked(false);
        }
        bankAccountSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            showHideBankRadioGroup();
        });
        dueBillsSettingSwitch.setChecked(autoReminderSettings.realmGet$sendOnlyDueBills());
        realm = RealmUtils.getRealm(companyObject.realmGet$companyId());
        List<Customer> customerList = CustomerDao.getByGroupList(realm, Customer.getBankGroups());
        if (Utils.isNotEmpty(customerList)) {
            for (Customer customer : customerList) {
                BankDetails bankDetails = new BankDetails();
                // The display name comes from the customer's bank record when it has one and falls
                // back to the customer's own name. If both are empty the name stays unset, so its
                // radio button gets a null tag.
                if (customer.realmGet$bank() != null && Utils.isNotEmpty(customer.realmGet$bank().realmGet$bankName())) {
                    bankDetails.realmSet$bankName(customer.realmGet$bank().realmGet$bankName());
                } else if (Utils.isNotEmpty(customer.realmGet$name())) {
                    bankDetails.realmSet$bankName(customer.realmGet$name());
                }
                if (customer.realmGet$bank() != null) {
                    if (Utils.isNotEmpty(customer.realmGet$bank().realmGet$bankDetails())) {
                        bankDetails.realmSet$accountNumber(customer.realmGet$bank().realmGet$bankDetails());
                    }
                    if (Utils.isNotEmpty(customer.realmGet$bank().realmGet$branchName())) {
                        bankDetails.realmSet$branchName(customer.realmGet$bank().realmGet$branchName());
                    }
                    if (Utils.isNotEmpty(customer.realmGet$bank().realmGet$ifsCode())) {
                        bankDetails.realmSet$ifsCode(customer.realmGet$bank().realmGet$ifsCode());
                    }
                }

                bankDetailsList.add(bankDetails);
            }

            if (bankDetailsList.size() > 0) {
                AppCompatRadioButton[] buttons = new AppCompatRadioButton[bankDetailsList.size() + 1];
                int buttonCount = 0;
                for (int i = 0; i < bankDetailsList.size(); i++) {
                    if (bankDetailsList.get(i) != null) {
                        BankDetails bankDetails = bankDetailsList.get(i);
                        // Each button's tag is the bank name, which is the only link back to
                        // bankDetailsList. Two banks with the same name, ignoring case, resolve to
                        // the first one in the list.
                        buttons[buttonCount] = (AppCompatRadioButton) getLayoutInflater().inflate(R.layout.custom_radiobutton, null);
                        buttons[buttonCount].setText(bankDetails.realmGet$bankName());
                        buttons[buttonCount].setTag(bankDetails.realmGet$bankName());
                        // The saved bank is recognised by case-insensitive name only; for example,
                        // a saved "abc bank" preselects the button for "ABC Bank".
                        if (selectedBank != null && bankDetails.realmGet$bankName() != null && bankDetails.realmGet$bankName().equalsIgnoreCase(selectedBank.realmGet$bankName())) {
                            lastCheckedRB = buttons[buttonCount];
                        }
                        bankList.addView(buttons[buttonCount]);
                        buttonCount++;
                    }
                }
                // RadioGroup reports the newly checked id. The handler unchecks the previous
                // button itself, then takes the entry whose name matches the button's tag. If
                // nothing matches, selectedBank is left unchanged.
                bankList.setOnCheckedChangeListener((group, checkedId) -> {
                    RadioButton checkedRadioButton = group.findViewById(checkedId);
                    if (lastCheckedRB == null) {
                        lastCheckedRB = checkedRadioButton;
                    } else {
                        if (lastCheckedRB != checkedRadioButton) {
                            lastCheckedRB.setChecked(false);
                        }
                        lastCheckedRB = checkedRadioButton;
                    }
                    if (Utils.isNotEmpty(bankDetailsList)) {
                        for (BankDetails bankDetails : bankDetailsList) {
                            if (matchesTag(bankDetails, checkedRadioButton.getTag())) {
                                selectedBank = bankDetails;
                                break;
                            }
                        }
                    }
                });
            }
            // lastCheckedRB is set only when a saved bank was found, which also turned the switch
            // on. Checking it after the group listener is attached runs that listener, and
            // showHideBankRadioGroup then makes the list visible.
            if (lastCheckedRB != null) {
                lastCheckedRB.setChecked(true);
                showHideBankRadioGroup();
            }
        }
        // The reply-to email falls back to the company user's email when the settings have none.
        if (Utils.isNotEmpty(autoReminderSettings.realmGet$replyToEmail())) {
            emailText.setText(autoReminderSettings.realmGet$replyToEmail());
        } else {
            emailText.setText(companyObject.realmGet$userEmail());
        }
        if (User.getCurrentUser(context) != null) {
            // Only admins of this company may change the reply-to address, and for them the cursor
            // is moved to the end of the prefilled text. With no current user, the field keeps its
            // layout state.
            boolean isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId());
            emailText.setEnabled(isAdmin);
            if (emailText.isEnabled()) {
                emailText.setSelection(emailText.getText().toString().length());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // realm is null when onCreate returned early because no company was found.
        if (realm != null) {
            RealmUtils.close(realm);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Unsaved edits bring up the save prompt; otherwise the screen closes without setting a
        // result.
        if (checkIfDirty()) {
            askConfirmationDialog();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow goes through the same unsaved-changes check as the back button.
        // Every item is reported as handled, including ones not listed.
        switch (menuItem.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }
        }
        return true;
    }

    @OnClick(in.elveza.R.id.greeting_layout)
    protected void handleGreetingLayout() {
        // Each child screen gets the current value and the caller tag "from". Its answer comes
        // back in onActivityResult under the matching request code.
        Intent intent = new Intent(context, AddGreetingActivity.class);
        intent.putExtra("from", "AutoReminderSettingActivity");
        intent.putExtra("greetings", autoReminderSettings.realmGet$salutation());
        startActivityForResult(intent, ADD_GREETING_OPERATION);
    }

    @OnClick(in.elveza.R.id.message_to_share_setting_layout)
    protected void handleMessageToShareSettingLayout() {
        Intent intent = new Intent(context, OutstandingMessageShareActivity.class);
        intent.putExtra("from", "AutoReminderSettingActivity");
        intent.putExtra("messageToShare", autoReminderSettings.realmGet$reminderMessage());
        startActivityForResult(intent, ADD_MESSAGE_TO_SHARE);
    }

    @OnClick(in.elveza.R.id.signature_setting_layout)
    protected void handleSignatureSettingLayout() {
        Intent intent = new Intent(context, ShareSignatureActivity.class);
        intent.putExtra("from", "AutoReminderSettingActivity");
        intent.putExtra("signature", autoReminderSettings.realmGet$regards());
        startActivityForResult(intent, ADD_SIGNATURE_OPERATION);
    }

    @OnClick(in.elveza.R.id.columns_to_share_setting_layout)
    protected void handleColumnsToShareSettingLayout() {
        Intent intent = new Intent(context, AutoReminderShareColumnSettingActivity.class);
        intent.putExtra("from", "AutoReminderSettingActivity");
        // The column list is copied into a new ArrayList for the intent extra. A null list is sent
        // as an empty one.
        intent.putStringArrayListExtra("columns", autoReminderSettings.realmGet$shareColumns() != null
                ? new ArrayList<String>(autoReminderSettings.realmGet$shareColumns()) : new ArrayList<String>());
        startActivityForResult(intent, ADD_COLUMNS_TO_SHARE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, leave the settings untouched.
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == ADD_MESSAGE_TO_SHARE) {
                String messageToShare = data.getStringExtra("messageToShare");
                boolean isDefaultChecked = data.getBooleanExtra("isDefaultChecked", false);
                // A checked default option stores null, so no custom text is kept for this
                // setting. The same rule applies to the signature and greeting below.
                if (isDefaultChecked) {
                    autoReminderSettings.realmSet$reminderMessage(null);
                } else {
                    autoReminderSettings.realmSet$reminderMessage(messageToShare);
                }
            } else if (requestCode == ADD_SIGNATURE_OPERATION) {
                boolean isDefaultChecked = data.getBooleanExtra("isDefaultChecked", false);
                if (isDefaultChecked) {
                    autoReminderSettings.realmSet$regards(null);
                } else {
                    autoReminderSettings.realmSet$regards(data.getStringExtra("signature"));
                }
            } else if (requestCode == ADD_COLUMNS_TO_SHARE) {
                ArrayList<String> selectedColumns = data.getStringArrayListExtra("columns");
                // The column list is created if it is missing and then replaced wholesale, so the
                // child's selection alone decides which columns are shared.
                if (autoReminderSettings.realmGet$shareColumns() == null) {
                    autoReminderSettings.realmSet$shareColumns(new RealmList<>());
                }
                autoReminderSettings.realmGet$shareColumns().clear();
                autoReminderSettings.realmGet$shareColumns().addAll(selectedColumns);
            } else if (requestCode == ADD_GREETING_OPERATION) {
                boolean isDefaultChecked = data.getBooleanExtra("isDefaultChecked", false);
                if (isDefaultChecked) {
                    autoReminderSettings.realmSet$salutation(null);
                } else {
                    autoReminderSettings.realmSet$salutation(data.getStringExtra("greeting"));
                }
            }
        }
    }

    @OnClick(in.elveza.R.id.save)
    protected void handleSaveButton() {
        // The email must be present and valid before anything is written; no other setting is
        // checked here.
        if (emailText.getText() != null) {
            String email = emailText.getText().toString();
            if (Utils.isNotEmpty(email)) {
                if (Utils.isValidEmail(email)) {
                    updateCurrentCompany();
                } else {
                    Toast.makeText(context, "Please add valid email", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "Please add email, it can not be blank", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Please add email, it can not be blank", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Matches a radio button tag to a bank by name, ignoring case, and a null tag matches only a
     * bank with no name. For example, the tag "ABC Bank" matches a bank named "abc bank".
     */
    private boolean matchesTag(BankDetails bankDetails, Object tag) {
        String name = bankDetails.realmGet$bankName();
        return tag == null ? name == null : tag.toString().equalsIgnoreCase(name);
    }

    /**
     * Turning the switch on shows the list and, if nothing is selected yet, recovers selectedBank
     * from the still-checked button. Turning it off hides the list and drops the selection so no
     * bank is saved. The radio button itself stays checked, so switching back on restores the same
     * bank.
     */
    private void showHideBankRadioGroup() {
        if (bankAccountSwitch.isChecked()) {
            bankList.setVisibility(View.VISIBLE);
            if (selectedBank == null && lastCheckedRB != null && lastCheckedRB.isChecked()) {
                for (BankDetails bankDetails : bankDetailsList) {
                    if (matchesTag(bankDetails, lastCheckedRB.getTag())) {
                        selectedBank = bankDetails;
                        break;
                    }
                }
            }
        } else {
            bankList.setVisibility(View.GONE);
            selectedBank = null;
        }
    }

    private void updateCurrentCompany() {
        // Without a connection nothing is changed, so the same edits can still be saved after
        // reconnecting.
        if (NetworkUtils.isNetworkConnected(context)) {
            Realm currentRealm = RealmUtils.getCurrentRealm();
            // An empty or missing column list is filled with the company's default auto-reminder
            // columns before sending.
            if (!Utils.isNotEmpty(autoReminderSettings.realmGet$shareColumns())) {
                autoReminderSettings.realmSet$shareColumns(new RealmList<>());
                autoReminderSettings.realmGet$shareColumns().addAll(OutstandingSetting.getAutoReminderColumnList(context, companyObject.realmGet$companyId()));
            }
            // The switch, bank and email values live only in the views and fields until this
            // point. Copying them now makes the sent object match the screen.
            autoReminderSettings.realmSet$sendOnlyDueBills(dueBillsSettingSwitch.isChecked());
            autoReminderSettings.realmSet$bankDetails(selectedBank);
            if (emailText.getText() != null) {
                autoReminderSettings.realmSet$replyToEmail(emailText.getText().toString());
            }
            if (companyObject.realmGet$companySettings() == null) {
                companyObject.realmSet$companySettings(new CompanySetting());
            }
            // The old settings are kept so that a failed server update can put them back on the
            // in-memory company object.
            AutoReminderSettings previousSettings = companyObject.realmGet$companySettings().realmGet$autoReminderSettings();
            companyObject.realmGet$companySettings().realmSet$autoReminderSettings(autoReminderSettings);
            RealmUtils.close(currentRealm);
            elveZaServiceV2.updateCompany(companyObject, new ElveZaServicev2.UpdateCompanyCallback() {
                @Override
                public void successUpdateCompany(CommonResponse response) {
                    // On success the caller receives the saved settings and a companyUpdated flag,
                    // and the screen closes.
                    Intent intent = new Intent();
                    intent.putExtra("autoReminderSettings", autoReminderSettings);
                    intent.putExtra("companyUpdated", true);
                    setResult(RESULT_OK, intent);
                    Toast.makeText(AutoReminderSettingActivity.this, "Company Setting Updated successfully", Toast.LENGTH_SHORT).show();
                    finish();
                }

                @Override
                public void failureUpdateCompany(String message, int code) {
                    // On failure only the company object is reverted. The screen stays open with
                    // the user's edits still in autoReminderSettings.
                    companyObject.realmGet$companySettings().realmSet$autoReminderSettings(previousSettings);
                    Toast.makeText(AutoReminderSettingActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
        }
    }

    private void askConfirmationDialog() {
        // isActivityRunning keeps the dialog from being shown or dismissed on an activity that is
        // no longer running.
        if (Utils.isActivityRunning(this)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            alertDialogBuilder.setMessage("You have unsaved changes, do you want to save them?")
                    .setTitle("Confirmation")
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        if (Utils.isActivityRunning(this)) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("Save", (dialog, which) -> {
                        if (Utils.isActivityRunning(this)) {
                            dialog.dismiss();
                        }
                        // Save runs the same checks as the save button, so the screen closes only
                        // after a successful update. Cancel just closes the dialog and keeps the
                        // user on the screen.
                        handleSaveButton();
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    private boolean checkIfDirty() {
        // The baseline is the company's stored settings, or a fresh object when none are stored.
        AutoReminderSettings object = new AutoReminderSettings();
        if (companyObject.realmGet$companySettings() != null && companyObject.realmGet$companySettings().realmGet$autoReminderSettings() != null) {
            object = companyObject.realmGet$companySettings().realmGet$autoReminderSettings();
        }

        boolean isDirty = false;
        // Banks are compared by name, ignoring case, and adding or removing a bank also counts as
        // a change.
        if ((object.realmGet$bankDetails() != null && selectedBank != null && !object.realmGet$bankDetails().realmGet$bankName().equalsIgnoreCase(selectedBank.realmGet$bankName())) ||
                (object.realmGet$bankDetails() != null && selectedBank == null) ||
                (object.realmGet$bankDetails() == null && selectedBank != null)) {
            isDirty = true;
        }

        // Columns are compared as sets, with containment checked both ways, so order and
        // duplicates are ignored. ["a","b"] against ["b","a","a"] is no change, while ["a"]
        // against ["a","b"] is.
        if ((object.realmGet$shareColumns() != null && autoReminderSettings.realmGet$shareColumns() != null
                && (!object.realmGet$shareColumns().containsAll(autoReminderSettings.realmGet$shareColumns())
                || !autoReminderSettings.realmGet$shareColumns().containsAll(object.realmGet$shareColumns()))) ||
                (object.realmGet$shareColumns() == null && autoReminderSettings.realmGet$shareColumns() != null) ||
                (object.realmGet$shareColumns() != null && autoReminderSettings.realmGet$shareColumns() == null)) {
            isDirty = true;
        }
        // Texts are compared exactly. The reply-to email counts only when a stored one exists, so
        // typing an email over an empty stored value does not by itself mark the screen dirty. The
        // due-bills flag is compared with the switch.
        return isDirty ||
                (object.realmGet$salutation() != null && !object.realmGet$salutation().equals(autoReminderSettings.realmGet$salutation())) ||
                (object.realmGet$salutation() == null && autoReminderSettings.realmGet$salutation() != null) ||
                (object.realmGet$reminderMessage() != null && !object.realmGet$reminderMessage().equals(autoReminderSettings.realmGet$reminderMessage())) ||
                (object.realmGet$reminderMessage() == null && autoReminderSettings.realmGet$reminderMessage() != null) ||
                (object.realmGet$regards() != null && !object.realmGet$regards().equals(autoReminderSettings.realmGet$regards())) ||
                (object.realmGet$regards() == null && autoReminderSettings.realmGet$regards() != null) ||
                (object.realmGet$replyToEmail() != null && !object.realmGet$replyToEmail().equals(emailText.getText().toString())) ||
                object.realmGet$sendOnlyDueBills() != dueBillsSettingSwitch.isChecked();
    }
}
