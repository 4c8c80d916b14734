/*
 * Binds the list activity's views by id, wires the add button's click to addInventoryVoucher, and
 * undoes all of it in unbind. The constructor must run after the activity's layout is set: every
 * lookup is required, and ButterKnife throws when a view is missing or has the wrong type. unbind
 * may run only once.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTabLayout;
import in.elveza.view.CustomTextView;

public class InventoryVoucherEntryListActivity_ViewBinding implements Unbinder {
  private InventoryVoucherEntryListActivity target;

  private View view7f0a06a1;

  public InventoryVoucherEntryListActivity_ViewBinding(InventoryVoucherEntryListActivity target) {
    // Searches the window's decor view, which holds the whole activity layout, so any view in its
    // content is found.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryVoucherEntryListActivity_ViewBinding(final InventoryVoucherEntryListActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.totalAmountView = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmountView'", CustomTextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    // The add button is looked up once, cast for the field, and kept in view7f0a06a1 so that
    // unbind can remove its click listener.
    View view = Utils.findRequiredView(source, R.id.fab_add, "field 'add' and method 'addInventoryVoucher'");
    target.add = Utils.castView(view, R.id.fab_add, "field 'add'", FloatingActionButton.class);
    view7f0a06a1 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not call addInventoryVoucher twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addInventoryVoucher();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CustomTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InventoryVoucherEntryListActivity target = this.target;
    // Because target is cleared first, a second unbind fails with this exception instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.totalAmountView = null;
    target.dateView = null;
    target.title = null;
    target.progressBar = null;
    target.add = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f0a06a1.setOnClickListener(null);
    view7f0a06a1 = null;
  }
}
