/*
 * Resolves the feature pack item's views into the typed fields and runs an empty binding cycle,
 * since no variables or expressions are bound. A static table gives each view id a slot, and
 * mapBindings fills an eight-slot array from the inflated tree. The private constructor then
 * passes those slots to the parent. A single dirty bit tracks whether a rebind is due:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class LayoutFeaturePackListItemBindingImpl extends LayoutFeaturePackListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 are id-mapped. Slot 0 is the root, which becomes layoutPack. For example,
        // card_price maps to 5, so bindings[5] is cast to MaterialCardView and passed as
        // cardPrice.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_pack_header, 1);
        sViewsWithIds.put(R.id.txt_pack_indicator, 2);
        sViewsWithIds.put(R.id.txt_pack_name, 3);
        sViewsWithIds.put(R.id.txt_pack_description, 4);
        sViewsWithIds.put(R.id.card_price, 5);
        sViewsWithIds.put(R.id.txt_pack_price, 6);
        sViewsWithIds.put(R.id.recycler_features, 7);
    }

    public LayoutFeaturePackListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root plus seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutFeaturePackListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // layoutPack is the root here, so its tag is cleared and then setRootTag stores this
        // binding on it. A later bind on the same view can then find the binding.
        this.layoutPack.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first rebind runs executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the dirty bit only. No view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
