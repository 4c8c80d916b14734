/*
 * Feeds a grid of two fixed options, each an icon and a label, both drawn in the one colour passed
 * in at construction.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.elveza.R;

public class ReportIssueAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * A colour resource id, resolved with getColor for both the text colour and the icon's colour
     * filter.
     */
    private int color;

    public ReportIssueAdapter(Context mContext, LayoutInflater inflater, int color) {
        this.mContext = mContext;
        this.inflater = inflater;
        this.color = color;
    }

    /**
     * The image and text arrays are read at the same position, and getCount uses the image array's
     * length, so both arrays must keep equal lengths.
     */
    public Integer[] reportImageArray = {
            R.drawable.ic_report_issue,
            R.drawable.ic_new_feature
    };

    public Integer[] reportTextArray = {
            R.string.report_issue,
            R.string.request_new_feature
    };

    @Override
    public int getCount() {
        return reportImageArray.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the drawable resource id for the position.
        return reportImageArray[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View gridView;
        // Each call inflates a fresh row without a parent rather than reusing convertView.
        gridView = inflater.inflate(R.layout.view_report_issue_item, null);
        ImageView reportIconImage = (ImageView) gridView.findViewById(R.id.report_icon);
        TextView reportText = (TextView) gridView.findViewById(R.id.report_text);
        reportText.setText(gridView.getResources().getString(reportTextArray[position]));
        reportText.setTextColor(gridView.getResources().getColor(color));
        reportIconImage.setImageResource(reportImageArray[position]);
        reportIconImage.setColorFilter(gridView.getResources().getColor(color));
        return gridView;
    }
}
