/*
 * Concrete binding for fragment_main. The layout has no variables or expressions, so the class
 * only locates views and keeps a one-bit record of whether a rebind is pending. The constructor
 * walks the inflated tree once through mapBindings, filling an array with 47 slots. Each slot is
 * either a view listed in sViewsWithIds or one of three containers kept privately as
 * mboundView0–2. The slots are cast to the types the superclass expects and passed up in its
 * parameter order. executeBindings writes nothing into views; it only clears the pending flag set
 * by invalidateAll.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

  /**
   * Null because this layout pulls in no <include> layouts for mapBindings to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slots 0 to 2 do not appear because they
   * hold the root and two LinearLayouts that are reached without an id entry. A new view with an
   * id needs a new unique slot here, and the array size in the public constructor has to grow with
   * it.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_last_sync, 3);
    sViewsWithIds.put(R.id.last_sync_layout, 4);
    sViewsWithIds.put(R.id.txt_last_sync_details, 5);
    sViewsWithIds.put(R.id.btn_sync_warning, 6);
    sViewsWithIds.put(R.id.syncing_animation, 7);
    sViewsWithIds.put(R.id.txt_sync_progress, 8);
    sViewsWithIds.put(R.id.sync_progress_bar, 9);
    sViewsWithIds.put(R.id.layout_success_synced, 10);
    sViewsWithIds.put(R.id.success_sync_animation, 11);
    sViewsWithIds.put(R.id.layout_parent_item_party, 12);
    sViewsWithIds.put(R.id.btn_items, 13);
    sViewsWithIds.put(R.id.img_item, 14);
    sViewsWithIds.put(R.id.btn_party, 15);
    sViewsWithIds.put(R.id.img_party, 16);
    sViewsWithIds.put(R.id.coordinator_layout, 17);
    sViewsWithIds.put(R.id.app_bar, 18);
    sViewsWithIds.put(R.id.banner_header_container, 19);
    sViewsWithIds.put(R.id.header_banner_shimmer, 20);
    sViewsWithIds.put(R.id.layout_parent_overview, 21);
    sViewsWithIds.put(R.id.txt_date_selector, 22);
    sViewsWithIds.put(R.id.txt_date_selectorX, 23);
    sViewsWithIds.put(R.id.layout_only_item_party, 24);
    sViewsWithIds.put(R.id.item_card, 25);
    sViewsWithIds.put(R.id.item_relative_card, 26);
    sViewsWithIds.put(R.id.item_icon, 27);
    sViewsWithIds.put(R.id.item_title_text, 28);
    sViewsWithIds.put(R.id.item_desc_text, 29);
    sViewsWithIds.put(R.id.party_card, 30);
    sViewsWithIds.put(R.id.party_relative_card, 31);
    sViewsWithIds.put(R.id.party_icon, 32);
    sViewsWithIds.put(R.id.party_title_text, 33);
    sViewsWithIds.put(R.id.party_desc_text, 34);
    sViewsWithIds.put(R.id.collection_card, 35);
    sViewsWithIds.put(R.id.collection_relative_card, 36);
    sViewsWithIds.put(R.id.txt_new_tag_collection_card, 37);
    sViewsWithIds.put(R.id.collect_icon, 38);
    sViewsWithIds.put(R.id.collect_title_text, 39);
    sViewsWithIds.put(R.id.collect_desc_text, 40);
    sViewsWithIds.put(R.id.banner_footer, 41);
    sViewsWithIds.put(R.id.footer_banner_shimmer, 42);
    sViewsWithIds.put(R.id.recycler_dashboard, 43);
    sViewsWithIds.put(R.id.bamv_no_result, 44);
    sViewsWithIds.put(R.id.fab_data_entry_menu, 45);
    sViewsWithIds.put(R.id.bapb_progress_dashboard, 46);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView2;

  public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 47 is the array length: one more than the highest slot, 46, which holds
    // bapb_progress_dashboard. Slots whose view is not found are left null by mapBindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
  }
  /**
   * Receives the filled array and hands each slot to the superclass cast to the matching type. For
   * example, bindings[18] becomes appBar and bindings[44] becomes bamvNoResult. The index chosen
   * at each position must match the number put in sViewsWithIds for that view's id.
   */
  private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[18]
        , (in.elveza.view.ElveZaMessageView) bindings[44]
        , (in.ralmelor.ui.footerBanner.FooterBannerView) bindings[41]
        , (android.widget.FrameLayout) bindings[19]
        , (in.elveza.view.ElveZaProgressBar) bindings[46]
        , (androidx.cardview.widget.CardView) bindings[13]
        , (androidx.cardview.widget.CardView) bindings[15]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[40]
        , (android.widget.ImageView) bindings[38]
        , (android.widget.TextView) bindings[39]
        , (androidx.cardview.widget.CardView) bindings[35]
        , (android.widget.RelativeLayout) bindings[36]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[17]
        , (in.elveza.view.ElveZaExtendedFabView) bindings[45]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[42]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[16]
        , (androidx.cardview.widget.CardView) bindings[25]
        , (android.widget.TextView) bindings[29]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.RelativeLayout) bindings[26]
        , (android.widget.TextView) bindings[28]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[30]
        , (android.widget.TextView) bindings[34]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.RelativeLayout) bindings[31]
        , (android.widget.TextView) bindings[33]
        , (androidx.recyclerview.widget.RecyclerView) bindings[43]
        , (com.airbnb.lottie.LottieAnimationView) bindings[11]
        , (android.widget.ProgressBar) bindings[9]
        , (com.airbnb.lottie.LottieAnimationView) bindings[7]
        , (in.elveza.view.DateSelectorView) bindings[22]
        , (in.elveza.view.DateSelectView) bindings[23]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[8]
        );
    // Clearing the tag removes the marker mapBindings used to locate the view, so the view no
    // longer carries binding-internal data. The same is done for slots 1 and 2.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    // Records this binding on the root view, so a later DataBindingUtil lookup on the root returns
    // this instance instead of building a new one.
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }

  /**
   * Bit 0 is the only flag, because there are no variables or observed fields that would need bits
   * of their own. The lock guards the flag against a rebind running at the same moment on another
   * thread.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings for a later frame, so it does not run synchronously
    // here.
    requestRebind();
  }

  /**
   * True while any bit is set. The field starts with every bit set, so this is true even before
   * the constructor's invalidateAll. It becomes false only after executeBindings clears the flag.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Neither argument is read or stored; the result is true for every variableId.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * With a local field count of 0 nothing is observed, so no field change ever marks this binding
   * dirty.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no expressions to evaluate, so a pass only resets the flag to 0 under the same lock
   * used by invalidateAll.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
