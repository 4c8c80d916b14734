/*
 * Concrete binding for the contact-us layout. It walks the inflated tree once, casts each located
 * view into the inherited final fields, and forwards refresh work to the nested toolbar binding.
 * Nothing is computed from variables, so the only state is a dirty-flag word. In that word, bit 0
 * tracks the toolbar and bit 1 asks for a full refresh. invalidateAll, onFieldChange and
 * hasPendingBindings set or read those bits, and executeBindings clears them and then runs the
 * toolbar's pending work.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.BR;
import in.elveza.R;

public class ActivityContactUsBindingImpl extends ActivityContactUsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots cover indices 0 to 15. The root sits in slot 0, and its include of
        // toolbar_with_title is placed in slot 1 as a nested binding rather than a view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_title});
        // Views with an id but no expression are found by id, and each value is the slot they land
        // in. For example, R.id.faq_layout goes to slot 4, which is cast and passed as faqLayout.
        // The id setup_biz_analyst_layout maps to slot 7, which becomes setupElveZaLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_layer, 2);
        sViewsWithIds.put(R.id.scrollable_layout, 3);
        sViewsWithIds.put(R.id.faq_layout, 4);
        sViewsWithIds.put(R.id.layout_faqs, 5);
        sViewsWithIds.put(R.id.data_security_layout, 6);
        sViewsWithIds.put(R.id.setup_biz_analyst_layout, 7);
        sViewsWithIds.put(R.id.help_purchasing_layout, 8);
        sViewsWithIds.put(R.id.other_layout, 9);
        sViewsWithIds.put(R.id.call_for_assistance, 10);
        sViewsWithIds.put(R.id.layout_partner_assistance, 11);
        sViewsWithIds.put(R.id.partner_phone_view, 12);
        sViewsWithIds.put(R.id.call_customer_support, 13);
        sViewsWithIds.put(R.id.chat_with_customer_support, 14);
        sViewsWithIds.put(R.id.my_ticket_layout, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-element array by walking root with the two static tables; the
        // private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one listener slot, which matches case 0 in onFieldChange. The arguments
        // follow the base constructor's parameter order, not slot order: slot 13 comes second
        // because it is callCustomerSupport.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[13]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[10]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[12]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Drops the root's plain tag after mapping. setRootTag below then links root back to this
        // binding.
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child, so rebinds and lifecycle changes can pass down
        // to it.
        setContainedBinding(this.toolbarContactUs);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x2 is the full-refresh bit, and an earlier toolbar
                // bit is dropped because the toolbar is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbarContactUs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, it reports pending work while the toolbar
        // has any.
        if (toolbarContactUs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted without storing the value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarContactUs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding. Any other slot falls through and returns
                // false.
                return onChangeToolbarContactUs((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarContactUs(in.elveza.databinding.ToolbarWithTitleBinding ToolbarContactUs, int fieldId) {
        // Only a whole-object change of the toolbar sets bit 0. A change to a single field returns
        // false and leaves the flags as they are. After invalidateAll has left 0x2, such a change
        // makes the word 0x3.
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
            // Flags are cleared under the lock before the child runs. A change that arrives during
            // the toolbar's rebind therefore sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarContactUs);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarContactUs
        flag 1 (0x2L): null
    flag mapping end*/
}
