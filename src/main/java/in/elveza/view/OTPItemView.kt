/*
 * Builds one OTP digit cell: a FrameLayout holding a centered TextView and, when the show-bar
 * attribute is set, a bar View pinned to the bottom. Every constructor reads the ElveZaOtpTextView
 * attributes once in init, and generateViews turns them into sizes, colors and background resource
 * ids kept in fields. setText then writes a digit or, in hidden mode, swaps the text for a
 * background, while setViewState recolors the bar and box for one of four states.
 */
package `in`.elveza.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.setMargins

import `in`.elveza.R
import `in`.elveza.utils.OtpUtils

class OTPItemView : FrameLayout {

    /**
     * The bottom bar; it stays null unless showBar was true, in which case setViewState skips the
     * bar recoloring.
     */
    private var view: View? = null
    private var textView: TextView? = null
    /**
     * Resource ids that setViewState passes to setBackgroundResource; each falls back to
     * box_background_color_default when its own attribute is absent.
     */
    private var boxBackgroundColorActive: Int = 0
    private var boxBackgroundColorInactive: Int = 0
    private var boxBackgroundColorSuccess: Int = 0
    private var boxBackgroundColorError: Int = 0
    /**
     * Bar color ints per State; the defaults are black for active and success, black_light for
     * inactive and error_support for error.
     */
    private var barActiveColor: Int = 0
    private var barInactiveColor: Int = 0
    private var barErrorColor: Int = 0
    private var barSuccessColor: Int = 0

    /**
     * When true, setText never shows the digit and marks the cell with a background on the
     * TextView instead.
     */
    private var hideOTP: Boolean = false
    private var hideOTPDrawable: Int = 0
    private var defaultOTPDrawable: Int = 0

    companion object {
        /**
         * DEFAULT_BAR_HEIGHT and DEFAULT_OTP_TEXT_SIZE go through OtpUtils.getPixels for default
         * sizes; DEFAULT_BAR_HEIGHT is also used unconverted as the per-side margin fallback.
         */
        private const val DEFAULT_BAR_HEIGHT = 2f
        private const val DEFAULT_BAR_MARGIN = 2
        private const val DEFAULT_OTP_TEXT_SIZE = 24f
    }

    /**
     * The caller picks a state through setViewState; each value maps to one bar color and one box
     * background.
     */
    enum class State {
        ACTIVE, INACTIVE, ERROR, SUCCESS
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    /**
     * The TypedArray is recycled right after generateViews, so every attribute, including the
     * per-side bar margins, must be read inside that call.
     */
    private fun init(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElveZaOtpTextView)
        generateViews(typedArray)
        typedArray.recycle()
    }

