/*
 * Draws one timeline item: a circular icon between a top and a bottom connector line, a header and
 * a time, and a collapsible body with text, punch-in and punch-out times, a comment and an
 * attached file name. Setup inflates the layout into this view, binds the fields, and applies any
 * XML styling attributes to text colors and sizes, the icon circle and the lines. Callers then
 * fill content through setters that hide views for empty or non-positive input and pick the
 * visible connector lines with handleLinesView. A tap on any view listed in the click annotation
 * toggles the body open or closed.
 */
package in.elveza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.utils.Utils;

public class PunchInOutTimeLineView extends RelativeLayout {

    @BindView(R.id.top_line)
    public View topLineView;

    @BindView(R.id.center_image_layout)
    public RelativeLayout centerImageLayout;

    @BindView(R.id.line_layout)
    public RelativeLayout lineLayout;

    @BindView(R.id.header_view)
    public TextView headView;

    @BindView(R.id.time_view)
    public TextView timeView;

    @BindView(R.id.body_layout)
    public RelativeLayout bodyLayout;

    @BindView(R.id.body_view)
    public TextView bodyView;

    @BindView(R.id.bottom_line)
    public View bottomLineView;

    @BindView(R.id.punch_in_out_layout)
    public LinearLayout punchInOutLayout;

    @BindView(R.id.file_attached_view)
    public LinearLayout fileAttachedView;

    @BindView(R.id.punch_in_layout)
    public RelativeLayout punchInLayout;

    @BindView(R.id.punch_in_time)
    public TextView punchInTimeView;

    @BindView(R.id.punch_out_layout)
    public RelativeLayout punchOutLayout;

    @BindView(R.id.punch_out_time)
    public TextView punchOutTimeView;

    @BindView(R.id.comment_layout)
    public RelativeLayout commentLayout;

    @BindView(R.id.comment_text_view)
    public TextView commentTextView;

    @BindView(R.id.file_name)
    public TextView fileNameView;

    @BindView(R.id.file_attachment_layout)
    public LinearLayout fileAttachmentView;


    private Context context;
    /**
     * When true the next tap shows the body; flipped at the end of every showMoreDetail call.
     */
    private boolean showingDetailView = true;

