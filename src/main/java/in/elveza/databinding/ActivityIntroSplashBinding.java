/*
 * Exposes the sixteen views of the intro splash layout as typed, non-null fields: nine TextViews,
 * five ImageViews and two MaterialButtons. Static factories inflate R.layout.activity_intro_splash
 * or bind to a tree already inflated from it. Those without a component argument forward to a
 * deprecated overload with DataBindingUtil's default component, so every path ends in
 * ViewDataBinding's inflateInternal or bind.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class ActivityIntroSplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView accessYourTxt;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final TextView collectOutstanding;

  @NonNull
  public final TextView createTallySyncedEntry;

  /**
   * A TextView; nothing in this class gives it a data role.
   */
  @NonNull
  public final TextView data;

  @NonNull
  public final TextView dataSecurityTxt;

  @NonNull
  public final ImageView imgFeature1;

  @NonNull
  public final ImageView imgFeature2;

  @NonNull
  public final ImageView imgFeature3;

  @NonNull
  public final TextView safeSecureTxt;

  @NonNull
  public final ImageView tallyImg;

  @NonNull
  public final TextView trustedTxt;

  /**
   * Typed as a TextView, not a button, so any click handling comes from the view itself.
   */
  @NonNull
  public final TextView txtBtnPrivacyPolicy;

  @NonNull
  public final TextView viaTxt;

  @NonNull
  public final MaterialButton vlogBtn;

  /**
   * The view parameters are in alphabetical order of field name, from accessYourTxt to vlogBtn, so
   * a subclass must pass them in that order, not in layout order.
   */
  public ActivityIntroSplashBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accessYourTxt, ImageView brandLogo,
      MaterialButton btnGetStarted, TextView collectOutstanding, TextView createTallySyncedEntry,
      TextView data, TextView dataSecurityTxt, ImageView imgFeature1, ImageView imgFeature2,
      ImageView imgFeature3, TextView safeSecureTxt, ImageView tallyImg, TextView trustedTxt,
      TextView txtBtnPrivacyPolicy, TextView viaTxt, MaterialButton vlogBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessYourTxt = accessYourTxt;
    this.brandLogo = brandLogo;
    this.btnGetStarted = btnGetStarted;
    this.collectOutstanding = collectOutstanding;
    this.createTallySyncedEntry = createTallySyncedEntry;
    this.data = data;
    this.dataSecurityTxt = dataSecurityTxt;
    this.imgFeature1 = imgFeature1;
    this.imgFeature2 = imgFeature2;
    this.imgFeature3 = imgFeature3;
    this.safeSecureTxt = safeSecureTxt;
    this.tallyImg = tallyImg;
    this.trustedTxt = trustedTxt;
    this.txtBtnPrivacyPolicy = txtBtnPrivacyPolicy;
    this.viaTxt = viaTxt;
    this.vlogBtn = vlogBtn;
  }

  @NonNull
  public static ActivityIntroSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the tree
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates the binding in one step; component may be null.
    return (ActivityIntroSplashBinding)ViewDataBinding.<ActivityIntroSplashBinding>inflateInternal(inflater, R.layout.activity_intro_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot false, so nothing is attached.
    return (ActivityIntroSplashBinding)ViewDataBinding.<ActivityIntroSplashBinding>inflateInternal(inflater, R.layout.activity_intro_splash, null, false, component);
  }

  public static ActivityIntroSplashBinding bind(@NonNull View view) {
    // The view must come from this layout, since its id is what selects the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id.
    return (ActivityIntroSplashBinding)bind(component, view, R.layout.activity_intro_splash);
  }
}
