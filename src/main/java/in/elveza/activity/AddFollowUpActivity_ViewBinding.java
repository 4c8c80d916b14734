/*
 * Connects an AddFollowUpActivity to its inflated layout. The constructor looks up each required
 * view under a root view, casts it to the field's type and stores it in the activity. It also
 * attaches listeners that forward the date field's clicks, the owner field's focus changes and the
 * submit button's clicks to the activity's methods. The three views that carry listeners are also
 * held here so that unbind can detach them. unbind reverses this work once, clearing the
 * activity's view fields and the listeners; a second call throws.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.singular.sdk.R;

import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomEditText;

public class AddFollowUpActivity_ViewBinding implements Unbinder {
  private AddFollowUpActivity target;

  /**
   * Kept only so unbind can remove the click listener from the date-and-time field; the two view
   * fields below serve the same purpose for the owner field and the add button.
   */
  private View view7f0a0125;

  private View view7f0a011b;

  private View view7f0a0118;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below fail.
   */
  public AddFollowUpActivity_ViewBinding(AddFollowUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFollowUpActivity_ViewBinding(final AddFollowUpActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addTitleText = Utils.findRequiredViewAsType(source, in.elveza.R.id.add_title, "field 'addTitleText'", CustomEditText.class);
    target.addTitleLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.add_title_layout, "field 'addTitleLayout'", TextInputLayout.class);
    // findRequiredView plus castView, rather than findRequiredViewAsType, keeps the untyped View
    // so a listener can be attached to it and stored; the description string is what the helper
    // reports if the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, in.elveza.R.id.set_date_and_time, "field 'setDateAndTime' and method 'clickedDate'");
    target.setDateAndTime = Utils.castView(view, in.elveza.R.id.set_date_and_time, "field 'setDateAndTime'", CustomEditText.class);
    view7f0a0125 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap runs clickedDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedDate();
      }
    });
    target.setDateAndTimeLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.set_date_and_time_layout, "field 'setDateAndTimeLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, in.elveza.R.id.owner, "field 'ownerText' and method 'showOwnerDropDown'");
    target.ownerText = Utils.castView(view, in.elveza.R.id.owner, "field 'ownerText'", AppCompatAutoCompleteTextView.class);
    view7f0a011b = view;
    // Fires both on gaining and on losing focus; the boolean is ignored, so showOwnerDropDown runs
    // in both cases.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.showOwnerDropDown();
      }
    });
    target.ownerLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.owner_layout, "field 'ownerLayout'", TextInputLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, in.elveza.R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    view = Utils.findRequiredView(source, in.elveza.R.id.add_follow_up_button, "field 'addFollowUpButton' and method 'addFollowUpButton'");
    target.addFollowUpButton = Utils.castView(view, in.elveza.R.id.add_follow_up_button, "field 'addFollowUpButton'", MaterialButton.class);
    view7f0a0118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFollowUpButton();
      }
    });
    target.chipGroup = Utils.findRequiredViewAsType(source, in.elveza.R.id.chipGroup, "field 'chipGroup'", ChipGroup.class);
    target.ownerLabel = Utils.findRequiredViewAsType(source, in.elveza.R.id.owner_label, "field 'ownerLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    AddFollowUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any second unbind call hit the check above and throw.
    this.target = null;

    target.toolbar = null;
    target.addTitleText = null;
    target.addTitleLayout = null;
    target.setDateAndTime = null;
    target.setDateAndTimeLayout = null;
    target.ownerText = null;
    target.ownerLayout = null;
    target.progressBar = null;
    target.addFollowUpButton = null;
    target.chipGroup = null;
    target.ownerLabel = null;

    // Removing the listeners matters because each anonymous listener captures target, which would
    // keep the activity reachable from these views.
    view7f0a0125.setOnClickListener(null);
    view7f0a0125 = null;
    view7f0a011b.setOnFocusChangeListener(null);
    view7f0a011b = null;
    view7f0a0118.setOnClickListener(null);
    view7f0a0118 = null;
  }
}
