/*
 * ButterKnife binding for AddGreetingActivity. The constructor looks up the toolbar, switch, save
 * button and greeting field in a root view and stores them in the activity's public fields. It
 * also routes switch changes to enabledGreeting and save clicks to onSave. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class AddGreetingActivity_ViewBinding implements Unbinder {
  private AddGreetingActivity target;

  private View greetingSwitchView;

  private View saveView;

  public AddGreetingActivity_ViewBinding(AddGreetingActivity target) {
    // Uses the window's decor view as root, so setContentView must run before binding, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  public AddGreetingActivity_ViewBinding(final AddGreetingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // A required lookup throws, naming the field, when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.greeting_switch, "field 'greetingSwitch' and method 'enabledGreeting'");
    target.greetingSwitch = Utils.castView(view, R.id.greeting_switch, "field 'greetingSwitch'", SwitchCompat.class);
    // Kept so unbind can detach the listener later.
    greetingSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p_onCheckedChangeListener_0, boolean p_onCheckedChangeListener_1) {
        // The new checked value is ignored; enabledGreeting tracks the state by toggling.
        target.enabledGreeting();
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'saveBtn' and method 'onSave'");
    target.saveBtn = Utils.castView(view, R.id.save, "field 'saveBtn'", Button.class);
    saveView = view;
    // Debouncing drops clicks that arrive in quick succession, so a double tap runs onSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_onClickListener_0) {
        target.onSave();
      }
    });
    target.greetingEditTextView = Utils.findRequiredViewAsType(source, R.id.greeting_edit, "field 'greetingEditTextView'", EditText.class);
  }

  @Override
  public void unbind() {
    AddGreetingActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.greetingSwitch = null;
    target.saveBtn = null;
    target.greetingEditTextView = null;

    ((CompoundButton) greetingSwitchView).setOnCheckedChangeListener(null);
    greetingSwitchView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
