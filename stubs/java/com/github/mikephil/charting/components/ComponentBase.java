// Stand-in for the ComponentBase of MPAndroidChart (not served): shared state of axes, legend and description.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public boolean isEnabled() {
        return enabled;
    }

    /** A disabled component is not drawn. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** Text size in dp. */
    public Number getTextSize() {
        return textSize;
    }

    /**
     * Text size in dp. Takes any number because the screens pass whole pixel counts (Int from Kotlin) as well as
     * floats.
     */
    public void setTextSize(Number size) {
        this.textSize = size.floatValue();
    }
}
