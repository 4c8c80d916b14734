/*
 * Concrete binding for the FAQ page layout that keeps no variables of its own and only manages the
 * included toolbar binding. The constructor maps six view slots, registers the toolbar as a
 * contained binding and schedules a pass. Invalidation, pending checks and the lifecycle owner are
 * passed on to the toolbar, and executeBindings runs the toolbar's pending bindings, so its own
 * values stay current.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.elveza.R;

public class DataSyncFaqPageLayoutBindingImpl extends DataSyncFaqPageLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots for the whole layout. toolbar_with_title is included under the root
        // (slot 0), and its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.cta_container, 3);
        sViewsWithIds.put(R.id.call_customer_support_cta, 4);
        sViewsWithIds.put(R.id.tv_secondary_cta, 5);
    }
    /**
     * Bit 0x1 marks a change in the toolbar binding and 0x2 a full refresh. The flags start as all
     * ones until invalidateAll narrows them.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DataSyncFaqPageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DataSyncFaqPageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field, slot 0, observes the included toolbar binding.
        super(bindingComponent, root, 1
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (WebView) bindings[2]
            );
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are handled
        // through this binding.
        setContainedBinding(this.appbarLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        appbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports any variable id as accepted.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData inside the included toolbar observe the same
        // lifecycle as this page.
        appbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppbarLayout((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbarLayout(in.elveza.databinding.ToolbarWithTitleBinding AppbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No view of this layout depends on data, so the pass only clears the flags and runs the
        // toolbar's pending bindings.
        executeBindingsOn(appbarLayout);
    }
}
