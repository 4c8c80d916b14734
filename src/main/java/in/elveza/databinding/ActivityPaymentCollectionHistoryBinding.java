/*
 * Declares the typed view holder for the payment collection history layout: one public final field
 * per view with an id, plus the included toolbar's child binding. The concrete subclass supplies
 * every field through the long constructor after mapping the inflated tree. Callers get an
 * instance either by inflating the layout through the static inflate overloads or by wrapping an
 * already inflated view with bind. Fields are assigned once in the constructor and never change.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.ElveZaStatusListView;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateSelectorView;

public abstract class ActivityPaymentCollectionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final MaterialButton btnWatchNow;

  @NonNull
  public final LinearLayout cardVideo;

  @NonNull
  public final DateSelectorView dateSelectView;

  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDueEmptyLayout;

  @NonNull
  public final LinearLayout layoutEmptyListInfo;

  @NonNull
  public final LinearLayout layoutHistoryInfo;

  @NonNull
  public final LinearLayout layoutLazyLoad;

  @NonNull
  public final CardView layoutNoPaymentCollection;

  @NonNull
  public final RelativeLayout layoutTotalCollection;

  @NonNull
  public final RelativeLayout layoutTotalHistoryCollection;

  @NonNull
  public final RecyclerView rvPaymentList;

  @NonNull
  public final ElveZaStatusListView statusListView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * This is a child binding for the included toolbar layout, not a view, so the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarCollectionHistory;

  @NonNull
  public final TextView txtCollectionInfo;

  @NonNull
  public final TextView txtEmptyMessage;

  @NonNull
  public final TextView txtHowCollectPayment;

  @NonNull
  public final TextView txtStartPayment;

  @NonNull
  public final TextView txtThreeEasySteps;

  @NonNull
  public final CustomTextView txtTotalCollection;

  @NonNull
  public final TextView txtTotalCollections;

  @NonNull
  public final CustomTextView txtTotalHistoryCollection;

  @NonNull
  public final TextView txtTotalHistoryCollections;

  @NonNull
  public final FrameLayout youtubePlayerView;

  /**
   * Parameter order is fixed and must match the cast order in the subclass constructor; swapping
   * two views of the same type would compile and silently bind the wrong view.
   */
  public ActivityPaymentCollectionHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaProgressBar bizProgressBar, MaterialButton btnWatchNow,
      LinearLayout cardVideo, DateSelectorView dateSelectView, ImageView imgCollection,
      LinearLayout layoutContent, LinearLayout layoutDueEmptyLayout,
      LinearLayout layoutEmptyListInfo, LinearLayout layoutHistoryInfo,
      LinearLayout layoutLazyLoad, CardView layoutNoPaymentCollection,
      RelativeLayout layoutTotalCollection, RelativeLayout layoutTotalHistoryCollection,
      RecyclerView rvPaymentList, ElveZaStatusListView statusListView,
      SwipeRefreshLayout swipeRefreshLayout, ToolbarWithTitleBinding toolbarCollectionHistory,
      TextView txtCollectionInfo, TextView txtEmptyMessage, TextView txtHowCollectPayment,
      TextView txtStartPayment, TextView txtThreeEasySteps, CustomTextView txtTotalCollection,
      TextView txtTotalCollections, CustomTextView txtTotalHistoryCollection,
      TextView txtTotalHistoryCollections, FrameLayout youtubePlayerView) {
    // The local field count sizes the base class's table of observed fields; the subclass passes
    // 1, for the toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.btnWatchNow = btnWatchNow;
    this.cardVideo = cardVideo;
    this.dateSelectView = dateSelectView;
    this.imgCollection = imgCollection;
    this.layoutContent = layoutContent;
    this.layoutDueEmptyLayout = layoutDueEmptyLayout;
    this.layoutEmptyListInfo = layoutEmptyListInfo;
    this.layoutHistoryInfo = layoutHistoryInfo;
    this.layoutLazyLoad = layoutLazyLoad;
    this.layoutNoPaymentCollection = layoutNoPaymentCollection;
    this.layoutTotalCollection = layoutTotalCollection;
    this.layoutTotalHistoryCollection = layoutTotalHistoryCollection;
    this.rvPaymentList = rvPaymentList;
    this.statusListView = statusListView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarCollectionHistory = toolbarCollectionHistory;
    this.txtCollectionInfo = txtCollectionInfo;
    this.txtEmptyMessage = txtEmptyMessage;
    this.txtHowCollectPayment = txtHowCollectPayment;
    this.txtStartPayment = txtStartPayment;
    this.txtThreeEasySteps = txtThreeEasySteps;
    this.txtTotalCollection = txtTotalCollection;
    this.txtTotalCollections = txtTotalCollections;
    this.txtTotalHistoryCollection = txtTotalHistoryCollection;
    this.txtTotalHistoryCollections = txtTotalHistoryCollections;
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public static ActivityPaymentCollectionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil, which may be null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentCollectionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the history layout and returns its binding; root supplies layout params, and
    // attachToRoot decides whether the new view is added to it, as with LayoutInflater.
    return ViewDataBinding.<ActivityPaymentCollectionHistoryBinding>inflateInternal(inflater, R.layout.activity_payment_collection_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentCollectionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentCollectionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false means the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<ActivityPaymentCollectionHistoryBinding>inflateInternal(inflater, R.layout.activity_payment_collection_history, null, false, component);
  }

  public static ActivityPaymentCollectionHistoryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentCollectionHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding already attached to the view if there is one, otherwise maps the view as
    // the history layout; the cast assumes the view really came from that layout.
    return (ActivityPaymentCollectionHistoryBinding)bind(component, view, R.layout.activity_payment_collection_history);
  }
}
