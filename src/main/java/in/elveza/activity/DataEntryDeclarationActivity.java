/*
 * Lets the user choose, for the current company and the entry type passed in the "type" extra,
 * between the built-in declaration text and a custom message typed into the text box. Both choices
 * are stored in LocalConfig under keys of the form companyId + "_" + type + a suffix. onCreate
 * reads the stored switch state, and setDeclarationView fills the box to match it. Toggling the
 * switch redraws the box, and the save button or the dialog's SAVE writes both keys and closes the
 * screen. Back or up first asks getIfDirty whether the screen differs from what is stored.
 */
package in.elveza.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;

import javax.inject.Inject;

public class DataEntryDeclarationActivity extends ActivityBase {
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.declaration_switch)
  public SwitchCompat declarationSwitch;
  @BindView(R.id.declaration_edit)
  public EditText declarationEditTextView;
  @Inject
  public ElveZaServicev2 elveZaServiceV2;

  /**
   * Current company and entry type; together they form the prefix of every LocalConfig key this
   * screen reads or writes, so both must be set before any handler runs.
   */
  private CompanyObject companyObject;
  private String type;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Injector.getComponent().inject(this);
    setContentView(R.layout.activity_data_entry_declaration);
    // Binding must follow setContentView, because the views it looks up come from that layout.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("");
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
    }
    toolbar.setTitle(getResources().getString(R.string.declaration));
    companyObject = CompanyObject.getCurrCompany(context);
    type = getIntent().getStringExtra("type");
    if (type != null && companyObject != null) {
      // The default is true, so with nothing stored the built-in declaration is shown. For
      // example, company id "42" and type "Sales Order" read the key "42_Sales
      // Order_entry_declaration_setting".
      boolean booleanValue = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_" + type + "_entry_declaration_setting", true);
      // The switch listener is already bound, so a change of state here runs
      // handleTermsAndConditions; the explicit call below also covers the case where the state
      // does not change and no event fires.
      declarationSwitch.setChecked(booleanValue);
      setDeclarationView(booleanValue);
    } else {
      // A missing type extra or no current company ends the screen, since every key needs both.
      Toast.makeText(context, "Sorry, please try after some time", Toast.LENGTH_SHORT).show();
      finish();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    // Every other menu item is also reported as handled.
    return true;
  }

  @Override
  public void onBackPressed() {
    // Leaving only prompts when the screen differs from storage; otherwise it closes at once.
    if (getIfDirty()) {
      showConfirmationDialog();
    } else {
      super.onBackPressed();
      finish();
    }
  }

  private void showConfirmationDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
    builder.setMessage("Do you want to save changes?")
            .setTitle("Confirmation")
            .setNegativeButton("DISCARD", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                // The dialog can outlive a finishing activity, so dismissing and finishing are
                // skipped then.
                if (!isFinishing()) {
                  dialog.dismiss();
                  finish();
                }
              }
            })
            .setPositiveButton("SAVE", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                if (!isFinishing()) {
                  dialog.dismiss();
                }
                // Saving runs even when the activity is already finishing; saveDeclaration calls
                // finish itself.
                saveDeclaration();
              }
            });
    AlertDialog alert = builder.create();
    alert.show();
  }

  @SuppressLint("NonConstantResourceId")
  @OnCheckedChanged(R.id.declaration_switch)
  public void handleTermsAndConditions() {
    setDeclarationView(declarationSwitch.isChecked());
  }

  @SuppressLint("NonConstantResourceId")
  @OnClick(R.id.save)
  public void onSaveClicked() {
    saveDeclaration();
  }

  /**
   * Writes the switch state and the box text under the same keys that onCreate and getIfDirty
   * read. When the switch is on, the box holds the built-in text, so that text is stored as the
   * message.
   */
  public void saveDeclaration() {
    LocalConfig.putBooleanValue(context,companyObject.realmGet$companyId() + "_" + type + "_entry_declaration_setting", declarationSwitch.isChecked());
    LocalConfig.putStringValue(context,companyObject.realmGet$companyId() + "_" + type + "_entry_declaration_message",declarationEditTextView.getText().toString());
    finish();
  }

  /**
   * When checked, the box is locked and shows the built-in declaration: the sales-order text only
   * when type equals "Sales Order" ignoring case, otherwise the quotation text. When unchecked,
   * the box becomes editable and shows the stored custom message.
   */
  private void setDeclarationView(final boolean isChecked) {
    if (isChecked) {
      declarationEditTextView.setEnabled(false);
      if ("Sales Order".equalsIgnoreCase(type)) {
        declarationEditTextView.setText(getResources().getString(R.string.sales_order_declaration));
      } else {
        declarationEditTextView.setText(getResources().getString(R.string.quotation_declaration));
      }
    } else {
      declarationEditTextView.setEnabled(true);
      final String stringValue = LocalConfig.getStringValue(context,companyObject.realmGet$companyId() + "_" + type + "_entry_declaration_message");
      declarationEditTextView.setText(stringValue);
    }
  }

  /**
   * Reports dirty when the switch differs from the stored setting, or when both are off and the
   * typed text differs from the stored message. With both on, the box shows fixed built-in text,
   * so it is not compared.
   */
  private boolean getIfDirty() {
    boolean booleanValue = LocalConfig.getBooleanValue(context,companyObject.realmGet$companyId() + "_" + type + "_entry_declaration_setting", true);
    if(booleanValue != declarationSwitch.isChecked())
      return true;
    // With the default declaration off, compare the custom message with the saved one
    if (!booleanValue && !declarationSwitch.isChecked()) {
      final String stringValue = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_" + type + "_entry_declaration_message");
      if (stringValue.equals(declarationEditTextView.getText().toString())) {
        return false;
      }
    } else {
      return false;
    }
    return true;
  }
}
