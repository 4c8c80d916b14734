/*
 * Registers this device with the backend service, once globally and once per subscription, and
 * signs it out. Each register method builds a background task. If no usable stored registration
 * exists, the task builds a new one from the current user, fetches the Firebase installation id,
 * and then calls the register endpoint. Otherwise it appends the current app version and refreshes
 * the stored push token, calling the update endpoint only when either one changed. Service results
 * arrive in this class's callback methods, which save the registration and the registered flags to
 * LocalConfig.
 */
package in.elveza.impl;

import android.content.Context;
import android.os.Build;

import com.google.firebase.installations.FirebaseInstallations;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.Ln;
import com.norritro.androidcore.util.SafeAsyncTask;

import in.elveza.analytics.Analytics;
import in.elveza.analytics.ClevertapAnalytics;
import in.elveza.framework.Injector;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.Registration;
import in.elveza.pojo.SignOutRequest;
import in.elveza.pojo.User;
import in.elveza.pojo.VersionUpdate;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Receives the results of its own calls on elveZaServiceV2, because it passes itself as the
 * callback, and forwards them to whichever caller callback is stored. Each flow keeps one
 * callback, so a newer call replaces the one an earlier caller passed.
 */
public class RegistrationService implements ElveZaServicev2.RegisterDeviceCallback, ElveZaServicev2.UpdateDeviceCallback, ElveZaServicev2.RegisterDeviceInSubscriptionCallback, ElveZaServicev2.UpdateDeviceInSubscriptionCallback, ElveZaServicev2.SignOutCallback {
    /**
     * Static, so it is shared by every RegistrationService instance, while the synchronized
     * methods lock only their own instance.
     */
    private static final Object LOCK = new Object();

    /**
     * Filled by the constructor through Injector; every backend call passes this object as its
     * callback.
     */
    @Inject
    public ElveZaServicev2 elveZaServiceV2;
    /**
     * Used for all LocalConfig reads and writes and for the user and registration lookups.
     */
    @Inject
    public Context context;
    /**
     * Set by registerInBackground and read by the global register callbacks; every use is
     * null-checked, so a null callback only suppresses notification.
     */
    private DeviceRegisterCallback deviceRegisterCallback;
    /**
     * Set by registerForSubscriptionInBackground; when it is null,
     * successRegisterDeviceInSubscription neither saves the result nor sets the flag.
     */
    private DeviceRegisterInSubscriptionCallback deviceRegisterInSubscriptionCallback;
    /**
     * Set by unregister and read only by the two sign-out callbacks.
     */
    private SignOutCallback signOutCallback;

    /**
     * The failure method receives the service's error text and code unchanged.
     */
    public interface DeviceRegisterInSubscriptionCallback {
        void onDeviceRegisterInSubscriptionSuccess(final Registration registration);

        void onDeviceRegisterInSubscriptionFailure(final String err, final int errorCode);
    }

    /**
     * Success also fires without any network call when the stored registration needs no update.
     * When an update is sent, neither method fires, because the update callbacks do not use this
     * interface.
     */
    public interface DeviceRegisterCallback {
        void onDeviceRegisterSuccess();

        void onDeviceRegisterFailure();
    }

    /**
     * The failure method receives only the message; the service's error code is dropped.
     */
    public interface SignOutCallback {
        void onSignOutSuccess(final CommonResponse response);

        void onSignOutFailure(final String err);
    }

    /**
     * elveZaServiceV2 and context are usable only after this call, so Injector's component must
     * already exist when an instance is built.
     */
    public RegistrationService() {
        Injector.getComponent().inject(RegistrationService.this);
    }

