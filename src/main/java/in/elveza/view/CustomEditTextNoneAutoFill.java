/*
 * A TextInputEditText that only reports AUTOFILL_TYPE_NONE, so the autofill framework sees no
 * autofillable value in it; the constructors forward unchanged.
 */
package in.elveza.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Edittext with No Autofill capabilities
 */
public class CustomEditTextNoneAutoFill extends TextInputEditText  {

    public CustomEditTextNoneAutoFill(Context context) {
        super(context);
    }

    public CustomEditTextNoneAutoFill(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditTextNoneAutoFill(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning NONE stops the system from offering or saving autofill data for this field.
     */
    @Override
    public int getAutofillType() {
        return AUTOFILL_TYPE_NONE;
    }
}
