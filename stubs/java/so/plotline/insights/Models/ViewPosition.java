// Stand-in for so.plotline.insights.Models.ViewPosition (Plotline SDK, vendor repository; not served): where an
// element is in the window (left/top in pixels) and its size.
package so.plotline.insights.Models;

import android.graphics.RectF;

import so.plotline.insights.FlowViews.FlowViewHelper;

public class ViewPosition {
    public int x;
    public int y;
    public int width;
    public int height;

    /** location is {x, y} in the window, size is {width, height}, as FlowViewHelper gives them. */
    public ViewPosition(int[] location, int[] size) {
        this.x = location[0];
        this.y = location[1];
        this.width = size[0];
        this.height = size[1];
    }

    /** The element's bounds moved by the anchor offsets (dp; null means none). */
    public RectF getRect(Float anchorX, Float anchorY) {
        float dx = anchorX == null ? 0 : FlowViewHelper.dpToPx(anchorX);
        float dy = anchorY == null ? 0 : FlowViewHelper.dpToPx(anchorY);
        return withOffset(dx, dy);
    }

    /** The element's bounds moved by dx, dy pixels. */
    public RectF withOffset(float dx, float dy) {
        return new RectF(x + dx, y + dy, x + dx + width, y + dy + height);
    }
}
