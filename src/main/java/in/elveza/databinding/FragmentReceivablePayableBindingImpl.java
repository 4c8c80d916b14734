/*
 * Binds the receivable/payable fragment layout to typed view references without setting any values
 * in it. A static table places twelve view ids in slots 1 to 12 of a 13-slot array, and the root
 * view takes slot 0. The private constructor hands those slots to the superclass fields. The
 * dirty-flag methods then run a bind cycle that does nothing but clear the flag, because the class
 * holds no variables or expressions. Construction ends with invalidateAll, so the first queued
 * pass only resets the flag.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentReceivablePayableBindingImpl extends FragmentReceivablePayableBinding {

    /**
     * Null means the layout pulls in no bound include layouts, so mapBindings resolves only the
     * ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which is
     * why the numbers start at 1 and the size passed to mapBindings is 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_parent_outstanding, 1);
        sViewsWithIds.put(R.id.txt_btn_select_all, 2);
        sViewsWithIds.put(R.id.txt_btn_cancel, 3);
        sViewsWithIds.put(R.id.barrier_selection_options, 4);
        sViewsWithIds.put(R.id.view_separator_selection_options, 5);
        sViewsWithIds.put(R.id.recycler_ledgers_groups, 6);
        sViewsWithIds.put(R.id.efab_reminders, 7);
        sViewsWithIds.put(R.id.view_separator_continue, 8);
        sViewsWithIds.put(R.id.btn_continue, 9);
        sViewsWithIds.put(R.id.bmb_invalid_contacts, 10);
        sViewsWithIds.put(R.id.bamv_no_result, 11);
        sViewsWithIds.put(R.id.biz_progress_bar, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReceivablePayableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns a 13-entry array laid out by
        // sViewsWithIds; for example, the view with R.id.btn_continue ends up in bindings[9].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentReceivablePayableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track. Each cast must match
        // the view's type in the layout, and the argument order must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (in.elveza.view.ElveZaMessageView) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (in.elveza.view.ElveZaProgressBar) bindings[12]
            , (in.elveza.view.ElveZaBottomMessageBar) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout left on the root view. setRootTag then ties this binding to
        // root so the binding can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so one executeBindings pass is queued right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the read in hasPendingBindings and the reset
        // in executeBindings when these run on different threads.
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
        // There are no bound expressions, so a pass only resets the flags; hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
