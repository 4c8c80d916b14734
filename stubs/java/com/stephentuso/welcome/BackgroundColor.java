// Stand-in for com.stephentuso.welcome.BackgroundColor (stephentuso welcome-android; not served): a page background colour.
package com.stephentuso.welcome;

public class BackgroundColor {
    private final int color;

    public BackgroundColor(int color) {
        this.color = color;
    }

    public int value() {
        return color;
    }
}
