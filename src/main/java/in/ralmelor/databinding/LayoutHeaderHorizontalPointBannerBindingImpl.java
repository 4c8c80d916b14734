/*
 * Builds the horizontal point banner binding from an inflated view tree. The two-argument
 * constructor calls mapBindings to collect eight views: index 0 is the root and 1 to 7 are the ids
 * listed in sViewsWithIds. It hands that array to the three-argument constructor, which casts each
 * entry into a base-class field. The layout has no variables or observed fields, so mDirtyFlags is
 * the only state. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package in.ralmelor.databinding;

import android.view.View;

import in.ralmelor.R;

public class LayoutHeaderHorizontalPointBannerBindingImpl extends LayoutHeaderHorizontalPointBannerBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. For example, R.id.forward_icon goes to
        // 6, and the constructor casts bindings[6] to ImageView for forwardIcon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_banner, 1);
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.txt_description, 4);
        sViewsWithIds.put(R.id.barrier_value, 5);
        sViewsWithIds.put(R.id.forward_icon, 6);
        sViewsWithIds.put(R.id.img_btn_close, 7);
    }

    public LayoutHeaderHorizontalPointBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 8 is the root plus the seven ids above. It must grow if an id is added to
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutHeaderHorizontalPointBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tag string that getDataBinder matched before setRootTag(root) attaches
        // this binding to the root.
        this.layoutHorizontalBanner.setTag(null);
        setRootTag(root);
        // When field initializers have run, mDirtyFlags is all ones; this call lowers it to 0x1
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there are no variables to track separately.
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

    /**
     * Stores nothing and returns true for any id and value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view gets a bound value; a pass only clears the pending flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
