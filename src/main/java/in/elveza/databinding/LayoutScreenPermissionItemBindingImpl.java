/*
 * Builds the permission-item binding by locating its views by id and passing them to the parent
 * constructor. The static table maps each view id to a slot in the array that mapBindings fills,
 * with slot 0 holding the root; the private constructor casts each slot to its field type. The
 * layout has no variables or expressions, so the dirty flag only records that a pass is pending.
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class LayoutScreenPermissionItemBindingImpl extends LayoutScreenPermissionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 must match the bindings[] indexes read in the private constructor; if
        // either side is reordered, the wrong view is cast, for example slot 5 must stay the
        // CustomCheckBox.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_parent_item_party, 1);
        sViewsWithIds.put(R.id.tcb_permission_stock, 2);
        sViewsWithIds.put(R.id.tcb_permission_party, 3);
        sViewsWithIds.put(R.id.txt_permission_title, 4);
        sViewsWithIds.put(R.id.ccb_permission_selection, 5);
        sViewsWithIds.put(R.id.view_top_separator, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits start set, so hasPendingBindings reports true even before the constructor reaches
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutScreenPermissionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the six ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutScreenPermissionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (in.elveza.view.CustomCheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (in.elveza.view.ElveZaTitleCheckboxView) bindings[3]
            , (in.elveza.view.ElveZaTitleCheckboxView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout; setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used, since there are no variables that need bits of their
                // own.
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
            // Returns true for any id and ignores the value, because this binding stores no
            // variables.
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
}
