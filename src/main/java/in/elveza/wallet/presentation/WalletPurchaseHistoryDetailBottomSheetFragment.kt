/*
 * Shows one wallet purchase record in a bottom sheet, with its message, purchase time, expiry, a
 * free or paid tag and an invoice download button. Callers go through showDialog, which packs the
 * record and a referral screen into the arguments. onCreate reads them back, and onCreateView
 * fills the views through setView. Pressing download starts the storage permission flow, which
 * reaches downloadFile in one of three ways: at once, after the system permission result, or in
 * onResume after a return from settings marked by sentToSettings. Each screen view, button press
 * and close is logged to analytics with the record's fields.
 */
package `in`.elveza.wallet.presentation

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.ProgressButtonUtils
import com.github.razir.progressbutton.showProgress
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norritro.androidcore.util.DateTimeUtils
import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.FragmentWalletPurchaseDetailL2BottomsheetBinding
import `in`.elveza.framework.Injector
import `in`.elveza.interfaces.PermissionDialogListener
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.requiredPermissions
import `in`.elveza.utils.extensions.shouldShowRational
import `in`.elveza.utils.extensions.showRationalDialog
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.showToast
import `in`.elveza.utils.extensions.visible
import `in`.elveza.wallet.data.WalletPurchaseHistoryItem
import `in`.elveza.wallet.di.WalletViewModuleFactory
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

class WalletPurchaseHistoryDetailBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentWalletPurchaseDetailL2BottomsheetBinding

    /**
     * Read from the arguments in onCreate. It is null when the argument is missing or holds
     * another type, and in that case onCreate dismisses the sheet.
     */
    private var walletHistoryItem: WalletPurchaseHistoryItem? = null
    /**
     * Holds the tag given to showDialog, and is added to analytics payloads only when it is
     * non-empty.
     */
    private var referralScreen: String? = null
    /**
     * Set from the record's invoice URL in setView, then read by downloadFile, so setView must run
     * before any download.
     */
    private var downloadFileUrl: String? = null

    @Inject
    lateinit var factory: WalletViewModuleFactory
    /**
     * True only between the rational dialog sending the user to settings and the next onResume,
     * which checks both storage permissions again and then clears it.
     */
    private var sentToSettings = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that the dialog built later uses the rounded
        // sheet theme.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        Injector.getComponent().inject(this)
        if (arguments != null) {
            // The as? cast gives null instead of throwing when the stored value is not a
            // WalletPurchaseHistoryItem.
            walletHistoryItem = arguments?.getSerializable(KEY_WALLET_HISTORY) as? WalletPurchaseHistoryItem
            referralScreen = arguments?.getString(KEY_REFERRAL_SCREEN)
        }
        if (walletHistoryItem == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val fragment = this
        // Once shown, the sheet opens fully expanded, skips the collapsed state and cannot be
        // dragged, so it closes only through the close button or by being cancelled.
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as? BottomSheetDialog
            bottomSheetDialog?.behavior?.let { behavior ->
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isDraggable = false
                fragment.isCancelable = true
            }
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_purchase_detail_l2_bottomsheet, container, false)
        setView()
        setClickListeners()
        return binding.root
    }

    private fun setView() {
        val amount = walletHistoryItem?.amount
        val planExpiryDateTime = walletHistoryItem?.planExpiryDateTime
        val transactionTime = walletHistoryItem?.createdAt
        val planPaidCoins = walletHistoryItem?.planPaidCoins?.toInt()
        val statusValue = walletHistoryItem?.status
        val purchasedMessage = walletHistoryItem?.title
        val amountString = amount?.let { Utils.formatCommaSeparatedNumberWithCurrency(context, amount, true) }
        // A non-empty title from the record wins; otherwise a message is built from the paid coins
        // and the formatted amount.
        binding.purchasedDetails.text = if (purchasedMessage.isNullOrEmpty()) {
            "You purchased $planPaidCoins coins for $amountString"
        } else {
            purchasedMessage
        }

        binding.purchaseTime.run {
            // The time row shows only for a positive timestamp, as the date, a space, then the
            // 12-hour time in upper case; a null or zero timestamp hides the row.
            if (transactionTime != null && transactionTime > 0) {
                val date = Utils.formatDateTimeInDDMMMYYYYFormat(transactionTime)
                val purchasedTime = DateTimeUtils.formatTime12Hour(transactionTime).uppercase(Locale.getDefault())
                text = String.format("%s %s", date, purchasedTime)
                visible()
            } else {
                gone()
            }
        }
        if (planExpiryDateTime != null) {
            // An expiry equal to or later than the current time reads as expires on, and an
            // earlier one as expired on. With no expiry, both the title and the date keep their
            // layout values.
            binding.coinsExpiryTitle.text = if (planExpiryDateTime >= System.currentTimeMillis()) {
                context?.getString(R.string.expires_on)
            } else {
                context?.getString(R.string.expired_on)
            }
        }
        if (planExpiryDateTime != null) {
            binding.coinsExpiry.text = Utils.formatDateTimeInDDMMMYYYYFormat(planExpiryDateTime)
        }
        // The tag reads free only when the status matches the localized free string, ignoring
        // case; any other status, including null or empty, shows paid.
        if (!statusValue.isNullOrEmpty() && getString(R.string.free).equals(statusValue, ignoreCase = true)) {
            binding.txtTag.text = getString(R.string.free)
        } else {
            binding.txtTag.text = getString(R.string.paid)
        }

        downloadFileUrl = walletHistoryItem?.invoice?.url
        binding.layoutDownloadBtn.run {
            // The button is hidden when there is no invoice URL, so the download flow can only
            // start when one exists.
            if (!downloadFileUrl.isNullOrEmpty()) {
                visible()
            } else {
                gone()
            }
        }
        // Logged each time the view is created, so it fires again when the view is recreated.
        logEvent("Screenview")
    }

    private fun setClickListeners() {
        binding.btnDownload.setOnClickListener {
            logEvent("DownloadInvoice")
            getStoragePermission()
        }
        binding.icClose.setOnClickListener {
            logEvent("CloseButton")
            dismiss()
        }
    }

    private fun downloadFile() {
        // Shows progress, then after a 2000 ms delay posted on the root view hands the URL to
        // Utils.downloadFile and restores the button.
        if (downloadFileUrl != null && downloadFileUrl!!.isNotEmpty()) {
            showProgressBar()
            binding.root.postDelayed({
                Utils.downloadFile(context, downloadFileUrl)
                hideProgressBar()
            }, 2000)
        } else {
            activity?.let { activity ->
                activity.showToast("Sorry, File Url is not found", true)
            }
        }
    }

    private fun showProgressBar() {
        binding.btnDownload.showProgress {
            gravity = DrawableButton.GRAVITY_CENTER
            progressColor = context?.let { context ->
                ContextCompat.getColor(context, R.color.primary)
            }
            progressRadiusPx = 16
        }
        // Turning off clicks stops repeated taps while the progress shows; hideProgressBar turns
        // them back on.
        binding.btnDownload.isClickable = false
    }

    private fun hideProgressBar() {
        val text = context?.getString(R.string.download_invoice)
        // Falls back to empty text when the fragment has no context.
        binding.btnDownload.text = text ?: ""
        ProgressButtonUtils.hideProgress(binding.btnDownload, text)
        binding.btnDownload.isClickable = true
    }

    override fun onResume() {
        super.onResume()
        // Resets the button on every resume, which also runs before any download that follows a
        // return from settings.
        hideProgressBar()
        if (sentToSettings) {
            // The download goes ahead only when both read and write were granted. The flag is
            // cleared either way, so later resumes skip this check.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                // Both storage permissions granted
                downloadFile()
            }
            sentToSettings = false
        }
    }

    private fun logEvent(eventName: String) {
        // CurrentScreen is always set, and the record's fields are added when a record exists.
        // Coins adds paid and free coins, so 100 paid and 20 free are logged as 120.
        val payload = HashMap<String, Any?>()
        if (!referralScreen.isNullOrEmpty()) {
            payload["ReferralScreen"] = referralScreen
        }
        payload["CurrentScreen"] = currentScreen
        walletHistoryItem?.apply {
            payload["TransactionTime"] = createdAt
            payload["Amount"] = amount!!
            payload["Coins"] = (planPaidCoins!! + planFreeCoins!!).toInt()
            payload["ExpiryTime"] = planExpiryDateTime
        }

        Analytics.logEvent(eventName, payload)
    }

    private fun getStoragePermission() {
        val apiVersion = Build.VERSION.SDK_INT
        // Below API 23 no runtime request is made, and the download starts directly.
        if (apiVersion >= Build.VERSION_CODES.M) {
            val requiredStoragePermissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            val notGrantedPermissions = requireActivity().requiredPermissions(requiredStoragePermissions)
            // notGrantedPermissions holds what is still missing; when it is empty, the download
            // starts without prompting.
            if (notGrantedPermissions.isEmpty()) {
                downloadFile()
            } else {
                // If a rationale should be shown, the custom dialog explains the need first;
                // otherwise the system prompt is raised at once.
                if (requireActivity().shouldShowRational(notGrantedPermissions)) {
                    //we will give warning to user that they haven't granted permissions
                    val permissionStorage = getString(R.string.permission_storage)
                    requireActivity().showRationalDialog(
                        getString(R.string.grant_permission), permissionStorage, getString(R.string.grant), getString(R.string.cancel),
                        object : PermissionDialogListener {
                            override fun onRationalDialogCancelled(flag: Boolean) {
                                // Grant opened the settings screen, so onResume checks again.
                                if (!flag) sentToSettings = true
                                // When flag is true, only a short toast repeats the storage
                                // permission text, and no settings return is expected.
                                if (flag) {
                                    context?.let { context ->
                                        context.showShortToast(permissionStorage)
                                    }
                                }
                            }
                        })
                } else {
                    // Request code 1 is the only code that onRequestPermissionsResult acts on.
                    requestPermissions(requiredStoragePermissions, 1)
                }
            }
        } else {
            downloadFile()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // When every permission was granted, this runs the permission check again, so a fresh
            // grant leads into the download.
            1 -> if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                getStoragePermission()
            }
        }
    }

    /**
     * A fixed screen name, sent as CurrentScreen in every event.
     */
    val currentScreen: String
        get() = "WalletPurchaseDetail"

    companion object {
        /**
         * The same key is used to write the record in newInstance and to read it in onCreate.
         * Changing it on only one side leaves the record null, and the sheet dismisses itself.
         */
        const val KEY_WALLET_HISTORY = "wallet_purchase_history"
        const val KEY_REFERRAL_SCREEN = "key_referral_screen"

        /**
         * Kept private, so showDialog is the only way to build the sheet from outside.
         */
        private fun newInstance(
            walletHistory: WalletPurchaseHistoryItem,
            referralScreen: String?,
        ): WalletPurchaseHistoryDetailBottomSheetFragment {
            val fragment = WalletPurchaseHistoryDetailBottomSheetFragment()
            val args = Bundle()
            args.putSerializable(KEY_WALLET_HISTORY, walletHistory)
            args.putString(KEY_REFERRAL_SCREEN, referralScreen)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun showDialog(fm: FragmentManager, tag: String, walletHistory: WalletPurchaseHistoryItem) {
            // Showing after the state has been saved would throw.
            if (!fm.isStateSaved) {
                // The same tag is used as the fragment tag and as the referral screen sent to
                // analytics.
                val bottomsheet = newInstance(walletHistory, tag)
                bottomsheet.show(fm, tag)
            }
        }
    }
}
