package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import in.elveza.R;
import in.elveza.view.DateSelectView;

/**
 * Binds ItemSummaryActivity's five view fields by id, and clears them in unbind(). Unbinding twice throws.
 */
public class ItemSummaryActivity_ViewBinding implements Unbinder {
  private ItemSummaryActivity target;

  public ItemSummaryActivity_ViewBinding(ItemSummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ItemSummaryActivity_ViewBinding(ItemSummaryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dateSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
  }

  @Override
  public void unbind() {
    ItemSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.title = null;
    target.dateSelectView = null;
  }
}
