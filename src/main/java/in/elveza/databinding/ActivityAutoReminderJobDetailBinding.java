/*
 * Holds typed references to the views of activity_auto_reminder_job_detail: a job list, an error
 * row, a no-result message, a progress bar and the included toolbar. Instances come only from the
 * static inflate and bind methods. Each of these passes R.layout.activity_auto_reminder_job_detail
 * to the ViewDataBinding base, which builds the concrete subclass. The overloads without a
 * component substitute DataBindingUtil's default component and forward to the deprecated overloads
 * that accept one.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

/**
 * Fields are final and set once by the constructor; the toolbar field is a nested binding, not a
 * View.
 */
public abstract class ActivityAutoReminderJobDetailBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final LinearLayout errorMsgLayout;

  @NonNull
  public final ElveZaMessageView noResult;

  @NonNull
  public final RecyclerView recyclerJobDetails;

  /**
   * Binding of the included toolbar_with_title layout; its own views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarAutoReminderDetails;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final View viewErrorSeperator;

  /**
   * The subclass supplies every view already cast; _localFieldCount goes to the base, which uses
   * it to track observable local fields such as the nested toolbar binding.
   */
  public ActivityAutoReminderJobDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaProgressBar bizProgressBar, LinearLayout errorMsgLayout,
      ElveZaMessageView noResult, RecyclerView recyclerJobDetails,
      ToolbarWithTitleBinding toolbarAutoReminderDetails, TextView txtErrorMsg,
      View viewErrorSeperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.errorMsgLayout = errorMsgLayout;
    this.noResult = noResult;
    this.recyclerJobDetails = recyclerJobDetails;
    this.toolbarAutoReminderDetails = toolbarAutoReminderDetails;
    this.txtErrorMsg = txtErrorMsg;
    this.viewErrorSeperator = viewErrorSeperator;
  }

  /**
   * With attachToRoot true the new hierarchy is added to root; a null root means no parent layout
   * params are applied.
   */
  @NonNull
  public static ActivityAutoReminderJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAutoReminderJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides both what is inflated and which binding class is created, which the
    // generic type then relies on.
    return ViewDataBinding.<ActivityAutoReminderJobDetailBinding>inflateInternal(inflater, R.layout.activity_auto_reminder_job_detail, root, attachToRoot, component);
  }

  /**
   * Returns a detached hierarchy that the caller must attach, e.g. by passing getRoot() to
   * setContentView.
   */
  @NonNull
  public static ActivityAutoReminderJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAutoReminderJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no root and no attaching.
    return ViewDataBinding.<ActivityAutoReminderJobDetailBinding>inflateInternal(inflater, R.layout.activity_auto_reminder_job_detail, null, false, component);
  }

  /**
   * Wraps views already inflated from this layout instead of inflating new ones.
   */
  public static ActivityAutoReminderJobDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutoReminderJobDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view comes from activity_auto_reminder_job_detail.
    return (ActivityAutoReminderJobDetailBinding)bind(component, view, R.layout.activity_auto_reminder_job_detail);
  }
}
