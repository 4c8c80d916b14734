/*
 * Concrete binding for the bizmart bottom sheet; it maps nine view slots into the base class
 * fields and keeps a single dirty flag. The constructor calls mapBindings, casts each slot into
 * the base constructor and stores the root RelativeLayout. It then marks the binding dirty and
 * requests a rebind. executeBindings only clears the flag, because no variables are bound to any
 * view.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentBizmartBottomsheetBindingImpl extends FragmentBizmartBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are array slots, with 0 kept for the root. For example, R.id.scrollView maps
        // to 5, and bindings[5] is later cast to ScrollView.
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.header_view, 2);
        sViewsWithIds.put(R.id.ic_close, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.content_text, 6);
        sViewsWithIds.put(R.id.footer_content_text, 7);
        sViewsWithIds.put(R.id.continue_btn, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentBizmartBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root and the eight ids above; the count must track the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBizmartBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in the base constructor's alphabetical order, which differs from the
        // slot order. For example, contentText comes first but reads bindings[6], and continueBtn
        // reads bindings[8].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so lookups from that view find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the lowest bit is enough because no finer-grained changes exist;
                // requestRebind schedules executeBindings.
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
        // With zero local fields passed to the base constructor, no field callbacks are expected,
        // so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work done, and it makes hasPendingBindings report
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
