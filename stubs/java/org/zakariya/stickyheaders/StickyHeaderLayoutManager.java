// Stand-in for org.zakariya.stickyheaders.StickyHeaderLayoutManager (zakariya stickyheaders library; not served).
// A vertical LinearLayoutManager for a SectioningAdapter: headers scroll with their sections (they are not pinned),
// and the header position callback hears when each header is first laid out in its natural place.
package org.zakariya.stickyheaders;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * This class extends LinearLayoutManager, so LinearLayoutManager's own methods work on it, unlike
 * the library's class, which extends RecyclerView.LayoutManager directly. Its callback only ever
 * gets NATURAL as the new position, once per section until the adapter changes, whereas the
 * library also reports STICKY when a header pins to the top.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public enum HeaderPosition {
        NONE, NATURAL, STICKY
    }

    public interface HeaderPositionChangedCallback {
        void onHeaderPositionChanged(int sectionIndex, View header, HeaderPosition oldPosition, HeaderPosition newPosition);
    }

    private HeaderPositionChangedCallback headerPositionChangedCallback;
    private final Map<Integer, HeaderPosition> headerPositions = new HashMap<>();
    private RecyclerView recyclerView;

    public StickyHeaderLayoutManager() {
        super(null, RecyclerView.VERTICAL, false);
    }

    public void setHeaderPositionChangedCallback(HeaderPositionChangedCallback callback) {
        this.headerPositionChangedCallback = callback;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        reportHeaders();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        reportHeaders();
        return scrolled;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        headerPositions.clear();
    }

    /** Tells the callback about headers on screen whose position it has not heard yet. */
    private void reportHeaders() {
        if (recyclerView == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) continue;
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (holder instanceof SectioningAdapter.HeaderViewHolder) {
                int section = ((SectioningAdapter.HeaderViewHolder) holder).getSection();
                HeaderPosition old = headerPositions.get(section);
                if (old == null) old = HeaderPosition.NONE;
                if (old != HeaderPosition.NATURAL) {
                    headerPositions.put(section, HeaderPosition.NATURAL);
                    if (headerPositionChangedCallback != null) {
                        headerPositionChangedCallback.onHeaderPositionChanged(section, child, old, HeaderPosition.NATURAL);
                    }
                }
            }
        }
    }
}
