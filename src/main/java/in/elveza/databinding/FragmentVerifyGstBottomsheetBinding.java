/*
 * Gives typed access to the views of the fragment_verify_gst_bottomsheet layout through Android
 * data binding. The static inflate overloads inflate that layout, and bind(View) wraps a view that
 * was already inflated from it. Both paths end in ViewDataBinding, which builds the concrete
 * subclass. That subclass passes each view to the constructor, where it is kept in a final field.
 * Callers then reach the GST input, the title texts, the close and info icons and the two action
 * controls without looking views up. Overloads without a component argument fill in
 * DataBindingUtil's default component.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.CustomEditText;

/**
 * Holds the views and the entry points only. The concrete subclass finds the views and supplies
 * them through the constructor.
 */
public abstract class FragmentVerifyGstBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNegative;

  /**
   * btnPositive is typed as a CardView, while btnNegative is a MaterialButton. Code that touches
   * the positive control can only use CardView methods.
   */
  @NonNull
  public final CardView btnPositive;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout collectNowCta;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextInputLayout gstInputLayout;

  /**
   * gstText is the app's CustomEditText, so any text it holds is read through that class rather
   * than a stock EditText.
   */
  @NonNull
  public final CustomEditText gstText;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final ImageView imgIconInfo;

  @NonNull
  public final ConstraintLayout layoutParentContent;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  public FragmentVerifyGstBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnNegative, CardView btnPositive, LinearLayout buttonLayout,
      LinearLayout collectNowCta, LinearLayout contentLayout, TextInputLayout gstInputLayout,
      CustomEditText gstText, ImageView imgBtnClose, ImageView imgIconInfo,
      ConstraintLayout layoutParentContent, TextView tvAction, TextView txtSubtitle,
      TextView txtTitle) {
    // The base constructor must run first. It records the component, the root view and the count
    // of observable fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.buttonLayout = buttonLayout;
    this.collectNowCta = collectNowCta;
    this.contentLayout = contentLayout;
    this.gstInputLayout = gstInputLayout;
    this.gstText = gstText;
    this.imgBtnClose = imgBtnClose;
    this.imgIconInfo = imgIconInfo;
    this.layoutParentContent = layoutParentContent;
    this.tvAction = tvAction;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentVerifyGstBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with whatever default component DataBindingUtil
    // currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyGstBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. With attachToRoot false, root only supplies
    // layout params, and the returned binding's root is not yet added to it.
    return ViewDataBinding.<FragmentVerifyGstBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_verify_gst_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyGstBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the layout params of the XML's top element are not applied
    // until the view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyGstBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false to inflateInternal, so the result is always a
    // detached view tree.
    return ViewDataBinding.<FragmentVerifyGstBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_verify_gst_bottomsheet, null, false, component);
  }

  public static FragmentVerifyGstBottomsheetBinding bind(@NonNull View view) {
    // The view must come from fragment_verify_gst_bottomsheet. The layout id passed on by the
    // overload below decides which binding class is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyGstBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base bind returns a binding for this layout. Passing a view from
    // another layout does not produce this type.
    return (FragmentVerifyGstBottomsheetBinding)bind(component, view, R.layout.fragment_verify_gst_bottomsheet);
  }
}
