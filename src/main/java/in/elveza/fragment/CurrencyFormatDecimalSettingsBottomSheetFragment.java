/*
 * Shows a bottom sheet where the user edits one of two app-wide settings, chosen by the
 * "settingType" argument: the number format for amounts, or how many decimal places amounts show
 * and when. onCreate reads the arguments. onCreateView binds the views, injects context and the
 * settings manager, shows the matching section, and calls setView to reflect the stored values. A
 * format choice is saved and MainActivity is restarted at once. Decimal choices go through
 * saveDecimalChanges, which stores the mode and digit count and sets isSaved, so that closing the
 * sheet later restarts MainActivity.
 */
package in.elveza.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.MainActivity;
import in.elveza.analytics.Analytics;
import in.elveza.core.AmountInDecimalMode;
import in.elveza.enums.CurrencyFormat;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Currency;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.settingsmigration.values.SettingsMigrationProperty;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.AlerterExtensionsKt;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Two sections share one layout. Only one is made visible, based on titleText.
 */
public class CurrencyFormatDecimalSettingsBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Sample amount that setInfoText formats in every preview string.
     */
    private final double example_double_value = 92384.2431;
    /**
     * The settingType values that callers pass to getInstance. onCreate and onCreateView compare
     * against them with equals. Any other value leaves currentScreen null, so no screen view is
     * logged, and leaves both sections at their layout defaults.
     */
    public static String CURRENCY_FORMAT_2 = "Currency Format";
    public static String CURRENCY_DECIMAL_FORMAT = "Amount in Decimals";

    @BindView(R.id.currency_format_type)
    public LinearLayout currencyFormatTypeLayout;

    @BindView(R.id.currency_decimal_formatting_layout)
    public LinearLayout currencyDecimalFormattingLayout;

    @BindView(R.id.radio_grp_decimal)
    public RadioGroup radioGrpDecimal;

    @BindView(R.id.radio_grp_decimal_applicable)
    public RadioGroup radioGrpDecimalApplicable;

    @BindView(R.id.never_show_decimal_view)
    public RadioButton neverShowDecimal;

    @BindView(R.id.always_show_decimal_view)
    public RadioButton alwaysShowDecimalView;

    @BindView(R.id.show_decimal_applicable_view)
    public RadioButton showDecimalWhenApplicable;

    @BindView(R.id.example_text_amount_in_decimal)
    public TextView exampleTextAmountInDecimal;

    @BindView(R.id.example_text_amount_in_decimal_applicable)
    public TextView exampleTextAmountInDecimalApplicable;

    @BindView(R.id.indian_format)
    public RadioButton indianFormatRB;

    @BindView(R.id.international_format)
    public RadioButton internationalFormatRB;

    @BindView(R.id.title_desc)
    public TextView titleDesc;

    @BindView(R.id.decimal_button_one)
    public RadioButton decimalButtonOne;

    @BindView(R.id.decimal_button_two)
    public RadioButton decimalButtonTwo;

    @BindView(R.id.decimal_button_three)
    public RadioButton decimalButtonThree;

    @BindView(R.id.decimal_button_four)
    public RadioButton decimalButtonFour;

    @BindView(R.id.decimal_if_applicable_one)
    public RadioButton decimalIfApplicableOne;

    @BindView(R.id.decimal_if_applicable_two)
    public RadioButton decimalIfApplicableTwo;

    @BindView(R.id.decimal_if_applicable_three)
    public RadioButton decimalIfApplicableThree;

    @BindView(R.id.decimal_if_applicable_four)
    public RadioButton decimalIfApplicableFour;

    @BindView(R.id.decimal_count_view)
    public LinearLayout decimalCountView;

    @BindView(R.id.decimal_if_applicable_count_view)
    public LinearLayout decimalIfApplicableCountView;

    @BindView(R.id.title_view)
    public TextView titleView;

    @BindView(R.id.layout_info_amount_in_decimal)
    public LinearLayout layoutInfoAmountInDecimal;

    @BindView(R.id.layout_info_amount_in_decimal_applicable)
    public LinearLayout layoutInfoAmountInDecimalApplicable;

    private View rootView;

    /**
     * titleText holds the settingType argument. currentScreen and referralScreen are used only by
     * logEvent.
     */
    private String titleText, currentScreen, referralScreen;

    /**
     * Loaded in setView. Its company id is used to read the stored decimal digit count.
     */
    public CompanyObject companyObject;

    /**
     * Set by Injector in onCreateView, so nothing may use it before that call.
     */
    @Inject
    public Context context;

    private Currency selectedCurrency;
    /**
     * Stays null when no current currency is found. It is prefixed to every preview string.
     */
    private String selectedCurrencySymbol;

    @Inject
    public SettingsMigrationManager settingsMigrationManager;

    /**
     * Built in setView. The two drawable helpers loop over these arrays, so they must not run
     * before setView.
     */
    private RadioButton[] showDecimalRBArray = null;
    private RadioButton[] showDecimalIfApplicableRBArray = null;

    /**
     * optionSelected holds an AmountInDecimalMode code, and 0 means no decimal choice has been
     * made yet, which makes saveDecimalChanges do nothing. decimalValueSelected is 0 for the
     * never-show mode and otherwise a digit count taken from the stored value or a tapped button.
     */
    private int optionSelected = 0, decimalValueSelected = 0;
    /**
     * Set once any decimal setting is stored. onClose then restarts MainActivity instead of only
     * dismissing.
     */
    private boolean isSaved = false;

    /**
     * Puts both strings under the keys that onCreate reads back.
     */
    public static CurrencyFormatDecimalSettingsBottomSheetFragment getInstance(String settingType, String referralScreen) {
        CurrencyFormatDecimalSettingsBottomSheetFragment bottomSheetDialogFragment = new CurrencyFormatDecimalSettingsBottomSheetFragment();

        Bundle args = new Bundle();
        args.putString("settingType", settingType);
        args.putString("ReferralScreen", referralScreen);
        bottomSheetDialogFragment.setArguments(args);

        return bottomSheetDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom-sheet theme. It must be set in onCreate, before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
        // get the arguments passed
        Bundle mArgs = getArguments();

        if (mArgs != null) {
            titleText = mArgs.getString("settingType");
            // Maps the setting type to the screen name used in analytics. Unrecognised types leave
            // currentScreen null.
            if (titleText.equals(CURRENCY_FORMAT_2))
                currentScreen = "CurrencyFormatSettings";
            else if (titleText.equals(CURRENCY_DECIMAL_FORMAT))
                currentScreen = "CurrencyDecimalSettings";

            referralScreen = mArgs.getString("ReferralScreen");
        }

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_currency_format_deciaml_bottomsheet, container, false);
        // Binds all @BindView fields and @OnClick handlers. Every view access below depends on
        // this running first.
        ButterKnife.bind(this, rootView);

        // Fills context and settingsMigrationManager, which the currency lookup, setView and every
        // handler need.
        Injector.getComponent().inject(this);

        if (Utils.isNotEmpty(titleText)) {
            titleView.setText(titleText);
            if (titleText.equals(CURRENCY_FORMAT_2)) {
                titleDesc.setText("Customise the number format in the app");
                currencyFormatTypeLayout.setVisibility(View.VISIBLE);
                currencyDecimalFormattingLayout.setVisibility(View.GONE);
            } else if (titleText.equals(CURRENCY_DECIMAL_FORMAT)) {
                titleDesc.setText("Customise the number of decimal points for all screens");
                currencyFormatTypeLayout.setVisibility(View.GONE);
                currencyDecimalFormattingLayout.setVisibility(View.VISIBLE);
            }
        }

        // Read here so setInfoText can put the symbol in front of each sample amount.
        selectedCurrency = Currency.getCurrCurrency(context);
        if (selectedCurrency != null) {
            selectedCurrencySymbol = selectedCurrency.symbol;
        }

        // logEvent runs before setView, so the screen view is logged even when setView finds no
        // company and dismisses.
        logEvent();
        setView();

        return rootView;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);

        // A back press or an outside tap goes through the same path as the close button, so saved
        // changes still trigger the restart.
        onClose();
    }

    @OnClick(R.id.close_bottomsheet)
    public void onClose() {
        // If nothing was saved, the sheet just closes. Otherwise MainActivity is restarted first
        // so the new decimal settings take effect.
        if (!isSaved) {
            dismiss();
        } else {
            UIUtils.resetToActivity(context, MainActivity.class);
            dismiss();
        }

    }

    private void setView() {
        companyObject = CompanyObject.getCurrCompany(context);

        showDecimalRBArray = new RadioButton[]{decimalButtonOne, decimalButtonTwo, decimalButtonThree, decimalButtonFour};
        showDecimalIfApplicableRBArray = new RadioButton[]{decimalIfApplicableOne, decimalIfApplicableTwo, decimalIfApplicableThree, decimalIfApplicableFour};

        // Without a company id, the decimal state cannot be read. The sheet then shows a toast and
        // dismisses without attaching listeners.
        if (companyObject != null && Utils.isNotEmpty(companyObject.realmGet$companyId())) {
            // Runs before the group listeners are attached, so restoring the stored state never
            // reaches onDecimalRBClicked or onDecimalIfApplicableRBClicked.
            showSelectedDecimalOptions();

            CurrencyFormat currentCurrencyFormat = Utils.getSelectedCurrencyFormat(settingsMigrationManager);
            // setChecked does not fire the @OnClick handlers, so restoring the radio state here
            // saves nothing and does not restart the app.
            if (CurrencyFormat.INTERNATIONAL_FORMAT == currentCurrencyFormat) {
                internationalFormatRB.setChecked(true);
            } else {
                indianFormatRB.setChecked(true);
            }

            radioGrpDecimal.setOnCheckedChangeListener((group, checkedId) -> {
                // clearCheck reports -1. Ignoring it keeps the handler from looking up a view with
                // that id.
                if (checkedId != -1) {
                    onDecimalRBClicked(checkedId);
                }
            });

            radioGrpDecimalApplicable.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId != -1) {
                    onDecimalIfApplicableRBClicked(checkedId);
                }
            });
        } else {
            AlerterExtensionsKt.showShortToast(context, "Company not found, please try later.");
            dismiss();
        }
    }

    private void showSelectedDecimalOptions() {
        // The mode comes from the settings manager, while the digit count is read per company id.
        int selectedDecimalApplicableMode = Utils.getCurrentDecimalModeOrDefault(settingsMigrationManager).getCode();
        decimalValueSelected = Utils.getDecimalApplicableDigits(context, companyObject.realmGet$companyId());

        if (selectedDecimalApplicableMode == AmountInDecimalMode.NEVER_SHOW_DECIMAL_VALUE.getCode()) {
            neverShowDecimal.setChecked(true);
            layoutInfoAmountInDecimal.setVisibility(View.GONE);
            layoutInfoAmountInDecimalApplicable.setVisibility(View.GONE);
            decimalCountView.setVisibility(View.GONE);
            decimalIfApplicableCountView.setVisibility(View.GONE);
        } else if (selectedDecimalApplicableMode == AmountInDecimalMode.DISPLAY_DECIMAL_FORCEFULLY.getCode()) {
            alwaysShowDecimalView.setChecked(true);

            layoutInfoAmountInDecimal.setVisibility(View.VISIBLE);
            decimalIfApplicableCountView.setVisibility(View.GONE);
            decimalCountView.setVisibility(View.VISIBLE);

            layoutInfoAmountInDecimal.setVisibility(View.VISIBLE);
            layoutInfoAmountInDecimalApplicable.setVisibility(View.GONE);

            // Highlights the stored digit count, for example 3 highlights decimalButtonThree. Any
            // other value, such as 0, highlights the two-digit button, but decimalValueSelected
            // keeps the stored value.
            switch (decimalValueSelected) {
                case 1:
                    setDecimalButtonDrawables(decimalButtonOne);
                    break;
                case 2:
                    setDecimalButtonDrawables(decimalButtonTwo);
                    break;
                case 3:
                    setDecimalButtonDrawables(decimalButtonThree);
                    break;
                case 4:
                    setDecimalButtonDrawables(decimalButtonFour);
                    break;
                default:
                    setDecimalButtonDrawables(decimalButtonTwo);
                    break;
            }

            setInfoText();
        } else if (selectedDecimalApplicableMode == AmountInDecimalMode.DISPLAY_DECIMAL_IF_APPLICABLE_VALUE.getCode()) {
            showDecimalWhenApplicable.setChecked(true);

            layoutInfoAmountInDecimalApplicable.setVisibility(View.VISIBLE);
            decimalCountView.setVisibility(View.GONE);
            decimalIfApplicableCountView.setVisibility(View.VISIBLE);

            layoutInfoAmountInDecimal.setVisibility(View.GONE);
            layoutInfoAmountInDecimalApplicable.setVisibility(View.VISIBLE);

            switch (decimalValueSelected) {
                case 1:
                    setDecimalIfApplicableButtonDrawables(decimalIfApplicableOne);
                    break;
                case 2:
                    setDecimalIfApplicableButtonDrawables(decimalIfApplicableTwo);
                    break;
                case 3:
                    setDecimalIfApplicableButtonDrawables(decimalIfApplicableThree);
                    break;
                case 4:
                    setDecimalIfApplicableButtonDrawables(decimalIfApplicableFour);
                    break;
                default:
                    setDecimalIfApplicableButtonDrawables(decimalIfApplicableTwo);
                    break;
            }

            setInfoText();
        } else {
            alwaysShowDecimalView.setChecked(true);
            setAlwaysShowDecimalView();

            layoutInfoAmountInDecimal.setVisibility(View.VISIBLE);
            decimalIfApplicableCountView.setVisibility(View.GONE);
            decimalCountView.setVisibility(View.VISIBLE);

            layoutInfoAmountInDecimal.setVisibility(View.VISIBLE);
            layoutInfoAmountInDecimalApplicable.setVisibility(View.GONE);

            setDecimalButtonDrawables(decimalButtonTwo);

            setInfoText();
        }
    }

    @OnClick(R.id.indian_format)
    public void setIndianCurrencyFormat() {
        // Saves only while the host activity is running. The restart then makes the whole app
        // redraw with the new format.
        if (Utils.isActivityRunning(getActivity())) {
            settingsMigrationManager.updateSetting(SettingsMigrationProperty.CURRENCY_FORMAT.INSTANCE, CurrencyFormat.INDIAN_FORMAT.getDisplayText());
            AlerterExtensionsKt.showShortToast(context, "IND Currency Format Saved");

            UIUtils.resetToActivity(context, MainActivity.class);
            dismiss();
        }
    }

    @OnClick(R.id.international_format)
    public void setInternationalCurrencyFormat() {
        // Same flow as setIndianCurrencyFormat, but with a long platform Toast instead of the
        // short toast helper.
        if (Utils.isActivityRunning(getActivity())) {
            settingsMigrationManager.updateSetting(SettingsMigrationProperty.CURRENCY_FORMAT.INSTANCE, CurrencyFormat.INTERNATIONAL_FORMAT.getDisplayText());
            Toast.makeText(context, "INT Currency Format Saved", Toast.LENGTH_LONG).show();

            UIUtils.resetToActivity(context, MainActivity.class);
            dismiss();
        }
    }

    @OnClick(R.id.never_show_decimal_view)
    public void setNeverShowDecimal() {
        // Sets all three mode buttons explicitly so exactly one of them stays checked.
        neverShowDecimal.setChecked(true);
        alwaysShowDecimalView.setChecked(false);
        showDecimalWhenApplicable.setChecked(false);

        layoutInfoAmountInDecimal.setVisibility(View.GONE);
        layoutInfoAmountInDecimalApplicable.setVisibility(View.GONE);
        decimalCountView.setVisibility(View.GONE);
        decimalIfApplicableCountView.setVisibility(View.GONE);

        optionSelected = AmountInDecimalMode.NEVER_SHOW_DECIMAL_VALUE.getCode();
        // The never-show mode is stored together with a digit count of 0.
        decimalValueSelected = 0;

        saveDecimalChanges();
    }

    @OnClick(R.id.always_show_decimal_view)
    public void setAlwaysShowDecimalView() {
        neverShowDecimal.setChecked(false);
        alwaysShowDecimalView.setChecked(true);
        showDecimalWhenApplicable.setChecked(false);

        decimalIfApplicableCountView.setVisibility(View.GONE);
        decimalCountView.setVisibility(View.VISIBLE);

        layoutInfoAmountInDecimal.setVisibility(View.VISIBLE);
        layoutInfoAmountInDecimalApplicable.setVisibility(View.GONE);

        // Clearing the group means the next tap on any digit button fires the change listener,
        // even a tap on the button that was checked before.
        radioGrpDecimal.clearCheck();
        setDecimalButtonDrawables(decimalButtonTwo);

        optionSelected = AmountInDecimalMode.DISPLAY_DECIMAL_FORCEFULLY.getCode();
        // Starts at 2 digits, which matches the button highlighted just above.
        decimalValueSelected = 2;

        saveDecimalChanges();
    }

    @OnClick(R.id.show_decimal_applicable_view)
    public void setShowDecimalWhenApplicable() {
        neverShowDecimal.setChecked(false);
        alwaysShowDecimalView.setChecked(false);
        showDecimalWhenApplicable.setChecked(true);

        decimalCountView.setVisibility(View.GONE);
        decimalIfApplicableCountView.setVisibility(View.VISIBLE);

        layoutInfoAmountInDecimal.setVisibility(View.GONE);
        layoutInfoAmountInDecimalApplicable.setVisibility(View.VISIBLE);

        radioGrpDecimalApplicable.clearCheck();
        setDecimalIfApplicableButtonDrawables(decimalIfApplicableTwo);

        optionSelected = AmountInDecimalMode.DISPLAY_DECIMAL_IF_APPLICABLE_VALUE.getCode();
        decimalValueSelected = 2;

        saveDecimalChanges();
    }

    /**
     * Called from the radioGrpDecimal listener with the checked id. The button's label is parsed
     * as the digit count, for example a label of " 3 " gives 3. A label that is not a plain
     * integer throws NumberFormatException.
     */
    public void onDecimalRBClicked(int selectedRadioBtn) {
        RadioButton decimalClickedRB = rootView.findViewById(selectedRadioBtn);
        setDecimalButtonDrawables(decimalClickedRB);

        optionSelected = AmountInDecimalMode.DISPLAY_DECIMAL_FORCEFULLY.getCode();

        if (decimalClickedRB.getText() != null) {
            decimalValueSelected = Integer.parseInt(decimalClickedRB.getText().toString().trim());

            layoutInfoAmountInDecimal.setVisibility(View.VISIBLE);
            layoutInfoAmountInDecimalApplicable.setVisibility(View.GONE);

            saveDecimalChanges();
        }
    }

    /**
     * Gives the passed button the selected colours and resets the other three. A button that is
     * not in the array leaves all four reset.
     */
    private void setDecimalButtonDrawables(RadioButton showDecimalRB) {

        for (RadioButton _rb : showDecimalRBArray) {
            if (_rb == showDecimalRB) {
                _rb.setTextColor(ContextCompat.getColor(context, R.color.white));
                _rb.setBackground(ContextCompat.getDrawable(context, R.drawable.textview_decimal_selector_bg));
            } else {
                _rb.setTextColor(ContextCompat.getColor(context, R.color.black_support));
                _rb.setBackground(ContextCompat.getDrawable(context, R.drawable.text_view_background));
            }
        }
    }

    /**
     * Mirrors onDecimalRBClicked for the when-applicable group, storing the
     * DISPLAY_DECIMAL_IF_APPLICABLE_VALUE code instead.
     */
    public void onDecimalIfApplicableRBClicked(int selectedRadioBtn) {
        RadioButton decimalClickedRB = rootView.findViewById(selectedRadioBtn);
        setDecimalIfApplicableButtonDrawables(decimalClickedRB);

        optionSelected = AmountInDecimalMode.DISPLAY_DECIMAL_IF_APPLICABLE_VALUE.getCode();

        if (decimalClickedRB.getText() != null) {
            decimalValueSelected = Integer.parseInt(decimalClickedRB.getText().toString().trim());

            layoutInfoAmountInDecimal.setVisibility(View.GONE);
            layoutInfoAmountInDecimalApplicable.setVisibility(View.VISIBLE);

            saveDecimalChanges();
        }
    }

    private void setDecimalIfApplicableButtonDrawables(RadioButton showDecimalRB) {

        for (RadioButton _rb : showDecimalIfApplicableRBArray) {
            if (_rb == showDecimalRB) {
                _rb.setTextColor(ContextCompat.getColor(context, R.color.white));
                _rb.setBackground(ContextCompat.getDrawable(context, R.drawable.textview_decimal_selector_bg));
            } else {
                _rb.setTextColor(ContextCompat.getColor(context, R.color.black_support));
                _rb.setBackground(ContextCompat.getDrawable(context, R.drawable.text_view_background));
            }
        }
    }

    private void saveDecimalChanges() {
        // optionSelected is only non-zero after one of the mode or digit handlers has run in this
        // sheet.
        if (optionSelected != 0) {
            isSaved = true;
            Utils.showToast(context, "Settings saved!");

            // A code with no matching mode is stored as the property's default value instead.
            AmountInDecimalMode mode = AmountInDecimalMode.Companion.getModeForCode(optionSelected);

            settingsMigrationManager.updateSetting(SettingsMigrationProperty.AMOUNT_IN_DECIMALS_MODE.INSTANCE, mode != null ? mode.getText() : SettingsMigrationProperty.AMOUNT_IN_DECIMALS_MODE.INSTANCE.getDefaultValue());

            // Stored after the mode. For the never-show mode this stores 0.
            settingsMigrationManager.updateSetting(SettingsMigrationProperty.DECIMAL_DIGITS.INSTANCE, decimalValueSelected);

            // Refreshes the preview so it matches the values just saved.
            setInfoText();
        }
    }

    /**
     * Builds the preview from the formatter's output. With always-show and 3 digits, it appends
     * ".000", giving the symbol, a space, the formatted amount and ".000". When-applicable appends
     * nothing, and every other case appends ".00".
     */
    private void setInfoText() {
        String amountInDecimalText = "";

        if (alwaysShowDecimalView.isChecked()) {
            if (decimalValueSelected == 1) {
                amountInDecimalText = selectedCurrencySymbol + " " + Utils.formatCommaSeperatedNumberForQuantity(context, example_double_value, false) + ".0";
            } else if (decimalValueSelected == 2) {
                amountInDecimalText = selectedCurrencySymbol + " " + Utils.formatCommaSeperatedNumberForQuantity(context, example_double_value, false) + ".00";
            } else if (decimalValueSelected == 3) {
                amountInDecimalText = selectedCurrencySymbol + " " + Utils.formatCommaSeperatedNumberForQuantity(context, example_double_value, false) + ".000";
            } else if (decimalValueSelected == 4) {
                amountInDecimalText = selectedCurrencySymbol + " " + Utils.formatCommaSeperatedNumberForQuantity(context, example_double_value, false) + ".0000";
            } else {
                amountInDecimalText = selectedCurrencySymbol + " " + Utils.formatCommaSeperatedNumberForQuantity(context, example_double_value, false) + ".00";
            }
        } else if (showDecimalWhenApplicable.isChecked()) {
            amountInDecimalText = selectedCurrencySymbol + " " + Utils.formatCommaSeperatedNumberForQuantity(context, example_double_value, false);
        } else {
            amountInDecimalText = selectedCurrencySymbol + " " + Utils.formatCommaSeperatedNumberForQuantity(context, example_double_value, false) + ".00";
        }


        if (Utils.isNotEmpty(amountInDecimalText)) {
            // Fills currency_format_string with four values in order: the plain formatted amount,
            // the amount built above, the amount formatted with the boolean flag set to true, and
            // the decimal formatter's output.
            String description = String.format(getResources().getString(R.string.currency_format_string), selectedCurrencySymbol + " " + Utils.formatCommaSeperatedNumberForQuantity(context, example_double_value, false),
                    amountInDecimalText,
                    selectedCurrencySymbol + " " + Utils.formatCommaSeperatedNumberForQuantity(context, example_double_value, true),
                    Utils.formatCommaSeparatedDecimalNumber(context, example_double_value));


            // Only one of the two preview TextViews is updated, chosen by which mode button is
            // checked.
            if (alwaysShowDecimalView.isChecked()) {
                exampleTextAmountInDecimal.setText(description);
            } else {
                exampleTextAmountInDecimalApplicable.setText(description);
            }
        }
    }

    private void logEvent() {
        // Logs only when both names are set, which needs a recognised settingType and a non-empty
        // referral screen.
        if (Utils.isNotEmpty(currentScreen) && Utils.isNotEmpty(referralScreen)) {
            Map<String, Object> params = new HashMap<>();

            params.put("CurrentScreen", currentScreen);
            params.put("ReferralScreen", referralScreen);
            Analytics.logEvent("Screenview", params);
        }
    }
}
