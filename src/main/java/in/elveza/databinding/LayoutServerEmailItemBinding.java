/*
 * Exposes the views of the server email item layout, an editable contact field inside a
 * TextInputLayout, a delete ImageView and the enclosing LinearLayout, and provides static ways to
 * build the binding. Overloads without a component fetch DataBindingUtil's default component and
 * delegate to the overloads that take one. Those overloads pass R.layout.layout_server_email_item
 * to ViewDataBinding. Every field is final and set once in the constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;

public abstract class LayoutServerEmailItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText editContact;

  @NonNull
  public final ImageView imgBtnDelete;

  /**
   * In the subclass in this package this field receives slot 0, the layout's root view.
   */
  @NonNull
  public final LinearLayout layoutArentServerContact;

  @NonNull
  public final TextInputLayout tilContact;

  /**
   * The arguments are stored in the order given; the subclass fills them from fixed slots of its
   * mapped array.
   */
  public LayoutServerEmailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editContact, ImageView imgBtnDelete,
      LinearLayout layoutArentServerContact, TextInputLayout tilContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContact = editContact;
    this.imgBtnDelete = imgBtnDelete;
    this.layoutArentServerContact = layoutArentServerContact;
    this.tilContact = tilContact;
  }

  @NonNull
  public static LayoutServerEmailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root only provides layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutServerEmailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the binding that inflateInternal builds; the type argument fixes the
    // return type.
    return ViewDataBinding.<LayoutServerEmailItemBinding>inflateInternal(inflater, R.layout.layout_server_email_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutServerEmailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutServerEmailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null root drops the XML root's parent-dependent layout attributes.
    return ViewDataBinding.<LayoutServerEmailItemBinding>inflateInternal(inflater, R.layout.layout_server_email_item, null, false, component);
  }

  @NonNull
  public static LayoutServerEmailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutServerEmailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from layout_server_email_item.
    return (LayoutServerEmailItemBinding)bind(component, view, R.layout.layout_server_email_item);
  }
}
