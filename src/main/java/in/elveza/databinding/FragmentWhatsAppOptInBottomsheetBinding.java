/*
 * Binding type for the fragment_whats_app_opt_in_bottomsheet layout that holds two MaterialButtons
 * and two TextViews as final fields. Callers obtain an instance from inflate, which inflates the
 * layout and creates the binding together, or from bind, which wraps a view tree already inflated
 * from that layout. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 * FragmentWhatsAppOptInBottomsheetBindingImpl supplies the views to the constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class FragmentWhatsAppOptInBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNotNow;

  @NonNull
  public final MaterialButton btnSendSms;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtHeaderTitle;

  /**
   * Stores views already located in the inflated tree, so the fields stay fixed for the binding's
   * lifetime; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public FragmentWhatsAppOptInBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnNotNow, MaterialButton btnSendSms,
      TextView txtContent, TextView txtHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotNow = btnNotNow;
    this.btnSendSms = btnSendSms;
    this.txtContent = txtContent;
    this.txtHeaderTitle = txtHeaderTitle;
  }

  @NonNull
  public static FragmentWhatsAppOptInBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWhatsAppOptInBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWhatsAppOptInBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_whats_app_opt_in_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWhatsAppOptInBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWhatsAppOptInBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWhatsAppOptInBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_whats_app_opt_in_bottomsheet, null, false, component);
  }

  /**
   * The view must be the root of this layout. The layout id passed on lets the library pick the
   * binding class, and the result is cast to this type.
   */
  public static FragmentWhatsAppOptInBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWhatsAppOptInBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWhatsAppOptInBottomsheetBinding)bind(component, view, R.layout.fragment_whats_app_opt_in_bottomsheet);
  }
}
