// Stand-in for com.zoho.desk.richtexteditorjava.ZDEditorUtils (Zoho Desk rich text editor, vendor repository;
// not served): the listener types of ZDRichTextEditor.
package com.zoho.desk.richtexteditorjava;

public class ZDEditorUtils {

    /** Hears what happens in the editor. */
    public interface EditorListener {
        void validateThreadContent(String valid);

        /** The editor's content changed; html is the new content. */
        void onContentChanged(String html);

        void atMentioned(String name);

        void saveDraft(String content);

        void editDraft(String content);

        void reply(String content, boolean draft);

        /** The user pressed Enter. */
        void onEnterKey();
    }

    /** The editor is ready for content and focus. */
    public interface OnPageFinishedListener {
        void onPageFinished();
    }
}
