/*
 * Binds one workflow step to its row. setItem and invalidateAll only set bits in mDirtyFlags under
 * this object's lock and ask for a rebind. executeBindings later takes and clears those bits in
 * one locked step, reads the item's number, title, message and status, and writes them to the
 * views. No observable fields are watched, so only setItem or invalidateAll start a new pass.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Slot 0 is the root and slots 1 to 9 the views found by id. item fills the title and message
 * texts, puts the step number in the title icons and shows the icon and description marker that
 * match the step's status.
 */
public class WorkFlowItemLayoutBindingImpl extends WorkFlowItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the slot that mapBindings fills in the bindings array. The slot
        // numbers must match the casts in the private constructor; for example, tv_title is slot 8
        // and is cast to TextView for the title field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.elveza.R.id.title_barrier, 1);
        sViewsWithIds.put(in.elveza.R.id.error_status_description_icon_view, 2);
        sViewsWithIds.put(in.elveza.R.id.error_title_icon, 3);
        sViewsWithIds.put(in.elveza.R.id.non_error_status_description_icon_view, 4);
        sViewsWithIds.put(in.elveza.R.id.success_title_icon, 5);
        sViewsWithIds.put(in.elveza.R.id.title_icon_container, 6);
        sViewsWithIds.put(in.elveza.R.id.tv_message, 7);
        sViewsWithIds.put(in.elveza.R.id.tv_title, 8);
        sViewsWithIds.put(in.elveza.R.id.unknown_title_icon, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public WorkFlowItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root in slot 0 plus the nine id slots in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WorkFlowItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, and there are none here. The view
        // arguments follow the base constructor's parameter order, not slot order, so the barrier
        // from slot 1 is passed fifth.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag ties this binding to the root view so it can
        // be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Flag 1 alone still passes the 0x3 mask in
                // executeBindings, so every view is rebound even when no item was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setItem or invalidateAll, counts as pending until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id that setItem announces. Any other id returns
        // false and changes nothing. A value that is not a WorkFlowItemViewData throws
        // ClassCastException at the cast.
        if (4 == variableId) {
            setItem((in.elveza.widgets.workflowstatuswidget.WorkFlowItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable in.elveza.widgets.workflowstatuswidget.WorkFlowItemViewData Item) {
        // The field is written outside the lock and bit 0x1 is set inside it. The views change
        // only on the scheduled pass, not during this call.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so there is nothing to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step. A setItem that arrives during binding
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemItemNumber = null;
        in.elveza.widgets.workflowstatuswidget.WorkFlowItemDetails itemItemDetails = null;
        java.lang.String itemItemDetailsTitle = null;
        java.lang.String itemItemDetailsMessage = null;
        in.elveza.widgets.workflowstatuswidget.WorkFlowItemStatus itemItemDetailsStatus = null;
        int itemItemDetailsStatusSUCCESSViewVISIBLEViewGONE = 0;
        int itemItemDetailsStatusFAILEDViewVISIBLEViewGONE = 0;
        int itemItemDetailsStatusUNKNOWNViewVISIBLEViewGONE = 0;
        int itemItemDetailsStatusFAILEDViewGONEViewVISIBLE = 0;
        in.elveza.widgets.workflowstatuswidget.WorkFlowItemViewData item = mItem;

        // Either flag triggers the full read. For example, setItem leaves the flags at 0x1 and
        // invalidateAll at 0x2; both 0x1 & 0x3 and 0x2 & 0x3 are non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the number and details null, so every text below is set to
                // null.
                if (item != null) {
                    // read item.itemNumber
                    itemItemNumber = item.getItemNumber();
                    // read item.itemDetails
                    itemItemDetails = item.getItemDetails();
                }


                // Null details leave title, message and status null; a null status matches none of
                // the three enum checks.
                if (itemItemDetails != null) {
                    // read item.itemDetails.title
                    itemItemDetailsTitle = itemItemDetails.getTitle();
                    // read item.itemDetails.message
                    itemItemDetailsMessage = itemItemDetails.getMessage();
                    // read item.itemDetails.status
                    itemItemDetailsStatus = itemItemDetails.getStatus();
                }
                // Exactly one title icon is visible. A null item shows none of them and leaves the
                // non-error description marker visible.
                // read item.itemDetails.status == WorkFlowItemStatus.SUCCESS ? View.VISIBLE : View.GONE
                itemItemDetailsStatusSUCCESSViewVISIBLEViewGONE = ((itemItemDetailsStatus == in.elveza.widgets.workflowstatuswidget.WorkFlowItemStatus.SUCCESS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.itemDetails.status == WorkFlowItemStatus.FAILED ? View.VISIBLE : View.GONE
                itemItemDetailsStatusFAILEDViewVISIBLEViewGONE = ((itemItemDetailsStatus == in.elveza.widgets.workflowstatuswidget.WorkFlowItemStatus.FAILED) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.itemDetails.status == WorkFlowItemStatus.UNKNOWN ? View.VISIBLE : View.GONE
                itemItemDetailsStatusUNKNOWNViewVISIBLEViewGONE = ((itemItemDetailsStatus == in.elveza.widgets.workflowstatuswidget.WorkFlowItemStatus.UNKNOWN) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.itemDetails.status == WorkFlowItemStatus.FAILED ? View.GONE : View.VISIBLE
                itemItemDetailsStatusFAILEDViewGONEViewVISIBLE = ((itemItemDetailsStatus == in.elveza.widgets.workflowstatuswidget.WorkFlowItemStatus.FAILED) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.errorStatusDescriptionIconView.setVisibility(itemItemDetailsStatusFAILEDViewVISIBLEViewGONE);
            // All three title icons get the same step number and differ only in visibility. For
            // example, status FAILED shows the error title icon and error marker, and hides the
            // success icon, the unknown icon and the non-error marker.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTitleIcon, itemItemNumber);
            this.errorTitleIcon.setVisibility(itemItemDetailsStatusFAILEDViewVISIBLEViewGONE);
            this.nonErrorStatusDescriptionIconView.setVisibility(itemItemDetailsStatusFAILEDViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.successTitleIcon, itemItemNumber);
            this.successTitleIcon.setVisibility(itemItemDetailsStatusSUCCESSViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, itemItemDetailsMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemItemDetailsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unknownTitleIcon, itemItemNumber);
            this.unknownTitleIcon.setVisibility(itemItemDetailsStatusUNKNOWNViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
