/*
 * Fills the frequency layout's binding from a single scan of the root and keeps the included
 * toolbar in step with it. Five slots are mapped: the root LinearLayout at 0, the toolbar binding
 * at 1, the list at 2, the progress bar at 3 and the save button at 4. Dirty state is one long
 * guarded by the lock on this. Toolbar changes set bit 0x1 and invalidateAll sets 2, while
 * executeBindings clears them and only runs the toolbar's bindings, since no view of this layout
 * is set here.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class ActivityViewAddEditFrequencyBindingImpl extends ActivityViewAddEditFrequencyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, contains the toolbar include, whose binding is stored at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar_with_title"}, new int[]{1}, new int[]{R.layout.toolbar_with_title});
        // Slot numbers here must match the casts in the private constructor; for example btn_save
        // at slot 4 becomes the MaterialButton argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_frequencies, 2);
        sViewsWithIds.put(R.id.biz_progress_bar, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityViewAddEditFrequencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root once into 5 slots, one more than the highest slot (4) used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityViewAddEditFrequencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the toolbar binding at id 0, and the casts follow the
        // slot numbers in sViewsWithIds.
        super(bindingComponent, root, 1, (in.elveza.view.ElveZaProgressBar) bindings[3], (com.google.android.material.button.MaterialButton) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[2], (ToolbarWithTitleBinding) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root has no id entry, so the tag that mapping used to find it is cleared.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarViewEditFrequency);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, so earlier bits are dropped; the toolbar is invalidated
     * before the rebind is requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        toolbarViewEditFrequency.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarViewEditFrequency.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarViewEditFrequency.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarViewEditFrequency((ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarViewEditFrequency(ToolbarWithTitleBinding ToolbarViewEditFrequency, int fieldId) {
        // Any fieldId other than 0 returns false and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, because the only work is the toolbar's pass
        // below.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarViewEditFrequency);
    }
}
