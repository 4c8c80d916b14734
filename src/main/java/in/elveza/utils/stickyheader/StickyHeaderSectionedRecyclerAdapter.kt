/*
 * Flattens sections of items into one adapter list, where each section becomes a header row
 * followed by its item rows. A paginated adapter also shows a trailing loader row until
 * onAllPagesLoaded is called. buildAdapterItemMetaInfo rebuilds the flat list and a
 * section-to-position map from getNoSections and getNoItemsInSection. The notify methods compare
 * positions before and after a rebuild to send range events instead of full refreshes. The flat
 * list starts empty and is rebuilt only by notifySectionDataSetChanged and
 * notifySectionsInsertedAt, so one of them must run after data changes.
 */
package `in`.elveza.utils.stickyheader

import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.LayoutHistoryItemLoadIndicatorBinding

abstract class StickyHeaderSectionedRecyclerAdapter(private val isPaginated: Boolean) :
    RecyclerView.Adapter<StickyHeaderRecyclerViewHolder<*>>() {

    @Volatile
    private var areAllPagesLoaded = false

    /**
     * One per flat row: itemCount is the section's size, and itemIndex is the position within the
     * section, or -1 for a header.
     */
    data class AdapterItemMetaInfo(
        val sectionIndex: Int,
        val itemType: ItemType,
        var itemCount: Int,
        var itemIndex: Int
    )

    /**
     * type values are used directly as RecyclerView view types; any other value maps to UNKNOWN,
     * which onCreateViewHolder rejects.
     */
    enum class ItemType(val type: Int) {
        HEADER(1), ITEM(2), FOOTER(3), UNKNOWN(4);

        companion object {
            fun getItemTypeFor(type: Int): ItemType {
                return values().find { it.type == type } ?: UNKNOWN
            }
        }
    }

    private val adapterItemMetaList: MutableList<AdapterItemMetaInfo> = mutableListOf()
    /**
     * Maps a section index to (header position, last item position); for an empty section both
     * values are equal.
     */
    private val sectionIndexToAdapterIndexMap: MutableMap<Int, Pair<Int, Int>> = hashMapOf()

    abstract fun getNoSections(): Int
    abstract fun getNoItemsInSection(sectionIndex: Int): Int
    abstract fun onCreateHeaderViewHolder(parent: ViewGroup): SectionHeaderViewHolder<*>
    abstract fun onCreateItemViewHolder(parent: ViewGroup): SectionItemViewHolder<*>
    abstract fun bindStickyHeader(binding: ViewDataBinding, sectionIndex: Int)
    /**
     * Runs on every bind of the loader row; a paginated subclass must override it or that bind
     * throws.
     */
    open fun loadNextPage() {
        if (isPaginated) {
            throw Exception("Subclass need to override this to load the next page")
        }
    }

    private fun onCreateFooterViewHolder(parent: ViewGroup): SectionFooterViewHolder<*> {
        val binding = DataBindingUtil.inflate<LayoutHistoryItemLoadIndicatorBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_history_item_load_indicator, parent, false
        )
        // An anonymous subclass is needed because SectionFooterViewHolder is abstract; the loader
        // layout is fixed here, not supplied by subclasses.
        return object : SectionFooterViewHolder<LayoutHistoryItemLoadIndicatorBinding>(binding) {}
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StickyHeaderRecyclerViewHolder<*> {
        return when (ItemType.getItemTypeFor(viewType)) {
            ItemType.ITEM -> onCreateItemViewHolder(parent)
            ItemType.HEADER -> onCreateHeaderViewHolder(parent)
            ItemType.FOOTER -> onCreateFooterViewHolder(parent)
            ItemType.UNKNOWN -> throw Exception("Unsupported type exception")
        }
    }

    override fun onBindViewHolder(holder: StickyHeaderRecyclerViewHolder<*>, position: Int) {
        when (holder) {
            is SectionHeaderViewHolder<*> -> holder.bind(adapterItemMetaList[position].sectionIndex)
            is SectionItemViewHolder<*> -> holder.bind(
                adapterItemMetaList[position].sectionIndex,
                adapterItemMetaList[position].itemIndex
            )
            is SectionFooterViewHolder<*> -> {
                holder.bind()
                // Binding the loader row means it is being laid out, and that is what requests the
                // next page.
                loadNextPage()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The loader sits one past the last meta row, so 10 meta rows place it at position 10.
        return if (needToShowPageLoader() && adapterItemMetaList.size == position) ItemType.FOOTER.type
        else adapterItemMetaList[position].itemType.type
    }

    override fun getItemCount(): Int {
        return adapterItemMetaList.size + if (needToShowPageLoader()) 1 else 0
    }

    fun shouldShowStickyHeader(): Boolean {
        // True only when at least one header or item row exists besides the loader.
        return itemCount > if (needToShowPageLoader()) 1 else 0
    }

    fun notifySectionItemChanged(sectionIndex: Int, sectionItemIndex: Int) {
        // The position is the header position plus the item index plus 1, so a header at 4 and
        // item 2 give 7. It uses the map from the last rebuild, and unknown sections are ignored.
        sectionIndexToAdapterIndexMap[sectionIndex]?.first?.let { adapterItemPositionIndex ->
            this.notifyItemChanged(adapterItemPositionIndex + sectionItemIndex + 1)
        }
    }

    fun notifySectionDataSetChanged(sectionIndex: Int) {
        // Captured before the rebuild so the section's old last position can be compared with the
        // new one.
        val beforeSectionAdapterItemPositionIndex = sectionIndexToAdapterIndexMap[sectionIndex]
        buildAdapterItemMetaInfo()
        val nowSectionAdapterItemPositionIndex = sectionIndexToAdapterIndexMap[sectionIndex]
        if (beforeSectionAdapterItemPositionIndex != null) {
            val sectionAdapterItemPositionIndex = beforeSectionAdapterItemPositionIndex
            // The section must still exist after the rebuild, or the !! throws. Growth example:
            // old (4,7) and new (4,9) change 4 rows from 4 and insert 2 at 8.
            if (sectionAdapterItemPositionIndex.second < nowSectionAdapterItemPositionIndex!!.second) {
                notifyItemRangeChanged(
                    sectionAdapterItemPositionIndex.first,
                    sectionAdapterItemPositionIndex.second - sectionAdapterItemPositionIndex.first + 1
                )
                notifyItemRangeInserted(
                    sectionAdapterItemPositionIndex.second + 1,
                    nowSectionAdapterItemPositionIndex.second - sectionAdapterItemPositionIndex.second
                )
            } else if (sectionAdapterItemPositionIndex.second > nowSectionAdapterItemPositionIndex.second) {
                // Shrink example: old (4,9), new (4,7) changes 4 rows from 4 and removes 2 at 8.
                // With equal ends, the section's rows and the loader are refreshed.
                notifyItemRangeChanged(
                    nowSectionAdapterItemPositionIndex.first,
                    nowSectionAdapterItemPositionIndex.second - nowSectionAdapterItemPositionIndex.first + 1
                )
                notifyItemRangeRemoved(
                    nowSectionAdapterItemPositionIndex.second + 1,
                    sectionAdapterItemPositionIndex.second - nowSectionAdapterItemPositionIndex.second
                )
            } else {
                notifyItemRangeChanged(
                    nowSectionAdapterItemPositionIndex.first,
                    nowSectionAdapterItemPositionIndex.second - nowSectionAdapterItemPositionIndex.first + 1
                )
            }
        } else {
            // With no earlier position, the section's header and items are inserted, so a new
            // (12,14) inserts 3 rows at 12.
            val sectionAdapterItemPositionIndex = nowSectionAdapterItemPositionIndex!!
            notifyItemRangeInserted(
                sectionAdapterItemPositionIndex.first,
                sectionAdapterItemPositionIndex.second - sectionAdapterItemPositionIndex.first + 1
            )
        }
        refreshLoader()
    }

    fun notifySectionsInsertedAt(sectionIndex: Int) {
        // Counted before the rebuild and includes the loader row.
        val prevItemCount = itemCount
        buildAdapterItemMetaInfo()
        val afterSectionAdapterItemPositionIndex = sectionIndexToAdapterIndexMap[sectionIndex]
        // With at most one earlier row (empty, or only the loader), the whole list is refreshed.
        // Otherwise every row from the section's header to the end of the meta list is reported
        // inserted, so a header at 5 with 20 meta rows inserts 15 at 5.
        if (prevItemCount > 1) {
            notifyItemRangeInserted(
                afterSectionAdapterItemPositionIndex!!.first,
                adapterItemMetaList.size - afterSectionAdapterItemPositionIndex.first
            )
            refreshLoader()
        } else {
            notifyDataSetChanged()
        }
    }

    private fun refreshLoader() {
        if (needToShowPageLoader()) {
            // Rebinding the loader row also runs loadNextPage again through onBindViewHolder.
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * The map entry reads the list size right after the header is added, so the header's position
     * is size - 1. Sections of 3 and 0 items give rows H, I, I, I, H and the map 0 to (0,3) and 1
     * to (4,4).
     */
    private fun buildAdapterItemMetaInfo() {
        adapterItemMetaList.clear()
        sectionIndexToAdapterIndexMap.clear()

        repeat(getNoSections()) { sectionIndex ->
            val noItemsInSection = getNoItemsInSection(sectionIndex)
            adapterItemMetaList.add(
                AdapterItemMetaInfo(
                    sectionIndex,
                    ItemType.HEADER,
                    noItemsInSection,
                    -1
                )
            )
            // Adapter positions of the section header and of its last item
            sectionIndexToAdapterIndexMap[sectionIndex] =
                Pair(adapterItemMetaList.size - 1, adapterItemMetaList.size - 1 + noItemsInSection)
            repeat(noItemsInSection) { sectionItemIndex ->
                adapterItemMetaList.add(
                    AdapterItemMetaInfo(
                        sectionIndex,
                        ItemType.ITEM,
                        noItemsInSection,
                        sectionItemIndex
                    )
                )
            }
        }
    }

    open fun onAllPagesLoaded() {
        if (isPaginated && !areAllPagesLoaded) {
            areAllPagesLoaded = true
            // Once the flag is set, itemCount no longer includes the loader, so it equals the
            // loader's old position; 10 meta rows remove position 10. The flag check means this
            // runs at most once.
            notifyItemRemoved(itemCount)
        }
    }

    /**
     * The loader row exists only for paginated adapters, and only until onAllPagesLoaded has been
     * called.
     */
    private fun needToShowPageLoader(): Boolean {
        return isPaginated && !areAllPagesLoaded
    }
}
