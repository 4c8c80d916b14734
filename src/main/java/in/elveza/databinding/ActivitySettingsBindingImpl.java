/*
 * Binds the settings screen layout. Slot 0 holds the DrawerLayout root, slot 1 holds a
 * CoordinatorLayout whose include of toolbar_with_title lands at slot 2, and sViewsWithIds places
 * thirteen setting rows and containers at slots 3 to 15. The included toolbar is the one observed
 * field, toolbarSettings. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to it after handling this binding's own mDirtyFlags. The layout has no variables,
 * so a rebind only clears the flags and runs the toolbar's bindings.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import in.elveza.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is attached to slot 1, not to the root, so the toolbar's parent is the
        // CoordinatorLayout. Sixteen slots cover indexes 0 to 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_with_title"},
            new int[] {2},
            new int[] {R.layout.toolbar_with_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settings_layout, 3);
        sViewsWithIds.put(R.id.share_layout, 4);
        sViewsWithIds.put(R.id.outstanding_layout, 5);
        sViewsWithIds.put(R.id.auto_reminder_layout, 6);
        sViewsWithIds.put(R.id.invoice_auto_share_layout, 7);
        sViewsWithIds.put(R.id.payment_collection_setting, 8);
        sViewsWithIds.put(R.id.data_entry_layout, 9);
        sViewsWithIds.put(R.id.notification_layout, 10);
        sViewsWithIds.put(R.id.stock_item_layout, 11);
        sViewsWithIds.put(R.id.date_layout, 12);
        sViewsWithIds.put(R.id.default_app_layout, 13);
        sViewsWithIds.put(R.id.currency_layout, 14);
        sViewsWithIds.put(R.id.debug_mode_layout, 15);
    }
    @Nullable
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the superclass parameter in the same position. For
        // example, slot 0 becomes drawerLayout and slot 2 becomes toolbarSettings, so reordering
        // these arguments would assign views to the wrong fields.
        super(bindingComponent, root, 1
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[6]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[14]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[9]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[12]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[15]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[13]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[7]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[10]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[5]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[4]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[11]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[2]
            );
        this.drawerLayout.setTag(null);
        // Slot 1 is not handed to the superclass, so this class keeps its own reference to it in
        // order to clear its tag.
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Sets this binding as the container of the toolbar binding, so the toolbar's rebinds are
        // routed through this binding.
        setContainedBinding(this.toolbarSettings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), which marks a full invalidate; flag 0 (0x1) is set only
                // by onChangeToolbarSettings.
                mDirtyFlags = 0x2L;
        }
        toolbarSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind still pending in the toolbar counts as pending for the whole settings screen.
        if (toolbarSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // localFieldId 0 is the toolbar binding, the only field allowed by the local field
            // count of 1. Any other id falls through and returns false.
            case 0 :
                return onChangeToolbarSettings((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarSettings(in.elveza.databinding.ToolbarWithTitleBinding ToolbarSettings, int fieldId) {
        // Only field id 0 sets flag 0 and is reported as handled; any other id leaves the flags
        // unchanged.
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
            // Flags are cleared under the lock before the toolbar executes, so a change reported
            // during that run sets a new bit and triggers a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarSettings);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted and the value is dropped, because the layout declares
        // no variables.
        return true;
    }

    /**
     * Starts with all bits set, but the constructor's call to invalidateAll replaces this with
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarSettings
        flag 1 (0x2L): null
        flag mapping end*/
}
