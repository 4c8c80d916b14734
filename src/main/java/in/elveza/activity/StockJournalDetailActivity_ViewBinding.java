/*
 * Binds thirteen view fields of StockJournalDetailActivity: the toolbar; texts for title, custom
 * type, date and who entered the journal; the containers and entry lists for in and out entries;
 * the narration block; and a no-result message view. No listeners are attached, so unbind only
 * clears the target reference and these fields. As with the other bindings, a second unbind fails.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.singular.sdk.R;

import in.elveza.view.ElveZaMessageView;

public class StockJournalDetailActivity_ViewBinding implements Unbinder {
  private StockJournalDetailActivity target;

  @UiThread
  public StockJournalDetailActivity_ViewBinding(StockJournalDetailActivity target) {
    // Searches the decor view, so it must run after the activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockJournalDetailActivity_ViewBinding(StockJournalDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, naming
    // the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, in.elveza.R.id.title, "field 'title'", TextView.class);
    target.customTypeView = Utils.findRequiredViewAsType(source, in.elveza.R.id.journal_custom_type, "field 'customTypeView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, in.elveza.R.id.date, "field 'dateView'", TextView.class);
    target.enteredByView = Utils.findRequiredViewAsType(source, in.elveza.R.id.entered_by, "field 'enteredByView'", TextView.class);
    target.enteredByNameView = Utils.findRequiredViewAsType(source, in.elveza.R.id.entered_by_name, "field 'enteredByNameView'", TextView.class);
    // Each side has its own container and its own entry list, looked up by separate ids.
    target.inEntryContainer = Utils.findRequiredViewAsType(source, in.elveza.R.id.in_entry_container, "field 'inEntryContainer'", RelativeLayout.class);
    target.inEntriesLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.in_entries_layout, "field 'inEntriesLayout'", LinearLayout.class);
    target.outEntryContainer = Utils.findRequiredViewAsType(source, in.elveza.R.id.out_entry_container, "field 'outEntryContainer'", RelativeLayout.class);
    target.outEntriesLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.out_entries_layout, "field 'outEntriesLayout'", LinearLayout.class);
    target.narrationLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.narration_container, "field 'narrationLayout'", LinearLayout.class);
    target.journalNarration = Utils.findRequiredViewAsType(source, in.elveza.R.id.journal_narration, "field 'journalNarration'", TextView.class);
    // The type check is against the custom ElveZaMessageView class, so a plain view with this id
    // fails.
    target.noResult = Utils.findRequiredViewAsType(source, in.elveza.R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockJournalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.customTypeView = null;
    target.dateView = null;
    target.enteredByView = null;
    target.enteredByNameView = null;
    target.inEntryContainer = null;
    target.inEntriesLayout = null;
    target.outEntryContainer = null;
    target.outEntriesLayout = null;
    target.narrationLayout = null;
    target.journalNarration = null;
    target.noResult = null;
  }
}
