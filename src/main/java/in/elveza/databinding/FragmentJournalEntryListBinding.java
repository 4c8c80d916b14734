/*
 * Gives typed access to the two views of the fragment_journal_entry_list layout: the RecyclerView
 * of journal entry vouchers and the ElveZaMessageView for the empty case. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id. Each bind overload ends in
 * ViewDataBinding.bind. The overloads without a component use DataBindingUtil's default component.
 * A concrete subclass fills the two final fields through the constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;

public abstract class FragmentJournalEntryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerJournalEntryVouchers;

  @NonNull
  public final ElveZaMessageView viewNoResult;

  /**
   * The subclass passes the views it found in the inflated tree, and the base class gets the count
   * of observable fields to track.
   */
  public FragmentJournalEntryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerJournalEntryVouchers,
      ElveZaMessageView viewNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerJournalEntryVouchers = recyclerJournalEntryVouchers;
    this.viewNoResult = viewNoResult;
  }

  @NonNull
  public static FragmentJournalEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJournalEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJournalEntryListBinding>inflateInternal(inflater, R.layout.fragment_journal_entry_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJournalEntryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJournalEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJournalEntryListBinding>inflateInternal(inflater, R.layout.fragment_journal_entry_list, null, false, component);
  }

  public static FragmentJournalEntryListBinding bind(@NonNull View view) {
    // The view should be the root of fragment_journal_entry_list, because the lookup is keyed by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJournalEntryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding, so the result is cast to this layout's type.
    return (FragmentJournalEntryListBinding)bind(component, view, R.layout.fragment_journal_entry_list);
  }
}
