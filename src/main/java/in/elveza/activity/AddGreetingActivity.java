/*
 * Lets the user choose between the fixed greeting "Hello" and a custom greeting, and hands the
 * choice back to the calling screen as an activity result. onCreate reads any earlier greeting
 * from the "greetings" extra and starts the switch on when none was passed. If there is no current
 * company, it sends the user to MainActivity instead. The switch, the isEnabled flag and
 * handleGreetingChecked stay in step through the checked-change callback. onSave returns the
 * trimmed text and the switch state under the "isDefaultChecked" and "greeting" extras.
 */
package in.elveza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.Utils;

public class AddGreetingActivity extends ActivityBase {
    private CompanyObject companyObject;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.greeting_switch)
    public SwitchCompat greetingSwitch;
    @BindView(R.id.save)
    public Button saveBtn;
    @BindView(R.id.greeting_edit)
    public EditText greetingEditTextView;
    /**
     * Flipped on each checked-change callback rather than read from the switch, so it mirrors the
     * switch only while every flip matches a real state change.
     */
    private boolean isEnabled = false;
    /**
     * Greeting passed in by the caller; null means none was given, which selects the default mode.
     */
    private String message;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_add_greeting);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Greeting");
        if (getIntent()!=null) {
            message = getIntent().getStringExtra("greetings");
        }
        companyObject = CompanyObject.getCurrCompany(context);
        saveBtn.setText("DONE");
        if (companyObject == null) {
            Toast.makeText(context,"Company not found",Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, MainActivity.class);
            // Closes this screen after asking for MainActivity, so it is not left open without a
            // company.
            finish();
        } else {
            // With no passed greeting the switch starts on: a null message gives
            // handleGreetingChecked(true), which disables the field and shows "Hello".
            handleGreetingChecked(message ==null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                AddGreetingActivity.this.finish();
                return true;
        }
        // Every other item is also reported as handled, so none falls through to the superclass.
        return true;
    }

    @OnCheckedChanged(R.id.greeting_switch)
    public void enabledGreeting() {
        // The setChecked inside handleGreetingChecked passes the value the switch already has, so
        // it causes no second callback and no loop.
        isEnabled = !isEnabled;
        handleGreetingChecked(isEnabled);
    }

    @OnClick(R.id.save)
    public void onSave() {
        // Whitespace-only input counts as empty; the text is trimmed both for this check and for
        // the returned value.
        if (greetingEditTextView.getText() != null && Utils.isNotEmpty(greetingEditTextView.getText().toString().trim())) {
            Intent intent = new Intent();
            intent.putExtra("isDefaultChecked", greetingSwitch.isChecked());
            intent.putExtra("greeting", greetingEditTextView.getText().toString().trim());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(context, "Please enter Greetings!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checked locks the field to "Hello"; unchecked unlocks it and restores the caller's message,
     * or "Hello" when there was none.
     */
    private void handleGreetingChecked(final boolean isChecked) {
        greetingSwitch.setChecked(isChecked);
        greetingEditTextView.setEnabled(!isChecked);
        if (isChecked) {
            greetingEditTextView.setText("Hello");
        } else {
            if (message == null) {
                greetingEditTextView.setText("Hello");
            } else {
                greetingEditTextView.setText(message);
            }
        }
    }
}
