/*
 * A compound layout for a message banner with text, an image and a background colour. setup
 * inflates and binds the three views, then applies the optional XML attributes for background
 * colour and message text. Callers can set the text and image at runtime and show or hide the
 * whole banner with show and hide.
 */
package in.elveza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;

public class ElveZaMessageView extends RelativeLayout {

    @BindView(R.id.message_layout)
    public RelativeLayout messageLayout;
    @BindView(R.id.message_text)
    public TextView messageText;
    @BindView(R.id.message_image)
    public ImageView messageImage;

    public ElveZaMessageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public ElveZaMessageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    private void setup(final Context context, final AttributeSet attrs) {
        // Inflating with this view as root attaches the layout and returns this view, which then
        // serves as the binding root.
        ButterKnife.bind(this, ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_biz_analyst_message, this));
        if (attrs != null) {
            parseAttributes(context, attrs);
        }
    }

    private void parseAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElveZaMessageView, 0, 0);
        final int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int index = typedArray.getIndex(i);
            // Cases 0 and 1 are literal positions inside R.styleable.ElveZaMessageView.
            // Reordering that styleable would swap the colour and the text.
            switch (index) {
                // message text attribute
                case 1:
                    messageText.setText(typedArray.getString(index));
                    // Text from XML is made visible at once, the same way setMessageText does it
                    // at runtime.
                    messageText.setVisibility(VISIBLE);
                    break;
                // background color attribute
                case 0:
                    // White is the fallback that getColor returns when no value is present at that
                    // index.
                    messageLayout.setBackgroundColor(typedArray.getColor(index, Color.WHITE));
                    break;
            }
        }
        typedArray.recycle();
    }

    public void setMessageText(final String message){
        messageText.setText(message);
        messageText.setVisibility(VISIBLE);
    }

    /**
     * resId must name a drawable resource; setting the image also makes the image view visible.
     */
    public void setMessageImage(final int resId){
        messageImage.setImageResource(resId);
        messageImage.setVisibility(VISIBLE);
    }

    /**
     * show and hide change both this view and the inner messageLayout; if only one of them were
     * visible, the banner would still not appear.
     */
    public void show(){
        setVisibility(VISIBLE);
        messageLayout.setVisibility(VISIBLE);
    }
    public void hide(){
        // GONE removes the banner from the layout as well as hiding it.
        setVisibility(GONE);
        messageLayout.setVisibility(GONE);
    }


}
