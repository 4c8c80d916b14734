/*
 * Holds seven non-null view references for the fragment_now_on_desktop_bottom_sheet layout and the
 * static factories that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. Each uses the default component when none is passed, and the library
 * returns the concrete subclass, whose constructor fills these fields once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class FragmentNowOnDesktopBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ImageView imgBaFullLogo;

  @NonNull
  public final ConstraintLayout layoutParentSheetHeader;

  @NonNull
  public final RecyclerView recyclerErpFeatures;

  @NonNull
  public final ScrollingPagerIndicator spiIndicator;

  @NonNull
  public final TextView txtNowOnDesktop;

  @NonNull
  public final View viewLogoSeparator;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observable-field tracking. The views
   * follow in a fixed order that the subclass's casts must match one to one.
   */
  public FragmentNowOnDesktopBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnContinue, ImageView imgBaFullLogo,
      ConstraintLayout layoutParentSheetHeader, RecyclerView recyclerErpFeatures,
      ScrollingPagerIndicator spiIndicator, TextView txtNowOnDesktop, View viewLogoSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.imgBaFullLogo = imgBaFullLogo;
    this.layoutParentSheetHeader = layoutParentSheetHeader;
    this.recyclerErpFeatures = recyclerErpFeatures;
    this.spiIndicator = spiIndicator;
    this.txtNowOnDesktop = txtNowOnDesktop;
    this.viewLogoSeparator = viewLogoSeparator;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters for the root; with true the
   * inflated views are also added to it.
   */
  @NonNull
  public static FragmentNowOnDesktopBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the three-argument form, the parent may be null here, and the component may be null as
   * well.
   */
  @Deprecated
  @NonNull
  public static FragmentNowOnDesktopBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNowOnDesktopBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_now_on_desktop_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout parameters are not resolved against a container; the
   * caller attaches the returned root.
   */
  @NonNull
  public static FragmentNowOnDesktopBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNowOnDesktopBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNowOnDesktopBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_now_on_desktop_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentNowOnDesktopBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding to build, and its result is cast to this type.
   */
  @Deprecated
  public static FragmentNowOnDesktopBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNowOnDesktopBottomSheetBinding)bind(component, view, R.layout.fragment_now_on_desktop_bottom_sheet);
  }
}