    /**
     * The callback is stored before the task starts, so a later call replaces it for any result
     * still pending.
     */
    public synchronized void registerInBackground(final DeviceRegisterCallback deviceRegisterCallback) {
        this.deviceRegisterCallback = deviceRegisterCallback;
        synchronized (LOCK) {
            new SafeAsyncTask<Void>() {
                @Override
                public Void call() {
                    // Set when the app version is new or the push token differs; this decides
                    // between an update call and immediate success.
                    boolean shouldUpdateRegistration = false;
                    Registration registration = Registration.getRegistrationFromConfig(context);
                    if (registration == null) {
                        User currentUser = User.getCurrentUser(context);
                        // Runs before the null check, so it receives null when no user is signed
                        // in.
                        Analytics.setupUser(currentUser, false);

                        if (currentUser != null) {
                            registration = new Registration();
                            registration.userId = currentUser.id;

                            Ln.d("Registering device with userId: " + currentUser.id);

                            registration.email = currentUser.email;
                            registration.gcmToken = LocalConfig.getStringValue(context, "gcm_token");

                            // deleted is false, so this goes straight to proceedToRegister inside
                            // the Firebase completion listener; call() returns before the backend
                            // request is sent.
                            getFirebaseInstanceId(registration, false, false);
                        } else {
                            // With no signed-in user nothing is sent to the server.
                            if (deviceRegisterCallback != null) {
                                deviceRegisterCallback.onDeviceRegisterFailure();
                            }
                        }
                    } else {
                        Ln.d("Device already registered with userId: " + registration.userId + " and deviceId:" + registration.deviceId);

                        // If the version name is empty, the version check is skipped. Example:
                        // stored versions ["1.2.0"] and app "1.2.1" give no match, so an entry for
                        // 1.2.1 with the current millis is appended and an update is sent.
                        String appVersion = Utils.getVersionName(context);
                        if (Utils.isNotEmpty(appVersion)) {
                            boolean found = false;
                            List<VersionUpdate> versions = registration.versions;
                            if (versions != null) {
                                for (VersionUpdate update : versions) {
                                    // Matching ignores case and skips entries whose version is
                                    // empty.
                                    if (Utils.isNotEmpty(update.version) && update.version.equalsIgnoreCase(appVersion)) {
                                        found = true;
                                        break;
                                    }
                                }
                            }

                            if (!found) {
                                shouldUpdateRegistration = true;
                                VersionUpdate versionUpdate = new VersionUpdate();
                                versionUpdate.version = appVersion;
                                versionUpdate.date = DateTime.now().getMillis();

                                // A stored registration may lack a versions list, so one is
                                // created before appending.
                                if (registration.versions == null) {
                                    registration.versions = new ArrayList<>();
                                }
                                registration.versions.add(versionUpdate);
                            }
                        }
                        String gcmToken = LocalConfig.getStringValue(context, "gcm_token");
                        // A null stored token always counts as changed, even when the local token
                        // is also null.
                        if (registration.gcmToken == null || !registration.gcmToken.equals(gcmToken)) {
                            shouldUpdateRegistration = true;
                            registration.gcmToken = gcmToken;
                        }

                        // Runs on every already-registered path, whether or not anything changed.
                        registerFcmTokenWithCleaverTap();

                        if (shouldUpdateRegistration) {
                            elveZaServiceV2.updateDevice(registration, RegistrationService.this);
                        } else {
                            // Nothing changed, so the flag is set locally and success is reported
                            // with no network call.
                            LocalConfig.putBooleanValue(context, "is_device_registered_v5", true);
                            if (deviceRegisterCallback != null) {
                                deviceRegisterCallback.onDeviceRegisterSuccess();
                            }
                        }
                    }
                    return null;
                }
            }.execute();
        }
    }

    /**
     * The request is sent even without a signed-in user; userId is then left unset. Device ids
     * come from Registration.getDeviceIdsList.
     */
    public synchronized void unregister(final String subscriptionId, final SignOutCallback signOutCallback) {
        SignOutRequest signOutRequest = new SignOutRequest();

        this.signOutCallback = signOutCallback;
        User currentUser = User.getCurrentUser(context);
        if (currentUser != null) {
            signOutRequest.userId = currentUser.id;
        } else {
            Ln.d("user is not found");
        }
        signOutRequest.deviceIds = Registration.getDeviceIdsList(context);
        elveZaServiceV2.signOut(subscriptionId, signOutRequest, this);
    }

    /**
     * The caller is told of success even when the returned registration is null; in that case
     * nothing is saved.
     */
    @Override
    public void successRegisterDevice(Registration registration) {
        if (registration != null) {
            LocalConfig.putBooleanValue(context, "is_device_registered_v5", true);
            Registration.putRegistrationInConfig(context, registration);

            putCurrentAppVersion();
        }

        if (deviceRegisterCallback != null) {
            deviceRegisterCallback.onDeviceRegisterSuccess();
        }
    }

    /**
     * The error text is dropped; the caller gets no detail.
     */
    @Override
    public void failureRegisterDevice(String err) {
        if (deviceRegisterCallback != null) {
            deviceRegisterCallback.onDeviceRegisterFailure();
        }
    }

    /**
     * The flag is set even when registration is null, and no caller callback runs.
     */
    @Override
    public void successUpdateDevice(final Registration registration, final CommonResponse response) {
        if (registration != null) {
            Registration.putRegistrationInConfig(context, registration);
            putCurrentAppVersion();
        }

        LocalConfig.putBooleanValue(context, "is_device_registered_v5", true);
    }

