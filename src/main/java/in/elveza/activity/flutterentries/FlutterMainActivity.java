package in.elveza.activity.flutterentries;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norritro.androidcore.config.LocalConfig;

import flutterhost.BetaAppHost;

import in.elveza.activity.SplashScreen;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry of the "beta" (Flutter) app. The classic app opens it, with the signed-in user's id, name,
 * phone, e-mail, auth token and device id, once the user has switched to the beta (pref
 * "is_user_on_beta"); it hands these over to the beta app's host. When the beta app switches back,
 * the flag is cleared and the classic app starts again from its launcher.
 */
public class FlutterMainActivity extends AppCompatActivity implements BetaAppHost.Listener {

    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_COUNTRY_CODE = "countryCode";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_AUTH_TOKEN = "authToken";
    private static final String KEY_DEVICE_ID = "deviceId";

    public static Intent createIntent(final Context context, final String userId, final String userName,
                                      final String countryCode, final String phone, final String email,
                                      final String authToken, final String deviceId) {
        Intent intent = new Intent(context, FlutterMainActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_USER_NAME, userName);
        intent.putExtra(KEY_COUNTRY_CODE, countryCode);
        intent.putExtra(KEY_PHONE, phone);
        intent.putExtra(KEY_EMAIL, email);
        intent.putExtra(KEY_AUTH_TOKEN, authToken);
        intent.putExtra(KEY_DEVICE_ID, deviceId);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> launchArguments = new HashMap<>();
        for (String key : new String[]{KEY_USER_ID, KEY_USER_NAME, KEY_COUNTRY_CODE, KEY_PHONE, KEY_EMAIL,
                KEY_AUTH_TOKEN, KEY_DEVICE_ID}) {
            launchArguments.put(key, getIntent().getStringExtra(key));
        }
        setContentView(BetaAppHost.createView(this, launchArguments, this));
    }

    @Override
    public void onSwitchToClassicApp() {
        LocalConfig.putBooleanValue(getApplicationContext(), "is_user_on_beta", false);
        Intent intent = new Intent(this, SplashScreen.class);
        intent.putExtra("isFromLogin", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
