/*
 * Binds the share bottom-sheet layout to its seven view fields and keeps no variables. A static
 * table puts view ids in slots 1 to 7 of an 8-slot array, and the root LinearLayout sits in slot
 * 0. The constructor casts each slot into the superclass fields. Dirty-flag handling then runs an
 * empty bind cycle: invalidateAll marks the flag and queues a rebind, and executeBindings only
 * clears the flag.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentReferEarnShareBottomSheetBindingImpl extends FragmentReferEarnShareBottomSheetBinding {

    /**
     * No bound include layouts, so only the ids in sViewsWithIds are collected.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers index the array from mapBindings; for example, R.id.share_link maps to 6, so
     * shareLink receives bindings[6].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_close, 1);
        sViewsWithIds.put(R.id.refer_earn_layout, 2);
        sViewsWithIds.put(R.id.header_text, 3);
        sViewsWithIds.put(R.id.note_view, 4);
        sViewsWithIds.put(R.id.share_layout, 5);
        sViewsWithIds.put(R.id.share_link, 6);
        sViewsWithIds.put(R.id.link_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentReferEarnShareBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 8: one slot for the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentReferEarnShareBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, headerText
        // is first but comes from bindings[3], the slot given to R.id.header_text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view, then registers this binding on root so it can be
        // retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass right after construction.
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
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass just resets the flags, and hasPendingBindings then reports
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
