/*
 * Binds the views of the fragment_manage_contacts layout to public final fields and offers static
 * factories that inflate that layout or wrap an existing hierarchy. The constructor receives the
 * views positionally from a subclass and stores each one once. The overloads without a component
 * use DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 * Those pass R.layout.fragment_manage_contacts to ViewDataBinding.inflateInternal or bind.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;

/**
 * Abstract, so instances come only from inflate or bind, which resolve a concrete binding for this
 * layout.
 */
public abstract class FragmentManageContactsBinding extends ViewDataBinding {
  @NonNull
  public final EditText editLedgerSearch;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgBtnSearchAction;

  @NonNull
  public final ImageView imgNoDataFound;

  @NonNull
  public final LinearLayout layoutParentTitleSearch;

  @NonNull
  public final ConstraintLayout layoutParentToolBar;

  @NonNull
  public final LinearLayout layoutParentWarning;

  @NonNull
  public final RecyclerView recyclerLedgers;

  @NonNull
  public final TextView txtBtnLearnMore;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWarning;

  @NonNull
  public final TextView txtWarningLabel;

  /**
   * Views are matched to fields only by position. Many parameters share a type, such as the three
   * ImageViews and five TextViews, so a swapped argument compiles but binds the wrong view. Keep
   * this list, the field list and any subclass call in the same order.
   */
  public FragmentManageContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editLedgerSearch, ImageView imgBtnBack, ImageView imgBtnSearchAction,
      ImageView imgNoDataFound, LinearLayout layoutParentTitleSearch,
      ConstraintLayout layoutParentToolBar, LinearLayout layoutParentWarning,
      RecyclerView recyclerLedgers, TextView txtBtnLearnMore, TextView txtDescription,
      TextView txtTitle, TextView txtWarning, TextView txtWarningLabel) {
    // The concrete subclass passes 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.editLedgerSearch = editLedgerSearch;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnSearchAction = imgBtnSearchAction;
    this.imgNoDataFound = imgNoDataFound;
    this.layoutParentTitleSearch = layoutParentTitleSearch;
    this.layoutParentToolBar = layoutParentToolBar;
    this.layoutParentWarning = layoutParentWarning;
    this.recyclerLedgers = recyclerLedgers;
    this.txtBtnLearnMore = txtBtnLearnMore;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.txtWarning = txtWarning;
    this.txtWarningLabel = txtWarningLabel;
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate; with a null root the new tree is
   * returned detached.
   */
  @NonNull
  public static FragmentManageContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit DataBindingComponent, which may be null. The layout id is fixed to
   * fragment_manage_contacts.
   */
  @Deprecated
  @NonNull
  public static FragmentManageContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentManageContactsBinding>inflateInternal(inflater, R.layout.fragment_manage_contacts, root, attachToRoot, component);
  }

  /**
   * Parentless shortcut: the final call passes null root and false, so the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static FragmentManageContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManageContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null root, the top view's layout_ attributes are not resolved against a parent.
    return ViewDataBinding.<FragmentManageContactsBinding>inflateInternal(inflater, R.layout.fragment_manage_contacts, null, false, component);
  }

  /**
   * Wraps a hierarchy already inflated from fragment_manage_contacts without creating new views;
   * view should be its root.
   */
  public static FragmentManageContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManageContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind returning the binding for this layout id.
    return (FragmentManageContactsBinding)bind(component, view, R.layout.fragment_manage_contacts);
  }
}
