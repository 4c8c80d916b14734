/*
 * Lets the user choose, per company, between the default invoice header and a custom header text.
 * onCreate reads the stored switch state and applies it to the text field. Toggling the switch
 * updates the field the same way and logs an analytics event. Save writes both the switch state
 * and the field's text, then closes. All values live in LocalConfig under keys that start with the
 * current company's id, so each company keeps its own setting.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;

import java.util.HashMap;

public class InvoiceHeaderActivity extends ActivityBase {
    @BindView(com.singular.sdk.R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.default_header_switch)
    protected SwitchCompat defaultHeaderSwitch;

    @BindView(R.id.custom_header)
    protected EditText headerEditTextView;

    private CompanyObject companyObject;
    private HashMap<String, Object> cleverTapMap;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills the inherited context field, which every LocalConfig call below needs,
        // so it must come before them.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_invoice_header);
        // Binding must follow setContentView so the layout's views exist; until then the annotated
        // fields are null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        this.toolbar.setTitle("Invoice Header");
        // Every key built in this class uses this company's id, e.g. "<id>_invoice_header_setting"
        // for the switch.
        companyObject = CompanyObject.getCurrCompany(this.context);
        cleverTapMap = new HashMap<>();
        // With nothing stored yet, the default true means the default header is used.
        final boolean defaultValue = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_header_setting", true);
        defaultHeaderSwitch.setChecked(defaultValue);
        handleDefaultHeaderChecked(defaultValue);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only Up/Home is handled, but the method returns true for every item, so any other item
        // is consumed without action.
        switch (item.getItemId()) { // Respond to the action bar's Up/Home button
            case android.R.id.home:
                this.finish();
                break;
        }
        return true;
    }

    /**
     * The binding attaches this as the switch's change listener, so it also runs when setChecked
     * in onCreate changes the state.
     */
    @OnCheckedChanged(R.id.default_header_switch)
    protected void handleDefaultHeader() {
        this.handleDefaultHeaderChecked(defaultHeaderSwitch.isChecked());

        // The same map is reused, so this key is overwritten and each event carries only the
        // latest switch state.
        cleverTapMap.put("Invoice Header Switch", defaultHeaderSwitch.isChecked());
        Analytics.logEvent("Invoice Setting", cleverTapMap);
    }

    @OnClick(R.id.save)
    protected void onSaveClicked() {
        // Both values are saved as they are now. With the switch on, the field holds the default
        // header string, so that text is written to the custom-header key.
        LocalConfig.putBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_header_setting", defaultHeaderSwitch.isChecked());
        LocalConfig.putStringValue(context, companyObject.realmGet$companyId() + "_invoice_header", headerEditTextView.getText().toString());

        Toast.makeText(context, "Settings saved!", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * On: a disabled field showing the default header resource. Off: an editable field preloaded
     * with the stored custom header.
     */
    private void handleDefaultHeaderChecked(final boolean isChecked) {
        if (isChecked) {
            this.headerEditTextView.setEnabled(false);
            this.headerEditTextView.setText(getResources().getString(R.string.invoice_header));
        } else {
            this.headerEditTextView.setEnabled(true);
            final String headerValue = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_invoice_header");
            this.headerEditTextView.setText(headerValue);
        }
    }
}
