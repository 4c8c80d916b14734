/*
 * Supplies the concrete binding for fragment_email_message_layout. The static block maps each view
 * id to a slot in a 28-entry array. The public constructor has ViewDataBinding.mapBindings fill
 * that array by walking the root's view tree, and the private constructor casts each slot into the
 * matching parent field. The layout has no variables or expressions to apply, so the only state is
 * one dirty flag guarded by this object's lock. invalidateAll sets the flag and schedules a pass,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class FragmentEmailMessageLayoutBindingImpl extends FragmentEmailMessageLayoutBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots. Slots 1 to 27 must agree with the casts in
        // the private constructor; for example, R.id.edit_email maps to 27, which becomes
        // editEmail.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_gereeting, 1);
        sViewsWithIds.put(R.id.txt_greeing_sub, 2);
        sViewsWithIds.put(R.id.cb_default_greeting, 3);
        sViewsWithIds.put(R.id.til_greeting, 4);
        sViewsWithIds.put(R.id.edit_greeting, 5);
        sViewsWithIds.put(R.id.header_text_message, 6);
        sViewsWithIds.put(R.id.txt_sub_message, 7);
        sViewsWithIds.put(R.id.cb_default_message, 8);
        sViewsWithIds.put(R.id.til_message, 9);
        sViewsWithIds.put(R.id.edit_message, 10);
        sViewsWithIds.put(R.id.txt_column_share, 11);
        sViewsWithIds.put(R.id.recycler_share_list_view, 12);
        sViewsWithIds.put(R.id.layout_send_due_bills, 13);
        sViewsWithIds.put(R.id.txt_send_due_bills, 14);
        sViewsWithIds.put(R.id.cb_send_due_bills, 15);
        sViewsWithIds.put(R.id.layout_send_bank_account_detail, 16);
        sViewsWithIds.put(R.id.txt_send_bank_account_detail, 17);
        sViewsWithIds.put(R.id.cb_send_bank_account_details, 18);
        sViewsWithIds.put(R.id.txt_signature_title, 19);
        sViewsWithIds.put(R.id.lbl_signature, 20);
        sViewsWithIds.put(R.id.cb_default_signature, 21);
        sViewsWithIds.put(R.id.til_signature, 22);
        sViewsWithIds.put(R.id.edit_signature, 23);
        sViewsWithIds.put(R.id.txt_receive_response_on, 24);
        sViewsWithIds.put(R.id.lbl_response, 25);
        sViewsWithIds.put(R.id.til_email, 26);
        sViewsWithIds.put(R.id.edit_email, 27);
    }
    /**
     * Slot 0 holds the root RelativeLayout. It needs no id entry and is not exposed as a public
     * field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentEmailMessageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 28 is one slot for the root plus the 27 id entries. A view whose id is absent
        // from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentEmailMessageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. Each cast depends on the slot number above,
        // so changing a view's type in the layout without changing it here throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the marker left from inflation. setRootTag then records
        // this binding on the root, so a later lookup from that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock. It schedules executeBindings rather than
        // running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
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
        // No observable fields are registered, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to apply, the pass only clears the flag. hasPendingBindings then
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
