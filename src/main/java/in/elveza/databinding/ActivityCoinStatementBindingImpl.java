/*
 * Binds the coin statement layout by walking the inflated view tree once to collect the views that
 * have ids, handing them to the parent constructor, and after that only keeping the included
 * toolbar binding in step, since no view values are set from variables here. Two static tables fix
 * which array slot each view lands in. A long of dirty bits, read and cleared under the object's
 * lock, records whether the toolbar changed or a full refresh was requested, and executeBindings
 * clears it and rebinds the toolbar.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.BR;

@SuppressWarnings("unchecked")
public class ActivityCoinStatementBindingImpl extends ActivityCoinStatementBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 39 slots cover the root at index 0, the toolbar include at 1 and the 36 views with
        // ids at 2 to 38; this count must match the 39 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        // Declares that the view in slot 0 contains one include of toolbar_with_title whose
        // binding goes into slot 1, which the constructor casts to ToolbarWithTitleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {in.elveza.R.layout.toolbar_with_title});
        // Maps each view id to its slot in the bindings array; the constructor reads the same
        // indices, so both places must change together when the layout changes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.elveza.R.id.coordinator_layout, 2);
        sViewsWithIds.put(in.elveza.R.id.app_bar, 3);
        sViewsWithIds.put(in.elveza.R.id.low_bal_banner, 4);
        sViewsWithIds.put(in.elveza.R.id.icon_low_balance_text, 5);
        sViewsWithIds.put(in.elveza.R.id.id_warning, 6);
        sViewsWithIds.put(in.elveza.R.id.text_low_banner, 7);
        sViewsWithIds.put(in.elveza.R.id.text_low_desc, 8);
        sViewsWithIds.put(in.elveza.R.id.insufficient_banner, 9);
        sViewsWithIds.put(in.elveza.R.id.icon_insufficient_bal_text, 10);
        sViewsWithIds.put(in.elveza.R.id.id_warning_white, 11);
        sViewsWithIds.put(in.elveza.R.id.text_insufficient_bal, 12);
        sViewsWithIds.put(in.elveza.R.id.text_insufficient_desc, 13);
        sViewsWithIds.put(in.elveza.R.id.layout_coin, 14);
        sViewsWithIds.put(in.elveza.R.id.id_coin, 15);
        sViewsWithIds.put(in.elveza.R.id.text_balance, 16);
        sViewsWithIds.put(in.elveza.R.id.coin_number, 17);
        sViewsWithIds.put(in.elveza.R.id.text_coin, 18);
        sViewsWithIds.put(in.elveza.R.id.id_no_coins_warning, 19);
        sViewsWithIds.put(in.elveza.R.id.purchase_coins, 20);
        sViewsWithIds.put(in.elveza.R.id.purchase_history, 21);
        sViewsWithIds.put(in.elveza.R.id.txt_coin_stat, 22);
        sViewsWithIds.put(in.elveza.R.id.recycler_status, 23);
        sViewsWithIds.put(in.elveza.R.id.view_saperator_one, 24);
        sViewsWithIds.put(in.elveza.R.id.date_select_view, 25);
        sViewsWithIds.put(in.elveza.R.id.tv_progress, 26);
        sViewsWithIds.put(in.elveza.R.id.rv_layout, 27);
        sViewsWithIds.put(in.elveza.R.id.rv_wallet_list, 28);
        sViewsWithIds.put(in.elveza.R.id.back_top_layout, 29);
        sViewsWithIds.put(in.elveza.R.id.txt_back_to_top, 30);
        sViewsWithIds.put(in.elveza.R.id.layout_empty_list_info, 31);
        sViewsWithIds.put(in.elveza.R.id.txt_empty_message, 32);
        sViewsWithIds.put(in.elveza.R.id.coin_mode_desc, 33);
        sViewsWithIds.put(in.elveza.R.id.coin_cost_desc, 34);
        sViewsWithIds.put(in.elveza.R.id.coin_error_layout, 35);
        sViewsWithIds.put(in.elveza.R.id.view_saparator_three, 36);
        sViewsWithIds.put(in.elveza.R.id.coin_error_message, 37);
        sViewsWithIds.put(in.elveza.R.id.txt_try_again, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCoinStatementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityCoinStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the toolbar binding; each cast
        // index below comes from sViewsWithIds, and slot 1 holds the included toolbar.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (in.elveza.view.DateSelectorView) bindings[25]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This must run before setRootTag, which stores this binding as the tag of the same root
        // view; doing it in the reverse order would erase that tag.
        this.mboundView0.setTag(null);
        // Links the toolbar binding as a child, so that its pending changes run from this
        // binding's pass.
        setContainedBinding(this.toolbarWallet);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the toolbar gets bound even if
        // no change ever arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means a full refresh; assigning instead of OR-ing drops a pending toolbar
                // bit, which is still covered because the toolbar is invalidated next.
                mDirtyFlags = 0x2L;
        }
        toolbarWallet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (toolbarWallet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports it as handled without storing anything, so no
        // variable feeds these views.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarWallet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarWallet((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarWallet(in.elveza.databinding.ToolbarWithTitleBinding ToolbarWallet, int fieldId) {
        // Only a change to all fields of the toolbar sets bit 0 and returns true to request a
        // rebind; a change to a single field returns false.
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
            // Flags are cleared under the lock before the work, so a change that lands during the
            // pass sets a fresh bit and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(toolbarWallet);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarWallet
        flag 1 (0x2L): null
    flag mapping end*/
}
