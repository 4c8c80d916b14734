/*
 * Wires the bottom sheet's contact card into its fragment. The constructor looks up each view in
 * the inflated root and stores it in a fragment field. It attaches click listeners that send taps
 * on the share icon and on the email, phone, mobile and address views to the fragment's handler
 * methods. Several views in one row call the same handler, so a tap on the row, its input layout
 * or the inner field acts the same. Views with listeners are also kept here so that unbind can
 * detach them; unbind clears every fragment field and may run only once.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public class CustomBottomSheetDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private CustomBottomSheetDialogFragment target;

  /**
   * Views that carry a click listener are kept in these fields only so unbind can remove the
   * listener. The fragment's own field for the same view is cleared separately.
   */
  private View shareContactClickable;

  private View emailLayoutClickable;

  private View emailInputLayoutClickable;

  private View emailViewClickable;

  private View phoneLayoutClickable;

  private View phoneInputLayoutClickable;

  private View phoneViewClickable;

  private View mobileLayoutClickable;

  private View mobileInputLayoutClickable;

  private View mobileViewClickable;

  private View addressLayoutClickable;

  private View addressViewClickable;

  /**
   * source is the inflated root that holds every id below. A missing id, or a view of the wrong
   * class, makes the lookup throw, and the quoted field/method text goes into that exception's
   * message. The fragment's fields are written directly, so they cannot be private.
   */
  public CustomBottomSheetDialogFragment_ViewBinding(final CustomBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    target.customerNameView = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerNameView'", TextView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", RelativeLayout.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.groupLayout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'groupLayout'", RelativeLayout.class);
    target.groupView = Utils.findRequiredViewAsType(source, R.id.group, "field 'groupView'", TextView.class);
    // One local is reused for each clickable view. It is found as a plain View, cast for the
    // fragment field, saved for unbind, and then given its listener.
    View view;
    // Finding and casting are separate steps so that the same View object both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.share_contact, "field 'shareContact' and method 'shareContact'");
    target.shareContact = Utils.castView(view, R.id.share_contact, "field 'shareContact'", ImageView.class);
    shareContactClickable = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable task it posts to the
    // view has run. That flag is shared by every such listener, so a fast second tap on any bound
    // view in that window is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not used; every handler here takes no arguments.
        target.shareContact();
      }
    });
    // The email row, its input layout and the text field inside all call onEmailClicked. The
    // action is the same whichever of the three views receives the tap.
    view = Utils.findRequiredView(source, R.id.email_layout, "field 'emailLayout' and method 'onEmailClicked'");
    target.emailLayout = Utils.castView(view, R.id.email_layout, "field 'emailLayout'", RelativeLayout.class);
    emailLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_input_layout, "field 'emailInputLayout' and method 'onEmailClicked'");
    target.emailInputLayout = Utils.castView(view, R.id.email_input_layout, "field 'emailInputLayout'", TextInputLayout.class);
    emailInputLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClicked();
      }
    });
    // descLayout and descView are bound for the fragment but get no listener, so they have no
    // clickable field.
    target.descLayout = Utils.findRequiredViewAsType(source, R.id.desc_layout, "field 'descLayout'", RelativeLayout.class);
    // Giving the EditText a click listener makes a tap on it call onEmailClicked, just like its
    // enclosing layouts.
    view = Utils.findRequiredView(source, R.id.email, "field 'emailView' and method 'onEmailClicked'");
    target.emailView = Utils.castView(view, R.id.email, "field 'emailView'", EditText.class);
    emailViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClicked();
      }
    });
    target.descView = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descView'", EditText.class);
    // Phone follows the email pattern: the layout, the input layout and the field all route to
    // onPhoneClicked.
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout' and method 'onPhoneClicked'");
    target.phoneLayout = Utils.castView(view, R.id.phone_layout, "field 'phoneLayout'", RelativeLayout.class);
    phoneLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_input_layout, "field 'phoneInputLayout' and method 'onPhoneClicked'");
    target.phoneInputLayout = Utils.castView(view, R.id.phone_input_layout, "field 'phoneInputLayout'", TextInputLayout.class);
    phoneInputLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'phoneView' and method 'onPhoneClicked'");
    target.phoneView = Utils.castView(view, R.id.phone, "field 'phoneView'", TextView.class);
    phoneViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClicked();
      }
    });
    // Mobile repeats the same three-view pattern with onMobileClicked.
    view = Utils.findRequiredView(source, R.id.mobile_layout, "field 'mobileLayout' and method 'onMobileClicked'");
    target.mobileLayout = Utils.castView(view, R.id.mobile_layout, "field 'mobileLayout'", RelativeLayout.class);
    mobileLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMobileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_input_layout, "field 'mobileInputLayout' and method 'onMobileClicked'");
    target.mobileInputLayout = Utils.castView(view, R.id.mobile_input_layout, "field 'mobileInputLayout'", TextInputLayout.class);
    mobileInputLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMobileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile, "field 'mobileView' and method 'onMobileClicked'");
    target.mobileView = Utils.castView(view, R.id.mobile, "field 'mobileView'", TextView.class);
    mobileViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMobileClicked();
      }
    });
    // Only two address views, the row and its text, route to showLocation; no input layout is
    // bound for the address.
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'showLocation'");
    target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    addressLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'addressView' and method 'showLocation'");
    target.addressView = Utils.castView(view, R.id.address, "field 'addressView'", TextView.class);
    addressViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLocation();
      }
    });
    // The remaining fields through noInfo are display-only. They are bound but never given a
    // listener, so unbind only nulls them.
    target.pinCodeLayout = Utils.findRequiredViewAsType(source, R.id.pin_code_layout, "field 'pinCodeLayout'", RelativeLayout.class);
    target.pinCodeView = Utils.findRequiredViewAsType(source, R.id.pin_code, "field 'pinCodeView'", TextView.class);
    target.gstLayout = Utils.findRequiredViewAsType(source, R.id.gst_layout, "field 'gstLayout'", RelativeLayout.class);
    target.gstView = Utils.findRequiredViewAsType(source, R.id.gst, "field 'gstView'", TextView.class);
    target.vatLayout = Utils.findRequiredViewAsType(source, R.id.vat_layout, "field 'vatLayout'", RelativeLayout.class);
    target.vatView = Utils.findRequiredViewAsType(source, R.id.vat, "field 'vatView'", TextView.class);
    target.cstLayout = Utils.findRequiredViewAsType(source, R.id.cst_layout, "field 'cstLayout'", RelativeLayout.class);
    target.cstView = Utils.findRequiredViewAsType(source, R.id.cst, "field 'cstView'", TextView.class);
    target.exciseLayout = Utils.findRequiredViewAsType(source, R.id.excise_layout, "field 'exciseLayout'", RelativeLayout.class);
    target.exciseView = Utils.findRequiredViewAsType(source, R.id.excise, "field 'exciseView'", TextView.class);
    target.creditPeriodLayout = Utils.findRequiredViewAsType(source, R.id.credit_period_layout, "field 'creditPeriodLayout'", RelativeLayout.class);
    target.creditPeriodView = Utils.findRequiredViewAsType(source, R.id.credit_period, "field 'creditPeriodView'", TextView.class);
    target.creditlimitLayout = Utils.findRequiredViewAsType(source, R.id.credit_limit_layout, "field 'creditlimitLayout'", RelativeLayout.class);
    // creditLimitView is looked up as CustomTextView, so the view at credit_limit must be that
    // class or a subclass, or the cast throws.
    target.creditLimitView = Utils.findRequiredViewAsType(source, R.id.credit_limit, "field 'creditLimitView'", CustomTextView.class);
    target.noInfo = Utils.findRequiredViewAsType(source, R.id.no_info, "field 'noInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference the constructor set, so the fragment keeps no references into
    // the old view tree.
    target.customerNameView = null;
    target.nameLayout = null;
    target.nameView = null;
    target.groupLayout = null;
    target.groupView = null;
    target.shareContact = null;
    target.emailLayout = null;
    target.emailInputLayout = null;
    target.descLayout = null;
    target.emailView = null;
    target.descView = null;
    target.phoneLayout = null;
    target.phoneInputLayout = null;
    target.phoneView = null;
    target.mobileLayout = null;
    target.mobileInputLayout = null;
    target.mobileView = null;
    target.addressLayout = null;
    target.addressView = null;
    target.pinCodeLayout = null;
    target.pinCodeView = null;
    target.gstLayout = null;
    target.gstView = null;
    target.vatLayout = null;
    target.vatView = null;
    target.cstLayout = null;
    target.cstView = null;
    target.exciseLayout = null;
    target.exciseView = null;
    target.creditPeriodLayout = null;
    target.creditPeriodView = null;
    target.creditlimitLayout = null;
    target.creditLimitView = null;
    target.noInfo = null;

    // Each listener's anonymous class captures the fragment. Removing the listener before dropping
    // the saved view stops that view from keeping the fragment reachable.
    shareContactClickable.setOnClickListener(null);
    shareContactClickable = null;
    emailLayoutClickable.setOnClickListener(null);
    emailLayoutClickable = null;
    emailInputLayoutClickable.setOnClickListener(null);
    emailInputLayoutClickable = null;
    emailViewClickable.setOnClickListener(null);
    emailViewClickable = null;
    phoneLayoutClickable.setOnClickListener(null);
    phoneLayoutClickable = null;
    phoneInputLayoutClickable.setOnClickListener(null);
    phoneInputLayoutClickable = null;
    phoneViewClickable.setOnClickListener(null);
    phoneViewClickable = null;
    mobileLayoutClickable.setOnClickListener(null);
    mobileLayoutClickable = null;
    mobileInputLayoutClickable.setOnClickListener(null);
    mobileInputLayoutClickable = null;
    mobileViewClickable.setOnClickListener(null);
    mobileViewClickable = null;
    addressLayoutClickable.setOnClickListener(null);
    addressLayoutClickable = null;
    addressViewClickable.setOnClickListener(null);
    addressViewClickable = null;
  }
}
