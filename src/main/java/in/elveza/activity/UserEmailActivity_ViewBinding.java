/*
 * Binds UserEmailActivity's views and click and editor-action handlers to one view tree, and can
 * later undo that binding. The constructor looks up required views by id and stores them in the
 * activity's fields. It also forwards the listener callbacks to the activity's methods and keeps
 * each view that has a listener. unbind clears those fields and listeners, and it may succeed only
 * once per binding.
 */
package in.elveza.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

public class UserEmailActivity_ViewBinding implements Unbinder {
    private UserEmailActivity target;
    /**
     * These four views are kept only so that unbind can detach the listeners attached to them.
     */
    private View view7f0a048d;
    private View view7f0a080b;
    private View view7f0a0964;
    private View view7f0a0248;

    /**
     * Uses the window's decor view as the root, so every bound id must be present in the
     * activity's content.
     */
    public UserEmailActivity_ViewBinding(UserEmailActivity userEmailActivity) {
        this(userEmailActivity, userEmailActivity.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is missing or the view has the
     * wrong type, so the activity never gets a null binding.
     */
    public UserEmailActivity_ViewBinding(final UserEmailActivity target, View view) {
        this.target = target;
        target.emailLayout = Utils.findRequiredViewAsType(view, R.id.email_input_layout, "field 'emailLayout'", TextInputLayout.class);
        // One view serves both as the emailView field and as the source of editor actions, so it
        // is looked up once and cast separately.
        View emailInput = Utils.findRequiredView(view, R.id.email, "field 'emailView' and method 'onEditorAction'");
        target.emailView = Utils.castView(emailInput, R.id.email, "field 'emailView'", EditText.class);
        this.view7f0a048d = emailInput;
        ((TextView) emailInput).setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returns the activity's result unchanged, so the activity decides whether the
                // keyboard action is consumed.
                return target.onEditorAction(textView, actionId, keyEvent);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
        View nextView = Utils.findRequiredView(view, R.id.next, "method 'openSignUpActivity'");
        this.view7f0a080b = nextView;
        // DebouncingOnClickListener ignores rapid repeated taps, so one tap on Next starts
        // openSignUpActivity only once.
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.openSignUpActivity();
            }
        });
        View questionsView = Utils.findRequiredView(view, R.id.questions, "method 'openContactUsActivity'");
        this.view7f0a0964 = questionsView;
        questionsView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.openContactUsActivity();
            }
        });
        // Both the questions view and the contact_us view call openContactUsActivity, so the two
        // views lead to the same screen.
        View contactUsView = Utils.findRequiredView(view, R.id.contact_us, "method 'openContactUsActivity'");
        this.view7f0a0248 = contactUsView;
        contactUsView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.openContactUsActivity();
            }
        });
    }

    /**
     * Clears the target first, so a second call finds null and reaches the exception below.
     */
    public void unbind() {
        UserEmailActivity userEmailActivity = this.target;
        if (userEmailActivity != null) {
            this.target = null;
            userEmailActivity.emailLayout = null;
            userEmailActivity.emailView = null;
            userEmailActivity.progressBar = null;
            ((TextView) this.view7f0a048d).setOnEditorActionListener(null);
            this.view7f0a048d = null;
            this.view7f0a080b.setOnClickListener(null);
            this.view7f0a080b = null;
            this.view7f0a0964.setOnClickListener(null);
            this.view7f0a0964 = null;
            this.view7f0a0248.setOnClickListener(null);
            this.view7f0a0248 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
