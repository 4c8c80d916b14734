/*
 * Connects the payment mode settings layout to its binding. A static table gives each view id an
 * index, the constructor has mapBindings fill an array by those indices, and the cast views are
 * handed to the parent constructor. The layout declares no variables and observes no fields, so
 * the dirty flag only moves between pending and clear. invalidateAll sets it and schedules a
 * rebind, and executeBindings just clears it.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class FragmentPaymentModeSettingsLayoutBindingImpl extends FragmentPaymentModeSettingsLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is kept for the root, so the twelve
        // ids take slots 1 to 12; for example, R.id.payment_link_switch lands in bindings[7],
        // which becomes paymentLinkSwitch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.biz_progress_bar, 1);
        sViewsWithIds.put(R.id.layout_parent_message, 2);
        sViewsWithIds.put(R.id.txt_beta_message, 3);
        sViewsWithIds.put(R.id.payment_link_layout, 4);
        sViewsWithIds.put(R.id.separator_1, 5);
        sViewsWithIds.put(R.id.payment_link_switch_layout, 6);
        sViewsWithIds.put(R.id.payment_link_switch, 7);
        sViewsWithIds.put(R.id.payment_link_switch_text, 8);
        sViewsWithIds.put(R.id.payment_link_desc, 9);
        sViewsWithIds.put(R.id.payment_methods_layout, 10);
        sViewsWithIds.put(R.id.separator_2, 11);
        sViewsWithIds.put(R.id.recycler_modes, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPaymentModeSettingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the root at index 0 plus the 12 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentModeSettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (in.elveza.view.ElveZaProgressBar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings reads while locating views, before
        // setRootTag stores this binding on the root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            // No variables are declared; any id is accepted and true is returned without anything
            // being stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no binding expressions to evaluate, so only the dirty flag is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
