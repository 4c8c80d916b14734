/*
 * Lets a user turn data entry emails on or off for the current company and edit the list of
 * addresses they go to. onCreate checks the network, asks the service for a fresh company, and
 * wires up the switch and the list. onGetCompanySuccess then replaces companyObject and fills
 * emailList, the ordered set that adding and deleting edit and that setAdapter shows. Any change
 * sets isChanged, so back, up or the save button lead to updateCompany, which copies emailList and
 * the switch state onto companyObject and sends it. A successful save stores the company locally
 * and closes the screen, and a 403 from either call opens ForbiddenHandlingFragment.
 */
package in.elveza.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.adapter.DataEntryEmailConfigAdapter;
import in.elveza.fragment.ForbiddenHandlingFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.User;
import in.elveza.pojo.realm.StringItem;
import in.elveza.pojo.realm.VoucherSettings;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaProgressBar;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class DataEntryEmailConfigurationActivity extends ActivityBase implements DataEntryEmailConfigAdapter.OnDeleteEmailClick, ElveZaServicev2.UpdateCompanyCallback, ElveZaServicev2.GetCompanyCallback {
    private Set<String> emailList = new LinkedHashSet<>();
    private DataEntryEmailConfigAdapter dataEntryEmailConfigAdapter;
    /**
     * user and userObject are both read from User.getCurrentUser. user goes to
     * ForbiddenHandlingFragment, and userObject supplies the id for getCompany.
     */
    private User user;
    protected
    @BindView(R.id.totalPurchaseQuantity)
    Toolbar toolbar;
    protected
    @BindView(R.id.blocking)
    ElveZaProgressBar bizProgressBar;
    /**
     * Starts as the locally stored company and is replaced by the server copy in
     * onGetCompanySuccess; updateCompany edits and sends this object.
     */
    private CompanyObject companyObject;
    private User userObject;
    /**
     * Set to true by a switch toggle, an add or a delete, and never set back to false in this
     * class. It decides whether leaving asks to save and whether the save button sends anything.
     */
    boolean isChanged =false;

    //data entry email binding views
    protected
    @BindView(R.id.end) SwitchCompat emailConfigSwitch;
    protected
    @BindView(R.id.device) RelativeLayout detailedLayout;
    protected
    @BindView(R.id.email_switch) TextView emailDescText;
    protected
    @BindView(R.id.endGroup)
    EditText emailText;
    protected
    @BindView(R.id.end_padder)
    RecyclerView emailsLayout;
    protected
    @BindView(R.id.add_follow_up_icon)
    TextView addEmailBtn;
    protected
    @BindView(R.id.endDate) TextView emailTitle;
    protected
    @BindView(R.id.fab_add_follow_up) FloatingActionButton fab;

    /**
     * Filled by Injector.getComponent().inject in onCreate, so it is null before that call.
     */
    protected ElveZaServicev2 elveZaServiceV2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before getCompanyObject uses elveZaServiceV2, and ButterKnife.bind
        // must come before any bound view is touched.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_data_entry_permission);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // The action bar title is blanked above, and the visible title is set on the toolbar
        // itself.
        toolbar.setTitle("Email Configuration");
        user = User.getCurrentUser(context);
        companyObject = CompanyObject.getCurrCompany(context);
        userObject = User.getCurrentUser(context);
        // Without a network the screen shows the permission_camera string and closes at once, so
        // none of the setup below runs.
        if (!NetworkUtils.isNetworkConnected(context)) {
            Toast.makeText(context, getResources().getString(R.string.permission_camera), Toast.LENGTH_LONG).show();
            finish();
        } else {
            // getCompany answers later through the callbacks, so the switch and list are first set
            // from the stored company and then set again in onGetCompanySuccess.
            getCompanyObject();
            setEmailConfigSwitch();
            dataEntryEmailConfigAdapter = new DataEntryEmailConfigAdapter(context, new ArrayList<>(), this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            emailsLayout.setLayoutManager(layoutManager);
            emailsLayout.setAdapter(dataEntryEmailConfigAdapter);
            // emailList is still empty here, so this only clears the list and hides its title
            // until the server copy arrives.
            if (emailConfigSwitch.isChecked())
                setAdapter();

            // showInfoDialog must run before the flag is written on the next line. It shows the
            // help dialog only while the per-company flag is still false, so the dialog appears
            // once per company id in LocalConfig.
            showInfoDialog();

            // The key is the company id followed by data_entry_email_config, so each company has
            // its own flag.
            LocalConfig.putBooleanValue(context, companyObject.realmGet$companyId() + "data_entry_email_config", true);
        }
    }

    private void getCompanyObject(){
        bizProgressBar.show();
        elveZaServiceV2.getCompany(companyObject, userObject.id,this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves like back, so unsaved changes bring the save prompt. Every item returns true,
        // including ones this branch ignores.
        if (item.getItemId() == android.R.id.home) {
            if (isChanged) {
                saveConfirmation();
            } else {
                super.onBackPressed();
                finish();
            }
        }
        return true;
    }

    /**
     * Fills any missing companySettings, dataEntrySetting or voucherSettings with new objects, so
     * neither the chain below nor the one in updateCompany dereferences null. The switch is then
     * set to the opposite of blockDataEntryEmails.
     */
    private void setEmailConfigSwitch() {
        if (companyObject.realmGet$companySettings() == null) {
            companyObject.realmSet$companySettings(new CompanySetting());
        }
        if (companyObject.realmGet$companySettings().realmGet$dataEntrySetting() == null) {
            companyObject.realmGet$companySettings().realmSet$dataEntrySetting(new DataEntrySetting());
        }
        if (companyObject.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() == null) {
            companyObject.realmGet$companySettings().realmGet$dataEntrySetting().realmSet$voucherSettings(new VoucherSettings());
        }
        boolean enable = !companyObject.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$blockDataEntryEmails();
        // Any earlier listener is removed and the new one is attached after this, so setChecked
        // here never marks the screen as changed.
        emailConfigSwitch.setOnCheckedChangeListener(null);
        emailConfigSwitch.setChecked(enable);
        updateSwitchDetails();
        emailConfigSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateSwitchDetails();
            isChanged = true;
        });
    }

    /**
     * The description is chosen from the company's stored dataEntryEmailList, not from emailList,
     * so adding or deleting addresses on this screen does not change it. Only toggling the switch
     * or a reload recomputes it. For example, with the switch on and no stored addresses, the text
     * says admin users get the emails.
     */
    private void updateSwitchDetails() {
        if (emailConfigSwitch.isChecked()) {
            if (!Utils.isNotEmpty(companyObject.realmGet$dataEntryEmailList())) {
                emailDescText.setText("Emails will be sent to admin users");
            } else {
                emailDescText.setText("Emails will be sent to the email ids configured below");
            }
            detailedLayout.setVisibility(View.VISIBLE);
        } else {
            emailDescText.setText("No data entry emails will be sent");
            detailedLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteEmailClick(String email) {
        deleteConfirmation(email);
    }

    private void showInfoDialog() {
        if (!LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "data_entry_email_config", false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle("Configure Emails")
                    .setMessage("Enter the list of emails on which you want to be notified whenever an order is being placed, edited or deleted.")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            // Back presses and outside touches are both disabled, so the OK button is the only way
            // to close the dialog.
            Dialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Both branches pass a fresh ArrayList copy of emailList in insertion order; they differ only
     * in whether the title above the list is shown.
     */
    private void setAdapter() {
        if (emailList.size() > 0) {
            emailTitle.setVisibility(View.VISIBLE);
            dataEntryEmailConfigAdapter.setResult(new ArrayList<>(emailList));
        } else {
            emailTitle.setVisibility(View.GONE);
            dataEntryEmailConfigAdapter.setResult(new ArrayList<>(emailList));
        }
    }

    /**
     * Only the Yes button removes the address; Cancel just closes the dialog.
     */
    private void deleteConfirmation(String email) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        alertDialogBuilder.setMessage("Do you want to remove this email?")
                .setTitle("Are you sure?")
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!isFinishing())
                            dialog.dismiss();
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!isFinishing())
                            dialog.dismiss();
                        // deleteEmail runs even when the activity is finishing; only the dismiss
                        // is skipped in that case.
                        deleteEmail(email);
                    }
                });

        AlertDialog alert11 = alertDialogBuilder.create();
        alert11.show();
    }

    /**
     * Removing an address that is not in the set leaves the set unchanged, but isChanged is still
     * set.
     */
    private void deleteEmail(String email) {
        isChanged = true;
        emailList.remove(email);
        setAdapter();
    }

    @Override
    public void onBackPressed() {
        if (isChanged) {
            saveConfirmation();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * DISCARD closes the screen without sending anything. SAVE calls updateCompany, which closes
     * the screen only after the server confirms the save.
     */
    private void saveConfirmation() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        alertDialogBuilder.setMessage("Do you want to save changes?")
                .setTitle("Confirmation")
                .setNegativeButton("DISCARD", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!isFinishing()) {
                            dialog.dismiss();
                            finish();
                        }
                    }
                })
                .setPositiveButton("SAVE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!isFinishing())
                            dialog.dismiss();
                        updateCompany();
                    }
                });

        AlertDialog alert11 = alertDialogBuilder.create();
        alert11.show();
    }

    /**
     * The text is checked with Utils.isValidEmail and then matched exactly against emailList, with
     * no trimming or case folding. The field is cleared only after a new address is added.
     */
    @OnClick(R.id.add_follow_up_icon)
    protected void addEmailClick() {
        if (Utils.isValidEmail(emailText.getText().toString())) {
            String email = emailText.getText().toString();
            if (emailList.contains(email)) {
                Toast.makeText(context, "Email already exist.", Toast.LENGTH_LONG).show();
            } else {
                isChanged = true;
                emailList.add(email);
                setAdapter();
                emailText.setText("");
            }
        } else {
            Toast.makeText(context, "Invalid Email.", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.fab_add_follow_up)
    protected void saveEmailList() {
        // If nothing has been toggled, added or deleted since the screen opened, nothing is sent
        // and a toast says so.
        if (isChanged) {
            updateCompany();
        } else {
            Toast.makeText(context, "There is nothing to save.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * When offline, nothing changes and the screen stays open so the user can try again. When
     * online, the set is copied in order into a RealmList of StringItem, and blockDataEntryEmails
     * is stored as the opposite of the switch: on gives false, off gives true. The addresses are
     * saved even when the switch is off.
     */
    private void updateCompany() {
        if (NetworkUtils.isNetworkConnected(context)) {
            bizProgressBar.show();
            RealmList<StringItem> emailRealmList = new RealmList<>();
            for (String email : emailList) {
                StringItem val = new StringItem();
                val.realmSet$val(email);
                emailRealmList.add(val);
            }
            companyObject.realmSet$dataEntryEmailList(emailRealmList);
            companyObject.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmSet$blockDataEntryEmails(!emailConfigSwitch.isChecked());
            elveZaServiceV2.updateCompany(companyObject,this);
        } else {
            Toast.makeText(context, getResources().getString(R.string.permission_camera), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void successUpdateCompany(CommonResponse responseContent) {
        bizProgressBar.hide();
        // The edited companyObject becomes the locally stored current company before the screen
        // closes.
        CompanyObject.setCurrentCompany(context, companyObject);
        Toast.makeText(context, "Emails Saved.", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void failureUpdateCompany(String message, int internalResponseCode) {
        bizProgressBar.hide();
        // A 403 hands over to ForbiddenHandlingFragment with the company's subscription id, or
        // null when there is no company. Any other failure only shows a toast and keeps the edits
        // on screen.
        if (403 == internalResponseCode) {
            String subscriptionId = companyObject != null ? companyObject.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(this, user, subscriptionId);
        } else {
            Toast.makeText(context, "Sorry, there is an error. Please try later.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onGetCompanySuccess(CompanyObject responseContent) {
        bizProgressBar.hide();
        // The server copy replaces the local company, so later settings reads and saves start from
        // it.
        companyObject = responseContent;
        CompanyObject.setCurrentCompany(context, responseContent);
        final RealmList<StringItem>  emails = responseContent.realmGet$dataEntryEmailList();
        if (emails != null) {
            // Server addresses are added to emailList, which drops any repeats.
            for (StringItem emailItem : emails) {
                this.emailList.add(emailItem.realmGet$val());
            }
        }
        // Called again so the switch follows the server's blockDataEntryEmails. The listener is
        // detached during setChecked, so this does not set isChanged.
        setEmailConfigSwitch();
        setAdapter();
    }

    @Override
    public void onGetCompanyFailure(String message, int internalResponseCode) {
        bizProgressBar.hide();
        // For any code other than 403, the user may choose Retry, which calls getCompanyObject
        // again, or Cancel, which closes the screen. The dialog is shown only if the activity is
        // not finishing.
        if (403 == internalResponseCode) {
            String subscriptionId = companyObject != null ? companyObject.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(this, user, subscriptionId);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setMessage("Sorry, there is an error.").setTitle("Error").setNegativeButton("Cancel", (dialog, which) -> {
                if (!isFinishing()) {
                    dialog.dismiss();
                    finish();
                }
            }).setPositiveButton("Retry", (dialog, which) -> {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                getCompanyObject();
            });
            if (!isFinishing()) {
                builder.create().show();
            }
        }
    }
}
