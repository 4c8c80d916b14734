/*
 * Concrete binding for the full screen banner layout. mapBindings fills a three-slot array: slot 0
 * is the root ConstraintLayout kept in mboundView0, and slots 1 and 2 are the icCross and player
 * views listed in sViewsWithIds, which are cast into the superclass fields. After construction the
 * binding is tied to its root and flagged dirty, and mDirtyFlags is cleared only by
 * executeBindings, which has nothing else to apply.
 */
package in.ralmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubePlayerView;

public class ViewFullScreenBannerBindingImpl extends ViewFullScreenBannerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(in.ralmelor.R.id.ic_cross, 1);
        sViewsWithIds.put(in.ralmelor.R.id.youtube_player_view, 2);
    }
    /**
     * Root view from slot 0; it has no entry in sViewsWithIds and is reachable through this class
     * only.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    public ViewFullScreenBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewFullScreenBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (YouTubePlayerView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit and requesting a rebind leaves hasPendingBindings true until the
                // next executeBindings call.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
