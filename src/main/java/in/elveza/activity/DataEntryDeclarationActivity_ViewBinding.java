/*
 * Butter Knife binding for the declaration screen. The constructor finds the toolbar, switch and
 * text box in the given view tree and assigns them to the activity's public fields. It also wires
 * the switch's checked-change event to handleTermsAndConditions and clicks on the save view to
 * onSaveClicked. unbind reverses all of this and may run only once.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class DataEntryDeclarationActivity_ViewBinding implements Unbinder {
  private DataEntryDeclarationActivity target;

  /**
   * The switch and save views are kept so unbind can detach their listeners after the activity
   * fields are cleared.
   */
  private View declarationSwitchView;

  private View saveView;

  @UiThread
  public DataEntryDeclarationActivity_ViewBinding(DataEntryDeclarationActivity target) {
    // With no view given, the activity's window decor view is the tree that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataEntryDeclarationActivity_ViewBinding(final DataEntryDeclarationActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // A missing view throws, and this description names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.declaration_switch, "field 'declarationSwitch' and method 'handleTermsAndConditions'");
    target.declarationSwitch = Utils.castView(view, R.id.declaration_switch, "field 'declarationSwitch'", SwitchCompat.class);
    declarationSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Both arguments are ignored; the handler reads isChecked from the switch field itself.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.handleTermsAndConditions();
      }
    });
    target.declarationEditTextView = Utils.findRequiredViewAsType(source, R.id.declaration_edit, "field 'declarationEditTextView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClicked'");
    saveView = view;
    // Butter Knife's debouncing listener drops repeat clicks until its posted reset runs, so a
    // quick double tap saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataEntryDeclarationActivity target = this.target;
    // target is nulled first, so a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.declarationSwitch = null;
    target.declarationEditTextView = null;

    ((CompoundButton) declarationSwitchView).setOnCheckedChangeListener(null);
    declarationSwitchView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
