/*
 * Concrete binding for the job detail item layout. Its constructor maps the view tree into a
 * fourteen-slot array, passes slots 1 to 13 to the base constructor, and keeps the root
 * LinearLayout from slot 0 in a private field, since the base class exposes no root field. No
 * variables or observable fields are bound. A dirty flag set by invalidateAll and cleared by
 * executeBindings only tracks whether a rebind is pending.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class LayoutAutoReminderJobDetailItemBindingImpl extends LayoutAutoReminderJobDetailItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot from 1 to 13; the constructor's casts must agree with these
        // numbers.
        sViewsWithIds.put(R.id.txt_item_title, 1);
        sViewsWithIds.put(R.id.modes_layout, 2);
        sViewsWithIds.put(R.id.img_email, 3);
        sViewsWithIds.put(R.id.txt_email, 4);
        sViewsWithIds.put(R.id.txt_mode_seperator_one, 5);
        sViewsWithIds.put(R.id.img_sms, 6);
        sViewsWithIds.put(R.id.txt_sms, 7);
        sViewsWithIds.put(R.id.txt_mode_seperator_two, 8);
        sViewsWithIds.put(R.id.img_whatsapp, 9);
        sViewsWithIds.put(R.id.txt_whatsapp, 10);
        sViewsWithIds.put(R.id.txt_not_sent_message, 11);
        sViewsWithIds.put(R.id.view_separator, 12);
        sViewsWithIds.put(R.id.view_top_separator, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutAutoReminderJobDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: root slot 0 plus the thirteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutAutoReminderJobDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The picks follow the base field order. For example, R.id.img_email maps to 3, so
        // bindings[3] becomes imgEmail, while txt_item_title at 1 is the sixth argument. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            );
        // The root has no public field, so it is kept here from slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so later bind or
        // getBinding calls on the root find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules the first executeBindings
        // through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because no variable needs its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Handles no variable id: every call reports success and drops the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the pending flag; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
