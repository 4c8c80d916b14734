/*
 * Binds LedgerEntryListActivity's view fields by looking up required ids in a source view, and
 * routes taps on the add-ledger button to the activity's addOrder. The one-argument constructor
 * searches the window's decor view, so the activity's content view must already be set. unbind
 * clears every field and removes the click listener, and it works only once, since a second call
 * throws IllegalStateException.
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

public class LedgerEntryListActivity_ViewBinding implements Unbinder {
  private LedgerEntryListActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field 'add' has been nulled.
   */
  private View addOrderClickView;

  public LedgerEntryListActivity_ViewBinding(LedgerEntryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LedgerEntryListActivity_ViewBinding(final LedgerEntryListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ledgersLayout = Utils.findRequiredViewAsType(source, R.id.ledgers_layout, "field 'ledgersLayout'", RecyclerView.class);
    View view;
    // One lookup serves both the field 'add' and the click listener, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.fab_add_ledger, "field 'add' and method 'addOrder'");
    target.add = Utils.castView(view, R.id.fab_add_ledger, "field 'add'", FloatingActionButton.class);
    addOrderClickView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap calls addOrder once.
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
    LedgerEntryListActivity target = this.target;
    // This guard makes unbind single-use, because target is nulled on the next line and a repeat
    // call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dateView = null;
    target.title = null;
    target.ledgersLayout = null;
    target.add = null;
    target.progressBar = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The anonymous listener captures target, so it has to be removed to drop that reference along
    // with the fields.
    addOrderClickView.setOnClickListener(null);
    addOrderClickView = null;
  }
}
