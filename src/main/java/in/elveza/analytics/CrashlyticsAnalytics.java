/*
 * Mirrors the signed-in user into Crashlytics and routes recorded exceptions and log lines to
 * CrashService, each after the base implementation runs.
 */
package in.elveza.analytics;

import android.app.Application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.elveza.pojo.User;
import in.elveza.service.CrashService;

import java.util.Map;

public class CrashlyticsAnalytics extends Analytics {

    @Override
    public void afterApplicationCreate(android.app.Application application) {
        super.afterApplicationCreate(application);
        // Crash collection is switched on once the Application has been created.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    @Override
    public void setUser(User user, boolean newSignUp) {
        super.setUser(user, newSignUp);
        if (user != null){
            updateUserIdentity(user.id, user.email, user.userName);
        }
    }

    @Override
    public void recordException(Throwable exception) {
        super.recordException(exception);
        CrashService.logException(exception);
    }

    @Override
    public void recordData(String data) {
        super.recordData(data);
        CrashService.log(data);
    }

    @Override
    public void logOut() {
        super.logOut();
        // Logging out overwrites the user id, email and name with empty strings.
        updateUserIdentity("","","");
    }

    @Override
    public void setUserProperties(Map<String, Object> properties) {

    }

    /**
     * Shared by setUser and logOut: writes the id as the Crashlytics user id, and the email and
     * name as custom keys.
     */
    private void updateUserIdentity(final String id, final String email, final String name) {
        final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setUserId(id);
        crashlytics.setCustomKey("email", email);
        crashlytics.setCustomKey("name", name);
    }

}
