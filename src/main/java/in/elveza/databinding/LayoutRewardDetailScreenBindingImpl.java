/*
 * Concrete binding for the reward detail screen. It fills a thirty-three-slot array from the view
 * tree and passes every slot to the parent's public fields, with slot 0, the root, becoming
 * headerLayout. The constructor tags the root with this binding and marks it dirty.
 * executeBindings only clears that flag, since the layout binds no expressions.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class LayoutRewardDetailScreenBindingImpl extends LayoutRewardDetailScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirty-two ids take slots 1 to 32, e.g. R.id.btn_ok maps to 32 and becomes btnOk; slot 0
        // is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_btn_close, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.reward_img, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.card1, 5);
        sViewsWithIds.put(R.id.redeem_on_title, 6);
        sViewsWithIds.put(R.id.redeem_date, 7);
        sViewsWithIds.put(R.id.separator1, 8);
        sViewsWithIds.put(R.id.point_used_title, 9);
        sViewsWithIds.put(R.id.point_used, 10);
        sViewsWithIds.put(R.id.separator2, 11);
        sViewsWithIds.put(R.id.status_title, 12);
        sViewsWithIds.put(R.id.status, 13);
        sViewsWithIds.put(R.id.tablet_card, 14);
        sViewsWithIds.put(R.id.address_card, 15);
        sViewsWithIds.put(R.id.request_text, 16);
        sViewsWithIds.put(R.id.address, 17);
        sViewsWithIds.put(R.id.track_card, 18);
        sViewsWithIds.put(R.id.track_status_txt, 19);
        sViewsWithIds.put(R.id.check_communication_txt, 20);
        sViewsWithIds.put(R.id.email, 21);
        sViewsWithIds.put(R.id.mobile, 22);
        sViewsWithIds.put(R.id.subscription_card, 23);
        sViewsWithIds.put(R.id.subscription_title_txt, 24);
        sViewsWithIds.put(R.id.old_expiry_date, 25);
        sViewsWithIds.put(R.id.new_expiry_date, 26);
        sViewsWithIds.put(R.id.amazon_card_layout, 27);
        sViewsWithIds.put(R.id.amazon_email_id, 28);
        sViewsWithIds.put(R.id.user_addition_layout, 29);
        sViewsWithIds.put(R.id.user_added_title_txt, 30);
        sViewsWithIds.put(R.id.btn_layout, 31);
        sViewsWithIds.put(R.id.btn_ok, 32);
    }

    public LayoutRewardDetailScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-three slots: the thirty-two id-mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private LayoutRewardDetailScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's alphabetical order, so slots are picked
        // out of sequence, e.g. slot 17 comes first as address and slot 0 comes tenth as
        // headerLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            );
        // Clears the inflation tag on the root once mapping has consumed it.
        this.headerLayout.setTag(null);
        // Stores this binding on the root so it can be fetched again from that view.
        setRootTag(root);
        // Marks the binding dirty so that one pass of executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty state; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A flag value of 1 from invalidateAll makes this true until executeBindings resets it
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so changes
        // never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to apply, so execution only zeroes the flag under the same lock that
            // invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
