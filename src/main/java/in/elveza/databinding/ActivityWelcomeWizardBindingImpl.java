/*
 * Fills the fields of ActivityWelcomeWizardBinding from an inflated view tree and keeps a one-bit
 * dirty flag. There are no includes, no variables and no observed fields. mapBindings places the
 * root in slot 0 and the nine id'd views in slots 1 to 9, following the static table. The
 * constructor then casts each slot into its field. executeBindings only clears the flag, because
 * no expression writes to any view.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class ActivityWelcomeWizardBindingImpl extends ActivityWelcomeWizardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null and fills only the root and the id table.
        sIncludes = null;
        // Maps each view id to its array slot. For example, recycler_page lands in slot 1 and is
        // passed as recyclerPage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_page, 1);
        sViewsWithIds.put(R.id.barrier_actions, 2);
        sViewsWithIds.put(R.id.img_btn_back, 3);
        sViewsWithIds.put(R.id.txt_btn_skip, 4);
        sViewsWithIds.put(R.id.barrier_back, 5);
        sViewsWithIds.put(R.id.spi_indicator, 6);
        sViewsWithIds.put(R.id.barrier_next, 7);
        sViewsWithIds.put(R.id.img_btn_next, 8);
        sViewsWithIds.put(R.id.txt_btn_done, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWelcomeWizardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine entries at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeWizardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so nothing is observed and onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with 0x1, so hasPendingBindings reports true until the next
                // pass clears it.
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
        // Accepts every variable id as set and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change is reported as not needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
