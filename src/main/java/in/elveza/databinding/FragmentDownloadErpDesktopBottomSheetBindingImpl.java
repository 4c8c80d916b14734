/*
 * Concrete binding for the download bottom sheet layout, which declares no variables or
 * expressions. The public constructor calls mapBindings to walk the root view and fill a ten-slot
 * array by view id. The private constructor then casts each slot to the type the abstract parent
 * expects. After that, the class only keeps a dirty flag: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, without touching any view.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class FragmentDownloadErpDesktopBottomSheetBindingImpl extends FragmentDownloadErpDesktopBottomSheetBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 9, and slot 0 is kept for the root ConstraintLayout,
        // which needs no entry here. For example, R.id.layout_parent maps to 9, so that view lands
        // in bindings[9] and becomes layoutParent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_btn_close, 1);
        sViewsWithIds.put(R.id.img_desktop_icon, 2);
        sViewsWithIds.put(R.id.txt_go_to, 3);
        sViewsWithIds.put(R.id.txt_link, 4);
        sViewsWithIds.put(R.id.txt_on_your_computer, 5);
        sViewsWithIds.put(R.id.layout_parent_download_and_install, 6);
        sViewsWithIds.put(R.id.layout_parent_connect_to_tally, 7);
        sViewsWithIds.put(R.id.layout_parent_add_company, 8);
        sViewsWithIds.put(R.id.layout_parent, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDownloadErpDesktopBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root in slot 0 plus the nine ids above. Every slot number in
        // sViewsWithIds must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadErpDesktopBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing observable is watched; this matches onFieldChange, which
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then records this binding on the root, so a
        // later lookup from that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing else to track; any nonzero value
                // means a pass is pending. The lock keeps this write and the read in
                // hasPendingBindings consistent across threads.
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
            // Reports true for every variableId and stores nothing, because the class has no
            // variable fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions, the pass has nothing to write into the views, so clearing the
            // flag is all it does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
