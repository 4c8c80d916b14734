/*
 * Binds the logo and signature upload layout by collecting its views into a 14-slot array in a
 * single walk of the view tree and passing them to the parent constructor. After that it only
 * keeps the included toolbar binding in step, since no view values are set from variables. A long
 * of dirty bits, guarded by the object's lock, records whether the toolbar changed or a full
 * refresh was requested, and each pass clears it and then rebinds the toolbar.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.BR;

@SuppressWarnings("unchecked")
public class ActivityCompanyLogoSignatureImageUploadBindingImpl extends ActivityCompanyLogoSignatureImageUploadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 14 slots are the drawer root at 0, the CoordinatorLayout that holds the include at
        // 1, the toolbar binding at 2 and the views with ids at 3 to 13; this must match the 14
        // given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The include sits inside slot 1 rather than in the root, and its binding goes into slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_with_title"},
            new int[] {2},
            new int[] {in.elveza.R.layout.toolbar_with_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.elveza.R.id.relativeLayout, 3);
        sViewsWithIds.put(in.elveza.R.id.sign_layout, 4);
        sViewsWithIds.put(in.elveza.R.id.layout_image, 5);
        sViewsWithIds.put(in.elveza.R.id.image_select_view, 6);
        sViewsWithIds.put(in.elveza.R.id.no_img_text, 7);
        sViewsWithIds.put(in.elveza.R.id.btn_layout, 8);
        sViewsWithIds.put(in.elveza.R.id.layout_edit, 9);
        sViewsWithIds.put(in.elveza.R.id.btn_delete, 10);
        sViewsWithIds.put(in.elveza.R.id.btn_edit, 11);
        sViewsWithIds.put(in.elveza.R.id.btn_upload, 12);
        sViewsWithIds.put(in.elveza.R.id.biz_progress_bar, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public ActivityCompanyLogoSignatureImageUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCompanyLogoSignatureImageUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (in.elveza.view.ElveZaProgressBar) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[2]
            );
        // The root's tag is cleared here, before setRootTag stores this binding as the tag of the
        // same view; the reverse order would erase it.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbarLogNSignature);
        setRootTag(root);
        // Schedules the first pass, so the toolbar is bound even if no change ever arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means a full refresh; assigning drops a pending toolbar bit, which is
                // still covered because the toolbar is invalidated next.
                mDirtyFlags = 0x2L;
        }
        toolbarLogNSignature.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here, since this binding's pass is what runs it.
        if (toolbarLogNSignature.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports it as handled without storing a value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLogNSignature.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding counted by the 1 in the constructor; any
                // other id returns false, so no rebind follows.
                return onChangeToolbarLogNSignature((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLogNSignature(in.elveza.databinding.ToolbarWithTitleBinding ToolbarLogNSignature, int fieldId) {
        // Only a change to all of the toolbar's fields sets bit 0 and requests a rebind; a
        // single-field change returns false.
        if (fieldId == BR._all) {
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
            // Clearing under the lock before the work means a change that arrives mid-pass sets a
            // new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(toolbarLogNSignature);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLogNSignature
        flag 1 (0x2L): null
    flag mapping end*/
}
