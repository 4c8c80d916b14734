/*
 * Connects the FAQ screen to AutoShareFaqFragmentViewModel. onCreate reads the CTA flag from the
 * arguments and creates the view model. onCreateView inflates the layout and attaches the adapter.
 * onViewCreated observes four LiveData streams, wires the button and then calls viewModel.init().
 * The button's visibility follows isAutoShareTurnedOn together with the CTA flag, and its enabled
 * state follows the status of the turn-on request. A successful turn-on records a setting, shows a
 * toast and sets the host activity's result. The binding and the button reference are dropped in
 * onDestroyView, while the adapter and the view model outlive the view.
 */
package `in`.elveza.fragment.autoshare.presenter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import `in`.elveza.R
import `in`.elveza.databinding.FaqItemLayoutBinding
import `in`.elveza.databinding.FragmentAutoShareFaqLayoutBinding
import `in`.elveza.enums.Status
import `in`.elveza.fragment.common.CustomViewModelFactory
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.framework.FragmentBase
import `in`.elveza.framework.Injector
import `in`.elveza.settingsmigration.SettingsMigrationManager
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.logScreenViewEvent
import `in`.elveza.utils.extensions.showShortToast
import javax.inject.Inject

/**
 * Lists the invoice auto-share FAQs; tapping a question shows or hides its answer. When allowed by
 * the host and auto share is still off, a button turns it on.
 */
class AutoShareFaqFragment : FragmentBase() {

    /**
     * Filled by the Injector call in onCreate, which has to run before the view model is built
     * from this factory.
     */
    @Inject
    lateinit var vmFactory: CustomViewModelFactory

    /**
     * Used only after a successful turn-on, to record that auto share has been enabled at least
     * once.
     */
    @Inject
    lateinit var settingsMigrationManager: SettingsMigrationManager

    /**
     * Assigned in onCreate, so any access before that throws.
     */
    private lateinit var viewModel: AutoShareFaqFragmentViewModel
    private var binding: FragmentAutoShareFaqLayoutBinding? = null
    /**
     * Looked up by id instead of through the binding. If the layout has no such view, this stays
     * null and every button update below is skipped by the safe calls.
     */
    private var turnOnButton: MaterialButton? = null
    /**
     * Created once per fragment instance, so it outlives view recreation. onCreateView attaches it
     * to the new RecyclerView, and the faqList observer refills it.
     */
    private val adapter = FaqAdapter()
    /**
     * Stays false unless the arguments say otherwise, which keeps the turn-on button hidden.
     */
    private var shouldShowCta = false

    companion object {
        /**
         * Puts the flag under the key shared with AutoShareKnowMoreWidget, which onCreate reads
         * back. Because it lives in the arguments bundle, the flag is kept when the fragment is
         * recreated.
         */
        @JvmStatic
        fun newInstance(shouldShowCta: Boolean): AutoShareFaqFragment =
            AutoShareFaqFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(AutoShareKnowMoreWidget.KEY_SHOULD_SHOW_CTA, shouldShowCta)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getComponent().inject(this)
        // Missing arguments or a missing key both give false.
        shouldShowCta = arguments?.getBoolean(AutoShareKnowMoreWidget.KEY_SHOULD_SHOW_CTA) ?: false
        // Scoped to this fragment, so the same view model survives view recreation and
        // configuration changes.
        viewModel = ViewModelProvider(this, vmFactory)[AutoShareFaqFragmentViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAutoShareFaqLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        // Lets the LiveData expressions in the layout update only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        binding.rvFaqs.adapter = adapter
        turnOnButton = binding.root.findViewById(R.id.btn_turn_on_auto_share)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null list is treated as empty, which clears all rows.
        viewModel.faqList.observe(viewLifecycleOwner) { adapter.setItems(it.orEmpty()) }
        // Shown only when the host asked for the CTA and auto share is not known to be on. A null
        // value counts as off, so shouldShowCta true with turnedOn null gives VISIBLE.
        viewModel.isAutoShareTurnedOn.observe(viewLifecycleOwner) { turnedOn ->
            turnOnButton?.visibility = if (shouldShowCta && turnedOn != true) View.VISIBLE else View.GONE
        }
        viewModel.autoShareTurnOnApiStatus.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                // A disabled button ignores taps, so no second request starts while one is
                // running.
                Status.LOADING -> turnOnButton?.isEnabled = false
                Status.SUCCESS -> {
                    turnOnButton?.isEnabled = true
                    settingsMigrationManager.updateSetting(
                        SettingsMigrationProperty.HAS_TURNED_ON_INVOICE_AUTO_SHARE_AT_LEAST_ONCE,
                        true
                    )
                    context?.showShortToast("Invoice auto share turned on")
                    // Tells whoever started the activity for a result that auto share was turned
                    // on. The activity itself is not finished here.
                    activity?.setResult(Activity.RESULT_OK)
                }
                Status.ERROR -> {
                    turnOnButton?.isEnabled = true
                    context?.showShortToast(resource.message)
                }
                else -> {}
            }
        }
        // Only server errors that carry a non-empty message are shown; UnknownError produces no
        // toast.
        viewModel.failure.observe(viewLifecycleOwner) { failure ->
            if (failure is Failure.ServerError && !failure.errorMessage.isNullOrEmpty()) {
                context?.showShortToast(failure.errorMessage)
            }
        }
        turnOnButton?.setOnClickListener {
            logEvent("TurnOnAutoShare")
            viewModel.turnOnInvoiceAutoShare()
        }
        // Runs on every view creation, so it runs again whenever the view is recreated.
        viewModel.init()
        logScreenViewEvent()
    }

    override fun onDestroyView() {
        // Both references are dropped so the destroyed view hierarchy is not held by the fragment.
        binding = null
        turnOnButton = null
        super.onDestroyView()
    }

    override fun getCurrentScreen(): String = "AutoShareFAQ"

    /**
     * One row per question; the answer shows while [FaqViewData.showAnswer] is set.
     */
    private inner class FaqAdapter : RecyclerView.Adapter<FaqAdapter.FaqHolder>() {
        private val items = mutableListOf<FaqViewData>()

        fun setItems(list: List<FaqViewData>) {
            items.clear()
            items.addAll(list)
            // Redraws every row, because the list is replaced as a whole.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqHolder =
            FaqHolder(FaqItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: FaqHolder, position: Int) {
            val item = items[position]
            // The number comes from the position, so the first row reads Q1.
            holder.binding.tvQuestionPrefix.text = "Q${position + 1}."
            holder.binding.faqDetails = item
            holder.binding.questionContainer.setOnClickListener {
                // Reads the holder's position when the click happens rather than the position
                // captured at bind time. NO_POSITION means the holder is detached or waiting for
                // layout, so the click is ignored.
                val adapterPosition = holder.bindingAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Flips the flag on the held FaqViewData object itself, so the state stays in
                    // the adapter's list. notifyItemChanged then rebinds the row to show or hide
                    // the answer.
                    items[adapterPosition].showAnswer = !items[adapterPosition].showAnswer
                    notifyItemChanged(adapterPosition)
                }
            }
            // Applies the new binding variable at once, so the row is laid out with the right
            // content in this pass.
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int = items.size

        inner class FaqHolder(val binding: FaqItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
