/*
 * Gives typed access to the 21 id'd views of the fragment_ledger_selection layout. These include a
 * search field with a close icon, filter, sort and info icons, a group selector with a change
 * control, select-all and cancel controls, a selected-count row, the ledger RecyclerView, a
 * no-result message view, a progress bar and a mode button. The inflate overloads call
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads call
 * ViewDataBinding.bind. The overloads without a component fall back to DataBindingUtil's default
 * component. A concrete subclass passes every view to the constructor, which stores each in a
 * final field.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public abstract class FragmentLedgerSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaMessageView bamvNoResult;

  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  /**
   * A TextView, not a Button, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView btnCancel;

  /**
   * An ImageView used as a control, so set click listeners on it and not button state.
   */
  @NonNull
  public final ImageView btnChange;

  /**
   * A RelativeLayout container rather than a single button widget.
   */
  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final MaterialButton btnSelectModes;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSearchClose;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutFilterGroup;

  @NonNull
  public final RecyclerView ledgerListView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout selectedCountLayout;

  @NonNull
  public final TextView selectedGroup;

  @NonNull
  public final TextView textViewBy;

  @NonNull
  public final TextView txtCountSelected;

  /**
   * The subclass passes the views in alphabetical order of field name, and the base class gets the
   * count of observable fields to track. Reordering the parameters means changing every cast in
   * the subclass to match.
   */
  public FragmentLedgerSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaMessageView bamvNoResult, ElveZaProgressBar bizProgressBar,
      TextView btnCancel, ImageView btnChange, RelativeLayout btnLayout, TextView btnSelectAll,
      MaterialButton btnSelectModes, ConstraintLayout filterLayout, ImageView imgFilter,
      ImageView imgInfo, ImageView imgSearch, ImageView imgSearchClose, ImageView imgSort,
      LinearLayout layoutButton, LinearLayout layoutFilterGroup, RecyclerView ledgerListView,
      SearchView searchView, LinearLayout selectedCountLayout, TextView selectedGroup,
      TextView textViewBy, TextView txtCountSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bamvNoResult = bamvNoResult;
    this.bizProgressBar = bizProgressBar;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.btnLayout = btnLayout;
    this.btnSelectAll = btnSelectAll;
    this.btnSelectModes = btnSelectModes;
    this.filterLayout = filterLayout;
    this.imgFilter = imgFilter;
    this.imgInfo = imgInfo;
    this.imgSearch = imgSearch;
    this.imgSearchClose = imgSearchClose;
    this.imgSort = imgSort;
    this.layoutButton = layoutButton;
    this.layoutFilterGroup = layoutFilterGroup;
    this.ledgerListView = ledgerListView;
    this.searchView = searchView;
    this.selectedCountLayout = selectedCountLayout;
    this.selectedGroup = selectedGroup;
    this.textViewBy = textViewBy;
    this.txtCountSelected = txtCountSelected;
  }

  @NonNull
  public static FragmentLedgerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to build layout parameters and the inflated view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLedgerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated because the component is explicit; the non-deprecated overloads pass the default
    // component into this one.
    return ViewDataBinding.<FragmentLedgerSelectionBinding>inflateInternal(inflater, R.layout.fragment_ledger_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLedgerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLedgerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here means no layout parameters are generated for the root view.
    return ViewDataBinding.<FragmentLedgerSelectionBinding>inflateInternal(inflater, R.layout.fragment_ledger_selection, null, false, component);
  }

  public static FragmentLedgerSelectionBinding bind(@NonNull View view) {
    // The view should be the root of fragment_ledger_selection, because the lookup is keyed by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLedgerSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding, so the result is cast to this layout's type.
    return (FragmentLedgerSelectionBinding)bind(component, view, R.layout.fragment_ledger_selection);
  }
}
