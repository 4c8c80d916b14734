/*
 * Integer resource ids for layout resources that are inflated to build the dialog, floating
 * button, prompt, rating, option, open-text and thank-you views.
 */
package so.plotline.insights;

/**
 * Each is a static final int, so its value is copied into the code that reads it.
 */
public final class R$layout {
    public static final int activity_plotline = 2131558570;
    public static final int plotline_dialog_layout = 2131559174;
    public static final int plotline_floating_button_layout = 2131559175;
    public static final int plotline_multi_choice_multi_correct_layout = 2131559176;
    public static final int plotline_multi_choice_single_correct_layout = 2131559177;
    public static final int plotline_multi_correct_option_layout = 2131559178;
    public static final int plotline_open_text_layout = 2131559179;
    /**
     * The part_layout_ entries name separate pieces: close, progress, question and submit button.
     */
    public static final int plotline_part_layout_close = 2131559180;
    public static final int plotline_part_layout_progress = 2131559181;
    public static final int plotline_part_layout_question = 2131559182;
    public static final int plotline_part_layout_submit_button = 2131559183;
    public static final int plotline_prompt_layout = 2131559184;
    public static final int plotline_rating_layout = 2131559185;
    public static final int plotline_single_correct_option_layout = 2131559186;
    public static final int plotline_thank_you_layout = 2131559187;
 }
