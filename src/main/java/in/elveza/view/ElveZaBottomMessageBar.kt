/*
 * Hosts a bottom sheet message bar inside a CoordinatorLayout: each constructor inflates the bar's
 * layout into this view, reads an optional button label from XML, wraps the sheet in a
 * BottomSheetBehavior and wires the two buttons. Callers set a Listener, then call showMessageBar
 * to fill in the text and expand the sheet, or hideMessageBar to hide it. The close button hides
 * the sheet itself before telling the listener, while the action button only forwards the click.
 */
package `in`.elveza.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import `in`.elveza.R
import `in`.elveza.databinding.LayoutBottomMessageBarBinding
import `in`.elveza.utils.extensions.expand
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.hide
import `in`.elveza.utils.extensions.visible

class ElveZaBottomMessageBar : CoordinatorLayout {

    interface Listener {
        fun onAction()
        fun onCancel()
    }

    private val TAG = ElveZaBottomMessageBar::class.java.simpleName
    private lateinit var binding: LayoutBottomMessageBarBinding
    private var listener: Listener? = null
    private var behavior: BottomSheetBehavior<LinearLayout>? = null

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

    /**
     * Order matters here: the binding must be inflated before the attribute step touches its views
     * and before setupBottomSheet reads the sheet from it, because binding is lateinit and would
     * throw if read first.
     */
    private fun setup(context: Context, attrs: AttributeSet? = null) {
        binding = DataBindingUtil
            .inflate(
                (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
                R.layout.layout_bottom_message_bar,
                this, true
            )
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ElveZaBottomMessageBar, 0, 0)
        val btnActionText = typedArray.getString(R.styleable.ElveZaBottomMessageBar_btnText)
        binding.apply {
            // With no XML attributes or an empty btnText value the action button is removed from
            // layout with gone(), so only the message and close button remain.
            if (!btnActionText.isNullOrEmpty()) {
                btnAction.visible()
                btnAction.text = btnActionText
            } else
                btnAction.gone()
        }
        typedArray.recycle()
        setupBottomSheet()
        setOnClickListeners()
    }

    private fun setupBottomSheet() {
        behavior = BottomSheetBehavior.from(binding.addChatBottomSheet)
    }

    private fun setOnClickListeners() {
        // Clicks before setListener is called do nothing, since listener stays null.
        binding.btnAction.setOnClickListener {
            listener?.onAction()
        }
        binding.imgBtnClose.setOnClickListener {
            behavior?.hide()
            listener?.onCancel()
        }
    }

    fun setListener(listener: Listener){
        this.listener = listener
    }

    fun showMessageBar(msg: String) {
        binding.txtMessage.setText(msg)
        behavior?.expand()
    }

    fun hideMessageBar() {
        behavior?.hide()
    }

}
