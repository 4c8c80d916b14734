/*
 * Shows six fixed Tally usage options in a list and enables the continue button once the user
 * picks one. On continue, it stores the choice locally and sends the updated user through the
 * service. It then swaps in one of two follow-up fragments, whichever way the update turns out.
 * Setup runs in two steps: onCreate injects dependencies and reads the referral argument, then
 * onCreateView builds the list, disables the button, loads the user and logs the screen view. The
 * selected option name is set by onSelect and read by the click handler, logEvent and the
 * navigation step.
 */
package `in`.elveza.fragment.signin_signup_flow

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norritro.androidcore.config.LocalConfig
import `in`.elveza.R
import `in`.elveza.adapter.OptionsListAdapter
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.FragmentTallyQuestionScreenBinding
import `in`.elveza.framework.FragmentBase
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.TallyQuestionOptions
import `in`.elveza.pojo.User
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible
import javax.inject.Inject

class TallyQuestionFragment : FragmentBase(), OptionsListAdapter.Listener,
    ElveZaServicev2.UpdateUserCallback {
    /**
     * Comes from the fragment arguments, so it may be null; it is added to analytics only when
     * non-empty.
     */
    private var referralScreen: String? = null
    private lateinit var binding : FragmentTallyQuestionScreenBinding
    /**
     * Holds the display name of the picked option and stays null until onSelect runs.
     */
    private var selectedTallyOption: String? = null
    /**
     * Passed to the adapter constructor, so if the view is recreated after a pick, the new adapter
     * receives the previous selection.
     */
    private var tallyQuestionOptions: TallyQuestionOptions? = null
    private lateinit var optionAdapter: OptionsListAdapter
    /**
     * Loaded in setView during onCreateView, and it must be set before the continue click reads
     * it.
     */
    private lateinit var user: User

    @Inject
    lateinit var service: ElveZaServicev2
    /**
     * Reused across view creations and cleared in populateOptions so that rebuilding the view does
     * not duplicate entries.
     */
    private val optionList = ArrayList<TallyQuestionOptions>()

    companion object {
        @JvmStatic
        fun getInstance(referralScreen: String): TallyQuestionFragment {
            val fragment = TallyQuestionFragment()
            val bundle = Bundle()
            bundle.putString(KEY_REFERRAL_SCREEN, referralScreen)
            fragment.arguments = bundle
            return fragment
        }
        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the continue click, because that click uses service.
        Injector.getComponent().inject(this)
        referralScreen = arguments?.getString(KEY_REFERRAL_SCREEN)
    }

    /**
     * These display names are the exact strings stored under "tally_user", sent to analytics and
     * compared case-insensitively when choosing the next screen.
     */
    enum class TallyUserType(val displayName: String) {
        SINGLE_USER_TALLY("Single User Tally"),
        MULTI_USER_TALLY("Multi User Tally"),
        EDUCATIONAL_TALLY("Educational Mode"),
        LEARNING_TALLY("I am learning Tally"),
        NOT_SURE("I am not sure"),
        DO_NOT_USE_TALLY("I don’t use Tally")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist first, because populateOptions uses recyclerOptionsList and
        // setView uses continueBtn.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tally_question_screen, container, false)
        populateOptions()
        setView()
        setClickListeners()
        return binding.root
    }

    private fun populateOptions() {
        optionList.clear()
        optionList.add(TallyQuestionOptions(TallyUserType.SINGLE_USER_TALLY.displayName, R.drawable.ic_person_primary_24))
        optionList.add(TallyQuestionOptions(TallyUserType.MULTI_USER_TALLY.displayName, R.drawable.ic_multi_person_primary_24))
        optionList.add(TallyQuestionOptions(TallyUserType.EDUCATIONAL_TALLY.displayName, R.drawable.ic_education_primary_24))
        optionList.add(TallyQuestionOptions(TallyUserType.LEARNING_TALLY.displayName, R.drawable.ic_learning_primary_24))
        optionList.add(TallyQuestionOptions(TallyUserType.NOT_SURE.displayName, R.drawable.ic_not_sure))
        optionList.add(TallyQuestionOptions(TallyUserType.DO_NOT_USE_TALLY.displayName, R.drawable.ic_dont_use))
        setAdapter()
    }

    private fun setAdapter() {
        optionAdapter = OptionsListAdapter(tallyQuestionOptions)
        binding.recyclerOptionsList.adapter = optionAdapter
        optionAdapter.setListener(this)
        optionAdapter.updateData(optionList)
    }

    private fun setView() {
        // The button starts disabled, and only onSelect enables it.
        setBtnEnabled(false)
        user = User.getCurrentUser(context)
        logEvent("Screenview")
    }

    /**
     * Switches the tint between the primary and black_light colors along with the enabled state.
     */
    private fun setBtnEnabled(isEnabled: Boolean) {
        var btn = binding.continueBtn
        btn.backgroundTintList = if (isEnabled) {
            ColorStateList.valueOf(btn.context.resources.getColor(R.color.primary))
        } else {
            ColorStateList.valueOf(btn.context.resources.getColor(R.color.black_light))
        }
        btn.isEnabled = isEnabled
    }

    private fun setClickListeners() {
        binding.continueBtn.setOnClickListener{
            // Guards against a tap with nothing picked, even though the button is disabled until a
            // selection is made.
            if(!selectedTallyOption.isNullOrEmpty()){
                showProgressBar()
                // Stores the raw display name, for example "Multi User Tally".
                LocalConfig.putStringValue(context, "tally_user", selectedTallyOption)
                // Only single and multi user Tally count as Tally users
                val tallyQuestion = if(TallyUserType.SINGLE_USER_TALLY.displayName.equals(
                        selectedTallyOption,
                        true
                    ) || TallyUserType.MULTI_USER_TALLY.displayName.equals(
                        selectedTallyOption,
                        true
                    )
                ) "yes" else "no"
                // Saves the derived flag; for example, "Educational Mode" gives "no" and "Single
                // User Tally" gives "yes".
                LocalConfig.putStringValue(
                    context,
                    "tally_question",
                    tallyQuestion
                )
                // Must run after "tally_question" is written, because logEvent reads it back for
                // the Type parameter.
                logEvent("TallyUser")
                // Reads the flag back from storage; if it matches neither "yes" nor "no",
                // isTallyUser is left unchanged.
                val tallyQuestionValue = LocalConfig.getStringValue(context, "tally_question")
                if("No".equals(tallyQuestionValue, true)){
                    user.isTallyUser = false
                } else if("Yes".equals(tallyQuestionValue, true)){
                    user.isTallyUser = true
                }
                user.tallyType = LocalConfig.getStringValue(context, "tally_user")
                // The outcome returns through successUpdateUser or failureUpdateUser, and both of
                // them lead to navigation.
                service.updateUser(null, user, this)
            }
        }
    }

    private fun showProgressBar() {
        binding.progressBarLayout.visible()
        binding.progressBar.show()
    }

    /**
     * Hides the spinner, then routes Single or Multi User Tally to YesTallyFragment and every
     * other option to NoTallyFragment, using the same test as the click handler.
     */
    private fun hideProgressBar() {
        binding.progressBarLayout.gone()
        binding.progressBar.hide()
        if(!selectedTallyOption.isNullOrEmpty()){
            if (TallyUserType.SINGLE_USER_TALLY.displayName.equals(
                    selectedTallyOption, true
                ) || TallyUserType.MULTI_USER_TALLY.displayName.equals(
                    selectedTallyOption,
                    true
                )
            ) {
                if (activity != null) {
                    val manager: FragmentManager = activity!!.supportFragmentManager
                    val transaction: FragmentTransaction = manager.beginTransaction()
                    transaction.replace(
                        R.id.signup_container,
                        YesTallyFragment.getInstance(getCurrentScreen())
                    )
                    // Allows the replace to go ahead even if the activity has already saved its
                    // state, though the change may then be lost on restore.
                    transaction.commitAllowingStateLoss()
                }
            } else {
                if (activity != null) {
                    val manager: FragmentManager = activity!!.supportFragmentManager
                    val transaction: FragmentTransaction = manager.beginTransaction()
                    transaction.replace(
                        R.id.signup_container,
                        NoTallyFragment.getInstance(getCurrentScreen())
                    )
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Updates the adapter highlight, records the pick and enables continue; selectedTallyOption
     * becomes the option's name.
     */
    override fun onSelect(tallyOptions: TallyQuestionOptions) {
        optionAdapter.updateSelectedSubscription(tallyOptions)
        tallyQuestionOptions = tallyOptions
        setBtnEnabled(true)
        selectedTallyOption = tallyOptions.optionName.toString()
    }

    /**
     * Saves the user returned by the server, then navigates.
     */
    override fun successUpdateUser(user: User) {
        User.putCurrentUser(context, user)
        hideProgressBar()
    }

    override fun failureUpdateUser(message: String?, statusCode: Int) {
        // On failure, saves the locally modified user, which already carries tallyType and
        // isTallyUser, and navigates the same way as on success.
        User.putCurrentUser(context, user)
        hideProgressBar()
    }

    /**
     * Always sends CurrentScreen and Version, and adds ReferralScreen only when it is present.
     */
    private fun logEvent(event: String){
        val params = HashMap<String, Any>()
        if(!referralScreen.isNullOrEmpty()) {
            params["ReferralScreen"] = referralScreen!!
        }
        params["CurrentScreen"] = getCurrentScreen()
        params["Version"] = "3"
        // Only the TallyUser event gets the button label, the chosen type and the stored yes/no
        // flag.
        if("TallyUser".equals(event, true)) {
            val buttonText = binding.continueBtn.text.toString().trim()
            if (buttonText.isNotEmpty()) {
                params["CtaTag"] = Utils.removeSpaceFromStringNCapitalize(buttonText)
            }
            if(! selectedTallyOption.isNullOrEmpty()) {
                params["UserTallyType"] = selectedTallyOption!!
            }
            params["Type"] = LocalConfig.getStringValue(
                context,
                "tally_question"
            )
        }
        Analytics.logEvent(event, params)
    }

    /**
     * Used as the CurrentScreen analytics value and passed to the next fragment as its referral
     * screen.
     */
    override fun getCurrentScreen(): String {
        return "UserTallyTypeSelection"
    }


}
