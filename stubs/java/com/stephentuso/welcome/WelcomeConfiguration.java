// Stand-in for com.stephentuso.welcome.WelcomeConfiguration (stephentuso welcome-android; not served):
// the pages and options of an intro screen, built with its Builder.
package com.stephentuso.welcome;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WelcomeConfiguration {
    private final List<BasicPage> pages;
    private final BackgroundColor defaultBackgroundColor;
    private final boolean swipeToDismiss;
    private final boolean showPrevButton;
    private final int exitAnimation;

    private WelcomeConfiguration(Builder builder) {
        this.pages = Collections.unmodifiableList(new ArrayList<>(builder.pages));
        this.defaultBackgroundColor = builder.defaultBackgroundColor;
        this.swipeToDismiss = builder.swipeToDismiss;
        this.showPrevButton = builder.showPrevButton;
        this.exitAnimation = builder.exitAnimation;
    }

    public List<BasicPage> getPages() {
        return pages;
    }

    public BackgroundColor getDefaultBackgroundColor() {
        return defaultBackgroundColor;
    }

    /** Swiping past the last page closes the screen. */
    public boolean getSwipeToDismiss() {
        return swipeToDismiss;
    }

    public boolean getShowPrevButton() {
        return showPrevButton;
    }

    /** Animation resource run as the screen closes, 0 for none. */
    public int getExitAnimation() {
        return exitAnimation;
    }

    public static class Builder {
        private final List<BasicPage> pages = new ArrayList<>();
        private BackgroundColor defaultBackgroundColor = new BackgroundColor(Color.WHITE);
        private boolean swipeToDismiss = false;
        private boolean showPrevButton = false;
        private int exitAnimation = 0;

        /** The context is not needed by this stand-in; the pages are built by the activity. */
        public Builder(Context context) {
        }

        public Builder defaultBackgroundColor(BackgroundColor color) {
            this.defaultBackgroundColor = color;
            return this;
        }

        /** Adds a page; pages show in the order added. */
        public Builder page(BasicPage page) {
            pages.add(page);
            return this;
        }

        public Builder swipeToDismiss(boolean swipeToDismiss) {
            this.swipeToDismiss = swipeToDismiss;
            return this;
        }

        public Builder showPrevButton(boolean showPrevButton) {
            this.showPrevButton = showPrevButton;
            return this;
        }

        public Builder exitAnimation(int animationRes) {
            this.exitAnimation = animationRes;
            return this;
        }

        public WelcomeConfiguration build() {
            if (pages.isEmpty()) {
                throw new IllegalStateException("A welcome screen needs at least one page");
            }
            return new WelcomeConfiguration(this);
        }
    }
}
