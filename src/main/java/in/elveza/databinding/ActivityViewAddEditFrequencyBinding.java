/*
 * Declares the typed handle for the view/add/edit frequency layout. Its progress bar, save button,
 * frequency list and the included toolbar's binding are final fields, set once by the constructor.
 * The static inflate and bind methods pass R.layout.activity_view_add_edit_frequency to the data
 * binding library and cast the result to this type. The overloads without a component use
 * DataBindingUtil's default component, and no model variable is declared.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class ActivityViewAddEditFrequencyBinding extends ViewDataBinding {
    @NonNull
    public final in.elveza.view.ElveZaProgressBar bizProgressBar;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnSave;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerFrequencies;

    @NonNull
    public final in.elveza.databinding.ToolbarWithTitleBinding toolbarViewEditFrequency;

    /**
     * _localFieldCount goes to the base class as the number of observed fields the subclass
     * tracks; the view arguments must come in the order listed.
     */
    public ActivityViewAddEditFrequencyBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount,
                                                  in.elveza.view.ElveZaProgressBar bizProgressBar,
                                                  com.google.android.material.button.MaterialButton btnSave,
                                                  androidx.recyclerview.widget.RecyclerView recyclerFrequencies,
                                                  in.elveza.databinding.ToolbarWithTitleBinding toolbarViewEditFrequency) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bizProgressBar = bizProgressBar;
        this.btnSave = btnSave;
        this.recyclerFrequencies = recyclerFrequencies;
        this.toolbarViewEditFrequency = toolbarViewEditFrequency;
    }

    /**
     * With attachToRoot false, root only supplies layout params; with true, the inflated layout is
     * also added to root.
     */
    @NonNull
    public static ActivityViewAddEditFrequencyBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static ActivityViewAddEditFrequencyBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and casts the result; the component is handed to the library
        // unchanged.
        return (ActivityViewAddEditFrequencyBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_view_add_edit_frequency, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout's root params are not resolved against a parent.
     */
    @NonNull
    public static ActivityViewAddEditFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static ActivityViewAddEditFrequencyBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        return (ActivityViewAddEditFrequencyBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_view_add_edit_frequency, null, false, component);
    }

    /**
     * For a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static ActivityViewAddEditFrequencyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityViewAddEditFrequencyBinding bind(@NonNull View view,
                                                           @Nullable Object component) {
        // Calls the base class's static bind with the component, the view and the layout id, then
        // casts the result to this type.
        return (ActivityViewAddEditFrequencyBinding) bind(component, view,
                R.layout.activity_view_add_edit_frequency);
    }
}
