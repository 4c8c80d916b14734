/*
 * Concrete binding for the journal entry ledger layout that collects the root ConstraintLayout and
 * eight id-tagged views with one mapBindings call and passes them, cast to their types, to the
 * parent constructor. It binds no data: invalidateAll marks a rebind due, executeBindings only
 * clears the mark, and hasPendingBindings tells whether the mark is still set.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class LayoutJournalEntryLedgerBindingImpl extends LayoutJournalEntryLedgerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers index the array from mapBindings, whose slot 0 holds the root, so 9 slots in all.
   * R.id.btn_debit maps to 7, so bindings[7] is cast to Button and passed as btnDebit.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.til_ledger_name, 1);
    sViewsWithIds.put(R.id.img_btn_delete, 2);
    sViewsWithIds.put(R.id.amount_layout, 3);
    sViewsWithIds.put(R.id.til_amount, 4);
    sViewsWithIds.put(R.id.edit_amount, 5);
    sViewsWithIds.put(R.id.toggle_button_group, 6);
    sViewsWithIds.put(R.id.btn_debit, 7);
    sViewsWithIds.put(R.id.btn_credit, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutJournalEntryLedgerBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LayoutJournalEntryLedgerBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order matches the parent constructor's parameters, so slot 3 (amountLayout) comes first and
    // slot 1 (tilLedgerName) near the end.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.Button) bindings[8]
        , (android.widget.Button) bindings[7]
        , (in.elveza.view.CustomAmountEditText) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (in.elveza.view.ElveZaAutoCompleteTextView) bindings[1]
        , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with a rebind pending; until it runs, hasPendingBindings returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist here, so no change ever calls for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
