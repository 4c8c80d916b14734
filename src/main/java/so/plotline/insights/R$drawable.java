/*
 * Integer resource ids for drawable resources, used wherever Android loads a drawable by id, such
 * as the close, check, option, rating and button images.
 */
package so.plotline.insights;

/**
 * Each value is a compile-time constant, so code that uses one holds the number itself rather than
 * a reference to this field.
 */
public final class R$drawable {
    /**
     * Lies outside the marked block below, which holds only the plotline-named drawables.
     */
    public static final int close_icon = 2131230972;
    /* Plotline Drawables start */
    public static final int ic_plotline_camera = 2131231913;
    public static final int ic_plotline_logo = 2131231914;
    public static final int plotline_button_black = 2131232187;
    public static final int plotline_button_red = 2131232188;
    public static final int plotline_button_secondary = 2131232189;
    public static final int plotline_circle = 2131232190;
    public static final int plotline_circle_filled = 2131232191;
    public static final int plotline_corner_radius = 2131232192;
    public static final int plotline_ic_check = 2131232193;
    public static final int plotline_ic_close = 2131232194;
    public static final int plotline_optionbg = 2131232195;
    public static final int plotline_optionbgselected = 2131232196;
    /**
     * The rating entries come in plain and selected pairs for the whole bar, single items and left
     * and right items.
     */
    public static final int plotline_ratingbg = 2131232197;
    public static final int plotline_ratingitembg = 2131232198;
    public static final int plotline_ratingitembgselected = 2131232199;
    public static final int plotline_ratingitemleftbg = 2131232200;
    public static final int plotline_ratingitemleftbgselected = 2131232201;
    public static final int plotline_ratingitemrightbg = 2131232202;
    public static final int plotline_ratingitemrightbgselected = 2131232203;
    public static final int plotline_textbg = 2131232204;
    /* Plotline Drawables end */
 }
