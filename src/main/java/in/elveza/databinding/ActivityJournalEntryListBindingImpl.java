/*
 * Binds the journal-entry list screen's views and keeps its included toolbar binding in step. The
 * constructor maps the views into a slot array, passes them to ActivityJournalEntryListBinding and
 * registers the toolbar binding as a child. The layout has no expressions of its own, so the only
 * binding work is refreshing that child. A toolbar change sets bit 0 of mDirtyFlags, invalidateAll
 * sets bit 1, and executeBindings clears both and rebinds the child. Every access to mDirtyFlags
 * happens under the binding's own lock.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class ActivityJournalEntryListBindingImpl extends ActivityJournalEntryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots, 0 to 7: slot 0 is the root CoordinatorLayout, slot 1 the toolbar include,
        // and slots 2 to 7 the views listed below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view in slot 0 and its binding lands in slot 1, so
        // bindings[1] is a ToolbarWithTitleBinding, not a View.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_date_range, 2);
        sViewsWithIds.put(R.id.spinner_groups, 3);
        sViewsWithIds.put(R.id.biz_progress_bar, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.fab_add, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityJournalEntryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the eight-slot array that the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityJournalEntryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the toolbar binding is that field, id 0,
        // which onFieldChange switches on. Arguments follow the superclass parameter order, not
        // slot order: slot 4, the progress bar, is passed first.
        super(bindingComponent, root, 1
            , (in.elveza.view.ElveZaProgressBar) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.Spinner) bindings[3]
            , (in.elveza.view.CustomTabLayout) bindings[5]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that tied the root to its slot during mapping.
        this.mboundView0.setTag(null);
        // Registers the toolbar binding so its changes come back through onFieldChange and its
        // rebinds run with this one.
        setContainedBinding(this.toolBarJournalEntry);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is dropped; bit 1 alone is enough to
                // make hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        toolBarJournalEntry.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock; the child keeps its own flags.
        if (toolBarJournalEntry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBarJournalEntry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarJournalEntry((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarJournalEntry(in.elveza.databinding.ToolbarWithTitleBinding ToolBarJournalEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // ORed in, so a bit 1 left by a pending invalidateAll survives.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change raised during that run sets a
            // fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBarJournalEntry);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarJournalEntry
        flag 1 (0x2L): null
    flag mapping end*/
}
