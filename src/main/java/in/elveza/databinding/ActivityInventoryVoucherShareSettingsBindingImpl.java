/*
 * Connects the inventory voucher share settings layout to its binding. A static table gives each
 * view with an id a slot, and mapBindings splits the inflated tree into a slot array. The
 * constructor then hands those slots to the base class fields. The layout declares no variables,
 * so the only bound state is the included toolbar binding, which is observed as local field 0.
 * Bits in mDirtyFlags record a rebind that is owed; executeBindings clears them and then runs the
 * toolbar's pass.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class ActivityInventoryVoucherShareSettingsBindingImpl extends ActivityInventoryVoucherShareSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 is the included toolbar, and 2 to 13 are the views
        // listed below; mapBindings gets the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The root, slot 0, includes toolbar_with_title, and that binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_layout, 2);
        sViewsWithIds.put(R.id.linear_setting, 3);
        sViewsWithIds.put(R.id.biz_inventory_gst_detail_checkbox_view, 4);
        sViewsWithIds.put(R.id.biz_inventory_hsn_detail_checkbox_view, 5);
        sViewsWithIds.put(R.id.biz_inventory_batch_detail_checkbox_view, 6);
        sViewsWithIds.put(R.id.biz_inventory_part_no_detail_checkbox_view, 7);
        sViewsWithIds.put(R.id.biz_inventory_include_discount_checkbox_view, 8);
        sViewsWithIds.put(R.id.biz_inventory_item_desc_detail_checkbox_view, 9);
        sViewsWithIds.put(R.id.biz_inventory_rate_column_detail_checkbox_view, 10);
        sViewsWithIds.put(R.id.biz_inventory_amount_column_detail_checkbox_view, 11);
        sViewsWithIds.put(R.id.save_btn, 12);
        sViewsWithIds.put(R.id.save_button, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityInventoryVoucherShareSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityInventoryVoucherShareSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the toolbar. Arguments follow the base
        // constructor's parameter order, not slot order: the amount column checkbox, put in slot
        // 11 above, is passed first.
        super(bindingComponent, root, 1
            , (in.elveza.view.ElveZaTitleCheckboxView) bindings[11]
            , (in.elveza.view.ElveZaTitleCheckboxView) bindings[6]
            , (in.elveza.view.ElveZaTitleCheckboxView) bindings[4]
            , (in.elveza.view.ElveZaTitleCheckboxView) bindings[5]
            , (in.elveza.view.ElveZaTitleCheckboxView) bindings[8]
            , (in.elveza.view.ElveZaTitleCheckboxView) bindings[9]
            , (in.elveza.view.ElveZaTitleCheckboxView) bindings[7]
            , (in.elveza.view.ElveZaTitleCheckboxView) bindings[10]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's layout tag, which served only to place it during mapping.
        this.mboundView0.setTag(null);
        // Makes the toolbar a child binding so its rebind requests are routed through this one.
        setContainedBinding(this.toolBarInventoryVoucherShare);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so bit 1 (0x2), the full-invalidate flag, replaces
                // the all-ones start value and any pending bit 0.
                mDirtyFlags = 0x2L;
        }
        toolBarInventoryVoucherShare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Its own bits are read under the lock, then the toolbar's state; either one counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBarInventoryVoucherShare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes with the same lifecycle owner.
        toolBarInventoryVoucherShare.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarInventoryVoucherShare((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarInventoryVoucherShare(in.elveza.databinding.ToolbarWithTitleBinding ToolBarInventoryVoucherShare, int fieldId) {
        // Only field 0 of the toolbar sets bit 0 and returns true to ask for a rebind; other field
        // ids leave the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the pass, so a change that arrives during it sets a fresh
            // bit instead of being lost.
            mDirtyFlags = 0;
        }
        // With no variables of its own, the pass only runs what is pending in the toolbar.
        executeBindingsOn(toolBarInventoryVoucherShare);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ToolBarInventoryVoucherShare
        flag 1 (0x2L): null
    flag mapping end*/
}
