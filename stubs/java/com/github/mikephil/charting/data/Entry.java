// Stand-in for com.github.mikephil.charting.data.Entry of MPAndroidChart (not served): one x/y point.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    protected Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** The object attached to the entry, or null. */
    public Object getData() {
        return data;
    }
}
