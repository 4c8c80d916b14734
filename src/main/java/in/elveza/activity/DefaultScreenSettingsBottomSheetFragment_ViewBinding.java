/*
 * Connects a DefaultScreenSettingsBottomSheetFragment's views to its fields and click handlers,
 * and later undoes that. The constructor finds each required view in the given source view and
 * keeps the save and close views so that unbind can detach their listeners. Debounced clicks on
 * those views go to the fragment's onSaveClicked and onClose. unbind may run only once.
 */
package in.elveza.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public class DefaultScreenSettingsBottomSheetFragment_ViewBinding implements Unbinder {
  private DefaultScreenSettingsBottomSheetFragment target;

  private View viewSave;

  private View viewClose;

  public DefaultScreenSettingsBottomSheetFragment_ViewBinding(
      final DefaultScreenSettingsBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", RecyclerView.class);
    // One view backs both the saveBtn field and the click handler, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.save, "field 'saveBtn' and method 'onSaveClicked'");
    target.saveBtn = Utils.castView(view, R.id.save, "field 'saveBtn'", MaterialButton.class);
    viewSave = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    DefaultScreenSettingsBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the check above.
    this.target = null;

    target.screenLayout = null;
    target.saveBtn = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
