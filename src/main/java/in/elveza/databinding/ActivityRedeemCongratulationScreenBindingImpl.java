/*
 * Builds the redeem congratulation binding from an inflated view tree. A static table maps 31 view
 * ids to slots 1 through 31 of an array that mapBindings fills, with slot 0 holding the root
 * ConstraintLayout. The private constructor then casts each slot to the type the parent
 * constructor expects. No variables or observed fields are handled, so the rebind cycle is a
 * single dirty bit: invalidateAll sets it and requests a rebind, hasPendingBindings reports it,
 * and executeBindings clears it without touching any view. The methods touch mDirtyFlags only
 * inside synchronized(this).
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class ActivityRedeemCongratulationScreenBindingImpl extends ActivityRedeemCongratulationScreenBinding  {

    /**
     * The layout includes no other binding layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot must be below the count of 32 passed to mapBindings and must match the index
        // the private constructor reads. For example, R.id.add_user_btn goes to slot 24, which is
        // cast to MaterialButton, passed first, and becomes addUserBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reward_img, 1);
        sViewsWithIds.put(R.id.congratulation_text, 2);
        sViewsWithIds.put(R.id.layout_tablet_redemption, 3);
        sViewsWithIds.put(R.id.reward_reaching_soon_layout, 4);
        sViewsWithIds.put(R.id.reward_reaching_soon_txt, 5);
        sViewsWithIds.put(R.id.reward_shipped_txt, 6);
        sViewsWithIds.put(R.id.notify_txt, 7);
        sViewsWithIds.put(R.id.card_address_layout, 8);
        sViewsWithIds.put(R.id.deliver_on_txt, 9);
        sViewsWithIds.put(R.id.fullNameAddress, 10);
        sViewsWithIds.put(R.id.layout_amazon_redemption, 11);
        sViewsWithIds.put(R.id.redemption_successful_layout, 12);
        sViewsWithIds.put(R.id.redemption_successful_txt, 13);
        sViewsWithIds.put(R.id.reward_success, 14);
        sViewsWithIds.put(R.id.card_amazon_email_layout, 15);
        sViewsWithIds.put(R.id.deliver_on_txt_amazon, 16);
        sViewsWithIds.put(R.id.amazon_gift_card_txt, 17);
        sViewsWithIds.put(R.id.amazon_email_id, 18);
        sViewsWithIds.put(R.id.layout_user_addition_redemption, 19);
        sViewsWithIds.put(R.id.redemption_user_added_successfully_layout, 20);
        sViewsWithIds.put(R.id.redemption_user_addition_successfully_txt, 21);
        sViewsWithIds.put(R.id.card_user_addition_layout, 22);
        sViewsWithIds.put(R.id.go_to_setting_txt, 23);
        sViewsWithIds.put(R.id.add_user_btn, 24);
        sViewsWithIds.put(R.id.layout_user_subscription_redemption, 25);
        sViewsWithIds.put(R.id.redemption_subscription_successfully_layout, 26);
        sViewsWithIds.put(R.id.redemption_subscription_successfully_txt, 27);
        sViewsWithIds.put(R.id.card_subscription_layout, 28);
        sViewsWithIds.put(R.id.old_expiry_date, 29);
        sViewsWithIds.put(R.id.new_expiry_date, 30);
        sViewsWithIds.put(R.id.done_btn, 31);
    }
    /**
     * Root view from slot 0; its only use here is the setTag(null) call in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRedeemCongratulationScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 32-slot array, the root plus 31 id'd views,
        // which the private constructor then consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityRedeemCongratulationScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which matches onFieldChange always
        // returning false. The casts follow the parent constructor's parameter order, not slot
        // order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root so that DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1L (flag 0) is the only flag defined.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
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

    /**
     * Only clears the flags; there are no expressions to write into views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
