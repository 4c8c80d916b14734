package in.elveza.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.interfaces.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * A flat list built from sections: each section is one header row followed by one row per child.
 * Subclasses create and bind the two kinds of holder; this class maps every adapter position to its
 * section and child.
 *
 * @param <S>   section type, which gives its children
 * @param <C>   child type
 * @param <SVH> holder of a section header row
 * @param <CVH> holder of a child row
 */
public abstract class SectionRecyclerViewAdapter<S extends Section<C>, C, SVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_SECTION = 0;
    private static final int VIEW_TYPE_CHILD = 1;

    protected final Context context;
    private final List<S> sectionItemList = new ArrayList<>();
    /**
     * One entry per adapter position, rebuilt whenever the sections change.
     */
    private final List<Row> rows = new ArrayList<>();

    /**
     * Where an adapter position points: a section header (childPosition -1) or one of its
     * children.
     */
    private static class Row {
        final int sectionPosition;
        final int childPosition;

        Row(int sectionPosition, int childPosition) {
            this.sectionPosition = sectionPosition;
            this.childPosition = childPosition;
        }
    }

    /**
     * A null list starts the adapter empty.
     */
    public SectionRecyclerViewAdapter(final Context context, final List<S> sectionItemList) {
        this.context = context;
        setSections(sectionItemList);
    }

    /**
     * Replaces every section and redraws the list. A null list empties it.
     */
    public void notifyDataChanged(final List<S> sectionItemList) {
        setSections(sectionItemList);
        notifyDataSetChanged();
    }

    private void setSections(final List<S> sectionItemList) {
        final List<S> copy = sectionItemList == null ? new ArrayList<>() : new ArrayList<>(sectionItemList);
        this.sectionItemList.clear();
        this.sectionItemList.addAll(copy);
        rows.clear();
        for (int s = 0; s < this.sectionItemList.size(); s++) {
            rows.add(new Row(s, -1));
            final List<C> children = this.sectionItemList.get(s).getChildItems();
            if (children != null) {
                for (int c = 0; c < children.size(); c++) {
                    rows.add(new Row(s, c));
                }
            }
        }
    }

    public abstract SVH onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindSectionViewHolder(SVH sectionViewHolder, int sectionPosition, S section);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int sectionPosition, int childPosition, C child);

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).childPosition < 0 ? VIEW_TYPE_SECTION : VIEW_TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SECTION) {
            return onCreateSectionViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Row row = rows.get(position);
        final S section = sectionItemList.get(row.sectionPosition);
        if (row.childPosition < 0) {
            onBindSectionViewHolder((SVH) holder, row.sectionPosition, section);
        } else {
            onBindChildViewHolder((CVH) holder, row.sectionPosition, row.childPosition, section.getChildItems().get(row.childPosition));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
