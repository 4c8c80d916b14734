/*
 * Binds AgeingSettingsActivity's view fields to views found by id in a source view and wires
 * clicks on the save view to onSave. The constructor must run after the layout is set, because
 * each lookup requires its view to exist. unbind reverses the work by clearing every field and the
 * click listener, and it can succeed only once per binding.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;

public class AgeingSettingsActivity_ViewBinding implements Unbinder {
  private AgeingSettingsActivity target;

  /**
   * Keeps the save view so that unbind can remove its click listener after the activity's field is
   * cleared.
   */
  private View view7f0a0de2;

  /**
   * Looks views up from the activity's decor view, which holds the whole window content.
   */
  public AgeingSettingsActivity_ViewBinding(AgeingSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgeingSettingsActivity_ViewBinding(final AgeingSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.firstLayout = Utils.findRequiredViewAsType(source, R.id.first_layout, "field 'firstLayout'", TextInputLayout.class);
    target.ageingFirstInput = Utils.findRequiredViewAsType(source, R.id.ageing_first_input, "field 'ageingFirstInput'", EditText.class);
    target.ageingFirstText = Utils.findRequiredViewAsType(source, R.id.ageing_first_text, "field 'ageingFirstText'", TextView.class);
    target.secondLayout = Utils.findRequiredViewAsType(source, R.id.second_layout, "field 'secondLayout'", TextInputLayout.class);
    target.ageingSecondInput = Utils.findRequiredViewAsType(source, R.id.ageing_second_input, "field 'ageingSecondInput'", EditText.class);
    target.ageingSecondText = Utils.findRequiredViewAsType(source, R.id.ageing_second_text, "field 'ageingSecondText'", TextView.class);
    target.thirdLayout = Utils.findRequiredViewAsType(source, R.id.third_layout, "field 'thirdLayout'", TextInputLayout.class);
    target.ageingThirdInput = Utils.findRequiredViewAsType(source, R.id.ageing_third_input, "field 'ageingThirdInput'", EditText.class);
    target.ageingThirdText = Utils.findRequiredViewAsType(source, R.id.ageing_third_text, "field 'ageingThirdText'", TextView.class);
    target.fourthLayout = Utils.findRequiredViewAsType(source, R.id.fourth_layout, "field 'fourthLayout'", TextInputLayout.class);
    target.ageingFourthInput = Utils.findRequiredViewAsType(source, R.id.ageing_fourth_input, "field 'ageingFourthInput'", EditText.class);
    target.ageingFourthText = Utils.findRequiredViewAsType(source, R.id.ageing_fourth_text, "field 'ageingFourthText'", TextView.class);
    target.fifthLayout = Utils.findRequiredViewAsType(source, R.id.fifth_layout, "field 'fifthLayout'", TextInputLayout.class);
    target.ageingFifthInput = Utils.findRequiredViewAsType(source, R.id.ageing_fifth_input, "field 'ageingFifthInput'", EditText.class);
    target.ageingFifthText = Utils.findRequiredViewAsType(source, R.id.ageing_fifth_text, "field 'ageingFifthText'", TextView.class);
    // The save view is read once as a plain View for the listener, then cast to TextView for the
    // field.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSave'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view7f0a0de2 = view;
    // The debouncing listener keeps rapid repeated taps from each calling onSave.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the binding's own reference be cleared first while the activity's fields
    // are still reset below.
    AgeingSettingsActivity target = this.target;
    // target is null after the first unbind, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.firstLayout = null;
    target.ageingFirstInput = null;
    target.ageingFirstText = null;
    target.secondLayout = null;
    target.ageingSecondInput = null;
    target.ageingSecondText = null;
    target.thirdLayout = null;
    target.ageingThirdInput = null;
    target.ageingThirdText = null;
    target.fourthLayout = null;
    target.ageingFourthInput = null;
    target.ageingFourthText = null;
    target.fifthLayout = null;
    target.ageingFifthInput = null;
    target.ageingFifthText = null;
    target.save = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    view7f0a0de2.setOnClickListener(null);
    view7f0a0de2 = null;
  }
}
