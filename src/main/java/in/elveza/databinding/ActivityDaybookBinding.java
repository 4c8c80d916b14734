/*
 * Holds typed references to the seven views of the activity_daybook layout, including a nested
 * binding for its toolbar. Static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind overloads wrap a view that already exists. Either
 * route returns a subclass instance that passes the located views to the constructor for storage
 * in final non-null fields.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.DateSelectView;

public abstract class ActivityDaybookBinding extends ViewDataBinding {
  /**
   * Views come in alphabetical parameter order, so a subclass must pass them positionally in that
   * sequence; _localFieldCount sizes the parent's observed-field table.
   */
  public ActivityDaybookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElveZaProgressBar bizProgressBar, RelativeLayout dateLayout,
      DateSelectView dateSelectView, RecyclerView daybookLayout, DrawerLayout drawerLayout,
      ElveZaMessageView noResult, ToolbarWithTitleBinding toolbarDaybook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.dateLayout = dateLayout;
    this.dateSelectView = dateSelectView;
    this.daybookLayout = daybookLayout;
    this.drawerLayout = drawerLayout;
    this.noResult = noResult;
    this.toolbarDaybook = toolbarDaybook;
  }

  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final DateSelectView dateSelectView;

  @NonNull
  public final RecyclerView daybookLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ElveZaMessageView noResult;

  /**
   * Unlike the other fields this is a binding object, so it carries its own views and pending
   * work.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarDaybook;

  /**
   * Falls back to the default component from DataBindingUtil, null unless one has been set.
   */
  @NonNull
  public static ActivityDaybookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDaybookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_daybook; with attachToRoot false, root only provides layout
    // parameters.
    return ViewDataBinding.<ActivityDaybookBinding>inflateInternal(inflater, R.layout.activity_daybook, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDaybookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root for the caller to attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDaybookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag give a detached tree.
    return ViewDataBinding.<ActivityDaybookBinding>inflateInternal(inflater, R.layout.activity_daybook, null, false, component);
  }

  /**
   * Binds a view that must be the root of activity_daybook, using the default component.
   */
  public static ActivityDaybookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDaybookBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding from the layout id, and the cast expects this type.
    return (ActivityDaybookBinding)bind(component, view, R.layout.activity_daybook);
  }
}
