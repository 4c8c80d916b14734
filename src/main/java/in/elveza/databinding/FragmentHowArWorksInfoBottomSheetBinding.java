/*
 * Gives typed access to the three id-tagged views of the how-AR-works info layout. Static
 * factories either inflate that layout or wrap an already inflated root. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with the layout id, which look up the binding for that
 * layout. The overloads without a component fill it from DataBindingUtil.getDefaultComponent().
 * The view fields are final and set once, by the subclass constructor through this one.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

/**
 * Holds the views of fragment_how_ar_works_info_bottom_sheet: one field per view with an id.
 */
public abstract class FragmentHowArWorksInfoBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ImageButton imgBtnClose;

  @NonNull
  public final TextView txtChoseMode;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * FragmentHowArWorksInfoBottomSheetBindingImpl passes 0, and its views arrive as slots 3, 2 and
   * 1.
   */
  public FragmentHowArWorksInfoBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnContinue, ImageButton imgBtnClose,
      TextView txtChoseMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.imgBtnClose = imgBtnClose;
    this.txtChoseMode = txtChoseMode;
  }

  @NonNull
  public static FragmentHowArWorksInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentHowArWorksInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHowArWorksInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_how_ar_works_info_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHowArWorksInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with a null parent and attachToRoot false, so the root's layout_ attributes
    // are not turned into layout parameters until the view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHowArWorksInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHowArWorksInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_how_ar_works_info_bottom_sheet, null, false, component);
  }

  public static FragmentHowArWorksInfoBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_how_ar_works_info_bottom_sheet layout.
   */
  @Deprecated
  public static FragmentHowArWorksInfoBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view. The result is cast to
    // this abstract type, so callers never see the subclass.
    return (FragmentHowArWorksInfoBottomSheetBinding)bind(component, view, R.layout.fragment_how_ar_works_info_bottom_sheet);
  }
}
