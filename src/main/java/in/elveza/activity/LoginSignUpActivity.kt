/*
 * Runs sign-in and session resume, showing one sign-in or sign-up fragment at a time in
 * signup_container or handing off to another screen. For a user already marked signed in, it first
 * makes sure a server token exists: it creates one, refreshes it, or re-fetches the user.
 * routeToActivity then checks that the profile is complete and may load the company's role. The
 * passcode check follows, and the user is finally sent to the Flutter app, the main screen, a
 * notification target or the company chooser. The steps chain through the service callbacks this
 * class implements, and the fields user and company carry state between them.
 */
package `in`.elveza.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.google.android.gms.auth.api.credentials.Credential
import com.norritro.androidcore.config.LocalConfig
import com.norritro.androidcore.util.NetworkUtils

import `in`.elveza.R
import `in`.elveza.activity.flutterentries.FlutterMainActivity
import `in`.elveza.core.DataManager
import `in`.elveza.databinding.ActivityNewSignupBinding
import `in`.elveza.enums.PassCodeMode
import `in`.elveza.fragment.signin_signup_flow.EnterEmailFragment
import `in`.elveza.fragment.signin_signup_flow.LoginFragment
import `in`.elveza.fragment.signin_signup_flow.NoTallyFragment
import `in`.elveza.fragment.signin_signup_flow.SignUpMobileFragment
import `in`.elveza.fragment.signin_signup_flow.SignUpNameFragment
import `in`.elveza.fragment.signin_signup_flow.YesTallyFragment
import `in`.elveza.framework.BaseActivity
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CreateTokenRequest
import `in`.elveza.pojo.User
import `in`.elveza.pojo.UserRole
import `in`.elveza.pojo.UserToken
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.showToast

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Each request this activity starts reports back through one of these callback interfaces, and
 * every success path re-enters routeToActivity or continueUserFlow.
 */
class LoginSignUpActivity : BaseActivity(), ElveZaServicev2.GetUserByIdCallback, ElveZaServicev2.CreateTokenCallback, ElveZaServicev2.RefreshTokenCallback, ElveZaServicev2.GetPermissionCallback {

    @Inject
    lateinit var service: ElveZaServicev2
    /**
     * The user whose profile drives routing; it is read from local storage in onCreate and
     * replaced by successGetUserById only when the fetched user has a token.
     */
    private var user: User? = null
    /**
     * Allows exactly one automatic retry of getUserById after a failure; a second failure falls
     * back to the login screen.
     */
    private var isFirst = true
    /**
     * Email handed in through KEY_EMAIL, prefilled into the email and login fragments; it stays
     * null when the extra is absent.
     */
    private var emailId: String? = null
    private lateinit var binding: ActivityNewSignupBinding
    /**
     * Set true when a token, refresh or permission request starts and false when that request
     * settles.
     */
    private var isInProgress = false
    /**
     * Company chosen in continueUserFlow, kept so the passcode result handler can still redirect
     * to it after authentication.
     */
    private var company: CompanyObject? = null

    companion object {
        /**
         * Request code for the passcode screen, matched in onActivityResult.
         */
        private const val CODE_PASSCODE_REQUEST = 9000
        /**
         * Results with this code carry a phone-number Credential, which onActivityResult uses to
         * prefill the mobile screen.
         */
        const val CODE_PHONE_REQUEST = 8000
        const val KEY_EMAIL = "key_email"
        const val KEY_REFERRAL_SCREEN = "key_referral_screen"
        /**
         * When present, session resume is skipped and the named screen opens directly;
         * intentToLoginScreen sets it to "LoginScreen".
         */
        const val KEY_REDIRECT_TO = "key_redirect_to"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any branch below shows the progress bar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_signup)
        // Injection must happen before the service is used by the session-resume branch just
        // below.
        Injector.getComponent().inject(this)
        if (intent.hasExtra(KEY_EMAIL)) {
            emailId = intent.getStringExtra(KEY_EMAIL)
        }

        // Resumes a session only when no redirect was requested and the sign-in flag is set; with
        // a stored token it goes to the token flow and returns, so no fragment is loaded.
        if (!intent.hasExtra(KEY_REDIRECT_TO) && LocalConfig.getBooleanValue(context, "is_signin_done", false)) {
            user = User.getCurrentUser(context)
            if (user?.userToken != null) {
                createOrRefreshToken()
                return
            } else {
                if (NetworkUtils.isNetworkConnected(context)) {
                    binding.bizProgressBar.show()
                    service.getUserById(user?.id, this)
                } else {
                    showToast("Please connect to internet", false)
                }
            }
        }

