/*
 * Builds the image banner binding from an inflated tree. mapBindings fills a three-slot array:
 * root at 0, image_banner at 1 and img_btn_close at 2. The second constructor then casts those
 * entries into the base fields. Only a dirty flag is tracked: invalidateAll sets it, and
 * executeBindings clears it without touching any view.
 */
package in.ralmelor.databinding;

import android.view.View;

import in.ralmelor.R;

public class LayoutHeaderImageBannerBindingImpl extends LayoutHeaderImageBannerBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_banner, 1);
        sViewsWithIds.put(R.id.img_btn_close, 2);
    }

    public LayoutHeaderImageBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 3 is the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutHeaderImageBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Drops the matched layout tag before setRootTag attaches this binding to the root.
        this.layoutImageBanner.setTag(null);
        setRootTag(root);
        // This call lowers mDirtyFlags from its all-ones initial value to 0x1 and requests a
        // rebind.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; no view receives a value.
            mDirtyFlags = 0;
        }
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
