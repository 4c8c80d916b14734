// Stand-in for the phone (a device can't be had here): the host's part of starting the app.
// Starts the server stand-in, points the app's base URLs at it, then lets Robolectric create the
// application from the manifest and start the launcher activity, printing what each screen shows
// and following the flow from screen to screen, where a User (the person holding the phone) signs up,
// reads the OTP that the server "texts", and explores the demo company up to the main screen. It asserts nothing.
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

import org.junit.BeforeClass;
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
        Result result = new JUnitCore().run(Request.method(Phone.class, "start"));
        result.getFailures().forEach(f -> System.out.println("the app stopped: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Robolectric plays the device: it creates the application named in the manifest before start() runs. */
    @RunWith(RobolectricTestRunner.class)
    public static class Phone {
        /** Before the application starts, in the same class loader as the app, so the user can read the server's SMS. */
        @BeforeClass
        public static void serveTheApp() throws java.io.IOException {
            System.out.println("server stand-in at " + serve().baseUrl());
        }

        @Test
        public void start() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            System.out.println("application: " + context.getClass().getName());
            Activity screen = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            for (int step = 0; step < 40 && !screen.getClass().getSimpleName().equals("MainActivity"); step++) {
                Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    screen = open(next);
                } else if (next == null) {
                    String done = new User(screen).act();
                    settle();
                    System.out.println("== the user: " + done + " (" + screen.getClass().getSimpleName() + ")");
                    print(screen.getWindow().getDecorView(), "  ");
                }
            }
        }

        private static Activity open(Intent intent) throws Exception {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            System.out.println("== screen: " + activity.getClass().getName());
            print(activity.getWindow().getDecorView(), "  ");
            return activity;
        }

        /** The text field that a view is, or holds (a layout around its field). */
        public static EditText field(View view) {
            if (view instanceof EditText) {
                return (EditText) view;
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                EditText field = field(((ViewGroup) view).getChildAt(i));
                if (field != null) {
                    return field;
                }
            }
            return null;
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

    /** The person holding the phone: signs up as a new user, reads the OTP the server "texts", explores the demo company. */
    private static final class User {
        private static final String EMAIL = "new.user@example.com";
        private final Activity screen;

        User(Activity screen) {
            this.screen = screen;
        }

        String act() throws Exception {
            if (tap("btn_get_started")) {
                return "taps Get started";
            }
            if (shown("otp_view")) {
                type("otp_view", server.lastOtp(EMAIL));
                return "types the OTP from the SMS";
            }
            if (shown("recycler_options_list") && type("recycler_options_list", null) && tap("continue_btn")) {
                return "answers that they don't use Tally";
            }
            if (tap("cta_explore_demo_company")) {
                return "explores the demo company";
            }
            if (type("enter_phone_input", "9876543210") && tap("get_otp_btn")) {
                return "gives the mobile number";
            }
            if (type("password", "secret123") && type("confirm_password", "secret123") && tap("create_btn")) {
                return "chooses a password";
            }
            if (type("name", "Asha Rao") && tap("next_btn")) {
                return "gives the name";
            }
            if (type("email", EMAIL) && tap("next_btn")) {
                return "gives the e-mail address " + EMAIL;
            }
            Phone.runStartedServices();
            if (screen instanceof androidx.fragment.app.FragmentActivity) {
                for (androidx.fragment.app.Fragment shown : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                    if (shown instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) shown).getDialog() != null) {
                        ((androidx.fragment.app.DialogFragment) shown).getDialog().cancel();
                        return "skips the company set-up questions";
                    }
                }
            }
            return "waits";
        }

        private View view(String name) {
            View view = screen.findViewById(screen.getResources().getIdentifier(name, "id", screen.getPackageName()));
            return view != null && view.isShown() ? view : null;
        }

        private boolean shown(String name) {
            return view(name) != null;
        }

        private boolean tap(String name) throws InterruptedException {
            View view = view(name);
            if (view != null) {
                view.performClick();
                Phone.settle();
            }
            return view != null;
        }

        /** Types into the field (or the field inside the view); for a list, picks its last choice. */
        private boolean type(String name, String text) throws InterruptedException {
            View view = view(name);
            if (view instanceof androidx.recyclerview.widget.RecyclerView) {
                ViewGroup list = (ViewGroup) view;
                list.measure(0, 0);
                list.layout(0, 0, 1080, 2400);
                ViewGroup last = (ViewGroup) list.getChildAt(list.getChildCount() - 1);
                last.getChildAt(0).performClick();
            } else if (view != null) {
                Phone.field(view).setText(text);
            }
            Phone.settle();
            return view != null;
        }

    }
}
