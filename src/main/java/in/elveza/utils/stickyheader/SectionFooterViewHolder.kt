/*
 * Footer row holder whose bind stores the holder in its root view's tag, so other code can find it
 * by type.
 */
package `in`.elveza.utils.stickyheader

import androidx.databinding.ViewDataBinding

abstract class SectionFooterViewHolder<VDB : ViewDataBinding>(private val vdb: VDB) :
    StickyHeaderRecyclerViewHolder<VDB>(vdb) {
    open fun bind() {
        vdb.root.tag = this
    }
}
