/*
 * Concrete binding for the auto reminder bottom sheet. Here the root of the layout is an unnamed
 * LinearLayout kept privately, and bottomSheetAutoReminderSettings is a separate view one level
 * inside it. mapBindings fills a nine-slot array, the constructor casts the slots into the
 * parent's fields, and the dirty flag is then managed just as in the asset sharing binding: set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, with no variables or
 * observables.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class FragmentAutoReminderCommunicationSettingBottomSheetBindingImpl extends FragmentAutoReminderCommunicationSettingBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This id gets slot 1, not slot 0, because slot 0 is always the unnamed root; this differs
        // from the asset sharing sheet, where the named LinearLayout is the root.
        sViewsWithIds.put(R.id.bottom_sheet_auto_reminder_settings, 1);
        sViewsWithIds.put(R.id.img_btn_back, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.txt_description, 4);
        sViewsWithIds.put(R.id.img_btn_close, 5);
        sViewsWithIds.put(R.id.view_separator_header, 6);
        sViewsWithIds.put(R.id.frame_auto_reminder_setting, 7);
        sViewsWithIds.put(R.id.btn_continue, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The initial -1 marks everything dirty until invalidateAll sets the single bit.
     */
    private long mDirtyFlags = -1L;
    public FragmentAutoReminderCommunicationSettingBottomSheetBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the unnamed root at 0 and the 8 ids from the table at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAutoReminderCommunicationSettingBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed; the casts follow the parent's parameter
        // order, not the slot order, such as slot 8 (the button) coming second.
        super(bindingComponent, root, 0
            ,(android.widget.LinearLayout) bindings[1]
            ,(com.google.android.material.button.MaterialButton) bindings[8]
            ,(androidx.fragment.app.FragmentContainerView) bindings[7]
            ,(android.widget.ImageView) bindings[2]
            ,(android.widget.ImageView) bindings[5]
            ,(android.widget.TextView) bindings[4]
            ,(android.widget.TextView) bindings[3]
            ,(android.view.View) bindings[6]
            );
        // The root has no id in the table, so it is kept here instead of in a public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the inflation tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so a scheduled rebind only sees a complete object.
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
        // Accepts any variableId and reports success without storing anything, since no variable
        // fields exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag under the lock, which hasPendingBindings reads; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