        if (intent.hasExtra(KEY_REDIRECT_TO)) {
            val redirectTo = intent.getStringExtra(KEY_REDIRECT_TO)
            // Matching ignores case, so "loginscreen" also opens the login fragment; any
            // unrecognised value falls back to the email screen.
            when {
                "SetProfileNameScreen".equals(redirectTo, ignoreCase = true) -> openSignUpNameScreen()
                "EnterMobileNumberScreen".equals(redirectTo, ignoreCase = true) -> openSignUpMobileScreen(null)
                "LoginScreen".equals(redirectTo, ignoreCase = true) -> loadLoginFragment()
                "yes-ExplorationModeSelection".equals(redirectTo, ignoreCase = true) -> {
                    val yesTallyFragment = YesTallyFragment.getInstance(getCurrentScreen())
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.signup_container, yesTallyFragment)
                            .commitAllowingStateLoss()
                }
                "no-ExplorationModeSelection".equals(redirectTo, ignoreCase = true) -> {
                    val noTallyFragment = NoTallyFragment.getInstance(getCurrentScreen())
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.signup_container, noTallyFragment)
                            .commitAllowingStateLoss()
                }
                else -> {
                    loadUserEmailScreen()
                }
            }
        } else {
            loadUserEmailScreen()
        }
    }

    /**
     * phoneNumber prefills the field and may be null or empty.
     */
    private fun openSignUpMobileScreen(phoneNumber: String?) {
        val fragment: SignUpMobileFragment = SignUpMobileFragment.getInstance(getCurrentScreen(), phoneNumber, null)
        // commitAllowingStateLoss lets the replace go through even when it runs from a callback
        // after state was saved, at the cost of the transaction possibly being lost on restore.
        supportFragmentManager.beginTransaction()
                .replace(R.id.signup_container, fragment)
                .commitAllowingStateLoss()
    }

    private fun loadUserEmailScreen() {
        val fragment: EnterEmailFragment = EnterEmailFragment.getInstance(getCurrentScreen(), emailId)
        supportFragmentManager.beginTransaction()
                .replace(R.id.signup_container, fragment)
                .commitAllowingStateLoss()
    }

    /**
     * Used for the single retry after a failed fetch; offline it goes to the login screen instead
     * of only showing a toast.
     */
    private fun getUserById() {
        if (NetworkUtils.isNetworkConnected(context)) {
            binding.bizProgressBar.show()
            service.getUserById(user?.id, this)
        } else {
            showToast(getString(R.string.please_connect_to_internet), false)
            loadLoginFragment()
        }
    }

    /**
     * Nothing happens unless the user has an email. The checks then run in order: a missing name
     * opens the name screen, a missing phone opens the mobile screen, and the OTP flag opens OTP
     * verification. Otherwise the company and permission path runs. For example, a user with an
     * email and a name but a phone of "  " trims to empty and lands on the mobile screen.
     */
    private fun routeToActivity() {
        if (user?.email.isNullOrEmpty().not()) {
            val name = user?.userName?.trim()
            val mobileNumber = user?.phone?.trim()
            when {
                name.isNullOrEmpty() -> openSignUpNameScreen()
                // mobileNumber is null or empty here, so the fragment gets no usable number.
                mobileNumber.isNullOrEmpty() -> openSignUpMobileScreen(mobileNumber)
                LocalConfig.getBooleanValue(this, "need_otp_verification", false) -> {
                    startActivity(Intent(this, OtpVerificationActivity::class.java))
                }
                else -> {
                    val currCompany = CompanyObject.getCurrCompany(context)
                    if (currCompany != null) {
                        // The key is per company; for companyId "c1" it is
                        // "c1_should_sync_new_permissions". It defaults to true, so a company with
                        // no stored flag fetches the role first.
                        val shouldSyncNewPermissions = LocalConfig.getBooleanValue(context, currCompany.companyId + "_should_sync_new_permissions", true)
                        if (shouldSyncNewPermissions) {
                            // Need to call get user role
                            getUserRole(currCompany)
                            // Returning here means continueUserFlow runs only once, from the
                            // permission callbacks.
                            return
                        }
                    }
                    // currCompany may be null, in which case redirectToTarget sends the user to
                    // the company chooser.
                    continueUserFlow(currCompany)
                }
            }
        }
    }

    private fun openSignUpNameScreen() {
        val fragment: SignUpNameFragment = SignUpNameFragment.getInstance(getCurrentScreen())
        supportFragmentManager.beginTransaction()
                .replace(R.id.signup_container, fragment)
                .commitAllowingStateLoss()
    }

    /**
     * Reads the user from storage rather than the field, so the latest stored user id is used.
     */
    private fun getUserRole(company: CompanyObject) {
        val user = User.getCurrentUser(context)
        if (user != null) {
            val userId: String = user.id
            isInProgress = true
            binding.bizProgressBar.show()
            // The result arrives in successGetPermission or failureGetPermission, and both end in
            // continueUserFlow.
            service.getPermission(company, userId, this)
        } else {
            // No current user, continue without fetching permissions
            continueUserFlow(company)
        }
    }

    /**
     * Join point after permission handling; it stores the company because the passcode result
     * handler needs it later.
     */
    private fun continueUserFlow(company: CompanyObject?) {
        isInProgress = false
        this.company = company
        // Check if pass code is enabled but authentication is not done, if yes, render authentication, else continue normal flow
        if (PassCodeActivity.isPassCodeEnabled(context) && isAuthenticated().not()) {
            val intent = Intent(context, PassCodeActivity::class.java)
            intent.putExtra("key_pass_code_mode", PassCodeMode.AUTHENTICATE)
            // The outcome is handled in onActivityResult under CODE_PASSCODE_REQUEST.
            startActivityForResult(intent, CODE_PASSCODE_REQUEST)
        } else {
            redirectToTarget(company)
        }

    }

    /**
     * Order of choice: the beta flag plus a stored user opens Flutter. A company that has synced
     * before goes to the notification target or the main screen. Anything else opens the company
     * chooser.
     */
    private fun redirectToTarget(company: CompanyObject?) {
        val isUserOnBeta: Boolean = LocalConfig.getBooleanValue(context, "is_user_on_beta")
        val user = User.getCurrentUser(context)
        if (isUserOnBeta && user != null) {
            // Open flutter based app here
            openFlutterApp(user)
            return
        }
        when {
            company != null -> {
                val lastSyncTimeInMillis: Long = DataManager.getDayBookLastSyncTime(context, company.companyId)
                // A stored sync time of 0 or 1 counts as never synced, so the user is sent to pick
                // a company.
                if (1L < lastSyncTimeInMillis) {
                    if (intent?.getBooleanExtra("isFromNotification", false) == true) {
                        handleNotificationIntent(getIntent())
                    } else {
                        routeToMainActivity()
                    }
                } else {
                    // Need to open change company page to select the company
                    routeToChangeCompanyScreen()
                }
            }
            else -> // Need to open change company page to select the company
                routeToChangeCompanyScreen()
        }
    }

    private fun openFlutterApp(user: User?) {
        if (user != null) {
            val encId = user.id
            val username = user.userName
            val mobilecode = user.countryCode
            val mobileno = user.phone
            val emailid = user.email
            // The stored "user_token" wins; the user's own token is the fallback; if both are
            // empty an empty string is passed on.
            var authToken: String? = LocalConfig.getStringValue(context, "user_token")
            if (!Utils.isNotEmpty(authToken)) {
                if (user.userToken != null && Utils.isNotEmpty(user.userToken.token)) {
                    authToken = user.userToken.token
                }
            }

            // Sets the beta flag again so that later launches take this path.
            LocalConfig.putBooleanValue(context, "is_user_on_beta", true)
            val id = Utils.getDeviceId(context)
            val intent: Intent = FlutterMainActivity.createIntent(this, encId, username, mobilecode, mobileno, emailid, authToken
                    ?: "", id)
            startActivity(intent)
            // Remove all existing activities
            finishAffinity()
        }
    }

    private fun routeToChangeCompanyScreen() {
        val changeCompanyIntent = Intent(context, ChangeCompanyActivity::class.java)
        changeCompanyIntent.putExtra("isFromLogin", false)
        startActivity(changeCompanyIntent)
        finish()
    }

    /**
     * The class name comes from the "targetActivityName" extra and defaults to MainActivity. A
     * name that cannot be loaded is caught and also becomes MainActivity.
     */
    private fun handleNotificationIntent(intent: Intent) {
        val targetActivityName: String?
        var targetClass: Class<*>
        try {
            targetActivityName = getIntent().getStringExtra("targetActivityName")
            targetClass = Class.forName(targetActivityName ?: MainActivity::class.java.name)
        } catch (ex: Exception) {
            ex.printStackTrace()
            targetClass = MainActivity::class.java
        }
        // Only ChangeCompanyActivity is honoured as a target; any other named class still opens
        // MainActivity.
        val target: Class<*> = if (targetClass == ChangeCompanyActivity::class.java) targetClass else MainActivity::class.java

        val targetScreen: Intent?
        val bundle = intent.extras
        targetScreen = Intent(context, target)
        if (bundle != null && !bundle.isEmpty) {
            targetScreen.putExtras(bundle)
        }
        targetScreen.data = intent.data
        // Copies the launching intent's flags along with its extras and data.
        targetScreen.flags = intent.flags
        startActivity(targetScreen)
        finish()
    }

    private fun routeToMainActivity() {
        val mainActivity = Intent(context, MainActivity::class.java)
        val intent: Intent? = getIntent()
        val bundle = intent?.extras
        // Extras are forwarded only when non-empty, so notification or link data reaches
        // MainActivity.
        if (bundle != null) {
            if (!bundle.isEmpty) {
                mainActivity.putExtras(bundle)
            }
        }
        mainActivity.data = intent?.data
        startActivity(mainActivity)
        finish()
    }

    private fun loadLoginFragment() {
        val loginFragment: LoginFragment = LoginFragment.getInstance(emailId, getCurrentScreen())
        supportFragmentManager.beginTransaction()
                .replace(R.id.signup_container, loginFragment)
                .commitAllowingStateLoss()
    }

    /**
     * Every fragment factory here receives this name, whichever fragment is actually shown.
     */
    override fun getCurrentScreen(): String {
        return "EnterEmailScreen"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_PHONE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // The credential's id is trimmed and must be non-empty before the mobile screen is
                // opened with it.
                val credential: Credential? = data?.getParcelableExtra("com.google.android.gms.credentials.Credential")
                val credentialId: String? = credential?.id?.trim()
                if (!credentialId.isNullOrEmpty()) {
                    openSignUpMobileScreen(credentialId)
                }
            }
        } else if (requestCode == CODE_PASSCODE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing current user after a successful passcode result means the passcode
                // screen signed the user out.
                if (User.getCurrentUser(context) == null) {
                    // "Forgot passcode?" signed the user out: sign in again
                    loadUserEmailScreen()
                    return
                }
                updateAuthenticatedState(true)
                redirectToTarget(company)
            }
            // finish runs for every passcode result except the signed-out case, which returns
            // early.
            finish()
        }
    }

    /**
     * The fetched user is stored even when null or without a token. Routing continues only when it
     * has a token; otherwise only the progress bar is hidden.
     */
    override fun successGetUserById(updatedUser: User?) {
        binding.bizProgressBar.hide()
        User.putCurrentUser(context, updatedUser)
        if (updatedUser?.userToken != null) {
            user = updatedUser
            routeToActivity()
        }
    }

    /**
     * The first failure retries once and a second failure loads the login screen.
     */
    override fun failureGetUserById(err: String?) {
        binding.bizProgressBar.hide()
        showToast("Sorry, please try again.", false)
        if (isFirst) {
            isFirst = false
            getUserById()
        } else {
            loadLoginFragment()
        }
    }

    /**
     * With no stored "user_token", the user's own token is exchanged through createToken, or the
     * user is re-fetched when it has none. With a stored token, a refresh runs when more than 20
     * whole days have passed since the last one; otherwise routing continues. For example, 21 days
     * triggers a refresh and exactly 20 does not.
     */
    private fun createOrRefreshToken() {
        val currentTime: Long = DateTime.now().millis
        val userToken: String? = LocalConfig.getStringValue(context, "user_token")
        if (userToken == null) {
            val user: User? = user
            if (user != null) {
                val request: CreateTokenRequest? = CreateTokenRequest()
                request?.userId = user.id
                if (user.userToken != null) {
                    request?.token = user.userToken.token
                    isInProgress = true
                    binding.bizProgressBar.show()
                    service.createToken(request, this)
                } else {
                    // token is null, need to make an API call to get the user and check for the user token
                    // if the user token is null, then user need to sign in
                    if (NetworkUtils.isNetworkConnected(context)) {
                        binding.bizProgressBar.show()
                        service.getUserById(this.user?.id, this)
                    } else {
                        showToast("Please connect to internet", false)
                    }
                }
            }
        } else {
            // refresh the token if number of days is greater than 20 days, else redirect to respective activity
            val lastRefreshTime: Long = LocalConfig.getLongValue(context, "last_token_refresh")
            val days: Int = Days.daysBetween(DateTime(lastRefreshTime), DateTime(currentTime)).days
            if (days > 20) {
                isInProgress = true
                binding.bizProgressBar.show()
                service.refreshToken(this)
            } else {
                routeToActivity()
            }
        }
    }

    /**
     * The token is saved only when the returned user matches the current user's id and carries a
     * non-empty token; saveToken then continues routing. Otherwise the progress bar is hidden and
     * the flow stops.
     */
    override fun onCreateTokenSuccess(userToStoreToken: User?) {
        val currentUser: User? = User.getCurrentUser(context)
        var isTokenStored = false
        if (userToStoreToken != null && currentUser != null) {
            if (userToStoreToken.id == currentUser.id) {
                if (userToStoreToken.userToken != null) {
                    val token = userToStoreToken.userToken.token
                    if (!token.isNullOrEmpty()) {
                        isTokenStored = true
                        saveToken(token)
                    }
                }
            }
        }
        if (!isTokenStored) {
            isInProgress = false
            binding.bizProgressBar.hide()
        }
    }

    /**
     * Any creation failure clears the sign-in flag and restarts at the login screen.
     */
    override fun onCreateTokenFailure(err: String) {
        isInProgress = false
        binding.bizProgressBar.hide()
        intentToLoginScreen(err)
    }

    override fun onRefreshTokenSuccess(token: String) {
        saveToken(token)
    }

    /**
     * A 500 signs the user out only when the last refresh is more than 30 days old; otherwise the
     * user stays on the current screen. Any other code always signs out.
     */
    override fun onRefreshTokenFailure(err: String, code: Int) {
        isInProgress = false
        binding.bizProgressBar.hide()
        if (500 == code) {
            val currentTime: Long = DateTime.now().millis
            val lastSeen: Long = LocalConfig.getLongValue(context, "last_token_refresh")
            val days: Int = Days.daysBetween(DateTime(lastSeen), DateTime(currentTime)).days
            if (days > 30) {
                // Token has not been refreshed for more than 30 days, ask the user to sign in again
                intentToLoginScreen(err)
            }
        } else {
            intentToLoginScreen(err)
        }
    }

    /**
     * Stores the token on the user and under "user_token" and stamps "last_token_refresh", which
     * the 20- and 30-day checks read. Routing continues even when the token is empty.
     */
    private fun saveToken(token: String?) {
        val currentTime: Long = DateTime.now().millis
        if (Utils.isNotEmpty(token)) {
            val currentUser = User.getCurrentUser(context)
            if (currentUser?.userToken == null) {
                currentUser.userToken = UserToken()
            }
            currentUser.userToken.token = token
            User.putCurrentUser(context, currentUser)
            LocalConfig.putLongValue(context, "last_token_refresh", currentTime)
            LocalConfig.putStringValue(context, "user_token", token)
        }
        isInProgress = false
        binding.bizProgressBar.hide()
        routeToActivity()
    }

    /**
     * Clearing the sign-in flag stops the next launch from resuming the session; the new instance
     * opens the login fragment through KEY_REDIRECT_TO.
     */
    private fun intentToLoginScreen(err: String?) {
        LocalConfig.putBooleanValue(context, "is_signin_done", false)
        val intent = Intent(context, LoginSignUpActivity::class.java)
        intent.putExtra(KEY_REDIRECT_TO, "LoginScreen")
        startActivity(intent)
        // This instance is finished once the new one is started.
        showToast(err, false)
        finish()
    }

    /**
     * The role is stored under the company id only when it is non-null; either way the flow
     * continues with the same company.
     */
    override fun successGetPermission(permission: UserRole?, company: CompanyObject) {
        if (permission != null) {
            val companyId: String = company.companyId
            UserRole.putCurrentUserRole(context, permission, companyId)
            Utils.updateShouldSyncNewPermissions(context, companyId)
        }
        continueUserFlow(company)
    }

    /**
     * On failure the flow continues with the stored current company, and any previously stored
     * role stays as it is.
     */
    override fun failureGetPermission(err: String?, code: Int) {
        continueUserFlow(CompanyObject.getCurrCompany(context))
    }
}
