/*
 * Declares typed references to the views of the activity_journal_entry_list layout, including an
 * included toolbar binding, and static factories that inflate or bind that layout. Every overload
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_journal_entry_list. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTabLayout;

public abstract class ActivityJournalEntryListBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final Spinner spinnerGroups;

  @NonNull
  public final CustomTabLayout tabLayout;

  /**
   * This is a binding for the included toolbar_with_title layout, not a view; reach its views
   * through its own fields.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolBarJournalEntry;

  @NonNull
  public final TextView txtDateRange;

  @NonNull
  public final ViewPager viewPager;

  /**
   * A subclass maps its view slots to these parameters; the constructor only assigns them and
   * forwards _localFieldCount to ViewDataBinding.
   */
  public ActivityJournalEntryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaProgressBar bizProgressBar, FloatingActionButton fabAdd,
      Spinner spinnerGroups, CustomTabLayout tabLayout, ToolbarWithTitleBinding toolBarJournalEntry,
      TextView txtDateRange, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.fabAdd = fabAdd;
    this.spinnerGroups = spinnerGroups;
    this.tabLayout = tabLayout;
    this.toolBarJournalEntry = toolBarJournalEntry;
    this.txtDateRange = txtDateRange;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityJournalEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJournalEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJournalEntryListBinding>inflateInternal(inflater, R.layout.activity_journal_entry_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJournalEntryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJournalEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned without being attached.
    return ViewDataBinding.<ActivityJournalEntryListBinding>inflateInternal(inflater, R.layout.activity_journal_entry_list, null, false, component);
  }

  /**
   * Uses the default component, matching the other non-deprecated overloads.
   */
  public static ActivityJournalEntryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJournalEntryListBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The view passed in must be the root of this layout for the cast to hold.
    return (ActivityJournalEntryListBinding)bind(component, view, R.layout.activity_journal_entry_list);
  }
}
