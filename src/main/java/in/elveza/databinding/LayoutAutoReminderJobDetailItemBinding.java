/*
 * Declares the typed holder for R.layout.layout_auto_reminder_job_detail_item. It exposes thirteen
 * views: an icon and label per delivery mode, a title, a not-sent message, a modes container and
 * four separator views. They are set once in the constructor. The static inflate and bind
 * overloads route to ViewDataBinding.inflateInternal or ViewDataBinding.bind, using
 * DataBindingUtil's default component when none is given.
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

import in.elveza.R;

public abstract class LayoutAutoReminderJobDetailItemBinding extends ViewDataBinding {
  /**
   * Email, SMS and WhatsApp each pair an ImageView here with a TextView below; the two
   * txtModeSeperator fields are typed as plain View.
   */
  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgSms;

  @NonNull
  public final ImageView imgWhatsapp;

  /**
   * The LinearLayout holding the mode views; LayoutAutoReminderJobDetailItemBindingImpl takes it
   * from slot 2, not from the root.
   */
  @NonNull
  public final LinearLayout modesLayout;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtItemTitle;

  @NonNull
  public final View txtModeSeperatorOne;

  @NonNull
  public final View txtModeSeperatorTwo;

  @NonNull
  public final TextView txtNotSentMessage;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtWhatsapp;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewTopSeparator;

  /**
   * Arguments must follow the field order. Several share the TextView or View type, so a swapped
   * pair compiles and silently exchanges views.
   */
  public LayoutAutoReminderJobDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgEmail, ImageView imgSms, ImageView imgWhatsapp,
      LinearLayout modesLayout, TextView txtEmail, TextView txtItemTitle, View txtModeSeperatorOne,
      View txtModeSeperatorTwo, TextView txtNotSentMessage, TextView txtSms, TextView txtWhatsapp,
      View viewSeparator, View viewTopSeparator) {
    // _localFieldCount sizes the library's observable-field listener storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEmail = imgEmail;
    this.imgSms = imgSms;
    this.imgWhatsapp = imgWhatsapp;
    this.modesLayout = modesLayout;
    this.txtEmail = txtEmail;
    this.txtItemTitle = txtItemTitle;
    this.txtModeSeperatorOne = txtModeSeperatorOne;
    this.txtModeSeperatorTwo = txtModeSeperatorTwo;
    this.txtNotSentMessage = txtNotSentMessage;
    this.txtSms = txtSms;
    this.txtWhatsapp = txtWhatsapp;
    this.viewSeparator = viewSeparator;
    this.viewTopSeparator = viewTopSeparator;
  }

  @NonNull
  public static LayoutAutoReminderJobDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAutoReminderJobDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters; with true, the item is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAutoReminderJobDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the job detail item layout id.
    return ViewDataBinding.<LayoutAutoReminderJobDetailItemBinding>inflateInternal(inflater, R.layout.layout_auto_reminder_job_detail_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAutoReminderJobDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the item root gets no parent-derived layout parameters until it is added
    // to a container.
    return ViewDataBinding.<LayoutAutoReminderJobDetailItemBinding>inflateInternal(inflater, R.layout.layout_auto_reminder_job_detail_item, null, false, component);
  }

  public static LayoutAutoReminderJobDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAutoReminderJobDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated item view, casting the library's plain ViewDataBinding result down
    // to this type.
    return (LayoutAutoReminderJobDetailItemBinding)bind(component, view, R.layout.layout_auto_reminder_job_detail_item);
  }
}
