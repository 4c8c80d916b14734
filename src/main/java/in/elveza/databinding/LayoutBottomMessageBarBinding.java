/*
 * Exposes the four views of the bottom message bar, which are the container, the action button,
 * the close image and the message text, as final fields. Static factories create the bar or wrap
 * one that is already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.layout_bottom_message_bar, and bind routes through the base bind with the same
 * layout id. Overloads without a component argument use DataBindingUtil's default component.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class LayoutBottomMessageBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addChatBottomSheet;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final TextView txtMessage;

  /**
   * The views come already resolved from the inflated tree; because the fields are final, each
   * binding stays bound to one inflated bar.
   */
  public LayoutBottomMessageBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addChatBottomSheet, MaterialButton btnAction,
      ImageView imgBtnClose, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addChatBottomSheet = addChatBottomSheet;
    this.btnAction = btnAction;
    this.imgBtnClose = imgBtnClose;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static LayoutBottomMessageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the bar joins root immediately; if it is false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomMessageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomMessageBarBinding>inflateInternal(inflater, R.layout.layout_bottom_message_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomMessageBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomMessageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the bar comes back detached and the caller must
    // add it to a container.
    return ViewDataBinding.<LayoutBottomMessageBarBinding>inflateInternal(inflater, R.layout.layout_bottom_message_bar, null, false, component);
  }

  public static LayoutBottomMessageBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomMessageBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing bar view rather than inflating; the cast narrows the base return
    // type.
    return (LayoutBottomMessageBarBinding)bind(component, view, R.layout.layout_bottom_message_bar);
  }
}
