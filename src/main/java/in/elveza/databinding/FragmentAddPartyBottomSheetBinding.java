/*
 * Gives typed access to a fragment_add_party_bottom_sheet layout through four final fields: two
 * MaterialButtons, an ImageView and a RecyclerView, each set once by the constructor. Inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and bind overloads wrap an
 * existing view through ViewDataBinding.bind; both are keyed by the layout id. The overloads
 * without a component fill in DataBindingUtil's default one and forward to their deprecated twins,
 * so callers reach the views without findViewById.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

/**
 * Holds the views of fragment_add_party_bottom_sheet: one field per view with an id.
 */
public abstract class FragmentAddPartyBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddLedger;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView ledgerListView;

  /**
   * Views arrive in field-name order, which need not match their order in the layout, so a caller
   * must line each one up with its parameter.
   */
  public FragmentAddPartyBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAddLedger, MaterialButton btnSave, ImageView closeIcon,
      RecyclerView ledgerListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddLedger = btnAddLedger;
    this.btnSave = btnSave;
    this.closeIcon = closeIcon;
    this.ledgerListView = ledgerListView;
  }

  /**
   * attachToRoot true adds the new view to root; false only uses root for layout params, as in
   * LayoutInflater.
   */
  @NonNull
  public static FragmentAddPartyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentAddPartyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPartyBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_add_party_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * With no parent, the view is returned unattached and without layout params taken from a parent.
   */
  @NonNull
  public static FragmentAddPartyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPartyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPartyBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_add_party_bottom_sheet, null, false, component);
  }

  /**
   * Casts whatever binding the library maps to this layout id.
   */
  public static FragmentAddPartyBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_add_party_bottom_sheet layout.
   */
  @Deprecated
  public static FragmentAddPartyBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddPartyBottomSheetBinding)bind(component, view, R.layout.fragment_add_party_bottom_sheet);
  }
}
