/*
 * Binds the view fields and click handlers of OptionalEntrySettingBottomSheet to views in the
 * inflated layout, and undoes this in unbind. The constructor looks up each id and assigns the
 * typed view to the matching public field. For close_icon, know_more and save_btn it also keeps
 * the view and installs a debounced click listener that calls onClose, onKnowMoreClick or
 * onSaveClick. unbind sets the fields to null and removes the listeners, so the sheet stops
 * holding the views; it may run only once.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class OptionalEntrySettingBottomSheet_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target means the bindings were already cleared.
   */
  private OptionalEntrySettingBottomSheet target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View closeIconClick;

  private View knowMoreClick;

  private View saveBtnClick;

  @UiThread
  public OptionalEntrySettingBottomSheet_ViewBinding(final OptionalEntrySettingBottomSheet target,
      View source) {
    this.target = target;

    // A required lookup throws an exception naming the field when the id is missing from the
    // layout or the view has the wrong type.
    target.optionalEntryInfoLayout = Utils.findRequiredViewAsType(source, R.id.optional_entry_info_layout, "field 'optionalEntryInfoLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_icon, "field 'closeIcon' and method 'onClose'");
    target.closeIcon = Utils.castView(view, R.id.close_icon, "field 'closeIcon'", ImageView.class);
    closeIconClick = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on save sends
    // only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.nonAdminOptionalRegularText = Utils.findRequiredViewAsType(source, R.id.non_admin_optional_regular_text, "field 'nonAdminOptionalRegularText'", TextView.class);
    target.txtOptionalEntryHeader = Utils.findRequiredViewAsType(source, R.id.txt_optional_entry_header, "field 'txtOptionalEntryHeader'", TextView.class);
    target.layoutSelection = Utils.findRequiredViewAsType(source, R.id.layout_selection, "field 'layoutSelection'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.know_more, "field 'knowMore' and method 'onKnowMoreClick'");
    target.knowMore = Utils.castView(view, R.id.know_more, "field 'knowMore'", TextView.class);
    knowMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKnowMoreClick();
      }
    });
    target.txtHeaderView = Utils.findRequiredViewAsType(source, R.id.txt_header_view, "field 'txtHeaderView'", TextView.class);
    target.saveButtonLayout = Utils.findRequiredViewAsType(source, R.id.save_btn_layout, "field 'saveButtonLayout'", LinearLayout.class);
    target.optionalRadioGroup = Utils.findRequiredViewAsType(source, R.id.optional_radio_group, "field 'optionalRadioGroup'", RadioGroup.class);
    target.optionalEntryRb = Utils.findRequiredViewAsType(source, R.id.optional_entry, "field 'optionalEntryRb'", RadioButton.class);
    target.regularEntryRb = Utils.findRequiredViewAsType(source, R.id.regular_entry, "field 'regularEntryRb'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onSaveClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionalEntrySettingBottomSheet target = this.target;
    // A second unbind throws instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionalEntryInfoLayout = null;
    target.closeIcon = null;
    target.nonAdminOptionalRegularText = null;
    target.txtOptionalEntryHeader = null;
    target.layoutSelection = null;
    target.knowMore = null;
    target.txtHeaderView = null;
    target.saveButtonLayout = null;
    target.optionalRadioGroup = null;
    target.optionalEntryRb = null;
    target.regularEntryRb = null;
    target.saveBtn = null;
    target.layoutMore = null;

    // The listeners are removed so the views no longer reference this binding or the sheet.
    closeIconClick.setOnClickListener(null);
    closeIconClick = null;
    knowMoreClick.setOnClickListener(null);
    knowMoreClick = null;
    saveBtnClick.setOnClickListener(null);
    saveBtnClick = null;
  }
}
