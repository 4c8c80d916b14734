/*
 * Ties the stock journal detail layout's views to typed fields and keeps an included toolbar
 * binding in step with it. The two static tables assign each view id and the toolbar include a
 * slot in one bindings array. The public constructor fills that array with mapBindings, and the
 * private constructor casts each slot into the parent's fields. Pending work is one long of dirty
 * bits, guarded by synchronizing on this: invalidateAll and toolbar changes set bits, and
 * executeBindings clears them and forwards to the toolbar. Lifecycle, invalidate and
 * pending-binding calls are all passed on to the toolbar as well.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class ActivityStockJournalDetailBindingImpl extends ActivityStockJournalDetailBinding {

    /**
     * Describes includes for 25 slots; slot 1, the coordinator layout, holds the
     * toolbar_with_title include, and that include's binding lands in slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The coordinator layout at slot 1 has no id entry below, so it is kept only to clear its tag.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, new String[]{"toolbar_with_title"}, new int[]{2}, new int[]{R.layout.toolbar_with_title});
        // Maps each view id to its slot in the bindings array; for example R.id.date goes to slot
        // 5, which the private constructor casts to a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.journal_layout, 3);
        sViewsWithIds.put(R.id.journal_custom_type, 4);
        sViewsWithIds.put(R.id.date, 5);
        sViewsWithIds.put(R.id.entered_by, 6);
        sViewsWithIds.put(R.id.entered_by_name, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.in_entry_container, 9);
        sViewsWithIds.put(R.id.in_entries, 10);
        sViewsWithIds.put(R.id.in_entries_layout, 11);
        sViewsWithIds.put(R.id.total_in_layout, 12);
        sViewsWithIds.put(R.id.view_separator1, 13);
        sViewsWithIds.put(R.id.total_in_count, 14);
        sViewsWithIds.put(R.id.out_entry_container, 15);
        sViewsWithIds.put(R.id.out_entries, 16);
        sViewsWithIds.put(R.id.out_entries_layout, 17);
        sViewsWithIds.put(R.id.total_out_layout, 18);
        sViewsWithIds.put(R.id.view_separator2, 19);
        sViewsWithIds.put(R.id.total_out_count, 20);
        sViewsWithIds.put(R.id.narration_container, 21);
        sViewsWithIds.put(R.id.narration_label, 22);
        sViewsWithIds.put(R.id.journal_narration, 23);
        sViewsWithIds.put(R.id.no_result, 24);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2; bit 0x1 marks
     * a change reported by the toolbar binding.
     */
    private long mDirtyFlags = -1L;

    public ActivityStockJournalDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root once into 25 slots, a count that must cover the highest slot used in the
        // tables above (24) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityStockJournalDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the toolbar binding, which onFieldChange
        // sees as local field 0.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (in.elveza.view.HeaderView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[23]
                , (android.widget.LinearLayout) bindings[21]
                , (in.elveza.view.HeaderView) bindings[22]
                , (in.elveza.view.ElveZaMessageView) bindings[24]
                , (in.elveza.view.HeaderView) bindings[16]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[15]
                , (ToolbarWithTitleBinding) bindings[2]
                , (android.widget.TextView) bindings[14]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[20]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[19]
        );
        // Once the view is stored, the tag that let mapping find this id-less view is cleared.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the toolbar as a child binding so that its bindings run along with this one.
        setContainedBinding(this.toolbarStockJournal);
        setRootTag(root);
        // Runs last, so that every field above is set before a rebind is scheduled.
        invalidateAll();
    }

    /**
     * Assigning 0x2 drops any earlier bits; the toolbar is invalidated before the rebind is
     * requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbarStockJournal.invalidateAll();
        requestRebind();
    }

    /**
     * True while any own dirty bit is set or the toolbar still has pending work; the lock covers
     * only this binding's own flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarStockJournal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and reports true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarStockJournal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarStockJournal((ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the toolbar binding as a whole, sets bit 0x1 and returns true,
     * which leads to a rebind; other ids leave the flags unchanged.
     */
    private boolean onChangeToolbarStockJournal(ToolbarWithTitleBinding ToolbarStockJournal, int fieldId) {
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
        // Clears every dirty bit without reading it, because no view of this layout is set here;
        // only the toolbar's own bindings run.
        synchronized(this) {
            mDirtyFlags = 0;
        }

        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarStockJournal);
    }
}
