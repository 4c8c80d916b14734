/*
 * Declares typed, final fields for the four views of fragment_reminders_success that have an id (a
 * button, a container and two text views), plus static factories that create or attach a binding.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated ones, which hand this layout's resource id to ViewDataBinding; the subclass supplies
 * the views through the constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

/**
 * Holds the views of fragment_reminders_success: one field per view with an id.
 */
public abstract class FragmentRemindersSuccessBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final LinearLayout layoutParentWhatsappSection;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Views are taken in alphabetical field order; txtDescription and txtTitle are both TextView, so
   * swapping them would still compile.
   */
  public FragmentRemindersSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnPositive, LinearLayout layoutParentWhatsappSection, TextView txtDescription,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.layoutParentWhatsappSection = layoutParentWhatsappSection;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentRemindersSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentRemindersSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<FragmentRemindersSuccessBinding>inflateInternal(inflater, R.layout.fragment_reminders_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemindersSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemindersSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false flag leave the new view detached for the caller.
    return ViewDataBinding.<FragmentRemindersSuccessBinding>inflateInternal(inflater, R.layout.fragment_reminders_success, null, false, component);
  }

  public static FragmentRemindersSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_reminders_success layout.
   */
  @Deprecated
  public static FragmentRemindersSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout id.
    return (FragmentRemindersSuccessBinding)bind(component, view, R.layout.fragment_reminders_success);
  }
}
