/*
 * Builds a view from a floating-button layout that the user can drag around inside its parent,
 * while a short tap still counts as a click. On press, the touch handler records where the finger
 * started and how far it is from the view's corner. On each move, it places the view at the new
 * spot, kept within the parent's bounds and margins, and tells an optional listener the position
 * before moving it. On release, the distance travelled decides between a click and a drag.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import so.plotline.insights.R;

public class DraggableFloatingButton extends LinearLayout implements View.OnTouchListener{
    /**
     * Raw screen coordinates of the press, kept until release to measure total travel.
     */
    public float downRawX;
    public float downRawY;
    /**
     * Distance from the finger to the view's top-left corner at press time. Adding it to later raw
     * positions keeps the view under the same point of the finger.
     */
    public float dX;
    public float dY;

    public OnPositionChangedListener positionListener;

    public DraggableFloatingButton(Context context, OnPositionChangedListener listener) {
        super(context);

        this.positionListener = listener;

        inflate(getContext(), R.layout.plotline_floating_button_layout, this);

        initDragListener();
    }

    public final void initDragListener() {
        setOnTouchListener(this);
    }

    public interface OnPositionChangedListener {
        void onPositionChanged(float xPos, float yPos);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The view's layout params must be margin params, since the margins set the edges of the
        // drag area below.
        final ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = motionEvent.getRawX();
                downRawY = motionEvent.getRawY();
                dX = view.getX() - downRawX;
                dY = view.getY() - downRawY;

                return true;

            case MotionEvent.ACTION_MOVE: {

                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();

                View viewParent = (View) view.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                // x is held between leftMargin and parentWidth - viewWidth - rightMargin. For
                // example, a parent of 1080, a view of 200 and a right margin of 16 cap x at 864.
                // The min is applied last, so it wins when the parent is too small for both
                // limits.
                float newX = motionEvent.getRawX() + dX;
                newX = Math.max(params.leftMargin, newX);
                newX = Math.min(parentWidth - viewWidth - params.rightMargin, newX);

                float newY = motionEvent.getRawY() + dY;
                newY = Math.max(params.topMargin, newY);
                newY = Math.min(parentHeight - viewHeight - params.bottomMargin, newY);

                // The listener hears the clamped position before the view moves.
                if (positionListener != null) positionListener.onPositionChanged(newX, newY);

                // A zero-length animation moves the view at once rather than gliding.
                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();

                return true;
            }

            case MotionEvent.ACTION_UP:
                float upRawX = motionEvent.getRawX();
                float upRawY = motionEvent.getRawY();

                float upDX = upRawX - downRawX;
                float upDY = upRawY - downRawY;

                // Travel under 10 px on both axes, such as 6 px right and 3 px down, counts as a
                // click on this button. Anything larger was a drag and only consumes the event.
                if (Math.abs(upDX) < 10 && Math.abs(upDY) < 10) { // A click
                        return performClick();
                } else { // A drag
                    return true;
                }

            default:
                return super.onTouchEvent(motionEvent);
        }
    }

}