    private fun generateViews(typedArray: TypedArray) {
        val barHeightDefaultValue = OtpUtils.getPixels(context, DEFAULT_BAR_HEIGHT).toFloat()
        val otpTextSizeDefaultValue = OtpUtils.getPixels(context, DEFAULT_OTP_TEXT_SIZE).toFloat()
        val otpTextColor =
            typedArray.getColor(R.styleable.ElveZaOtpTextView_elveZa_otp_text_item_color, ResourcesCompat.getColor(resources, R.color.black, null))
        val barHeight = typedArray.getDimension(R.styleable.ElveZaOtpTextView_elveZa_otp_bar_height, barHeightDefaultValue)
        // The default is getPixels of 0, so without the attribute the bar takes the uniform-margin
        // branch below with zero margins.
        val barMargin = typedArray.getDimension(R.styleable.ElveZaOtpTextView_elveZa_otp_bar_margin, OtpUtils.getPixels(context, 0f).toFloat())
        hideOTP = typedArray.getBoolean(R.styleable.ElveZaOtpTextView_elveZa_otp_hide_otp, false)
        hideOTPDrawable = typedArray.getResourceId(R.styleable.ElveZaOtpTextView_elveZa_otp_hide_otp_drawable,R.drawable.bg_pin)
        defaultOTPDrawable = ResourcesCompat.getColor(resources, android.R.color.transparent, null)
        val showBar = typedArray.getBoolean(R.styleable.ElveZaOtpTextView_elveZa_otp_show_bar, false)
        val otpTextItemSize = typedArray.getDimension(R.styleable.ElveZaOtpTextView_elveZa_otp_text_item_size, otpTextSizeDefaultValue)
        val otpItemFont = typedArray.getString(R.styleable.ElveZaOtpTextView_elveZa_centered_code_view_font)
        val box_background_color_default = typedArray.getResourceId(
            R.styleable.ElveZaOtpTextView_elveZa_otp_box_background_color, ResourcesCompat.getColor(resources, android.R.color.transparent, null)
        )
        boxBackgroundColorActive =
            typedArray.getResourceId(R.styleable.ElveZaOtpTextView_elveZa_otp_box_background_color_active, box_background_color_default)
        boxBackgroundColorInactive =
            typedArray.getResourceId(R.styleable.ElveZaOtpTextView_elveZa_otp_box_background_color_inactive, box_background_color_default)
        boxBackgroundColorSuccess =
            typedArray.getResourceId(R.styleable.ElveZaOtpTextView_elveZa_otp_box_background_color_success, box_background_color_default)
        boxBackgroundColorError =
            typedArray.getResourceId(R.styleable.ElveZaOtpTextView_elveZa_otp_box_background_color_error, box_background_color_default)
        barActiveColor =
            typedArray.getColor(R.styleable.ElveZaOtpTextView_elveZa_otp_bar_active_color, ResourcesCompat.getColor(resources, R.color.black, null))
        barInactiveColor =
            typedArray.getColor(R.styleable.ElveZaOtpTextView_elveZa_otp_bar_inactive_color, ResourcesCompat.getColor(resources, R.color.black_light, null))
        barErrorColor =
            typedArray.getColor(R.styleable.ElveZaOtpTextView_elveZa_otp_bar_error_color, ResourcesCompat.getColor(resources, R.color.error_support, null))
        barSuccessColor =
            typedArray.getColor(R.styleable.ElveZaOtpTextView_elveZa_otp_bar_success_color, ResourcesCompat.getColor(resources, R.color.black, null))

        // The frame starts with the default box background until setViewState applies a
        // state-specific one.
        setBackgroundResource(box_background_color_default)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        }
        textView = TextView(context).apply {
            gravity = Gravity.CENTER
        }
        // A missing or unreadable font asset throws; the exception is only printed and the default
        // typeface stays.
        otpItemFont?.let {
            try {
                textView?.typeface = Typeface.createFromAsset(context.assets, otpItemFont)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        textView?.setTextColor(otpTextColor)
        // The pixel unit is needed because getDimension already returned pixels.
        textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, otpTextItemSize)
        // The text fills the whole frame and is centered, so the bar added afterwards draws over
        // its lower edge.
        addView(textView, layoutParams)
        if (showBar) {
            // The bar height is truncated to whole pixels, so 2.75f becomes 2.
            val viewLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, barHeight.toInt()).apply {
                gravity = Gravity.BOTTOM
            }
            // A zero or positive barMargin is applied to all four sides; only a negative value
            // switches to the four per-side attributes, each defaulting to 2 pixels.
            if (barMargin >= 0) {
                viewLayoutParams.setMargins(barMargin.toInt())
            } else {
                viewLayoutParams.leftMargin = typedArray.getDimension(R.styleable.ElveZaOtpTextView_elveZa_otp_bar_margin_left, DEFAULT_BAR_HEIGHT).toInt()
                viewLayoutParams.rightMargin = typedArray.getDimension(R.styleable.ElveZaOtpTextView_elveZa_otp_bar_margin_right, DEFAULT_BAR_HEIGHT).toInt()
                viewLayoutParams.topMargin = typedArray.getDimension(R.styleable.ElveZaOtpTextView_elveZa_otp_bar_margin_top, DEFAULT_BAR_HEIGHT).toInt()
                viewLayoutParams.bottomMargin = typedArray.getDimension(R.styleable.ElveZaOtpTextView_elveZa_otp_bar_margin_bottom, DEFAULT_BAR_HEIGHT).toInt()
            }
            view = View(context)
            addView(view, viewLayoutParams)
        }
    }

    /**
     * This does nothing until textView exists. For example, with hideOTP set, setText("7") clears
     * the text and shows hideOTPDrawable behind it, and setText("") switches to
     * defaultOTPDrawable; without hideOTP the string is shown as given.
     */
    fun setText(text: String) {
        textView?.let {
            var value = text
            // A hidden OTP shows a drawable instead of the digit
            if (hideOTP) {
                val background = if (text == "") defaultOTPDrawable else hideOTPDrawable
                textView?.setBackgroundResource(background)
                value = ""
            }
            it.text = value
        }
    }

    /**
     * The bar recoloring has no effect when there is no bar, but the box background is always
     * replaced with the resource id for the state.
     */
    fun setViewState(state: State) {
        when (state) {
            State.ACTIVE -> {
                view?.setBackgroundColor(this.barActiveColor)
                setBackgroundResource(boxBackgroundColorActive)
            }
            State.INACTIVE -> {
                view?.setBackgroundColor(this.barInactiveColor)
                setBackgroundResource(boxBackgroundColorInactive)
            }
            State.ERROR -> {
                view?.setBackgroundColor(this.barErrorColor)
                setBackgroundResource(boxBackgroundColorError)
            }
            State.SUCCESS -> {
                view?.setBackgroundColor(this.barSuccessColor)
                setBackgroundResource(boxBackgroundColorSuccess)
            }
        }
    }
}
