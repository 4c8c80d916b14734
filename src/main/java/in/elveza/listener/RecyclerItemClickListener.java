/*
 * Watches every touch that reaches a RecyclerView and turns gestures over a row into calls on
 * OnItemClickListener. A GestureDetector fed from onInterceptTouchEvent decides what counts as a
 * tap. Taps are reported from onInterceptTouchEvent, and long presses from the detector's own
 * callback. Because onInterceptTouchEvent always returns false, the RecyclerView does not pass the
 * gesture to onTouchEvent, which therefore stays empty.
 */
package in.elveza.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and long presses on the rows of a RecyclerView, with the row's view and adapter
 * position. The touch itself is not consumed, so the row's own click handlers still run.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true on the finger lift of a single tap makes the detector's
                // onTouchEvent report true there, which is the signal onInterceptTouchEvent uses
                // to call onItemClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The row is looked up at the press point; its adapter position can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed or laid out again.
                final View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && RecyclerItemClickListener.this.listener != null) {
                    RecyclerItemClickListener.this.listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        final View child = view.findChildViewUnder(e.getX(), e.getY());
        // Short-circuit order means the detector sees only events that land on a row while a
        // listener is set; a press starting outside any row is never tracked, so it becomes
        // neither a tap nor a long press.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, view.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
