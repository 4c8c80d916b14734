/*
 * Concrete binding for the wallet purchase detail bottom sheet. mapBindings fills a thirteen-slot
 * array from the inflated tree using the id-to-slot map in sViewsWithIds. The private constructor
 * casts the slots to field types for the parent and keeps slot 0, a RelativeLayout, as the top
 * view. No variables or observable fields exist, so the dirty flag set by invalidateAll is simply
 * cleared by executeBindings.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class FragmentWalletPurchaseDetailL2BottomsheetBindingImpl extends FragmentWalletPurchaseDetailL2BottomsheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers decide the casts below. For example, R.id.btn_download is 12, and
        // bindings[12] becomes the btnDownload argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.ic_close, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.purchased_details, 6);
        sViewsWithIds.put(R.id.purchase_time, 7);
        sViewsWithIds.put(R.id.txt_tag, 8);
        sViewsWithIds.put(R.id.coins_expiry_title, 9);
        sViewsWithIds.put(R.id.coins_expiry, 10);
        sViewsWithIds.put(R.id.layout_download_btn, 11);
        sViewsWithIds.put(R.id.btn_download, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with all bits set. The constructor's invalidateAll then sets the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentWalletPurchaseDetailL2BottomsheetBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is slot 0 plus the twelve mapped ids, whose highest index is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentWalletPurchaseDetailL2BottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Cast order must match the parent constructor, and a type
        // mismatch at any slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // The top view is cast to RelativeLayout here, unlike the ConstraintLayout roots of the
        // other bottom sheets.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the top view's tag comes first, then setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the same lock as the reads, so the long flag is never seen
                // half-written.
                mDirtyFlags = 0x1L;
        }
        // Leaves the actual pass to executeBindings, scheduled by the base class.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist. Any id returns true and the value is discarded.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to views, and resetting the flag ends the pass.
            mDirtyFlags = 0;
        }
    }
}
