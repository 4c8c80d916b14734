// Stand-in for com.github.mikephil.charting.components.Legend of MPAndroidChart (not served):
// the row of colour marks and labels under (or over) a chart.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE, SQUARE, CIRCLE
    }

    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    /** One mark plus label, as the chart builds them from its data sets. */
    public static class Item {
        public final int color;
        public final LegendForm form;
        public final String label;

        public Item(int color, LegendForm form, String label) {
            this.color = color;
            this.form = form;
            this.label = label;
        }
    }

    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private float xEntrySpace = 6f;
    private boolean wordWrapEnabled = false;
    private boolean drawInside = false;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private int[] extraColors;
    private String[] extraLabels;

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    /** Size of the colour mark in dp. */
    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }

    /** Horizontal gap between entries in dp. */
    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setXEntrySpace(float xEntrySpace) {
        this.xEntrySpace = xEntrySpace;
    }

    /** With word wrap, entries that do not fit go on a new line instead of running off the view. */
    public void setWordWrapEnabled(boolean wordWrapEnabled) {
        this.wordWrapEnabled = wordWrapEnabled;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    /** Inside: drawn over the data area instead of taking room of its own. */
    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    /** Entries shown after the ones taken from the data: colours[i] with labels[i]. */
    public void setExtra(int[] colors, String[] labels) {
        this.extraColors = colors;
        this.extraLabels = labels;
    }

    /** The data's entries followed by the extra ones; entries without a label and without a mark are left out. */
    public List<Item> collect(List<Item> fromData) {
        List<Item> items = new ArrayList<>();
        for (Item item : fromData) {
            if (item.form != LegendForm.NONE || (item.label != null && !item.label.isEmpty())) {
                items.add(item);
            }
        }
        if (extraColors != null && extraLabels != null) {
            int n = Math.min(extraColors.length, extraLabels.length);
            for (int i = 0; i < n; i++) {
                items.add(new Item(extraColors[i], form, extraLabels[i]));
            }
        }
        return items;
    }

    /** Lines of items fitting maxWidth pixels (one item per line when vertical; one line without word wrap). */
    private List<List<Item>> lines(List<Item> items, Paint paint, float density, float maxWidth) {
        List<List<Item>> lines = new ArrayList<>();
        List<Item> line = new ArrayList<>();
        float used = 0f;
        for (Item item : items) {
            float w = itemWidth(item, paint, density);
            boolean newLine = orientation == LegendOrientation.VERTICAL
                    || (wordWrapEnabled && !line.isEmpty() && used + w > maxWidth);
            if (newLine && !line.isEmpty()) {
                lines.add(line);
                line = new ArrayList<>();
                used = 0f;
            }
            line.add(item);
            used += w + xEntrySpace * density;
        }
        if (!line.isEmpty()) lines.add(line);
        return lines;
    }

    private float itemWidth(Item item, Paint paint, float density) {
        float w = item.form == LegendForm.NONE ? 0f : (formSize + 5f) * density;
        if (item.label != null) w += paint.measureText(item.label);
        return w;
    }

    private float lineHeight(Paint paint, float density) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return Math.max(fm.descent - fm.ascent, formSize * density) + 2f * density;
    }

    /** Height in pixels the legend needs at this width. */
    public float measureHeight(List<Item> items, Paint paint, float density, float maxWidth) {
        if (!isEnabled() || items.isEmpty()) return 0f;
        return lines(items, paint, density, maxWidth).size() * lineHeight(paint, density);
    }

    /** Draws the items in the box from left to right, starting at top. */
    public void draw(Canvas canvas, List<Item> items, Paint paint, float density, float left, float top, float right) {
        if (!isEnabled() || items.isEmpty()) return;
        float lineHeight = lineHeight(paint, density);
        float y = top;
        for (List<Item> line : lines(items, paint, density, right - left)) {
            float width = 0f;
            for (Item item : line) width += itemWidth(item, paint, density) + xEntrySpace * density;
            width -= xEntrySpace * density;
            float x = left;
            if (horizontalAlignment == LegendHorizontalAlignment.CENTER) x = left + (right - left - width) / 2f;
            if (horizontalAlignment == LegendHorizontalAlignment.RIGHT) x = right - width;
            float centerY = y + lineHeight / 2f;
            for (Item item : line) {
                if (item.form != LegendForm.NONE) {
                    float size = formSize * density;
                    int textColor = paint.getColor();
                    paint.setColor(item.color);
                    if (item.form == LegendForm.CIRCLE) {
                        canvas.drawCircle(x + size / 2f, centerY, size / 2f, paint);
                    } else {
                        canvas.drawRect(x, centerY - size / 2f, x + size, centerY + size / 2f, paint);
                    }
                    paint.setColor(textColor);
                    x += size + 5f * density;
                }
                if (item.label != null) {
                    Paint.FontMetrics fm = paint.getFontMetrics();
                    canvas.drawText(item.label, x, centerY - (fm.ascent + fm.descent) / 2f, paint);
                    x += paint.measureText(item.label);
                }
                x += xEntrySpace * density;
            }
            y += lineHeight;
        }
    }
}
