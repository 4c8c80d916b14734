/*
 * Connects the invoice-header screen's views to fields of an InvoiceHeaderActivity and wires the
 * switch and save button to its handler methods. The views that get listeners are kept here so
 * unbind can detach those listeners as well as null the fields.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.singular.sdk.R;

public class InvoiceHeaderActivity_ViewBinding implements Unbinder {
  private InvoiceHeaderActivity target;

  private View defaultHeaderSwitchView;

  private View saveView;

  public InvoiceHeaderActivity_ViewBinding(InvoiceHeaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing under source or the view has the wrong type.
   */
  public InvoiceHeaderActivity_ViewBinding(final InvoiceHeaderActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The switch is fetched once as a plain View so it can be cast into the field and also receive
    // the change listener.
    view = Utils.findRequiredView(source, in.elveza.R.id.default_header_switch, "field 'defaultHeaderSwitch' and method 'handleDefaultHeader'");
    target.defaultHeaderSwitch = Utils.castView(view, in.elveza.R.id.default_header_switch, "field 'defaultHeaderSwitch'", SwitchCompat.class);
    defaultHeaderSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both arguments are ignored; the handler reads isChecked from the field itself.
        target.handleDefaultHeader();      }
    });
    target.headerEditTextView = Utils.findRequiredViewAsType(source, in.elveza.R.id.custom_header, "field 'headerEditTextView'", EditText.class);
    view = Utils.findRequiredView(source, in.elveza.R.id.save, "method 'onSaveClicked'");
    saveView = view;
    // The debouncing listener drops repeat clicks in quick succession, so a fast double tap saves
    // and finishes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceHeaderActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.defaultHeaderSwitch = null;
    // After the fields are cleared, the stored views are used to detach both listeners, so neither
    // view calls back into the released activity.
    target.headerEditTextView = null;

    ((CompoundButton) defaultHeaderSwitchView).setOnCheckedChangeListener(null);
    defaultHeaderSwitchView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
