/*
 * Concrete binding for view_date_filter. It walks the inflated tree once, takes the root and
 * fourteen views that carry ids, and passes those views to the abstract parent's constructor. The
 * layout binds no variables or observables, so rebinding comes down to one dirty flag. That flag
 * is set on creation or invalidation, tested by hasPendingBindings, and cleared when
 * executeBindings runs.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class ViewDateFilterBindingImpl extends ViewDateFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array. Slot 0 belongs to the root, so ids
        // start at 1. For example, R.id.all maps to 13, and bindings[13] becomes the all field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.header_view, 2);
        sViewsWithIds.put(R.id.ic_close, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.today, 5);
        sViewsWithIds.put(R.id.yesterday, 6);
        sViewsWithIds.put(R.id.this_week, 7);
        sViewsWithIds.put(R.id.this_month, 8);
        sViewsWithIds.put(R.id.last_month, 9);
        sViewsWithIds.put(R.id.this_quarter, 10);
        sViewsWithIds.put(R.id.this_year, 11);
        sViewsWithIds.put(R.id.last_year, 12);
        sViewsWithIds.put(R.id.all, 13);
        sViewsWithIds.put(R.id.custom_dates, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewDateFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root in slot 0 plus the 14 mapped ids. It has to grow whenever
        // sViewsWithIds gains an entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewDateFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so each cast picks the
        // slot whose id matches that parameter. The local field count of 0 means no observables
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears whatever tag the root carried before setRootTag attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the 64-bit flag write whole, because Java does not promise atomic writes
        // of a plain long across threads. hasPendingBindings and executeBindings take the same
        // lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
