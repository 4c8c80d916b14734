/*
 * Maps the activity_add_remove_ledger view tree into the binding fields. mapBindings fills a
 * 13-slot array from a static table of included layouts and view ids, and the private constructor
 * hands the slots to the base class. The dirty-flag methods make this binding and its toolbar
 * binding rebind together. With no binding expressions of its own, it only forwards execution to
 * the toolbar.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.BR;
import in.elveza.R;

public class ActivityAddRemoveLedgerBindingImpl extends ActivityAddRemoveLedgerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root ConstraintLayout, includes toolbar_with_title, whose binding goes to
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_title});
        // Views with ids take slots 2 to 12, which must line up with the casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_btn_selection, 2);
        sViewsWithIds.put(R.id.btn_select_all, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.view_btn_selection, 5);
        sViewsWithIds.put(R.id.ledger_list, 6);
        sViewsWithIds.put(R.id.bamv_no_result, 7);
        sViewsWithIds.put(R.id.view_shadow_bottom_button, 8);
        sViewsWithIds.put(R.id.layout_bottom_button, 9);
        sViewsWithIds.put(R.id.btn_remove, 10);
        sViewsWithIds.put(R.id.btn_add_ledgers, 11);
        sViewsWithIds.put(R.id.biz_progress_bar, 12);
    }
    /**
     * Every bit is set, so the binding is pending from creation until the flags are first reset.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddRemoveLedgerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddRemoveLedgerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (in.elveza.view.ElveZaMessageView) bindings[7]
            , (in.elveza.view.ElveZaProgressBar) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root layout; setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        // Registering the toolbar as a child routes its changes to onFieldChange as local field 0.
        setContainedBinding(this.toolbarAddRemoveLedgers);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind here; the toolbar is invalidated too, so both rebind
                // in one pass.
                mDirtyFlags = 0x2L;
        }
        toolbarAddRemoveLedgers.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarAddRemoveLedgers.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included toolbar gets the same lifecycle owner, so both bindings observe against one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarAddRemoveLedgers.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarAddRemoveLedgers((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarAddRemoveLedgers(in.elveza.databinding.ToolbarWithTitleBinding ToolbarAddRemoveLedgers, int fieldId) {
        // Any other field id is ignored; a full toolbar change sets bit 0x1, turning flags 0 into
        // 0x1 and making hasPendingBindings true.
        if (fieldId == BR._all) {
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
            // Flags are cleared before the toolbar's bindings run, so a change raised meanwhile
            // sets a bit again rather than being lost.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarAddRemoveLedgers);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
