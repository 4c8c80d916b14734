package in.elveza.view.taptargetview;

import android.view.View;

/**
 * What one feature-highlight overlay shows: the view to highlight, its title and description, and
 * how the overlay looks. Built with forView and the chained setters, shown by TapTargetView.
 */
public class TapTarget {

    final View view;
    final CharSequence title;
    final CharSequence description;

    /**
     * Corner radius in dp of a rounded-rectangle highlight; -1 highlights with a circle.
     */
    int cornerRadiusDp = -1;
    boolean tintTarget = true;
    /**
     * Colour resources; 0 leaves the overlay's default.
     */
    int outerCircleColorRes = 0;
    float outerCircleAlpha = 0.96f;
    int textColorRes = 0;
    int titleTextSizeSp = 20;
    int descriptionTextSizeSp = 18;
    float descriptionTextAlpha = 0.54f;
    boolean cancelable = true;

    private TapTarget(View view, CharSequence title, CharSequence description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    public static TapTarget forView(View view, CharSequence title, CharSequence description) {
        if (view == null) {
            throw new IllegalArgumentException("Given null view to target");
        }
        return new TapTarget(view, title, description);
    }

    public TapTarget useRoundedRectangle(int cornerRadiusDp) {
        this.cornerRadiusDp = Math.max(0, cornerRadiusDp);
        return this;
    }

    public TapTarget useCircle() {
        this.cornerRadiusDp = -1;
        return this;
    }

    /**
     * true washes the highlighted view with the text colour; false shows it untouched.
     */
    public TapTarget tintTarget(boolean tint) {
        this.tintTarget = tint;
        return this;
    }

    public TapTarget outerCircleColor(int colorRes) {
        this.outerCircleColorRes = colorRes;
        return this;
    }

    public TapTarget outerCircleAlpha(float alpha) {
        this.outerCircleAlpha = alpha;
        return this;
    }

    /**
     * Colour resource of the title and the description.
     */
    public TapTarget textColor(int colorRes) {
        this.textColorRes = colorRes;
        return this;
    }

    public TapTarget titleTextSize(int sp) {
        this.titleTextSizeSp = sp;
        return this;
    }

    public TapTarget descriptionTextSize(int sp) {
        this.descriptionTextSizeSp = sp;
        return this;
    }

    public TapTarget descriptionTextAlpha(float alpha) {
        this.descriptionTextAlpha = alpha;
        return this;
    }

    /**
     * true lets a tap outside the highlight dismiss the overlay.
     */
    public TapTarget cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }
}
