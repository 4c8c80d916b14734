/*
 * Lets the user edit the message shared with parties about outstanding amounts, per current
 * company. A switch chooses between the built-in default text, with the editor locked, and a
 * custom text, with the editor open and a note shown. When opened from
 * AutoReminderSettingActivity, the screen takes the message from the launching intent and returns
 * the choice as a result on DONE. Otherwise it reads and writes the switch state and text in
 * LocalConfig under keys prefixed with the company id, and on back offers to save when they differ
 * from what is stored. With no current company it shows a toast and resets to MainActivity.
 */
package in.elveza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.Utils;

import java.util.HashMap;

public class OutstandingMessageShareActivity extends ActivityBase {
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.message_switch)
    protected SwitchCompat messageSwitch;
    @BindView(R.id.message_save)
    protected Button saveBtn;
    @BindView(R.id.message_edit)
    protected EditText messageEditTextView;
    @BindView(R.id.note_layout)
    protected LinearLayout noteLayout;
    private CompanyObject companyObject;
    /**
     * Custom text from the intent or LocalConfig. When it is null, the editor shows the default
     * string while the switch is off.
     */
    private String message;
    /**
     * Reused analytics payload; each switch change overwrites its single entry before the event is
     * logged.
     */
    private HashMap<String, Object> cleverTapMap;
    /**
     * Caller tag from the intent. Only the value AutoReminderSettingActivity, in any case, changes
     * how the message is loaded and saved. Any non-empty value skips the unsaved-changes prompt on
     * back.
     */
    private String from;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the views are bound, so context is ready for the company lookup
        // and LocalConfig calls below.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_outstanding_message_share);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Share Message");
        companyObject = CompanyObject.getCurrCompany(context);
        cleverTapMap = new HashMap<>();
        // Every LocalConfig key here starts with the company id, so without a company onCreate
        // returns before the switch is set up.
        if (companyObject == null) {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }

        if(getIntent() != null){
            from = getIntent().getStringExtra("from");
            message = getIntent().getStringExtra("messageToShare");
        }

        boolean checked;
        // Picks the initial switch state. From the auto-reminder screen with auto-reminder
        // settings present, the switch is on exactly when no message was passed; for example, a
        // null message gives checked true. Without those settings, a missing message falls back to
        // the stored text and stored flag (default true), while a passed message turns the switch
        // off. Any other caller always uses the stored values.
        if(Utils.isNotEmpty(from) && from.equalsIgnoreCase("AutoReminderSettingActivity")) {
            saveBtn.setText("DONE");
            if(companyObject.realmGet$companySettings()!=null && companyObject.realmGet$companySettings().realmGet$autoReminderSettings()!=null){
                checked = message == null;
            }else {
                if (message == null) {
                    message = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_outstanding_message");
                    checked = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_outstanding_message_setting", true);
                } else {
                    checked = false;
                }
            }
        }else {
            message = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_outstanding_message");
            checked = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_outstanding_message_setting", true);
        }
        messageSwitch.setChecked(checked);
        // The listener reads the switch itself rather than the isChecked argument. Analytics are
        // logged only when from is null.
        messageSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            handleMessageChecked(messageSwitch.isChecked());
            if (from == null) {
                cleverTapMap.put("Message Switch", messageSwitch.isChecked());
                Analytics.logEvent("Outstanding Message share Setting", cleverTapMap);
            }
        });
        // Applies the initial state by hand, because setChecked above ran before the listener was
        // attached and so did not trigger it.
        handleMessageChecked(checked);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home takes the same path as back, so the unsaved-changes check applies. Every other item
        // is also reported as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return true;
        }
    }


    @OnClick(R.id.message_save)
    protected void onSaveClicked() {
        // From the auto-reminder screen nothing is stored: the switch state and the trimmed text
        // go back to the caller as the isDefaultChecked and messageToShare extras with RESULT_OK.
        // Any other caller has the values written to LocalConfig instead.
        if(Utils.isNotEmpty(from) && from.equalsIgnoreCase("AutoReminderSettingActivity")) {
            Intent intent = new Intent();
            intent.putExtra("isDefaultChecked", messageSwitch.isChecked());
            intent.putExtra("messageToShare", messageEditTextView.getText().toString().trim());
            setResult(Activity.RESULT_OK,intent);
            finish();
        } else {
            saveMessage();
        }
    }

    /**
     * When checked, the editor is disabled and overwritten with the default string, so switching
     * on replaces any typed text on screen. When unchecked, the editor is re-enabled and shows
     * message, or the default if message is null. Text typed before switching is not restored.
     */
    private void handleMessageChecked(final boolean checked) {
        messageEditTextView.setEnabled(!checked);
        if (checked) {
            noteLayout.setVisibility(View.GONE);
            messageEditTextView.setText(getString(R.string.default_message_to_share));
        } else {
            noteLayout.setVisibility(View.VISIBLE);
            if (message == null)
                messageEditTextView.setText(R.string.default_message_to_share);
            else
                messageEditTextView.setText(message);
        }
    }

    @Override
    public void onBackPressed() {
        // The save prompt appears only when there is no caller tag and storage differs from the
        // screen; with a tag, back leaves at once.
        if(!Utils.isNotEmpty(from)) {
            if (getIfDirty()) {
                showConfirmationDialog();
            } else {
                super.onBackPressed();
                finish();
            }
        }else {
            super.onBackPressed();
            finish();
        }
    }

    private void showConfirmationDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(OutstandingMessageShareActivity.this, R.style.AlertDialogTheme);
        // DISCARD finishes without writing. SAVE writes through saveMessage, which finishes the
        // activity itself.
        alertDialogBuilder.setMessage("Do you want to save changes?").setTitle("Confirmation").setNegativeButton("DISCARD", (dialog, which) -> {
            if (Utils.isActivityRunning(OutstandingMessageShareActivity.this)) {
                dialog.dismiss();
                finish();
            }
        }).setPositiveButton("SAVE", (dialog, which) -> {
            if (Utils.isActivityRunning(OutstandingMessageShareActivity.this))
                dialog.dismiss();
            saveMessage();
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void saveMessage() {
        // The text is stored exactly as typed, without the trim applied to the result returned in
        // onSaveClicked.
        LocalConfig.putBooleanValue(context, companyObject.realmGet$companyId() + "_outstanding_message_setting", messageSwitch.isChecked());
        LocalConfig.putStringValue(context, companyObject.realmGet$companyId() + "_outstanding_message", messageEditTextView.getText().toString());
        Toast.makeText(context, "Settings saved!", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Compares the screen with storage. A different switch state counts as dirty. If both are on,
     * the text is ignored because the default is shown. If both are off, the stored text must
     * equal the editor text exactly, so an added trailing space counts as a change.
     */
    private boolean getIfDirty() {
        boolean checked = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_outstanding_message_setting", true);
        if (checked != messageSwitch.isChecked()) {
            return true;
        } else if (checked || messageSwitch.isChecked()) {
            return false;
        } else {
            String pendingMessage = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_outstanding_message");
            if (pendingMessage.equals(messageEditTextView.getText().toString())) {
                return false;
            } else {
                return true;
            }
        }

    }
}
