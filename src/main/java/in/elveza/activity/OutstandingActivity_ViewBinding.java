/*
 * Binds the outstanding screen's views to the fields of an OutstandingActivity, sends taps on two
 * buttons to its methods, and undoes all of it on unbind. The constructor looks up each view by id
 * under a root view and writes it into the activity's field. Each lookup throws if the id is
 * absent or the view has the wrong type. For the share button and the reminder-mail button, this
 * object keeps its own reference to the clicked view so that unbind can detach the listener later.
 * unbind may run only once per binding; it nulls the target and every field the constructor set.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.singular.sdk.R;

import in.elveza.view.ElveZaBreadCrumb;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;

public class OutstandingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null once unbind runs, and that null is how a second unbind
   * call is detected.
   */
  private OutstandingActivity target;

  /**
   * View that holds the share click listener. It is kept apart from the activity's typed field so
   * unbind can still clear the listener after that field is nulled.
   */
  private View shareFabMenuClickTarget;

  private View reminderMailClickTarget;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the
   * activity's current content; call this only after setContentView.
   */
  public OutstandingActivity_ViewBinding(OutstandingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutstandingActivity_ViewBinding(final OutstandingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
    // is not found or the view is not of the given class. A layout that drops one of these ids
    // therefore fails at bind time, not later with a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
    target.debtorsCreditorsLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.debtor_creditor_layout, "field 'debtorsCreditorsLayout'", RecyclerView.class);
    target.startEndDate = Utils.findRequiredViewAsType(source, in.elveza.R.id.start_end_date, "field 'startEndDate'", TextView.class);
    target.creditDebtAmount = Utils.findRequiredViewAsType(source, in.elveza.R.id.credit_debt_amount, "field 'creditDebtAmount'", CustomTextView.class);
    target.groupSpinner = Utils.findRequiredViewAsType(source, in.elveza.R.id.group_spinner, "field 'groupSpinner'", Spinner.class);
    target.breadCrumbLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.bread_crumb_layout, "field 'breadCrumbLayout'", ElveZaBreadCrumb.class);
    target.noResult = Utils.findRequiredViewAsType(source, in.elveza.R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    target.bizProgressBar = Utils.findRequiredViewAsType(source, in.elveza.R.id.biz_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
    target.elveZaHelpSystemView = Utils.findRequiredViewAsType(source, in.elveza.R.id.biz_analyst_help_view, "field 'elveZaHelpSystemView'", ElveZaHelpSystemView.class);
    // For a view that has both a field and a click method, the view is found once as a plain View.
    // It is cast for the field, and the same View gets the listener.
    view = Utils.findRequiredView(source, in.elveza.R.id.unified_share_menu_fab, "field 'shareFabMenu' and method 'shareFabMenu'");
    target.shareFabMenu = Utils.castView(view, in.elveza.R.id.unified_share_menu_fab, "field 'shareFabMenu'", ExtendedFloatingActionButton.class);
    shareFabMenuClickTarget = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap calls shareFabMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareFabMenu();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.reminder_mail_view, "field 'reminderMailBt' and method 'reminderMailView'");
    target.reminderMailBt = Utils.castView(view, in.elveza.R.id.reminder_mail_view, "field 'reminderMailBt'", MaterialButton.class);
    reminderMailClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reminderMailView();
      }
    });
    target.noteLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.note_layout, "field 'noteLayout'", RelativeLayout.class);
    target.selectPartyView = Utils.findRequiredViewAsType(source, in.elveza.R.id.select_party_view, "field 'selectPartyView'", TextView.class);
    target.groupSpinnerLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.group_spinner_layout, "field 'groupSpinnerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OutstandingActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.headerLayout = null;
    target.debtorsCreditorsLayout = null;
    target.startEndDate = null;
    target.creditDebtAmount = null;
    target.groupSpinner = null;
    target.breadCrumbLayout = null;
    target.noResult = null;
    target.bizProgressBar = null;
    target.elveZaHelpSystemView = null;
    target.shareFabMenu = null;
    target.reminderMailBt = null;
    target.noteLayout = null;
    target.selectPartyView = null;
    target.groupSpinnerLayout = null;

    // Listeners are cleared through the stored views and not through the activity fields, since
    // those fields were just set to null above.
    shareFabMenuClickTarget.setOnClickListener(null);
    shareFabMenuClickTarget = null;
    reminderMailClickTarget.setOnClickListener(null);
    reminderMailClickTarget = null;
  }
}
