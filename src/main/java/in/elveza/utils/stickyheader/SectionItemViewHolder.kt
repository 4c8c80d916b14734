/*
 * Item row holder: bind records the section and item indices and puts the holder in the root
 * view's tag for the decoration to read.
 */
package `in`.elveza.utils.stickyheader

import androidx.databinding.ViewDataBinding

abstract class SectionItemViewHolder<VDB : ViewDataBinding>(private val vdb: VDB) :
    StickyHeaderRecyclerViewHolder<VDB>(vdb) {
    var sectionIndex = -1
    var itemIndex = -1
    open fun bind(sectionIndex: Int, itemIndex: Int) {
        vdb.root.tag = this
        this.sectionIndex = sectionIndex
        this.itemIndex = itemIndex
    }
}
