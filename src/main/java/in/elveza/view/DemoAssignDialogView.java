/*
 * An alert dialog that greets the current user and asks whether they want to get in touch about
 * seeing their own data in place of the demo company. Choosing Contact dismisses the dialog and
 * then calls the Listener's onContinue, while Cancel only dismisses. The fragment sits on the
 * event bus only while resumed.
 */
package in.elveza.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.framework.Injector;
import in.elveza.pojo.User;

import javax.inject.Inject;

public class DemoAssignDialogView extends DialogFragment {

    @Inject
    public Bus bus;
    /**
     * Set only through newInstance and not kept in the arguments; when it is null, Contact just
     * dismisses.
     */
    private Listener listener;

    public DemoAssignDialogView() {
    }

    public static DemoAssignDialogView newInstance(final Listener listener) {
        DemoAssignDialogView dialogView = new DemoAssignDialogView();
        dialogView.setListener(listener);
        return dialogView;
    }

    private void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the pair balanced across every
        // resume and pause cycle.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // The title is "Hi " followed by the user name, or just "Hi " when no current user is
        // stored.
        User currentUser = User.getCurrentUser(getContext());
        StringBuilder builder = new StringBuilder();
        builder.append("Hi ");
        if (currentUser != null) {
            builder.append(currentUser.userName);
        }
        return new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
                .setTitle(builder.toString())
                .setMessage("\nWe have added a demo company for you to check out the app.\n\n" +
                        "Do you want to see your Tally ERP9 data here?")
                .setPositiveButton("Contact", (dialog, which) -> {
                    dialog.dismiss();
                    if (null != listener) {
                        listener.onContinue();
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }


    public interface Listener {
        void onContinue();
    }
}
