/*
 * Looks up the views of an InvoiceEntryListActivity's layout, stores them in the activity's fields
 * and wires two click handlers, and unbind undoes all of it. The one-argument constructor searches
 * the window's decor view. The two-argument one finds each required view under source and casts it
 * to the field's type. It keeps the two clickable views so their listeners can be removed later.
 * unbind works once; a second call throws.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTabLayout;
import in.elveza.view.CustomTextView;

public class InvoiceEntryListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private InvoiceEntryListActivity target;

  /**
   * The floating add button, kept so unbind can detach its click listener.
   */
  private View view7f0a06a3;

  /**
   * The create button, kept for the same reason.
   */
  private View view7f0a0424;

  public InvoiceEntryListActivity_ViewBinding(InvoiceEntryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceEntryListActivity_ViewBinding(final InvoiceEntryListActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife raises an error naming the quoted field when a required id is not found, so a
    // layout missing any of these views fails here instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.totalAmountView = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmountView'", CustomTextView.class);
    target.groupSpinner = Utils.findRequiredViewAsType(source, R.id.group_spinner, "field 'groupSpinner'", Spinner.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    // Fetched as a plain View first because the same view is both stored in a field and used as a
    // click target.
    view = Utils.findRequiredView(source, R.id.fab_add_invoice, "field 'add' and method 'addInvoice'");
    target.add = Utils.castView(view, R.id.fab_add_invoice, "field 'add'", FloatingActionButton.class);
    view7f0a06a3 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls addInvoice only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addInvoice();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CustomTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'frameLayout'", FrameLayout.class);
    target.noInvoicesLayout = Utils.findRequiredViewAsType(source, R.id.no_invoices_layout, "field 'noInvoicesLayout'", RelativeLayout.class);
    // The create button in the empty-list layout triggers the same addInvoice as the floating
    // button.
    view = Utils.findRequiredView(source, R.id.create_button, "field 'createInvoiceButton' and method 'addInvoice'");
    target.createInvoiceButton = Utils.castView(view, R.id.create_button, "field 'createInvoiceButton'", MaterialButton.class);
    view7f0a0424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addInvoice();
      }
    });
    target.createInvoiceLayout = Utils.findRequiredViewAsType(source, R.id.create_invoice_layout, "field 'createInvoiceLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceEntryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a call that follows this one fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.totalAmountView = null;
    target.groupSpinner = null;
    target.dateView = null;
    target.title = null;
    target.progressBar = null;
    target.add = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.frameLayout = null;
    target.noInvoicesLayout = null;
    target.createInvoiceButton = null;
    target.createInvoiceLayout = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable after unbinding.
    view7f0a06a3.setOnClickListener(null);
    view7f0a06a3 = null;
    view7f0a0424.setOnClickListener(null);
    view7f0a0424 = null;
  }
}
