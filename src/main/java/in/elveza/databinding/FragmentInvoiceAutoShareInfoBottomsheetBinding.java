/*
 * Exposes the four id-tagged views of the invoice auto-share info bottom sheet as final fields. It
 * also provides the static entry points that create a binding for that layout. The inflate
 * overloads build the view tree from R.layout.fragment_invoice_auto_share_info_bottomsheet, and
 * the bind overloads wrap a root that already exists. Each short form delegates to its long form
 * with DataBindingUtil.getDefaultComponent(). The constructor only stores what the subclass found,
 * so field values depend on the subclass's slot order.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

/**
 * Holds the views of fragment_invoice_auto_share_info_bottomsheet: one field per view with an id.
 */
public abstract class FragmentInvoiceAutoShareInfoBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final AppCompatImageView buttonCancel;

  @NonNull
  public final LinearLayout settingsCtaContainer;

  @NonNull
  public final TextView tvSettings;

  /**
   * FragmentInvoiceAutoShareInfoBottomsheetBindingImpl passes slots 4, 1, 2 and 3 for these four
   * views, with 0 local fields since the layout observes nothing.
   */
  public FragmentInvoiceAutoShareInfoBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnPositive, AppCompatImageView buttonCancel,
      LinearLayout settingsCtaContainer, TextView tvSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.buttonCancel = buttonCancel;
    this.settingsCtaContainer = settingsCtaContainer;
    this.tvSettings = tvSettings;
  }

  @NonNull
  public static FragmentInvoiceAutoShareInfoBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentInvoiceAutoShareInfoBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvoiceAutoShareInfoBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_invoice_auto_share_info_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvoiceAutoShareInfoBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceAutoShareInfoBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root view comes back unparented, and its layout_
    // attributes have no parent to apply them.
    return ViewDataBinding.<FragmentInvoiceAutoShareInfoBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_invoice_auto_share_info_bottomsheet, null, false, component);
  }

  public static FragmentInvoiceAutoShareInfoBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_invoice_auto_share_info_bottomsheet layout.
   */
  @Deprecated
  public static FragmentInvoiceAutoShareInfoBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInvoiceAutoShareInfoBottomsheetBinding)bind(component, view, R.layout.fragment_invoice_auto_share_info_bottomsheet);
  }
}
