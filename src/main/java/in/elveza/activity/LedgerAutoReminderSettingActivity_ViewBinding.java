/*
 * Connects LedgerAutoReminderSettingActivity's fields to the views in its layout and sends two
 * kinds of tap to it: the add-more-ledgers text opens the ledger selection screen, and the save
 * button returns the chosen ledgers. The constructor looks up each view by id and assigns it to
 * the activity, and unbind later undoes every assignment. The two clickable views are also held
 * here so their listeners can be detached after the activity's fields are gone.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.singular.sdk.R;

public class LedgerAutoReminderSettingActivity_ViewBinding implements Unbinder {
  private LedgerAutoReminderSettingActivity target;

  private View addMoreLedgersView;

  private View saveBtnView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups throw.
   */
  public LedgerAutoReminderSettingActivity_ViewBinding(LedgerAutoReminderSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LedgerAutoReminderSettingActivity_ViewBinding(final LedgerAutoReminderSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, in.elveza.R.id.add_more_ledgers, "field 'addMoreLedgers' and method 'showLedgerSelectionScreen'");
    target.addMoreLedgers = Utils.castView(view, in.elveza.R.id.add_more_ledgers, "field 'addMoreLedgers'", TextView.class);
    addMoreLedgersView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind detaches it; the debouncing base drops a repeat tap made before the first one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLedgerSelectionScreen();
      }
    });
    target.ledgerListLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.ledger_list_layout, "field 'ledgerListLayout'", RecyclerView.class);
    view = Utils.findRequiredView(source, in.elveza.R.id.save_btn, "field 'saveBtn' and method 'returnSelectedLedger'");
    target.saveBtn = Utils.castView(view, in.elveza.R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnSelectedLedger();
      }
    });
  }

  @Override
  public void unbind() {
    LedgerAutoReminderSettingActivity target = this.target;
    // A second unbind fails here rather than touching released views. Clearing this.target first
    // means the binding stops referring to the activity before any later line runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.addMoreLedgers = null;
    target.ledgerListLayout = null;
    target.saveBtn = null;

    addMoreLedgersView.setOnClickListener(null);
    addMoreLedgersView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
