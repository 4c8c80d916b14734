// Stand-in for org.zakariya.stickyheaders.PagedLoadScrollListener (zakariya stickyheaders library; not served).
// The app only uses its LoadCompleteNotifier, through which a page loader says a requested page has arrived.
package org.zakariya.stickyheaders;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PagedLoadScrollListener extends RecyclerView.OnScrollListener {

    public interface LoadCompleteNotifier {
        /** The requested page has been added to the adapter. */
        void notifyLoadComplete();
    }
}
