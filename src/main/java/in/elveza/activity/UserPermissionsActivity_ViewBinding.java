/*
 * Connects a UserPermissionsActivity to the views of its layout and routes their clicks to the
 * activity's handlers. The constructor looks up every required view under a root view, stores the
 * typed ones in the activity's fields, and attaches a debouncing click listener to each clickable
 * view. It also keeps each of those views here so the listener can be detached later. Several
 * views share one handler, so tapping anywhere in a row opens the same chooser. unbind reverses
 * all of this and may be called only once per binding.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public class UserPermissionsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already cleared and is how a second
   * unbind is detected.
   */
  private UserPermissionsActivity target;

  /**
   * This and the following View fields exist only so unbind can remove the click listeners it
   * attached; the activity does not see them.
   */
  private View screenAllTextView;

  private View dataEntryAllTextView;

  private View saveView;

  private View customerAllLayoutView;

  private View customerLayoutView;

  private View customerTextLayoutView;

  private View inventoryAllLayoutView;

  private View inventoryLayoutView;

  private View inventoryTextLayoutView;

  private View managerLayoutView;

  private View managerSelectedLayoutView;

  private View managerTextLayoutView;

  private View godownAllLayoutView;

  private View godownLayoutView;

  private View godownTextLayoutView;

  private View voucherAllLayoutView;

  private View voucherLayoutView;

  private View voucherTextLayoutView;

  private View screenAllLayoutView;

  private View screenLayoutView;

  private View dataEntryAllLayoutView;

  private View dataEntryLayoutView;

  /**
   * Uses the window's decor view as the search root, so this form needs the activity's content
   * view to be set already or the required lookups fail.
   */
  public UserPermissionsActivity_ViewBinding(UserPermissionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id. A missing id or a view of the wrong class
   * makes the ButterKnife Utils calls throw, and the message includes the quoted field or method
   * description.
   */
  public UserPermissionsActivity_ViewBinding(final UserPermissionsActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields with no handler are found and cast in one call and are not remembered here,
    // since nothing needs detaching from them later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.customerAllText = Utils.findRequiredViewAsType(source, R.id.customer_all_text, "field 'customerAllText'", TextView.class);
    target.inventoryAllText = Utils.findRequiredViewAsType(source, R.id.inventory_all_text, "field 'inventoryAllText'", TextView.class);
    target.godownAllText = Utils.findRequiredViewAsType(source, R.id.godown_all_text, "field 'godownAllText'", TextView.class);
    target.voucherAllText = Utils.findRequiredViewAsType(source, R.id.voucher_all_text, "field 'voucherAllText'", TextView.class);
    target.selectedManagerText = Utils.findRequiredViewAsType(source, R.id.selected_manager_text, "field 'selectedManagerText'", TextView.class);
    // A view that is both a field and a click target is found once as a View, cast for the field,
    // and then kept untyped for listener removal.
    view = Utils.findRequiredView(source, R.id.screen_all_text, "field 'screenAllText' and method 'chooseScreenType'");
    target.screenAllText = Utils.castView(view, R.id.screen_all_text, "field 'screenAllText'", TextView.class);
    screenAllTextView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open the
    // screen-type chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseScreenType();
      }
    });
    // The data entry text view calls the same chooseDataEntry handler that the two data entry
    // layouts below also call.
    view = Utils.findRequiredView(source, R.id.data_entry_all_text, "field 'dataEntryAllText' and method 'chooseDataEntry'");
    target.dataEntryAllText = Utils.castView(view, R.id.data_entry_all_text, "field 'dataEntryAllText'", TextView.class);
    dataEntryAllTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDataEntry();
      }
    });
    target.adminDesc = Utils.findRequiredViewAsType(source, R.id.admin_desc, "field 'adminDesc'", TextView.class);
    target.adminSwitch = Utils.findRequiredViewAsType(source, R.id.admin_switch, "field 'adminSwitch'", SwitchCompat.class);
    target.shareReportSwitch = Utils.findRequiredViewAsType(source, R.id.share_report_switch, "field 'shareReportSwitch'", SwitchCompat.class);
    target.priceListReportSwitch = Utils.findRequiredViewAsType(source, R.id.price_list_report_switch, "field 'priceListReportSwitch'", SwitchCompat.class);
    target.backDatedEntrySwitch = Utils.findRequiredViewAsType(source, R.id.back_dated_entry_switch, "field 'backDatedEntrySwitch'", SwitchCompat.class);
    // The progress bar and no-result message use the app's own view classes, so the layout must
    // declare exactly those classes or the cast check throws.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    // The save button's listener calls onSavePermission; repeated taps are debounced by the same
    // listener class.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSavePermission'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePermission();
      }
    });
    // The customer all-layout, customer layout and customer text layout all call
    // chooseCustomerGroup, so any part of that area opens the customer group choice.
    view = Utils.findRequiredView(source, R.id.customer_all_layout, "method 'chooseCustomerGroup'");
    customerAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCustomerGroup();
      }
    });
    // Second of the three customer views; it is found only for its click and gets no activity
    // field.
    view = Utils.findRequiredView(source, R.id.customer_layout, "method 'chooseCustomerGroup'");
    customerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCustomerGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_text_layout, "method 'chooseCustomerGroup'");
    customerTextLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCustomerGroup();
      }
    });
    // The three inventory views below share chooseInventoryGroup, following the same pattern as
    // the customer views.
    view = Utils.findRequiredView(source, R.id.inventory_all_layout, "method 'chooseInventoryGroup'");
    inventoryAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseInventoryGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.inventory_layout, "method 'chooseInventoryGroup'");
    inventoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseInventoryGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.inventory_text_layout, "method 'chooseInventoryGroup'");
    inventoryTextLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseInventoryGroup();
      }
    });
    // The manager layout, selected-manager layout and manager text layout all call selectManager;
    // the selected manager's name itself is shown in selectedManagerText, bound above.
    view = Utils.findRequiredView(source, R.id.manager_layout, "method 'selectManager'");
    managerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_selected_layout, "method 'selectManager'");
    managerSelectedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_text_layout, "method 'selectManager'");
    managerTextLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectManager();
      }
    });
    // The three godown views share chooseGodown, and the chosen value's label lives in
    // godownAllText.
    view = Utils.findRequiredView(source, R.id.godown_all_layout, "method 'chooseGodown'");
    godownAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGodown();
      }
    });
    view = Utils.findRequiredView(source, R.id.godown_layout, "method 'chooseGodown'");
    godownLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGodown();
      }
    });
    view = Utils.findRequiredView(source, R.id.godown_text_layout, "method 'chooseGodown'");
    godownTextLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGodown();
      }
    });
    // The three voucher views share chooseVoucherType, with the label shown in voucherAllText.
    view = Utils.findRequiredView(source, R.id.voucher_all_layout, "method 'chooseVoucherType'");
    voucherAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseVoucherType();
      }
    });
    view = Utils.findRequiredView(source, R.id.voucher_layout, "method 'chooseVoucherType'");
    voucherLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseVoucherType();
      }
    });
    view = Utils.findRequiredView(source, R.id.voucher_text_layout, "method 'chooseVoucherType'");
    voucherTextLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseVoucherType();
      }
    });
    // The screen all-layout and screen layout join screenAllText, so three views in total call
    // chooseScreenType.
    view = Utils.findRequiredView(source, R.id.screen_all_layout, "method 'chooseScreenType'");
    screenAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseScreenType();
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_layout, "method 'chooseScreenType'");
    screenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseScreenType();
      }
    });
    // The data entry all-layout and data entry layout join dataEntryAllText, so three views in
    // total call chooseDataEntry.
    view = Utils.findRequiredView(source, R.id.data_entry_all_layout, "method 'chooseDataEntry'");
    dataEntryAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDataEntry();
      }
    });
    view = Utils.findRequiredView(source, R.id.data_entry_layout, "method 'chooseDataEntry'");
    dataEntryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDataEntry();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before any other work. A second unbind
    // then fails with IllegalStateException instead of dereferencing already nulled views.
    UserPermissionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means code that runs after unbind sees null rather than
    // views of a layout that is no longer bound.
    target.toolbar = null;
    target.title = null;
    target.mainLayout = null;
    target.customerAllText = null;
    target.inventoryAllText = null;
    target.godownAllText = null;
    target.voucherAllText = null;
    target.selectedManagerText = null;
    target.screenAllText = null;
    target.dataEntryAllText = null;
    target.adminDesc = null;
    target.adminSwitch = null;
    target.shareReportSwitch = null;
    target.priceListReportSwitch = null;
    target.backDatedEntrySwitch = null;
    target.progressBar = null;
    target.noResult = null;
    target.save = null;

    // Each anonymous listener captured the final target, so removing it from its view drops that
    // view's reference to the activity before the stored view itself is forgotten.
    screenAllTextView.setOnClickListener(null);
    screenAllTextView = null;
    dataEntryAllTextView.setOnClickListener(null);
    dataEntryAllTextView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    customerAllLayoutView.setOnClickListener(null);
    customerAllLayoutView = null;
    customerLayoutView.setOnClickListener(null);
    customerLayoutView = null;
    customerTextLayoutView.setOnClickListener(null);
    customerTextLayoutView = null;
    inventoryAllLayoutView.setOnClickListener(null);
    inventoryAllLayoutView = null;
    inventoryLayoutView.setOnClickListener(null);
    inventoryLayoutView = null;
    inventoryTextLayoutView.setOnClickListener(null);
    inventoryTextLayoutView = null;
    managerLayoutView.setOnClickListener(null);
    managerLayoutView = null;
    managerSelectedLayoutView.setOnClickListener(null);
    managerSelectedLayoutView = null;
    managerTextLayoutView.setOnClickListener(null);
    managerTextLayoutView = null;
    godownAllLayoutView.setOnClickListener(null);
    godownAllLayoutView = null;
    godownLayoutView.setOnClickListener(null);
    godownLayoutView = null;
    godownTextLayoutView.setOnClickListener(null);
    godownTextLayoutView = null;
    voucherAllLayoutView.setOnClickListener(null);
    voucherAllLayoutView = null;
    voucherLayoutView.setOnClickListener(null);
    voucherLayoutView = null;
    voucherTextLayoutView.setOnClickListener(null);
    voucherTextLayoutView = null;
    screenAllLayoutView.setOnClickListener(null);
    screenAllLayoutView = null;
    screenLayoutView.setOnClickListener(null);
    screenLayoutView = null;
    dataEntryAllLayoutView.setOnClickListener(null);
    dataEntryAllLayoutView = null;
    // After this, every stored view and the target are null; the binding object holds no views or
    // activity.
    dataEntryLayoutView.setOnClickListener(null);
    dataEntryLayoutView = null;
  }
}
