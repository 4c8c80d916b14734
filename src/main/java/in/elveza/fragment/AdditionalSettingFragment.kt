/*
 * Edits a company's auto-reminder extras: a base amount and a number of days after the last
 * payment received. The company comes in as a parcelable argument under KEY_COMPANY, and onCreate
 * takes its stored AdditionalSetting. onCreateView inflates the binding and fills the fields from
 * it. After that, each checkbox toggle or text edit reruns updateStatus, which tells the listener
 * whether continue may be enabled. A parent reads the form back through
 * getUpdatedAdditionalSetting and can lock it with enableDisableView; both touch the lateinit
 * binding, so they need the view to have been created first.
 */
package `in`.elveza.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import `in`.elveza.R
import `in`.elveza.databinding.FragmentAdditionalSettingBinding
import `in`.elveza.framework.FragmentBase
import `in`.elveza.interfaces.ChildFragmentActionListener
import `in`.elveza.pojo.AdditionalSetting
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CompanySetting
import `in`.elveza.utils.RangeInputFilter
import `in`.elveza.utils.Utils
import java.text.NumberFormat
import java.util.Locale

class AdditionalSettingFragment: FragmentBase(), TextWatcher {
    companion object {
        const val KEY_COMPANY = "key_company"

        @JvmStatic
        fun newInstance(bundle: Bundle, listener: ChildFragmentActionListener?): AdditionalSettingFragment =
            AdditionalSettingFragment().apply {
                arguments = bundle
                // The listener is kept only as a field on this instance; the bundle carries just
                // the company.
                this.listener = listener
            }
    }
    private lateinit var binding: FragmentAdditionalSettingBinding
    /**
     * Locale-dependent format handed to Utils.getDoubleFromString whenever the amount text is
     * read.
     */
    private val nf: NumberFormat = NumberFormat.getInstance(Locale.getDefault())
    private var listener: ChildFragmentActionListener? = null
    private var company: CompanyObject? = null
    private var additionalSetting: AdditionalSetting? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        company = arguments?.getParcelable(KEY_COMPANY)
        // additionalSetting stays null when there are no reminder settings or no additional block;
        // the code below then falls back to 0 values.
        val setting = CompanySetting.getAutoReminderSettings(company)
        additionalSetting = setting?.additionalSetting
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_additional_setting,
            container,
            false
        )
        val currency = Utils.getCurrencySymbol(context)
        val drawable = Utils.getTextDrawable(context, currency)
        binding.tilAmount.startIconDrawable = drawable
        setView()
        setOnCheckChangeListener()
        return binding.root
    }

    private fun setView() {
        // The days field gets a RangeInputFilter built with 0 and 365.
        binding.editNumberOfDays.filters = arrayOf<InputFilter>(RangeInputFilter(0, 365))
        val baseAmount = additionalSetting?.baseAmount ?: 0.0
        binding.editAmount.setText(baseAmount.toString())
        // A checkbox starts checked only for a positive stored value, so a stored baseAmount of
        // 0.0 shows "0.0" with the box unchecked and the field disabled.
        binding.cbBaseAmount.isChecked = baseAmount > 0
        binding.tilAmount.isEnabled = baseAmount > 0

        val numberOfDay = additionalSetting?.sendBillAfterlastPaymentReceived ?: 0
        binding.editNumberOfDays.setText(numberOfDay.toString())
        binding.cbLastPayment.isChecked = numberOfDay > 0
        binding.tilNumberOfDays.isEnabled = numberOfDay > 0

        // Watchers are attached after the initial setText calls, so filling the form does not fire
        // them; updateStatus then runs once by hand.
        binding.editAmount.addTextChangedListener(this)
        binding.editNumberOfDays.addTextChangedListener(this)
        updateStatus()
    }

    // Continue is allowed only when every checked option holds a positive value
    private fun updateStatus() {
        // If parsing gives null, the amount counts as 0.0 and fails the check when the box is
        // ticked.
        val amount = Utils.getDoubleFromString(nf, binding.editAmount.text?.toString()) ?: 0.0
        val numDay = binding.editNumberOfDays.text?.toString() ?: "0"
        var isAmountCorrect = true
        var isNumDayCorrect = true
        if (binding.cbBaseAmount.isChecked && !(amount > 0)) {
            isAmountCorrect = false
        }
        // With the box ticked, "" or "0" blocks continue and "15" passes; with it unticked, any
        // text passes.
        if (binding.cbLastPayment.isChecked && (numDay.isEmpty() || numDay.toInt() <= 0)) {
            isNumDayCorrect = false
        }
        listener?.updateContinueButtonStatus(isAmountCorrect && isNumDayCorrect)
    }

    /**
     * Applies the same flag to all four controls, whatever the checkbox states are.
     */
    fun enableDisableView(isEnable: Boolean) {
        binding.cbBaseAmount.isEnabled = isEnable
        binding.tilAmount.isEnabled = isEnable
        binding.cbLastPayment.isEnabled = isEnable
        binding.tilNumberOfDays.isEnabled = isEnable
    }

    fun getUpdatedAdditionalSetting(): AdditionalSetting {
        if (additionalSetting == null) {
            additionalSetting = AdditionalSetting()
        }
        additionalSetting?.run {
            val amount = binding.editAmount.text.toString()
            baseAmount = if (binding.cbBaseAmount.isChecked && amount.isNotEmpty()) {
                // "12.5" parses directly; if that fails, the locale format is tried, and otherwise
                // 0.0 is used. An unticked box always stores 0.0, even when the field has text.
                amount.toDoubleOrNull() ?: Utils.getDoubleFromString(nf, amount) ?: 0.0
            } else {
                0.0
            }
            val numDay = binding.editNumberOfDays.text.toString()
            sendBillAfterlastPaymentReceived =
                if (binding.cbLastPayment.isChecked && numDay.isNotEmpty()) {
                    numDay.toInt()
                } else {
                    0
                }
        }
        // Returns the fragment's own field, so later calls update and return this same instance.
        return additionalSetting!!
    }
    private fun setOnCheckChangeListener() {
        // Unticking writes "0"; re-ticking restores the value saved in additionalSetting, not what
        // was typed before. setText also fires the watcher, so updateStatus runs twice per toggle.
        binding.cbLastPayment.setOnCheckedChangeListener { _, isChecked ->
            binding.editNumberOfDays.isEnabled = isChecked
            val numberOfDays = if (isChecked) {
                additionalSetting?.sendBillAfterlastPaymentReceived?.toString() ?: "0"
            } else {
                "0"
            }
            binding.editNumberOfDays.setText(numberOfDays)
            updateStatus()
        }
        binding.cbBaseAmount.setOnCheckedChangeListener { _, isChecked ->
            binding.editAmount.isEnabled = isChecked
            val amount = if (isChecked) {
                additionalSetting?.baseAmount?.toString() ?: "0"
            } else {
                "0"
            }
            binding.editAmount.setText(amount)
            updateStatus()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Every edit in either field re-evaluates the continue status.
     */
    override fun afterTextChanged(s: Editable?) {
        updateStatus()
    }
}
