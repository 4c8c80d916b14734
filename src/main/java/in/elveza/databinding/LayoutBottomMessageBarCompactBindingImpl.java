/*
 * Builds the compact message bar binding by mapping the inflated tree into an array and passing
 * its slots to the parent constructor. The root slot goes straight into the inherited
 * layoutParentMessageBottomBarCompact field, so this class keeps no separate root field. A dirty
 * flag shared by invalidateAll, hasPendingBindings and executeBindings, guarded by the instance
 * lock, tracks whether a rebind is pending. Since the layout binds no data, executing a rebind
 * only clears that flag.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class LayoutBottomMessageBarCompactBindingImpl extends LayoutBottomMessageBarCompactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and is absent from this map; for example img_btn_close maps to 5,
        // which the constructor passes as imgBtnClose.
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.txt_message, 2);
        sViewsWithIds.put(R.id.layout_parent_btn_action, 3);
        sViewsWithIds.put(R.id.txt_action, 4);
        sViewsWithIds.put(R.id.img_btn_close, 5);
    }

    public LayoutBottomMessageBarCompactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutBottomMessageBarCompactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root's plain tag is cleared through the inherited public field that bindings[0]
        // filled; setRootTag then records this binding on the root.
        this.layoutParentMessageBottomBarCompact.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit, and this narrows the flag to 1 and
        // requests a rebind.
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
        // Reports every id as accepted while storing nothing, because there are no variables to
        // hold.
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
            // With no views to update, clearing the flag is all a rebind does, and
            // hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
