/*
 * Common base for the header, item and footer holders, using the data-binding root as the row
 * view.
 */
package `in`.elveza.utils.stickyheader

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class StickyHeaderRecyclerViewHolder<VDB : ViewDataBinding>(private val vdb: VDB) :
    RecyclerView.ViewHolder(vdb.root)
