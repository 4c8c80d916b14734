/*
 * Concrete binding for the payment status screen. It finds the 25 slots (views plus the included
 * toolbar binding) in one pass over the inflated tree, then tracks pending work with a two-bit
 * dirty mask. The public constructor calls mapBindings with the static include and id tables, and
 * the private constructor hands the resulting array slots to the base class. This layout binds no
 * expressions of its own, so invalidation, pending checks, the lifecycle owner and execution are
 * mostly forwarded to the toolbar binding. After construction, mDirtyFlags is only read and
 * written under the instance lock.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class ActivityPaymentStatusBindingImpl extends ActivityPaymentStatusBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The size 25 matches the slot count given to mapBindings. Slot 1, the view that wraps the
    // include, holds one include of toolbar_with_title, whose binding goes into slot 2.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(1, 
      new String[] {"toolbar_with_title"},
      new int[] {2},
      new int[] {R.layout.toolbar_with_title});
    // Maps view ids to slots 3 to 24; slots 0 to 2 are filled from the root, a tagged view and the
    // include instead.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout_parent_share_now, 3);
    sViewsWithIds.put(R.id.btn_share_receipt, 4);
    sViewsWithIds.put(R.id.btn_try_again, 5);
    sViewsWithIds.put(R.id.btn_call_customer_support, 6);
    sViewsWithIds.put(R.id.layout_parent_message, 7);
    sViewsWithIds.put(R.id.txt_beta_message, 8);
    sViewsWithIds.put(R.id.top_separator, 9);
    sViewsWithIds.put(R.id.img_payment_status, 10);
    sViewsWithIds.put(R.id.txt_payment_status, 11);
    sViewsWithIds.put(R.id.txt_share_ledger_name, 12);
    sViewsWithIds.put(R.id.txt_share_amount, 13);
    sViewsWithIds.put(R.id.txt_failure_message, 14);
    sViewsWithIds.put(R.id.txt_share_label_transaction_ledger, 15);
    sViewsWithIds.put(R.id.txt_share_transaction, 16);
    sViewsWithIds.put(R.id.payment_details, 17);
    sViewsWithIds.put(R.id.txt_additional_detail, 18);
    sViewsWithIds.put(R.id.txt_help_detail, 19);
    sViewsWithIds.put(R.id.view_share_content, 20);
    sViewsWithIds.put(R.id.txt_share_card_edger_name, 21);
    sViewsWithIds.put(R.id.txt_share_card_amount, 22);
    sViewsWithIds.put(R.id.txt_share_card_label_transaction_ledger, 23);
    sViewsWithIds.put(R.id.txt_share_card_transaction, 24);
  }
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public ActivityPaymentStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns an array indexed by slot; for example, the view with
    // id btn_share_receipt lands in slot 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private ActivityPaymentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the number of observed local fields: the toolbar binding, with local id 0. Each cast
    // must agree with its slot's view type, for example btnCallCustomerSupport takes slot 6 and
    // btnShareReceipt takes slot 4.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (com.google.android.material.button.MaterialButton) bindings[6]
      , (com.google.android.material.button.MaterialButton) bindings[4]
      , (com.google.android.material.button.MaterialButton) bindings[5]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.TextView) bindings[17]
      , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[2]
      , (android.view.View) bindings[9]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[16]
      , (androidx.cardview.widget.CardView) bindings[20]
      );
    // Slot 1 and the root in slot 0 have no entry in sViewsWithIds and were located by tag; their
    // tags are cleared once mapped.
    this.backgroundLayer.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the toolbar binding, so its changes reach onFieldChange as local field 0.
    setContainedBinding(this.toolbarPaymentStatus);
    // Stores this binding on the root view, so later lookups of the root return this instance
    // instead of building another.
    setRootTag(root);
    // Replaces the all-ones initial mask with bit 1 alone and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops any pending bit 0; executeBindings never reads the bits, so only
        // whether the mask is non-zero matters.
        mDirtyFlags = 0x2L;
    }
    toolbarPaymentStatus.invalidateAll();
    // Schedules executeBindings rather than running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending if this mask is non-zero; otherwise the toolbar binding is checked outside the
        // lock.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarPaymentStatus.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and ignores variable; nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included toolbar binding observes the same owner as this binding.
    toolbarPaymentStatus.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the toolbar binding registered in the constructor; any other id returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarPaymentStatus((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarPaymentStatus(in.elveza.databinding.ToolbarWithTitleBinding ToolbarPaymentStatus, int fieldId) {
    // 0 is the "all fields" id
    if (fieldId == 0) {
      synchronized(this) {
              // Sets bit 0 and returns true, so a rebind is scheduled; a specific field id returns
              // false and leaves the mask unchanged.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The mask is cleared before the toolbar runs, so a change flagged during execution sets
      // bits again and is not lost.
      mDirtyFlags = 0;
    }
    // Only the included toolbar has bindings to run; this layout contributes none.
    executeBindingsOn(toolbarPaymentStatus);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): toolbarPaymentStatus
        flag 1 (0x2L): null
    flag mapping end*/
}
