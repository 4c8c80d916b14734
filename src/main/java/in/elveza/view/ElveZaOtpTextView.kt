package `in`.elveza.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import `in`.elveza.utils.OtpUtils

/**
 * OTP input of six boxes. A hidden EditText over the boxes takes the digits; each box
 * ([OTPItemView], styled by the same elveZa_otp_* attributes) shows one. The listener hears every
 * edit and, once all six digits are in, the complete OTP.
 */
class ElveZaOtpTextView : FrameLayout {

    interface Listener {
        /** Called on every change of the entered digits. */
        fun onInteractionListener()

        /** Called when all boxes are filled, with the digits entered. */
        fun onOTPComplete(otp: String)
    }

    companion object {
        private const val OTP_LENGTH = 6
        private const val BOX_HEIGHT_DP = 48f
        private const val BOX_MARGIN_DP = 4f
    }

    private val itemViews = mutableListOf<OTPItemView>()
    private lateinit var otpEditText: EditText
    private var otpListener: Listener? = null

    /** The digits entered so far. */
    val otp: String?
        get() = otpEditText.text?.toString()

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val boxMargin = OtpUtils.getPixels(context, BOX_MARGIN_DP)
        val itemsLayout = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        for (i in 0 until OTP_LENGTH) {
            // The boxes read their colours and sizes from this view's attributes, but must not
            // take over its id.
            val item = OTPItemView(context, attrs)
            item.id = View.NO_ID
            val params = LinearLayout.LayoutParams(0, OtpUtils.getPixels(context, BOX_HEIGHT_DP), 1f)
            params.setMargins(boxMargin, boxMargin, boxMargin, boxMargin)
            itemsLayout.addView(item, params)
            itemViews.add(item)
        }
        addView(itemsLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        // Invisible to the eye but focusable, so the keyboard types into it.
        otpEditText = EditText(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            setTextColor(Color.TRANSPARENT)
            isCursorVisible = false
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(OTP_LENGTH))
            isLongClickable = false
        }
        addView(otpEditText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        otpEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString() ?: ""
                showDigits(value)
                otpListener?.onInteractionListener()
                if (value.length == OTP_LENGTH) {
                    otpListener?.onOTPComplete(value)
                }
            }
        })
        otpEditText.setOnClickListener { showKeyboard() }
        showDigits("")
    }

    fun setOtpListener(listener: Listener) {
        otpListener = listener
    }

    /** Empties all boxes; the listener hears this as an edit. */
    fun clearOTP() {
        otpEditText.setText("")
    }

    /** Marks every box as wrong until the next edit. */
    fun showError() {
        itemViews.forEach { it.setViewState(OTPItemView.State.ERROR) }
    }

    /** Marks every box as accepted until the next edit. */
    fun showSuccess() {
        itemViews.forEach { it.setViewState(OTPItemView.State.SUCCESS) }
    }

    /**
     * Writes one digit per box; the box that takes the next digit is active, the others inactive.
     */
    private fun showDigits(value: String) {
        itemViews.forEachIndexed { index, item ->
            item.setText(if (index < value.length) value[index].toString() else "")
            val active = index == value.length || (value.length == OTP_LENGTH && index == OTP_LENGTH - 1)
            item.setViewState(if (active) OTPItemView.State.ACTIVE else OTPItemView.State.INACTIVE)
        }
    }

    private fun showKeyboard() {
        otpEditText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(otpEditText, InputMethodManager.SHOW_IMPLICIT)
    }
}
