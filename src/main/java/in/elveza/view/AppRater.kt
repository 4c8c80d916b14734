package `in`.elveza.view

import android.app.Dialog
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.norritro.androidcore.config.LocalConfig
import `in`.elveza.R

/**
 * Decides when to ask for a rating. Launch count, timestamps and the user's answer are kept in
 * LocalConfig, so they survive restarts.
 */
object AppRater {

    private const val PREF_LAUNCH_COUNT = "launch_count"
    private const val PREF_FIRST_LAUNCHED = "date_firstlaunch"
    private const val PREF_LAST_LAUNCHED = "date_lastlaunch"
    private const val PREF_DONT_SHOW_AGAIN = "dontshowagain"
    private const val PREF_REMIND_LATER = "remindmelater"

    private const val DAYS_UNTIL_PROMPT = 30
    private const val LAUNCHES_UNTIL_PROMPT = 40

    /**
     * These are mutable so the six-argument launch can override them. New values stay in this
     * object for the rest of the process and also apply to later two-argument launches.
     */
    private var DAYS_UNTIL_PROMPT_FOR_REMIND_LATER = 90
    private var LAUNCHES_UNTIL_PROMPT_FOR_REMIND_LATER = 300

    fun launch(context: Context, activity: FragmentActivity) {
        launch(context, activity, DAYS_UNTIL_PROMPT, LAUNCHES_UNTIL_PROMPT)
    }

    fun launch(
        context: Context,
        activity: FragmentActivity,
        numDays: Int,
        numLaunches: Int,
        numDaysRemindLater: Int,
        numLaunchesRemindLater: Int
    ) {
        // Set before the check, so this launch already uses the new remind-later thresholds.
        setNumDaysForRemindLater(numDaysRemindLater)
        setNumLaunchesForRemindLater(numLaunchesRemindLater)
        launch(context, activity, numDays, numLaunches)
    }

    private fun launch(
        mContext: Context,
        activity: FragmentActivity,
        numDays: Int,
        numLaunches: Int
    ) {
        // Set by No thanks or Rate. Once true, nothing else is counted or stored.
        if (LocalConfig.getBooleanValue(mContext, PREF_DONT_SHOW_AGAIN, false)) {
            return
        }

        val currentTimeMillis = System.currentTimeMillis()
        val lastSavedTime = LocalConfig.getLongValue(mContext, PREF_LAST_LAUNCHED)
        // Saved before the comparison, so the next launch measures its gap from this one.
        LocalConfig.putLongValue(mContext, PREF_LAST_LAUNCHED, currentTimeMillis)
        // A negative stored value means no earlier launch was recorded, so the first launch only
        // records its time. 14 days is 1000 * 3600 * 24 * 14L = 1,209,600,000 ms. After a longer
        // gap this launch is not counted.
        if (lastSavedTime >= 0 && currentTimeMillis - lastSavedTime < (1000 * 3600 * 24 * 14L)) {
            // less than 14 days since the last launch means the app is in active use
            var daysToCheck = numDays
            var launchesToCheck = numLaunches
            // After Later, or after a failed review flow, the remind-later thresholds replace the
            // ones passed in.
            if (LocalConfig.getBooleanValue(mContext, PREF_REMIND_LATER, false)) {
                daysToCheck = DAYS_UNTIL_PROMPT_FOR_REMIND_LATER
                launchesToCheck = LAUNCHES_UNTIL_PROMPT_FOR_REMIND_LATER
            }
            var launchCount = LocalConfig.getLongValue(mContext, PREF_LAUNCH_COUNT);
            launchCount += 1
            // Keeps the count from going negative if the increment wraps past Long.MAX_VALUE.
            if (launchCount < 0) launchCount = 0
            LocalConfig.putLongValue(mContext, PREF_LAUNCH_COUNT, launchCount)
            // Written only while unset. saveResponse also resets it whenever an answer is stored.
            if (LocalConfig.getLongValue(mContext, PREF_FIRST_LAUNCHED) < 0) {
                LocalConfig.putLongValue(mContext, PREF_FIRST_LAUNCHED, currentTimeMillis)
            }
            // The 24L keeps the product in Long. For example, 30 days gives 2,592,000,000 ms,
            // which is more than an Int can hold.
            if (launchCount >= launchesToCheck || currentTimeMillis - LocalConfig.getLongValue(mContext, PREF_FIRST_LAUNCHED) >= daysToCheck * 24L * 60 * 60 * 1000) {
                showRateAlertDialog(mContext, activity)
            }
        }
    }

