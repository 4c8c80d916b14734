/*
 * Looks up the views of a journal detail screen by resource id and stores them in the activity's
 * fields, then sets those fields back to null on unbind. Every lookup is required and checked
 * against the expected view class. The binding keeps the activity as its target until unbind runs.
 * Unbind is allowed only once.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;

public class JournalDetailActivity_ViewBinding implements Unbinder {

  private JournalDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups below will fail.
   */
  public JournalDetailActivity_ViewBinding(JournalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if the id is missing under source or the view is not of
   * the given class, so no field is left silently null. The quoted field name appears in that
   * error.
   */
  public JournalDetailActivity_ViewBinding(JournalDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customTypeView = Utils.findRequiredViewAsType(source, R.id.journal_custom_type, "field 'customTypeView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
    target.enteredByView = Utils.findRequiredViewAsType(source, R.id.entered_by, "field 'enteredByView'", TextView.class);
    target.enteredByNameView = Utils.findRequiredViewAsType(source, R.id.entered_by_name, "field 'enteredByNameView'", TextView.class);
    target.entryContainer = Utils.findRequiredViewAsType(source, R.id.entry_container, "field 'entryContainer'", RelativeLayout.class);
    target.entriesLayout = Utils.findRequiredViewAsType(source, R.id.entries_layout, "field 'entriesLayout'", LinearLayout.class);
    target.narrationLayout = Utils.findRequiredViewAsType(source, R.id.narration_container, "field 'narrationLayout'", LinearLayout.class);
    target.journalNarration = Utils.findRequiredViewAsType(source, R.id.journal_narration, "field 'journalNarration'", TextView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below after the field is
    // cleared.
    JournalDetailActivity target = this.target;
    // A second call finds target null and throws, so a double unbind is reported rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity stops referencing its views.
    target.toolbar = null;
    target.title = null;
    target.customTypeView = null;
    target.dateView = null;
    target.enteredByView = null;
    target.enteredByNameView = null;
    target.entryContainer = null;
    target.entriesLayout = null;
    target.narrationLayout = null;
    target.journalNarration = null;
    target.noResult = null;
  }
}
