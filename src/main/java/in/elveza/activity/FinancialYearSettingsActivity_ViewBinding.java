/*
 * Binds the financial-year settings screen's views to fields on the activity, and later clears
 * them. One constructor looks up a toolbar, a radio group and twelve radio buttons in a given view
 * tree and assigns each to a field of the target activity. The other constructor uses the activity
 * window's decor view as that tree. unbind releases the target and nulls every field the
 * constructor set, and it may succeed only once per binding object.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.singular.sdk.R;

public class FinancialYearSettingsActivity_ViewBinding implements Unbinder {

  /**
   * Holds the activity whose fields are filled. It is null after unbind, which is how a second
   * unbind call is detected.
   */
  private FinancialYearSettingsActivity target;

  public FinancialYearSettingsActivity_ViewBinding(FinancialYearSettingsActivity target) {
    // Searches the whole window content, so the activity's layout must already be set; otherwise
    // the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id is absent from source or the view has a different
   * type, Butter Knife throws, and the quoted field description appears in that error message.
   */
  public FinancialYearSettingsActivity_ViewBinding(FinancialYearSettingsActivity target, View source) {
    this.target = target;

    // Fields are assigned directly from this class, so they cannot be private in the activity.
    target.toolbar =
        Utils.findRequiredViewAsType(
            source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.financialRadioGroup =
        Utils.findRequiredViewAsType(
            source, in.elveza.R.id.financial_radio_group, "field 'financialRadioGroup'", RadioGroup.class);
    // Each radio button id names the starting and ending month of a year. For example,
    // april_march_radio covers April through March.
    target.aprilMarchRadioButton =
        Utils.findRequiredViewAsType(
            source, in.elveza.R.id.april_march_radio, "field 'aprilMarchRadioButton'", RadioButton.class);
    target.januaryDecemberRadioButton =
        Utils.findRequiredViewAsType(
            source, in.elveza.R.id.january_december_radio, "field 'januaryDecemberRadioButton'",
            RadioButton.class);
    target.februaryJanuaryRadioButton =
        Utils.findRequiredViewAsType(
            source, in.elveza.R.id.february_january_radio, "field 'februaryJanuaryRadioButton'",
            RadioButton.class);
    target.marchFebruaryRadioButton =
        Utils.findRequiredViewAsType(
            source, in.elveza.R.id.march_february_radio, "field 'marchFebruaryRadioButton'",
            RadioButton.class);
    target.mayAprilRadioButton =
        Utils.findRequiredViewAsType(
            source, in.elveza.R.id.may_april_radio, "field 'mayAprilRadioButton'", RadioButton.class);
    target.juneMayRadioButton =
        Utils.findRequiredViewAsType(
            source, in.elveza.R.id.june_may_radio, "field 'juneMayRadioButton'", RadioButton.class);
    target.julyJuneRadioButton =
        Utils.findRequiredViewAsType(
            source, in.elveza.R.id.july_june_radio, "field 'julyJuneRadioButton'", RadioButton.class);
    target.augustJulyRadioButton =
        Utils.findRequiredViewAsType(
            source, in.elveza.R.id.august_july_radio, "field 'augustJulyRadioButton'", RadioButton.class);
    target.septemberAugustRadioButton =
        Utils.findRequiredViewAsType(
            source, in.elveza.R.id.september_august_radio, "field 'septemberAugustRadioButton'",
            RadioButton.class);
    target.octoberSeptemberRadioButton =
        Utils.findRequiredViewAsType(
            source, in.elveza.R.id.october_september_radio, "field 'octoberSeptemberRadioButton'",
            RadioButton.class);
    target.novemberOctoberRadioButton =
        Utils.findRequiredViewAsType(
            source, in.elveza.R.id.november_october_radio, "field 'novemberOctoberRadioButton'",
            RadioButton.class);
    target.decemberNovemberRadioButton =
        Utils.findRequiredViewAsType(
            source, in.elveza.R.id.december_november_radio, "field 'decemberNovemberRadioButton'",
            RadioButton.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so that the fields can still be cleared after this.target is set to null.
    FinancialYearSettingsActivity target = this.target;
    if (target == null) {
      // Guards against a double unbind, because after the first call this.target is null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropped first, so this binding no longer keeps the activity reachable.
    this.target = null;

    // Nulling each view field lets the views be released even if the activity object outlives its
    // layout. The activity must not touch these fields after unbind.
    target.toolbar = null;
    target.financialRadioGroup = null;
    target.aprilMarchRadioButton = null;
    target.januaryDecemberRadioButton = null;
    target.februaryJanuaryRadioButton = null;
    target.marchFebruaryRadioButton = null;
    target.mayAprilRadioButton = null;
    target.juneMayRadioButton = null;
    target.julyJuneRadioButton = null;
    target.augustJulyRadioButton = null;
    target.septemberAugustRadioButton = null;
    target.octoberSeptemberRadioButton = null;
    target.novemberOctoberRadioButton = null;
    target.decemberNovemberRadioButton = null;
  }
}
