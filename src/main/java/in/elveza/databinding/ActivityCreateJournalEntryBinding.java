/*
 * Declares typed handles for the journal-entry form: date, voucher type and number, narration, a
 * ledger list with an add button, a user detail view, a done button, a progress bar and a warning
 * text. The inflate overloads build the tree from R.layout.activity_create_journal_entry, and the
 * bind overloads wrap a view already inflated from it. Both go through the data binding library,
 * which creates the concrete subclass that supplies every field. Two members are nested bindings
 * for included layouts, the toolbar and the optional entry message, so their inner views are
 * reached through them. Each field is final and assigned once in the constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.ElveZaUserDetailView;
import in.elveza.view.CustomEditText;

public abstract class ActivityCreateJournalEntryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLedgerLayout;

  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final TextView btnAddLedger;

  @NonNull
  public final LinearLayout btnDoneLayout;

  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final ElveZaUserDetailView detailLayout;

  @NonNull
  public final CustomEditText editDate;

  @NonNull
  public final CustomEditText editNarration;

  @NonNull
  public final CustomEditText editVoucherNumber;

  @NonNull
  public final MaterialButton fabDone;

  @NonNull
  public final RelativeLayout headerLedgerDesc;

  @NonNull
  public final LinearLayout layoutVoucherNumber;

  @NonNull
  public final ElveZaAutoCompleteTextView layoutVoucherType;

  @NonNull
  public final TextView ledgerTitle;

  /**
   * Binding of the included optional-message layout, not a View. Its inner views are reached
   * through it, and the subclass refreshes it together with this binding.
   */
  @NonNull
  public final LayoutOptionalEntryMessageBinding optionalMessageLayout;

  @NonNull
  public final RecyclerView recyclerLedger;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilNarration;

  @NonNull
  public final TextInputLayout tilVoucherNumber;

  /**
   * Nested binding for the included toolbar, kept in step with this binding by the subclass.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolBarJournalEntry;

  @NonNull
  public final TextView txtWarning;

  /**
   * Argument order must follow this parameter list exactly. The three CustomEditText parameters
   * and the three TextInputLayout parameters share types, so swapping two of them still compiles
   * and puts the wrong view in a field.
   */
  public ActivityCreateJournalEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addLedgerLayout, ElveZaProgressBar bizProgressBar,
      TextView btnAddLedger, LinearLayout btnDoneLayout, LinearLayout commentsLayout,
      ElveZaUserDetailView detailLayout, CustomEditText editDate,
      CustomEditText editNarration, CustomEditText editVoucherNumber, MaterialButton fabDone,
      RelativeLayout headerLedgerDesc, LinearLayout layoutVoucherNumber,
      ElveZaAutoCompleteTextView layoutVoucherType, TextView ledgerTitle,
      LayoutOptionalEntryMessageBinding optionalMessageLayout, RecyclerView recyclerLedger,
      TextInputLayout tilDate, TextInputLayout tilNarration, TextInputLayout tilVoucherNumber,
      ToolbarWithTitleBinding toolBarJournalEntry, TextView txtWarning) {
    // Reserves _localFieldCount listener slots in the base class; the subclass passes 2, one for
    // each nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addLedgerLayout = addLedgerLayout;
    this.bizProgressBar = bizProgressBar;
    this.btnAddLedger = btnAddLedger;
    this.btnDoneLayout = btnDoneLayout;
    this.commentsLayout = commentsLayout;
    this.detailLayout = detailLayout;
    this.editDate = editDate;
    this.editNarration = editNarration;
    this.editVoucherNumber = editVoucherNumber;
    this.fabDone = fabDone;
    this.headerLedgerDesc = headerLedgerDesc;
    this.layoutVoucherNumber = layoutVoucherNumber;
    this.layoutVoucherType = layoutVoucherType;
    this.ledgerTitle = ledgerTitle;
    this.optionalMessageLayout = optionalMessageLayout;
    this.recyclerLedger = recyclerLedger;
    this.tilDate = tilDate;
    this.tilNarration = tilNarration;
    this.tilVoucherNumber = tilVoucherNumber;
    this.toolBarJournalEntry = toolBarJournalEntry;
    this.txtWarning = txtWarning;
  }

  @NonNull
  public static ActivityCreateJournalEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the component registered with DataBindingUtil, which may be null. With
    // attachToRoot true, the new tree is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateJournalEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding class that is created, which is why the generic
    // call can be typed as this class.
    return ViewDataBinding.<ActivityCreateJournalEntryBinding>inflateInternal(inflater, R.layout.activity_create_journal_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateJournalEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, the same as a null root and attachToRoot false, so no container
    // resolves the root's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateJournalEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateJournalEntryBinding>inflateInternal(inflater, R.layout.activity_create_journal_entry, null, false, component);
  }

  public static ActivityCreateJournalEntryBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument overload below does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateJournalEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the concrete class for R.layout.activity_create_journal_entry, fills it
    // from the given view tree, and the result is cast down to this type.
    return (ActivityCreateJournalEntryBinding)bind(component, view, R.layout.activity_create_journal_entry);
  }
}
