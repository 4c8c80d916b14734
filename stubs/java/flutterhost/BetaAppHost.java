// Stand-in for the Flutter host of the "beta" app: the Flutter engine (io.flutter.embedding.android)
// and the app's Flutter module, which FlutterMainActivity hands the signed-in user over to. Neither
// is served by a registry, so this build cannot run the beta app. The stand-in shows a plain screen
// saying so, with the launch values it was handed, and offers the way back to the classic app
// (what the beta app's own "switch to classic" does through its host channel).
package flutterhost;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public final class BetaAppHost {

    /**
     * Calls the beta app makes back into its host activity.
     */
    public interface Listener {
        void onSwitchToClassicApp();
    }

    private BetaAppHost() {
    }

    /**
     * Builds the host's content view for the given launch values (user id, name, phone, e-mail,
     * token, device id).
     */
    public static View createView(final Activity activity, final Map<String, String> launchArguments,
                                  final Listener listener) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(22);
        title.setText("ElveZa beta");
        root.addView(title);

        String who = launchArguments.get("userName");
        if (who == null || who.isEmpty()) {
            who = launchArguments.get("email");
        }
        if (who != null && !who.isEmpty()) {
            TextView user = new TextView(activity);
            user.setGravity(Gravity.CENTER);
            user.setText("Signed in as " + who);
            root.addView(user);
        }

        TextView note = new TextView(activity);
        note.setGravity(Gravity.CENTER);
        note.setText("The beta app is not available in this build.");
        root.addView(note);

        Button back = new Button(activity);
        back.setText("Back to classic app");
        back.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSwitchToClassicApp();
            }
        });
        root.addView(back);
        return root;
    }
}
