/*
 * Gives typed access to the signup layout's progress bar and frame container, and creates the
 * binding by inflating that layout or by binding a view already inflated from it. The overloads
 * without a component argument use the default component and end in inflateInternal or bind with
 * this layout's id.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

public abstract class ActivityNewSignupBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final FrameLayout signupContainer;

  /**
   * Both views are non-null and stored once; the subclass passes them from its mapped views.
   */
  public ActivityNewSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElveZaProgressBar bizProgressBar, FrameLayout signupContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.signupContainer = signupContainer;
  }

  @NonNull
  public static ActivityNewSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root takes layout params from parent; attachToParent decides whether it is
    // added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_signup, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root is attached nowhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_signup, null, false, component);
  }

  @NonNull
  public static ActivityNewSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from this layout.
    return (ActivityNewSignupBinding)bind(component, view, R.layout.activity_new_signup);
  }
}
