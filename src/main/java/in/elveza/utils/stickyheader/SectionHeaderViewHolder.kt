/*
 * Section header row holder: bind records the section index and puts the holder in the root view's
 * tag, where the sticky decoration reads it.
 */
package `in`.elveza.utils.stickyheader

import androidx.databinding.ViewDataBinding

abstract class SectionHeaderViewHolder<VDB : ViewDataBinding>(private val vdb: VDB) :
    StickyHeaderRecyclerViewHolder<VDB>(vdb) {
    var sectionIndex = -1
    open fun bind(sectionIndex: Int) {
        vdb.root.tag = this
        this.sectionIndex = sectionIndex
    }
}
