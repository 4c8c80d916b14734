/*
 * Connects the twelve views of the material voucher detail layout to the matching public fields of
 * a MaterialItemDetailActivity, and clears them again in unbind. No listeners are set here; the
 * activity wires row clicks itself. unbind may run once, and a second call throws.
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

public class MaterialItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MaterialItemDetailActivity target;

  public MaterialItemDetailActivity_ViewBinding(MaterialItemDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MaterialItemDetailActivity_ViewBinding(MaterialItemDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different class,
    // naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.partyName = Utils.findRequiredViewAsType(source, R.id.party_name, "field 'partyName'", TextView.class);
    target.customTypeView = Utils.findRequiredViewAsType(source, R.id.material_custom_type, "field 'customTypeView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
    target.inEntryContainer = Utils.findRequiredViewAsType(source, R.id.in_entry_container, "field 'inEntryContainer'", RelativeLayout.class);
    target.inEntriesLayout = Utils.findRequiredViewAsType(source, R.id.in_entries_layout, "field 'inEntriesLayout'", LinearLayout.class);
    target.outEntryContainer = Utils.findRequiredViewAsType(source, R.id.out_entry_container, "field 'outEntryContainer'", RelativeLayout.class);
    target.outEntriesLayout = Utils.findRequiredViewAsType(source, R.id.out_entries_layout, "field 'outEntriesLayout'", LinearLayout.class);
    target.narrationLayout = Utils.findRequiredViewAsType(source, R.id.narration_container, "field 'narrationLayout'", LinearLayout.class);
    target.materialNarration = Utils.findRequiredViewAsType(source, R.id.material_narration, "field 'materialNarration'", TextView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  @Override
  public void unbind() {
    MaterialItemDetailActivity target = this.target;
    // Checked before clearing, so a double unbind is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object itself may still be
    // referenced.
    target.toolbar = null;
    target.title = null;
    target.partyName = null;
    target.customTypeView = null;
    target.dateView = null;
    target.inEntryContainer = null;
    target.inEntriesLayout = null;
    target.outEntryContainer = null;
    target.outEntriesLayout = null;
    target.narrationLayout = null;
    target.materialNarration = null;
    target.noResult = null;
  }
}
