/*
 * onCreateView first checks for a current company and a network, and closes the sheet if either is
 * missing. Otherwise it shows the cached company's emails and switch, then asks the server for the
 * company. The edit state lives in emailList and isChanged: adding and deleting change only the
 * set, and onGetCompanySuccess rebuilds the set from the server only while isChanged is false.
 * Save and the close prompt both go to updateCompany; its success callback stores the company
 * locally and closes the sheet, while both failure callbacks go to handleFailure.
 * setEmailConfigSwitch must run before updateCompany, because it creates the settings objects that
 * updateCompany writes through.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.adapter.DataEntryEmailConfigAdapter;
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

import javax.inject.Inject;

/**
 * Sheet for the data entry notification emails of the current company, opened from the voucher
 * settings. The switch shows the inverse of voucherSettings.blockDataEntryEmails. The list is
 * loaded from the server on open and written back through updateCompany.
 */
public class DataEntryEmailConfigurationBottomSheetFragment extends BottomSheetDialogFragment implements DataEntryEmailConfigAdapter.OnDeleteEmailClick,
        ElveZaServicev2.UpdateCompanyCallback, ElveZaServicev2.GetCompanyCallback {

    @Inject
    public Context context;
    @Inject
    public ElveZaServicev2 elveZaServiceV2;

    /**
     * Keeps the order in which emails were added and rejects duplicates.
     */
    private final Set<String> emailList = new LinkedHashSet<>();
    /**
     * Null when onCreateView returned early; setAdapter is only reached after the adapter is
     * created.
     */
    private DataEntryEmailConfigAdapter adapter;
    /**
     * Starts as the locally stored company and is replaced by the server copy in
     * onGetCompanySuccess; updateCompany writes into whichever object is held at the time.
     */
    private CompanyObject companyObject;
    private User user;
    /**
     * Set by toggling the switch, adding an email or deleting one. While true, closing asks to
     * save.
     */
    private boolean isChanged = false;

    private SwitchCompat emailConfigSwitch;
    private TextView emailDescText;
    private LinearLayout detailLayout;
    private EditText emailText;
    private TextView emailTitle;
    private ElveZaProgressBar progressBar;
    private MaterialButton saveBtn;

    public static DataEntryEmailConfigurationBottomSheetFragment getInstance() {
        return new DataEntryEmailConfigurationBottomSheetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data_entry_email_configuration_bottom_sheet, container, false);
        // Fills context and elveZaServiceV2, so it must run before either is used below, including
        // the company lookup.
        Injector.getComponent().inject(this);
        emailConfigSwitch = view.findViewById(R.id.email_config_switch);
        emailDescText = view.findViewById(R.id.email_desc_text);
        detailLayout = view.findViewById(R.id.email_detail_layout);
        emailText = view.findViewById(R.id.email_text);
        emailTitle = view.findViewById(R.id.email_list_title);
        progressBar = view.findViewById(R.id.email_config_progress);
        saveBtn = view.findViewById(R.id.save_btn);
        // Kept local because after setup only the adapter is needed to refresh the list.
        RecyclerView emailsLayout = view.findViewById(R.id.emails_list);
        view.findViewById(R.id.close_view).setOnClickListener(v -> onClose());
        view.findViewById(R.id.add_email_btn).setOnClickListener(v -> addEmailClick());
        saveBtn.setOnClickListener(v -> saveEmailList());

        companyObject = CompanyObject.getCurrCompany(context);
        user = User.getCurrentUser(context);
        // A missing company closes the sheet and sends the user to the company chooser; the
        // adapter stays null and no server call is made.
        if (companyObject == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            dismissSheet();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            return view;
        }
        // Without a network the sheet closes before any server call.
        if (!NetworkUtils.isNetworkConnected(context)) {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
            dismissSheet();
            return view;
        }

        // Starts empty; setAdapter copies emailList into it.
        adapter = new DataEntryEmailConfigAdapter(context, new ArrayList<>(), this);
        emailsLayout.setLayoutManager(new LinearLayoutManager(context));
        emailsLayout.setAdapter(adapter);
        // The cached company is shown first; the server copy replaces it in onGetCompanySuccess.
        addEmails(companyObject.realmGet$dataEntryEmailList());
        // Runs before setAdapter because it creates the settings chain and sets the switch that
        // setAdapter reads through showSwitchState.
        setEmailConfigSwitch();
        setAdapter();
        // The reply arrives in onGetCompanySuccess or onGetCompanyFailure, and both hide the
        // spinner shown here.
        getCompanyObject();

        showInfoDialog();
        // Marks the info dialog as seen for this company, so showInfoDialog shows it only on the
        // first open per company id; for a company id of 42 the key is 42data_entry_email_config.
        LocalConfig.putBooleanValue(context, companyObject.realmGet$companyId() + "data_entry_email_config", true);
        return view;
    }

    private void getCompanyObject() {
        progressBar.show();
        // A missing current user sends a null user id.
        elveZaServiceV2.getCompany(companyObject, user != null ? user.id : null, this);
    }

    private void addEmails(final RealmList<StringItem> emails) {
        if (emails != null) {
            for (StringItem emailItem : emails) {
                if (emailItem != null && Utils.isNotEmpty(emailItem.realmGet$val())) {
                    emailList.add(emailItem.realmGet$val());
                }
            }
        }
    }

    /**
     * Creates any missing CompanySetting, DataEntrySetting or VoucherSettings so the chained
     * getters here and in updateCompany never see null.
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
        // The listener is cleared first, so showing the stored value does not mark a change.
        emailConfigSwitch.setOnCheckedChangeListener(null);
        emailConfigSwitch.setChecked(enable);
        showSwitchState(enable);
        emailConfigSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            showSwitchState(isChecked);
            isChanged = true;
        });
    }

    /**
     * The on-state text depends on emailList at call time, which is why setAdapter calls this
     * again after every list change.
     */
    private void showSwitchState(final boolean enabled) {
        if (enabled) {
            if (emailList.isEmpty()) {
                emailDescText.setText("Emails will be sent to admin users");
            } else {
                emailDescText.setText("Emails will be sent to the email ids configured below");
            }
            detailLayout.setVisibility(View.VISIBLE);
        } else {
            emailDescText.setText("No data entry emails will be sent");
            detailLayout.setVisibility(View.GONE);
        }
    }

    private void showInfoDialog() {
        if (!LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "data_entry_email_config", false)) {
            FragmentActivity activity = getActivity();
            // A finishing or missing activity skips the dialog, but the seen flag is still set
            // afterwards in onCreateView.
            if (Utils.isActivityRunning(activity)) {
                AlertDialog dialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                        .setTitle("Configure Emails")
                        .setMessage("Enter the list of emails on which you want to be notified whenever an order is being placed, edited or deleted.")
                        .setPositiveButton("OK", (d, which) -> d.dismiss())
                        .create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }

    private void setAdapter() {
        // The title is hidden while the set is empty.
        emailTitle.setVisibility(emailList.isEmpty() ? View.GONE : View.VISIBLE);
        showSwitchState(emailConfigSwitch.isChecked());
        // The adapter gets a fresh copy in insertion order, so later set changes do not reach it
        // until the next call.
        adapter.setResult(new ArrayList<>(emailList));
    }

    @Override
    public void onDeleteEmailClick(String email) {
        FragmentActivity activity = getActivity();
        // Without a running activity the tap is dropped and the email stays.
        if (!Utils.isActivityRunning(activity)) {
            return;
        }
        new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setMessage("Do you want to remove this email?")
                .setTitle("Are you sure?")
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton("Yes", (dialog, which) -> {
                    dialog.dismiss();
                    // Changes only the local set; the server keeps the email until the list is
                    // saved.
                    isChanged = true;
                    emailList.remove(email);
                    setAdapter();
                })
                .create().show();
    }

    private void addEmailClick() {
        // Trimmed before checking, so surrounding spaces do not make a second entry for the same
        // address.
        String email = emailText.getText().toString().trim();
        if (Utils.isValidEmail(email)) {
            // Duplicates are rejected here with a message; the set alone would ignore them
            // silently.
            if (emailList.contains(email)) {
                Toast.makeText(context, "Email already exist.", Toast.LENGTH_LONG).show();
            } else {
                isChanged = true;
                emailList.add(email);
                setAdapter();
                // The field is cleared only after a successful add, so an invalid or duplicate
                // entry stays in it for editing.
                emailText.setText("");
            }
        } else {
            Toast.makeText(context, "Invalid Email.", Toast.LENGTH_LONG).show();
        }
    }

    private void saveEmailList() {
        // Only a local edit or a switch toggle sends a request; the server list is not compared.
        if (isChanged) {
            updateCompany();
        } else {
            Toast.makeText(context, "There is nothing to save.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Unchanged settings close at once; changed settings go through the save-or-discard prompt.
     */
    private void onClose() {
        FragmentActivity activity = getActivity();
        // With no running activity this falls through to dismissSheet, which then also does
        // nothing, so the sheet stays open.
        if (isChanged && Utils.isActivityRunning(activity)) {
            new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                    .setMessage("Do you want to save changes?")
                    .setTitle("Confirmation")
                    .setNegativeButton(R.string.discard, (dialog, which) -> {
                        dialog.dismiss();
                        dismissSheet();
                    })
                    .setPositiveButton(R.string.save, (dialog, which) -> {
                        dialog.dismiss();
                        // The sheet closes only from successUpdateCompany; on failure, or without
                        // a network, it stays open with the edits kept.
                        updateCompany();
                    })
                    .create().show();
        } else {
            dismissSheet();
        }
    }

    /**
     * Replaces the company's whole email list with the set, in insertion order, and stores the
     * switch as blockDataEntryEmails.
     */
    private void updateCompany() {
        if (NetworkUtils.isNetworkConnected(context)) {
            progressBar.show();
            // Disabled until one of the update callbacks re-enables it, so the save button cannot
            // send a second request while one is pending.
            saveBtn.setEnabled(false);
            RealmList<StringItem> emailRealmList = new RealmList<>();
            for (String email : emailList) {
                StringItem val = new StringItem();
                val.realmSet$val(email);
                emailRealmList.add(val);
            }
            // The in-memory company object is changed before the request is sent.
            companyObject.realmSet$dataEntryEmailList(emailRealmList);
            // The chained getters rely on setEmailConfigSwitch having created each settings level.
            companyObject.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmSet$blockDataEntryEmails(!emailConfigSwitch.isChecked());
            elveZaServiceV2.updateCompany(companyObject, this);
        } else {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void successUpdateCompany(CommonResponse response) {
        progressBar.hide();
        saveBtn.setEnabled(true);
        // Cleared so that closing no longer prompts to save.
        isChanged = false;
        // The local copy is stored only after the server accepts the update.
        CompanyObject.setCurrentCompany(context, companyObject);
        Toast.makeText(context, "Emails Saved.", Toast.LENGTH_LONG).show();
        dismissSheet();
    }

    @Override
    public void failureUpdateCompany(String message, int errorCode) {
        progressBar.hide();
        saveBtn.setEnabled(true);
        // isChanged stays set, so closing still offers to save.
        handleFailure(errorCode, "Sorry, there is an error. Please try later.");
    }

    @Override
    public void onGetCompanySuccess(CompanyObject company) {
        progressBar.hide();
        // The spinner is hidden first; a null company or a destroyed view then drops the reply.
        if (company == null || getView() == null) {
            return;
        }
        companyObject = company;
        CompanyObject.setCurrentCompany(context, company);
        // Unsaved local edits win: while isChanged is true the set is kept, and only the company
        // object and the switch are refreshed.
        if (!isChanged) {
            emailList.clear();
            addEmails(company.realmGet$dataEntryEmailList());
        }
        // Called again because the server copy may lack the settings chain, which this creates
        // before reading the flag.
        setEmailConfigSwitch();
        setAdapter();
    }

    @Override
    public void onGetCompanyFailure(String message, int errorCode) {
        progressBar.hide();
        handleFailure(errorCode, "Sorry, there is an error.");
    }

    /**
     * A 403 opens the forbidden handler; anything else is shown as a toast.
     */
    private void handleFailure(final int errorCode, final String message) {
        FragmentActivity activity = getActivity();
        if (!Utils.isActivityRunning(activity)) {
            return;
        }
        // For a 403 the subscription id comes from the current company object, or is null if there
        // is none.
        if (403 == errorCode) {
            String subscriptionId = companyObject != null ? companyObject.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(activity, user, subscriptionId);
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    private void dismissSheet() {
        if (Utils.isActivityRunning(getActivity())) {
            // dismissAllowingStateLoss lets the sheet close even after the activity has saved its
            // state.
            dismissAllowingStateLoss();
        }
    }
}
