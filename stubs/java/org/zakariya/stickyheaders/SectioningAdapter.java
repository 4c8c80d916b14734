// Stand-in for org.zakariya.stickyheaders.SectioningAdapter (zakariya stickyheaders library; not served).
// A RecyclerView adapter over sections: each section lays out as [header, ghost header] (when it has a header)
// followed by its items. Subclasses give the section/item counts and bind headers and items by index.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each section here has only an optional header, its ghost header and its items, with no footer
 * rows, whereas the library's adapter can also give each section a footer.
 */
public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    /** Adapter view types; user header/item types are added on top of these. */
    static final int TYPE_HEADER = 0;
    static final int TYPE_GHOST_HEADER = 1;
    static final int TYPE_ITEM = 2;

    /** Start position and layout of one section, rebuilt whenever the data changes. */
    private static class Section {
        int adapterPosition;
        int numberOfItems;
        int length;
        boolean hasHeader;
    }

    private final List<Section> sections = new ArrayList<>();
    private int totalCount;
    private boolean indexValid = false;

    public SectioningAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                indexValid = false;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                indexValid = false;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                indexValid = false;
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                indexValid = false;
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private int section;
        private int numberOfItemsInSection;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public boolean isHeader() {
            return false;
        }

        public boolean isGhostHeader() {
            return false;
        }

        /** The section this holder shows. */
        public int getSection() {
            return section;
        }

        public int getNumberOfItemsInSection() {
            return numberOfItemsInSection;
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isHeader() {
            return true;
        }
    }

    /** Zero-height placeholder placed right after each header. */
    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isGhostHeader() {
            return true;
        }
    }

    // ---- what subclasses describe ----

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public int getSectionHeaderUserType(int sectionIndex) {
        return 0;
    }

    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        return 0;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        throw new IllegalStateException(getClass().getName() + " must override onCreateItemViewHolder");
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        throw new IllegalStateException(getClass().getName() + " must override onCreateHeaderViewHolder");
    }

    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View ghost = new View(parent.getContext());
        ghost.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return new GhostHeaderViewHolder(ghost);
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    public void onBindGhostHeaderViewHolder(GhostHeaderViewHolder viewHolder, int sectionIndex) {
    }

    // ---- position mapping ----

    private void buildSectionIndex() {
        if (indexValid) return;
        sections.clear();
        int position = 0;
        int count = getNumberOfSections();
        for (int s = 0; s < count; s++) {
            Section section = new Section();
            section.adapterPosition = position;
            section.hasHeader = doesSectionHaveHeader(s);
            section.numberOfItems = getNumberOfItemsInSection(s);
            section.length = section.numberOfItems + (section.hasHeader ? 2 : 0);
            position += section.length;
            sections.add(section);
        }
        totalCount = position;
        indexValid = true;
    }

    /** Section holding the adapter position, or -1 when the position lies past the last section. */
    public int getSectionForAdapterPosition(int adapterPosition) {
        buildSectionIndex();
        for (int s = 0; s < sections.size(); s++) {
            Section section = sections.get(s);
            if (adapterPosition >= section.adapterPosition && adapterPosition < section.adapterPosition + section.length) {
                return s;
            }
        }
        return -1;
    }

    /** Index within its section of the item at the adapter position, or -1 for a header. */
    public int getPositionOfItemInSection(int sectionIndex, int adapterPosition) {
        buildSectionIndex();
        Section section = sections.get(sectionIndex);
        int offset = adapterPosition - section.adapterPosition - (section.hasHeader ? 2 : 0);
        return offset < 0 ? -1 : offset;
    }

    @Override
    public int getItemCount() {
        buildSectionIndex();
        return totalCount;
    }

    @Override
    public int getItemViewType(int position) {
        int s = getSectionForAdapterPosition(position);
        if (s < 0) {
            // Past the described sections (a subclass count larger than its sections): an empty ghost row.
            return TYPE_GHOST_HEADER;
        }
        Section section = sections.get(s);
        int offset = position - section.adapterPosition;
        if (section.hasHeader && offset == 0) {
            return (getSectionHeaderUserType(s) << 8) | TYPE_HEADER;
        }
        if (section.hasHeader && offset == 1) {
            return TYPE_GHOST_HEADER;
        }
        int item = offset - (section.hasHeader ? 2 : 0);
        return (getSectionItemUserType(s, item) << 8) | TYPE_ITEM;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int base = viewType & 0xFF;
        int userType = viewType >> 8;
        switch (base) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, userType);
            case TYPE_ITEM:
                return onCreateItemViewHolder(parent, userType);
            default:
                return onCreateGhostHeaderViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int s = getSectionForAdapterPosition(position);
        if (s < 0) {
            return;
        }
        Section section = sections.get(s);
        holder.section = s;
        holder.numberOfItemsInSection = section.numberOfItems;
        int base = holder.getItemViewType() & 0xFF;
        int userType = holder.getItemViewType() >> 8;
        switch (base) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder, s, userType);
                break;
            case TYPE_ITEM: {
                onBindItemViewHolder((ItemViewHolder) holder, s, getPositionOfItemInSection(s, position), userType);
                break;
            }
            default:
                onBindGhostHeaderViewHolder((GhostHeaderViewHolder) holder, s);
                break;
        }
    }
}
