// Stand-in for carbon.widget.ImageView of the Carbon UI library (JitPack only; not served). The app's layouts and
// bindings use it as a plain image view, so it is the platform ImageView under Carbon's name.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ImageView extends android.widget.ImageView {

    public ImageView(Context context) {
        super(context);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
