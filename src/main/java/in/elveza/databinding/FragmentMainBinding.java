/*
 * Gives typed, final references to the views of the fragment_main layout, plus static factories
 * that produce a binding either by inflating that layout or by wrapping a hierarchy that already
 * exists. A subclass finds the views and passes them to the constructor, which stores each one
 * once, so fields never change after construction. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_main,
 * so each entry point is tied to this single layout.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import in.ralmelor.ui.footerBanner.FooterBannerView;
import in.elveza.R;
import in.elveza.view.ElveZaExtendedFabView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.DateSelectView;
import in.elveza.view.DateSelectorView;

/**
 * Abstract, so callers reach a concrete instance only through inflate or bind. Fields are public
 * and final so fragment code can touch views directly without findViewById.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ElveZaMessageView bamvNoResult;

  @NonNull
  public final FooterBannerView bannerFooter;

  @NonNull
  public final FrameLayout bannerHeaderContainer;

  @NonNull
  public final ElveZaProgressBar bapbProgressDashboard;

  @NonNull
  public final CardView btnItems;

  @NonNull
  public final CardView btnParty;

  @NonNull
  public final ImageView btnSyncWarning;

  @NonNull
  public final TextView collectDescText;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final TextView collectTitleText;

  @NonNull
  public final CardView collectionCard;

  @NonNull
  public final RelativeLayout collectionRelativeCard;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ElveZaExtendedFabView fabDataEntryMenu;

  @NonNull
  public final ShimmerFrameLayout footerBannerShimmer;

  @NonNull
  public final ShimmerFrameLayout headerBannerShimmer;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgParty;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final TextView itemDescText;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final RelativeLayout itemRelativeCard;

  @NonNull
  public final TextView itemTitleText;

  @NonNull
  public final RelativeLayout lastSyncLayout;

  @NonNull
  public final LinearLayout layoutLastSync;

  @NonNull
  public final LinearLayout layoutOnlyItemParty;

  @NonNull
  public final LinearLayout layoutParentItemParty;

  @NonNull
  public final LinearLayout layoutParentOverview;

  @NonNull
  public final LinearLayout layoutSuccessSynced;

  @NonNull
  public final CardView partyCard;

  @NonNull
  public final TextView partyDescText;

  @NonNull
  public final ImageView partyIcon;

  @NonNull
  public final RelativeLayout partyRelativeCard;

  @NonNull
  public final TextView partyTitleText;

  @NonNull
  public final RecyclerView recyclerDashboard;

  @NonNull
  public final LottieAnimationView successSyncAnimation;

  @NonNull
  public final ProgressBar syncProgressBar;

  @NonNull
  public final LottieAnimationView syncingAnimation;

  @NonNull
  public final DateSelectorView txtDateSelector;

  @NonNull
  public final DateSelectView txtDateSelectorX;

  @NonNull
  public final TextView txtLastSyncDetails;

  @NonNull
  public final TextView txtNewTagCollectionCard;

  @NonNull
  public final TextView txtSyncProgress;

  /**
   * Parameters are matched to fields purely by position. Several share a type, such as btnItems
   * and btnParty (both CardView) or the many TextViews, so a subclass that swaps two of them still
   * compiles but wires the wrong view. Keep the parameter order, the field list and every caller
   * in step when a view is added or removed.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ElveZaMessageView bamvNoResult, FooterBannerView bannerFooter,
      FrameLayout bannerHeaderContainer, ElveZaProgressBar bapbProgressDashboard,
      CardView btnItems, CardView btnParty, ImageView btnSyncWarning, TextView collectDescText,
      ImageView collectIcon, TextView collectTitleText, CardView collectionCard,
      RelativeLayout collectionRelativeCard, CoordinatorLayout coordinatorLayout,
      ElveZaExtendedFabView fabDataEntryMenu, ShimmerFrameLayout footerBannerShimmer,
      ShimmerFrameLayout headerBannerShimmer, ImageView imgItem, ImageView imgParty, CardView itemCard,
      TextView itemDescText, ImageView itemIcon, RelativeLayout itemRelativeCard,
      TextView itemTitleText, RelativeLayout lastSyncLayout, LinearLayout layoutLastSync,
      LinearLayout layoutOnlyItemParty, LinearLayout layoutParentItemParty,
      LinearLayout layoutParentOverview, LinearLayout layoutSuccessSynced, CardView partyCard,
      TextView partyDescText, ImageView partyIcon, RelativeLayout partyRelativeCard,
      TextView partyTitleText, RecyclerView recyclerDashboard,
      LottieAnimationView successSyncAnimation, ProgressBar syncProgressBar,
      LottieAnimationView syncingAnimation, DateSelectorView txtDateSelector,
      DateSelectView txtDateSelectorX, TextView txtLastSyncDetails, TextView txtNewTagCollectionCard,
      TextView txtSyncProgress) {
    // _localFieldCount tells the base class how many observable fields to track; the concrete
    // subclass passes 0, so no listeners are set up for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field gets its value here and only here; a view passed as null stays null despite the
    // @NonNull mark.
    this.appBar = appBar;
    this.bamvNoResult = bamvNoResult;
    this.bannerFooter = bannerFooter;
    this.bannerHeaderContainer = bannerHeaderContainer;
    this.bapbProgressDashboard = bapbProgressDashboard;
    this.btnItems = btnItems;
    this.btnParty = btnParty;
    this.btnSyncWarning = btnSyncWarning;
    this.collectDescText = collectDescText;
    this.collectIcon = collectIcon;
    this.collectTitleText = collectTitleText;
    this.collectionCard = collectionCard;
    this.collectionRelativeCard = collectionRelativeCard;
    this.coordinatorLayout = coordinatorLayout;
    this.fabDataEntryMenu = fabDataEntryMenu;
    this.footerBannerShimmer = footerBannerShimmer;
    this.headerBannerShimmer = headerBannerShimmer;
    this.imgItem = imgItem;
    this.imgParty = imgParty;
    this.itemCard = itemCard;
    this.itemDescText = itemDescText;
    this.itemIcon = itemIcon;
    this.itemRelativeCard = itemRelativeCard;
    this.itemTitleText = itemTitleText;
    this.lastSyncLayout = lastSyncLayout;
    this.layoutLastSync = layoutLastSync;
    this.layoutOnlyItemParty = layoutOnlyItemParty;
    this.layoutParentItemParty = layoutParentItemParty;
    this.layoutParentOverview = layoutParentOverview;
    this.layoutSuccessSynced = layoutSuccessSynced;
    this.partyCard = partyCard;
    this.partyDescText = partyDescText;
    this.partyIcon = partyIcon;
    this.partyRelativeCard = partyRelativeCard;
    this.partyTitleText = partyTitleText;
    this.recyclerDashboard = recyclerDashboard;
    this.successSyncAnimation = successSyncAnimation;
    this.syncProgressBar = syncProgressBar;
    this.syncingAnimation = syncingAnimation;
    this.txtDateSelector = txtDateSelector;
    this.txtDateSelectorX = txtDateSelectorX;
    this.txtLastSyncDetails = txtLastSyncDetails;
    this.txtNewTagCollectionCard = txtNewTagCollectionCard;
    this.txtSyncProgress = txtSyncProgress;
  }

  /**
   * Works like LayoutInflater.inflate: root supplies layout params for the top view, and
   * attachToRoot decides whether the new hierarchy is also added to root. Passing null root with
   * attachToRoot false gives a detached tree, as fragments usually need.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this when a custom DataBindingComponent must be supplied; component may be null. The
   * layout id is fixed here, so this factory can only produce fragment_main bindings.
   */
  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  /**
   * Shortcut with no parent: it ends in the two-argument overload, which passes null root and
   * false.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, the top view's layout_ attributes are not resolved against a parent,
    // and the hierarchy is not attached anywhere. The caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_main, for example the view a fragment got
   * some other way; no new views are created. The view should be the root of that layout.
   */
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind producing the binding for R.layout.fragment_main
    // from this view and component.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
