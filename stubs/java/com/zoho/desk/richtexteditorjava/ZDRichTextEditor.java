// Stand-in for com.zoho.desk.richtexteditorjava.ZDRichTextEditor (Zoho Desk rich text editor, vendor repository;
// not served). A plain multi-line text editor that keeps its content as HTML: it shows HTML given to it, reports
// each change (as HTML) and Enter presses to its listener, and returns its content.
package com.zoho.desk.richtexteditorjava;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

public class ZDRichTextEditor extends EditText {

    private ZDEditorUtils.EditorListener editListener;
    private ZDEditorUtils.OnPageFinishedListener pageFinishedListener;
    private boolean ready;

    public ZDRichTextEditor(Context context) {
        this(context, null);
    }

    public ZDRichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        setGravity(Gravity.TOP | Gravity.START);
        addTextChangedListener(new TextWatcher() {
            private boolean enterTyped;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterTyped = count == 1 && before == 0 && s.charAt(start) == '\n';
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editListener == null) return;
                editListener.onContentChanged(getContent());
                if (enterTyped) {
                    enterTyped = false;
                    editListener.onEnterKey();
                }
            }
        });
    }

    public void setOnEditListener(ZDEditorUtils.EditorListener listener) {
        this.editListener = listener;
    }

    /** The listener hears once the editor is attached and ready (at once if it already is). */
    public void setOnPagefinishedListener(ZDEditorUtils.OnPageFinishedListener listener) {
        this.pageFinishedListener = listener;
        if (ready && listener != null) {
            post(listener::onPageFinished);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!ready) {
            ready = true;
            if (pageFinishedListener != null) {
                post(pageFinishedListener::onPageFinished);
            }
        }
    }

    /**
     * Shows html as the editor's content.
     *
     * @param focus whether the editor then takes focus with the cursor at the start, above any quoted text
     */
    public void setThreadContent(String html, boolean focus) {
        setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        if (focus) {
            requestFocus();
            setSelection(0);
        }
    }

    /** Focuses the editor with the cursor after the text. */
    public void setFocusToContent() {
        requestFocus();
        setSelection(length());
    }

    /** The content as HTML. */
    public String getContent() {
        return Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }
}
