package `in`.elveza.view

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.TelephonyManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.LayoutMobileEditTextBinding
import `in`.elveza.phoneinput.Country
import `in`.elveza.phoneinput.CountriesFetcher
import `in`.elveza.phoneinput.CountriesFetcher.CountryList
import `in`.elveza.phoneinput.CountrySpinnerAdapter
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.contains
import `in`.elveza.utils.extensions.isVisible
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * A view for mobile input field composed of country_icon_spinner and mobile edit text
 */
class MobileEditText : ConstraintLayout {

    constructor (context: Context) : super(context) {
        setup(context, null)
    }

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context, attrs)
    }

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(context, attrs)
    }

    private val TAG = MobileEditText::class.java.simpleName
    private lateinit var binding: LayoutMobileEditTextBinding
    private val countries: CountryList by lazy { CountriesFetcher.getCountries(context) }
    private val phoneUtils: PhoneNumberUtil by lazy { PhoneNumberUtil.createInstance(context) }
    private var displayCountries: CountryList = CountryList()
    private var adapter: CountrySpinnerAdapter? = null
    private var selectedCountry: Country? = null
    /**
     * Placeholder region until the first selection replaces this watcher.
     */
    private var watcher: PhoneNumberWatcher = PhoneNumberWatcher("IN")
    private var number: PhoneNumber? = null
    var listener: Listener? = null

    interface Listener {
        fun onValid(isValid: Boolean, iso: String?, number: PhoneNumber?)
        fun isDuplicate(iso: String?, code: String?, phone: String?): Boolean
    }

    private fun setup(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_mobile_edit_text, this, true)

        val attr = context.obtainStyledAttributes(attrs, R.styleable.MobileEditText, 0, 0)
        setHint(attr.getString(2))
        setEndIcon(attr.getResourceId(0, -1))
        setEndIconMode(attr.getInt(1, END_ICON_NONE))
        // The TypedArray has to be recycled once all the attributes are read.
        attr.recycle()

        setupCountriesAdapter()
        // A copy, so later filtering never changes the cached country list.
        displayCountries = CountryList().apply { addAll(countries) }
        updateAdapterData()

        // country selection view click
        binding.layoutParentCountrySelection.setOnClickListener { binding.spinnerCountries.performClick() }
        binding.editMobile.apply {
            // phone number input change watcher
            addTextChangedListener(watcher)
            // done action handler
            setOnEditorActionListener { _, actionId, _ ->
                if (binding.editMobile.isEnabled) {
                    // The editor action is only consumed while the field is enabled; otherwise it
                    // passes on to the default handling.
                    hideKeyboard()
                    true
                } else {
                    false
                }
            }
            // edit view focus handler
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // reset the error message on gained focus
                    this@MobileEditText.setError(null)
                } else {
                    hideKeyboard()
                }
            }
        }

        // initial data filling
        initDefaultData()
    }

    /**
     * To set the list of valid countries
     * @param list List of valid iso codes, an empty list is ignored
     */
    fun setValidIsoList(list: List<String>) {
        // An empty list keeps the current display list instead of showing no countries.
        if (list.isEmpty()) {
            return
        }

        displayCountries = CountryList().apply {
            addAll(countries.filter {
                list.contains(it.iso, true)
            })
        }
        updateAdapterData()
    }

    /**
     * To set the hint text
     * @param hint hint text to be displayed
     */
    fun setHint(hint: String?) {
        binding.tilMobile.hint = hint
    }

    /**
     * To set the end icon for the input field
     * @param resId id of the drawable, -1 keeps the previous state
     */
    fun setEndIcon(resId: Int) {
        if (resId != -1) {
            binding.tilMobile.setEndIconDrawable(resId)
        }
    }

    /**
     * To set the end icon mode
     * @param endIconMode endIconModes, [END_ICON_NONE, END_ICON_PASSWORD_TOGGLE, END_ICON_CLEAR_TEXT, END_ICON_DROPDOWN_MENU, END_ICON_CUSTOM]
     */
    fun setEndIconMode(endIconMode: Int) {
        binding.tilMobile.endIconMode = endIconMode
    }

    /**
     * To set the end icon action listener
     * @param listener Listener to be notified of icon click action
     */
    fun setEndIconActionListener(listener: View.OnClickListener?) {
        binding.tilMobile.setEndIconOnClickListener(listener)
    }

    /**
     * To set the contact
     * @param contact Contact to be set
     */
    fun setText(contact: String) {
        binding.editMobile.setText(contact)
    }

    /**
     * To update the selection in attached spinner
     * @param iso selected country iso code
     */
    fun updateSpinnerSelection(iso: String?) {
        // A null or empty iso falls back to "IN", and an iso not in the displayed list falls back
        // to the first entry.
        val isoCode = if (iso.isNullOrEmpty()) "IN" else iso
        val index = displayCountries.indexOfIso(isoCode)
        binding.spinnerCountries.setSelection(if (index > -1) index else 0)

        val country = adapter?.getItem(if (index > -1) index else 0)
        country?.let {
            // handleSelection runs only when the country changes; re-selecting the same country
            // just re-validates and keeps the current watcher.
            if (selectedCountry != it) {
                handleSelection(it)
            } else {
                validateView(it.iso)
            }
        } ?: validateView(null)
    }

    /**
     * @return The country code
     */
    fun getCode(): Int? {
        // Taken from the last successful parse, so this is null until the input parses.
        return number?.countryCode
    }

    /**
     * @return contact number entered
     */
    fun getPhone(): String? {
        return number?.nationalNumber?.toString()?.trim()
    }

    /**
     * Requests focus for the edit field
     */
    fun requestFocusForEditField() {
        binding.editMobile.requestFocus()
    }

    override fun setEnabled(enabled: Boolean) {
        binding.layoutParentCountrySelection.isEnabled = enabled
        binding.spinnerCountries.isEnabled = enabled
        binding.editMobile.isEnabled = enabled
        super.setEnabled(enabled)
        // The end icon is hidden while the field is disabled.
        binding.tilMobile.isEndIconVisible = enabled
    }

    private fun initDefaultData() {
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // The network country can be empty, for example with no network, and it then takes the
            // "IN" fallback. Any failure reading it also falls back.
            updateSpinnerSelection(telephonyManager?.networkCountryIso)
        } catch (exception: Exception) {
            exception.logException()
            updateSpinnerSelection(null)
        }
    }

    private fun setupCountriesAdapter() {
        adapter = CountrySpinnerAdapter(context, true)
        binding.spinnerCountries.apply {
            adapter = this@MobileEditText.adapter
            // The listener is declared further down, but Kotlin runs every property initializer
            // before any secondary-constructor body, so it is already set when setup runs.
            onItemSelectedListener = this@MobileEditText.onItemSelectedListener
        }
    }

    private fun updateAdapterData() {
        adapter?.apply {
            clear()
            addAll(displayCountries)
        }
    }

    private fun handleSelection(country: Country) {
        selectedCountry = country
        val currentIso = country.iso
        val currentDialCode = country.dialCode

        // update phone number watcher with current iso
        binding.editMobile.removeTextChangedListener(watcher)
        watcher = PhoneNumberWatcher(currentIso)
        binding.editMobile.addTextChangedListener(watcher)

        // show the dial code if the code view is visible
        binding.txtCountryCode.takeIf { it.isVisible() }?.apply {
            text = "+$currentDialCode"
        }

        // validate field
        validateView(currentIso)
    }

    private fun validateView(currentIso: String?) {
        val contact = binding.editMobile.text?.toString()?.trim()
        var isValid = false
        number = Utils.getPhoneNumber(phoneUtils, contact, currentIso)
        // Empty input clears the error but still reports invalid; non-empty input that fails to
        // parse keeps the current error and also reports invalid.
        if (contact.isNullOrEmpty()) {
            setError(null)
        } else if (number != null) {
            // Errors are only shown while the field has focus; without focus, validity is still
            // checked and the error is cleared.
            val error = run {
                when {
                    // 1. check for phone number validation
                    Utils.isPhoneNumberValid(phoneUtils, number) -> {
                        val phone = number?.nationalNumber?.toString()?.trim()
                        val code = number?.countryCode?.toString()?.trim()
                        // 2, if valid check for duplication
                        if (listener?.isDuplicate(currentIso, code, phone) == true) {
                            "Duplicate Contact"
                        } else {
                            // 3, not a duplicate, so it's valid
                            isValid = true
                            null
                        }
                    }
                    else -> "Invalid Contact"
                }
            }.takeIf { binding.editMobile.hasFocus() }
            setError(error)
        }
        // The listener is told on every validation, including empty and unparsable input, along
        // with the last parsed number or null.
        listener?.onValid(isValid, currentIso, number)
    }

    private fun setError(error: String?) {
        // An empty message counts as no error, and disabling error mode removes the space it takes
        // up.
        val shouldEnableError = !error.isNullOrEmpty()
        binding.tilMobile.apply {
            this.isErrorEnabled = shouldEnableError
            this.error = error
        }
    }

    // clears focus and hides the keyboard
    private fun hideKeyboard() {
        clearFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    inner class PhoneNumberWatcher(code: String) : PhoneNumberFormattingTextWatcher(code) {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The base formatter runs first, then the number is re-parsed against the selected
            // country.
            super.onTextChanged(s, start, before, count)
            try {
                number = Utils.getPhoneNumber(phoneUtils, s?.toString(), selectedCountry?.iso)
                if (number != null) {
                    val phone = number?.nationalNumber?.toString()?.trim()
                    if (!phone.isNullOrEmpty()) {
                        // For example, typing +91 9876543210 replaces the text with 9876543210.
                        // setText re-enters this method with the new text.
                        if (!phone.equals(s?.toString()?.trim(), true)) {
                            setText(phone)
                            // Keeps the cursor at the end after the text is replaced.
                            binding.editMobile.setSelection(phone.length)
                        }
                    }
                    // A region found in the number moves the spinner. updateSpinnerSelection
                    // validates on its own, so returning here avoids a second validation.
                    val textIso = phoneUtils.getRegionCodeForNumber(number)
                    if (textIso != null) {
                        updateSpinnerSelection(textIso)
                        return
                    }
                }
            } catch (exception: Exception) {
                // A parse failure is logged and falls through to validation with the current
                // country.
                exception.logException()
            }
            validateView(selectedCountry?.iso)
        }
    }

    private val onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            adapter?.getItem(position)?.let {
                // Programmatic setSelection also lands here, so this check skips work already done
                // by updateSpinnerSelection.
                if (selectedCountry != it) {
                    handleSelection(it)
                }
            }
        }
    }

    private fun Exception.logException() {
        printStackTrace()
        Analytics.logException(this)
    }
}
