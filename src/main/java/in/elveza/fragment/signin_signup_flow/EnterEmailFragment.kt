/*
 * Runs the email step of sign-in and sign-up, and routes users who are already signed in to the
 * right screen. As the user types, the entered email is checked and the next button is enabled
 * only for a valid address. On focus, an empty field opens the platform email hint picker. Tapping
 * next asks the service whether the email exists, then swaps in the login or password fragment.
 * When the "is_signin_done" flag is set, the cached user's token is created or refreshed through
 * service callbacks, then saveToken, routeToActivity and continueUserFlow pick the next screen.
 * The next screen depends on the profile, OTP, permissions, pass code and company state.
 */
package `in`.elveza.fragment.signin_signup_flow

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.norritro.androidcore.config.LocalConfig
import com.norritro.androidcore.util.NetworkUtils

import `in`.elveza.R
import `in`.elveza.activity.ChangeCompanyActivity
import `in`.elveza.activity.MainActivity
import `in`.elveza.activity.OtpVerificationActivity
import `in`.elveza.activity.PassCodeActivity
import `in`.elveza.analytics.Analytics
import `in`.elveza.core.DataManager
import `in`.elveza.databinding.FragmentSignUpEmailBinding
import `in`.elveza.enums.PassCodeMode
import `in`.elveza.framework.FragmentBase
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.CommonResponse
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CreateTokenRequest
import `in`.elveza.pojo.User
import `in`.elveza.pojo.UserRole
import `in`.elveza.pojo.UserToken
import `in`.elveza.utils.EspressoIdlingResource
import `in`.elveza.utils.KeyboardUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.showToast
import `in`.elveza.utils.extensions.visible

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Each service call passes this fragment as its callback, so every network step of the flow
 * resumes in one of the success or failure overrides below.
 */
