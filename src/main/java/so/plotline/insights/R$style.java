/*
 * Integer resource ids for style resources: dialog animations, modal and transparent window
 * styles, and a tooltip default style.
 */
package so.plotline.insights;

/**
 * Compile-time int constants, so code that reads them holds their numbers directly.
 */
public final class R$style {
    public static final int plotline_dialog_animation = 2132084427;
    public static final int plotline_dialog_animation_left_to_right = 2132084428;
    public static final int plotline_dialog_animation_right_to_left = 2132084429;
    public static final int plotline_modal = 2132084430;
    public static final int plotline_modal_inner = 2132084431;
    public static final int plotline_modal_outer = 2132084432;
    public static final int plotline_modal_transparent = 2132084433;
    public static final int plotline_pip_transparent = 2132084434;
    public static final int simpletooltip_default = 2132084442;
 }
