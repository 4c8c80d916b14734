/*
 * A RelativeLayout that inflates its own child layout, shows an animated dots indicator with an
 * optional message, and toggles both together. Construction inflates the layout into this view,
 * binds the two fields, and then reads an optional message from XML attributes. After that,
 * setMessage, show and hide drive visibility: show makes the whole layout visible and starts the
 * dots at once, and hide removes it and stops them. The message view becomes visible only when
 * text is supplied, and nothing here sets it invisible again.
 */
package in.elveza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import in.elveza.R;

public class ElveZaProgressBar extends RelativeLayout {

    @BindView(R.id.custom_progress_bar)
    public DilatingDotsProgressBar progressBar;

    @BindView(R.id.custom_message_view)
    public TextView messageView;

    public ElveZaProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public ElveZaProgressBar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    /**
     * Binding must follow inflation because the bound ids live in the inflated layout, and
     * parseAttributes needs messageView already bound.
     */
    private void setup(final Context context, final AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_biz_analyst_progress_bar, this);
        ButterKnife.bind(this, view);

        if(attrs != null) {
            parseAttributes(context, attrs);
        }
    }

    private void parseAttributes(final Context context, final AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ElveZaProgressBar, 0, 0);

        // getIndexCount and getIndex cover only the attributes actually set in XML, so unset
        // attributes are skipped rather than read as defaults.
        final int count = ta.getIndexCount();
        for(int i = 0; i < count; i++) {
            final int index = ta.getIndex(i);
            switch (index) {
                // The styleable's attribute at index 0 is read as a string and shown as the
                // message.
                case 0:
                    messageView.setText(ta.getString(index));
                    messageView.setVisibility(VISIBLE);
                    break;
            }
        }
        // The TypedArray goes back to the system pool here and must not be read afterwards.
        ta.recycle();
    }

    public void setMessage(final String message) {
        messageView.setText(message);
        messageView.setVisibility(VISIBLE);
    }

    public void show() {
        this.setVisibility(VISIBLE);
        progressBar.showNow();
    }

    public void show(final String message) {
        messageView.setText(message);
        messageView.setVisibility(VISIBLE);

        this.setVisibility(VISIBLE);
        progressBar.showNow();
    }

    public void hide() {
        // GONE removes the layout from measurement, so it takes no space while hidden.
        this.setVisibility(GONE);
        progressBar.hideNow();
    }
}
