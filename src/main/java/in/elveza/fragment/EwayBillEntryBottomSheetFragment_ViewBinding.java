/*
 * Connects an e-way bill entry bottom sheet to its inflated layout. The constructor finds each
 * required view by id, stores it in the fragment's fields, and attaches click listeners that
 * forward to the fragment's clickedDate, saveEwayBill and cancelClicked methods. unbind reverses
 * this by nulling the fields and removing the listeners, and may run only once per binding.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.CustomEditText;

public class EwayBillEntryBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the fragment's fields. It becomes null once unbind has run,
   * which is how a second unbind is detected.
   */
  private EwayBillEntryBottomSheetFragment target;

  /**
   * Each view that gets a listener here is kept so that unbind can detach it again.
   */
  private View view750;

  private View view7e7;

  private View view7aa;

  private View view755;

  public EwayBillEntryBottomSheetFragment_ViewBinding(final EwayBillEntryBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted text names the field in that error message.
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    target.ewayBillInput = Utils.findRequiredViewAsType(source, R.id.no_input_layout, "field 'ewayBillInput'", TextInputLayout.class);
    target.ewayBillNotext = Utils.findRequiredViewAsType(source, R.id.no_text, "field 'ewayBillNotext'", CustomEditText.class);
    target.docType = Utils.findRequiredViewAsType(source, R.id.doc_type, "field 'docType'", ElveZaAutoCompleteTextView.class);
    target.subType = Utils.findRequiredViewAsType(source, R.id.sub_type, "field 'subType'", ElveZaAutoCompleteTextView.class);
    target.statusType = Utils.findRequiredViewAsType(source, R.id.status_type, "field 'statusType'", ElveZaAutoCompleteTextView.class);
    // date_txt is both stored in dateText and given a click listener, so it is looked up once with
    // findRequiredView and then cast.
    view = Utils.findRequiredView(source, R.id.date_txt, "field 'dateText' and method 'clickedDate'");
    target.dateText = Utils.castView(view, R.id.date_txt, "field 'dateText'", CustomEditText.class);
    view750 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread resets it, so a quick
    // double tap calls clickedDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'buttonSave' and method 'saveEwayBill'");
    target.buttonSave = Utils.castView(view, R.id.save, "field 'buttonSave'", MaterialButton.class);
    view7e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveEwayBill();
      }
    });
    // The close icon has no field of its own; it is looked up only to attach its click.
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'cancelClicked'");
    view7aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClicked();
      }
    });
    // Tapping the layout around the date field also calls clickedDate, the same as tapping the
    // date text itself.
    view = Utils.findRequiredView(source, R.id.date_input_layout, "method 'clickedDate'");
    view755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedDate();
      }
    });
  }

  @Override
  public void unbind() {
    EwayBillEntryBottomSheetFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
    target.ewayBillInput = null;
    target.ewayBillNotext = null;
    target.docType = null;
    target.subType = null;
    target.statusType = null;
    target.dateText = null;
    target.buttonSave = null;

    // Listeners are removed so these views no longer reference target after unbinding.
    view750.setOnClickListener(null);
    view750 = null;
    view7e7.setOnClickListener(null);
    view7e7 = null;
    view7aa.setOnClickListener(null);
    view7aa = null;
    view755.setOnClickListener(null);
    view755 = null;
  }
}
