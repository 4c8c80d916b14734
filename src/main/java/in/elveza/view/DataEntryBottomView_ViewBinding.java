/*
 * Connects a DataEntryBottomView to the views in its inflated layout, and removes those links
 * again. The constructor finds each required view by id in the source, casts it to the field's
 * type and stores it on the target. For the four buttons it also adds a debouncing click listener
 * that calls the matching handler on the target. The button views are kept here as well, so unbind
 * can detach their listeners after nulling the target's fields. unbind may run only once; a second
 * call throws.
 */
package in.elveza.view;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public class DataEntryBottomView_ViewBinding implements Unbinder {
  private DataEntryBottomView target;

  private View view7f0a0231;

  private View view7f0a0242;

  private View view7f0a0232;

  private View view7f0a0243;

  public DataEntryBottomView_ViewBinding(DataEntryBottomView target) {
    // Uses the target itself as the search root, which fits a view that inflated its layout into
    // itself.
    this(target, target);
  }

  public DataEntryBottomView_ViewBinding(final DataEntryBottomView target, View source) {
    this.target = target;

    View view;
    // A missing id makes these required lookups fail, and the quoted field and method name appear
    // in that error.
    target.cardPartyBtns = Utils.findRequiredViewAsType(source, R.id.card_party_btns, "field 'cardPartyBtns'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_in, "field 'btnCheckIn' and method 'callPunchInPunchOut'");
    target.btnCheckIn = Utils.castView(view, R.id.btn_check_in, "field 'btnCheckIn'", MaterialButton.class);
    // Kept so unbind can clear the click listener on this same view.
    view7f0a0231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPunchInPunchOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_entry, "field 'btnEntry' and method 'createEntry'");
    target.btnEntry = Utils.castView(view, R.id.btn_entry, "field 'btnEntry'", MaterialButton.class);
    view7f0a0242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createEntry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'createPurchaseInvoice'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", MaterialButton.class);
    view7f0a0232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createPurchaseInvoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow_up, "field 'btnFollowUp' and method 'createFollowUp'");
    target.btnFollowUp = Utils.castView(view, R.id.btn_follow_up, "field 'btnFollowUp'", MaterialButton.class);
    view7f0a0243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createFollowUp();
      }
    });
    target.viewMarginEntry = Utils.findRequiredView(source, R.id.view_margin_entry, "field 'viewMarginEntry'");
    target.viewMarginFollow = Utils.findRequiredView(source, R.id.view_margin_follow, "field 'viewMarginFollow'");
  }

  @Override
  public void unbind() {
    DataEntryBottomView target = this.target;
    // Clearing target first makes a second unbind throw instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardPartyBtns = null;
    target.btnCheckIn = null;
    target.btnEntry = null;
    target.btnCollect = null;
    target.btnFollowUp = null;
    target.viewMarginEntry = null;
    target.viewMarginFollow = null;

    // Removing the listeners stops the views from keeping the target alive through the click
    // callbacks, which capture it.
    view7f0a0231.setOnClickListener(null);
    view7f0a0231 = null;
    view7f0a0242.setOnClickListener(null);
    view7f0a0242 = null;
    view7f0a0232.setOnClickListener(null);
    view7f0a0232 = null;
    view7f0a0243.setOnClickListener(null);
    view7f0a0243 = null;
  }
}
