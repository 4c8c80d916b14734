/*
 * A single status chip that inflates a bound layout, reads an optional image side and label from
 * XML, and lets callers restyle it. The constructor runs setup, which inflates the binding before
 * parsing attributes, because the text attribute writes straight into the bound label.
 * setStatusType swaps the background. setStatus sets the activated state, text style and colour,
 * then shows or hides the icon on the side chosen by dir. setElevationView combines the view's
 * selected state with the last type passed to setStatusType.
 */
package `in`.elveza.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import `in`.elveza.R
import `in`.elveza.databinding.ViewElveZaStatusItemBinding
import `in`.elveza.enums.StatusType
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible

class ElveZaStatusItemView : LinearLayout {

    enum class Direction(val dir: Int) {
        Left(0),
        Right(1);

        companion object {
            /**
             * Maps the dir attribute value to a Direction; any value other than 0 or 1 throws
             * IllegalArgumentException, so a bad dir in XML makes inflation fail.
             */
            fun fromDirection(dir: Int): Direction = values().find { it.dir == dir } ?: throw IllegalArgumentException()
        }
    }

    /**
     * Stays null when the dir attribute is absent, and setImage then uses the left image view.
     */
    private var imageDirection: Direction? = null
    private var type: StatusType? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context, attrs)
    }

    /**
     * Kotlin runs property initialisers before the secondary constructor body, so these are set by
     * the time setup and parseAttributes read them.
     */
    private val attributes = R.styleable.ElveZaStatusItemView
    private val dir = R.styleable.ElveZaStatusItemView_dir
    private val text = R.styleable.ElveZaStatusItemView_text

    private val selectedTextAppearance = R.style.TextView_RegularFont_BoldStyle_DarkPrimary_XSmall
    private val statusTextAppearance = R.style.TextView_LightFont_NormalStyle_DarkPrimary_xSmall
    private val statusTextColor = R.color.black_light
    private val statusSelectedTextColor = R.color.primary
    private lateinit var binding: ViewElveZaStatusItemBinding

    private fun setup(context: Context, attrs: AttributeSet?) {
        // Passing true attaches the inflated layout as a child of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_biz_analyst_status_item, this, true)
        parseAttributes(context, attrs)
    }

    private fun parseAttributes(context: Context, attrs: AttributeSet?) {
        val typeArray = context.obtainStyledAttributes(attrs, attributes, 0, 0)
        // Only attributes actually present in XML are visited, so a missing one leaves its field
        // at its default.
        for (i in 0 until typeArray.indexCount) {
            val attribute = typeArray.getIndex(i)
            when (attribute) {
                dir -> imageDirection = Direction.fromDirection(typeArray.getInt(attribute, 0))
                text -> setStatusText(typeArray.getString(attribute))
            }
        }
        // Releases the TypedArray; it must come after the last read in the loop.
        typeArray.recycle()
    }

    fun setStatusType(type: StatusType?) {
        this.type = type
        refreshLayout()
    }

    private fun refreshLayout() {
        // Any type other than Filled, including null, gets the bg_ar_report_status background.
        val background = if (type == StatusType.Filled) R.drawable.bg_filled_status else R.drawable.bg_ar_report_status
        binding.layoutStatus.background = ContextCompat.getDrawable(context, background)
    }

    private fun setImage(drawable: Drawable?, @ColorInt color: Int? = null) {
        // Null is matched together with Left, so a view without a dir attribute shows its icon on
        // the left.
        val imageView: ImageView = when (imageDirection) {
            null, Direction.Left -> binding.imgLeft
            Direction.Right -> binding.imgRight
        }
        applyImageData(imageView, drawable, color)
    }

    private fun applyImageData(imageView: ImageView, drawable: Drawable?, @ColorInt color: Int? = null) {
        // A null drawable hides the view with gone, and any colour passed with it is ignored.
        if (drawable != null) {
            imageView.visible()
            imageView.setImageDrawable(drawable)
            // A null colour leaves any filter set by an earlier call in place; SRC_IN keeps the
            // drawable's alpha shape and paints it in the given colour.
            if (color != null) {
                imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        } else {
            imageView.gone()
        }
    }

    fun setStatusText(status: String?) {
        binding.txtStatus.text = status
    }

    /**
     * Selected gives the primary colour and bold style; unselected gives black_light and the light
     * style.
     */
    fun setStatus(selected: Boolean, drawable: Drawable?, @ColorInt color: Int? = null) {
        binding.layoutStatus.isActivated = selected
        val textColor = if (selected) ContextCompat.getColor(context, statusSelectedTextColor) else ContextCompat.getColor(
            context,
            statusTextColor
        )
        val textAppearance = if (selected) selectedTextAppearance else statusTextAppearance
        // setTextAppearance can apply a colour from the style, so the explicit colour is set after
        // it to take precedence.
        binding.txtStatus.setTextAppearance(binding.txtStatus.context, textAppearance)
        binding.txtStatus.setTextColor(textColor)
        setImage(drawable, color)
    }

    fun setElevationView() {
        // Example: selected with type Filled gives 20f; selected with a null type, or Filled but
        // unselected, gives 0f.
        val elevation = if (isSelected && StatusType.Filled == type) 20f else 0f
        binding.layoutStatus.elevation = elevation
    }

}
