// Stand-in for so.plotline.insights.Modal.ThankYouView (Plotline SDK, vendor repository; not served): the survey's
// closing step: a check mark and the thank-you message in the survey colours, the Plotline line unless hidden, and a
// close button that ends the survey (reported as closed, with no answers).
package so.plotline.insights.Modal;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import so.plotline.insights.Helpers.ColorHelper;
import so.plotline.insights.Listeners.AnswerListener;
import so.plotline.insights.R;

public class ThankYouView extends LinearLayout {

    public ThankYouView(Context context, Integer position, String message, AnswerListener listener, Boolean hideTitle) {
        super(context);
        setId(R.id.thank_you_layout);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.plotline_flows_padding);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(ColorHelper.getColor(context, ColorHelper.BACKGROUND, R.color.plotline_background));
        int description = ColorHelper.getColor(context, ColorHelper.DESCRIPTION, R.color.plotline_description);

        ImageView close = new ImageView(context);
        close.setImageDrawable(ColorHelper.getTintedDrawable(context, R.drawable.plotline_ic_close, description));
        close.setOnClickListener(v -> listener.onAnswer(null, position, true, new ArrayList<>()));
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.END;
        addView(close, closeParams);

        ImageView check = new ImageView(context);
        check.setId(R.id.thank_you_imgv);
        check.setImageDrawable(ColorHelper.getTintedDrawable(context, R.drawable.plotline_ic_check,
                ColorHelper.getColor(context, ColorHelper.PROGRESS_VALUE, R.color.plotline_progress_value)));
        addView(check);

        TextView text = new TextView(context);
        text.setId(R.id.thank_you_screen_text);
        text.setGravity(Gravity.CENTER);
        text.setText(message);
        text.setTextColor(ColorHelper.getColor(context, ColorHelper.TITLE, R.color.plotline_title));
        addView(text);

        if (!hideTitle) {
            TextView plotline = new TextView(context);
            plotline.setText("Powered by Plotline");
            plotline.setTextColor(description);
            addView(plotline);
        }
    }
}
