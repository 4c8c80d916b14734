package in.elveza.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.utils.Utils;

/**
 * Marker of the item rate graph: the tapped point's date (x, epoch millis) over its rate (y) with
 * the currency symbol, drawn centred above the point.
 */
public class CustomMarkerView extends MarkerView {

    private final Context context;
    private final TextView tvContent;

    public CustomMarkerView(final Context context, final int layoutResource) {
        super(context, layoutResource);
        this.context = context;
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvContent.setSingleLine(false);
        tvContent.setMinLines(2);
    }

    @Override
    public void refreshContent(final Entry e, final Highlight highlight) {
        tvContent.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat((long) e.getX())
                + "\n" + Utils.formatCommaSeparatedDecimalNumber(context, (double) e.getY(), true));
        super.refreshContent(e, highlight);
    }

    /**
     * Centres the marker horizontally above the entry; taken from the size of the last layout.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
