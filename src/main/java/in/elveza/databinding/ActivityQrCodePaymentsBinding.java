/*
 * Gives typed access to the views of the QR code payment layout and to its included toolbar
 * binding, with static inflate and bind entry points. Both inflation and binding go through
 * ViewDataBinding helpers with R.layout.activity_qr_code_payments. A concrete subclass's
 * constructor then sets the final fields once from the inflated tree.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class ActivityQrCodePaymentsBinding extends ViewDataBinding {

  public final TextView amount;

  public final MaterialButton btnCollectOffline;

  public final MaterialButton btnPaymentLink;

  public final TextView customerName;

  public final CardView qrCard;

  public final ImageView qrCode;

  /**
   * Holds a binding, not a view, for the included toolbar; its pending state is checked and run
   * together with this binding's.
   */
  public final ToolbarWithTitleBinding qrCodeToolbar;

  public final TextView timer;

  /**
   * _localFieldCount is the number of observed objects; the subclass passes 1, for the toolbar
   * binding.
   */
  public ActivityQrCodePaymentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, MaterialButton btnCollectOffline,
      MaterialButton btnPaymentLink, TextView customerName, CardView qrCard, ImageView qrCode,
      ToolbarWithTitleBinding qrCodeToolbar, TextView timer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.btnCollectOffline = btnCollectOffline;
    this.btnPaymentLink = btnPaymentLink;
    this.customerName = customerName;
    this.qrCard = qrCard;
    this.qrCode = qrCode;
    this.qrCodeToolbar = qrCodeToolbar;
    this.timer = timer;
  }

  /**
   * Uses the default component; with attachToRoot false, the tree is not added to root, which only
   * supplies layout parameters.
   */
  public static ActivityQrCodePaymentsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrCodePaymentsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityQrCodePaymentsBinding>inflateInternal(inflater, R.layout.activity_qr_code_payments, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static ActivityQrCodePaymentsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrCodePaymentsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityQrCodePaymentsBinding>inflateInternal(inflater, R.layout.activity_qr_code_payments, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, using the default component.
   */
  public static ActivityQrCodePaymentsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id to the library bind and casts the result to this type.
   */
  @Deprecated
  public static ActivityQrCodePaymentsBinding bind(View view, Object component) {
    return (ActivityQrCodePaymentsBinding)bind(component, view, R.layout.activity_qr_code_payments);
  }
}
