/*
 * Gives typed access to the four views of view_tally_options: a MaterialCardView, an ImageView, a
 * RadioButton and a TextView. Static methods either inflate that layout or attach to an existing
 * view from it. Every path goes through inflateInternal or bind with R.layout.view_tally_options,
 * using DataBindingUtil's default component unless one is given.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.elveza.R;

public abstract class ViewTallyOptionsBinding extends ViewDataBinding {
  /**
   * Card view from the layout; the other three view fields are set in the same constructor.
   */
  @NonNull
  public final MaterialCardView cardOptions;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final RadioButton radioBtnOption;

  @NonNull
  public final TextView textOption;

  public ViewTallyOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardOptions, ImageView imgOption, RadioButton radioBtnOption,
      TextView textOption) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each of the four views is stored once and never changes afterwards.
    this.cardOptions = cardOptions;
    this.imgOption = imgOption;
    this.radioBtnOption = radioBtnOption;
    this.textOption = textOption;
  }

  @NonNull
  public static ViewTallyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTallyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; root and attachToRoot decide the parent and
    // whether the view is attached to it.
    return ViewDataBinding.<ViewTallyOptionsBinding>inflateInternal(inflater, R.layout.view_tally_options, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTallyOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTallyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached root, which the caller places itself.
    return ViewDataBinding.<ViewTallyOptionsBinding>inflateInternal(inflater, R.layout.view_tally_options, null, false, component);
  }

  public static ViewTallyOptionsBinding bind(@NonNull View view) {
    // Takes an existing view instead of inflating; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTallyOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_tally_options for this cast to hold.
    return (ViewTallyOptionsBinding)bind(component, view, R.layout.view_tally_options);
  }
}
