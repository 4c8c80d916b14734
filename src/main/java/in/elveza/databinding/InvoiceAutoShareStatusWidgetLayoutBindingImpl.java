/*
 * Drives the status widget from a LiveData. The constructor maps nine views from the inflated
 * tree, and setViewData subscribes to a LiveData of InvoiceAutoShareStatusWidgetViewData.
 * executeBindings then copies the current value's title, message, their colors, the icon, the CTA
 * text and two visibility switches onto the views. A new LiveData or a change in its value sets
 * bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2. Either bit makes the next executeBindings
 * rewrite every bound view. The flags are read and written under the instance lock, so a change
 * that lands during a pass is not lost.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class InvoiceAutoShareStatusWidgetLayoutBindingImpl extends InvoiceAutoShareStatusWidgetLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings finds slots 0 to 6 through their binding tags, so the two id-only views take
        // slots 7 and 8. That gives the array size of 9 passed to mapBindings.
        sViewsWithIds.put(R.id.content_container, 7);
        sViewsWithIds.put(R.id.shimmer_layout, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public InvoiceAutoShareStatusWidgetLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InvoiceAutoShareStatusWidgetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observer slot 0 for viewData. Each cast assumes the slot holds that view
        // type; for example, slot 5 must be an ImageView and slot 4 a TextView.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find each tagged view.
        this.actionImage.setTag(null);
        this.actionText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.statusIcon.setTag(null);
        this.statusMessage.setTag(null);
        this.statusTitle.setTag(null);
        setRootTag(root);
        // Guarantees a first pass that fills every view even before setViewData is called. With no
        // LiveData, every view gets its default value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. That loses nothing,
                // because 0x2 alone passes the 0x3 mask in executeBindings and every view is
                // rewritten.
                mDirtyFlags = 0x2L;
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
        // 5 is the binding id of viewData
        if (5 == variableId) {
            // The cast to LiveData fails with ClassCastException if variable is some other type.
            setViewData((androidx.lifecycle.LiveData<in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidgetViewData>) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable androidx.lifecycle.LiveData<in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidgetViewData> ViewData) {
        // Moves observer slot 0 from the previous LiveData to the new one, or detaches it on null.
        // Per the data binding library, LiveData values are only observed once a lifecycle owner
        // is set on the binding.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidgetViewData>) ViewData);
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 5, the same id that setVariable matches.
        notifyPropertyChanged(5);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // lead to a single pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so change notices for any other slot return
                // false.
                return onChangeViewData((androidx.lifecycle.LiveData<in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidgetViewData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewData(androidx.lifecycle.LiveData<in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidgetViewData> ViewData, int fieldId) {
        // A LiveData value change arrives with field id 0. Returning true marks the binding dirty
        // and tells the base class to request a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags inside one lock. A change arriving mid-pass
            // then sets the flag again and causes another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidgetViewData> viewDataGetValue = null;
        int viewDataGetValueTitleColor = 0;
        int viewDataGetValueMessageColor = 0;
        in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidgetViewData viewDataValue = null;
        android.graphics.drawable.Drawable viewDataGetValueIcon = null;
        java.lang.String viewDataGetValueTitle = null;
        boolean viewDataGetValueShowCTAImage = false;
        java.lang.String viewDataGetValueMessage = null;
        java.lang.String viewDataGetValueCtaText = null;
        boolean viewDataGetValueShowActionCTA = false;
        int viewDataGetValueShowCTAImageViewVISIBLEViewGONE = 0;
        int viewDataGetValueShowActionCTAViewVISIBLEViewGONE = 0;

        // The mask 0x3 covers both causes: a viewData change (0x1) and invalidateAll (0x2). A null
        // LiveData or a null value leaves the defaults: null texts, color 0, no icon and both
        // switches false. For example, with a null value both action views are GONE, and
        // setTextColor(0) applies ARGB 0x00000000, which is fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read viewData
                    viewDataGetValue = mViewData;
                    // read viewData.getValue()
                    viewDataValue = ((viewDataGetValue) != null) ? viewDataGetValue.getValue() : null;
                    // read viewData.getValue().getTitleColor()
                    viewDataGetValueTitleColor = ((viewDataValue) != null) ? viewDataValue.getTitleColor() : 0;
                    // read viewData.getValue().getCtaText()
                    viewDataGetValueCtaText = ((viewDataValue) != null) ? viewDataValue.getCtaText() : null;
                    // read viewData.getValue().getShowCTAImage()
                    viewDataGetValueShowCTAImage = ((viewDataValue) != null) ? viewDataValue.getShowCTAImage() : false;
                    // read viewData.getValue().getMessageColor()
                    viewDataGetValueMessageColor = ((viewDataValue) != null) ? viewDataValue.getMessageColor() : 0;
                    // read viewData.getValue().getMessage()
                    viewDataGetValueMessage = ((viewDataValue) != null) ? viewDataValue.getMessage() : null;
                    // read viewData.getValue().getIcon()
                    viewDataGetValueIcon = ((viewDataValue) != null) ? viewDataValue.getIcon() : null;
                    // read viewData.getValue().getTitle()
                    viewDataGetValueTitle = ((viewDataValue) != null) ? viewDataValue.getTitle() : null;
                    // read viewData.getValue().getShowActionCTA()
                    viewDataGetValueShowActionCTA = ((viewDataValue) != null) ? viewDataValue.getShowActionCTA() : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataGetValueShowCTAImage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataGetValueShowActionCTA) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewData.getValue().getShowCTAImage() ? View.VISIBLE : View.GONE
                viewDataGetValueShowCTAImageViewVISIBLEViewGONE = viewDataGetValueShowCTAImage ? View.VISIBLE : View.GONE;
                // read viewData.getValue().getShowActionCTA() ? View.VISIBLE : View.GONE
                viewDataGetValueShowActionCTAViewVISIBLEViewGONE = viewDataGetValueShowActionCTA ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two switches act independently. For example, showCTAImage true with
            // showActionCTA false makes actionImage VISIBLE and actionText GONE.
            this.actionImage.setVisibility(viewDataGetValueShowCTAImageViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText returns early when the new text has the same contents
            // as the old, so an unchanged string does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewDataGetValueCtaText);
            this.actionText.setVisibility(viewDataGetValueShowActionCTAViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, viewDataGetValueIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusMessage, viewDataGetValueMessage);
            // Text colors are applied on every pass with no change check. A color of 0 comes out
            // transparent, as traced above.
            this.statusMessage.setTextColor(viewDataGetValueMessageColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTitle, viewDataGetValueTitle);
            this.statusTitle.setTextColor(viewDataGetValueTitleColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
        flag 2 (0x4L): viewData.getValue().getShowCTAImage() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewData.getValue().getShowCTAImage() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewData.getValue().getShowActionCTA() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewData.getValue().getShowActionCTA() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
