/*
 * Implements a phone-number entry widget that pairs a country spinner and a dial-code label with a
 * text field, and parses, formats and validates input with libphonenumber. init injects the
 * Context, inflates and binds the child views, fills the spinner with the country list and
 * attaches the formatting watcher and focus listener. It then picks a starting country from the
 * SIM line number or the network ISO. Choosing a country swaps the formatting watcher and updates
 * the dial code, while typing reparses the text, moves the spinner to the number's region and
 * reports validity changes. selectedCountry is the shared state that every parse uses as its
 * default region, and the hint picker needs an activity supplied through setActivity.
 */
package in.elveza.phoneinput;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.util.Ln;

import in.elveza.R;
import in.elveza.framework.Injector;
import in.elveza.utils.Utils;
import in.elveza.view.CustomEditText;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import javax.inject.Inject;

public class IntlPhoneInput extends RelativeLayout implements View.OnFocusChangeListener {

    @BindView(R.id.phone_input_layout)
    public TextInputLayout phoneInputLayout;
    @BindView(R.id.country_code)
    public TextView countryCodeView;
    @BindView(R.id.phone_number)
    public CustomEditText phoneNumberView;
    @BindView(R.id.country_spinner)
    public Spinner countrySpinnerView;

    /**
     * Formats for the "IN" region only until a spinner selection replaces this watcher with one
     * for the chosen country.
     */
    private PhoneNumberWatcher phoneNumberWatcher = new PhoneNumberWatcher("IN");
    private CountrySpinnerAdapter countrySpinnerAdapter;
    /**
     * Spinner positions and indices in this list line up, because the adapter is filled from it
     * with addAll, so indexOfIso results are passed straight to setSelection.
     */
    private CountriesFetcher.CountryList countries;
    /**
     * Default region for every parse, and null until setDefault or a spinner selection sets it.
     */
    private Country selectedCountry;

    private PhoneNumberUtil phoneUtil;

    /**
     * When isHintSet is true, setHint always shows hintText; otherwise an empty field shows an
     * example number for the selected country.
     */
    private String hintText = "Phone";
    private boolean isHintSet = false;

    /**
     * Assigned by the injector at the start of init, and it must be set before
     * PhoneNumberUtil.createInstance(context) runs.
     */
    @Inject
    public Context context;

    private IntlPhoneInputListener intlPhoneInputListener;

    private FragmentActivity activity;

