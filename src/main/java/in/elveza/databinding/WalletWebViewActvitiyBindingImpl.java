/*
 * Connects the inflated wallet web view screen to WalletWebViewActvitiyBinding, including the
 * included toolbar_with_title layout as a child binding. The static include and id tables let
 * mapBindings fill four slots; the constructor then casts them and registers the toolbar binding
 * as contained. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act
 * on this binding and then on the child. Change events from the child set a dirty bit here through
 * onFieldChange.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class WalletWebViewActvitiyBindingImpl extends WalletWebViewActvitiyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the slot count given to mapBindings: the root, the toolbar include,
        // the web view and the progress bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the view in slot 0 (the root) includes toolbar_with_title, and that its
        // binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_title});
        // The ids take slots 2 and 3, after the include, which already holds slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.biz_progress_bar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WalletWebViewActvitiyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WalletWebViewActvitiyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 sets aside local field 0 for watching the toolbar binding,
        // which is the id onFieldChange switches on.
        super(bindingComponent, root, 1
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            , (in.elveza.view.ElveZaProgressBar) bindings[3]
            , (android.webkit.WebView) bindings[2]
            );
        // Marks the toolbar as a child of this binding, so its pending work runs as part of this
        // one.
        this.setContainedBinding(this.appbarLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 1 and also invalidates the toolbar binding, so both bind on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the general "everything" flag. Flag 0 (0x1) is kept for toolbar
                // changes.
                mDirtyFlags = 0x2L;
        }
        // Without this call, the child would keep stale values when the parent is fully
        // invalidated.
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
        // The child's pending work counts as pending here too, even when this binding's own flags
        // are 0.
        if (appbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its lifecycle-aware bindings follow the same lifecycle
        // as this one.
        appbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; any other id is ignored, and false is returned.
        switch (localFieldId) {
            case 0 :
                return onChangeAppbarLayout((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbarLayout(in.elveza.databinding.ToolbarWithTitleBinding AppbarLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets a bit. For example, right after construction the flags are 0x2,
            // and this event ORs in 0x1 to give 0x3; any other field id returns false and leaves
            // the flags unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This binding's own flags are cleared before the child runs, so no bit set during the
            // child's pass is lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work as part of this rebind.
        executeBindingsOn(appbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
