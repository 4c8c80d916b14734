/*
 * Wraps the androidx BiometricPrompt so callers implement the small Listener instead of
 * subclassing AuthenticationCallback. createBiometricPrompt relays error, failure and success
 * events to that listener, and createPromptInfo builds the dialog settings that
 * BiometricPrompt.authenticate takes.
 */
package `in`.elveza.utils

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object BiometricPromptUtils {
    fun createBiometricPrompt(activity: FragmentActivity, listener: Listener): BiometricPrompt {
        // The main executor runs the callbacks on the UI thread, so listener methods may update
        // views directly.
        val mainExecutor = ContextCompat.getMainExecutor(activity)
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                listener.onAuthenticationError(errorCode, errString)
            }

            // Called when a biometric is read but does not match; the prompt stays open, unlike
            // the error path, which ends the attempt.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                listener.onAuthenticationFailed()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                // The AuthenticationResult, including any CryptoObject, is not passed on;
                // listeners only learn that authentication succeeded.
                listener.onAuthenticationSucceeded()
            }
        }
        return BiometricPrompt(activity, mainExecutor, callback)
    }

    /**
     * Creates a [BiometricPrompt.PromptInfo].
     */
    fun createPromptInfo(
        title:String,
        subtitle: String? = null,
        description:String? = null,
        negativeButtonText:String
    ): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder().apply {
            setTitle(title)
            setSubtitle(subtitle)
            setDescription(description)
            // Asks the system to skip the extra confirm tap after passive biometrics such as face;
            // the platform treats this as a hint.
            setConfirmationRequired(false)
            setNegativeButtonText(negativeButtonText) // Required if not using BiometricManager.Authenticators.DEVICE_CREDENTIAL
        }.build()
    }

    /**
     * An interface to listen to any state transitions from [BiometricPrompt].
     */
    interface Listener {
        /** @see [BiometricPrompt.AuthenticationCallback.onAuthenticationError] */
        fun onAuthenticationError(errorCode: Int, errString: CharSequence)

        /** @see [BiometricPrompt.AuthenticationCallback.onAuthenticationFailed] */
        fun onAuthenticationFailed()

        /**
         * @see [BiometricPrompt.AuthenticationCallback.onAuthenticationSucceeded]
         */
        fun onAuthenticationSucceeded()
    }
}
