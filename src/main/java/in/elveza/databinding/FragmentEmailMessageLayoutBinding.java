/*
 * Holds direct references to the views of the fragment_email_message_layout resource. These
 * include the switches and checkboxes for greeting, message, signature, due bills and bank account
 * details, the text inputs with their TextInputLayout wrappers, the labels and a RecyclerView. The
 * static inflate overloads build a fresh view tree through ViewDataBinding, and the bind overloads
 * wrap a tree that already exists. Each overload without a component argument passes
 * DataBindingUtil's default component to its twin that takes one. The constructor only stores the
 * views a subclass hands it after finding them in the tree.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;

/**
 * The class is abstract, so callers get an instance only from inflate or bind. Every field is
 * final and is set once in the constructor.
 */
public abstract class FragmentEmailMessageLayoutBinding extends ViewDataBinding {
  public final SwitchCompat cbDefaultGreeting;

  public final SwitchCompat cbDefaultMessage;

  public final SwitchCompat cbDefaultSignature;

  public final CheckBox cbSendBankAccountDetails;

  public final CheckBox cbSendDueBills;

  public final TextInputEditText editEmail;

  public final TextInputEditText editGreeting;

  public final TextInputEditText editMessage;

  public final TextInputEditText editSignature;

  public final TextView headerTextMessage;

  public final RelativeLayout layoutSendBankAccountDetail;

  public final RelativeLayout layoutSendDueBills;

  public final TextView lblResponse;

  public final TextView lblSignature;

  public final RecyclerView recyclerShareListView;

  public final TextInputLayout tilEmail;

  public final TextInputLayout tilGreeting;

  public final TextInputLayout tilMessage;

  public final TextInputLayout tilSignature;

  public final TextView txtColumnShare;

  public final TextView txtGereeting;

  public final TextView txtGreeingSub;

  public final TextView txtReceiveResponseOn;

  public final TextView txtSendBankAccountDetail;

  public final TextView txtSendDueBills;

  public final TextView txtSignatureTitle;

  public final TextView txtSubMessage;

  /**
   * Views are passed in alphabetical field order and assigned one to one. The first three
   * arguments go straight to ViewDataBinding, where _localFieldCount is the number of observable
   * fields this binding may watch.
   */
  public FragmentEmailMessageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat cbDefaultGreeting, SwitchCompat cbDefaultMessage,
      SwitchCompat cbDefaultSignature, CheckBox cbSendBankAccountDetails, CheckBox cbSendDueBills,
      TextInputEditText editEmail, TextInputEditText editGreeting, TextInputEditText editMessage,
      TextInputEditText editSignature, TextView headerTextMessage, RelativeLayout layoutSendBankAccountDetail,
      RelativeLayout layoutSendDueBills, TextView lblResponse, TextView lblSignature,
      RecyclerView recyclerShareListView, TextInputLayout tilEmail, TextInputLayout tilGreeting,
      TextInputLayout tilMessage, TextInputLayout tilSignature, TextView txtColumnShare,
      TextView txtGereeting, TextView txtGreeingSub, TextView txtReceiveResponseOn,
      TextView txtSendBankAccountDetail, TextView txtSendDueBills, TextView txtSignatureTitle,
      TextView txtSubMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDefaultGreeting = cbDefaultGreeting;
    this.cbDefaultMessage = cbDefaultMessage;
    this.cbDefaultSignature = cbDefaultSignature;
    this.cbSendBankAccountDetails = cbSendBankAccountDetails;
    this.cbSendDueBills = cbSendDueBills;
    this.editEmail = editEmail;
    this.editGreeting = editGreeting;
    this.editMessage = editMessage;
    this.editSignature = editSignature;
    this.headerTextMessage = headerTextMessage;
    this.layoutSendBankAccountDetail = layoutSendBankAccountDetail;
    this.layoutSendDueBills = layoutSendDueBills;
    this.lblResponse = lblResponse;
    this.lblSignature = lblSignature;
    this.recyclerShareListView = recyclerShareListView;
    this.tilEmail = tilEmail;
    this.tilGreeting = tilGreeting;
    this.tilMessage = tilMessage;
    this.tilSignature = tilSignature;
    this.txtColumnShare = txtColumnShare;
    this.txtGereeting = txtGereeting;
    this.txtGreeingSub = txtGreeingSub;
    this.txtReceiveResponseOn = txtReceiveResponseOn;
    this.txtSendBankAccountDetail = txtSendBankAccountDetail;
    this.txtSendDueBills = txtSendDueBills;
    this.txtSignatureTitle = txtSignatureTitle;
    this.txtSubMessage = txtSubMessage;
  }

  /**
   * With attachToRoot true the inflated root is added to root. With false, root only supplies
   * layout parameters and the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentEmailMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the resource, and the result is cast to this type. The layout must
    // therefore map to a subclass of this binding.
    return ViewDataBinding.<FragmentEmailMessageLayoutBinding>inflateInternal(inflater, R.layout.fragment_email_message_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentEmailMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag match the single-argument overload above.
    return ViewDataBinding.<FragmentEmailMessageLayoutBinding>inflateInternal(inflater, R.layout.fragment_email_message_layout, null, false, component);
  }

  /**
   * Use this for a view tree that was already inflated from fragment_email_message_layout, for
   * example one inflated without data binding.
   */
  public static FragmentEmailMessageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailMessageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view. The cast succeeds
    // only if that binding is this class or a subclass.
    return (FragmentEmailMessageLayoutBinding)bind(component, view, R.layout.fragment_email_message_layout);
  }
}
