/*
 * Assigns the activity's view fields to views found by id in a source view, links the add button's
 * click to addOrder, and clears all of them again in unbind. A required lookup fails when a view
 * is missing or has the wrong type.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTabLayout;

public class StockItemEntryListActivity_ViewBinding implements Unbinder {
  private StockItemEntryListActivity target;

  private View addItemView;

  public StockItemEntryListActivity_ViewBinding(StockItemEntryListActivity target) {
    // Uses the window's decor view, so the layout must already be set; onCreate calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public StockItemEntryListActivity_ViewBinding(
      final StockItemEntryListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.stockItemsLayout = Utils.findRequiredViewAsType(source, R.id.items_layout, "field 'stockItemsLayout'", RecyclerView.class);
    // One lookup serves both the field and the click handler; it is kept in addItemView so unbind
    // can detach the listener.
    View view = Utils.findRequiredView(source, R.id.fab_add_item, "field 'add' and method 'addOrder'");
    target.add = Utils.castView(view, R.id.fab_add_item, "field 'add'", FloatingActionButton.class);
    addItemView = view;
    // The debouncing listener filters out rapid repeated clicks before calling addOrder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrder();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CustomTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StockItemEntryListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dateView = null;
    target.title = null;
    target.stockItemsLayout = null;
    target.add = null;
    target.progressBar = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener means the button no longer calls back into the activity.
    addItemView.setOnClickListener(null);
    addItemView = null;
  }
}
