/*
 * Gives typed access to the three text views of the journal item layout, one of them a
 * CustomTextView, and offers static factories that inflate the layout or wrap an existing view of
 * it. Component-less overloads fetch DataBindingUtil's default component and forward to deprecated
 * overloads that hand the layout id to ViewDataBinding, which builds the concrete binding and
 * fills these final fields.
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

import in.elveza.R;
import in.elveza.view.CustomTextView;

public abstract class LayoutJournalItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ledgerAmount;

  @NonNull
  public final TextView ledgerName;

  @NonNull
  public final TextView ledgerType;

  /**
   * Stores the three references as passed; _localFieldCount is forwarded for the superclass's
   * observed-field tracking.
   */
  public LayoutJournalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ledgerAmount, TextView ledgerName, TextView ledgerType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ledgerAmount = ledgerAmount;
    this.ledgerName = ledgerName;
    this.ledgerType = ledgerType;
  }

  @NonNull
  public static LayoutJournalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutJournalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutJournalItemBinding>inflateInternal(inflater, R.layout.layout_journal_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutJournalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutJournalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutJournalItemBinding>inflateInternal(inflater, R.layout.layout_journal_item, null, false, component);
  }

  @NonNull
  public static LayoutJournalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutJournalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when this layout id is bound to a subclass of this type.
    return (LayoutJournalItemBinding)bind(component, view, R.layout.layout_journal_item);
  }
}