class EnterEmailFragment : FragmentBase(), TextWatcher, ElveZaServicev2.CheckIfUserExistCallback,
    ElveZaServicev2.CreateTokenCallback, ElveZaServicev2.GetUserByIdCallback,
    ElveZaServicev2.RefreshTokenCallback, ElveZaServicev2.GetPermissionCallback,
    View.OnFocusChangeListener {

    companion object {
        private const val KEY_REFERRAL_SCREEN: String = "key_referral_screen"
        private const val KEY_EMAIL: String = "key_email"
        /**
         * Tags the hint picker request so that onActivityResult can tell its result apart from any
         * other.
         */
        private const val EMAIL_REQUEST_CODE = 5000

        @JvmStatic
        fun getInstance(referralScreen: String, email: String?): EnterEmailFragment {
            // Both values are stored as arguments so they survive fragment re-creation; email may
            // be null, and setView then leaves the field empty.
            return EnterEmailFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_EMAIL, email)
                    putString(KEY_REFERRAL_SCREEN, referralScreen)
                }
            }
        }
    }

    private var isInProgress: Boolean = false
    /**
     * Read from the arguments in onCreate, and sent in analytics events only when not empty.
     */
    private var referralScreen: String? = null
    /**
     * Prefills the field in setView, and is also the email handed to LoginFragment when the token
     * step fails.
     */
    private var email: String? = null

    /**
     * Loaded only when the sign-in flag is set in onCreateView, and never reassigned. Because
     * routeToActivity bails out while it is null, routing happens only for that signed-in path.
     */
    private var user: User? = null
    private lateinit var binding: FragmentSignUpEmailBinding

    @Inject
    lateinit var service: ElveZaServicev2

    /**
     * Holds "Yes" or "No" once the existence check resolves, and is added to the EnteredEmail
     * event; it must be set before that event is logged.
     */
    private var isNewUser : String?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish before onCreateView runs, because that method may already call
        // service.
        Injector.getComponent().inject(this)
        arguments?.let {
            referralScreen = it.getString(KEY_REFERRAL_SCREEN)
            email = it.getString(KEY_EMAIL)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_email, container, false)

        // An already signed-in user gets a token created or refreshed before being routed on
        val isSignInDone = LocalConfig.getBooleanValue(context, "is_signin_done", false)
        // The flag defaults to false, so a fresh install skips this block and only shows the email
        // form.
        if(isSignInDone){
            user = User.getCurrentUser(context)
            user?.let {
                // With a token, the token step runs directly. Without one, the user is fetched
                // again first, and successGetUserById continues the token step only if the fresh
                // copy carries a token.
                if(user!!.userToken!=null){
                    createOrRefreshToken()
                }else{
                    if (NetworkUtils.isNetworkConnected(context)) {
                        binding.bizProgressBar.show()
                        service.getUserById(user?.id, this)
                    } else {
                        activity?.showToast(resources.getString(R.string.please_connect_to_internet), false)
                    }
                }
            }
        }
        // Logged before any existence check, so isNewUser is still null and is not part of this
        // event.
        logEvent("Screenview")
        // Hides the bottom tally layout while the soft keyboard is open and shows it again when
        // the keyboard closes.
        KeyboardUtils.addKeyboardToggleListener(requireActivity()) { isOpen: Boolean ->
            if (isOpen) binding.tallyLayout.gone() else binding.tallyLayout.visible()
        }
        setView()
        setClickListeners()
        return binding.root
    }

    /**
     * The button starts disabled; a prefilled email enables it only if it validates.
     */
    private fun setView() {
        setBtnEnabled(false)
        // The text is set before the watcher is attached, so the prefill does not go through
        // afterTextChanged. That is why the button state is set here directly and no error message
        // shows for a prefilled value.
        if (!email.isNullOrEmpty()) {
            binding.email.setText(email)
            setBtnEnabled(Utils.isValidEmail(email))
        }
        binding.tvNext.text = context.getString(R.string.next)
        binding.email.addTextChangedListener(this@EnterEmailFragment)
        binding.email.onFocusChangeListener = this
    }

    /**
     * Gaining focus with an empty field opens the hint picker. Losing focus asks for focus back,
     * which keeps the input focused on this screen.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val typedEmail: String? = binding.email.text?.toString()?.trim { it <= ' ' }
            // The text is trimmed of every character up to and including space, so a field holding
            // only whitespace still opens the picker.
            if (!Utils.isNotEmpty(typedEmail)) {
                try {
                    requestEmailHint()
                } catch (exception: java.lang.Exception) {
                    binding.email.requestFocus()
                    exception.printStackTrace()
                    Analytics.logException(exception)
                }
            } else {
                binding.email.requestFocus()
            }
            // Refreshes the button state on each focus gain, covering text set without the
            // watcher.
            setBtnEnabled(Utils.isValidEmail(binding.email.text.toString()))
        }
        else {
            binding.email.requestFocus()
        }
    }

    /**
     * The colour and the enabled flag change together, so a disabled button always shows the
     * black_light tint and an enabled one the primary tint.
     */
    private fun setBtnEnabled(isEnabled: Boolean) {
        run {
            if (isEnabled) {
                binding.nextBtn.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context, R.color
                            .primary
                    )
                )
            } else {
                binding.nextBtn.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context, R.color
                            .black_light
                    )
                )
            }
            binding.nextBtn.isEnabled = isEnabled
        }
    }

    private fun setClickListeners() {
        binding.nextBtn.setOnClickListener { checkIfEmailExistsAPI() }
        binding.txtBtnPrivacyPolicy.setOnClickListener {
            Utils.openUrl(activity, "https://www.company.example/privacy.html")
        }
    }

    /**
     * An invalid email does nothing, so the button state alone guards the call. The idling counter
     * is raised only after validation.
     */
    private fun checkIfEmailExistsAPI() {
        val email: String = Utils.getStringFromEditText(binding.email)
        if(Utils.isValidEmail(email)){
            val activity = activity
            Utils.hideKeyboard(activity, binding.email)
            EspressoIdlingResource.increment()
            if (NetworkUtils.isNetworkConnected(context)) {
                // The progress indicator also makes the button unclickable, which stops a second
                // request until a callback runs hideProgressBar.
                showProgressBar()
                service.checkIfUserExist(email, this)
            } else {
                activity?.showToast(resources.getString(R.string.please_connect_to_internet), false)
            }
        }
    }

    /**
     * Decides between creating a token, refreshing one or routing straight on, based on whether a
     * token string is stored locally.
     */
    private fun createOrRefreshToken() {
        val currentBizTime: Long = DateTime.now().millis
        val userToken: String? = LocalConfig.getStringValue(context, "user_token")
        // No stored token string: it is created from the token carried by the cached user. If the
        // user carries none, the user is fetched again so successGetUserById can retry.
        if (userToken == null) {
            val request = CreateTokenRequest()
            user?.let {
                request.userId = user?.id
                if (user?.userToken != null) {
                    request.token = user?.userToken?.token
                    isInProgress = true
                    service.createToken(request, this)
                } else if (NetworkUtils.isNetworkConnected(context)) {
                    service.getUserById(user?.id, this)
                } else {
                    activity?.showToast(resources.getString(R.string.please_connect_to_internet), false)
                }
            }
        } else {
            val currentBizToken: Long = LocalConfig.getLongValue(context, "last_token_refresh")
            // Counts whole days from the last stored refresh time to now. For example, 21 days ago
            // gives 21, so a refresh is requested; 20 days gives 20, so the flow routes on without
            // a refresh.
            val diffInWeeks: Int = Days.daysBetween(DateTime(currentBizToken),
                DateTime(currentBizTime)).days

            if (diffInWeeks > 20) {
                isInProgress = true
                binding.bizProgressBar.show()
                service.refreshToken(this)
            } else {
                routeToActivity()
            }
        }
    }

    /**
     * Walks through the profile in order: name, phone, OTP verification, then permissions and
     * company. It leaves at the first step still needed. All checks read the user field loaded in
     * onCreateView.
     */
    private fun routeToActivity() {
        user?.let {
            if (Utils.isNotEmpty(it.email)) {
                if (NetworkUtils.isNetworkConnected(context)) {
                    val userName = user?.userName?.trim()
                    // A name that is blank after trimming counts as missing.
                    if (userName.isNullOrEmpty()) { //show name screen
                        // Each fragment swap is guarded by a running-activity check and committed
                        // allowing state loss, since these paths can run from network callbacks
                        // after the activity has saved its state.
                        if (Utils.isActivityRunning(activity)) {
                            val nameFragment = SignUpNameFragment.getInstance(currentScreen)
                            activity?.run {
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.signup_container, nameFragment)
                                    .commitAllowingStateLoss()
                            }
                        }
                    }  else {
                        val mobile = user!!.phone?.trim()
                        if (mobile.isNullOrEmpty()) {
                            if (Utils.isActivityRunning(activity)) {
                                val signUpMobileFragment = SignUpMobileFragment.getInstance(currentScreen, null, null)
                                activity?.run {
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.signup_container, signUpMobileFragment)
                                        .commitAllowingStateLoss()
                                }
                            }
                        } else {
                            // OTP verification takes priority over permissions and the company
                            // choice, and this activity is finished so the user cannot go back to
                            // it.
                            val needOtpVerification = LocalConfig.getBooleanValue(context, "need_otp_verification", false)
                            if (needOtpVerification) {
                                if (Utils.isActivityRunning(activity)) {
                                    startActivity(Intent(activity, OtpVerificationActivity::class.java))
                                    activity?.finish()
                                }
                            } else {
                                val currCompany = CompanyObject.getCurrCompany(context)
                                // The per-company sync flag defaults to true, so a company that
                                // has never synced permissions fetches its role before the flow
                                // continues.
                                if (null != currCompany &&
                                    LocalConfig.getBooleanValue(
                                        context,
                                        currCompany.companyId + "_should_sync_new_permissions", true
                                    )
                                ) {
                                    getUserRole(currCompany)
                                } else {
                                    continueUserFlow(currCompany)
                                }
                            }
                        }
                    }
                } else {
                    activity?.showToast(resources.getString(R.string.please_connect_to_internet), false)
                }
            }
        }
    }

    /**
     * Needs the stored current user for its id. Without one, it skips the permission fetch and
     * continues directly.
     */
    private fun getUserRole(currCompany: CompanyObject) {
        val currentUser = User.getCurrentUser(context)
        if (currentUser != null) {
            val userId = currentUser.id
            isInProgress = true
            binding.bizProgressBar.show()
            service.getPermission(currCompany, userId, this)
        } else {
            continueUserFlow(currCompany)
        }
    }

    /**
     * The pass code screen, when enabled, takes priority over choosing between the main screen and
     * the company screen.
     */
    private fun continueUserFlow(currCompany: CompanyObject?) {
        isInProgress = false
        if (PassCodeActivity.isPassCodeEnabled(context)) {
            activity?.let {
                val passCodeIntent = Intent(context, PassCodeActivity::class.java)
                passCodeIntent.putExtra("key_pass_code_mode", PassCodeMode.AUTHENTICATE)
                startActivity(passCodeIntent)
                it.finish()
            }
        } else {
            if (null != currCompany) {
                // A company that has synced its day book goes straight to the main screen
                val dayBookLastSyncTime : Long = DataManager.getDayBookLastSyncTime(context, currCompany.companyId)

                // Only a day book sync time greater than 1 counts as synced. Values 0 and 1 both
                // lead to the company screen, as does having no current company.
                if (1L < dayBookLastSyncTime) {
                    routeToMainActivity()
                } else {
                    routeToChangeCompanyScreen()
                }
            } else {
                routeToChangeCompanyScreen()
            }
        }
    }

    private fun routeToChangeCompanyScreen() {
        activity?.let {
            val changeCompanyIntent = Intent(context, ChangeCompanyActivity::class.java)
            // The "isFromLogin" extra is set to false on this path.
            changeCompanyIntent.putExtra("isFromLogin", false)
            startActivity(changeCompanyIntent)
            it.finish()
        }
    }

    private fun routeToMainActivity() {
        activity?.let {
            val mainIntent = Intent(context, MainActivity::class.java)
            startActivity(mainIntent)
            it.finish()
        }
    }

    private fun showProgressBar() {
        // The progress indicator is drawn on the label, centred in white with a 16 px radius.
        binding.tvNext.showProgress {
            gravity = DrawableButton.GRAVITY_CENTER
            progressColor = Color.WHITE
            progressRadiusPx = 16
        }
        binding.nextBtn.isClickable = false
        binding.tvNext.isClickable = false
    }

    /**
     * Undoes showProgressBar. Every existence-check callback calls it first, so the button becomes
     * usable again whatever the outcome.
     */
    private fun hideProgressBar() {
        binding.nextBtn.isClickable = true
        binding.tvNext.isClickable = true
        // The next label is passed back so the button shows the same text once the progress
        // indicator is removed.
        val buttonText = context.getString(R.string.next)
        binding.tvNext.hideProgress(buttonText)
    }

    /**
     * Three states: an empty field disables the button with no error; a valid email enables it
     * with the primary outline; anything else disables it and shows the error with the
     * error_support outline.
     */
    override fun afterTextChanged(editText: Editable?) {
        if (!editText.isNullOrEmpty()) {
            if (Utils.isValidEmail(editText.toString())) {
                setBtnEnabled(true)
                binding.errorMessage.gone()
                binding.emailInputLayout.setBoxStrokeColor(
                    ContextCompat.getColor(
                        context,
                        R.color
                            .primary
                    )
                )
            } else {
                setBtnEnabled(false)
                binding.errorMessage.visible()
                binding.emailInputLayout.setBoxStrokeColor(
                    ContextCompat.getColor(
                        context, R.color
                            .error_support
                    )
                )
            }
        } else {
            setBtnEnabled(false)
            binding.errorMessage.gone()
            binding.emailInputLayout.setBoxStrokeColor(
                ContextCompat.getColor(
                    context, R.color
                        .primary
                )
            )
        }
    }

    /**
     * Hides the progress indicator and releases the idling counter whether the response is null,
     * recognised or not.
     */
    override fun onCheckIfUserExistSuccess(cr: CommonResponse?) {
        hideProgressBar()
        cr?.let {
            if (Utils.isNotEmpty(it.message)) {
                val email: String = Utils.getStringFromEditText(binding.email)
                //response is true if user exist else false
                if (it.message.equals(other = "true", ignoreCase = true)) {
                    // An existing account goes to LoginFragment with the typed email.
                    isNewUser = "No"
                    logEvent("EnteredEmail")
                    val fragment: Fragment? = activity?.run {
                        LoginFragment.getInstance(email, currentScreen)
                    }
                    fragment?.let {
                        activity?.run {
                            supportFragmentManager.beginTransaction()
                                .replace(R.id.signup_container, it)
                                .commitAllowingStateLoss()
                        }
                    }
                } else if (it.message.equals(other = "false", ignoreCase = true)) {
                    isNewUser = "Yes"
                    logEvent("EnteredEmail")
                    checkAbAndRedirect(email)
                }
            }
        }
        EspressoIdlingResource.decrement()
    }

    /**
     * Every new-user path ends here and always opens SignUpPasswordFragment with the given email,
     * but only while the activity is running.
     */
    private fun checkAbAndRedirect(email: String) {
        if (Utils.isActivityRunning(activity)) {
            val passwordFragment: Fragment? = SignUpPasswordFragment.getInstance(email, currentScreen)
            activity?.run {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.signup_container, passwordFragment!!)
                        .commitAllowingStateLoss()
            }
        }
    }

    /**
     * A 400 shows a fixed invalid-email toast. A 500 treats the email as new and moves on to the
     * password step. Any other code shows the server message or a generic one.
     */
    override fun onCheckIfUserExistFailure(errorMessage: String?, errorCode: Int) {
        hideProgressBar()
        if (400 == errorCode) {
            activity?.showToast("Please enter a valid email address", false)
        } else if (500 == errorCode) { //internal server error
            isNewUser = "Yes"
            logEvent("EnteredEmail")
            val email = binding.email.text?.toString()?.trim()
            // Re-reads and re-validates the field, since its text may have changed after the
            // request was sent.
            if (Utils.isValidEmail(email)) {
                checkAbAndRedirect(email!!)
            }
        } else {
            activity?.showToast(errorMessage ?: "Something went wrong", false)
        }
        EspressoIdlingResource.decrement()
    }

    /**
     * The token is saved only when the returned user matches the stored current user by id and
     * carries a non-empty token. saveToken then routes on and leaves the progress bar to the next
     * step. In every other case the progress bar is hidden and the flow stops on this screen.
     */
    override fun onCreateTokenSuccess(user: User?) {
        var hideProgress = true
        val currUser = User.getCurrentUser(context)
        if (user != null && currUser != null && user.id == currUser.id && user.userToken != null) {
            val token: String? = user.userToken?.token
            if (!token.isNullOrEmpty()) {
                saveToken(token)
                hideProgress = false
            }
        }

        if (hideProgress) {
            isInProgress = false
            binding.bizProgressBar.hide()
        }
    }

    /**
     * Any creation failure clears the sign-in flag and sends the user to the login step.
     */
    override fun onCreateTokenFailure(message: String) {
        isInProgress = false
        binding.bizProgressBar.hide()
        intentToLoginScreen(message)
    }

    override fun onRefreshTokenSuccess(token: String) {
        saveToken(token)
    }

    /**
     * A 500 sends the user to login only when the last refresh is more than 30 days old. For
     * example, at 25 days the progress bar just hides and the screen stays. Any other error code
     * always goes to login.
     */
    override fun onRefreshTokenFailure(message: String, errorCode: Int) {
        isInProgress = false
        binding.bizProgressBar.hide()
        if (500 == errorCode) {
            val currentBizTime: Long = DateTime.now().millis
            val currentBizToken: Long = LocalConfig.getLongValue(
                context,
                "last_token_refresh"
            )
            val dateTimeBiz = DateTime(currentBizTime)
            val dateTimeToken = DateTime(currentBizToken)
            val diffInWeeks: Int = Days.daysBetween(dateTimeToken, dateTimeBiz).days
            if (diffInWeeks > 30) {
                intentToLoginScreen(message)
            }
        } else {
            intentToLoginScreen(message)
        }
    }

    /**
     * A null role stores nothing and leaves the sync flag unchanged, but the flow still continues.
     */
    override fun successGetPermission(userRole: UserRole?, currCompany: CompanyObject) {
        if (userRole != null) {
            val currCompanyId = currCompany.companyId
            UserRole.putCurrentUserRole(context, userRole, currCompanyId)
            Utils.updateShouldSyncNewPermissions(context, currCompanyId)
        }
        continueUserFlow(currCompany)
    }

    /**
     * A failed permission fetch does not block the user; the flow continues with the stored
     * current company.
     */
    override fun failureGetPermission(message: String?, errorCode: Int) {
        continueUserFlow(CompanyObject.getCurrCompany(context))
    }

    /**
     * Writes the token into the stored user, creating its token holder when missing. It then
     * records the refresh time and the token string that createOrRefreshToken reads next time. It
     * routes on even when the token is null or empty and nothing was saved.
     */
    private fun saveToken(token: String?) {
        val currentBizTime: Long = DateTime.now().millis
        token?.let {
            if (Utils.isNotEmpty(it)) {
                var user = User.getCurrentUser(context)
                if (user != null) {
                    if (null == user.userToken) {
                        user.userToken = UserToken()
                    }
                    user.userToken?.token = token
                    // updating shared pref with new token
                    User.putCurrentUser(context, user)
                    LocalConfig.putLongValue(context, "last_token_refresh", currentBizTime)
                    LocalConfig.putStringValue(context, "user_token", token)
                }
            }
        }
        routeToActivity()
    }

    /**
     * Clearing the flag means the next time this fragment is created, the token step is skipped.
     */
    private fun intentToLoginScreen(message: String?) {
        LocalConfig.putBooleanValue(context, "is_signin_done", false)
        activity?.run {
            // Uses the email from the arguments, not the field text, and falls back to an empty
            // string.
            val email: String = this@EnterEmailFragment.email ?: ""
            val fragment: Fragment? = activity?.run {
                LoginFragment.getInstance(email, currentScreen)
            }
            fragment?.let {
                activity?.run {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.signup_container, it)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * The fetched user replaces the stored one. Without a token the flow stops here with the
     * progress bar hidden.
     */
    override fun successGetUserById(freshUser: User?) {
        binding.bizProgressBar.hide()
        User.putCurrentUser(context, freshUser)
        if (freshUser?.userToken != null) {
            createOrRefreshToken()
        }
    }

    /**
     * Falls back to the cached user and tries the token step again when a token is available.
     */
    override fun failureGetUserById(errorMessage: String?) {
        binding.bizProgressBar.hide()
        // Either condition makes createOrRefreshToken take its create or refresh branch instead of
        // fetching the user, so this failure does not trigger another fetch.
        if (user?.userToken != null || LocalConfig.getStringValue(context, "user_token") != null) {
            createOrRefreshToken()
        } else {
            activity?.showToast(errorMessage ?: "Something went wrong", false)
        }
    }

    /**
     * The send exception from launching the picker is passed on to onFocusChange, which catches
     * it.
     */
    @Throws(IntentSender.SendIntentException::class)
    private fun requestEmailHint() {
        if (activity == null || !Utils.isActivityRunning(activity)) {
            binding.email.requestFocus()
        } else {
            // Asks the credentials client for a picker limited to email identifiers, and starts it
            // for a result under EMAIL_REQUEST_CODE.
            val hintRequest =
                HintRequest.Builder().setEmailAddressIdentifierSupported(true).build()
            val credentialsClient = Credentials.getClient(context)
            val intent = credentialsClient.getHintPickerIntent(hintRequest)
            startIntentSenderForResult(
                intent.intentSender,
                EMAIL_REQUEST_CODE, null, 0, 0, 0, null
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every outcome other than a picked, non-empty email only returns focus to the field.
        if (EMAIL_REQUEST_CODE == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val credential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                val userEmail = credential?.id
                if (!userEmail.isNullOrEmpty()) {
                    binding.email.setText(userEmail)
                    setBtnEnabled(Utils.isValidEmail(userEmail))
                    // A picked email starts the existence check right away, without waiting for a
                    // tap on next.
                    checkIfEmailExistsAPI()
                } else {
                    binding.email.requestFocus()
                }
            } else {
                binding.email.requestFocus()
            }
        } else {
            binding.email.requestFocus()
        }
    }

    /**
     * Every event carries the current screen and version "3", plus the referral screen when one
     * exists. EnteredEmail also carries the trimmed field text and, once known, isNewUser.
     */
    private fun logEvent(eventName: String) {
        val eventParam: HashMap<String, Any?> = HashMap<String, Any?>()
        if (!referralScreen.isNullOrEmpty()) {
            eventParam["ReferralScreen"] = referralScreen
        }
        eventParam["CurrentScreen"] = currentScreen
        eventParam["Version"] = "3"
        if ("EnteredEmail".equals(eventName, ignoreCase = true)) {
            eventParam["Email"] = binding.email.text.toString().trim()
            if (!isNewUser.isNullOrEmpty()) {
                eventParam["IsNewUser"] = isNewUser
            }
        }
        Analytics.logEvent(eventName, eventParam)
    }

    /**
     * Used as the current screen both in analytics and as the screen passed to every fragment
     * opened from here.
     */
    override fun getCurrentScreen(): String = "EnterEmailScreen"

    /**
     * Only afterTextChanged reacts to edits; the other two watcher methods are required by the
     * interface and stay empty.
     */
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
}
