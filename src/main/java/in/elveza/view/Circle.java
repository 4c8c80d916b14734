/*
 * Paints a single anti-aliased filled circle in the colour given, centred in the drawable's
 * bounds.
 */
package in.elveza.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Background drawable: a filled circle of one colour, as large as fits the bounds and centred in
 * them.
 */
public class Circle extends Drawable {

    private final Paint paint;

    public Circle(int color) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        // Half the shorter side keeps the circle inside the bounds: 100 by 60 bounds give radius
        // 30, centred 50 across and 30 down from the bounds' corner.
        final float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the area outside the circle is left undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
