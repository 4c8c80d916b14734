/*
 * Declares the typed handle for the update-contact-details layout. It holds final fields for the
 * views with ids, the included toolbar's own binding, and a nullable view model field mVm.
 * Instances come from the static inflate and bind methods, which pass
 * R.layout.activity_update_contact_details to the data binding library and cast the result, so the
 * library must return an instance of this type for that layout. setVm is left to the subclass so
 * that it can mark bindings dirty, while getVm just reads mVm. The view fields are assigned once
 * in the constructor and never change.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class ActivityUpdateContactDetailsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabItem allContactsTab;

    @NonNull
    public final in.elveza.view.ElveZaMessageView bizMessageView;

    @NonNull
    public final in.elveza.view.ElveZaProgressBar bizProgressBar;

    @NonNull
    public final LinearLayout layoutParentUpdateContactDetailsLabel;

    @NonNull
    public final LinearLayout linearParent;

    @NonNull
    public final com.google.android.material.tabs.TabItem noContactsTab;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerContactDetails;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * This field is the included layout's binding, not a View; the toolbar's views are reached
     * through it.
     */
    @NonNull
    public final in.elveza.databinding.ToolbarWithTitleBinding toolbarUpdateContactDetails;

    @NonNull
    public final TextView txtBtnLearnMore;

    @NonNull
    public final TextView txtUpdateContactDetailsLabel;

    @NonNull
    public final View viewLineSeparator;

    @Bindable
    public in.elveza.fragment.autoshare.presenter.updateledgercontacts.UpdateContactDetailsViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks, whether
     * LiveData or child bindings; the view arguments must arrive in the order listed and are
     * stored as passed.
     */
    public ActivityUpdateContactDetailsBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount,
                                                  com.google.android.material.tabs.TabItem allContactsTab,
                                                  in.elveza.view.ElveZaMessageView bizMessageView,
                                                  in.elveza.view.ElveZaProgressBar bizProgressBar,
                                                  LinearLayout layoutParentUpdateContactDetailsLabel,
                                                  LinearLayout linearParent, com.google.android.material.tabs.TabItem noContactsTab,
                                                  androidx.recyclerview.widget.RecyclerView recyclerContactDetails,
                                                  com.google.android.material.tabs.TabLayout tabLayout,
                                                  in.elveza.databinding.ToolbarWithTitleBinding toolbarUpdateContactDetails,
                                                  TextView txtBtnLearnMore, TextView txtUpdateContactDetailsLabel,
                                                  View viewLineSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allContactsTab = allContactsTab;
        this.bizMessageView = bizMessageView;
        this.bizProgressBar = bizProgressBar;
        this.layoutParentUpdateContactDetailsLabel = layoutParentUpdateContactDetailsLabel;
        this.linearParent = linearParent;
        this.noContactsTab = noContactsTab;
        this.recyclerContactDetails = recyclerContactDetails;
        this.tabLayout = tabLayout;
        this.toolbarUpdateContactDetails = toolbarUpdateContactDetails;
        this.txtBtnLearnMore = txtBtnLearnMore;
        this.txtUpdateContactDetailsLabel = txtUpdateContactDetailsLabel;
        this.viewLineSeparator = viewLineSeparator;
    }

    /**
     * The subclass implements this so that setting the model also marks bindings dirty and
     * schedules a rebind.
     */
    public abstract void setVm(@Nullable in.elveza.fragment.autoshare.presenter.updateledgercontacts.UpdateContactDetailsViewModel vm);

    @Nullable
    public in.elveza.fragment.autoshare.presenter.updateledgercontacts.UpdateContactDetailsViewModel getVm() {
        return mVm;
    }

    /**
     * Uses DataBindingUtil's default component; with attachToRoot true the inflated layout is
     * added to root, and with false root only supplies layout params.
     */
    @NonNull
    public static ActivityUpdateContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root,
                                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and casts the result; the component is handed to the library unchanged.
     */
    @NonNull

    @Deprecated
    public static ActivityUpdateContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root,
                                                              boolean attachToRoot,
                                                              @Nullable Object component) {
        return (ActivityUpdateContactDetailsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_update_contact_details, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the layout's root params are not resolved
     * against a parent.
     */
    @NonNull
    public static ActivityUpdateContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static ActivityUpdateContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        return (ActivityUpdateContactDetailsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_update_contact_details, null, false, component);
    }

    /**
     * For a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static ActivityUpdateContactDetailsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpdateContactDetailsBinding bind(@NonNull View view,
                                                           @Nullable Object component) {
        // Delegates to the base class's static bind with the component, the view and the layout
        // id, then casts the result to this type.
        return (ActivityUpdateContactDetailsBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_update_contact_details);
    }
}
