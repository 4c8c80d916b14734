/*
 * Maps the inflated text-with-image banner into a six-slot array, using the static id table to
 * place each view, and passes the five typed views to the parent. One dirty-flag word records
 * pending work, and it is always read and written under the instance lock. invalidateAll sets it
 * to 0x1 and schedules a rebind, and hasPendingBindings reports whether it is nonzero.
 * executeBindings resets it to zero without updating any view.
 */
package in.ralmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Slot 0 is the root and slots 1 to 5 the views found by id. The layout binds no expressions, so a
 * pass only clears the dirty flags.
 */
public class ViewBottomBannerTextWithImageBindingImpl extends ViewBottomBannerTextWithImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 here must line up with the bindings[] indexes cast in the private
        // constructor; slot 0 belongs to the root.
        sViewsWithIds.put(in.ralmelor.R.id.layout_image_with_para_bottom_banner, 1);
        sViewsWithIds.put(in.ralmelor.R.id.title_text, 2);
        sViewsWithIds.put(in.ralmelor.R.id.sub_content_text, 3);
        sViewsWithIds.put(in.ralmelor.R.id.icon_dhoni, 4);
        sViewsWithIds.put(in.ralmelor.R.id.continue_button, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewBottomBannerTextWithImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewBottomBannerTextWithImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the parent constructor, so the sub-content text at slot 3 comes
        // before the title text at slot 2; the third argument, 0, means no observable fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's mapping tag. setRootTag then stores this binding on the root view so
        // that a later bind on it can find the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with bit 0, the single flag the class
                // defines.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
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
