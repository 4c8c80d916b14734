/*
 * Renders a list of workflow steps into a status layout. Call inflate first to attach the root and
 * set the binding, then call bindData to inflate one item row per step into the container. Rows
 * are appended rather than replaced.
 */
package `in`.elveza.widgets.workflowstatuswidget

import android.view.LayoutInflater
import android.view.ViewGroup
import `in`.elveza.databinding.WorkFlowItemLayoutBinding
import `in`.elveza.databinding.WorkFlowStatusLayoutBinding

class WorkFlowStatusWidget(
    private val list: List<WorkFlowItemDetails>
) {
    /**
     * This is set only by inflate, so calling bindData earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WorkFlowStatusLayoutBinding

    fun inflate(
        layoutInflater: LayoutInflater,
        parentView: ViewGroup
    ) {
        binding = WorkFlowStatusLayoutBinding.inflate(layoutInflater, parentView, true)
    }

    fun bindData() {
        // For an empty list this is -1, which matches no index, and no rows are added. For three
        // steps, only index 2 gets isLastItem.
        val lastIndex = list.size - 1
        list.forEachIndexed { index, workFlowItemDetails ->
            val workFlowViewData =
                WorkFlowItemViewData(
                    itemNumber = (index + 1).toString(),
                    itemDetails = workFlowItemDetails,
                    isLastItem = (lastIndex == index)
                )
            // attachToParent is false because addView below attaches the row, and attaching it
            // twice would throw.
            val itemBinding = WorkFlowItemLayoutBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.workFlowItemContainer,
                false
            )
            binding.workFlowItemContainer.addView(itemBinding.root)

            itemBinding.item = workFlowViewData
            // Applies the item's bindings now instead of waiting for the next frame.
            itemBinding.executePendingBindings()
        }
    }
}
