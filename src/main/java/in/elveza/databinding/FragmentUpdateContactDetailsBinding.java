/*
 * Gives typed access to fragment_update_contact_details through eight final fields: a
 * MaterialButton, two ImageViews, a RecyclerView, three TextViews and a plain View. The static
 * inflate and bind overloads without a component fetch DataBindingUtil's default and delegate to
 * those with one. Those pass this layout's id to ViewDataBinding, which creates the concrete
 * binding or finds it for an existing root. The constructor is the only place the fields are set.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

/**
 * Holds the views of fragment_update_contact_details: one field per view with an id.
 */
public abstract class FragmentUpdateContactDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgBtnEdit;

  @NonNull
  public final RecyclerView recyclerContactDetails;

  @NonNull
  public final TextView txtBtnLearnMore;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtWarningLabel;

  @NonNull
  public final View viewSeparatorSaveButton;

  /**
   * Fields take the views in parameter order, alphabetical by name; the two ImageView and three
   * TextView parameters share types, so a subclass that swaps two of them still compiles and binds
   * the wrong view.
   */
  public FragmentUpdateContactDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSave, ImageView imgBtnBack, ImageView imgBtnEdit,
      RecyclerView recyclerContactDetails, TextView txtBtnLearnMore, TextView txtDescription,
      TextView txtWarningLabel, View viewSeparatorSaveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnEdit = imgBtnEdit;
    this.recyclerContactDetails = recyclerContactDetails;
    this.txtBtnLearnMore = txtBtnLearnMore;
    this.txtDescription = txtDescription;
    this.txtWarningLabel = txtWarningLabel;
    this.viewSeparatorSaveButton = viewSeparatorSaveButton;
  }

  @NonNull
  public static FragmentUpdateContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot chooses between adding the tree to root and only
    // taking its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentUpdateContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the concrete class registered for this layout id.
    return ViewDataBinding.<FragmentUpdateContactDetailsBinding>inflateInternal(inflater, R.layout.fragment_update_contact_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root is detached and its layout_ attributes apply only once it is
    // added to a container.
    return ViewDataBinding.<FragmentUpdateContactDetailsBinding>inflateInternal(inflater, R.layout.fragment_update_contact_details, null, false, component);
  }

  public static FragmentUpdateContactDetailsBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout, such as a fragment's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_update_contact_details layout.
   */
  @Deprecated
  public static FragmentUpdateContactDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind resolving this layout id to this binding's class.
    return (FragmentUpdateContactDetailsBinding)bind(component, view, R.layout.fragment_update_contact_details);
  }
}
