/*
 * Shows a four-step header for the AR settings flow, inflated from layout_ar_stppers_view through
 * data binding. updateData replaces the held list of ARStepperViewItem, and handleSteppers
 * restyles each listed step's index, icon and name views according to its ARStepType. Clicks on
 * the three step icons are debounced and forwarded to the Listener. The listener is looked up at
 * click time, so setListener can be called before or after data arrives.
 */
package `in`.elveza.view.ar_steppers_view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.ARStep
import `in`.elveza.ar_settings_flow.data.model.ARStepType
import `in`.elveza.databinding.LayoutArStppersViewBinding
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.setDebouncedOnClickListener
import `in`.elveza.utils.extensions.visible

class ARSteppersView : LinearLayout {

    private val TAG = ARSteppersView::class.java.simpleName

    private lateinit var binding: LayoutArStppersViewBinding
    /**
     * This view's own copy of the items; it is empty during construction, so the handleSteppers
     * call in setup changes nothing.
     */
    private val data: ArrayList<ARStepperViewItem> = arrayListOf()
    private var listener: Listener? = null

    constructor(context: Context) : super(context) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(context)
    }

    private fun setup(context: Context) {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the inflated layout to this view, so the binding's views exist before
        // handleSteppers and setClickListener use them.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_ar_stppers_view, this, true)
        handleSteppers()
        setClickListener()
    }

    /**
     * Items are applied in list order, so a step listed twice ends with the last item's look;
     * steps absent from the list keep whatever state they had.
     */
    private fun handleSteppers() {
        data.forEach {
            val type = it.type
            val step = it.step
            when (step) {
                ARStep.LEDGER_SELECTION -> {
                    handleStepper(type, binding.txtLedgerSelectionStepIndex, binding.imgLedgerSelectionStepIndex, binding.txtLedgerSelectionStepName)
                }

                ARStep.MODE_SELECTION -> {
                    handleStepper(type, binding.txtModeSelectionStepIndex, binding.imgModeSelectionStepIndex, binding.txtModeSelectionStepName)
                }

                ARStep.FREQUENCY_SELECTION -> {
                    handleStepper(type, binding.txtFrequencySelectionStepIndex, binding.imgFrequencySelectionStepIndex, binding.txtFrequencySelectionStepName)
                }

                ARStep.PREVIEW -> {
                    // The preview step has no icon view, so in the PREVIOUS case only its index
                    // and name are hidden.
                    handleStepper(type, binding.txtPreviewIndex, null, binding.txtPreviewName)
                }
            }
        }
    }

    /**
     * The index background is tinted only if it is a GradientDrawable; otherwise the color change
     * is skipped. Any type other than the three handled leaves the views untouched.
     */
    private fun handleStepper(type: ARStepType, indexView: TextView, iconView: ImageView?, nameView: TextView) {
        when (type) {
            ARStepType.PREVIOUS -> {
                indexView.gone()
                nameView.gone()
                iconView?.visible()
            }

            ARStepType.SELECTED -> {
                iconView?.gone()
                indexView.visible()
                (indexView.background as? GradientDrawable)?.setColor(
                    ResourcesCompat.getColor(
                        indexView.resources,
                        R.color.secondary,
                        null
                    )
                )
                nameView.visible()
            }

            ARStepType.NEXT -> {
                iconView?.gone()
                nameView.gone()
                indexView.visible()
                (indexView.background as? GradientDrawable)?.setColor(
                    ResourcesCompat.getColor(
                        indexView.resources,
                        R.color.black_light,
                        null
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Only the icons are clickable, and handleStepper shows them only for PREVIOUS steps; the
     * preview step has no click handler.
     */
    private fun setClickListener() {
        binding.imgLedgerSelectionStepIndex.setDebouncedOnClickListener {
            listener?.onStepperClicked(ARStep.LEDGER_SELECTION)
        }
        binding.imgModeSelectionStepIndex.setDebouncedOnClickListener {
            listener?.onStepperClicked(ARStep.MODE_SELECTION)
        }
        binding.imgFrequencySelectionStepIndex.setDebouncedOnClickListener {
            listener?.onStepperClicked(ARStep.FREQUENCY_SELECTION)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Clearing first makes each call a full replacement; the items are copied into this view's
     * list before being applied.
     */
    fun updateData(data: List<ARStepperViewItem>) {
        this.data.clear()
        this.data.addAll(data)
        handleSteppers()
    }

    interface Listener {
        fun onStepperClicked(step: ARStep)
    }

}
