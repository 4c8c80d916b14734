/*
 * Builds the outstanding-group row binding by mapping the row's views into slots and casting each
 * slot to its field's widget type. The layout binds no data, so the dirty flags only mark whether
 * a rebind is pending, and executeBindings clears them without touching any view. After the super
 * call the constructor tags the root and queues a first rebind so the binding is reachable from
 * its view and its state is consistent.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class LayoutOutstandingGroupItemBindingImpl extends LayoutOutstandingGroupItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ID to slot; the root keeps slot 0 and the ten named views take slots 1 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_parent_group, 1);
        sViewsWithIds.put(R.id.img_btn_parent_expand, 2);
        sViewsWithIds.put(R.id.txt_parent_name, 3);
        sViewsWithIds.put(R.id.txt_parent_transaction_value, 4);
        sViewsWithIds.put(R.id.layout_child_group, 5);
        sViewsWithIds.put(R.id.img_btn_child_expand, 6);
        sViewsWithIds.put(R.id.txt_child_name, 7);
        sViewsWithIds.put(R.id.txt_child_transaction_value, 8);
        sViewsWithIds.put(R.id.barrier_outstanding_details, 9);
        sViewsWithIds.put(R.id.view_item_separator, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutOutstandingGroupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus ten mapped views, filled by mapBindings walking the tree under
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutOutstandingGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order: txt_parent_transaction_value, in slot
        // 4, is passed ninth as txtParentTransactionValue.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (in.elveza.view.CustomTextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (in.elveza.view.CustomTextView) bindings[4]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag that identified the root during mapping.
        this.mboundView0.setTag(null);
        // Ties this binding to the root so later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs executeBindings on a later frame rather than synchronously.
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
    public void executeBindings() {
        // Clearing the flags is the whole rebind, as no expression needs evaluating.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, nothing ever asks for a rebind.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
