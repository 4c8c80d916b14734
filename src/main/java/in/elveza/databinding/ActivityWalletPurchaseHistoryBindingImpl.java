/*
 * Maps the inflated wallet history view tree into the fields of
 * ActivityWalletPurchaseHistoryBinding and keeps the included toolbar binding in step with it. A
 * static table gives each id'd view and the included layout a slot in an array. mapBindings fills
 * that array and the private constructor casts each slot into its field. A long of dirty bits,
 * read and written under synchronized(this), records pending work: bit 0x1 for a change reported
 * by the toolbar binding, and bit 0x2 for a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings also pass the call on to the toolbar binding.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class ActivityWalletPurchaseHistoryBindingImpl extends ActivityWalletPurchaseHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the included toolbar at 1, and the seven id'd views at 2 to
        // 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Index 0 places the include under the root view (slot 0). Its binding goes into slot 1
        // and is inflated from toolbar_with_title.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_title});
        // Each entry maps a view id to its slot in the bindings array; views absent from this
        // table, other than the root, are not captured.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date_select_view, 2);
        sViewsWithIds.put(R.id.rv_history_list, 3);
        sViewsWithIds.put(R.id.tv_progress, 4);
        sViewsWithIds.put(R.id.layout_empty_list_info, 5);
        sViewsWithIds.put(R.id.view_saperator_two, 6);
        sViewsWithIds.put(R.id.txt_empty_message, 7);
        sViewsWithIds.put(R.id.purchase_coins, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWalletPurchaseHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 9-element array. That size must cover
        // every slot used in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWalletPurchaseHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: toolbarWallet is field 0, which is the case onFieldChange handles. Slot
        // numbers follow the static table, for example bindings[2] is date_select_view.
        super(bindingComponent, root, 1
            , (in.elveza.view.DateSelectorView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar binding's container, so the toolbar's rebinding is driven
        // from here.
        setContainedBinding(this.toolbarWallet);
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the full-invalidation
                // bit. The nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        toolbarWallet.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or the toolbar binding has work pending; false only
            // when both are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarWallet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the toolbar binding observes against the same lifecycle.
        toolbarWallet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarWallet((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarWallet(in.elveza.databinding.ToolbarWithTitleBinding ToolbarWallet, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which tells the base class a rebind is
        // needed. Any other field id is ignored.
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
            // Clears all bits before the toolbar pass. This binding has no expressions of its own
            // to apply.
            mDirtyFlags = 0;
        }
        // Runs any bindings the toolbar still has pending.
        executeBindingsOn(toolbarWallet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarWallet
        flag 1 (0x2L): null
    flag mapping end*/
}
