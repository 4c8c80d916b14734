/*
 * Wraps an AutoCompleteTextView inside a TextInputLayout so that the field is accepted only when
 * its text exactly matches one of the names in the supplied item list. During construction, XML
 * attributes set the icons, hint, error text, IME action, threshold and focus behaviour.
 * setAdapter then supplies the items, builds the name list used for matching and installs the
 * click handler. Touch and focus events on the inner text view come back to this class, and the
 * first touch registers it as a TextWatcher. From then on every edit runs onTextChanged, which
 * checks the text against the name list and turns the error display on or off.
 */
package in.elveza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.adapter.ElveZaAutoCompleteAdapter;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ElveZaAutoCompleteTextView extends RelativeLayout implements AdapterView.OnItemClickListener, TextWatcher, View.OnTouchListener, View.OnFocusChangeListener {

    /**
     * These three views are assigned by ButterKnife.bind in setup, and every other method reads
     * them, so none of them may be used before setup has run.
     */
    @BindView(R.id.relative_layout)
    public RelativeLayout relativeLayout;
    @BindView(R.id.custom_text_input_layout)
    public TextInputLayout customTextInputLayout;
    @BindView(R.id.biz_auto_complete_textview)
    public AutoCompleteTextView bizAutoCompleteTextview;
    private ElveZaAutoCompleteAdapter adapter;
    /**
     * When true, onTextChanged shows the error even for empty text, which makes a matching
     * selection mandatory; it is read from attribute index 0.
     */
    private boolean defaultSelected;
    /**
     * Holds the text most recently checked by isSelectedItemValid.
     */
    private String selectedValue;
    /**
     * Names of the adapter items, in adapter order, that valid text must equal exactly; null until
     * setAdapter runs, and empty after setAdapter is given a null or empty list.
     */
    private List<String> list;
    /**
     * The caller's touch listener is kept here rather than on this layout, and onTouch invokes it
     * whenever the inner text view is touched.
     */
    private View.OnTouchListener onTouchListener;
    private ArrayList<AutoCompleteItemDetail> autoCompleteItemDetailList;
    private ItemSelectClickListener itemSelectClickListener;
    /**
     * Shown by the TextInputLayout when the text is invalid; attribute index 3 or setErrorMessage
     * replaces it.
     */
    private String errorMessage = "Select from list";
    /**
     * Minimum number of typed characters before suggestions appear; 0 means setAdapter leaves the
     * text view's own threshold unchanged.
     */
    private int threshold = 0;
    /**
     * When true, onFocusChange opens the suggestion list as soon as the inner text view gains
     * focus.
     */
    private boolean showDropdown;

    public ElveZaAutoCompleteTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public ElveZaAutoCompleteTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setup(context, attrs);
    }

    /**
     * The layout is inflated into this view and the fields are bound first, because
     * parseAttributes and the listener calls below write to those views.
     */
    private void setup(final Context context, final AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.biz_analyst_autocomplete_textview, this);
        ButterKnife.bind(this, view);

        if (attrs != null) {
            parseAttributes(context, attrs);
            // Runs after parsing so that an error text from attribute index 3 is stored in
            // errorMessage without being shown until validation enables the error again.
            setErrorEnabled(false);
        }
        // The inner text view, not this layout, receives the touch and focus events, and both are
        // handled by the overrides further down.
        bizAutoCompleteTextview.setOnTouchListener(this);
        bizAutoCompleteTextview.setOnFocusChangeListener(this);

    }

    public void setItemClickListener(final ItemSelectClickListener itemSelectClickListener) {
        this.itemSelectClickListener = itemSelectClickListener;
    }

    @Override
    public void setOnTouchListener(final View.OnTouchListener onTouchListener) {
        // Overrides the View method so that the listener is never attached to this layout; onTouch
        // calls it for touches on the inner text view instead.
        this.onTouchListener = onTouchListener;
    }

    /**
     * Cases are indices into the ElveZaAutoCompleteTextView styleable in declared order, so
     * reordering the attrs there changes which branch runs.
     */
    private void parseAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElveZaAutoCompleteTextView, 0, 0);
        final int indexCount = typedArray.getIndexCount();
        int hintTextIndex;
        for (int i = 0; i < indexCount; i++) {
            hintTextIndex = typedArray.getIndex(i);
            switch (hintTextIndex) {
                case 0:
                    defaultSelected = typedArray.getBoolean(hintTextIndex, false);
                    break;
                case 1:
                    customTextInputLayout.setEndIconDrawable(typedArray.getDrawable(hintTextIndex));
                    break;
                case 2:
                    customTextInputLayout.setStartIconDrawable(typedArray.getDrawable(hintTextIndex));
                    break;
                case 3:
                    errorMessage = typedArray.getString(hintTextIndex);
                    customTextInputLayout.setError(errorMessage);
                    break;
                case 4:
                    customTextInputLayout.setHint(typedArray.getString(hintTextIndex));
                    break;
                case 5:
                    // true gives the keyboard a Done action, and false gives a Next action that
                    // moves focus onward; one of the two is set whenever the attribute is present.
                    final boolean isLast = typedArray.getBoolean(hintTextIndex, false);
                    if (!isLast) {
                        bizAutoCompleteTextview.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    } else {
                        bizAutoCompleteTextview.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    }
                    break;
                case 6:
                    showDropdown = typedArray.getBoolean(hintTextIndex, false);
                    break;
                case 7:
                    // The value is only stored here; setAdapter applies it, so it takes effect
                    // once items are supplied.
                    threshold = typedArray.getInt(hintTextIndex, 0);
                    break;
            }
        }
        typedArray.recycle();
    }

    /**
     * Returns the layout's hint trimmed, or an empty string when no hint is set, so callers never
     * receive null.
     */
    public String getHint() {
        String hintText = "";

        if (customTextInputLayout.getHint() != null) {
            hintText = customTextInputLayout.getHint().toString().trim();
        }
        return hintText;

    }

    public void setHint(final String hintText) {
        customTextInputLayout.setHint(hintText);
    }

    public void setDrawableStart(final Drawable drawable) {
        customTextInputLayout.setStartIconDrawable(drawable);
    }

    public void setDrawableEnd(final Drawable drawableEnd) {
        customTextInputLayout.setEndIconDrawable(drawableEnd);
    }

    /**
     * A non-empty message replaces errorMessage and is shown at once; null or empty input only
     * hides the error and keeps the previous message for later validation failures.
     */
    public void setErrorMessage(final String errorMessage) {
        if (Utils.isNotEmpty(errorMessage)) {
            this.errorMessage = errorMessage;
            customTextInputLayout.setError(errorMessage);
            setErrorEnabled(true);
        } else {
            setErrorEnabled(false);
        }
    }

    /**
     * Each toggle is followed by setDrawableTint, which reapplies the black_support tint to both
     * the start and end icons.
     */
    private void setErrorEnabled(final boolean isEnable) {
        customTextInputLayout.setErrorEnabled(isEnable);
        setDrawableTint();
    }

    private void setDrawableTint() {
        customTextInputLayout.setStartIconTintList(ContextCompat.getColorStateList(getContext(), R.color.black_support));
        customTextInputLayout.setEndIconTintList(ContextCompat.getColorStateList(getContext(), R.color.black_support));
    }

    /**
     * Returns an empty string for null or empty text; otherwise it returns the text as read
     * through Utils.getStringFromEditText.
     */
    public String getText() {
        String text = "";
        if (bizAutoCompleteTextview.getText() != null && bizAutoCompleteTextview.getText().toString().length() > 0) {
            text = Utils.getStringFromEditText(bizAutoCompleteTextview);
        }
        return text;
    }

    public void setText(final String text) {
        bizAutoCompleteTextview.setText(text);
        if (Utils.isNotEmpty(text)) {
            // Places the cursor after the last character; for example, "Bank" puts it at index 4.
            // The step is skipped for null or empty text.
            bizAutoCompleteTextview.setSelection(text.length());
        }
    }

    /**
     * Builds the name list used for validation, installs a new adapter over the items and
     * optionally shows the item at selectedPosition. With a null or empty list only the name list
     * is reset, and the previous adapter, click handler and threshold stay as they were.
     */
    public void setAdapter(final ArrayList<AutoCompleteItemDetail> autoCompleteItemDetailList, final int selectedPosition) {
        this.autoCompleteItemDetailList = autoCompleteItemDetailList;
        list = new ArrayList<>();
        if (Utils.isNotEmpty(autoCompleteItemDetailList)) {
            for (final AutoCompleteItemDetail autoCompleteItemDetail : autoCompleteItemDetailList) {
                list.add(autoCompleteItemDetail.name);
            }

            adapter = new ElveZaAutoCompleteAdapter(getContext(), autoCompleteItemDetailList);
            bizAutoCompleteTextview.setAdapter(adapter);

            // Only an index inside the list is shown: with three items, 0 to 2 are accepted, while
            // -1 or 3 leave the text unchanged. Passing false keeps the text view from running its
            // filter for this programmatic text.
            if (selectedPosition > -1 && selectedPosition <= list.size() - 1) {
                bizAutoCompleteTextview.setText(autoCompleteItemDetailList.get(selectedPosition).name, false);
            }
            if (threshold != 0) {
                bizAutoCompleteTextview.setThreshold(threshold);
            }
            // Choosing an item from the list clears the error directly and passes the clicked
            // adapter item, the view's current adapter and the position to the caller's listener.
            // Nothing happens when no listener is set.
            bizAutoCompleteTextview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                    if (itemSelectClickListener != null && adapter != null) {
                        customTextInputLayout.setErrorEnabled(false);
                        AutoCompleteItemDetail itemDetail = adapter.getItem(position);
                        itemSelectClickListener.onItemSelect(getAdapter(), itemDetail, position);
                    }
                }
            });

        }
    }

    /**
     * The TextWatcher is added only on touch, so validation in onTextChanged starts after the user
     * first touches the field, and text set before that is not checked. Returning false lets the
     * text view handle the touch as usual, and the caller's listener's return value is ignored.
     */
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        bizAutoCompleteTextview.addTextChangedListener(this);
        if (onTouchListener != null) {
            onTouchListener.onTouch(v, event);
        }
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Forwards the enabled state to the wrapper layout, the text view and the TextInputLayout,
        // and also makes the text view unclickable when disabled.
        relativeLayout.setEnabled(enabled);
        bizAutoCompleteTextview.setEnabled(enabled);
        customTextInputLayout.setEnabled(enabled);
        bizAutoCompleteTextview.setClickable(enabled);
    }

    public void setBoxBackgroundColor(int color) {
        customTextInputLayout.setBoxBackgroundColor(color);
    }

    public void showDropDown() {
        // The popup needs a window to attach to, so the call is skipped while the text view has no
        // window token, for example before it is attached.
        if (bizAutoCompleteTextview != null && bizAutoCompleteTextview.getWindowToken() != null) {
            bizAutoCompleteTextview.showDropDown();
        }
    }

    public ListAdapter getAdapter() {
        return bizAutoCompleteTextview.getAdapter();
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    /**
     * With defaultSelected set, any text that is not an exact list name, including empty text,
     * shows the error; without it, empty text clears the error. For example, with the names Cash
     * and Bank, typing Ca shows errorMessage and Cash hides it. On an error, focus is requested
     * back to the text view.
     */
    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        if (defaultSelected && !isSelectedItemValid()) {
            customTextInputLayout.setError(errorMessage);
            setErrorEnabled(true);
            bizAutoCompleteTextview.requestFocus();
        } else if (s.length() > 0 && !isSelectedItemValid()) {
            customTextInputLayout.setError(errorMessage);
            setErrorEnabled(true);
            bizAutoCompleteTextview.requestFocus();
        } else {
            setErrorEnabled(false);
        }

    }

    /**
     * Text is valid only when it is non-empty and equals one of the names built by setAdapter
     * exactly, including case. Before setAdapter runs, or with an empty list, every text is
     * invalid.
     */
    public boolean isSelectedItemValid() {
        boolean isValid = false;
        if (!getText().isEmpty()) {
            selectedValue = getText();
            if (Utils.isNotEmpty(list) && list.contains(selectedValue)) {
                isValid = true;
            }
        }
        return isValid;
    }

    @Override
    public void afterTextChanged(final Editable s) {

    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        // Losing focus does nothing; only gaining focus with the attribute at index 6 enabled
        // opens the list.
        if (hasFocus && showDropdown) {
            showDropDown();
        }
    }

    /**
     * These add or remove extra watchers on the inner text view alongside the one that onTouch
     * registers.
     */
    public void addTextChangeListener(final TextWatcher textWatcher) {
        bizAutoCompleteTextview.addTextChangedListener(textWatcher);
    }

    public void removeTextChangeListener(final TextWatcher textWatcher) {
        bizAutoCompleteTextview.removeTextChangedListener(textWatcher);
    }

    //interface of listener
    public interface ItemSelectClickListener {
        /**
         * The value returned here is ignored by the click handler in setAdapter.
         */
        AutoCompleteItemDetail onItemSelect(final ListAdapter listAdapter, final AutoCompleteItemDetail selectedItem, final int position);

    }

}
