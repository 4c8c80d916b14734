/*
 * Binds the activity_auto_share_history layout. The constructor maps the inflated tree into an
 * 11-slot array, hands ten of those views to the superclass fields and registers the toolbar
 * include as the one observed local field. The only state is a dirty bit mask guarded by this
 * object's monitor: invalidateAll and the toolbar's change callback set bits, hasPendingBindings
 * reads them, and executeBindings clears them and then runs the toolbar's own bindings. No
 * variables are declared, so rebinding is driven only by invalidateAll and by changes reported
 * from the toolbar binding.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.BR;

/**
 * Slot 0 is the root, slot 1 the included toolbar_with_title (toolbarHistory) and slots 2 to 10
 * the views found by id. The layout binds no expressions, so a pass only clears the flags and runs
 * the included bindings.
 */
public class ActivityAutoShareHistoryBindingImpl extends ActivityAutoShareHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven is the same slot count passed to mapBindings below. Index 0 in setIncludes is the
        // parent view (the root), and the include's binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {in.elveza.R.layout.toolbar_with_title});
        // Slot numbers here must match the indexes read in the private constructor; for example
        // add_contact_btn goes to slot 5, which is passed first, as the MaterialButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.elveza.R.id.card_setting, 2);
        sViewsWithIds.put(in.elveza.R.id.card_add_contact, 3);
        sViewsWithIds.put(in.elveza.R.id.auto_share_pending_sub_txt, 4);
        sViewsWithIds.put(in.elveza.R.id.add_contact_btn, 5);
        sViewsWithIds.put(in.elveza.R.id.txt_alert_txt_desc, 6);
        sViewsWithIds.put(in.elveza.R.id.date_select_view, 7);
        sViewsWithIds.put(in.elveza.R.id.biz_message_view, 8);
        sViewsWithIds.put(in.elveza.R.id.recycler_history_list, 9);
        sViewsWithIds.put(in.elveza.R.id.recycler_status, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityAutoShareHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills an 11-entry array from the two
        // tables above; the private constructor then reads that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAutoShareHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, id 0, used for the toolbar include.
        // Arguments follow the superclass parameter order, not slot order, so bindings[5] comes
        // before bindings[4].
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (in.elveza.view.ElveZaMessageView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (in.elveza.view.ElveZaReportsDateView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried when inflated; mapBindings has already read it and it is
        // not kept.
        this.mboundView0.setTag(null);
        // Records this binding as the container of the toolbar binding, so the two are treated as
        // one unit.
        setContainedBinding(this.toolbarHistory);
        // Stores this binding on the root view, so a later bind on the same root can find this
        // object.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Called from the constructor, this replaces the all-ones starting mask with just
                // bit 1 (0x2), the bit tied to no field. Any non-zero mask is enough for
                // hasPendingBindings to report true.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so the next pass also refreshes it; requestRebind then
        // schedules that pass.
        toolbarHistory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock. The toolbar's check runs after the lock is
        // released, and either source being pending gives true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value are ignored and true is returned
        // for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar binding works with the same lifecycle owner as this one.
        toolbarHistory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include, the only observed field allowed by the count of 1
        // given to the superclass; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarHistory((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarHistory(in.elveza.databinding.ToolbarWithTitleBinding ToolbarHistory, int fieldId) {
        // Only BR._all, meaning the whole include changed, sets bit 0 (0x1) and returns true so
        // the base class can request a rebind. Any other field id marks nothing and returns false.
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
        // Reading and zeroing the mask in one locked step keeps any flag set after this point for
        // the next pass. After the reset, hasPendingBindings depends only on the toolbar.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(toolbarHistory);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarHistory
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
