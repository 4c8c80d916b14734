/*
 * Gives typed access to the six views of the compact bottom message bar. Among them is
 * layoutParentMessageBottomBarCompact, which the concrete subclass fills from the layout's root
 * slot, so that field and getRoot() refer to the same view. Static inflate overloads create
 * R.layout.layout_bottom_message_bar_compact, and bind wraps an already inflated instance.
 * Overloads without a component argument fill in DataBindingUtil's default component. Every view
 * field is final and is set once by the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class LayoutBottomMessageBarCompactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layoutParentBtnAction;

  @NonNull
  public final ConstraintLayout layoutParentMessageBottomBarCompact;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtMessage;

  /**
   * The argument order here must line up with the array slots the subclass passes, for example
   * imgBtnClose first and txtMessage last.
   */
  public LayoutBottomMessageBarCompactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBtnClose, ImageView imgIcon,
      LinearLayout layoutParentBtnAction, ConstraintLayout layoutParentMessageBottomBarCompact,
      TextView txtAction, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtnClose = imgBtnClose;
    this.imgIcon = imgIcon;
    this.layoutParentBtnAction = layoutParentBtnAction;
    this.layoutParentMessageBottomBarCompact = layoutParentMessageBottomBarCompact;
    this.txtAction = txtAction;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static LayoutBottomMessageBarCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the compact bar is added to root at once; otherwise root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomMessageBarCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomMessageBarCompactBinding>inflateInternal(inflater, R.layout.layout_bottom_message_bar_compact, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomMessageBarCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomMessageBarCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the compact bar has no container layout parameters until the
    // caller attaches it.
    return ViewDataBinding.<LayoutBottomMessageBarCompactBinding>inflateInternal(inflater, R.layout.layout_bottom_message_bar_compact, null, false, component);
  }

  public static LayoutBottomMessageBarCompactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomMessageBarCompactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from the compact bar layout; the cast narrows the general
    // binding returned by the base bind.
    return (LayoutBottomMessageBarCompactBinding)bind(component, view, R.layout.layout_bottom_message_bar_compact);
  }
}
