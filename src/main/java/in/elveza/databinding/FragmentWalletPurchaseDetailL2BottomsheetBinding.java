/*
 * Gives typed access to the views of fragment_wallet_purchase_detail_l2_bottomsheet through
 * Android data binding. The inflate overloads create the view tree from that layout, and
 * bind(View) attaches to an existing one. In both cases ViewDataBinding builds the concrete
 * binding, which passes each view into the constructor's final fields. Callers then use the
 * header, the purchase detail and time texts, the tag, the expiry title and value and the download
 * button without view lookups. Overloads without a component use DataBindingUtil's default
 * component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

/**
 * The subclass locates the twelve views, and this class holds them for callers.
 */
public abstract class FragmentWalletPurchaseDetailL2BottomsheetBinding extends ViewDataBinding {
  /**
   * btnDownload is a plain Button, not a MaterialButton.
   */
  @NonNull
  public final Button btnDownload;

  @NonNull
  public final TextView coinsExpiry;

  @NonNull
  public final TextView coinsExpiryTitle;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * icClose is an ImageView, while imgClose below is a TextView. Code touching imgClose must use
   * TextView methods.
   */
  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView imgClose;

  @NonNull
  public final LinearLayout layoutDownloadBtn;

  @NonNull
  public final TextView purchaseTime;

  @NonNull
  public final TextView purchasedDetails;

  /**
   * separator is held as a plain View.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtTag;

  public FragmentWalletPurchaseDetailL2BottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDownload, TextView coinsExpiry, TextView coinsExpiryTitle,
      LinearLayout contentLayout, LinearLayout headerLayout, ImageView icClose, TextView imgClose,
      LinearLayout layoutDownloadBtn, TextView purchaseTime, TextView purchasedDetails,
      View separator, TextView txtTag) {
    // The base setup records the component, root and observable count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.coinsExpiry = coinsExpiry;
    this.coinsExpiryTitle = coinsExpiryTitle;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.icClose = icClose;
    this.imgClose = imgClose;
    this.layoutDownloadBtn = layoutDownloadBtn;
    this.purchaseTime = purchaseTime;
    this.purchasedDetails = purchasedDetails;
    this.separator = separator;
    this.txtTag = txtTag;
  }

  @NonNull
  public static FragmentWalletPurchaseDetailL2BottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletPurchaseDetailL2BottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root provides layout params. The tree joins root only when attachToRoot is true, otherwise
    // the caller adds it later.
    return ViewDataBinding.<FragmentWalletPurchaseDetailL2BottomsheetBinding>inflateInternal(inflater, R.layout.fragment_wallet_purchase_detail_l2_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletPurchaseDetailL2BottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached and without the XML top element's layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletPurchaseDetailL2BottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, with a null parent and no attach, for any component value.
    return ViewDataBinding.<FragmentWalletPurchaseDetailL2BottomsheetBinding>inflateInternal(inflater, R.layout.fragment_wallet_purchase_detail_l2_bottomsheet, null, false, component);
  }

  public static FragmentWalletPurchaseDetailL2BottomsheetBinding bind(@NonNull View view) {
    // The view must have been inflated from this layout for the binding to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletPurchaseDetailL2BottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind uses the layout id to choose the binding, and the cast gives back this type.
    return (FragmentWalletPurchaseDetailL2BottomsheetBinding)bind(component, view, R.layout.fragment_wallet_purchase_detail_l2_bottomsheet);
  }
}
