/*
 * Holds references to the recycler, the two ledger-count text views and the header separator of
 * the fragment_auto_reminder_settings_preview layout. Static factories inflate that layout or wrap
 * an existing view. Overloads without a component forward to the ones with one, supplying
 * DataBindingUtil's default; those call into ViewDataBinding with the layout id and return the
 * typed binding. No bindable variables are declared, so callers fill the views directly.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;

public abstract class FragmentAutoReminderSettingsPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerPreview;

  @NonNull
  public final TextView txtLabelLedgersCount;

  @NonNull
  public final TextView txtValueLedgersCount;

  @NonNull
  public final View viewSeparatorHeader;

  /**
   * Stores the four views in final fields. The argument order matters: swapping the two TextViews
   * would still compile but would mix up the label and value fields.
   */
  public FragmentAutoReminderSettingsPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerPreview, TextView txtLabelLedgersCount,
      TextView txtValueLedgersCount, View viewSeparatorHeader) {
    // _localFieldCount is passed straight through to ViewDataBinding, which uses it for its table
    // of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerPreview = recyclerPreview;
    this.txtLabelLedgersCount = txtLabelLedgersCount;
    this.txtValueLedgersCount = txtValueLedgersCount;
    this.viewSeparatorHeader = viewSeparatorHeader;
  }

  @NonNull
  public static FragmentAutoReminderSettingsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoReminderSettingsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the new view is
    // also added to it.
    return ViewDataBinding.<FragmentAutoReminderSettingsPreviewBinding>inflateInternal(inflater, R.layout.fragment_auto_reminder_settings_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutoReminderSettingsPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoReminderSettingsPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentAutoReminderSettingsPreviewBinding>inflateInternal(inflater, R.layout.fragment_auto_reminder_settings_preview, null, false, component);
  }

  public static FragmentAutoReminderSettingsPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoReminderSettingsPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already have been inflated from this layout; the result of
    // ViewDataBinding.bind is cast to this type.
    return (FragmentAutoReminderSettingsPreviewBinding)bind(component, view, R.layout.fragment_auto_reminder_settings_preview);
  }
}
