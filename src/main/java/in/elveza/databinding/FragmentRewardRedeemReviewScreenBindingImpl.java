/*
 * Binds the reward redeem review layout by locating its views once, when the binding is built, and
 * handing them to the base class's typed fields. The public constructor runs mapBindings over the
 * root, which fills a 32-slot array using the id-to-slot table from the static block, and the
 * private constructor casts each slot to its view type. The layout declares no variables, so the
 * dirty-flag methods only track whether a pass was requested. invalidateAll sets the single flag,
 * requestRebind schedules a pass, and executeBindings clears the flag again.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Slot 0 is the root and slots 1 to 31 the views found by id. The layout binds no expressions, so
 * a pass only clears the dirty flags.
 */
public class FragmentRewardRedeemReviewScreenBindingImpl extends FragmentRewardRedeemReviewScreenBinding  {

    /**
     * Null because the layout pulls in no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array that mapBindings fills. The indices must
        // stay within the array size passed below, because a slot past the end cannot be stored.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.elveza.R.id.add_user_comment, 1);
        sViewsWithIds.put(in.elveza.R.id.amazon_card_layout, 2);
        sViewsWithIds.put(in.elveza.R.id.card_address_layout, 3);
        sViewsWithIds.put(in.elveza.R.id.contact_details, 4);
        sViewsWithIds.put(in.elveza.R.id.email_address, 5);
        sViewsWithIds.put(in.elveza.R.id.email_input_layout, 6);
        sViewsWithIds.put(in.elveza.R.id.email_amazon_voucher, 7);
        sViewsWithIds.put(in.elveza.R.id.email_layout, 8);
        sViewsWithIds.put(in.elveza.R.id.email_voucher_txt, 9);
        sViewsWithIds.put(in.elveza.R.id.full_address, 10);
        sViewsWithIds.put(in.elveza.R.id.full_name, 11);
        sViewsWithIds.put(in.elveza.R.id.get_update_txt, 12);
        sViewsWithIds.put(in.elveza.R.id.img_edit_address, 13);
        sViewsWithIds.put(in.elveza.R.id.img_edit_contact, 14);
        sViewsWithIds.put(in.elveza.R.id.minus_btn_subscription, 15);
        sViewsWithIds.put(in.elveza.R.id.minus_btn_user, 16);
        sViewsWithIds.put(in.elveza.R.id.mobile, 17);
        sViewsWithIds.put(in.elveza.R.id.multi_subscription_layout_details, 18);
        sViewsWithIds.put(in.elveza.R.id.plus_btn_subscription, 19);
        sViewsWithIds.put(in.elveza.R.id.plus_btn_user, 20);
        sViewsWithIds.put(in.elveza.R.id.recycler_subscription_list, 21);
        sViewsWithIds.put(in.elveza.R.id.redeem_btn, 22);
        sViewsWithIds.put(in.elveza.R.id.review_details_txt, 23);
        sViewsWithIds.put(in.elveza.R.id.save_btn, 24);
        sViewsWithIds.put(in.elveza.R.id.select_subscription_txt, 25);
        sViewsWithIds.put(in.elveza.R.id.subscription_comment, 26);
        sViewsWithIds.put(in.elveza.R.id.subscription_extension_note_text, 27);
        sViewsWithIds.put(in.elveza.R.id.subscription_layout_details, 28);
        sViewsWithIds.put(in.elveza.R.id.subscription_number, 29);
        sViewsWithIds.put(in.elveza.R.id.user_layout_details, 30);
        sViewsWithIds.put(in.elveza.R.id.user_number, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRewardRedeemReviewScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 32: one slot for the root plus the 31 ids in sViewsWithIds. An id
        // added to the table needs this size raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentRewardRedeemReviewScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base class's parameter order, not slot order; for example, slot 7
        // is passed before slot 6. Each cast must match the view type the layout declares for that
        // id, or construction fails with a ClassCastException. The 0 means no observable local
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (in.elveza.view.CustomEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (in.elveza.view.ElveZaSlideToConfirm) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (in.elveza.view.CustomEditText) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (in.elveza.view.CustomEditText) bindings[31]
            );
        // The root is kept in its own field because it is not one of the id-mapped views in the
        // base class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag by which mapBindings recognised the root, so the root's plain tag
        // is left free.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so DataBindingUtil.getBinding on that view
        // returns this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so 0x1 marks everything dirty. The field itself starts
                // as all ones, which hasPendingBindings also counts as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind only schedules executeBindings, so the flag stays set until that later
        // pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still owed. This holds from construction until
            // executeBindings first runs, and again after every invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the result is true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen under the same lock that invalidateAll uses. A flag set
        // concurrently is therefore either consumed by this pass or lands after the reset and
        // leaves hasPendingBindings true.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
