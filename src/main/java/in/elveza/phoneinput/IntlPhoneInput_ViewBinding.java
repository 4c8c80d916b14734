/*
 * Finds IntlPhoneInput's four child views by id under a source view and assigns them to its public
 * fields. The lookup throws if any view is missing or has the wrong type, and unbind clears the
 * fields again.
 */
package in.elveza.phoneinput;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.CustomEditText;

public class IntlPhoneInput_ViewBinding implements Unbinder {
  private IntlPhoneInput target;

  /**
   * Uses the widget itself as the root to search for its children.
   */
  public IntlPhoneInput_ViewBinding(IntlPhoneInput target) {
    this(target, target);
  }

  public IntlPhoneInput_ViewBinding(IntlPhoneInput target, View source) {
    this.target = target;

    target.countryCodeView = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCodeView'", TextView.class);
    target.countrySpinnerView = Utils.findRequiredViewAsType(source, R.id.country_spinner, "field 'countrySpinnerView'", Spinner.class);
    target.phoneNumberView = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberView'", CustomEditText.class);
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phone_input_layout, "field 'phoneInputLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    IntlPhoneInput target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryCodeView = null;
    target.countrySpinnerView = null;
    target.phoneNumberView = null;
    target.phoneInputLayout = null;
  }
}
