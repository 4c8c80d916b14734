/*
 * Forwards each platform click to the shared Listener along with the source id passed to the
 * constructor, so one Listener can handle clicks from many views and branch on that id.
 */
package in.elveza.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(View view) {
        this.mListener._internalCallbackOnClick(this.mSourceId , view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
