/*
 * Binds the confirmation layout without variables or observed data: it locates the seven views
 * that have ids plus the root and hands them to the parent class. A single dirty bit marks the
 * initial pass. executeBindings only clears it, so after one pass hasPendingBindings returns false
 * until invalidateAll sets the bit again.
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

public class FragmentBasicConfirmationLayoutBindingImpl extends FragmentBasicConfirmationLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_btn_close, 1);
    sViewsWithIds.put(R.id.txt_title, 2);
    sViewsWithIds.put(R.id.layout_desc, 3);
    sViewsWithIds.put(R.id.txt_desc, 4);
    sViewsWithIds.put(R.id.btn_layout, 5);
    sViewsWithIds.put(R.id.negative_btn, 6);
    sViewsWithIds.put(R.id.positive_btn, 7);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentBasicConfirmationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the root plus the seven mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentBasicConfirmationLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The casts must pair with the slots in sViewsWithIds: btn_layout at 5 lands in btnLayout,
    // negative_btn at 6 in negativeBtn, and positive_btn at 7 in positiveBtn.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[5]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[3]
        , (MaterialButton) bindings[6]
        , (MaterialButton) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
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
        // The only bit is the initial one, and assigning 1 marks one pass as pending.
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
