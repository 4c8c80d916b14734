/*
 * Gives typed, non-null access to the seven views of activity_auto_reminders. The constructor
 * stores each view passed in. The static inflate and bind overloads all end in ViewDataBinding's
 * inflateInternal or bind with this layout's id, casting the result to this type.
 * ActivityAutoRemindersBindingImpl supplies the views from its slots.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.elveza.R;
import in.elveza.view.DateSelectView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

/**
 * Holds the views of activity_auto_reminders: one field per view with an id.
 */
public abstract class ActivityAutoRemindersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView autoReminderJobList;

  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final DateSelectView dateSelectView;

  @NonNull
  public final ElveZaMessageView noResult;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views come in declaration order after the base arguments. _localFieldCount is handed to
   * ViewDataBinding unchanged, and ActivityAutoRemindersBindingImpl passes 0.
   */
  public ActivityAutoRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView autoReminderJobList, ElveZaProgressBar bizProgressBar,
      DateSelectView dateSelectView, ElveZaMessageView noResult,
      SwipeRefreshLayout swipeRefreshLayout, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoReminderJobList = autoReminderJobList;
    this.bizProgressBar = bizProgressBar;
    this.dateSelectView = dateSelectView;
    this.noResult = noResult;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAutoRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityAutoRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAutoRemindersBinding>inflateInternal(inflater, R.layout.activity_auto_reminders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutoRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, so the caller adds the binding's root to a view
    // hierarchy itself, e.g. through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityAutoRemindersBinding>inflateInternal(inflater, R.layout.activity_auto_reminders, null, false, component);
  }

  public static ActivityAutoRemindersBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_auto_reminders layout.
   */
  @Deprecated
  public static ActivityAutoRemindersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAutoRemindersBinding)bind(component, view, R.layout.activity_auto_reminders);
  }
}
