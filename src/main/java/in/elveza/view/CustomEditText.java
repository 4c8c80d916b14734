/*
 * A TextInputEditText with no added behaviour; its three constructors forward unchanged so it can
 * be created from code or from XML with or without a default style.
 */
package in.elveza.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Custom editview
 */
public class CustomEditText extends TextInputEditText  {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
