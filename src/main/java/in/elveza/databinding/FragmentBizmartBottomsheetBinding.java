/*
 * Holds typed references to the eight views of the bottom sheet inflated from
 * R.layout.fragment_bizmart_bottomsheet. Those views are a RelativeLayout, a ScrollView, an
 * ImageView, three TextViews, a plain View and a MaterialButton. Static factories either inflate
 * the layout or attach to an existing root view. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated forms, which hand the layout
 * id to ViewDataBinding. The fields are final and are filled once by the subclass constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

/**
 * Base class for data binding. Used internally, should not be used directly.
 */
public abstract class FragmentBizmartBottomsheetBinding extends ViewDataBinding {
  
  public final TextView contentText;

  public final MaterialButton continueBtn;

  public final TextView footerContentText;

  public final RelativeLayout headerLayout;

  public final TextView headerView;

  public final ImageView icClose;

  public final ScrollView scrollView;

  /**
   * Typed only as View, so just the generic View API is available on it without a cast.
   */
  public final View separator;

  /**
   * The parameters follow the alphabetical field order. contentText, footerContentText and
   * headerView are all TextViews, so a misordered argument compiles and silently binds the wrong
   * view.
   */
  public FragmentBizmartBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentText, MaterialButton continueBtn,
      TextView footerContentText, RelativeLayout headerLayout, TextView headerView,
      ImageView icClose, ScrollView scrollView, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.continueBtn = continueBtn;
    this.footerContentText = footerContentText;
    this.headerLayout = headerLayout;
    this.headerView = headerView;
    this.icClose = icClose;
    this.scrollView = scrollView;
    this.separator = separator;
  }
  
  @NonNull
  public static FragmentBizmartBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static FragmentBizmartBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBizmartBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_bizmart_bottomsheet, root, attachToRoot, component);
  }
  
  @NonNull
  public static FragmentBizmartBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static FragmentBizmartBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached and has no parent-derived
    // layout parameters until the caller adds it.
    return ViewDataBinding.<FragmentBizmartBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_bizmart_bottomsheet, null, false, component);
  }
  
  public static FragmentBizmartBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentBizmartBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root inflated from this layout id, or the lookup cannot match it to
    // this binding type.
    return (FragmentBizmartBottomsheetBinding)bind(component, view, R.layout.fragment_bizmart_bottomsheet);
  }
}
