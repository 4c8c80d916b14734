/*
 * Exposes the seven views of the view_mode_info_item layout as final fields, together with static
 * factories to inflate or wrap that layout. Inflation goes through ViewDataBinding.inflateInternal
 * and wrapping goes through ViewDataBinding.bind, both with R.layout.view_mode_info_item. The
 * overloads without a component pass DataBindingUtil's default component. The fields are set once,
 * in the constructor, by a subclass that has already found the views.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class ViewModeInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ImageView imgMode;

  /**
   * Typed as ConstraintLayout, so the matching view in the layout must be of that class.
   */
  @NonNull
  public final ConstraintLayout layoutWaOptedOut;

  @NonNull
  public final TextView modeInfo;

  @NonNull
  public final TextView txtCoinDebitStatus;

  @NonNull
  public final TextView txtSendSms;

  @NonNull
  public final TextView txtWaErrorMsg;

  /**
   * Assigns the seven views in parameter order. The subclass passes them by position, and five of
   * them are TextViews, so swapping those parameters would compile but bind the wrong views.
   */
  public ViewModeInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgError, ImageView imgMode, ConstraintLayout layoutWaOptedOut, TextView modeInfo,
      TextView txtCoinDebitStatus, TextView txtSendSms, TextView txtWaErrorMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgError = imgError;
    this.imgMode = imgMode;
    this.layoutWaOptedOut = layoutWaOptedOut;
    this.modeInfo = modeInfo;
    this.txtCoinDebitStatus = txtCoinDebitStatus;
    this.txtSendSms = txtSendSms;
    this.txtWaErrorMsg = txtWaErrorMsg;
  }

  /**
   * Inflates with root as the parent for layout params. It adds the view to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ViewModeInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component and performs the parented inflation.
   */
  @Deprecated
  @NonNull
  public static ViewModeInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewModeInfoItemBinding>inflateInternal(inflater, R.layout.view_mode_info_item, root, attachToRoot, component);
  }

  /**
   * Detached inflation: it passes null as the parent and false for attachToRoot through the next
   * overload.
   */
  @NonNull
  public static ViewModeInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewModeInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewModeInfoItemBinding>inflateInternal(inflater, R.layout.view_mode_info_item, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of creating new views.
   */
  public static ViewModeInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewModeInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general result of ViewDataBinding.bind to this binding type.
    return (ViewModeInfoItemBinding)bind(component, view, R.layout.view_mode_info_item);
  }
}
