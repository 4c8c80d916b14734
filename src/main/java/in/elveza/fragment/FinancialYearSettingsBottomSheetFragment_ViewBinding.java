/*
 * Binds the financial-year sheet's two layouts and two spinners into the fragment's fields and
 * routes taps on the close icon to onClose. unbind nulls those fields, detaches the close icon's
 * listener, and throws if called a second time.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class FinancialYearSettingsBottomSheetFragment_ViewBinding implements Unbinder {
  private FinancialYearSettingsBottomSheetFragment target;

  private View view7aa;

  public FinancialYearSettingsBottomSheetFragment_ViewBinding(
      final FinancialYearSettingsBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the stated type;
    // the quoted text names the field in the error.
    target.financialYearFromLayout = Utils.findRequiredViewAsType(source, R.id.financial_year_from_layout, "field 'financialYearFromLayout'", LinearLayout.class);
    target.financialYearFromTxt = Utils.findRequiredViewAsType(source, R.id.financial_year_from_txt, "field 'financialYearFromTxt'", Spinner.class);
    target.financialYearToLayout = Utils.findRequiredViewAsType(source, R.id.financial_year_to_layout, "field 'financialYearToLayout'", LinearLayout.class);
    target.financialYearToTxt = Utils.findRequiredViewAsType(source, R.id.financial_year_to_txt, "field 'financialYearToTxt'", Spinner.class);
    // The close icon has no field of its own; it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'onClose'");
    view7aa = view;
    // The debouncing listener drops repeat taps until the main thread resets it, so onClose runs
    // once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    FinancialYearSettingsBottomSheetFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.financialYearFromLayout = null;
    target.financialYearFromTxt = null;
    target.financialYearToLayout = null;
    target.financialYearToTxt = null;

    // Detaching the listener stops the close icon from keeping target reachable.
    view7aa.setOnClickListener(null);
    view7aa = null;
  }
}
