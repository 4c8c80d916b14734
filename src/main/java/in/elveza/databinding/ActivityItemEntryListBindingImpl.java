/*
 * Binds the item entry list layout: mapBindings fills a 13-slot array, which becomes typed views
 * for the parent class, and the included toolbar binding is kept as a child. A long of dirty
 * flags, read and written under a lock on this object, tracks pending work. invalidateAll and
 * toolbar changes set bits, hasPendingBindings checks them along with the toolbar, and
 * executeBindings clears them and runs the toolbar's bindings.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityItemEntryListBindingImpl extends ActivityItemEntryListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The toolbar_with_title layout sits inside the view in slot 0, and its binding is stored
        // in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {in.elveza.R.layout.toolbar_with_title});
        // Each id maps to the slot that mapBindings stores that view in, filling slots 2 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.elveza.R.id.barcode_layout, 2);
        sViewsWithIds.put(in.elveza.R.id.barcode_scanner, 3);
        sViewsWithIds.put(in.elveza.R.id.close_btn, 4);
        sViewsWithIds.put(in.elveza.R.id.group_name, 5);
        sViewsWithIds.put(in.elveza.R.id.item_layout, 6);
        sViewsWithIds.put(in.elveza.R.id.added_item_layout, 7);
        sViewsWithIds.put(in.elveza.R.id.filter_top_shadow, 8);
        sViewsWithIds.put(in.elveza.R.id.added_item_text, 9);
        sViewsWithIds.put(in.elveza.R.id.done, 10);
        sViewsWithIds.put(in.elveza.R.id.no_result, 11);
        sViewsWithIds.put(in.elveza.R.id.biz_progress_bar, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityItemEntryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityItemEntryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which is the toolbar handled as field 0 in
        // onFieldChange. Views go up in the parent's parameter order, not slot order: slot 7,
        // added_item_layout, comes first.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[3]
            , (in.elveza.view.ElveZaProgressBar) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (in.elveza.view.ElveZaAutoCompleteTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (in.elveza.view.ElveZaMessageView) bindings[11]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            );
        // Slot 0, the root CoordinatorLayout, is not passed to the parent and is held here
        // instead.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings.
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so rebinds that the toolbar requests go
        // through this one.
        setContainedBinding(this.toolbarItemEntryList);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; assigning it drops every other bit, including the
                // all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        toolbarItemEntryList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (toolbarItemEntryList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarItemEntryList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarItemEntryList((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarItemEntryList(in.elveza.databinding.ToolbarWithTitleBinding ToolbarItemEntryList, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other ids leave the flags as they are and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work, so a change arriving mid-pass sets
            // fresh bits for another pass.
            mDirtyFlags = 0;
        }
        // No expressions are bound on this layout's own views; the only work is the toolbar's
        // pending bindings.
        executeBindingsOn(toolbarItemEntryList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarItemEntryList
        flag 1 (0x2L): null
    flag mapping end*/
}
