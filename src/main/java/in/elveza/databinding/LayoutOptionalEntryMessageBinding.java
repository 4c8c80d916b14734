/*
 * Gives typed access to the views of the optional-entry message layout, so callers reach each
 * widget through a final field instead of looking it up by ID. An instance comes either from an
 * inflate method, which builds a new view tree from R.layout.layout_optional_entry_message, or
 * from bind, which wraps a view already inflated from that layout. Both paths hand off to
 * ViewDataBinding, which creates the concrete subclass and passes in the views. Each field is set
 * once in the constructor and never reassigned.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class LayoutOptionalEntryMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final TextView knowMore;

  @NonNull
  public final TextView knowMoreInfo;

  @NonNull
  public final CheckBox makeOptional;

  @NonNull
  public final RelativeLayout optionalEntryAdmin;

  @NonNull
  public final RelativeLayout optionalEntryNonAdmin;

  @NonNull
  public final TextView optionalMessage;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Takes views the concrete subclass has already found; _localFieldCount tells ViewDataBinding
   * how many observable fields it must track for change listeners.
   */
  public LayoutOptionalEntryMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infoMessage, TextView knowMore, TextView knowMoreInfo,
      CheckBox makeOptional, RelativeLayout optionalEntryAdmin,
      RelativeLayout optionalEntryNonAdmin, TextView optionalMessage, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoMessage = infoMessage;
    this.knowMore = knowMore;
    this.knowMoreInfo = knowMoreInfo;
    this.makeOptional = makeOptional;
    this.optionalEntryAdmin = optionalEntryAdmin;
    this.optionalEntryNonAdmin = optionalEntryNonAdmin;
    this.optionalMessage = optionalMessage;
    this.rootLayout = rootLayout;
  }

  /**
   * When attachToRoot is true the new tree is added to root; when it is false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static LayoutOptionalEntryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOptionalEntryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so every overload builds the same view tree and differs
    // only in parent handling and component.
    return ViewDataBinding.<LayoutOptionalEntryMessageBinding>inflateInternal(inflater, R.layout.layout_optional_entry_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no layout parameters until
   * a caller adds it to a parent.
   */
  @NonNull
  public static LayoutOptionalEntryMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOptionalEntryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOptionalEntryMessageBinding>inflateInternal(inflater, R.layout.layout_optional_entry_message, null, false, component);
  }

  /**
   * Wraps a view that was inflated from this layout, giving access to its children without
   * inflating a second copy.
   */
  public static LayoutOptionalEntryMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOptionalEntryMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast because the base method returns the general binding type for whatever
    // layout ID it is given.
    return (LayoutOptionalEntryMessageBinding)bind(component, view, R.layout.layout_optional_entry_message);
  }
}
