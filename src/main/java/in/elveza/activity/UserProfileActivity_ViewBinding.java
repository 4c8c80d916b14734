/*
 * Connects a UserProfileActivity to the views of its profile layout and wires three interactions.
 * The partner code field's editor actions go to onEditorAction, the save button to save, and the
 * change-picture button to uploadUserProfile. The constructor looks up every required view under a
 * root view and stores typed views in the activity's fields. It keeps the three interactive views
 * here so unbind can detach their listeners, and unbind may run only once.
 */
package in.elveza.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.phoneinput.IntlPhoneInput;
import in.elveza.view.ElveZaProgressBar;

public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  private View partnerCodeInputView;

  private View saveView;

  private View changeProfilePicView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing under source, or a view of a different class than expected, makes the Utils
   * lookup throw with the quoted field or method description in its message.
   */
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_input_layout, "field 'nameLayout'", TextInputLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextInputEditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailLayout'", TextInputLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextInputEditText.class);
    target.enterPhoneInput = Utils.findRequiredViewAsType(source, R.id.enter_phone_input, "field 'enterPhoneInput'", IntlPhoneInput.class);
    target.enterPhoneNumberError = Utils.findRequiredViewAsType(source, R.id.enter_phone_number_error_hint, "field 'enterPhoneNumberError'", TextView.class);
    target.partnerCodeLayout = Utils.findRequiredViewAsType(source, R.id.partner_code_layout, "field 'partnerCodeLayout'", RelativeLayout.class);
    // The partner code field is both a field and an editor-action target, so it is found as a
    // View, cast for the field, and also kept untyped for later removal.
    view = Utils.findRequiredView(source, R.id.partner_code, "field 'partnerCodeView' and method 'onEditorAction'");
    target.partnerCodeView = Utils.castView(view, R.id.partner_code, "field 'partnerCodeView'", TextInputEditText.class);
    partnerCodeInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's boolean is passed straight back to the TextView; returning true tells
        // Android the editor action was handled.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.referenceCodeInputLayout = Utils.findRequiredViewAsType(source, R.id.reference_code_input_layout, "field 'referenceCodeInputLayout'", TextInputLayout.class);
    target.referenceCode = Utils.findRequiredViewAsType(source, R.id.reference_code, "field 'referenceCode'", TextInputEditText.class);
    target.referenceCodeLayout = Utils.findRequiredViewAsType(source, R.id.reference_code_layout, "field 'referenceCodeLayout'", RelativeLayout.class);
    // The save button's debounced listener calls save, so rapid repeat taps do not each start a
    // save.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'save'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    // The change-picture button is a MaterialButton; its debounced listener calls
    // uploadUserProfile.
    view = Utils.findRequiredView(source, R.id.change_profile_pic, "field 'changeProfilePic' and method 'uploadUserProfile'");
    target.changeProfilePic = Utils.castView(view, R.id.change_profile_pic, "field 'changeProfilePic'", MaterialButton.class);
    changeProfilePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadUserProfile();
      }
    });
    // The remaining picture and WhatsApp views are plain fields with no listener, so nothing about
    // them is kept here.
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", ImageView.class);
    target.profileTextIcon = Utils.findRequiredViewAsType(source, R.id.profile_text_icon, "field 'profileTextIcon'", ImageView.class);
    target.userProfilePicLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_pic_layout, "field 'userProfilePicLayout'", RelativeLayout.class);
    target.whatsappOptOnLayout = Utils.findRequiredViewAsType(source, R.id.whatsapp_opt_layout_on, "field 'whatsappOptOnLayout'", RelativeLayout.class);
    target.whatsappSwitchOn = Utils.findRequiredViewAsType(source, R.id.whatsapp_switch_on, "field 'whatsappSwitchOn'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    // Clears the target first, so a second call throws instead of touching nulled fields. It then
    // nulls the activity's view fields and detaches the editor-action and click listeners, which
    // captured the activity, from the three stored views.
    UserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.nameLayout = null;
    target.name = null;
    target.emailLayout = null;
    target.email = null;
    target.enterPhoneInput = null;
    target.enterPhoneNumberError = null;
    target.partnerCodeLayout = null;
    target.partnerCodeView = null;
    target.referenceCodeInputLayout = null;
    target.referenceCode = null;
    target.referenceCodeLayout = null;
    target.save = null;
    target.progressBar = null;
    target.changeProfilePic = null;
    target.ivProfilePic = null;
    target.profileTextIcon = null;
    target.userProfilePicLayout = null;
    target.whatsappOptOnLayout = null;
    target.whatsappSwitchOn = null;

    ((TextView) partnerCodeInputView).setOnEditorActionListener(null);
    partnerCodeInputView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    changeProfilePicView.setOnClickListener(null);
    changeProfilePicView = null;
  }
}
