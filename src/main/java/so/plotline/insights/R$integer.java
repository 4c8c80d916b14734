/*
 * Integer resource ids for integer resources holding an animation duration and an overlay alpha.
 */
package so.plotline.insights;

public final class R$integer {
    public static final int plotline_animation_duration = 2131427389;
    public static final int plotline_overlay_alpha = 2131427390;
 }
