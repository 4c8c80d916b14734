/*
 * Concrete binding for fragment_manual_reminder that finds its views once, at construction, and
 * has no variables or expressions to evaluate. The public constructor calls mapBindings to walk
 * the root into a nine-slot array, routing each id through sViewsWithIds. The private constructor
 * then casts each slot to its field type. A long dirty flag, guarded by synchronizing on this,
 * records a pending rebind; invalidateAll sets it and executeBindings clears it.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentManualReminderBindingImpl extends FragmentManualReminderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is kept for the root LinearLayout, so the ids fill slots 1 to 8 and mapBindings is
    // asked for 9 slots. A new view needs the next slot and a count one higher.
    sViewsWithIds.put(R.id.img_banner, 1);
    sViewsWithIds.put(R.id.txt_title, 2);
    sViewsWithIds.put(R.id.txt_description, 3);
    sViewsWithIds.put(R.id.img_btn_close, 4);
    sViewsWithIds.put(R.id.view_separator_bottom, 5);
    sViewsWithIds.put(R.id.layout_parent_bottom_sheet_actions, 6);
    sViewsWithIds.put(R.id.btn_negative, 7);
    sViewsWithIds.put(R.id.btn_positive, 8);
  }

  public FragmentManualReminderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentManualReminderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[5]
        );
    // Clears the root's plain tag; setRootTag then stores this binding on the root.
    this.bottomSheetManualReminder.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Field initializers run right after super(), so the all-ones start value is replaced by 1
        // here, before the first rebind is requested.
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
