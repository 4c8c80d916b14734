/*
 * Binds the bank-info bottom-sheet layout without variables or observed data; it only locates the
 * views and hands them to the parent class. The dirty mask uses one bit for the initial pass.
 * executeBindings clears that bit and touches no view, so hasPendingBindings turns false after the
 * first pass.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public class FragmentBankInfoBottomSheetBindingImpl extends FragmentBankInfoBottomSheetBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layout_parent_content, 1);
    sViewsWithIds.put(R.id.img_btn_close, 2);
    sViewsWithIds.put(R.id.content_layout, 3);
    sViewsWithIds.put(R.id.txt_title, 4);
    sViewsWithIds.put(R.id.txt_subtitle, 5);
    sViewsWithIds.put(R.id.txt_description, 6);
    sViewsWithIds.put(R.id.button_layout, 7);
    sViewsWithIds.put(R.id.btn_add_another_bank, 8);
    sViewsWithIds.put(R.id.btn_add_bank, 9);
    sViewsWithIds.put(R.id.img_icon_info, 10);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentBankInfoBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots: the root plus the ten views mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentBankInfoBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observed fields, since nothing here observes data. The casts must follow sViewsWithIds:
    // for example, btn_add_bank is put at 9 and read from bindings[9].
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[8]
        , (MaterialButton) bindings[9]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[2]
        , (ImageView) bindings[10]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so that a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the initial bit exists, and assigning 1 marks the one pass still to run.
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
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view needs writing; clearing the mask is what ends the pending state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
