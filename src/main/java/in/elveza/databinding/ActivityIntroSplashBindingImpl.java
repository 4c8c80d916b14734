/*
 * Concrete binding for the intro splash layout: mapBindings walks the inflated tree once into a
 * 17-slot array. The private constructor casts slots 1 to 16 into the parent's fields and keeps
 * slot 0 as the root ConstraintLayout. There are no included layouts, observed fields or
 * variables, so the dirty-flag long only records whether a rebind was requested, and
 * executeBindings just clears it. Every read and write of the flag synchronizes on this object.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class ActivityIntroSplashBindingImpl extends ActivityIntroSplashBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings gets null for includes.
        sIncludes = null;
        // Sixteen ids fill slots 1 to 16, and with root slot 0 that gives the 17 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.brand_logo, 1);
        sViewsWithIds.put(R.id.trusted_txt, 2);
        sViewsWithIds.put(R.id.img_feature1, 3);
        sViewsWithIds.put(R.id.access_your_txt, 4);
        sViewsWithIds.put(R.id.tally_img, 5);
        sViewsWithIds.put(R.id.data, 6);
        sViewsWithIds.put(R.id.create_tally_synced_entry, 7);
        sViewsWithIds.put(R.id.img_feature2, 8);
        sViewsWithIds.put(R.id.collect_outstanding, 9);
        sViewsWithIds.put(R.id.via_txt, 10);
        sViewsWithIds.put(R.id.img_feature3, 11);
        sViewsWithIds.put(R.id.safe_secure_txt, 12);
        sViewsWithIds.put(R.id.data_security_txt, 13);
        sViewsWithIds.put(R.id.vlog_btn, 14);
        sViewsWithIds.put(R.id.btn_get_started, 15);
        sViewsWithIds.put(R.id.txt_btn_privacy_policy, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIntroSplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityIntroSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; the casts follow the parent's alphabetical order, so the
        // first, accessYourTxt, comes from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 means everything must be rebound; requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a requested rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id reports true and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into views; clearing the flag makes hasPendingBindings false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
