/*
 * Builds a ShapeDrawable whose background is the oval or rectangle filled with the request's
 * background colour. The constructor fixes the font size and intrinsic size once. draw() then
 * paints that shape and overlays the text centred in the current bounds, shrinking it when the
 * bounds are smaller.
 */
package in.elveza.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;

/**
 * A drawable showing a short text (a letter or a currency symbol) centred on a round or square
 * background, used in place of a profile picture or an icon.
 */
public class TextDrawable extends ShapeDrawable {

    /**
     * What to draw. Sizes are in pixels; a width or height of -1 fits the text.
     */
    public static class TextDrawableRequest {
        public static final int rect = 0;
        public static final int round = 1;

        public String text = "";
        public int shape = rect;
        public int width = -1;
        public int height = -1;
        public int textColor = Color.WHITE;
        public int backgroundColor = Color.TRANSPARENT;
        public int fontSize = -1;
    }

    private final Paint textPaint;
    private final String text;
    private final int width;
    private final int height;
    private final int fontSize;

    private TextDrawable(TextDrawableRequest request) {
        // Only round gives an oval; any other shape value, rect included, gives a rectangle.
        super(request.shape == TextDrawableRequest.round ? new OvalShape() : new RectShape());
        text = request.text != null ? request.text : "";

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(request.textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.CENTER);

        int size = request.fontSize;
        // With no font size given, half the smaller side is used (80x60 gives 30). If either side
        // is -1 the minimum is negative, so 32 applies.
        if (size <= 0) {
            int side = Math.min(request.width, request.height);
            size = side > 0 ? side / 2 : 32;
        }
        fontSize = size;
        textPaint.setTextSize(fontSize);

        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // An unset width falls back to the measured text width and an unset height to the font
        // size, at least 1 each, so draw() never divides by zero.
        width = request.width > 0 ? request.width : Math.max(bounds.width(), 1);
        height = request.height > 0 ? request.height : Math.max(fontSize, 1);

        // super.draw() fills the shape with this paint, which sets the background colour.
        getPaint().setColor(request.backgroundColor);
    }

    public static TextDrawable getDrawableFromText(TextDrawableRequest request) {
        if (request == null) {
            return null;
        }
        return new TextDrawable(request);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        // Saving and restoring undoes the translate, so later drawing on the same canvas is not
        // shifted.
        int count = canvas.save();
        canvas.translate(r.left, r.top);
        // Empty bounds fall back to the intrinsic size, giving a scale of 1.
        int w = r.width() > 0 ? r.width() : width;
        int h = r.height() > 0 ? r.height() : height;
        // Scales the text down when the drawable is drawn smaller than its intrinsic size.
        float scale = Math.min(1f, Math.min((float) w / width, (float) h / height));
        // The size is set again on each draw because the scale depends on the bounds: 100x100
        // drawn at 50x50 gives 0.5, so font 32 becomes 16.
        textPaint.setTextSize(fontSize * scale);
        // Ascent is negative and descent positive. With -28 and 8 their average is -10, so the
        // baseline sits 10 below the middle and the glyphs centre vertically.
        float y = h / 2f - ((textPaint.descent() + textPaint.ascent()) / 2f);
        canvas.drawText(text, w / 2f, y, textPaint);
        canvas.restoreToCount(count);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }
}
