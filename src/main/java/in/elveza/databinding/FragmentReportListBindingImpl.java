/*
 * Binds the report list layout's views to typed fields, for a binding that has no layout variables
 * or expressions. A static table gives each view id a slot from 1 to 17. The public constructor
 * has mapBindings fill an 18-slot array from the root view, with the root ConstraintLayout in slot
 * 0. The private constructor casts each slot to its view type and hands it to
 * FragmentReportListBinding. After that, mDirtyFlags is the only state: invalidateAll sets it and
 * schedules a rebind, and executeBindings just clears it.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentReportListBindingImpl extends FragmentReportListBinding {

    /**
     * Null because the layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must be unique and below the 18 passed to mapBindings. For example,
        // biz_balance_sheet is put at 14, so its view lands in bindings[14] and becomes the third
        // view argument below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_layout, 1);
        sViewsWithIds.put(R.id.reportListLayout, 2);
        sViewsWithIds.put(R.id.biz_auto_reminders, 3);
        sViewsWithIds.put(R.id.auto_share_reports, 4);
        sViewsWithIds.put(R.id.biz_top_report, 5);
        sViewsWithIds.put(R.id.biz_expenses, 6);
        sViewsWithIds.put(R.id.biz_inactive_customers, 7);
        sViewsWithIds.put(R.id.biz_inactive_items, 8);
        sViewsWithIds.put(R.id.biz_ledger_report, 9);
        sViewsWithIds.put(R.id.biz_day_book, 10);
        sViewsWithIds.put(R.id.biz_pending_sales_order, 11);
        sViewsWithIds.put(R.id.biz_pending_purchase_order, 12);
        sViewsWithIds.put(R.id.biz_profit_loss, 13);
        sViewsWithIds.put(R.id.biz_balance_sheet, 14);
        sViewsWithIds.put(R.id.biz_debug_sync_timing, 15);
        sViewsWithIds.put(R.id.bmbc_detailed_report, 16);
        sViewsWithIds.put(R.id.no_result, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReportListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest slot, 17, plus one, which leaves slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentReportListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass constructor's parameter order, not slot order, so slot 4
        // comes before slot 3. The leading 0 is the number of observable local fields, and this
        // binding watches none.
        super(bindingComponent, root, 0
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[4]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[3]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[14]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[10]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[15]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[6]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[7]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[8]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[9]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[12]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[11]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[13]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[5]
            , (in.elveza.view.ElveZaBottomMessageBarCompact) bindings[16]
            , (android.widget.ScrollView) bindings[1]
            , (in.elveza.view.ElveZaMessageView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has finished locating views through it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks the binding dirty and queues a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit used here, and hasPendingBindings treats any nonzero value
            // as pending.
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
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting to 0 is the whole rebind; hasPendingBindings then reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
