/*
 * Connects activity_outstanding to its concrete views and keeps the included toolbar_main binding
 * in step with this one. The public constructor has mapBindings fill 22 slots from the view tree.
 * The private constructor casts each slot to its view type and passes them to
 * ActivityOutstandingBinding in that class's parameter order. Invalidation, pending checks,
 * lifecycle-owner changes and passes each act on this binding's own dirty flags and then on
 * toolBarOutstanding.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.BR;

/**
 * Slot 0 is the root, slot 1 the included toolbar_main (toolBarOutstanding) and slots 2 to 21 the
 * views found by id. The layout binds no expressions, so a pass only clears the flags and runs the
 * included bindings.
 */
public class ActivityOutstandingBindingImpl extends ActivityOutstandingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 22 slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The include sits inside slot 0, the root. It fills slot 1 and is inflated from
        // R.layout.toolbar_main.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_main"},
            new int[] {1},
            new int[] {in.elveza.R.layout.toolbar_main});
        // These slot numbers must match the indexes cast in the private constructor; for example,
        // app_bar_layout goes to 17, which becomes appBarLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.elveza.R.id.header_layout, 2);
        sViewsWithIds.put(in.elveza.R.id.debtor_creditor_layout, 3);
        sViewsWithIds.put(in.elveza.R.id.start_end_date, 4);
        sViewsWithIds.put(in.elveza.R.id.credit_debt_amount, 5);
        sViewsWithIds.put(in.elveza.R.id.group_spinner, 6);
        sViewsWithIds.put(in.elveza.R.id.bread_crumb_layout, 7);
        sViewsWithIds.put(in.elveza.R.id.no_result, 8);
        sViewsWithIds.put(in.elveza.R.id.biz_progress_bar, 9);
        sViewsWithIds.put(in.elveza.R.id.biz_analyst_help_view, 10);
        sViewsWithIds.put(in.elveza.R.id.unified_share_menu_fab, 11);
        sViewsWithIds.put(in.elveza.R.id.reminder_mail_view, 12);
        sViewsWithIds.put(in.elveza.R.id.note_layout, 13);
        sViewsWithIds.put(in.elveza.R.id.select_party_view, 14);
        sViewsWithIds.put(in.elveza.R.id.group_spinner_layout, 15);
        sViewsWithIds.put(in.elveza.R.id.collapsing_toolbar, 16);
        sViewsWithIds.put(in.elveza.R.id.app_bar_layout, 17);
        sViewsWithIds.put(in.elveza.R.id.collapsing_toolbar_layout, 18);
        sViewsWithIds.put(in.elveza.R.id.total_as_of_date, 19);
        sViewsWithIds.put(in.elveza.R.id.total_amount, 20);
        sViewsWithIds.put(in.elveza.R.id.main_container, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityOutstandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots = root + included toolbar + 20 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityOutstandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. The first is
        // bindings[17] (appBarLayout) and the last is bindings[11] (unifiedShareMenuFab). Slots
        // 18, 15 and 2 are all LinearLayouts, so a wrong index there still compiles and only
        // misplaces a handle.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (in.elveza.view.ElveZaHelpSystemView) bindings[10]
            , (in.elveza.view.ElveZaProgressBar) bindings[9]
            , (in.elveza.view.ElveZaBreadCrumb) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (in.elveza.view.CustomTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[21]
            , (in.elveza.view.ElveZaMessageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (in.elveza.databinding.ToolbarMainBinding) bindings[1]
            , (in.elveza.view.CustomTextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[11]
            );
        // The root of this layout is a CoordinatorLayout; the cast fails at construction if the
        // root is of any other type.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the layout marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child so that its changes reach onFieldChange as local field
        // 0.
        setContainedBinding(this.toolBarOutstanding);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the invalidate-all bit; 0x1L is reserved for changes in the toolbar.
                mDirtyFlags = 0x2L;
        }
        // The toolbar binds its own views in its own pass, so it has to be invalidated too.
        toolBarOutstanding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar counts even when this binding's flags are zero.
        if (toolBarOutstanding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so that its rebinds follow the same lifecycle.
        toolBarOutstanding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed slot; any other id falls through and returns
                // false.
                return onChangeToolBarOutstanding((in.elveza.databinding.ToolbarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarOutstanding(in.elveza.databinding.ToolbarMainBinding ToolBarOutstanding, int fieldId) {
        // Only a whole-object change sets the toolbar bit and returns true; other field ids start
        // no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a flag set after this point survives for
            // the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(toolBarOutstanding);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarOutstanding
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
