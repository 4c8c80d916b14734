/*
 * onCreateView does all the setup. It inflates the layout, gets a view model scoped to this sheet
 * and, on first creation only, seeds it from the arguments, then observes stages and action.
 * Stages are drawn by hand into a container, one text row per stage. Each non-null action is
 * reported through onActionHandled before it runs. The base class supplies the screen name used by
 * the logging extensions.
 */
package `in`.elveza.fragment.datasync

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import `in`.elveza.R
import `in`.elveza.databinding.DataSyncBottonSheetLayoutBinding
import `in`.elveza.fragment.core.framework.BaseBottomSheetDialogFragment
import `in`.elveza.pojo.realm.SyncDetail
import `in`.elveza.utils.ShareUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.logScreenViewEvent

/**
 * Sheet explaining the last data sync status of a company: what went wrong (or that sync works),
 * the checks on the way from Tally to the phone, a note, and two CTAs (share the support
 * instructions, call support or read the FAQ). The state lives in
 * [DataSyncStatusBottomSheetViewModel], bound through data binding.
 */
class DataSyncStatusBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Set on every onCreateView and never cleared.
     */
    private lateinit var binding: DataSyncBottonSheetLayoutBinding
    private lateinit var viewModel: DataSyncStatusBottomSheetViewModel

    companion object {
        private const val KEY_COMPANY_ID = "key_company_id"
        private const val KEY_SYNC_DETAIL = "key_sync_detail"

        /**
         * Either value may be null. Both are put in the arguments so they survive recreation.
         */
        fun newInstance(companyId: String?, syncDetail: SyncDetail?): DataSyncStatusBottomSheet {
            return DataSyncStatusBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(KEY_COMPANY_ID, companyId)
                    putParcelable(KEY_SYNC_DETAIL, syncDetail)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataSyncBottonSheetLayoutBinding.inflate(inflater, container, false)
        // Uses the default factory. The view model outlives configuration changes, which is why
        // setUp runs only when there is no saved state.
        viewModel = ViewModelProvider(this).get(DataSyncStatusBottomSheetViewModel::class.java)
        if (savedInstanceState == null) {
            val args = arguments
            // Missing arguments pass null for both values to setUp.
            viewModel.setUp(args?.getString(KEY_COMPANY_ID), args?.getParcelable(KEY_SYNC_DETAIL))
        }
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // A null list counts as empty, which hides the container.
        viewModel.stages.observe(viewLifecycleOwner) { stages -> showStages(stages ?: emptyList()) }
        viewModel.action.observe(viewLifecycleOwner) { action ->
            if (action != null) {
                // The action is reported as handled before it runs.
                viewModel.onActionHandled()
                handleAction(action)
            }
        }
        logScreenViewEvent()
        return binding.root
    }

    private fun showStages(stages: List<DataSyncStatusBottomSheetViewModel.Stage>) {
        val container = binding.dataSyncStagesViewContainer
        // Cleared first, so each emission replaces the rows instead of adding to them.
        container.removeAllViews()
        // With no stages, the container is hidden and keeps no rows.
        if (stages.isEmpty()) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        val context = requireContext()
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        stages.forEach { stage ->
            val row = TextView(context)
            val title = context.getString(stage.headerViewData.title)
            val description = stage.headerViewData.description
            // The description is added only for a failed stage that has one. A failed stage with a
            // description shows two lines; a passed stage shows only its title.
            row.text = if (!stage.isSuccess && description != null) {
                title + "\n" + context.getString(description)
            } else {
                title
            }
            // A green tick for a passed stage, an error icon for a failed one, drawn at the start
            // of the row.
            val icon = if (stage.isSuccess) R.drawable.ic_tick_with_circle_green else R.drawable.ic_failed_error_color
            row.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, icon), null, null, null)
            row.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.layout_padding_half)
            list.addView(row)
        }
        container.addView(list)
    }

    private fun handleAction(action: DataSyncStatusBottomSheetViewModel.Action) {
        when (action) {
            is DataSyncStatusBottomSheetViewModel.Action.Dismiss -> dismiss()
            is DataSyncStatusBottomSheetViewModel.Action.Share -> {
                logEvent("ShareSupportInfo")
                // The text from the action is sent through a system chooser.
                val shareIntent = ShareUtils.getShareTextIntent("Data sync", action.text, null)
                startActivity(Intent.createChooser(shareIntent, "Share via"))
            }
            is DataSyncStatusBottomSheetViewModel.Action.Call -> {
                logEvent("CallSupport")
                // Called with the hosting activity and the number carried by the action.
                Utils.callPhoneNumber(requireActivity(), action.phoneNumber)
            }
            is DataSyncStatusBottomSheetViewModel.Action.OpenUrl -> {
                logEvent("CheckSolution")
                // Opens the URL carried by the action from the hosting activity.
                Utils.openUrl(requireActivity(), action.url)
            }
        }
    }

    /**
     * The screen name that the logging extensions attach to this sheet's events.
     */
    override fun getCurrentScreen(): String = "DataSyncStatus"
}
