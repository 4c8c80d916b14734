package in.elveza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;

/**
 * Section header of the detail screens: a title between a top and a bottom separator. The title
 * comes from android:text in the layout.
 */
public class HeaderView extends LinearLayout {

    @BindView(R.id.header_text_view)
    public TextView headerText;
    @BindView(R.id.top_separator)
    public View topSeparator;
    @BindView(R.id.bottom_separator)
    public View bottomSeparator;

    public HeaderView(Context context) {
        super(context);
        init(null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(VERTICAL);
        // Inflated before binding, because binding looks the three views up by id.
        inflate(getContext(), R.layout.view_header, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            final CharSequence title = typedArray.getText(0);
            typedArray.recycle();
            if (title != null) {
                headerText.setText(title);
            }
        }
    }
}
