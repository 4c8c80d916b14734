package in.elveza.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.utils.Utils;

/**
 * Confirmation dialog with a title and an optional message; a null or empty message hides the
 * message line. Tapping outside closes it.
 */
public class SuccessfulReminderMailSend extends Dialog {

    @BindView(R.id.title_view)
    public TextView titleView;
    @BindView(R.id.message_view)
    public TextView messageView;

    private final String title;
    private final String message;

    public SuccessfulReminderMailSend(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content must be set before binding, which looks the views up in the window.
        setContentView(R.layout.dialog_successful_reminder_mail_send);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        titleView.setText(title);
        if (Utils.isNotEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }
}
