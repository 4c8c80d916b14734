/*
 * Gives typed access to the views of the activity_add_follow_up layout: a follow-up button, title,
 * date-and-time and owner fields with their input layouts, a ledger name field, a chip group, a
 * progress bar, the drawer and an included toolbar binding. The static inflate and bind methods
 * create or attach an instance through ViewDataBinding. The field values come from the subclass
 * constructor that maps the view tree.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomEditText;

public abstract class ActivityAddFollowUpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addFollowUpButton;

  @NonNull
  public final CustomEditText addTitle;

  @NonNull
  public final TextInputLayout addTitleLayout;

  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ElveZaAutoCompleteTextView ledgerName;

  @NonNull
  public final AppCompatAutoCompleteTextView owner;

  @NonNull
  public final TextView ownerLabel;

  @NonNull
  public final TextInputLayout ownerLayout;

  @NonNull
  public final CustomEditText setDateAndTime;

  @NonNull
  public final TextInputLayout setDateAndTimeLayout;

  /**
   * Holds the included toolbar layout's own binding rather than a plain view, so the toolbar's
   * views are reached through this field.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarAddFollowUp;

  /**
   * _localFieldCount tells the base class how many observable local fields it tracks; the
   * implementation passes 1, for the included toolbar.
   */
  public ActivityAddFollowUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addFollowUpButton, CustomEditText addTitle, TextInputLayout addTitleLayout,
      ElveZaProgressBar bizProgressBar, ChipGroup chipGroup, DrawerLayout drawerLayout,
      ElveZaAutoCompleteTextView ledgerName, AppCompatAutoCompleteTextView owner,
      TextView ownerLabel, TextInputLayout ownerLayout, CustomEditText setDateAndTime,
      TextInputLayout setDateAndTimeLayout, ToolbarWithTitleBinding toolbarAddFollowUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFollowUpButton = addFollowUpButton;
    this.addTitle = addTitle;
    this.addTitleLayout = addTitleLayout;
    this.bizProgressBar = bizProgressBar;
    this.chipGroup = chipGroup;
    this.drawerLayout = drawerLayout;
    this.ledgerName = ledgerName;
    this.owner = owner;
    this.ownerLabel = ownerLabel;
    this.ownerLayout = ownerLayout;
    this.setDateAndTime = setDateAndTime;
    this.setDateAndTimeLayout = setDateAndTimeLayout;
    this.toolbarAddFollowUp = toolbarAddFollowUp;
  }

  @NonNull
  public static ActivityAddFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil; the deprecated overload lets a
    // caller pass a specific one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFollowUpBinding>inflateInternal(inflater, R.layout.activity_add_follow_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFollowUpBinding>inflateInternal(inflater, R.layout.activity_add_follow_up, null, false, component);
  }

  /**
   * Binds to an already inflated view of this layout instead of inflating a new one; the cast in
   * the overload assumes the view came from activity_add_follow_up.
   */
  public static ActivityAddFollowUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFollowUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddFollowUpBinding)bind(component, view, R.layout.activity_add_follow_up);
  }
}
