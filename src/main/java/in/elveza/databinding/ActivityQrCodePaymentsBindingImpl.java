/*
 * Concrete binding for the QR code payment layout. mapBindings finds the nine slots in one pass,
 * the private constructor gives them to the base class, and a two-bit dirty mask tracks pending
 * work. The layout binds no expressions of its own, so invalidation, pending checks, the lifecycle
 * owner and execution are forwarded to the included toolbar binding. After construction,
 * mDirtyFlags is only read and written under the instance lock.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class ActivityQrCodePaymentsBindingImpl extends ActivityQrCodePaymentsBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Here the include sits directly in slot 0, the root LinearLayout, and its binding fills slot
    // 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
      new String[] {"toolbar_with_title"},
      new int[] {1},
      new int[] {R.layout.toolbar_with_title});
    // Ids fill slots 2 to 8; for example, qr_code goes to slot 6, which the constructor casts to
    // ImageView.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.customer_name, 2);
    sViewsWithIds.put(R.id.amount, 3);
    sViewsWithIds.put(R.id.timer, 4);
    sViewsWithIds.put(R.id.qr_card, 5);
    sViewsWithIds.put(R.id.qr_code, 6);
    sViewsWithIds.put(R.id.btn_payment_link, 7);
    sViewsWithIds.put(R.id.btn_collect_offline, 8);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityQrCodePaymentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityQrCodePaymentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow field-name order, not slot order: amount takes slot 3 and btnCollectOffline
    // takes slot 8.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[3]
      , (com.google.android.material.button.MaterialButton) bindings[8]
      , (com.google.android.material.button.MaterialButton) bindings[7]
      , (android.widget.TextView) bindings[2]
      , (androidx.cardview.widget.CardView) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
      , (android.widget.TextView) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root has no entry in sViewsWithIds, so its tag is cleared once it is mapped.
    this.mboundView0.setTag(null);
    // Links the toolbar binding, so its changes arrive as local field 0 in onFieldChange.
    setContainedBinding(this.qrCodeToolbar);
    setRootTag(root);
    // Replaces the all-ones initial mask with bit 1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 marks a full refresh; only a non-zero mask matters, since executeBindings never
        // reads the bits.
        mDirtyFlags = 0x2L;
    }
    qrCodeToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar binding also counts, and it is checked outside the lock.
    if (qrCodeToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id returns true; the value is not stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    qrCodeToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the toolbar binding, is observed; other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeQrCodeToolbar((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeQrCodeToolbar(in.elveza.databinding.ToolbarWithTitleBinding QrCodeToolbar, int fieldId) {
    // 0 is the "all fields" id
    if (fieldId == 0) {
      synchronized(this) {
              // A change to all fields sets bit 0 and requests a rebind; other field ids change
              // nothing.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing first lets a change raised while the toolbar runs set the mask again.
      mDirtyFlags = 0;
    }
    executeBindingsOn(qrCodeToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): qrCodeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
