/*
 * Gives typed access to the ten views of the view_pending_success_referral layout, along with
 * static factories that inflate that layout or wrap an existing instance of it. Inflation ends in
 * ViewDataBinding.inflateInternal and wrapping ends in ViewDataBinding.bind, both keyed by
 * R.layout.view_pending_success_referral. The overloads without a component pass DataBindingUtil's
 * default component. Widget types include Material's MaterialButton and ConstraintLayout, which
 * the views in the layout have to match. The fields are final and are set only by the constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class ViewPendingSuccessReferralBinding extends ViewDataBinding {
  /**
   * Typed as MaterialButton rather than Button, so callers get the Material styling methods
   * without a cast.
   */
  @NonNull
  public final MaterialButton btnRemind;

  @NonNull
  public final ImageView defaultForward;

  @NonNull
  public final TextView expiryTxt;

  @NonNull
  public final RelativeLayout pendingLayout;

  @NonNull
  public final TextView referredName;

  @NonNull
  public final TextView referredNumber;

  /**
   * Held as its own field even though it is a ConstraintLayout inside the layout, so callers can
   * reach that container directly.
   */
  @NonNull
  public final ConstraintLayout rowView;

  @NonNull
  public final TextView signedUpTxt;

  @NonNull
  public final TextView subscribedTxt;

  @NonNull
  public final LinearLayout successLayout;

  /**
   * Copies the ten views into final fields in parameter order. The caller must pass them in
   * exactly this order, because six parameters are TextViews and a swap would still compile.
   */
  public ViewPendingSuccessReferralBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnRemind, ImageView defaultForward,
      TextView expiryTxt, RelativeLayout pendingLayout, TextView referredName,
      TextView referredNumber, ConstraintLayout rowView, TextView signedUpTxt,
      TextView subscribedTxt, LinearLayout successLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemind = btnRemind;
    this.defaultForward = defaultForward;
    this.expiryTxt = expiryTxt;
    this.pendingLayout = pendingLayout;
    this.referredName = referredName;
    this.referredNumber = referredNumber;
    this.rowView = rowView;
    this.signedUpTxt = signedUpTxt;
    this.subscribedTxt = subscribedTxt;
    this.successLayout = successLayout;
  }

  /**
   * Inflates with root as the parent, so the view gets root's layout params. It is attached only
   * if attachToRoot is true.
   */
  @NonNull
  public static ViewPendingSuccessReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; the parented inflate path ends here.
   */
  @Deprecated
  @NonNull
  public static ViewPendingSuccessReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPendingSuccessReferralBinding>inflateInternal(inflater, R.layout.view_pending_success_referral, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent by way of the two-argument overload, which passes null and false.
   */
  @NonNull
  public static ViewPendingSuccessReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; inflates detached, with a null parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static ViewPendingSuccessReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPendingSuccessReferralBinding>inflateInternal(inflater, R.layout.view_pending_success_referral, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout instead of inflating a new one.
   */
  public static ViewPendingSuccessReferralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; takes an explicit component for the bind.
   */
  @Deprecated
  public static ViewPendingSuccessReferralBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general binding that ViewDataBinding.bind returns to this class.
    return (ViewPendingSuccessReferralBinding)bind(component, view, R.layout.view_pending_success_referral);
  }
}
