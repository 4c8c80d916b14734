package in.elveza.activity;

import android.content.Context;
import android.os.Bundle;

import com.squareup.otto.Bus;

import in.elveza.fragment.LoginFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Inject;

/**
 * Sign-in screen of the older flow (UserEmailActivity, SignUpActivity). It hosts
 * fragment.LoginFragment with the e-mail passed in the "email" extra; the fragment signs in and
 * moves on to OTP verification.
 */
public class LoginActivity extends ActivityBase {

    @Inject
    public Context context;

    @Inject
    public ElveZaServicev2 elveZaServicev2;

    @Inject
    public Bus bus;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ActivityBase finishes this screen when no company is selected.
        if (isFinishing()) {
            return;
        }
        if (savedInstanceState == null) {
            String email = getIntent().getStringExtra("email");
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, LoginFragment.getInstance(email))
                    .commit();
        }
    }

    @Override
    public String getCurrentScreen() {
        return "LoginScreen";
    }
}