    private fun showRateAlertDialog(
        mContext: Context,
        activity: FragmentActivity
    ) {
        val dialogTitle = mContext.getString(R.string.apprater_dialog_title)
        // The app label fills the placeholder in the dialog title format string.
        val APP_NAME = mContext.applicationInfo.loadLabel(mContext.packageManager).toString()
        val alertDialogBuilder = AlertDialog
            .Builder(activity, R.style.AlertDialogTheme)
        alertDialogBuilder.setTitle(String.format(dialogTitle, APP_NAME))
            .setMessage(mContext.getString(R.string.apprater_rate_message))
            .setCancelable(true)
            .setPositiveButton(
                mContext.getString(R.string.apprater_rate)
            ) { dialog, which ->
                // RATE stops further prompts and starts the in-app review flow
                saveResponse(mContext, true, true)
                // Runs after the answer is saved as final. ratingFailed reverts it to remind-later
                // if the review flow fails.
                rateNow(mContext, activity)
                dialog.dismiss()
            }.setNeutralButton(
                mContext.getString(R.string.apprater_later)
            ) { dialog, which ->
                // remind later: prompt again once the remind-later thresholds are reached
                saveResponse(mContext, false, true)
                dialog.dismiss()
            }.setNegativeButton(
                mContext.getString(R.string.apprater_no_thanks)
            ) { dialog, which ->
                saveResponse(mContext, true, false)
                dialog.dismiss()
            }
        // Resets the count and both flags as soon as the dialog is shown. Cancelling without
        // pressing a button therefore restarts counting from zero with the normal thresholds.
        saveResponse(mContext, false, false)
        val alertDialog: Dialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun rateNow(
        mContext: Context,
        activity: FragmentActivity
    ) {

        val reviewManager: ReviewManager = ReviewManagerFactory.create(activity)

        val request: Task<ReviewInfo> = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo: ReviewInfo = task.getResult()
                // Only an unsuccessful task counts as a failure. A successful one leaves the
                // answer saved as final.
                val flow: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { task2 ->
                    // a failed review flow is treated as not rated
                    if (!task2.isSuccessful) {
                        ratingFailed(mContext)
                    }
                }
            } else {
                ratingFailed(mContext)
            }
        }
    }

    private fun ratingFailed(mContext: Context) {
        // the app was not rated, so remind the user again later
        saveResponse(mContext, false, true)
        Toast.makeText(mContext, "Something went wrong!", Toast.LENGTH_SHORT).show()
    }

    /**
     * Resets the first launch date and launch count and stores the user's answer.
     *
     * @param preventShowAgain if true the rating window will not be shown again.
     * @param remindMeLater if true the remind-later thresholds are used for the next prompt.
     */
    private fun saveResponse(mContext: Context, preventShowAgain: Boolean, remindMeLater: Boolean) {
        // reset the first launch date to the current time
        LocalConfig.putLongValue(mContext, PREF_FIRST_LAUNCHED, System.currentTimeMillis())
        // reset the launch count
        LocalConfig.putLongValue(mContext, PREF_LAUNCH_COUNT, 0)
        // if this is set then the app rating window will not be shown ever
        LocalConfig.putBooleanValue(mContext, PREF_DONT_SHOW_AGAIN, preventShowAgain)
        // if this is set then the remind-later thresholds are used
        LocalConfig.putBooleanValue(mContext, PREF_REMIND_LATER, remindMeLater)
    }

    /**
     * Sets the number of days to remind the user again.
     *
     * @param daysToRemindLater days after which the rating window should be visible after remind me later
     */
    private fun setNumDaysForRemindLater(daysToRemindLater: Int) {
        DAYS_UNTIL_PROMPT_FOR_REMIND_LATER = daysToRemindLater
    }

    /**
     * Sets the number of launches to remind the user again.
     *
     * @param numLaunches no. of launches after which the rating window should be visible after remind me later
     */
    private fun setNumLaunchesForRemindLater(numLaunches: Int) {
        LAUNCHES_UNTIL_PROMPT_FOR_REMIND_LATER = numLaunches
    }

}