    /**
     * Used only to launch the phone-number hint picker from onFocusChange.
     */
    public void setActivity(final FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * done receives the current validity; onTextChange fires on every edit.
     */
    public interface IntlPhoneInputListener {
        void done(View view, boolean isValid);

        void onTextChange();
    }

    public IntlPhoneInput(Context context) {
        super(context);
        init(null);
    }

    public IntlPhoneInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Injection comes first because context is read a few lines later, and binding must follow
     * inflate because the bound views come from that layout.
     */
    private void init(AttributeSet attrs) {
        Injector.getComponent().inject(this);

        inflate(getContext(), R.layout.view_intl_phone_input, this);
        ButterKnife.bind(this);

        phoneUtil = PhoneNumberUtil.createInstance(context);
        countrySpinnerAdapter = new CountrySpinnerAdapter(getContext(), true);

        //setup country spinner adapter
        countrySpinnerView.setAdapter(countrySpinnerAdapter);
        countries = CountriesFetcher.getCountries(getContext());
        countrySpinnerAdapter.addAll(countries);

        countrySpinnerView.setOnItemSelectedListener(mCountrySpinnerListener);

        //setup views
        phoneNumberView.addTextChangedListener(phoneNumberWatcher);
        phoneNumberView.setOnFocusChangeListener(this);
        // Runs last because it needs both the filled country list and the spinner.
        setDefault();
    }

    /**
     * A non-empty SIM line number is parsed by setNumber, which selects its country; otherwise the
     * network ISO picks the country. A SecurityException, as when the phone permission is missing,
     * falls back to "IN". If the manager is null, no country is selected here.
     */
    public void setDefault() {
        try {
            TelephonyManager manager =
                    (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (null != manager) {
                String defualtCountryCode = manager.getLine1Number();
                if (Utils.isNotEmpty(defualtCountryCode)) {
                    setNumber(defualtCountryCode);
                } else {
                    setEmptyDefault(manager.getNetworkCountryIso());
                }
            }
        } catch (SecurityException securityException) {
            securityException.printStackTrace();
            setEmptyDefault();
        }
    }

    /**
     * For example, null or "" gives "IN", and an ISO absent from the list gives index -1 and so
     * the first country. selectedCountry is assigned directly so it holds before the spinner's
     * listener runs.
     */
    public void setEmptyDefault(String iso) {
        int index = 0;
        String defaultISO = "IN";//dafult to India
        if (null == iso || iso.isEmpty()) {
        } else {
            defaultISO = iso;
        }

        index = countries.indexOfIso(defaultISO);
        if (index == -1) {
            index = 0;
        }
        selectedCountry = this.countries.get(index);
        countrySpinnerView.setSelection(index);
    }

    private void setEmptyDefault() {
        setEmptyDefault(null);
    }
    /**
     * A custom hint always wins; otherwise an empty field shows the selected country's example
     * mobile number in national format, and a filled field shows hintText, "Phone" unless changed.
     */
    private void setHint() {
        if (isHintSet) {
            phoneInputLayout.setHint(hintText);
        } else if (phoneNumberView.getText() != null && !Utils.isNotEmpty(phoneNumberView.getText().toString().trim())) {
            if (phoneNumberView != null && selectedCountry != null && selectedCountry.getIso() != null) {
                Phonenumber.PhoneNumber exampleNumber = phoneUtil.getExampleNumberForType(selectedCountry.getIso(), PhoneNumberUtil.PhoneNumberType.MOBILE);
                if (exampleNumber != null) {
                    phoneInputLayout.setHint(phoneUtil.format(exampleNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
                }
            }
        } else {
            phoneInputLayout.setHint(hintText);
        }
    }

    /**
     * Nothing on screen changes yet; the new hint shows on the next focus change or country
     * selection.
     */
    public void setContainerHint(final String hint) {
        this.hintText = hint;
        isHintSet = true;
    }

    /**
     * Gaining focus shows hintText and, if the field is empty, offers the hint picker; losing
     * focus restores the country-dependent hint through setHint.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            phoneInputLayout.setHint(hintText);
            if (phoneNumberView.getText() != null && !Utils.isNotEmpty(phoneNumberView.getText().toString().trim())) {
                try {
                    requestPhoneHint();
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        } else {
            setHint();
        }
    }

    /**
     * The chosen number comes back through the activity's activity-result callback with request
     * code 8000, so the activity must handle that code itself.
     */
    private void requestPhoneHint() throws IntentSender.SendIntentException {
        if (Utils.isActivityRunning(activity)) {
            HintRequest hintRequest = new HintRequest.Builder()
                    .setPhoneNumberIdentifierSupported(true)
                    .build();
            try {
                CredentialsClient credentialsClient = Credentials.getClient(context);
                PendingIntent intent = credentialsClient.getHintPickerIntent(hintRequest);
                activity.startIntentSenderForResult(intent.getIntentSender(), 8000, null, 0, 0, 0);
            } catch (IllegalArgumentException exception) {
                // An IllegalArgumentException is logged only on Android S and later and ignored
                // otherwise.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Ln.e("PendingIntentError", "Error starting hint picker", exception);
                }
            } catch (IntentSender.SendIntentException exception) {
                Ln.e("IntentSenderError", "Could not send Intent", exception);
            }
        }
    }

    private final AdapterView.OnItemSelectedListener mCountrySpinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

            // The position indexes the adapter, which holds the same entries as countries.
            selectedCountry = countrySpinnerAdapter.getItem(position);
            if (selectedCountry != null) {
                //reset country code
                countryCodeView.setText(String.format("+%s", selectedCountry.getDialCode()));
            }

            //update number format
            phoneNumberView.removeTextChangedListener(phoneNumberWatcher);
            // PhoneNumberFormattingTextWatcher fixes its region at construction, so a new one is
            // built per country, and the old one is removed first so only one formatter edits the
            // text.
            phoneNumberWatcher = new PhoneNumberWatcher(selectedCountry.getIso());
            phoneNumberView.addTextChangedListener(phoneNumberWatcher);
            setHint();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * A number starting with "+" keeps its own country code, for example "+14155550123" resolves
     * to "US" and moves the spinner. A number without a prefix is read in the selected region. The
     * text is then replaced with the national format, and a parse failure is printed and leaves
     * the field unchanged.
     */
    public void setNumber(String number) {
        try {
            String defaultCountry = selectedCountry == null ? null : selectedCountry.getIso();
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(number, defaultCountry);

            String regionCode = phoneUtil.getRegionCodeForNumber(phoneNumber);
            int index = countries.indexOfIso(regionCode);


            if (index != -1) {
                selectedCountry = countries.get(index);
                countrySpinnerView.setSelection(index);
            }
            phoneNumberView.setText(phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, a valid Indian entry returns "+91" followed by the ten digits; returns null
     * when parsing fails.
     */
    public String getNumber() {
        Phonenumber.PhoneNumber phoneNumber = getPhoneNumber();
        if (phoneNumber == null) return null;
        return phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
    }

    /**
     * Any exception, including a null selectedCountry or unparsable text, is printed and yields
     * null.
     */
    public Phonenumber.PhoneNumber getPhoneNumber() {
        try {
            return phoneUtil.parse(phoneNumberView.getText(), selectedCountry.getIso());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Country getSelectedCountry() {
        return selectedCountry;
    }

    public boolean isValid() {
        Phonenumber.PhoneNumber number = getPhoneNumber();
        if (number == null) return false;
        return phoneUtil.isValidNumber(number);
    }

    /**
     * The watcher reads this listener on every edit to send onTextChange and validity changes.
     */
    public void setOnValidityChange(IntlPhoneInputListener iVC) {
        this.intlPhoneInputListener = iVC;
    }

    public CharSequence getError() {
        return phoneNumberView.getError();
    }

    public void setError(CharSequence error) {
        phoneNumberView.setError(error);
    }

    public void setError(CharSequence error, Drawable icon) {
        phoneNumberView.setError(error, icon);
    }

    /**
     * Propagated to both children so the spinner and the field lock together.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        phoneNumberView.setEnabled(enabled);
        countrySpinnerView.setEnabled(enabled);
    }

    /**
     * Returning false leaves the action unconsumed, so the keyboard's default handling still runs
     * after done is reported.
     */
    public void setOnKeyboardDone(final IntlPhoneInputListener listener) {
        phoneNumberView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                listener.done(IntlPhoneInput.this, isValid());
            }
            return false;
        });
    }

    public class PhoneNumberWatcher extends PhoneNumberFormattingTextWatcher {

        /**
         * Starts false, so the first valid entry reports done(true), and an invalid first entry
         * reports nothing.
         */
        private boolean lastValidity;

        public PhoneNumberWatcher() {
            super();
        }

        private PhoneNumberWatcher(String countryCode) {
            super(countryCode);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The superclass formats the text before the region lookup below reads it.
            super.onTextChanged(s, start, before, count);
            if (intlPhoneInputListener != null) {
                intlPhoneInputListener.onTextChange();
            }
            //update spinner according to phone entered
            try {
                // Typing "+44…" resolves to "GB" and moves the spinner there, which in turn swaps
                // this watcher.
                String defaultCountry = selectedCountry == null ? null : selectedCountry.getIso();
                Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(s.toString(), defaultCountry);

                String regionCode = phoneUtil.getRegionCodeForNumber(phoneNumber);
                if (regionCode != null) {
                    int index = countries.indexOfIso(regionCode);

                    countrySpinnerView.setSelection(index);
                }
            } catch (NumberParseException e) {
                e.printStackTrace();
            }

            // done fires only when validity flips, not on every keystroke.
            if (intlPhoneInputListener != null) {
                boolean validity = isValid();
                if (validity != lastValidity) {
                    intlPhoneInputListener.done(IntlPhoneInput.this, validity);
                }
                lastValidity = validity;
            }
        }
    }
}
