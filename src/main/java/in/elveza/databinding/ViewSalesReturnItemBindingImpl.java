/*
 * Wraps an already inflated sales/return row in the fields of ViewSalesReturnItemBinding. The
 * static id table tells mapBindings which array slot each view lands in, and the private
 * constructor casts those slots into the parent's fields. The dirty flag is the only mutable
 * state: invalidateAll sets it, requestRebind schedules executeBindings, and executeBindings only
 * clears it, because nothing is bound to expressions.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class ViewSalesReturnItemBindingImpl extends ViewSalesReturnItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root view, so the ids start at 1. Six ids plus the root give
        // the 7 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sales_layout, 1);
        sViewsWithIds.put(R.id.sales_value, 2);
        sViewsWithIds.put(R.id.sales_purchase, 3);
        sViewsWithIds.put(R.id.return_layout, 4);
        sViewsWithIds.put(R.id.return_value, 5);
        sViewsWithIds.put(R.id.return_view, 6);
    }

    public ViewSalesReturnItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewSalesReturnItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts follow the parent
        // constructor's parameter order rather than slot order, so slot 0, the root LinearLayout,
        // is passed sixth.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (in.elveza.view.CustomTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (in.elveza.view.CustomTextView) bindings[2]
            );
        // Clears the tag left on the root layout. setRootTag then stores this binding on root, so
        // a later bind on the same view can reuse it.
        this.salesReturnLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. invalidateAll narrows it
        // to 0x1 and schedules the first rebind.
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
        synchronized(this) {
            // With no expressions to evaluate, a rebind only resets the flag, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
