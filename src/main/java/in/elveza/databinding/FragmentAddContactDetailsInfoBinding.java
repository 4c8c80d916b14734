/*
 * Holds typed references to the eleven views of the add-contact-details-info layout, along with
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every factory ends in the ViewDataBinding base class. The inflate overloads reach
 * inflateInternal with R.layout.fragment_add_contact_details_info, and bind reaches the base bind
 * with the same layout id; either result is cast to this type. The overloads that take no
 * component argument pass DataBindingUtil.getDefaultComponent() instead.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class FragmentAddContactDetailsInfoBinding extends ViewDataBinding {

  public final Barrier barrierHeader;

  public final Barrier barrierWhatsappTitle;

  public final ImageView imgBtnClose;

  public final ImageView imgWhatsappIcon;

  public final TextView txtDescription;

  public final TextView txtNewTag;

  public final TextView txtTitle;

  public final TextView txtWhatsappDescription;

  public final TextView txtWhatsappTitle;

  public final TextView txtWhatsappTitleBullet;

  public final View viewSeparatorHeader;

  /**
   * Each field is final and set exactly once here. Callers must pass the views in this parameter
   * order, because the implementation reads them from its bindings array in this order.
   * _localFieldCount goes to the base class, which uses it to size its tracking of observable
   * fields.
   */
  public FragmentAddContactDetailsInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierHeader, Barrier barrierWhatsappTitle,
      ImageView imgBtnClose, ImageView imgWhatsappIcon, TextView txtDescription, TextView txtNewTag,
      TextView txtTitle, TextView txtWhatsappDescription, TextView txtWhatsappTitle,
      TextView txtWhatsappTitleBullet, View viewSeparatorHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierHeader = barrierHeader;
    this.barrierWhatsappTitle = barrierWhatsappTitle;
    this.imgBtnClose = imgBtnClose;
    this.imgWhatsappIcon = imgWhatsappIcon;
    this.txtDescription = txtDescription;
    this.txtNewTag = txtNewTag;
    this.txtTitle = txtTitle;
    this.txtWhatsappDescription = txtWhatsappDescription;
    this.txtWhatsappTitle = txtWhatsappTitle;
    this.txtWhatsappTitleBullet = txtWhatsappTitleBullet;
    this.viewSeparatorHeader = viewSeparatorHeader;
  }

  /**
   * Inflates with the default binding component. As in LayoutInflater, attachToRoot decides
   * whether the new view is added to root, or whether root only supplies its layout parameters.
   */
  @NonNull
  public static FragmentAddContactDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddContactDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic result type is inferred from this method's declared return type, so no cast is
    // written here, unlike in bind below.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_contact_details_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentAddContactDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddContactDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view gets no layout parameters from any
    // container until the caller adds it to one.
    return ViewDataBinding.<FragmentAddContactDetailsInfoBinding>inflateInternal(inflater, R.layout.fragment_add_contact_details_info, null, false, component);
  }

  /**
   * Wraps a view inflated earlier from this layout, using the default component.
   */
  public static FragmentAddContactDetailsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddContactDetailsInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is declared to return ViewDataBinding, so the result is cast to this layout's
    // binding type.
    return (FragmentAddContactDetailsInfoBinding)bind(component, view, R.layout.fragment_add_contact_details_info);
  }
}
