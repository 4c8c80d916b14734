/*
 * Abstract binding for the bottom sheet setup screen layout. It holds final references to four
 * views with ids: an ImageButton, two TextViews and one view typed as plain View. The Impl fills
 * these views once through the constructor. The inflate overloads create a binding for
 * R.layout.layout_new_bottom_sheet_setup_screen, the bind overloads wrap a view inflated from that
 * layout, and the overloads without a component supply DataBindingUtil.getDefaultComponent().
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

import in.elveza.R;

/**
 * Holds the views of layout_new_bottom_sheet_setup_screen: one field per view with an id.
 */
public abstract class LayoutNewBottomSheetSetupScreenBinding extends ViewDataBinding {
  /**
   * Because this field is typed as View, the layout may use any view class for it, and callers
   * need a cast for anything beyond View methods.
   */
  @NonNull
  public final View callSupport;

  @NonNull
  public final ImageButton imgBtnClose;

  @NonNull
  public final TextView secondInstructionView;

  @NonNull
  public final TextView shareDownloadLink;

  public LayoutNewBottomSheetSetupScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View callSupport, ImageButton imgBtnClose,
      TextView secondInstructionView, TextView shareDownloadLink) {
    // The views are final, so each must be passed here and none can be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.callSupport = callSupport;
    this.imgBtnClose = imgBtnClose;
    this.secondInstructionView = secondInstructionView;
    this.shareDownloadLink = shareDownloadLink;
  }

  @NonNull
  public static LayoutNewBottomSheetSetupScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static LayoutNewBottomSheetSetupScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for its root.
    return ViewDataBinding.<LayoutNewBottomSheetSetupScreenBinding>inflateInternal(inflater, R.layout.layout_new_bottom_sheet_setup_screen, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewBottomSheetSetupScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewBottomSheetSetupScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is returned detached and with no parent layout
    // parameters.
    return ViewDataBinding.<LayoutNewBottomSheetSetupScreenBinding>inflateInternal(inflater, R.layout.layout_new_bottom_sheet_setup_screen, null, false, component);
  }

  public static LayoutNewBottomSheetSetupScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_new_bottom_sheet_setup_screen layout.
   */
  @Deprecated
  public static LayoutNewBottomSheetSetupScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type to this one.
    return (LayoutNewBottomSheetSetupScreenBinding)bind(component, view, R.layout.layout_new_bottom_sheet_setup_screen);
  }
}
