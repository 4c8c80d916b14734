/*
 * Binds the main screen's views to ActivityMainBinding and keeps its included toolbar binding in
 * step. The constructor maps sixteen slots and hands fifteen of them to the superclass in
 * parameter order. It keeps the RelativeLayout in slot 1 privately and registers toolBarMain as
 * observed local field 0. Toolbar changes set bit 0 of mDirtyFlags, invalidateAll sets bit 1, and
 * executeBindings clears them and rebinds the child. The layout has no expressions, so nothing
 * else is written to the views.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 15: the root, the RelativeLayout, the toolbar binding, then thirteen views
        // mapped by id in slots 3 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Includes toolbar_main, not toolbar_with_title, so slot 2 holds a ToolbarMainBinding.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_main"},
            new int[] {2},
            new int[] {R.layout.toolbar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.top_switch_banner, 4);
        sViewsWithIds.put(R.id.txt_beta_text, 5);
        sViewsWithIds.put(R.id.beta_text, 6);
        sViewsWithIds.put(R.id.app_switcher, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 9);
        sViewsWithIds.put(R.id.total_amount, 10);
        sViewsWithIds.put(R.id.total_as_of_date, 11);
        sViewsWithIds.put(R.id.main_container, 12);
        sViewsWithIds.put(R.id.bottom_nav_main, 13);
        sViewsWithIds.put(R.id.nav_view, 14);
        sViewsWithIds.put(R.id.biz_progress_bar, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all sixteen slots in one walk of the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 7, mapped from
        // R.id.app_switcher, is cast to SwitchMaterial and passed second, before slot 6.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (in.elveza.view.ElveZaProgressBar) bindings[15]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.material.navigation.NavigationView) bindings[14]
            , (in.elveza.databinding.ToolbarMainBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (in.elveza.view.CustomTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // drawerLayoutMain is the slot 0 root; its mapping tag is cleared here, and the tag on
        // slot 1 just below.
        this.drawerLayoutMain.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // toolBarMain is already set by the super call; registering it makes its changes arrive as
        // localFieldId 0.
        setContainedBinding(this.toolBarMain);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 has no field of its own; it only forces a pass.
                mDirtyFlags = 0x2L;
        }
        toolBarMain.invalidateAll();
        // The rebind runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so this binding's lock is not held while the child's
        // state is read.
        if (toolBarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored or applied, whatever the id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the toolbar bound to the same lifecycle.
        toolBarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar registered in the constructor, so the cast matches.
                return onChangeToolBarMain((in.elveza.databinding.ToolbarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarMain(in.elveza.databinding.ToolbarMainBinding ToolBarMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // ORed in, so a pending invalidateAll bit survives.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change during the child's run is recorded for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBarMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarMain
        flag 1 (0x2L): null
    flag mapping end*/
}
