/*
 * Creates the concrete binding for the reminded and not-reminded fragment layout: the public
 * constructor has mapBindings gather the root and fifteen id-tagged views into a sixteen-slot
 * array, and the private one casts each slot to its view type, passes them to the superclass and
 * queues a first pass. invalidateAll, hasPendingBindings and executeBindings share one dirty-flag
 * word guarded by the instance lock; setting it schedules a rebind, and a pass takes it and clears
 * it.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Slot 0 is the root and slots 1 to 15 the views found by id. The layout binds no expressions, so
 * a pass only clears the dirty flags.
 */
public class FragmentRemindedNotRemindedBindingImpl extends FragmentRemindedNotRemindedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered in alphabetical order of their names, and each number is the slot that
        // the matching cast reads below.
        sViewsWithIds.put(in.elveza.R.id.bamv_no_result, 1);
        sViewsWithIds.put(in.elveza.R.id.biz_progress_bar, 2);
        sViewsWithIds.put(in.elveza.R.id.btn_change, 3);
        sViewsWithIds.put(in.elveza.R.id.divider_filter_layout, 4);
        sViewsWithIds.put(in.elveza.R.id.frequency_list, 5);
        sViewsWithIds.put(in.elveza.R.id.img_change, 6);
        sViewsWithIds.put(in.elveza.R.id.img_filter_icon, 7);
        sViewsWithIds.put(in.elveza.R.id.layout_ledger_frequency, 8);
        sViewsWithIds.put(in.elveza.R.id.layout_parent_filter, 9);
        sViewsWithIds.put(in.elveza.R.id.layout_parent_group, 10);
        sViewsWithIds.put(in.elveza.R.id.layout_parent_spinner, 11);
        sViewsWithIds.put(in.elveza.R.id.recycler_ledgers, 12);
        sViewsWithIds.put(in.elveza.R.id.selected_group, 13);
        sViewsWithIds.put(in.elveza.R.id.spinner_frequency_ledger, 14);
        sViewsWithIds.put(in.elveza.R.id.text_view_by, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRemindedNotRemindedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is slot 0 plus id slots 1 to 15; the array must be at least as long as the highest
        // slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRemindedNotRemindedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here parameter order and slot order match: the first cast reads slot 1 and the last
        // reads slot 15. Each cast must match the view class in the layout, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (in.elveza.view.ElveZaMessageView) bindings[1]
            , (in.elveza.view.ElveZaProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves the root tagged with this
        // binding, so the binding can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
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
        // True is returned for any id, and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a concurrent invalidateAll either
        // lands before and is consumed, or lands after and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
