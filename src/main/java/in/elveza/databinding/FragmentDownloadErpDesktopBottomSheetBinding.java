/*
 * Gives typed access to the views in the fragment_download_erp_desktop_bottom_sheet layout: two
 * images, four linear layouts and three text views, each held in a final field that is set once in
 * the constructor. A caller gets an instance in one of two ways. It can inflate the layout with an
 * inflate overload, or it can bind a view that was already inflated from that layout. Both routes
 * go through ViewDataBinding, which builds the concrete subclass and hands the views it finds to
 * this constructor. The overloads without a component argument fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads, which do the work.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class FragmentDownloadErpDesktopBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final ImageView imgDesktopIcon;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final LinearLayout layoutParentAddCompany;

  @NonNull
  public final LinearLayout layoutParentConnectToTally;

  @NonNull
  public final LinearLayout layoutParentDownloadAndInstall;

  @NonNull
  public final TextView txtGoTo;

  @NonNull
  public final TextView txtLink;

  @NonNull
  public final TextView txtOnYourComputer;

  /**
   * Only the concrete subclass calls this constructor, after it has looked the views up.
   * _localFieldCount tells ViewDataBinding how many observable fields to watch, and the subclass
   * passes 0.
   */
  public FragmentDownloadErpDesktopBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBtnClose, ImageView imgDesktopIcon, LinearLayout layoutParent,
      LinearLayout layoutParentAddCompany, LinearLayout layoutParentConnectToTally,
      LinearLayout layoutParentDownloadAndInstall, TextView txtGoTo, TextView txtLink,
      TextView txtOnYourComputer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtnClose = imgBtnClose;
    this.imgDesktopIcon = imgDesktopIcon;
    this.layoutParent = layoutParent;
    this.layoutParentAddCompany = layoutParentAddCompany;
    this.layoutParentConnectToTally = layoutParentConnectToTally;
    this.layoutParentDownloadAndInstall = layoutParentDownloadAndInstall;
    this.txtGoTo = txtGoTo;
    this.txtLink = txtLink;
    this.txtOnYourComputer = txtOnYourComputer;
  }

  @NonNull
  public static FragmentDownloadErpDesktopBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The default component can be null if none was registered, and the overload below accepts
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadErpDesktopBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view has no layout params
    // from a container and is not attached anywhere; the caller must add it.
    return ViewDataBinding.<FragmentDownloadErpDesktopBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_download_erp_desktop_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentDownloadErpDesktopBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the two-argument form, except that the caller chooses the parent and whether to
    // attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadErpDesktopBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params; with true,
    // the inflated view is added to root.
    return ViewDataBinding.<FragmentDownloadErpDesktopBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_download_erp_desktop_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadErpDesktopBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadErpDesktopBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, so the view passed in must come from
    // fragment_download_erp_desktop_bottom_sheet for the cast to hold.
    return (FragmentDownloadErpDesktopBottomSheetBinding)bind(component, view, R.layout.fragment_download_erp_desktop_bottom_sheet);
  }
}
