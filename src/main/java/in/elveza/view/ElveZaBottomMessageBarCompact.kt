/*
 * Shows a compact message bar whose icon, message and action label all come from XML attributes,
 * and hides with gone() each part that is missing from XML. Unlike the bottom sheet version there
 * is no sheet behavior: show and hide just toggle this view's own visibility. Clicks on the action
 * area and the close button are only passed to the Listener, so a caller that wants the bar to
 * disappear on close must call hide() from onCancel.
 */
package `in`.elveza.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import `in`.elveza.R
import `in`.elveza.databinding.LayoutBottomMessageBarCompactBinding
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible

class ElveZaBottomMessageBarCompact : CoordinatorLayout {

    interface Listener {
        fun onAction()
        fun onCancel()
    }

    private val TAG = ElveZaBottomMessageBarCompact::class.java.simpleName
    private lateinit var binding: LayoutBottomMessageBarCompactBinding
    private var listener: Listener? = null

    constructor(context: Context) : super(context) {
        setup(context)
    }

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(
        context,
        attributeSet
    ) {
        setup(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        setup(context, attributeSet)
    }

    private fun setup(context: Context, attrs: AttributeSet? = null) {
        binding = DataBindingUtil
            .inflate(
                (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
                R.layout.layout_bottom_message_bar_compact,
                this, true
            )
        binding.apply {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.ElveZaBottomMessageBarCompact, 0, 0)
            // A default of -1 marks the icon attribute as absent, in which case the icon view is
            // hidden rather than left with an empty image.
            val icon = typedArray.getResourceId(R.styleable.ElveZaBottomMessageBarCompact_messageBarIcon, -1)
            if (icon!= -1) {
                imgIcon.visible()
                imgIcon.setImageResource(icon)
            }
            else {
                imgIcon.gone()
            }
            // Routing the XML text through setMessageText keeps one rule for empty text: a null or
            // empty message hides the text view instead of showing a blank line.
            setMessageText(typedArray.getString(R.styleable.ElveZaBottomMessageBarCompact_messageText))
            val btnActionText = typedArray.getString(R.styleable.ElveZaBottomMessageBarCompact_messageBarBtnText)
            if (!btnActionText.isNullOrEmpty()) {
                layoutParentBtnAction.visible()
                txtAction.text = btnActionText
            } else
                layoutParentBtnAction.gone()
            // Recycled only after all three attributes are read; the TypedArray must not be used
            // after this.
            typedArray.recycle()
        }
        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        binding.layoutParentBtnAction.setOnClickListener {
            listener?.onAction()
        }
        binding.imgBtnClose.setOnClickListener {
            listener?.onCancel()
        }
    }

    fun setListener(listener: Listener){
        this.listener = listener
    }

    fun setMessageText(textMsg: String?) {
        binding.txtMessage.apply {
            if (textMsg.isNullOrEmpty()) {
                gone()
            } else {
                visible()
                text = textMsg
            }
        }
    }

    fun show() {
        this.visible()
    }

    fun hide() {
        this.gone()
    }

}
