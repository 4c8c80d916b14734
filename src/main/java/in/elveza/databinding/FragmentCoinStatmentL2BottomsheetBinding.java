/*
 * Declares the typed handle for the coin statement bottom sheet layout: thirteen final view fields
 * plus static factories. The factories either inflate the layout or attach to a view that was
 * already inflated. The non-deprecated overloads supply DataBindingUtil's default component and
 * forward to the deprecated ones, which call ViewDataBinding.inflateInternal or bind with the same
 * layout resource ID.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class FragmentCoinStatmentL2BottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAr;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView idCoins;

  @NonNull
  public final TextView idCompanyName;

  /**
   * Typed as TextView even though the name reads like an image; go by the declared type when using
   * it.
   */
  @NonNull
  public final TextView imgClose;

  @NonNull
  public final LinearLayout layoutViewReminderCta;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtCompanyTitle;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTag;

  /**
   * Receives the views already located by the subclass; each field is final, so it is assigned
   * once here and never changes. _localFieldCount goes to the base class as the number of observed
   * fields.
   */
  public FragmentCoinStatmentL2BottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAr, LinearLayout contentLayout, TextView desc,
      LinearLayout headerLayout, ImageView icClose, TextView idCoins, TextView idCompanyName,
      TextView imgClose, LinearLayout layoutViewReminderCta, View separator,
      TextView txtCompanyTitle, TextView txtDate, TextView txtTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAr = btnAr;
    this.contentLayout = contentLayout;
    this.desc = desc;
    this.headerLayout = headerLayout;
    this.icClose = icClose;
    this.idCoins = idCoins;
    this.idCompanyName = idCompanyName;
    this.imgClose = imgClose;
    this.layoutViewReminderCta = layoutViewReminderCta;
    this.separator = separator;
    this.txtCompanyTitle = txtCompanyTitle;
    this.txtDate = txtDate;
    this.txtTag = txtTag;
  }

  @NonNull
  public static FragmentCoinStatmentL2BottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false, through the component
    // overload below.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoinStatmentL2BottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoinStatmentL2BottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding, typed by the explicit
    // generic argument.
    return ViewDataBinding.<FragmentCoinStatmentL2BottomsheetBinding>inflateInternal(inflater, R.layout.fragment_coin_statment_l2_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCoinStatmentL2BottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to any container.
    return ViewDataBinding.<FragmentCoinStatmentL2BottomsheetBinding>inflateInternal(inflater, R.layout.fragment_coin_statment_l2_bottomsheet, null, false, component);
  }

  public static FragmentCoinStatmentL2BottomsheetBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoinStatmentL2BottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for the given view against this layout ID; the cast assumes the view came
    // from this layout.
    return (FragmentCoinStatmentL2BottomsheetBinding)bind(component, view, R.layout.fragment_coin_statment_l2_bottomsheet);
  }
}
