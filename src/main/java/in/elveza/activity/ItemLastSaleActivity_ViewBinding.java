/*
 * Binds eleven views of an ItemLastSaleActivity layout to its fields and later clears them. The
 * constructor finds each id under a root view and casts it to the field's type. unbind nulls the
 * same eleven fields and drops the target, so it succeeds only once for each binding object.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;

public class ItemLastSaleActivity_ViewBinding implements Unbinder {
  private ItemLastSaleActivity target;

  public ItemLastSaleActivity_ViewBinding(ItemLastSaleActivity target) {
    // With no root given, lookups search the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public ItemLastSaleActivity_ViewBinding(ItemLastSaleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Field name and layout id differ: recyclerView is bound to the id item_layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'recyclerView'", RecyclerView.class);
    target.inactiveSince = Utils.findRequiredViewAsType(source, R.id.inactive_since, "field 'inactiveSince'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.percentLayoutView = Utils.findRequiredViewAsType(source, R.id.percent_layout, "field 'percentLayoutView'", LinearLayout.class);
    target.percentageItems = Utils.findRequiredViewAsType(source, R.id.percentage_items, "field 'percentageItems'", TextView.class);
    // itemValueView is cast to CustomTextView, so the layout must hold that type under item_value
    // or the lookup fails.
    target.itemValueView = Utils.findRequiredViewAsType(source, R.id.item_value, "field 'itemValueView'", CustomTextView.class);
    target.noOfItems = Utils.findRequiredViewAsType(source, R.id.no_of_items, "field 'noOfItems'", TextView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    // elveZaHelpSystemView is bound to the id biz_analyst_help_view.
    target.elveZaHelpSystemView = Utils.findRequiredViewAsType(source, R.id.biz_analyst_help_view, "field 'elveZaHelpSystemView'", ElveZaHelpSystemView.class);
    // bizProgressBar is bound to the id bapb_progress_bar.
    target.bizProgressBar = Utils.findRequiredViewAsType(source, R.id.bapb_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
  }

  @Override
  public void unbind() {
    ItemLastSaleActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.inactiveSince = null;
    target.spinner = null;
    target.percentLayoutView = null;
    target.percentageItems = null;
    target.itemValueView = null;
    target.noOfItems = null;
    target.noResult = null;
    target.elveZaHelpSystemView = null;
    target.bizProgressBar = null;
  }
}