    public PunchInOutTimeLineView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public PunchInOutTimeLineView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    /**
     * Attributes are parsed only when the view is created from XML with an attribute set.
     */
    private void setup(final Context context, final AttributeSet attrs) {

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_punch_in_out_time_line, this);
        ButterKnife.bind(this, view);
        if (attrs != null) {
            parseAttributes(context, attrs);
        }
    }

    /**
     * One handler for every listed view. While the flag is true the body is shown, and a single
     * enter animation instance starts on both the body text and the punch-time row; otherwise the
     * body is hidden with no animation.
     */
    @OnClick({2131364337, 2131362812, 2131363287, 2131365008, 2131365018})
    public void showMoreDetail() {


        if (showingDetailView) {
            Animation enterAnimation = AnimationUtils.loadAnimation(context, R.anim.enter);
            bodyView.startAnimation(enterAnimation);
            punchInOutLayout.startAnimation(enterAnimation);
            bodyLayout.setVisibility(VISIBLE);
        } else {
            bodyLayout.setVisibility(GONE);
        }
        showingDetailView = !showingDetailView;
    }

    private void parseAttributes(final Context context, final AttributeSet attrs) {

        // Reads the ElveZaProgressBar attribute set; the typed array must be recycled after use,
        // which the end of this method does.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElveZaProgressBar, 0, 0);

        // Applied before the loop so the icon has a primary-colored circle even when no color
        // attribute is set; case 4 replaces it.
        Circle background = new Circle(getResources().getColor(R.color.primary));
        centerImageLayout.setBackground(background);


        // getIndexCount covers only the attributes present in the XML, so unset attributes leave
        // the layout's own values untouched.
        for (int i = 0, n = typedArray.getIndexCount(); i < n; i++) {
            final int attr = typedArray.getIndex(i);

            // attr is an index into R.styleable.ElveZaProgressBar
            switch (attr) {
                case 0:
                    bodyView.setTextColor(typedArray.getColor(attr, getResources().getColor(R.color.black_support)));
                    break;
                case 1:
                    // setTextSize with a float uses scaled-pixel units, so the fallback of 16
                    // means 16sp.
                    bodyView.setTextSize(typedArray.getFloat(attr, 16));
                    break;

                case 2:
                    headView.setTextColor(typedArray.getColor(attr, getResources().getColor(R.color.black_main)));
                    break;
                case 3:
                    headView.setTextSize(typedArray.getFloat(attr, 18));
                    break;
                case 4:
                    background = new Circle(typedArray.getColor(attr, getResources().getColor(R.color.primary)));
                    centerImageLayout.setBackground(background);
                    break;
                case 5:
                    // One line color is read and applied to both connector lines.
                    topLineView.setBackgroundColor(typedArray.getColor(attr, getResources().getColor(R.color.primary)));
                    bottomLineView.setBackgroundColor(typedArray.getColor(attr, getResources().getColor(R.color.primary)));
                    break;

                default:
                    break;
            }
        }

        typedArray.recycle();
    }

    public void setHeaderText(final String text) {

        headView.setVisibility(GONE);
        if (Utils.isNotEmpty(text)) {
            headView.setText(text);
            headView.setVisibility(VISIBLE);
        }
    }

    public void setBodyText(final String text) {

        if (Utils.isNotEmpty(text)) {
            bodyView.setText(text);
            bodyView.setVisibility(VISIBLE);
        } else {
            bodyView.setVisibility(GONE);
        }
    }

    public void setTime(final String time) {

        timeView.setVisibility(GONE);
        if (Utils.isNotEmpty(time)) {
            timeView.setText(time);
            timeView.setVisibility(VISIBLE);
        }
    }

    /**
     * A positive millisecond timestamp is formatted as a 12-hour time and its row is shown; zero
     * or negative keeps the row hidden.
     */
    public void setPunchInTime(final long millis) {
        punchInLayout.setVisibility(GONE);
        if (millis > 0) {
            punchInTimeView.setText(DateTimeUtils.formatTime12Hour(millis));
            punchInLayout.setVisibility(VISIBLE);
        }
    }

    public void setPunchOutTime(final long millis) {
        punchOutLayout.setVisibility(GONE);
        if (millis > 0) {
            punchOutTimeView.setText(DateTimeUtils.formatTime12Hour(millis));
            punchOutLayout.setVisibility(VISIBLE);
        }
    }

    public void setComment(final String text) {

        if (Utils.isNotEmpty(text)) {
            commentTextView.setText(text);
            commentLayout.setVisibility(VISIBLE);
        } else {
            commentLayout.setVisibility(GONE);
        }
    }

    /**
     * Takes a color resource id, not a color value. Null gives a circle with color 0, which as an
     * ARGB value is fully transparent.
     */
    public void setIconBackgroundColor(final Integer color) {

        Circle background = null;
        if (color != null) {
            background = new Circle(getResources().getColor(color));
        } else {
            background = new Circle(0);
        }
        centerImageLayout.setBackground(background);
    }

    /**
     * Null shows both lines, as for a middle item; true hides the top line, as for the first item;
     * false hides the bottom line, as for the last item.
     */
    public void handleLinesView(final Boolean isFirstInTimeLine) {

        if (isFirstInTimeLine == null) {
            topLineView.setVisibility(VISIBLE);
            bottomLineView.setVisibility(VISIBLE);
        } else if (isFirstInTimeLine) {
            topLineView.setVisibility(GONE);
            bottomLineView.setVisibility(VISIBLE);
        } else if (!isFirstInTimeLine) {
            topLineView.setVisibility(VISIBLE);
            bottomLineView.setVisibility(GONE);
        }

    }

    public void setFileAttach(final String urlPath) {
        if (Utils.isNotEmpty(urlPath)) {
            fileAttachmentView.setVisibility(VISIBLE);

            // Keeps the text after the last slash, so "uploads/note.txt" gives "note.txt"; with no
            // slash, lastIndexOf is -1 and the whole string is kept.
            String fileName = urlPath.substring(urlPath.lastIndexOf('/') + 1, urlPath.length());
            fileNameView.setText(fileName);

        } else {
            fileAttachmentView.setVisibility(GONE);
        }
    }
}
