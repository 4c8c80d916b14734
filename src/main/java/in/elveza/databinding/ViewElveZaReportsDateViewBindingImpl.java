/*
 * Concrete binding for the reports date layout. The public constructor collects the layout's views
 * into a four-slot array with mapBindings, and the private constructor casts those slots into the
 * parent's fields. The dirty-flag overrides schedule and track rebinding. No variables or
 * observable fields are bound, so a binding pass only clears the flag.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class ViewElveZaReportsDateViewBindingImpl extends ViewElveZaReportsDateViewBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array, filling slots 1 to 3. Slot 0 is not
        // listed; it holds the root view, cast to the LinearLayout below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_calender, 1);
        sViewsWithIds.put(R.id.txt_selected_days, 2);
        sViewsWithIds.put(R.id.img_open_date_select, 3);
    }

    public ViewElveZaReportsDateViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the three id-mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewElveZaReportsDateViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow parameter order: slot 3 feeds imgOpenDateSelect and slot 0 feeds
        // rootLayout. Any change to the id map above must be mirrored in these casts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag left on the root view, then setRootTag records this binding on root so
        // the library can look it up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must run after the fields are set, because it schedules a rebind that may execute
        // against them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Any nonzero value means a bind pass is pending, including
                // the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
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
        // The local field count is 0, so no observable changes arrive and none trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only resets the flags to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
