/*
 * Gives the outstanding-screen layout typed view references and no data variables. The static
 * table assigns each view ID a slot number. The public constructor has mapBindings fill a 24-slot
 * array from the root view, and the private constructor hands those slots to the superclass in its
 * parameter order. Rebinding comes down to one dirty flag: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings only clears it because there are no
 * expressions to evaluate.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentOutstandingBindingImpl extends FragmentOutstandingBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has none to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 holds the root view; the 23 IDs plus the root
        // make the 24 slots requested by the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.low_bal_banner, 1);
        sViewsWithIds.put(R.id.id_warning, 2);
        sViewsWithIds.put(R.id.text_low_banner, 3);
        sViewsWithIds.put(R.id.text_low_desc, 4);
        sViewsWithIds.put(R.id.id_low_forward, 5);
        sViewsWithIds.put(R.id.insufficient_bal_banner, 6);
        sViewsWithIds.put(R.id.id_insufficient_warning, 7);
        sViewsWithIds.put(R.id.text_insufficient_banner, 8);
        sViewsWithIds.put(R.id.text_insufficient_desc, 9);
        sViewsWithIds.put(R.id.id_insufficient_forward, 10);
        sViewsWithIds.put(R.id.manage_reminder_layout, 11);
        sViewsWithIds.put(R.id.circle_schedule, 12);
        sViewsWithIds.put(R.id.img_schedule, 13);
        sViewsWithIds.put(R.id.manage_auto_reminders, 14);
        sViewsWithIds.put(R.id.img_more, 15);
        sViewsWithIds.put(R.id.view_separator_reminder, 16);
        sViewsWithIds.put(R.id.tab_layout, 17);
        sViewsWithIds.put(R.id.tab_ledger_groups, 18);
        sViewsWithIds.put(R.id.img_btn_toggle_graph, 19);
        sViewsWithIds.put(R.id.view_separator_pager, 20);
        sViewsWithIds.put(R.id.pager_ledger_groups, 21);
        sViewsWithIds.put(R.id.bamv_no_result, 22);
        sViewsWithIds.put(R.id.bmbc_over_due_graphs, 23);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOutstandingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with ID tab_ledger_groups is stored at slot 18, and the private
        // constructor later casts bindings[18] to TabLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentOutstandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed. Each slot is cast to its view type in
        // the order the superclass constructor lists its parameters, and an index pointing at a
        // view of another type fails with ClassCastException.
        super(bindingComponent, root, 0
            , (in.elveza.view.ElveZaMessageView) bindings[22]
            , (in.elveza.view.ElveZaBottomMessageBarCompact) bindings[23]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared once mapping is over, and setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock, which hasPendingBindings
        // and executeBindings also take.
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
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, a rebind only resets the flag, and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable ID and value is ignored, and the method still returns true.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
