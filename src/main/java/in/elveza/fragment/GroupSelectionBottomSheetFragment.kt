/*
 * A bottom sheet lists group names and reports the one the user taps. showDialog builds the sheet
 * through newInstance, which packs the list and the current selection into the arguments bundle.
 * onCreate copies them back into groupList and selected, and setupRecyclerView hands both to
 * AutoReminderGroupsAdapter. A tap in the adapter goes to the registered Listener's onSelectGroup,
 * then the sheet dismisses. The listener lives only in a field, not in the arguments, so a sheet
 * the system recreates has no listener until setListener is called again.
 */
package `in`.elveza.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import `in`.elveza.R
import `in`.elveza.adapter.AutoReminderGroupsAdapter
import `in`.elveza.databinding.FragmentGroupSelectionBottomSheetBinding

class GroupSelectionBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentGroupSelectionBottomSheetBinding
    private var listener: Listener? = null
    private var groupList: MutableList<String> = mutableListOf()
    private var selected: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // groupList is reset before filling so it mirrors only the bundle. A missing list leaves
        // it empty, and a missing selection leaves selected null.
        arguments?.apply {
            groupList.clear()
            val list = getStringArrayList(KEY_GROUP_LIST)
            if (list != null) {
                groupList.addAll(list)
            }
            getString(KEY_SELECTED)?.let { selected = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_group_selection_bottom_sheet, container, false
        )
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        setupRecyclerView()
        return binding.root
    }

    private fun setupRecyclerView() {
        // The adapter gets the groupList and selected values that onCreate filled, so this must
        // run after onCreate.
        val adapter = AutoReminderGroupsAdapter(groupList, selected).apply {
            setListener(object : AutoReminderGroupsAdapter.Listener {
                override fun onGroupSelect(group: String) {
                    // The callback fires before dismiss. With no listener set, a tap only closes
                    // the sheet.
                    listener?.onSelectGroup(group)
                    dismiss()
                }
            })
        }
        binding.groupListView.apply {
            layoutManager = LinearLayoutManager(this@GroupSelectionBottomSheetFragment.context)
            this.adapter = adapter
        }
    }

    interface Listener {
        fun cancel()
        fun onSelectGroup(group: String)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    companion object {
        private const val KEY_GROUP_LIST = "key_group_list"
        private const val KEY_SELECTED = "key_selected"

        @JvmStatic
        private fun newInstance(
            list: java.util.ArrayList<String>,
            s: String?
        ): GroupSelectionBottomSheetFragment {
            return GroupSelectionBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(KEY_GROUP_LIST, list)
                    putString(KEY_SELECTED, s)
                }
            }
        }

        @JvmStatic
        fun showDialog(
            groupList: java.util.ArrayList<String>,
            selected: String,
            fm: FragmentManager,
            tag: String,
            listener: Listener
        ) {
            // show commits a fragment transaction, and committing after the manager has saved its
            // state throws. In that case the request is dropped and the listener is never called.
            if (!fm.isStateSaved) {
                val fragment = newInstance(groupList, selected)
                fragment.setListener(listener)
                fragment.show(fm, tag)
            }
        }
    }
}
