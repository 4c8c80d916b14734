package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import in.elveza.R;
import in.elveza.view.DataEntryBottomView;
import in.elveza.view.DateSelectView;
import in.elveza.view.ElveZaProgressBar;

/**
 * Binds CustomerTransactionsActivity's seven view fields by id, and clears them in unbind(). Unbinding twice throws.
 */
public class CustomerTransactionsActivity_ViewBinding implements Unbinder {
  private CustomerTransactionsActivity target;

  public CustomerTransactionsActivity_ViewBinding(CustomerTransactionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerTransactionsActivity_ViewBinding(CustomerTransactionsActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dateSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dataEntryBottomView = Utils.findRequiredViewAsType(source, R.id.data_entry_view, "field 'dataEntryBottomView'", DataEntryBottomView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
  }

  @Override
  public void unbind() {
    CustomerTransactionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
    target.dateSelectView = null;
    target.title = null;
    target.dataEntryBottomView = null;
    target.progressBar = null;
  }
}
