/*
 * Gives typed access to the views of the journal entry ledger layout, among them an auto-complete
 * text field, an amount edit text, a TextInputLayout, a Material button toggle group and two
 * buttons. It also offers static factories to inflate the layout or wrap an existing view of it.
 * Every factory without a component argument supplies DataBindingUtil's default component and
 * delegates to a deprecated overload. That overload passes the layout id to ViewDataBinding, which
 * creates the concrete binding that fills the final fields.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.CustomAmountEditText;

/**
 * Each field is final and set once in the constructor, so an instance keeps referring to the same
 * inflated views.
 */
public abstract class LayoutJournalEntryLedgerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout amountLayout;

  @NonNull
  public final Button btnCredit;

  @NonNull
  public final Button btnDebit;

  @NonNull
  public final CustomAmountEditText editAmount;

  @NonNull
  public final ImageView imgBtnDelete;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final ElveZaAutoCompleteTextView tilLedgerName;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroup;

  /**
   * Assigns the references without checking them; _localFieldCount is forwarded for the
   * superclass's tracking of observed fields.
   */
  public LayoutJournalEntryLedgerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout amountLayout, Button btnCredit, Button btnDebit,
      CustomAmountEditText editAmount, ImageView imgBtnDelete, TextInputLayout tilAmount,
      ElveZaAutoCompleteTextView tilLedgerName,
      MaterialButtonToggleGroup toggleButtonGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLayout = amountLayout;
    this.btnCredit = btnCredit;
    this.btnDebit = btnDebit;
    this.editAmount = editAmount;
    this.imgBtnDelete = imgBtnDelete;
    this.tilAmount = tilAmount;
    this.tilLedgerName = tilLedgerName;
    this.toggleButtonGroup = toggleButtonGroup;
  }

  @NonNull
  public static LayoutJournalEntryLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutJournalEntryLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutJournalEntryLedgerBinding>inflateInternal(inflater, R.layout.layout_journal_entry_ledger, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutJournalEntryLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutJournalEntryLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, the form to use when no container exists yet.
    return ViewDataBinding.<LayoutJournalEntryLedgerBinding>inflateInternal(inflater, R.layout.layout_journal_entry_ledger, null, false, component);
  }

  @NonNull
  public static LayoutJournalEntryLedgerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutJournalEntryLedgerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutJournalEntryLedgerBinding)bind(component, view, R.layout.layout_journal_entry_ledger);
  }
}
