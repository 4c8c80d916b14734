/*
 * Gives typed access to the views of the auto_share_bottomsheet_fragment_layout layout and holds
 * the AutoShareBottomSheetVM it is bound to. Views come in through the constructor and are stored
 * once in final fields. The view model is kept in the mutable mVm, which subclasses write through
 * the abstract setVm and callers read with getVm. The inflate and bind overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those call
 * into ViewDataBinding with R.layout.auto_share_bottomsheet_fragment_layout.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.fragment.autoshare.presenter.autosharebottomsheet.AutoShareBottomSheetVM;

public abstract class AutoShareBottomsheetFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView buttonCancel;

  @NonNull
  public final MaterialButton buttonSecondaryAction;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Typed as a CardView, with saveBtnCta a separate LinearLayout field.
   */
  @NonNull
  public final CardView saveBtn;

  @NonNull
  public final LinearLayout saveBtnCta;

  @NonNull
  public final View separator;

  @NonNull
  public final SwitchCompat switchAutoShare;

  @NonNull
  public final TextView switchTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * The three tick images are separate fields.
   */
  @NonNull
  public final AppCompatImageView tickIv;

  @NonNull
  public final AppCompatImageView tickIv2;

  @NonNull
  public final AppCompatImageView tickIv3;

  @NonNull
  public final ConstraintLayout titleViewContainer;

  @NonNull
  public final TextView tvHowItWorksTitle;

  @NonNull
  public final TextView tvSave;

  /**
   * Holds whatever the last setVm stored. It stays null until a view model is set.
   */
  public AutoShareBottomSheetVM mVm;

  /**
   * Receives the views in the same order as the field declarations. _localFieldCount tells the
   * base class how many observable local fields it tracks.
   */
  public AutoShareBottomsheetFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView buttonCancel, MaterialButton buttonSecondaryAction,
      LinearLayout infoContainer, LottieAnimationView lottieAnimationView, CardView saveBtn,
      LinearLayout saveBtnCta, View separator, SwitchCompat switchAutoShare, TextView switchTitle,
      TextView textTitle, AppCompatImageView tickIv, AppCompatImageView tickIv2,
      AppCompatImageView tickIv3, ConstraintLayout titleViewContainer, TextView tvHowItWorksTitle,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonSecondaryAction = buttonSecondaryAction;
    this.infoContainer = infoContainer;
    this.lottieAnimationView = lottieAnimationView;
    this.saveBtn = saveBtn;
    this.saveBtnCta = saveBtnCta;
    this.separator = separator;
    this.switchAutoShare = switchAutoShare;
    this.switchTitle = switchTitle;
    this.textTitle = textTitle;
    this.tickIv = tickIv;
    this.tickIv2 = tickIv2;
    this.tickIv3 = tickIv3;
    this.titleViewContainer = titleViewContainer;
    this.tvHowItWorksTitle = tvHowItWorksTitle;
    this.tvSave = tvSave;
  }

  /**
   * Each subclass decides how setting the view model updates mVm and schedules a rebind. null is
   * allowed.
   */
  public abstract void setVm(@Nullable AutoShareBottomSheetVM vm);

  @Nullable
  public AutoShareBottomSheetVM getVm() {
    // Returns the stored view model without checking it, so this can be null before setVm is
    // called.
    return mVm;
  }

  @NonNull
  public static AutoShareBottomsheetFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoShareBottomsheetFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to root.
    return ViewDataBinding.<AutoShareBottomsheetFragmentLayoutBinding>inflateInternal(inflater, R.layout.auto_share_bottomsheet_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AutoShareBottomsheetFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Falls through to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoShareBottomsheetFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the inflated root has no parent layout parameters and is not attached.
    return ViewDataBinding.<AutoShareBottomsheetFragmentLayoutBinding>inflateInternal(inflater, R.layout.auto_share_bottomsheet_fragment_layout, null, false, component);
  }

  public static AutoShareBottomsheetFragmentLayoutBinding bind(@NonNull View view) {
    // Looks up or builds the binding for an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoShareBottomsheetFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding library which binding class to build. The cast assumes
    // the view was inflated from this layout.
    return (AutoShareBottomsheetFragmentLayoutBinding)bind(component, view, R.layout.auto_share_bottomsheet_fragment_layout);
  }
}
