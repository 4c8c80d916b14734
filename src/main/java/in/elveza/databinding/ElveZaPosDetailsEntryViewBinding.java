/*
 * Gives typed access to three views (an edit TextView, a payment-methods LinearLayout and a title
 * TextView) of R.layout.biz_analyst_pos_details_entry_view. Instances come from inflating that
 * layout or binding its root. The short overloads fill in the default component and call the ones
 * that take a component explicitly.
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

import in.elveza.R;

/**
 * Holds the views of biz_analyst_pos_details_entry_view: one field per view with an id.
 */
public abstract class ElveZaPosDetailsEntryViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final LinearLayout layoutPaymentMethods;

  @NonNull
  public final TextView txtTitle;

  /**
   * The two TextView parameters sit on either side of the LinearLayout, and swapping btnEdit with
   * txtTitle would still compile, so argument order matters.
   */
  public ElveZaPosDetailsEntryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEdit, LinearLayout layoutPaymentMethods, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.layoutPaymentMethods = layoutPaymentMethods;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ElveZaPosDetailsEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ElveZaPosDetailsEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here, not the class name, decides which XML is inflated.
    return ViewDataBinding.<ElveZaPosDetailsEntryViewBinding>inflateInternal(inflater, R.layout.biz_analyst_pos_details_entry_view, root, attachToRoot, component);
  }

  @NonNull
  public static ElveZaPosDetailsEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElveZaPosDetailsEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached and has no parent layout
    // params.
    return ViewDataBinding.<ElveZaPosDetailsEntryViewBinding>inflateInternal(inflater, R.layout.biz_analyst_pos_details_entry_view, null, false, component);
  }

  public static ElveZaPosDetailsEntryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a biz_analyst_pos_details_entry_view layout.
   */
  @Deprecated
  public static ElveZaPosDetailsEntryViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.biz_analyst_pos_details_entry_view or the lookup and
    // cast will not yield this binding.
    return (ElveZaPosDetailsEntryViewBinding)bind(component, view, R.layout.biz_analyst_pos_details_entry_view);
  }
}
