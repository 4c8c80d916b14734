/*
 * Connects the fragment's annotated fields and handlers to the views in its layout. The
 * constructor looks up each required view by id, casts it, stores it on the fragment and attaches
 * listeners that call back into the fragment. unbind reverses this. The raw view references are
 * kept so that unbind can detach their listeners; unbind works once, and a second call throws.
 */
package in.elveza.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.CustomAmountEditText;

public class AddLedgerBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and serves as the marker that the bindings are still
   * live.
   */
  private AddLedgerBottomSheetFragment target;
  private View view7f0a0c59;

  private View view7f0a1198;

  private View view7f0a07a0;

  @UiThread
  public AddLedgerBottomSheetFragment_ViewBinding(final AddLedgerBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    target.bizTaxLedger = Utils.findRequiredViewAsType(source, R.id.biz_tax_ledger, "field 'bizTaxLedger'", ElveZaAutoCompleteTextView.class);
    target.taxRateInputLayout = Utils.findRequiredViewAsType(source, R.id.tax_rate_input_layout, "field 'taxRateInputLayout'", TextInputLayout.class);
    // The tax_rate view is both a field and the editor-action source, so it is looked up once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.tax_rate, "field 'taxRateView' and method 'onEditActionCalled'");
    target.taxRateView = Utils.castView(view, R.id.tax_rate, "field 'taxRateView'", CustomAmountEditText.class);
    view7f0a1198 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        target.onEditActionCalled();
        // Reports every editor action as handled, whatever its id.
        return true;
      }
    });
    target.taxAmountUnitSwitch = Utils.findRequiredViewAsType(source, R.id.switch_tax_amount_unit, "field 'taxAmountUnitSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.positive_btn, "method 'positiveButtonSelected'");
    view7f0a0c59 = view;
    // A ButterKnife listener that ignores rapid repeated clicks, so a double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.positiveButtonSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'negativeButtonSelected'");
    view7f0a07a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.negativeButtonSelected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLedgerBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.bizTaxLedger = null;
    target.taxRateInputLayout = null;
    target.taxRateView = null;
    target.taxAmountUnitSwitch = null;

    ((TextView) view7f0a1198).setOnEditorActionListener(null);
    view7f0a1198 = null;
    view7f0a0c59.setOnClickListener(null);
    view7f0a0c59 = null;
    view7f0a07a0.setOnClickListener(null);
    view7f0a07a0 = null;
  }
}
