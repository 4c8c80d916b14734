/*
 * Exposes typed, non-null references to the views of the delete-contact-details screen: a toolbar
 * container with a back button and title, description and warning texts, a contacts list, an image
 * view, and a save button with its separator. Instances are obtained only through the static
 * inflate and bind methods. The overloads without a component add DataBindingUtil's default one
 * and forward to the deprecated overloads that name the layout.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class FragmentDeleteContactDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgNoDataFound;

  @NonNull
  public final ConstraintLayout layoutParentToolBar;

  @NonNull
  public final RecyclerView recyclerContacts;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWarning;

  @NonNull
  public final View viewSeparatorSaveButton;

  /**
   * Parameters follow alphabetical field order. The Impl passes slot 9 first for btnSave and slot
   * 1 fourth for layoutParentToolBar, so both classes must change together.
   */
  public FragmentDeleteContactDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSave, ImageView imgBtnBack, ImageView imgNoDataFound,
      ConstraintLayout layoutParentToolBar, RecyclerView recyclerContacts,
      TextView txtDescription, TextView txtTitle, TextView txtWarning, View viewSeparatorSaveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.imgBtnBack = imgBtnBack;
    this.imgNoDataFound = imgNoDataFound;
    this.layoutParentToolBar = layoutParentToolBar;
    this.recyclerContacts = recyclerContacts;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.txtWarning = txtWarning;
    this.viewSeparatorSaveButton = viewSeparatorSaveButton;
  }

  /**
   * Adds DataBindingUtil's default component and forwards to the four-argument overload.
   */
  @NonNull
  public static FragmentDeleteContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the delete-contact layout. If attachToRoot is true, the new view is
   * added to root; otherwise a non-null root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentDeleteContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteContactDetailsBinding>inflateInternal(inflater, R.layout.fragment_delete_contact_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching to one.
   */
  @NonNull
  @Deprecated
  public static FragmentDeleteContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteContactDetailsBinding>inflateInternal(inflater, R.layout.fragment_delete_contact_details, null, false, component);
  }

  @NonNull
  public static FragmentDeleteContactDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view inflated from the same layout. The layout id is what lets the binding
   * mapper pick this class's implementation behind the cast.
   */
  @Deprecated
  public static FragmentDeleteContactDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDeleteContactDetailsBinding)bind(component, view, R.layout.fragment_delete_contact_details);
  }
}
