/*
 * Screen for editing five ageing day ranges of the current company, each shown as a read-only
 * start text and an editable end input. onCreate loads the saved ranges through setAgeingValues.
 * Editing an end input makes onTextChanged fill every later start and end with multiples of the
 * typed value. onSave reads all ten fields, checks that each start is below its end, and writes
 * the ranges back to the company's OutstandingSetting only when all five pass. setAutoText is the
 * one path for filling fields in code, so those changes do not re-trigger the auto-fill.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Pair;
import in.elveza.pojo.realm.OutstandingSetting;
import in.elveza.utils.extensions.ActivityExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public class AgeingSettingsActivity extends ActivityBase implements TextWatcher {
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.first_layout) public TextInputLayout firstLayout;

    @BindView(R.id.ageing_first_input) public EditText ageingFirstInput;
    @BindView(R.id.ageing_first_text) public TextView ageingFirstText;


    @BindView(R.id.second_layout) public TextInputLayout secondLayout;
    @BindView(R.id.ageing_second_input) public EditText ageingSecondInput;
    @BindView(R.id.ageing_second_text) public TextView ageingSecondText;

    @BindView(R.id.third_layout) public TextInputLayout thirdLayout;
    @BindView(R.id.ageing_third_input) public EditText ageingThirdInput;
    @BindView(R.id.ageing_third_text) public TextView ageingThirdText;

    @BindView(R.id.fourth_layout) public TextInputLayout fourthLayout;
    @BindView(R.id.ageing_fourth_input) public EditText ageingFourthInput;
    @BindView(R.id.ageing_fourth_text) public TextView ageingFourthText;

    @BindView(R.id.fifth_layout) public TextInputLayout fifthLayout;
    @BindView(R.id.ageing_fifth_input) public EditText ageingFifthInput;
    @BindView(R.id.ageing_fifth_text) public TextView ageingFifthText;

    @BindView(R.id.save) public TextView save;
    /**
     * Company whose settings are read and written; when it is null, nothing is loaded and save
     * does nothing.
     */
    private CompanyObject companyObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the context read by getCurrCompany and
        // setAgeingValues is set here.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_ageing_settings);
        // Binding comes after setContentView, since the bound views come from that layout; every
        // @BindView field is null before this.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Ageing Config");
        companyObject = CompanyObject.getCurrCompany(context);
        // Only the first four inputs get the watcher, so typing in the fifth end input fills
        // nothing.
        ageingFirstInput.addTextChangedListener(this);
        ageingSecondInput.addTextChangedListener(this);
        ageingThirdInput.addTextChangedListener(this);
        ageingFourthInput.addTextChangedListener(this);

        // Runs after the watchers are attached; setAutoText detaches them around each setText, so
        // loading saved values does not cascade into further fills.
        setAgeingValues();
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; returning true marks every item as handled, including
        // ones other than home.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Empty text, such as after clearing a field, leaves the other fields unchanged.
        if (charSequence != null && !charSequence.toString().isEmpty()) {
            // Text that is not a valid int, such as a value above Integer.MAX_VALUE, or a value
            // whose multiples would not fit in an int, fills nothing.
            int firstCount;
            try {
                firstCount = Integer.parseInt(charSequence.toString());
            } catch (NumberFormatException e) {
                return;
            }
            // The fill multiplies by at most 5, so capping at Integer.MAX_VALUE / 5 keeps every
            // product within int range.
            if (firstCount > Integer.MAX_VALUE / 5) {
                return;
            }
            // Fill the following ranges as multiples of the value being edited
            if (ageingFirstInput.hasFocus()) {
                setAutoText(ageingSecondText, firstCount, 1);
                setAutoText(ageingSecondInput, firstCount, 2);
                setAutoText(ageingThirdText, firstCount, 2);
                setAutoText(ageingThirdInput, firstCount, 3);
                setAutoText(ageingFourthText, firstCount, 3);
                setAutoText(ageingFourthInput, firstCount, 4);
                setAutoText(ageingFifthText, firstCount, 4);
                setAutoText(ageingFifthInput, firstCount, 5);
            } else if (ageingSecondInput.hasFocus()) {
                setAutoText(ageingThirdText, firstCount, 1);
                setAutoText(ageingThirdInput, firstCount, 2);
                setAutoText(ageingFourthText, firstCount, 2);
                setAutoText(ageingFourthInput, firstCount, 3);
                setAutoText(ageingFifthText, firstCount, 3);
                setAutoText(ageingFifthInput, firstCount, 4);
            } else if (ageingThirdInput.hasFocus()) {
                setAutoText(ageingFourthText, firstCount, 1);
                setAutoText(ageingFourthInput, firstCount, 2);
                setAutoText(ageingFifthText, firstCount, 2);
                setAutoText(ageingFifthInput, firstCount, 3);
            } else if (ageingFourthInput.hasFocus()) {
                setAutoText(ageingFifthText, firstCount, 1);
                setAutoText(ageingFifthInput, firstCount, 2);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Detaches this watcher around setText so filling a field in code does not re-enter
     * onTextChanged. For plain TextViews that never had the watcher, the remove call does nothing.
     * onTextChanged passes only counts whose multiples fit in an int.
     */
    private void setAutoText(TextView textView, int count, int multi) {
        textView.removeTextChangedListener(this);
        textView.setText(String.valueOf(count * multi));
        textView.addTextChangedListener(this);
    }

    /**
     * Fills the fields from the stored day ranges in list order, one pair per range. Pairs beyond
     * the fifth are skipped, and fields without a pair keep their layout text.
     */
    private void setAgeingValues() {
        if (companyObject != null) {
            int count = 0;
            List<Pair> dayRanges = OutstandingSetting.getDayRange(context, companyObject.realmGet$companyId());
            for (Pair pair : dayRanges) {
                if (count == 0) {
                    // Both branches of the ternary give 0, so the first start always shows 0.
                    setAutoText(ageingFirstText,  pair.getFirst() == 0 ? pair.getFirst() : 0, 1);
                    // A multiplier of 1 writes the stored value as it is.
                    setAutoText(ageingFirstInput, pair.getSecond(), 1);
                } else if (count == 1) {
                    setAutoText(ageingSecondText,  pair.getFirst(), 1);
                    setAutoText(ageingSecondInput, pair.getSecond(), 1);
                } else if (count == 2) {
                    setAutoText(ageingThirdText,  pair.getFirst(), 1);
                    setAutoText(ageingThirdInput, pair.getSecond(), 1);
                } else if (count == 3) {
                    setAutoText(ageingFourthText,  pair.getFirst(), 1);
                    setAutoText(ageingFourthInput, pair.getSecond(), 1);
                } else if (count == 4) {
                    setAutoText(ageingFifthText,  pair.getFirst(), 1);
                    setAutoText(ageingFifthInput, pair.getSecond(), 1);
                }
                count++;
            }
        }
    }

    /**
     * Saves only when all five end inputs are non-empty and every start is below its end;
     * otherwise it marks layouts in error and the screen stays open.
     */
    @OnClick({R.id.save}) public void onSave() {
        List<Pair> ranges = new ArrayList<>();
        String start1 = ageingFirstText.getText().toString();
        String end1 = ageingFirstInput.getText().toString();
        // The empty checks stop at the first empty end input, so only that layout shows an error;
        // start texts are not checked for emptiness.
        if (ageingFirstInput.getText().toString().isEmpty()) {
            setError(firstLayout, true);
            return;
        }
        String start2 = ageingSecondText.getText().toString();
        String end2 = ageingSecondInput.getText().toString();
        if (ageingSecondInput.getText().toString().isEmpty()) {
            setError(secondLayout, true);
            return;
        }

        String start3 = ageingThirdText.getText().toString();
        String end3 = ageingThirdInput.getText().toString();
        if (ageingThirdInput.getText().toString().isEmpty()) {
            setError(thirdLayout, true);
            return;
        }

        String start4 = ageingFourthText.getText().toString();
        String end4 = ageingFourthInput.getText().toString();
        if (ageingFourthInput.getText().toString().isEmpty()) {
            setError(fourthLayout, true);
            return;
        }

        String start5 = ageingFifthText.getText().toString();
        String end5 = ageingFifthInput.getText().toString();
        if (ageingFifthInput.getText().toString().isEmpty()) {
            setError(fifthLayout, true);
            return;
        }

        int errorCount = 0;
        // The first start is stored one lower than shown: with a first start of 0 and an end of
        // 30, the saved pair is (-1, 30), while later starts are kept as shown, for example (30,
        // 60).
        int integerStart1 = Integer.parseInt(start1) - 1;
        int integerEnd1 = Integer.parseInt(end1);
        int integerStart2 = Integer.parseInt(start2);
        int integerEnd2 = Integer.parseInt(end2);
        int integerStart3 = Integer.parseInt(start3);
        int integerEnd3 = Integer.parseInt(end3);
        int integerStart4 = Integer.parseInt(start4);
        int integerEnd4 = Integer.parseInt(end4);
        int integerStart5 = Integer.parseInt(start5);
        int integerEnd5 = Integer.parseInt(end5);
        // Every range is checked even after a failure, so all bad layouts get an error and good
        // ones have theirs cleared. An equal start and end, such as 30 and 30, counts as bad.
        if (integerStart1 >= integerEnd1) {
            setError(firstLayout, true);
            errorCount = 1;
        } else {
            ranges.add(new Pair(integerStart1, integerEnd1));
            setError(firstLayout, false);
        }

        if (integerStart2 >= integerEnd2) {
            setError(secondLayout, true);
            errorCount = 1;
        }  else {
            ranges.add(new Pair(integerStart2, integerEnd2));
            setError(secondLayout, false);
        }

        if (integerStart3 >= integerEnd3) {
            setError(thirdLayout, true);
            errorCount = 1;
        } else {
            ranges.add(new Pair(integerStart3, integerEnd3));
            setError(thirdLayout, false);
        }

        if (integerStart4 >= integerEnd4) {
            setError(fourthLayout, true);
            errorCount = 1;
        } else {
            ranges.add(new Pair(integerStart4, integerEnd4));
            setError(fourthLayout, false);
        }

        if (integerStart5 >= integerEnd5) {
            setError(fifthLayout, true);
            errorCount = 1;
        } else {
            ranges.add(new Pair(integerStart5, integerEnd5));
            setError(fifthLayout, false);
        }


        // Here ranges holds all five pairs, because errorCount stays 0 only if no range was
        // skipped. When the company or its stored settings are missing, nothing is saved and no
        // message appears.
        if (errorCount == 0 && companyObject != null) {
            OutstandingSetting outstandingSettings = OutstandingSetting.getOutstandingSettings(context, companyObject.realmGet$companyId());
            if (outstandingSettings != null) {
                outstandingSettings.setDayRange(ranges);
                OutstandingSetting.setOutstandingSettings(context, outstandingSettings, companyObject.realmGet$companyId());
                Toast.makeText(context, "Saved", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * With true, shows the fixed message on the layout; with false, turns off its error display.
     * It is used both for empty inputs and for ranges whose start is not below their end.
     */
    private void setError(TextInputLayout layout, boolean error) {
        if (error) {
            layout.setErrorEnabled(true);
            layout.setError("Value should be greater than the lower limit");
        } else {
            layout.setErrorEnabled(false);
        }
    }

    @Override
    public String getCurrentScreen() {
        // Fixed name returned for this screen.
        return "OutstandingAgeingConfig";
    }
}
