/*
 * Keeps final references to the remind-later bottom sheet's views: its LinearLayout container, two
 * MaterialButtons, a close ImageView, title and description text, and a separator View. Static
 * methods either inflate R.layout.fragment_remind_later or bind a view that is already inflated.
 * Overloads without a component fill in DataBindingUtil's default component. A concrete subclass
 * passes the views in through the constructor.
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

public abstract class FragmentRemindLaterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetRemindLater;

  @NonNull
  public final MaterialButton btnNeverRemind;

  @NonNull
  public final MaterialButton btnRemindLater;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewSeparatorHeader;

  /**
   * The subclass passes its views in this order; there are two MaterialButtons and two TextViews
   * here, so swapping either pair would still compile but point the fields at the wrong views.
   */
  public FragmentRemindLaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheetRemindLater, MaterialButton btnNeverRemind,
      MaterialButton btnRemindLater, ImageView imgBtnClose, TextView txtDescription,
      TextView txtTitle, View viewSeparatorHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetRemindLater = bottomSheetRemindLater;
    this.btnNeverRemind = btnNeverRemind;
    this.btnRemindLater = btnRemindLater;
    this.imgBtnClose = imgBtnClose;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.viewSeparatorHeader = viewSeparatorHeader;
  }

  @NonNull
  public static FragmentRemindLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemindLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated sheet is added to root. Otherwise root, if non-null,
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentRemindLaterBinding>inflateInternal(inflater, R.layout.fragment_remind_later, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemindLaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemindLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout parameters are applied.
    return ViewDataBinding.<FragmentRemindLaterBinding>inflateInternal(inflater, R.layout.fragment_remind_later, null, false, component);
  }

  public static FragmentRemindLaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemindLaterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_remind_later and casts the binding the base method
    // returns.
    return (FragmentRemindLaterBinding)bind(component, view, R.layout.fragment_remind_later);
  }
}