    /**
     * The changed registration is saved only on success, so the next registerInBackground sees the
     * same missing version or token and sends the update again.
     */
    @Override
    public void failureUpdateDevice(String err) {
        Ln.d("Failed to update device");
    }

    @Override
    public void onSignOutSuccess(final CommonResponse response) {
        if (signOutCallback != null) {
            signOutCallback.onSignOutSuccess(response);
        }
    }

    @Override
    public void onSignOutFailure(final String err, final int errorCode) {
        if (signOutCallback != null) {
            signOutCallback.onSignOutFailure(err);
        }
    }

    /**
     * Saving needs both a stored callback and a non-empty subscriptionId; if either is missing,
     * the result is neither stored nor reported. Example: subscription "abc" sets the key
     * "is_device_registered_v5_abc".
     */
    @Override
    public void successRegisterDeviceInSubscription(Registration registration) {
        if (registration != null) {
            if (deviceRegisterInSubscriptionCallback != null && Utils.isNotEmpty(registration.subscriptionId)) {
                LocalConfig.putBooleanValue(context, "is_device_registered_v5_" + registration.subscriptionId, true);
                Registration.putRegistrationInConfigInSubscription(context, registration);
                deviceRegisterInSubscriptionCallback.onDeviceRegisterInSubscriptionSuccess(registration);

                putCurrentAppVersion();
            }
        } else {
            Ln.d("Registration is null");
        }
    }

    @Override
    public void failureRegisterDeviceInSubscription(String err, int errorCode) {
        if (deviceRegisterInSubscriptionCallback != null) {
            deviceRegisterInSubscriptionCallback.onDeviceRegisterInSubscriptionFailure(err, errorCode);
        }
    }

    /**
     * Unlike the global update, the flag is set only when the registration carries a
     * subscriptionId.
     */
    @Override
    public void successUpdateDeviceInSubscription(final Registration registration, final CommonResponse response) {
        if (registration != null && Utils.isNotEmpty(registration.subscriptionId)) {
            Registration.putRegistrationInConfigInSubscription(context, registration);
            LocalConfig.putBooleanValue(context, "is_device_registered_v5_" + registration.subscriptionId, true);

            putCurrentAppVersion();
        }
    }

    /**
     * As in the global flow, unsaved changes are detected and resent on the next run.
     */
    @Override
    public void failureUpdateDeviceInSubscription(String err) {
        Ln.d("Failed to update device");
    }

    /**
     * Called after each successful save. A version code of zero or less is skipped, leaving the
     * previous "ver" value.
     */
    public void putCurrentAppVersion() {
        int versionCode = Utils.getVersionCode(context);
        if (versionCode > 0) {
            LocalConfig.putIntValue(context, "ver", versionCode);
        }
    }

    /**
     * This differs from the global flow in three ways. It re-registers stale or inactive entries.
     * It gives no failure callback when there is no user. It gives no success callback when
     * nothing changed.
     */
    public synchronized void registerForSubscriptionInBackground(final String subscriptionId, final DeviceRegisterInSubscriptionCallback deviceRegisterInSubscriptionCallback) {
        this.deviceRegisterInSubscriptionCallback = deviceRegisterInSubscriptionCallback;
        synchronized (LOCK) {
            new SafeAsyncTask<Void>() {
                @Override
                public Void call() {
                    boolean shouldUpdateRegistration = false;
                    Registration registration = Registration.getRegistrationFromConfigInSubscription(context, subscriptionId);
                    // status is read only for a stored entry at objectVersion 4 or above, and it
                    // must then be non-null. Example: an entry at version 2, as proceedToRegister
                    // writes for the global flow, is re-registered; so is one at version 4 with
                    // status "INACTIVE".
                    if (registration == null || registration.objectVersion < 4 || registration.status.equalsIgnoreCase("inactive")) {
                        User currentUser = User.getCurrentUser(context);
                        Analytics.setupUser(currentUser, false);
                        // The new object is created before the user check; with no user it is
                        // discarded and no callback fires.
                        registration = new Registration();

                        if (currentUser != null) {
                            registration.userId = currentUser.id;
                            registration.subscriptionId = subscriptionId;

                            Ln.d("Registering device with userId: " + currentUser.id);

                            registration.email = currentUser.email;
                            registration.gcmToken = LocalConfig.getStringValue(context, "gcm_token");
                            // isSubscription true makes proceedToRegister stamp objectVersion 4
                            // and call the subscription endpoint.
                            getFirebaseInstanceId(registration, true, false);
                        }
                    } else {
                        Ln.d("Device already registered with userId: " + registration.userId + " and deviceId:" + registration.deviceId);

                        String appVersion = Utils.getVersionName(context);
                        if (Utils.isNotEmpty(appVersion)) {
                            boolean found = false;
                            List<VersionUpdate> versions = registration.versions;
                            if (versions != null) {
                                for (VersionUpdate update : versions) {
                                    if (Utils.isNotEmpty(update.version) && update.version.equalsIgnoreCase(appVersion)) {
                                        found = true;
                                        break;
                                    }
                                }
                            }

                            if (!found) {
                                shouldUpdateRegistration = true;
                                VersionUpdate versionUpdate = new VersionUpdate();
                                versionUpdate.version = appVersion;
                                versionUpdate.date = DateTime.now().getMillis();

                                if (registration.versions == null) {
                                    registration.versions = new ArrayList<>();
                                }
                                registration.versions.add(versionUpdate);
                            }
                        }
                        String gcmToken = LocalConfig.getStringValue(context, "gcm_token");
                        if (registration.gcmToken == null || !registration.gcmToken.equals(gcmToken)) {
                            shouldUpdateRegistration = true;
                            registration.gcmToken = gcmToken;
                        }

                        registerFcmTokenWithCleaverTap();

                        if (shouldUpdateRegistration) {
                            elveZaServiceV2.updateDeviceInSubscription(registration, RegistrationService.this);
                        } else {
                            // Only the per-subscription flag is set; the caller's callback is not
                            // invoked on this path.
                            LocalConfig.putBooleanValue(context, "is_device_registered_v5_" + subscriptionId, true);
                        }
                    }
                    return null;
                }
            }.execute();
        }
    }

