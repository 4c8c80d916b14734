// Stand-in for the phone (a device can't be had here): the host's part of starting the app.
// Starts the server stand-in, points the app's base URLs at it, then lets Robolectric create the
// application from the manifest and start the launcher activity, printing what each screen shows
// and following the flow from screen to screen. It asserts nothing.
package in.elveza.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import in.elveza.stubserver.StubServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public final class PhoneHost {
    private static final String[] BASE_URL_SETTINGS =
            {"elveza.baseUrl", "elveza.autoShareBaseUrl", "elveza.paymentsBaseUrl", "elveza.abBaseUrl"};

    private static StubServer server;

    /** Starts the server stand-in once and points the app's base URLs at it; the app reads them when it starts. */
    public static synchronized StubServer serve() throws java.io.IOException {
        if (server == null) {
            server = StubServer.start(0);
            for (String setting : BASE_URL_SETTINGS) {
                System.setProperty(setting, server.baseUrl());
            }
        }
        return server;
    }

    public static void main(String[] args) throws Exception {
        StubServer server = serve();
        System.out.println("server stand-in at " + server.baseUrl());
        Result result = new JUnitCore().run(Request.method(Phone.class, "start"));
        result.getFailures().forEach(f -> System.out.println("the app stopped: " + f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Robolectric plays the device: it creates the application named in the manifest before start() runs. */
    @RunWith(RobolectricTestRunner.class)
    public static class Phone {
        @Test
        public void start() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            System.out.println("application: " + context.getClass().getName());
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            for (int screens = 0; intent != null && screens < 6; screens++) {
                Class<? extends Activity> type =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                settle();
                System.out.println("== screen: " + activity.getClass().getName());
                print(activity.getWindow().getDecorView(), "  ");
                intent = Shadows.shadowOf(activity).getNextStartedActivity();
            }
        }

        /** Lets the main thread run, for a few seconds of its clock, what it and the network threads post. */
        public static void settle() throws InterruptedException {
            for (int i = 0; i < 30; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
        }

        /** Does what the phone does with the services that the app started: creates each and hands it its intent. */
        public static void runStartedServices() throws ReflectiveOperationException {
            Intent intent;
            while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                Class<? extends android.app.Service> type =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Service.class);
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            }
        }

        public static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                String kind = view instanceof EditText ? "field" : view instanceof CompoundButton ? "option"
                        : view instanceof Button ? "button" : "text";
                String shown = view instanceof EditText && text.length() == 0 && text.getHint() != null
                        ? "(" + text.getHint() + ")" : text.getText().toString();
                if (!shown.trim().isEmpty()) {
                    System.out.println(indent + kind + ": " + shown.trim().replace('\n', ' '));
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent);
                }
            }
        }
    }
}
