/*
 * Binds the payment collection help screen, whose root is a LinearLayout, to typed view fields and
 * attaches an included centred-title toolbar as a child binding. The static tables tell the base
 * class's view walk which array slot each view lands in, and the private constructor casts those
 * slots into the superclass fields. The screen has no variables or expressions of its own, so its
 * dirty flags only record invalidation and toolbar changes, and each binding pass just forwards to
 * the toolbar binding.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPaymentCollectionHelpBindingImpl extends ActivityPaymentCollectionHelpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: 0 is the root, 1 the included toolbar and 2 to 5 the views with ids
        // registered below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include sits directly under the root (slot 0), and its child binding is stored in
        // slot 1 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title_centre"},
            new int[] {1},
            new int[] {in.elveza.R.layout.toolbar_with_title_centre});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.elveza.R.id.txt_way1, 2);
        sViewsWithIds.put(in.elveza.R.id.layout_no_payment_collection, 3);
        sViewsWithIds.put(in.elveza.R.id.txt_start_payment, 4);
        sViewsWithIds.put(in.elveza.R.id.youtube_player_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPaymentCollectionHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of length 6 indexed by the
        // slot numbers from the static block; the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentCollectionHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the toolbar binding, the only observed field, which
        // onFieldChange sees as local id 0; the casts follow the superclass parameter order, not
        // slot order.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (in.elveza.databinding.ToolbarWithTitleCentreBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag the view walk used to find the root, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarPaymentCollectionHelp);
        // Stores this binding on the root view so a later lookup on that view returns this
        // instance.
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so the toolbar binds even though
        // no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the full-invalidate flag; the toolbar keeps its own flags, so
                // it has to be invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbarPaymentCollectionHelp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work can be pending in the toolbar alone while this binding's flags are zero, so both
        // are checked.
        if (toolbarPaymentCollectionHelp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the toolbar so any observation inside it follows this screen's
        // lifecycle.
        toolbarPaymentCollectionHelp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the toolbar, the only observed field; any other id is ignored.
                return onChangeToolbarPaymentCollectionHelp(((in.elveza.databinding.ToolbarWithTitleCentreBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarPaymentCollectionHelp(in.elveza.databinding.ToolbarWithTitleCentreBinding ToolbarPaymentCollectionHelp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0 records a change in the toolbar, and returning true tells the base
                        // class that a rebind is needed.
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
            // Flags are cleared before the child pass, so a change that arrives while the toolbar
            // is binding sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarPaymentCollectionHelp);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is accepted and reported as set without
        // storing anything.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ToolbarPaymentCollectionHelp
        flag 1 (0x2L): null
    flag mapping end*/
}