    /**
     * Both register paths pass deleted false and go straight to proceedToRegister.
     * deleteFirebaseInstance passes true after a successful delete, and then an empty token leads
     * to another delete.
     */
    private void getFirebaseInstanceId(Registration registration, boolean isSubscription, boolean deleted) {
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> {
            final String firebaseInstanceId = Utils.getFirebaseIdFromTask(task);
            if (deleted && !Utils.isNotEmpty(registration.gcmToken)) {
                deleteFirebaseInstance(registration, firebaseInstanceId, isSubscription);
            } else {
                proceedToRegister(registration, firebaseInstanceId, isSubscription);
            }
        });
    }

    /**
     * If the delete fails, registration proceeds with the id already fetched.
     */
    private void deleteFirebaseInstance(Registration registration, String firebaseInstanceId, boolean isSubscription) {
        FirebaseInstallations.getInstance().delete().addOnCompleteListener(deleteTask -> {
            if (deleteTask.isSuccessful()) {
                getFirebaseInstanceId(registration, isSubscription, true);
            } else {
                proceedToRegister(registration, firebaseInstanceId, isSubscription);
            }
        });
    }

    /**
     * Any existing versions list is replaced by a single entry for the current version, or by an
     * empty list when the version name is empty.
     */
    private void proceedToRegister(Registration registration, String firebaseInstanceId, boolean isSubscription) {
        registerFcmTokenWithCleaverTap();
        registration.instanceId = firebaseInstanceId;
        registration.manufacturer = Build.MANUFACTURER;
        registration.model = Build.MODEL;
        registration.os = "android";

        ArrayList<VersionUpdate> versions = new ArrayList<>();
        final String appVersion = Utils.getVersionName(context);
        if (Utils.isNotEmpty(appVersion)) {
            VersionUpdate update = new VersionUpdate();
            update.version = appVersion;
            update.date = DateTime.now().getMillis();
            versions.add(update);
        }
        registration.versions = versions;

        // identifier is set only when the id is non-empty; otherwise its prior value stays.
        final String advertisingID = Utils.getDeviceId(context);
        if (Utils.isNotEmpty(advertisingID)) {
            registration.identifier = advertisingID;
        }

        // The version 4 stamp is what the "< 4" check in registerForSubscriptionInBackground
        // relies on to treat an entry as current.
        if (isSubscription) {
            registration.objectVersion = 4;
            elveZaServiceV2.registerDeviceInSubscription(registration, RegistrationService.this);
        } else {
            registration.objectVersion = 2;
            elveZaServiceV2.registerDevice(registration, RegistrationService.this);
        }
    }

    /**
     * Runs only when a non-empty token is stored, and it then marks "is_fcm_token_registered" as
     * true.
     */
    private void registerFcmTokenWithCleaverTap() {
        String gcmToken = LocalConfig.getStringValue(context, "gcm_token");
        if (Utils.isNotEmpty(gcmToken)) {
            ClevertapAnalytics.registerFcmToken(gcmToken);
            LocalConfig.putBooleanValue(context, "is_fcm_token_registered", true);
        }
    }
}
