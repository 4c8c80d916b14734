/*
 * Connects the column-setting screen's toolbar, list and save button to its fields, and wires the
 * save button to returnSelectionList. unbind undoes all of it.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.singular.sdk.R;

public class AutoReminderShareColumnSettingActivity_ViewBinding implements Unbinder {
  private AutoReminderShareColumnSettingActivity target;

  private View saveBtnView;

  @UiThread
  public AutoReminderShareColumnSettingActivity_ViewBinding(
      AutoReminderShareColumnSettingActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoReminderShareColumnSettingActivity_ViewBinding(
      final AutoReminderShareColumnSettingActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar id is resolved through the imported R class. The other ids use in.elveza.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ledgerListLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.share_column_list_layout, "field 'ledgerListLayout'", RecyclerView.class);
    view = Utils.findRequiredView(source, in.elveza.R.id.save_btn, "field 'saveBtn' and method 'returnSelectionList'");
    target.saveBtn = Utils.castView(view, in.elveza.R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // A DebouncingOnClickListener drops rapid repeat taps, so one save does not set the result and
    // finish several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnSelectionList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoReminderShareColumnSettingActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ledgerListLayout = null;
    target.saveBtn = null;

    // saveBtnView is kept separately because saveBtn is nulled above, and the listener must still
    // be removed from the view.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
