/*
 * Binds the views of a currency-format and decimal-display settings bottom sheet to fields of its
 * fragment, and routes clicks on six of those views to fragment methods through ButterKnife's
 * Unbinder contract. The constructor looks up each view by resource id under the given root, casts
 * it and assigns it to the fragment. For each clickable view it also keeps the view privately and
 * attaches a debouncing click listener. unbind later clears the fragment fields, detaches those
 * listeners and drops the kept views. It works only once per binding; a second call throws.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class CurrencyFormatDecimalSettingsBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, and that null is how a second unbind is
   * detected.
   */
  private CurrencyFormatDecimalSettingsBottomSheetFragment target;

  /**
   * Click views are kept here so unbind can remove their listeners; the close view has no fragment
   * field, so this is its only stored reference.
   */
  private View indianFormatClickView;
  private View internationalFormatClickView;
  private View neverShowDecimalClickView;
  private View alwaysShowDecimalClickView;
  private View showDecimalApplicableClickView;
  private View closeClickView;

  /**
   * source is the root searched for every id; a missing id or wrong view type makes the Utils
   * lookup throw, with the quoted description in the message, so the layout must contain every id
   * used below.
   */
  public CurrencyFormatDecimalSettingsBottomSheetFragment_ViewBinding(final CurrencyFormatDecimalSettingsBottomSheetFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.titleDesc = Utils.findRequiredViewAsType(source, R.id.title_desc, "field 'titleDesc'", TextView.class);
    target.currencyFormatTypeLayout = Utils.findRequiredViewAsType(source, R.id.currency_format_type, "field 'currencyFormatTypeLayout'", LinearLayout.class);
    View view;
    // Lookup and cast are split because the same View is needed both as the typed fragment field
    // and as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.indian_format, "field 'indianFormatRB' and method 'setIndianCurrencyFormat'");
    target.indianFormatRB = Utils.castView(view, R.id.indian_format, "field 'indianFormatRB'", RadioButton.class);
    indianFormatClickView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a task
    // posted to the main thread re-enables them, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured by this anonymous listener, so the view refers to the fragment until
        // unbind removes the listener.
        target.setIndianCurrencyFormat();
      }
    });
    view = Utils.findRequiredView(source, R.id.international_format, "field 'internationalFormatRB' and method 'setInternationalCurrencyFormat'");
    target.internationalFormatRB = Utils.castView(view, R.id.international_format, "field 'internationalFormatRB'", RadioButton.class);
    internationalFormatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInternationalCurrencyFormat();
      }
    });
    target.currencyDecimalFormattingLayout = Utils.findRequiredViewAsType(source, R.id.currency_decimal_formatting_layout, "field 'currencyDecimalFormattingLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.never_show_decimal_view, "field 'neverShowDecimal' and method 'setNeverShowDecimal'");
    target.neverShowDecimal = Utils.castView(view, R.id.never_show_decimal_view, "field 'neverShowDecimal'", RadioButton.class);
    neverShowDecimalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNeverShowDecimal();
      }
    });
    view = Utils.findRequiredView(source, R.id.always_show_decimal_view, "field 'alwaysShowDecimalView' and method 'setAlwaysShowDecimalView'");
    target.alwaysShowDecimalView = Utils.castView(view, R.id.always_show_decimal_view, "field 'alwaysShowDecimalView'", RadioButton.class);
    alwaysShowDecimalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAlwaysShowDecimalView();
      }
    });
    target.decimalCountView = Utils.findRequiredViewAsType(source, R.id.decimal_count_view, "field 'decimalCountView'", LinearLayout.class);
    // The two radio groups and their eight decimal-count buttons are bound as fields only; no
    // listener is attached here, so any reaction to their checked state must be wired by the
    // fragment itself.
    target.radioGrpDecimal = Utils.findRequiredViewAsType(source, R.id.radio_grp_decimal, "field 'radioGrpDecimal'", RadioGroup.class);
    target.decimalButtonOne = Utils.findRequiredViewAsType(source, R.id.decimal_button_one, "field 'decimalButtonOne'", RadioButton.class);
    target.decimalButtonTwo = Utils.findRequiredViewAsType(source, R.id.decimal_button_two, "field 'decimalButtonTwo'", RadioButton.class);
    target.decimalButtonThree = Utils.findRequiredViewAsType(source, R.id.decimal_button_three, "field 'decimalButtonThree'", RadioButton.class);
    target.decimalButtonFour = Utils.findRequiredViewAsType(source, R.id.decimal_button_four, "field 'decimalButtonFour'", RadioButton.class);
    target.layoutInfoAmountInDecimal = Utils.findRequiredViewAsType(source, R.id.layout_info_amount_in_decimal, "field 'layoutInfoAmountInDecimal'", LinearLayout.class);
    target.exampleTextAmountInDecimal = Utils.findRequiredViewAsType(source, R.id.example_text_amount_in_decimal, "field 'exampleTextAmountInDecimal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_decimal_applicable_view, "field 'showDecimalWhenApplicable' and method 'setShowDecimalWhenApplicable'");
    target.showDecimalWhenApplicable = Utils.castView(view, R.id.show_decimal_applicable_view, "field 'showDecimalWhenApplicable'", RadioButton.class);
    showDecimalApplicableClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShowDecimalWhenApplicable();
      }
    });
    target.decimalIfApplicableCountView = Utils.findRequiredViewAsType(source, R.id.decimal_if_applicable_count_view, "field 'decimalIfApplicableCountView'", LinearLayout.class);
    target.radioGrpDecimalApplicable = Utils.findRequiredViewAsType(source, R.id.radio_grp_decimal_applicable, "field 'radioGrpDecimalApplicable'", RadioGroup.class);
    target.decimalIfApplicableOne = Utils.findRequiredViewAsType(source, R.id.decimal_if_applicable_one, "field 'decimalIfApplicableOne'", RadioButton.class);
    target.decimalIfApplicableTwo = Utils.findRequiredViewAsType(source, R.id.decimal_if_applicable_two, "field 'decimalIfApplicableTwo'", RadioButton.class);
    target.decimalIfApplicableThree = Utils.findRequiredViewAsType(source, R.id.decimal_if_applicable_three, "field 'decimalIfApplicableThree'", RadioButton.class);
    target.decimalIfApplicableFour = Utils.findRequiredViewAsType(source, R.id.decimal_if_applicable_four, "field 'decimalIfApplicableFour'", RadioButton.class);
    target.layoutInfoAmountInDecimalApplicable = Utils.findRequiredViewAsType(source, R.id.layout_info_amount_in_decimal_applicable, "field 'layoutInfoAmountInDecimalApplicable'", LinearLayout.class);
    target.exampleTextAmountInDecimalApplicable = Utils.findRequiredViewAsType(source, R.id.example_text_amount_in_decimal_applicable, "field 'exampleTextAmountInDecimalApplicable'", TextView.class);
    // The close icon is bound only for its click, so the fragment gets no field for it, and its
    // view lives only in closeClickView.
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'onClose'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  /**
   * Must be called once after the constructor has run; every view and click-view field is assumed
   * non-null here.
   */
  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before clearing makes a repeated call fail
    // fast with IllegalStateException instead of touching stale views.
    CurrencyFormatDecimalSettingsBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field leaves the fragment holding no reference to these views after the
    // binding is released.
    target.titleView = null;
    target.titleDesc = null;
    target.currencyFormatTypeLayout = null;
    target.indianFormatRB = null;
    target.internationalFormatRB = null;
    target.currencyDecimalFormattingLayout = null;
    target.neverShowDecimal = null;
    target.alwaysShowDecimalView = null;
    target.decimalCountView = null;
    target.radioGrpDecimal = null;
    target.decimalButtonOne = null;
    target.decimalButtonTwo = null;
    target.decimalButtonThree = null;
    target.decimalButtonFour = null;
    target.layoutInfoAmountInDecimal = null;
    target.exampleTextAmountInDecimal = null;
    target.showDecimalWhenApplicable = null;
    target.decimalIfApplicableCountView = null;
    target.radioGrpDecimalApplicable = null;
    target.decimalIfApplicableOne = null;
    target.decimalIfApplicableTwo = null;
    target.decimalIfApplicableThree = null;
    target.decimalIfApplicableFour = null;
    target.layoutInfoAmountInDecimalApplicable = null;
    target.exampleTextAmountInDecimalApplicable = null;

    // Removing each listener breaks the view-to-fragment link held by the anonymous listeners.
    // Nulling the stored view then drops this binding's own reference to it.
    indianFormatClickView.setOnClickListener(null);
    indianFormatClickView = null;
    internationalFormatClickView.setOnClickListener(null);
    internationalFormatClickView = null;
    neverShowDecimalClickView.setOnClickListener(null);
    neverShowDecimalClickView = null;
    alwaysShowDecimalClickView.setOnClickListener(null);
    alwaysShowDecimalClickView = null;
    showDecimalApplicableClickView.setOnClickListener(null);
    showDecimalApplicableClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
