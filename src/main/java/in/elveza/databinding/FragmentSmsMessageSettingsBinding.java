/*
 * Gives typed access to the views of the fragment_sms_message_settings layout: a progress bar, two
 * check boxes with their row containers and labels, a template container with its title, and a
 * header separator. Callers get an instance from an inflate overload, which builds a new view
 * tree, or from bind, which wraps a tree that already exists. Both routes end in ViewDataBinding
 * helpers keyed by the same layout id, and the concrete subclass decides which inflated view lands
 * in which field. Every field is final and set once in the constructor, so it points at the same
 * view for the binding's whole life.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

public abstract class FragmentSmsMessageSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final CheckBox cbSendBankAccountDetails;

  @NonNull
  public final CheckBox cbSendDueBills;

  @NonNull
  public final ConstraintLayout chooseTemplateContainer;

  @NonNull
  public final RelativeLayout layoutSendBankAccountDetail;

  @NonNull
  public final RelativeLayout layoutSendDueBills;

  @NonNull
  public final TextView tvTemplateTitle;

  @NonNull
  public final TextView txtSendBankAccountDetail;

  @NonNull
  public final TextView txtSendDueBills;

  @NonNull
  public final View viewSeparatorHeader;

  /**
   * Passes the component, root view and observed-field count to ViewDataBinding first, then stores
   * each view in parameter order. Callers must keep that order, because the types alone cannot
   * catch two swapped TextViews or CheckBoxes.
   */
  public FragmentSmsMessageSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaProgressBar bizProgressBar, CheckBox cbSendBankAccountDetails,
      CheckBox cbSendDueBills, ConstraintLayout chooseTemplateContainer,
      RelativeLayout layoutSendBankAccountDetail, RelativeLayout layoutSendDueBills,
      TextView tvTemplateTitle, TextView txtSendBankAccountDetail, TextView txtSendDueBills,
      View viewSeparatorHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.cbSendBankAccountDetails = cbSendBankAccountDetails;
    this.cbSendDueBills = cbSendDueBills;
    this.chooseTemplateContainer = chooseTemplateContainer;
    this.layoutSendBankAccountDetail = layoutSendBankAccountDetail;
    this.layoutSendDueBills = layoutSendDueBills;
    this.tvTemplateTitle = tvTemplateTitle;
    this.txtSendBankAccountDetail = txtSendBankAccountDetail;
    this.txtSendDueBills = txtSendDueBills;
    this.viewSeparatorHeader = viewSeparatorHeader;
  }

  /**
   * Uses the app-wide default component from DataBindingUtil. If root is non-null and attachToRoot
   * is false, root only supplies layout parameters, and the caller attaches the returned root view
   * itself.
   */
  @NonNull
  public static FragmentSmsMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation as the three-argument overload, but with a caller-chosen component instead of
   * the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentSmsMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmsMessageSettingsBinding>inflateInternal(inflater, R.layout.fragment_sms_message_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until the caller adds it
   * to a container.
   */
  @NonNull
  public static FragmentSmsMessageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmsMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSmsMessageSettingsBinding>inflateInternal(inflater, R.layout.fragment_sms_message_settings, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout and looks up the component the same way the
   * inflate overloads do.
   */
  public static FragmentSmsMessageSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmsMessageSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSmsMessageSettingsBinding)bind(component, view, R.layout.fragment_sms_message_settings);
  }
}
