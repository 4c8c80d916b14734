/*
 * Binding type for the fragment_whatsapp_message_layout layout. It exposes cbSendDueBills,
 * metNumber, a SwitchCompat and a separator view as final fields. inflate creates the view tree
 * and the binding together, while bind wraps a tree already inflated from the same layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * component-taking counterparts, which are marked deprecated.
 * FragmentWhatsappMessageLayoutBindingImpl fills the fields through the constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.ElveZaTitleCheckboxView;
import in.elveza.view.MobileEditText;

public abstract class FragmentWhatsappMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaTitleCheckboxView cbSendDueBills;

  @NonNull
  public final MobileEditText metNumber;

  @NonNull
  public final SwitchCompat switchDefaultNumber;

  @NonNull
  public final View viewSeparatorHeader;

  /**
   * Views arrive already found in the inflated tree and are kept in final fields; the parent
   * receives the component, the root and the local field count.
   */
  public FragmentWhatsappMessageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaTitleCheckboxView cbSendDueBills, MobileEditText metNumber,
      SwitchCompat switchDefaultNumber, View viewSeparatorHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSendDueBills = cbSendDueBills;
    this.metNumber = metNumber;
    this.switchDefaultNumber = switchDefaultNumber;
    this.viewSeparatorHeader = viewSeparatorHeader;
  }

  @NonNull
  public static FragmentWhatsappMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload; when attachToRoot is true, the inflated layout is
    // added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWhatsappMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWhatsappMessageLayoutBinding>inflateInternal(inflater, R.layout.fragment_whatsapp_message_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWhatsappMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout parameters that would come from a
    // parent are not applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWhatsappMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWhatsappMessageLayoutBinding>inflateInternal(inflater, R.layout.fragment_whatsapp_message_layout, null, false, component);
  }

  public static FragmentWhatsappMessageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWhatsappMessageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWhatsappMessageLayoutBinding)bind(component, view, R.layout.fragment_whatsapp_message_layout);
  }
}
