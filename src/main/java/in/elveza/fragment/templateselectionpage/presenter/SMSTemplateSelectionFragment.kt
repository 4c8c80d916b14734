/*
 * Shows the template list held by SMSSettingsViewModel, an instance it shares with its parent, and
 * sends row taps back to that view model. Data flows one way. The list and the selected template
 * arrive through LiveData observed in onViewCreated, and the adapter only redraws from them. A tap
 * just reports the template id, so the check moves only when selectedTemplate changes. onCreate
 * injects first and only then touches viewModel, because the lazy getter needs vmFactory.
 */
package `in`.elveza.fragment.templateselectionpage.presenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.FragmentTemplateSelectionBinding
import `in`.elveza.enums.Status
import `in`.elveza.fragment.common.CustomViewModelFactory
import `in`.elveza.fragment.templateselectionpage.data.SMSTemplate
import `in`.elveza.framework.FragmentBase
import `in`.elveza.framework.Injector
import `in`.elveza.utils.extensions.logScreenViewEvent
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.view.ElveZaProgressBar
import javax.inject.Inject

/**
 * The SMS templates offered by the server, one of them marked as chosen. Picking a row only marks
 * it; the host confirms the choice with [confirmSelection], which the SMS settings page then
 * shows.
 */
class SMSTemplateSelectionFragment : FragmentBase() {

    /**
     * Must be injected before viewModel is first read, since the lazy getter builds the view model
     * with it.
     */
    @Inject
    lateinit var vmFactory: CustomViewModelFactory

    /**
     * Shared with the SMS settings page, which lives in the same parent (the settings sheet).
     */
    private val viewModel: SMSSettingsViewModel by lazy {
        // With no parent fragment the activity becomes the owner, and then the view model is
        // shared with whatever else uses that activity as owner.
        ViewModelProvider(parentFragment ?: requireActivity(), vmFactory)[SMSSettingsViewModel::class.java]
    }

    /**
     * Set to null in onDestroyView so the fragment does not keep views after they are gone.
     */
    private var binding: FragmentTemplateSelectionBinding? = null
    /**
     * Created with the fragment, so it outlives view recreation and is set on each new list in
     * onCreateView.
     */
    private val adapter = TemplateAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initialiseTemplateSelection, whose access to viewModel builds the view
        // model with vmFactory.
        Injector.getComponent().inject(this)
        // The page starts from the template saved in the settings.
        viewModel.initialiseTemplateSelection()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTemplateSelectionBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        // If the layout has no such list, no adapter is set and nothing is shown.
        binding.root.findViewById<RecyclerView>(R.id.recycler_sms_templates)?.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progressBar = view.findViewById<ElveZaProgressBar>(R.id.template_progress_bar)
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are not added
        // twice when the view is recreated.
        viewModel.smsTemplateList.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                // A success without data clears the list.
                Status.SUCCESS -> adapter.setTemplates(resource.data.orEmpty())
                // An error only shows a toast; the list shown last stays on screen.
                Status.ERROR -> context?.showShortToast(resource.message)
                else -> {}
            }
        }
        viewModel.showProgressLoader.observe(viewLifecycleOwner) { loading ->
            if (loading == true) progressBar?.show() else progressBar?.hide()
        }
        // A null template clears the mark, so no template that has an id is shown checked.
        viewModel.selectedTemplate.observe(viewLifecycleOwner) { template ->
            adapter.setSelectedTemplateId(template?.templateId)
        }
        logScreenViewEvent()
    }

    /**
     * Makes the marked template the one the SMS settings will save.
     */
    fun confirmSelection() {
        viewModel.onTemplateSelectionConfirmed()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun getCurrentScreen(): String = "ARSMSTemplateSelection"

    private inner class TemplateAdapter : RecyclerView.Adapter<TemplateAdapter.TemplateHolder>() {
        private val templates = mutableListOf<SMSTemplate>()
        private var selectedTemplateId: String? = null

        /**
         * Replaces the whole list and redraws every row; the selected id is kept.
         */
        fun setTemplates(list: List<SMSTemplate>) {
            templates.clear()
            templates.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Redraws every row, because both the previously checked row and the newly checked row
         * change.
         */
        fun setSelectedTemplateId(templateId: String?) {
            selectedTemplateId = templateId
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateHolder =
            TemplateHolder(LayoutInflater.from(parent.context).inflate(R.layout.template_layout, parent, false))

        override fun onBindViewHolder(holder: TemplateHolder, position: Int) {
            val template = templates[position]
            holder.title?.text = template.templateTitle
            holder.message?.text = template.templateMessageForUser
            // The checked state is worked out on each bind from selectedTemplateId, so a recycled
            // row never keeps an old check.
            holder.radio?.isChecked = template.templateId == selectedTemplateId
            // The tap only reports the id to the view model. The radio button changes when the new
            // selection comes back through selectedTemplate.
            holder.itemView.setOnClickListener { viewModel.updateSelectedTemplateId(template.templateId) }
        }

        override fun getItemCount(): Int = templates.size

        inner class TemplateHolder(view: View) : RecyclerView.ViewHolder(view) {
            val radio: RadioButton? = view.findViewById(R.id.rb_template)
            val title: TextView? = view.findViewById(R.id.txt_template_title)
            val message: TextView? = view.findViewById(R.id.txt_template_message)
        }
    }
}
