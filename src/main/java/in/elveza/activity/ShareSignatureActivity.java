/*
 * Edits a signature text, with a switch choosing between a default footer and custom text. The
 * result is either stored as a per-company setting or, when the screen is opened from
 * AutoReminderSettingActivity, returned to that caller. onCreate works out the initial switch
 * state and custom message from the intent and stored values, and handleSignatureChecked then
 * fills the text box from them. Saving requires non-blank text.
 */
package in.elveza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;

import java.util.HashMap;

public class ShareSignatureActivity extends ActivityBase {

    private CompanyObject companyObject;
    @BindView(R.id.save)
    protected Button saveBtn;
    @BindView(com.singular.sdk.R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.signature_switch)
    protected SwitchCompat signatureSwitch;
    @BindView(R.id.signature_edit)
    protected EditText signatureEditTextView;
    /**
     * The same map is reused for every analytics event, so each toggle overwrites the same
     * Signature Switch entry.
     */
    private HashMap<String, Object> cleverTapMap;
    /**
     * from marks the caller. message is the custom signature, taken from the intent or from stored
     * settings, and is null when there is none.
     */
    private String from;
    private String message;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_share_signature);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle(getResources().getString(R.string.signature));

        companyObject = CompanyObject.getCurrCompany(context);
        cleverTapMap = new HashMap<>();

        // The switch defaults to on unless a branch below decides otherwise.
        boolean isSignatureChecked = true;
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
            message = getIntent().getStringExtra("signature");
        }
        // From the auto-reminder screen, the intent's signature decides the state. If the company
        // has auto-reminder settings, the switch is on only when no signature was passed. Without
        // them, a missing signature falls back to the stored share values, and a passed one turns
        // the switch off.
        if (Utils.isNotEmpty(from) && from.equalsIgnoreCase("AutoReminderSettingActivity")) {
            saveBtn.setText("DONE");
            if (companyObject.realmGet$companySettings() != null && companyObject.realmGet$companySettings().realmGet$autoReminderSettings() != null) {
                isSignatureChecked = message == null;
            } else {
                if (message == null) {
                    isSignatureChecked = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_share_signature_setting", true);
                    message = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_share_signature_message");
                } else isSignatureChecked = false;
            }
        } else {
            // Stored values are keyed by company id. For example, id 42 reads
            // 42_share_signature_setting (default true) and 42_share_signature_message.
            isSignatureChecked = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_share_signature_setting", true);
            message = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_share_signature_message");
        }

        signatureSwitch.setChecked(isSignatureChecked);
        // Each toggle refreshes the text box and logs the new state.
        signatureSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ShareSignatureActivity.this.handleSignatureChecked(signatureSwitch.isChecked());
            cleverTapMap.put("Signature Switch", signatureSwitch.isChecked());
            Analytics.logEvent("Share Setting", cleverTapMap);
        });

        // Called once directly so the box matches the initial state, because setChecked ran before
        // the listener was attached.
        handleSignatureChecked(isSignatureChecked);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return true;
    }

    @OnClick(R.id.save)
    protected void onSaveClicked() {
        // Blank or whitespace-only text is refused with a toast, and the screen stays open.
        if (Utils.isNotEmpty(signatureEditTextView.getText().toString().trim())) {
            if (Utils.isNotEmpty(from) && from.equalsIgnoreCase("AutoReminderSettingActivity")) {
                // The auto-reminder caller gets the switch state and the trimmed text back as a
                // result, and nothing is stored.
                Intent i = new Intent();
                i.putExtra("isDefaultChecked", signatureSwitch.isChecked());
                i.putExtra("signature", signatureEditTextView.getText().toString().trim());
                setResult(Activity.RESULT_OK, i);
            } else {
                LocalConfig.putBooleanValue(context, companyObject.realmGet$companyId() + "_share_signature_setting", signatureSwitch.isChecked());
                // Stores the text as typed, without trimming, under this company's key.
                LocalConfig.putStringValue(context, companyObject.realmGet$companyId() + "_share_signature_message", signatureEditTextView.getText().toString());
            }
            Toast.makeText(context, "Settings saved!", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(context, "Please enter Signature !", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * With the switch on, the box is locked and shows the default footer. With it off, the box is
     * unlocked and shows the custom message, or the footer when no message exists. Auto-reminder
     * callers get getFooter and all others get getStdFooter.
     */
    private void handleSignatureChecked(final boolean isChecked) {
        // A Realm is opened for the footer lookup and closed at the end of every call.
        Realm realm = RealmUtils.getCurrentRealm();
        signatureEditTextView.setEnabled(!isChecked);
        if (isChecked) {
            String footer;
            if (Utils.isNotEmpty(from) && from.equalsIgnoreCase("AutoReminderSettingActivity")) {
                footer = ShareUtils.getFooter(realm, context);
            } else {
                footer = ShareUtils.getStdFooter(realm, context);
            }
            signatureEditTextView.setText(footer);
        } else {
            if (message == null) {
                String footer;
                if (Utils.isNotEmpty(from) && from.equalsIgnoreCase("AutoReminderSettingActivity")) {
                    footer = ShareUtils.getFooter(realm, context);
                } else {
                    footer = ShareUtils.getStdFooter(realm, context);
                }
                signatureEditTextView.setText(footer);
            } else {
                signatureEditTextView.setText(message);
            }
        }
        RealmUtils.close(realm, false);
    }
}
