/*
 * Builds the stock category binding by scanning the inflated tree once and passing the collected
 * views to the abstract class. Here the root view fills a public field instead of a private one. A
 * dirty flag tracks pending work: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it. No variables or observed fields exist, so a rebind
 * only clears the flag.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public class FragmentStockCategoryGroupBindingImpl extends FragmentStockCategoryGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 4 and slot 0 holds the root, so the scan needs an array of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closing_stock, 1);
        sViewsWithIds.put(R.id.product_item_layout, 2);
        sViewsWithIds.put(R.id.no_result, 3);
        sViewsWithIds.put(R.id.biz_progress_bar, 4);
    }

    public FragmentStockCategoryGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills that array from root. For example, the view with id
        // product_item_layout lands in bindings[2] and becomes productItemLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentStockCategoryGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root RelativeLayout, so after this call drawerLayout and the root
        // passed in refer to the same view.
        super(bindingComponent, root, 0
            , (ElveZaProgressBar) bindings[4]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (ElveZaMessageView) bindings[3]
            , (RecyclerView) bindings[2]
            );
        // the root view is exposed as drawerLayout
        this.drawerLayout.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Starts dirty so the first requested rebind runs executeBindings.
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
            // The flag is read under the lock that invalidateAll and executeBindings also hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag makes hasPendingBindings return false until invalidateAll sets it
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
