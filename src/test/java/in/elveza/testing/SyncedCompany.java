package in.elveza.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.norritro.androidcore.config.LocalConfig;
import com.squareup.otto.Subscribe;

import in.elveza.core.DataManager;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.utils.Utils;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Puts the running test app where sign-in and company selection leave it: a new signed-in user with the server
 * stand-in's demo company (FY 2024-25, stubs/server/company.json) current, its day book synced into the Realm by
 * DataManager and the follow-up calculations (outstanding, pending orders) done. Start the server in the test class
 * first, {@code @BeforeClass ... PhoneHost.serve();}, then {@code String companyId = SyncedCompany.open();}
 */
public final class SyncedCompany {
    private SyncedCompany() {
    }

    /** Signs up a new user, assigns and selects the demo company and syncs it; returns the company id. */
    public static String open() {
        Application app = RuntimeEnvironment.getApplication();
        Answers answers = new Answers();
        User user = new User();
        user.email = "sync-" + System.nanoTime() + "@example.com";
        user.password = "secret-1";
        user.subscriptionVersion = 2;
        new ElveZaServicev2().signUp(user, answers);
        User signedUp = await(answers.user, "sign-up");
        // as SignUpPasswordFragment.successSignUp stores the user
        User.putCurrentUser(app, signedUp);
        LocalConfig.putBooleanValue(app, "is_signin_done", true);
        LocalConfig.putStringValue(app, "user_token", signedUp.userToken.token);
        LocalConfig.putLongValue(app, "last_token_refresh", System.currentTimeMillis());

        UserRole demoRequest = new UserRole();
        demoRequest.id = signedUp.id;
        new ElveZaServicev2().assignUserToDemoCompany(demoRequest, answers);
        await(answers.company, "demo company");
        // as ChangeCompanyActivity.successGetCompanies / successGetPermission store them
        new ElveZaServicev2().getCompanies(answers);
        CompanyObject.setUserCompanyList(app, await(answers.companies, "company list"));
        CompanyObject company = answers.companies.get().get(0);
        new ElveZaServicev2().getPermission(company, signedUp.id, answers);
        UserRole.putCurrentUserRole(app, await(answers.role, "role"), company.realmGet$companyId());
        Utils.updateShouldSyncNewPermissions(app, company.realmGet$companyId());

        Object result = sync(company);
        String status = result instanceof DataManager.OnDataManagerCallback
                ? ((DataManager.OnDataManagerCallback) result).status + " " + ((DataManager.OnDataManagerCallback) result).message
                : result.getClass().getSimpleName();
        if (!status.startsWith(DataManager.STATUS_SUCCESS)) {
            throw new AssertionError("the sync did not succeed: " + status);
        }
        String companyId = company.realmGet$companyId();
        // the follow-up chain DataManager starts: clean-up, outstanding, last sales, then pending orders
        settleUntil(() -> LocalConfig.getBooleanValue(app, companyId + "_is_pending_purchase_order_calculated_V10", false),
                "the calculations after the sync");
        return companyId;
    }

    /**
     * Starts DataManager for the company as ChangeCompanyActivity.downloadFiles does (Utils.restartSyncProcess) and
     * returns the sync's last bus event: its final OnDataManagerCallback, or On403/On404ErrorCallback.
     */
    public static Object sync(CompanyObject company) {
        Application app = RuntimeEnvironment.getApplication();
        Utils.restartSyncProcess(app, company);
        Intent started = shadowOf(app).getNextStartedService();
        if (started == null) {
            throw new AssertionError("DataManager was not started");
        }
        DataManager service = Robolectric.buildService(DataManager.class, started).create().get();
        Injector.getComponent().inject(service);
        AtomicReference<Object> last = new AtomicReference<>();
        Object listener = new Object() {
            @Subscribe
            public void on(DataManager.OnDataManagerCallback event) {
                if (!DataManager.STATUS_IN_PROGRESS.equals(event.status)) {
                    last.set(event);
                }
            }

            @Subscribe
            public void on(DataManager.On403ErrorCallback event) {
                last.set(event);
            }

            @Subscribe
            public void on(DataManager.On404ErrorCallback event) {
                last.set(event);
            }
        };
        service.bus.register(listener);
        try {
            service.onStartCommand(started, 0, 1);
            return await(last, "the sync's result");
        } finally {
            service.bus.unregister(listener);
        }
    }

    private static <T> T await(AtomicReference<T> box, String what) {
        settleUntil(() -> box.get() != null, what);
        return box.get();
    }

    /** Runs the main looper (and lets the network and worker threads run) until the condition holds, at most 120 s. */
    public static void settleUntil(BooleanSupplier condition, String what) {
        if (!Screens.waitFor(condition)) {
            throw new AssertionError("timed out waiting for " + what);
        }
    }

    /** The answers of the server calls that sign-in and company selection make. */
    private static final class Answers implements ElveZaServicev2.SignUpCallback,
            ElveZaServicev2.AssignUserToDemoCompanyCallback, ElveZaServicev2.GetCompaniesCallback,
            ElveZaServicev2.GetPermissionCallback {
        final AtomicReference<User> user = new AtomicReference<>();
        final AtomicReference<CompanyObject> company = new AtomicReference<>();
        final AtomicReference<List<CompanyObject>> companies = new AtomicReference<>();
        final AtomicReference<UserRole> role = new AtomicReference<>();

        @Override
        public void successSignUp(User signedUp) {
            user.set(signedUp);
        }

        @Override
        public void failureSignUp(String err, int errorCode) {
            throw new AssertionError("sign-up failed: " + errorCode + " " + err);
        }

        @Override
        public void successAssignUserToDemo(CompanyObject demo) {
            company.set(demo);
        }

        @Override
        public void failureAssignUserToDemo(String err) {
            throw new AssertionError("demo assignment failed: " + err);
        }

        @Override
        public void successGetCompanies(List<CompanyObject> list) {
            companies.set(list);
        }

        @Override
        public void failureGetCompanies(String err, int errorCode) {
            throw new AssertionError("company list failed: " + errorCode + " " + err);
        }

        @Override
        public void successGetPermission(UserRole userRole, CompanyObject forCompany) {
            role.set(userRole);
        }

        @Override
        public void failureGetPermission(String err, int errorCode) {
            throw new AssertionError("role failed: " + errorCode + " " + err);
        }
    }
}
