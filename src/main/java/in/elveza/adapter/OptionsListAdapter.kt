/*
 * Lists tally question options as cards, each with an image and a radio button, and highlights the
 * one equal to the current selection. The selection starts from the constructor argument and is
 * replaced by updateSelectedSubscription or by a tap on a row. Each bind compares its option with
 * the selection using ==, so highlighting follows TallyQuestionOptions equality. updateData
 * replaces all rows, and both updates redraw the whole list.
 */
package `in`.elveza.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.ViewTallyOptionsBinding
import `in`.elveza.pojo.TallyQuestionOptions

class OptionsListAdapter(tallyQuestionOptions: TallyQuestionOptions?) : RecyclerView.Adapter<OptionsListAdapter.OptionsViewHolder>() {
    private var listener: Listener? = null
    private val data = mutableListOf<TallyQuestionOptions>()
    /**
     * Current selection: while it is null no row is highlighted or checked.
     */
    private var tallyQuestionOptions: TallyQuestionOptions? = null

    init {
        this.tallyQuestionOptions = tallyQuestionOptions
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsViewHolder {
        val binding = DataBindingUtil.inflate<ViewTallyOptionsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_tally_options,
            parent,
            false
        )
        return OptionsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionsViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun updateData(data: List<TallyQuestionOptions>) {
        // Clearing before addAll makes the call a full replacement, not an append.
        this.data.clear()
        this.data.addAll(data)
        // A full redraw is used because no per-item diff is kept.
        notifyDataSetChanged()
    }

    fun updateSelectedSubscription(tallyQuestionOptions: TallyQuestionOptions) {
        this.tallyQuestionOptions = tallyQuestionOptions
        notifyDataSetChanged()
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onSelect(option: TallyQuestionOptions)
    }

    inner class OptionsViewHolder(private val binding: ViewTallyOptionsBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
        fun bind(position: Int) {
            // Unchecked first and set again from the selection below, so a recycled row never
            // keeps its old checked state.
            binding.radioBtnOption.isChecked = false
            val options: TallyQuestionOptions = data[position]
            val optionName: String? = options.optionName
            val optionImage: Int = options.optionDrawable

            // A null or empty name clears textOption so a recycled row shows a blank label.
            if (!optionName.isNullOrEmpty()) {
                binding.textOption.text = optionName
            } else {
                binding.textOption.text = ""
            }

            binding.imgOption.setImageResource(optionImage)

            // Both branches set the background, stroke and radio tint, so a recycled card loses
            // the highlight of the option it showed before.
            if (options == tallyQuestionOptions) {
                binding.cardOptions.setCardBackgroundColor(context.resources.getColor(R.color.settings_background))
                binding.cardOptions.setStrokeColor(
                    ContextCompat.getColorStateList(context, R.color.primary))
                binding.radioBtnOption.buttonTintList =
                    ContextCompat.getColorStateList(context, R.color.primary)
            } else {
                binding.cardOptions.setCardBackgroundColor(context.resources.getColor(R.color.white))
                binding.cardOptions.setStrokeColor(
                    ContextCompat.getColorStateList(context, R.color.black_almost))
                binding.radioBtnOption.buttonTintList =
                    ContextCompat.getColorStateList(context, R.color.black_light)
            }

            binding.radioBtnOption.isChecked = (options == tallyQuestionOptions)

            // A tap stores the option as the selection but redraws nothing here. Other rows change
            // colour only on their next bind, for example after updateSelectedSubscription.
            binding.radioBtnOption.setOnClickListener {
                tallyQuestionOptions = options
                listener?.onSelect(options)
            }

            // Tapping anywhere on the card has the same effect as tapping the radio button.
            binding.cardOptions.setOnClickListener {
                tallyQuestionOptions = options
                listener?.onSelect(options)
            }

        }
    }
}
