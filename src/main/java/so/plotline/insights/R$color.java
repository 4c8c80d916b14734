/*
 * Integer resource ids for color resources. They are used where Android APIs take a color resource
 * id rather than a color value.
 */
package so.plotline.insights;

/**
 * As static final int constants, each value is copied at compile time into the code that reads it,
 * so a changed id needs that code rebuilt.
 */
public final class R$color {
    public static final int plotline_background = 2131100705;
    public static final int plotline_button_background = 2131100706;
    public static final int plotline_button_text = 2131100707;
    public static final int plotline_description = 2131100708;
    public static final int plotline_flows_background = 2131100709;
    public static final int plotline_option_background = 2131100710;
    public static final int plotline_option_border = 2131100711;
    public static final int plotline_option_text = 2131100712;
    public static final int plotline_progress_background = 2131100713;
    public static final int plotline_progress_value = 2131100714;
    public static final int plotline_title = 2131100715;

    /**
     * These two ids have no plotline_ prefix, unlike the rest of this class.
     */
    public static final int colorAccent = 2131100025;
    public static final int simpletooltip_text = 2131100783;
 }
